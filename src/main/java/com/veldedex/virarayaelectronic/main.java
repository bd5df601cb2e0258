/*
 * Shows up to ten remote devices kept in a local SQLite file, DEI.db, and opens a per-device
 * screen for the one the user picks. The Activity lifecycle methods wait for the first layout
 * pass. They then raise named events through the BA runtime (globals, activity_create,
 * activity_resume, plus key and permission events), and these reach the static methods of matching
 * names further down. On creation the screen checks the signing-certificate fingerprint, requests
 * permissions, builds ten device slots behind a splash panel, creates the tables and loads the
 * stored user. A 1500 ms timer then hides the splash, asks for registration when no user SIM is
 * stored, fills the slots from Devices_Table and starts vr_service. Adding, renaming and deleting
 * a device insert, rename or remove that device's rows in every per-device table by Device_Name,
 * then rebuild the slots.
 */
package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves both as the Android Activity and as the holder of this screen's event handlers. The
 * lifecycle callbacks before the field block drive the BA runtime, and the static methods after it
 * handle the events that runtime raises. Static handlers reach views through mostCurrent, so they
 * can only work while some instance is current.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. WaitForLayout,
	 * afterFirstLayout and ResumeMessage compare against it so that work queued for a replaced
	 * instance is dropped.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false on every onCreate and set by WaitForLayout once the root has a size, so
	 * afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its firsttime argument. Because it is static and cleared after
     * that call, only the first instance in the process sees true.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that every module's _process_globals runs once per
     * process, however many times this activity is recreated.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
	/**
	 * Process-wide runtime object, built by the first onCreate that finds it null and reused by
	 * every later instance. All event raising, hooks and the paused flag go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance so that only one stays alive, and the weak reference does not keep a dead activity
     * in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the runtime
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists. Null means it has not been looked
     * up yet; onKeyDown fills it on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the handler methods of
		// this class and records the display density. Later instances take the else branch and
		// reuse the existing runtime.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The instance left in previousOne by onPause is finished here, unless it has already
			// been collected or is this same object, so a recreated screen does not leave an older
			// copy behind.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout clears the flag, just before it
        // raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android only accepts requestFeature before content is set, so this has to come before
		// setContentView further down.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        
        // Cleared here and filled again in afterFirstLayout. In between, the shared runtime holds
        // no activity-level BA for this screen.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The static handlers size every view as a percentage of the screen, so creation waits
        // until the root layout has been measured. wl is handed to the starter helper; this method
        // only posts it itself, after 5 ms, when the helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root layout reports a non-zero width, then
	 * runs afterFirstLayout exactly once. It returns at once if the flag is already set or no
	 * instance is current, so a poll left over from a finished instance does nothing.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the root's layout params to the size measured on this first pass before any
			// view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once sizes are known. It binds the activity runtime, runs the process and
	 * activity globals, raises activity_create and then activity_resume. The order matters:
	 * _globals must have built the view wrappers before activity_create lays them out.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout; in that
        // case this older one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first creation, then CREATE with this
        // instance's runtime objects, and the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process. _globals runs for every instance, so views and
        // helpers are new objects each time, while static state such as _dei_sql and the user
        // fields carries over. _globals also resets _f_register to false, and _read_main_table
        // inside activity_create sets it again.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // The firsttime value passed here is true only once per process, because isFirst is
        // cleared right after this call.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs. Resume is
		// raised only for the instance that is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // For a freshly created instance this is its only activity_resume. onResume skips its
        // ResumeMessage while activityBA is still null.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called through reflection and any
        // failure is only printed, so menu items added during activity_create are picked up when
        // the menu is rebuilt.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Menu items are collected here and only added to the real Menu in onCreateOptionsMenu. The
	 * list is created on first use, so it stays null when no item was ever added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when a sub named
            // activity_actionbarhomeclick exists. Reflection inside a catch keeps this from
            // failing where ActionBar is missing.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        // A hook that returns true takes over menu creation entirely, and the stored items are
        // then not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no stored items means Android shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes into the action
				        // bar when there is room; this is only attempted on API 11 and later.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the item's event name, lowercased with the runtime's locale,
			// followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the action-bar home item. It raises
        // activity_actionbarhomeclick and is reported as handled; other items go to the default
        // handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is always shown; the hook can change the menu but
        // cannot suppress it.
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
       // The event is raised only when a sub with that name exists, so focus changes cost nothing
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Connects one Android menu item to its runtime event. It captures the event name when the
	 * menu is built and always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class that StartActivity receives, in the same way this file starts app_setting
     * and dev_main through their getObject.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and activity_keypress runs afterwards
            // from a posted HandleKeyDelayed, after onKeyDown has returned. Other keys are handled
            // inline and fall back to the default handling when the handler does not claim them.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
				Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	 * Runs activity_keypress for one key code, either posted (for Back) or directly. A null or
	 * true result means handled. A false result on Back finishes the activity, and false on any
	 * other key returns false so onKeyDown passes it on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// _activity_keypress in this class returns true for Back, so Back never reaches
			// finish() here; leaving the app is left to doubletaptoclose.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// When no activity_keyup sub exists, key-up events go straight to the default handling;
		// the lookup is cached like onKeySubExist.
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
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout has run. A pause before that point, or a
        // pause of an instance that is no longer current, is ignored.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, activity_pause is still raised, but mostCurrent and the runtime's
        // running state are kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so that the next onCreate can finish
        // it if Android builds a new instance instead of resuming this one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a later onCreate has no destroyed instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, and ResumeMessage checks when it
        	// runs that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume for an instance that already finished its creation. The weak
     * reference keeps a pending message from holding a finished activity in memory, and the event
     * is dropped if another instance became current before the message ran.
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
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime handles the result first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises "globals", which reaches _globals; afterFirstLayout calls it for every instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission in the callback raises its own activity_permissionresult. A grant result
        // of 0 (PackageManager.PERMISSION_GRANTED) maps to true, so a callback that covers several
        // denied permissions shows one toast per denial.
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
 * True once a user SIM is stored. _read_main_table sets it when the stored row has a SIM, and
 * _load_register_panel sets it on save. _globals sets it back to false for each instance before
 * activity_create reads the table again.
 */
public static boolean _f_register = false;
/**
 * The user fields are filled from the last Main_Table row by _read_main_table and replaced by
 * _load_register_panel. _user_type is "M" when the first user-type entry is chosen and "S"
 * otherwise.
 */
public static String _user_name = "";
public static String _user_type = "";
public static String _user_simnumber = "";
public static String _user_verify = "";
/**
 * The per-device limits set in _process_globals decide how many default rows the _write_*_defaults
 * methods insert: 6 users, 32 inputs and 32 outputs, 8 temperature and humidity sensors each, 2
 * analog inputs, 24 schedule entries and 1 CO2 sensor.
 */
public static int _max_user = 0;
public static int _max_dio = 0;
public static int _max_ths = 0;
public static int _max_ain = 0;
public static int _max_schedule = 0;
/**
 * Holds the index of the last Devices_Table row from the latest _add_device_to_screen, that is the
 * row count minus one: -1 with no devices and 9 with ten. _load_add_new_device refuses to add when
 * it is 9 or more.
 */
public static int _max_device = 0;
/**
 * Holds the name of the device whose slot was tapped. ResumableSub_Start_Dev_Main sets it just
 * before dev_main is started.
 */
public static String _device_for_load = "";
public static int _max_co2 = 0;
public static anywheresoftware.b4a.student.PersianDate _shamsi_date = null;
/**
 * The one shared handle to DEI.db in internal storage. Every method opens it, runs its statements
 * and closes it again, including in its catch block. Methods that call another database method
 * therefore close it first.
 */
public static anywheresoftware.b4a.sql.SQL _dei_sql = null;
/**
 * Runs once for 1500 ms. Its enabled state also tells _activity_resume that the splash is still
 * showing.
 */
public static anywheresoftware.b4a.objects.Timer _timer_splash = null;
public static com.veldedex.virarayaelectronic.doubletaptoclose _double_for_exit = null;
/**
 * Created by _globals and initialized lazily in _activity_resume. It sends the *ND* and *NR*
 * notices built in _add_device_to_database and _load_register_panel.
 */
