/*
 * Closes the app after two quick taps. Each tap shows a message and adds to a float counter, a
 * one-second timer lowers the counter, and a 100 ms timer stops vr_service and exits once the
 * counter reaches 2. _initialize must be called first to start both timers and store the message;
 * taptoclose is then called once per tap.
 */
package com.veldedex.virarayaelectronic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class doubletaptoclose extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.veldedex.virarayaelectronic.doubletaptoclose");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", doubletaptoclose.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Ticks every second to decay the counter.
 */
public anywheresoftware.b4a.objects.Timer _ti = null;
/**
 * Ticks every 100 ms to check the exit threshold.
 */
public anywheresoftware.b4a.objects.Timer _timr = null;
/**
 * Tap score: up 1.3 per tap, down 0.49 per second while above zero.
 */
public float _i = 0f;
public String _tt = "";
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
public String _class_globals() throws Exception{
_ti = new anywheresoftware.b4a.objects.Timer();
_timr = new anywheresoftware.b4a.objects.Timer();
_i = 0f;
_tt = "";
return "";
}
/**
 * Resets the counter and starts both timers; the event names Ti and Timr route their ticks to
 * _ti_tick and _timr_tick.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,String _ms) throws Exception{
innerInitialize(ba);
_i = (float) (0);
_ti.Initialize(this.ba,"Ti",(long) (1000));
_ti.setEnabled(__c.True);
_timr.Initialize(this.ba,"Timr",(long) (100));
_timr.setEnabled(__c.True);
_tt = _ms;
return "";
}
public String  _taptoclose() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_tt),__c.False);
// each tap raises the counter; two quick taps reach the exit threshold
_i = (float) (_i+1.3);
return "";
}
public String  _ti_tick() throws Exception{
// the counter decays every second
if (_i>0) { 
// The check comes before the subtraction, so the counter can fall below zero, e.g. 0.32 - 0.49 =
// -0.17, and it stays there until the next tap.
_i = (float) (_i-0.49);
 };
return "";
}
public String  _timr_tick() throws Exception{
// Example: one tap gives 1.3. A second tap before any decay gives 2.6, and after one decay 0.81 +
// 1.3 = 2.11; both exit. After two decays, 0.32 + 1.3 = 1.62 stays below 2.
if (_i>=2) { 
anywheresoftware.b4a.keywords.Common.StopService(ba,(Object)(vr_service.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
