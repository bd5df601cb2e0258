/*
 * Lets the user edit the device's numbered schedule programs: choose a slot and an output, a
 * duration in one of two units, a start time and week days, then add or remove the program.
 * Android lifecycle methods drive a BA runtime. Once the layout is measured, _globals and
 * activity_create build every view in code, sized by dev_main._product_type. _load_setting copies
 * one dev_main._schedule entry into the views. Add and Remove build an *SPS packet, send it
 * through vr_transfer and wait for a boolean; only on true do they update dev_main._schedule and
 * DEI.db. Static day flags link the day buttons to a packed hex byte.
 */
package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Only one instance is live at a time, tracked in mostCurrent. Most state is static, so the static
 * event handlers reach the views through mostCurrent and the values through static fields, and
 * they assume a live instance exists.
 */
public class schedule_setting extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * handler below dereferences it to reach the views.
	 */
	public static schedule_setting mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout. It keeps afterFirstLayout
	 * from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. It is passed as the firsttime
	 * argument and cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime built by the first onCreate and reused by later instances. Events and
	 * subs are raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so two instances never share the static state.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the runtime
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Seven day-selection flags, one per day button. A button click flips its flag,
     * _update_daily_btns sets them from a stored byte, and _calc_progx_daily_value packs them into
     * one byte. _globals resets all of them to false.
     */
    public static boolean _f_shanbeh = false;
public static boolean _f_1shanbeh = false;
public static boolean _f_2shanbeh = false;
public static boolean _f_3shanbeh = false;
public static boolean _f_4shanbeh = false;
public static boolean _f_5shanbeh = false;
public static boolean _f_jomeh = false;
/**
 * Mode code placed in the packet: "1" when the unit toggle is checked, "2" when it is unchecked.
 */
public static String _prg_mode = "";
/**
 * Zero-based selected program slot. Packets send it plus one, while database rows use it unchanged
 * as ID.
 */
public static int _prg_number = 0;
/**
 * Selected output list position as text. "0" is the unselected first entry, so real outputs run
 * from 1 to _max_output.
 */
public static String _prg_target = "";
public static String _prg_ontimer = "";
public static String _prg_onclock = "";
/**
 * Two hex digits of the packed week-day byte from _calc_progx_daily_value. "00" means no day is
 * chosen.
 */
public static String _prg_daily = "";
public static String _schedule_packet = "";
/**
 * Bytes decoded from a stored WeekDays hex string. Only the first byte is used.
 */
public static byte[] _temp_daily = null;
public static byte _daily_selected = 0;
/**
 * The counts of program slots and outputs offered, set in activity_create from the product type.
 * For a type not listed there both stay 0, and neither list gets numbered entries.
 */
public static int _max_schedule = 0;
public static int _max_output = 0;
public my_effect _theme = null;
/**
 * Background colors for a selected and an unselected day button, plus their shared text color, all
 * assigned in activity_create.
 */
public static int _daily_btn_selected = 0;
public static int _daily_btn_unselected = 0;
public static int _daily_btn_textcolor = 0;
/**
 * Static loop counter used by both list-filling loops in activity_create. Because it is shared,
 * the two loops must run one after the other.
 */
public static int _i = 0;
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv = null;
/**
 * Time picker used by _piketime_clock_click to fill the start-time label.
 */
public anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _prg_ontimedialog = null;
public Common __c = null;
/**
 * Packet transfer object. _globals creates it fresh, activity_resume initializes it when needed,
 * and the back key closes it.
 */
public vr_transfer _send_cmd = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_prog_number = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_prog_number = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_out_target = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_out_target = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _btn_time_type = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_ontimer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_ontimer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_picktimeclock = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_onclock = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_shanbeh = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_1shanbeh = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_2shanbeh = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_3shanbeh = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_4shanbeh = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_5shanbeh = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_jomeh = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_add = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_remove = null;
public main _main = null;
public dev_main _dev_main = null;
public vr_service _vr_service = null;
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

public static Class<?> getObject() {
		return schedule_setting.class;
	}
	/**
	 * Builds the runtime once per process, then sets up a fullscreen window with no title and an
	 * empty BALayout. The screen's views are built later, after WaitForLayout finds the layout
	 * measured.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // The first creation in the process builds processBA and loads its subs. Any later
        // creation instead finishes a paused earlier instance that is still alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.schedule_setting");
			processBA.loadHtSubs(this.getClass());
            // Device density is stored so that sizes given in dips can be scaled.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (schedule_setting).");
				p.finish();
			}
		}
        // The runtime stays paused until afterFirstLayout raises the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Both window features are requested before setContentView below, because Android accepts
		// requestFeature only before the content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		// Clears the shared activity context until afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper. The delayed 5 ms post happens here only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then fixes the measured size in
	 * the layout params and runs afterFirstLayout once. A leftover post does nothing once layout
	 * is done or when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params so the layout keeps that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity-level runtime bound to the layout, runs the process and activity
	 * globals, and raises activity_create with isFirst. Then, if this is still the current
	 * instance, it unpauses the runtime and raises activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.schedule_setting");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views built in this creation.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create is also announced to the shell, and the activity wrapper is
        // rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.schedule_setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first. The globals event then runs _globals, which gives each view
        // field a new wrapper that activity_create initializes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (schedule_setting) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped when this instance stopped being current during activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (schedule_setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt. A failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items that onCreateOptionsMenu turns into real entries. The list is created on
	 * first use.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists, and lets
	 * a hook take over the menu. Otherwise it adds one entry per collected item. It returns false
	 * when no items were collected, and Android then shows no menu.
	 */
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
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
				        // appear on the action bar when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises the lowercased <eventName>_click through its own listener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 /**
  * The action-bar home item raises activity_actionbarhomeclick and is consumed. Every other item
  * gets the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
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
/**
 * Focus changes are forwarded only when a handler sub exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Listener that raises <event>_click with the item title as sender. It always reports the
	 * click as consumed.
	 */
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
    /**
     * Raises the globals event, which runs _globals to create fresh wrappers and reset the static
     * values.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises activity_permissionresult once per permission. The flag is true when the grant result is
 * 0, which is PackageManager.PERMISSION_GRANTED.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], (Boolean)(grantResults[i] == 0)};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    
}
    
    /**
     * Cached subExists results, looked up on the first key event and reused after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook can consume the key first. When activity_keypress exists, the back key on API 18 or
	 * later is handled on a later handler turn and reported as consumed right away. Other keys are
	 * handled now and fall through to default handling only when the handler returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                if (hk.runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress for one key code. A null or true result means the key is consumed. A
     * false result for the back key finishes the activity, and any other false result lets the
     * system handle the key.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
	/**
	 * Works like onKeyDown but without delay: a null or true result from activity_keyup consumes
	 * the key.
	 */
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so later getIntent calls return it, then passes it to hooks.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Only the current, fully created instance raises activity_pause. Unless dontPause is set, it
     * then marks the runtime paused and clears mostCurrent. An instance that is not finishing is
     * kept in previousOne, so a later onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (schedule_setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (schedule_setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the previous-instance reference, since this instance is going away.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this the current instance. The resume event is posted only when activityBA already
     * exists, because during the first creation afterFirstLayout raises it instead.
     */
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
     * A posted resume that is dropped when another instance has become current, or when
     * mostCurrent was cleared by a pause before it ran. Otherwise it unpauses the runtime and
     * raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (schedule_setting) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to the runtime first, then to hooks with only the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs main.initializeProcessGlobals by reflection, locating the class through the package
	 * name. Any failure is rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
/**
 * Starts the creation state machine. It runs straight through until its first Sleep, and later
 * steps resume on handler turns.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case is one step. The loop keeps switching on state until a step returns at a Sleep, and
 * resume re-enters at the stored state. The steps set colors, pick list sizes from the product
 * type, build and place every view, fill both lists with counted loops, and finally idle in a 100
 * ms sleep loop.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.veldedex.virarayaelectronic.schedule_setting parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.veldedex.virarayaelectronic.schedule_setting parent;
boolean _firsttime;
/**
 * Step and limit of whichever counted loop is running. Both loops reuse these fields together with
 * _i.
 */
int step3;
int limit3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// ARGB(255,255,255,55) marks a selected day button and opaque white an unselected one. Text stays
// blue in both cases.
_daily_btn_selected = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (55));
_daily_btn_unselected = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_daily_btn_textcolor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (180),(int) (255)));
// The theme helper is initialized with this activity before any of its color, size or shadow calls
// below.
mostCurrent._theme._initialize(mostCurrent.activityBA,mostCurrent._activity);
if (true) break;

