/*
 * Builds one Android screen in code where the user edits a device's SIM number and serial number,
 * teaches it two security remotes, and sends a factory-reset command. Android lifecycle callbacks
 * forward to a process-wide BA object, which raises the subs below by lowercase event name, so a
 * sub's name is what binds it. onCreate waits through WaitForLayout until the layout has a size;
 * afterFirstLayout then builds activityBA, runs _globals, and raises activity_create followed by
 * activity_resume. The static mostCurrent points at the live instance and the static subs reach
 * the views through it. The ResumableSub classes are state machines whose resume re-enters at the
 * state saved before a Sleep or WaitFor.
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
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can drive this Activity; fullScreen and includeTitle
 * are constants that onCreate reads once to set up the window.
 */
public class device_setting extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; WaitForLayout,
	 * afterFirstLayout, ResumeMessage and onPause compare against it and stop early when it is
	 * null or points at another instance.
	 */
	public static device_setting mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; being static, it also stops a
	 * runnable still queued from an earlier instance from running setup twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime and cleared right after, so only the first create in
	 * the process sees true; it also gates the SHELL event in shell mode.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance; the static
	 * subs raise events, sleep and wait through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout; it stays null until afterFirstLayout, which lets
	 * onResume tell a create still in progress from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem; while it is null, onCreateOptionsMenu adds nothing and returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle on an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked running and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Tri-state cache: null until the first key-down checks whether an activity_keypress sub
     * exists, then reused for every later key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
// Claimed before anything else so that WaitForLayout and afterFirstLayout, which both compare
// against mostCurrent, accept this instance.
mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the sub table from this
		// class, and records the display density; later creations reuse all three.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.device_setting");
			processBA.loadHtSubs(this.getClass());
	        // Density is the pixels-per-dip factor, for example 3.0 when one dip spans three
	        // pixels; BALayout scales dip sizes by it.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (device_setting).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout clears it, after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView below; Android rejects a
		// feature request made after content is set.
		if (!includeTitle) {
        	getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the weak reference to any earlier activity BA until afterFirstLayout stores the
        // one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout scheduled below polls again for this instance rather
		// than seeing a finished earlier run.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when StarterHelper.startFromActivity returns true is wl posted here, 5 ms later;
        // otherwise wl is only handed to that helper along with processBA.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the layout has a non-zero width, copies the
	 * measured height and width into its layout params as fixed values, and calls afterFirstLayout
	 * once, so activity_create runs against a measured layout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Both exits end the polling: setup has already run, or no instance is current any
			// more.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of zero means the layout has not been measured yet, so the check is queued
			// again.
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
       // An instance that was replaced by a newer one while it waited for layout skips setup
       // entirely.
       if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.device_setting");
        
        // Stored weakly on the shared process BA so other code can reach the current activity BA
        // without keeping this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter so ids handed out for this screen start from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, a SHELL event goes out on the first create and a CREATE event carries
        // this activity's objects and density, after which the activity wrapper is reinitialised
        // for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.device_setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Must run before activity_create: _globals creates the view wrappers that the create code
        // calls Initialize on, and those fields are null until then.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (device_setting) Create " + (isFirst ? "(first time)" : "") + " **");
        // Raises Activity_Create with FirstTime; that sub returns at its first Sleep, so control
        // comes back here while its polling loop continues later.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because another instance may have taken mostCurrent while create ran; in
		// that case the resume below is left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (device_setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection, so
        // onCreateOptionsMenu runs again and picks up menu items added during create; a failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists; any reflection failure is printed and
            // ignored.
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
		// Each stored B4AMenuItem becomes a menu entry with an optional icon; a click raises the
		// item's event name, lowercased, plus _click.
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar appear in the action bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id belongs to the action bar home item (android.R.id.home); selecting it raises
    // activity_actionbarhomeclick and consumes the selection, while other items fall through to
    // default handling.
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
    // Always returns true after the hook, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to hooks; no sub of this screen is raised for them.
  */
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
       // The event is raised only when the sub exists, passing the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the menu item's title as the sender, and always reports the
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
		return device_setting.class;
	}
	/**
	 * Runs the activity_keypress sub for one key code, either directly or later from the handler,
	 * in which case run reads the code stored in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result counts as handled. A false result on the back key finishes the
			// activity; false on any other key returns false, so onKeyDown falls through to
			// default handling.
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)  {
        // A hook that returns true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is posted and reported as handled at once; the sub
			// then runs on a later turn of the message loop, outside the key dispatch.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run synchronously, so the sub's return value decides whether default
				// handling follows.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event)  {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same convention as key-down: a null or true result from activity_keyup consumes the
			// key.
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent rather than the one that
		// launched the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity has nothing to report.
        if (_activity == null)
            return;
        // An instance already replaced by a newer one does not raise pause.
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (device_setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (device_setting) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(): for example, true after Activity.Finish from the back key,
        // and false when another screen covers this one.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes ResumeMessage and the layout poll stop for this instance
        // until onResume claims it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not finishing records this instance, so a later onCreate of a new
        // instance can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, the instance no longer needs finishing by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Reclaims mostCurrent, since onPause may have cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted instead of raised here, so activity_resume runs after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);

	}
    /**
     * Holds the activity weakly. When it runs, it raises activity_resume only if that activity is
     * still mostCurrent, so a resume queued for an instance that has since paused or been replaced
     * is dropped.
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
            BA.LogInfo("** Activity (device_setting) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA handles the result first; the hook then receives the request and result codes
		// but not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals below, which creates this screen's view and helper wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * The list is created on the first add, so a screen that never adds items keeps menuItems null.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure, including
 * a missing class or method, is rethrown unchecked, so create stops instead of going on with
 * process globals unset.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
@Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// permissions and grantResults are paired by index; activity_permissionresult is raised
		// once for each entry, with true when the result is 0 (PackageManager.PERMISSION_GRANTED).
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				 o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			}
		
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * This field through _theme are assigned by _globals on every create; all start null, so the subs
 * that use them depend on afterFirstLayout having run _globals first.
 */
public com.veldedex.virarayaelectronic.vr_transfer _send_cmd = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_dev_serial = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_dev_simcard = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_sim = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_ser = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_buttom = null;
public anywheresoftware.b4a.objects.PanelWrapper _security_panel = null;
/**
 * Two slots: slot 0 is placed at the security panel's left and slot 1 at its right, and each
 * slot's Tag holds its index, which Add_Security_Remote_Click reads to pick a command.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _btn_add_ed_security_remote = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btn_save = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btn_reset_factory = null;
/**
 * Scratch drawable, re-initialised with the next bitmap before each background assignment in
 * activity_create.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge = null;
public com.veldedex.virarayaelectronic.btn_pressed _btn_press = null;
public com.veldedex.virarayaelectronic.my_effect _theme = null;
/**
 * Fields typed as the app's other modules are not assigned in this class; the subs below read
 * dev_main and main values through them.
 */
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
 * Entry point for the activity_create event. Its state machine is given a null parent, which works
 * because everything read through parent is the static mostCurrent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Builds the whole screen in code. State 0 lays out the fields and the panel, states 1, 15, 3, 4,
 * 6 or 8, 9 and 16 run the two-slot button loop, and state 10 finishes the layout. From state 11
 * it sleeps 100 ms at a time for as long as the activity wrapper reports initialised, then ends at
 * state -1.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.veldedex.virarayaelectronic.device_setting parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.veldedex.virarayaelectronic.device_setting parent;
