/*
 * Drives the control screen for one device: it loads that device's stored settings and last known
 * states from the SQLite file DEI.db into static records, then builds up to four page buttons and
 * a row of five icon buttons whose taps open other activities, switch the connection mode, send
 * command strings through vr_transfer or show stored reports. onCreate polls through WaitForLayout
 * until the layout has a width; afterFirstLayout then runs the globals setup and raises
 * activity_create and activity_resume. _activity_create must run _load_data before _init_layout,
 * since the layout reads _product_type and _other_setting. Static handlers reach views through
 * mostCurrent.
 */
package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class dev_main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * event subs below reach activityBA, _activity and the button arrays through it, so they
	 * assume an instance is current when they run.
	 */
	public static dev_main mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to false
	 * before scheduling the poll.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed as the
	 * first-time argument and decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances of this activity; it is created only when null, so later instances
	 * in the same process reuse it together with its loaded subs and device scale.
	 */
	public static BA processBA;
	/**
	 * Stays null from onCreate until afterFirstLayout, which is how onResume tells an instance
	 * still waiting for its first layout from one that is returning to the foreground.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu; null means
     * no entries were added, and the menu is then not shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are read in onCreate before setContentView, where window features still may be
	 * requested.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it still exists and is not the new instance, so two copies of this screen do not stay
     * alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause logs and raises activity_pause but keeps mostCurrent and does not mark
     * the process paused.
     */
    public static boolean dontPause;

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base call must come first; mostCurrent is set right away so WaitForLayout and the
		// static subs see this instance.
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// First creation in the process builds processBA on the application context, loads the
		// hook subs of this class and records the display density for BALayout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.dev_main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dev_main).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout or ResumeMessage clears the flag, so
        // events are held back while no views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must precede setContentView below, otherwise Android throws; with
        // includeTitle false the title bar is removed.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the reference to an older instance's activityBA so nothing reaches through it
        // before afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is cleared before the poll is scheduled; a leftover true value would make
		// WaitForLayout return at once and afterFirstLayout would never run for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to StarterHelper.startFromActivity; only when that call returns true is the
        // first poll posted here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls on the main handler every 5 ms until the layout has been measured, then pins the
	 * layout size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when layout already finished or when no instance is current, for example after
			// onPause cleared mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet, so the runnable reposts
			// itself and tries again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size, so later percentage-based sizes
			// are taken from a stable screen size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA bound to the layout and then runs the create and resume sequence;
	 * it returns at once when another instance became current while this one waited for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.dev_main");
        
        // Published as a weak reference so code elsewhere can reach the current activity BA
        // without keeping a finished instance alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter, so ids handed out to the views created in this instance
        // start again from the first value.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised on the first creation only, then CREATE with the
        // objects of this instance, and the activity wrapper is rebuilt for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.dev_main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals, then _globals, then activity_create, because
        // _activity_create reads the record arrays and the view wrappers the earlier steps
        // allocate.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dev_main) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed before being cleared, so activity_create sees true only on the first
        // creation in this process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent may have changed while activity_create ran; in that case the resume steps
		// are left to the instance that is now current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dev_main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection on API 11 and later, so menu items
        // added during activity_create are shown; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Creates the list on the first call; items keep the order in which they are added, and that
	 * order is the order they take in the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button by reflection only when an activity_actionbarhomeclick
	 * sub exists, then lets the oncreateoptionsmenu hook take over; otherwise each stored item
	 * becomes a menu entry with title, optional icon and click listener.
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
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is called by reflection with 1, the value of
                    // MenuItem.SHOW_AS_ACTION_IF_ROOM, only for items marked addToBar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises the lowercased name
			// followed by _click whatever case the item used.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; any other
    // item goes to the base class.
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
    // The hook is run before the unconditional true, so the menu is shown whatever the hook did.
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
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists, which avoids a dispatch on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
 
	/**
	 * Stores the lowercased event name given at construction and raises it with _click appended,
	 * using the item title as sender, and consumes the click.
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


    @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Does nothing for an instance that never finished creation (_activity still null) or is no
	 * longer current; otherwise dismisses open message boxes, raises activity_pause with
	 * isFinishing as the user-closed flag and, unless dontPause is set, marks the process paused
	 * and clears mostCurrent.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (dontPause)
            BA.LogInfo("** Activity (dev_main) Pause event (activity is not paused). **");
        else
		    BA.LogInfo("** Activity (dev_main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the check, so static subs already see this instance while the
        // resume message is pending.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // When activityBA exists this is a return to the foreground, and the resume event is
        // posted rather than raised here so it runs after the current message; on first creation
        // afterFirstLayout raises it instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference; when it runs it gives up if another instance became current or
     * the referenced one was collected, otherwise it clears the paused flag and raises
     * activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dev_main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to processBA first; the hook receives only the request and result codes, not the
	 * intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Dispatches the event named globals, which reaches the _globals sub below; it allocates the
	 * per-instance view wrappers and must run before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, pairing its name with whether its grant
     * result is 0, the value of PackageManager.PERMISSION_GRANTED; the arrays are indexed in step,
     * so they must have equal length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

	/**
	 * Calls initializeProcessGlobals on the main class of the application package by reflection;
	 * any failure is rethrown as a RuntimeException, which aborts afterFirstLayout.
	 */
	public static void initializeProcessGlobals() {
		
    try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Read from Devices_Table by _read_main_table; _dev_simnumber is the destination passed to
 * _to_vr_with_verify for every command sent from this screen.
 */
public static String _dev_sernumber = "";
public static String _dev_simnumber = "";
/**
 * Copied from main._device_for_load in _activity_create and bound as the Device_Name parameter in
 * every query and update in this class.
 */
public static String _device_selected_name = "";
/**
 * Device_Type of the selected device as text; it picks the page button titles in _init_layout, and
 * the value "6" skips the sensor values load and the sensor and analog pages.
 */
public static String _product_type = "";
/**
 * Sized in _process_globals: 6 users, 32 inputs and outputs, 8 temperature and 8 humidity records,
 * 2 analog inputs and 24 schedules; the loaders loop over these lengths, so changing a size
 * changes how many IDs are queried.
 */
public static _user_t[] _other_user = null;
public static _din_t[] _input = null;
public static _dout_t[] _output = null;
public static _dios_t _dio_state = null;
public static _ths_t[] _t_sensor = null;
public static _ths_t[] _h_sensor = null;
public static _co2_t _co2_sensor = null;
public static _ain_t[] _analog_in = null;
public static _aout_t _analog_out = null;
public static _schedule_t[] _schedule = null;
public static _other_setting_t _other_setting = null;
public static _device_last_update_time_t _last_update_time = null;
public static _device_sensor_avg_values_t _ths_avg_values = null;
/**
 * Created in _globals but only initialized lazily in _activity_create and _activity_resume, where
 * IsInitialized is checked first.
 */
public com.veldedex.virarayaelectronic.vr_transfer _send_cmd = null;
/**
 * Tags of the icon buttons and indexes into _setbtn, set to 0 through 4 in _globals; _init_layout
 * relies on them equalling the loop index.
 */
public static int _conection_btn = 0;
public static int _pwr_bat_status = 0;
public static int _report_btn = 0;
public static int _securityed_btn = 0;
public static int _setting_btn = 0;
/**
 * Six wrappers are allocated, of which _init_layout lays out the first four as page buttons tagged
 * 0 to 3.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _btn = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _setbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_web = null;
public anywheresoftware.b4a.objects.LabelWrapper _slbl_web = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_dev_name = null;
/**
 * One drawable shared by every icon change: each use reinitializes it with a new bitmap and
 * assigns its current object as a button background.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge = null;
/**
 * Holds the last security command string built by the security subs.
 */
public static String _security_packet = "";
public com.veldedex.virarayaelectronic.btn_pressed _btn_press = null;
public com.veldedex.virarayaelectronic.my_effect _theme = null;
public com.veldedex.virarayaelectronic.main _main = null;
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
 * Other modules pass this class to StartActivity to open this screen.
 */
public static Class<?> getObject() {
		return dev_main.class;
	}
	/**
	 * The onkeydown hook can consume the key first; after that a key reaches activity_keypress
	 * when that sub exists, and the back key on API 18 and later is consumed at once and handled
	 * on a later message.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// Boolean null means not yet looked up, so subExists runs once per instance and the answer
		// is cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	/**
	 * Raises activity_keypress for a key code; a null or true answer consumes the key, and a false
	 * answer for the back key finishes the activity, which is the default back behaviour when the
	 * sub declines.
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
     * Same pattern as onKeyDown for activity_keyup, with its own cached lookup; a null or true
     * answer consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	/**
	 * Both caches are per instance, so a new instance looks the subs up again.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

/**
 * Runs the click as a resumable sub, because it waits 100 ms between the button flash and opening
 * the page; the parent is null and the sub reaches the view through mostCurrent.
 */
public static void  _btn_io_click() throws Exception{
ResumableSub_btn_IO_Click rsub = new ResumableSub_btn_IO_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the page button click: state 0 reads the pressed button and sleeps, state 1
 * maps its tag to a branch, and each branch ends at state 18 and then -1.
 */
public static class ResumableSub_btn_IO_Click extends BA.ResumableSub {
public ResumableSub_btn_IO_Click(com.veldedex.virarayaelectronic.dev_main parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.dev_main parent;
anywheresoftware.b4a.objects.ButtonWrapper _io = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_io = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the button that raised btn_IO, and its tag is the index 0 to 3 set in _init_layout.
_io.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// short flash on the pressed button before opening the page
mostCurrent._btn[(int)(BA.ObjectToNumber(_io.getTag()))].SetColorAnimated((int) (234),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (1),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
// Sleep returns at once and the sub is resumed later in state 19, which continues at the tag
// switch.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 19;
return;
case 19:
this.state = 1;
break;

case 1:
this.state = 18;
// switchObjectToInt returns the position of the tag among 0, 1, 2 and 3; a tag outside these
// matches no case and the sub goes straight to state 18.
switch (BA.switchObjectToInt(_io.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3))) {
case 0: {
this.state = 3;
 break; }
case 1: {
this.state = 5;
 break; }
case 2: {
this.state = 7;
 break; }
case 3: {
this.state = 13;
 break; }
}
break;

// Tag 0 opens change_douts and tag 1 opens din_status.
case 3:
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(change_douts.getObject()));
break;

case 5:
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(din_status.getObject()));
break;

case 7:
this.state = 8;
break;

// Tag 2 opens th_sensor_values unless _product_type is "6": for "6", state 8 goes to 11 and then
// 18, so nothing opens.
case 8:
this.state = 11;
if ((_product_type).equals("6") == false) {
this.state = 10;
}
break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(th_sensor_values.getObject()));
break;

case 11:
this.state = 18;
break;

case 13:
this.state = 14;
break;

// Tag 3 opens ain_values under the same "6" check, through states 14, 16 and 17.
case 14:
this.state = 17;
if ((_product_type).equals("6") == false) {
this.state = 16;
}
break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(ain_values.getObject()));
break;

