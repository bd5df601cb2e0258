/*
 * Builds and runs the CO2 sensor settings screen: four reference values, each paired with an
 * action chosen from the device outputs, two alarm choices, an actuate-mode checkbox and a save
 * button. Lifecycle callbacks relay to the BA runtime, which raises activity_create once the root
 * layout has a size and then activity_resume. The create sub builds every view in code from
 * _dev_main's product type and _co2_sensor record, and the resume sub fills those views through
 * _load_sensor_setting. Saving validates the references, assembles a comma-separated *SCO2 packet
 * in _tx_packet and sends it through _send_cmd with a confirmation. Only when that send reports
 * success are the values written to CO2_Table and back into _dev_main._co2_sensor; views, arrays
 * and the packet live in fields reached through the static mostCurrent, which is null while the
 * screen is paused.
 */
package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each new instance registers itself in mostCurrent, while the static fields below outlive
 * instances, so a recreated screen finds the same processBA and working arrays.
 */
public class co2_setting extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * event sub reaches its views through it, so those subs can only work while a screen is
	 * current.
	 */
	public static co2_setting mostCurrent;
	/**
	 * Reset to false by each onCreate; WaitForLayout stops polling once this is true, so the
	 * screen is built at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create event of this process has been raised; that event
	 * receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it instead of keeping two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked unpaused and
     * keeps mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Process-wide runtime object created by the first onCreate and reused afterwards; every event
     * sub of this screen is raised through it.
     */
    public static BA processBA;
    /**
     * Lazily cached answers to whether the activity_keypress and activity_keyup subs exist; null
     * means the question has not been asked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    BALayout layout;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads the sub table and sets
        // the device scale; a later creation instead finishes a lingering earlier instance.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.co2_setting");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (co2_setting).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout has built and resumed the screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView, so the no-title request and
		// the fullscreen flags come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the shared activity reference until afterFirstLayout supplies the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // wl is handed to startFromActivity as well; only when that call returns true is wl posted
        // here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
            BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Polls every 5 ms until the root layout reports a non-zero width, then builds the screen
	 * once; it stops early if no screen is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so the root keeps that
			// size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the root layout has a size: creates the per-screen BA, then raises the globals,
	 * activity_create and activity_resume subs in that order and refreshes the options menu. A
	 * replaced instance returns early at either identity check.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.co2_setting");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the runtime's view id counter at 0 before this screen's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;

        // In shell mode the CREATE event is also raised with this screen's objects and the
        // activity wrapper is reinitialized; SHELL is raised only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.co2_setting",
                    processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before the per-screen _globals sub allocates the view
        // wrappers that activity_create then fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (co2_setting) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create runs without pausing until its first Sleep, so every view is in place
        // before activity_resume below loads the stored values into them.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; a replaced
		// instance skips the resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (co2_setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up and called reflectively, only on SDK 11 and later;
        // any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items that onCreateOptionsMenu turns into menu entries; the list is created on
	 * first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when activity_actionbarhomeclick exists, lets a hook take
	 * over the menu, and otherwise adds one entry per collected item. Returns false when no items
	 * were collected, so no menu is shown.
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
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Only items flagged addToBar get setShowAsAction, called reflectively
				        // with 1.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event name is the item's lowercased event name; the listener appends
			// _click when raising it.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Selections with this fixed id raise activity_actionbarhomeclick and are consumed; every
    // other id goes to the default handling.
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
     * activity_windowfocuschanged is raised only when that sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click on the UI thread with the item title as sender and always reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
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
		return co2_setting.class;
	}
    /**
     * Raises activity_keypress with the key code; a null or true result counts as handled, and an
     * unhandled back key finishes the activity. Used inline for most keys and posted to the
     * handler for back presses.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// Example: this screen's _activity_keypress returns True for every key, so res is true
			// and each key is consumed here.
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
	 * On SDK 18 and later a back press is posted instead of handled inline and is reported as
	 * handled at once; other keys are raised synchronously and fall back to default handling only
	 * when the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern as onKeyDown without the delay: a null or true result from activity_keyup
	 * consumes the key.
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
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Ignores pauses before the screen was built or from a replaced instance. Dismisses any open
	 * message box, raises activity_pause with whether the activity is finishing, and unless
	 * dontPause is set marks the process paused and clears mostCurrent.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (co2_setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (co2_setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne whichever instance it currently holds.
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
     * Posted by onResume; raises activity_resume only if the instance that posted it is still
     * current when the message runs, so a stale screen is not resumed.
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
            BA.LogInfo("** Activity (co2_setting) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first; the hook then receives only the request and result codes,
		// not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the _globals sub, which allocates this screen's view wrappers and arrays.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission with its name and whether its grant
     * result is 0, the granted value.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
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
 * Transfer object that sends the settings packet; created in _globals, initialized in
 * _activity_resume and closed on back.
 */
public vr_transfer _send_cmd = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_sensor_name = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ch_box_actuate_mode = null;
/**
 * _lbl_ref, _txt_ref, _lbl_act and _combo_act are indexed by reference row 0 to 3, in the order
 * Ref_B, Ref_L, Ref_H, Ref_O.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_ref = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _txt_ref = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_act = null;
public anywheresoftware.b4a.objects.SpinnerWrapper[] _combo_act = null;
/**
 * "A" when the checkbox is checked, "M" when unchecked, or the stored Actuate_Mode right after
 * loading; it is the first field of the packet.
 */
public static String _actuate_mode = "";
/**
 * Two alarm rows: index 0 is stored as Alarm_B and index 1 as Alarm_O.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper[] _combo_alarm = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_alarm = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btn_save = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_buttom = null;
/**
 * Selected action index per reference row; 0 is the first list entry and output k maps to entries
 * 2k+1 and 2k+2.
 */
public static byte[] _ref_actuate = null;
/**
 * Selected alarm index, 0 to 7, for each of the two alarm rows.
 */
public static byte[] _ref_alarm = null;
public static String _sensor_name = "";
/**
 * Output counter of the action-list loop in activity_create; the loop test and the loop body both
 * use this one static.
 */
public static int _k = 0;
/**
 * Reference values as five-digit strings after a save, or as read from _co2_sensor after a load.
 */
public static String[] _ref_val = null;
/**
 * Number of outputs offered in each action list, set from the product type during creation.
 */
public static int _max_output = 0;
/**
 * Packet text assembled by the save sub and handed to _send_cmd.
 */
