/*
 * Builds an Android settings screen on the B4A runtime with three values: the option stored as
 * Power_Down_Alarm, an alarm duration in seconds (Alarm_Time) and a report interval index
 * (Log_Time). The Activity lifecycle methods keep a static mostCurrent pointer and one
 * process-wide BA, wait until the root layout has a real size, and then raise the globals,
 * activity_create and activity_resume events, which land in the underscore-prefixed static
 * methods. Activity_create builds every view in code, and activity_resume copies the stored values
 * from dev_main.Other_Setting into the controls and the static fields. The save click validates
 * the duration, builds an *OPS packet with a timestamp and waits on vr_transfer. Only a true
 * result writes the values back to dev_main and to the DEI.db table.
 */
package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

//Activity module
public class others_setting extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. Static event methods and posted runnables reach
	 * views through it. It is set in onCreate and onResume and cleared in onPause unless dontPause
	 * is set.
	 */
	public static others_setting mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width. It is reset in every
	 * onCreate so that each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to that
	 * event as the first-time flag and is also used to raise the SHELL event once.
	 */
	static boolean isFirst = true;
    /**
     * Left false here. initializeProcessGlobals below neither reads nor sets it.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created by the first onCreate and then reused by every later
	 * instance, every static event method and each resumable sub.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to this activity's layout. It stays null until
	 * afterFirstLayout, which is why onResume skips the resume message while it is null.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * With fullScreen true and includeTitle false, onCreate removes the title bar and sets the
	 * fullscreen window flag before any content view exists.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing. The next onCreate finishes it,
     * so only one live copy of this screen remains, and the weak reference does not keep it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and does not mark the BA
     * as paused.
     */
    public static boolean dontPause;
    public static Class<?> getObject() {
		return others_setting.class;
	}
    /**
     * Caches whether an activity_keypress handler exists. Null means the lookup has not happened
     * yet, so subExists is called at most once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same lazy cache as onKeySubExist, for the activity_keyup handler.
     */
    private Boolean onKeyUpSubExist = null;
	
/**
 * Sets up the window and an empty BALayout, then defers all user-visible setup to afterFirstLayout
 * through WaitForLayout, because view sizes are not known until the first layout pass.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process creates processBA, loads the handler table for
		// this class and sets the global device scale. Later instances reuse the same BA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.others_setting");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (others_setting).");
				p.finish();
			}
		}
        // Marks the BA as paused so that events are not delivered to a screen that has no views
        // yet. afterFirstLayout unpauses it after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The no-title feature must be requested before setContentView, so this block has to stay
        // above the layout creation.
        if (!includeTitle) {
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Clears the shared weak reference to the old activity BA. afterFirstLayout installs the
		// new one once it exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout created next does not return early because of a flag
		// left over from a previous instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted only when startFromActivity returns true. Otherwise the wl
        // runnable is handed to the starter helper, which may run it later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the UI handler until the root layout reports a non-zero width. It then
	 * pins the layout params to the measured size and calls afterFirstLayout exactly once per
	 * instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means layout has not happened yet, so the same runnable is posted again
            // instead of building views against a zero-size screen.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured pixel size. For example, a 1080-by-1920
			// layout stays at that size, and the percentage helpers used in activity_create work
			// from those pixels.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before afterFirstLayout is called, so a poll that is already queued
			// returns at the first check and cannot run the setup twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the create sequence: it builds the activity BA and wrapper, runs Globals, raises
	 * activity_create and then activity_resume. It returns early whenever this is no longer
	 * mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity BA is tied to this instance's layout, and processBA is its parent. Views
		// initialized through it are added to this screen.
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.others_setting");
        
        // Publishes the new activity BA to the shared process BA through a weak reference, so that
        // it does not keep a destroyed activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the activity wrapper is
        // reinitialized for the shell before the normal create flow continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.others_setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before Globals, so the main module's process state exists before any
        // per-activity field is created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        // The log line and the activity_create event both receive isFirst, which is true only for
        // the first create in this process.
        BA.LogInfo("** Activity (others_setting) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so every later create in the same process reports false.
		isFirst = false;
		// activity_create can finish or replace this screen. In that case no resume is raised for
		// an instance that is no longer current.
		if (this != mostCurrent)
			return;
        // Unpauses the BA and raises activity_resume right after create. The first resume comes
        // from here and not from onResume, because onResume posts its message only once activityBA
        // exists.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (others_setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and only on API 11 or later. Any
        // reflection failure is printed and does not stop the resume.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Creates the menu item list on the first add. onCreateOptionsMenu returns false while the
	 * list is still null, so no menu is shown.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick handler exists. A
	 * hook can take over the menu entirely; otherwise each stored B4AMenuItem is turned into a
	 * platform menu item.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // getActionBar and setHomeButtonEnabled are reached by reflection, so a missing method
            // only prints a stack trace.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true has already filled the menu, so the item loop below is skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Items are added in the order addMenuItem received them. Each gets its title, an optional
		// icon and a click listener tied to its own event name.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // addToBar items are set to show in the action bar through setShowAsAction, invoked
            // reflectively and only on API 11 or later.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with BA.cul, so a click raises the handler named
            // eventname_click in lower case.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    /**
     * The one item id checked here raises activity_actionbarhomeclick and consumes the selection.
     * Any other id goes to the default handling.
     */
    @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true after the hook runs, so the menu is shown whenever the system asks whether
 * to prepare it.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Only forwards the lifecycle step to any registered onstart hook after the base call.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler exists, so screens without one do no extra
     * work on every focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Stores one menu item's event name and raises eventName_click with the item title as sender.
	 * It always reports the click as handled.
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
     * Runs the activity_keypress handler. The back key may be posted so that it runs later, while
     * other keys call runDirectly at once; keyCode must be set before posting.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	public void run() {
    		runDirectly(keyCode);
    	}
    	/**
    	 * Returns true when the handler returns true or returns nothing (null). If the handler
    	 * returns false for the back key, the activity is finished and true is returned; any other
    	 * key falls through with false.
    	 */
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
    /**
     * Hooks get the first chance at the key. Then, if an activity_keypress handler exists, it
     * decides whether the key is consumed; otherwise the platform default runs.
     */
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The handler lookup happens on the first key press and is cached for the rest of this
		// instance's life.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {	    
            // On API 18 and later the back key is always reported as consumed right away, and the
            // handler runs later through the UI handler. Any finish therefore happens after
            // onKeyDown has returned.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older APIs, are handled synchronously. When runDirectly
				// returns false the key falls through to the base class.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern as onKeyDown for activity_keyup: hooks first, then the cached handler check. A
	 * null or true result consumes the key.
	 */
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
	/**
	 * Replaces the stored intent, so later getIntent calls see the newest launch intent before
	 * hooks run.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with whether the activity is finishing, and marks the process BA as
     * paused unless dontPause is set.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no activity_pause to
        // raise and nothing to record.
        if (_activity == null)
            return;
        // A stale instance, replaced by a newer mostCurrent, must not pause the shared BA or clear
        // mostCurrent.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event, so none are left attached to a
		// paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (others_setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (others_setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, events stop being delivered and static code sees no current
        // instance until onResume sets mostCurrent again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered. The next onCreate finishes it so
        // that two copies do not stay alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the remembered instance so that a later onCreate does not try to finish an activity
	 * that is already destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Restores mostCurrent at once, but raises activity_resume through a posted ResumeMessage and
     * only after the first create has finished.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first start activityBA is still null; afterFirstLayout raises that first
        // resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume step. It holds the activity weakly and runs only if that activity is still
     * mostCurrent when the message is handled, so a screen replaced in between gets no resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume when the screen was paused again or replaced after the message was
			// posted.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (others_setting) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to the process BA first, then to hooks. Hooks get only the request and
	 * result codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Runs the Globals handler, which creates fresh wrapper objects for every view field of this
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises activity_permissionresult once for each permission, in array order, with its name and
     * whether its grant code equals 0, the platform value for granted.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // The two arrays are indexed together, so grantResults must be at least as long as
            // permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Reaches main.initializeProcessGlobals by reflection, using the application package name. Any
 * failure, such as a missing class or method, is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
                
	
}
/**
 * Transfer object that sends packets to the device. It is created in Globals, initialized on
 * resume if needed, and closed when the back key is handled.
 */