boolean _firsttime;
anywheresoftware.b4a.objects.drawable.ColorDrawable _back = null;
int _btn = 0;
int _corner = 0;
/**
 * Step and limit of the For loop over btn (0 To 1, step 1), kept as fields because the loop spans
 * several states.
 */
int step58;
int limit58;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state, then either breaks back into this loop to switch again or
    // returns to yield; a later resume continues from the saved state.
    while (true) {
        switch (state) {
            case -1:
return;

// Lays out the top half. The SIM label is 85%x wide and centred by (100%x − width)/2; on a 1080 px
// wide layout that is 918 px at left 81, and the other fields copy this width. Each EditText sits
// directly under its label, and the serial label and the panel each sit 7%y below the field above.
// Both inputs are single-line numeric and centred. The panel gets a translucent rounded
// ColorDrawable background, with Back re-initialised for it.
case 0:
//C
this.state = 1;
 //BA.debugLine="Dim Back As ColorDrawable";
_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLine="Dim btn As Int";
_btn = 0;
 //BA.debugLine="Dim corner As Int";
_corner = 0;
 //BA.debugLine="Activity.Color = Colors.ARGB(255,150,180,255)";
parent.mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (180),(int) (255)));
 //BA.debugLine="Theme.Initialize(Activity)";
parent.mostCurrent._theme._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._activity);
 //BA.debugLine="btn_press.Initialize(Activity)";
parent.mostCurrent._btn_press._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._activity);
 //BA.debugLine="corner = 20";
_corner = (int) (20);
 //BA.debugLine="Back.Initialize(Colors.ARGB(121,255,255,255),corn";
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (121),(int) (255),(int) (255),(int) (255)),_corner);
 //BA.debugLine="lbl_sim.Initialize(\"\")";
parent.mostCurrent._lbl_sim.Initialize(parent.mostCurrent.activityBA,"");
 //BA.debugLine="lbl_sim.Text=\"شماره سیم کارت دستگاه\" '<-----------";
parent.mostCurrent._lbl_sim.setText(BA.ObjectToCharSequence("شماره سیم کارت دستگاه"));
 //BA.debugLine="lbl_sim.Gravity = Gravity.CENTER";
parent.mostCurrent._lbl_sim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="lbl_sim.Height = 7%y";
parent.mostCurrent._lbl_sim.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
 //BA.debugLine="lbl_sim.Width = 85%x";
parent.mostCurrent._lbl_sim.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),parent.mostCurrent.activityBA));
 //BA.debugLine="lbl_sim.Left = (100%x - lbl_sim.Width)/2";
parent.mostCurrent._lbl_sim.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._lbl_sim.getWidth())/(double)2));
 //BA.debugLine="lbl_sim.Top = 5%y";
parent.mostCurrent._lbl_sim.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),parent.mostCurrent.activityBA));
 //BA.debugLine="Activity.AddView(lbl_sim,lbl_sim.Left,lbl_sim.Top";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_sim.getObject()),parent.mostCurrent._lbl_sim.getLeft(),parent.mostCurrent._lbl_sim.getTop(),parent.mostCurrent._lbl_sim.getWidth(),parent.mostCurrent._lbl_sim.getHeight());
 //BA.debugLine="Theme.set_label_colors(lbl_sim,0)";
parent.mostCurrent._theme._set_label_colors(parent.mostCurrent._lbl_sim,(int) (0));
 //BA.debugLine="Theme.set_textsize(lbl_sim,lbl_sim.Text,10,17)";
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._lbl_sim.getObject()))),parent.mostCurrent._lbl_sim.getText(),10,17);
 //BA.debugLine="txt_Dev_Simcard.Initialize(\"txt_Dev_Simcard\")";
parent.mostCurrent._txt_dev_simcard.Initialize(parent.mostCurrent.activityBA,"txt_Dev_Simcard");
 //BA.debugLine="txt_Dev_Simcard.Width = lbl_sim.Width";
parent.mostCurrent._txt_dev_simcard.setWidth(parent.mostCurrent._lbl_sim.getWidth());
 //BA.debugLine="txt_Dev_Simcard.Height = 7%y";
parent.mostCurrent._txt_dev_simcard.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
 //BA.debugLine="txt_Dev_Simcard.Left = (100%x - txt_Dev_Simcard.W";
parent.mostCurrent._txt_dev_simcard.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._txt_dev_simcard.getWidth())/(double)2));
 //BA.debugLine="txt_Dev_Simcard.Top = lbl_sim.Top + lbl_sim.Heigh";
parent.mostCurrent._txt_dev_simcard.setTop(parent.mostCurrent._lbl_sim.getTop()+parent.mostCurrent._lbl_sim.getHeight());
 //BA.debugLine="txt_Dev_Simcard.Hint = \"شماره دستگاه را وارد کنید\"";
parent.mostCurrent._txt_dev_simcard.setHint("شماره دستگاه را وارد کنید");
 //BA.debugLine="txt_Dev_Simcard.InputType = txt_Dev_Simcard.INPUT";
parent.mostCurrent._txt_dev_simcard.setInputType(parent.mostCurrent._txt_dev_simcard.INPUT_TYPE_NUMBERS);
 //BA.debugLine="txt_Dev_Simcard.SingleLine = True";
parent.mostCurrent._txt_dev_simcard.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="txt_Dev_Simcard.Gravity = Gravity.CENTER";
parent.mostCurrent._txt_dev_simcard.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="Activity.AddView(txt_Dev_Simcard,txt_Dev_Simcard.";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._txt_dev_simcard.getObject()),parent.mostCurrent._txt_dev_simcard.getLeft(),parent.mostCurrent._txt_dev_simcard.getTop(),parent.mostCurrent._txt_dev_simcard.getWidth(),parent.mostCurrent._txt_dev_simcard.getHeight());
 //BA.debugLine="Theme.set_edittext_colors(txt_Dev_Simcard,\"BTrafc";
parent.mostCurrent._theme._set_edittext_colors(parent.mostCurrent._txt_dev_simcard,"BTrafcBd.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (255)));
 //BA.debugLine="Theme.set_textsize(txt_Dev_Simcard,txt_Dev_Simcar";
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._txt_dev_simcard.getObject()))),parent.mostCurrent._txt_dev_simcard.getHint(),10,19);
 //BA.debugLine="lbl_ser.Initialize(\"\")";
