/*
 * Builds two-state backgrounds for buttons. Each call draws a caption onto a normal image and a
 * pressed image from the assets, then installs both as a state list, so the view shows the pressed
 * image while it is touched. _initialize must run first: it loads the font, keeps the host
 * activity and adds one scratch ImageView to it. _draw and _draw_button both yield once, then
 * reuse that shared ImageView and one shared Canvas, painting each image on the ImageView's bitmap
 * before wrapping it as a drawable. The scratch view is hidden again when a call finishes.
 */
package com.veldedex.virarayaelectronic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class btn_pressed extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method map shared by every instance; the first instance to initialize fills it
     * and each later BA receives it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance, then resets the class fields through
     * class_globals; in shell mode it calls that sub by reflection, otherwise it raises it as an
     * event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.veldedex.virarayaelectronic.btn_pressed");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", btn_pressed.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _host = null;
/**
 * Reflection helper aimed at the target view so its Android getWidth method can be called
 * directly.
 */
public anywheresoftware.b4a.agraham.reflection.Reflection _obj = null;
/**
 * Scratch ImageView added to the host; both images are painted on its bitmap in turn.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _buttonpic = null;
/**
 * Canvas bound to the scratch view; it must be initialized again after each bitmap change so it
 * draws on the new bitmap.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public com.veldedex.virarayaelectronic.main _main = null;
public com.veldedex.virarayaelectronic.dev_main _dev_main = null;
public com.veldedex.virarayaelectronic.vr_service _vr_service = null;
public com.veldedex.virarayaelectronic.schedule_setting _schedule_setting = null;
public com.veldedex.virarayaelectronic.setting _setting = null;
public com.veldedex.virarayaelectronic.th_sensor_values _th_sensor_values = null;
public com.veldedex.virarayaelectronic.ain_setting _ain_setting = null;
public com.veldedex.virarayaelectronic.ain_values _ain_values = null;
public com.veldedex.virarayaelectronic.app_setting _app_setting = null;
public com.veldedex.virarayaelectronic.change_douts _change_douts = null;
public com.veldedex.virarayaelectronic.co2_sensor_value _co2_sensor_value = null;
public com.veldedex.virarayaelectronic.co2_setting _co2_setting = null;
public com.veldedex.virarayaelectronic.device_setting _device_setting = null;
public com.veldedex.virarayaelectronic.din_setting _din_setting = null;
public com.veldedex.virarayaelectronic.din_status _din_status = null;
public com.veldedex.virarayaelectronic.dout_setting _dout_setting = null;
public com.veldedex.virarayaelectronic.humidity_setting _humidity_setting = null;
public com.veldedex.virarayaelectronic.others_setting _others_setting = null;
public com.veldedex.virarayaelectronic.select_in_type _select_in_type = null;
public com.veldedex.virarayaelectronic.size _size = null;
public com.veldedex.virarayaelectronic.temperature_setting _temperature_setting = null;
public com.veldedex.virarayaelectronic.user_sim_setting _user_sim_setting = null;
public com.veldedex.virarayaelectronic.httputils2service _httputils2service = null;
/**
 * Runs on every initialization through innerInitialize, so each call replaces these wrappers with
 * new uninitialized objects.
 */