public com.veldedex.virarayaelectronic.vr_transfer _send_cmd = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_220 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_220 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_alarm = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_alarm = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_alarm_time = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_log_report_time = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btn_save = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_buttom = null;
/**
 * Selected index of combo_220. It is set on resume from the stored Power_Down_Alarm, changed by
 * item clicks, and sent as-is in the packet.
 */
public static int _alarm_220v = 0;
/**
 * Alarm duration text. Resume fills it from storage, and save reads it from txt_Alarm and checks
 * it against the 3 to 240 range.
 */
public static String _alarm_time = "";
/**
 * Selected index of combo_log_report_time, from 0 to 7, stored as Log_Time. The save click reads
 * it from the spinner again, so item clicks are not the only source.
 */
public static int _log_report_time = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_log = null;
public com.veldedex.virarayaelectronic.btn_pressed _btn_press = null;
public com.veldedex.virarayaelectronic.my_effect _theme = null;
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
public com.veldedex.virarayaelectronic.select_in_type _select_in_type = null;
public com.veldedex.virarayaelectronic.size _size = null;
public com.veldedex.virarayaelectronic.temperature_setting _temperature_setting = null;
public com.veldedex.virarayaelectronic.user_sim_setting _user_sim_setting = null;
public com.veldedex.virarayaelectronic.httputils2service _httputils2service = null;
/**
 * Starts the create sub and returns after its first pause point. The sub itself keeps running
 * through Sleep calls while the activity is initialized.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine for activity_create. Each call of resume continues from the saved state. Case 0
 * builds the views, cases 1 and 3 hide the report controls for one product type, case 4 adds the
 * save button, and cases 5, 7 and 9 loop on Sleep.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.veldedex.virarayaelectronic.others_setting parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.veldedex.virarayaelectronic.others_setting parent;
boolean _firsttime;
/**
 * One ColorDrawable reused twice: first as a fully transparent background for lbl_alarm_time, then
 * re-initialized as a rounded fill for lbl_buttom.
 */
anywheresoftware.b4a.objects.drawable.ColorDrawable _back = null;
/**
 * Corner radius passed to back.Initialize and Creat_Lbl_Shadow. It starts at 15 but is set to 50
 * before it is first used.
 */
int _corner = 0;

