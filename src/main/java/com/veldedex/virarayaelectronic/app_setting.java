/*
 * An Android activity that lets the user edit the app user's name, SIM number and
 * confirm-before-send flag. Its Activity lifecycle methods forward to a process-wide BA object,
 * which raises the underscore-named event subs at the bottom of the class. onCreate installs an
 * empty BALayout and polls through WaitForLayout until that layout has a width. afterFirstLayout
 * then builds the activity BA, runs process and screen globals, and raises activity_create
 * followed by activity_resume. The values come from fields held in main, and btn_Save writes them
 * both to DEI.db and back into those fields. Static mostCurrent marks the live instance, and the
 * event subs reach their views through it.
 */
package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class app_setting extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. WaitForLayout
	 * and the static subs act on whatever instance it holds. afterFirstLayout and ResumeMessage do
	 * nothing once their own instance is no longer it.
	 */
	public static app_setting mostCurrent;
	/**
	 * Shared by all instances. Each onCreate resets it to false, and WaitForLayout sets it once it
	 * sees a measured layout, so any WaitForLayout that runs after that returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in the process has been raised. It is passed to
	 * activity_create as the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and kept for every later instance. A non-null
	 * value is how a later onCreate knows that an older instance may still exist.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It stays null until afterFirstLayout, and onResume
	 * relies on that to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Lazily cached answers to whether activity_keypress and activity_keyup subs exist, so each
     * instance does the lookup once instead of on every key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and loads the sub table. On
		// later creations, an unfinished older instance remembered by onPause is finished, so only
		// one copy of this screen stays alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.app_setting");
            processBA.loadHtSubs(this.getClass());
            // The display density is handed to BALayout before any layout exists, so later size
            // conversions use this device's scale.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (app_setting).");
				p.finish();
			}
		}
        // The activity counts as paused from here until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below. With includeTitle false
		// and fullScreen true, the title bar is removed and the status bar is hidden.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // The previous activity BA reference is dropped until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is passed to startFromActivity, and when that call returns true it is also posted
        // here after 5 ms. Views are built only once the layout has real dimensions.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout is not measured yet, so the runnable re-posts itself
			// every 5 ms. For example, with passes at 5 and 10 ms finding width 0 and a pass at 15
			// ms finding the layout measured, afterFirstLayout runs on that third pass.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params, fixing the layout at that size
			// for the percent-based positions computed in the event subs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // If another instance became current while this one waited for layout, this one builds
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.app_setting");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, CREATE hands both BAs and the activity wrapper to the shell, and SHELL is
        // raised only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.app_setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before this screen's globals, and both run before activity_create,
        // because _activity_create uses the wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (app_setting) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later instance receives firsttime false.
		isFirst = false;
		// If mostCurrent changed while activity_create ran, no resume is raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (app_setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is invalidated through reflection so that it is rebuilt with the items added
        // during creation. A failure here is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected here and turned into menu entries later, in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists. A reflection failure is printed and the menu
            // is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items collected, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are placed in the action bar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul before _click is appended, so a menu event
			// named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this one fixed item id is routed to activity_actionbarhomeclick. Every other item goes
    // to the platform handler.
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
    // The hook's result is ignored, and the menu is always shown.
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
       // This class defines no activity_windowfocuschanged sub, so here the check fails and no
       // event is raised.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return app_setting.class;
	}
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	public void run() {
    		runDirectly(keyCode);
    	}
    	public boolean runDirectly(int keyCode) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, 
    		           "activity_keypress", false, keyCode);
    		// A null or true result consumes the key. A false result for Back finishes the
    		// activity here, and a false result for any other key falls through to the platform.
    		if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
    			finish();
                return true;
            }
            return false;
    		
    	}
    }
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    // A hook that returns true consumes the key before any sub is asked.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
if (onKeySubExist == null)
    onKeySubExist = processBA.subExists("activity_keypress");
if (onKeySubExist) {
	// On API 18 and above, Back is posted to BA.handler and reported as handled at once, so
	// activity_keypress runs after onKeyDown has returned.
	if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		android.os.Build.VERSION.SDK_INT >= 18) {
        HandleKeyDelayed hk = new HandleKeyDelayed();
        hk.keyCode = keyCode;
        BA.handler.post(hk);
		return true;
	}
	else {
		// Other keys wait for the sub's answer. A false result lets the platform handle the key.
		if (new HandleKeyDelayed().runDirectly(keyCode))
			return true;
	}
}
return super.onKeyDown(keyCode, event);
}
    @Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
if (onKeyUpSubExist == null)
    onKeyUpSubExist = processBA.subExists("activity_keyup");
if (onKeyUpSubExist) {
    // Key-ups follow the same rule as key presses. No activity_keyup sub exists in this class, so
    // this branch is skipped.
    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    if (res == null || res == true) {
        return true;
        }
}
return super.onKeyUp(keyCode, event);
}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the one that getIntent returns.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout, or a pause of an instance that has been
        // replaced, raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (app_setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (app_setting) Pause event (activity is not paused). **");
        // UserClosed is isFinishing, which is true when the screen is closing, for example after
        // Finish in _activity_keypress.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, activity_pause is still raised, but the instance stays current and
        // unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is held weakly so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Every destroy clears the remembered instance, whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Reclaims mostCurrent, which onPause cleared.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted instead of raised directly, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // mostCurrent is read once and compared with the weakly held activity. If another
            // instance took over, or this one was collected, nothing happens.
            app_setting mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (app_setting) Resume **");
            // mostCurrent is checked again after unpausing, and the event is raised only if it is
            // still the same instance.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA receives the full result. The hook gets only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result equal to 0 becomes true and any other value becomes false. Each
			// permission raises its own activity_permissionresult event.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
		}
	}
    public static void initializeProcessGlobals() {
        try {
            // Process globals live in main and are run through reflection. Any failure, such as
            // main lacking the method, is rethrown as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Edits the user row of Main_Table that registration wrote: the name, the SIM, and whether each
 * packet is confirmed before it is sent (User_Verify "Y").
 */
