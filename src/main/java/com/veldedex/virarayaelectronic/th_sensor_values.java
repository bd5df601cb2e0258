/*
 * Shows the temperature and humidity readings of up to eight sensors of the selected device, and
 * lets the user rename a sensor, plot its logged history and ask the device for fresh values.
 * Android lifecycle calls arrive in the Activity methods, which keep one current instance in
 * mostCurrent. They forward these calls as named events through processBA to the
 * underscore-prefixed static methods further down. _globals must run before _activity_create,
 * because the layout code indexes the label arrays that _globals allocates; _activity_resume then
 * fills those labels from dev_main through _update_state_and_values. Plotting reads LOG_Table rows
 * into the two chart lists and shows a 50-reading window that the next and previous buttons slide,
 * while the averages come from TH_Sensors_AVG_Table in the same database.
 */
package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class th_sensor_values extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static event handlers draw into. It is set in onCreate and
	 * onResume and cleared in onPause unless dontPause is set, so a handler that runs while the
	 * activity is paused sees null.
	 */
	public static th_sensor_values mostCurrent;
	/**
	 * Set once WaitForLayout has sized the layout; it makes any later poll return at once, and
	 * each onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of the process has been raised; it is passed to
	 * that event as the firsttime argument and also gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process; the first onCreate creates it, and every static
	 * handler uses it to raise events and run hooks.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent in place.
     */
    public static boolean dontPause;
    public static Class<?> getObject() {
		return th_sensor_values.class;
	}
	/**
	 * Cached after the first key press so subExists is looked up only once per instance; null
	 * means not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in a process builds processBA and loads the event subs of this class;
		// later instances reuse it and instead finish any leftover previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.th_sensor_values");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (th_sensor_values).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout has raised activity_create, so no UI
        // handler runs before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, which is why
		// both window settings come before the layout is set below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		
        // The old activity context is cleared here until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper receives wl as well; only when it returns true is the first layout
        // poll scheduled here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a real width, then pins its layout params to the
     * measured size and calls afterFirstLayout once, so the percentage-based sizes used in
     * _activity_create are known.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            // Stops polling if the activity paused and cleared mostCurrent before its layout was
            // measured.
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the layout has not been measured yet, so the runnable reposts
			// itself.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured size keeps later view additions from changing the
			// root size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Runs after the first measured layout: it builds the activity-level BA, raises globals and
     * then activity_create, and only then raises resume.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.th_sensor_values");
        
        // Stored as a weak reference so the process-wide BA does not keep a finished activity
        // alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for every new activity context.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			// Shell mode receives the whole context in one CREATE event and then rebinds the
			// activity wrapper.
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.th_sensor_values", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The main module's process globals are initialized before this module's globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (th_sensor_values) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may run long enough for another instance to become current; in that case
		// this instance never reports a resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (th_sensor_values) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above, so Android rebuilds
        // the menu once the items added during create are known.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Menu items are collected lazily; onCreateOptionsMenu turns them into real menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection on ActionBar only when an
            // activity_actionbarhomeclick handler exists; any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					// Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts items flagged
					// addToBar in the action bar when there is room.
					MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name, lowercased and with _click appended, and
			// passes the title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises activity_actionbarhomeclick and is consumed; every
        // other item gets the default handling.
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
		 @Override
		protected void onStart() {
		    super.onStart();
            processBA.runHook("onstart", this, null);
		    
		}
		   @Override
		protected void onStop() {
		    super.onStop();
            processBA.runHook("onstop", this, null);
		    
		}
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
       	 super.onWindowFocusChanged(hasFocus);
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
        @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Hooks get the first chance at the key; after that it goes to activity_keypress if
            // that handler exists. _activity_keypress returns true for every key code, so while it
            // exists every key is reported as handled.
            if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
                return true;
			if (onKeySubExist == null)
				onKeySubExist = processBA.subExists("activity_keypress");
			if (onKeySubExist) {
				// On API 18 and above, Back is posted to the handler and reported as handled at
				// once, so the event sub runs after onKeyDown returns rather than inside it.
				if (keyCode == KeyEvent.KEYCODE_BACK &&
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
			 * A null or true result from activity_keypress means handled. A false result for Back
			 * finishes the activity here, and a false result for any other key falls through to
			 * the default handling.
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
        @Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
			// Same caching as in onKeyDown, here for activity_keyup.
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
            // Stores the new intent so that getIntent returns it in later handlers.
            this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
		}
    	@Override 
		public void onPause() {
			super.onPause();
            // There is nothing to report if the activity paused before afterFirstLayout created
            // _activity, or if a newer instance is already current.
            if (_activity == null)
                return;
            if (this != mostCurrent)
				return;
			// Open message boxes are dismissed before the pause event so they do not outlive this
			// instance.
			Msgbox.dismiss(true);
            if (!dontPause)
                BA.LogInfo("** Activity (th_sensor_values) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            else
                BA.LogInfo("** Activity (th_sensor_values) Pause event (activity is not paused). **");
            // isFinishing is passed as UserClosed: it is true when the activity is being closed
            // rather than only moved to the background.
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }

            // An instance that is only backgrounded is remembered so the next onCreate can finish
            // it.
            if (!activityBA.activity.isFinishing())
				previousOne = new WeakReference<Activity>(this);
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
		}
        @Override
		public void onDestroy() {
            super.onDestroy();
			previousOne = null;
            processBA.runHook("ondestroy", this, null);
		}
        @Override
		public void onResume() {
			super.onResume();
			mostCurrent = this;
            Msgbox.isDismissing = false;
            if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
                // Resume is posted rather than raised directly, so it runs after Android finishes
                // onResume. The message holds a weak reference and is dropped if another instance
                // has become current by the time it runs.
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
				if (mostCurrent == null || mostCurrent != activity.get())
					return;
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (th_sensor_values) Resume **");
                if (mostCurrent != null)
                    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
			}
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
            // Results of started activities go to processBA first; the hook receives only the two
            // codes, not the data intent.
            processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
		private static void initializeGlobals() {
            // Raises the globals event, which reaches _globals and rebuilds every view wrapper and
            // the module's state.
            processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
		}
        @Override
        public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
            // Raises one activity_permissionresult event per permission, with a flag that is true
            // when its grant result is 0, PackageManager.PERMISSION_GRANTED.
            for (int i = 0;i < permissions.length;i++) {
                Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
                processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            }
                
        }
        public static void initializeProcessGlobals() {
            try {
                // The main module's class is looked up by a name built from the package name; any
                // reflection failure becomes a RuntimeException that stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

public Common __c = null;
/**
 * Number of sensor rows for the device type, 2, 4 or 8, set from dev_main._product_type in both
 * _activity_create and _update_state_and_values; the sensor loops run from 0 to _max_sensor-1.
 */
public static int _max_sensor = 0;
/**
 * Command link to the device; it is closed on Back and reinitialized on resume.
 */
public vr_transfer _send_cmd = null;
/**
 * Index of the sensor whose chart was last drawn; together with _senx_selected_type ("T" or "H")
 * it tells the next and previous buttons what to redraw.
 */
public static int _senx_index_selected = 0;
public static String _senx_selected_type = "";
public TypefaceWrapper _sensorfont = null;
/**
 * Full-width translucent backgrounds, one per sensor row; each array gets 8 wrappers in _globals,
 * but only the first _max_sensor are initialized and added.
 */
public LabelWrapper[] _lbl_senx_back = null;
/**
 * Name labels; the tag of each holds its zero-based sensor index.
 */
public LabelWrapper[] _lbl_senx_name = null;
/**
 * Temperature value labels; tapping one plots that sensor's temperature log.
 */
public LabelWrapper[] _lbl_sxt_value = null;
/**
 * Humidity value labels; tapping one plots that sensor's humidity log.
 */
public LabelWrapper[] _lbl_sxh_value = null;
/**
 * Two labels for the temperature and humidity averages.
 */
public LabelWrapper[] _lbl_th_avg = null;
public ImageViewWrapper _btn_update = null;
public LabelWrapper _lbl_devtime = null;
public btn_pressed _btn_press = null;
public my_effect _theme = null;
/**
 * Set to "N" once the screen is built and to "Y" after the device confirms an update request; the
 * next refresh shows a message and resets it to "N".
 */