/**
 * Loops on the state field. Each case sets the next state before its work, so a return on a pause
 * point resumes at the right case on the next call.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

// Case 0 lays everything out in code, top to bottom: the label and combo_220, then the duration
// row, then the report label and combo_log_report_time, each gap given as a percentage of the
// screen height. txt_Alarm is filled from the stored Alarm_Time and limited to number input.
case 0:
// Worked layout for a 1080-pixel-wide screen: lbl_220 is 85 percent wide, that is 918 px, and is
// centred at left (1080 − 918) / 2 = 81. lbl_alarm_time is 918 × 0.25 = 229 px wide at the same
// left, and txt_Alarm starts at 81 + 229 = 310 with the same width.
this.state = 1;
 //BA.debugLine="Activity.Color=Colors.RGB(150,180,255)";
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (150),(int) (180),(int) (255)));
 //BA.debugLine="theme.Initialize(Activity)";
mostCurrent._theme._initialize(mostCurrent.activityBA,mostCurrent._activity);
 //BA.debugLine="btn_press.Initialize(Activity)";
mostCurrent._btn_press._initialize(mostCurrent.activityBA,mostCurrent._activity);
 //BA.debugLine="Dim back As ColorDrawable";
_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLine="Dim corner As Int=15";
_corner = (int) (15);
 //BA.debugLine="lbl_220.Initialize(\"\")";
mostCurrent._lbl_220.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="lbl_220.Top=PerYToCurrent(5)";
mostCurrent._lbl_220.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
 //BA.debugLine="lbl_220.Width=PerXToCurrent(85)";
mostCurrent._lbl_220.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
 //BA.debugLine="lbl_220.Left=(PerXToCurrent(100)-lbl_220.Width)/2";
mostCurrent._lbl_220.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lbl_220.getWidth())/(double)2));
 //BA.debugLine="lbl_220.Height=PerYToCurrent(7)";
mostCurrent._lbl_220.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 //BA.debugLine="lbl_220.Text=\"در  هنگام  قطع   و   وصل  برق\"";
mostCurrent._lbl_220.setText(BA.ObjectToCharSequence("در  هنگام  قطع   و   وصل  برق"));
 //BA.debugLine="lbl_220.Gravity=Gravity.CENTER";
mostCurrent._lbl_220.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="Activity.AddView(lbl_220,lbl_220.Left,lbl_220.Top,lbl_220.Width,lbl_220.Height)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_220.getObject()),mostCurrent._lbl_220.getLeft(),mostCurrent._lbl_220.getTop(),mostCurrent._lbl_220.getWidth(),mostCurrent._lbl_220.getHeight());
 //BA.debugLine="theme.Set_Label_Colors(lbl_220,0)";
mostCurrent._theme._set_label_colors(mostCurrent._lbl_220,(int) (0));
 //BA.debugLine="theme.Set_Textsize(lbl_220,lbl_220.Text,10,17)";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._lbl_220.getObject()))),(java.lang.String)(mostCurrent._lbl_220.getText()),(double)(10),(double)(17));
 //BA.debugLine="combo_220.Initialize(\"Combo_220\")";
mostCurrent._combo_220.Initialize(mostCurrent.activityBA,"Combo_220");
 //BA.debugLine="combo_220.Width=lbl_220.Width";
mostCurrent._combo_220.setWidth(mostCurrent._lbl_220.getWidth());
 //BA.debugLine="combo_220.Height=PerYToCurrent(7)";
mostCurrent._combo_220.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 //BA.debugLine="combo_220.Left=(PerXToCurrent(100)-combo_220.Width)/2";
mostCurrent._combo_220.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._combo_220.getWidth())/(double)2));
 //BA.debugLine="combo_220.Top=lbl_220.Top+lbl_220.Height";
mostCurrent._combo_220.setTop((int) (mostCurrent._lbl_220.getTop()+mostCurrent._lbl_220.getHeight()));
 //BA.debugLine="combo_220.Add(\"غیر فعال\")";
mostCurrent._combo_220.Add("غیر فعال");
 //BA.debugLine="combo_220.Add(\"تماس برقرار شود\")";
mostCurrent._combo_220.Add("تماس برقرار شود");
 //BA.debugLine="combo_220.Add(\"پیامک ارسال شود\")";
mostCurrent._combo_220.Add("پیامک ارسال شود");
 //BA.debugLine="combo_220.Add(\"تماس برقرار  و  پیامک هم ارسال شود\")";
mostCurrent._combo_220.Add("تماس برقرار  و  پیامک هم ارسال شود");
 //BA.debugLine="combo_220.Add(\"تماس برقرار  و  آلارم هم پخش شود\")";
mostCurrent._combo_220.Add("تماس برقرار  و  آلارم هم پخش شود");
 //BA.debugLine="combo_220.Add(\"پیامک ارسال  و  آلارم هم پخش شود\")";
mostCurrent._combo_220.Add("پیامک ارسال  و  آلارم هم پخش شود");
 //BA.debugLine="combo_220.Add(\"تماس برقرار ، پیامک ارسال  و  آلارم هم پخش شود\")";
mostCurrent._combo_220.Add("تماس برقرار ، پیامک ارسال  و  آلارم هم پخش شود");
 //BA.debugLine="combo_220.Add(\"فقط آلارم پخش شود\")";
mostCurrent._combo_220.Add("فقط آلارم پخش شود");
 //BA.debugLine="Activity.AddView(combo_220,combo_220.Left,combo_220.Top,combo_220.Width,combo_220.Height)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_220.getObject()),mostCurrent._combo_220.getLeft(),mostCurrent._combo_220.getTop(),mostCurrent._combo_220.getWidth(),mostCurrent._combo_220.getHeight());
 //BA.debugLine="theme.Set_Sppiner_Colors(combo_220)";
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_220);
 //BA.debugLine="lbl_alarm.Initialize(\"\")";
mostCurrent._lbl_alarm.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="lbl_alarm.Top=combo_220.Top+combo_220.Height+PerYToCurrent(5)";
mostCurrent._lbl_alarm.setTop((int) (mostCurrent._combo_220.getTop()+mostCurrent._combo_220.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
 //BA.debugLine="lbl_alarm.Width=combo_220.Width";
mostCurrent._lbl_alarm.setWidth(mostCurrent._combo_220.getWidth());
 //BA.debugLine="lbl_alarm.Left=combo_220.Left";
mostCurrent._lbl_alarm.setLeft(mostCurrent._combo_220.getLeft());
 //BA.debugLine="lbl_alarm.Height=PerYToCurrent(7)";
mostCurrent._lbl_alarm.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 //BA.debugLine="lbl_alarm.Text=\"    مقدار زمان آلارم\"";
mostCurrent._lbl_alarm.setText(BA.ObjectToCharSequence("    مقدار زمان آلارم"));
 //BA.debugLine="lbl_alarm.Gravity=Gravity.RIGHT+Gravity.CENTER";
mostCurrent._lbl_alarm.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
 //BA.debugLine="Activity.AddView(lbl_alarm,lbl_alarm.Left,lbl_alarm.Top,lbl_alarm.Width,lbl_alarm.Height)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_alarm.getObject()),mostCurrent._lbl_alarm.getLeft(),mostCurrent._lbl_alarm.getTop(),mostCurrent._lbl_alarm.getWidth(),mostCurrent._lbl_alarm.getHeight());
 //BA.debugLine="theme.Set_Label_Colors(lbl_alarm,0)";
mostCurrent._theme._set_label_colors(mostCurrent._lbl_alarm,(int) (0));
 //BA.debugLine="theme.Set_Textsize(lbl_alarm,lbl_alarm.Text,10,17)";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._lbl_alarm.getObject()))),(java.lang.String)(mostCurrent._lbl_alarm.getText()),(double)(10),(double)(17));
 //BA.debugLine="lbl_alarm_time.Initialize(\"\")";
mostCurrent._lbl_alarm_time.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="lbl_alarm_time.Width=combo_220.Width*0.25";
mostCurrent._lbl_alarm_time.setWidth((int) (mostCurrent._combo_220.getWidth()*0.25));
 //BA.debugLine="lbl_alarm_time.Height=PerYToCurrent(7)";
mostCurrent._lbl_alarm_time.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 //BA.debugLine="lbl_alarm_time.Gravity=Gravity.CENTER";
mostCurrent._lbl_alarm_time.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="lbl_alarm_time.Text=\"  ثانیه  \"";
mostCurrent._lbl_alarm_time.setText(BA.ObjectToCharSequence("  ثانیه  "));
 //BA.debugLine="lbl_alarm_time.Top=lbl_alarm.Top";
mostCurrent._lbl_alarm_time.setTop(mostCurrent._lbl_alarm.getTop());
 //BA.debugLine="lbl_alarm_time.Left=combo_220.Left";
mostCurrent._lbl_alarm_time.setLeft(mostCurrent._combo_220.getLeft());
 //BA.debugLine="lbl_alarm_time.SingleLine=True";
mostCurrent._lbl_alarm_time.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Activity.AddView(lbl_alarm_time,lbl_alarm_time.Left,lbl_alarm_time.Top,lbl_alarm_time.Width,lbl_alarm_time.Height)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_alarm_time.getObject()),mostCurrent._lbl_alarm_time.getLeft(),mostCurrent._lbl_alarm_time.getTop(),mostCurrent._lbl_alarm_time.getWidth(),mostCurrent._lbl_alarm_time.getHeight());
 //BA.debugLine="theme.Set_Label_Colors(lbl_alarm_time,3)";
mostCurrent._theme._set_label_colors(mostCurrent._lbl_alarm_time,(int) (3));
 //BA.debugLine="theme.Set_Textsize(lbl_alarm_time,lbl_alarm_time.Text,10,17)";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._lbl_alarm_time.getObject()))),(java.lang.String)(mostCurrent._lbl_alarm_time.getText()),(double)(10),(double)(17));
 //BA.debugLine="back.Initialize(Colors.ARGB(0,255,255,255),0)";
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(0,(int) (255),(int) (255),(int) (255)),(int) (0));
 //BA.debugLine="lbl_alarm_time.Background=back";
mostCurrent._lbl_alarm_time.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
 //BA.debugLine="txt_Alarm.Initialize(\"txt_Alarm\")";
mostCurrent._txt_alarm.Initialize(mostCurrent.activityBA,"txt_Alarm");
 //BA.debugLine="txt_Alarm.Height=lbl_alarm_time.Height";
mostCurrent._txt_alarm.setHeight(mostCurrent._lbl_alarm_time.getHeight());
 //BA.debugLine="txt_Alarm.Width=lbl_alarm_time.Width";
mostCurrent._txt_alarm.setWidth(mostCurrent._lbl_alarm_time.getWidth());
 //BA.debugLine="txt_Alarm.Top=lbl_alarm_time.Top";
mostCurrent._txt_alarm.setTop(mostCurrent._lbl_alarm_time.getTop());
 //BA.debugLine="txt_Alarm.Left=lbl_alarm_time.Left+lbl_alarm_time.Width";
mostCurrent._txt_alarm.setLeft((int) (mostCurrent._lbl_alarm_time.getLeft()+mostCurrent._lbl_alarm_time.getWidth()));
 //BA.debugLine="txt_Alarm.Text=dev_main.Other_Setting.Alarm_Time";
mostCurrent._txt_alarm.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._other_setting.Alarm_Time));
 //BA.debugLine="txt_Alarm.SingleLine=True";
mostCurrent._txt_alarm.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="txt_Alarm.InputType=txt_Alarm.INPUT_TYPE_NUMBERS";
mostCurrent._txt_alarm.setInputType(mostCurrent._txt_alarm.INPUT_TYPE_NUMBERS);
 //BA.debugLine="txt_Alarm.Gravity=Gravity.CENTER";
mostCurrent._txt_alarm.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="Activity.AddView(txt_Alarm,txt_Alarm.Left,txt_Alarm.Top,txt_Alarm.Width,txt_Alarm.Height)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txt_alarm.getObject()),mostCurrent._txt_alarm.getLeft(),mostCurrent._txt_alarm.getTop(),mostCurrent._txt_alarm.getWidth(),mostCurrent._txt_alarm.getHeight());
 //BA.debugLine="theme.Set_EditText_Colors(txt_Alarm,\"digital-7.ttf\",Colors.ARGB(200,0,0,255))";
mostCurrent._theme._set_edittext_colors(mostCurrent._txt_alarm,"digital-7.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB(200,(int) (0),(int) (0),(int) (255)));
 //BA.debugLine="theme.Set_Textsize(txt_Alarm,txt_Alarm.Text,15,28)";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._txt_alarm.getObject()))),(java.lang.String)(mostCurrent._txt_alarm.getText()),(double)(15),(double)(28));
 //BA.debugLine="lbl_log.Initialize(\"\")";
mostCurrent._lbl_log.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="lbl_log.Top=txt_Alarm.Top+txt_Alarm.Height+PerYToCurrent(5)";
mostCurrent._lbl_log.setTop((int) (mostCurrent._txt_alarm.getTop()+mostCurrent._txt_alarm.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
 //BA.debugLine="lbl_log.Width=combo_220.Width";
mostCurrent._lbl_log.setWidth(mostCurrent._combo_220.getWidth());
 //BA.debugLine="lbl_log.Left=combo_220.Left";
mostCurrent._lbl_log.setLeft(mostCurrent._combo_220.getLeft());
 //BA.debugLine="lbl_log.Height=PerYToCurrent(7)";
mostCurrent._lbl_log.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 //BA.debugLine="lbl_log.Text=\"ارسال  خودکار  مقادیر  حسگرها\"";
mostCurrent._lbl_log.setText(BA.ObjectToCharSequence("ارسال  خودکار  مقادیر  حسگرها"));
 //BA.debugLine="lbl_log.Gravity=Gravity.CENTER";
mostCurrent._lbl_log.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="Activity.AddView(lbl_log,lbl_log.Left,lbl_log.Top,lbl_log.Width,lbl_log.Height)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_log.getObject()),mostCurrent._lbl_log.getLeft(),mostCurrent._lbl_log.getTop(),mostCurrent._lbl_log.getWidth(),mostCurrent._lbl_log.getHeight());
 //BA.debugLine="theme.Set_Label_Colors(lbl_log,0)";
mostCurrent._theme._set_label_colors(mostCurrent._lbl_log,(int) (0));
 //BA.debugLine="theme.Set_Textsize(lbl_log,lbl_log.Text,10,17)";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._lbl_log.getObject()))),(java.lang.String)(mostCurrent._lbl_log.getText()),(double)(10),(double)(17));
 //BA.debugLine="combo_log_report_time.Initialize(\"Combo_Log_Report_Time\")";
mostCurrent._combo_log_report_time.Initialize(mostCurrent.activityBA,"Combo_Log_Report_Time");
 //BA.debugLine="combo_log_report_time.Width=combo_220.Width";
mostCurrent._combo_log_report_time.setWidth(mostCurrent._combo_220.getWidth());
 //BA.debugLine="combo_log_report_time.Height=PerYToCurrent(7)";
mostCurrent._combo_log_report_time.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 //BA.debugLine="combo_log_report_time.Left=combo_220.Left";
mostCurrent._combo_log_report_time.setLeft(mostCurrent._combo_220.getLeft());
 //BA.debugLine="combo_log_report_time.Top=lbl_log.Top+lbl_log.Height";
mostCurrent._combo_log_report_time.setTop((int) (mostCurrent._lbl_log.getTop()+mostCurrent._lbl_log.getHeight()));
 //BA.debugLine="combo_log_report_time.Add(\"غیر فعال\")";
mostCurrent._combo_log_report_time.Add("غیر فعال");
 //BA.debugLine="combo_log_report_time.Add(\"هر  1  دقیقه\")";
mostCurrent._combo_log_report_time.Add("هر  1  دقیقه");
 //BA.debugLine="combo_log_report_time.Add(\"هر  3  دقیقه\")";
mostCurrent._combo_log_report_time.Add("هر  3  دقیقه");
 //BA.debugLine="combo_log_report_time.Add(\"هر  5  دقیقه\")";
mostCurrent._combo_log_report_time.Add("هر  5  دقیقه");
 //BA.debugLine="combo_log_report_time.Add(\"هر  10  دقیقه\")";
mostCurrent._combo_log_report_time.Add("هر  10  دقیقه");
 //BA.debugLine="combo_log_report_time.Add(\"هر  20  دقیقه\")";
mostCurrent._combo_log_report_time.Add("هر  20  دقیقه");
 //BA.debugLine="combo_log_report_time.Add(\"هر  30  دقیقه\")";
mostCurrent._combo_log_report_time.Add("هر  30  دقیقه");
 //BA.debugLine="combo_log_report_time.Add(\"هر  60  دقیقه\")";
mostCurrent._combo_log_report_time.Add("هر  60  دقیقه");
 //BA.debugLine="Activity.AddView(combo_log_report_time,combo_log_report_time.Left,combo_log_report_time.Top,combo_log_report_time.Width,combo_log_report_time.Height)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_log_report_time.getObject()),mostCurrent._combo_log_report_time.getLeft(),mostCurrent._combo_log_report_time.getTop(),mostCurrent._combo_log_report_time.getWidth(),mostCurrent._combo_log_report_time.getHeight());
 //BA.debugLine="theme.Set_Sppiner_Colors(combo_log_report_time)";
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_log_report_time);
 //BA.debugLine="If dev_main.Product_Type=\"9\" Then";
if (true) break;

// Case 1 branches: product type "9" goes to case 3, and any other value goes straight to case 4.
case 1:
//if
this.state = 4;
// The comparison is a string equality on dev_main._product_type. A null value there would throw at
// this call.
if ((mostCurrent._dev_main._product_type).equals("9")) { 
this.state = 3;
}if (true) break;

// Case 3 disables and hides the report label and spinner, so that product type cannot change the
// report interval from this screen. The spinner still exists, and save still reads its index.
case 3:
this.state = 4;
 //BA.debugLine="lbl_log.Enabled=False";
mostCurrent._lbl_log.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="lbl_log.Visible=False";
mostCurrent._lbl_log.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="combo_log_report_time.Enabled=False";
mostCurrent._combo_log_report_time.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="combo_log_report_time.Visible=False";
mostCurrent._combo_log_report_time.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // Case 3 then falls to case 4 on the next loop pass, so the save button is built for every
 // product type.
 if (true) break;

// Case 4 adds the save image button and the rounded backing label behind it, then raises the two
// input controls above the other views.
case 4:
// The save button is square, with its height equal to its width at 7 percent of the screen height,
// and sits at 92 percent of the height. lbl_buttom starts at 90 percent, is 15 percent of the
// width wider, and is sent to the back so that the button draws over it.
this.state = 5;
 //BA.debugLine="btn_Save.Initialize(\"btn_Save\")";
mostCurrent._btn_save.Initialize(mostCurrent.activityBA,"btn_Save");
 //BA.debugLine="btn_Save.Height=PerYToCurrent(7)";
mostCurrent._btn_save.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 //BA.debugLine="btn_Save.Width=btn_Save.Height";
mostCurrent._btn_save.setWidth(mostCurrent._btn_save.getHeight());
 //BA.debugLine="btn_Save.Top=PerYToCurrent(92)";
mostCurrent._btn_save.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),mostCurrent.activityBA));
 //BA.debugLine="btn_Save.Left=combo_220.Left+PerXToCurrent(7.5)";
mostCurrent._btn_save.setLeft((int) (mostCurrent._combo_220.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA)));
 //BA.debugLine="imge.Initialize(LoadBitmap(File.DirAssets,\"save.png\"))";
mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save.png").getObject()));
 //BA.debugLine="imge.Gravity=Gravity.FILL";
mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLine="btn_Save.Background=imge";
mostCurrent._btn_save.setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
 //BA.debugLine="Activity.AddView(btn_Save,btn_Save.Left,btn_Save.Top,btn_Save.Width,btn_Save.Height)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_save.getObject()),mostCurrent._btn_save.getLeft(),mostCurrent._btn_save.getTop(),mostCurrent._btn_save.getWidth(),mostCurrent._btn_save.getHeight());
 //BA.debugLine="btn_press.draw(btn_Save,\"\",16,Colors.White,\"save.png\",\"save_d.png\")";
mostCurrent._btn_press._draw(mostCurrent._btn_save,"",16,anywheresoftware.b4a.keywords.Common.Colors.White,"save.png","save_d.png");
 //BA.debugLine="corner=50";
_corner = (int) (50);
 //BA.debugLine="back.Initialize(Colors.ARGB(255,212,222,255),corner)";
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (212),(int) (222),(int) (255)),_corner);
 //BA.debugLine="lbl_buttom.Initialize(\"\")";
mostCurrent._lbl_buttom.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="lbl_buttom.Background=back";
mostCurrent._lbl_buttom.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
 //BA.debugLine="lbl_buttom.Height=PerYToCurrent(20)";
mostCurrent._lbl_buttom.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
 //BA.debugLine="lbl_buttom.Width=btn_Save.Width+PerXToCurrent(15)";
mostCurrent._lbl_buttom.setWidth((int) (mostCurrent._btn_save.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
 //BA.debugLine="lbl_buttom.Left=combo_220.Left";
mostCurrent._lbl_buttom.setLeft(mostCurrent._combo_220.getLeft());
 //BA.debugLine="lbl_buttom.Top=PerYToCurrent(90)";
mostCurrent._lbl_buttom.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 //BA.debugLine="Activity.AddView(lbl_buttom,lbl_buttom.Left,lbl_buttom.Top,lbl_buttom.Width,lbl_buttom.Height)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_buttom.getObject()),mostCurrent._lbl_buttom.getLeft(),mostCurrent._lbl_buttom.getTop(),mostCurrent._lbl_buttom.getWidth(),mostCurrent._lbl_buttom.getHeight());
 //BA.debugLine="lbl_buttom.SendToBack";
mostCurrent._lbl_buttom.SendToBack();
 //BA.debugLine="theme.Creat_Lbl_Shadow(lbl_buttom,corner)";
mostCurrent._theme._creat_lbl_shadow(mostCurrent._lbl_buttom,_corner);
 //BA.debugLine="combo_log_report_time.BringToFront";
mostCurrent._combo_log_report_time.BringToFront();
 //BA.debugLine="txt_Alarm.BringToFront";
mostCurrent._txt_alarm.BringToFront();
 //BA.debugLine="Do While Activity.IsInitialized";

case 5:
//do while
this.state = 8;
// Case 5 loops while the activity wrapper reports initialized. Once it is not, the sub moves to
// state 8 and ends.
if (mostCurrent._activity.IsInitialized()) { 
this.state = 7;
}if (true) break;

// Case 7 sleeps 100 ms each pass. It does no other work, so the loop only keeps this sub alive for
// as long as the activity stays initialized.
case 7:
this.state = 5;
 //BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
// State 9 is saved before returning, so when Sleep resumes the sub the next pass enters case 9 and
// goes back to the loop test in case 5.
this.state = 9;
// Returning here hands control back to the caller. Sleep schedules the later call of resume.
return;
case 9:
this.state = 5;
;
 if (true) break;

// Case 8 sets state -1, so any further call of resume returns at once.
case 8:
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Loads the stored settings into the controls and static fields on every resume. The values are
 * kept as strings, so each numeric one is parsed as a double and truncated; for example "3"
 * becomes index 3.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="combo_220.SelectedIndex=dev_main.Other_Setting.Power_Down_Alarm";
mostCurrent._combo_220.setSelectedIndex((int) (Double.parseDouble(mostCurrent._dev_main._other_setting.Power_Down_Alarm)));
 //BA.debugLine="alarm_220v=dev_main.Other_Setting.Power_Down_Alarm";
_alarm_220v = (int) (Double.parseDouble(mostCurrent._dev_main._other_setting.Power_Down_Alarm));
 //BA.debugLine="alarm_time=dev_main.Other_Setting.Alarm_Time";
_alarm_time = mostCurrent._dev_main._other_setting.Alarm_Time;
 //BA.debugLine="log_report_time=dev_main.Other_Setting.Log_Time";
_log_report_time = (int) (Double.parseDouble(mostCurrent._dev_main._other_setting.Log_Time));
 //BA.debugLine="combo_log_report_time.SelectedIndex=log_report_time";
mostCurrent._combo_log_report_time.setSelectedIndex(_log_report_time);
 //BA.debugLine="If Not(send_cmd.IsInitialized)Then send_cmd.Initialize(processBA)";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._send_cmd.IsInitialized())) { 
// send_cmd is initialized only once per set of globals. A new instance gets a fresh vr_transfer
// from Globals and initializes it on its first resume.
mostCurrent._send_cmd._initialize(processBA);};
 //BA.debugLine="End Sub";
return "";
}
/**
 * The only key case is back, which closes send_cmd if it is open and finishes the activity. The
 * method returns True for every key, so runDirectly always reports a key as consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLine="Select  KeyCode";
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
// switchObjectToInt returns the position of the key code among the listed values, so case 0 means
// back. Any other key matches no case and goes straight to the return.
case 0: {
 //BA.debugLine="If send_cmd.IsInitialized Then send_cmd.close";
if (mostCurrent._send_cmd.IsInitialized()) { 
// The transfer is closed before Finish, and only when it was initialized, so closing is skipped if
// resume never initialized it.
mostCurrent._send_cmd._close();};
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 // After this break, execution reaches the shared return True, so back is consumed as well.
 break; }
}
;
 //BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="End Sub";
return false;
}
/**
 * The pause handler has an empty body and returns an empty string.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the save sub. It runs until it waits on the transfer result and completes later, when
 * that result arrives.
 */
