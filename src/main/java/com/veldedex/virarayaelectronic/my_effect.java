/*
 * Styles the views of a B4A activity in three ways. It draws drop shadows and halos as extra views
 * placed behind a given view. It sets colors, asset fonts and rounded backgrounds on buttons,
 * labels, edit texts and spinners, and it adds text effects such as ellipsizing and shadow layers.
 * _initialize must run first: it builds the BA context through innerInitialize, keeps the host
 * activity that every shadow method adds views to, and fits a probe label to fix the spinner text
 * size. _set_textsize is the shared sizing step, and _set_sppiner_colors reads the size that
 * _initialize derives from it.
 */
package com.veldedex.virarayaelectronic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class my_effect
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator
{
    /**
     * Static, so the table from sub names to methods is built by reflection for the first instance
     * only and is handed to every later instance through the BA constructor.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Parent of every shadow view. It is set by _initialize; until then it is only the empty
     * wrapper from _class_globals, so the shadow methods need _initialize to have run first.
     */
    public ActivityWrapper _host = null;
    public LabelWrapper _lbl_spinner = null;
    /**
     * Text size given to every spinner by _set_sppiner_colors; it stays 0 until _initialize
     * computes it.
     */
    public double _spinnertextsize = 0.0D;
    public main _main = null;
    public dev_main _dev_main = null;
    public vr_service _vr_service = null;
    public schedule_setting _schedule_setting = null;
    public setting _setting = null;
    public th_sensor_values _th_sensor_values = null;
    public ain_setting _ain_setting = null;
    public ain_values _ain_values = null;
    public app_setting _app_setting = null;
    public change_douts _change_douts = null;
    public co2_sensor_value _co2_sensor_value = null;
    public co2_setting _co2_setting = null;
    public device_setting _device_setting = null;
    public din_setting _din_setting = null;
    public din_status _din_status = null;
    public dout_setting _dout_setting = null;
    public humidity_setting _humidity_setting = null;
    public others_setting _others_setting = null;
    public select_in_type _select_in_type = null;
    public size _size = null;
    public temperature_setting _temperature_setting = null;
    public user_sim_setting _user_sim_setting = null;
    public httputils2service _httputils2service = null;

    private void innerInitialize(BA _ba) throws Exception {
        // ba stays set after the first call, so calling _initialize again reuses the same context
        // instead of building a new one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.veldedex.virarayaelectronic.my_effect");
            // Only the first instance fills the static table; later instances already passed the
            // cached map into the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is reached by
        // raising the class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", my_effect.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Replaces the host and probe label with fresh, uninitialized wrappers. It runs inside
     * innerInitialize, so anything assigned to these fields before that call is overwritten.
     */
    public java.lang.String _class_globals() throws Exception {
        _host = new ActivityWrapper();
        _lbl_spinner = new LabelWrapper();
        _spinnertextsize = 0;
        return "";
    }

    /**
     * Adds a same-sized dark shadow behind the button, shifted by 1% of screen width both down and
     * right. The button must be a direct child of the host, because its top and left are copied
     * into host coordinates.
     */
    public java.lang.String _creat_btn_shadow(ButtonWrapper _btn_effect, int _shadow_depth) throws Exception {
        anywheresoftware.b4a.objects.drawable.ColorDrawable _creat_drawable = null;
        anywheresoftware.b4a.objects.ButtonWrapper _shadow_btn = null;
        _creat_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        _shadow_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
        // Near-black fill at alpha 33 of 255. The second argument is the corner radius, so the
        // caller's depth rounds the shadow's corners rather than moving the shadow.
        _creat_drawable.Initialize(__c.Colors.ARGB((int) (33),(int) (1),(int) (1),(int) (1)),_shadow_depth);
        _shadow_btn.Initialize(ba,"");
        _shadow_btn.setBackground(_creat_drawable.getObject());
        _shadow_btn.setWidth(_btn_effect.getWidth());
        _shadow_btn.setHeight(_btn_effect.getHeight());
        // Example: on a 1000 px wide screen the offset is 10 px, so a button at top 200, left 40
        // gets a shadow at 210, 50.
        _shadow_btn.setTop((int)(_btn_effect.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
        _shadow_btn.setLeft((int)(_btn_effect.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
        // Position and size are read back from the shadow itself, so the setters above must run
        // before this call.
        _host.AddView((android.view.View)(_shadow_btn.getObject()),_shadow_btn.getLeft(),_shadow_btn.getTop(),_shadow_btn.getWidth(),_shadow_btn.getHeight());
        // Moves the shadow behind every child of the host, including the button it belongs to.
        _shadow_btn.SendToBack();
        return "";
    }

    /**
     * Builds a soft light-gray halo (alpha 44, fixed corner radius 21) that is 2% of screen width
     * larger than the button and shifted back by 1%, so it sticks out evenly on all sides.
     * Example: on a 1000 px screen, a 300x100 button at (40,200) gets a 320x120 halo at (30,190),
     * which leaves a 10 px rim.
     */
    public java.lang.String _creat_btn_shadow2(ButtonWrapper _btn_effect, int _shadow_depth) throws Exception {
        anywheresoftware.b4a.objects.drawable.ColorDrawable _creat_drawable = null;
        anywheresoftware.b4a.objects.ButtonWrapper _shadow_btn = null;
        _creat_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        _shadow_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
        _creat_drawable.Initialize(__c.Colors.ARGB((int) (44),(int) (171),(int) (171),(int) (171)),(int) (21));
        _shadow_btn.Initialize(ba,"");
        _shadow_btn.setBackground(_creat_drawable.getObject());
        _shadow_btn.setWidth(_btn_effect.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
        _shadow_btn.setHeight(_btn_effect.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
        _shadow_btn.setTop((int)(_btn_effect.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
        _shadow_btn.setLeft((int)(_btn_effect.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
        _host.AddView((android.view.View)(_shadow_btn.getObject()),_shadow_btn.getLeft(),_shadow_btn.getTop(),_shadow_btn.getWidth(),_shadow_btn.getHeight());
        _shadow_btn.SendToBack();
        return "";
    }

    /**
     * Same layout as _creat_btn_shadow2, but with half the margin and a nearly opaque white fill
     * at alpha 212. On a 1000 px screen the frame is 10 px larger and shifted 5 px up and left,
     * leaving a 5 px white rim around the button.
     */
    public java.lang.String _creat_btn_shadow3(ButtonWrapper _btn_effect, int _shadow_depth) throws Exception {
        anywheresoftware.b4a.objects.drawable.ColorDrawable _creat_drawable = null;
        anywheresoftware.b4a.objects.ButtonWrapper _shadow_btn = null;
        _creat_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        _shadow_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
        _creat_drawable.Initialize(__c.Colors.ARGB((int) (212),(int) (255),(int) (255),(int) (255)),(int) (21));
        _shadow_btn.Initialize(ba,"");
        _shadow_btn.setBackground(_creat_drawable.getObject());
        _shadow_btn.setWidth(_btn_effect.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba));
        _shadow_btn.setHeight(_btn_effect.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba));
        _shadow_btn.setTop((int)(_btn_effect.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent(0.5f,ba)));
        _shadow_btn.setLeft((int)(_btn_effect.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent(0.5f,ba)));
        _host.AddView((android.view.View)(_shadow_btn.getObject()),_shadow_btn.getLeft(),_shadow_btn.getTop(),_shadow_btn.getWidth(),_shadow_btn.getHeight());
        _shadow_btn.SendToBack();
        return "";
    }

    /**
     * Works like _creat_btn_shadow with a fainter fill at alpha 22; a Button view serves as the
     * shadow behind the label.
     */
    public java.lang.String _creat_lbl_shadow(LabelWrapper _lbl_effect, int _shadow_depth) throws Exception {
        anywheresoftware.b4a.objects.drawable.ColorDrawable _creat_drawable = null;
        anywheresoftware.b4a.objects.ButtonWrapper _shadow_btn = null;
        _creat_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        _shadow_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
        _creat_drawable.Initialize(__c.Colors.ARGB((int) (22),(int) (1),(int) (1),(int) (1)),_shadow_depth);
        _shadow_btn.Initialize(ba,"");
        _shadow_btn.setBackground(_creat_drawable.getObject());
        _shadow_btn.setWidth(_lbl_effect.getWidth());
        _shadow_btn.setHeight(_lbl_effect.getHeight());
        _shadow_btn.setTop((int)(_lbl_effect.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
        _shadow_btn.setLeft((int)(_lbl_effect.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
        _host.AddView((android.view.View)(_shadow_btn.getObject()),_shadow_btn.getLeft(),_shadow_btn.getTop(),_shadow_btn.getWidth(),_shadow_btn.getHeight());
        _shadow_btn.SendToBack();
        return "";
    }

    /**
     * Panel version of _creat_btn_shadow: same size, offset by 1% of screen width down and right,
     * dark fill at alpha 33, and the caller's depth as corner radius, sent behind the host's other
     * children.
     */
    public java.lang.String _creat_panel_shadow(PanelWrapper _pnl_effect, int _shadow_depth) throws Exception {
        anywheresoftware.b4a.objects.drawable.ColorDrawable _creat_drawable = null;
        anywheresoftware.b4a.objects.PanelWrapper _shadow_pnl = null;
        _creat_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        _shadow_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
        _creat_drawable.Initialize(__c.Colors.ARGB((int) (33),(int) (7),(int) (7),(int) (7)),_shadow_depth);
        _shadow_pnl.Initialize(ba,"");
        _shadow_pnl.setBackground(_creat_drawable.getObject());
        _shadow_pnl.setWidth(_pnl_effect.getWidth());
        _shadow_pnl.setHeight(_pnl_effect.getHeight());
        _shadow_pnl.setTop((int)(_pnl_effect.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
        _shadow_pnl.setLeft((int)(_pnl_effect.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
        _host.AddView((android.view.View)(_shadow_pnl.getObject()),_shadow_pnl.getLeft(),_shadow_pnl.getTop(),_shadow_pnl.getWidth(),_shadow_pnl.getHeight());
        _shadow_pnl.SendToBack();
        return "";
    }

    /**
     * Must be called before the other methods: it builds the BA context, stores the host activity
     * and derives the spinner text size.
     */
    public java.lang.String _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception {
        innerInitialize(_ba);
        anywheresoftware.b4a.objects.B4XViewWrapper _b4xv_obj = null;
        // Assigned after innerInitialize, because _class_globals runs inside it and replaces _host
        // with an empty wrapper.
        _host = _activity;
        _b4xv_obj = new anywheresoftware.b4a.objects.B4XViewWrapper();
        // Off-screen label used only to find a text size that fits, reused for spinners
        _lbl_spinner.Initialize(ba,"");
        // A box of 7% of screen height by the full screen width is the space the sample text must
        // fit in.
        _lbl_spinner.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),ba));
        _lbl_spinner.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
        _lbl_spinner.setText(BA.ObjectToCharSequence("پیدا کردن TextSize"));
        _lbl_spinner.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("F_trafic_n.ttf"));
        // Tries sizes from 17 down to 13. The probe label is wrapped as a B4XView because
        // _set_textsize takes one.
        _set_textsize(((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_b4xv_obj, _lbl_spinner.getObject()))),_lbl_spinner.getText(),13,17);
        // One point above the fitted size. If the text fits at 15, spinners use 16; if it is still
        // too tall at 13, the loop stops at 13 and spinners get 14.
        _spinnertextsize = _lbl_spinner.getTextSize()+1;
        return "";
    }

    /**
     * Gives blue text in the asset font on an opaque white background with corner radius 15; the
     * typeface is loaded from assets on each call.
     */
    public java.lang.String _set_button_colors(ButtonWrapper _btn_settigs) throws Exception {
        anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
        _c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        _btn_settigs.setTextColor(__c.Colors.Blue);
        _btn_settigs.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("F_trafic_n.ttf"));
        _c.Initialize(__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),(int) (15));
        _btn_settigs.setBackground(_c.getObject());
        return "";
    }

    /**
     * The caller supplies the text color and the asset font name. The background is a
     * semi-transparent white at alpha 151 with corner radius 15, and the hint text is gray.
     */
    public java.lang.String _set_edittext_colors(EditTextWrapper _edt_text, java.lang.String _defult_font, int _text_color) throws Exception {
        anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
        _c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        _edt_text.setTextColor(_text_color);
        _edt_text.setHintColor(__c.Colors.Gray);
        _edt_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_defult_font));
        _c.Initialize(__c.Colors.ARGB((int) (151),(int) (255),(int) (255),(int) (255)),(int) (15));
        _edt_text.setBackground(_c.getObject());
        return "";
    }

    /**
     * Calls TextView methods on the wrapped view through JavaObject. Single-line mode is forced so
     * there is one line to truncate, and the style string is passed on to setEllipsize.
     */
    public java.lang.String _set_ellipsize(anywheresoftware.b4a.objects.ConcreteViewWrapper _pobj_label, java.lang.String _estyle) throws Exception {
        anywheresoftware.b4j.object.JavaObject _joj = null;
        _joj = new anywheresoftware.b4j.object.JavaObject();
        _joj = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _pobj_label.getObject()));
        _joj.RunMethod("setSingleLine",new Object[]{(Object)(__c.True)});
        _joj.RunMethod("setEllipsize",new Object[]{(Object)(_estyle)});
        // With a marquee style, Android scrolls the text only while the view is selected, so this
        // call is what starts the scrolling.
        _joj.RunMethod("setSelected",new Object[]{(Object)(__c.True)});
        return "";
    }

    /**
     * Applies one of five preset looks. Any style outside 0 to 4 matches no case and leaves the
     * label unchanged.
     */
    public java.lang.String _set_label_colors(LabelWrapper _lbl, int _label_style) throws Exception {
        anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
        _c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        switch (_label_style) {
            case 0: {
                _lbl.setTextColor(__c.Colors.Blue);
                _lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("F_trafic_n.ttf"));
                _c.Initialize(__c.Colors.ARGB((int) (70),(int) (255),(int) (255),(int) (255)),(int) (12));
                _lbl.setBackground(_c.getObject());
                break; }
            case 1: {
                _lbl.setTextColor(__c.Colors.White);
                _lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("BTrafcBd.ttf"));
                _c.Initialize(__c.Colors.ARGB((int) (100),(int) (50),(int) (100),(int) (255)),(int) (12));
                _lbl.setBackground(_c.getObject());
                break; }
            case 2: {
                _lbl.setTextColor(__c.Colors.Blue);
                _lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("BTrafcBd.ttf"));
                // Color 0 is fully transparent, so style 2 shows no background fill even though it
                // sets a rounded drawable.
                _c.Initialize(0,(int) (12));
                _lbl.setBackground(_c.getObject());
                break; }
            case 3: {
                _lbl.setTextColor(__c.Colors.Blue);
                _lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("F_trafic_n.ttf"));
                _c.Initialize(__c.Colors.White,(int) (12));
                _lbl.setBackground(_c.getObject());
                break; }
            case 4: {
                // Style 4 only swaps the background to a faint white and keeps the label's current
                // text color and font.
                _c.Initialize(__c.Colors.ARGB((int) (70),(int) (255),(int) (255),(int) (255)),(int) (12));
                _lbl.setBackground(_c.getObject());
                break; }
        }
        return "";
    }

    /**
     * Reads _spinnertextsize, so it must follow _initialize; before that it would set the
     * spinner's text size to 0.
     */
    public java.lang.String _set_sppiner_colors(SpinnerWrapper _spntype) throws Exception {
        anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
        _c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        _spntype.setTextColor(__c.Colors.ARGB((int) (230),(int) (0),(int) (0),(int) (255)));
        _c.Initialize(__c.Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)),(int) (12));
        _spntype.setBackground(_c.getObject());
        _spntype.setDropdownBackgroundColor(__c.Colors.White);
        _spntype.setDropdownTextColor(__c.Colors.Blue);
        _spntype.setTextSize((float) (_spinnertextsize));
        return "";
    }

    /**
     * Calls setShadowLayer on the view through reflection, with depth as the blur radius, dx and
     * dy as offsets, and color as the shadow color.
     */
    public java.lang.String _set_string_shadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl_effect, float _depth, float _dx, float _dy, int _color) throws Exception {
        anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
        _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        _r.Target = (Object)(_lbl_effect.getObject());
        // The type-name array selects the signature with three primitive floats and a primitive
        // int for the boxed arguments.
        _r.RunMethod4("setShadowLayer",new Object[]{(Object)(_depth),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
        return "";
    }

    /**
     * Leaves its result in the target's text size and returns an empty string. Height is measured
     * with the text wrapped to the view's current width, so the view must already have its size.
     */
    public java.lang.String _set_textsize(anywheresoftware.b4a.objects.B4XViewWrapper _target, java.lang.String _txt, double _min_size, double _maxsize) throws Exception {
        anywheresoftware.b4a.objects.StringUtils _su = null;
        int _best = 0;
        _su = new anywheresoftware.b4a.objects.StringUtils();
        _target.setTextSize((float) (_maxsize));
        // First measurement at the largest size; if the text already fits there, the loop below
        // never runs.
        _best = _su.MeasureMultilineTextHeight((android.widget.TextView)(_target.getObject()),BA.ObjectToCharSequence(_txt));
        // Shrink the text one step at a time until it fits the view height or reaches the minimum size
        while ((_best>_target.getHeight() && _maxsize>_min_size)) {
            // Steps down by 1 each pass. Example: with max 17, min 13 and a view 100 px tall, text
            // that measures 120 at 17 and 95 at 16 stops at 16. A fractional gap can go below the
            // minimum: with min 13.5 and max 17, text that never fits ends at 13.
            _maxsize = _maxsize-1;
            _target.setTextSize((float) (_maxsize));
            _best = _su.MeasureMultilineTextHeight((android.widget.TextView)(_target.getObject()),BA.ObjectToCharSequence(_txt));
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