parent.mostCurrent._lbl_ser.Initialize(parent.mostCurrent.activityBA,"");
 //BA.debugLine="lbl_ser.Text=\"شماره سریال دستگاه\" '<---------------";
parent.mostCurrent._lbl_ser.setText(BA.ObjectToCharSequence("شماره سریال دستگاه"));
 //BA.debugLine="lbl_ser.Gravity = Gravity.CENTER";
parent.mostCurrent._lbl_ser.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="lbl_ser.Height = 7%y";
parent.mostCurrent._lbl_ser.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
 //BA.debugLine="lbl_ser.Width = lbl_sim.Width";
parent.mostCurrent._lbl_ser.setWidth(parent.mostCurrent._lbl_sim.getWidth());
 //BA.debugLine="lbl_ser.Left = (100%x - lbl_ser.Width)/2";
parent.mostCurrent._lbl_ser.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._lbl_ser.getWidth())/(double)2));
 //BA.debugLine="lbl_ser.Top = txt_Dev_Simcard.Top + txt_Dev_Simca";
parent.mostCurrent._lbl_ser.setTop(parent.mostCurrent._txt_dev_simcard.getTop()+parent.mostCurrent._txt_dev_simcard.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
 //BA.debugLine="Activity.AddView(lbl_ser,lbl_ser.Left,lbl_ser.Top";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_ser.getObject()),parent.mostCurrent._lbl_ser.getLeft(),parent.mostCurrent._lbl_ser.getTop(),parent.mostCurrent._lbl_ser.getWidth(),parent.mostCurrent._lbl_ser.getHeight());
 //BA.debugLine="Theme.set_label_colors(lbl_ser,0)";
parent.mostCurrent._theme._set_label_colors(parent.mostCurrent._lbl_ser,(int) (0));
 //BA.debugLine="Theme.set_textsize(lbl_ser,lbl_ser.Text,10,17)";
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._lbl_ser.getObject()))),parent.mostCurrent._lbl_ser.getText(),10,17);
 //BA.debugLine="txt_Dev_Serial.Initialize(\"txt_Dev_Serial\")";
parent.mostCurrent._txt_dev_serial.Initialize(parent.mostCurrent.activityBA,"txt_Dev_Serial");
 //BA.debugLine="txt_Dev_Serial.Width = lbl_sim.Width";
parent.mostCurrent._txt_dev_serial.setWidth(parent.mostCurrent._lbl_sim.getWidth());
 //BA.debugLine="txt_Dev_Serial.Height = 7%y";
parent.mostCurrent._txt_dev_serial.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
 //BA.debugLine="txt_Dev_Serial.Left = (100%x - txt_Dev_Serial.Wid";
parent.mostCurrent._txt_dev_serial.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._txt_dev_serial.getWidth())/(double)2));
 //BA.debugLine="txt_Dev_Serial.Top = lbl_ser.Top + lbl_ser.Height";
parent.mostCurrent._txt_dev_serial.setTop(parent.mostCurrent._lbl_ser.getTop()+parent.mostCurrent._lbl_ser.getHeight());
 //BA.debugLine="txt_Dev_Serial.Hint = \"شماره سریال دستگاه را وارد ";
parent.mostCurrent._txt_dev_serial.setHint("شماره سریال دستگاه را وارد کنید");
 //BA.debugLine="txt_Dev_Serial.InputType = txt_Dev_Serial.INPUT_T";
parent.mostCurrent._txt_dev_serial.setInputType(parent.mostCurrent._txt_dev_serial.INPUT_TYPE_NUMBERS);
 //BA.debugLine="txt_Dev_Serial.SingleLine = True";
parent.mostCurrent._txt_dev_serial.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="txt_Dev_Serial.Gravity = Gravity.CENTER";
parent.mostCurrent._txt_dev_serial.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="Activity.AddView(txt_Dev_Serial,txt_Dev_Serial.Le";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._txt_dev_serial.getObject()),parent.mostCurrent._txt_dev_serial.getLeft(),parent.mostCurrent._txt_dev_serial.getTop(),parent.mostCurrent._txt_dev_serial.getWidth(),parent.mostCurrent._txt_dev_serial.getHeight());
 //BA.debugLine="Theme.set_edittext_colors(txt_Dev_Serial,\"BTrafcB";
parent.mostCurrent._theme._set_edittext_colors(parent.mostCurrent._txt_dev_serial,"BTrafcBd.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (255)));
 //BA.debugLine="Theme.set_textsize(txt_Dev_Serial,txt_Dev_Serial.";
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._txt_dev_serial.getObject()))),parent.mostCurrent._txt_dev_serial.getHint(),10,19);
 //BA.debugLine="security_panel.Initialize(\"\")";
parent.mostCurrent._security_panel.Initialize(parent.mostCurrent.activityBA,"");
 //BA.debugLine="security_panel.Width = txt_Dev_Serial.Width";
parent.mostCurrent._security_panel.setWidth(parent.mostCurrent._txt_dev_serial.getWidth());
 //BA.debugLine="security_panel.Height = 20%y";
parent.mostCurrent._security_panel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA));
 //BA.debugLine="security_panel.Left = txt_Dev_Serial.Left";
parent.mostCurrent._security_panel.setLeft(parent.mostCurrent._txt_dev_serial.getLeft());
 //BA.debugLine="security_panel.Top = txt_Dev_Serial.Top + txt_Dev";
parent.mostCurrent._security_panel.setTop(parent.mostCurrent._txt_dev_serial.getTop()+parent.mostCurrent._txt_dev_serial.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
 //BA.debugLine="Back.Initialize(Colors.ARGB(131,252,252,252),21)";
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (131),(int) (252),(int) (252),(int) (252)),(int) (21));
 //BA.debugLine="security_panel.Background = Back";
parent.mostCurrent._security_panel.setBackground(_back.getObject());
 //BA.debugLine="For btn = 0 To 1";
if (true) break;

// Sets up For btn = 0 To 1 and jumps to the test in state 15 before the body, so the body runs
// only while the test holds.
case 1:
//for
this.state = 10;
step58 = 1;
limit58 = (int) (1);
_btn = (int) (0) ;
this.state = 15;
if (true) break;

// Each button is sized from the panel: width = panel width / 6.3 and height = width × 1.434, both
// truncated to int. With a 918 px panel that gives 145 px by 207 px. The Tag stores btn so the
// shared click sub can tell the two slots apart.
case 3:
//C
this.state = 4;
 //BA.debugLine="btn_add_ed_security_remote(btn).Initialize(Activi";
parent.mostCurrent._btn_add_ed_security_remote[_btn].Initialize(parent.mostCurrent.activityBA,"Add_Security_Remote");
 //BA.debugLine="btn_add_ed_security_remote(btn).Width = security_";
