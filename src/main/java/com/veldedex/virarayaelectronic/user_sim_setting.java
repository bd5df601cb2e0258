/*
 * Shows a screen for editing the numbered users stored for the selected device. A spinner picks
 * one user, a label shows its alias, a text box shows its SIM number, and two check boxes show its
 * call-control and report flags. The Android lifecycle methods forward into the B4A runtime
 * (processBA/activityBA), which raises the _globals, _activity_create, _activity_resume and click
 * subs below by name. Add and Remove build a "*MOU,…#" command, pass it to
 * send_cmd.To_VR_WithVerify and wait for its Complete result. Only a true result lets
 * save_user_simnumber write the row to DEI.db and reload it into dev_main's other_user array,
 * indexed by the shared 0-based user_number.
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
import anywheresoftware.b4a.objects.SpinnerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class user_sim_setting extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume, and cleared in onPause
	 * unless dontPause is set. The posted runnables compare against it so that stale instances do
	 * nothing.
	 */
	public static user_sim_setting mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. Each onCreate resets it to false so the
	 * new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event has been raised in this process; that event
	 * receives it as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built only by the first onCreate and reused by every later instance.
	 * All events on this screen are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime tied to the layout. It stays null until afterFirstLayout runs, and
	 * onResume uses that null to tell that creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it, so
     * only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches, on the first key press, whether an activity_keypress sub exists, so the lookup runs
     * once per instance. onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads this class's event subs
		// and sets the display density used to scale layouts.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.user_sim_setting");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes the older one still held in previousOne, unless that one
			// was already collected or is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (user_sim_setting).");
				p.finish();
			}
		}
        // The screen stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView, which follows below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the shared link to the previous per-activity runtime; afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted after 5 ms only when startFromActivity returns true. Otherwise it is only
        // handed to that call, and this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a nonzero width, then hands over to
	 * afterFirstLayout once. The afterFirstLayout flag blocks a second run, and a null mostCurrent
	 * (paused before measuring) stops the polling.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params as fixed pixel values
			// before any view is placed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Does nothing when a newer instance replaced this one while the layout was pending.
        if (this != mostCurrent)
			return;
		// Builds this instance's runtime over the layout and publishes it through a weak
		// reference, so the process runtime can reach it without holding the activity.
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.user_sim_setting");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first receives SHELL (first time only) and CREATE events
        // carrying the runtime objects, and the activity wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.user_sim_setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals first, then globals (which recreate every view wrapper),
        // then activity_create. The create sub therefore always starts from fresh, uninitialized
        // views.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (user_sim_setting) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have caused a newer instance to take over; in that case the resume
		// step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (user_sim_setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt from menuItems. Any
        // failure only prints a stack trace.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items added from code. They become real menu entries only when onCreateOptionsMenu
	 * runs.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists. Both
            // calls go through reflection, and any exception is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// When no items were added, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The constant 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, requested only for
				        // items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's locale, so an item whose event name
			// is Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button. It raises
    // activity_actionbarhomeclick instead of going to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true, so the menu is shown after the hook has had a chance to change it.
 */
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
     * The focus event is raised only when the sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item title as sender and always reports the click as
	 * handled.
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
     * Returns this class so the runtime can address the screen by type.
     */
    public static Class<?> getObject() {
		return user_sim_setting.class;
	}
    /**
     * Carries a key code so activity_keypress can run either later from the handler or at once
     * through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	public void run() {
    		runDirectly(keyCode);
    	}
    	public boolean runDirectly(int keyCode) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, 
    		           "activity_keypress", false, keyCode);
    		// A missing or true answer consumes the key. A false answer finishes the activity for
    		// Back and passes any other key on. Since _activity_keypress below always returns
    		// true, every key is consumed here.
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
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
if (onKeySubExist == null)
    onKeySubExist = processBA.subExists("activity_keypress");
if (onKeySubExist) {
	// On SDK 18 and later, Back is handled later on the handler and reported as consumed at once,
	// so the platform never acts on it.
	if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		android.os.Build.VERSION.SDK_INT >= 18) {
        HandleKeyDelayed hk = new HandleKeyDelayed();
        hk.keyCode = keyCode;
        BA.handler.post(hk);
		return true;
	}
	else {
		if (new HandleKeyDelayed().runDirectly(keyCode))
			return true;
	}
}
// Reached when no keypress sub exists or runDirectly returned false.
return super.onKeyDown(keyCode, event);
}
    @Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
if (onKeyUpSubExist == null)
    onKeyUpSubExist = processBA.subExists("activity_keyup");
if (onKeyUpSubExist) {
    // Same rule as keypress: a null or true answer consumes the key-up, and false passes it to the
    // platform.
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
		// Stores the new intent so later getIntent calls see it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause if afterFirstLayout never ran, or if a newer instance is
        // already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (user_sim_setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (user_sim_setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the activity stays marked running and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // The instance is remembered only when it is not finishing, so a later onCreate can finish
        // this leftover.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Always makes this instance current again, including one whose pause cleared mostCurrent.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised, so it runs after the current message.
        	// ResumeMessage checks that it still targets the current instance.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. run does nothing once the activity was collected or another
     * instance became current, and it checks again after logging.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            user_sim_setting mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (user_sim_setting) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime receives the full result, while the hook receives only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which is _globals below and rebuilds the view wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult per permission, with true where the grant result
		// equals 0 (PackageManager.PERMISSION_GRANTED). Both arrays are read by the same index.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
		}
	}
    /**
     * Calls initializeProcessGlobals on the class named <package>.main by reflection. Any failure,
     * including a missing class, is rethrown as an unchecked exception.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds "ADD" or "RMV", set by the button subs before sending; save_user_simnumber branches on it.
 */
public static String _add_remove = "";
public static int _i = 0;
/**
 * Count of users listed in the spinner: the other_user length minus one.
 */
public static int _max_user = 0;
/**
 * 0-based index of the selected user in other_user. Commands, hints and default aliases show it
 * plus one, while the database ID column stores it as is.
 */
public static int _user_number = 0;
/**
 * The SIM text captured when Add is pressed.
 */
public static String _user_sim_number = "";
/**
 * The last command string built for the device.
 */
public static String _user_sim_packet = "";
/**
 * Transfer object that sends commands. It is initialized on the first resume and closed when Back
 * is pressed.
 */