public static String _request_update = "";
/**
 * True after globals and after every pause, so the first refresh after resuming colors the time
 * label black and later refreshes color it blue.
 */
public static boolean _first_update = false;
/**
 * Width of the chart window in readings. _start_index is inclusive and _end_index exclusive, so a
 * window always spans _end_index - _start_index points.
 */
public static int _readings_to_show = 0;
public static int _start_index = 0;
public static int _end_index = 0;
/**
 * Parallel lists: x holds the "Date     Time" labels and y the logged values, both filled by
 * _read_log_records_to_list.
 */
public List _xchart_list_x = null;
public List _xchart_list_y = null;
public xchart _xchart_th = null;
/**
 * Panel, chart and the next and previous buttons come from the plot_th_ layout loaded in
 * _activity_create.
 */
public PanelWrapper _th_panel = null;
public ButtonWrapper _btn_next = null;
public ButtonWrapper _btn_prev = null;
public main _main = null;
public dev_main _dev_main = null;
public vr_service _vr_service = null;
public schedule_setting _schedule_setting = null;
public setting _setting = null;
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

/**
 * Runs the create logic as a resumable sub so that it can sleep; its parent is null, so it reaches
 * the UI only through mostCurrent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * In order, the steps build the row backgrounds, the name labels, the temperature values, the
 * humidity values, the chart panel, the two average labels, the update button and the time label,
 * and then idle.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(th_sensor_values parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
th_sensor_values parent;
boolean _firsttime;
/**
 * Loop counter shared by all five for-loops; each loop's setup state resets it to 0.
 */
int _senx = 0;
ColorDrawable _back = null;
float _t_offset = 0f;
float _h_offset = 0f;
/**
 * Step and limit for each loop: the test states 66, 68, 70, 72 and 74 compare the counter with the
 * limit, and states 67 to 75 add the step after each body.
 */
int step16;
int limit16;
int step32;
int limit32;
int step53;
int limit53;
int step75;
int limit75;
int step121;
int limit121;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case sets the next state and breaks back into the switch; the method returns only
        // at state -1 or after scheduling a Sleep.
        while (true) {
            switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The digital-7.ttf asset font is used for every value, average and humidity label.
mostCurrent._sensorfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("digital-7.ttf"));
mostCurrent._activity.setColor(Colors.ARGB(255,150,180,255));
mostCurrent._btn_press._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._theme._initialize(mostCurrent.activityBA,mostCurrent._activity);
_senx = 0;
_back = new ColorDrawable();
// One translucent white drawable with corner radius 21 serves as the background of every row.
_back.Initialize(Colors.ARGB(50,255,255,255),21);
if (true) break;

case 1:
//select
this.state = 8;
// switchObjectToInt gives the position of the matching string: product types "0" and "5" have 2
// sensors, "1" to "4" have 4, and "7" and "8" have 8. A value matching none of them leaves
// _max_sensor unchanged.
switch (BA.switchObjectToInt(dev_main._product_type,"0","5","1","2","3","4","7","8")) {
case 0: 
case 1: {
this.state = 3;
if (true) break;
}
case 2: 
case 3: 
case 4: 
case 5: {
this.state = 5;
if (true) break;
}
case 6: 
case 7: {
this.state = 7;
if (true) break;
}
}
if (true) break;

case 3:
//C
this.state = 8;
_max_sensor = 2;
if (true) break;

case 5:
//C
this.state = 8;
_max_sensor = 4;
if (true) break;

case 7:
//C
this.state = 8;
_max_sensor = 8;
if (true) break;

case 8:
//for
this.state = 17;
this.step16 = 1;
// With _max_sensor 4, rows 0 to 3 are built before the loop exits to state 17.
this.limit16 = _max_sensor-1;
_senx = 0;
this.state = 66;
if (true) break;

case 10:
//C
this.state = 11;
mostCurrent._lbl_senx_back[_senx].Initialize(mostCurrent.activityBA,"");
// Row height is 14% of the screen width, not of its height; on a 1080-pixel-wide screen each row
// is about 151 pixels high and spans the full width.
mostCurrent._lbl_senx_back[_senx].setWidth(Common.PerXToCurrent(100f,mostCurrent.activityBA));
mostCurrent._lbl_senx_back[_senx].setHeight(Common.PerXToCurrent(14f,mostCurrent.activityBA));
if (true) break;

case 11:
//if
this.state = 16;
// The first row starts 3% of the height down the screen; each later row starts 2% of the height
// below the bottom of the one before it.
if (_senx==0) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
//C
this.state = 16;
mostCurrent._lbl_senx_back[_senx].setTop(Common.PerYToCurrent(3f,mostCurrent.activityBA));
if (true) break;

case 15:
//C
this.state = 16;
mostCurrent._lbl_senx_back[_senx].setTop(mostCurrent._lbl_senx_back[_senx-1].getTop()+mostCurrent._lbl_senx_back[_senx-1].getHeight()+Common.PerYToCurrent(2f,mostCurrent.activityBA));
if (true) break;

case 16:
//C
this.state = 67;
mostCurrent._lbl_senx_back[_senx].setLeft(0);
mostCurrent._lbl_senx_back[_senx].setText(BA.ObjectToCharSequence(""));
mostCurrent._lbl_senx_back[_senx].setBackground(_back.getObject());
mostCurrent._activity.AddView(mostCurrent._lbl_senx_back[_senx].getObject(),mostCurrent._lbl_senx_back[_senx].getLeft(),mostCurrent._lbl_senx_back[_senx].getTop(),mostCurrent._lbl_senx_back[_senx].getWidth(),mostCurrent._lbl_senx_back[_senx].getHeight());
// Each row is sent to the back so the labels placed over it stay visible.
mostCurrent._lbl_senx_back[_senx].SendToBack();
if (true) break;

case 17:
//C
this.state = 18;
_t_offset = 0f;
_h_offset = 0f;
if (true) break;

case 18:
//for
this.state = 27;
this.step32 = 1;
this.limit32 = _max_sensor-1;
_senx = 0;
this.state = 68;
if (true) break;

case 20:
//C
this.state = 21;
// Name labels raise Change_Sensor_Name_Click, which reads the sensor index back from the tag set
// below.
mostCurrent._lbl_senx_name[_senx].Initialize(mostCurrent.activityBA,"Change_Sensor_Name");
mostCurrent._lbl_senx_name[_senx].setWidth(Common.PerXToCurrent(45f,mostCurrent.activityBA));
mostCurrent._lbl_senx_name[_senx].setHeight(mostCurrent._lbl_senx_back[_senx].getHeight());
// Right-aligned with a 5% margin: left = 100% - 45% - 5% = 50% of the width, or 540 pixels on a
// 1080-pixel-wide screen.
mostCurrent._lbl_senx_name[_senx].setLeft(Common.PerXToCurrent(100f,mostCurrent.activityBA)-mostCurrent._lbl_senx_name[_senx].getWidth()-Common.PerXToCurrent(5f,mostCurrent.activityBA));
mostCurrent._lbl_senx_name[_senx].setTop(mostCurrent._lbl_senx_back[_senx].getTop());
mostCurrent._lbl_senx_name[_senx].setTag(_senx);
// The calibration offsets are parsed from strings; a sensor whose temperature and humidity offsets
// are both zero gets blue text, and any other sensor gets green.
_t_offset = (float) Double.parseDouble(dev_main._t_sensor[_senx].Calibration_Offset);
_h_offset = (float) Double.parseDouble(dev_main._h_sensor[_senx].Calibration_Offset);
// Shown as the one-based number followed by the alias; index 2 appears as 3.
mostCurrent._lbl_senx_name[_senx].setText(BA.ObjectToCharSequence("  "+BA.NumberToString(_senx+1)+"   :   "+dev_main._t_sensor[_senx].Alias));
mostCurrent._lbl_senx_name[_senx].setGravity(22);
mostCurrent._lbl_senx_name[_senx].setSingleLine(true);
mostCurrent._activity.AddView(mostCurrent._lbl_senx_name[_senx].getObject(),mostCurrent._lbl_senx_name[_senx].getLeft(),mostCurrent._lbl_senx_name[_senx].getTop(),mostCurrent._lbl_senx_name[_senx].getWidth(),mostCurrent._lbl_senx_name[_senx].getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_senx_name[_senx],2);
if (true) break;