public com.veldedex.virarayaelectronic.vr_transfer _send_reg = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge = null;
/**
 * The three arrays run in parallel, indexed by slot 0 to 9: a device button, a shadow button drawn
 * just behind it, and a delete icon. Each view's tag holds the same index so that click handlers
 * can find their slot.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _dev_buttons = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _sdev_buttons = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _del_buttons = null;
/**
 * The bottom bar has three parts: a coloured background label, a scrolling text label on top of it
 * and a translucent rim label behind both.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbl_web = null;
public anywheresoftware.b4a.objects.LabelWrapper _tlbl_web = null;
public anywheresoftware.b4a.objects.LabelWrapper _slbl_web = null;
/**
 * A full-screen splash panel that covers everything until _timer_splash_tick hides it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _logo = null;
public com.veldedex.virarayaelectronic.btn_pressed _btn_press = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rtp = null;
public com.veldedex.virarayaelectronic.my_effect _theme = null;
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
 * Returns true when at least one of the listed activity classes has a non-null mostCurrent. The
 * non-short-circuit | evaluates every class.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (dev_main.mostCurrent != null);
vis = vis | (schedule_setting.mostCurrent != null);
vis = vis | (setting.mostCurrent != null);
vis = vis | (th_sensor_values.mostCurrent != null);
vis = vis | (ain_setting.mostCurrent != null);
vis = vis | (ain_values.mostCurrent != null);
vis = vis | (app_setting.mostCurrent != null);
vis = vis | (change_douts.mostCurrent != null);
vis = vis | (co2_sensor_value.mostCurrent != null);
vis = vis | (co2_setting.mostCurrent != null);
vis = vis | (device_setting.mostCurrent != null);
vis = vis | (din_setting.mostCurrent != null);
vis = vis | (din_status.mostCurrent != null);
vis = vis | (dout_setting.mostCurrent != null);
vis = vis | (humidity_setting.mostCurrent != null);
vis = vis | (others_setting.mostCurrent != null);
vis = vis | (select_in_type.mostCurrent != null);
vis = vis | (temperature_setting.mostCurrent != null);
vis = vis | (user_sim_setting.mostCurrent != null);
return vis;}
/**
 * Builds the screen in a fixed order. It checks the signature, requests permissions, lays out
 * slots and splash, starts the splash timer, creates the tables and reads the user. The slots stay
 * empty here; _timer_splash_tick fills them once the splash ends.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
String[] _permissions = null;
int _i = 0;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(Colors.ARGB(255,(int) (0x79),(int) (0xab),(int) (0xff)),(int) (0));
mostCurrent._activity.setBackground(_cd.getObject());
// The font is loaded here and again in _load_portrait_layout. Both must come before views use it,
// because the dialogs and slot buttons read mostCurrent._font.
mostCurrent._font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("BTrafcBd.ttf"));
// Both helpers are initialized before the layout, because _load_portrait_layout calls
// _set_textsize, _set_string_shadow and _draw on them.
mostCurrent._theme._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._btn_press._initialize(mostCurrent.activityBA,mostCurrent._activity);
// Runs before any permission request or view is created. If the fingerprint does not match,
// ExitApplication ends the app here.
_get_signature_hash();
_permissions = new String[]{"android.permission.READ_PHONE_STATE","android.permission.RECEIVE_SMS","android.permission.READ_SMS","android.permission.WRITE_SMS","android.permission.SEND_SMS","android.permission.INTERNET","android.permission.ACCESS_WIFI_STATE","android.permission.ACCESS_NETWORK_STATE"};
// The bound 7 covers the eight entries of _permissions (indexes 0 to 7). Adding a permission to
// the array means raising this bound as well.
for (_i = 0;_i <= 7;_i++) {
mostCurrent._rtp.CheckAndRequest(processBA,_permissions[_i]);
}
// POST_NOTIFICATIONS is a runtime permission only from API 33, so it is requested only there and
// only when not already granted.
if (Phone.getSdkVersion()>=33 && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._rtp.Check("android.permission.POST_NOTIFICATIONS"))) { 
mostCurrent._rtp.CheckAndRequest(processBA,"android.permission.POST_NOTIFICATIONS");
 };
_load_portrait_layout();
// The splash panel laid out just above stays on top until the first tick 1500 ms later. That tick
// hides it, stops the timer and fills the device slots.
_timer_splash.Initialize(processBA,"Timer_Splash",(long) (1500));
_timer_splash.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Tables are created before _read_main_table queries Main_Table. On a first run that query finds
// no row and writes the default one.
_create_main_tables();
_read_main_table();
_double_for_exit._initialize(processBA,"\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0627\u0645\u0644 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0632\u0646\u06cc\u062f");
return "";
}
/**
 * Back triggers the double-tap helper and returns true. HandleKeyDelayed treats true as handled,
 * so the activity is not finished by the key path itself. Every other key returns false and falls
 * through to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_double_for_exit._taptoclose();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Does nothing on pause: every device and user change is written to DEI.db at the moment it is
 * made.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// A long toast is shown for each denied permission; granted ones pass silently.
if (anywheresoftware.b4a.keywords.Common.Not(_result)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0647 \u0627\u06cc\u0646 \u062f\u0633\u062a\u0631\u0633\u06cc \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * _send_reg is a new object after every _globals run, so it is initialized on the first resume of
 * each instance. The registration dialog only opens once the splash timer is off. During the
 * splash, including the resume raised right after activity_create, _timer_splash_tick opens it
 * instead.
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._send_reg.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._send_reg._initialize(processBA);};
if (anywheresoftware.b4a.keywords.Common.Not(_timer_splash.getEnabled())) { 
if (_f_register==anywheresoftware.b4a.keywords.Common.False) { 
_load_register_panel();};};
return "";
}
/**
 * Inserts the device row and then the default rows of every per-device table keyed by _plate. With
 * the current limits that is 137 rows: 1 device, 6 users, 32 DIN, 32 DOUT, 2 AIN, 1 AOUT, 8
 * temperature, 8 humidity, 1 CO2, 1 sensor average, 24 schedule, 1 other-setting, 1 report, 1
 * last-update and 18 log rows.
 */
