package com.veldedex.virarayaelectronic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Custom view of the AIN_TabStrip layout: one dot per page of ain_setting's tab strip, drawn in a
 * row centred in its base panel, with the current page's dot highlighted. ain_setting calls
 * _setcurrentpage from its _ai_tabstrip_pageselected event.
 */
public class page_indicator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA context is created only on the first call. The sub lookup table is static, so it is
     * loaded once and then shared by every instance of this class.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.veldedex.virarayaelectronic.page_indicator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", page_indicator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _dots = null;
public int _pagecount = 0;
public int _currentpage = 0;
public int _activecolor = 0;
public int _inactivecolor = 0;
public String _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
// ain_setting's tab strip holds three pages: normal range, alarm range and alarm type.
_pagecount = (int) (3);
_currentpage = (int) (0);
_activecolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,30,60,160);
_inactivecolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(120,255,255,255);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Builds the dots in the designer's base panel: their size is 60% of the panel's height (at most a
 * sixth of its width per dot), with one dot size between two dots.
 */
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
int _size = 0;
int _left = 0;
int _i = 0;
_mbase = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_base));
_size = (int) (Math.min(_mbase.getHeight()*0.6,_mbase.getWidth()/(double)(_pagecount*2)));
_left = (int) ((_mbase.getWidth()-(_pagecount*2-1)*_size)/(double)2);
_dots = new anywheresoftware.b4a.objects.PanelWrapper[_pagecount];
for (_i = 0;_i <= (int) (_pagecount-1);_i++) {
_dots[_i] = new anywheresoftware.b4a.objects.PanelWrapper();
_dots[_i].Initialize(ba,"");
_mbase.AddView((android.view.View)(_dots[_i].getObject()),(int) (_left+_i*_size*2),(int) ((_mbase.getHeight()-_size)/(double)2),_size,_size);
}
_draw();
return "";
}
/** Colours the dots: the current page's dot in the active colour, the others in the inactive one. */
public String  _draw() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _i = 0;
if (_dots == null) {
return "";}
for (_i = 0;_i <= (int) (_pagecount-1);_i++) {
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (_i==_currentpage) {
_cd.Initialize(_activecolor,(int) (_dots[_i].getWidth()/(double)2));
 }else {
_cd.Initialize(_inactivecolor,(int) (_dots[_i].getWidth()/(double)2));
 };
_dots[_i].setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
}
return "";
}
public String  _setcurrentpage(int _page) throws Exception{
_currentpage = _page;
_draw();
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