case 21:
//if
this.state = 26;
if (_t_offset==0 && _h_offset==0) { 
this.state = 25;
}else {
this.state = 23;
}if (true) break;

case 23:
//C
this.state = 26;
// calibrated sensors are shown in green
mostCurrent._lbl_senx_name[_senx].setTextColor(Colors.ARGB(255,34,123,34));
if (true) break;

case 25:
//C
this.state = 26;
mostCurrent._lbl_senx_name[_senx].setTextColor(Colors.Blue);
if (true) break;

case 26:
//C
this.state = 69;
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_senx_name[_senx].getObject()),mostCurrent._lbl_senx_name[_senx].getText(),14.0,21.0);
if (true) break;

case 27:
//for
this.state = 36;
this.step53 = 1;
this.limit53 = _max_sensor-1;
_senx = 0;
this.state = 70;
if (true) break;

case 29:
//C
this.state = 30;
// Temperature labels raise Generate_Plot_T_Click with the sensor index as tag. A label disabled
// for an N.C state gets no clicks, so only connected sensors can be plotted.
mostCurrent._lbl_sxt_value[_senx].Initialize(mostCurrent.activityBA,"Generate_Plot_T");
mostCurrent._lbl_sxt_value[_senx].setWidth(Common.PerXToCurrent(25f,mostCurrent.activityBA));
mostCurrent._lbl_sxt_value[_senx].setHeight(mostCurrent._lbl_senx_name[_senx].getHeight());
mostCurrent._lbl_sxt_value[_senx].setTop(mostCurrent._lbl_senx_name[_senx].getTop());
mostCurrent._lbl_sxt_value[_senx].setTextColor(Colors.Blue);
mostCurrent._lbl_sxt_value[_senx].setLeft(Common.PerXToCurrent(5f,mostCurrent.activityBA));
if (true) break;

case 30:
//if
this.state = 35;
// A state containing "N.C" shows the state text in place of a value.
if (!dev_main._t_sensor[_senx].State.contains("N.C")) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
//C
this.state = 35;
mostCurrent._lbl_sxt_value[_senx].setText(BA.ObjectToCharSequence(dev_main._t_sensor[_senx].Value+" "+BA.ObjectToString(Common.Chr(176))+"C"));
mostCurrent._lbl_sxt_value[_senx].setEnabled(true);
if (true) break;

case 34:
//C
this.state = 35;
mostCurrent._lbl_sxt_value[_senx].setText(BA.ObjectToCharSequence(dev_main._t_sensor[_senx].State));
mostCurrent._lbl_sxt_value[_senx].setEnabled(false);
if (true) break;

case 35:
//C
this.state = 71;
mostCurrent._lbl_sxt_value[_senx].setTypeface(mostCurrent._sensorfont.getObject());
mostCurrent._lbl_sxt_value[_senx].setSingleLine(true);
mostCurrent._lbl_sxt_value[_senx].setGravity(20);
mostCurrent._lbl_sxt_value[_senx].setTag(_senx);
mostCurrent._activity.AddView(mostCurrent._lbl_sxt_value[_senx].getObject(),mostCurrent._lbl_sxt_value[_senx].getLeft(),mostCurrent._lbl_sxt_value[_senx].getTop(),mostCurrent._lbl_sxt_value[_senx].getWidth(),mostCurrent._lbl_sxt_value[_senx].getHeight());
mostCurrent._lbl_sxt_value[_senx].BringToFront();
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_sxt_value[_senx].getObject()),mostCurrent._lbl_sxt_value[_senx].getText(),16.0,27.0);
if (true) break;

case 36:
//for
this.state = 51;
this.step75 = 1;
this.limit75 = _max_sensor-1;
_senx = 0;
this.state = 72;
if (true) break;

case 38:
//C
this.state = 39;
// Humidity labels have the same size as the temperature label and sit 3% of the width to its
// right; they start empty and disabled.
mostCurrent._lbl_sxh_value[_senx].Initialize(mostCurrent.activityBA,"Generate_Plot_H");
mostCurrent._lbl_sxh_value[_senx].setWidth(mostCurrent._lbl_sxt_value[_senx].getWidth());
mostCurrent._lbl_sxh_value[_senx].setHeight(mostCurrent._lbl_sxt_value[_senx].getHeight());
mostCurrent._lbl_sxh_value[_senx].setTop(mostCurrent._lbl_sxt_value[_senx].getTop());
mostCurrent._lbl_sxh_value[_senx].setLeft(mostCurrent._lbl_sxt_value[_senx].getLeft()+mostCurrent._lbl_sxt_value[_senx].getWidth()+Common.PerXToCurrent(3f,mostCurrent.activityBA));
mostCurrent._lbl_sxh_value[_senx].setTextColor(Colors.White);
mostCurrent._lbl_sxh_value[_senx].setText(BA.ObjectToCharSequence(""));
mostCurrent._lbl_sxh_value[_senx].setEnabled(false);
if (true) break;

case 39:
//if
this.state = 50;
// Humidity text appears only when the state lacks "N.C", the value is not "--" and the value
// parses to more than zero. In every other case, including a value of "0", the label stays empty
// and disabled and cannot open a plot.
if (!dev_main._h_sensor[_senx].State.contains("N.C")) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
if (true) break;

case 42:
//if
this.state = 49;
if (!dev_main._h_sensor[_senx].Value.equals("--")) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
if (true) break;

case 45:
//if
this.state = 48;
if (Double.parseDouble(dev_main._h_sensor[_senx].Value)>0) { 
this.state = 47;
}if (true) break;

case 47:
//C
this.state = 48;
mostCurrent._lbl_sxh_value[_senx].setText(BA.ObjectToCharSequence(dev_main._h_sensor[_senx].Value+" %"));
mostCurrent._lbl_sxh_value[_senx].setEnabled(true);
if (true) break;

case 48:
//C
this.state = 49;
if (true) break;

case 49:
//C
this.state = 50;
if (true) break;

case 50:
//C
this.state = 73;
mostCurrent._lbl_sxh_value[_senx].setTypeface(mostCurrent._sensorfont.getObject());
mostCurrent._lbl_sxh_value[_senx].setSingleLine(true);
mostCurrent._lbl_sxh_value[_senx].setGravity(20);
mostCurrent._lbl_sxh_value[_senx].setTag(_senx);
mostCurrent._activity.AddView(mostCurrent._lbl_sxh_value[_senx].getObject(),mostCurrent._lbl_sxh_value[_senx].getLeft(),mostCurrent._lbl_sxh_value[_senx].getTop(),mostCurrent._lbl_sxh_value[_senx].getWidth(),mostCurrent._lbl_sxh_value[_senx].getHeight());
mostCurrent._lbl_sxh_value[_senx].BringToFront();
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_sxh_value[_senx].getObject()),mostCurrent._lbl_sxh_value[_senx].getText(),16.0,27.0);
if (true) break;