case 1:
//select
this.state = 14;
// switchObjectToInt returns the position of _product_type among the listed strings, not the number
// itself. "0" gives 0, "1","2","3","7","8" give 1 to 5, "4" gives 6, "5" gives 7, "6" gives 8 and
// "9" gives 9. A value not listed matches no case, so state stays 14 and both limits keep their 0
// from _globals.
switch (BA.switchObjectToInt(mostCurrent._dev_main._product_type,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(9))) {
case 0: {
this.state = 3;
break;
}
case 1: 
case 2: 
case 3: 
case 4: 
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
;
 if (true) break;

// Sizes per product type: "0" gives 4 outputs and 12 programs; "1","2","3","7","8" give 8 and 24;
// "4" gives 16 and 24; "5" gives 24 and 12; "6" gives 32 and 12; "9" gives 5 and 5.
case 3:
this.state = 14;
_max_output = (int) (4);
_max_schedule = (int) (12);
 if (true) break;

case 5:
this.state = 14;
_max_output = (int) (8);
_max_schedule = (int) (24);
 if (true) break;

case 7:
this.state = 14;
_max_output = (int) (16);
_max_schedule = (int) (24);
 if (true) break;

case 9:
this.state = 14;
_max_output = (int) (24);
_max_schedule = (int) (12);
 if (true) break;

case 11:
this.state = 14;
_max_output = (int) (32);
_max_schedule = (int) (12);
 if (true) break;

case 13:
this.state = 14;
_max_output = (int) (5);
_max_schedule = (int) (5);
 if (true) break;

case 14:
this.state = 15;
// Sizes are percents of the activity. The title is 84%x wide, 7%y high, 4%y from the top, and
// centered: on a 1080 px wide screen it is about 907 px wide, with left edge (1080-907)/2
// truncated to 86. Most later views take their left edge or width from this label.
mostCurrent._lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (84),mostCurrent.activityBA));
mostCurrent._lbl.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl.setText(BA.ObjectToCharSequence("برنامه های روزانه و هفتگی"));
mostCurrent._lbl.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._lbl.setLeft((int) (((double) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lbl.getWidth())/(double)2)));
mostCurrent._lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl.getObject()),mostCurrent._lbl.getLeft(),mostCurrent._lbl.getTop(),mostCurrent._lbl.getWidth(),mostCurrent._lbl.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl,(int) (1));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl.getObject()))),mostCurrent._lbl.getText(),(double) (15),(double) (18));
// The program list is 42%x wide and sits 3%y below the title. Its event prefix Combo_Prog_Number
// routes item picks to _combo_prog_number_itemclick.
mostCurrent._combo_prog_number.Initialize(mostCurrent.activityBA,"Combo_Prog_Number");
mostCurrent._combo_prog_number.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA));
mostCurrent._combo_prog_number.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._combo_prog_number.setLeft(mostCurrent._lbl.getLeft());
mostCurrent._combo_prog_number.setTop((int) (mostCurrent._lbl.getTop()+mostCurrent._lbl.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
if (true) break;

case 15:
//for
this.state = 18;
// Counted loop with _i from 0 to _max_schedule - 1. State 27 tests the condition, 17 adds an
// entry, 28 steps, and 18 follows the loop.
step3 = 1;
limit3 = _max_schedule - 1;
_i = (int) (0) ;
this.state = 27;
if (true) break;

case 17:
this.state = 28;
// Entries are numbered from 1, so list position p is program p+1. With 12 programs the positions
// run from 0 to 11.
mostCurrent._combo_prog_number.Add("برنامه  "+BA.NumberToString(_i+1));
 if (true) break;

case 18:
this.state = 19;
;
mostCurrent._combo_prog_number.setSelectedIndex((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_prog_number.getObject()),mostCurrent._combo_prog_number.getLeft(),mostCurrent._combo_prog_number.getTop(),mostCurrent._combo_prog_number.getWidth(),mostCurrent._combo_prog_number.getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_prog_number);
mostCurrent._combo_prog_number.BringToFront();
// The caption label covers the same rectangle as the program list and is added after it. The list
// is brought to the front again at the end of this step.
mostCurrent._lbl_prog_number.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_prog_number.setWidth(mostCurrent._lbl.getWidth());
mostCurrent._lbl_prog_number.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_prog_number.setText(BA.ObjectToCharSequence("   انتخاب برنامه  "));
mostCurrent._lbl_prog_number.setTop(mostCurrent._combo_prog_number.getTop());
mostCurrent._lbl_prog_number.setLeft(mostCurrent._combo_prog_number.getLeft());
mostCurrent._lbl_prog_number.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_prog_number.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_prog_number.getObject()),mostCurrent._lbl_prog_number.getLeft(),mostCurrent._lbl_prog_number.getTop(),mostCurrent._lbl_prog_number.getWidth(),mostCurrent._lbl_prog_number.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_prog_number,(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_prog_number.getObject()))),mostCurrent._lbl_prog_number.getText(),(double) (10),(double) (17));
// The output list is the same size as the program list and sits 4%y below it. Its unselected entry
// is at position 0, so output n is at position n.
mostCurrent._combo_out_target.Initialize(mostCurrent.activityBA,"Combo_Out_Target");
mostCurrent._combo_out_target.setWidth(mostCurrent._combo_prog_number.getWidth());
mostCurrent._combo_out_target.setHeight(mostCurrent._combo_prog_number.getHeight());
mostCurrent._combo_out_target.setLeft(mostCurrent._combo_prog_number.getLeft());
mostCurrent._combo_out_target.setTop((int) (mostCurrent._combo_prog_number.getTop()+mostCurrent._combo_prog_number.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._combo_out_target.Add("انتخاب نشده   ");
if (true) break;

case 19:
//for
this.state = 22;
step3 = 1;
// Second counted loop, _i from 0 to _max_output - 1, tested in state 29.
limit3 = _max_output - 1;
_i = (int) (0) ;
this.state = 29;
if (true) break;

case 21:
this.state = 30;
// Each entry shows the 1-based output number and the alias from dev_main._output[_i]. That array
// must hold at least _max_output entries.
mostCurrent._combo_out_target.Add("  "+BA.NumberToString(_i+1)+"  :  "+mostCurrent._dev_main._output[_i].Alias);
 if (true) break;

case 22:
this.state = 23;
;
mostCurrent._combo_out_target.setSelectedIndex((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_out_target.getObject()),mostCurrent._combo_out_target.getLeft(),mostCurrent._combo_out_target.getTop(),mostCurrent._combo_out_target.getWidth(),mostCurrent._combo_out_target.getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_out_target);
mostCurrent._combo_out_target.BringToFront();
mostCurrent._lbl_out_target.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_out_target.setWidth(mostCurrent._lbl.getWidth());
mostCurrent._lbl_out_target.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_out_target.setText(BA.ObjectToCharSequence("   انتخاب خروجی  "));
mostCurrent._lbl_out_target.setTop(mostCurrent._combo_out_target.getTop());
mostCurrent._lbl_out_target.setLeft(mostCurrent._combo_out_target.getLeft());
mostCurrent._lbl_out_target.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_out_target.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_out_target.getObject()),mostCurrent._lbl_out_target.getLeft(),mostCurrent._lbl_out_target.getTop(),mostCurrent._lbl_out_target.getWidth(),mostCurrent._lbl_out_target.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_out_target,(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_out_target.getObject()))),mostCurrent._lbl_out_target.getText(),(double) (10),(double) (17));
// The unit toggle is half the list width and starts checked. btn_Add and _save_setting map checked
// to mode "1" and unchecked to mode "2".
mostCurrent._btn_time_type.Initialize(mostCurrent.activityBA,"btn_Time_Type");
mostCurrent._btn_time_type.setWidth((int) (mostCurrent._combo_out_target.getWidth()*0.5));
mostCurrent._btn_time_type.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._btn_time_type.setLeft(mostCurrent._combo_out_target.getLeft());
mostCurrent._btn_time_type.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._btn_time_type.setTextOn(BA.ObjectToCharSequence("دقیقه"));
mostCurrent._btn_time_type.setTextOff(BA.ObjectToCharSequence("ثانیه"));
mostCurrent._btn_time_type.setTop((int) (mostCurrent._lbl_out_target.getTop()+mostCurrent._lbl_out_target.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_time_type.getObject()),mostCurrent._btn_time_type.getLeft(),mostCurrent._btn_time_type.getTop(),mostCurrent._btn_time_type.getWidth(),mostCurrent._btn_time_type.getHeight());
mostCurrent._theme._set_button_colors((anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._btn_time_type.getObject()))));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_time_type.getObject()))),mostCurrent._btn_time_type.getTextOn(),(double) (10),(double) (17));
mostCurrent._theme._set_string_shadow((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_time_type.getObject()))),(float) (3),(float) (2),(float) (2),anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._btn_time_type.setChecked(anywheresoftware.b4a.keywords.Common.True);
// The duration field fills the other half of the row, beside the toggle. It accepts digits only,
// and _txt_ontimer_textchanged caps it at three characters.
mostCurrent._txt_ontimer.Initialize(mostCurrent.activityBA,"txt_OnTimer");
mostCurrent._txt_ontimer.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._txt_ontimer.setText(BA.ObjectToCharSequence(""));
mostCurrent._txt_ontimer.setHint("مقدار");
mostCurrent._txt_ontimer.setTop(mostCurrent._btn_time_type.getTop());
mostCurrent._txt_ontimer.setWidth(mostCurrent._btn_time_type.getWidth());
mostCurrent._txt_ontimer.setLeft((int) (mostCurrent._btn_time_type.getLeft()+mostCurrent._btn_time_type.getWidth()));
mostCurrent._txt_ontimer.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_ontimer.setInputType(mostCurrent._txt_ontimer.INPUT_TYPE_NUMBERS);
mostCurrent._txt_ontimer.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txt_ontimer.getObject()),mostCurrent._txt_ontimer.getLeft(),mostCurrent._txt_ontimer.getTop(),mostCurrent._txt_ontimer.getWidth(),mostCurrent._txt_ontimer.getHeight());
mostCurrent._theme._set_edittext_colors(mostCurrent._txt_ontimer,"BTrafcBd.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (33),(int) (0),(int) (171)));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._txt_ontimer.getObject()))),mostCurrent._txt_ontimer.getText(),(double) (10),(double) (17));
// The duration caption is as wide as the title and starts at the toggle's left edge, so it spans
// the whole toggle and field row.
mostCurrent._lbl_ontimer.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_ontimer.setWidth(mostCurrent._lbl.getWidth());
mostCurrent._lbl_ontimer.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_ontimer.setText(BA.ObjectToCharSequence("   زمان فعال"));
mostCurrent._lbl_ontimer.setTop(mostCurrent._txt_ontimer.getTop());
mostCurrent._lbl_ontimer.setLeft(mostCurrent._btn_time_type.getLeft());
mostCurrent._lbl_ontimer.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_ontimer.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_ontimer.getObject()),mostCurrent._lbl_ontimer.getLeft(),mostCurrent._lbl_ontimer.getTop(),mostCurrent._lbl_ontimer.getWidth(),mostCurrent._lbl_ontimer.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_ontimer,(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_ontimer.getObject()))),mostCurrent._lbl_ontimer.getText(),(double) (10),(double) (17));
mostCurrent._btn_time_type.BringToFront();
mostCurrent._lbl_ontimer.SendToBack();
// The start-time label is clickable through the PikeTime_Clock prefix, which raises
// _piketime_clock_click. It starts as "--:--", which btn_Add treats as no time chosen, and it uses
// the digital-7.ttf asset font.
mostCurrent._lbl_picktimeclock.Initialize(mostCurrent.activityBA,"PikeTime_Clock");
mostCurrent._lbl_picktimeclock.setWidth(mostCurrent._combo_out_target.getWidth());
mostCurrent._lbl_picktimeclock.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_picktimeclock.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_picktimeclock.setText(BA.ObjectToCharSequence("--:--"));
mostCurrent._lbl_picktimeclock.setTop((int) (mostCurrent._lbl_ontimer.getTop()+mostCurrent._lbl_ontimer.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._lbl_picktimeclock.setLeft(mostCurrent._btn_time_type.getLeft());
mostCurrent._lbl_picktimeclock.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_picktimeclock.getObject()),mostCurrent._lbl_picktimeclock.getLeft(),mostCurrent._lbl_picktimeclock.getTop(),mostCurrent._lbl_picktimeclock.getWidth(),mostCurrent._lbl_picktimeclock.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_picktimeclock,(int) (0));
mostCurrent._lbl_picktimeclock.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("digital-7.ttf"));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_picktimeclock.getObject()))),mostCurrent._lbl_picktimeclock.getText(),(double) (15),(double) (32));
mostCurrent._lbl_picktimeclock.BringToFront();
mostCurrent._lbl_onclock.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_onclock.setWidth(mostCurrent._lbl.getWidth());
mostCurrent._lbl_onclock.setHeight(mostCurrent._combo_out_target.getHeight());
mostCurrent._lbl_onclock.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbl_onclock.setText(BA.ObjectToCharSequence("   در ساعت"));
mostCurrent._lbl_onclock.setTop(mostCurrent._lbl_picktimeclock.getTop());
mostCurrent._lbl_onclock.setLeft(mostCurrent._lbl_picktimeclock.getLeft());
mostCurrent._lbl_onclock.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_onclock.getObject()),mostCurrent._lbl_onclock.getLeft(),mostCurrent._lbl_onclock.getTop(),mostCurrent._lbl_onclock.getWidth(),mostCurrent._lbl_onclock.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_onclock,(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_onclock.getObject()))),mostCurrent._lbl_onclock.getText(),(double) (10),(double) (17));
// All day buttons share one width, (title width - 2.25%x)/7, and a height 1.2 times that width. On
// a 1080 px screen that is (907 - 24)/7 = 126 px wide and 151 px high. Left to right they run
// jomeh, 5, 4, 3, 2, 1, shanbeh, each 0.5%x (about 5 px) after the previous one.
mostCurrent._btn_jomeh.Initialize(mostCurrent.activityBA,"btn_jomeh");
mostCurrent._btn_jomeh.setWidth((int) (((double) (mostCurrent._lbl.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.25),mostCurrent.activityBA))/(double)7)));
mostCurrent._btn_jomeh.setHeight((int) (mostCurrent._btn_jomeh.getWidth()*1.2));
mostCurrent._btn_jomeh.setText(BA.ObjectToCharSequence("ج"));
mostCurrent._btn_jomeh.setTop((int) (mostCurrent._lbl_onclock.getTop()+mostCurrent._lbl_onclock.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._btn_jomeh.setLeft(mostCurrent._combo_out_target.getLeft());
mostCurrent._btn_jomeh.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_jomeh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_jomeh.getObject()),mostCurrent._btn_jomeh.getLeft(),mostCurrent._btn_jomeh.getTop(),mostCurrent._btn_jomeh.getWidth(),mostCurrent._btn_jomeh.getHeight());
mostCurrent._theme._set_button_colors(mostCurrent._btn_jomeh);
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_jomeh.getObject()))),mostCurrent._btn_jomeh.getText(),(double) (5),(double) (18));
mostCurrent._btn_5shanbeh.Initialize(mostCurrent.activityBA,"btn_5shanbeh");
mostCurrent._btn_5shanbeh.setWidth(mostCurrent._btn_jomeh.getWidth());
mostCurrent._btn_5shanbeh.setHeight(mostCurrent._btn_jomeh.getHeight());
mostCurrent._btn_5shanbeh.setText(BA.ObjectToCharSequence("5"));
mostCurrent._btn_5shanbeh.setTextSize(mostCurrent._btn_jomeh.getTextSize());
mostCurrent._btn_5shanbeh.setTop(mostCurrent._btn_jomeh.getTop());
mostCurrent._btn_5shanbeh.setLeft((int) (mostCurrent._btn_jomeh.getLeft()+mostCurrent._btn_jomeh.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._btn_5shanbeh.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_5shanbeh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_5shanbeh.getObject()),mostCurrent._btn_5shanbeh.getLeft(),mostCurrent._btn_5shanbeh.getTop(),mostCurrent._btn_5shanbeh.getWidth(),mostCurrent._btn_5shanbeh.getHeight());
mostCurrent._theme._set_button_colors(mostCurrent._btn_5shanbeh);
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_5shanbeh.getObject()))),mostCurrent._btn_5shanbeh.getText(),(double) (5),(double) (18));
mostCurrent._btn_4shanbeh.Initialize(mostCurrent.activityBA,"btn_4shanbeh");
mostCurrent._btn_4shanbeh.setWidth(mostCurrent._btn_jomeh.getWidth());
mostCurrent._btn_4shanbeh.setHeight(mostCurrent._btn_jomeh.getHeight());
mostCurrent._btn_4shanbeh.setText(BA.ObjectToCharSequence("4"));
mostCurrent._btn_4shanbeh.setTextSize(mostCurrent._btn_jomeh.getTextSize());
mostCurrent._btn_4shanbeh.setTop(mostCurrent._btn_jomeh.getTop());
mostCurrent._btn_4shanbeh.setLeft((int) (mostCurrent._btn_5shanbeh.getLeft()+mostCurrent._btn_5shanbeh.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._btn_4shanbeh.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_4shanbeh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_4shanbeh.getObject()),mostCurrent._btn_4shanbeh.getLeft(),mostCurrent._btn_4shanbeh.getTop(),mostCurrent._btn_4shanbeh.getWidth(),mostCurrent._btn_4shanbeh.getHeight());
mostCurrent._theme._set_button_colors(mostCurrent._btn_4shanbeh);
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_4shanbeh.getObject()))),mostCurrent._btn_4shanbeh.getText(),(double) (5),(double) (18));
mostCurrent._btn_3shanbeh.Initialize(mostCurrent.activityBA,"btn_3shanbeh");
mostCurrent._btn_3shanbeh.setWidth(mostCurrent._btn_jomeh.getWidth());
mostCurrent._btn_3shanbeh.setHeight(mostCurrent._btn_jomeh.getHeight());
mostCurrent._btn_3shanbeh.setText(BA.ObjectToCharSequence("3"));
mostCurrent._btn_3shanbeh.setTextSize(mostCurrent._btn_jomeh.getTextSize());
mostCurrent._btn_3shanbeh.setTop(mostCurrent._btn_jomeh.getTop());
mostCurrent._btn_3shanbeh.setLeft((int) (mostCurrent._btn_4shanbeh.getLeft()+mostCurrent._btn_4shanbeh.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._btn_3shanbeh.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_3shanbeh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_3shanbeh.getObject()),mostCurrent._btn_3shanbeh.getLeft(),mostCurrent._btn_3shanbeh.getTop(),mostCurrent._btn_3shanbeh.getWidth(),mostCurrent._btn_3shanbeh.getHeight());
mostCurrent._theme._set_button_colors(mostCurrent._btn_3shanbeh);
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_3shanbeh.getObject()))),mostCurrent._btn_3shanbeh.getText(),(double) (5),(double) (18));
mostCurrent._btn_2shanbeh.Initialize(mostCurrent.activityBA,"btn_2shanbeh");
mostCurrent._btn_2shanbeh.setWidth(mostCurrent._btn_jomeh.getWidth());
mostCurrent._btn_2shanbeh.setHeight(mostCurrent._btn_jomeh.getHeight());
mostCurrent._btn_2shanbeh.setText(BA.ObjectToCharSequence("2"));
mostCurrent._btn_2shanbeh.setTextSize(mostCurrent._btn_jomeh.getTextSize());
mostCurrent._btn_2shanbeh.setTop(mostCurrent._btn_jomeh.getTop());
mostCurrent._btn_2shanbeh.setLeft((int) (mostCurrent._btn_3shanbeh.getLeft()+mostCurrent._btn_3shanbeh.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._btn_2shanbeh.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_2shanbeh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_2shanbeh.getObject()),mostCurrent._btn_2shanbeh.getLeft(),mostCurrent._btn_2shanbeh.getTop(),mostCurrent._btn_2shanbeh.getWidth(),mostCurrent._btn_2shanbeh.getHeight());
mostCurrent._theme._set_button_colors(mostCurrent._btn_2shanbeh);
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_2shanbeh.getObject()))),mostCurrent._btn_2shanbeh.getText(),(double) (5),(double) (18));
mostCurrent._btn_1shanbeh.Initialize(mostCurrent.activityBA,"btn_1shanbeh");
mostCurrent._btn_1shanbeh.setWidth(mostCurrent._btn_jomeh.getWidth());
mostCurrent._btn_1shanbeh.setHeight(mostCurrent._btn_jomeh.getHeight());
mostCurrent._btn_1shanbeh.setText(BA.ObjectToCharSequence("1"));
mostCurrent._btn_1shanbeh.setTop(mostCurrent._btn_jomeh.getTop());
mostCurrent._btn_1shanbeh.setLeft((int) (mostCurrent._btn_2shanbeh.getLeft()+mostCurrent._btn_2shanbeh.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._btn_1shanbeh.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_1shanbeh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_1shanbeh.getObject()),mostCurrent._btn_1shanbeh.getLeft(),mostCurrent._btn_1shanbeh.getTop(),mostCurrent._btn_1shanbeh.getWidth(),mostCurrent._btn_1shanbeh.getHeight());
mostCurrent._theme._set_button_colors(mostCurrent._btn_1shanbeh);
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_1shanbeh.getObject()))),mostCurrent._btn_1shanbeh.getText(),(double) (5),(double) (18));
mostCurrent._btn_shanbeh.Initialize(mostCurrent.activityBA,"btn_shanbeh");
mostCurrent._btn_shanbeh.setWidth(mostCurrent._btn_jomeh.getWidth());
mostCurrent._btn_shanbeh.setHeight(mostCurrent._btn_jomeh.getHeight());
mostCurrent._btn_shanbeh.setText(BA.ObjectToCharSequence("ش"));
mostCurrent._btn_shanbeh.setTop(mostCurrent._btn_jomeh.getTop());
mostCurrent._btn_shanbeh.setLeft((int) (mostCurrent._btn_1shanbeh.getLeft()+mostCurrent._btn_1shanbeh.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._btn_shanbeh.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_shanbeh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_shanbeh.getObject()),mostCurrent._btn_shanbeh.getLeft(),mostCurrent._btn_shanbeh.getTop(),mostCurrent._btn_shanbeh.getWidth(),mostCurrent._btn_shanbeh.getHeight());
mostCurrent._theme._set_button_colors(mostCurrent._btn_shanbeh);
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_shanbeh.getObject()))),mostCurrent._btn_shanbeh.getText(),(double) (5),(double) (18));
// All day buttons share the blue text color. Only their backgrounds change with selection.
mostCurrent._btn_shanbeh.setTextColor(_daily_btn_textcolor);
mostCurrent._btn_1shanbeh.setTextColor(_daily_btn_textcolor);
mostCurrent._btn_2shanbeh.setTextColor(_daily_btn_textcolor);
mostCurrent._btn_3shanbeh.setTextColor(_daily_btn_textcolor);
mostCurrent._btn_4shanbeh.setTextColor(_daily_btn_textcolor);
mostCurrent._btn_5shanbeh.setTextColor(_daily_btn_textcolor);
mostCurrent._btn_jomeh.setTextColor(_daily_btn_textcolor);
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_shanbeh,(int) (15));
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_1shanbeh,(int) (15));
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_2shanbeh,(int) (15));
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_3shanbeh,(int) (15));
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_4shanbeh,(int) (15));
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_5shanbeh,(int) (15));
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_jomeh,(int) (15));
mostCurrent._theme._set_string_shadow((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_shanbeh.getObject()))),(float) (5),(float) (1),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._theme._set_string_shadow((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_1shanbeh.getObject()))),(float) (5),(float) (1),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._theme._set_string_shadow((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_2shanbeh.getObject()))),(float) (5),(float) (1),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._theme._set_string_shadow((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_3shanbeh.getObject()))),(float) (5),(float) (1),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._theme._set_string_shadow((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_4shanbeh.getObject()))),(float) (5),(float) (1),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._theme._set_string_shadow((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_5shanbeh.getObject()))),(float) (5),(float) (1),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._theme._set_string_shadow((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_jomeh.getObject()))),(float) (5),(float) (1),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Black);
// Remove and Add are both 34%x by 10%y and sit 3%y above the bottom edge, at 87%y. Remove lines up
// with the title's left edge and Add with its right edge.
mostCurrent._btn_remove.Initialize(mostCurrent.activityBA,"btn_Remove");
mostCurrent._btn_remove.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
mostCurrent._btn_remove.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btn_remove.setLeft(mostCurrent._lbl.getLeft());
mostCurrent._btn_remove.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._btn_remove.setText(BA.ObjectToCharSequence("حذف"));
mostCurrent._btn_remove.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_remove.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_remove.getObject()),mostCurrent._btn_remove.getLeft(),mostCurrent._btn_remove.getTop(),mostCurrent._btn_remove.getWidth(),mostCurrent._btn_remove.getHeight());
mostCurrent._theme._set_button_colors(mostCurrent._btn_remove);
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_remove.getObject()))),mostCurrent._btn_remove.getText(),(double) (10),(double) (20));
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_remove,(int) (15));
mostCurrent._btn_add.Initialize(mostCurrent.activityBA,"btn_Add");
mostCurrent._btn_add.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
mostCurrent._btn_add.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btn_add.setLeft((int) (mostCurrent._lbl.getLeft()+mostCurrent._lbl.getWidth()-mostCurrent._btn_add.getWidth()));
mostCurrent._btn_add.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._btn_add.setText(BA.ObjectToCharSequence("اضافه"));
mostCurrent._btn_add.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_add.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_add.getObject()),mostCurrent._btn_add.getLeft(),mostCurrent._btn_add.getTop(),mostCurrent._btn_add.getWidth(),mostCurrent._btn_add.getHeight());
mostCurrent._theme._set_button_colors(mostCurrent._btn_add);
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_add.getObject()))),mostCurrent._btn_add.getText(),(double) (10),(double) (20));
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_add,(int) (15));
mostCurrent._lbl_ontimer.BringToFront();
// Both lists are brought to the front last, above the caption labels that share their rectangles.
mostCurrent._combo_out_target.BringToFront();
mostCurrent._combo_prog_number.BringToFront();
 if (true) break;