case 17:
this.state = 18;
break;

case 18:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Handles a tap on an icon button by its tag; the case numbers are positions in the argument list,
 * not tag values, so tag 3 (_securityed_btn) lands in case 1 and tag 4 (_setting_btn) in case 3,
 * while tag 1 matches no case.
 */
public static String  _btn_menu_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mnu = null;
_mnu = new anywheresoftware.b4a.objects.ButtonWrapper();
_mnu.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_mnu.getTag(),(Object)(_conection_btn),(Object)(_securityed_btn),(Object)(_report_btn),(Object)(_setting_btn))) {
case 0: {
// Toggles App_Connection_Type: "S" becomes "U" with the waiting internet icon and a server probe,
// any other value becomes "S" with the SMS icon.
if ((_other_setting.App_Connection_Type).equals("S")) { 
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wait_Internet_icon.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._setbtn[_conection_btn].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط اینترنتی انتخاب شد"),anywheresoftware.b4a.keywords.Common.False);
_other_setting.App_Connection_Type = "U";
_check_internet_connection();
 }else {
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sms_icon.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._setbtn[_conection_btn].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط پیامکی انتخاب شد"),anywheresoftware.b4a.keywords.Common.False);
_other_setting.App_Connection_Type = "S";
 };
// The new mode is written to Other_Setting_Table for this device; the in-memory value has already
// changed, so it stays switched even when the write fails and only a toast reports the error.
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
main._dei_sql.ExecNonQuery2("UPDATE Other_Setting_Table SET App_Connection_Type = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_other_setting.App_Connection_Type,_device_selected_name}));
main._dei_sql.Close();
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 1: {
// With Security_State "E" the disable command flow runs, with any other value the enable flow.
if ((_other_setting.Security_State).equals("E")) { 
_security_state_disable();
 }else {
_security_state_enable();
 };
 break; }
case 2: {
_display_last_report();
 break; }
case 3: {
// The settings page opens only when main._user_type is "M"; other users get a long toast instead.
if ((main._user_type).equals("M")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(setting.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("فقط مدیر به تنظیمات دسترسی دارد\n\n  و این گزینه برای شما  فعال نیست"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
return "";
}
/**
 * Runs the long press as a resumable sub, because two branches wait for a dialog or a command
 * reply.
 */
public static void  _btn_menu_longclick() throws Exception{
ResumableSub_btn_Menu_LongClick rsub = new ResumableSub_btn_Menu_LongClick(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the long press: tag 4 opens app_setting, tag 2 asks before deleting the stored
 * reports, tag 1 sends a command and waits for its boolean result.
 */
public static class ResumableSub_btn_Menu_LongClick extends BA.ResumableSub {
public ResumableSub_btn_Menu_LongClick(com.veldedex.virarayaelectronic.dev_main parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.dev_main parent;
anywheresoftware.b4a.objects.ButtonWrapper _mnu = null;
int _result = 0;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _send_packet = null;
boolean _uresult = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
_mnu = new anywheresoftware.b4a.objects.ButtonWrapper();
_mnu.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
break;

case 1:
this.state = 18;
// Positions here are _setting_btn, _report_btn and _pwr_bat_status, so tag 4 maps to case 0, tag 2
// to case 1 and tag 1 to case 2; other tags end the sub.
switch (BA.switchObjectToInt(_mnu.getTag(),(Object)(_setting_btn),(Object)(_report_btn),(Object)(_pwr_bat_status))) {
case 0: {
this.state = 3;
 break; }
case 1: {
this.state = 5;
 break; }
case 2: {
this.state = 17;
 break; }
}
break;

case 3:
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(app_setting.getObject()));
break;

case 5:
this.state = 6;
_result = 0;
// Msgbox2Async returns at once; WaitFor resumes this sub in state 19 with the pressed button code
// when msgbox_result is raised.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("گزارشات پاک شود ؟"),BA.ObjectToCharSequence(""),"بله","","انصراف",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 6;
_result = (Integer) result[0];
break;

case 6:
this.state = 15;
// Only the positive answer goes on to the delete; any other answer jumps to state 15 and ends.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 14;
// catchState 13 makes an exception in the delete land in state 13, which shows the error message
// as a toast; the delete is limited to rows of the selected device.
this.catchState = 13;
this.state = 11;
break;

case 11:
this.state = 14;
this.catchState = 13;
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
main._dei_sql.ExecNonQuery2("DELETE FROM Reports_Table WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_device_selected_name}));
main._dei_sql.Close();
break;

case 13:
this.state = 14;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
break;

case 14:
this.state = 15;
this.catchState = 0;
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// _to_vr_with_verify returns a resumable sub wrapper; WaitFor resumes here in state 20 when it
// raises complete, and its boolean result is kept in _uresult.
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(_dev_simnumber,"بروز رسانی انجام شود ؟","*GIO#",_other_setting.App_Connection_Type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _send_packet);
this.state = 20;
return;
case 20:
this.state = 18;
_uresult = (Boolean) result[0];
break;

case 18:
this.state = -1;
break;
            }
        } 
        catch (Exception e) {
            // With catchState 0 the exception propagates; otherwise the sub continues at
            // catchState, for example an exception in state 11 leads through 13, 14, 15 and 18 to
            // -1, after the exception was stored for LastException.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Prepares the records and the screen for the selected device: lazy init of the sender, reset of
 * every record, load from DEI.db and then layout; the order matters because _init_layout reads
 * fields the loaders fill.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
if (mostCurrent._send_cmd.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._send_cmd._initialize(processBA);
 };
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"splash.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The device name comes from the main module; an empty name shows an error toast and requests
// Finish.
_device_selected_name = main._device_for_load;
if ((main._device_for_load).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای نام  (  "+main._device_for_load+"  )"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
 };
mostCurrent._theme._initialize(mostCurrent.activityBA,mostCurrent._activity);
{
// The B4A-style loop with step 1 runs _i from 0 to length minus 1, here over the 6 user records,
// resetting each to empty strings.
final int step13 = 1;
final int limit13 = (int) (_other_user.length-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_other_user[_i].Initialize();
 }
};
{
final int step17 = 1;
final int limit17 = (int) (_input.length-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_input[_i].Initialize();
 }
};
{
final int step21 = 1;
final int limit21 = (int) (_output.length-1);
for (_i = (int) (0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
_output[_i].Initialize();
 }
};
// Initialize allocates new 32-slot state arrays filled with empty strings, so previous input and
// output states are dropped until _load_data fills them again.
_dio_state.Initialize();
{
// One loop resets both temperature and humidity records with the temperature length, which works
// because both arrays hold 8 entries.
final int step25 = 1;
final int limit25 = (int) (_t_sensor.length-1);
for (_i = (int) (0) ; (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25)) ) {
_t_sensor[_i].Initialize();
_h_sensor[_i].Initialize();
 }
};
_co2_sensor.Initialize();
{
final int step29 = 1;
final int limit29 = (int) (_analog_in.length-1);
for (_i = (int) (0) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29)) ) {
_analog_in[_i].Initialize();
 }
};
_analog_out.Initialize();
{
final int step35 = 1;
final int limit35 = (int) (_schedule.length-1);
for (_i = (int) (0) ; (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35)) ) {
_schedule[_i].Initialize();
 }
};
_other_setting.Initialize();
_last_update_time.Initialize();
_ths_avg_values.Initialize();
// Loading runs before layout: _init_layout uses _product_type, App_Connection_Type,
// Power_Battery_State and Security_State to choose titles and icons.
_load_data();
_init_layout();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Refreshes the power and security icons from _other_setting when a device name is set, makes sure
 * the sender is initialized, and probes the server in internet mode ("U").
 */
public static String  _activity_resume() throws Exception{
if ((main._device_for_load).equals("") == false) { 
_set_power_indicator(_other_setting.Power_Battery_State);
_set_security_state();
 };
if (mostCurrent._send_cmd.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._send_cmd._initialize(processBA);
 };
if (_other_setting.App_Connection_Type.equals("U")) { 
_check_internet_connection();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The back key finishes the activity here and the sub returns true, so HandleKeyDelayed treats
// every key as consumed and its own back-key finish branch is not reached.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Returning true consumes every key-up event that reaches this sub.
 */
public static boolean  _activity_keyup(int _keycode) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Shows a dialog with the help.png image on a light gray panel 35 percent of the screen height
 * tall and 1.5 times as wide; for a 2000 px screen height that is 700 by 1050 px.
 */
public static String  _call_with_us() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _help = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
InputDialog.CustomDialog _cmds = null;
_help = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_help.Initialize(mostCurrent.activityBA,"help");
_help.setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
_help.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
_help.setWidth((int) (_help.getHeight()*1.5));
_help.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_help.setTop((int) (0));
_help.setLeft((int) (0));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_cmds = new InputDialog.CustomDialog();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
_pnl.setWidth((int) (_pnl.getHeight()*1.5));
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_pnl.AddView((android.view.View)(_help.getObject()),(int) (0),(int) (0),_help.getWidth(),_help.getHeight());
_cmds.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_pnl.getWidth(),_pnl.getHeight());
_cmds.Show("","","بستن","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Asks the vr_service module to run its Hello_Server sub; this screen only updates its icon when
 * _status_connection is called.
 */
public static String  _check_internet_connection() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(vr_service.getObject()),"Hello_Server");
return "";
}
public static void  _complete(boolean _msg) throws Exception{
}
/**
 * Shows the stored reports of the device in a scrolling dialog, as read by _read_last_report and
 * preceded by one CRLF.
 */
public static String  _display_last_report() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
InputDialog.CustomDialog _cmds = null;
anywheresoftware.b4a.objects.LabelWrapper _lreport = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_light = null;
String _report = "";
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_cmds = new InputDialog.CustomDialog();
_lreport = new anywheresoftware.b4a.objects.LabelWrapper();
_font_light = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font_light = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("F_trafic_n.ttf"));
_report = anywheresoftware.b4a.keywords.Common.CRLF+_read_last_report();
_pnl.Initialize(mostCurrent.activityBA,"");
// For a 1000 by 2000 px screen the panel is 700 px wide and 4000 px tall, the label 665 px wide,
// the scroll panel 10000 px tall and the dialog area 1540 px tall.
_pnl.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_pnl.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (200),mostCurrent.activityBA));
_pnl.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lreport.Initialize(mostCurrent.activityBA,"");
_lreport.setWidth((int) (_pnl.getWidth()*0.95));
_lreport.setHeight(_pnl.getHeight());
_lreport.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lreport.setTypeface((android.graphics.Typeface)(_font_light.getObject()));
_lreport.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_lreport.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
// text size is fitted on a short sample before the report itself is set
_lreport.setText(BA.ObjectToCharSequence("12345"));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_lreport.getObject()))),_lreport.getText(),10,17);
_lreport.setText(BA.ObjectToCharSequence(_report));
_sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (500),mostCurrent.activityBA));
_sv.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (32),(int) (0),(int) (127),(int) (255)));
_sv.getPanel().AddView((android.view.View)(_lreport.getObject()),_lreport.getLeft(),_lreport.getTop(),_lreport.getWidth(),_lreport.getHeight());
// -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT size values, so the scroll view takes
// the panel width and its own content height.
_pnl.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-2));
_cmds.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (-1),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (77),mostCurrent.activityBA));
_cmds.Show("","باشه","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Sets the icon tag constants 0 to 4 and allocates the per-instance view wrappers;
 * afterFirstLayout runs it for every new instance, before activity_create uses these objects.
 */
public static String  _globals() throws Exception{
_conection_btn = (int) (0);
_pwr_bat_status = (int) (1);
_report_btn = (int) (2);
_securityed_btn = (int) (3);
_setting_btn = (int) (4);
mostCurrent._send_cmd = new com.veldedex.virarayaelectronic.vr_transfer();
mostCurrent._btn = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (6)];
{
int d0 = mostCurrent._btn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btn[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
// Eight icon wrappers are allocated, while _init_layout lays out only indexes 0 to 4.
mostCurrent._setbtn = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (8)];
{
int d0 = mostCurrent._setbtn.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._setbtn[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._lbl_web = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._slbl_web = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_dev_name = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imge = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_security_packet = "";
mostCurrent._btn_press = new com.veldedex.virarayaelectronic.btn_pressed();
mostCurrent._theme = new com.veldedex.virarayaelectronic.my_effect();
return "";
}
/**
 * Builds the screen: device name bar at the top, up to four page buttons in a column and five
 * square icon buttons near the bottom over a white strip with a shadow behind it; sizes are
 * percentages of the activity size.
 */
public static String  _init_layout() throws Exception{
int _i = 0;
int _top_index = 0;
int _left_index = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bcd = null;
String _title = "";
_bcd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_title = "";
mostCurrent._btn_press._initialize(mostCurrent.activityBA,mostCurrent._activity);
// The same ColorDrawable wrapper is reinitialized before each use; the second call gives the name
// label a translucent white background with rounded corners.
_bcd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (171),(int) (255)),(int) (0));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_bcd.getObject()));
_bcd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (61),(int) (255),(int) (255),(int) (255)),(int) (7));
mostCurrent._lbl_dev_name.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_dev_name.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lbl_dev_name.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lbl_dev_name.setText(BA.ObjectToCharSequence(_device_selected_name));
mostCurrent._lbl_dev_name.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl_dev_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_dev_name.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("BTrafcBd.ttf"));
mostCurrent._lbl_dev_name.setTop((int) (0));
mostCurrent._lbl_dev_name.setLeft((int) (0));
mostCurrent._lbl_dev_name.setBackground((android.graphics.drawable.Drawable)(_bcd.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_dev_name.getObject()),mostCurrent._lbl_dev_name.getLeft(),mostCurrent._lbl_dev_name.getTop(),mostCurrent._lbl_dev_name.getWidth(),mostCurrent._lbl_dev_name.getHeight());
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._lbl_dev_name.getObject()))),mostCurrent._lbl_dev_name.getText(),12,17);
{
final int step24 = 1;
final int limit24 = (int) (3);
_i = (int) (0) ;
// Page buttons are 70 percent wide and 10 percent tall, 15 percent from the left; the first sits
// at 10 percent height and each next one 5 percent below the previous, so a 2000 px screen height
// gives tops 200, 500, 800 and 1100.
for (;_i <= limit24 ;_i = _i + step24 ) {
_bcd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),(int) (30));
mostCurrent._btn[_i].Initialize(mostCurrent.activityBA,"btn_IO");
mostCurrent._btn[_i].setBackground((android.graphics.drawable.Drawable)(_bcd.getObject()));
mostCurrent._btn[_i].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._btn[_i].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The tag is the loop index, which _btn_io_click uses to pick the page.
mostCurrent._btn[_i].setTag((Object)(_i));
_left_index = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA);
switch (_i) {
case 0: {
// Buttons 0 and 1 get a title for product types "0" to "9"; button 2 for those types except "6"
// and "9"; button 3 only for "2", "3", "4", "5", "7" and "8"; any other value leaves the title
// empty.
switch (BA.switchObjectToInt(_product_type,(Object)("0"),(Object)("1"),(Object)("2"),(Object)("3"),(Object)("4"),(Object)("5"),(Object)("6"),(Object)("7"),(Object)("8"),(Object)("9"))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_title = "تغییر   خروجی ها";
 break; }
default: {
_title = "";
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_product_type,(Object)("0"),(Object)("1"),(Object)("2"),(Object)("3"),(Object)("4"),(Object)("5"),(Object)("6"),(Object)("7"),(Object)("8"),(Object)("9"))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_title = "وضعیت   ورودی ها";
 break; }
default: {
_title = "";
 break; }
}
;
 break; }