case 51:
//C
this.state = 52;
// The layout supplies the chart panel and its buttons, which are then placed below the last sensor
// row.
mostCurrent._activity.LoadLayout("plot_th_",mostCurrent.activityBA);
mostCurrent._th_panel.setTop(mostCurrent._lbl_senx_back[_max_sensor-1].getTop()+mostCurrent._lbl_senx_back[_max_sensor-1].getHeight()+Common.PerYToCurrent(3f,mostCurrent.activityBA));
mostCurrent._th_panel.setWidth(Common.PerXToCurrent(92f,mostCurrent.activityBA));
// Panel height is three row heights plus 4% of the screen height; its 92% width with a 4% left
// margin centres it.
mostCurrent._th_panel.setHeight(mostCurrent._lbl_senx_back[_max_sensor-1].getHeight()*3+Common.PerYToCurrent(4f,mostCurrent.activityBA));
mostCurrent._th_panel.setLeft(Common.PerXToCurrent(4f,mostCurrent.activityBA));
// The chart fills 95% by 90% of the panel and is centred; in a 1000-pixel-wide panel it is 950
// pixels wide with left 25.
mostCurrent._xchart_th._setwidth((int) (mostCurrent._th_panel.getWidth()*0.95));
mostCurrent._xchart_th._setheight((int) (mostCurrent._th_panel.getHeight()*0.9));
mostCurrent._xchart_th._setleft((int) ((mostCurrent._th_panel.getWidth()-mostCurrent._xchart_th._getwidth())/2.0));
mostCurrent._xchart_th._settop((int) ((mostCurrent._th_panel.getHeight()-mostCurrent._xchart_th._getheight())/2.0));
mostCurrent._xchart_th._setdrawyscale(true);
mostCurrent._xchart_th._setscalesonzoomedpart(true);
mostCurrent._btn_next.setHeight((int) (mostCurrent._xchart_th._getheight()*0.17));
mostCurrent._btn_next.setWidth((int) (mostCurrent._xchart_th._getwidth()*0.17));
// Each navigation button is 17% of the chart size. Next sits at the chart's right edge, less a
// fiftieth of the chart width, with its bottom 2% of the chart height below the chart bottom. Prev
// sits to its left with a gap of a third of a button width.
mostCurrent._btn_next.setTop((int) (mostCurrent._xchart_th._gettop()+mostCurrent._xchart_th._getheight()-mostCurrent._btn_next.getHeight()+mostCurrent._xchart_th._getheight()*0.02));
mostCurrent._btn_next.setLeft((int) (mostCurrent._xchart_th._getleft()+mostCurrent._xchart_th._getwidth()-mostCurrent._btn_next.getWidth()-mostCurrent._xchart_th._getwidth()/50.0));
mostCurrent._btn_prev.setHeight(mostCurrent._btn_next.getHeight());
mostCurrent._btn_prev.setWidth(mostCurrent._btn_next.getWidth());
mostCurrent._btn_prev.setTop(mostCurrent._btn_next.getTop());
mostCurrent._btn_prev.setLeft((int) (mostCurrent._btn_next.getLeft()-mostCurrent._btn_next.getWidth()/3.0-mostCurrent._btn_prev.getWidth()));
mostCurrent._btn_next.BringToFront();
mostCurrent._btn_prev.BringToFront();
if (true) break;

case 52:
//for
this.state = 61;
this.step121 = 1;
// Fixed two-pass loop, one pass for the temperature average label and one for the humidity average
// label.
this.limit121 = 1;
_senx = 0;
this.state = 74;
if (true) break;

case 54:
//C
this.state = 55;
mostCurrent._lbl_th_avg[_senx].Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_th_avg[_senx].setWidth(Common.PerXToCurrent(80f,mostCurrent.activityBA));
mostCurrent._lbl_th_avg[_senx].setHeight(Common.PerYToCurrent(12f,mostCurrent.activityBA));
if (true) break;

case 55:
//if
this.state = 60;
// The first average label sits 4% of the height below the last row; the second goes one row height
// plus 6% of the height below the first.
if (_senx==0) { 
this.state = 57;
}else {
this.state = 59;
}if (true) break;

case 57:
//C
this.state = 60;
mostCurrent._lbl_th_avg[_senx].setTop(mostCurrent._lbl_senx_back[_max_sensor-1].getTop()+mostCurrent._lbl_senx_back[_max_sensor-1].getHeight()+Common.PerYToCurrent(4f,mostCurrent.activityBA));
if (true) break;

case 59:
//C
this.state = 60;
mostCurrent._lbl_th_avg[_senx].setTop(mostCurrent._lbl_th_avg[0].getTop()+mostCurrent._lbl_senx_back[0].getHeight()+Common.PerYToCurrent(6f,mostCurrent.activityBA));
if (true) break;

case 60:
//C
this.state = 75;
mostCurrent._lbl_th_avg[_senx].setTextColor(Colors.Blue);
// 80% wide with a 10% left margin, so the label is centred.
mostCurrent._lbl_th_avg[_senx].setLeft(Common.PerXToCurrent(10f,mostCurrent.activityBA));
mostCurrent._lbl_th_avg[_senx].setTypeface(mostCurrent._sensorfont.getObject());
mostCurrent._lbl_th_avg[_senx].setSingleLine(true);
mostCurrent._lbl_th_avg[_senx].setGravity(17);
mostCurrent._activity.AddView(mostCurrent._lbl_th_avg[_senx].getObject(),mostCurrent._lbl_th_avg[_senx].getLeft(),mostCurrent._lbl_th_avg[_senx].getTop(),mostCurrent._lbl_th_avg[_senx].getWidth(),mostCurrent._lbl_th_avg[_senx].getHeight());
mostCurrent._lbl_th_avg[_senx].SendToBack();
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_th_avg[_senx].getObject()),mostCurrent._lbl_th_avg[_senx].getText(),16.0,61.0);
if (true) break;

case 61:
//C
this.state = 62;
mostCurrent._btn_update.Initialize(mostCurrent.activityBA,"btn_Update");
// Square update button, 15% of the width wide, placed 1% of the height above the bottom and 5% of
// the width from the right edge; it raises btn_Update_Click.
mostCurrent._btn_update.setWidth(Common.PerXToCurrent(15f,mostCurrent.activityBA));
mostCurrent._btn_update.setHeight(mostCurrent._btn_update.getWidth());
mostCurrent._btn_update.setTop(Common.PerYToCurrent(100f,mostCurrent.activityBA)-mostCurrent._btn_update.getHeight()-Common.PerYToCurrent(1f,mostCurrent.activityBA));
mostCurrent._btn_update.setLeft(Common.PerXToCurrent(100f,mostCurrent.activityBA)-mostCurrent._btn_update.getWidth()-Common.PerXToCurrent(5f,mostCurrent.activityBA));
mostCurrent._btn_update.BringToFront();
mostCurrent._activity.AddView(mostCurrent._btn_update.getObject(),mostCurrent._btn_update.getLeft(),mostCurrent._btn_update.getTop(),mostCurrent._btn_update.getWidth(),mostCurrent._btn_update.getHeight());
mostCurrent._btn_press._draw(mostCurrent._btn_update,"",16,Colors.White,"upd.png","upddw.png");
mostCurrent._lbl_devtime.Initialize(mostCurrent.activityBA,"");
// The time label is vertically centred on the button: top = button top + (button height - label
// height) / 2. Its left, 100% - button width - label width, works out to 10% of the width.
mostCurrent._lbl_devtime.setWidth(Common.PerXToCurrent(100f,mostCurrent.activityBA)-mostCurrent._btn_update.getWidth()-Common.PerXToCurrent(10f,mostCurrent.activityBA));
mostCurrent._lbl_devtime.setHeight(Common.PerYToCurrent(7f,mostCurrent.activityBA));
mostCurrent._lbl_devtime.setTop((int) (mostCurrent._btn_update.getTop()+(mostCurrent._btn_update.getHeight()-mostCurrent._lbl_devtime.getHeight())/2.0));
mostCurrent._lbl_devtime.setLeft(Common.PerXToCurrent(100f,mostCurrent.activityBA)-mostCurrent._btn_update.getWidth()-mostCurrent._lbl_devtime.getWidth());
mostCurrent._lbl_devtime.setGravity(20);
mostCurrent._lbl_devtime.setSingleLine(true);
mostCurrent._lbl_devtime.setText(BA.ObjectToCharSequence(dev_main._last_update_time.THS));
mostCurrent._activity.AddView(mostCurrent._lbl_devtime.getObject(),mostCurrent._lbl_devtime.getLeft(),mostCurrent._lbl_devtime.getTop(),mostCurrent._lbl_devtime.getWidth(),mostCurrent._lbl_devtime.getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_devtime,2);
mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_devtime.getObject()),mostCurrent._lbl_devtime.getText(),12.0,19.0);
// Nothing is pending at start, so the first refresh shows no confirmation.
_request_update = "N";
if (true) break;

case 62:
//do while
this.state = 65;
// Keeps the sub alive by waking every 100 ms while the activity is initialized; the sub ends once
// that check fails.
if (mostCurrent._activity.IsInitialized()) {
this.state = 64;
}if (true) break;

case 64:
//C
this.state = 62;
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 76;
return;

case 65:
//C
this.state = -1;
if (true) break;

