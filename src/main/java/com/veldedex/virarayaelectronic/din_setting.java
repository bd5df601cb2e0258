/*
 * Runs a settings screen for one digital input of the selected device. It builds spinners for the
 * input's mode, the output action it triggers and its alarm setting, and fills them from the
 * per-channel values held in dev_main. On save it sends a command packet through vr_transfer, and
 * only after a positive result does it write the same values to DIN_Table in the local DEI.db and
 * read them back into dev_main. Lifecycle callbacks forward to the process-wide BA dispatcher,
 * which reaches the static underscore subs by event name. On creation, control runs onCreate, then
 * WaitForLayout, then afterFirstLayout, then _globals, _activity_create and _activity_resume,
 * while the statics _ichannel, _iactuate and _ialarm carry the current selection between the click
 * handlers and the save routine.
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

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class din_setting extends Activity implements B4AActivity{
	/**
	 * The instance in front. onCreate and onResume set it, and onPause clears it unless dontPause
	 * is set. Every static sub reaches its views through it, so those subs need it to be non-null
	 * when they run.
	 */
	public static din_setting mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out root. Each onCreate resets it to false
	 * so the next instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared after the first creation in the
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and kept across instances. Every event and hook
	 * in this class goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it and leave a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Selected position in the actuate spinner. Position 0 is the fixed first entry, and output k
     * uses positions 2k+1 and 2k+2.
     */
    public static byte _iactuate;
    /**
     * Selected position in the alarm spinner, in the range 0 to 7 for the eight fixed entries.
     */
    public static int _ialarm;
    /**
     * Zero-based index of the input being edited. The packet, the confirmation text and the dialog
     * hint all show it plus one.
     */
    public static int _ichannel;
    public static String _set_packet = "";
/**
 * Set in activity_create from the product type and reset to 0 by _globals. They bound every loop
 * over dev_main's input and output arrays.
 */