case 2: {
switch (BA.switchObjectToInt(_product_type,(Object)("0"),(Object)("1"),(Object)("2"),(Object)("3"),(Object)("4"),(Object)("5"),(Object)("7"),(Object)("8"))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
_title = "دما   و   رطوبت";
 break; }
default: {
_title = "";
 break; }
}
;
 break; }
case 3: {
switch (BA.switchObjectToInt(_product_type,(Object)("2"),(Object)("3"),(Object)("4"),(Object)("5"),(Object)("7"),(Object)("8"))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
_title = "آنالوگ";
 break; }
default: {
_title = "";
 break; }
}
;
 break; }
default: {
_title = "";
 break; }
}
;
if (_i==0) { 
_top_index = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA);}
else {
// Each top is computed from the previous button's top and height, so the buttons must be laid out
// in index order.
_top_index = (int) (mostCurrent._btn[(int)(_i-1)].getTop()+mostCurrent._btn[(int)(_i-1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));};
mostCurrent._btn[_i].setTop(_top_index);
mostCurrent._btn[_i].setLeft(_left_index);
mostCurrent._btn[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._btn[_i].setText(BA.ObjectToCharSequence(_title));
mostCurrent._btn[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._btn[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("F_trafic_n.ttf"));
mostCurrent._btn[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn[_i].getObject()),mostCurrent._btn[_i].getLeft(),mostCurrent._btn[_i].getTop(),mostCurrent._btn[_i].getWidth(),mostCurrent._btn[_i].getHeight());
// buttons without a title are not supported by this product type
if ((_title).equals("") == false) { 
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn[_i],(int) (30));}
else {
mostCurrent._btn[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._btn[_i].BringToFront();
// The text size is fitted after the title is set and the view added, because it is computed from
// the button's text.
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._btn[_i].getObject()))),mostCurrent._btn[_i].getText(),16,21);
 }
};
{
final int step48 = 1;
final int limit48 = (int) (4);
_i = (int) (0) ;
// Icon buttons are square, 10 percent of the width on each side, at 93.5 percent of the height;
// the first is 5 percent from the left and each next one 10 percent after the previous right edge,
// so a 1000 px width gives lefts 50, 200, 350, 500 and 650.
for (;_i <= limit48 ;_i = _i + step48 ) {
mostCurrent._setbtn[_i].Initialize(mostCurrent.activityBA,"btn_Menu");
mostCurrent._setbtn[_i].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._setbtn[_i].setHeight(mostCurrent._setbtn[_i].getWidth());
mostCurrent._setbtn[_i].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93.5),mostCurrent.activityBA));
mostCurrent._setbtn[_i].setTag((Object)(_i));
_left_index = 0;
// Because the constants equal 0 to 4, the matched position equals _i and each index gets its own
// icon.
switch (BA.switchObjectToInt(_i,_conection_btn,_pwr_bat_status,_report_btn,_securityed_btn,_setting_btn)) {
case 0: {
// The connection icon shows SMS for "S" and the waiting internet icon for any other mode; power
// shows pwr_icon only for "P" and security shows unmog_en only for "E".
if ((_other_setting.App_Connection_Type).equals("S")) { 
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sms_icon.png").getObject()));
 }else {
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wait_Internet_icon.png").getObject()));
 };
 break; }
case 1: {
if (_other_setting.Power_Battery_State.equals("P")) { 
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pwr_icon.png").getObject()));
 }else {
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bat_icon.png").getObject()));
 };
 break; }
case 2: {
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Report_icon.png").getObject()));
 break; }
case 3: {
if (_other_setting.Security_State.equals("E")) { 
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"unmog_en.png").getObject()));
 }else {
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"unmog_dis.png").getObject()));
 };
 break; }