case 66:
//C
this.state = 17;
// With a positive step, the body at state 10 runs while _senx is at most the limit; otherwise
// control moves on to state 17.
if ((step16 > 0 && _senx <= limit16) || (step16 < 0 && _senx >= limit16)) this.state = 10;
if (true) break;

case 67:
//C
this.state = 66;
_senx = _senx + step16;
if (true) break;

case 68:
//C
this.state = 27;
if ((step32 > 0 && _senx <= limit32) || (step32 < 0 && _senx >= limit32)) this.state = 20;
if (true) break;

case 69:
//C
this.state = 68;
_senx = _senx + step32;
if (true) break;

case 70:
//C
this.state = 36;
if ((step53 > 0 && _senx <= limit53) || (step53 < 0 && _senx >= limit53)) this.state = 29;
if (true) break;

case 71:
//C
this.state = 70;
_senx = _senx + step53;
if (true) break;

case 72:
//C
this.state = 51;
if ((step75 > 0 && _senx <= limit75) || (step75 < 0 && _senx >= limit75)) this.state = 38;
if (true) break;

case 73:
//C
this.state = 72;
_senx = _senx + step75;
if (true) break;

case 74:
//C
this.state = 61;
if ((step121 > 0 && _senx <= limit121) || (step121 < 0 && _senx >= limit121)) this.state = 54;
if (true) break;

case 75:
//C
this.state = 74;
_senx = _senx + step121;
if (true) break;

case 76:
//C
this.state = 62;
if (true) break;
}
}
}
}
/**
 * Marks the next refresh as the first one after a pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_first_update = true;
return "";
}
public static String  _activity_resume() throws Exception{
// _send_cmd is closed on Back, so it is reinitialized here before the refresh.
if (!mostCurrent._send_cmd.IsInitialized()) { 
mostCurrent._send_cmd._initialize(processBA);};
_update_state_and_values();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the link if it is open and then finishes; every key, Back or not, returns true.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._send_cmd.IsInitialized()) { 
mostCurrent._send_cmd._close();};
mostCurrent._activity.Finish();
 };
return true;
}
public static String  _btn_next_click() throws Exception{
// Slides the chart of the last plotted sensor toward newer readings; prev slides it toward older
// ones.
_move_index(_senx_index_selected,_senx_selected_type,"R");
return "";
}
public static String  _btn_prev_click() throws Exception{
_move_index(_senx_index_selected,_senx_selected_type,"L");
return "";
}
public static void  _btn_update_click() throws Exception{
ResumableSub_btn_Update_Click rsub = new ResumableSub_btn_Update_Click(null);
rsub.resume(processBA, null);
}
/**
 * Asks the user to confirm through _to_vr_with_verify, sends "*GTH#" over the configured
 * connection type and waits for its complete event. Only a true result sets _request_update to
 * "Y", which the next refresh turns into a message box.
 */
public static class ResumableSub_btn_Update_Click extends BA.ResumableSub {
public ResumableSub_btn_Update_Click(th_sensor_values parent) {
this.parent = parent;
}
th_sensor_values parent;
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
//C
this.state = 1;
_msg = "\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u0648\u062f \u061f";
_send_packet = new Common.ResumableSubWrapper();
_send_packet = mostCurrent._send_cmd._to_vr_with_verify(dev_main._dev_simnumber,_msg,"*GTH#",dev_main._other_setting.App_Connection_Type);
// Wait For suspends the sub here; the complete event's boolean arrives in result[0] when state 5
// runs.
Common.WaitFor("complete", processBA, this, _send_packet);
this.state = 5;
return;

case 5:
//C
this.state = 1;
_result = (Boolean) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_request_update = "Y";
if (true) break;

case 4:
//C
this.state = -1;
if (true) break;
}
}
}
}
public static String  _change_sensor_name_click() throws Exception{
LabelWrapper _lbl_t_tag = null;
_lbl_t_tag = new LabelWrapper();
// Sender is the tapped name label; its tag holds the zero-based sensor index set in create.
_lbl_t_tag.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_open_newinputname_dialog((int)(BA.ObjectToNumber(_lbl_t_tag.getTag())));
return "";
}
public static String  _generate_plot_h_click() throws Exception{
LabelWrapper _lbl_th_tag = null;
_lbl_th_tag = new LabelWrapper();
_lbl_th_tag.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
// The tag of the tapped humidity label selects the sensor and "H" selects the humidity log.
_plot((int)(BA.ObjectToNumber(_lbl_th_tag.getTag())),"H");
return "";
}
public static String  _generate_plot_t_click() throws Exception{
LabelWrapper _lbl_tt_tag = null;
_lbl_tt_tag = new LabelWrapper();
_lbl_tt_tag.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_plot((int)(BA.ObjectToNumber(_lbl_tt_tag.getTag())),"T");
return "";
}
public static String  _get_persian_date() throws Exception{
return main._shamsi_date.getDate(0,0,0,"/");
}
public static String  _globals() throws Exception{
// Runs on every create through the globals event, so each new activity gets fresh wrappers and the
// chart window and flags are reset.
mostCurrent._send_cmd = new vr_transfer();
mostCurrent._sensorfont = new TypefaceWrapper();
// The arrays are sized for 8 sensors, the largest count _max_sensor can take; _lbl_th_avg holds 2.
mostCurrent._lbl_senx_back = new LabelWrapper[8];
{
int d0 = mostCurrent._lbl_senx_back.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_senx_back[i0] = new LabelWrapper();
}
}
;
mostCurrent._lbl_senx_name = new LabelWrapper[8];
{
int d0 = mostCurrent._lbl_senx_name.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_senx_name[i0] = new LabelWrapper();
}
}
;
mostCurrent._lbl_sxt_value = new LabelWrapper[8];
{
int d0 = mostCurrent._lbl_sxt_value.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_sxt_value[i0] = new LabelWrapper();
}
}
;
mostCurrent._lbl_sxh_value = new LabelWrapper[8];
{
int d0 = mostCurrent._lbl_sxh_value.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_sxh_value[i0] = new LabelWrapper();
}
}
;
mostCurrent._lbl_th_avg = new LabelWrapper[2];
{
int d0 = mostCurrent._lbl_th_avg.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_th_avg[i0] = new LabelWrapper();
}
}
;
_max_sensor = 0;
mostCurrent._btn_update = new ImageViewWrapper();
mostCurrent._lbl_devtime = new LabelWrapper();
mostCurrent._btn_press = new btn_pressed();
mostCurrent._theme = new my_effect();
_request_update = "";
_first_update = true;
// Width of the chart window; _move_index moves a quarter of this per press.
_readings_to_show = 50;
_start_index = 0;
_end_index = 0;
mostCurrent._xchart_list_x = new List();
mostCurrent._xchart_list_y = new List();
mostCurrent._xchart_th = new xchart();
mostCurrent._th_panel = new PanelWrapper();
mostCurrent._btn_next = new ButtonWrapper();
mostCurrent._btn_prev = new ButtonWrapper();
_senx_index_selected = 0;
_senx_selected_type = "";
return "";
}
/**
 * Resumable because each step sleeps 21 ms, which animates the scroll.
 */
public static void  _move_index(int _index,String _sx_type,String _dir) throws Exception{
ResumableSub_Move_Index rsub = new ResumableSub_Move_Index(null,_index,_sx_type,_dir);
rsub.resume(processBA, null);
}
public static class ResumableSub_Move_Index extends BA.ResumableSub {
public ResumableSub_Move_Index(th_sensor_values parent,int _index,String _sx_type,String _dir) {
this.parent = parent;
this._index = _index;
this._sx_type = _sx_type;
this._dir = _dir;
}
th_sensor_values parent;
int _index;
String _sx_type;
String _dir;
boolean _move = false;
int _max_count = 0;
String _title = "";
int _color = 0;
String _legend = "";
int _count = 0;
int step38;
int limit38;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// _move records whether the current pass changed the window.
_move = false;
// number of single steps per button press
_max_count = (int) (_readings_to_show/4.0);
_title = "";
_color = 0;
_legend = "";
if (true) break;

case 1:
//select
this.state = 18;
// Title and line color follow the sensor index, cycling blue, green, red and magenta for sensors 1
// to 4 and again for 5 to 8, matching _plot.
switch (_index) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 9;
if (true) break;
}
case 4: {
this.state = 11;
if (true) break;
}
case 5: {
this.state = 13;
if (true) break;
}
case 6: {
this.state = 15;
if (true) break;
}
case 7: {
this.state = 17;
if (true) break;
}
}
if (true) break;