public static void  _btn_save_click() throws Exception{
ResumableSub_btn_Save_Click rsub = new ResumableSub_btn_Save_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the save click: validate the duration, build the *OPS packet, wait for the
 * transfer result, and update the stored values only when that result is true.
 */
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(com.veldedex.virarayaelectronic.others_setting parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.others_setting parent;
/**
 * Locals live as fields so that they survive the return at the Wait For and are still set when
 * resume is called again with the result.
 */
String _msg = "";
String _current_time_temp = "";
String _current_time = "";
String _other_packet = "";
int _sec = 0;
int _minute = 0;
int _hour = 0;
int _year = 0;
int _month = 0;
int _day = 0;
String _log_time = "";
/**
 * Holds the resumable sub returned by to_vr_with_verify. Its completion is the event awaited in
 * case 4.
 */
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _send_packet = null;
/**
 * Transfer outcome, read from result[0] after the wait. Only true leads to update_main_value.
 */
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

// Case 0 resets the locals and reads the trimmed text of txt_Alarm into alarm_time before the
// range check.
case 0:
this.state = 1;
 //BA.debugLine="Dim msg, current_time_temp, current_time,other_packet As String";
_msg = "";
_current_time_temp = "";
_current_time = "";
_other_packet = "";
 //BA.debugLine="Dim sec, minute, hour, year, month, day As Int";
_sec = 0;
_minute = 0;
_hour = 0;
_year = 0;
_month = 0;
_day = 0;
 //BA.debugLine="Dim log_time As String";
_log_time = "";
 //BA.debugLine="Dim Send_Packet As ResumableSub";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
 //BA.debugLine="alarm_time=txt_Alarm.Text.Trim";
mostCurrent._alarm_time = mostCurrent._txt_alarm.getText().trim();
 //BA.debugLine="If alarm_time<3 Or alarm_time>240 Then";

case 1:
//if
this.state = 4;
// an empty or non-numeric entry is treated as out of range
double alarmSeconds;
// The bounds are inclusive: 3 and 240 pass, while 2 or 241 go to case 3.
try {
alarmSeconds = Double.parseDouble(mostCurrent._alarm_time);
} catch (NumberFormatException e) {
// -1 is below the lower bound, so an unparseable value takes the same rejection path as a number
// that is too small.
alarmSeconds = -1;
}
// A valid value skips case 3 and goes to case 4, which builds the packet.
if (alarmSeconds < 3.0 || alarmSeconds > 240.0) { 
this.state = 3;
}if (true) break;

// On rejection the field and alarm_time are reset to the stored Alarm_Time, a long toast is shown,
// and the sub returns without sending anything.
case 3:
this.state = 4;
 //BA.debugLine="txt_Alarm.Text=dev_main.Other_Setting.Alarm_Time";
mostCurrent._txt_alarm.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._other_setting.Alarm_Time));
 //BA.debugLine="alarm_time=dev_main.Other_Setting.Alarm_Time";
