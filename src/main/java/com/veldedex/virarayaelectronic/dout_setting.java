/*
 * Drives a settings screen for one digital output of the selected device. The user picks an output
 * from a list sized by the product type and chooses one of three modes in a second list, then
 * edits the on/off timers, a latch toggle, optional start/stop clock times, an inter-lock output
 * and a report flag before saving. Activity_Create builds its views in code with percentage-based
 * positions, and _load_out_setting fills them from dev_main._output, then re-runs the visibility
 * and row-placement helpers whenever the output or mode changes. Save validates the inputs,
 * encodes them as a *DOS packet and awaits send_cmd._to_vr_with_verify; on a True result it writes
 * DOUT_Table in DEI.db and dev_main._output. Static _ox_* fields carry the chosen values between
 * handlers, and the lifecycle methods at the end route Android events to them.
 */
package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class dout_setting extends Activity implements B4AActivity{
	/**
	 * Points at the live instance. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. The static handlers below reach their views through it.
	 */
	public static dout_setting mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a real width. onCreate resets it, so each new
	 * instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised with it as
	 * FirstTime, then afterFirstLayout clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. onCreate builds it only while it is null, and later instances
	 * reuse it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes that older
     * copy if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises the pause event but leaves the activity marked active and
     * mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists for activity_keypress and activity_keyup. Null means the lookup
     * has not happened yet.
     */
    private  Boolean onKeySubExist = null;private  Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
public vr_transfer _send_cmd = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge = null;
/**
 * Shared loop counter. The output-list loop in Activity_Create, the inter-lock list fill and
 * _removeview all use this one static field.
 */
public static int _i = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_out_name = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_ox_number = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_mode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_ontime = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_ontimer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_offtime = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_offtimer = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _btn_time_type = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _btn_latch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sbtn_latch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_buttom = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_inter_lock = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_inter_lock = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _send_report_ed = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btn_save = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_msg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_frequent_stop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_frequent_ta = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_frequent_start = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_frequent_az = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_bremote = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btn_remote = null;
/**
 * Zero-based index of the output being edited. It is used plus one as the packet number, and as-is
 * for the database ID and the dev_main._output slot.
 */
public static int _ox_number = 0;
/**
 * Mode code that is sent and stored, a string from 0 to 6. The save sub picks it from the mode
 * list, the latch toggle and the time-type toggle.
 */
public static String _ox_mode = "";
/**
 * Timer texts as stored in the database. The save sub sets them to 0 for modes that do not use
 * them.
 */
public static String _ox_ontimer = "";
public static String _ox_offtimer = "";
/**
 * Inter-lock list index: 0 for the first fixed entry, and k for the alias of output k counted from
 * one. It is sent as two digits.
 */
public static int _ox_inter_lock = 0;
/**
 * Report flag string: Y when the checkbox is checked, N otherwise.
 */
public static String _ox_send_report = "";
/**
 * Clock texts in HH:MM form. They are set to 00:00 for any mode other than the third list entry.
 */
public static String _ox_freq_start = "";
public static String _ox_freq_stop = "";
public static String _out_packet = "";
/**
 * Text shown in lbl_msg for the first mode; _globals assigns it.
 */
public static String _str_latch_mode = "";
/**
 * Output count for the current product type, set in Activity_Create. It sizes both the output list
 * and the inter-lock list.
 */
public static int _max_output = 0;
public btn_pressed _btn_press = null;
public my_effect _theme = null;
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
public humidity_setting _humidity_setting = null;
public others_setting _others_setting = null;
public select_in_type _select_in_type = null;
public size _size = null;
public temperature_setting _temperature_setting = null;
public user_sim_setting _user_sim_setting = null;
public httputils2service _httputils2service = null;
/**
 * Activity_Create as a state machine. Each state number selects the next block, each break
 * re-enters the switch, and the Sleep at state 27 returns from resume so the loop continues on a
 * later call at state 31.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.veldedex.virarayaelectronic.dout_setting parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.veldedex.virarayaelectronic.dout_setting parent;
boolean _firsttime;
/**
 * _back is one ColorDrawable re-initialized with different colors and corner radii before each
 * view that takes it as background.
 */
anywheresoftware.b4a.objects.drawable.ColorDrawable _back = null;
int _corner = 0;
/**
 * Bounds of the output-list loop. They are kept as fields so they survive the jumps between states
 * 15, 29, 17 and 30.
 */
int step36;
int limit36;

@Override
public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// btn_press and theme receive the activity here, before the views below are passed to their _draw
// and _set_* calls.
mostCurrent._btn_press._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int)(150),(int)(180),(int)(255)));
mostCurrent._theme._initialize(mostCurrent.activityBA,mostCurrent._activity);
 if (true) break;

case 1:
this.state = 14;
// Matches dev_main._product_type against the listed strings by position, so the order of the list
// matters. 0 gives 4 outputs. 1, 2, 3, 7 and 8 give 8. 4 gives 16, 5 gives 24, 6 gives 32 and 9
// gives 5. A string not in the list yields -1, no case matches, and state 14 follows with
// _max_output still at the 0 set by _globals.
switch (BA.switchObjectToInt(mostCurrent._dev_main._product_type,"0","1","2","3","7","8","4","5","6","9")) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 5;
break;
}
case 2: {
this.state = 5;
break;
}
case 3: {
this.state = 5;
break;
}
case 4: {
this.state = 5;
break;
}
case 5: {
this.state = 5;
break;
}
case 6: {
this.state = 7;
break;
}
case 7: {
this.state = 9;
break;
}
case 8: {
this.state = 11;
break;
}
case 9: {
this.state = 13;
break;
}
}
if (true) break;

case 3:
this.state = 14;
_max_output = (int) (4);
 if (true) break;

case 5:
this.state = 14;
_max_output = (int) (8);
 if (true) break;

case 7:
this.state = 14;
_max_output = (int) (16);
 if (true) break;

case 9:
this.state = 14;
_max_output = (int) (24);
 if (true) break;

case 11:
this.state = 14;
_max_output = (int) (32);
 if (true) break;

case 13:
this.state = 14;
_max_output = (int) (5);
 if (true) break;