case 4: {
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dev_setting_icon.png").getObject()));
 break; }
}
;
if (_i==0) { 
_left_index = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);}
else {
_left_index = (int) (mostCurrent._setbtn[(int)(_i-1)].getLeft()+mostCurrent._setbtn[(int)(_i-1)].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));};
mostCurrent._setbtn[_i].setLeft(_left_index);
mostCurrent._setbtn[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._setbtn[_i].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._setbtn[_i].getObject()),mostCurrent._setbtn[_i].getLeft(),mostCurrent._setbtn[_i].getTop(),mostCurrent._setbtn[_i].getWidth(),mostCurrent._setbtn[_i].getHeight());
mostCurrent._theme._creat_btn_shadow2(mostCurrent._setbtn[_i],(int) (30));
 }
};
// The white strip sits at 92 percent of the height, 20 percent tall and full width, sent behind
// the icon buttons.
_bcd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (50));
mostCurrent._lbl_web.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_web.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lbl_web.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lbl_web.setLeft((int) (0));
mostCurrent._lbl_web.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),mostCurrent.activityBA));
mostCurrent._lbl_web.setBackground((android.graphics.drawable.Drawable)(_bcd.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_web.getObject()),mostCurrent._lbl_web.getLeft(),mostCurrent._lbl_web.getTop(),mostCurrent._lbl_web.getWidth(),mostCurrent._lbl_web.getHeight());
mostCurrent._lbl_web.SendToBack();
_bcd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (16),(int) (1),(int) (1),(int) (1)),(int) (50));
mostCurrent._slbl_web.Initialize(mostCurrent.activityBA,"");
mostCurrent._slbl_web.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
// The shadow label is 2 percent wider and shifted 1 percent of the width left and up; sending it
// back after the strip leaves it behind the strip as well.
mostCurrent._slbl_web.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._slbl_web.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._slbl_web.setTop((int) (mostCurrent._lbl_web.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._slbl_web.setBackground((android.graphics.drawable.Drawable)(_bcd.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._slbl_web.getObject()),mostCurrent._slbl_web.getLeft(),mostCurrent._slbl_web.getTop(),mostCurrent._slbl_web.getWidth(),mostCurrent._slbl_web.getHeight());
mostCurrent._slbl_web.SendToBack();
return "";
}
/**
 * Opens a VIEW intent on a tel: URI, which hands the number to the dialer.
 */
public static String  _lbl_phone_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","tel:+15555550100");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Fills every record of the selected device; _read_main_table runs first because the check below
 * needs _product_type, and sensor values are not read for type "6".
 */
public static String  _load_data() throws Exception{
_read_main_table();
_read_users_setting();
_read_inputs_state();
_read_outputs_state();
if ((_product_type).equals("6") == false) { 
_read_ths_sensor_values();};
_read_io_setting();
_read_schedules_setting();
// _read_other_state and _read_other_setting both read Other_Setting_Table but fill different
// fields of _other_setting.
_read_other_state();
_read_other_setting();
_read_last_update_time();
return "";
}
/**
 * Allocates the process-wide records at their fixed sizes and clears the device identity strings;
 * the record fields stay null until Initialize or the loaders set them.
 */
public static String  _process_globals() throws Exception{
_dev_sernumber = "";
_dev_simnumber = "";
_other_user = new _user_t[(int) (6)];
{
int d0 = _other_user.length;
for (int i0 = 0;i0 < d0;i0++) {
_other_user[i0] = new _user_t();
}
}
;
_input = new _din_t[(int) (32)];
{
int d0 = _input.length;
for (int i0 = 0;i0 < d0;i0++) {
_input[i0] = new _din_t();
}
}
;
_output = new _dout_t[(int) (32)];
{
int d0 = _output.length;
for (int i0 = 0;i0 < d0;i0++) {
_output[i0] = new _dout_t();
}
}
;
_dio_state = new _dios_t();
_dio_state.Initialize();
_t_sensor = new _ths_t[(int) (8)];
{
int d0 = _t_sensor.length;
for (int i0 = 0;i0 < d0;i0++) {
_t_sensor[i0] = new _ths_t();
}
}
;
_h_sensor = new _ths_t[(int) (8)];
{
int d0 = _h_sensor.length;
for (int i0 = 0;i0 < d0;i0++) {
_h_sensor[i0] = new _ths_t();
}
}
;
_co2_sensor = new _co2_t();
_analog_in = new _ain_t[(int) (2)];
{
int d0 = _analog_in.length;
for (int i0 = 0;i0 < d0;i0++) {
_analog_in[i0] = new _ain_t();
}
}
;
_analog_out = new _aout_t();
_schedule = new _schedule_t[(int) (24)];
{
int d0 = _schedule.length;
for (int i0 = 0;i0 < d0;i0++) {
_schedule[i0] = new _schedule_t();
}
}
;
_other_setting = new _other_setting_t();
_last_update_time = new _device_last_update_time_t();
_ths_avg_values = new _device_sensor_avg_values_t();
_product_type = "";
_device_selected_name = "";
return "";
}
/**
 * Reads the settings of each analog input by ID; like the other loaders it opens DEI.db, issues
 * one query per index, uses the last matching row or built-in defaults, closes each cursor, and on
 * any exception stores it, closes the database and shows its message as a toast.
 */
public static String  _read_analog_inputs_setting() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
String _alias = "";
String _value = "";
String _actuate_mode = "";
String[] _ref_alarm = null;
String[] _actuate_alarm = null;
String[] _alarm = null;
String _calibration_offset = "";
int _i = 0;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ref_alarm = new String[(int) (4)];
java.util.Arrays.fill(_ref_alarm,"");
_actuate_alarm = new String[(int) (4)];
java.util.Arrays.fill(_actuate_alarm,"");
_alarm = new String[(int) (2)];
java.util.Arrays.fill(_alarm,"");
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step10 = 1;
final int limit10 = (int) (_analog_in.length-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
// The device name is bound as a parameter, while the ID is the loop index written into the SQL as
// a quoted string.
_mquery = "SELECT * FROM AIN_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
// When several rows share a device and ID, the last one in cursor order wins.
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_alias = _mcursor.GetString("Alias");
_value = _mcursor.GetString("Value");
_actuate_mode = _mcursor.GetString("Actuate_Mode");
_ref_alarm[(int) (0)] = _mcursor.GetString("Ref_B");
_actuate_alarm[(int) (0)] = _mcursor.GetString("Act_B");
_ref_alarm[(int) (1)] = _mcursor.GetString("Ref_L");
_actuate_alarm[(int) (1)] = _mcursor.GetString("Act_L");
_ref_alarm[(int) (2)] = _mcursor.GetString("Ref_H");
_actuate_alarm[(int) (2)] = _mcursor.GetString("Act_H");
_ref_alarm[(int) (3)] = _mcursor.GetString("Ref_O");
_actuate_alarm[(int) (3)] = _mcursor.GetString("Act_O");
_calibration_offset = _mcursor.GetString("Calibration_Offset");
_alarm[(int) (0)] = _mcursor.GetString("Alarm_B");
_alarm[(int) (1)] = _mcursor.GetString("Alarm_O");
 }else {
// Default names append the 1-based number, so index 0 gets a name ending in 1.
_alias = "ورودی آنالوگ   "+BA.NumberToString((_i+1));
_actuate_mode = "M";
_ref_alarm[(int) (0)] = "0.0";
_actuate_alarm[(int) (0)] = "0";
_ref_alarm[(int) (1)] = "0.0";
_actuate_alarm[(int) (1)] = "0";
_ref_alarm[(int) (2)] = "9.99";
_actuate_alarm[(int) (2)] = "0";
_ref_alarm[(int) (3)] = "9.99";
_actuate_alarm[(int) (3)] = "0";
_calibration_offset = "0.0";
_value = "0.0";
_alarm[(int) (0)] = "0";
_alarm[(int) (1)] = "0";
 };
_analog_in[_i].Alias = _alias;
_analog_in[_i].Value = _value;
_analog_in[_i].Actuate_Mode = _actuate_mode;
_analog_in[_i].Ref_B = _ref_alarm[(int) (0)];
_analog_in[_i].Act_B = _actuate_alarm[(int) (0)];
_analog_in[_i].Ref_L = _ref_alarm[(int) (1)];
_analog_in[_i].Act_L = _actuate_alarm[(int) (1)];
_analog_in[_i].Ref_H = _ref_alarm[(int) (2)];
_analog_in[_i].Act_H = _actuate_alarm[(int) (2)];
_analog_in[_i].Ref_O = _ref_alarm[(int) (3)];
_analog_in[_i].Act_O = _actuate_alarm[(int) (3)];
_analog_in[_i].Calibration_Offset = _calibration_offset;
_analog_in[_i].Alarm_B = _alarm[(int) (0)];
_analog_in[_i].Alarm_O = _alarm[(int) (1)];
_mcursor.Close();
 }
};
main._dei_sql.Close();
 } 
       catch (Exception e190) {
			processBA.setLastException(e190);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The analog output is a single record with no ID filter; without a row it gets a default name and
 * the value "0".
 */
public static String  _read_analog_out() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
String _alias = "";
String _value = "";
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_mquery = "SELECT * FROM AOUT_Table WHERE Device_Name = ?";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_alias = _mcursor.GetString("Alias");
_value = _mcursor.GetString("Value");
 }else {
_alias = "خروجی آنالوگ";
_value = "0";
 };