case 3:
//C
this.state = 18;
_title = "\u062d\u0633\u06af\u0631 1";
_color = Colors.Blue;
if (true) break;

case 5:
//C
this.state = 18;
_title = "\u062d\u0633\u06af\u0631 2";
_color = Colors.ARGB(255,0,151,12);
if (true) break;

case 7:
//C
this.state = 18;
_title = "\u062d\u0633\u06af\u0631 3";
_color = Colors.Red;
if (true) break;

case 9:
//C
this.state = 18;
_title = "\u062d\u0633\u06af\u0631 4";
_color = Colors.Magenta;
if (true) break;

case 11:
//C
this.state = 18;
_title = "\u062d\u0633\u06af\u0631 5";
_color = Colors.Blue;
if (true) break;

case 13:
//C
this.state = 18;
_title = "\u062d\u0633\u06af\u0631 6";
_color = Colors.ARGB(255,0,151,12);
if (true) break;

case 15:
//C
this.state = 18;
_title = "\u062d\u0633\u06af\u0631 7";
_color = Colors.Red;
if (true) break;

case 17:
//C
this.state = 18;
_title = "\u062d\u0633\u06af\u0631 8";
_color = Colors.Magenta;
if (true) break;

case 18:
//if
this.state = 23;
if (_sx_type.equals("T")) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
//C
this.state = 23;
// The legend takes the temperature or the humidity alias, depending on the type.
_legend = dev_main._t_sensor[_index].Alias;
if (true) break;

case 22:
//C
this.state = 23;
_legend = dev_main._h_sensor[_index].Alias;
if (true) break;

case 23:
//for
this.state = 43;
this.step38 = 1;
// _count runs from 0 to _max_count inclusive; with 50 readings _max_count is 12, so one press
// makes up to 13 one-reading steps.
this.limit38 = _max_count;
_count = 0;
this.state = 44;
if (true) break;

case 25:
//C
this.state = 26;
_move = false;
if (true) break;

case 26:
//if
this.state = 39;
// "R" moves toward newer readings; any other value moves toward older ones.
if (_dir.equals("R")) { 
this.state = 28;
}else {
this.state = 34;
}if (true) break;

case 28:
//C
this.state = 29;
if (true) break;

case 29:
//if
this.state = 32;
// A right step is taken only while _start_index is below the list size minus _readings_to_show.
// With 120 entries and 50 readings, right steps stop once _start_index reaches 70, which puts
// _end_index at 120, so the newest reading, index 119, shows again.
if (_start_index<mostCurrent._xchart_list_x.getSize()-_readings_to_show) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 32;
_start_index = _start_index+1;
_end_index = _start_index+_readings_to_show;
_move = true;
if (true) break;

case 32:
//C
this.state = 39;
if (true) break;

case 34:
//C
this.state = 35;
if (true) break;

case 35:
//if
this.state = 38;
// A left step stops at index 0; starting from 3, three steps reach 0 and the remaining passes do
// nothing.
if (_start_index>0) { 
this.state = 37;
}if (true) break;

case 37:
//C
this.state = 38;
_start_index = _start_index-1;
_end_index = _start_index+_readings_to_show;
_move = true;
if (true) break;

case 38:
//C
this.state = 39;
if (true) break;

case 39:
//if
this.state = 42;
// Only a pass that moved the window redraws and sleeps, so the passes after an end is reached
// finish without delay.
if (_move) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
_plot_xchart(mostCurrent._xchart_th,_legend,_title,_color,_sx_type,_index);
Common.Sleep(mostCurrent.activityBA,this,21);
this.state = 46;
return;

case 42:
//C
this.state = 45;
if (true) break;

case 43:
//C
this.state = -1;
if (true) break;

case 44:
//C
this.state = 43;
if ((step38 > 0 && _count <= limit38) || (step38 < 0 && _count >= limit38)) this.state = 25;
if (true) break;

case 45:
//C
this.state = 44;
_count = _count + step38;
if (true) break;

case 46:
//C
this.state = 42;
if (true) break;
}
}
}
}
/**
 * Shows a dialog prefilled with the temperature alias. On OK with a non-empty name it updates the
 * label, both sensor aliases in dev_main and both alias tables in DEI.db.
 */
public static String  _open_newinputname_dialog(int _index) throws Exception{
InputDialog _input = null;
int _response = 0;
String _i_new_value = "";
IME _ime = null;
_input = new InputDialog();
_input.setHint("\u0646\u0627\u0645 \u062f\u0644\u062e\u0648\u0627\u0647 \u062d\u0633\u06af\u0631 \u062f\u0645\u0627 \u0648 \u0631\u0637\u0648\u0628\u062a   "+BA.NumberToString(_index+1));
_input.setHintColor(Colors.LightGray);
_input.setInput(dev_main._t_sensor[_index].Alias);
_input.Show("","\u062a\u063a\u06cc\u06cc\u0631 \u0646\u0627\u0645 \u062d\u0633\u06af\u0631 \u062f\u0645\u0627 - \u0631\u0637\u0648\u0628\u062a   "+BA.NumberToString(_index+1),"\u0630\u062e\u06cc\u0631\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","",mostCurrent.activityBA,(Bitmap)(Common.Null));
_response = _input.getResponse();
// Both a positive response and non-empty input are needed; cancelling or leaving the field empty
// changes nothing.
if (_response==Common.DialogResponse.POSITIVE && !_input.getInput().equals("")) { 
_i_new_value = _input.getInput();
mostCurrent._lbl_senx_name[_index].setText(BA.ObjectToCharSequence("  "+BA.NumberToString(_index+1)+"  :  "+_i_new_value));
dev_main._t_sensor[_index].Alias = _i_new_value;
dev_main._h_sensor[_index].Alias = _i_new_value;
try {
// The database is opened for this update and closed afterwards on both paths; the true argument
// lets Initialize create the file if it is missing.
main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",true);
List _args = new List();
_args.Initialize();
_args.Add(_i_new_value);
_args.Add(dev_main._device_selected_name);
_args.Add(BA.NumberToString(_index));
// Arguments bind in order: new alias, device name, then the index as text, so ID holds the
// zero-based index.
main._dei_sql.ExecNonQuery2("UPDATE Temperature_Table SET Alias = ? WHERE Device_Name = ? AND ID = ?",_args);
main._dei_sql.ExecNonQuery2("UPDATE Humidity_Table SET Alias = ? WHERE Device_Name = ? AND ID = ?",_args);
main._dei_sql.Close();
 } 
       catch (Exception e) {
			// A database failure closes the connection and shows the exception message as a long
			// toast; the new alias already set on the label and in dev_main stays.
			processBA.setLastException(e);
main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),true);
 };
 };
// Hides the soft keyboard the dialog left open, whether or not anything was saved.
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Reloads the log for the sensor and type, then toggles the panel. A hidden panel is shown and
 * drawn; a visible one showing another sensor is redrawn; a visible one with the same index is
 * hidden. Only the index is compared, so going from T to H on the same sensor hides the panel.
 */