case 14:
this.state = 15;
// _corner starts at 15 here; later blocks set it to 12, 15 and 50 before each Initialize of _back.
_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_corner = (int) (15);
mostCurrent._lbl_out_name.Initialize(mostCurrent.activityBA,"Change_Output_Name");
mostCurrent._lbl_out_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_out_name.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// Width is the screen width less 50 dip, and the left edge centers the label. On a 1080 px wide
// screen at density 3, 50 dip is 150 px, so the width is 930 and the left edge is (1080-930)/2 =
// 75.
mostCurrent._lbl_out_name.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._lbl_out_name.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lbl_out_name.getWidth())/(double)2));
mostCurrent._lbl_out_name.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_out_name.getObject()),mostCurrent._lbl_out_name.getLeft(),mostCurrent._lbl_out_name.getTop(),mostCurrent._lbl_out_name.getWidth(),mostCurrent._lbl_out_name.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_out_name,(int) (1));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(mostCurrent._lbl_out_name.getObject()))),mostCurrent._lbl_out_name.getText(),(double) (15),(double) (18));
mostCurrent._combo_mode.Initialize(mostCurrent.activityBA,"Combo_Mode");
// The mode list takes a third of the name label's width (310 px in the example above) and starts
// at its left edge.
mostCurrent._combo_mode.setWidth((int) (mostCurrent._lbl_out_name.getWidth()/(double)3));
mostCurrent._combo_mode.setHeight(mostCurrent._lbl_out_name.getHeight());
mostCurrent._combo_mode.setLeft(mostCurrent._lbl_out_name.getLeft());
mostCurrent._combo_mode.setTop((int) (mostCurrent._lbl_out_name.getTop()+mostCurrent._lbl_out_name.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
// Three entries at indices 0, 1 and 2. These indices are the mode numbers tested by
// _set_visiable_buttons, _add_ilock_sreport_views, _check_ilock_sreport_position and the save sub.
mostCurrent._combo_mode.Add("\u067e\u0627\u06cc\u062f\u0627\u0631");
mostCurrent._combo_mode.Add("\u062a\u0627\u06cc\u0645\u0631 \u062f\u0627\u0631");
mostCurrent._combo_mode.Add("\u062a\u06a9\u0631\u0627\u0631 \u0634\u0648\u0646\u062f\u0647");
mostCurrent._combo_mode.setSelectedIndex((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_mode.getObject()),mostCurrent._combo_mode.getLeft(),mostCurrent._combo_mode.getTop(),mostCurrent._combo_mode.getWidth(),mostCurrent._combo_mode.getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_mode);
mostCurrent._combo_ox_number.Initialize(mostCurrent.activityBA,"Combo_Ox_Number");
// The output list is twice the mode list's width less 0.5%x, right-aligned to the name label. That
// makes it 2*310-5 = 615 px wide with left edge 75+930-615 = 390. The mode list ends at 385,
// leaving a small gap.
mostCurrent._combo_ox_number.setWidth((int) (mostCurrent._combo_mode.getWidth()*2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._combo_ox_number.setHeight(mostCurrent._combo_mode.getHeight());
mostCurrent._combo_ox_number.setLeft((int) ((mostCurrent._lbl_out_name.getLeft()+mostCurrent._lbl_out_name.getWidth())-mostCurrent._combo_ox_number.getWidth()));
mostCurrent._combo_ox_number.setTop(mostCurrent._combo_mode.getTop());
if (true) break;

case 15:
this.state = 18;
step36 = 1;
// The loop runs _i from 0 to _max_output-1. State 29 tests the bound, state 17 adds an entry and
// state 30 steps _i.
limit36 = (int) (_max_output-1);
_i = (int) (0) ;
this.state = 29;
if (true) break;

case 17:
this.state = 30;
// Entries read "  n  :  alias" with n counted from one. For 8 outputs the list holds 1 to 8, so
// the list index equals the zero-based output slot.
mostCurrent._combo_ox_number.Add("  "+BA.NumberToString(_i+1)+"  :  "+mostCurrent._dev_main._output[_i].Alias);
 if (true) break;

case 18:
this.state = 19;
// Index 0 is selected before the view is added. _activity_resume selects it again and loads that
// output.
mostCurrent._combo_ox_number.setSelectedIndex((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_ox_number.getObject()),mostCurrent._combo_ox_number.getLeft(),mostCurrent._combo_ox_number.getTop(),mostCurrent._combo_ox_number.getWidth(),mostCurrent._combo_ox_number.getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_ox_number);
mostCurrent._btn_time_type.Initialize(mostCurrent.activityBA,"btn_Time_Type");
// The time-type toggle is square, 15%y on each side, and sits 3%y under the mode list.
mostCurrent._btn_time_type.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._btn_time_type.setWidth(mostCurrent._btn_time_type.getHeight());
mostCurrent._btn_time_type.setTop((int) (mostCurrent._combo_mode.getTop()+mostCurrent._combo_mode.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._btn_time_type.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._btn_time_type.setTextOn(BA.ObjectToCharSequence("\u062f\u0642\u06cc\u0642\u0647"));
mostCurrent._btn_time_type.setTextOff(BA.ObjectToCharSequence("\u062b\u0627\u0646\u06cc\u0647"));
if (true) break;

case 19:
this.state = 24;
// The toggle's initial state comes from output slot 0, the output selected above. Mode 4 leaves it
// unchecked; any other mode checks it.
if ((mostCurrent._dev_main._output[(int) (0)].Mode).equals("4")) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
mostCurrent._btn_time_type.setChecked(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 23:
this.state = 24;
mostCurrent._btn_time_type.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 24:
this.state = 25;
mostCurrent._btn_time_type.setLeft(mostCurrent._combo_mode.getLeft());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_time_type.getObject()),mostCurrent._btn_time_type.getLeft(),mostCurrent._btn_time_type.getTop(),mostCurrent._btn_time_type.getWidth(),mostCurrent._btn_time_type.getHeight());
mostCurrent._theme._set_button_colors((anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._btn_time_type.getObject()))));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.Button)(mostCurrent._btn_time_type.getObject()))),mostCurrent._btn_time_type.getTextOn(),(double) (13),(double) (26));
mostCurrent._btn_time_type.BringToFront();
mostCurrent._theme._set_string_shadow((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.widget.Button)(mostCurrent._btn_time_type.getObject()))),(float) (5),(float) (1),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._txt_ontimer.Initialize(mostCurrent.activityBA,"txt_OnTimer");
mostCurrent._txt_ontimer.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// Both timer boxes show the values of output slot 0 until _load_out_setting refills them.
mostCurrent._txt_ontimer.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._output[(int) (0)].OnTimer));
mostCurrent._txt_ontimer.setTop(mostCurrent._btn_time_type.getTop());
// Each timer box is the name label's width divided by 4.5 (about 206 px in the example), placed
// 2%x to the right of the toggle.
mostCurrent._txt_ontimer.setWidth((int) (mostCurrent._lbl_out_name.getWidth()/(double)4.5));
mostCurrent._txt_ontimer.setLeft((int) (mostCurrent._btn_time_type.getLeft()+mostCurrent._btn_time_type.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._txt_ontimer.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// Numeric input, together with the three-character limit in the TextChanged handlers, matches the
// three-digit timer fields of the *DOS packet.
mostCurrent._txt_ontimer.setInputType(mostCurrent._txt_ontimer.INPUT_TYPE_NUMBERS);
mostCurrent._txt_ontimer.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txt_ontimer.getObject()),mostCurrent._txt_ontimer.getLeft(),mostCurrent._txt_ontimer.getTop(),mostCurrent._txt_ontimer.getWidth(),mostCurrent._txt_ontimer.getHeight());
mostCurrent._theme._set_edittext_colors(mostCurrent._txt_ontimer,"digital-7.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (255)));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.EditText)(mostCurrent._txt_ontimer.getObject()))),mostCurrent._txt_ontimer.getText(),(double) (13),(double) (30));
_corner = (int) (12);
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (18),(int) (255),(int) (255),(int) (0)),_corner);
mostCurrent._lbl_ontime.Initialize(mostCurrent.activityBA,"");
// lbl_ontime starts at the timer box's left edge and runs to the right end of the name label. With
// RIGHT in its gravity, its caption sits at the far end, clear of the box drawn over its left
// part.
mostCurrent._lbl_ontime.setWidth((int) (mostCurrent._lbl_out_name.getWidth()-mostCurrent._btn_time_type.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lbl_ontime.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_ontime.setText(BA.ObjectToCharSequence("  \u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0648\u0635\u0644"));
mostCurrent._lbl_ontime.setTop(mostCurrent._txt_ontimer.getTop());
mostCurrent._lbl_ontime.setLeft(mostCurrent._txt_ontimer.getLeft());
mostCurrent._lbl_ontime.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_ontime.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_ontime.getObject()),mostCurrent._lbl_ontime.getLeft(),mostCurrent._lbl_ontime.getTop(),mostCurrent._lbl_ontime.getWidth(),mostCurrent._lbl_ontime.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_ontime,(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(mostCurrent._lbl_ontime.getObject()))),mostCurrent._lbl_ontime.getText(),(double) (10),(double) (16));
mostCurrent._txt_offtimer.Initialize(mostCurrent.activityBA,"txt_OffTimer");
mostCurrent._txt_offtimer.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._txt_offtimer.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._output[(int) (0)].OffTimer));
// The off-timer box sits 1%y under the on-timer box. Two 7%y rows plus the 1%y gap make 15%y, the
// height of the toggle beside them.
mostCurrent._txt_offtimer.setTop((int) (mostCurrent._txt_ontimer.getTop()+mostCurrent._txt_ontimer.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._txt_offtimer.setWidth(mostCurrent._txt_ontimer.getWidth());
mostCurrent._txt_offtimer.setLeft(mostCurrent._txt_ontimer.getLeft());
mostCurrent._txt_offtimer.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_offtimer.setInputType(mostCurrent._txt_offtimer.INPUT_TYPE_NUMBERS);
mostCurrent._txt_offtimer.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txt_offtimer.getObject()),mostCurrent._txt_offtimer.getLeft(),mostCurrent._txt_offtimer.getTop(),mostCurrent._txt_offtimer.getWidth(),mostCurrent._txt_offtimer.getHeight());
mostCurrent._theme._set_edittext_colors(mostCurrent._txt_offtimer,"digital-7.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (255)));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.EditText)(mostCurrent._txt_offtimer.getObject()))),mostCurrent._txt_offtimer.getText(),(double) (13),(double) (30));
mostCurrent._lbl_offtime.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_offtime.setWidth(mostCurrent._lbl_ontime.getWidth());
mostCurrent._lbl_offtime.setHeight(mostCurrent._lbl_ontime.getHeight());
mostCurrent._lbl_offtime.setText(BA.ObjectToCharSequence("  \u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0642\u0637\u0639 "));
mostCurrent._lbl_offtime.setTop(mostCurrent._txt_offtimer.getTop());
mostCurrent._lbl_offtime.setLeft(mostCurrent._lbl_ontime.getLeft());
mostCurrent._lbl_offtime.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_offtime.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_offtime.getObject()),mostCurrent._lbl_offtime.getLeft(),mostCurrent._lbl_offtime.getTop(),mostCurrent._lbl_offtime.getWidth(),mostCurrent._lbl_offtime.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_offtime,(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(mostCurrent._lbl_offtime.getObject()))),mostCurrent._lbl_offtime.getText(),(double) (10),(double) (16));
mostCurrent._lbl_msg.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_msg.setWidth(mostCurrent._lbl_out_name.getWidth());
// lbl_msg spans from the toggle's top to 2%y below the off-timer row. Its top works out equal to
// the toggle's top, so in the first mode it fills the area of the hidden timer controls.
mostCurrent._lbl_msg.setHeight((int) (mostCurrent._lbl_offtime.getTop()+mostCurrent._lbl_offtime.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)-mostCurrent._btn_time_type.getTop()));
mostCurrent._lbl_msg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_msg.setText(BA.ObjectToCharSequence(_str_latch_mode));
mostCurrent._lbl_msg.setTop((int) (mostCurrent._combo_ox_number.getTop()+mostCurrent._combo_ox_number.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._lbl_msg.setLeft(mostCurrent._lbl_out_name.getLeft());
mostCurrent._lbl_msg.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_msg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_msg.getObject()),mostCurrent._lbl_msg.getLeft(),mostCurrent._lbl_msg.getTop(),mostCurrent._lbl_msg.getWidth(),mostCurrent._lbl_msg.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_msg,(int) (1));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(mostCurrent._lbl_msg.getObject()))),mostCurrent._lbl_msg.getText(),(double) (15),(double) (18));
mostCurrent._btn_latch.Initialize(mostCurrent.activityBA,"btn_Latch");
mostCurrent._btn_latch.setWidth(mostCurrent._lbl_out_name.getWidth());
mostCurrent._btn_latch.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
// btn_latch spans the name label's width, centered, 5%y under the off-timer row. It stays
// unchecked until _load_out_setting applies the stored mode.
mostCurrent._btn_latch.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_latch.getWidth())/(double)2));
mostCurrent._btn_latch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._btn_latch.setTextOn(BA.ObjectToCharSequence("\u067e\u0633 \u0627\u0632 \u0642\u0637\u0639 \u0648 \u0648\u0635\u0644 \u0628\u0631\u0642 \n\n\u0648\u0636\u0639\u06cc\u062a \u0642\u0628\u0644 \u062e\u0648\u062f \u0631\u0627 \u062d\u0641\u0638 \u06a9\u0646\u062f"));
mostCurrent._btn_latch.setTextOff(BA.ObjectToCharSequence("\u067e\u0633 \u0627\u0632 \u0642\u0637\u0639 \u0648 \u0648\u0635\u0644 \u0628\u0631\u0642 \n\n\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0628\u0627\u0634\u062f"));
mostCurrent._btn_latch.setTop((int) (mostCurrent._lbl_offtime.getTop()+mostCurrent._lbl_offtime.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._btn_latch.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_latch.getObject()),mostCurrent._btn_latch.getLeft(),mostCurrent._btn_latch.getTop(),mostCurrent._btn_latch.getWidth(),mostCurrent._btn_latch.getHeight());
mostCurrent._theme._set_button_colors((anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._btn_latch.getObject()))));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.Button)(mostCurrent._btn_latch.getObject()))),mostCurrent._btn_latch.getTextOn(),(double) (10),(double) (17));
_corner = (int) (15);
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (33),(int) (1),(int) (1),(int) (1)),_corner);
mostCurrent._sbtn_latch.Initialize(mostCurrent.activityBA,"");
mostCurrent._sbtn_latch.setWidth(mostCurrent._btn_latch.getWidth());
mostCurrent._sbtn_latch.setHeight(mostCurrent._btn_latch.getHeight());
// sbtn_latch copies btn_latch's size, shifted right and down by 1%x, hidden, with the translucent
// rounded _back, and is sent behind the other views. Its visibility is switched together with
// btn_latch.
mostCurrent._sbtn_latch.setLeft((int) (mostCurrent._btn_latch.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._sbtn_latch.setTop((int) (mostCurrent._btn_latch.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._sbtn_latch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sbtn_latch.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sbtn_latch.getObject()),mostCurrent._sbtn_latch.getLeft(),mostCurrent._sbtn_latch.getTop(),mostCurrent._sbtn_latch.getWidth(),mostCurrent._sbtn_latch.getHeight());
mostCurrent._sbtn_latch.SendToBack();
// Builds the inter-lock and report rows. At this point the mode list is at index 0, so no clock
// labels are created yet.
_add_ilock_sreport_views((int) (mostCurrent._btn_latch.getTop()+mostCurrent._btn_latch.getHeight()));
mostCurrent._btn_save.Initialize(mostCurrent.activityBA,"btn_Save");
mostCurrent._btn_save.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._btn_save.setWidth(mostCurrent._btn_save.getHeight());
// The save button is a 7%y square at 92%y, placed 7.5%x right of the name label's left edge.
// save.png and save_d.png are handed to btn_press._draw.
mostCurrent._btn_save.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),mostCurrent.activityBA));
mostCurrent._btn_save.setLeft((int) (mostCurrent._lbl_out_name.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA)));
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._btn_save.setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_save.getObject()),mostCurrent._btn_save.getLeft(),mostCurrent._btn_save.getTop(),mostCurrent._btn_save.getWidth(),mostCurrent._btn_save.getHeight());
mostCurrent._btn_press._draw((anywheresoftware.b4a.objects.ImageViewWrapper)(mostCurrent._btn_save),"",(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,"save.png","save_d.png");
_corner = (int) (50);
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (181),(int) (202),(int) (255)),_corner);
mostCurrent._lbl_buttom.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_buttom.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
// lbl_buttom is a rounded panel at 90%y. It is 20%y tall, so it runs past the bottom edge, and
// 15%x wider than the save button, and it is sent behind it.
mostCurrent._lbl_buttom.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lbl_buttom.setWidth((int) (mostCurrent._btn_save.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
mostCurrent._lbl_buttom.setLeft(mostCurrent._lbl_out_name.getLeft());
mostCurrent._lbl_buttom.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_buttom.getObject()),mostCurrent._lbl_buttom.getLeft(),mostCurrent._lbl_buttom.getTop(),mostCurrent._lbl_buttom.getWidth(),mostCurrent._lbl_buttom.getHeight());
mostCurrent._lbl_buttom.SendToBack();
mostCurrent._theme._creat_lbl_shadow(mostCurrent._lbl_buttom,_corner);
_corner = (int) (50);
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (181),(int) (202),(int) (255)),_corner);
mostCurrent._lbl_bremote.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_bremote.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
// The remote panel is 26.5%x wide, right-aligned to the name label, and starts at 85%y with a
// height of 30%y.
mostCurrent._lbl_bremote.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lbl_bremote.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.5),mostCurrent.activityBA));
mostCurrent._lbl_bremote.setLeft((int) (mostCurrent._lbl_out_name.getLeft()+mostCurrent._lbl_out_name.getWidth()-mostCurrent._lbl_bremote.getWidth()));
mostCurrent._lbl_bremote.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_bremote.getObject()),mostCurrent._lbl_bremote.getLeft(),mostCurrent._lbl_bremote.getTop(),mostCurrent._lbl_bremote.getWidth(),mostCurrent._lbl_bremote.getHeight());
mostCurrent._theme._creat_lbl_shadow(mostCurrent._lbl_bremote,_corner);
mostCurrent._btn_remote.Initialize(mostCurrent.activityBA,"btn_Remote");
mostCurrent._btn_remote.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._btn_remote.setWidth((int) (mostCurrent._btn_remote.getHeight()/(double)2));
// btn_remote is 13%y tall and half as wide, ending 1.5%y above the bottom. Its left edge centers
// it in the panel: panel left + panel width/2 - button width/2.
mostCurrent._btn_remote.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_remote.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)));
mostCurrent._btn_remote.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rmt.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._btn_remote.setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
mostCurrent._btn_remote.setLeft((int) (mostCurrent._lbl_bremote.getLeft()+mostCurrent._lbl_bremote.getWidth()/(double)2-mostCurrent._btn_remote.getWidth()/(double)2));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_remote.getObject()),mostCurrent._btn_remote.getLeft(),mostCurrent._btn_remote.getTop(),mostCurrent._btn_remote.getWidth(),mostCurrent._btn_remote.getHeight());
mostCurrent._btn_press._draw((anywheresoftware.b4a.objects.ImageViewWrapper)(mostCurrent._btn_remote),"",(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,"rmt.png","rmtdw.png");
mostCurrent._btn_remote.BringToFront();
// Final z-order step: the timer boxes go above lbl_ontime and lbl_offtime, which overlap them.
mostCurrent._txt_ontimer.BringToFront();
mostCurrent._txt_offtimer.BringToFront();
if (true) break;

case 25:
// Keeps sleeping in 100 ms steps for as long as the activity is initialized.
this.state = 28;
while (mostCurrent._activity.IsInitialized()) {
this.state = 27;
if (true) break;
}
if (true) break;

case 27:
this.state = 25;
// Sleep arranges for resume to be called again after 100 ms. The return below leaves resume, and
// the next call starts at state 31, which goes back to the test in state 25.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 31;
return;
case 31:
this.state = 25;
 if (true) break;

case 28:
this.state = -1;
if (true) break;

case 29:
this.state = 18;
// Counts up while _i is at most limit36. With _max_output at 0 the limit is -1, so the first test
// already falls through to state 18 with no entries added.
if ((step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36)) this.state = 17;
if (true) break;
case 30:
this.state = 29;
_i = ((int)(0 + _i + step36)) ;
if (true) break;
}
}
}
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// Passes null as the parent. The state machine reads everything through the static mostCurrent and
// static fields.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The back key closes the send_cmd link if it was initialized, then finishes the activity.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._send_cmd.IsInitialized()) { 
mostCurrent._send_cmd._close();};
mostCurrent._activity.Finish();
 };