_analog_out.Alias = _alias;
_analog_out.Value = _value;
_mcursor.Close();
main._dei_sql.Close();
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads the current CO2 reading from the row with ID '0'; without a row State and Value get
 * placeholder text for display.
 */
public static String  _read_co2_sensor_value() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_mquery = "SELECT * FROM CO2_Table WHERE Device_Name = ? AND ID = '0'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_co2_sensor.State = _mcursor.GetString("State");
_co2_sensor.Value = _mcursor.GetString("Value");
 }else {
_co2_sensor.State = "N.F";
_co2_sensor.Value = "-----";
 };
_mcursor.Close();
main._dei_sql.Close();
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads the CO2 settings from the last row of the device without an ID filter, with fixed default
 * thresholds when none exists.
 */
public static String  _read_co2_setting() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_mquery = "SELECT * FROM CO2_Table WHERE Device_Name = ?";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_co2_sensor.Alias = _mcursor.GetString("Alias");
_co2_sensor.Operate = _mcursor.GetString("Operate");
_co2_sensor.Actuate_Mode = _mcursor.GetString("Actuate_Mode");
_co2_sensor.Ref_B = _mcursor.GetString("Ref_B");
_co2_sensor.Act_B = _mcursor.GetString("Act_B");
_co2_sensor.Ref_L = _mcursor.GetString("Ref_L");
_co2_sensor.Act_L = _mcursor.GetString("Act_L");
_co2_sensor.Ref_H = _mcursor.GetString("Ref_H");
_co2_sensor.Act_H = _mcursor.GetString("Act_H");
_co2_sensor.Ref_O = _mcursor.GetString("Ref_O");
_co2_sensor.Act_O = _mcursor.GetString("Act_O");
_co2_sensor.Calibration_Offset = _mcursor.GetString("Calibration_Offset");
_co2_sensor.Alarm_B = _mcursor.GetString("Alarm_B");
_co2_sensor.Alarm_O = _mcursor.GetString("Alarm_O");
 }else {
_co2_sensor.Alias = "حسگر دی اکسید کربن";
_co2_sensor.Operate = "S";
_co2_sensor.Actuate_Mode = "M";
_co2_sensor.Ref_B = "-50.0";
_co2_sensor.Act_B = "00";
_co2_sensor.Ref_L = "-40.0";
_co2_sensor.Act_L = "00";
_co2_sensor.Ref_H = "100.0";
_co2_sensor.Act_H = "00";
_co2_sensor.Ref_O = "120.0";
_co2_sensor.Act_O = "00";
_co2_sensor.Calibration_Offset = "0.0";
_co2_sensor.Alarm_B = "0";
_co2_sensor.Alarm_O = "0";
 };
_mcursor.Close();
main._dei_sql.Close();
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Reads the 32 input settings by ID, defaulting mode, actuation and alarm to "0" and the name to a
 * numbered default.
 */
public static String  _read_inputs_setting() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
String _mode = "";
String _alias = "";
String _actuate = "";
String _alarm = "";
int _i = 0;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step9 = 1;
final int limit9 = (int) (_input.length-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_mquery = "SELECT * FROM DIN_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_mode = _mcursor.GetString("Mode");
_alias = _mcursor.GetString("Alias");
_actuate = _mcursor.GetString("Act");
_alarm = _mcursor.GetString("Alarm");
 }else {
_mode = "0";
_alias = "ورودی  "+BA.NumberToString((_i+1));
_actuate = "0";
_alarm = "0";
 };
_input[_i].Mode = _mode;
_input[_i].Alias = _alias;
_input[_i].Actuate = _actuate;
_input[_i].Alarm = _alarm;
_mcursor.Close();
 }
};
main._dei_sql.Close();
 } 
       catch (Exception e41) {
			processBA.setLastException(e41);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Copies the LastState column of each input into _dio_state.In_State, or "0" without a row; the
 * state arrays must already be allocated by _dios_t.Initialize.
 */
public static String  _read_inputs_state() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
int _i = 0;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step9 = 1;
final int limit9 = (int) (_input.length-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_mquery = "SELECT * FROM DIN_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_dio_state.In_State[_i] = _mcursor.GetString("LastState");
 }else {
_dio_state.In_State[_i] = "0";
 };
_mcursor.Close();
 }
};
main._dei_sql.Close();
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Each called loader opens and closes DEI.db itself, so one failing loader does not stop the ones
 * after it.
 */
public static String  _read_io_setting() throws Exception{
_read_inputs_setting();
_read_outputs_setting();
_read_th_sensors_setting();
_read_co2_setting();
_read_analog_inputs_setting();
_read_analog_out();
return "";
}
/**
 * Concatenates stored reports of the device from the last cursor row backwards, each followed by
 * two CRLFs, and returns "" when there are none or the read fails.
 */