public static String  _plot(int _index,String _sx_type) throws Exception{
String _title = "";
int _color = 0;
String _legend = "";
switch (_index) {
case 0: {
_title = "\u062d\u0633\u06af\u0631 1";
_color = Colors.Blue;
 break; }
case 1: {
_title = "\u062d\u0633\u06af\u0631 2";
_color = Colors.ARGB(255,0,151,12);
 break; }
case 2: {
_title = "\u062d\u0633\u06af\u0631 3";
_color = Colors.Red;
 break; }
case 3: {
_title = "\u062d\u0633\u06af\u0631 4";
_color = Colors.Magenta;
 break; }
case 4: {
_title = "\u062d\u0633\u06af\u0631 5";
_color = Colors.Blue;
 break; }
case 5: {
_title = "\u062d\u0633\u06af\u0631 6";
_color = Colors.ARGB(255,0,151,12);
 break; }
case 6: {
_title = "\u062d\u0633\u06af\u0631 7";
_color = Colors.Red;
 break; }
case 7: {
_title = "\u062d\u0633\u06af\u0631 8";
_color = Colors.Magenta;
 break; }
}
;
if (_sx_type.equals("T")) { 
_legend = dev_main._t_sensor[_index].Alias;
 }else {
_legend = dev_main._h_sensor[_index].Alias;
 };
// Keeps the panel clear of the tapped row. With up to four sensors it goes below the last row;
// with more, sensors 1 to 4 put it at the top of row 6 (index 5) and sensors 5 to 8 put it at the
// top of row 1.
if (_index<4) { 
if (_max_sensor<=4) { 
mostCurrent._th_panel.setTop(mostCurrent._lbl_senx_back[_max_sensor-1].getTop()+mostCurrent._lbl_senx_back[_max_sensor-1].getHeight()+Common.PerYToCurrent(3f,mostCurrent.activityBA));
 }else {
mostCurrent._th_panel.setTop(mostCurrent._lbl_senx_back[5].getTop());
 };
 }else 
{
mostCurrent._th_panel.setTop(mostCurrent._lbl_senx_back[0].getTop());
 };
// Called before the toggle, so even a hide reloads the lists and resets the window to the newest
// readings.
_read_log_records_to_list(_sx_type,_index);
_senx_selected_type = _sx_type;
if (!mostCurrent._th_panel.getVisible()) { 
mostCurrent._th_panel.setVisible(true);
_plot_xchart(mostCurrent._xchart_th,_legend,_title,_color,_sx_type,_index);
_senx_index_selected = _index;
 }else if(_index!=_senx_index_selected) { 
_plot_xchart(mostCurrent._xchart_th,_legend,_title,_color,_sx_type,_index);
_senx_index_selected = _index;
 }else {
mostCurrent._th_panel.setVisible(false);
 };
mostCurrent._xchart_th._setvisible(true);
return "";
}
/**
 * Clears and rebuilds the chart for the current window, using a fixed scale of -40 to 120 for
 * temperature and 0 to 100 for humidity.
 */
public static String  _plot_xchart(xchart _chart,String _legend,String _title,int _color,String _sx_type,int _index) throws Exception{
_chart._cleardata();
if (_sx_type.equals("T")) { 
_chart._setymaxvalue(120.0);
_chart._setyminvalue(-40.0);
_chart._setyscalemaxvalue(120.0);
_chart._setyscaleminvalue(-40.0);
 }else {
_chart._setymaxvalue(100.0);
_chart._setyminvalue(0.0);
_chart._setyscalemaxvalue(100.0);
_chart._setyscaleminvalue(0.0);
 };
_chart._settitle(_title);
_chart._settitletextsize(12f);
_chart._settitletextcolor(_color);
_chart._setxaxisname("Time");
_chart._setyaxisname(_legend);
_chart._setautomatictextsizes(false);
_chart._setaxistextsize(0f);
_chart._setaxistextcolor(Colors.Black);
_chart._setincludelegend("BOTTOM");
_chart._setxscaletextorientation("HORIZONTAL");
_chart._addline2(_legend,_color,Common.DipToCurrent(2),"NONE",false,Colors.Black);
_chart._setautomaticscale(false);
_chart._setscaletextsize(10f);
_chart._setdrawxscale(false);
try {
// With _start_index 70 and _end_index 120, this adds indexes 70 to 119, which is 50 points.
final int limit = _end_index-1;
for (int _i = _start_index;_i <= limit;_i++) {
// only every fifth point shows its x label
_chart._addlinepointdata(BA.ObjectToString(mostCurrent._xchart_list_x.Get(_i)),BA.ObjectToNumber(mostCurrent._xchart_list_y.Get(_i)),_i%5==0);
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),true);
 };
// If reading or converting a point fails, a toast appears and the chart is still drawn with the
// points added before the failure.
_chart._drawchart();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Loads every log row for the selected device, sensor type and zero-based sensor ID into the two
 * lists, then sets the window to the last _readings_to_show entries.
 */
public static String  _read_log_records_to_list(String _sx_type,int _index) throws Exception{
SQL.CursorWrapper _br = null;
if (!mostCurrent._xchart_list_x.IsInitialized()) { 
mostCurrent._xchart_list_x.Initialize();};
if (!mostCurrent._xchart_list_y.IsInitialized()) { 
mostCurrent._xchart_list_y.Initialize();};
// The lists are cleared before each query, so they only ever hold one sensor's history.
mostCurrent._xchart_list_x.Clear();
mostCurrent._xchart_list_y.Clear();
try {
main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",true);
_br = new SQL.CursorWrapper();
// The sensor index is passed as text to match the Sx_ID column.
_br = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_br, main._dei_sql.ExecQuery2("SELECT * FROM LOG_Table WHERE Device_Name = ? AND Sx_Type = ? AND Sx_ID = ?",new String[] {dev_main._device_selected_name,_sx_type,BA.NumberToString(_index)}));
int _rowcount = _br.getRowCount();
if (_rowcount>0) { 
for (int _i = 0;_i <= _rowcount-1;_i++) {
_br.setPosition(_i);
// Values are stored as strings and converted to numbers only when the chart is drawn.
mostCurrent._xchart_list_x.Add(_br.GetString("Date")+"     "+_br.GetString("Time"));
mostCurrent._xchart_list_y.Add(_br.GetString("Value"));
 }
 };
_br.Close();
main._dei_sql.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),true);
 };
// the chart needs at least two points
if (mostCurrent._xchart_list_x.getSize()<2) { 
// With one row the lists grow to three entries; with no rows, or after a failed query, they hold
// two "--" points at 0.
for (int _i = 0;_i <= 1;_i++) {
mostCurrent._xchart_list_x.Add("--");
mostCurrent._xchart_list_y.Add(0.0);
 }
 };
// With 120 entries the window is 70 to 120; with 30 it is 0 to 30, so all of them show.
if (mostCurrent._xchart_list_x.getSize()>_readings_to_show) { 
_start_index = mostCurrent._xchart_list_x.getSize()-_readings_to_show;
_end_index = _start_index+_readings_to_show;
 }else {
_start_index = 0;
_end_index = mostCurrent._xchart_list_x.getSize();
 };
return "";
}
/**
 * Copies the last row of the device's average table into dev_main._ths_avg_values. With no rows
 * every field becomes "-", which _update_state_and_values reads as nothing selected.
 */
public static String  _read_th_sensor_avg_values() throws Exception{
String _query = "";
SQL.CursorWrapper _cur = null;
try {
main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",true);
_query = "SELECT * FROM TH_Sensors_AVG_Table WHERE Device_Name = ?";
_cur = new SQL.CursorWrapper();
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cur, main._dei_sql.ExecQuery2(_query,new String[] {dev_main._device_selected_name}));
if (_cur.getRowCount()>0) { 
// Only the last row counts, since the cursor moves straight to row count - 1.
_cur.setPosition(_cur.getRowCount()-1);
dev_main._ths_avg_values.Temperature = _cur.GetString("Temperature");
dev_main._ths_avg_values.TS_Selected = _cur.GetString("TS_Selected");
dev_main._ths_avg_values.Humidity = _cur.GetString("Humidity");
dev_main._ths_avg_values.HS_Selected = _cur.GetString("HS_Selected");
 }else {
dev_main._ths_avg_values.Temperature = "-";
dev_main._ths_avg_values.TS_Selected = "-";
dev_main._ths_avg_values.Humidity = "-";
dev_main._ths_avg_values.HS_Selected = "-";
 };
_cur.Close();
main._dei_sql.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),true);
 };
return "";
}
/**
 * Refreshes the labels from dev_main; it is resumable so that it can wait for the confirmation
 * message box.
 */
public static void  _update_state_and_values() throws Exception{
ResumableSub_Update_State_and_Values rsub = new ResumableSub_Update_State_and_Values(null);
rsub.resume(processBA, null);
}
/**
 * The outer loop catches exceptions thrown by the state steps. When catchState is nonzero it jumps
 * to that state instead of rethrowing.
 */