parent.mostCurrent._btn_add_ed_security_remote[_btn].setWidth((int) (parent.mostCurrent._security_panel.getWidth()/(double)6.3));
 //BA.debugLine="btn_add_ed_security_remote(btn).Height = btn_add_";
parent.mostCurrent._btn_add_ed_security_remote[_btn].setHeight((int) (parent.mostCurrent._btn_add_ed_security_remote[_btn].getWidth()*1.434));
 //BA.debugLine="btn_add_ed_security_remote(btn).Top = 2%y";
parent.mostCurrent._btn_add_ed_security_remote[_btn].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),parent.mostCurrent.activityBA));
 //BA.debugLine="btn_add_ed_security_remote(btn).Tag  = btn";
parent.mostCurrent._btn_add_ed_security_remote[_btn].setTag((Object)(_btn));
 //BA.debugLine="Select Case btn";
if (true) break;

case 4:
//select
this.state = 9;
// switchObjectToInt returns the position of btn in the list (0, 1), so slot 0 goes to state 6 and
// slot 1 to state 8.
switch (BA.switchObjectToInt(_btn,(int) (0),(int) (1))) {
case 0: {
this.state = 6;
 //BA.debugLine="Case 0";
if (true) continue;
 }
case 1: {
this.state = 8;
 //BA.debugLine="Case 1";
if (true) continue;
 }
}
if (true) break;

// Slot 0 sits 5%x from the panel's left edge and uses the deactive.png image.
case 6:
//C
this.state = 9;
 //BA.debugLine="btn_add_ed_security_remote(btn).Left = 5%x";
parent.mostCurrent._btn_add_ed_security_remote[_btn].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA));
 //BA.debugLine="imge.Initialize(LoadBitmap(File.DirAssets,";
parent.mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"deactive.png").getObject()));
if (true) break;

// Slot 1 is aligned 5%x from the panel's right edge: with the numbers above, 918 − 145 − 54 = 719
// px, and it uses active.png.
case 8:
//C
this.state = 9;
 //BA.debugLine="btn_add_ed_security_remote(btn).Left = security_";
parent.mostCurrent._btn_add_ed_security_remote[_btn].setLeft((int) (parent.mostCurrent._security_panel.getWidth()-parent.mostCurrent._btn_add_ed_security_remote[_btn].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA)));
 //BA.debugLine="imge.Initialize(LoadBitmap(File.DirAssets,";
parent.mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"active.png").getObject()));
if (true) break;

// Shared tail for both slots: the slot gets the bitmap loaded just above as its background and is
// added to the panel at the computed position, then state 16 advances btn.
case 9:
//C
this.state = 16;
;
 //BA.debugLine="End Select";
 //BA.debugLine="imge.Gravity = Gravity.FILL";
parent.mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLine="btn_add_ed_security_remote(btn).Background = ima";
parent.mostCurrent._btn_add_ed_security_remote[_btn].setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._imge.getObject()));
 //BA.debugLine="Security_Panel.AddView(btn_add_ed_security_remot";
parent.mostCurrent._security_panel.AddView((android.view.View)(parent.mostCurrent._btn_add_ed_security_remote[_btn].getObject()),parent.mostCurrent._btn_add_ed_security_remote[_btn].getLeft(),parent.mostCurrent._btn_add_ed_security_remote[_btn].getTop(),parent.mostCurrent._btn_add_ed_security_remote[_btn].getWidth(),parent.mostCurrent._btn_add_ed_security_remote[_btn].getHeight());
 if (true) break;

// Once both slots exist, the panel is shrunk to slot 0's height plus 4%y and added to the
// activity. The save and reset buttons are square icons of 7%y on one row at 100%y − 8.5%y, inset
// 7.5%x from the serial field's left and right edges, with normal and pressed images registered
// through btn_press.Draw. lbl_buttom, a rounded 20%y bar starting at 100%y − 10%y, is sent behind
// them and given a shadow with corner 50.
case 10:
//C
this.state = 11;
 //BA.debugLine="Security_Panel.Height = btn_add_ed_security_remot";
parent.mostCurrent._security_panel.setHeight(parent.mostCurrent._btn_add_ed_security_remote[(int) (0)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),parent.mostCurrent.activityBA));
 //BA.debugLine="Activity.AddView(security_panel,security_panel.Le";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._security_panel.getObject()),parent.mostCurrent._security_panel.getLeft(),parent.mostCurrent._security_panel.getTop(),parent.mostCurrent._security_panel.getWidth(),parent.mostCurrent._security_panel.getHeight());
 //BA.debugLine="btn_save.Initialize(\"btn_Save\")";
parent.mostCurrent._btn_save.Initialize(parent.mostCurrent.activityBA,"btn_Save");
 //BA.debugLine="btn_save.Height = 7%y";
parent.mostCurrent._btn_save.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
 //BA.debugLine="btn_save.Width = btn_save.Height";
parent.mostCurrent._btn_save.setWidth(parent.mostCurrent._btn_save.getHeight());
 //BA.debugLine="btn_save.Top = 100%y - 8.5%y";
parent.mostCurrent._btn_save.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.5),parent.mostCurrent.activityBA)));
 //BA.debugLine="btn_save.Left = txt_Dev_Serial.Left + 7.5%x";
parent.mostCurrent._btn_save.setLeft((int) (parent.mostCurrent._txt_dev_serial.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),parent.mostCurrent.activityBA)));
 //BA.debugLine="imge.Initialize(LoadBitmap(File.DirAssets,\"";
parent.mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save.png").getObject()));
 //BA.debugLine="imge.Gravity = Gravity.FILL";
parent.mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLine="btn_save.Background = imge";
parent.mostCurrent._btn_save.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._imge.getObject()));
 //BA.debugLine="Activity.AddView(btn_save,btn_save.Left,btn_save";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._btn_save.getObject()),parent.mostCurrent._btn_save.getLeft(),parent.mostCurrent._btn_save.getTop(),parent.mostCurrent._btn_save.getWidth(),parent.mostCurrent._btn_save.getHeight());
 //BA.debugLine="btn_press.Draw(btn_save,\"\",16,Colors.White,\"save";
parent.mostCurrent._btn_press._draw(parent.mostCurrent._btn_save,"",(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,"save.png","save_d.png");
 //BA.debugLine="btn_reset_factory.Initialize(\"btn_Reset_Factory\"";
parent.mostCurrent._btn_reset_factory.Initialize(parent.mostCurrent.activityBA,"btn_Reset_Factory");
 //BA.debugLine="btn_reset_factory.Height = 7%y";
parent.mostCurrent._btn_reset_factory.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
 //BA.debugLine="btn_reset_factory.Width = btn_reset_factory.Heigh";
parent.mostCurrent._btn_reset_factory.setWidth(parent.mostCurrent._btn_reset_factory.getHeight());
 //BA.debugLine="btn_reset_factory.Top = btn_save.Top";
parent.mostCurrent._btn_reset_factory.setTop(parent.mostCurrent._btn_save.getTop());
 //BA.debugLine="btn_reset_factory.Left = txt_Dev_Serial.Left+txt_";
parent.mostCurrent._btn_reset_factory.setLeft((int) (parent.mostCurrent._txt_dev_serial.getLeft()+parent.mostCurrent._txt_dev_serial.getWidth()-parent.mostCurrent._btn_reset_factory.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),parent.mostCurrent.activityBA)));
 //BA.debugLine="imge.Initialize(LoadBitmap(File.DirAssets,\"";