public static String  _read_last_report() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
String _result = "";
int _i = 0;
int _tmp = 0;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result = "";
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2("SELECT * FROM Reports_Table WHERE Device_Name = ?",new String[] {_device_selected_name})));
_tmp = _mcursor.getRowCount();
// only the newest 123 reports are shown, newest first
if (_tmp>123) { 
// With 200 rows the lower bound is 77, so rows 199 down to 77 are read, 123 reports; with 10 rows
// it is 0 and rows 9 down to 0 are read.
_i = (int) (_tmp-123);
 }else {
_i = (int) (0);
 };
if (_mcursor.getRowCount()>0) { 
{
final int step18 = -1;
// The bound is captured in limit18 before _i is reused as the loop counter.
final int limit18 = _i;
for (_i = (int) (_mcursor.getRowCount()-1) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_mcursor.setPosition(_i);
_result = _result+_mcursor.GetString("Report")+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
 };
_mcursor.Close();
main._dei_sql.Close();
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return _result;
}
/**
 * Reads the update times of the six groups from the last row of the device, or dash placeholders
 * without a row.
 */
public static String  _read_last_update_time() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2("SELECT * FROM Last_Update_Table WHERE Device_Name = ?",new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_last_update_time.DIN = _mcursor.GetString("DIN_LastUpdate");
_last_update_time.DOUT = _mcursor.GetString("DOUT_LastUpdate");
_last_update_time.THS = _mcursor.GetString("THS_LastUpdate");
_last_update_time.AIN = _mcursor.GetString("AIN_LastUpdate");
_last_update_time.AOUT = _mcursor.GetString("AOUT_LastUpdate");
_last_update_time.CO2 = _mcursor.GetString("CO2_LastUpdate");
 }else {
_last_update_time.DIN = "----/--/--   --:--:--";
_last_update_time.DOUT = "----/--/--   --:--:--";
_last_update_time.THS = "----/--/--   --:--:--";
_last_update_time.AIN = "----/--/--   --:--:--";
_last_update_time.AOUT = "----/--/--   --:--:--";
_last_update_time.CO2 = "----/--/--   --:--:--";
 };
_mcursor.Close();
main._dei_sql.Close();
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads type, serial and SIM number of the device; without a matching row the three fields keep
 * the values they already had.
 */
public static String  _read_main_table() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_mquery = "SELECT * FROM Devices_Table WHERE Device_Name = ?";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_product_type = _mcursor.GetString("Device_Type");
_dev_sernumber = _mcursor.GetString("Device_Serial");
_dev_simnumber = _mcursor.GetString("Device_SimNumber");
 };
_mcursor.Close();
main._dei_sql.Close();
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads alarm, connection and log settings; the defaults use "S" for the connection mode and "3"
 * for the alarm time.
 */
public static String  _read_other_setting() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_mquery = "SELECT * FROM Other_Setting_Table WHERE Device_Name = ?";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_other_setting.Power_Down_Alarm = _mcursor.GetString("Power_Down_Alarm");
_other_setting.Power_Down_Actuate = _mcursor.GetString("Power_Down_Actuate");
_other_setting.Power_Up_Alarm = _mcursor.GetString("Power_Up_Alarm");
_other_setting.Power_Up_Actuate = _mcursor.GetString("Power_Up_Actuate");
_other_setting.Alarm_Time = _mcursor.GetString("Alarm_Time");
_other_setting.App_Connection_Type = _mcursor.GetString("App_Connection_Type");
_other_setting.Log_Time = _mcursor.GetString("Log_Time");
 }else {
_other_setting.Power_Down_Alarm = "0";
_other_setting.Power_Down_Actuate = "0";
_other_setting.Power_Up_Alarm = "0";
_other_setting.Power_Up_Actuate = "0";
_other_setting.Alarm_Time = "3";
_other_setting.App_Connection_Type = "S";
_other_setting.Log_Time = "0";
 };
_mcursor.Close();
main._dei_sql.Close();
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads power and security state; the defaults "0" and "D" make the layout show the battery and
 * disabled security icons.
 */
public static String  _read_other_state() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_mquery = "SELECT * FROM Other_Setting_Table WHERE Device_Name = ?";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_other_setting.Power_Battery_State = _mcursor.GetString("Power_Battery_State");
_other_setting.Security_State = _mcursor.GetString("Security_State");
 }else {
_other_setting.Power_Battery_State = "0";
_other_setting.Security_State = "D";
 };
_mcursor.Close();
main._dei_sql.Close();
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads the 32 output settings by ID, with default timers of "30", report flag "N" and window
 * times "00:00".
 */
public static String  _read_outputs_setting() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
String _alias = "";
String _mode = "";
String _ontimer = "";
String _offtimer = "";
String _interlock = "";
String _sendreport = "";
String _freq_start = "";
String _freq_stop = "";
int _i = 0;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step12 = 1;
final int limit12 = (int) (_output.length-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_mquery = "SELECT * FROM DOUT_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_alias = _mcursor.GetString("Alias");
_mode = _mcursor.GetString("Mode");
_ontimer = _mcursor.GetString("OnTimer");
_offtimer = _mcursor.GetString("OffTimer");
_interlock = _mcursor.GetString("InterLock");
_sendreport = _mcursor.GetString("SendReport");
_freq_start = _mcursor.GetString("FreqStart");
_freq_stop = _mcursor.GetString("FreqStop");
 }else {
_alias = "خروجی  "+BA.NumberToString((_i+1));
_mode = "0";
_ontimer = "30";
_offtimer = "30";
_interlock = "0";
_sendreport = "N";
_freq_start = "00:00";
_freq_stop = "00:00";
 };
_output[_i].Alias = _alias;
_output[_i].Mode = _mode;
_output[_i].OnTimer = _ontimer;
_output[_i].OffTimer = _offtimer;
_output[_i].InterLock = _interlock;
_output[_i].SendReport = _sendreport;
_output[_i].InterLock = _interlock;
_output[_i].SendReport = _sendreport;
_output[_i].Frequent_Start = _freq_start;
_output[_i].Frequent_Stop = _freq_stop;
_mcursor.Close();
 }
};
main._dei_sql.Close();
 } 
       catch (Exception e51) {
			processBA.setLastException(e51);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Copies the LastState column of each output into _dio_state.Out_State, or "0" without a row.
 */
public static String  _read_outputs_state() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
int _i = 0;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step10 = 1;
final int limit10 = (int) (_output.length-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2("SELECT * FROM DOUT_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'",new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_dio_state.Out_State[_i] = _mcursor.GetString("LastState");
 }else {
_dio_state.Out_State[_i] = "0";
 };
_mcursor.Close();
 }
};
main._dei_sql.Close();
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads the 24 schedule entries by ID; the cursor is closed before the record is filled, since the
 * values are already held in locals.
 */
public static String  _read_schedules_setting() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
String _mode = "";
String _ontimer = "";
String _onclock = "";
String _weekdays = "";
String _target = "";
int _i = 0;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step13 = 1;
final int limit13 = (int) (_schedule.length-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_mquery = "SELECT * FROM Schedule_Program_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_mode = _mcursor.GetString("Mode");
_ontimer = _mcursor.GetString("OnTimer");
_target = _mcursor.GetString("Target");
_onclock = _mcursor.GetString("OnClock");
_weekdays = _mcursor.GetString("WeekDays");
 }else {
_mode = "M";
_onclock = "--:--";
_weekdays = "00";
_ontimer = "0";
_target = "0";
 };
_mcursor.Close();
_schedule[_i].Mode = _mode;
_schedule[_i].OnTimer = _ontimer;
_schedule[_i].Target_Output = _target;
_schedule[_i].OnClock = _onclock;
_schedule[_i].WeekDays = _weekdays;
 }
};
main._dei_sql.Close();
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads temperature and humidity settings with the same ID from two tables per pass; the humidity
 * array is indexed with the temperature length, which holds because both have 8 entries.
 */