public static String _tx_packet = "";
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
 * Delegates to main's initializeProcessGlobals by reflection; any failure is rethrown unchecked,
 * which stops screen creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Starts the creation state machine with a null parent; the body only uses parent.mostCurrent, a
 * static field that Java resolves through the class, so the null parent is never dereferenced.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case is one step and state names the next; loop counters live in fields so the body can
 * return at Sleep and later resume at state 81.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(co2_setting parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
co2_setting parent;
boolean _firsttime;
anywheresoftware.b4a.objects.drawable.ColorDrawable _back = null;
int _corner = 0;
int _prm = 0;
/**
 * Counters for the three loops: reference rows 0 to 3, outputs 0 to _max_output - 1, alarm rows 0
 * to 1.
 */
int step40;
int limit40;
int step97;
int limit97;
int step127;
int limit127;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// _btn_press and _theme are initialized against this activity before any view below is styled or
// drawn with them.
parent.mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (180),(int) (255)));
parent.mostCurrent._btn_press._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._activity);
parent.mostCurrent._theme._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._activity);
if (true) break;

case 1:
// number of outputs depends on the product type
this.state = 12;
// Example: product type "4" is the sixth listed value, which jumps to state 7 and gives 16
// outputs, while "8" shares the 8-output case with "1" to "3". A value matching no case leaves
// _max_output unchanged, 0 after _globals.
switch (BA.switchObjectToInt(parent.mostCurrent._dev_main._product_type,"0","1","2","3","8","4","5","6")) {
case 0: {
this.state = 3;
break; }
case 1: 
case 2: 
case 3: 
case 4: {
this.state = 5;
break; }
case 5: {
this.state = 7;
break; }
case 6: {
this.state = 9;
break; }
case 7: {
this.state = 11;
break; }
}
if (true) break;

case 3:
this.state = 12;
parent.mostCurrent._max_output = (int) (4);
 if (true) break;

case 5:
this.state = 12;
parent.mostCurrent._max_output = (int) (8);
 if (true) break;

case 7:
this.state = 12;
parent.mostCurrent._max_output = (int) (16);
 if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._max_output = (int) (24);
 if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._max_output = (int) (32);
 if (true) break;

case 12:
this.state = 13;
// _back is reused: state 31 reinitializes it for the translucent row backgrounds and state 70 for
// the bottom panel.
_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_corner = (int) (15);
parent.mostCurrent._lbl_sensor_name.Initialize(parent.mostCurrent.activityBA,"Change_Sensor_Name");
parent.mostCurrent._lbl_sensor_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Sizes are percentages of the current screen: the name label is 88% wide and 6.5% high, 6% from
// the left and 3% from the top.
parent.mostCurrent._lbl_sensor_name.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),parent.mostCurrent.activityBA));
parent.mostCurrent._lbl_sensor_name.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),parent.mostCurrent.activityBA));
parent.mostCurrent._lbl_sensor_name.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),parent.mostCurrent.activityBA));
parent.mostCurrent._lbl_sensor_name.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),parent.mostCurrent.activityBA));
parent.mostCurrent._lbl_sensor_name.setText(BA.ObjectToCharSequence(parent.mostCurrent._dev_main._co2_sensor.Alias));
parent.mostCurrent._lbl_sensor_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// AddView takes the position and size just set on the wrapper, so each view's setters must run
// before its AddView.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_sensor_name.getObject()),parent.mostCurrent._lbl_sensor_name.getLeft(),parent.mostCurrent._lbl_sensor_name.getTop(),parent.mostCurrent._lbl_sensor_name.getWidth(),parent.mostCurrent._lbl_sensor_name.getHeight());
parent.mostCurrent._theme._set_label_colors(parent.mostCurrent._lbl_sensor_name,(int) (1));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._lbl_sensor_name.getObject()))),parent.mostCurrent._lbl_sensor_name.getText(),(double) (15),(double) (19));
parent.mostCurrent._ch_box_actuate_mode.Initialize(parent.mostCurrent.activityBA,"ch_Box_Actuate_Mode");
parent.mostCurrent._ch_box_actuate_mode.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),parent.mostCurrent.activityBA));
parent.mostCurrent._ch_box_actuate_mode.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),parent.mostCurrent.activityBA));
parent.mostCurrent._ch_box_actuate_mode.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._ch_box_actuate_mode.setChecked(anywheresoftware.b4a.keywords.Common.False);
// Centres the checkbox: on a 1000 px wide screen it is 880 px wide, so left is (1000 - 880) / 2 =
// 60 px.
parent.mostCurrent._ch_box_actuate_mode.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._ch_box_actuate_mode.getWidth())/(double)2));
parent.mostCurrent._ch_box_actuate_mode.setTop(parent.mostCurrent._lbl_sensor_name.getTop()+parent.mostCurrent._lbl_sensor_name.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),parent.mostCurrent.activityBA));
parent.mostCurrent._ch_box_actuate_mode.setText(BA.ObjectToCharSequence("  پردازش بر اساس میانگین مبناها"));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._ch_box_actuate_mode.getObject()),parent.mostCurrent._ch_box_actuate_mode.getLeft(),parent.mostCurrent._ch_box_actuate_mode.getTop(),parent.mostCurrent._ch_box_actuate_mode.getWidth(),parent.mostCurrent._ch_box_actuate_mode.getHeight());
parent.mostCurrent._theme._set_label_colors((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.mostCurrent._ch_box_actuate_mode.getObject()))),(int) (0));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._ch_box_actuate_mode.getObject()))),parent.mostCurrent._ch_box_actuate_mode.getText(),(double) (10),(double) (17));
if (true) break;

case 13:
// one row per reference value (0 to 3)
this.state = 55;
// The row body starts at state 15, the test is state 75 and the step is state 76; once _prm passes
// 3 the test moves on to state 55, the alarm rows.
this.step40 = 1;
this.limit40 = (int) (3);
_prm = (int) (0) ;
this.state = 75;
if (true) break;

case 15:
this.state = 16;
// All four fields share the txt_Ref event prefix; the tag set in state 31 tells
// _txt_ref_textchanged which row fired.
parent.mostCurrent._txt_ref[_prm].Initialize(parent.mostCurrent.activityBA,"txt_Ref");
parent.mostCurrent._txt_ref[_prm].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),parent.mostCurrent.activityBA));
parent.mostCurrent._txt_ref[_prm].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),parent.mostCurrent.activityBA));
parent.mostCurrent._txt_ref[_prm].setLeft(parent.mostCurrent._lbl_sensor_name.getLeft());
 if (true) break;