public String _class_globals() throws Exception{
_host = new anywheresoftware.b4a.objects.ActivityWrapper();
_obj = new anywheresoftware.b4a.agraham.reflection.Reflection();
_buttonpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
/**
 * Only starts the resumable sub; the drawing happens after the yield, so the background is not set
 * yet when this returns.
 */
public void  _draw(anywheresoftware.b4a.objects.ImageViewWrapper _btn,String _btntxt,int _fontsize,int _color,String _normal_img,String _pressed_img) throws Exception{
ResumableSub_Draw rsub = new ResumableSub_Draw(this,_btn,_btntxt,_fontsize,_color,_normal_img,_pressed_img);
rsub.resume(ba, null);
}
/**
 * Keeps the arguments and locals as fields so they survive the yield; state holds the step to run
 * on the next resume, and -1 means finished.
 */
public static class ResumableSub_Draw extends BA.ResumableSub {
public ResumableSub_Draw(com.veldedex.virarayaelectronic.btn_pressed parent,anywheresoftware.b4a.objects.ImageViewWrapper _btn,String _btntxt,int _fontsize,int _color,String _normal_img,String _pressed_img) {
this.parent = parent;
this._btn = _btn;
this._btntxt = _btntxt;
this._fontsize = _fontsize;
this._color = _color;
this._normal_img = _normal_img;
this._pressed_img = _pressed_img;
}
com.veldedex.virarayaelectronic.btn_pressed parent;
anywheresoftware.b4a.objects.ImageViewWrapper _btn;
String _btntxt;
int _fontsize;
int _color;
String _normal_img;
String _pressed_img;
int _bx = 0;
int _by = 0;
int _width_ = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnenabled = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnpressed = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _stdbitmap = null;
int[] _states = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
// yield once before drawing; the work continues in state 1
this.state = -1;
_bx = 0;
_by = 0;
_width_ = 0;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._obj.Target = (Object)(_btn.getObject());
// Width read from the view itself by reflection, compared below with the wrapper's width.
_width_ = (int)(BA.ObjectToNumber(parent._obj.RunMethod("getWidth")));
// The scratch view takes the target's size so the bitmaps and text coordinates match the button.
parent._buttonpic.setWidth(_btn.getWidth());
parent._buttonpic.setHeight(_btn.getHeight());
parent._buttonpic.setVisible(_btn.getVisible());
_btnenabled = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
parent._buttonpic.setBitmap(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),_normal_img).getObject());
parent._c.Initialize((android.view.View)(parent._buttonpic.getObject()));
// Text x and baseline y: for a button 200 wide and 60 high, a reflected width of 180 and fontsize
// 20, bx = (200-180)/2 = 10 and by = (60+20)/2 = 40; the int cast drops any fraction.
_bx = (int) ((_btn.getWidth()-_width_)/(double)2);
_by = (int) ((_btn.getHeight()+_fontsize)/(double)2);
parent._c.DrawText(ba,_btntxt,(float) (_bx),(float) (_by),(android.graphics.Typeface)(parent._font.getObject()),(float) (_fontsize),_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Wraps the bitmap the scratch view holds now, text included, before the next setBitmap replaces
// it.
_btnenabled.Initialize((android.graphics.Bitmap)(parent._buttonpic.getBitmap()));
_btnpressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
parent._buttonpic.setBitmap(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),_pressed_img).getObject());
// Binds the canvas again, since it still points at the normal image's bitmap.
parent._c.Initialize((android.view.View)(parent._buttonpic.getObject()));
parent._c.DrawText(ba,_btntxt,(float) (_bx),(float) (_by),(android.graphics.Typeface)(parent._font.getObject()),(float) (_fontsize),_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_btnpressed.Initialize((android.graphics.Bitmap)(parent._buttonpic.getBitmap()));
_stdbitmap = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_stdbitmap.Initialize();
// enabled and not pressed
_states = new int[(int) (2)];
_states[(int) (0)] = android.R.attr.state_enabled;
// A negative attribute id means that state must be absent.
_states[(int) (1)] = -android.R.attr.state_pressed;
// Added before the enabled-only entry because a state list uses the first entry that matches; if
// the enabled-only entry came first it would also match unpressed buttons, and the normal image
// would never show.
_stdbitmap.AddState2(_states,(android.graphics.drawable.Drawable)(_btnenabled.getObject()));
// enabled and pressed
_states = new int[(int) (1)];
_states[(int) (0)] = android.R.attr.state_enabled;
_stdbitmap.AddState2(_states,(android.graphics.drawable.Drawable)(_btnpressed.getObject()));
// A disabled button matches neither entry, so it gets no image from this list.
_btn.setBackground((android.graphics.drawable.Drawable)(_stdbitmap.getObject()));
// Hides the scratch view again; its size and visibility were copied from the target at the start.
parent._buttonpic.setVisible(parent.__c.False);
break;

            }
        }
    }
}
/**
 * Same steps as _draw, for a ButtonWrapper target instead of an ImageViewWrapper.
 */