public static int _max_input;
public static int _max_output;
public com.veldedex.virarayaelectronic.vr_transfer _send_cmd;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_in_name;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_in_select;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_actuate;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_in_actuate;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_alarm;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_in_alarm;
public anywheresoftware.b4a.objects.SpinnerWrapper _combo_in_mode;
public anywheresoftware.b4a.objects.ImageViewWrapper _btn_save;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_buttom;
public com.veldedex.virarayaelectronic.btn_pressed _btn_press;
public com.veldedex.virarayaelectronic.my_effect _theme;
public com.veldedex.virarayaelectronic.main _main;
public com.veldedex.virarayaelectronic.dev_main _dev_main;
public com.veldedex.virarayaelectronic.vr_service _vr_service;
public com.veldedex.virarayaelectronic.schedule_setting _schedule_setting;
public com.veldedex.virarayaelectronic.setting _setting;
public com.veldedex.virarayaelectronic.th_sensor_values _th_sensor_values;
public com.veldedex.virarayaelectronic.ain_setting _ain_setting;
public com.veldedex.virarayaelectronic.ain_values _ain_values;
public com.veldedex.virarayaelectronic.app_setting _app_setting;
public com.veldedex.virarayaelectronic.change_douts _change_douts;
public com.veldedex.virarayaelectronic.co2_sensor_value _co2_sensor_value;
public com.veldedex.virarayaelectronic.co2_setting _co2_setting;
public com.veldedex.virarayaelectronic.device_setting _device_setting;
public com.veldedex.virarayaelectronic.din_status _din_status;
public com.veldedex.virarayaelectronic.dout_setting _dout_setting;
public com.veldedex.virarayaelectronic.humidity_setting _humidity_setting;
public com.veldedex.virarayaelectronic.others_setting _others_setting;
public com.veldedex.virarayaelectronic.select_in_type _select_in_type;
public com.veldedex.virarayaelectronic.size _size;
public com.veldedex.virarayaelectronic.temperature_setting _temperature_setting;
public com.veldedex.virarayaelectronic.user_sim_setting _user_sim_setting;
public com.veldedex.virarayaelectronic.httputils2service _httputils2service;

        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mostCurrent = this;
		// The dispatcher and the display scale are set up only on the first creation in the
		// process. Later creations instead finish any older instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.din_setting");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (din_setting).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android accepts window features only before content is set, so this must come before
		// setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        // Drops the link to the previous instance's BA until afterFirstLayout stores a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. The first 5 ms poll is scheduled here only when the
        // helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the root layout still has zero width. It then copies the
	 * measured height and width into the layout params, so later views are placed against a fixed
	 * size, and runs afterFirstLayout once.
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
        // A newer instance may have replaced this one while layout was pending, and in that case
        // nothing is set up here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.din_setting");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.din_setting", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then _globals, which creates the wrapper objects that
        // activity_create initializes. Reversing or skipping this order would leave those fields
        // null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (din_setting) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this instance raises no
		// resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (din_setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and later so that the options
        // menu is rebuilt.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items, creating the list on first use. onCreateOptionsMenu turns them into menu
	 * entries.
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
            // The action bar home button is enabled only when a handler sub for it exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false here means Android shows no menu when no items were added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items flagged for
				        // the bar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button.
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
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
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
    public static Class<?> getObject() {
		return din_setting.class;
	}
    /**
     * Tri-state caches. Each stays null until the first key event, after which it holds whether
     * the matching sub exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the keypress sub runs later from
			// the handler queue. Other keys are handled synchronously.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
		/**
		 * A null or true result from the sub consumes the key. A false result for Back finishes
		 * the activity. Any other false result returns false so the default handling runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
			// Same rule as key-down, except that a false result never finishes the activity.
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
            // Stores the new intent so that later getIntent calls return it.
            this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that never reached afterFirstLayout, or that is no longer current, raises no
        // pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (din_setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (din_setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event still fires, but the instance stays current and is
        // not marked paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered for onCreate to finish later.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference prevents the next onCreate from finishing an already destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first creation, when afterFirstLayout raises resume itself.
        // Otherwise resume is posted so it runs after onResume returns.
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises resume only if that same activity is still mostCurrent
     * when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            din_setting mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (din_setting) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
            
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards the result to the dispatcher before the hook runs. The hook receives the
		// request and result codes but not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event per permission with a granted flag, where a result of 0 is
        // PackageManager.PERMISSION_GRANTED. The loop expects grantResults to be at least as long
        // as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;

/**
 * Looks up initializeProcessGlobals on the package's main class through reflection. Any failure is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }

public static void  _activity_create(boolean _firsttime) throws Exception{
// The resumable sub starts at state 0. Its first resume call builds the whole screen synchronously
// before the sleep loop begins.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State 0 builds the UI and moves to state 1. States 1, 2 and 3 form a loop that sleeps 100 ms per
 * pass while the activity is initialized. State -1 ends the sub.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.veldedex.virarayaelectronic.din_setting parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.veldedex.virarayaelectronic.din_setting parent;
boolean _firsttime;
int _i = 0;
String _str = "";
ColorDrawable _back = null;
int _corner = 0;
int _k = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0: {
this.state = 1;
mostCurrent._activity.setColor(Colors.ARGB(255,150,180,255));
// btn_press and theme must be initialized before any view below is drawn or coloured through them.
mostCurrent._btn_press._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._theme._initialize(mostCurrent.activityBA,mostCurrent._activity);
// switchObjectToInt returns the position of product_type in the list. For example, "7" is at
// position 4 and gives 8 inputs and outputs, while "4" is at position 6 and gives 16. A value not
// in the list returns -1, matches no case, and leaves both counts at the 0 set by _globals, so the
// loops below add no channels.
switch (BA.switchObjectToInt(mostCurrent._dev_main._product_type,"0","1","2","3","7","8","4","5","6","9")) {
case 0: {
_max_input = 4;
_max_output = 4;
 break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
_max_input = 8;
_max_output = 8;
 break; }
case 6: {
_max_input = 16;
_max_output = 16;
 break; }
case 7: {
_max_input = 24;
_max_output = 24;
 break; }
case 8: {
_max_input = 32;
_max_output = 32;
 break; }
case 9: {
_max_input = 5;
_max_output = 5;
 break; }
}
_i = 0;
_str = "";
_back = new ColorDrawable();
_corner = 12;
mostCurrent._lbl_in_name.Initialize(mostCurrent.activityBA,"Change_Input_Name");
mostCurrent._lbl_in_name.setGravity(Gravity.CENTER);
// Percent helpers size each view against the screen: this label is 7% of the height and 88% of the
// width, placed 6% from the left and 5% from the top.
mostCurrent._lbl_in_name.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_in_name.setWidth(Common.PerXToCurrent((float) (88),mostCurrent.activityBA));
mostCurrent._lbl_in_name.setLeft(Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lbl_in_name.setTop(Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_in_name.getObject()),mostCurrent._lbl_in_name.getLeft(),mostCurrent._lbl_in_name.getTop(),mostCurrent._lbl_in_name.getWidth(),mostCurrent._lbl_in_name.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_in_name,1);
mostCurrent._theme._set_textsize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(mostCurrent._lbl_in_name.getObject()))),mostCurrent._lbl_in_name.getText(),(double) (15),(double) (23));
mostCurrent._combo_in_mode.Initialize(mostCurrent.activityBA,"Combo_In_Mode");
// Half the label width minus 1% of the screen width. With an 88% label this is 43%, so the mode
// spinner spans 6% to 49% and, after a 1% gap, the select spinner spans 50% to 93%.
mostCurrent._combo_in_mode.setWidth((int) ((mostCurrent._lbl_in_name.getWidth()/(double)2)-Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._combo_in_mode.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._combo_in_mode.setLeft(mostCurrent._lbl_in_name.getLeft());
// Each row starts 4% below the previous one. Here that is 5 + 7 + 4 = 16% of the height.
mostCurrent._combo_in_mode.setTop((int) (mostCurrent._lbl_in_name.getTop()+mostCurrent._lbl_in_name.getHeight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
// Six fixed entries. The selected index, 0 to 5, is what both the packet and the Mode column
// carry.
for (_i = 0; _i <= 5; _i++) {
switch (_i) {
case 0: {
_str = "   \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644";
 break; }
case 1: {
_str = "   \u062d\u0627\u0644\u062a \u0645\u0639\u0645\u0648\u0644\u06cc  -- NO  ";
 break; }
case 2: {
_str = "   \u062d\u0627\u0644\u062a \u0644\u062d\u0638\u0647 \u0627\u06cc  -- NO  ";
 break; }
case 3: {
_str = "   \u062d\u0627\u0644\u062a \u0627\u0645\u0646\u06cc\u062a\u06cc  -- NC  ";
 break; }
case 4: {
_str = "   \u062d\u0627\u0644\u062a \u0627\u0645\u0646\u06cc\u062a\u06cc / \u0647\u0648\u0634\u0645\u0646\u062f  -- NC  ";
 break; }
case 5: {
_str = "   \u062d\u0627\u0644\u062a \u0627\u06cc\u0645\u0646\u06cc  -- NC  ";
 break; }
}
mostCurrent._combo_in_mode.Add(_str);
}
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_in_mode.getObject()),mostCurrent._combo_in_mode.getLeft(),mostCurrent._combo_in_mode.getTop(),mostCurrent._combo_in_mode.getWidth(),mostCurrent._combo_in_mode.getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_in_mode);
mostCurrent._combo_in_select.Initialize(mostCurrent.activityBA,"Combo_In_Select");
mostCurrent._combo_in_select.setWidth(mostCurrent._combo_in_mode.getWidth());
mostCurrent._combo_in_select.setHeight(mostCurrent._combo_in_mode.getHeight());
mostCurrent._combo_in_select.setLeft((int) (mostCurrent._combo_in_mode.getLeft()+mostCurrent._combo_in_mode.getWidth()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._combo_in_select.setTop(mostCurrent._combo_in_mode.getTop());
// One entry per input, written as "  n  :  alias" with n = index + 1. dev_main._input must have at
// least _max_input elements.
for (_i = 0; _i <= _max_input - 1; _i++) {
mostCurrent._combo_in_select.Add("  "+BA.NumberToString((_i+1))+"  :  "+mostCurrent._dev_main._input[_i].Alias);
}
mostCurrent._combo_in_select.setSelectedIndex((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_in_select.getObject()),mostCurrent._combo_in_select.getLeft(),mostCurrent._combo_in_select.getTop(),mostCurrent._combo_in_select.getWidth(),mostCurrent._combo_in_select.getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_in_select);
mostCurrent._combo_in_select.BringToFront();
mostCurrent._lbl_actuate.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_actuate.setWidth(Common.PerXToCurrent((float) (88),mostCurrent.activityBA));
mostCurrent._lbl_actuate.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_actuate.setText(BA.ObjectToCharSequence("   \u0639\u0645\u0644\u06a9\u0631\u062f"));
// The actuate row starts at 16 + 7 + 4 = 27% of the height.
mostCurrent._lbl_actuate.setTop((int) (mostCurrent._combo_in_select.getTop()+mostCurrent._combo_in_select.getHeight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._lbl_actuate.setLeft(mostCurrent._lbl_in_name.getLeft());
mostCurrent._lbl_actuate.setSingleLine(Common.True);
mostCurrent._lbl_actuate.setGravity(22);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_actuate.getObject()),mostCurrent._lbl_actuate.getLeft(),mostCurrent._lbl_actuate.getTop(),mostCurrent._lbl_actuate.getWidth(),mostCurrent._lbl_actuate.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_actuate,0);
mostCurrent._theme._set_textsize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(mostCurrent._lbl_actuate.getObject()))),mostCurrent._lbl_actuate.getText(),(double) (10),(double) (17));
mostCurrent._combo_in_actuate.Initialize(mostCurrent.activityBA,"Combo_In_Actuate");
// The spinner takes 65% of the label's width from the same left edge and sits in the same row.
// BringToFront keeps it above the label.
mostCurrent._combo_in_actuate.setWidth((int) (mostCurrent._lbl_actuate.getWidth()*0.65));
mostCurrent._combo_in_actuate.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._combo_in_actuate.setLeft(mostCurrent._lbl_in_name.getLeft());
mostCurrent._combo_in_actuate.setTop(mostCurrent._lbl_actuate.getTop());
_k = 0;
// Position 0 is the fixed first entry. After it the loop adds two entries per output, so 4 outputs
// give 1 + 8 = 9 entries, and output 2 is at positions 5 and 6.
mostCurrent._combo_in_actuate.Add("   \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644");
// two entries per output: switch on, switch off
for (_k = 0; _k <= _max_output - 1; _k++) {
mostCurrent._combo_in_actuate.Add("   "+mostCurrent._dev_main._output[_k].Alias+"  \u0631\u0627 \u0648\u0635\u0644 \u06a9\u0646\u062f");
mostCurrent._combo_in_actuate.Add("   "+mostCurrent._dev_main._output[_k].Alias+"  \u0631\u0627 \u0642\u0637\u0639 \u06a9\u0646\u062f");
}
mostCurrent._combo_in_actuate.setSelectedIndex((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_in_actuate.getObject()),mostCurrent._combo_in_actuate.getLeft(),mostCurrent._combo_in_actuate.getTop(),mostCurrent._combo_in_actuate.getWidth(),mostCurrent._combo_in_actuate.getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_in_actuate);
mostCurrent._combo_in_actuate.BringToFront();
mostCurrent._lbl_alarm.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_alarm.setWidth(mostCurrent._lbl_actuate.getWidth());
mostCurrent._lbl_alarm.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_alarm.setText(BA.ObjectToCharSequence("   \u06af\u0632\u0627\u0631\u0634  \u0648  \u0622\u0644\u0627\u0631\u0645"));
// The alarm row starts at 27 + 7 + 4 = 38% of the height.
mostCurrent._lbl_alarm.setTop((int) (mostCurrent._combo_in_actuate.getTop()+mostCurrent._combo_in_actuate.getHeight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._lbl_alarm.setLeft(mostCurrent._lbl_in_name.getLeft());
mostCurrent._lbl_alarm.setSingleLine(Common.True);
mostCurrent._lbl_alarm.setGravity(22);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_alarm.getObject()),mostCurrent._lbl_alarm.getLeft(),mostCurrent._lbl_alarm.getTop(),mostCurrent._lbl_alarm.getWidth(),mostCurrent._lbl_alarm.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_alarm,0);
mostCurrent._theme._set_textsize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(mostCurrent._lbl_alarm.getObject()))),mostCurrent._lbl_alarm.getText(),(double) (10),(double) (17));
mostCurrent._combo_in_alarm.Initialize(mostCurrent.activityBA,"Combo_In_Alarm");
mostCurrent._combo_in_alarm.setWidth((int) (mostCurrent._lbl_alarm.getWidth()*0.65));
mostCurrent._combo_in_alarm.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._combo_in_alarm.setLeft(mostCurrent._lbl_in_name.getLeft());
mostCurrent._combo_in_alarm.setTop(mostCurrent._lbl_alarm.getTop());
// Eight fixed entries, so _ialarm ranges from 0 to 7.
mostCurrent._combo_in_alarm.Add("   \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644");
mostCurrent._combo_in_alarm.Add("   \u062a\u0645\u0627\u0633 \u0628\u0631\u0642\u0631\u0627\u0631 \u0634\u0648\u062f");
mostCurrent._combo_in_alarm.Add("   \u067e\u06cc\u0627\u0645\u06a9 \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f");
mostCurrent._combo_in_alarm.Add("   \u062a\u0645\u0627\u0633 \u0628\u0631\u0642\u0631\u0627\u0631  \u0648  \u067e\u06cc\u0627\u0645\u06a9 \u0647\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f");
mostCurrent._combo_in_alarm.Add("   \u062a\u0645\u0627\u0633 \u0628\u0631\u0642\u0631\u0627\u0631  \u0648  \u0622\u0644\u0627\u0631\u0645 \u0647\u0645 \u067e\u062e\u0634 \u0634\u0648\u062f");
mostCurrent._combo_in_alarm.Add("   \u067e\u06cc\u0627\u0645\u06a9 \u0627\u0631\u0633\u0627\u0644  \u0648  \u0622\u0644\u0627\u0631\u0645 \u0647\u0645 \u067e\u062e\u0634 \u0634\u0648\u062f");
mostCurrent._combo_in_alarm.Add("   \u062a\u0645\u0627\u0633 \u0628\u0631\u0642\u0631\u0627\u0631 \u060c \u067e\u06cc\u0627\u0645\u06a9 \u0627\u0631\u0633\u0627\u0644  \u0648  \u0622\u0644\u0627\u0631\u0645 \u0647\u0645 \u067e\u062e\u0634 \u0634\u0648\u062f");
mostCurrent._combo_in_alarm.Add("   \u0641\u0642\u0637 \u0622\u0644\u0627\u0631\u0645 \u067e\u062e\u0634 \u0634\u0648\u062f");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._combo_in_alarm.getObject()),mostCurrent._combo_in_alarm.getLeft(),mostCurrent._combo_in_alarm.getTop(),mostCurrent._combo_in_alarm.getWidth(),mostCurrent._combo_in_alarm.getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_in_alarm);
mostCurrent._combo_in_alarm.BringToFront();
mostCurrent._btn_save.Initialize(mostCurrent.activityBA,"btn_Save");
mostCurrent._btn_save.setHeight(Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// Width is set equal to height, which keeps the save button square.
mostCurrent._btn_save.setWidth(mostCurrent._btn_save.getHeight());
mostCurrent._btn_save.setTop(Common.PerYToCurrent((float) (92),mostCurrent.activityBA));
// The button is placed 6 + 7.5 = 13.5% from the left and 92% from the top.
mostCurrent._btn_save.setLeft((int) (mostCurrent._lbl_in_name.getLeft()+Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA)));
mostCurrent._imge.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"save.png").getObject()));
mostCurrent._imge.setGravity(Gravity.FILL);
mostCurrent._btn_save.setBackground((android.graphics.drawable.Drawable)(mostCurrent._imge.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btn_save.getObject()),mostCurrent._btn_save.getLeft(),mostCurrent._btn_save.getTop(),mostCurrent._btn_save.getWidth(),mostCurrent._btn_save.getHeight());
// Passes the button and both asset image names to btn_press.
mostCurrent._btn_press._draw(mostCurrent._btn_save,"",16,Colors.White,"save.png","save_d.png");
_corner = 50;
// The background colour is created with a corner value of 50, which is also passed to the shadow
// call below.
_back.Initialize(Colors.ARGB(255,181,202,255),_corner);
mostCurrent._lbl_buttom.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_buttom.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._lbl_buttom.setHeight(Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
// The panel is as wide as the save button plus 15% of the screen width and starts 2% of the height
// above the button.
mostCurrent._lbl_buttom.setWidth((int) (mostCurrent._btn_save.getWidth()+Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
mostCurrent._lbl_buttom.setLeft(mostCurrent._lbl_in_name.getLeft());
mostCurrent._lbl_buttom.setTop(Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_buttom.getObject()),mostCurrent._lbl_buttom.getLeft(),mostCurrent._lbl_buttom.getTop(),mostCurrent._lbl_buttom.getWidth(),mostCurrent._lbl_buttom.getHeight());
// The panel goes behind everything, then the four spinners are raised again so that no label or
// panel covers them.
mostCurrent._lbl_buttom.SendToBack();
mostCurrent._theme._creat_lbl_shadow(mostCurrent._lbl_buttom,_corner);
mostCurrent._combo_in_select.BringToFront();
mostCurrent._combo_in_actuate.BringToFront();
mostCurrent._combo_in_alarm.BringToFront();
mostCurrent._combo_in_mode.BringToFront();
continue; }
case 1:
// keep polling every 100 ms while the activity is initialized
this.state = -1;
if (mostCurrent._activity.IsInitialized()) {
this.state = 2;
}
continue;
case 2:
this.state = 3;
// Sleep returns control at once. After 100 ms the sub is resumed in state 3, which jumps back to
// the initialized check in state 1.
Common.Sleep(mostCurrent.activityBA, this, 100);
return;
case 3:
this.state = 1;
continue;
}
}
}
}
/**
 * Returns true for every key, so onKeyDown never falls through to default handling. Only Back does
 * anything: it closes an open sender and finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._send_cmd.IsInitialized()) { 
mostCurrent._send_cmd._close();
 };
mostCurrent._activity.Finish();
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The sender is created lazily on resume, and a sender that is already initialized is reused.
if (mostCurrent._send_cmd.IsInitialized()==Common.False) { 
mostCurrent._send_cmd._initialize(processBA);
 };
// Every resume resets the edited input to channel 0 and reloads the three spinners from dev_main.
_ichannel = 0;
_load_in_setting(0);
return "";
}
public static void  _btn_save_click() throws Exception{
ResumableSub_btn_Save_Click rsub = new ResumableSub_btn_Save_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 builds the packet and waits for the "complete" event from the sender. State 5 receives
 * the boolean result, state 1 branches on it, state 3 saves, and state 4 ends the sub.
 */
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(com.veldedex.virarayaelectronic.din_setting parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.din_setting parent;
String _mode = "";
String _msg = "";
Common.ResumableSubWrapper _send_packet = null;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
_mode = "";
_msg = "";
_msg = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0628\u0631\u0627\u06cc \u0648\u0631\u0648\u062f\u06cc    "+BA.NumberToString(_ichannel+1)+"    \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f \u061f";
_send_packet = new Common.ResumableSubWrapper();
// Mode is read straight from the spinner, while actuate and alarm come from the statics that the
// item-click handlers set.
_mode = BA.NumberToString(mostCurrent._combo_in_mode.getSelectedIndex());
// NumberFormat pads to two integer digits with no decimals. For channel 0, mode 3, actuate 5 and
// alarm 2 the packet is "*DIS,01,3,05,2#".
_set_packet = "*DIS,"+Common.NumberFormat(_ichannel+1,2,0)+","+_mode+","+Common.NumberFormat(_iactuate,2,0)+","+BA.NumberToString(_ialarm)+"#";
// Passes the SIM number, the confirmation text, the packet and the connection type from dev_main,
// and gets back a resumable sub whose completion yields a boolean.
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(mostCurrent._dev_main._dev_simnumber,_msg,_set_packet,mostCurrent._dev_main._other_setting.App_Connection_Type);
Common.WaitFor("complete", processBA, this, _send_packet);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Boolean) result[0];
break;
case 1:
this.state = 4;
// Only a true result writes the database and updates dev_main. A false result leaves both
// unchanged.
if (_result) { 
this.state = 3;
}
break;
case 3:
this.state = 4;
_save_and_update_values(_ichannel);
break;
case 4:
this.state = -1;
break;
}
}
}
}
public static String  _change_input_name_click() throws Exception{
// A click on the name label opens the rename dialog for the channel currently being edited.
_open_newinputname_dialog(_ichannel);
return "";
}
public static String  _combo_in_actuate_itemclick(int _position,Object _value) throws Exception{
// The position is kept as a byte and used as the two-digit actuate field of the packet.
_iactuate = (byte) (_position);
return "";
}
public static String  _combo_in_alarm_itemclick(int _position,Object _value) throws Exception{
_ialarm = _position;
return "";
}
public static String  _combo_in_select_itemclick(int _position,Object _value) throws Exception{
// Switching channel reloads the spinners from dev_main, which overwrites any unsaved actuate and
// alarm choices made for the previous channel.
_ichannel = _position;
_load_in_setting(_position);
return "";
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Runs on every creation. It builds fresh view wrappers, which activity_create then initializes,
 * and resets the selection statics and channel counts.
 */
public static String  _globals() throws Exception{
mostCurrent._send_cmd = new com.veldedex.virarayaelectronic.vr_transfer();
mostCurrent._imge = new BitmapDrawable();
mostCurrent._lbl_in_name = new LabelWrapper();
mostCurrent._combo_in_select = new SpinnerWrapper();
mostCurrent._lbl_actuate = new LabelWrapper();
mostCurrent._combo_in_actuate = new SpinnerWrapper();
mostCurrent._lbl_alarm = new LabelWrapper();
mostCurrent._combo_in_alarm = new SpinnerWrapper();
mostCurrent._combo_in_mode = new SpinnerWrapper();
_ichannel = 0;
_ialarm = 0;
_iactuate = (byte) (0);
mostCurrent._btn_save = new ImageViewWrapper();
mostCurrent._lbl_buttom = new LabelWrapper();
_set_packet = "";
_max_input = 0;
_max_output = 0;
mostCurrent._btn_press = new com.veldedex.virarayaelectronic.btn_pressed();
mostCurrent._theme = new com.veldedex.virarayaelectronic.my_effect();
return "";
}
/**
 * Reads the stored strings for the channel from dev_main, converts them to numbers and selects the
 * matching spinner rows. Mode is applied to the spinner only, because the save routine reads it
 * back from there.
 */
public static String  _load_in_setting(int _channel) throws Exception{
String _inname_selected = "";
String _input_actuate = "";
String _input_alarm = "";
String _input_mode = "";
_inname_selected = mostCurrent._dev_main._input[_channel].Alias;
_input_actuate = mostCurrent._dev_main._input[_channel].Actuate;
_input_alarm = mostCurrent._dev_main._input[_channel].Alarm;
_input_mode = mostCurrent._dev_main._input[_channel].Mode;
_iactuate = (byte) (int) (BA.ObjectToNumber(_input_actuate));
_ialarm = (int)(BA.ObjectToNumber(_input_alarm));
mostCurrent._lbl_in_name.setText(BA.ObjectToCharSequence(_inname_selected));
mostCurrent._combo_in_actuate.setSelectedIndex((int) (_iactuate));
mostCurrent._combo_in_alarm.setSelectedIndex(_ialarm);
mostCurrent._combo_in_mode.setSelectedIndex((int)(BA.ObjectToNumber(_input_mode)));
return "";
}
public static String  _open_newinputname_dialog(int _ch) throws Exception{
InputDialog _in = null;
IME _myime = null;
_in = new InputDialog();
// The hint shows the one-based channel number after a fixed text.
_in.setHint("\u0646\u0627\u0645 \u062f\u0644\u062e\u0648\u0627\u0647 \u0648\u0631\u0648\u062f\u06cc  "+BA.NumberToString(_ch+1));
_in.setHintColor(Colors.LightGray);
_in.setInput(mostCurrent._dev_main._input[_ch].Alias);
_in.Show("","\u062a\u063a\u06cc\u06cc\u0631 \u0646\u0627\u0645 \u0648\u0631\u0648\u062f\u06cc","\u0630\u062e\u06cc\u0631\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","",mostCurrent.activityBA,(Bitmap)(Common.Null));
// The new name is applied only when the positive button was pressed and the input is not empty.
// Any other answer leaves the name as it was.
if (_in.getResponse()==DialogResponse.POSITIVE && _in.getInput().equals("") == false) { 
mostCurrent._lbl_in_name.setText(BA.ObjectToCharSequence(_in.getInput()));
// The in-memory alias is updated before the database write. If the write fails, the label and
// dev_main keep the new name while a toast shows the error.
mostCurrent._dev_main._input[_ch].Alias = mostCurrent._lbl_in_name.getText();
try { 
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
// Rows are keyed by device name and by the zero-based channel written as a string in the ID
// column.
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DIN_Table SET Alias = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[] {_in.getInput(),mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ch)}));
mostCurrent._main._dei_sql.Close();
// rebuild the channel list so it shows the new name
mostCurrent._combo_in_select.Clear();
for (int _i = 0; _i <= _max_input - 1; _i++) {
mostCurrent._combo_in_select.Add("  "+BA.NumberToString((_i+1))+"  :  "+mostCurrent._dev_main._input[_i].Alias);
}
// The edited channel is reselected after the list has been rebuilt.
mostCurrent._combo_in_select.setSelectedIndex(_ch);
 } 
       catch (Exception e) {
			// On failure the connection is closed and the exception message is shown as a toast.
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),Common.True);
 };
 };