public static String  _add_device_to_database(String _type,String _plate,String _seriel,String _sim) throws Exception{
try {
_dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// _type is the selected model index as text, for example "0" for the first spinner entry. The
// column list is in a different order from the CREATE statement, and the values follow this list.
_dei_sql.ExecNonQuery2("INSERT INTO Devices_Table ( Device_Type, Device_Name, Device_Serial, Device_SimNumber ) VALUES (?,?,?,?)",Common.ArrayToList(new Object[]{_type,_plate,_seriel,_sim}));
// Closed before the default writers, each of which opens and closes _dei_sql itself. Each writer
// catches its own errors, so a failing table shows a toast without stopping the remaining writers
// or this method.
_dei_sql.Close();
_write_user_table_defaults(_plate);
_write_dio_table_defaults(_plate);
_write_sensor_table_defaults(_plate);
_write_ain_table_defaults(_plate);
_write_aout_table_defaults(_plate);
_write_schedule_table_defaults(_plate);
_write_other_setting_table_defaults(_plate);
_write_reports_table_defaults(_plate);
_write_last_update_table_defaults(_plate);
_write_log_table_defaults(_plate);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647  "+_plate+"  \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
// A notice with *ND*, the serial and # goes to the server only when the stored user SIM does not
// contain 9000000000.
if (anywheresoftware.b4a.keywords.Common.Not(_user_simnumber.contains("9000000000"))) { 
mostCurrent._send_reg._to_server("*ND*"+_seriel+"#","S");
 };
 } 
       catch (Exception e17) {
			// Reached only for failures in the device insert or the send, since the writers catch
			// their own. The database is closed and the exception message is shown.
			processBA.setLastException(e17);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Rebuilds the ten slots from Devices_Table. All slots are hidden first, then row N fills slot N,
 * and the slot after the last row, or slot 0 when there are no rows, becomes the "add" slot. Slot
 * positions follow row order, so they shift after a deletion.
 */
public static String  _add_device_to_screen() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _ce = null;
int _index = 0;
int _j = 0;
int _found = 0;
_ce = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_index = 0;
_j = 0;
try { {
final int step4 = 1;
final int limit4 = (int) (9);
_j = (int) (0) ;
// The reset covers all ten slots, so a slot freed by a deletion or a rename does not keep old text
// or stay clickable.
for (;_j <= limit4 ;_j = _j + step4 ) {
mostCurrent._dev_buttons[_j].setText(BA.ObjectToCharSequence(""));
mostCurrent._dev_buttons[_j].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dev_buttons[_j].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sdev_buttons[_j].setText(BA.ObjectToCharSequence(""));
mostCurrent._sdev_buttons[_j].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sdev_buttons[_j].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sdev_buttons[_j].setTextColor(Colors.White);
mostCurrent._del_buttons[_j].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._del_buttons[_j].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
_dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_ce.setObject(_dei_sql.ExecQuery("SELECT * FROM Devices_Table"));
// Row count minus one: 0 rows give -1, 3 rows give 2. The loop below runs only when there is at
// least one row.
_max_device = (int) (_ce.getRowCount()-1);
if (_ce.getRowCount()>0) { 
{
final int step18 = 1;
final int limit18 = (int) ((_max_device));
_index = (int) (0) ;
// The bound is the last row index, and at most ten rows exist because _load_add_new_device blocks
// adding at _max_device 9.
for (;_index <= limit18 ;_index = _index + step18 ) {
_ce.setPosition(_index);
final String _plate = _ce.GetString("Device_Name");
// A row with an empty name leaves its slot hidden, but the index still advances, so later devices
// keep their row positions.
if (_plate.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._dev_buttons[_index].setText(BA.ObjectToCharSequence(_plate));
mostCurrent._dev_buttons[_index].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dev_buttons[_index].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sdev_buttons[_index].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sdev_buttons[_index].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._del_buttons[_index].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._del_buttons[_index].setEnabled(anywheresoftware.b4a.keywords.Common.True);
_found = (int) (1);
};
 }
};
// the slot after the last device offers adding a new one
if (_index<10) { 
// When the loop ends, _index equals the row count. For example, 3 devices leave _index at 3, so
// slot 3 shows the add text; with 10 devices _index is 10 and no add slot appears.
mostCurrent._sdev_buttons[_index].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sdev_buttons[_index].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sdev_buttons[_index].setText(BA.ObjectToCharSequence("+++   \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062c\u062f\u06cc\u062f   +++"));
 };
}else {
// With no rows at all, slot 0 is the only visible item and offers adding a device.
mostCurrent._sdev_buttons[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sdev_buttons[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sdev_buttons[(int) (0)].setText(BA.ObjectToCharSequence("+++   \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062c\u062f\u06cc\u062f   +++"));
 };
_ce.Close();
_dei_sql.Close();
// The toast also appears when rows exist but every name is empty, because _found is set only for a
// shown name.
if ((_found)==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);};
 } 
       catch (Exception e60) {
			// On any failure the database is closed and the message shown; the slots keep whatever
			// state they had reached.
			processBA.setLastException(e60);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _btn_add_click() throws Exception{
_load_add_new_device();
return "";
}
public static String  _btn_delete_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _btr = null;
_btr = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The sender is the delete icon that was tapped; its tag is the slot index set in
// _load_portrait_layout.
_btr.setObject((ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_del_device((int) (BA.ObjectToNumber(_btr.getTag())));
return "";
}
/**
 * A tap on a slot opens that device. The button text is passed along because every table is keyed
 * by that name, not by the slot index.
 */
public static String  _btn_device_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btr = null;
int _i = 0;
_btr = new anywheresoftware.b4a.objects.ButtonWrapper();
_btr.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = 0;
_i = (int) (BA.ObjectToNumber(_btr.getTag()));
_start_dev_main(_i,mostCurrent._dev_buttons[_i].getText());
return "";
}
public static String  _btn_device_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btr = null;
int _i = 0;
_btr = new anywheresoftware.b4a.objects.ButtonWrapper();
_btr.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = 0;
_i = (int) (BA.ObjectToNumber(_btr.getTag()));
// _rename_device waits inside its dialog until the user answers, so the refresh that follows
// already shows the new name.
_rename_device(mostCurrent._dev_buttons[_i].getText());
_add_device_to_screen();
return "";
}
public static String  _btn_setting_longclick() throws Exception{
// A long click starts app_setting.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(app_setting.getObject()));
return "";
}
public static String  _btn_shadow_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btr = null;
_btr = new anywheresoftware.b4a.objects.ButtonWrapper();
_btr.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Only the add slot carries this exact text. Shadow buttons of occupied slots have empty text, so
// tapping them does nothing.
if (mostCurrent._sdev_buttons[(int) (BA.ObjectToNumber(_btr.getTag()))].getText().equals("+++   \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062c\u062f\u06cc\u062f   +++")) { 
_load_add_new_device();
 };
return "";
}
/**
 * Validates the new-device fields and shows a toast for the last check that fails. Checks run in
 * order and each failure overwrites the code, so the last failing check decides the message.
 * Example: an empty name with serial "12" gives code 4, the serial message. Only codes 1, 4, 5, 6
 * and 7 are set.
 */
public static boolean  _check_all_parameter(String _plate,String _seriel,String _sim) throws Exception{
String _str = "";
int _i = 0;
_str = "";
_i = 0;
if ((_plate).equals("")) { 
_i = (int) (1);};
if ((_seriel).equals("")) { 
// The serial must have exactly 15 characters. An empty serial gets code 1 instead of 4 because
// this is an else-if.
_i = (int) (1);}
else if (_seriel.length()!=15) { 
_i = (int) (4);};
if (_seriel.contains(" ") || _seriel.contains("-") || _seriel.contains(".")) { 
_i = (int) (5);};
if ((_sim).equals("")) { 
_i = (int) (1);}
else if (_sim.length()!=11 || (_sim.substring((int) (0),(int) (2))).equals("09")==anywheresoftware.b4a.keywords.Common.False) { 
_i = (int) (6);};
if (_sim.contains(" ")) { 
_i = (int) (7);};
// Any SIM containing 9000000000 ends with code 6, even after passing the format tests above.
if (_sim.contains("9000000000")) { 
_i = (int) (6);};
switch (_i) {
case 1: {
_str = "\u0644\u0637\u0641\u0627\u064b \u0647\u0645\u0647 \u067e\u0627\u0631\u0627\u0645\u062a\u0631\u0647\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";
 break; }
case 2: {
_str = "\u0644\u0637\u0641\u0627\u064b \u062f\u0631 \u0627\u0628\u062a\u062f\u0627\u06cc \u0646\u0627\u0645 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u0627\u0639\u062f\u0627\u062f \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u06a9\u0646\u06cc\u062f";
 break; }
case 3: {
_str = "\u0644\u0637\u0641\u0627\u064b \u062f\u0631 \u0646\u0627\u0645 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u062e\u0627\u0635 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u06a9\u0646\u06cc\u062f";
 break; }
case 4: {
_str = "\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u0633\u0631\u06cc\u0627\u0644 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";
 break; }
case 5: {
_str = "\u0644\u0637\u0641\u0627\u064b \u062f\u0631 \u0633\u0631\u06cc\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u0641\u0627\u0635\u0644\u0647 \u06cc\u0627 \u062e\u0637 \u062a\u06cc\u0631\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u06a9\u0646\u06cc\u062f";
 break; }
case 6: {
_str = "\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";
 break; }
case 7: {
_str = "\u0644\u0637\u0641\u0627\u064b \u062f\u0631 \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0632 \u0641\u0627\u0635\u0644\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u06a9\u0646\u06cc\u062f";
 break; }
}
;
// A code above zero shows its message and rejects the input; code 0 accepts without a toast.
if (_i>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_str),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Reports whether any stored device matches on name, serial or SIM by exact string comparison. The
 * scan stops at the first match. There is no catch here, so a query failure reaches the caller.
 */
public static boolean  _check_for_duplicate(String _plate,String _seriel,String _sim) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cd = null;
int _i = 0;
boolean _f = false;
_cd = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_i = 0;
_f = anywheresoftware.b4a.keywords.Common.False;
_dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_cd.setObject(_dei_sql.ExecQuery("SELECT * FROM Devices_Table"));
{
final int step5 = 1;
final int limit5 = (int) (_cd.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_cd.setPosition(_i);
final String _str1 = _cd.GetString("Device_Name");
final String _str2 = _cd.GetString("Device_Serial");
final String _str3 = _cd.GetString("Device_SimNumber");
if (_str1.compareTo(_plate)==0) { 
_f = anywheresoftware.b4a.keywords.Common.True;};
if (_str2.compareTo(_seriel)==0) { 
_f = anywheresoftware.b4a.keywords.Common.True;};
if (_str3.compareTo(_sim)==0) { 
_f = anywheresoftware.b4a.keywords.Common.True;};
if (_f==anywheresoftware.b4a.keywords.Common.True) { 
if (true) break;};
 }
}
;
_cd.Close();
_dei_sql.Close();
if (true) return _f;
return false;
}
/**
 * Creates the sixteen tables, all with TEXT columns, every time the screen is created. IF NOT
 * EXISTS leaves existing tables and data as they are, so a changed column list here does not reach
 * a database that already holds that table.
 */
public static String  _create_main_tables() throws Exception{
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Main_Table ( User_Name TEXT, User_Type TEXT, User_SimNumber TEXT, User_Verify TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Devices_Table ( Device_Name TEXT, Device_Type TEXT, Device_Serial TEXT, Device_SimNumber TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS User_Table ( Device_Name TEXT, ID TEXT, Alias TEXT, SimNumber TEXT, CallControl TEXT, SendReport TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS DIN_Table ( Device_Name TEXT, ID TEXT, Alias TEXT, Mode TEXT, Act TEXT, Alarm TEXT, LastState TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS DOUT_Table ( Device_Name TEXT, ID TEXT, Alias TEXT, Mode TEXT, OnTimer TEXT, OffTimer TEXT, FreqStart TEXT, FreqStop TEXT, InterLock TEXT, SendReport TEXT, LastState TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS AIN_Table ( Device_Name TEXT, ID TEXT, Alias TEXT, Value TEXT, Actuate_Mode TEXT, Ref_B TEXT, Act_B TEXT, Ref_L TEXT, Act_L TEXT, Ref_H TEXT, Act_H TEXT, Ref_O TEXT, Act_O TEXT, Alarm_B TEXT, Alarm_O TEXT, Calibration_Offset TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS AOUT_Table ( Device_Name TEXT, ID TEXT, Alias TEXT, Value TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Temperature_Table ( Device_Name TEXT, ID TEXT, Alias TEXT, Operate TEXT, Actuate_Mode TEXT, Ref_B TEXT, Act_B TEXT, Ref_L TEXT, Act_L TEXT, Ref_H TEXT, Act_H TEXT, Ref_O TEXT, Act_O TEXT, Calibration_Offset TEXT, Alarm_B TEXT, Alarm_O TEXT, State TEXT, Value TEXT, Process_Begin TEXT, Process_End TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Humidity_Table ( Device_Name TEXT, ID TEXT, Alias TEXT, Operate TEXT, Actuate_Mode TEXT, Ref_B TEXT, Act_B TEXT, Ref_L TEXT, Act_L TEXT, Ref_H TEXT, Act_H TEXT, Ref_O TEXT, Act_O TEXT, Calibration_Offset TEXT, Alarm_B TEXT, Alarm_O TEXT, State TEXT, Value TEXT, Process_Begin TEXT, Process_End TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS CO2_Table ( Device_Name TEXT, ID TEXT, Alias TEXT, Operate TEXT, Actuate_Mode TEXT, Ref_B TEXT, Act_B TEXT, Ref_L TEXT, Act_L TEXT, Ref_H TEXT, Act_H TEXT, Ref_O TEXT, Act_O TEXT, Calibration_Offset TEXT, Alarm_B TEXT, Alarm_O TEXT, State TEXT, Value TEXT, Process_Begin TEXT, Process_End TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Schedule_Program_Table ( Device_Name TEXT, ID TEXT, Mode TEXT, Target TEXT, OnTimer TEXT, OnClock TEXT, WeekDays TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Other_Setting_Table ( Device_Name TEXT, Power_Battery_State TEXT, Power_Down_Alarm TEXT, Power_Down_Actuate TEXT, Power_Up_Alarm TEXT, Power_Up_Actuate TEXT, Alarm_Time TEXT, App_Connection_Type TEXT, Log_Time TEXT, Security_State TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Reports_Table ( Device_Name TEXT, Report TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Last_Update_Table ( Device_Name TEXT, DIN_LastUpdate TEXT, DOUT_LastUpdate TEXT, THS_LastUpdate TEXT, AIN_LastUpdate TEXT, AOUT_LastUpdate TEXT, CO2_LastUpdate TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS LOG_Table ( Device_Name TEXT, Sx_Type TEXT, Sx_ID TEXT, Value TEXT, Date TEXT, Time TEXT )");
_dei_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS TH_Sensors_AVG_Table ( Device_Name TEXT, TS_Selected TEXT, Temperature TEXT, HS_Selected TEXT, Humidity TEXT )");
_dei_sql.Close();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static void  _del_device(int _dev_number) throws Exception{
// The resumable sub runs until its first wait and then returns here. The rest happens when the
// message box answer arrives.
ResumableSub_Del_Device rsub = new ResumableSub_Del_Device(null,_dev_number);
rsub.resume(processBA, null);
}
/**
 * Asks for confirmation, then deletes one device and refreshes the slots. States: 0 shows the box
 * and waits; 9 stores the answer; 1 branches on it; 4 deletes by name; 6 hides the slot; 7
 * refreshes; 8 ends. Any answer other than positive goes straight from 1 to 8, leaving the
 * database and screen unchanged.
 */
public static class ResumableSub_Del_Device extends BA.ResumableSub {
public ResumableSub_Del_Device(com.veldedex.virarayaelectronic.main parent,int _dev_number) {
this.parent = parent;
this._dev_number = _dev_number;
}
com.veldedex.virarayaelectronic.main parent;
int _dev_number;
String _name_str = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_name_str = "";
// The name is read from the slot's button text, the same string stored as Device_Name.
_name_str = "\u062f\u0633\u062a\u06af\u0627\u0647   "+main.mostCurrent._dev_buttons[_dev_number].getText()+"   \u062d\u0630\u0641 \u0634\u0648\u062f \u061f";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_name_str),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u0627\u0646\u0635\u0631\u0627\u0641",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),main.processBA,false);
// resume returns after this wait. When the msgbox_result event arrives, resume runs again in state
// 9 with the chosen button in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", main.processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 8;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// A successful delete hides the slot in state 6 before the refresh. A failed delete skips state 6
// but still refreshes in state 7.
if (main._delete_device_from_database(main.mostCurrent._dev_buttons[_dev_number].getText())) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 7;
main.mostCurrent._dev_buttons[_dev_number].setVisible(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._dev_buttons[_dev_number].setEnabled(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._sdev_buttons[_dev_number].setVisible(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._sdev_buttons[_dev_number].setEnabled(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._del_buttons[_dev_number].setVisible(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._del_buttons[_dev_number].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 7:
this.state = 8;
// The refresh moves the remaining devices up, so slot indexes change after a deletion; a device is
// identified by its name, not by its slot.
main._add_device_to_screen();
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Removes every row for one device name from the fifteen per-device tables; Main_Table is not
 * touched. The statements run one by one without a transaction, so a failure keeps the deletions
 * already made, closes the database, shows the message and returns false.
 */
public static boolean  _delete_device_from_database(String _plate) throws Exception{
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_dei_sql.ExecNonQuery2("DELETE FROM Devices_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM User_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM DIN_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM DOUT_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM AIN_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM AOUT_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM Temperature_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM Humidity_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM CO2_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM Schedule_Program_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM Other_Setting_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM Reports_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM Last_Update_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM LOG_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.ExecNonQuery2("DELETE FROM TH_Sensors_AVG_Table WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_plate}));
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u06af\u0627\u0647  "+_plate+"  \u062d\u0630\u0641 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Returns 1 when the layout is wider than it is tall and 0 otherwise, so a square screen counts as
 * 0.
 */
public static int  _get_screen_orientation() throws Exception{
double _a = 0;
double _b = 0;
_a = 0;
_b = 0;
_a = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
_b = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
if (_a>_b) { 
if (true) return (int) (1);
 }else {
if (true) return (int) (0);
 };
return 0;
}
/**
 * Computes the SHA-1 fingerprint of the app's first signing certificate and formats it as
 * colon-separated hex pairs. It then compares that text with a fixed value and ends the app if
 * they differ.
 */
public static String  _get_signature_hash() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo1 = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
Object[] _signatures = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
byte[] _res = null;
String _hs = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
_jo1 = new JavaObject();
_jo1.InitializeContext(processBA);
_jo2 = _jo1.RunMethodJO("getPackageManager",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// 64 is PackageManager.GET_SIGNATURES. Only the first entry of the returned signatures is hashed.
_signatures = (Object[])(_jo2.RunMethodJO("getPackageInfo",new Object[]{B4AApplication.getPackageName(),(Object)(64)}).GetField("signatures"));
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),(Object)(_signatures[(int) (0)]));
// SHA-1 yields 20 bytes, which HexFromBytes turns into 40 hex digits.
_res = new CipherWrapper.MessageDigestWrapper().GetMessageDigest((byte[])(_jo.RunMethod("toByteArray",(Object[])(anywheresoftware.b4a.keywords.Common.Null))),"SHA-1");
_hs = new ByteConverter().HexFromBytes(_res);
_sb = new StringBuilderWrapper();
_sb.Initialize();
_i = (int) (0);
// Each pass appends two digits and a colon. For example "A1B2" becomes "A1:B2:", and 40 digits
// become 20 groups of 60 characters.
while (_i<=_hs.length()-2) {
_sb.Append(BA.ObjectToString(_hs.charAt(_i))).Append(BA.ObjectToString(_hs.charAt((int) (_i+1)))).Append(":");
_i = (int) (_i+2);
 }
;
// The trailing colon is removed, leaving 59 characters for a full fingerprint. The comparison
// below is case-sensitive, so the letter case that HexFromBytes produces must match the uppercase
// constant.
_sb.Remove((int) (_sb.getLength()-1),_sb.getLength());
// exit unless the signing certificate's SHA-1 fingerprint is the expected one
if (_sb.ToString().equals("...") || (_sb.ToString()).equals("92:BA:D5:52:6F:02:27:8E:74:89:6B:A3:8B:C4:91:E8:7E:DB:21:95")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Runs for every new instance through the "globals" event, before activity_create. It builds
 * fresh, uninitialized wrappers that _load_portrait_layout initializes and places.
 */
public static String  _globals() throws Exception{
mostCurrent._send_reg = new com.veldedex.virarayaelectronic.vr_transfer();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_max_device = 0;
mostCurrent._imge = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Each array gets ten empty wrappers. Their size ties them to the hard-coded 9 bounds in the slot
// loops and to the capacity check in _load_add_new_device.
mostCurrent._dev_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (10)];
{
int d0 = mostCurrent._dev_buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dev_buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._sdev_buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (10)];
{
int d0 = mostCurrent._sdev_buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._sdev_buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._del_buttons = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (10)];
{
int d0 = mostCurrent._del_buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._del_buttons[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._lbl_web = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tlbl_web = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._slbl_web = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._logo = new anywheresoftware.b4a.objects.PanelWrapper();
// Reset for each instance, and set again by _read_main_table when a stored SIM exists.
_f_register = false;
mostCurrent._btn_press = new com.veldedex.virarayaelectronic.btn_pressed();
mostCurrent._rtp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._theme = new com.veldedex.virarayaelectronic.my_effect();
return "";
}
/**
 * Shows the add-device dialog and loops until a valid, unique device is saved or the user cancels.
 * Each saved device is written with all its default rows and the slots are rebuilt. The dialog
 * views are built once and reused across retries, so entered text survives a failed check.
 */
public static String  _load_add_new_device() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
InputDialog.CustomDialog _dialog = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
EditTextWrapper _txt_devname = null;
EditTextWrapper _txt_devsimnumber = null;
EditTextWrapper _txt_devserial = null;
anywheresoftware.b4a.objects.LabelWrapper _modell = null;
SpinnerWrapper _cmb_devtype = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _dr = 0;
boolean _done = false;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_dialog = new InputDialog.CustomDialog();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_txt_devname = new EditTextWrapper();
_txt_devsimnumber = new EditTextWrapper();
_txt_devserial = new EditTextWrapper();
_modell = new anywheresoftware.b4a.objects.LabelWrapper();
_cmb_devtype = new SpinnerWrapper();
// _max_device 9 means ten rows already exist, which fills every slot.
if (_max_device>=9) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0638\u0631\u0641\u06cc\u062a \u067e\u0631 \u0634\u062f\u0647 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_p.Initialize(mostCurrent.activityBA,"");
// The panel starts at 85% of screen width. Its height is recomputed further down from the views it
// contains.
_p.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
_p.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
_p.setLeft((int) (0));
_p.setTop((int) (0));
_p.setColor(Colors.Transparent);
_lbl_title.Initialize(mostCurrent.activityBA,"");
_lbl_title.setText(BA.ObjectToCharSequence("\u0645\u0634\u062e\u0635\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u062c\u062f\u06cc\u062f"));
_lbl_title.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbl_title.setColor(Colors.Transparent);
_lbl_title.setTextColor(Colors.ARGB(255,100,149,237));
_lbl_title.setGravity(Gravity.CENTER);
_lbl_title.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl_title.setWidth((int) (_p.getWidth()*0.85));
// This centres an 85%-wide view. On an 850-pixel panel the title is 722 wide and its left edge is
// (850 - 722) / 2 = 64.
_lbl_title.setLeft((int) ((_p.getWidth()-_lbl_title.getWidth())/(double)2));
_lbl_title.setTypeface(mostCurrent._font.getObject());
_lbl_title.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_p.AddView((View)(_lbl_title.getObject()),_lbl_title.getLeft(),_lbl_title.getTop(),_lbl_title.getWidth(),_lbl_title.getHeight());
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_lbl_title.getObject()),_lbl_title.getText(),13,17);
_txt_devname.Initialize(mostCurrent.activityBA,"txt_DevName");
_txt_devname.setWidth((int) (_p.getWidth()*0.85));
_txt_devname.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_txt_devname.setLeft((int) ((_p.getWidth()-_txt_devname.getWidth())/(double)2));
_txt_devname.setTop((int) (_lbl_title.getTop()+_lbl_title.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_txt_devname.setHint("\u0646\u0627\u0645 \u062f\u0644\u062e\u0648\u0627\u0647 \u062f\u0633\u062a\u06af\u0627\u0647");
_txt_devname.setHintColor(Colors.Gray);
// Input type 1 is InputType.TYPE_CLASS_TEXT for the name. The SIM and serial fields use 3,
// TYPE_CLASS_PHONE.
_txt_devname.setInputType((int) (1));
_txt_devname.setGravity(Gravity.CENTER);
_txt_devname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_txt_devname.setTextColor(Colors.Blue);
_txt_devname.setTypeface(mostCurrent._font.getObject());
_p.AddView((View)(_txt_devname.getObject()),_txt_devname.getLeft(),_txt_devname.getTop(),_txt_devname.getWidth(),_txt_devname.getHeight());
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_txt_devname.getObject()),_txt_devname.getHint(),10,14);
_txt_devsimnumber.Initialize(mostCurrent.activityBA,"txt_DevSimNumber");
_txt_devsimnumber.setWidth((int) (_p.getWidth()*0.85));
_txt_devsimnumber.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_txt_devsimnumber.setLeft((int) ((_p.getWidth()-_txt_devsimnumber.getWidth())/(double)2));
_txt_devsimnumber.setTop((int) (_txt_devname.getTop()+_txt_devname.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_txt_devsimnumber.setHint("\u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062f\u0633\u062a\u06af\u0627\u0647");
_txt_devsimnumber.setHintColor(Colors.Gray);
_txt_devsimnumber.setInputType((int) (3));
_txt_devsimnumber.setGravity(Gravity.CENTER);
_txt_devsimnumber.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_txt_devsimnumber.setTextColor(Colors.Blue);
_txt_devsimnumber.setTypeface(mostCurrent._font.getObject());
_p.AddView((View)(_txt_devsimnumber.getObject()),_txt_devsimnumber.getLeft(),_txt_devsimnumber.getTop(),_txt_devsimnumber.getWidth(),_txt_devsimnumber.getHeight());
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_txt_devsimnumber.getObject()),_txt_devsimnumber.getHint(),10,14);
_txt_devserial.Initialize(mostCurrent.activityBA,"txt_DevSimNumber");
_txt_devserial.setWidth((int) (_p.getWidth()*0.85));
_txt_devserial.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_txt_devserial.setLeft(_txt_devsimnumber.getLeft());
_txt_devserial.setTop((int) (_txt_devsimnumber.getTop()+_txt_devsimnumber.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_txt_devserial.setHint("\u0634\u0645\u0627\u0631\u0647 \u0633\u0631\u06cc\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647");
_txt_devserial.setHintColor(Colors.Gray);
_txt_devserial.setInputType((int) (3));
_txt_devserial.setGravity(Gravity.CENTER);
_txt_devserial.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_txt_devserial.setTextColor(Colors.Blue);
_txt_devserial.setTypeface(mostCurrent._font.getObject());
_p.AddView((View)(_txt_devserial.getObject()),_txt_devserial.getLeft(),_txt_devserial.getTop(),_txt_devserial.getWidth(),_txt_devserial.getHeight());
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_txt_devserial.getObject()),_txt_devserial.getHint(),10,14);
_cmb_devtype.Initialize(mostCurrent.activityBA,"");
_cmb_devtype.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_cmb_devtype.setTop((int) (_txt_devserial.getTop()+_txt_devserial.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
// The stored device type is the index of the selected entry, so reordering or inserting entries
// changes the meaning of types already saved.
_cmb_devtype.Add("VR442");
_cmb_devtype.Add("VR884");
_cmb_devtype.Add("VR884_P1");
_cmb_devtype.Add("VR884_P2");
_cmb_devtype.Add("VR884_E16");
_cmb_devtype.Add("VR88x_E24");
_cmb_devtype.Add("VR88__E32");
_cmb_devtype.Add("VR888_P1");
_cmb_devtype.Add("VR888_P2");
_cmb_devtype.Add("VR55x");
_cmb_devtype.setWidth((int) (_txt_devserial.getWidth()*0.67));
_cmb_devtype.setLeft(_txt_devserial.getLeft());
_cmb_devtype.setTextColor(Colors.DarkGray);
_cmb_devtype.setTextSize(_txt_devserial.getTextSize());
_cmb_devtype.setTextColor(Colors.ARGB(230,0,0,255));
_cmb_devtype.setDropdownBackgroundColor(Colors.White);
_cmb_devtype.setDropdownTextColor(Colors.Blue);
_p.AddView((View)(_cmb_devtype.getObject()),_cmb_devtype.getLeft(),_cmb_devtype.getTop(),_cmb_devtype.getWidth(),_cmb_devtype.getHeight());
_modell.Initialize(mostCurrent.activityBA,"");
_modell.setText(BA.ObjectToCharSequence("   \u0645\u062f\u0644"));
_modell.setColor(Colors.Transparent);
_modell.setTextColor(Colors.Blue);
_modell.setGravity(Gravity.RIGHT);
_modell.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_modell.setWidth(_txt_devserial.getWidth());
_modell.setLeft(_cmb_devtype.getLeft());
_modell.setTypeface(mostCurrent._font.getObject());
_modell.setTop(_cmb_devtype.getTop());
_modell.setGravity((int) (22));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(Colors.ARGB(255,(int) (0xda),(int) (0xea),(int) (0xff)),(int) (12));
_modell.setBackground(_cd.getObject());
_p.AddView((View)(_modell.getObject()),_modell.getLeft(),_modell.getTop(),_modell.getWidth(),_modell.getHeight());
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_modell.getObject()),_modell.getText(),10,14);
// The spinner takes 67% of the field width and sits in front of the full-width label placed at the
// same spot. The label supplies the rounded background and the caption on the right.
_cmb_devtype.BringToFront();
// The final height is the sum of the five row heights plus 12% of the screen height for the gaps.
_p.setHeight((int) (_lbl_title.getHeight()+_txt_devname.getHeight()+_txt_devsimnumber.getHeight()+_txt_devserial.getHeight()+_cmb_devtype.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)));
_dialog.AddView((View)(_p.getObject()),_p.getLeft(),_p.getTop(),_p.getWidth(),_p.getHeight());
_done = false;
// Show returns only after a button is pressed, since its result is used on the next line. Positive
// with valid, unique input saves and ends the loop. Invalid input shows the validation toast,
// duplicates show their own toast, negative ends the loop, and any other response shows the dialog
// again.
while (!_done) {
_dr = _dialog.Show("","\u0630\u062e\u06cc\u0631\u0647","","\u0627\u0646\u0635\u0631\u0627\u0641",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_dr==DialogResponse.POSITIVE) { 
if (_check_all_parameter(_txt_devname.getText(),_txt_devserial.getText(),_txt_devsimnumber.getText())) { 
if (!_check_for_duplicate(_txt_devname.getText(),_txt_devserial.getText(),_txt_devsimnumber.getText())) { 
IME _ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u06cc\u062c\u0627\u062f ..."),anywheresoftware.b4a.keywords.Common.False);
// Serial and SIM are saved trimmed while the name is saved as typed. Validation has already
// rejected spaces inside the serial and the SIM.
_add_device_to_database(BA.NumberToString(_cmb_devtype.getSelectedIndex()),_txt_devname.getText(),_txt_devserial.getText().trim(),_txt_devsimnumber.getText().trim());
_add_device_to_screen();
_done = true;
continue;
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u062e\u0635\u0627\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
continue;
 };
if (_dr==DialogResponse.NEGATIVE) { 
if (true) break;};
 };
return "";
}
public static String  _load_landscape_layout() throws Exception{
// Ends the app instead of building a landscape layout.
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Builds the ten hidden device slots, the bottom bar and the splash panel, all sized from screen
 * percentages. On a 1000-pixel-tall screen each slot is 70 high with 20 between slots. Slot 0
 * starts at 30 and slot 9 at 30 + 9 × 90 = 840, ending at 910, above the bar at 930.
 */
public static String  _load_portrait_layout() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _pnl = null;
int _i2 = 0;
int _top = 0;
try { {
final int step170 = 1;
final int limit170 = (int) (9);
_i2 = (int) (0) ;
for (;_i2 <= limit170 ;_i2 = _i2 + step170 ) {
_cl = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Buttons raise btn_Device, btn_Shadow and btn_Delete events, and their tags carry the slot index
// that those handlers read back.
mostCurrent._dev_buttons[_i2].Initialize(mostCurrent.activityBA,"btn_Device");
mostCurrent._dev_buttons[_i2].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA));
mostCurrent._dev_buttons[_i2].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (07),mostCurrent.activityBA));
mostCurrent._dev_buttons[_i2].setTag((Object)(_i2));
mostCurrent._sdev_buttons[_i2].Initialize(mostCurrent.activityBA,"btn_Shadow");
mostCurrent._sdev_buttons[_i2].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA));
mostCurrent._sdev_buttons[_i2].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (07),mostCurrent.activityBA));
mostCurrent._sdev_buttons[_i2].setTag((Object)(_i2));
_cl.Initialize(Colors.White,(int) (15));
mostCurrent._dev_buttons[_i2].setBackground(_cl.getObject());
// The shadow button gets a mostly transparent dark fill with the same corner radius as the white
// device button.
_cl.Initialize(Colors.ARGB((int) (22),(int) (1),(int) (1),(int) (1)),(int) (15));
mostCurrent._sdev_buttons[_i2].setBackground(_cl.getObject());
if (_i2==0) { 
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (03),mostCurrent.activityBA);
 }else {
// Each slot starts 2% of the screen height below the bottom of the slot above, which is why slot 0
// needs its own starting value.
_top = (int) (mostCurrent._dev_buttons[(int) (_i2-1)].getTop()+mostCurrent._dev_buttons[(int) (_i2-1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
mostCurrent._dev_buttons[_i2].setTop(_top);
// The shadow is offset by 1% of the screen width both down and right (left 7% against 6%). On a
// 1000-pixel-wide screen that is 10 pixels each way.
mostCurrent._sdev_buttons[_i2].setTop((int) (_top+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._dev_buttons[_i2].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._sdev_buttons[_i2].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
// The placeholder text is the sample passed to _set_textsize below; _add_device_to_screen replaces
// it with the device name.
mostCurrent._dev_buttons[_i2].setText(BA.ObjectToCharSequence("btn_"+BA.NumberToString(_i2)));
mostCurrent._dev_buttons[_i2].setTextColor(Colors.Blue);
mostCurrent._dev_buttons[_i2].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dev_buttons[_i2].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sdev_buttons[_i2].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sdev_buttons[_i2].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dev_buttons[_i2].setTypeface(mostCurrent._font.getObject());
mostCurrent._activity.AddView((View)(mostCurrent._dev_buttons[_i2].getObject()),mostCurrent._dev_buttons[_i2].getLeft(),mostCurrent._dev_buttons[_i2].getTop(),mostCurrent._dev_buttons[_i2].getWidth(),mostCurrent._dev_buttons[_i2].getHeight());
mostCurrent._activity.AddView((View)(mostCurrent._sdev_buttons[_i2].getObject()),mostCurrent._sdev_buttons[_i2].getLeft(),mostCurrent._sdev_buttons[_i2].getTop(),mostCurrent._sdev_buttons[_i2].getWidth(),mostCurrent._sdev_buttons[_i2].getHeight());
// The device button is placed in front of its shadow here; the delete icon is placed in front of
// both at the end of the loop.
mostCurrent._dev_buttons[_i2].BringToFront();
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),mostCurrent._dev_buttons[_i2].getObject()),mostCurrent._dev_buttons[_i2].getText(),12,16);
// The add text is set only to size the shadow's font, then cleared. _add_device_to_screen writes
// it again on the add slot.
mostCurrent._sdev_buttons[_i2].setText(BA.ObjectToCharSequence("+++   \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062c\u062f\u06cc\u062f   +++"));
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),mostCurrent._sdev_buttons[_i2].getObject()),mostCurrent._sdev_buttons[_i2].getText(),12,14);
mostCurrent._sdev_buttons[_i2].setText(BA.ObjectToCharSequence(""));
mostCurrent._del_buttons[_i2].Initialize(mostCurrent.activityBA,"btn_Delete");
// The icon is 60% of the button height and its width is that height divided by 1.4. A 70-pixel
// button gives a 42 × 30 icon.
mostCurrent._del_buttons[_i2].setHeight((int) (mostCurrent._dev_buttons[_i2].getHeight()*0.6));
mostCurrent._del_buttons[_i2].setWidth((int) (mostCurrent._del_buttons[_i2].getHeight()/(double)1.4));
mostCurrent._del_buttons[_i2].setTag((Object)(_i2));
if (_i2==0) { 
// The icon is centred vertically in its row: the row top plus half the height difference. With 70
// and 42 that is 14 pixels below the button's top.
mostCurrent._del_buttons[_i2].setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+((mostCurrent._dev_buttons[_i2].getHeight()-mostCurrent._del_buttons[_i2].getHeight())/(double)2)));
 }else {
mostCurrent._del_buttons[_i2].setTop((int) (mostCurrent._dev_buttons[(int) (_i2-1)].getTop()+mostCurrent._dev_buttons[(int) (_i2-1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)+((mostCurrent._dev_buttons[_i2].getHeight()-mostCurrent._del_buttons[_i2].getHeight())/(double)2)));
 };
// The icon sits half its own width inside the button's left edge.
mostCurrent._del_buttons[_i2].setLeft((int) (mostCurrent._dev_buttons[_i2].getLeft()+(mostCurrent._del_buttons[_i2].getWidth()/(double)2)));
mostCurrent._del_buttons[_i2].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._del_buttons[_i2].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((View)(mostCurrent._del_buttons[_i2].getObject()),mostCurrent._del_buttons[_i2].getLeft(),mostCurrent._del_buttons[_i2].getTop(),mostCurrent._del_buttons[_i2].getWidth(),mostCurrent._del_buttons[_i2].getHeight());
mostCurrent._btn_press._draw(mostCurrent._del_buttons[_i2],"",(int) (16),Colors.White,"del_btn.png","del_btn_d.png");
mostCurrent._del_buttons[_i2].BringToFront();
 }
};
 } 
       catch (Exception e66) {
			processBA.setLastException(e66);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.False);
 };
// The background bar starts 93% of the way down and is 20% tall, so it runs past the bottom of the
// screen. Only its top rounded corners show.
mostCurrent._lbl_web.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_web.setTextColor(Colors.Yellow);
mostCurrent._lbl_web.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lbl_web.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lbl_web.setLeft((int) (0));
mostCurrent._lbl_web.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
_cl.Initialize(Colors.ARGB(255,61,131,255),(int) (50));
mostCurrent._lbl_web.setBackground(_cl.getObject());
mostCurrent._activity.AddView((View)(mostCurrent._lbl_web.getObject()),mostCurrent._lbl_web.getLeft(),mostCurrent._lbl_web.getTop(),mostCurrent._lbl_web.getWidth(),mostCurrent._lbl_web.getHeight());
mostCurrent._tlbl_web.Initialize(mostCurrent.activityBA,"tlbl_WEB");
mostCurrent._tlbl_web.setTextColor(Colors.Yellow);
mostCurrent._tlbl_web.setGravity(Gravity.CENTER);
mostCurrent._tlbl_web.setText(BA.ObjectToCharSequence("  \u0634\u0631\u06a9\u062a  \u0646\u0645\u0648\u0646\u0647   ...   \u0647\u0648\u0634\u0645\u0646\u062f\u0633\u0627\u0632\u06cc \u0635\u0646\u0639\u062a\u06cc   ...   www.vendor.example  "));
mostCurrent._tlbl_web.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (07),mostCurrent.activityBA));
mostCurrent._tlbl_web.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA));
mostCurrent._tlbl_web.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (07),mostCurrent.activityBA));
mostCurrent._tlbl_web.setTypeface(mostCurrent._font.getObject());
mostCurrent._tlbl_web.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92.7),mostCurrent.activityBA));
_cl.Initialize(Colors.ARGB(0,0,0,0),(int) (0));
mostCurrent._tlbl_web.setBackground(_cl.getObject());
mostCurrent._activity.AddView((View)(mostCurrent._tlbl_web.getObject()),mostCurrent._tlbl_web.getLeft(),mostCurrent._tlbl_web.getTop(),mostCurrent._tlbl_web.getWidth(),mostCurrent._tlbl_web.getHeight());
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),mostCurrent._tlbl_web.getObject()),mostCurrent._tlbl_web.getText(),16,28);
mostCurrent._theme._set_string_shadow((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._tlbl_web.getObject()))),5f,1f,(float) (1),Colors.Blue);
mostCurrent._theme._set_ellipsize((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._tlbl_web.getObject()))),"MARQUEE");
mostCurrent._slbl_web.Initialize(mostCurrent.activityBA,"");
mostCurrent._slbl_web.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
// The rim label is 2% wider than the screen and starts 1% to the left and 1% of the width above
// the bar, so a translucent edge shows around the bar's top.
mostCurrent._slbl_web.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._slbl_web.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._slbl_web.setTop((int) (mostCurrent._lbl_web.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_cl.Initialize(Colors.ARGB(33,255,255,255),(int) (50));
mostCurrent._slbl_web.setBackground(_cl.getObject());
mostCurrent._activity.AddView((View)(mostCurrent._slbl_web.getObject()),mostCurrent._slbl_web.getLeft(),mostCurrent._slbl_web.getTop(),mostCurrent._slbl_web.getWidth(),mostCurrent._slbl_web.getHeight());
// Both bar backgrounds go behind the slot views and the scrolling label added before them.
mostCurrent._lbl_web.SendToBack();
mostCurrent._slbl_web.SendToBack();
mostCurrent._imge.Initialize((Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"splash.png").getObject()));
mostCurrent._imge.setGravity(Gravity.FILL);
mostCurrent._font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("BTrafcBd.ttf"));
mostCurrent._logo.Initialize(mostCurrent.activityBA,"");
mostCurrent._logo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._logo.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._logo.setTop((int) (0));
mostCurrent._logo.setLeft((int) (0));
mostCurrent._logo.setColor(Colors.ARGB(255,(int) (0xeb),(int) (0xf5),(int) (0xff)));
_pnl = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setWidth((int) (mostCurrent._logo.getWidth()*0.85));
// The image height is its width × 2.0973. On a 1080 × 2340 screen the image is 918 wide and 1925
// tall, placed at top (2340 - 1925) / 2 = 207; on shorter screens the top becomes negative and the
// image is cropped.
_pnl.setHeight((int) ((mostCurrent._logo.getWidth()*0.85)*2.0973));
_pnl.setTop((int) ((mostCurrent._logo.getHeight()-_pnl.getHeight())/(double)2));
_pnl.setLeft((int) ((mostCurrent._logo.getWidth()-_pnl.getWidth())/(double)2));
_pnl.setBackground(mostCurrent._imge.getObject());
mostCurrent._logo.AddView((View)(_pnl.getObject()),_pnl.getLeft(),_pnl.getTop(),_pnl.getWidth(),_pnl.getHeight());
mostCurrent._activity.AddView((View)(mostCurrent._logo.getObject()),mostCurrent._logo.getLeft(),mostCurrent._logo.getTop(),mostCurrent._logo.getWidth(),mostCurrent._logo.getHeight());
// The splash covers all slots and the bar until _timer_splash_tick hides and disables it.
mostCurrent._logo.BringToFront();
return "";
}
/**
 * Shows the user registration dialog and repeats it until a name and SIM are saved. The result
 * goes to the static user fields and to every Main_Table row, and a notice is sent to the server.
 */