public vr_transfer _send_cmd = null;
public LabelWrapper _lbl_user_name = null;
public SpinnerWrapper _combo_user_number = null;
public LabelWrapper _lbl_user_select = null;
public EditTextWrapper _txt_user_simnumber = null;
public CompoundButtonWrapper.CheckBoxWrapper _tel_control_ed = null;
public CompoundButtonWrapper.CheckBoxWrapper _send_report_ed = null;
public ButtonWrapper _btn_add = null;
public ButtonWrapper _btn_remove = null;
/**
 * Styling helper that colours and sizes each view after it is added.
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
public httputils2service _httputils2service = null;
/**
 * Runs the create sub as a resumable state machine. It returns here at its first Sleep and
 * continues later from the handler.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case is one step and state picks the next one. A break loops back into the switch, while a
 * return after Sleep or WaitFor suspends until the runtime calls resume again with the saved
 * state.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.veldedex.virarayaelectronic.user_sim_setting parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.veldedex.virarayaelectronic.user_sim_setting parent;
boolean _firsttime;
anywheresoftware.b4a.objects.drawable.ColorDrawable _back = null;
int limit1;
int step1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
// Builds the whole form top to bottom from percentages of the activity size, setting each view's
// bounds before AddView reads them back. Example on a 1080-pixel-wide screen: lbl_user_name is
// 85%x = 918 wide and centred at (1080 - 918) / 2 = 81. The spinner is half that width, 459, and
// starts at the same left edge.
case 0:
//C
this.state = 1;
 //BA.debugLineNum = 40;BA.debugLine="Activity.color = Colors.argb(255,150,180,255)";
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (180),(int) (255)));
 //BA.debugLineNum = 42;BA.debugLine="Max_user = other_user.Length - 1";
_max_user = mostCurrent._dev_main._other_user .length-1;
 //BA.debugLineNum = 44;BA.debugLine="theme.Initialize(Activity)";
mostCurrent._theme._initialize(mostCurrent.activityBA,mostCurrent._activity);
 //BA.debugLineNum = 46;BA.debugLine="Dim Back As ColorDrawable";
_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLineNum = 47;BA.debugLine="lbl_user_name.Initialize(\"Change_User_Name\")";
mostCurrent._lbl_user_name.Initialize(mostCurrent.activityBA,"Change_User_Name");
 //BA.debugLineNum = 48;BA.debugLine="lbl_user_name.Gravity = Gravity.CENTER";
mostCurrent._lbl_user_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLineNum = 49;BA.debugLine="lbl_user_name.Height = PerYToCurrent(8,Activity)";
mostCurrent._lbl_user_name.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
 //BA.debugLineNum = 50;BA.debugLine="lbl_user_name.Width = PerXToCurrent(85,Activity)";
mostCurrent._lbl_user_name.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
 //BA.debugLineNum = 51;BA.debugLine="lbl_user_name.Left = ((PerXToCurrent(100,Activity";
mostCurrent._lbl_user_name.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lbl_user_name.getWidth())/(double)2));
 //BA.debugLineNum = 52;BA.debugLine="lbl_user_name.Top = PerYToCurrent(3,Activity)";
mostCurrent._lbl_user_name.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLineNum = 53;BA.debugLine="Activity.AddView(lbl_user_name,lbl_user_name.Left";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_user_name.getObject()),mostCurrent._lbl_user_name.getLeft(),mostCurrent._lbl_user_name.getTop(),mostCurrent._lbl_user_name.getWidth(),mostCurrent._lbl_user_name.getHeight());
 //BA.debugLineNum = 56;BA.debugLine="theme.Set_Label_colors(lbl_user_name,1)";
mostCurrent._theme._set_label_colors(mostCurrent._lbl_user_name,(int) (1));
 //BA.debugLineNum = 57;BA.debugLine="theme.Set_Textsize(lbl_user_name,lbl_user_name.Te";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_user_name.getObject()))),mostCurrent._lbl_user_name.getText(),(double) (14),(double) (18));
 //BA.debugLineNum = 59;BA.debugLine="combo_user_number.Initialize(\"Combo_User_Number\")";
mostCurrent._combo_user_number.Initialize(mostCurrent.activityBA,"Combo_User_Number");
 //BA.debugLineNum = 60;BA.debugLine="combo_user_number.Width = lbl_user_name.Width/2";
mostCurrent._combo_user_number.setWidth((int) (mostCurrent._lbl_user_name.getWidth()/(double)2));
 //BA.debugLineNum = 61;BA.debugLine="combo_user_number.Height = PerYToCurrent(7,Activi";
mostCurrent._combo_user_number.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 //BA.debugLineNum = 62;BA.debugLine="combo_user_number.Left = lbl_user_name.Left";
mostCurrent._combo_user_number.setLeft(mostCurrent._lbl_user_name.getLeft());
 //BA.debugLineNum = 63;BA.debugLine="combo_user_number.Top = lbl_user_name.Top + lbl_u";
mostCurrent._combo_user_number.setTop((int) (mostCurrent._lbl_user_name.getTop()+mostCurrent._lbl_user_name.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
 //BA.debugLineNum = 64;BA.debugLine="combo_user_number.TextSize = 16";
mostCurrent._combo_user_number.setTextSize((float) (16));
 //BA.debugLineNum = 65;BA.debugLine="For i = 0 To Max_user - 1";
if (true) break;

// Sets up the For loop over 0..Max_user-1. If other_user holds 6 entries, Max_user is 5 and
// spinner rows 1 to 5 are added, so the last array slot is not listed.
case 1:
//for
this.state = 4;
step1 = 1;
limit1 = (int) (_max_user-1);
_i = (int) (0) ;
// State 9 tests the bound, 3 adds one entry, and 10 increments and returns to 9. When the bound
// fails, state 4 goes on with the rest of the layout.
this.state = 9;
if (true) break;

// Each row reads as the 1-based number, a colon and the alias; for i = 0 that is "  1    :    "
// followed by other_user(0).Alias.
case 3:
//C
this.state = 10;
 //BA.debugLineNum = 66;BA.debugLine="combo_user_number.Add(\"  \" & NumberToString(i+1)";
mostCurrent._combo_user_number.Add("  "+anywheresoftware.b4a.keywords.Common.NumberToString((int) (_i+1))+"    :    "+mostCurrent._dev_main._other_user [_i].Alias);
if (true) break;

// Runs after the loop. It selects the first row and places the remaining views and the two bottom
// buttons, each 34%x wide and ending 3%y above the bottom: Remove aligns with the label's left
// edge, Add with its right edge.
case 4:
//C
this.state = 5;
;
 //BA.debugLineNum = 67;BA.debugLine="combo_user_number.SelectedIndex = 0";
mostCurrent._combo_user_number.setSelectedIndex((int) (0));
 //BA.debugLineNum = 68;BA.debugLine="Activity.AddView(combo_user_number ,Combo_User_N";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_user_number.getObject()),mostCurrent._combo_user_number.getLeft(),mostCurrent._combo_user_number.getTop(),mostCurrent._combo_user_number.getWidth(),mostCurrent._combo_user_number.getHeight());
 //BA.debugLineNum = 69;BA.debugLine="theme.Set_Sppiner_colors(combo_user_number)";
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_user_number);
 //BA.debugLineNum = 71;BA.debugLine="lbl_user_select.Initialize(\"\")";
mostCurrent._lbl_user_select.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 72;BA.debugLine="lbl_user_select.Width = lbl_user_name.Width";
mostCurrent._lbl_user_select.setWidth(mostCurrent._lbl_user_name.getWidth());
 //BA.debugLineNum = 73;BA.debugLine="lbl_user_select.Height = PerYToCurrent(7,Activity";
mostCurrent._lbl_user_select.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_user_select.setGravity((int) (22));
 //BA.debugLineNum = 75;BA.debugLine="lbl_user_select.Text = \"  انتخاب کاربر\" '\"  کاربر";
mostCurrent._lbl_user_select.setText(BA.ObjectToCharSequence("  انتخاب کاربر"));
 //BA.debugLineNum = 76;BA.debugLine="lbl_user_select.Top = combo_user_number.Top";
mostCurrent._lbl_user_select.setTop(mostCurrent._combo_user_number.getTop());
 //BA.debugLineNum = 77;BA.debugLine="lbl_user_select.Left = lbl_user_name.Left";
mostCurrent._lbl_user_select.setLeft(mostCurrent._lbl_user_name.getLeft());
 //BA.debugLineNum = 78;BA.debugLine="lbl_user_select.SingleLine = True";
mostCurrent._lbl_user_select.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 79;BA.debugLine="Activity.AddView(lbl_user_select,lbl_user_select.";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_user_select.getObject()),mostCurrent._lbl_user_select.getLeft(),mostCurrent._lbl_user_select.getTop(),mostCurrent._lbl_user_select.getWidth(),mostCurrent._lbl_user_select.getHeight());
 //BA.debugLineNum = 80;BA.debugLine="lbl_user_select.SendToBack";
mostCurrent._lbl_user_select.SendToBack();
 //BA.debugLineNum = 82;BA.debugLine="theme.Set_Label_colors(lbl_user_select,0)";
mostCurrent._theme._set_label_colors(mostCurrent._lbl_user_select,(int) (0));
 //BA.debugLineNum = 83;BA.debugLine="theme.Set_Textsize(lbl_user_select,lbl_user_selec";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_user_select.getObject()))),mostCurrent._lbl_user_select.getText(),(double) (10),(double) (17));
 //BA.debugLineNum = 85;BA.debugLine="txt_user_simnumber.Initialize(\"\")";
mostCurrent._txt_user_simnumber.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 86;BA.debugLine="txt_user_simnumber.Width = lbl_user_name.Width";
mostCurrent._txt_user_simnumber.setWidth(mostCurrent._lbl_user_name.getWidth());
 //BA.debugLineNum = 87;BA.debugLine="txt_user_simnumber.Height = PerYToCurrent(7,Activ";
mostCurrent._txt_user_simnumber.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// Starts with main's stored SIM number; activity_resume then replaces it with user 0's number.
mostCurrent._txt_user_simnumber.setText(BA.ObjectToCharSequence(mostCurrent._main._user_simnumber));
 //BA.debugLineNum = 89;BA.debugLine="txt_user_simnumber.Hint = \"شماره موبایل کاربر را";
mostCurrent._txt_user_simnumber.setHint("شماره موبایل کاربر را وارد کنید");
 //BA.debugLineNum = 90;BA.debugLine="txt_user_simnumber.Top = combo_user_number.Top +";
mostCurrent._txt_user_simnumber.setTop((int) (mostCurrent._combo_user_number.getTop()+mostCurrent._combo_user_number.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
 //BA.debugLineNum = 91;BA.debugLine="txt_user_simnumber.Left = (PerXToCurrent(100,Act";
mostCurrent._txt_user_simnumber.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._txt_user_simnumber.getWidth())/(double)2));
 //BA.debugLineNum = 92;BA.debugLine="txt_user_simnumber.SingleLine = True";
mostCurrent._txt_user_simnumber.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 93;BA.debugLine="txt_user_simnumber.InputType = txt_user_simnumber";
mostCurrent._txt_user_simnumber.setInputType((int) (1));
 //BA.debugLineNum = 94;BA.debugLine="txt_user_simnumber.Gravity = Gravity.CENTER";
mostCurrent._txt_user_simnumber.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLineNum = 95;BA.debugLine="Activity.AddView(txt_user_simnumber,txt_user_simn";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txt_user_simnumber.getObject()),mostCurrent._txt_user_simnumber.getLeft(),mostCurrent._txt_user_simnumber.getTop(),mostCurrent._txt_user_simnumber.getWidth(),mostCurrent._txt_user_simnumber.getHeight());
 //BA.debugLineNum = 96;BA.debugLine="theme.Set_EditText_colors(txt_user_simnumber,\"BTr";
mostCurrent._theme._set_edittext_colors(mostCurrent._txt_user_simnumber,"BTrafcBd.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (255)));
 //BA.debugLineNum = 98;BA.debugLine="theme.Set_Textsize(txt_user_simnumber,txt_user_si";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._txt_user_simnumber.getObject()))),mostCurrent._txt_user_simnumber.getText(),(double) (10),(double) (17));
 //BA.debugLineNum = 101;BA.debugLine="send_report_ed.Initialize(\"\")";
mostCurrent._send_report_ed.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 102;BA.debugLine="send_report_ed.Width = lbl_user_name.Width";
mostCurrent._send_report_ed.setWidth(mostCurrent._lbl_user_name.getWidth());
 //BA.debugLineNum = 103;BA.debugLine="send_report_ed.Height = PerYToCurrent(7,Activity)";
mostCurrent._send_report_ed.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 //BA.debugLineNum = 104;BA.debugLine="send_report_ed.Enabled = True";
mostCurrent._send_report_ed.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 105;BA.debugLine="send_report_ed.Checked = False";
mostCurrent._send_report_ed.setChecked(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 106;BA.debugLine="send_report_ed.Left = (PerXToCurrent(100,Activity";
mostCurrent._send_report_ed.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._send_report_ed.getWidth())/(double)2));
 //BA.debugLineNum = 107;BA.debugLine="send_report_ed.Top = txt_user_simnumber.Top+txt_u";
mostCurrent._send_report_ed.setTop((int) (mostCurrent._txt_user_simnumber.getTop()+mostCurrent._txt_user_simnumber.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
 //BA.debugLineNum = 108;BA.debugLine="send_report_ed.Text = \"  ارسال گزارشات\"";
mostCurrent._send_report_ed.setText(BA.ObjectToCharSequence("  ارسال گزارشات"));
 //BA.debugLineNum = 109;BA.debugLine="Activity.AddView(send_report_ed ,send_report_ed.L";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._send_report_ed.getObject()),mostCurrent._send_report_ed.getLeft(),mostCurrent._send_report_ed.getTop(),mostCurrent._send_report_ed.getWidth(),mostCurrent._send_report_ed.getHeight());
 //BA.debugLineNum = 112;BA.debugLine="theme.Set_Label_colors(send_report_ed,0)";
mostCurrent._theme._set_label_colors((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._send_report_ed.getObject()))),(int) (0));
 //BA.debugLineNum = 113;BA.debugLine="theme.Set_Textsize(send_report_ed,send_report_ed.";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._send_report_ed.getObject()))),mostCurrent._send_report_ed.getText(),(double) (10),(double) (17));
 //BA.debugLineNum = 116;BA.debugLine="tel_control_ed.Initialize(\"\")";
mostCurrent._tel_control_ed.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 117;BA.debugLine="tel_control_ed.Width = lbl_user_name.Width";
mostCurrent._tel_control_ed.setWidth(mostCurrent._lbl_user_name.getWidth());
 //BA.debugLineNum = 118;BA.debugLine="tel_control_ed.Height = PerYToCurrent(7,Activity)";
mostCurrent._tel_control_ed.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 //BA.debugLineNum = 119;BA.debugLine="tel_control_ed.Enabled = True";
mostCurrent._tel_control_ed.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 120;BA.debugLine="tel_control_ed.Checked = False";
mostCurrent._tel_control_ed.setChecked(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 121;BA.debugLine="tel_control_ed.Left = (PerXToCurrent(100,Activity";
mostCurrent._tel_control_ed.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._tel_control_ed.getWidth())/(double)2));
 //BA.debugLineNum = 122;BA.debugLine="tel_control_ed.Top = send_report_ed.Top+send_repo";
mostCurrent._tel_control_ed.setTop((int) (mostCurrent._send_report_ed.getTop()+mostCurrent._send_report_ed.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
 //BA.debugLineNum = 123;BA.debugLine="tel_control_ed.Text =  \"  کنترل با تماس تلفنی\"";
mostCurrent._tel_control_ed.setText(BA.ObjectToCharSequence("  کنترل با تماس تلفنی"));
 //BA.debugLineNum = 124;BA.debugLine="Activity.AddView(tel_control_ed,tel_control_ed.Le";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tel_control_ed.getObject()),mostCurrent._tel_control_ed.getLeft(),mostCurrent._tel_control_ed.getTop(),mostCurrent._tel_control_ed.getWidth(),mostCurrent._tel_control_ed.getHeight());
 //BA.debugLineNum = 127;BA.debugLine="theme.Set_Label_colors(tel_control_ed,0)";
mostCurrent._theme._set_label_colors((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._tel_control_ed.getObject()))),(int) (0));
 //BA.debugLineNum = 128;BA.debugLine="theme.Set_Textsize(tel_control_ed,tel_control_ed.";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._tel_control_ed.getObject()))),mostCurrent._tel_control_ed.getText(),(double) (10),(double) (17));
 //BA.debugLineNum = 131;BA.debugLine="Back.Initialize(Colors.White,12)";
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (12));
 //BA.debugLineNum = 133;BA.debugLine="btn_Remove.Initialize(\"btn_Remove\")";
mostCurrent._btn_remove.Initialize(mostCurrent.activityBA,"btn_Remove");
 //BA.debugLineNum = 134;BA.debugLine="btn_Remove.Width = PerXToCurrent(34,Activity)";
mostCurrent._btn_remove.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
 //BA.debugLineNum = 135;BA.debugLine="btn_Remove.Height = PerYToCurrent(10,Activity)";
mostCurrent._btn_remove.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLineNum = 136;BA.debugLine="btn_Remove.Left = lbl_user_name.Left";
mostCurrent._btn_remove.setLeft(mostCurrent._lbl_user_name.getLeft());
 //BA.debugLineNum = 137;BA.debugLine="btn_Remove.Gravity = Gravity.CENTER";
mostCurrent._btn_remove.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLineNum = 138;BA.debugLine="btn_Remove.Text = \"حذف\"";
mostCurrent._btn_remove.setText(BA.ObjectToCharSequence("حذف"));
 //BA.debugLineNum = 139;BA.debugLine="btn_Remove.Top = PerYToCurrent(100,Activity) - bt";
mostCurrent._btn_remove.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_remove.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
 //BA.debugLineNum = 140;BA.debugLine="Activity.AddView(btn_Remove,btn_Remove.Left,btn_R";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_remove.getObject()),mostCurrent._btn_remove.getLeft(),mostCurrent._btn_remove.getTop(),mostCurrent._btn_remove.getWidth(),mostCurrent._btn_remove.getHeight());
 //BA.debugLineNum = 141;BA.debugLine="theme.Set_Button_colors(btn_Remove)";
mostCurrent._theme._set_button_colors(mostCurrent._btn_remove);
 //BA.debugLineNum = 142;BA.debugLine="theme.Set_Textsize(btn_Remove,btn_Remove.Text,13,";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_remove.getObject()))),mostCurrent._btn_remove.getText(),(double) (13),(double) (19));
 //BA.debugLineNum = 143;BA.debugLine="theme.Creat_Btn_shadow(btn_Remove,15)";
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_remove,(int) (15));
 //BA.debugLineNum = 145;BA.debugLine="btn_Add.Initialize(\"btn_Add\")";
mostCurrent._btn_add.Initialize(mostCurrent.activityBA,"btn_Add");
 //BA.debugLineNum = 146;BA.debugLine="btn_Add.Width = PerXToCurrent(34,Activity)";
mostCurrent._btn_add.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
 //BA.debugLineNum = 147;BA.debugLine="btn_Add.Height = PerYToCurrent(10,Activity)";
mostCurrent._btn_add.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLineNum = 148;BA.debugLine="btn_Add.Left = lbl_user_name.Left +  lbl_user_nam";
mostCurrent._btn_add.setLeft((int) (mostCurrent._lbl_user_name.getLeft()+mostCurrent._lbl_user_name.getWidth()-mostCurrent._btn_add.getWidth()));
 //BA.debugLineNum = 149;BA.debugLine="btn_Add.Gravity = Gravity.CENTER";
mostCurrent._btn_add.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLineNum = 150;BA.debugLine="btn_Add.Text = \"اضافه\"";
mostCurrent._btn_add.setText(BA.ObjectToCharSequence("اضافه"));
 //BA.debugLineNum = 151;BA.debugLine="btn_Add.Top = PerYToCurrent(100,Activity) - btn_A";
mostCurrent._btn_add.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btn_add.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
 //BA.debugLineNum = 152;BA.debugLine="Activity.AddView(btn_Add,btn_Add.Left,btn_Add.Top";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_add.getObject()),mostCurrent._btn_add.getLeft(),mostCurrent._btn_add.getTop(),mostCurrent._btn_add.getWidth(),mostCurrent._btn_add.getHeight());
 //BA.debugLineNum = 153;BA.debugLine="theme.Set_Button_colors(btn_Add)";
mostCurrent._theme._set_button_colors(mostCurrent._btn_add);
 //BA.debugLineNum = 154;BA.debugLine="theme.Set_Textsize(btn_Add,btn_Add.Text,13,19)";
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._btn_add.getObject()))),mostCurrent._btn_add.getText(),(double) (13),(double) (19));
 //BA.debugLineNum = 155;BA.debugLine="theme.Creat_Btn_shadow(btn_Add,15)";
mostCurrent._theme._creat_btn_shadow(mostCurrent._btn_add,(int) (15));
 //BA.debugLineNum = 158;BA.debugLine="combo_user_number.BringToFront()";
mostCurrent._combo_user_number.BringToFront();
 if (true) break;

case 5:
//if
this.state = 8;
// While the activity wrapper stays initialized, the sub sleeps 100 ms and checks again (states 5,
// 7, 11). It reaches state 8 and ends only once IsInitialized turns false.
if (mostCurrent._activity.IsInitialized()) { 
this.state = 7;
}if (true) break;

case 7:
//C
this.state = 5;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 11;
return;
case 11:
//C
this.state = 5;
;
 if (true) break;

case 8:
//C
this.state = -1;
;
 //BA.debugLineNum = 556;BA.debugLine="End Sub";
if (true) break;

case 9:
//for
this.state = 4;
// Bound test written for either step sign; with step 1 it reduces to i <= limit1.
if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) this.state = 3;
if (true) break;
case 10:
//C
this.state = 9;
_i = ((int)(0 + _i + step1)) ;
if (true) break;
}
}
}
}
/**
 * Back closes send_cmd if it was initialized and finishes the activity. Every key, Back or not, is
 * reported as handled by returning true.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLineNum = 224;BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLineNum = 225;BA.debugLine="If KeyCode = KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLineNum = 226;BA.debugLine="If send_cmd.IsInitialized = True Then";
if (mostCurrent._send_cmd.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 227;BA.debugLine="send_cmd.close";
mostCurrent._send_cmd._close();
 };
 //BA.debugLineNum = 229;BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 };
 //BA.debugLineNum = 231;BA.debugLine="Return True";
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLineNum = 179;BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLineNum = 183;BA.debugLine="End Sub";
return "";
}
/**
 * Each resume resets the form to the first user: index 0 is selected and its alias, SIM number and
 * flags are shown. A flag counts as checked only when it equals "Y" exactly. send_cmd is
 * initialized only when it is not already initialized.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLineNum = 185;BA.debugLine="Sub Activity_Resume";
 //BA.debugLineNum = 186;BA.debugLine="Combo_User_Number.SelectedIndex = 0";
mostCurrent._combo_user_number.setSelectedIndex((int) (0));
 //BA.debugLineNum = 187;BA.debugLine="User_Number = combo_user_number.SelectedIndex";
_user_number = mostCurrent._combo_user_number.getSelectedIndex();
 //BA.debugLineNum = 188;BA.debugLine="lbl_user_name.Text = other_user(0).Alias";
mostCurrent._lbl_user_name.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._other_user [(int) (0)].Alias));
 //BA.debugLineNum = 189;BA.debugLine="txt_user_simnumber.Text = other_user(0).SimNumber";
mostCurrent._txt_user_simnumber.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._other_user [(int) (0)].SimNumber));
 //BA.debugLineNum = 190;BA.debugLine="If other_user(0).Tel_Control = \"Y\" Then";
if ((mostCurrent._dev_main._other_user [(int) (0)].Tel_Control).equals("Y")) { 
 //BA.debugLineNum = 191;BA.debugLine="tel_control_ed.Checked = True";
mostCurrent._tel_control_ed.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 193;BA.debugLine="tel_control_ed.Checked = False";
mostCurrent._tel_control_ed.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 195;BA.debugLine="If other_user(0).Send_Report = \"Y\" Then";
if ((mostCurrent._dev_main._other_user [(int) (0)].Send_Report).equals("Y")) { 
 //BA.debugLineNum = 196;BA.debugLine="send_report_ed.Checked = True";
mostCurrent._send_report_ed.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 198;BA.debugLine="send_report_ed.Checked = False";
mostCurrent._send_report_ed.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 200;BA.debugLine="If send_cmd.IsInitialized = False Then";
if (mostCurrent._send_cmd.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 201;BA.debugLine="send_cmd.Initialize";
mostCurrent._send_cmd._initialize(processBA);
 };
 //BA.debugLineNum = 203;BA.debugLine="End Sub";
return "";
}
/**
 * Starts the Add flow as a resumable sub, which returns to the caller at its first Sleep.
 */