// Returns True for every key, so HandleKeyDelayed.runDirectly treats each key as handled and never
// runs its own finish for the back key.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Does nothing on pause; edited values stay in the views and static fields.
return "";
}
public static String  _activity_resume() throws Exception{
// Each resume starts again at output 1. It selects index 0, syncs _ox_number and reloads the
// views, which replaces unsaved edits with stored values. It also rebuilds the inter-lock and
// report rows through _check_ilock_sreport_position.
mostCurrent._combo_ox_number.setSelectedIndex((int) (0));
_ox_number = mostCurrent._combo_ox_number.getSelectedIndex();
_load_out_setting((int) (0));
// Initializes send_cmd only when it is not yet initialized, so later resumes reuse the same link
// until the back key closes it.
if (mostCurrent._send_cmd.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._send_cmd._initialize(processBA);
 };
return "";
}
/**
 * Creates the rows under the mode-specific controls: the two clock rows when the mode list is at
 * index 2, then the inter-lock list and the report checkbox. Btt selects the view whose bottom
 * anchors the inter-lock row. The views are re-initialized on each call, and
 * _check_ilock_sreport_position removes the old copies before calling it.
 */
public static String  _add_ilock_sreport_views(int _btt) throws Exception{
int _freq_start_start = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _inter_lock_back = null;
String _str = "";
_freq_start_start = 0;
_inter_lock_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_str = "";
if (mostCurrent._combo_mode.getSelectedIndex()==2) { 
// Clock texts come from the output selected in the output list. They are in HH:MM form, which the
// save sub later splits at fixed offsets.
_str = mostCurrent._dev_main._output[mostCurrent._combo_ox_number.getSelectedIndex()].Frequent_Start;
// Both clock labels share the PikeTime_Clock event. The tags 0 and 1 set here tell
// _piketime_clock_click which label was tapped.
mostCurrent._lbl_frequent_start.Initialize(mostCurrent.activityBA,"PikeTime_Clock");
mostCurrent._lbl_frequent_start.setWidth(mostCurrent._combo_mode.getWidth());
mostCurrent._lbl_frequent_start.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_frequent_start.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_frequent_start.setText(BA.ObjectToCharSequence(_str));
mostCurrent._lbl_frequent_start.setTop((int) (mostCurrent._lbl_offtime.getTop()+mostCurrent._lbl_offtime.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
// The clock label is as wide as the mode list and sits at the left edge. The caption label
// lbl_frequent_az spans the full width underneath with right gravity. The BringToFront calls at
// the end keep the tappable clock labels on top.
mostCurrent._lbl_frequent_start.setLeft(mostCurrent._lbl_out_name.getLeft());
mostCurrent._lbl_frequent_start.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_frequent_start.setTag((Object)(0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_frequent_start.getObject()),mostCurrent._lbl_frequent_start.getLeft(),mostCurrent._lbl_frequent_start.getTop(),mostCurrent._lbl_frequent_start.getWidth(),mostCurrent._lbl_frequent_start.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_frequent_start,(int) (3));
mostCurrent._lbl_frequent_start.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("digital-7.ttf"));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(mostCurrent._lbl_frequent_start.getObject()))),mostCurrent._lbl_frequent_start.getText(),(double) (13),(double) (32));
mostCurrent._lbl_frequent_az.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_frequent_az.setWidth(mostCurrent._lbl_out_name.getWidth());
mostCurrent._lbl_frequent_az.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_frequent_az.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._lbl_frequent_az.setText(BA.ObjectToCharSequence("   \u0634\u0631\u0648\u0639  \u0627\u0632  \u0633\u0627\u0639\u062a"));
mostCurrent._lbl_frequent_az.setTop(mostCurrent._lbl_frequent_start.getTop());
mostCurrent._lbl_frequent_az.setLeft(mostCurrent._lbl_out_name.getLeft());
mostCurrent._lbl_frequent_az.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_frequent_az.getObject()),mostCurrent._lbl_frequent_az.getLeft(),mostCurrent._lbl_frequent_az.getTop(),mostCurrent._lbl_frequent_az.getWidth(),mostCurrent._lbl_frequent_az.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_frequent_az,(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(mostCurrent._lbl_frequent_az.getObject()))),mostCurrent._lbl_frequent_az.getText(),(double) (10),(double) (17));
_str = mostCurrent._dev_main._output[mostCurrent._combo_ox_number.getSelectedIndex()].Frequent_Stop;
mostCurrent._lbl_frequent_stop.Initialize(mostCurrent.activityBA,"PikeTime_Clock");
mostCurrent._lbl_frequent_stop.setWidth(mostCurrent._lbl_frequent_start.getWidth());
mostCurrent._lbl_frequent_stop.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_frequent_stop.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_frequent_stop.setText(BA.ObjectToCharSequence(_str));
// The stop row sits 3%y under the start row, and its caption lbl_frequent_ta shares that top.
mostCurrent._lbl_frequent_stop.setTop((int) (mostCurrent._lbl_frequent_start.getTop()+mostCurrent._lbl_frequent_start.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._lbl_frequent_stop.setLeft(mostCurrent._lbl_out_name.getLeft());
mostCurrent._lbl_frequent_stop.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_frequent_stop.setTag((Object)(1));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_frequent_stop.getObject()),mostCurrent._lbl_frequent_stop.getLeft(),mostCurrent._lbl_frequent_stop.getTop(),mostCurrent._lbl_frequent_stop.getWidth(),mostCurrent._lbl_frequent_stop.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_frequent_stop,(int) (3));
mostCurrent._lbl_frequent_stop.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("digital-7.ttf"));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(mostCurrent._lbl_frequent_stop.getObject()))),mostCurrent._lbl_frequent_stop.getText(),(double) (13),(double) (32));
mostCurrent._lbl_frequent_ta.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_frequent_ta.setWidth(mostCurrent._lbl_out_name.getWidth());
mostCurrent._lbl_frequent_ta.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_frequent_ta.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._lbl_frequent_ta.setText(BA.ObjectToCharSequence("   \u067e\u0627\u06cc\u0627\u0646  \u062f\u0631  \u0633\u0627\u0639\u062a"));
mostCurrent._lbl_frequent_ta.setTop(mostCurrent._lbl_frequent_stop.getTop());
mostCurrent._lbl_frequent_ta.setLeft(mostCurrent._lbl_out_name.getLeft());
mostCurrent._lbl_frequent_ta.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_frequent_ta.getObject()),mostCurrent._lbl_frequent_ta.getLeft(),mostCurrent._lbl_frequent_ta.getTop(),mostCurrent._lbl_frequent_ta.getWidth(),mostCurrent._lbl_frequent_ta.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_frequent_ta,(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(mostCurrent._lbl_frequent_ta.getObject()))),mostCurrent._lbl_frequent_ta.getText(),(double) (10),(double) (17));
mostCurrent._lbl_frequent_ta.BringToFront();
mostCurrent._lbl_frequent_stop.BringToFront();
mostCurrent._lbl_frequent_start.BringToFront();
 };