public static class ResumableSub_Update_State_and_Values extends BA.ResumableSub {
public ResumableSub_Update_State_and_Values(th_sensor_values parent) {
this.parent = parent;
}
th_sensor_values parent;
String _temp_str = "";
double _temp_avg = 0;
double _hum_avg = 0;
int _temp_avg_count = 0;
int _hum_avg_count = 0;
int _sx_number = 0;
String _avg_temp_str = "";
String _avg_hum_str = "";
int _result = 0;
int step17;
int limit17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        while (true) {
            switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_temp_str = "";
_temp_avg = 0;
_hum_avg = 0;
_temp_avg_count = 0;
_hum_avg_count = 0;
_sx_number = 0;
_avg_temp_str = "";
_avg_hum_str = "";
if (true) break;

case 1:
//select
this.state = 8;
// Same product-type mapping as in create, so the refresh covers as many rows as were built.
switch (BA.switchObjectToInt(dev_main._product_type,"0","5","1","2","3","4","7","8")) {
case 0: 
case 1: {
this.state = 3;
if (true) break;
}
case 2: 
case 3: 
case 4: 
case 5: {
this.state = 5;
if (true) break;
}
case 6: 
case 7: {
this.state = 7;
if (true) break;
}
}
if (true) break;

case 3:
//C
this.state = 8;
_max_sensor = 2;
if (true) break;

case 5:
//C
this.state = 8;
_max_sensor = 4;
if (true) break;

case 7:
//C
this.state = 8;
_max_sensor = 8;
if (true) break;

case 8:
//C
this.state = 9;
_temp_avg_count = 0;
_hum_avg_count = 0;
if (true) break;

case 9:
//try
this.state = 48;
// Failures in the sensor loop, the average read or the time label all lead to state 47, which
// shows a toast. After that state, and after normal completion, state 48 resets catchState to 0.
this.catchState = 47;
this.state = 11;
if (true) break;

case 11:
//C
this.state = 12;
this.catchState = 47;
if (true) break;

case 12:
//for
this.state = 33;
this.step17 = 1;
this.limit17 = _max_sensor-1;
_sx_number = 0;
this.state = 57;
if (true) break;

case 14:
//C
this.state = 15;
if (true) break;

case 15:
//if
this.state = 32;
// A sensor in N.C state shows its state text in dark red and is disabled so it opens no plot; its
// humidity label is cleared.
if (dev_main._t_sensor[_sx_number].State.contains("N.C")) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
//C
this.state = 32;
_temp_str = dev_main._t_sensor[_sx_number].State;
mostCurrent._lbl_sxt_value[_sx_number].setText(BA.ObjectToCharSequence(_temp_str));
mostCurrent._lbl_sxt_value[_sx_number].setTextColor(Colors.ARGB(255,142,0,0));
mostCurrent._lbl_sxt_value[_sx_number].setEnabled(false);
mostCurrent._lbl_sxh_value[_sx_number].setText(BA.ObjectToCharSequence(""));
mostCurrent._lbl_sxh_value[_sx_number].setEnabled(false);
if (true) break;

case 19:
//C
this.state = 20;
// For a connected sensor the humidity label is cleared first and refilled only if it passes the
// same three checks as in create. Double.parseDouble throws on a non-numeric value other than
// "--", and the exception lands in state 47.
mostCurrent._lbl_sxt_value[_sx_number].setText(BA.ObjectToCharSequence(dev_main._t_sensor[_sx_number].Value+" "+BA.ObjectToString(Common.Chr(176))+"C"));
mostCurrent._lbl_sxt_value[_sx_number].setEnabled(true);
mostCurrent._lbl_sxt_value[_sx_number].setTextColor(Colors.Blue);
mostCurrent._lbl_sxh_value[_sx_number].setText(BA.ObjectToCharSequence(""));
mostCurrent._lbl_sxh_value[_sx_number].setEnabled(false);
if (true) break;

case 20:
//if
this.state = 31;
if (!dev_main._h_sensor[_sx_number].State.contains("N.C")) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
if (true) break;

case 23:
//if
this.state = 30;
if (!dev_main._h_sensor[_sx_number].Value.equals("--")) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
if (true) break;

case 26:
//if
this.state = 29;
if (Double.parseDouble(dev_main._h_sensor[_sx_number].Value)>0) { 
this.state = 28;
}if (true) break;

case 28:
//C
this.state = 29;
mostCurrent._lbl_sxh_value[_sx_number].setText(BA.ObjectToCharSequence(dev_main._h_sensor[_sx_number].Value+" %"));
mostCurrent._lbl_sxh_value[_sx_number].setEnabled(true);
mostCurrent._lbl_sxh_value[_sx_number].setTextColor(Colors.White);
if (true) break;

case 29:
//C
this.state = 30;
if (true) break;

case 30:
//C
this.state = 31;
if (true) break;

case 31:
//C
this.state = 32;
if (true) break;

case 32:
//C
this.state = 58;
if (true) break;

case 33:
//C
this.state = 34;
_read_th_sensor_avg_values();
if (true) break;

case 34:
//if
this.state = 45;
// A TS_Selected of "-" means there is no average row, so both labels are cleared; a humidity
// average is shown only together with a temperature average.
if (!dev_main._ths_avg_values.TS_Selected.equals("-")) { 
this.state = 36;
}else {
this.state = 44;
}if (true) break;

case 36:
//C
this.state = 37;
// Shown as the selection, a colon, the value and its unit.
mostCurrent._lbl_th_avg[0].setText(BA.ObjectToCharSequence(dev_main._ths_avg_values.TS_Selected+":"+dev_main._ths_avg_values.Temperature+" "+BA.ObjectToString(Common.Chr(176))+"C"));
if (true) break;

case 37:
//if
this.state = 42;
if (!dev_main._ths_avg_values.HS_Selected.equals("-")) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
//C
this.state = 42;
mostCurrent._lbl_th_avg[1].setText(BA.ObjectToCharSequence(dev_main._ths_avg_values.HS_Selected+":"+dev_main._ths_avg_values.Humidity+" %"));
if (true) break;

case 41:
//C
this.state = 42;
mostCurrent._lbl_th_avg[1].setText(BA.ObjectToCharSequence(""));
if (true) break;

case 42:
//C
this.state = 45;
if (true) break;

case 44:
//C
this.state = 45;
mostCurrent._lbl_th_avg[0].setText(BA.ObjectToCharSequence(""));
mostCurrent._lbl_th_avg[1].setText(BA.ObjectToCharSequence(""));
if (true) break;

case 45:
//C
this.state = 48;
mostCurrent._lbl_devtime.setText(BA.ObjectToCharSequence(dev_main._last_update_time.THS));
if (true) break;

case 47:
//C
this.state = 48;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),true);
if (true) break;

case 48:
//if
this.state = 53;
this.catchState = 0;
// Black for the first refresh after a create or pause, blue for every refresh after that.
if (_first_update) { 
this.state = 50;
}else {
this.state = 52;
}if (true) break;

case 50:
//C
this.state = 53;
mostCurrent._lbl_devtime.setTextColor(Colors.Black);
_first_update = false;
if (true) break;

case 52:
//C
this.state = 53;
mostCurrent._lbl_devtime.setTextColor(Colors.Blue);
if (true) break;

case 53:
//if
this.state = 56;
// A pending "Y" from a confirmed update request shows a message once; the sub then waits for
// msgbox_result and ends.
if (_request_update.equals("Y")) { 
this.state = 55;
}if (true) break;

case 55:
//C
this.state = 56;
_request_update = "N";
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 59;
return;

case 56:
//C
this.state = -1;
if (true) break;

case 57:
//C
this.state = 33;
if ((step17 > 0 && _sx_number <= limit17) || (step17 < 0 && _sx_number >= limit17)) this.state = 14;
if (true) break;

case 58:
//C
this.state = 57;
_sx_number = _sx_number + step17;
if (true) break;

case 59:
//C
this.state = 56;
_result = (Integer) result[0];
if (true) break;
}
}
        }
        catch (Exception e) {
            // With catchState 0 the exception happened outside any try region and propagates;
            // otherwise it is recorded so that LastException in state 47 can show its message.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Event target of Wait For "complete"; the value reaches the waiting sub in btn_Update_Click and
 * not this body.
 */
public static void  _complete(boolean _done) throws Exception{
}
/**
 * Event target of Wait For "msgbox_result"; the button result goes to the waiting refresh sub.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
}