// The keyboard is hidden on every path, whether the dialog was accepted, cancelled or failed.
_myime = new IME();
_myime.Initialize("");
_myime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Writes Mode, Act and Alarm for one channel with three separate updates, each keyed by device
 * name and channel ID, and then reloads the row into dev_main.
 */
public static String  _save_and_update_values(int _channel) throws Exception{
SQL.CursorWrapper _rs = null;
String _mode = "";
String _input_mode = "";
_rs = new SQL.CursorWrapper();
_mode = BA.NumberToString(mostCurrent._combo_in_mode.getSelectedIndex());
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DIN_Table SET Mode = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[] {_mode,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_channel)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DIN_Table SET Act = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[] {BA.NumberToString(_iactuate),mostCurrent._dev_main._device_selected_name,BA.NumberToString(_channel)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DIN_Table SET Alarm = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[] {BA.NumberToString(_ialarm),mostCurrent._dev_main._device_selected_name,BA.NumberToString(_channel)}));
mostCurrent._main._dei_sql.Close();
// read the stored row back into dev_main
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._dei_sql.ExecQuery2("SELECT * FROM DIN_Table WHERE Device_Name = ? AND ID = ?",new String[] {mostCurrent._dev_main._device_selected_name,BA.NumberToString(_channel)})));
// If several rows match, the last one is used. If none match, dev_main keeps its previous values.
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (_rs.getRowCount()-1));
_input_mode = _rs.GetString("Mode");
final String _input_actuate = _rs.GetString("Act");
final String _input_alarm = _rs.GetString("Alarm");
mostCurrent._dev_main._input[_channel].Mode = _input_mode;
mostCurrent._dev_main._input[_channel].Actuate = _input_actuate;
mostCurrent._dev_main._input[_channel].Alarm = _input_alarm;
 };
_rs.Close();
mostCurrent._main._dei_sql.Close();
return "";
}
}