case 16:
this.state = 21;
// Row 0 sits 3% below the checkbox and later rows 3% below the previous row's action label, so
// rows have to be built in index order.
if (_prm==0) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent.mostCurrent._txt_ref[_prm].setTop((int) (parent.mostCurrent._ch_box_actuate_mode.getTop()+parent.mostCurrent._ch_box_actuate_mode.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),parent.mostCurrent.activityBA)));
 if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._txt_ref[_prm].setTop((int) (parent.mostCurrent._lbl_act[(int) (_prm-1)].getTop()+parent.mostCurrent._lbl_act[(int) (_prm-1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),parent.mostCurrent.activityBA)));
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._txt_ref[_prm].setInputType((int) (3));
// Single-line centred entry; _txt_ref_textchanged further limits what it may hold.
parent.mostCurrent._txt_ref[_prm].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txt_ref[_prm].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 if (true) break;

case 22:
this.state = 31;
// Row 0 shows Ref_B, 1 Ref_L, 2 Ref_H and 3 Ref_O; loading, saving and the table updates use the
// same order.
switch (_prm) {
case 0: {
this.state = 24;
break; }
case 1: {
this.state = 26;
break; }
case 2: {
this.state = 28;
break; }
case 3: {
this.state = 30;
break; }
}
if (true) break;

case 24:
this.state = 31;
parent.mostCurrent._txt_ref[_prm].setText(BA.ObjectToCharSequence(parent.mostCurrent._dev_main._co2_sensor.Ref_B));
 if (true) break;

case 26:
this.state = 31;
parent.mostCurrent._txt_ref[_prm].setText(BA.ObjectToCharSequence(parent.mostCurrent._dev_main._co2_sensor.Ref_L));
 if (true) break;

case 28:
this.state = 31;
parent.mostCurrent._txt_ref[_prm].setText(BA.ObjectToCharSequence(parent.mostCurrent._dev_main._co2_sensor.Ref_H));
 if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._txt_ref[_prm].setText(BA.ObjectToCharSequence(parent.mostCurrent._dev_main._co2_sensor.Ref_O));
 if (true) break;

case 31:
this.state = 32;
// The tag carries the row index for _txt_ref_textchanged.
parent.mostCurrent._txt_ref[_prm].setTag((Object)(_prm));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._txt_ref[_prm].getObject()),parent.mostCurrent._txt_ref[_prm].getLeft(),parent.mostCurrent._txt_ref[_prm].getTop(),parent.mostCurrent._txt_ref[_prm].getWidth(),parent.mostCurrent._txt_ref[_prm].getHeight());
parent.mostCurrent._theme._set_edittext_colors(parent.mostCurrent._txt_ref[_prm],"digital-7.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (232),(int) (0),(int) (0),(int) (255)));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._txt_ref[_prm].getObject()))),parent.mostCurrent._txt_ref[_prm].getText(),(double) (13),(double) (25));
// Translucent white with corner 12, shared by this row's reference and action labels.
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (88),(int) (255),(int) (255),(int) (255)),(int) (12));
parent.mostCurrent._lbl_ref[_prm].Initialize(parent.mostCurrent.activityBA,"");
if (true) break;

case 32:
this.state = 41;
switch (_prm) {
case 0: {
this.state = 34;
break; }
case 1: {
this.state = 36;
break; }
case 2: {
this.state = 38;
break; }
case 3: {
this.state = 40;
break; }
}
if (true) break;

case 34:
this.state = 41;
parent.mostCurrent._lbl_ref[_prm].setText(BA.ObjectToCharSequence("     مبنای بحرانی پایین"));
 if (true) break;

case 36:
this.state = 41;
parent.mostCurrent._lbl_ref[_prm].setText(BA.ObjectToCharSequence("     مبنای پایین"));
 if (true) break;

case 38:
this.state = 41;
parent.mostCurrent._lbl_ref[_prm].setText(BA.ObjectToCharSequence("     مبنای بالا"));
 if (true) break;

case 40:
this.state = 41;
parent.mostCurrent._lbl_ref[_prm].setText(BA.ObjectToCharSequence("     مبنای بحرانی بالا"));
 if (true) break;

case 41:
this.state = 42;
parent.mostCurrent._lbl_ref[_prm].setGravity((int) (22));
parent.mostCurrent._lbl_ref[_prm].setHeight(parent.mostCurrent._txt_ref[_prm].getHeight());
parent.mostCurrent._lbl_ref[_prm].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),parent.mostCurrent.activityBA));
parent.mostCurrent._lbl_ref[_prm].setLeft(parent.mostCurrent._txt_ref[_prm].getLeft());
parent.mostCurrent._lbl_ref[_prm].setTop(parent.mostCurrent._txt_ref[_prm].getTop());
parent.mostCurrent._lbl_ref[_prm].setBackground(_back.getObject());
// The label spans the full 88% row behind the 25% wide field; the field is brought to front after
// the label is added so it stays on top at the same spot.
parent.mostCurrent._lbl_ref[_prm].SendToBack();
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_ref[_prm].getObject()),parent.mostCurrent._lbl_ref[_prm].getLeft(),parent.mostCurrent._lbl_ref[_prm].getTop(),parent.mostCurrent._lbl_ref[_prm].getWidth(),parent.mostCurrent._lbl_ref[_prm].getHeight());
parent.mostCurrent._theme._set_label_colors(parent.mostCurrent._lbl_ref[_prm],(int) (0));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._lbl_ref[_prm].getObject()))),parent.mostCurrent._lbl_ref[_prm].getText(),(double) (10),(double) (17));
parent.mostCurrent._txt_ref[_prm].BringToFront();
parent.mostCurrent._combo_act[_prm].Initialize(parent.mostCurrent.activityBA,"Combo_Act");
// The action list is 70% of the name label's width, e.g. 0.7 × 880 = 616 px on a 1000 px wide
// screen, and sits 1% below the reference row.
parent.mostCurrent._combo_act[_prm].setWidth((int) (0.7*parent.mostCurrent._lbl_sensor_name.getWidth()));
parent.mostCurrent._combo_act[_prm].setHeight(parent.mostCurrent._lbl_ref[_prm].getHeight());
parent.mostCurrent._combo_act[_prm].setLeft(parent.mostCurrent._lbl_ref[_prm].getLeft());
parent.mostCurrent._combo_act[_prm].setTop(parent.mostCurrent._lbl_ref[_prm].getTop()+parent.mostCurrent._lbl_ref[_prm].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),parent.mostCurrent.activityBA));
// Entry 0 is a fixed first entry; the output loop appends the rest, which is why output entries
// start at index 1.
parent.mostCurrent._combo_act[_prm].Add("   غیر فعال");
// The tag carries the row index for _combo_act_itemclick.
parent.mostCurrent._combo_act[_prm].setTag((Object)(_prm));
if (true) break;