// The inter-lock row goes under the last visible block selected by Btt.
switch (_btt) {
case 0: {
_freq_start_start = (int) (mostCurrent._btn_latch.getTop()+mostCurrent._btn_latch.getHeight());
 break; }
case 1: {
_freq_start_start = (int) (mostCurrent._btn_time_type.getTop()+mostCurrent._btn_time_type.getHeight());
 break; }
case 2: {
_freq_start_start = (int) (mostCurrent._lbl_frequent_ta.getTop()+mostCurrent._lbl_frequent_ta.getHeight());
 break; }
}
;
_str = mostCurrent._dev_main._output[mostCurrent._combo_ox_number.getSelectedIndex()].InterLock;
mostCurrent._combo_inter_lock.Initialize(mostCurrent.activityBA,"Combo_Inter_Lock");
// The inter-lock list covers the width of the toggle plus the on-timer box and their 2%x gap,
// leaving the right side for its caption.
mostCurrent._combo_inter_lock.setWidth((int) (mostCurrent._btn_time_type.getWidth()+mostCurrent._txt_ontimer.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._combo_inter_lock.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._combo_inter_lock.setLeft(mostCurrent._lbl_out_name.getLeft());
// The row starts 3%y below the anchor. _freq_start_start stays 0 when Btt matches none of the
// three cases.
mostCurrent._combo_inter_lock.setTop((int) (_freq_start_start+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
// Entry 0 is the fixed first entry. The loop then appends one alias per output, so entry k is
// output k counted from one.
mostCurrent._combo_inter_lock.Add("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644");
{
final int step66 = 1;
final int limit66 = (int) (_max_output-1);
_i = (int) (0) ;
for (;_i <= limit66 ;_i = _i + step66 ) {
mostCurrent._combo_inter_lock.Add(mostCurrent._dev_main._output[_i].Alias);
 }
};
// The stored InterLock text is parsed as a number to pick the entry; for example, 3 selects the
// alias of output 3. The same value seeds _ox_inter_lock, so a save without touching the list
// resends it.
mostCurrent._combo_inter_lock.setSelectedIndex((int)(Double.parseDouble(_str)));
_ox_inter_lock = (int)(Double.parseDouble(_str));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_inter_lock.getObject()),mostCurrent._combo_inter_lock.getLeft(),mostCurrent._combo_inter_lock.getTop(),mostCurrent._combo_inter_lock.getWidth(),mostCurrent._combo_inter_lock.getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_inter_lock);
mostCurrent._lbl_inter_lock.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_inter_lock.setWidth(mostCurrent._lbl_out_name.getWidth());
mostCurrent._lbl_inter_lock.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_inter_lock.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._lbl_inter_lock.setText(BA.ObjectToCharSequence("  \u0627\u06cc\u0646\u062a\u0631\u0644\u0627\u06a9   \u0628\u0627"));
mostCurrent._lbl_inter_lock.setTop(mostCurrent._combo_inter_lock.getTop());
mostCurrent._lbl_inter_lock.setLeft(mostCurrent._lbl_out_name.getLeft());
mostCurrent._lbl_inter_lock.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_inter_lock.getObject()),mostCurrent._lbl_inter_lock.getLeft(),mostCurrent._lbl_inter_lock.getTop(),mostCurrent._lbl_inter_lock.getWidth(),mostCurrent._lbl_inter_lock.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_inter_lock,(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(mostCurrent._lbl_inter_lock.getObject()))),mostCurrent._lbl_inter_lock.getText(),(double) (10),(double) (17));
// The caption goes behind the list, which overlaps its left part.
mostCurrent._lbl_inter_lock.SendToBack();
_str = mostCurrent._dev_main._output[mostCurrent._combo_ox_number.getSelectedIndex()].SendReport;
_inter_lock_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (18),(int) (255),(int) (255),(int) (0)),12);
mostCurrent._send_report_ed.Initialize(mostCurrent.activityBA,"");
mostCurrent._send_report_ed.setWidth(mostCurrent._lbl_out_name.getWidth());
mostCurrent._send_report_ed.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._send_report_ed.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._send_report_ed.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._send_report_ed.getWidth())/(double)2));
mostCurrent._send_report_ed.setTop((int) (mostCurrent._lbl_inter_lock.getTop()+mostCurrent._lbl_inter_lock.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._send_report_ed.setText(BA.ObjectToCharSequence("  \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634   \u0631\u0648\u0634\u0646  /  \u062e\u0627\u0645\u0648\u0634"));
mostCurrent._send_report_ed.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Only the exact string Y checks the box; any other stored value leaves it unchecked.
if ((_str).equals("Y")) { 
mostCurrent._send_report_ed.setChecked(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._send_report_ed.setChecked(anywheresoftware.b4a.keywords.Common.False);};
// Seeds _ox_send_report from storage. The save sub sets it again from the checkbox state.
_ox_send_report = _str;
mostCurrent._activity.AddView((android.view.View)(mostCurrent._send_report_ed.getObject()),mostCurrent._send_report_ed.getLeft(),mostCurrent._send_report_ed.getTop(),mostCurrent._send_report_ed.getWidth(),mostCurrent._send_report_ed.getHeight());
mostCurrent._theme._set_label_colors((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._send_report_ed.getObject()))),(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(mostCurrent._send_report_ed.getObject()))),mostCurrent._send_report_ed.getText(),(double) (10),(double) (17));
return "";
}
/**
 * The colors mirror _load_out_setting: blue for checked, red for unchecked.
 */