parent.mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btf.png").getObject()));
 //BA.debugLine="imge.Gravity = Gravity.FILL";
parent.mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLine="btn_reset_factory.Background = imge";
parent.mostCurrent._btn_reset_factory.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._imge.getObject()));
 //BA.debugLine="Activity.AddView(btn_reset_factory,btn_reset_fact";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._btn_reset_factory.getObject()),parent.mostCurrent._btn_reset_factory.getLeft(),parent.mostCurrent._btn_reset_factory.getTop(),parent.mostCurrent._btn_reset_factory.getWidth(),parent.mostCurrent._btn_reset_factory.getHeight());
 //BA.debugLine="btn_press.Draw(btn_reset_factory,\"\",16,Colors.Whi";
parent.mostCurrent._btn_press._draw(parent.mostCurrent._btn_reset_factory,"",(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,"btf.png","btfdw.png");
 //BA.debugLine="corner = 50";
_corner = (int) (50);
 //BA.debugLine="Back.Initialize(Colors.ARGB(255,181,202,255),corn";
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (181),(int) (202),(int) (255)),_corner);
 //BA.debugLine="lbl_buttom.Initialize(\"\")";
parent.mostCurrent._lbl_buttom.Initialize(parent.mostCurrent.activityBA,"");
 //BA.debugLine="lbl_buttom.Background = Back";
parent.mostCurrent._lbl_buttom.setBackground(_back.getObject());
 //BA.debugLine="lbl_buttom.Height = 20%y";
parent.mostCurrent._lbl_buttom.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA));
 //BA.debugLine="lbl_buttom.Width = txt_Dev_Serial.Width";
parent.mostCurrent._lbl_buttom.setWidth(parent.mostCurrent._txt_dev_serial.getWidth());
 //BA.debugLine="lbl_buttom.Left = txt_Dev_Serial.Left";
parent.mostCurrent._lbl_buttom.setLeft(parent.mostCurrent._txt_dev_serial.getLeft());
 //BA.debugLine="lbl_buttom.Top = 100%y - 10%y";
parent.mostCurrent._lbl_buttom.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),parent.mostCurrent.activityBA)));
 //BA.debugLine="Activity.AddView(lbl_buttom,lbl_buttom.Left,lbl_b";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_buttom.getObject()),parent.mostCurrent._lbl_buttom.getLeft(),parent.mostCurrent._lbl_buttom.getTop(),parent.mostCurrent._lbl_buttom.getWidth(),parent.mostCurrent._lbl_buttom.getHeight());
 //BA.debugLine="lbl_buttom.SendToBack";
parent.mostCurrent._lbl_buttom.SendToBack();
 //BA.debugLine="Theme.creat_lbl_shadow(lbl_buttom,corner)";
parent.mostCurrent._theme._creat_lbl_shadow(parent.mostCurrent._lbl_buttom,_corner);
 //BA.debugLine="While Activity.IsInitialized";
if (true) break;

case 11:
//while
this.state = 14;
// Acts as an if: the body sets state 13 and breaks out at once, so each test of IsInitialized
// happens on a separate pass through state 11, and a false result moves on to state 14.
while (parent.mostCurrent._activity.IsInitialized()) {
this.state = 13;
if (true) break;
}
if (true) break;

case 13:
//C
this.state = 11;
 //BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
// Sleep schedules a resume after 100 ms; returning here hands the main thread back, and execution
// picks up at state 17.
this.state = 17;
return;
// After the sleep, control returns to state 11 to test the wrapper again.
case 17:
//C
this.state = 11;
;
 if (true) break;

// Ends the sub by setting state -1, which returns on the next pass.
case 14:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

// Loop test: with step 1 the body runs while btn ≤ 1, so for 0 and 1; when btn reaches 2, state 10
// finishes the layout.
case 15:
//C
this.state = 10;
if ((step58 > 0 && _btn <= limit58) || (step58 < 0 && _btn >= limit58)) { this.state = 3; continue; }
if (true) continue;

// Advances btn by the step, then goes back to the test in state 15.
case 16:
//C
this.state = 15;
_btn = ((int)(0 + _btn + step58)) ;
if (true) continue;
}
}
}
}
/**
 * The back key closes send_cmd if it was initialised and finishes the activity. Every key returns
 * true, so HandleKeyDelayed treats each key as handled and onKeyDown does not reach default
 * handling while this sub exists.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLine="If KeyCode = KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLine="If send_cmd.IsInitialized Then";
if (mostCurrent._send_cmd.IsInitialized()) { 
 //BA.debugLine="send_cmd.Close";
mostCurrent._send_cmd._close();
 };
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 };
 //BA.debugLine="Return True";
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Nothing is saved or released on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Refills both fields from dev_main on every resume, replacing any unsaved edits, and initialises
 * send_cmd with the process BA on the first resume; the back handler's IsInitialized check pairs
 * with this.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="txt_Dev_Serial.Text = dev_sernumber";
mostCurrent._txt_dev_serial.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._dev_sernumber));
 //BA.debugLine="txt_Dev_Simcard.Text = dev_simnumber";
mostCurrent._txt_dev_simcard.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._dev_simnumber));
 //BA.debugLine="If send_cmd.IsInitialized = False Then";
if (mostCurrent._send_cmd.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="send_cmd.Initialize";
mostCurrent._send_cmd._initialize(processBA);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Click handler shared by both security buttons through the event name Add_Security_Remote; like
 * the create sub, it starts its state machine with a null parent.
 */
public static void  _add_security_remote_click() throws Exception{
ResumableSub_Add_Security_Remote_Click rsub = new ResumableSub_Add_Security_Remote_Click(null);
rsub.resume(processBA, null);
}
/**
 * Derives a base number dio from dev_main.product_type, builds an *ASK command from the clicked
 * slot's Tag, sends it through send_cmd.To_VR_With_Verify, and waits for that call to complete,
 * storing the boolean in _result.
 */