public static String  _read_th_sensors_setting() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
int _i = 0;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step5 = 1;
final int limit5 = (int) (_t_sensor.length-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_mquery = "SELECT * FROM Temperature_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_t_sensor[_i].Alias = _mcursor.GetString("Alias");
_t_sensor[_i].Operate = _mcursor.GetString("Operate");
_t_sensor[_i].Actuate_Mode = _mcursor.GetString("Actuate_Mode");
_t_sensor[_i].Ref_B = _mcursor.GetString("Ref_B");
_t_sensor[_i].Act_B = _mcursor.GetString("Act_B");
_t_sensor[_i].Ref_L = _mcursor.GetString("Ref_L");
_t_sensor[_i].Act_L = _mcursor.GetString("Act_L");
_t_sensor[_i].Ref_H = _mcursor.GetString("Ref_H");
_t_sensor[_i].Act_H = _mcursor.GetString("Act_H");
_t_sensor[_i].Ref_O = _mcursor.GetString("Ref_O");
_t_sensor[_i].Act_O = _mcursor.GetString("Act_O");
_t_sensor[_i].Calibration_Offset = _mcursor.GetString("Calibration_Offset");
_t_sensor[_i].Alarm_B = _mcursor.GetString("Alarm_B");
_t_sensor[_i].Alarm_O = _mcursor.GetString("Alarm_O");
_t_sensor[_i].Process_Begin = _mcursor.GetString("Process_Begin");
_t_sensor[_i].Process_End = _mcursor.GetString("Process_End");
 }else {
_t_sensor[_i].Alias = "حسگر  "+BA.NumberToString((_i+1));
_t_sensor[_i].Operate = "S";
_t_sensor[_i].Actuate_Mode = "M";
_t_sensor[_i].Ref_B = "-50.0";
_t_sensor[_i].Act_B = "00";
_t_sensor[_i].Ref_L = "-40.0";
_t_sensor[_i].Act_L = "00";
_t_sensor[_i].Ref_H = "100.0";
_t_sensor[_i].Act_H = "00";
_t_sensor[_i].Ref_O = "120.0";
_t_sensor[_i].Act_O = "00";
_t_sensor[_i].Calibration_Offset = "0.0";
_t_sensor[_i].Alarm_B = "0";
_t_sensor[_i].Alarm_O = "0";
_t_sensor[_i].Process_Begin = "00:00";
_t_sensor[_i].Process_End = "23:59";
 };
_mcursor.Close();
_mquery = "SELECT * FROM Humidity_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_h_sensor[_i].Alias = _mcursor.GetString("Alias");
_h_sensor[_i].Operate = _mcursor.GetString("Operate");
_h_sensor[_i].Actuate_Mode = _mcursor.GetString("Actuate_Mode");
_h_sensor[_i].Ref_B = _mcursor.GetString("Ref_B");
_h_sensor[_i].Act_B = _mcursor.GetString("Act_B");
_h_sensor[_i].Ref_L = _mcursor.GetString("Ref_L");
_h_sensor[_i].Act_L = _mcursor.GetString("Act_L");
_h_sensor[_i].Ref_H = _mcursor.GetString("Ref_H");
_h_sensor[_i].Act_H = _mcursor.GetString("Act_H");
_h_sensor[_i].Ref_O = _mcursor.GetString("Ref_O");
_h_sensor[_i].Act_O = _mcursor.GetString("Act_O");
_h_sensor[_i].Calibration_Offset = _mcursor.GetString("Calibration_Offset");
_h_sensor[_i].Alarm_B = _mcursor.GetString("Alarm_B");
_h_sensor[_i].Alarm_O = _mcursor.GetString("Alarm_O");
_h_sensor[_i].Process_Begin = _mcursor.GetString("Process_Begin");
_h_sensor[_i].Process_End = _mcursor.GetString("Process_End");
 }else {
_h_sensor[_i].Alias = "حسگر  "+BA.NumberToString((_i+1));
_h_sensor[_i].Operate = "S";
_h_sensor[_i].Actuate_Mode = "M";
_h_sensor[_i].Ref_B = "1";
_h_sensor[_i].Act_B = "00";
_h_sensor[_i].Ref_L = "1";
_h_sensor[_i].Act_L = "00";
_h_sensor[_i].Ref_H = "99";
_h_sensor[_i].Act_H = "00";
_h_sensor[_i].Ref_O = "99";
_h_sensor[_i].Act_O = "00";
_h_sensor[_i].Calibration_Offset = "0";
_h_sensor[_i].Alarm_B = "0";
_h_sensor[_i].Alarm_O = "0";
_h_sensor[_i].Process_Begin = "00:00";
_h_sensor[_i].Process_End = "23:59";
 };
_mcursor.Close();
 }
};
main._dei_sql.Close();
 } 
       catch (Exception e59) {
			processBA.setLastException(e59);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Reads only State and Value of each temperature and humidity sensor, with placeholder text when a
 * row is missing.
 */
public static String  _read_ths_sensor_values() throws Exception{
String _mquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
int _i = 0;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step5 = 1;
final int limit5 = (int) (_t_sensor.length-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_mquery = "SELECT * FROM Temperature_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_t_sensor[_i].State = _mcursor.GetString("State");
_t_sensor[_i].Value = _mcursor.GetString("Value");
 }else {
_t_sensor[_i].State = "N.C 1";
_t_sensor[_i].Value = "--.-";
 };
_mcursor.Close();
_mquery = "SELECT * FROM Humidity_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_h_sensor[_i].State = _mcursor.GetString("State");
_h_sensor[_i].Value = _mcursor.GetString("Value");
 }else {
_h_sensor[_i].State = "N.C 1";
_h_sensor[_i].Value = "--";
 };
_mcursor.Close();
 }
};
main._dei_sql.Close();
 } 
       catch (Exception e39) {
			processBA.setLastException(e39);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads the 6 user records by ID; missing users get a numbered name, an empty SIM number and "N"
 * flags.
 */
public static String  _read_users_setting() throws Exception{
String _mquery = "";
String _alias = "";
String _simnumber = "";
String _tel_control = "";
String _send_report = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
int _i = 0;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step9 = 1;
final int limit9 = (int) (_other_user.length-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_mquery = "SELECT * FROM User_Table WHERE Device_Name = ? AND ID = '"+BA.NumberToString(_i)+"'";
_mcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._dei_sql.ExecQuery2(_mquery,new String[] {_device_selected_name})));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (_mcursor.getRowCount()-1));
_alias = _mcursor.GetString("Alias");
_simnumber = _mcursor.GetString("SimNumber");
_tel_control = _mcursor.GetString("CallControl");
_send_report = _mcursor.GetString("SendReport");
 }else {
_alias = "کاربر  "+BA.NumberToString((_i+1));
_tel_control = "N";
_simnumber = "";
_send_report = "N";
 };
_other_user[_i].Alias = _alias;
_other_user[_i].SimNumber = _simnumber;
_other_user[_i].Tel_Control = _tel_control;
_other_user[_i].Send_Report = _send_report;
_mcursor.Close();
 }
};
main._dei_sql.Close();
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Runs the disable flow as a resumable sub because it waits for the command reply.
 */
public static void  _security_state_disable() throws Exception{
ResumableSub_Security_State_Disable rsub = new ResumableSub_Security_State_Disable(null);
rsub.resume(processBA, null);
}
/**
 * State 0 builds the command string and sends it with a confirmation text through
 * _to_vr_with_verify, to the device SIM and by the current connection type; WaitFor resumes in
 * state 5 with the boolean reply, then states 1, 3 or 4 lead to -1.
 */
public static class ResumableSub_Security_State_Disable extends BA.ResumableSub {
public ResumableSub_Security_State_Disable(com.veldedex.virarayaelectronic.dev_main parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.dev_main parent;
String _msg = "";
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _send_packet = null;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_msg = "";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_msg = "حالت امنیتی غیرفعال شود ؟";
_security_packet = "*CSM,D#";
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(_dev_simnumber,_msg,_security_packet,_other_setting.App_Connection_Type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _send_packet);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Runs the enable flow as a resumable sub; it mirrors the disable flow with its own confirmation
 * text and command string.
 */
public static void  _security_state_enable() throws Exception{
ResumableSub_Security_State_Enable rsub = new ResumableSub_Security_State_Enable(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Security_State_Enable extends BA.ResumableSub {
public ResumableSub_Security_State_Enable(com.veldedex.virarayaelectronic.dev_main parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.dev_main parent;
String _msg = "";
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _send_packet = null;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_msg = "";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_msg = "حالت امنیتی فعال شود ؟";
_security_packet = "*CSM,E#";
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(_dev_simnumber,_msg,_security_packet,_other_setting.App_Connection_Type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _send_packet);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Boolean) result[0];
break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Builds a modal choice between two radio buttons on an 80 by 30 percent panel and returns the
 * selected index code.
 */
public static int  _select_input_activity() throws Exception{
InputDialog.CustomDialog2 _csd = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper[] _rb = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _max_rb = 0;
int _rbt = 0;
String _sw = "";
int _result = 0;
int _selected = 0;
int _i = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_csd = new InputDialog.CustomDialog2();
// Three radio wrappers are allocated but the loop lays out only _max_rb, that is 2.
_rb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper[(int) (3)];
{
int d0 = _rb.length;
for (int i0 = 0;i0 < d0;i0++) {
_rb[i0] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
}
}
;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_max_rb = (int) (2);
_sw = "";
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (171),(int) (255)),(int) (20));
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
_pnl.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_pnl.setLeft((int) (0));
_pnl.setTop((int) (0));
_pnl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
{
final int step13 = 1;
final int limit13 = (int) (_max_rb-1);
_i = (int) (0) ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13)) ) {
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),(int) (12));
_rb[_i].Initialize(mostCurrent.activityBA,"");
_rb[_i].setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_rb[_i].setWidth(_pnl.getWidth());
_rb[_i].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
// Each radio button is as wide as the panel, so the centering offset is 0.
_rbt = (int) ((_pnl.getWidth()-_rb[_i].getWidth())/2.0);
switch (_i) {
case 0: {
_sw = "دیجیتال";
 break; }
case 1: {
_sw = "آنالوگ";
 break; }
}
;
if (_i==0) { 
// Tops start at 1 percent of the height and step by the 4 percent button height plus 2.5 percent;
// for a 2000 px height that gives 20 and 150.
_rb[_i].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));}
else {
_rb[_i].setTop((int) (_rb[(int)(_i-1)].getTop()+_rb[(int)(_i-1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA)));};
_rb[_i].setLeft(_rbt);
_rb[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rb[_i].setText(BA.ObjectToCharSequence(_sw));
_rb[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_rb[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("F_trafic_n.ttf"));
// Gravity flags are combined by adding them, giving text centered vertically and aligned right.
_rb[_i].setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_rb[_i].setChecked(anywheresoftware.b4a.keywords.Common.False);
_pnl.AddView((android.view.View)(_rb[_i].getObject()),_rb[_i].getLeft(),_rb[_i].getTop(),_rb[_i].getWidth(),_rb[_i].getHeight());
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_rb[_i].getObject()))),_rb[_i].getText(),11,16);
 }
};
_csd.AddView((android.view.View)(_pnl.getObject()),_pnl.getWidth(),_pnl.getHeight());
// 0 = digital, 1 = analog, 2 = cancelled
_selected = (int) (-1);
while (_selected<0) {
// Show blocks until the dialog is closed, then returns the button pressed. It is shown again while
// the positive answer has no choice checked.
_result = _csd.Show("","انتخاب","","انصراف",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The first button is checked first, so it wins when it is checked.
if (_rb[(int) (0)].getChecked()) { 
_selected = (int) (0);
continue;
 };
if (_rb[(int) (1)].getChecked()) { 
_selected = (int) (1);
 };
continue;
 };
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_selected = (int) (2);
 };
 }