public LabelWrapper _lbl_title = null;
public EditTextWrapper _txt_user_name = null;
public EditTextWrapper _txt_user_simnumber = null;
public CompoundButtonWrapper.CheckBoxWrapper _chk_user_verify = null;
public ButtonWrapper _btn_save = null;
/**
 * A my_effect allocated in _globals and initialised in _activity_create. It applies the colours
 * and fonts used by the title, the text fields and the button.
 */
public my_effect _theme = null;
public main _main = null;
public dev_main _dev_main = null;
public vr_service _vr_service = null;
public schedule_setting _schedule_setting = null;
public setting _setting = null;
public th_sensor_values _th_sensor_values = null;
public ain_setting _ain_setting = null;
public ain_values _ain_values = null;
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
/**
 * Views are built in code, without a layout file. Each view is initialised and given its text,
 * then placed by _add_row at 4, 16, 28, 40 and 55 percent down the screen and styled through
 * _theme.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The background is opaque, with ARGB 255, 150, 180, 255.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (180),(int) (255)));
// _theme must be initialised with this activity before any of its _set_ calls below.
mostCurrent._theme._initialize(mostCurrent.activityBA,mostCurrent._activity);
// An empty event name means the view raises no events.
mostCurrent._lbl_title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_title.setText(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0628\u0631\u0646\u0627\u0645\u0647"));
mostCurrent._lbl_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_add_row((android.view.View)(mostCurrent._lbl_title.getObject()),(int) (4));
mostCurrent._theme._set_label_colors(mostCurrent._lbl_title,(int) (1));
mostCurrent._txt_user_name.Initialize(mostCurrent.activityBA,"");
mostCurrent._txt_user_name.setHint("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631");
mostCurrent._txt_user_name.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_user_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_add_row((android.view.View)(mostCurrent._txt_user_name.getObject()),(int) (16));
mostCurrent._theme._set_edittext_colors(mostCurrent._txt_user_name,"BTrafcBd.ttf",anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._txt_user_simnumber.Initialize(mostCurrent.activityBA,"");
mostCurrent._txt_user_simnumber.setHint("\u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u06a9\u0627\u0631\u0628\u0631");
// The phone input type restricts the keyboard for the SIM field. The length and prefix checks
// still happen only on save.
mostCurrent._txt_user_simnumber.setInputType(EditTextWrapper.INPUT_TYPE_PHONE);
mostCurrent._txt_user_simnumber.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_user_simnumber.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_add_row((android.view.View)(mostCurrent._txt_user_simnumber.getObject()),(int) (28));
mostCurrent._theme._set_edittext_colors(mostCurrent._txt_user_simnumber,"BTrafcBd.ttf",anywheresoftware.b4a.keywords.Common.Colors.Blue);
// The checkbox starts unchecked, and _activity_resume sets it from main's flag.
mostCurrent._chk_user_verify.Initialize(mostCurrent.activityBA,"");
mostCurrent._chk_user_verify.setText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u0642\u0628\u0644 \u0627\u0632 \u0627\u0631\u0633\u0627\u0644 \u0641\u0631\u0645\u0627\u0646"));
_add_row((android.view.View)(mostCurrent._chk_user_verify.getObject()),(int) (40));
// The event name btn_Save routes this button's clicks to _btn_save_click.
mostCurrent._btn_save.Initialize(mostCurrent.activityBA,"btn_Save");
mostCurrent._btn_save.setText(BA.ObjectToCharSequence("\u0630\u062e\u06cc\u0631\u0647"));
_add_row((android.view.View)(mostCurrent._btn_save.getObject()),(int) (55));
mostCurrent._theme._set_button_colors(mostCurrent._btn_save);
return "";
}
/**
 * Back finishes the activity. Returning true for every key means this handler consumes every key
 * press.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Nothing is saved on pause. Text that was not saved with the button is lost when the screen
 * closes.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Shows the values that main read from Main_Table.
 */