case 23:
//do while
this.state = 26;
// Loops while the activity wrapper is initialized, sleeping 100 ms per turn. Once it reports not
// initialized, the loop ends and the machine finishes at state -1.
while (mostCurrent._activity.IsInitialized()) {
this.state = 25;
if (true) break;
}
if (true) break;

case 25:
this.state = 23;
// Sleep schedules a resume into state 31 after 100 ms and returns at once, so the UI thread is
// never blocked.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 31;
return;
case 31:
this.state = 23;
;
 if (true) break;

case 26:
this.state = -1;
;
if (true) break;

case 27:
//for
this.state = 18;
// The loop test is written for either step sign. With step 1 it reduces to _i <= limit, so a limit
// of -1 (no programs) skips the body.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 17;
if (true) break;

case 28:
this.state = 27;
_i = _i + step3;
if (true) break;

case 29:
//for
this.state = 22;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 21;
if (true) break;

case 30:
this.state = 29;
_i = _i + step3;
if (true) break;
            }
        }
    }
}
/**
 * On the back key it closes an initialized transfer object and finishes the activity. It returns
 * true for every key, so HandleKeyDelayed treats every key as consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._send_cmd.IsInitialized()) {
mostCurrent._send_cmd._close();};
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * activity_pause takes no action here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Each resume reloads program slot 0 into the views, discarding any unsaved edits, and initializes
 * the transfer object if it is not yet initialized.
 */