public static String  _btn_latch_click() throws Exception{
if (mostCurrent._btn_latch.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btn_latch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
mostCurrent._btn_latch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public static void  _btn_remote_click() throws Exception{
ResumableSub_btn_Remote_Click rsub = new ResumableSub_btn_Remote_Click(null);
rsub.resume(processBA, null);
}
/**
 * Sends *ASK with the two-digit, one-based output number through send_cmd after its confirmation
 * step; for example, _ox_number 4 gives *ASK,05#.
 */
public static class ResumableSub_btn_Remote_Click extends BA.ResumableSub {
public ResumableSub_btn_Remote_Click(com.veldedex.virarayaelectronic.dout_setting parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.dout_setting parent;
String _msg = "";
String _packet = "";
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _send_packet = null;
boolean _result = false;

@Override
public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_msg = "\u062f\u0633\u062a\u06af\u0627\u0647 \u0648\u0627\u0631\u062f \u062d\u0627\u0644\u062a \u06cc\u0627\u062f\u06af\u06cc\u0631\u06cc \u0631\u06cc\u0645\u0648\u062a \u0631\u0627\u062f\u06cc\u0648\u06cc\u06cc \u0634\u0648\u062f \u061f";
_packet = "";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_packet = "*ASK,"+anywheresoftware.b4a.keywords.Common.NumberFormat((double) (BA.numberCast(double.class, _ox_number+1)),(int) (2),(int) (0))+"#";
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(mostCurrent._dev_main._dev_simnumber,_msg,_packet,mostCurrent._dev_main._other_setting.App_Connection_Type);
// WaitFor suspends the sub at state 3. The Boolean from the awaited complete event arrives in
// result[0] on the next resume.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
this.state = 3;
return;
case 3:
this.state = 1;
_result = (Boolean) result[0];
// Both outcomes end the sub through states 1 and 4; state 5 only rejoins that path.
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 5;
}if (true) break;

case 5:
this.state = 1;
 if (true) break;

case 1:
this.state = 4;
 if (true) break;

case 4:
this.state = -1;
if (true) break;
}
}
}
}
public static void  _btn_save_click() throws Exception{
ResumableSub_btn_Save_Click rsub = new ResumableSub_btn_Save_Click(null);
rsub.resume(processBA, null);
}
// Validates the inputs, builds the *DOS packet and stores the setting once the device confirms it.
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(com.veldedex.virarayaelectronic.dout_setting parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.dout_setting parent;
/**
 * _mode is the mode list index. The two temp values are the parsed timers placed in the packet.
 * _freqstart and _freqstop hold clock times in minutes since midnight.
 */
int _mode = 0;
double _ontimer_tempval = 0;
double _offtimer_tempval = 0;
int _freqstart = 0;
int _freqstop = 0;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _send_packet = null;
String _msg = "";
boolean _result = false;

@Override
public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mode = (int) (0);
_ontimer_tempval = 0;
_offtimer_tempval = 0;
_freqstart = (int) (0);
_freqstop = (int) (0);
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_mode = mostCurrent._combo_mode.getSelectedIndex();
 if (true) break;

case 1:
this.state = 10;
// The first mode sends no on-time, so the box is ignored and 0 is stored.
if (_mode==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
_ox_ontimer = "0";
_ontimer_tempval = 0;
 if (true) break;

case 5:
this.state = 6;
// The text is trimmed. An empty value stops the save with a toast; otherwise the text is parsed as
// a double.
_ox_ontimer = mostCurrent._txt_ontimer.getText().trim();
if (true) break;

case 6:
this.state = 9;
if ((_ox_ontimer).equals("")) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0648\u0635\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 9:
this.state = 10;
_ontimer_tempval = (double)(Double.parseDouble(""+_ox_ontimer));
 if (true) break;

case 10:
this.state = 27;
// Only the third mode uses the off-time and the clock times. The other modes store 0 and 00:00 in
// state 26.
if (_mode==2) { 
this.state = 12;
}else {
this.state = 26;
}if (true) break;

case 12:
this.state = 13;
_ox_offtimer = mostCurrent._txt_offtimer.getText().trim();
if (true) break;

case 13:
this.state = 16;
if ((_ox_offtimer).equals("")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0642\u0637\u0639 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 16:
this.state = 17;
_offtimer_tempval = (double)(Double.parseDouble(""+_ox_offtimer));
if (true) break;

case 17:
this.state = 20;
// A zero off-time is rejected in the same way as an empty box.
if (_offtimer_tempval==0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0642\u0637\u0639 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 20:
this.state = 21;
_ox_freq_start = mostCurrent._lbl_frequent_start.getText();
_ox_freq_stop = mostCurrent._lbl_frequent_stop.getText();
// Clock texts are split at fixed offsets: characters 0-1 are the hours and the text from index 3
// on is the minutes. So 08:30 gives 60*8+30 = 510 minutes.
_freqstart = (int)((60*(double)(Double.parseDouble(_ox_freq_start.substring((int) (0),(int) (2)))))+(double)(Double.parseDouble(_ox_freq_start.substring((int) (3)))));
_freqstop = (int)((60*(double)(Double.parseDouble(_ox_freq_stop.substring((int) (0),(int) (2)))))+(double)(Double.parseDouble(_ox_freq_stop.substring((int) (3)))));
 if (true) break;

case 21:
this.state = 24;
// Equal start and stop times are refused. This includes both left at 00:00, since 0 equals 0.
if (_freqstart==_freqstop) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u0634\u0631\u0648\u0639 \u0648 \u067e\u0627\u06cc\u0627\u0646 \u0646\u0628\u0627\u06cc\u062f \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 24:
this.state = 27;
if (true) break;

case 26:
this.state = 27;
_ox_offtimer = "0";
_offtimer_tempval = 0;
_ox_freq_start = "00:00";
_ox_freq_stop = "00:00";
if (true) break;

case 27:
this.state = 55;
// Mode code table. Index 0 sends 0 or 1 depending on the latch. Index 1 sends 2 or 3 depending on
// the latch, or 4 when the time-type toggle is unchecked, whatever the latch. Index 2 sends 5 when
// the toggle is checked and 6 when it is not.
switch (_mode) {
case 0: {
this.state = 29;
break;
}
case 1: {
this.state = 37;
break;
}
case 2: {
this.state = 48;
break;
}
}
if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 35;
if (mostCurrent._btn_latch.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
_ox_mode = "0";
if (true) break;

case 34:
this.state = 35;
_ox_mode = "1";
if (true) break;

case 35:
this.state = 55;
 if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = 43;
if (mostCurrent._btn_latch.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 40:
this.state = 43;
_ox_mode = "2";
if (true) break;

case 42:
this.state = 43;
_ox_mode = "3";
if (true) break;

case 43:
this.state = 46;
// This override matches _btn_time_type_click and _load_out_setting, which hide the latch whenever
// code 4 applies.
if (mostCurrent._btn_time_type.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
_ox_mode = "4";
if (true) break;

case 46:
this.state = 55;
if (true) break;

case 48:
this.state = 49;
 if (true) break;

case 49:
this.state = 54;
if (mostCurrent._btn_time_type.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
_ox_mode = "5";
if (true) break;

case 53:
this.state = 54;
_ox_mode = "6";
if (true) break;

case 54:
this.state = 55;
if (true) break;

case 55:
this.state = 68;
// The extra limits apply only to code 6: each time must be at least 5, and the two must not both
// be under 10. For example, 7 and 8 fail the third check, while 7 and 12 pass.
if ((_ox_mode).equals("6")) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 61;
if (_ontimer_tempval<5) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 5 \u062b\u0627\u0646\u06cc\u0647 \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 61:
this.state = 64;
if (_offtimer_tempval<5) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 5 \u062b\u0627\u0646\u06cc\u0647 \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 64:
this.state = 67;
if (_ontimer_tempval<10 && _offtimer_tempval<10) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 67;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u0631 \u062f\u0648 \u0632\u0645\u0627\u0646 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 10 \u062b\u0627\u0646\u06cc\u0647 \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 67:
this.state = 68;
 if (true) break;

case 68:
this.state = 73;
if (mostCurrent._send_report_ed.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 70;
}else {
this.state = 72;
}if (true) break;

case 70:
this.state = 73;
_ox_send_report = "Y";
if (true) break;

case 72:
this.state = 73;
_ox_send_report = "N";
if (true) break;

case 73:
this.state = 74;
// Packet layout, worked for output 3, code 5, on 30, off 45, 08:30 to 17:45, no inter-lock and
// report on: *DOS,03,5,030,045,0510,1065,00,Y#.
_out_packet = "*DOS,"+anywheresoftware.b4a.keywords.Common.NumberFormat((double) (BA.numberCast(double.class, _ox_number+1)),(int) (2),(int) (0))+",";
_out_packet = _out_packet+_ox_mode+",";
// NumberFormat2 with three minimum integer digits and grouping off pads the timers (7 becomes
// 007). The clock minutes get four digits instead.
_out_packet = _out_packet+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ontimer_tempval,(int) (3),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+",";
_out_packet = _out_packet+anywheresoftware.b4a.keywords.Common.NumberFormat2(_offtimer_tempval,(int) (3),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+",";
_out_packet = _out_packet+anywheresoftware.b4a.keywords.Common.NumberFormat2(_freqstart,(int) (4),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+",";
_out_packet = _out_packet+anywheresoftware.b4a.keywords.Common.NumberFormat2(_freqstop,(int) (4),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+",";
_out_packet = _out_packet+anywheresoftware.b4a.keywords.Common.NumberFormat(_ox_inter_lock,(int) (2),(int) (0))+",";
_out_packet = _out_packet+_ox_send_report+"#";
_msg = "";
_msg = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c\u06cc    "+BA.NumberToString(_ox_number+1)+"    \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f \u061f";
// The confirmation text names the one-based output number. The packet, the device SIM number and
// the app connection type go to send_cmd.
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(mostCurrent._dev_main._dev_simnumber,_msg,_out_packet,mostCurrent._dev_main._other_setting.App_Connection_Type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
this.state = 78;
return;
case 78:
this.state = 74;
// result[0] carries the Boolean of the awaited complete event.
_result = (Boolean) result[0];
if (true) break;

case 74:
this.state = 77;
// Storage is updated only after a True result. A False result leaves the database and
// dev_main._output unchanged.
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
_save_output_setting();
if (true) break;

case 77:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Acts only when the mode list is at index 1. A checked toggle shows the latch pair and an
 * unchecked one hides it, then the lower rows move to match.
 */
public static String  _btn_time_type_click() throws Exception{
if (mostCurrent._combo_mode.getSelectedIndex()==1) { 
if (mostCurrent._btn_time_type.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._combo_mode.getSelectedIndex()<2) { 
mostCurrent._btn_latch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_latch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sbtn_latch.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._btn_latch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_latch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sbtn_latch.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Called after the visibility change because the placement code reads btn_latch's visibility.
_check_ilock_sreport_position();
 };
return "";
}
/**
 * Shows a modal InputDialog prefilled with the current alias. Only a positive response with
 * non-empty text renames the output.
 */
public static String  _change_output_name_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdialog = null;
String _str = "";
anywheresoftware.b4a.objects.IME _ime = null;
_inputdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_inputdialog.setHint("\u0646\u0627\u0645 \u062f\u0644\u062e\u0648\u0627\u0647 \u062e\u0631\u0648\u062c\u06cc  "+BA.NumberToString(_ox_number+1));
_inputdialog.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_inputdialog.setInput(mostCurrent._dev_main._output[_ox_number].Alias);
_inputdialog.Show("","\u062a\u063a\u06cc\u06cc\u0631 \u0646\u0627\u0645 \u062e\u0631\u0648\u062c\u06cc","\u0630\u062e\u06cc\u0631\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_inputdialog.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _inputdialog.getInput().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_str = _inputdialog.getInput();
mostCurrent._lbl_out_name.setText(BA.ObjectToCharSequence(_str));
mostCurrent._dev_main._output[_ox_number].Alias = _str;
try {
mostCurrent._main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// Rows are keyed by Device_Name and ID, where ID is the zero-based output index as text; output 3
// uses ID 2.
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET Alias = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_str,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ox_number)}));
mostCurrent._main._dei_sql.Close();
// The output list is rebuilt so its entry shows the new alias, then the same index is selected
// again.
mostCurrent._combo_ox_number.Clear();
{
final int step20 = 1;
final int limit20 = (int) (_max_output-1);
for (int _n = 0;_n <= limit20 ;_n = _n + step20 ) {
mostCurrent._combo_ox_number.Add("  "+BA.NumberToString(_n+1)+"  :  "+mostCurrent._dev_main._output[_n].Alias);
 }
};
mostCurrent._combo_ox_number.setSelectedIndex(_ox_number);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// On any failure, the database is closed and the exception message is shown as a toast.
mostCurrent._main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The keyboard is hidden on every path, including cancel.
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Rebuilds the lower rows for the current state. It removes the inter-lock list, its caption, the
 * report checkbox and any clock labels that exist, then re-adds them with an anchor code. The code
 * defaults to 1 (under the time toggle), becomes 0 while btn_latch is visible, and becomes 2 when
 * the mode list is at index 2, which takes precedence.
 */
public static String  _check_ilock_sreport_position() throws Exception{
int _position = 0;
_removeview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._combo_inter_lock.getObject()))));
_removeview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbl_inter_lock.getObject()))));
_removeview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._send_report_ed.getObject()))));
// The clock labels exist only after the third mode has been shown, so each one is removed only if
// it is initialized.
if (mostCurrent._lbl_frequent_stop.IsInitialized()) { 
_removeview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbl_frequent_stop.getObject()))));};
if (mostCurrent._lbl_frequent_ta.IsInitialized()) { 
_removeview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbl_frequent_ta.getObject()))));};
if (mostCurrent._lbl_frequent_start.IsInitialized()) { 
_removeview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbl_frequent_start.getObject()))));};
if (mostCurrent._lbl_frequent_az.IsInitialized()) { 
_removeview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbl_frequent_az.getObject()))));};
_position = (int) (1);
if (mostCurrent._btn_latch.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_position = (int) (0);
 };