case 42:
// two entries (on / off) per output
this.state = 45;
this.step97 = 1;
// Example: with 4 outputs the loop runs _k = 0 to 3 and the list ends with 9 entries, so output
// 2's two entries are indices 5 and 6.
this.limit97 = (int) (parent.mostCurrent._max_output-1);
_k = (int) (0) ;
this.state = 77;
if (true) break;

case 44:
this.state = 78;
// Reads each output's Alias from _dev_main._output, which needs at least _max_output entries.
parent.mostCurrent._combo_act[_prm].Add("   "+parent.mostCurrent._dev_main._output[parent.mostCurrent._k].Alias+"  را وصل کند");
parent.mostCurrent._combo_act[_prm].Add("   "+parent.mostCurrent._dev_main._output[parent.mostCurrent._k].Alias+"  را قطع کند");
 if (true) break;

case 45:
this.state = 54;
switch (_prm) {
case 0: {
this.state = 47;
break; }
case 1: {
this.state = 49;
break; }
case 2: {
this.state = 51;
break; }
case 3: {
this.state = 53;
break; }
}
if (true) break;

case 47:
this.state = 54;
// The stored action string is parsed as a number and used directly as the list index, so it has to
// be below 2 × _max_output + 1.
parent.mostCurrent._combo_act[_prm].setSelectedIndex((int) (Double.parseDouble(parent.mostCurrent._dev_main._co2_sensor.Act_B)));
 if (true) break;

case 49:
this.state = 54;
parent.mostCurrent._combo_act[_prm].setSelectedIndex((int) (Double.parseDouble(parent.mostCurrent._dev_main._co2_sensor.Act_L)));
 if (true) break;

case 51:
this.state = 54;
parent.mostCurrent._combo_act[_prm].setSelectedIndex((int) (Double.parseDouble(parent.mostCurrent._dev_main._co2_sensor.Act_H)));
 if (true) break;

case 53:
this.state = 54;
parent.mostCurrent._combo_act[_prm].setSelectedIndex((int) (Double.parseDouble(parent.mostCurrent._dev_main._co2_sensor.Act_O)));
 if (true) break;

case 54:
this.state = 76;
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._combo_act[_prm].getObject()),parent.mostCurrent._combo_act[_prm].getLeft(),parent.mostCurrent._combo_act[_prm].getTop(),parent.mostCurrent._combo_act[_prm].getWidth(),parent.mostCurrent._combo_act[_prm].getHeight());
parent.mostCurrent._theme._set_sppiner_colors(parent.mostCurrent._combo_act[_prm]);
parent.mostCurrent._lbl_act[_prm].Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._lbl_act[_prm].setWidth(parent.mostCurrent._lbl_ref[_prm].getWidth());
parent.mostCurrent._lbl_act[_prm].setHeight(parent.mostCurrent._lbl_ref[_prm].getHeight());
parent.mostCurrent._lbl_act[_prm].setGravity((int) (22));
parent.mostCurrent._lbl_act[_prm].setText(BA.ObjectToCharSequence("   عملکرد"));
// The action label lies under the list at the same top; the list is brought to front after both
// are added.
parent.mostCurrent._lbl_act[_prm].setTop(parent.mostCurrent._combo_act[_prm].getTop());
parent.mostCurrent._lbl_act[_prm].setLeft(parent.mostCurrent._lbl_ref[_prm].getLeft());
parent.mostCurrent._lbl_act[_prm].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lbl_act[_prm].setBackground(_back.getObject());
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_act[_prm].getObject()),parent.mostCurrent._lbl_act[_prm].getLeft(),parent.mostCurrent._lbl_act[_prm].getTop(),parent.mostCurrent._lbl_act[_prm].getWidth(),parent.mostCurrent._lbl_act[_prm].getHeight());
parent.mostCurrent._theme._set_label_colors(parent.mostCurrent._lbl_act[_prm],(int) (0));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._lbl_act[_prm].getObject()))),parent.mostCurrent._lbl_act[_prm].getText(),(double) (10),(double) (17));
parent.mostCurrent._combo_act[_prm].BringToFront();
 if (true) break;

case 55:
// low and high alarm rows
this.state = 70;
this.step127 = 1;
this.limit127 = (int) (1);
_prm = (int) (0) ;
this.state = 79;
if (true) break;

case 57:
this.state = 58;
parent.mostCurrent._combo_alarm[_prm].Initialize(parent.mostCurrent.activityBA,"Combo_Alarm");
// Alarm lists copy the width and left of action list 0; row 0 goes 3% below action list 3 and row
// 1 goes 1% below alarm row 0.
parent.mostCurrent._combo_alarm[_prm].setWidth(parent.mostCurrent._combo_act[(int) (0)].getWidth());
parent.mostCurrent._combo_alarm[_prm].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),parent.mostCurrent.activityBA));
parent.mostCurrent._combo_alarm[_prm].setLeft(parent.mostCurrent._combo_act[(int) (0)].getLeft());
 if (true) break;

case 58:
this.state = 63;
if (_prm==0) { 
this.state = 60;
}else {
this.state = 62;
}if (true) break;

case 60:
this.state = 63;
parent.mostCurrent._combo_alarm[_prm].setTop((int) (parent.mostCurrent._combo_act[(int) (3)].getTop()+parent.mostCurrent._combo_act[(int) (3)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),parent.mostCurrent.activityBA)));
 if (true) break;

case 62:
this.state = 63;
parent.mostCurrent._combo_alarm[_prm].setTop((int) (parent.mostCurrent._combo_alarm[(int) (_prm-1)].getTop()+parent.mostCurrent._combo_alarm[(int) (_prm-1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),parent.mostCurrent.activityBA)));
 if (true) break;