public static class ResumableSub_Add_Security_Remote_Click extends BA.ResumableSub {
public ResumableSub_Add_Security_Remote_Click(com.veldedex.virarayaelectronic.device_setting parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.device_setting parent;
anywheresoftware.b4a.objects.ImageViewWrapper _btn = null;
int _index = 0;
String _msg = "";
String _cmd = "";
int _dio = 0;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _send_packet = null;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Dim btn As ImageView";
_btn = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Dim index As Int";
_index = 0;
 //BA.debugLine="Dim msg,cmd As String";
_msg = "";
_cmd = "";
 //BA.debugLine="Dim dio As Int";
_dio = 0;
 //BA.debugLine="Dim send_packet As ResumableSub";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
 //BA.debugLine="btn = Sender";
_btn = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
 //BA.debugLine="index = btn.Tag";
_index = (int) (BA.ObjectToNumber(_btn.getTag()));
 //BA.debugLine="Select dev_main.product_type";
if (true) break;

// product_type is compared as text against "0","1","2","3","7","8","4","5","6","9", and the match
// position picks the case, so positions 1–5 all mean the values 1, 2, 3, 7 and 8. The mapping is
// 0→4, 1/2/3/7/8→8, 4→16, 5→24, 6→32 and 9→5; any other value leaves dio at 0.
case 1:
//select
this.state = 14;
switch (BA.switchObjectToInt(parent.mostCurrent._dev_main._product_type,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(9))) {
case 0: {
this.state = 3;
;
 //BA.debugLine="Case 0";
if (true) continue;
 }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
this.state = 5;
;
 //BA.debugLine="Case 1,2,3,7,8";
if (true) continue;
 }
case 6: {
this.state = 7;
;
 //BA.debugLine="Case 4";
if (true) continue;
 }
case 7: {
this.state = 9;
;
 //BA.debugLine="Case 5";
if (true) continue;
 }
case 8: {
this.state = 11;
;
 //BA.debugLine="Case 6";
if (true) continue;
 }
case 9: {
this.state = 13;
;
 //BA.debugLine="Case 9";
if (true) continue;
 }
}
if (true) break;

case 3:
//C
this.state = 14;
 //BA.debugLine="dio=4";
_dio = (int) (4);
 if (true) break;

case 5:
//C
this.state = 14;
 //BA.debugLine="dio=8";
_dio = (int) (8);
 if (true) break;

case 7:
//C
this.state = 14;
 //BA.debugLine="dio=16";
_dio = (int) (16);
 if (true) break;

case 9:
//C
this.state = 14;
 //BA.debugLine="dio=24";
_dio = (int) (24);
 if (true) break;

case 11:
//C
this.state = 14;
 //BA.debugLine="dio=32";
_dio = (int) (32);
 if (true) break;

case 13:
//C
this.state = 14;
 //BA.debugLine="dio=5";
_dio = (int) (5);
 if (true) break;

// Slot 0 sends dio+2 and slot 1 sends dio+1, formatted to at least two digits with no decimals.
// Product type "4" gives dio 16, so *ASK,18# and *ASK,17#; product type "0" gives *ASK,06# and
// *ASK,05#. An index other than 0 or 1 leaves cmd and msg empty.
case 14:
//select
this.state = 19;
;
 //BA.debugLine="Select index";
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1))) {
case 0: {
this.state = 16;
if (true) continue;
 }
case 1: {
this.state = 18;
if (true) continue;
 }
}
if (true) break;

case 16:
//C
this.state = 19;
 //BA.debugLine="cmd = \"*ASK,\" & NumberFormat(dio + 2,2,0) & \"#\"";
_cmd = "*ASK,"+anywheresoftware.b4a.keywords.Common.NumberFormat(_dio+2,(int) (2),(int) (0))+"#";
 //BA.debugLine="msg=\"یادگیری ریموت غیر فعالساز امنیتی ؟\"";
_msg = "یادگیری ریموت غیر فعالساز امنیتی ؟";
 if (true) break;

case 18:
//C
this.state = 19;
 //BA.debugLine="cmd = \"*ASK,\" & NumberFormat(dio + 1,2,0) & \"#\"";
_cmd = "*ASK,"+anywheresoftware.b4a.keywords.Common.NumberFormat(_dio+1,(int) (2),(int) (0))+"#";
 //BA.debugLine="msg=\"یادگیری ریموت فعالساز امنیتی ؟\"";
_msg = "یادگیری ریموت فعالساز امنیتی ؟";
 if (true) break;

// The command goes to dev_main's stored SIM number over dev_main's configured connection type,
// with msg passed alongside. WaitFor registers for the complete event of send_packet and returns;
// the resume arrives in state 20 with the boolean in result[0].
case 19:
//C
this.state = -1;
;
 //BA.debugLine="Wait For (send_cmd.To_VR_With_Verify(dev_simnumbe";
_send_packet = parent.mostCurrent._send_cmd._to_vr_with_verify(parent.mostCurrent._dev_main._dev_simnumber,_msg,_cmd,parent.mostCurrent._dev_main._other_setting.App_Connection_Type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
this.state = 20;
return;
case 20:
//C
this.state = -1;
_result = (Boolean) result[0];
;
 //BA.debugLine="End Sub";
if (true) break;
}
}
}
}
/**
 * Click handler for the factory-reset button; it starts its state machine with a null parent.
 */
public static void  _btn_reset_factory_click() throws Exception{
ResumableSub_btn_Reset_Factory_Click rsub = new ResumableSub_btn_Reset_Factory_Click(null);
rsub.resume(processBA, null);
}
/**
 * Sends the fixed *BTF# command to dev_main's stored SIM number and waits for To_VR_With_Verify to
 * complete; the true branch in state 3 takes no further action.
 */
public static class ResumableSub_btn_Reset_Factory_Click extends BA.ResumableSub {
public ResumableSub_btn_Reset_Factory_Click(com.veldedex.virarayaelectronic.device_setting parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.device_setting parent;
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
//C
this.state = 1;
 //BA.debugLine="Dim msg As String";
_msg = "";
 //BA.debugLine="Dim send_packet As ResumableSub";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
 //BA.debugLine="msg = \"تنظیمات دستگاه به حالت اولیه برگردد ؟\"";
_msg = "تنظیمات دستگاه به حالت اولیه برگردد ؟";
 //BA.debugLine="Wait For (send_cmd.To_VR_With_Verify(dev_main.dev";
_send_packet = parent.mostCurrent._send_cmd._to_vr_with_verify(parent.mostCurrent._dev_main._dev_simnumber,_msg,"*BTF#",parent.mostCurrent._dev_main._other_setting.App_Connection_Type);
// Yields until the complete event arrives; the resume enters state 5, which stores the result and
// moves to the test in state 1.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Boolean) result[0];
;
 //BA.debugLine="If result Then";
if (true) break;

// A true result goes through state 3 and a false one goes straight to state 4; both then end.
case 1:
//if
this.state = 4;
if (_result) { 
this.state = 3;
;}
if (true) break;

case 3:
//C
this.state = 4;
 if (true) break;

case 4:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;
}
}
}
}
/**
 * Hides the keyboard, validates both fields, and starts Send_Packets only when error stays 0. The
 * checks run in order and later failures overwrite the code, so the last failing check wins. The
 * SIM text must be 11 characters, start with "09", and contain no space or dot; the serial must be
 * 15 characters with no space or dot. An empty field also fails its length check, so an empty
 * serial ends as 3. The length test comes first in its OR chain, so substring(0,2) runs only on
 * 11-character text.
 */