mostCurrent._alarm_time = mostCurrent._dev_main._other_setting.Alarm_Time;
 //BA.debugLine="ToastMessageShow(\"مدت زمان آلارم باید یبن 3 تا 240 ثانیه باشد\",True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مدت زمان آلارم باید یبن 3 تا 240 ثانیه باشد"),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Return";
if (true) return ;
 // This break is never reached, because the return above always ends the call first.
 if (true) break;

// Case 4 builds the timestamp. The year minus 2000 is written without padding and every other
// field is padded to two digits with NumberFormat; for example month 3 at 9:05:07 gives "/03/" and
// "09:05:07".
case 4:
this.state = 5;
 //BA.debugLine="DateTime.DateFormat=\"yy/MM/dd\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yy/MM/dd");
 //BA.debugLine="DateTime.TimeFormat=\"HH:mm:ss\"";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
 //BA.debugLine="year=DateTime.GetYear(DateTime.Now)-2000";
_year = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-2000);
 //BA.debugLine="month=DateTime.GetMonth(DateTime.Now)";
_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="day=DateTime.GetDayOfMonth(DateTime.Now)";
_day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="hour=DateTime.GetHour(DateTime.Now)";
_hour = anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="minute=DateTime.GetMinute(DateTime.Now)";
_minute = anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="sec=DateTime.GetSecond(DateTime.Now)";
_sec = anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="current_time_temp=year&\"/\"&NumberFormat(month,2,0)&\"/\"&NumberFormat(day,2,0)&\",\"&NumberFormat(hour,2,0)&\":\"&NumberFormat(minute,2,0)&\":\"&NumberFormat(sec,2,0)";
_current_time_temp = BA.NumberToString(_year)+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat(_month,(int) (2),(int) (0))+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat(_day,(int) (2),(int) (0))+","+anywheresoftware.b4a.keywords.Common.NumberFormat(_hour,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_minute,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec,(int) (2),(int) (0));
 //BA.debugLine="current_time=current_time_temp";