case 63:
this.state = 64;
parent.mostCurrent._combo_alarm[_prm].setTag((Object)(_prm));
// Eight fixed entries, so a selected alarm index runs from 0 to 7 and is stored as that number.
parent.mostCurrent._combo_alarm[_prm].Add("   غیر فعال");
parent.mostCurrent._combo_alarm[_prm].Add("   تماس برقرار شود");
parent.mostCurrent._combo_alarm[_prm].Add("   پیامک ارسال شود");
parent.mostCurrent._combo_alarm[_prm].Add("   تماس برقرار  و  پیامک هم ارسال شود");
parent.mostCurrent._combo_alarm[_prm].Add("   تماس برقرار  و  آلارم هم پخش شود");
parent.mostCurrent._combo_alarm[_prm].Add("   پیامک ارسال  و  آلارم هم پخش شود");
parent.mostCurrent._combo_alarm[_prm].Add("   تماس برقرار ، پیامک ارسال  و  آلارم هم پخش شود");
parent.mostCurrent._combo_alarm[_prm].Add("   فقط آلارم پخش شود");
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._combo_alarm[_prm].getObject()),parent.mostCurrent._combo_alarm[_prm].getLeft(),parent.mostCurrent._combo_alarm[_prm].getTop(),parent.mostCurrent._combo_alarm[_prm].getWidth(),parent.mostCurrent._combo_alarm[_prm].getHeight());
parent.mostCurrent._theme._set_sppiner_colors(parent.mostCurrent._combo_alarm[_prm]);
parent.mostCurrent._lbl_alarm[_prm].Initialize(parent.mostCurrent.activityBA,"");
// Alarm labels take the reference labels' width, 88% of the screen, and each list's height.
parent.mostCurrent._lbl_alarm[_prm].setWidth(parent.mostCurrent._lbl_ref[(int) (0)].getWidth());
parent.mostCurrent._lbl_alarm[_prm].setHeight(parent.mostCurrent._combo_alarm[_prm].getHeight());
 if (true) break;

case 64:
this.state = 69;
switch (_prm) {
case 0: {
this.state = 66;
break; }
case 1: {
this.state = 68;
break; }
}
if (true) break;

case 66:
this.state = 69;
parent.mostCurrent._lbl_alarm[_prm].setText(BA.ObjectToCharSequence("  هشدار  پایین"));
 if (true) break;

case 68:
this.state = 69;
parent.mostCurrent._lbl_alarm[_prm].setText(BA.ObjectToCharSequence("  هشدار  بالا"));
 if (true) break;

case 69:
this.state = 80;
parent.mostCurrent._lbl_alarm[_prm].setTop(parent.mostCurrent._combo_alarm[_prm].getTop());
parent.mostCurrent._lbl_alarm[_prm].setLeft(parent.mostCurrent._combo_alarm[_prm].getLeft());
parent.mostCurrent._lbl_alarm[_prm].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lbl_alarm[_prm].setGravity((int) (22));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_alarm[_prm].getObject()),parent.mostCurrent._lbl_alarm[_prm].getLeft(),parent.mostCurrent._lbl_alarm[_prm].getTop(),parent.mostCurrent._lbl_alarm[_prm].getWidth(),parent.mostCurrent._lbl_alarm[_prm].getHeight());
parent.mostCurrent._theme._set_label_colors(parent.mostCurrent._lbl_alarm[_prm],(int) (0));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._lbl_alarm[_prm].getObject()))),parent.mostCurrent._lbl_alarm[_prm].getText(),(double) (10),(double) (17));
parent.mostCurrent._combo_alarm[_prm].BringToFront();
 if (true) break;

case 70:
this.state = 71;
parent.mostCurrent._btn_save.Initialize(parent.mostCurrent.activityBA,"btn_Save");
parent.mostCurrent._btn_save.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
// The save button is square: its width copies its 7% height, and it sits 92% from the top.
parent.mostCurrent._btn_save.setWidth(parent.mostCurrent._btn_save.getHeight());
parent.mostCurrent._btn_save.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),parent.mostCurrent.activityBA));
parent.mostCurrent._btn_save.setLeft((int) (parent.mostCurrent._lbl_sensor_name.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),parent.mostCurrent.activityBA)));
parent.mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save.png").getObject()));
parent.mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
parent.mostCurrent._btn_save.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._imge.getObject()));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._btn_save.getObject()),parent.mostCurrent._btn_save.getLeft(),parent.mostCurrent._btn_save.getTop(),parent.mostCurrent._btn_save.getWidth(),parent.mostCurrent._btn_save.getHeight());
// _btn_press draws the button with save.png and save_d.png from the assets.
parent.mostCurrent._btn_press._draw(parent.mostCurrent._btn_save,"",(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,"save.png","save_d.png");
// The bottom panel reuses _back with corner 70, is sent behind the save button and then gets a
// shadow from _theme.
_corner = (int) (70);
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (212),(int) (222),(int) (255)),_corner);
parent.mostCurrent._lbl_buttom.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._lbl_buttom.setBackground(_back.getObject());
parent.mostCurrent._lbl_buttom.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA));
// Example: on a 1000 × 2000 px screen the button is 140 px, so the panel is 140 + 150 = 290 px
// wide and 400 px high.
parent.mostCurrent._lbl_buttom.setWidth((int) (parent.mostCurrent._btn_save.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),parent.mostCurrent.activityBA)));
parent.mostCurrent._lbl_buttom.setLeft(parent.mostCurrent._lbl_sensor_name.getLeft());
parent.mostCurrent._lbl_buttom.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),parent.mostCurrent.activityBA));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_buttom.getObject()),parent.mostCurrent._lbl_buttom.getLeft(),parent.mostCurrent._lbl_buttom.getTop(),parent.mostCurrent._lbl_buttom.getWidth(),parent.mostCurrent._lbl_buttom.getHeight());
parent.mostCurrent._lbl_buttom.SendToBack();
parent.mostCurrent._theme._creat_lbl_shadow(parent.mostCurrent._lbl_buttom,_corner);
 if (true) break;

case 71:
// sleep in 100 ms steps while the activity is initialized
this.state = 74;
// While IsInitialized stays true the sub sleeps 100 ms in state 73 and resumes at state 81, which
// returns to this test; state 74 is reached only once it reports false.
if (parent.mostCurrent._activity.IsInitialized()) { 
this.state = 73;
}if (true) break;

case 73:
this.state = 71;
// Sleep registers this sub to be resumed later; the return below hands control back, so
// afterFirstLayout goes on to activity_resume.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 81;
return;
case 81:
this.state = 71;
if (true) break;