public static String  _btn_save_click() throws Exception{
anywheresoftware.b4a.objects.IME _m = null;
int _error = 0;
String _error_msg = "";
 //BA.debugLine="Sub btn_Save_Click";
 //BA.debugLine="Dim m As IME,error As Int,error_msg As String";
_m = new anywheresoftware.b4a.objects.IME();
_error = 0;
_error_msg = "";
 //BA.debugLine="m.Initialize(\"\")";
_m.Initialize("");
 //BA.debugLine="m.HideKeyboard(Activity)";
_m.HideKeyboard(mostCurrent.activityBA);
 //BA.debugLine="error = 0";
_error = (int) (0);
 //BA.debugLine="If txt_Dev_Simcard.Text = \"\" OR txt_Dev_Serial.Te";
if (mostCurrent._txt_dev_simcard.getText().equals("") || mostCurrent._txt_dev_serial.getText().equals("")) { 
 //BA.debugLine="error = 1";
_error = (int) (1);
 };
 //BA.debugLine="If txt_Dev_Simcard.Text.Length <> 11 OR txt_Dev_S";
if (mostCurrent._txt_dev_simcard.getText().length()!=11 || mostCurrent._txt_dev_simcard.getText().contains(" ") || mostCurrent._txt_dev_simcard.getText().substring((int) (0),(int) (2)).equals("09") == false || mostCurrent._txt_dev_simcard.getText().contains(".")) { 
 //BA.debugLine="error = 2";
_error = (int) (2);
 };
 //BA.debugLine="If txt_Dev_Serial.Text.Length <> 15 OR txt_Dev_Se";
if (mostCurrent._txt_dev_serial.getText().length()!=15 || mostCurrent._txt_dev_serial.getText().contains(" ") || mostCurrent._txt_dev_serial.getText().contains(".")) { 
 //BA.debugLine="error = 3";
_error = (int) (3);
 };
 //BA.debugLine="If txt_Dev_Simcard.Text.Contains(\"9000000000\") Th";
if (mostCurrent._txt_dev_simcard.getText().contains("9000000000")) { 
 //BA.debugLine="error=2";
_error = (int) (2);
 };
 //BA.debugLine="Select error";
switch (BA.switchObjectToInt((byte) _error,(byte) (1),(byte) (2),(byte) (3))) {
// The switch position is one less than the error code: error 1 maps to case 0, 2 to case 1 and 3
// to case 2. Error 0 matches nothing and leaves error_msg empty, and then no toast is shown.
case 0: {
 //BA.debugLine="error_msg = \"لطفاً همه موارد را وارد کنید\"";
_error_msg = "لطفاً همه موارد را وارد کنید";
 break; }
case 1: {
 //BA.debugLine="error_msg = \"شماره دستگاه را صحیح وارد کنید\"";
_error_msg = "شماره دستگاه را صحیح وارد کنید";
 break; }
case 2: {
 //BA.debugLine="error_msg = \"سریال دستگاه را صحیح وارد کنید\"";
_error_msg = "سریال دستگاه را صحیح وارد کنید";
 break; }
}
;
 //BA.debugLine="If error = 0 Then";
if (_error==0) { 
 //BA.debugLine="send_packets(\"تنظیمات ذخیره شود ؟\")";
_send_packets("تنظیمات ذخیره شود ؟");
 }else { 
 //BA.debugLine="ToastMessageShow(error_msg,True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_error_msg),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates fresh wrappers for the views and helpers on every create, before activity_create
 * initialises and places them.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Private send_cmd As vr_transfer";
mostCurrent._send_cmd = new com.veldedex.virarayaelectronic.vr_transfer();
 //BA.debugLine="Private txt_Dev_Serial As EditText";
mostCurrent._txt_dev_serial = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private txt_Dev_Simcard As EditText";
mostCurrent._txt_dev_simcard = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private lbl_sim,lbl_ser,lbl_buttom As Label";
mostCurrent._lbl_sim = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_ser = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_buttom = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private security_panel As Panel";
mostCurrent._security_panel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private btn_add_ed_security_remote(2) As ImageVie";
mostCurrent._btn_add_ed_security_remote = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (2)];
{
// Each array slot gets its own wrapper, because a new array of references starts filled with
// nulls.
int d0 = mostCurrent._btn_add_ed_security_remote.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btn_add_ed_security_remote[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
 //BA.debugLine="Private btn_save,btn_reset_factory As ImageView";
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btn_reset_factory = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private imge As BitmapDrawable";
mostCurrent._imge = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLine="Private btn_press As btn_pressed";
mostCurrent._btn_press = new com.veldedex.virarayaelectronic.btn_pressed();
 //BA.debugLine="Private Theme As my_effect";
mostCurrent._theme = new com.veldedex.virarayaelectronic.my_effect();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Has an empty body; process globals for the app are set up through main's
 * initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the send state machine with the text to pass along, again with a null parent.
 */
public static void  _send_packets(String _msg) throws Exception{
ResumableSub_Send_Packets rsub = new ResumableSub_Send_Packets(null,_msg);
rsub.resume(processBA, null);
}
/**
 * Builds an *SMD packet from the entered serial, main's user SIM number and the phone's clock, and
 * sends it to the SIM number typed in txt_Dev_Simcard. Only on a true result are both values
 * written back through Update_devmain_values.
 */
public static class ResumableSub_Send_Packets extends BA.ResumableSub {
public ResumableSub_Send_Packets(com.veldedex.virarayaelectronic.device_setting parent,String _msg) {
this.parent = parent;
this._msg = _msg;
}
com.veldedex.virarayaelectronic.device_setting parent;
String _msg;
String _other_packet = "";
String _current_time = "";
int _sec = 0;
int _minute = 0;
int _hour = 0;
int _year = 0;
int _month = 0;
int _day = 0;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _send_packet = null;
String _connection_type = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// The DateFormat and TimeFormat setters change the shared DateTime formats for the whole process.
// The timestamp is built by hand as year − 2000, then month, day, hour, minute and second each
// padded to two digits; for example, month 3, day 7 and 9:05:02 give /03/07,09:05:02 after the
// year. The packet reads *SMD + trimmed serial + "," + main.user_simnumber + "," + timestamp +
// "#".
case 0:
//C
this.state = 1;
 //BA.debugLine="Dim current_time,other_packet As String";
_current_time = "";
_other_packet = "";
 //BA.debugLine="Dim sec,minute,hour,year,month,day As Int";
_sec = 0;
_minute = 0;
_hour = 0;
_year = 0;
_month = 0;
_day = 0;
 //BA.debugLine="Dim send_packet As ResumableSub";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
 //BA.debugLine="DateTime.DateFormat = \"yy/MM/dd\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yy/MM/dd");
 //BA.debugLine="DateTime.TimeFormat = \"HH:mm:ss\"";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
 //BA.debugLine="year = DateTime.GetYear(DateTime.Now)-2000";
_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-2000;
 //BA.debugLine="month = DateTime.GetMonth(DateTime.Now)";
_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="day = DateTime.GetDayOfMonth(DateTime.Now)";
_day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="hour = DateTime.GetHour(DateTime.Now)";
_hour = anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="minute = DateTime.GetMinute(DateTime.Now)";
_minute = anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="sec = DateTime.GetSecond(DateTime.Now)";
_sec = anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="current_time = year & \"/\" & NumberFormat(month,2,";
_current_time = BA.NumberToString(_year)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat(_month,(int) (2),(int) (0))+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat(_day,(int) (2),(int) (0))+","+anywheresoftware.b4a.keywords.Common.NumberFormat(_hour,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_minute,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec,(int) (2),(int) (0));
 //BA.debugLine="other_packet = \"*SMD\"&txt_Dev_Serial.Text.Trim&\",\"";
_other_packet = "*SMD"+parent.mostCurrent._txt_dev_serial.getText().trim()+",";
 //BA.debugLine="other_packet = other_packet & main.user_simnumber";
_other_packet = _other_packet+parent.mostCurrent._main._user_simnumber+",";
 //BA.debugLine="other_packet = other_packet & current_time & \"#\"";
_other_packet = _other_packet+_current_time+"#";
 //BA.debugLine="Dim connection_type As String";
_connection_type = "";
 //BA.debugLine="If main.user_simnumber.Contains(\"9000000000\") The";
if (true) break;

// When main.user_simnumber contains the digit run 9000000000, the device's configured
// App_Connection_Type is used; otherwise the fixed type "S" is used.
case 1:
//if
this.state = 6;
if (parent.mostCurrent._main._user_simnumber.contains("9000000000")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
 //BA.debugLine="connection_type = dev_main.other_setting.App_Conn";
_connection_type = parent.mostCurrent._dev_main._other_setting.App_Connection_Type;
 if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLine="connection_type = \"S\"";
_connection_type = "S";
 if (true) break;

// The target is the text in txt_Dev_Simcard, not dev_main's stored number, so a newly typed number
// is tried before it is saved; the resume arrives in state 11 with the boolean in result[0].
case 6:
//C
this.state = 7;
;
 //BA.debugLine="Wait For (send_cmd.To_VR_With_Verify(txt_Dev_Simc";
_send_packet = parent.mostCurrent._send_cmd._to_vr_with_verify(parent.mostCurrent._txt_dev_simcard.getText(),_msg,_other_packet,_connection_type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
this.state = 11;
return;
case 11:
//C
this.state = 7;
_result = (Boolean) result[0];
;
 //BA.debugLine="If result Then";
if (true) break;

// Only a true result updates dev_main and the database; a false one leaves the stored values
// unchanged.
case 7:
//if
this.state = 10;
if (_result) { 
this.state = 9;
;}
if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="Update_devmain_values";
_update_devmain_values();
 if (true) break;

case 10:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;
}
}
}
}
/**
 * Rejects an edit by restoring Old when New contains any of - . _ * # + , or grows past 15
 * characters, the same length the save check requires. Both checks can fire on one edit, and each
 * restores the same Old value.
 */
public static String  _txt_dev_serial_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub txt_Dev_Serial_TextChanged(Old As String, New";
 //BA.debugLine="If New.Contains(\"-\") OR New.Contains(\".\") OR New.";
if (_new.contains("-") || _new.contains(".") || _new.contains("_") || _new.contains("*") || _new.contains("#") || _new.contains("+") || _new.contains(",")) { 
 //BA.debugLine="txt_Dev_Serial.Text =Old";
mostCurrent._txt_dev_serial.setText(BA.ObjectToCharSequence(_old));
 };
 //BA.debugLine="If New.Length > 15 Then";
if (_new.length()>15) { 
 //BA.debugLine="txt_Dev_Serial.Text = Old";
mostCurrent._txt_dev_serial.setText(BA.ObjectToCharSequence(_old));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same filter as the serial field, with the limit set to the 11 characters the save check requires
 * of the SIM number.
 */
public static String  _txt_dev_simcard_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub txt_Dev_Simcard_TextChanged(Old As String, New";
 //BA.debugLine="If New.Contains(\"-\") OR New.Contains(\".\") OR New.";
if (_new.contains("-") || _new.contains(".") || _new.contains("_") || _new.contains("*") || _new.contains("#") || _new.contains("+") || _new.contains(",")) { 
 //BA.debugLine="txt_Dev_Simcard.Text =Old";
mostCurrent._txt_dev_simcard.setText(BA.ObjectToCharSequence(_old));
 };
 //BA.debugLine="If New.Length > 11 Then";
if (_new.length()>11) { 
 //BA.debugLine="txt_Dev_Simcard.Text = Old";
mostCurrent._txt_dev_simcard.setText(BA.ObjectToCharSequence(_old));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Copies the trimmed field values into dev_main first, then opens DEI.db in the internal
 * directory, with the true flag creating it if needed. It updates the row whose Device_Name equals
 * dev_main.device_selected_name, one statement per column, and no matching row means nothing
 * changes. On any exception the database is closed and the message shown as a long toast, while
 * dev_main keeps the new values.
 */
public static String  _update_devmain_values() throws Exception{
 //BA.debugLine="Sub Update_devmain_values";
 //BA.debugLine="Try";
try { //BA.debugLine="dev_main.dev_sernumber = txt_Dev_Serial.Text.Trim";
mostCurrent._dev_main._dev_sernumber = mostCurrent._txt_dev_serial.getText().trim();
 //BA.debugLine="dev_main.dev_simnumber = txt_Dev_Simcard.Text.Tri";
mostCurrent._dev_main._dev_simnumber = mostCurrent._txt_dev_simcard.getText().trim();
 //BA.debugLine="main.dei_sql.Initialize(File.DirInternal,\"DEI.d";
mostCurrent._main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="main.dei_sql.ExecNonQuery2(\"UPDATE Devices_Table";
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Devices_Table SET Device_Serial = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._dev_main._dev_sernumber,mostCurrent._dev_main._device_selected_name}));
 //BA.debugLine="main.dei_sql.ExecNonQuery2(\"UPDATE Devices_Table";
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Devices_Table SET Device_SimNumber = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._dev_main._dev_simnumber,mostCurrent._dev_main._device_selected_name}));
 //BA.debugLine="main.dei_sql.Close";
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e) {
			// Storing the exception lets LastException below read its message for the toast.
			processBA.setLastException(e); //BA.debugLine="ToastMessageShow(LastException.Message,True)";
mostCurrent._main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
public static void  _complete(boolean _success) throws Exception{
}
}