;
return _selected;
}
/**
 * Shows pwr_icon on the power icon button for "P" and bat_icon for any other value.
 */
public static String  _set_power_indicator(String _ps) throws Exception{
if (_ps.equals("P")) { 
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pwr_icon.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._setbtn[_pwr_bat_status].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
 }else {
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bat_icon.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._setbtn[_pwr_bat_status].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
 };
return "";
}
public static String  _set_security_state() throws Exception{
if (_other_setting.Security_State.equals("E")) { 
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"unmog_en.png").getObject()));
 }else {
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"unmog_dis.png").getObject()));
 };
// The background is set only after _init_layout has initialized the button, so a call before
// layout only loads the bitmap.
if (mostCurrent._setbtn[_securityed_btn].IsInitialized()) { 
mostCurrent._setbtn[_securityed_btn].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
 };
return "";
}
/**
 * Does nothing in SMS mode; otherwise "C" shows the internet icon, "T" the waiting icon and any
 * other status the no-internet icon.
 */
public static String  _status_connection(String _status) throws Exception{
if (_other_setting.App_Connection_Type.equals("S")) { 
return "";};
if (_status.equals("C")) { 
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Internet_icon.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._setbtn[_conection_btn].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
 }else {
if (_status.equals("T")) { 
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Wait_Internet_icon.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._setbtn[_conection_btn].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
 }else {
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"No_Internet_icon.png").getObject()));
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._setbtn[_conection_btn].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
 };
 };
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Like the other record types below, Initialize marks the record initialized and sets each string
 * field to "", and toString formats the fields through BA.TypeToString.
 */
public static class _user_t{
public boolean IsInitialized;
public String SimNumber;
public String Alias;
public String Tel_Control;
public String Send_Report;
public void Initialize() {
IsInitialized = true;
SimNumber = "";
Alias = "";
Tel_Control = "";
Send_Report = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _din_t{
public boolean IsInitialized;
public String Mode;
public String Alias;
public String Actuate;
public String Alarm;
public void Initialize() {
IsInitialized = true;
Mode = "";
Alias = "";
Actuate = "";
Alarm = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _dout_t{
public boolean IsInitialized;
public String Alias;
public String Mode;
public String OnTimer;
public String OffTimer;
public String InterLock;
public String SendReport;
public String Frequent_Start;
public String Frequent_Stop;
public void Initialize() {
IsInitialized = true;
Alias = "";
Mode = "";
OnTimer = "";
OffTimer = "";
InterLock = "";
SendReport = "";
Frequent_Start = "";
Frequent_Stop = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _ths_t{
public boolean IsInitialized;
public String Alias;
public String State;
public String Operate;
public String Actuate_Mode;
public String Value;
public String Ref_B;
public String Act_B;
public String Ref_L;
public String Act_L;
public String Ref_H;
public String Act_H;
public String Ref_O;
public String Act_O;
public String Calibration_Offset;
public String Alarm_B;
public String Alarm_O;
public String Process_Begin;
public String Process_End;
public void Initialize() {
IsInitialized = true;
Alias = "";
State = "";
Operate = "";
Actuate_Mode = "";
Value = "";
Ref_B = "";
Act_B = "";
Ref_L = "";
Act_L = "";
Ref_H = "";
Act_H = "";
Ref_O = "";
Act_O = "";
Calibration_Offset = "";
Alarm_B = "";
Alarm_O = "";
Process_Begin = "";
Process_End = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _ain_t{
public boolean IsInitialized;
public String Alias;
public String Value;
public String Actuate_Mode;
public String Ref_B;
public String Act_B;
public String Ref_L;
public String Act_L;
public String Ref_H;
public String Act_H;
public String Ref_O;
public String Act_O;
public String Calibration_Offset;
public String Alarm_B;
public String Alarm_O;
public void Initialize() {
IsInitialized = true;
Alias = "";
Value = "";
Actuate_Mode = "";
Ref_B = "";
Act_B = "";
Ref_L = "";
Act_L = "";
Ref_H = "";
Act_H = "";
Ref_O = "";
Act_O = "";
Calibration_Offset = "";
Alarm_B = "";
Alarm_O = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _aout_t{
public boolean IsInitialized;
public String Alias;
public String Value;
public void Initialize() {
IsInitialized = true;
Alias = "";
Value = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _schedule_t{
public boolean IsInitialized;
public String Mode;
public String Target_Output;
public String OnTimer;
public String OnClock;
public String WeekDays;
public void Initialize() {
IsInitialized = true;
Mode = "";
Target_Output = "";
OnTimer = "";
OnClock = "";
WeekDays = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _other_setting_t{
public boolean IsInitialized;
public String Power_Battery_State;
public String Power_Down_Alarm;
public String Power_Down_Actuate;
public String Power_Up_Alarm;
public String Power_Up_Actuate;
public String Alarm_Time;
public String App_Connection_Type;
public String Log_Time;
public String Security_State;
public void Initialize() {
IsInitialized = true;
Power_Battery_State = "";
Power_Down_Alarm = "";
Power_Down_Actuate = "";
Power_Up_Alarm = "";
Power_Up_Actuate = "";
Alarm_Time = "";
App_Connection_Type = "";
Log_Time = "";
Security_State = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _device_last_update_time_t{
public boolean IsInitialized;
public String DIN;
public String DOUT;
public String AIN;
public String AOUT;
public String THS;
public String CO2;
public void Initialize() {
IsInitialized = true;
DIN = "";
DOUT = "";
AIN = "";
AOUT = "";
THS = "";
CO2 = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _device_sensor_avg_values_t{
public boolean IsInitialized;
public String Temperature;
public String TS_Selected;
public String Humidity;
public String HS_Selected;
public void Initialize() {
IsInitialized = true;
Temperature = "";
TS_Selected = "";
Humidity = "";
HS_Selected = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Initialize allocates two new 32-slot arrays filled with "", matching the 32 input and output
 * records the state loaders index.
 */
public static class _dios_t{
public boolean IsInitialized;
public String[] In_State;
public String[] Out_State;
public void Initialize() {
IsInitialized = true;
In_State = new String[(int) (32)];
java.util.Arrays.fill(In_State,"");
Out_State = new String[(int) (32)];
java.util.Arrays.fill(Out_State,"");
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _co2_t{
public boolean IsInitialized;
public String Alias;
public String State;
public String Operate;
public String Actuate_Mode;
public String Value;
public String Ref_B;
public String Act_B;
public String Ref_L;
public String Act_L;
public String Ref_H;
public String Act_H;
public String Ref_O;
public String Act_O;
public String Calibration_Offset;
public String Alarm_B;
public String Alarm_O;
public void Initialize() {
IsInitialized = true;
Alias = "";
State = "";
Operate = "";
Actuate_Mode = "";
Value = "";
Ref_B = "";
Act_B = "";
Ref_L = "";
Act_L = "";
Ref_H = "";
Act_H = "";
Ref_O = "";
Act_O = "";
Calibration_Offset = "";
Alarm_B = "";
Alarm_O = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