case 74:
this.state = -1;
// Passes the box through checked and leaves it unchecked.
parent.mostCurrent._ch_box_actuate_mode.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._ch_box_actuate_mode.setChecked(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 75: {
this.state = 55;
int step40 = this.step40;
int limit40 = this.limit40;
// With step 1 the row body runs while _prm <= 3; after row 3 control goes to state 55.
if ((step40 > 0 && _prm <= limit40) || (step40 < 0 && _prm >= limit40)) this.state = 15;
if (true) break;
}

case 76:
this.state = 75;
_prm = ((int)(0 + _prm + this.step40)) ;
if (true) break;

case 77: {
this.state = 45;
int step97 = this.step97;
int limit97 = this.limit97;
// Enters state 44 while _k <= _max_output - 1; with _max_output 0 the limit is -1 and the list
// keeps only entry 0.
if ((step97 > 0 && _k <= limit97) || (step97 < 0 && _k >= limit97)) this.state = 44;
if (true) break;
}

case 78:
this.state = 77;
_k = ((int)(0 + _k + this.step97)) ;
if (true) break;

case 79: {
this.state = 70;
int step127 = this.step127;
int limit127 = this.limit127;
// Runs alarm rows 0 and 1, then goes to state 70 for the save button and bottom panel.
if ((step127 > 0 && _prm <= limit127) || (step127 < 0 && _prm >= limit127)) this.state = 57;
if (true) break;
}

case 80:
this.state = 79;
_prm = ((int)(0 + _prm + this.step127)) ;
if (true) break;
}
    }
}
}
/**
 * Consumes every key by returning True. On back it closes _send_cmd if it was initialized and
 * finishes the screen.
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
 * Nothing is saved on pause; values reach the table only through a confirmed save.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Initializes _send_cmd on the first resume and reloads every control from _dev_main._co2_sensor,
 * so unsaved edits are replaced on each resume.
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._send_cmd.IsInitialized()) == false) { 
mostCurrent._send_cmd._initialize(processBA);};
_load_sensor_setting();
return "";
}
/**
 * Starts the save state machine; its first suspension is the WaitFor on the send, so validation
 * and packet building finish before this call returns.
 */
public static void  _btn_save_click() throws Exception{
ResumableSub_btn_Save_Click rsub = new ResumableSub_btn_Save_Click(null);
rsub.resume(processBA, null);
}
/**
 * Validates the four references, builds _tx_packet, asks _send_cmd to send it with a confirmation,
 * waits for its complete event, and stores the values only when the result is true.
 */
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(co2_setting parent) {
this.parent = parent;
}
co2_setting parent;
byte _index = (byte) 0;
double _ref = 0;
String _ref_str = "";
String _act_str = "";
double _txt_offset = 0;
String _msg = "";
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _send_packet = null;
boolean _result = false;
int step8;
int limit8;
int step26;
int limit26;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_index = (byte) (0);
_ref = 0;
_ref_str = "";
_act_str = "";
_txt_offset = 0;
_msg = "";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// packet: *SCO2,mode,(reference,action,) x4 offset,alarm,alarm#
parent.mostCurrent._tx_packet = "*SCO2,"+parent.mostCurrent._actuate_mode+",";
if (true) break;

case 1:
this.state = 8;
this.step8 = 1;
this.limit8 = (int) (3);
_index = (byte) (0) ;
this.state = 22;
if (true) break;

case 3:
this.state = 4;
// A field that does not parse as a number throws here and ends the sub before anything is sent.
_ref = (double)(Double.parseDouble(parent.mostCurrent._txt_ref[_index].getText().trim()));
 if (true) break;

case 4:
this.state = 7;
// An out-of-range value shows a toast and returns; rows checked before it are already in _ref_val
// and _ref_actuate, but nothing is sent and neither the table nor _co2_sensor changes.
if (_ref<1 || _ref>50000) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مبنا باید بین  1  تا  50000  باشد"),anywheresoftware.b4a.keywords.Common.True);
return;

case 7:
this.state = 23;
// Zero-padded to five digits with no grouping, e.g. 400 becomes 00400.
_ref_str = anywheresoftware.b4a.keywords.Common.NumberFormat2(_ref,(int) (5),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._ref_val[_index] = _ref_str;
// The action comes from the list's current selection, not from the itemclick value, and is padded
// to two digits, e.g. 3 becomes 03.
_act_str = BA.NumberToString(parent.mostCurrent._combo_act[_index].getSelectedIndex());
parent.mostCurrent._ref_actuate[_index] = (byte) (int) (Double.parseDouble(_act_str));
parent.mostCurrent._tx_packet = parent.mostCurrent._tx_packet+_ref_str+","+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_act_str),(int) (2),(int) (0))+",";
 if (true) break;

case 8:
this.state = 9;
// The offset is set to 0 right before the test, so the first branch appends 0000.
_txt_offset = 0;
 if (true) break;

case 9:
this.state = 14;
if (_txt_offset>=0) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent.mostCurrent._tx_packet = parent.mostCurrent._tx_packet+anywheresoftware.b4a.keywords.Common.NumberFormat2(_txt_offset,(int) (4),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._tx_packet = parent.mostCurrent._tx_packet+anywheresoftware.b4a.keywords.Common.NumberFormat2(_txt_offset,(int) (3),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 14:
this.state = 17;
this.step26 = 1;
this.limit26 = (int) (1);
_index = (byte) (0) ;
this.state = 24;
if (true) break;

case 16:
this.state = 25;
// Each alarm selection is appended unpadded after a comma.
parent.mostCurrent._ref_alarm[_index] = (byte) (parent.mostCurrent._combo_alarm[_index].getSelectedIndex());
parent.mostCurrent._tx_packet = parent.mostCurrent._tx_packet+","+BA.NumberToString(parent.mostCurrent._ref_alarm[_index]);
 if (true) break;

case 17:
this.state = 18;
// Worked packet: mode A, references 400, 800, 1200, 2000 with actions 0, 3, 5, 1 and alarms 2 and
// 1 give *SCO2,A,00400,00,00800,03,01200,05,02000,01,0000,2,1#.
parent.mostCurrent._tx_packet = parent.mostCurrent._tx_packet+"#";
_msg = "تنظیمات جدید برای حسگر ارسال شود ؟";
// Sends to the device SIM number over the connection type stored in the app settings, with _msg as
// the confirmation text.
_send_packet = parent.mostCurrent._send_cmd._to_vr_with_verify(parent.mostCurrent._dev_main._dev_simnumber,_msg,parent.mostCurrent._tx_packet,parent.mostCurrent._dev_main._other_setting.App_Connection_Type);
// WaitFor suspends until the returned sub raises complete; resume then enters state 26 with its
// boolean in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
this.state = 26;
return;

case 18:
this.state = 21;
// Only a true result writes the new values to the table and to _co2_sensor; false leaves both as
// they were.
if (_result) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_update_main_value();
 if (true) break;

case 21:
this.state = -1;
if (true) break;

case 22: {
this.state = 8;
int step8 = this.step8;
int limit8 = this.limit8;
if ((step8 > 0 && _index <= limit8) || (step8 < 0 && _index >= limit8)) this.state = 3;
if (true) break;
}

case 23:
this.state = 22;
_index = ((byte)(0 + _index + this.step8)) ;
if (true) break;

case 24: {
this.state = 17;
int step26 = this.step26;
int limit26 = this.limit26;
if ((step26 > 0 && _index <= limit26) || (step26 < 0 && _index >= limit26)) this.state = 16;
if (true) break;
}

case 25:
this.state = 24;
_index = ((byte)(0 + _index + this.step26)) ;
if (true) break;

case 26:
this.state = 18;
_result = (Boolean) result[0];
if (true) break;
}
    }
}
}
/**
 * Maps the checkbox to the one-letter mode that opens the packet: checked gives A, unchecked M.
 */