public static void _btn_add_click() throws Exception{
ResumableSub_btn_Add_Click rsub = new ResumableSub_btn_Add_Click(null);
rsub.resume(processBA, null);
}
/**
 * Validates the typed number, builds the add command, has send_cmd confirm and send it, and saves
 * only when the returned result is true.
 */
public static class ResumableSub_btn_Add_Click extends BA.ResumableSub {
public ResumableSub_btn_Add_Click(com.veldedex.virarayaelectronic.user_sim_setting parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.user_sim_setting parent;
String _en_tel_control = "";
String _en_send_report = "";
String _msg = "";
Common.ResumableSubWrapper _send_packet = null;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
//C
this.state = 1;
 //BA.debugLineNum = 282;BA.debugLine="Dim en_tel_control,en_send_report,msg As String";
_en_tel_control = "";
_en_send_report = "";
_msg = "";
 //BA.debugLineNum = 284;BA.debugLine="Dim send_packet As ResumableSub";
_send_packet = new Common.ResumableSubWrapper();
 //BA.debugLineNum = 287;BA.debugLine="btn_Add.SetColorAnimated(234,Colors.ARGB(50,255,2";
parent.mostCurrent._btn_add.SetColorAnimated((int) (234),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
 //BA.debugLineNum = 288;BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
// Pauses 100 ms after starting the button colour animation, before the input is read.
this.state = 22;
return;
case 22:
//C
this.state = 1;
 //BA.debugLineNum = 290;BA.debugLine="user_sim_number = txt_user_simnumber.Text";
parent.mostCurrent._user_sim_number = parent.mostCurrent._txt_user_simnumber.getText();
 if (true) break;

case 1:
//if
this.state = 4;
// Rejects the input unless it has exactly 11 characters and starts with "09". For example
// "0912345678" has 10 characters, so it fails and a toast is shown.
if (parent.mostCurrent._user_sim_number.length()!=11 || parent.mostCurrent._user_sim_number.startsWith("09")==anywheresoftware.b4a.keywords.Common.False==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 291;BA.debugLine="ToastMessageShow( \"لطفا شماره سیم کارت را صحیح و";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا شماره سیم کارت را صحیح وارد کنید"),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 292;BA.debugLine="Return";
return;

case 4:
//if
this.state = 7;
// The input is also rejected when it contains the digit run 9120000000 anywhere.
if (parent.mostCurrent._user_sim_number.contains("9120000000")==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLineNum = 293;BA.debugLine="ToastMessageShow( \"لطفا شماره سیم کارت را صحیح و";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا شماره سیم کارت را صحیح وارد کنید"),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 294;BA.debugLine="Return";
return;

case 7:
//if
this.state = 12;
// Each check box state becomes a "Y" or "N" flag, the same letters that activity_resume and
// save_user_simnumber compare against.
if (parent.mostCurrent._tel_control_ed.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 12;
 //BA.debugLineNum = 296;BA.debugLine="en_tel_control = \"Y\"";
_en_tel_control = "Y";
 if (true) break;

case 11:
//C
this.state = 12;
 //BA.debugLineNum = 298;BA.debugLine="en_tel_control = \"N\"";
_en_tel_control = "N";
 if (true) break;

case 12:
//if
this.state = 17;
if (parent.mostCurrent._send_report_ed.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
//C
this.state = 17;
 //BA.debugLineNum = 300;BA.debugLine="en_send_report = \"Y\"";
_en_send_report = "Y";
 if (true) break;

case 16:
//C
this.state = 17;
 //BA.debugLineNum = 302;BA.debugLine="en_send_report = \"N\"";
_en_send_report = "N";
 if (true) break;

// Packet layout: *MOU,<user_number+1>,<sim>,<call flag>,<report flag>#. For index 2, number
// 09000000001, call control on and reports off, it is "*MOU,3,09000000001,Y,N#". The confirmation
// question in msg is passed along with it.
case 17:
//C
this.state = 18;
 //BA.debugLineNum = 304;BA.debugLine="user_sim_packet=\"*MOU,\" & NumberToString(user_num";
parent.mostCurrent._user_sim_packet = "*MOU,"+anywheresoftware.b4a.keywords.Common.NumberToString((int) (parent.mostCurrent._user_number+1))+","+parent.mostCurrent._user_sim_number+","+_en_tel_control+","+_en_send_report+"#";
 //BA.debugLineNum = 306;BA.debugLine="add_remove = \"ADD\"";
parent.mostCurrent._add_remove = "ADD";
 //BA.debugLineNum = 307;BA.debugLine="msg = \"کاربر اضافه شود ؟\"";
_msg = "کاربر اضافه شود ؟";
 //BA.debugLineNum = 308;BA.debugLine="send_packet = send_cmd.To_VR_WithVerify (dev_simn";
_send_packet = parent.mostCurrent._send_cmd._to_vr_with_verify(parent.mostCurrent._dev_main._dev_simnumber /*String*/ ,_msg,parent.mostCurrent._user_sim_packet,parent.mostCurrent._dev_main._other_setting.App_Connection_Type);
 //BA.debugLineNum = 309;BA.debugLine="Wait For (send_packet) Complete (result As Boolea";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
// The sub suspends here, and the runtime resumes it in state 23 with the Complete event's
// arguments in result.
this.state = 23;
return;
case 23:
//C
this.state = 18;
// The first argument of Complete is the boolean success flag.
_result = (Boolean) result[0];
;
 //BA.debugLineNum = 310;BA.debugLine="If result = True Then";
if (true) break;

case 18:
//if
this.state = 21;
// Only a true result writes the user to the database; false leaves the database and other_user
// unchanged.
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 20;
}if (true) break;

case 20:
//C
this.state = 21;
 //BA.debugLineNum = 311;BA.debugLine="save_user_simnumber";
_save_user_simnumber();
 if (true) break;

case 21:
//C
this.state = -1;
;
 //BA.debugLineNum = 312;BA.debugLine="End Sub";
if (true) break;
}
}
}
}
public static void _btn_remove_click() throws Exception{
ResumableSub_btn_Remove_Click rsub = new ResumableSub_btn_Remove_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same send-and-confirm flow as Add, but with no input checks; the packet tells the device to
 * delete the selected slot.
 */
public static class ResumableSub_btn_Remove_Click extends BA.ResumableSub {
public ResumableSub_btn_Remove_Click(com.veldedex.virarayaelectronic.user_sim_setting parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.user_sim_setting parent;
String _msg = "";
Common.ResumableSubWrapper _send_packet = null;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
//C
this.state = 1;
 //BA.debugLineNum = 242;BA.debugLine="Dim msg As String";
_msg = "";
 //BA.debugLineNum = 244;BA.debugLine="Dim send_packet As ResumableSub";
_send_packet = new Common.ResumableSubWrapper();
 //BA.debugLineNum = 247;BA.debugLine="btn_Remove.SetColorAnimated(234,Colors.ARGB(50,25";
parent.mostCurrent._btn_remove.SetColorAnimated((int) (234),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
 //BA.debugLineNum = 248;BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 5;
return;
// Delete packet: *MOU,<user_number+1>,D#, which for index 0 is "*MOU,1,D#". Setting add_remove to
// RMV makes save_user_simnumber reset the row to defaults.
case 5:
//C
this.state = 1;
 //BA.debugLineNum = 250;BA.debugLine="user_sim_packet=\"*MOU,\" & NumberToString(user_num";
parent.mostCurrent._user_sim_packet = "*MOU,"+anywheresoftware.b4a.keywords.Common.NumberToString((int) (parent.mostCurrent._user_number+1))+",D#";
 //BA.debugLineNum = 251;BA.debugLine="add_remove = \"RMV\"";
parent.mostCurrent._add_remove = "RMV";
 //BA.debugLineNum = 252;BA.debugLine="msg = \"کاربر حذف شود ؟\"";
_msg = "کاربر حذف شود ؟";
 //BA.debugLineNum = 253;BA.debugLine="send_packet = send_cmd.To_VR_WithVerify (dev_simn";
_send_packet = parent.mostCurrent._send_cmd._to_vr_with_verify(parent.mostCurrent._dev_main._dev_simnumber /*String*/ ,_msg,parent.mostCurrent._user_sim_packet,parent.mostCurrent._dev_main._other_setting.App_Connection_Type);
 //BA.debugLineNum = 254;BA.debugLine="Wait For (send_packet) Complete (result As Boolea";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
// Suspends until Complete arrives, then resumes in state 6 with its arguments.
this.state = 6;
return;
case 6:
//C
this.state = 1;
_result = (Boolean) result[0];
;
 //BA.debugLineNum = 255;BA.debugLine="If result = True Then";
if (true) break;

case 1:
//if
this.state = 4;
// Only a confirmed removal resets the stored row.
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 256;BA.debugLine="save_user_simnumber";
_save_user_simnumber();
 if (true) break;

case 4:
//C
this.state = -1;
;
 //BA.debugLineNum = 257;BA.debugLine="End Sub";
if (true) break;
}
}
}
}
/**
 * Edits the selected user's alias in a dialog; the response is read right after Show returns. Any
 * other button, or empty input, changes nothing, but the keyboard is still hidden at the end.
 */
public static String  _change_user_name_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _pss = null;
int _response = 0;
String _newname = "";
anywheresoftware.b4a.objects.IME _ime = null;
 //BA.debugLineNum = 257;BA.debugLine="Sub Change_User_Name_Click";
 //BA.debugLineNum = 258;BA.debugLine="Dim pss As InputDialog";
_pss = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
 //BA.debugLineNum = 259;BA.debugLine="Dim response As Int, newname As String";
_response = 0;
_newname = "";
 //BA.debugLineNum = 261;BA.debugLine="pss.Hint = \"نام دلخواه کاربر  \" & NumberToString(U";
_pss.setHint("نام دلخواه کاربر  "+anywheresoftware.b4a.keywords.Common.NumberToString((int) (_user_number+1)));
 //BA.debugLineNum = 262;BA.debugLine="pss.HintColor = Colors.LightGray";
_pss.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 //BA.debugLineNum = 263;BA.debugLine="pss.Input = other_user(User_Number).Alias";
_pss.setInput(mostCurrent._dev_main._other_user [_user_number].Alias);
 //BA.debugLineNum = 265;BA.debugLine="pss.Show(\"\",\"تغییر نام کاربران\",\"ذخیره\",\"انصراف\",\"";
_pss.Show("","تغییر نام کاربران","ذخیره","انصراف","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 266;BA.debugLine="response = pss.DialogResponse";
_response = _pss.getResponse();
 //BA.debugLineNum = 267;BA.debugLine="If response = DialogResponse.POSITIVE And pss.Inp";
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _pss.getInput().equals("") == false) { 
 //BA.debugLineNum = 268;BA.debugLine="newname = pss.Input";
_newname = _pss.getInput();
 //BA.debugLineNum = 269;BA.debugLine="lbl_user_name.Text = newname";
mostCurrent._lbl_user_name.setText(BA.ObjectToCharSequence(_newname));
 //BA.debugLineNum = 270;BA.debugLine="other_user(User_Number).Alias = newname";
mostCurrent._dev_main._other_user [_user_number].Alias = _newname;
 //BA.debugLineNum = 271;BA.debugLine="Try";
try { //BA.debugLineNum = 272;BA.debugLine="dei_sql.Initialize(File.DirInternal,\"DEI.db\",Tru";
// Opens DEI.db in internal storage (create flag true) for one update. The row is matched by device
// name and by the 0-based user index as text, so the first user is ID "0".
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 273;BA.debugLine="dei_sql.ExecNonQuery2(\"UPDATE User_Table SET Ali";
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("UPDATE User_Table SET Alias = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_newname,mostCurrent._dev_main._device_selected_name,anywheresoftware.b4a.keywords.Common.NumberToString(_user_number)}));
 //BA.debugLineNum = 274;BA.debugLine="dei_sql.Close";
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .Close();
 //BA.debugLineNum = 275;BA.debugLine="combo_user_number.Clear";
mostCurrent._combo_user_number.Clear();
 //BA.debugLineNum = 276;BA.debugLine="For i = 0 To Max_user - 1";
{
// Rebuilds the spinner so the renamed row shows its new alias, then reselects the same index. This
// loop uses its own local i, not the shared _i.
final int step13 = 1;
final int limit13 = (int) (_max_user-1);
int i = (int) (0) ;
for (;(step13 > 0 && i <= limit13) || (step13 < 0 && i >= limit13) ;i = ((int)(0 + i + step13)) ) {
 //BA.debugLineNum = 277;BA.debugLine="combo_user_number.Add(\"  \" & NumberToString(i+1)";
mostCurrent._combo_user_number.Add("  "+anywheresoftware.b4a.keywords.Common.NumberToString((int) (i+1))+"    :    "+mostCurrent._dev_main._other_user [i].Alias);
 }
};
 //BA.debugLineNum = 279;BA.debugLine="combo_user_number.SelectedIndex = User_Number";
mostCurrent._combo_user_number.setSelectedIndex(_user_number);
 } 
       catch (Exception e25) {
			// Any failure while opening, updating or rebuilding shows the exception message and
			// closes the database. The label and other_user already hold the new name at that
			// point.
			processBA.setLastException(e25); //BA.debugLineNum = 281;BA.debugLine="ToastMessageShow(LastException.Message,True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .Close();
 };
 };
 //BA.debugLineNum = 283;BA.debugLine="Dim IME As IME";
_ime = new anywheresoftware.b4a.objects.IME();
 //BA.debugLineNum = 284;BA.debugLine="IME.Initialize(\"\")";
_ime.Initialize("");
 //BA.debugLineNum = 285;BA.debugLine="IME.HideKeyboard(Activity)";
_ime.HideKeyboard(mostCurrent.activityBA);
 //BA.debugLineNum = 287;BA.debugLine="End Sub";
return "";
}
/**
 * Makes the clicked position the selected user and copies that user's alias, SIM number and two
 * "Y"/"N" flags into the form. Nothing is sent or saved.
 */
public static String  _combo_user_number_itemclick(int _position,Object _value) throws Exception{
String _al = "";
String _ph = "";
String _tl = "";
String _ss = "";
 //BA.debugLineNum = 206;BA.debugLine="Sub Combo_User_Number_ItemClick (Position As Int,";
 //BA.debugLineNum = 207;BA.debugLine="User_Number = Position";
_user_number = _position;
 //BA.debugLineNum = 208;BA.debugLine="Dim al,ph,tl,ss As String";
_al = "";
_ph = "";
_tl = "";
_ss = "";
 //BA.debugLineNum = 210;BA.debugLine="al = other_user(User_Number).Alias";
_al = mostCurrent._dev_main._other_user [_user_number].Alias;
 //BA.debugLineNum = 211;BA.debugLine="ph = other_user(User_Number).SimNumber";
_ph = mostCurrent._dev_main._other_user [_user_number].SimNumber;
 //BA.debugLineNum = 212;BA.debugLine="tl = other_user(User_Number).Tel_Control";
_tl = mostCurrent._dev_main._other_user [_user_number].Tel_Control;
 //BA.debugLineNum = 213;BA.debugLine="ss = other_user(User_Number).Send_Report";
_ss = mostCurrent._dev_main._other_user [_user_number].Send_Report;
 //BA.debugLineNum = 214;BA.debugLine="If  tl = \"Y\" Then";
if ((_tl).equals("Y")) { 
 //BA.debugLineNum = 215;BA.debugLine="tel_control_ed.Checked = True";
mostCurrent._tel_control_ed.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 217;BA.debugLine="tel_control_ed.Checked = False";
mostCurrent._tel_control_ed.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 219;BA.debugLine="If ss = \"Y\" Then";
if ((_ss).equals("Y")) { 
 //BA.debugLineNum = 220;BA.debugLine="send_report_ed.Checked = True";
mostCurrent._send_report_ed.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 222;BA.debugLine="send_report_ed.Checked = False";
mostCurrent._send_report_ed.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 225;BA.debugLine="lbl_user_name.Text = al";
mostCurrent._lbl_user_name.setText(BA.ObjectToCharSequence(_al));
 //BA.debugLineNum = 226;BA.debugLine="txt_user_simnumber.Text = ph";
mostCurrent._txt_user_simnumber.setText(BA.ObjectToCharSequence(_ph));
 //BA.debugLineNum = 229;BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per instance before _activity_create and replaces every view wrapper, send_cmd and
 * theme with new objects, so views from an earlier instance are not reused. The static values _i,
 * user_number, Max_user and the three strings reset as well.
 */
public static String  _globals() throws Exception{
 //BA.debugLineNum = 36;BA.debugLine="Sub Globals";
 //BA.debugLineNum = 38;BA.debugLine="Private send_cmd As VR_Transfer";
mostCurrent._send_cmd = new vr_transfer();
 //BA.debugLineNum = 39;BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLineNum = 41;BA.debugLine="Dim lbl_user_name As Label";
mostCurrent._lbl_user_name = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 42;BA.debugLine="Dim combo_user_number As Spinner";
mostCurrent._combo_user_number = new anywheresoftware.b4a.objects.SpinnerWrapper();
 //BA.debugLineNum = 43;BA.debugLine="Dim lbl_user_select As Label";
mostCurrent._lbl_user_select = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 45;BA.debugLine="Dim txt_user_simnumber As EditText";
mostCurrent._txt_user_simnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLineNum = 46;BA.debugLine="Dim tel_control_ed As CheckBox";
mostCurrent._tel_control_ed = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
 //BA.debugLineNum = 47;BA.debugLine="Dim send_report_ed As CheckBox";
mostCurrent._send_report_ed = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
 //BA.debugLineNum = 49;BA.debugLine="Dim btn_Add,btn_Remove As Button";
mostCurrent._btn_add = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_remove = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 51;BA.debugLine="Dim User_Number As Int";
_user_number = 0;
 //BA.debugLineNum = 53;BA.debugLine="Dim user_sim_number,add_remove, user_sim_packet A";
mostCurrent._user_sim_number = "";
mostCurrent._add_remove = "";
mostCurrent._user_sim_packet = "";
 //BA.debugLineNum = 55;BA.debugLine="Dim Max_user As Int";
_max_user = 0;
 //BA.debugLineNum = 57;BA.debugLine="Private theme As my_effect";
mostCurrent._theme = new com.veldedex.virarayaelectronic.my_effect();
 //BA.debugLineNum = 59;BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 31;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 33;BA.debugLine="End Sub";
return "";
}
/**
 * Saves the selected slot after the device confirmed a command. Four UPDATEs set Alias, SimNumber,
 * CallControl and SendReport on the User_Table row matched by device name and ID = user_number as
 * text. The row is then queried again, and if one exists the last match is copied into
 * other_user(user_number), so memory mirrors the database. With no row, other_user is left as it
 * was.
 */
public static String  _save_user_simnumber() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _user_cmd = null;
String _al = "";
String _ph = "";
String _tl = "";
String _ss = "";
 //BA.debugLineNum = 314;BA.debugLine="Sub save_user_simnumber";
 //BA.debugLineNum = 315;BA.debugLine="Dim user_cmd As Cursor";
_user_cmd = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 316;BA.debugLine="Dim al,ph,tl,ss As String";
_al = "";
_ph = "";
_tl = "";
_ss = "";
 //BA.debugLineNum = 318;BA.debugLine="Try";
try { //BA.debugLineNum = 320;BA.debugLine="If add_remove = \"ADD\" Then";
// Only the exact, case-sensitive string "ADD" takes the first branch, which copies the label, the
// trimmed SIM text and the check boxes as Y/N. Any other value, such as "RMV", writes the default
// alias (a fixed word followed by user_number+1), an empty number and N/N, and unchecks both
// boxes.
if ((mostCurrent._add_remove).compareTo("ADD")==0) { 
 //BA.debugLineNum = 321;BA.debugLine="al = lbl_user_name.Text";
_al = mostCurrent._lbl_user_name.getText();
 //BA.debugLineNum = 322;BA.debugLine="ph = txt_user_simnumber.Text.Trim";
_ph = mostCurrent._txt_user_simnumber.getText().trim();
 //BA.debugLineNum = 323;BA.debugLine="If  tel_control_ed.Checked = True Then";
if (mostCurrent._tel_control_ed.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 324;BA.debugLine="tl = \"Y\"";
_tl = "Y";
 }else {
 //BA.debugLineNum = 326;BA.debugLine="tl = \"N\"";
_tl = "N";
 };
 //BA.debugLineNum = 328;BA.debugLine="If send_report_ed.Checked = True Then";
if (mostCurrent._send_report_ed.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 329;BA.debugLine="ss = \"Y\"";
_ss = "Y";
 }else {
 //BA.debugLineNum = 331;BA.debugLine="ss = \"N\"";
_ss = "N";
 };
 }else {
 //BA.debugLineNum = 334;BA.debugLine="al = \"کاربر  \" & NumberToString(User_Number+1)";
_al = "کاربر  "+anywheresoftware.b4a.keywords.Common.NumberToString((int) (_user_number+1));
 //BA.debugLineNum = 335;BA.debugLine="ph = \"\"";
_ph = "";
 //BA.debugLineNum = 336;BA.debugLine="tl = \"N\"";
_tl = "N";
 //BA.debugLineNum = 337;BA.debugLine="ss = \"N\"";
_ss = "N";
 //BA.debugLineNum = 338;BA.debugLine="tel_control_ed.Checked = False";
mostCurrent._tel_control_ed.setChecked(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 339;BA.debugLine="send_report_ed.Checked = False";
mostCurrent._send_report_ed.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 342;BA.debugLine="dei_sql.Initialize(File.DirInternal,\"DEI.db\",True";
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 344;BA.debugLine="dei_sql.ExecNonQuery2(\"UPDATE User_Table SET Alia";
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("UPDATE User_Table SET Alias = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_al,mostCurrent._dev_main._device_selected_name,anywheresoftware.b4a.keywords.Common.NumberToString(_user_number)}));
 //BA.debugLineNum = 345;BA.debugLine="dei_sql.ExecNonQuery2(\"UPDATE User_Table SET SimN";
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("UPDATE User_Table SET SimNumber = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ph,mostCurrent._dev_main._device_selected_name,anywheresoftware.b4a.keywords.Common.NumberToString(_user_number)}));
 //BA.debugLineNum = 346;BA.debugLine="dei_sql.ExecNonQuery2(\"UPDATE User_Table SET Call";
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("UPDATE User_Table SET CallControl = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_tl,mostCurrent._dev_main._device_selected_name,anywheresoftware.b4a.keywords.Common.NumberToString(_user_number)}));
 //BA.debugLineNum = 347;BA.debugLine="dei_sql.ExecNonQuery2(\"UPDATE User_Table SET Send";
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery2("UPDATE User_Table SET SendReport = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_ss,mostCurrent._dev_main._device_selected_name,anywheresoftware.b4a.keywords.Common.NumberToString(_user_number)}));
 //BA.debugLineNum = 348;BA.debugLine="dei_sql.Close";
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .Close();
 //BA.debugLineNum = 352;BA.debugLine="dei_sql.Initialize(File.DirInternal,\"DEI.db\",True";
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 353;BA.debugLine="user_cmd = dei_sql.ExecQuery2(\"SELECT * FROM Use";
_user_cmd.setObject((android.database.Cursor)(mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery2("SELECT * FROM User_Table WHERE Device_Name = ? AND ID = ?",new String[] {String.valueOf(mostCurrent._dev_main._device_selected_name),anywheresoftware.b4a.keywords.Common.NumberToString(_user_number)})));
 //BA.debugLineNum = 355;BA.debugLine="If user_cmd.RowCount > 0 Then";
if (_user_cmd.getRowCount()>0) { 
 //BA.debugLineNum = 356;BA.debugLine="user_cmd.Position	= user_cmd.RowCount-1";
_user_cmd.setPosition((int) (_user_cmd.getRowCount()-1));
 //BA.debugLineNum = 357;BA.debugLine="other_user(User_Number).Alias = user_cmd.GetStri";
mostCurrent._dev_main._other_user [_user_number].Alias = _user_cmd.GetString("Alias");
 //BA.debugLineNum = 358;BA.debugLine="other_user(User_Number).SimNumber = user_cmd.Get";
mostCurrent._dev_main._other_user [_user_number].SimNumber = _user_cmd.GetString("SimNumber");
 //BA.debugLineNum = 359;BA.debugLine="other_user(User_Number).Tel_Control = user_cmd.G";
mostCurrent._dev_main._other_user [_user_number].Tel_Control = _user_cmd.GetString("CallControl");
 //BA.debugLineNum = 360;BA.debugLine="other_user(User_Number).Send_Report = user_cmd.G";
mostCurrent._dev_main._other_user [_user_number].Send_Report = _user_cmd.GetString("SendReport");
 };
 //BA.debugLineNum = 362;BA.debugLine="user_cmd.Close";
_user_cmd.Close();
 //BA.debugLineNum = 363;BA.debugLine="dei_sql.Close";
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .Close();
 } 
       catch (Exception e29) {
			// On any failure the message is shown, the cursor is closed only if it was opened, and
			// the database is closed. UPDATEs that ran before the failure stay in the database.
			processBA.setLastException(e29); //BA.debugLineNum = 365;BA.debugLine="ToastMessageShow(LastException.Message,True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
if (_user_cmd.IsInitialized()) _user_cmd.Close();
mostCurrent._main._dei_sql /*anywheresoftware.b4a.sql.SQL*/ .Close();
 };
 //BA.debugLineNum = 368;BA.debugLine="End Sub";
return "";
}
/**
 * Empty handler for a Complete event; Failed is ignored.
 */
public static void _complete(boolean _failed) throws Exception{
 //BA.debugLineNum = 377;BA.debugLine="Sub Complete(Failed As Boolean)";
 //BA.debugLineNum = 378;BA.debugLine="End Sub";
}
}