if (mostCurrent._combo_mode.getSelectedIndex()==2) { 
_position = (int) (2);
 };
_add_ilock_sreport_views(_position);
return "";
}
public static String  _combo_inter_lock_itemclick(int _position,Object _value) throws Exception{
// Position 0 is the first entry and k selects output k. The value is sent as two digits on save.
_ox_inter_lock = _position;
return "";
}
public static String  _combo_mode_itemclick(int _position,Object _value) throws Exception{
// Order matters: visibility is set first because _check_ilock_sreport_position reads btn_latch's
// visibility.
_set_visiable_buttons(_position);
_check_ilock_sreport_position();
return "";
}
public static String  _combo_ox_number_itemclick(int _position,Object _value) throws Exception{
// _ox_number is set before loading, so later saves and renames target this output.
_ox_number = _position;
_load_out_setting(_position);
return "";
}
/**
 * Has no body; the resumable subs take the awaited complete result from their result array.
 */
public static void  _complete(boolean _result) throws Exception{
}
/**
 * initializeGlobals runs this for each new instance, before activity_create. It creates fresh
 * wrappers and resets the staging statics. _max_output goes back to 0 until Activity_Create
 * recomputes it.
 */
public static String  _globals() throws Exception{
mostCurrent._send_cmd = new vr_transfer();
mostCurrent._imge = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_i = 0;
mostCurrent._lbl_out_name = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._combo_ox_number = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._combo_mode = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbl_ontime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txt_ontimer = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbl_offtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txt_offtimer = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btn_time_type = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._btn_latch = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._sbtn_latch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_buttom = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._combo_inter_lock = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbl_inter_lock = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._send_report_ed = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl_msg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_frequent_stop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_frequent_ta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_frequent_start = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_frequent_az = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_bremote = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_remote = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ox_number = (int) (0);
_ox_mode = "";
_ox_ontimer = "";
_ox_offtimer = "";
_ox_inter_lock = 0;
_ox_send_report = "";
_ox_freq_start = "";
_ox_freq_stop = "";
_out_packet = "";
_str_latch_mode = "\n\u0631\u0648\u0634\u0646 . \u062e\u0627\u0645\u0648\u0634 \u0634\u062f\u0646 \u062e\u0631\u0648\u062c\u06cc\n\n\u0628\u0627 \u0641\u0631\u0645\u0627\u0646 \u0634\u0645\u0627  \u060c \u0627\u0646\u062c\u0627\u0645  \u0645\u06cc \u0634\u0648\u062f\n";
_max_output = (int) (0);
mostCurrent._btn_press = new btn_pressed();
mostCurrent._theme = new my_effect();
return "";
}
/**
 * Fills the views from dev_main._output[New_Ox] and maps the stored mode code back to the
 * controls. Codes 0 and 1 select the first mode, 2 to 4 the second, and any other code the third.
 * The latch is checked for codes 1 and 3, and the time toggle is unchecked for 4 and 6. Clock
 * values are read later, when _add_ilock_sreport_views rebuilds the rows from the selected output.
 */