public static String  _ch_box_actuate_mode_checkedchange(boolean _check) throws Exception{
if (_check==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._actuate_mode = "A";
 }else {
mostCurrent._actuate_mode = "M";
 };
return "";
}
/**
 * Opens a text dialog prefilled with the current name; after handling the answer it hides the soft
 * keyboard in every case.
 */
public static String  _change_sensor_name_click() throws Exception{
InputDialog _dia = new InputDialog();
_dia.setHint("نام دلخواه حسگر");
_dia.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_dia.setInput(mostCurrent._lbl_sensor_name.getText());
_dia.Show("","تغییر نام حسگر","ذخیره","انصراف","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// A cancel or an empty input leaves both the label and the database unchanged. The answer is read
// as soon as Show returns.
if (_dia.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && (_dia.getInput()).equals("") == false) { 
_sensor_name = _dia.getInput();
mostCurrent._lbl_sensor_name.setText(BA.ObjectToCharSequence(_sensor_name));
mostCurrent._dev_main._co2_sensor.Alias = mostCurrent._lbl_sensor_name.getText();
// The database is opened for this single update and closed right after, as _update_main_value also
// does.
mostCurrent._main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// Every CO2_Table row of the selected device gets the new alias.
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Alias = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_sensor_name,mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.Close();
 };
IME _ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Finds the row from the sender list's tag and stores the picked index, e.g. picking entry 4 on
 * row 2 sets _ref_actuate[2] to 4.
 */
public static String  _combo_act_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.SpinnerWrapper _cb = null;
int _indx = 0;
_cb = new anywheresoftware.b4a.objects.SpinnerWrapper();
_cb = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (android.widget.Spinner)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_indx = (int)(BA.ObjectToNumber(_cb.getTag()));
mostCurrent._ref_actuate[_indx] = (byte) (_position);
return "";
}
/**
 * Same as the action handler for the two alarm rows, e.g. picking entry 7 on row 1 sets
 * _ref_alarm[1] to 7.
 */
public static String  _combo_alarm_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.SpinnerWrapper _cb = null;
int _indx = 0;
_cb = new anywheresoftware.b4a.objects.SpinnerWrapper();
_cb = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (android.widget.Spinner)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_indx = (int)(BA.ObjectToNumber(_cb.getTag()));
mostCurrent._ref_alarm[_indx] = (byte) (_position);
return "";
}
/**
 * Empty sub named complete; the save sub gets that event through WaitFor instead.
 */
public static void  _complete(boolean _result) throws Exception{
}
/**
 * Creates fresh wrappers for every view and array before activity_create fills them; the array
 * sizes fix the screen at four reference rows and two alarm rows.
 */