public static String  _activity_resume() throws Exception{
// Runs after every create and every resume, so unsaved edits are replaced by main's values
// whenever the screen comes back. The box is checked only when the flag is exactly "Y".
mostCurrent._txt_user_name.setText(BA.ObjectToCharSequence(mostCurrent._main._user_name /*String*/ ));
mostCurrent._txt_user_simnumber.setText(BA.ObjectToCharSequence(mostCurrent._main._user_simnumber /*String*/ ));
mostCurrent._chk_user_verify.setChecked((mostCurrent._main._user_verify /*String*/ ).equals("Y"));
return "";
}
/**
 * Adds a view 80 percent of the width and 8 percent of the height, centred, at top percent of the
 * height.
 */
public static String  _add_row(android.view.View _v,int _top) throws Exception{
// Worked example on an activity of 1080 by 1920 pixels with top 16: left 108, top about 307, width
// 864 and height about 154 pixels.
mostCurrent._activity.AddView(_v,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (_top),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
return "";
}
/**
 * The SIM follows the registration rules: 11 characters, starting with 09, no space, not the service
 * number 09000000000 itself, which is entered as 10000000000. A bad SIM or an empty name is refused
 * with the registration's toast and nothing is stored.
 */
public static String  _btn_save_click() throws Exception{
String _name = "";
String _sim = "";
String _verify = "";
boolean _bad_sim = false;
// Only the name is trimmed. The SIM is taken as typed, so a leading or trailing space makes it
// bad.
_name = mostCurrent._txt_user_name.getText().trim();
_sim = mostCurrent._txt_user_simnumber.getText();
// The length test short-circuits the others, so substring(0, 2) only runs on an 11-character
// string. For example, 09123456789 passes all three tests, while 10000000000 fails the 09 test
// here and is accepted below.
_bad_sim = _sim.length()!=11 || (_sim.substring((int) (0),(int) (2))).equals("09")==anywheresoftware.b4a.keywords.Common.False || _sim.contains(" ");
// as at registration, the service code is accepted and stored as the service number
if (_sim.contains("9000000000")) { 
_bad_sim = anywheresoftware.b4a.keywords.Common.True;
 }else if((_sim).equals("10000000000")) { 
_sim = "09000000000";
_bad_sim = anywheresoftware.b4a.keywords.Common.False;
 };
// The SIM is checked before the name, so when both are wrong only the SIM toast appears.
if (_bad_sim) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
if ((_name).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0647\u0645\u0647 \u0645\u0648\u0627\u0631\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// The checkbox is stored as Y or N, the values that _activity_resume compares against.
if (mostCurrent._chk_user_verify.getChecked()) { 
_verify = "Y";}
else {
_verify = "N";};
try {
// DEI.db in the internal directory is opened for this save only. The true argument creates the
// file when it is missing.
mostCurrent._main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// The UPDATE has no WHERE clause, so every row of Main_Table receives the same three values.
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Main_Table SET User_Name = ?, User_SimNumber = ?, User_Verify = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_name,_sim,_verify}));
mostCurrent._main._dei_sql.Close();
// main's fields change only after the UPDATE and Close have succeeded, which keeps them in step
// with the database for the next _activity_resume.
mostCurrent._main._user_name = _name;
mostCurrent._main._user_simnumber = _sim;
mostCurrent._main._user_verify = _verify;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u0645\u0627 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e1) {
			// When the database step fails, the exception is recorded so that LastException can
			// show its message in a long toast, the database is closed, and main's fields keep
			// their old values.
			processBA.setLastException(e1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._dei_sql.Close();
 };
return "";
}
public static String  _globals() throws Exception{
// Called through initializeGlobals for each new instance before _activity_create, so every
// instance gets fresh wrappers. The views themselves are created later, by Initialize in
// _activity_create.
mostCurrent._lbl_title = new LabelWrapper();
mostCurrent._txt_user_name = new EditTextWrapper();
mostCurrent._txt_user_simnumber = new EditTextWrapper();
mostCurrent._chk_user_verify = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btn_save = new ButtonWrapper();
mostCurrent._theme = new com.veldedex.virarayaelectronic.my_effect();
return "";
}
/**
 * This screen keeps no process-wide state.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