public static String  _load_out_setting(int _new_ox) throws Exception{
String _alias = "";
String _mode = "";
String _ontimer = "";
String _offtimer = "";
_alias = mostCurrent._dev_main._output[_new_ox].Alias;
_mode = mostCurrent._dev_main._output[_new_ox].Mode;
_ontimer = mostCurrent._dev_main._output[_new_ox].OnTimer;
_offtimer = mostCurrent._dev_main._output[_new_ox].OffTimer;
mostCurrent._lbl_out_name.setText(BA.ObjectToCharSequence(_alias));
mostCurrent._txt_ontimer.setText(BA.ObjectToCharSequence(_ontimer));
mostCurrent._txt_offtimer.setText(BA.ObjectToCharSequence(_offtimer));
if ((_mode).equals("0") || (_mode).equals("1")) { 
mostCurrent._combo_mode.setSelectedIndex((int) (0));
_set_visiable_buttons((int) (0));
mostCurrent._btn_latch.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_latch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_mode).equals("1")) { 
mostCurrent._btn_latch.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_latch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
 }else if(_mode.equals("2") || _mode.equals("3") || _mode.equals("4")) { 
mostCurrent._combo_mode.setSelectedIndex((int) (1));
_set_visiable_buttons((int) (1));
mostCurrent._btn_latch.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_latch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_mode).equals("3")) { 
mostCurrent._btn_latch.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_latch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
 }else {
mostCurrent._combo_mode.setSelectedIndex((int) (2));
_set_visiable_buttons((int) (2));
 };