public static String  _activity_resume() throws Exception{
_load_setting((int) (0));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._send_cmd.IsInitialized())) { 
mostCurrent._send_cmd._initialize(processBA);};
return "";
}
/**
 * Flips the day flag and paints the button in the selected or unselected color. The packed day
 * byte is computed only when Add is tapped. The other day-button handlers work the same way.
 */
public static String  _btn_1shanbeh_click() throws Exception{
if (_f_1shanbeh==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn_1shanbeh.setColor(_daily_btn_selected);
_f_1shanbeh = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._btn_1shanbeh.setColor(_daily_btn_unselected);
_f_1shanbeh = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _btn_2shanbeh_click() throws Exception{
if (_f_2shanbeh==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn_2shanbeh.setColor(_daily_btn_selected);
_f_2shanbeh = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._btn_2shanbeh.setColor(_daily_btn_unselected);
_f_2shanbeh = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _btn_3shanbeh_click() throws Exception{
if (_f_3shanbeh==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn_3shanbeh.setColor(_daily_btn_selected);
_f_3shanbeh = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._btn_3shanbeh.setColor(_daily_btn_unselected);
_f_3shanbeh = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _btn_4shanbeh_click() throws Exception{
if (_f_4shanbeh==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn_4shanbeh.setColor(_daily_btn_selected);
_f_4shanbeh = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._btn_4shanbeh.setColor(_daily_btn_unselected);
_f_4shanbeh = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _btn_5shanbeh_click() throws Exception{
if (_f_5shanbeh==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn_5shanbeh.setColor(_daily_btn_selected);
_f_5shanbeh = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._btn_5shanbeh.setColor(_daily_btn_unselected);
_f_5shanbeh = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Starts the add state machine. Its send result arrives later through WaitFor.
 */
public static void  _btn_add_click() throws Exception{
ResumableSub_btn_Add_Click rsub = new ResumableSub_btn_Add_Click(null);
rsub.resume(processBA, null);
}
/**
 * Runs on each Add tap. It animates the button, sleeps 100 ms, reads the program and output
 * choices, then checks output, duration, start time and days in that order. The first failed check
 * shows a toast and ends the sub. On success it sends a packet and saves locally only if the
 * transfer reports true.
 */
public static class ResumableSub_btn_Add_Click extends BA.ResumableSub {
public ResumableSub_btn_Add_Click(com.veldedex.virarayaelectronic.schedule_setting parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.schedule_setting parent;
double _ontimer_tempval = 0;
Common.ResumableSubWrapper _send_packet = null;
String _msg = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ontimer_tempval = 0;
_send_packet = new Common.ResumableSubWrapper();
// Animates over 234 ms from faint white to opaque white as tap feedback.
mostCurrent._btn_add.SetColorAnimated((int) (234),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 25;
return;
case 25:
this.state = 1;
;
// The selections are read after the sleep, so they reflect the lists at that moment.
_prg_number = mostCurrent._combo_prog_number.getSelectedIndex();
_prg_target = BA.NumberToString(mostCurrent._combo_out_target.getSelectedIndex());
 if (true) break;

case 1:
//if
this.state = 4;
// Position 0 of the output list is the unselected entry, so "0" means no output was chosen.
if (_prg_target.equals(BA.NumberToString(0))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً خروجی مورد نظر را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
return;

case 4:
this.state = 5;
;
_prg_ontimer = mostCurrent._txt_ontimer.getText().trim();
// an empty field counts as zero so the duration check below reports it
_ontimer_tempval = _prg_ontimer.length() == 0 ? 0 : (double)(Double.parseDouble(""+_prg_ontimer));
 if (true) break;

case 5:
//if
this.state = 8;
// Durations below 1 are rejected. The three-character cap on the field keeps the largest accepted
// value at 999.
if (_ontimer_tempval<1) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مدت زمان فعال بودن را وارد کنید"),anywheresoftware.b4a.keywords.Common.True);
return;

case 8:
//if
this.state = 13;
// An unchecked toggle gives mode "2" and a checked one gives "1". _load_setting applies the same
// mapping in reverse.
if (mostCurrent._btn_time_type.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
_prg_mode = "2";
 if (true) break;

case 12:
this.state = 13;
_prg_mode = "1";
 if (true) break;

case 13:
//if
this.state = 16;
// Any "--" in the label means no time was picked, because the picker always writes a zero-padded
// HH:MM.
if (mostCurrent._lbl_picktimeclock.getText().contains("--")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ساعت شروع را مشخص کنید"),anywheresoftware.b4a.keywords.Common.True);
return;

case 16:
this.state = 17;
;
_prg_onclock = mostCurrent._lbl_picktimeclock.getText();
// Packs the seven day flags into _prg_daily, where "00" means no day is selected.
_calc_progx_daily_value();
if (true) break;

case 17:
//if
this.state = 20;
if (_prg_daily.equals("00")) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("روزها را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
return;

case 20:
this.state = 21;
;
// The fields are comma separated: 2-digit program number (index+1), mode, 2-digit output, 3-digit
// duration without grouping, start time, and day hex, closed by #. For index 2, mode 1, output 5,
// duration 30, start 07:45 and only 2shanbeh selected (byte 0x81), the packet is
// *SPS,03,1,05,030,07:45,81#.
_schedule_packet = "*SPS,"+anywheresoftware.b4a.keywords.Common.NumberFormat((int) (_prg_number+1),(int) (2),(int) (0))+",";
_schedule_packet = _schedule_packet+_prg_mode+",";
_schedule_packet = _schedule_packet+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_prg_target),(int) (2),(int) (0))+",";
_schedule_packet = _schedule_packet+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ontimer_tempval,(int) (3),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+",";
_schedule_packet = _schedule_packet+_prg_onclock+",";
_schedule_packet = _schedule_packet+_prg_daily+"#";
// Logs the finished packet before it is sent.
anywheresoftware.b4a.keywords.Common.LogImpl("49109563",_schedule_packet,(int) (0));
_msg = "";
_msg = "برنامه شماره     "+BA.NumberToString((_prg_number+1))+"    ذخیره شود ؟";
// Sends the packet to dev_main._dev_simnumber over the configured connection type, along with a
// message naming the program. The returned wrapper completes with a boolean.
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(mostCurrent._dev_main._dev_simnumber,_msg,_schedule_packet,mostCurrent._dev_main._other_setting.App_Connection_Type);
// WaitFor returns now. The sub resumes in state 26 when the wrapper raises complete, with the
// boolean in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
this.state = 26;
return;
case 26:
this.state = 21;
_result = (boolean) result[0];
;
if (true) break;

case 21:
//if
this.state = 24;
if (_result) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
// Only a true result writes the entry to dev_main._schedule and the database. On false nothing
// local changes.
_save_setting();
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Same toggle as the other day handlers. Here the flag is set before the color, which has no
 * effect on the result.
 */
public static String  _btn_jomeh_click() throws Exception{
if (_f_jomeh==anywheresoftware.b4a.keywords.Common.False) { 
_f_jomeh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btn_jomeh.setColor(_daily_btn_selected);
 }else {
mostCurrent._btn_jomeh.setColor(_daily_btn_unselected);
_f_jomeh = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Starts the remove state machine for the program currently selected in the list.
 */
public static void  _btn_remove_click() throws Exception{
ResumableSub_btn_Remove_Click rsub = new ResumableSub_btn_Remove_Click(null);
rsub.resume(processBA, null);
}
/**
 * Remove has no validation step. It animates the button, sleeps 100 ms, sends a clear packet for
 * the selected slot, and clears the local entry only when the transfer completes with true.
 */
public static class ResumableSub_btn_Remove_Click extends BA.ResumableSub {
public ResumableSub_btn_Remove_Click(com.veldedex.virarayaelectronic.schedule_setting parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.schedule_setting parent;
Common.ResumableSubWrapper _send_packet = null;
String _msg = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_send_packet = new Common.ResumableSubWrapper();
mostCurrent._btn_remove.SetColorAnimated((int) (234),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 5;
return;
case 5:
this.state = 1;
;
_prg_number = mostCurrent._combo_prog_number.getSelectedIndex();
// A clear packet carries only the program number and mode 0. For index 2 it is *SPS,03,0#.
_schedule_packet = "*SPS,"+anywheresoftware.b4a.keywords.Common.NumberFormat((int) (_prg_number+1),(int) (2),(int) (0))+",0#";
_msg = "";
_msg = "برنامه شماره     "+BA.NumberToString((_prg_number+1))+"    حذف شود ؟";
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(mostCurrent._dev_main._dev_simnumber,_msg,_schedule_packet,mostCurrent._dev_main._other_setting.App_Connection_Type);
// Resumes in state 6 when the wrapper raises complete, with the boolean in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
this.state = 6;
return;
case 6:
this.state = 1;
_result = (boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Runs only after a true result, so a failed or refused send leaves the stored program and views
// as they were.
_delete_prog_from_database(_prg_number);
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _btn_shanbeh_click() throws Exception{
if (_f_shanbeh==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn_shanbeh.setColor(_daily_btn_selected);
_f_shanbeh = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._btn_shanbeh.setColor(_daily_btn_unselected);
_f_shanbeh = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Packs the day flags into one byte: 2shanbeh 1, 3shanbeh 2, 4shanbeh 4, 5shanbeh 8, jomeh 16,
 * shanbeh 32, 1shanbeh 64, plus 128 whenever any day is set. Its two hex digits go into
 * _prg_daily. No days gives 0, which is "00"; only 2shanbeh gives 1+128 = 0x81, which is "81"; all
 * seven give 255.
 */
public static String  _calc_progx_daily_value() throws Exception{
byte[] _daily_temp = null;
boolean _free_temp = false;
_daily_temp = new byte[(int) (1)];
;
_free_temp = false;
_prg_daily = "00";
if (_f_2shanbeh==anywheresoftware.b4a.keywords.Common.True) { 
_daily_temp[(int) (0)] = (byte) (1);
_free_temp = anywheresoftware.b4a.keywords.Common.True;
 };
if (_f_3shanbeh==anywheresoftware.b4a.keywords.Common.True) { 
_daily_temp[(int) (0)] = (byte) (_daily_temp[(int) (0)]+2);
_free_temp = anywheresoftware.b4a.keywords.Common.True;
 };
if (_f_4shanbeh==anywheresoftware.b4a.keywords.Common.True) { 
_daily_temp[(int) (0)] = (byte) (_daily_temp[(int) (0)]+4);
_free_temp = anywheresoftware.b4a.keywords.Common.True;
 };
if (_f_5shanbeh==anywheresoftware.b4a.keywords.Common.True) { 
_daily_temp[(int) (0)] = (byte) (_daily_temp[(int) (0)]+8);
_free_temp = anywheresoftware.b4a.keywords.Common.True;
 };
if (_f_jomeh==anywheresoftware.b4a.keywords.Common.True) { 
_daily_temp[(int) (0)] = (byte) (_daily_temp[(int) (0)]+16);
_free_temp = anywheresoftware.b4a.keywords.Common.True;
 };
if (_f_shanbeh==anywheresoftware.b4a.keywords.Common.True) { 
_daily_temp[(int) (0)] = (byte) (_daily_temp[(int) (0)]+32);
_free_temp = anywheresoftware.b4a.keywords.Common.True;
 };
if (_f_1shanbeh==anywheresoftware.b4a.keywords.Common.True) { 
_daily_temp[(int) (0)] = (byte) (_daily_temp[(int) (0)]+64);
_free_temp = anywheresoftware.b4a.keywords.Common.True;
 };
// Adding 128 to a value above 0 passes 127 and wraps the Java byte negative. The bit pattern, and
// so the hex digits, stay the same.
if (_free_temp==anywheresoftware.b4a.keywords.Common.True) { 
_daily_temp[(int) (0)] = (byte) (_daily_temp[(int) (0)]+128);
 };
_prg_daily = mostCurrent._conv.HexFromBytes(_daily_temp);
return "";
}
/**
 * Picking a program stores its position and loads that program's saved entry into the views,
 * replacing anything typed.
 */
public static String  _combo_prog_number_itemclick(int _position,Object _value) throws Exception{
_prg_number = _position;
_load_setting(_position);
return "";
}
/**
 * Clears the entry for slot _prg_number in memory and resets the views to the empty state:
 * duration 0, unselected output, "--:--" and no days. It then writes the same cleared values to
 * that program's database row for the selected device. The database is opened and closed on each
 * call; on an exception it is closed and the message is shown as a toast.
 */
public static String  _delete_prog_from_database(int _prog_num) throws Exception{
mostCurrent._dev_main._schedule[_prg_number].Mode = "0";
mostCurrent._dev_main._schedule[_prg_number].OnTimer = "0";
mostCurrent._txt_ontimer.setText(BA.ObjectToCharSequence("0"));
mostCurrent._dev_main._schedule[_prg_number].Target_Output = "0";
mostCurrent._combo_out_target.setSelectedIndex((int) (0));
mostCurrent._dev_main._schedule[_prg_number].OnClock = "--:--";
mostCurrent._lbl_picktimeclock.setText(BA.ObjectToCharSequence("--:--"));
mostCurrent._dev_main._schedule[_prg_number].WeekDays = "00";
// A day byte of 0 clears every day flag and paints all day buttons unselected.
_update_daily_btns((byte) (0));
try {
// Opens DEI.db in the internal directory. The true flag lets SQL create the file when it does not
// exist yet.
mostCurrent._main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// Rows are matched by Device_Name and the zero-based program index as text. Only UPDATE is used,
// so when no matching row exists nothing is written.
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET Mode = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"0",mostCurrent._dev_main._device_selected_name,BA.NumberToString(_prg_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET OnTimer = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"0",mostCurrent._dev_main._device_selected_name,BA.NumberToString(_prg_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET Target = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"0",mostCurrent._dev_main._device_selected_name,BA.NumberToString(_prg_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET OnClock = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"--:--",mostCurrent._dev_main._device_selected_name,BA.NumberToString(_prg_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET WeekDays = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"00",mostCurrent._dev_main._device_selected_name,BA.NumberToString(_prg_number)}));
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e532) {
			processBA.setLastException(e532);
mostCurrent._main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Gives every view field a new, uninitialized wrapper and resets the day flags, program fields and
 * limits. It runs on every creation, so none of these values survive from an earlier screen, and
 * activity_create must initialize each wrapper before use.
 */
public static String  _globals() throws Exception{
mostCurrent._send_cmd = new vr_transfer();
mostCurrent._lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_prog_number = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._combo_prog_number = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbl_out_target = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._combo_out_target = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btn_time_type = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._txt_ontimer = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbl_ontimer = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_picktimeclock = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_onclock = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_shanbeh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_1shanbeh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_2shanbeh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_3shanbeh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_4shanbeh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_5shanbeh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_jomeh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_add = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_remove = new anywheresoftware.b4a.objects.ButtonWrapper();
_f_shanbeh = anywheresoftware.b4a.keywords.Common.False;
_f_1shanbeh = anywheresoftware.b4a.keywords.Common.False;
_f_2shanbeh = anywheresoftware.b4a.keywords.Common.False;
_f_3shanbeh = anywheresoftware.b4a.keywords.Common.False;
_f_4shanbeh = anywheresoftware.b4a.keywords.Common.False;
_f_5shanbeh = anywheresoftware.b4a.keywords.Common.False;
_f_jomeh = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._conv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
mostCurrent._prg_ontimedialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_prg_mode = "";
_prg_number = 0;
_prg_target = "";
_prg_ontimer = "";
_prg_onclock = "";
_prg_daily = "";
_schedule_packet = "";
_temp_daily = new byte[(int) (0)];
;
_daily_selected = (byte) (0);
_max_schedule = 0;
_max_output = 0;
mostCurrent._theme = new com.veldedex.virarayaelectronic.my_effect();
_daily_btn_selected = 0;
_daily_btn_unselected = 0;
_daily_btn_textcolor = 0;
_i = 0;
return "";
}
/**
 * Copies dev_main._schedule[_index] into the views. It selects the program and the output given by
 * Target_Output, shows the start time and duration, decodes the WeekDays hex and applies its first
 * byte to the day buttons, and sets the unit toggle. _index must lie within the schedule array.
 */
public static String  _load_setting(int _index) throws Exception{
String _str_mode = "";
String _str_target = "";
String _str_ontimer = "";
String _str_onclock = "";
String _str_weekdays = "";
_str_mode = mostCurrent._dev_main._schedule[_index].Mode;
_str_target = mostCurrent._dev_main._schedule[_index].Target_Output;
_str_ontimer = mostCurrent._dev_main._schedule[_index].OnTimer;
_str_onclock = mostCurrent._dev_main._schedule[_index].OnClock;
_str_weekdays = mostCurrent._dev_main._schedule[_index].WeekDays;
mostCurrent._combo_prog_number.setSelectedIndex(_index);
// Target_Output is numeric text used directly as a list position: "5" selects output 5, and "0"
// selects the unselected entry.
mostCurrent._combo_out_target.setSelectedIndex((int) (Double.parseDouble(_str_target)));
mostCurrent._lbl_picktimeclock.setText(BA.ObjectToCharSequence(_str_onclock));
mostCurrent._txt_ontimer.setText(BA.ObjectToCharSequence(_str_ontimer));
// A WeekDays value of "81" decodes to byte 0x81, which selects only 2shanbeh. A value of "00"
// leaves every day unselected.
_temp_daily = mostCurrent._conv.HexToBytes(_str_weekdays);
_daily_selected = _temp_daily[(int) (0)];
_update_daily_btns(_daily_selected);
// Mode "2" unchecks the toggle. Every other mode, including "0" after a removal, checks it.
if (_str_mode.equals("2")) { 
mostCurrent._btn_time_type.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btn_time_type.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens the time dialog preset to the current hour and minute in 24-hour form. Only the positive
 * button writes the time, zero-padded, so 7 h 5 min becomes 07:05. Cancelling leaves the label
 * unchanged, so an unpicked "--:--" still blocks Add.
 */
public static String  _piketime_clock_click() throws Exception{
mostCurrent._prg_ontimedialog.SetTime(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._prg_ontimedialog.Show("","","ذخیره","انصراف","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._prg_ontimedialog.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._lbl_picktimeclock.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._prg_ontimedialog.getHour(),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._prg_ontimedialog.getMinute(),(int) (2),(int) (0))));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Copies the current view values into dev_main._schedule[_prg_number] and into the matching
 * database row. It reads the views again when called, rather than the _prg_* fields, and
 * recomputes the day hex. It uses the same mode mapping as btn_Add.
 */
public static String  _save_setting() throws Exception{
String _str_mode = "";
String _str_target = "";
String _str_ontimer = "";
String _str_onclock = "";
String _str_weekdays = "";
_str_mode = "";
if (mostCurrent._btn_time_type.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_str_mode = "2";
 }else {
_str_mode = "1";
 };
mostCurrent._dev_main._schedule[_prg_number].Mode = _str_mode;
mostCurrent._dev_main._schedule[_prg_number].OnTimer = mostCurrent._txt_ontimer.getText().trim();
_str_ontimer = mostCurrent._txt_ontimer.getText().trim();
_str_target = BA.NumberToString(mostCurrent._combo_out_target.getSelectedIndex());
mostCurrent._dev_main._schedule[_prg_number].Target_Output = _str_target;
_str_onclock = mostCurrent._lbl_picktimeclock.getText();
mostCurrent._dev_main._schedule[_prg_number].OnClock = _str_onclock;
_calc_progx_daily_value();
mostCurrent._dev_main._schedule[_prg_number].WeekDays = _prg_daily;
_str_weekdays = _prg_daily;
try {
// Uses the same open, update, close and toast-on-error pattern as _delete_prog_from_database,
// matched by device name and program ID.
mostCurrent._main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET Mode = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_str_mode,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_prg_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET OnTimer = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_str_ontimer,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_prg_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET Target = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_str_target,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_prg_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET OnClock = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_str_onclock,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_prg_number)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET WeekDays = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_str_weekdays,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_prg_number)}));
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e393) {
			processBA.setLastException(e393);
mostCurrent._main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Empty sub named after the complete event that both WaitFor calls listen for.
 */
public static void  _complete(boolean _result) throws Exception{
}
/**
 * Reverts any edit that makes the text longer than three characters, so durations stay at or below
 * 999. For example, typing a fourth digit after 123 restores 123. The caret is moved to the end
 * after every change.
 */
public static String  _txt_ontimer_textchanged(String _old,String _new) throws Exception{
if (_new.length()>3) { 
mostCurrent._txt_ontimer.setText(BA.ObjectToCharSequence(_old));
 };
mostCurrent._txt_ontimer.setSelectionStart(mostCurrent._txt_ontimer.getText().length());
return "";
}
/**
 * Sets each day flag and button color from one bit of _daily_value, the reverse of
 * _calc_progx_daily_value: 1 is 2shanbeh, 2 is 3shanbeh, 4 is 4shanbeh, 8 is 5shanbeh, 16 is
 * jomeh, 32 is shanbeh, 64 is 1shanbeh. Bit 128 is never read. Bit.And sees the byte
 * sign-extended, which leaves these low bits unchanged, so 0x81 sets only 2shanbeh.
 */
public static String  _update_daily_btns(byte _daily_value) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Bit.And(_daily_value,(int) (1))==1) { 
_f_2shanbeh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btn_2shanbeh.setColor(_daily_btn_selected);}
else {
mostCurrent._btn_2shanbeh.setColor(_daily_btn_unselected);
_f_2shanbeh = anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.Bit.And(_daily_value,(int) (2))==2) { 
_f_3shanbeh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btn_3shanbeh.setColor(_daily_btn_selected);}
else {
mostCurrent._btn_3shanbeh.setColor(_daily_btn_unselected);
_f_3shanbeh = anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.Bit.And(_daily_value,(int) (4))==4) { 
_f_4shanbeh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btn_4shanbeh.setColor(_daily_btn_selected);}
else {
mostCurrent._btn_4shanbeh.setColor(_daily_btn_unselected);
_f_4shanbeh = anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.Bit.And(_daily_value,(int) (8))==8) { 
_f_5shanbeh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btn_5shanbeh.setColor(_daily_btn_selected);}
else {
mostCurrent._btn_5shanbeh.setColor(_daily_btn_unselected);
_f_5shanbeh = anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.Bit.And(_daily_value,(int) (16))==16) { 
_f_jomeh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btn_jomeh.setColor(_daily_btn_selected);}
else {
mostCurrent._btn_jomeh.setColor(_daily_btn_unselected);
_f_jomeh = anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.Bit.And(_daily_value,(int) (32))==32) { 
_f_shanbeh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btn_shanbeh.setColor(_daily_btn_selected);}
else {
mostCurrent._btn_shanbeh.setColor(_daily_btn_unselected);
_f_shanbeh = anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.Bit.And(_daily_value,(int) (64))==64) { 
_f_1shanbeh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btn_1shanbeh.setColor(_daily_btn_selected);}
else {
mostCurrent._btn_1shanbeh.setColor(_daily_btn_unselected);
_f_1shanbeh = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
}