public static String  _globals() throws Exception{
mostCurrent._send_cmd = new vr_transfer();
mostCurrent._imge = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._lbl_sensor_name = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ch_box_actuate_mode = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lbl_ref = new anywheresoftware.b4a.objects.LabelWrapper[(int) (4)];
{
int d0 = mostCurrent._lbl_ref.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_ref[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._txt_ref = new anywheresoftware.b4a.objects.EditTextWrapper[(int) (4)];
{
int d0 = mostCurrent._txt_ref.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._txt_ref[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
mostCurrent._lbl_act = new anywheresoftware.b4a.objects.LabelWrapper[(int) (4)];
{
int d0 = mostCurrent._lbl_act.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_act[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._combo_act = new anywheresoftware.b4a.objects.SpinnerWrapper[(int) (4)];
{
int d0 = mostCurrent._combo_act.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._combo_act[i0] = new anywheresoftware.b4a.objects.SpinnerWrapper();
}
}
;
mostCurrent._combo_alarm = new anywheresoftware.b4a.objects.SpinnerWrapper[(int) (2)];
{
int d0 = mostCurrent._combo_alarm.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._combo_alarm[i0] = new anywheresoftware.b4a.objects.SpinnerWrapper();
}
}
;
mostCurrent._lbl_alarm = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int d0 = mostCurrent._lbl_alarm.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_alarm[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl_buttom = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ref_actuate = new byte[(int) (4)];
;
mostCurrent._ref_alarm = new byte[(int) (2)];
;
mostCurrent._sensor_name = "";
_k = 0;
mostCurrent._ref_val = new String[(int) (4)];
// Reference strings start empty rather than null.
java.util.Arrays.fill(mostCurrent._ref_val,"");
mostCurrent._tx_packet = "";
mostCurrent._actuate_mode = "";
// Reset to 0 so an unmatched product type yields empty output lists.
_max_output = (int) (0);
mostCurrent._btn_press = new btn_pressed();
mostCurrent._theme = new my_effect();
return "";
}
/**
 * Copies the stored CO2 settings into the controls and the working arrays; a failure such as a
 * non-numeric stored value is caught and shown as a toast, and the controls after it keep their
 * previous contents.
 */
public static String  _load_sensor_setting() throws Exception{
int _ref_index = 0;
int _act_index = 0;
int _alarmindex = 0;
try { 
_ref_index = (int) (0);
_act_index = 0;
_alarmindex = 0;
mostCurrent._lbl_sensor_name.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._co2_sensor.Alias));
if (mostCurrent._dev_main._co2_sensor.Actuate_Mode.equals("A")) { 
mostCurrent._ch_box_actuate_mode.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._ch_box_actuate_mode.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// Set after setChecked so the stored mode is what remains, whatever the checked-change sub wrote.
mostCurrent._actuate_mode = mostCurrent._dev_main._co2_sensor.Actuate_Mode;
mostCurrent._ref_val[(int) (0)] = mostCurrent._dev_main._co2_sensor.Ref_B;
mostCurrent._ref_val[(int) (1)] = mostCurrent._dev_main._co2_sensor.Ref_L;
mostCurrent._ref_val[(int) (2)] = mostCurrent._dev_main._co2_sensor.Ref_H;
mostCurrent._ref_val[(int) (3)] = mostCurrent._dev_main._co2_sensor.Ref_O;
{
final int step467 = 1;
final int limit467 = (int) (3);
_ref_index = (byte) (0) ;
for (;_ref_index <= limit467 ;_ref_index = _ref_index + step467 ) {
// Stored references are parsed and shown as whole numbers, e.g. "00400" shows as 400.
mostCurrent._txt_ref[_ref_index].setText(BA.ObjectToCharSequence((int) (Double.parseDouble(mostCurrent._ref_val[_ref_index]))));
 }
};
_ref_actuate[(int) (0)] = (byte) (int) (Double.parseDouble(mostCurrent._dev_main._co2_sensor.Act_B));
_ref_actuate[(int) (1)] = (byte) (int) (Double.parseDouble(mostCurrent._dev_main._co2_sensor.Act_L));
_ref_actuate[(int) (2)] = (byte) (int) (Double.parseDouble(mostCurrent._dev_main._co2_sensor.Act_H));
_ref_actuate[(int) (3)] = (byte) (int) (Double.parseDouble(mostCurrent._dev_main._co2_sensor.Act_O));
{
final int step469 = 1;
final int limit469 = (int) (3);
_act_index = (byte) (0) ;
for (;_act_index <= limit469 ;_act_index = _act_index + step469 ) {
mostCurrent._combo_act[_act_index].setSelectedIndex((int) (_ref_actuate[_act_index]));
 }
};
// The two alarm rows load Alarm_B and Alarm_O in that order.
_ref_alarm[(int) (0)] = (byte) (int) (Double.parseDouble(mostCurrent._dev_main._co2_sensor.Alarm_B));
_ref_alarm[(int) (1)] = (byte) (int) (Double.parseDouble(mostCurrent._dev_main._co2_sensor.Alarm_O));
{
final int step476 = 1;
final int limit476 = (int) (1);
_alarmindex = (byte) (0) ;
for (;_alarmindex <= limit476 ;_alarmindex = _alarmindex + step476 ) {
mostCurrent._combo_alarm[_alarmindex].setSelectedIndex((int) (_ref_alarm[_alarmindex]));
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The sender's tag gives the row index, so a revert hits the field that changed; e.g. typing a
 * sixth digit after 50000 restores 50000. Commas, # and * are also the packet's delimiters.
 */
public static String  _txt_ref_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _tb = null;
int _indx = 0;
_tb = new anywheresoftware.b4a.objects.EditTextWrapper();
_tb = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_indx = (int)(BA.ObjectToNumber(_tb.getTag()));
// reject separator characters and values longer than 5 characters
if (_new.contains(".") || _new.contains("_") || _new.contains("*") || _new.contains("#") || _new.contains("+") || _new.contains(",")) { 
mostCurrent._txt_ref[_indx].setText(BA.ObjectToCharSequence(_old));
 }else {
if (_new.length()>5) { 
mostCurrent._txt_ref[_indx].setText(BA.ObjectToCharSequence(_old));
 };
 };
return "";
}
/**
 * Writes the mode, four references with their actions and the two alarms to every CO2_Table row of
 * the selected device, one UPDATE per column, then mirrors the same strings into
 * _dev_main._co2_sensor, which _load_sensor_setting reads on the next resume.
 */
public static String  _update_main_value() throws Exception{
mostCurrent._main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Actuate_Mode = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_actuate_mode,mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Ref_B = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._ref_val[(int) (0)],mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Act_B = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {BA.NumberToString(_ref_actuate[(int) (0)]),mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Ref_L = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._ref_val[(int) (1)],mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Act_L = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {BA.NumberToString(_ref_actuate[(int) (1)]),mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Ref_H = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._ref_val[(int) (2)],mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Act_H = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {BA.NumberToString(_ref_actuate[(int) (2)]),mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Ref_O = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._ref_val[(int) (3)],mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Act_O = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {BA.NumberToString(_ref_actuate[(int) (3)]),mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Alarm_B = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {BA.NumberToString(_ref_alarm[(int) (0)]),mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Alarm_O = ? WHERE Device_Name = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {BA.NumberToString(_ref_alarm[(int) (1)]),mostCurrent._dev_main._device_selected_name}));
mostCurrent._main._dei_sql.Close();
// Actions and alarms are stored as plain decimal strings, e.g. byte 3 becomes "3", while
// references keep their five-digit padding such as "00400".
mostCurrent._dev_main._co2_sensor.Actuate_Mode = mostCurrent._actuate_mode;
mostCurrent._dev_main._co2_sensor.Ref_B = mostCurrent._ref_val[(int) (0)];
mostCurrent._dev_main._co2_sensor.Act_B = BA.NumberToString(_ref_actuate[(int) (0)]);
mostCurrent._dev_main._co2_sensor.Ref_L = mostCurrent._ref_val[(int) (1)];
mostCurrent._dev_main._co2_sensor.Act_L = BA.NumberToString(_ref_actuate[(int) (1)]);
mostCurrent._dev_main._co2_sensor.Ref_H = mostCurrent._ref_val[(int) (2)];
mostCurrent._dev_main._co2_sensor.Act_H = BA.NumberToString(_ref_actuate[(int) (2)]);
mostCurrent._dev_main._co2_sensor.Ref_O = mostCurrent._ref_val[(int) (3)];
mostCurrent._dev_main._co2_sensor.Act_O = BA.NumberToString(_ref_actuate[(int) (3)]);
mostCurrent._dev_main._co2_sensor.Alarm_B = BA.NumberToString(_ref_alarm[(int) (0)]);
mostCurrent._dev_main._co2_sensor.Alarm_O = BA.NumberToString(_ref_alarm[(int) (1)]);
return "";
}
}