if ((_mode).equals("4") || (_mode).equals("6")) { 
mostCurrent._btn_time_type.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btn_time_type.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// Needed because _set_visiable_buttons(1) ran while the toggle still held the previous output's
// state. Loading code 4 after an output with code 2 first shows the latch; the toggle is then
// unchecked and this block hides the latch again.
if ((_mode).equals("4") || (_mode).equals("5") || (_mode).equals("6")) { 
mostCurrent._btn_latch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_latch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sbtn_latch.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The rows are rebuilt last, once visibility and toggles match the loaded mode.
_check_ilock_sreport_position();
return "";
}
/**
 * Opens a time picker for the tapped clock label, preset to the current hour and minute in 24-hour
 * form.
 */
public static String  _piketime_clock_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _sd = null;
String _str = "";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_sd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_str = "";
_lbl = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_sd.SetTime(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.True);
_sd.Show("","","\u0630\u062e\u06cc\u0631\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_sd.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Formats the time as a two-digit hour and minute (8 and 5 give 08:05), the shape the save sub
// splits at offsets 0-2 and 3.
_str = anywheresoftware.b4a.keywords.Common.NumberFormat(_sd.getHour(),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sd.getMinute(),(int) (2),(int) (0));
// The sender's tag selects the label: 0 for start, 1 for stop. Any other tag changes nothing.
switch (BA.switchObjectToInt(_lbl.getTag(),(Object)(0),(Object)(1))) {
case 0: {
mostCurrent._lbl_frequent_start.setText(BA.ObjectToCharSequence(_str));
 break; }
case 1: {
mostCurrent._lbl_frequent_stop.setText(BA.ObjectToCharSequence(_str));
 break; }
}
;
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Removes the first child of the activity equal to the given view, scanning indices from 0; if
 * nothing matches, nothing changes. It stops at the first match, so the indices that shift after
 * RemoveViewAt are not read.
 */
public static String  _removeview(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
{
final int step68 = 1;
final int limit68 = (int) (mostCurrent._activity.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit68 ;_i = _i + step68 ) {
if (mostCurrent._activity.GetView(_i).equals(_view)) { 
mostCurrent._activity.RemoveViewAt(_i);
if (true) break;
 };
 }
};
return "";
}
/**
 * Writes the seven staged values to the DOUT_Table row for the selected device and output, then
 * copies them into dev_main._output[_ox_number]. The memory copy comes after the database calls
 * inside the try. So an exception leaves memory unchanged and ends with the database closed and a
 * toast.
 */
public static String  _save_output_setting() throws Exception{
try {
mostCurrent._main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// ID is the zero-based output index as text, the same key the rename query uses.
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET Mode = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_ox_mode,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ox_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET OnTimer = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_ox_ontimer,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ox_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET OffTimer = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_ox_offtimer,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ox_number)}));
// InterLock is stored as number text, which _add_ilock_sreport_views parses back to a list index.
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET InterLock = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.NumberToString(_ox_inter_lock),mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ox_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET SendReport = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_ox_send_report,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ox_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET FreqStart = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_ox_freq_start,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ox_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET FreqStop = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_ox_freq_stop,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ox_number)}));
mostCurrent._main._dei_sql.Close();
mostCurrent._dev_main._output[_ox_number].Mode = _ox_mode;
mostCurrent._dev_main._output[_ox_number].OnTimer = _ox_ontimer;
mostCurrent._dev_main._output[_ox_number].OffTimer = _ox_offtimer;
mostCurrent._dev_main._output[_ox_number].InterLock = BA.NumberToString(_ox_inter_lock);
mostCurrent._dev_main._output[_ox_number].SendReport = _ox_send_report;
mostCurrent._dev_main._output[_ox_number].Frequent_Start = _ox_freq_start;
mostCurrent._dev_main._output[_ox_number].Frequent_Stop = _ox_freq_stop;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sets which controls show for a mode list index. Index 0 shows the latch pair and lbl_msg and
 * hides the timer controls. Index 1 shows the toggle and on-timer, shows the off-timer grayed and
 * disabled, and shows the latch only while the toggle is checked. Index 2 enables both timers in
 * blue and hides the latch pair and lbl_msg. Other values change nothing.
 */
public static String  _set_visiable_buttons(int _index) throws Exception{
switch (_index) {
case 0: {
mostCurrent._btn_time_type.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_time_type.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt_ontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt_ontimer.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_ontime.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_ontime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt_offtimer.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt_offtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt_offtimer.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lbl_offtime.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_offtime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_offtime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._btn_latch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_latch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sbtn_latch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_msg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_msg.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// lbl_msg shares the area of the timer controls, so it is raised above them.
mostCurrent._lbl_msg.BringToFront();
 break; }
case 1: {
mostCurrent._btn_time_type.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_time_type.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_ontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_ontimer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_ontime.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_ontime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_offtimer.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The second mode sends an off-time of 0, so the box stays visible but cannot be edited.
mostCurrent._txt_offtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt_offtimer.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lbl_offtime.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_offtime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_offtime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._btn_latch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_latch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sbtn_latch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_msg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_msg.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._btn_time_type.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn_latch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_latch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sbtn_latch.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 2: {
mostCurrent._btn_time_type.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_time_type.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_ontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_ontimer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_ontime.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_ontime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_offtimer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_offtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_offtimer.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lbl_offtime.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_offtime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_offtime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._btn_latch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_latch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sbtn_latch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_msg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_msg.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
public static String  _txt_offtimer_textchanged(String _old,String _new) throws Exception{
// Keeps at most three characters: a fourth restores the previous text, so typing 1234 leaves 123.
// The cursor moves to the end either way.
if (_new.length()>3) { 
mostCurrent._txt_offtimer.setText(BA.ObjectToCharSequence(_old));
 };
mostCurrent._txt_offtimer.setSelectionStart(mostCurrent._txt_offtimer.getText().length());
return "";
}
public static String  _txt_ontimer_textchanged(String _old,String _new) throws Exception{
// Same three-character limit as the off-timer, fitting the three-digit field of the packet.
if (_new.length()>3) { 
mostCurrent._txt_ontimer.setText(BA.ObjectToCharSequence(_old));
 };
mostCurrent._txt_ontimer.setSelectionStart(mostCurrent._txt_ontimer.getText().length());
return "";
}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Sets mostCurrent and creates processBA once per process, or finishes an older live
        // instance. It then installs a BALayout and waits for it to be measured before the create
        // logic runs.
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.dout_setting");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dout_setting).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, so the title removal and the
        // fullscreen flag come before the layout is set.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
/**
 * Polls every 5 ms until the layout has a width, then pins its layout parameters to the measured
 * size and calls afterFirstLayout. The polling stops once afterFirstLayout is set or mostCurrent
 * is null.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout || mostCurrent == null)
            return;
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
       afterFirstLayout = true;
       mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    // activityBA is built only here, so an onResume before this point skips the resume message.
    activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.dout_setting");
    
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.dout_setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Globals must exist before activity_create, because Activity_Create sizes and adds the
    // wrappers that _globals creates.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (dout_setting) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced this instance; if so, the resume event is left to the
		// new one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dout_setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu is rebuilt on SDK 11 and
        // later.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
/**
 * Menu items collect here until onCreateOptionsMenu adds them.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	// A hook that returns true takes over the menu entirely.
	if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
		return true;
	if (menuItems == null)
		return false;
	for (final B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar get setShowAsAction through reflection.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Click events are raised as the lower-cased event name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}
@Override
public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // That item id raises activity_actionbarhomeclick; other items go to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
}
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return dout_setting.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hooks run first. Whether activity_keypress exists is looked up once and cached.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later, the back key is posted to the handler and reported as handled
			// at once. Other keys run the handler sub directly.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or True result consumes the key. A False result on the back key finishes the
			// activity here.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped before the first layout has created _activity, and for an instance that is no
        // longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (dout_setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (dout_setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered, so a newer onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the weak link, so a later onCreate has no previous instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the UI handler only if the instance it was made for is still
     * mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			dout_setting mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dout_setting) Resume **");
            if (mc == mostCurrent)
		        processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // A grantResults value of 0 is reported as granted and any other value as denied, with one
        // event per permission.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
		
    }

public static void initializeProcessGlobals() {
    
    try {
		// Runs main's process globals through reflection; any failure is rethrown as an unchecked
		// exception.
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
}