_current_time = _current_time_temp;
 //BA.debugLine="log_report_time=combo_log_report_time.SelectedIndex";
_log_report_time = mostCurrent._combo_log_report_time.getSelectedIndex();
 //BA.debugLine="log_time=log_report_time";
_log_time = BA.NumberToString(_log_report_time);
 //BA.debugLine="other_packet=\"*OPS,\"&alarm_220v&\",\"&NumberFormat(alarm_time,3,0)&\",\"&log_time&\",\"&current_time&\"#\"";
_other_packet = "*OPS,"+BA.NumberToString(_alarm_220v)+","+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._alarm_time),(int) (3),(int) (0))+","+_log_time+","+_current_time+"#";
 //BA.debugLine="msg=\"تنظیمات ذخیره شود ؟\"";
_msg = "تنظیمات ذخیره شود ؟";
 //BA.debugLine="Dim Send_Packet As ResumableSub = send_cmd.to_vr_with_verify(dev_main.dev_SimNumber,msg,other_packet,dev_main.Other_Setting.App_Connection_Type)";
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(mostCurrent._dev_main._dev_simnumber,_msg,_other_packet,mostCurrent._dev_main._other_setting.App_Connection_Type);
 //BA.debugLine="Wait For(Send_Packet) complete(result As Boolean)";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