public void  _draw_button(anywheresoftware.b4a.objects.ButtonWrapper _btn,String _btntxt,int _fontsize,int _color,String _normal_img,String _pressed_img) throws Exception{
ResumableSub_Draw_Button rsub = new ResumableSub_Draw_Button(this,_btn,_btntxt,_fontsize,_color,_normal_img,_pressed_img);
rsub.resume(ba, null);
}
/**
 * Mirrors ResumableSub_Draw field for field; a change to the drawing logic has to be made in both
 * classes.
 */
public static class ResumableSub_Draw_Button extends BA.ResumableSub {
public ResumableSub_Draw_Button(com.veldedex.virarayaelectronic.btn_pressed parent,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _btntxt,int _fontsize,int _color,String _normal_img,String _pressed_img) {
this.parent = parent;
this._btn = _btn;
this._btntxt = _btntxt;
this._fontsize = _fontsize;
this._color = _color;
this._normal_img = _normal_img;
this._pressed_img = _pressed_img;
}
com.veldedex.virarayaelectronic.btn_pressed parent;
anywheresoftware.b4a.objects.ButtonWrapper _btn;
String _btntxt;
int _fontsize;
int _color;
String _normal_img;
String _pressed_img;
int _bx = 0;
int _by = 0;
int _width_ = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnenabled = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnpressed = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _stdbitmap = null;
int[] _states = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
// yield once before drawing; the work continues in state 1
this.state = -1;
_bx = 0;
_by = 0;
_width_ = 0;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._obj.Target = (Object)(_btn.getObject());
_width_ = (int)(BA.ObjectToNumber(parent._obj.RunMethod("getWidth")));
parent._buttonpic.setWidth(_btn.getWidth());
parent._buttonpic.setHeight(_btn.getHeight());
parent._buttonpic.setVisible(_btn.getVisible());
_btnenabled = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
parent._buttonpic.setBitmap(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),_normal_img).getObject());
parent._c.Initialize((android.view.View)(parent._buttonpic.getObject()));
// Same centring as in _draw: (width minus reflected width)/2 and (height plus fontsize)/2.
_bx = (int) ((_btn.getWidth()-_width_)/(double)2);
_by = (int) ((_btn.getHeight()+_fontsize)/(double)2);
parent._c.DrawText(ba,_btntxt,(float) (_bx),(float) (_by),(android.graphics.Typeface)(parent._font.getObject()),(float) (_fontsize),_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_btnenabled.Initialize((android.graphics.Bitmap)(parent._buttonpic.getBitmap()));
_btnpressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
parent._buttonpic.setBitmap(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),_pressed_img).getObject());
parent._c.Initialize((android.view.View)(parent._buttonpic.getObject()));
parent._c.DrawText(ba,_btntxt,(float) (_bx),(float) (_by),(android.graphics.Typeface)(parent._font.getObject()),(float) (_fontsize),_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_btnpressed.Initialize((android.graphics.Bitmap)(parent._buttonpic.getBitmap()));
_stdbitmap = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_stdbitmap.Initialize();
// enabled and not pressed
_states = new int[(int) (2)];
_states[(int) (0)] = android.R.attr.state_enabled;
_states[(int) (1)] = -android.R.attr.state_pressed;
_stdbitmap.AddState2(_states,(android.graphics.drawable.Drawable)(_btnenabled.getObject()));
// enabled and pressed
_states = new int[(int) (1)];
_states[(int) (0)] = android.R.attr.state_enabled;
_stdbitmap.AddState2(_states,(android.graphics.drawable.Drawable)(_btnpressed.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_stdbitmap.getObject()));
parent._buttonpic.setVisible(parent.__c.False);
break;

            }
        }
    }
}
/**
 * Must run before any draw call: it sets up the BA context, the asset font and the scratch view
 * that the draws reuse.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
innerInitialize(ba);
_font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("BTrafcBd.ttf"));
_host = _activity;
// An empty event name means the scratch view raises no events.
_buttonpic.Initialize(this.ba,"");
_buttonpic.setGravity(android.view.Gravity.FILL);
// Added at its own current position and size; each draw later resizes it to match its target.
_host.AddView((android.view.View)(_buttonpic.getObject()),_buttonpic.getLeft(),_buttonpic.getTop(),_buttonpic.getWidth(),_buttonpic.getHeight());
return "";
}
@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports that no sub is dispatched here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
