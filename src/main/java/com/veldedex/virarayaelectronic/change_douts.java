/*
 * Shows a device's digital outputs as rows with an on button, an off button, an editable name and
 * a state LED, split into panels of eight that group buttons switch between. The lifecycle
 * callbacks create one process-wide BA the first time, then wait in WaitForLayout until the root
 * layout has a size. After that, afterFirstLayout raises the globals, activity_create and
 * activity_resume events, which reach the underscore-prefixed subs further down. Those subs keep
 * their state in static fields and in the instance held by mostCurrent, so they expect mostCurrent
 * to be set. Button clicks send text packets through vr_transfer and resume when its "complete"
 * result arrives, and _update_status repaints the LEDs and the time label from dev_main.
 */
package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class change_douts extends Activity implements B4AActivity {
	ArrayList<B4AMenuItem> menuItems;
    /**
     * Set in onCreate and onResume and cleared in onPause unless dontPause is true. Every static
     * sub below reaches its views and helpers through this instance. ResumeMessage and
     * afterFirstLayout compare against it so they skip an instance that is no longer the current
     * one.
     */
    public static change_douts mostCurrent;
	BA activityBA;
	/**
	 * Static, so each onCreate resets it to false. WaitForLayout returns at once when it is true,
	 * which stops polling runs that belong to an earlier instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Starts true once per process and is cleared after the first activity_create. Only that first
	 * create passes true to the event and, in shell mode, raises the "SHELL" event.
	 */
	static boolean isFirst = true; 
    private static boolean processGlobalsRun;
    /**
     * Weakly holds an instance that onPause left without finishing. A later onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	public static BA processBA;public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * When true, onPause still raises activity_pause but does not flag the process as paused and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
	
	BALayout layout;
	ActivityWrapper _activity;

/**
 * Posted by onResume so activity_resume runs in a later message. The weak reference and the
 * identity check drop the event if onPause cleared mostCurrent or another instance replaced it in
 * the meantime.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        final change_douts mc = mostCurrent;
        if (mc == null || mc != this.activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (change_douts) Resume **");
        if (mc == mostCurrent)
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
    }
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.change_douts");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (change_douts).");
				p.finish();
			}
		}
        // The activity stays flagged as paused until afterFirstLayout or a ResumeMessage clears
        // the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        
        // Drops the shared link to the previous instance's activity BA; afterFirstLayout installs
        // the new one once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when startFromActivity returns true; otherwise wl is
        // left with the starter helper, which received it as an argument.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then writes the measured
	 * width and height into the layout params so later views are placed against fixed pixel sizes,
	 * and it calls afterFirstLayout once.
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
	/**
	 * The order matters. The activity BA and wrapper must exist first. Process globals run through
	 * main, then _globals allocates this activity's view arrays, and only then does
	 * activity_create index into those arrays. The second mostCurrent check stops the resume steps
	 * if another instance took over while activity_create ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.change_douts");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering, so each new layout hands out ids from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.change_douts", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
            BA.LogInfo("** Activity (change_douts) Create " + (isFirst ? "(first time)" : "") + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (change_douts) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection. A failure
        // is only printed, and the menu stays as it was built.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	 /**
	  * Collects items lazily; onCreateOptionsMenu turns them into real menu entries each time the
	  * menu is built.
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
		 if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			 return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) {
			    mi.setIcon(bmi.drawable);
			}
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is SHOW_AS_ACTION_IF_ROOM. The call goes through reflection because
				        // setShowAsAction only exists from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased and suffixed, so an item with event name "Refresh"
			// raises "refresh_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // android.R.id.home is the action bar home item. Any other item goes to the platform
        // handling, because menu items added above have their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else {
            return super.onOptionsItemSelected(item); 
        }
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
       // Raised only when the sub exists, so activities without it pay no event dispatch on each
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Passes the item title as the event sender and returns true, so the platform treats every
	 * click as handled.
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
    public static Class<?> getObject() {
		return change_douts.class;
	}
@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) { 
	// A hook that returns true consumes the key before any event is raised. The subExists lookup
	// is cached in onKeySubExist on the first key press.
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
if (onKeySubExist == null)
	onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        // On API 18 and later the back key is always reported as consumed right away, and
        // activity_keypress runs from a posted HandleKeyDelayed. Whether the activity finishes
        // then depends on the event's result. Other keys raise the event synchronously and fall
        // through to super only when it returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.kc = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else {
		if (new HandleKeyDelayed().runDirectly(keyCode))
			return true;
    }
	}
	return super.onKeyDown(keyCode, event);	}
@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) { 
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
if (onKeyUpSubExist == null)
	onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		// A null result counts as handled, the same as true, so default key-up handling runs only
		// on an explicit false.
		if (res == null || res == true)
			return true;
	}
	return super.onKeyUp(keyCode, event);	}
    /**
     * A null Boolean means "not checked yet". Once set, the subExists result is reused for the
     * life of this instance.
     */
    private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Key events reach runDirectly either directly or through run. A null or true result means the
	 * event handled the key. A false result on the back key still finishes the activity, so back
	 * cannot be left without effect. _activity_keypress below returns True for every key code.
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
	else if (keyCode == KeyEvent.KEYCODE_BACK) {
		finish();
		return true;
	}
	return false;
	        }
}
@Override
	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes a later getIntent return the newest intent instead of the
    // one that launched the activity.
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
	public void onPause() {
		super.onPause();
        // Skipped before afterFirstLayout has built _activity, and for any instance that is no
        // longer current, so a stale pause cannot raise events or clear mostCurrent.
        if (_activity == null || this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event. isFinishing is passed as
		// UserClosed, so a back press that finishes the activity reports true.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (change_douts) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (change_douts) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared no matter which instance it refers to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Needed because afterFirstLayout raises its own resume after the first layout; posting
        // here as well would raise activity_resume twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the data intent; the hook receives only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals and allocates fresh view wrapper arrays for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own activity_permissionresult event. The event gets the
            // permission name and whether its grant result equals 0, which is PERMISSION_GRANTED.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        try {
            // Process globals live in the package's main class and are reached by reflection. Any
            // failure, including a missing class or method, is rethrown as a RuntimeException and
            // ends the creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Becomes "Y" after the user confirms a refresh request and the send reports success.
 * _update_status then shows a confirmation message and sets it back to "N". activity_create sets
 * it to "N", and _globals sets it to the empty string.
 */
public static String _request_update = "";
/**
 * True after _globals and after every _activity_pause. The next _update_status paints the time
 * label black and clears it, and later updates paint it blue.
 */
public static boolean _first_update = false;
/**
 * Sends packets to the device. _globals creates it uninitialized and _activity_resume initializes
 * it.
 */
public com.veldedex.virarayaelectronic.vr_transfer _send_cmd = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
/**
 * Indexed by panel number 0 to 3. _globals allocates four, and only those for panels after the
 * first are laid out.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _group_btns = null;
/**
 * The per-output arrays below are indexed by the 0-based output number 0 to 31. Each view's tag
 * holds that same index, so the click handlers can map a sender back to its output.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_outx_back = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_out_x = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _btn_outx_on = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _btn_outx_off = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _img_outx_state = null;
/**
 * Output count of the current product type: 4, 5, 8, 16, 24 or 32. It sets the number of panels
 * and how many LEDs _update_status repaints.
 */
public static int _max_output = 0;
/**
 * Counts resends made by the retry timer and goes back to 0 when the timer stops itself.
 */
public static int _retry_count = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _btn_update = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge_on = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge_off = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_devtime = null;
/**
 * Static, so one timer outlives activity instances. _process_globals creates it, and
 * activity_create initializes it against processBA.
 */
public static anywheresoftware.b4a.objects.Timer _retry_get_response_timer = null;
public com.veldedex.virarayaelectronic.btn_pressed _btn_press = null;
public com.veldedex.virarayaelectronic.my_effect _theme = null;
/**
 * Panel p holds outputs p*8 to p*8+7, except for products "0" and "9", whose single panel holds 4
 * or 5 rows. Only panel 0 is visible after creation.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _outpanel = null;
public com.veldedex.virarayaelectronic.main _main = null;
public com.veldedex.virarayaelectronic.dev_main _dev_main = null;
public com.veldedex.virarayaelectronic.vr_service _vr_service = null;
public com.veldedex.virarayaelectronic.schedule_setting _schedule_setting = null;
public com.veldedex.virarayaelectronic.setting _setting = null;
public com.veldedex.virarayaelectronic.th_sensor_values _th_sensor_values = null;
public com.veldedex.virarayaelectronic.ain_setting _ain_setting = null;
public com.veldedex.virarayaelectronic.ain_values _ain_values = null;
public com.veldedex.virarayaelectronic.app_setting _app_setting = null;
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
 * Starts the resumable sub with a null parent. All the state it touches lives in static fields and
 * in mostCurrent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State 0 builds the whole screen in one pass and then moves to state 1. State 1 sleeps for 100 ms
 * and returns to state 1 as long as the activity wrapper stays initialized.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.veldedex.virarayaelectronic.change_douts parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.veldedex.virarayaelectronic.change_douts parent;
boolean _firsttime;
anywheresoftware.b4a.objects.drawable.ColorDrawable _ac_back = null;
int _outx = 0;
int _pnl = 0;
int _max_panel = 0;
int _out_start = 0;
int _out_end = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _back = null;
int _corner = 0;
String _temp_str = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The typeface is loaded from assets once per create and applied to the group button text.
mostCurrent._font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("BTrafcBd.ttf"));
_ac_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Opaque background colour with no corner rounding for the whole activity.
_ac_back.Initialize(Colors.ARGB(255,121,171,255),(int) (0));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_ac_back.getObject()));
// btn_press and theme are given the activity BA and wrapper before any view uses them for drawing
// or text sizing.
mostCurrent._btn_press._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._theme._initialize(mostCurrent.activityBA,mostCurrent._activity);
_outx = 0;
_pnl = 0;
_max_panel = 0;
_out_start = 0;
_out_end = 0;
_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_corner = 0;
_back.Initialize(Colors.ARGB(50,255,255,255),(int) (21));
// switchObjectToInt returns the position of the product type in the list: "0" gives 4 outputs;
// "1", "2", "3", "7" and "8" give 8; "4" gives 16; "5" gives 24; "6" gives 32; and "9" gives 5.
switch (BA.switchObjectToInt(mostCurrent._dev_main._product_type,"0","1","2","3","7","8","4","5","6","9")) {
case 0: {
_max_output = (int) (4);
 break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
_max_output = (int) (8);
 break; }
case 6: {
_max_output = (int) (16);
 break; }
case 7: {
_max_output = (int) (24);
 break; }
case 8: {
_max_output = (int) (32);
 break; }
case 9: {
_max_output = (int) (5);
 break; }
}
;
// Keeps the integer part of the outputs divided by eight: 8 gives 1, 16 gives 2, 24 gives 3 and 32
// gives 4, while 4 and 5 give 0, which is later raised to 1.
_max_panel = (int) (_max_output/(double)8);
_corner = (int) (12);
// group selector buttons are only shown when there is more than one panel
if (_max_panel>1) {
final int step99 = 1;
final int limit99 = (int) (_max_panel-1);
_pnl = (int) (0) ;
for (;_pnl <= limit99 ;_pnl = _pnl + step99 ) {
mostCurrent._group_btns[_pnl].Initialize(mostCurrent.activityBA,"Group_Btns");
mostCurrent._group_btns[_pnl].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[_pnl].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
switch (BA.switchObjectToInt(_max_panel,(int) (2),(int) (3))) {
case 0: {
mostCurrent._group_btns[_pnl].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA));
if (_pnl==0) { 
mostCurrent._group_btns[_pnl].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
 }else {
// Each later button starts at the previous left plus its own width plus the gap. This equals the
// previous right edge plus the gap, because all buttons in one layout share a width.
mostCurrent._group_btns[_pnl].setLeft((int) (mostCurrent._group_btns[(int) (_pnl-1)].getLeft()+mostCurrent._group_btns[_pnl].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
 };
 break; }
case 1: {
mostCurrent._group_btns[_pnl].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
if (_pnl==0) { 
mostCurrent._group_btns[_pnl].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
 }else {
mostCurrent._group_btns[_pnl].setLeft((int) (mostCurrent._group_btns[(int) (_pnl-1)].getLeft()+mostCurrent._group_btns[_pnl].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
 };
 break; }
default: {
mostCurrent._group_btns[_pnl].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA));
if (_pnl==0) { 
mostCurrent._group_btns[_pnl].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
 }else {
mostCurrent._group_btns[_pnl].setLeft((int) (mostCurrent._group_btns[(int) (_pnl-1)].getLeft()+mostCurrent._group_btns[_pnl].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
 };
 break; }
}
;
// The tag holds the panel index, which _group_btns_click reads to choose which panel to show.
mostCurrent._group_btns[_pnl].setTag((Object)(_pnl));
if (_pnl==0) { 
// The first button starts in the active look (alpha 181) and the others in the inactive look
// (alpha 77), the same colours _group_btns_click applies.
_back.Initialize(Colors.ARGB(181,255,255,255),_corner);
 }else {
_back.Initialize(Colors.ARGB(77,255,255,255),_corner);
 };
mostCurrent._group_btns[_pnl].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
// The label shows the 1-based output range of the panel; for example, panel 2 reads "17 ~ 24".
mostCurrent._group_btns[_pnl].setText(BA.ObjectToCharSequence(BA.NumberToString((_pnl*8)+1)+" ~ "+BA.NumberToString((_pnl*8)+8)));
mostCurrent._group_btns[_pnl].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._group_btns[_pnl].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._group_btns[_pnl].setTypeface(mostCurrent._font.getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._group_btns[_pnl].getObject()),mostCurrent._group_btns[_pnl].getLeft(),mostCurrent._group_btns[_pnl].getTop(),mostCurrent._group_btns[_pnl].getWidth(),mostCurrent._group_btns[_pnl].getHeight());
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._group_btns[_pnl].getObject()))),mostCurrent._group_btns[_pnl].getText(),(double) (10),(double) (14));
 }
};
// Products "0" and "9" have fewer than eight outputs and would otherwise get zero panels.
if ((mostCurrent._dev_main._product_type).equals("0") || (mostCurrent._dev_main._product_type).equals("9")) { 
_max_panel = (int) (1);
 };
{
final int step112 = 1;
final int limit112 = (int) (_max_panel-1);
_pnl = (int) (0) ;
for (;_pnl <= limit112 ;_pnl = _pnl + step112 ) {
mostCurrent._outpanel[_pnl].Initialize(mostCurrent.activityBA,"");
// With group buttons, each panel sits directly under the first button and shares its left edge. A
// single panel is placed at 2.5% from the top and 6% from the left.
if (_max_panel>1) { 
if (mostCurrent._group_btns[(int) (0)].IsInitialized()) { 
mostCurrent._outpanel[_pnl].setTop((int) (mostCurrent._group_btns[(int) (0)].getTop()+mostCurrent._group_btns[(int) (0)].getHeight()));
mostCurrent._outpanel[_pnl].setLeft(mostCurrent._group_btns[(int) (0)].getLeft());
 };
 }else {
mostCurrent._outpanel[_pnl].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._outpanel[_pnl].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
 };
mostCurrent._outpanel[_pnl].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA));
mostCurrent._outpanel[_pnl].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (88),mostCurrent.activityBA));
// Chooses the outputs shown on this panel: 0 to 3 for "0", 0 to 4 for "9", and otherwise pnl*8 up
// to pnl*8+7. For example, panel 3 of a 32-output product covers indexes 24 to 31.
if ((mostCurrent._dev_main._product_type).equals("0")) { 
_out_start = (int) (0);
_out_end = (int) (4);
 }else if((mostCurrent._dev_main._product_type).equals("9")) { 
_out_start = (int) (0);
_out_end = (int) (5);
 }else {
_out_start = (int) (_pnl*8);
_out_end = (int) ((_pnl*8)+8);
 };
{
final int step126 = 1;
final int limit126 = (int) (_out_end-1);
_outx = _out_start ;
for (;_outx <= limit126 ;_outx = _outx + step126 ) {
// Each row background spans the full panel width and is 14% of the screen width tall.
mostCurrent._lbl_outx_back[_outx].Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_outx_back[_outx].setWidth(mostCurrent._outpanel[_pnl].getWidth());
mostCurrent._lbl_outx_back[_outx].setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
// the first row of every panel starts at the top, the others stack below the previous one
if (_outx==0 || _outx==8 || _outx==16 || _outx==24) { 
mostCurrent._lbl_outx_back[_outx].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else {
// For example, the second row's top is 2%Y + 14%X + 2%Y. Every row keeps a 2%Y gap below the one
// above.
mostCurrent._lbl_outx_back[_outx].setTop((int) (mostCurrent._lbl_outx_back[(int) (_outx-1)].getTop()+mostCurrent._lbl_outx_back[(int) (_outx-1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
 };
mostCurrent._lbl_outx_back[_outx].setLeft((int) (0));
mostCurrent._lbl_outx_back[_outx].setText(BA.ObjectToCharSequence(""));
_back.Initialize(Colors.ARGB(181,255,255,255),_corner);
mostCurrent._lbl_outx_back[_outx].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._outpanel[_pnl].AddView((android.view.View)(mostCurrent._lbl_outx_back[_outx].getObject()),mostCurrent._lbl_outx_back[_outx].getLeft(),mostCurrent._lbl_outx_back[_outx].getTop(),mostCurrent._lbl_outx_back[_outx].getWidth(),mostCurrent._lbl_outx_back[_outx].getHeight());
// Keeps the row background behind the buttons, name and LED that share the row.
mostCurrent._lbl_outx_back[_outx].SendToBack();
 }
};
{
final int step140 = 1;
final int limit140 = (int) (_out_end-1);
_outx = _out_start ;
for (;_outx <= limit140 ;_outx = _outx + step140 ) {
// The "img_btn_On" event name routes clicks to _img_btn_on_click, and the tag gives the output
// index.
mostCurrent._btn_outx_on[_outx].Initialize(mostCurrent.activityBA,"img_btn_On");
mostCurrent._btn_outx_on[_outx].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._btn_outx_on[_outx].setHeight(mostCurrent._btn_outx_on[_outx].getWidth());
mostCurrent._btn_outx_on[_outx].setTop((int) (mostCurrent._lbl_outx_back[_outx].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btn_outx_on[_outx].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._btn_outx_on[_outx].setTag((Object)(_outx));
mostCurrent._outpanel[_pnl].AddView((android.view.View)(mostCurrent._btn_outx_on[_outx].getObject()),mostCurrent._btn_outx_on[_outx].getLeft(),mostCurrent._btn_outx_on[_outx].getTop(),mostCurrent._btn_outx_on[_outx].getWidth(),mostCurrent._btn_outx_on[_outx].getHeight());
// btn_press receives the two asset images for this button.
mostCurrent._btn_press._draw((anywheresoftware.b4a.objects.ImageViewWrapper) mostCurrent._btn_outx_on[_outx],"",(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,"o_on.png","o_dis.png");
 }
};
{
final int step147 = 1;
final int limit147 = (int) (_out_end-1);
_outx = _out_start ;
for (;_outx <= limit147 ;_outx = _outx + step147 ) {
mostCurrent._btn_outx_off[_outx].Initialize(mostCurrent.activityBA,"img_btn_Off");
mostCurrent._btn_outx_off[_outx].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._btn_outx_off[_outx].setHeight(mostCurrent._btn_outx_off[_outx].getWidth());
mostCurrent._btn_outx_off[_outx].setTop((int) (mostCurrent._lbl_outx_back[_outx].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// The off button sits 5% to the right of the on button. Inside the panel, the on button starts at
// 3% and the off button at 20% of the screen width.
mostCurrent._btn_outx_off[_outx].setLeft((int) (mostCurrent._btn_outx_on[_outx].getLeft()+mostCurrent._btn_outx_on[_outx].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._btn_outx_off[_outx].setTag((Object)(_outx));
mostCurrent._outpanel[_pnl].AddView((android.view.View)(mostCurrent._btn_outx_off[_outx].getObject()),mostCurrent._btn_outx_off[_outx].getLeft(),mostCurrent._btn_outx_off[_outx].getTop(),mostCurrent._btn_outx_off[_outx].getWidth(),mostCurrent._btn_outx_off[_outx].getHeight());
mostCurrent._btn_press._draw((anywheresoftware.b4a.objects.ImageViewWrapper) mostCurrent._btn_outx_off[_outx],"",(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,"o_off.png","o_dis.png");
 }
};
_temp_str = "";
_back.Initialize(Colors.ARGB(43,141,141,141),(int) (15));
{
final int step167 = 1;
final int limit167 = (int) (_out_end-1);
_outx = _out_start ;
for (;_outx <= limit167 ;_outx = _outx + step167 ) {
mostCurrent._lbl_out_x[_outx].Initialize(mostCurrent.activityBA,"lbl_Output_Name");
// The name label is half the panel width (44% of the screen width) and starts at the off button's
// right edge (32%). Its top is a quarter of a button height below the button top, so the text sits
// level with the button middle.
mostCurrent._lbl_out_x[_outx].setWidth((int) (mostCurrent._outpanel[_pnl].getWidth()*0.5));
mostCurrent._lbl_out_x[_outx].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._lbl_out_x[_outx].setLeft((int) (mostCurrent._btn_outx_off[_outx].getLeft()+mostCurrent._btn_outx_off[_outx].getWidth()));
mostCurrent._lbl_out_x[_outx].setTop((int) (mostCurrent._btn_outx_off[_outx].getTop()+mostCurrent._btn_outx_off[_outx].getHeight()*0.25));
// The text is the 1-based number and the alias; for example, index 6 with alias "Pump" gives "7  :
// Pump".
_temp_str = BA.NumberToString((_outx+1))+"  :  "+mostCurrent._dev_main._output[_outx].Alias;
mostCurrent._lbl_out_x[_outx].setText(BA.ObjectToCharSequence(_temp_str));
mostCurrent._lbl_out_x[_outx].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbl_out_x[_outx].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_out_x[_outx].setTag((Object)(_outx));
mostCurrent._outpanel[_pnl].AddView((android.view.View)(mostCurrent._lbl_out_x[_outx].getObject()),mostCurrent._lbl_out_x[_outx].getLeft(),mostCurrent._lbl_out_x[_outx].getTop(),mostCurrent._lbl_out_x[_outx].getWidth(),mostCurrent._lbl_out_x[_outx].getHeight());
mostCurrent._theme._set_label_colors((anywheresoftware.b4a.objects.LabelWrapper)(mostCurrent._lbl_out_x[_outx]),(int) (2));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._lbl_out_x[_outx].getObject()))),mostCurrent._lbl_out_x[_outx].getText(),(double) (16),(double) (20));
 }
};
// Both LED bitmaps are loaded once per create and shared by every state image. _update_status
// swaps the backgrounds between them.
mostCurrent._imge_on.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"led_g.png").getObject()));
mostCurrent._imge_off.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"led_s.png").getObject()));
{
final int step181 = 1;
final int limit181 = (int) (_out_end-1);
_outx = _out_start ;
for (;_outx <= limit181 ;_outx = _outx + step181 ) {
mostCurrent._img_outx_state[_outx].Initialize(mostCurrent.activityBA,"");
// The LED is half the button size (6% of the screen width). It is placed 3% from the panel's right
// edge, at 88 - 6 - 3 = 79% of the screen width.
mostCurrent._img_outx_state[_outx].setWidth((int) (mostCurrent._btn_outx_off[_outx].getWidth()/(double)2));
mostCurrent._img_outx_state[_outx].setHeight((int) (mostCurrent._btn_outx_off[_outx].getHeight()/(double)2));
mostCurrent._img_outx_state[_outx].setTop((int) (mostCurrent._btn_outx_off[_outx].getTop()+mostCurrent._btn_outx_off[_outx].getHeight()*0.25));
mostCurrent._img_outx_state[_outx].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.FILL_HORIZONTAL),anywheresoftware.b4a.keywords.Common.Gravity.FILL));
mostCurrent._img_outx_state[_outx].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge_off.getObject()));
mostCurrent._img_outx_state[_outx].setLeft((int) (mostCurrent._outpanel[_pnl].getWidth()-mostCurrent._img_outx_state[_outx].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._outpanel[_pnl].AddView((android.view.View)(mostCurrent._img_outx_state[_outx].getObject()),mostCurrent._img_outx_state[_outx].getLeft(),mostCurrent._img_outx_state[_outx].getTop(),mostCurrent._img_outx_state[_outx].getWidth(),mostCurrent._img_outx_state[_outx].getHeight());
 }
};
// Every panel is added hidden and disabled, so rows from other panels neither draw nor take
// touches. Panel 0 is switched on right after the loop.
mostCurrent._outpanel[_pnl].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[_pnl].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._outpanel[_pnl].getObject()),mostCurrent._outpanel[_pnl].getLeft(),mostCurrent._outpanel[_pnl].getTop(),mostCurrent._outpanel[_pnl].getWidth(),mostCurrent._outpanel[_pnl].getHeight());
 }
};
if (mostCurrent._outpanel[(int) (0)].IsInitialized()) { 
mostCurrent._outpanel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._outpanel[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The square refresh button is 15% of the screen width and sits in the bottom right corner, with
// its left edge at 100 - 15 - 5 = 80% of the screen width.
mostCurrent._btn_update.Initialize(mostCurrent.activityBA,"btn_Update");
mostCurrent._btn_update.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._btn_update.setHeight(mostCurrent._btn_update.getWidth());
mostCurrent._btn_update.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_update.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btn_update.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_update.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._btn_update.BringToFront();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_update.getObject()),mostCurrent._btn_update.getLeft(),mostCurrent._btn_update.getTop(),mostCurrent._btn_update.getWidth(),mostCurrent._btn_update.getHeight());
mostCurrent._btn_press._draw((anywheresoftware.b4a.objects.ImageViewWrapper) mostCurrent._btn_update,"",(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,"upd.png","upddw.png");
mostCurrent._lbl_devtime.Initialize(mostCurrent.activityBA,"");
// The time label is 75% of the screen width, starts at 100 - 15 - 75 = 10%, and is centred
// vertically on the refresh button by half the height difference.
mostCurrent._lbl_devtime.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_update.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._lbl_devtime.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_devtime.setTop((int) (mostCurrent._btn_update.getTop()+(mostCurrent._btn_update.getHeight()-mostCurrent._lbl_devtime.getHeight())/(double)2));
mostCurrent._lbl_devtime.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_update.getWidth()-mostCurrent._lbl_devtime.getWidth()));
mostCurrent._lbl_devtime.setGravity((int) (20));
mostCurrent._lbl_devtime.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// Shows the digital output update time stored in dev_main.
mostCurrent._lbl_devtime.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._last_update_time.DOUT));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_devtime.getObject()),mostCurrent._lbl_devtime.getLeft(),mostCurrent._lbl_devtime.getTop(),mostCurrent._lbl_devtime.getWidth(),mostCurrent._lbl_devtime.getHeight());
mostCurrent._theme._set_label_colors((anywheresoftware.b4a.objects.LabelWrapper)(mostCurrent._lbl_devtime),(int) (2));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._lbl_devtime.getObject()))),mostCurrent._lbl_devtime.getText(),(double) (12),(double) (19));
// The retry timer is prepared with a 6556 ms interval but left disabled, its counter is reset, and
// no refresh request is pending.
_retry_get_response_timer.Initialize(processBA,"Retry_Get_Response_Timer",(long) (6556));
_retry_get_response_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_retry_count = (int) (0);
_request_update = "N";
if (true) break;

case 1:
this.state = -1;
// keep waking up every 100 ms while the activity exists
if (mostCurrent._activity.IsInitialized()) {
// Sleep hands control back and resumes this sub at state 1 after 100 ms. Once the activity wrapper
// is no longer initialized, state stays -1 and the loop ends.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 1;
return;
}
if (true) break;
}
}
}
}
/**
 * For back, the sender is closed first if it was initialized, then the activity finishes. True is
 * returned for every key, so HandleKeyDelayed treats all keys as handled.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._send_cmd.IsInitialized()) { 
mostCurrent._send_cmd._close();
 };
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Makes the next status update after returning paint the time label black again.
_first_update = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_resume() throws Exception{
// _globals creates a new uninitialized sender, so each resume initializes it before _update_status
// repaints from dev_main.
if (mostCurrent._send_cmd.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._send_cmd._initialize(processBA);
 };
_update_status();
return "";
}
public static void  _btn_update_click() throws Exception{
ResumableSub_btn_Update_Click rsub = new ResumableSub_btn_Update_Click(null);
rsub.resume(processBA, null);
}
/**
 * Sends the "*GIO#" request through the sender's verifying call, with the device SIM number, a
 * confirmation text and the connection type, and waits for its "complete" result. Only a true
 * result sets _request_update to "Y", and _update_status later acts on that flag.
 */
public static class ResumableSub_btn_Update_Click extends BA.ResumableSub {
public ResumableSub_btn_Update_Click(com.veldedex.virarayaelectronic.change_douts parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.change_douts parent;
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
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(mostCurrent._dev_main._dev_simnumber,"\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u0648\u062f \u061f","*GIO#",mostCurrent._dev_main._other_setting.App_Connection_Type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _send_packet);
this.state = 5;
return;
case 5:
this.state = 1;
// Resumed from WaitFor: result[0] holds the Boolean that the send reported.
_result = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_request_update = "Y";
if (true) break;

case 4:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Shows a modal input dialog that starts with the current alias. On a positive answer with
 * non-empty input, it updates the alias in memory, the row label and the DOUT_Table row for the
 * selected device. A cancel or an empty input leaves everything unchanged.
 */
public static String  _change_output_name(int _out_number) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _nd = null;
String _name = "";
anywheresoftware.b4a.objects.IME _ime1 = null;
int _result = 0;
_nd = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_name = "";
_nd.setHint("\u0646\u0627\u0645 \u062f\u0644\u062e\u0648\u0627\u0647 \u062e\u0631\u0648\u062c\u06cc  "+BA.NumberToString((_out_number+1)));
_nd.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_nd.setInput(mostCurrent._dev_main._output[_out_number].Alias);
_nd.Show("","\u062a\u063a\u06cc\u06cc\u0631 \u0646\u0627\u0645 \u062e\u0631\u0648\u062c\u06cc","\u0630\u062e\u06cc\u0631\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_ime1 = new anywheresoftware.b4a.objects.IME();
_ime1.Initialize("");
_result = 0;
// getResponse returns after the dialog closes, so the rest of the sub runs with the user's answer.
_result = _nd.getResponse();
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && (_nd.getInput()).equals("") == false) { 
_name = _nd.getInput();
mostCurrent._dev_main._output[_out_number].Alias = _name;
// Relabels the row in the same "n  :  name" form that activity_create uses.
mostCurrent._lbl_out_x[_out_number].setText(BA.ObjectToCharSequence(BA.NumberToString((_out_number+1))+"  :  "+_name));
try {
main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// ID is stored as the 0-based index, while the label shows it 1-based; for example, label "3" is
// saved with ID "2".
main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET Alias = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_name,dev_main._device_selected_name,BA.NumberToString(_out_number)}));
main._dei_sql.Close();
 } 
       catch (Exception e41) {
			// On a database failure, the exception message is shown as a long toast and the
			// database is closed. The in-memory alias and the label have already changed at this
			// point.
			processBA.setLastException(e41);Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
main._dei_sql.Close();
 };
 };
// The keyboard is hidden after every outcome, including cancel.
_ime1.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Allocates every view wrapper this activity uses before activity_create runs. The sizes are 4 for
 * panels and group buttons and 32 for per-output views, which matches the largest product type. It
 * resets the output count and counters, and it marks the next status update as the first one.
 */
public static String  _globals() throws Exception{
mostCurrent._send_cmd = new com.veldedex.virarayaelectronic.vr_transfer();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._group_btns = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
int d0 = mostCurrent._group_btns.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._group_btns[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._lbl_outx_back = new anywheresoftware.b4a.objects.LabelWrapper[(int) (32)];
{
int d0 = mostCurrent._lbl_outx_back.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_outx_back[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._lbl_out_x = new anywheresoftware.b4a.objects.LabelWrapper[(int) (32)];
{
int d0 = mostCurrent._lbl_out_x.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_out_x[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._btn_outx_on = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (32)];
{
int d0 = mostCurrent._btn_outx_on.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btn_outx_on[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._btn_outx_off = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (32)];
{
int d0 = mostCurrent._btn_outx_off.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btn_outx_off[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._img_outx_state = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (32)];
{
int d0 = mostCurrent._img_outx_state.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._img_outx_state[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_max_output = (int) (0);
mostCurrent._btn_update = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imge_on = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._imge_off = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._lbl_devtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_press = new com.veldedex.virarayaelectronic.btn_pressed();
mostCurrent._theme = new com.veldedex.virarayaelectronic.my_effect();
mostCurrent._outpanel = new anywheresoftware.b4a.objects.PanelWrapper[(int) (4)];
{
int d0 = mostCurrent._outpanel.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._outpanel[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_retry_count = (int) (0);
_request_update = "";
_first_update = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Reads the panel index from the clicked button's tag. It shows and enables that panel, and it
 * hides and disables every other initialized panel. The active button is lifted to 1.71%Y with the
 * brighter background, and the others return to 2%Y with the dimmer one.
 */
public static String  _group_btns_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _active = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _deactive = null;
int _index = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_active = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_deactive = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_index = 0;
_index = (int)(BA.ObjectToNumber(_btn.getTag()));
_active.Initialize(Colors.ARGB(181,255,255,255),(int) (12));
_deactive.Initialize(Colors.ARGB(77,255,255,255),(int) (12));
switch (_index) {
case 0: {
mostCurrent._group_btns[(int) (0)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.71),mostCurrent.activityBA));
// The chosen panel is switched on without an IsInitialized check, which relies on a group button
// existing only for a panel that was built.
mostCurrent._outpanel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._outpanel[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._group_btns[(int) (0)].setBackground((android.graphics.drawable.Drawable)(_active.getObject()));
if (mostCurrent._group_btns[(int) (1)].IsInitialized()) { 
mostCurrent._group_btns[(int) (1)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (1)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._group_btns[(int) (2)].IsInitialized()) { 
mostCurrent._group_btns[(int) (2)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (2)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._group_btns[(int) (3)].IsInitialized()) { 
mostCurrent._group_btns[(int) (3)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (3)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._outpanel[(int) (1)].IsInitialized()) { 
mostCurrent._outpanel[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._outpanel[(int) (2)].IsInitialized()) { 
mostCurrent._outpanel[(int) (2)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._outpanel[(int) (3)].IsInitialized()) { 
mostCurrent._outpanel[(int) (3)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (3)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 1: {
mostCurrent._group_btns[(int) (1)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.71),mostCurrent.activityBA));
mostCurrent._outpanel[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._outpanel[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._group_btns[(int) (1)].setBackground((android.graphics.drawable.Drawable)(_active.getObject()));
if (mostCurrent._group_btns[(int) (0)].IsInitialized()) { 
mostCurrent._group_btns[(int) (0)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (0)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._group_btns[(int) (2)].IsInitialized()) { 
mostCurrent._group_btns[(int) (2)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (2)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._group_btns[(int) (3)].IsInitialized()) { 
mostCurrent._group_btns[(int) (3)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (3)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._outpanel[(int) (0)].IsInitialized()) { 
mostCurrent._outpanel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._outpanel[(int) (2)].IsInitialized()) { 
mostCurrent._outpanel[(int) (2)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._outpanel[(int) (3)].IsInitialized()) { 
mostCurrent._outpanel[(int) (3)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (3)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 2: {
mostCurrent._group_btns[(int) (2)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.71),mostCurrent.activityBA));
mostCurrent._outpanel[(int) (2)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._outpanel[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._group_btns[(int) (2)].setBackground((android.graphics.drawable.Drawable)(_active.getObject()));
if (mostCurrent._group_btns[(int) (0)].IsInitialized()) { 
mostCurrent._group_btns[(int) (0)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (0)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._group_btns[(int) (1)].IsInitialized()) { 
mostCurrent._group_btns[(int) (1)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (1)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._group_btns[(int) (3)].IsInitialized()) { 
mostCurrent._group_btns[(int) (3)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (3)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._outpanel[(int) (0)].IsInitialized()) { 
mostCurrent._outpanel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._outpanel[(int) (1)].IsInitialized()) { 
mostCurrent._outpanel[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._outpanel[(int) (3)].IsInitialized()) { 
mostCurrent._outpanel[(int) (3)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (3)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 3: {
mostCurrent._group_btns[(int) (3)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.71),mostCurrent.activityBA));
mostCurrent._outpanel[(int) (3)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._outpanel[(int) (3)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._group_btns[(int) (3)].setBackground((android.graphics.drawable.Drawable)(_active.getObject()));
if (mostCurrent._group_btns[(int) (0)].IsInitialized()) { 
mostCurrent._group_btns[(int) (0)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (0)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._group_btns[(int) (1)].IsInitialized()) { 
mostCurrent._group_btns[(int) (1)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (1)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._group_btns[(int) (2)].IsInitialized()) { 
mostCurrent._group_btns[(int) (2)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (2)].setBackground((android.graphics.drawable.Drawable)(_deactive.getObject()));
 };
if (mostCurrent._outpanel[(int) (0)].IsInitialized()) { 
mostCurrent._outpanel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._outpanel[(int) (1)].IsInitialized()) { 
mostCurrent._outpanel[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._outpanel[(int) (2)].IsInitialized()) { 
mostCurrent._outpanel[(int) (2)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outpanel[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
}
;
return "";
}
/**
 * The tag holds the output index. The click sends an "off" command for that output through
 * _send_out_command.
 */
public static String  _img_btn_off_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ib = null;
_ib = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ib.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_send_out_command((int)(BA.ObjectToNumber(_ib.getTag())),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same as the off handler, but asks for the "on" state.
 */
public static String  _img_btn_on_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _ib = null;
_ib = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ib.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_send_out_command((int)(BA.ObjectToNumber(_ib.getTag())),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Renames the output whose index is stored in the clicked label's tag.
 */
public static String  _lbl_output_name_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_change_output_name((int)(BA.ObjectToNumber(_lb.getTag())));
return "";
}
/**
 * Runs once per process, so the timer object is shared by every instance of this activity.
 */
public static String  _process_globals() throws Exception{
_retry_get_response_timer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Each tick while enabled resends "*GIO#" without confirmation until two resends have been made,
 * and the third tick stops the timer. Counting from 0: tick 1 sets the count to 1 and sends, tick
 * 2 sets it to 2 and sends, and tick 3 disables the timer and resets the count to 0.
 */
public static String  _retry_get_response_timer_tick() throws Exception{
if (_retry_count>1) { 
_retry_get_response_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_retry_count = (int) (0);
 }else {
_retry_count = (int) (_retry_count+1);
mostCurrent._send_cmd._to_vr_without_verify(mostCurrent._dev_main._dev_simnumber,"*GIO#","U");
 };
return "";
}
public static void  _send_ir(String _mode) throws Exception{
ResumableSub_Send_IR rsub = new ResumableSub_Send_IR(null,_mode);
rsub.resume(processBA, null);
}
/**
 * Builds "*GIP," plus the mode plus "#"; for example, mode "1" gives "*GIP,1#". It sends the
 * packet through the confirming settings call and keeps the Boolean it reports in _result.
 */
public static class ResumableSub_Send_IR extends BA.ResumableSub {
public ResumableSub_Send_IR(com.veldedex.virarayaelectronic.change_douts parent,String _mode) {
this.parent = parent;
this._mode = _mode;
}
com.veldedex.virarayaelectronic.change_douts parent;
String _mode;
String _cmd_packet = "";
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
this.state = -1;
_cmd_packet = "";
_cmd_packet = "*GIP,"+_mode+"#";
_msg = "\u062a\u063a\u06cc\u06cc\u0631 \u0648\u0636\u0639\u06cc\u062a  IR \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f \u061f ";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_send_packet = mostCurrent._send_cmd._to_vr_with_setting_verify(mostCurrent._dev_main._dev_simnumber,_msg,_cmd_packet,mostCurrent._dev_main._other_setting.App_Connection_Type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _send_packet);
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Boolean) result[0];
if (true) break;
}
}
}
}
public static void  _send_out_command(int _out_number,boolean _state) throws Exception{
ResumableSub_Send_Out_Command rsub = new ResumableSub_Send_Out_Command(null,_out_number,_state);
rsub.resume(processBA, null);
}
/**
 * Maps the requested state to "1" or "0" and builds the packet. It then waits on the confirming
 * settings send with the output's alias in the prompt. The result check and the SendReport check
 * only choose between states that all lead to state 14 and then end the sub.
 */
public static class ResumableSub_Send_Out_Command extends BA.ResumableSub {
public ResumableSub_Send_Out_Command(com.veldedex.virarayaelectronic.change_douts parent,int _out_number,boolean _state) {
this.parent = parent;
this._out_number = _out_number;
this._state = _state;
}
com.veldedex.virarayaelectronic.change_douts parent;
int _out_number;
boolean _state;
String _cmd_packet = "";
String _out_name = "";
String _new_output_state = "";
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
_cmd_packet = "";
_out_name = "";
_new_output_state = "";
if (true) break;

case 1:
this.state = 6;
if (_state) {
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_new_output_state = "1";
 if (true) break;

case 5:
this.state = 6;
_new_output_state = "0";
 if (true) break;

case 6:
this.state = 7;
// NumberFormat pads the 1-based output number to at least two digits with no fraction; for
// example, index 4 switched on gives "*SDO,05,1#".
_cmd_packet = "*SDO,"+anywheresoftware.b4a.keywords.Common.NumberFormat((_out_number+1),(int) (2),(int) (0))+","+_new_output_state+"#";
_out_name = mostCurrent._dev_main._output[_out_number].Alias;
_msg = "";
_msg = "\u062a\u063a\u06cc\u06cc\u0631 \u0648\u0636\u0639\u06cc\u062a \u0628\u0631\u0627\u06cc  "+_out_name+"  \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f \u061f";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_send_packet = mostCurrent._send_cmd._to_vr_with_setting_verify(mostCurrent._dev_main._dev_simnumber,_msg,_cmd_packet,mostCurrent._dev_main._other_setting.App_Connection_Type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _send_packet);
this.state = 15;
return;
case 15:
this.state = 7;
_result = (Boolean) result[0];
if (true) break;

case 7:
this.state = 14;
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if ((mostCurrent._dev_main._output[_out_number].SendReport).equals("Y")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = -1;
 if (true) break;
}
}
}
}
/**
 * Runs after each resume. It recomputes the output count, repaints every LED, and refreshes the
 * time label and its colour. If a refresh was requested, it shows a message and waits for it to
 * close, then stops the retry timer.
 */
public static void  _update_status() throws Exception{
ResumableSub_Update_Status rsub = new ResumableSub_Update_Status(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Update_Status extends BA.ResumableSub {
public ResumableSub_Update_Status(com.veldedex.virarayaelectronic.change_douts parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.change_douts parent;
int limit16;
int _i = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = 0;
if (true) break;

case 1:
this.state = 14;
// Uses the same product type to output count mapping as activity_create, so the LED loop covers
// exactly the rows that were built.
switch (BA.switchObjectToInt(mostCurrent._dev_main._product_type,"0","1","2","3","7","8","4","5","6","9")) {
case 0: {
this.state = 3;
break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
this.state = 5;
break; }
case 6: {
this.state = 7;
break; }
case 7: {
this.state = 9;
break; }
case 8: {
this.state = 11;
break; }
case 9: {
this.state = 13;
break; }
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
// The loop runs over indexes 0 to _max_output-1. It does nothing when _max_output is 0.
limit16 = (int) (_max_output-1);
_i = 0;
if (true) break;

case 15:
this.state = 23;
if (_i <= limit16) {
this.state = 16;
}if (true) break;

case 16:
this.state = 21;
// Only the exact string "1" lights the LED; any other value shows the off image.
if ((mostCurrent._dev_main._dio_state.Out_State[_i]).equals("1")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
mostCurrent._img_outx_state[_i].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge_on.getObject()));
 if (true) break;

case 20:
this.state = 21;
mostCurrent._img_outx_state[_i].setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge_off.getObject()));
 if (true) break;

case 21:
this.state = 15;
_i = _i + 1;
 if (true) break;

case 23:
this.state = 24;
mostCurrent._lbl_devtime.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._last_update_time.DOUT));
if (true) break;

case 24:
this.state = 29;
// The first update after _globals or a pause paints the time black and clears the flag; later
// updates paint it blue.
if (_first_update) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
mostCurrent._lbl_devtime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_first_update = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 28:
this.state = 29;
mostCurrent._lbl_devtime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 if (true) break;

case 29:
this.state = 32;
if ((_request_update).equals("Y")) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_request_update = "N";
// Shows the message asynchronously and clears the request first, so one confirmed refresh produces
// one message.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 33;
return;
case 33:
this.state = 32;
// Resumed by the msgbox_result event; result[0] holds the button code.
_result = (Integer) result[0];
 if (true) break;

case 32:
this.state = -1;
// After the status is shown, the retry timer is disabled, which stops further "*GIO#" resends.
if (_retry_get_response_timer.getEnabled()) { 
_retry_get_response_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
}
if (true) break;
}
}
}
}
/**
 * Both subs are empty; their names match the msgbox_result and complete events that the resumable
 * subs above wait for.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _complete(boolean _result) throws Exception{
}
}