public static String  _load_register_panel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
InputDialog.CustomDialog _dialog = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
EditTextWrapper _txt_username = null;
EditTextWrapper _txt_usersimnumber = null;
SpinnerWrapper _cmb_user = null;
anywheresoftware.b4a.objects.LabelWrapper _modell = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _dr = 0;
int _state = 0;
String _sim = "";
String _str = "";
boolean _registered = false;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_dialog = new InputDialog.CustomDialog();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_txt_username = new EditTextWrapper();
_txt_usersimnumber = new EditTextWrapper();
_cmb_user = new SpinnerWrapper();
_modell = new anywheresoftware.b4a.objects.LabelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
_p.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_p.setLeft((int) (0));
_p.setTop((int) (0));
_p.setColor(Colors.Transparent);
_lbl_title.Initialize(mostCurrent.activityBA,"");
_lbl_title.setText(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc"));
_lbl_title.setColor(Colors.Transparent);
_lbl_title.setTextColor(Colors.ARGB(255,100,149,237));
_lbl_title.setGravity(Gravity.CENTER);
_lbl_title.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl_title.setWidth(_p.getWidth());
_lbl_title.setLeft((int) ((_p.getWidth()-_lbl_title.getWidth())/(double)2));
_lbl_title.setTypeface(mostCurrent._font.getObject());
_lbl_title.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_p.AddView((View)(_lbl_title.getObject()),_lbl_title.getLeft(),_lbl_title.getTop(),_lbl_title.getWidth(),_lbl_title.getHeight());
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_lbl_title.getObject()),_lbl_title.getText(),13,17);
_txt_username.Initialize(mostCurrent.activityBA,"");
_txt_username.setWidth((int) (_p.getWidth()*0.9));
_txt_username.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_txt_username.setLeft((int) ((_p.getWidth()-_txt_username.getWidth())/(double)2));
_txt_username.setTop((int) (_lbl_title.getTop()+_lbl_title.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_txt_username.setHint("\u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
_txt_username.setHintColor(Colors.Gray);
_txt_username.setInputType((int) (1));
_txt_username.setGravity(Gravity.CENTER);
_txt_username.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_txt_username.setTextColor(Colors.Blue);
_txt_username.setTypeface(mostCurrent._font.getObject());
_p.AddView((View)(_txt_username.getObject()),_txt_username.getLeft(),_txt_username.getTop(),_txt_username.getWidth(),_txt_username.getHeight());
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_txt_username.getObject()),_txt_username.getHint(),10,14);
_txt_usersimnumber.Initialize(mostCurrent.activityBA,"");
_txt_usersimnumber.setWidth((int) (_p.getWidth()*0.9));
_txt_usersimnumber.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_txt_usersimnumber.setLeft((int) ((_p.getWidth()-_txt_usersimnumber.getWidth())/(double)2));
_txt_usersimnumber.setTop((int) (_txt_username.getTop()+_txt_username.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
_txt_usersimnumber.setHint("\u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
_txt_usersimnumber.setHintColor(Colors.Gray);
_txt_usersimnumber.setInputType((int) (3));
_txt_usersimnumber.setGravity(Gravity.CENTER);
_txt_usersimnumber.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_txt_usersimnumber.setTextColor(Colors.Blue);
_txt_usersimnumber.setTypeface(mostCurrent._font.getObject());
_p.AddView((View)(_txt_usersimnumber.getObject()),_txt_usersimnumber.getLeft(),_txt_usersimnumber.getTop(),_txt_usersimnumber.getWidth(),_txt_usersimnumber.getHeight());
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_txt_usersimnumber.getObject()),_txt_usersimnumber.getHint(),10,14);
_cmb_user.Initialize(mostCurrent.activityBA,"Combo_User");
_cmb_user.setWidth((int) (_p.getWidth()*0.5));
_cmb_user.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_cmb_user.setLeft(_txt_usersimnumber.getLeft());
_cmb_user.setTop((int) (_txt_usersimnumber.getTop()+_txt_usersimnumber.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_cmb_user.setTextColor(Colors.Blue);
_cmb_user.setDropdownBackgroundColor(Colors.White);
_cmb_user.setDropdownTextColor(Colors.Blue);
_cmb_user.Add("\u0645\u062f\u06cc\u0631");
_cmb_user.Add("\u0633\u0627\u06cc\u0631");
// Entry 0 is preselected, and that choice is saved as user type "M".
_cmb_user.setSelectedIndex((int) (0));
_p.AddView((View)(_cmb_user.getObject()),_cmb_user.getLeft(),_cmb_user.getTop(),_cmb_user.getWidth(),_cmb_user.getHeight());
_cmb_user.setTextSize(_txt_username.getTextSize());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(Colors.ARGB(255,(int) (0xd7),(int) (0xe9),(int) (0xff)),(int) (12));
_modell.Initialize(mostCurrent.activityBA,"");
_modell.setWidth(_txt_username.getWidth());
_modell.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_modell.setLeft(_txt_usersimnumber.getLeft());
_modell.setTop(_cmb_user.getTop());
_modell.setColor(Colors.Transparent);
_modell.setTextColor(Colors.ARGB(255,100,149,237));
_modell.setTypeface(mostCurrent._font.getObject());
_modell.setGravity((int) (22));
_modell.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_modell.setText(BA.ObjectToCharSequence("   \u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631"));
_modell.setBackground(_cd.getObject());
_p.AddView((View)(_modell.getObject()),_modell.getLeft(),_modell.getTop(),_modell.getWidth(),_modell.getHeight());
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_modell.getObject()),_modell.getText(),10,14);
_cmb_user.BringToFront();
// The panel height is the sum of the title, the two fields and the type row plus 15% of the screen
// height.
_p.setHeight((int) (_lbl_title.getHeight()+_txt_username.getHeight()+_txt_usersimnumber.getHeight()+_modell.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)));
_dialog.AddView((View)(_p.getObject()),_p.getLeft(),_p.getTop(),_p.getWidth(),_p.getHeight());
_registered = false;
// Only the positive button has text. Any other response loops, and so does a failed save, so the
// dialog keeps returning until registration succeeds.
while (!_registered) {
_dr = _dialog.Show("","\u0630\u062e\u06cc\u0631\u0647","","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_dr==DialogResponse.POSITIVE) { 
_sim = _txt_usersimnumber.getText();
// State 1 marks a missing name or SIM, and a bad SIM format overrides it with 2. For example, an
// empty name with "09123456789" gives 1, while name "A" with "0912" gives 2.
if (_txt_username.getText().equals("") || _sim.equals("")) { 
_state = 1;}else {
_state = 0;};
if (_sim.length()!=11 || (_sim.substring((int) (0),(int) (2))).equals("09")==anywheresoftware.b4a.keywords.Common.False || _sim.contains(" ")) { 
_state = 2;
 };
// the service code is accepted and stored as the service number
if (_sim.contains("9000000000")) { 
_state = 2;
 }else if((_sim).equals("10000000000")) { 
_sim = "09000000000";
_state = 0;
 };
if (_state==0) { 
IME _ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
_user_name = _txt_username.getText();
if (_cmb_user.getSelectedIndex()==0) { 
_user_type = "M";}
else {
_user_type = "S";};
_user_simnumber = _sim.trim();
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// These UPDATEs have no WHERE and change every row. They rely on the default row that
// _read_main_table wrote on first run; with no row, nothing would be stored.
_dei_sql.ExecNonQuery2("UPDATE Main_Table SET User_Name = ?",Common.ArrayToList(new Object[]{_user_name}));
_dei_sql.ExecNonQuery2("UPDATE Main_Table SET User_Type = ?",Common.ArrayToList(new Object[]{_user_type}));
_dei_sql.ExecNonQuery2("UPDATE Main_Table SET User_SimNumber = ?",Common.ArrayToList(new Object[]{_user_simnumber}));
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u0645\u0627 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
// The notice uses the raw field text, not the trimmed or replaced _user_simnumber, and it is
// skipped for the replaced value "09000000000".
if (!_user_simnumber.equals("09000000000")) { 
mostCurrent._send_reg._to_server("*NR*"+_txt_username.getText()+"*"+_txt_usersimnumber.getText()+"#","S");
 };
_registered = true;
_f_register = anywheresoftware.b4a.keywords.Common.True;
continue;
 } 
       catch (Exception e58) {
			// A failed save shows the message and the dialog opens again; _f_register stays false.
			processBA.setLastException(e58);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
continue;
 }
 };
// Only states 1 and 2 reach this switch, because state 0 always leaves through continue.
switch (_state) {
case 1: {
_str = "\u0644\u0637\u0641\u0627\u064b \u0647\u0645\u0647 \u0645\u0648\u0627\u0631\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";
 break; }
case 2: {
_str = "\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";
 break; }
}
;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_str),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Sets the static state of every module once per process, starting with this one.
 * processGlobalsRun is set before the calls, so a failure, which is rethrown as a
 * RuntimeException, is not retried by later instances.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            dev_main._process_globals();
            vr_service._process_globals();
            schedule_setting._process_globals();
            setting._process_globals();
            th_sensor_values._process_globals();
            ain_setting._process_globals();
            ain_values._process_globals();
            app_setting._process_globals();
            change_douts._process_globals();
            co2_sensor_value._process_globals();
            co2_setting._process_globals();
            device_setting._process_globals();
            din_setting._process_globals();
            din_status._process_globals();
            dout_setting._process_globals();
            humidity_setting._process_globals();
            others_setting._process_globals();
            select_in_type._process_globals();
            size._process_globals();
            temperature_setting._process_globals();
            user_sim_setting._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Creates the process-wide database handle, timer, date helper and exit helper, and fixes the
 * per-device limits used by the default writers.
 */
public static String _process_globals() throws Exception{
_user_name = "";
_user_type = "M";
_user_simnumber = "";
_user_verify = "";
_shamsi_date = new anywheresoftware.b4a.student.PersianDate();
_dei_sql = new anywheresoftware.b4a.sql.SQL();
_device_for_load = "";
_timer_splash = new anywheresoftware.b4a.objects.Timer();
_double_for_exit = new com.veldedex.virarayaelectronic.doubletaptoclose();
_max_user = (int) (6);
_max_dio = (int) (32);
_max_ths = (int) (8);
_max_ain = (int) (2);
_max_schedule = (int) (24);
_max_co2 = (int) (1);
return "";
}
/**
 * Loads the registered user from Main_Table into the static fields, writing the default row on
 * first run. The placeholders set first stay in place when the table is empty or the query fails.
 */
public static String  _read_main_table() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cd = null;
_cd = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_user_name = ".";
_user_type = "S";
_user_simnumber = "";
_user_verify = "Y";
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_cd.setObject(_dei_sql.ExecQuery("SELECT * FROM Main_Table"));
if (_cd.getRowCount()>0) { 
// When several rows exist, the last one is read.
_cd.setPosition((int) (_cd.getRowCount()-1));
_user_name = _cd.GetString("User_Name");
_user_type = _cd.GetString("User_Type");
_user_simnumber = _cd.GetString("User_SimNumber");
_user_verify = _cd.GetString("User_Verify");
 };
_cd.Close();
_dei_sql.Close();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
// "." survives only when no row was read. Any stored row except the default one written here,
// whose SIM stays empty until registration saves one, sets _f_register. That is the flag
// _activity_resume and _timer_splash_tick test before showing the registration dialog.
if ((_user_name.equals("."))) { 
_write_main_table_defaults();}
else if (!_user_simnumber.equals("")) {
_f_register = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
/**
 * Renames a device in every per-device table after a confirmation dialog. It proceeds only on a
 * positive answer with a non-empty name that no stored device already uses. Renaming to the same
 * name is refused, because the duplicate check finds the device's own row. A refusal shows no
 * message, and the keyboard is hidden in every case.
 */
public static String  _rename_device(String _oldplate) throws Exception{
InputDialog _im = null;
String _newplate = "";
IME _ime = null;
_im = new InputDialog();
_im.setHint("\u0646\u0627\u0645 \u062f\u0644\u062e\u0648\u0627\u0647 \u062f\u0633\u062a\u06af\u0627\u0647   ");
_im.setHintColor(Colors.LightGray);
_im.setInput(_oldplate);
_im.Show("","\u062a\u063a\u06cc\u06cc\u0631 \u0646\u0627\u0645 \u062f\u0633\u062a\u06af\u0627\u0647","\u0630\u062e\u06cc\u0631\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_im.getResponse()==DialogResponse.POSITIVE && _im.getInput().equals("")==anywheresoftware.b4a.keywords.Common.False && _check_for_duplicate(_im.getInput(),"","")==anywheresoftware.b4a.keywords.Common.False) { 
_newplate = _im.getInput();
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// Every per-device table is renamed by Device_Name, matching the set cleared in
// _delete_device_from_database. A new name already used by another device is refused above by
// _check_for_duplicate.
_dei_sql.ExecNonQuery2("UPDATE Devices_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE User_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE DIN_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE AOUT_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE Temperature_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE Humidity_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE Schedule_Program_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE Other_Setting_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE Reports_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE Last_Update_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE LOG_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.ExecNonQuery2("UPDATE TH_Sensors_AVG_Table SET Device_Name = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_newplate,_oldplate}));
_dei_sql.Close();
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static void  _start_dev_main(int _btn_number,String _selected_device) throws Exception{
// Like _del_device, this runs until the first Sleep and returns; the activity start happens on
// resume.
ResumableSub_Start_Dev_Main rsub = new ResumableSub_Start_Dev_Main(null,_btn_number,_selected_device);
rsub.resume(processBA, null);
}
/**
 * Flashes the tapped slot, waits 50 ms, then records the chosen device name and starts dev_main.
 * State 0 starts the animation and sleeps; state 1 does the handover and ends.
 */
public static class ResumableSub_Start_Dev_Main extends BA.ResumableSub {
public ResumableSub_Start_Dev_Main(com.veldedex.virarayaelectronic.main parent,int _btn_number,String _selected_device) {
this.parent = parent;
this._btn_number = _btn_number;
this._selected_device = _selected_device;
}
com.veldedex.virarayaelectronic.main parent;
int _btn_number;
String _selected_device;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The button fades over 77 ms from a 77-alpha white to opaque white, so the animation is still
// running when the 50 ms sleep ends.
main.mostCurrent._dev_buttons[_btn_number].SetColorAnimated((int) (77),Colors.ARGB(77,(int) (255),(int) (255),(int) (255)),Colors.ARGB(255,(int) (255),(int) (255),(int) (255)));
anywheresoftware.b4a.keywords.Common.Sleep(main.mostCurrent.activityBA,this,(int) (50));
return;
case 1:
this.state = -1;
// The name is set before StartActivity, so it is already in place when dev_main starts.
main._device_for_load = _selected_device;
anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA,(Object)(dev_main.getObject()));
if (true) break;

            }
        }
    }
}
/**
 * Ends the splash once. It hides the logo and stops the timer, then runs registration if needed,
 * fills the slots and starts vr_service. The registration dialog blocks until saved, so the slots
 * are filled and the service started only after that.
 */