// The sub waits for the complete event of Send_Packet. Saving state 9 means the next resume reads
// the Boolean result.
this.state = 9;
return;
// Case 9 runs when the transfer finishes. result[0] holds the Boolean passed to complete.
case 9:
this.state = 5;
// Unboxing the result throws if result[0] is null.
_result = (Boolean) result[0];
;
 //BA.debugLine="If result=True Then update_main_value";
if (true) break;

// Case 5 routes a true result to case 7. A false result ends the sub without changing stored
// values.
case 5:
//if
this.state = 8;
if (_result) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// Stored values change only after the transfer reports success, so a failed send leaves dev_main
// and the database as they were.
_update_main_value();
 if (true) break;

// Case 8 ends the sub by setting state -1.
case 8:
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * The spinner position maps straight to the stored index. For example, picking the third entry
 * gives alarm_220v 2, which is sent in the packet as "2".
 */
public static String  _combo_220_itemclick(int _position,Object _value) throws Exception{
 //BA.debugLine="Sub combo_220_ItemClick (Position As Int, Value As Object)";
 //BA.debugLine="alarm_220v=Position";
_alarm_220v = _position;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Keeps the static field in step with the spinner. The save click reads the spinner again anyway,
 * so the packet uses the index selected when save is pressed.
 */
public static String  _combo_log_report_time_itemclick(int _position,Object _value) throws Exception{
 //BA.debugLine="Sub Combo_Log_Report_Time_ItemClick (Position As Int, Value As Object)";
 //BA.debugLine="log_report_time=Position";
_log_report_time = _position;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs before every activity_create and gives this instance new wrappers for every view, the
 * transfer object and the helpers. It also resets the three static setting fields.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Private send_cmd As vr_transfer";
mostCurrent._send_cmd = new com.veldedex.virarayaelectronic.vr_transfer();
 //BA.debugLine="Private imge As BitmapDrawable";
mostCurrent._imge = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLine="Private lbl_220 As Label";
mostCurrent._lbl_220 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private combo_220 As Spinner";
mostCurrent._combo_220 = new anywheresoftware.b4a.objects.SpinnerWrapper();
 //BA.debugLine="Private lbl_alarm As Label";
mostCurrent._lbl_alarm = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private txt_Alarm As EditText";
mostCurrent._txt_alarm = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private lbl_alarm_time As Label";
mostCurrent._lbl_alarm_time = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private combo_log_report_time As Spinner";
mostCurrent._combo_log_report_time = new anywheresoftware.b4a.objects.SpinnerWrapper();
 //BA.debugLine="Private btn_Save As ImageView";
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private lbl_buttom As Label";
mostCurrent._lbl_buttom = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private alarm_220v As Int=0";
_alarm_220v = (int) (0);
 //BA.debugLine="Private alarm_time As String=\"\"";
mostCurrent._alarm_time = "";
 //BA.debugLine="Private log_report_time As Int=0";
_log_report_time = (int) (0);
 //BA.debugLine="Private lbl_log As Label";
mostCurrent._lbl_log = new anywheresoftware.b4a.objects.LabelWrapper();
// The button-press helper and theme helper are created here and are initialized with the activity
// at the start of activity_create.
mostCurrent._btn_press = new com.veldedex.virarayaelectronic.btn_pressed();
mostCurrent._theme = new com.veldedex.virarayaelectronic.my_effect();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The process globals handler has an empty body and returns an empty string.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Limits txt_Alarm to three characters by putting back the previous text whenever new text is
 * longer. For example, typing a fourth digit after "240" restores "240".
 */
public static String  _txt_alarm_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="Sub txt_Alarm_TextChanged (Old As String, New As String)";
 //BA.debugLine="If New.Length>3 Then";
if (_new.length()>3) { 
 //BA.debugLine="txt_Alarm.Text=Old";
mostCurrent._txt_alarm.setText(BA.ObjectToCharSequence(_old));
 };
 //BA.debugLine="txt_Alarm.SelectionStart=txt_Alarm.Text.Length";
mostCurrent._txt_alarm.setSelectionStart(mostCurrent._txt_alarm.getText().length());
 //BA.debugLine="End Sub";
return "";
}
/**
 * Copies the three values into dev_main.Other_Setting as strings, then writes each one to the row
 * of Other_Setting_Table for the selected device name in DEI.db.
 */
public static String  _update_main_value() throws Exception{
 //BA.debugLine="Sub update_main_value";
 //BA.debugLine="dev_main.Other_Setting.Power_Down_Alarm=alarm_220v";
mostCurrent._dev_main._other_setting.Power_Down_Alarm = BA.NumberToString(_alarm_220v);
 //BA.debugLine="dev_main.Other_Setting.Alarm_Time=alarm_time";
mostCurrent._dev_main._other_setting.Alarm_Time = _alarm_time;
 //BA.debugLine="dev_main.Other_Setting.Log_Time=log_report_time";
mostCurrent._dev_main._other_setting.Log_Time = BA.NumberToString(_log_report_time);
 //BA.debugLine="Try";
try { //BA.debugLine="main.dei_sql.Initialize(File.DirInternal,\"DEI.db\",True)";
// The database is opened with the create flag each time and closed after the three updates, so no
// handle stays open between saves.
mostCurrent._main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// The three UPDATEs run as separate statements without a transaction. A failure part-way leaves
// the earlier columns changed.
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Other_Setting_Table SET Power_Down_Alarm = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {BA.NumberToString(_alarm_220v),mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Other_Setting_Table SET Alarm_Time = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_alarm_time,mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Other_Setting_Table SET Log_Time = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {BA.NumberToString(_log_report_time),mostCurrent._dev_main._device_selected_name}));
 //BA.debugLine="main.dei_sql.Close";
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e) {
			// The exception is recorded so that LastException can report it, the database is
			// closed, and the error message is shown in a short toast.
			processBA.setLastException(e); //BA.debugLine="ToastMessageShow(LastException.Message,False)";
mostCurrent._main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The save sub waits on an event named complete; this method has an empty body.
 */
public static void  _complete(boolean _result) throws Exception{
}
}