public static String  _timer_splash_tick() throws Exception{
mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._logo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer_splash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_f_register==anywheresoftware.b4a.keywords.Common.False) { 
_load_register_panel();};
_add_device_to_screen();
// The service is started on every splash end, which happens once per created instance.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(vr_service.getObject()));
return "";
}
public static String  _tlbl_web_click() throws Exception{
// Opens the web address that also scrolls in the bar text, using the phone's browser intent.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser("http://www.vendor.example")));
return "";
}
/**
 * The body is empty; the message box answer reaches ResumableSub_Del_Device through its WaitFor on
 * this event name.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Writes _max_ain analog-input rows, currently IDs "0" and "1", with aliases numbered 2 lower
 * limits... from 1. Only the device name is a bound parameter; IDs and aliases come from loop
 * numbers and fixed text.
 */
public static String  _write_ain_table_defaults(String _p) throws Exception{
int _i4 = 0;
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step5 = 1;
final int limit5 = (int) (_max_ain-1);
_i4 = (int) (0) ;
for (;_i4 <= limit5 ;_i4 = _i4 + step5 ) {
_dei_sql.ExecNonQuery2("INSERT INTO AIN_Table ( Device_Name, ID, Alias, Value, Actuate_Mode, Ref_B, Act_B, Ref_L, Act_L, Ref_H, Act_H, Ref_O, Act_O, Calibration_Offset, Alarm_B, Alarm_O ) VALUES ( ?, '"+BA.NumberToString(_i4)+"', '\u0648\u0631\u0648\u062f\u06cc \u0622\u0646\u0627\u0644\u0648\u06af  "+BA.NumberToString((_i4+1))+"', '0.0', 'M', '0.0', '0', '0.0', '0', '9.9', '0', '9.9', '0', '0.0', '0', '0' )",Common.ArrayToList(new Object[]{_p}));
 }
};
_dei_sql.Close();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Writes a single analog-output row with ID "0" and value "0".
 */
public static String  _write_aout_table_defaults(String _p) throws Exception{
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_dei_sql.ExecNonQuery2("INSERT INTO AOUT_Table ( Device_Name, ID, Alias, Value ) VALUES ( ?, '"+BA.NumberToString((int) (0))+"', '\u062e\u0631\u0648\u062c\u06cc \u0622\u0646\u0627\u0644\u0648\u06af', '0' )",Common.ArrayToList(new Object[]{_p}));
_dei_sql.Close();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Writes matching input and output rows in one loop, _max_dio of each: 32 DIN and 32 DOUT rows
 * with IDs "0" to "31" and alias numbers 1 to 32.
 */
public static String  _write_dio_table_defaults(String _p) throws Exception{
int _i5 = 0;
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step5 = 1;
final int limit5 = (int) (_max_dio-1);
_i5 = (int) (0) ;
for (;_i5 <= limit5 ;_i5 = _i5 + step5 ) {
_dei_sql.ExecNonQuery2("INSERT INTO DIN_Table ( Device_Name, ID, Alias, Mode, Act, Alarm, LastState ) VALUES ( ?, '"+BA.NumberToString((_i5))+"', '\u0648\u0631\u0648\u062f\u06cc  "+BA.NumberToString((_i5+1))+"', '0', '0', '0', '0' )",Common.ArrayToList(new Object[]{_p}));
_dei_sql.ExecNonQuery2("INSERT INTO DOUT_Table ( Device_Name, ID, Alias, Mode, OnTimer, OffTimer, FreqStart, FreqStop, InterLock, SendReport, LastState ) VALUES ( ?, '"+BA.NumberToString((_i5))+"', '\u062e\u0631\u0648\u062c\u06cc  "+BA.NumberToString((_i5+1))+"', '0', '10', '10', '00:00', '00:00', '0', 'N', '0' )",Common.ArrayToList(new Object[]{_p}));
 }
};
_dei_sql.Close();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _write_last_update_table_defaults(String _p) throws Exception{
// One placeholder row per device; every column holds the same dash pattern until a real update
// time is written.
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_dei_sql.ExecNonQuery2("INSERT INTO Last_Update_Table ( Device_Name, DIN_LastUpdate, DOUT_LastUpdate, THS_LastUpdate, AIN_LastUpdate, AOUT_LastUpdate, CO2_LastUpdate ) VALUES ( ?, '----/--/--  --:--:--', '----/--/--  --:--:--', '----/--/--  --:--:--', '----/--/--  --:--:--', '----/--/--  --:--:--', '----/--/--  --:--:--' )",Common.ArrayToList(new Object[]{_p}));
_dei_sql.Close();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Writes initial log rows: for each of the _max_ths sensors a "T" row and an "H" row, then one "A"
 * row per analog input. With 8 and 2 that is 18 rows, all stamped with the date and time of
 * creation.
 */
public static String  _write_log_table_defaults(String _p) throws Exception{
int _i6 = 0;
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step5 = 1;
final int limit5 = (int) (_max_ths-1);
_i6 = (int) (0) ;
for (;_i6 <= limit5 ;_i6 = _i6 + step5 ) {
_dei_sql.ExecNonQuery2("INSERT INTO LOG_Table ( Device_Name, Sx_Type, Sx_ID, Value, Date, Time ) VALUES ( ?, 'T', '"+BA.NumberToString(_i6)+"', '0.0', '"+_shamsi_date.getDate(0,(int) (0),(int) (0),"/")+"', '"+DateTime.Time(DateTime.getNow())+"' )",Common.ArrayToList(new Object[]{_p}));
_dei_sql.ExecNonQuery2("INSERT INTO LOG_Table ( Device_Name, Sx_Type, Sx_ID, Value, Date, Time ) VALUES ( ?, 'H', '"+BA.NumberToString(_i6)+"', '0', '"+_shamsi_date.getDate(0,(int) (0),(int) (0),"/")+"', '"+DateTime.Time(DateTime.getNow())+"' )",Common.ArrayToList(new Object[]{_p}));
 }
};
{
final int step12 = 1;
final int limit12 = (int) (_max_ain-1);
_i6 = (int) (0) ;
for (;_i6 <= limit12 ;_i6 = _i6 + step12 ) {
_dei_sql.ExecNonQuery2("INSERT INTO LOG_Table ( Device_Name, Sx_Type, Sx_ID, Value, Date, Time ) VALUES ( ?, 'A', '"+BA.NumberToString(_i6)+"', '0', '"+_shamsi_date.getDate(0,(int) (0),(int) (0),"/")+"', '"+DateTime.Time(DateTime.getNow())+"' )",Common.ArrayToList(new Object[]{_p}));
 }
};
_dei_sql.Close();
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Called only from _read_main_table, when no row was found.
 */
public static String  _write_main_table_defaults() throws Exception{
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// The default name is '-', not '.', so once this row exists _read_main_table does not write it
// again; its empty SIM keeps _f_register unset until the registration dialog saves one.
_dei_sql.ExecNonQuery("INSERT INTO Main_Table ( User_Name, User_Type, User_SimNumber, User_Verify ) VALUES ( '-', 'S', '', 'Y' )");
_dei_sql.Close();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * One settings row per device with fixed starting values, including connection type "S".
 */
public static String  _write_other_setting_table_defaults(String _p) throws Exception{
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_dei_sql.ExecNonQuery2("INSERT INTO Other_Setting_Table ( Device_Name, Power_Battery_State, Power_Down_Alarm, Power_Down_Actuate, Power_Up_Alarm, Power_Up_Actuate, Alarm_Time, App_Connection_Type, Log_Time, Security_State ) VALUES ( ?, '0', '0', '0', '0', '0', '3', 'S', '0', 'D' )",Common.ArrayToList(new Object[]{_p}));
_dei_sql.Close();
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * One report row per device whose text starts as a single space.
 */
public static String  _write_reports_table_defaults(String _p) throws Exception{
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
_dei_sql.ExecNonQuery2("INSERT INTO Reports_Table ( Device_Name, Report ) VALUES ( ?, ' ' )",Common.ArrayToList(new Object[]{_p}));
_dei_sql.Close();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Writes _max_schedule empty schedule entries, 24 with IDs "0" to "23", each with "--:--" as its
 * clock value.
 */
public static String  _write_schedule_table_defaults(String _p) throws Exception{
int _i7 = 0;
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step5 = 1;
final int limit5 = (int) (_max_schedule-1);
_i7 = (int) (0) ;
for (;_i7 <= limit5 ;_i7 = _i7 + step5 ) {
_dei_sql.ExecNonQuery2("INSERT INTO Schedule_Program_Table ( Device_Name, ID, Mode, Target, OnTimer, OnClock, WeekDays ) VALUES ( ?, '"+BA.NumberToString(_i7)+"', 'M', '0', '0', '--:--', '00' )",Common.ArrayToList(new Object[]{_p}));
 }
};
_dei_sql.Close();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Writes the sensor defaults. Each of the _max_ths slots gets a temperature row and a humidity
 * row, each CO2 sensor gets its own row, and one average row holds "-" placeholders. All sensors
 * start with a 00:00 to 23:59 process window.
 */
public static String  _write_sensor_table_defaults(String _p) throws Exception{
int _i4 = 0;
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step5 = 1;
final int limit5 = (int) (_max_ths-1);
_i4 = (int) (0) ;
for (;_i4 <= limit5 ;_i4 = _i4 + step5 ) {
// The four reference values rise in the order B, L, H, O: -50.0, -40.0, 100.0 and 120.0 for
// temperature. Humidity uses 1, 1, 99, 99 and CO2 uses 100, 1000, 49000, 50000.
_dei_sql.ExecNonQuery2("INSERT INTO Temperature_Table ( Device_Name, ID, Alias, Operate, Actuate_Mode, Ref_B, Act_B, Ref_L, Act_L, Ref_H, Act_H, Ref_O, Act_O, Calibration_Offset, Alarm_B, Alarm_O, State, Value, Process_Begin, Process_End ) VALUES ( ?, '"+BA.NumberToString(_i4)+"', '\u062d\u0633\u06af\u0631 \u062f\u0645\u0627 "+BA.NumberToString((_i4+1))+"', 'S', 'M', '-50.0', '0', '-40.0', '0', '100.0', '0', '120.0', '0', '+0.0', '0', '0', 'N.C 1', '0.0', '00:00', '23:59' )",Common.ArrayToList(new Object[]{_p}));
_dei_sql.ExecNonQuery2("INSERT INTO Humidity_Table ( Device_Name, ID, Alias, Operate, Actuate_Mode, Ref_B, Act_B, Ref_L, Act_L, Ref_H, Act_H, Ref_O, Act_O, Calibration_Offset, Alarm_B, Alarm_O, State, Value, Process_Begin, Process_End ) VALUES ( ?, '"+BA.NumberToString(_i4)+"', '\u062d\u0633\u06af\u0631 \u0631\u0637\u0648\u0628\u062a "+BA.NumberToString((_i4+1))+"', 'S', 'M', '1', '0', '1', '0', '99', '0', '99', '0', '+0', '0', '0', 'N.C 1', '0', '00:00', '23:59' )",Common.ArrayToList(new Object[]{_p}));
 }
};
{
final int step8 = 1;
final int limit8 = (int) (_max_co2-1);
_i4 = (int) (0) ;
for (;_i4 <= limit8 ;_i4 = _i4 + step8 ) {
_dei_sql.ExecNonQuery2("INSERT INTO CO2_Table ( Device_Name, ID, Alias, Operate, Actuate_Mode, Ref_B, Act_B, Ref_L, Act_L, Ref_H, Act_H, Ref_O, Act_O, Calibration_Offset, Alarm_B, Alarm_O, State, Value, Process_Begin, Process_End ) VALUES ( ?, '"+BA.NumberToString(_i4)+"', '\u062d\u0633\u06af\u0631 \u062f\u06cc \u0627\u06a9\u0633\u06cc\u062f \u06a9\u0631\u0628\u0646 "+BA.NumberToString((_i4+1))+"', 'S', 'M', '100', '0', '1000', '0', '49000', '0', '50000', '0', '+0', '0', '0', 'N.F', '0', '00:00', '23:59' )",Common.ArrayToList(new Object[]{_p}));
 }
};
_dei_sql.ExecNonQuery2("INSERT INTO TH_Sensors_AVG_Table ( Device_Name, TS_Selected, Temperature, HS_Selected, Humidity ) VALUES ( ?, '-', '-', '-', '-' )",Common.ArrayToList(new Object[]{_p}));
_dei_sql.Close();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Writes _max_user user rows, 6 with IDs "0" to "5", each with an empty SIM and call control and
 * reports set to "N".
 */
public static String  _write_user_table_defaults(String _p) throws Exception{
int _i3 = 0;
try { _dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
{
final int step5 = 1;
final int limit5 = (int) (_max_user-1);
_i3 = (int) (0) ;
for (;_i3 <= limit5 ;_i3 = _i3 + step5 ) {
_dei_sql.ExecNonQuery2("INSERT INTO User_Table ( Device_Name, ID, Alias, SimNumber, CallControl , SendReport ) VALUES ( ?, '"+BA.NumberToString((_i3))+"', '\u06a9\u0627\u0631\u0628\u0631  "+BA.NumberToString((_i3+1))+"', '', 'N', 'N' )",Common.ArrayToList(new Object[]{_p}));
 }
};
_dei_sql.Close();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
