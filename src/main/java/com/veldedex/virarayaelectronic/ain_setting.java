package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

//Activity module
public class ain_setting extends Activity implements B4AActivity{
	/**
	 * Instance that owns the screen right now. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set. All event subs below read their widgets through this static field,
	 * so its value decides which instance they act on.
	 */
	public static ain_setting mostCurrent;
	/**
	 * True once WaitForLayout has run afterFirstLayout for the current creation. onCreate resets
	 * it to false, so each new instance goes through the layout wait once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. Its value is passed as
	 * FirstTime, it gates the one-off SHELL event, and it is set to false right after the create
	 * event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object built by the first onCreate only. Later instances reuse it, so
	 * static state and event routing survive activity recreation, such as a rotation.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object bound to the root layout. It stays null from onCreate until
     * afterFirstLayout builds it, and onResume uses that null to tell a first create from a real
     * resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Together with includeTitle, read in onCreate to request a window with no title bar and the
	 * fullscreen flag before any content is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate that finds it
     * still alive finishes it, so two copies of this screen never stay open; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but leaves mostCurrent set and the process
     * not marked paused.
     */
    public static boolean dontPause;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first creation in the process builds processBA, loads the event subs of this class
        // by reflection and passes the screen density to BALayout, so percentage and dip sizes
        // scale per device.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.ain_setting");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ain_setting).");
				p.finish();
			}
		}
        // The activity counts as paused from here until afterFirstLayout clears the flag, after
        // the create event has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView; Android throws if
		// requestFeature comes after content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        	
        }
		// Drops the process-level link to the old activity runtime; afterFirstLayout installs a
		// weak link to the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// View sizes are zero until Android lays out the root view, so creation continues in
		// WaitForLayout instead of here.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted 5 ms out only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a non-zero width, then hands over to
	 * afterFirstLayout once. It quits at once if layout already finished or no instance is
	 * current, for example when the activity was paused before being laid out.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params, so the root keeps the size it was
			// first laid out with.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime and activity wrapper, raises globals and then
	 * activity_create, and finally marks the activity running and raises activity_resume. A stale
	 * instance that is no longer mostCurrent does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.ain_setting");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this new activity will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode gets an extra SHELL event the first time and a CREATE event carrying the
        // runtime objects, and then the activity wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.ain_setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, loaded through the main class by reflection, must exist before this
        // module's globals, and both before activity_create, because the create sub uses the
        // wrappers made in _globals.
        initializeProcessGlobals();
		initializeGlobals();
        
        BA.LogInfo("** Activity (ain_setting) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because code run by activity_create can make another instance current; a
		// replaced instance then skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ain_setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection, so menu items added
        // during create appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				}
		}
	}
	/**
	 * Collects menu entries added at runtime. The list is created on first use, and
	 * onCreateOptionsMenu turns its entries into real menu items.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick sub exists. A
	 * hook may take over the whole menu. With no collected items it returns false, so no menu is
	 * shown.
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
                    // On API 11 and above, items marked addToBar get show-as-action value 1, which
                    // is SHOW_AS_ACTION_IF_ROOM.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventname>_click" with the event name lower-cased, the spelling
			// under which the runtime looks up subs.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button, routed to
    // activity_actionbarhomeclick and consumed.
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
    // Lets a hook adjust the menu, and always returns true so the menu is shown.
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
     * The focus event is raised only when a matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raised from the UI thread with the item title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return ain_setting.class;
	}
    /**
     * Cached results of the subExists checks for the key subs. Null means not checked yet, so each
     * lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * With an activity_keypress sub present, Back on API 18 and above is handled in a posted
	 * runnable and reported as consumed at once. Other keys run the sub right away and are
	 * consumed when it says so; everything else falls through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	/**
	 * Runs activity_keypress for a key code. A null or true result consumes the key, and a false
	 * result for Back finishes the activity. Because _activity_keypress always returns True, the
	 * finish branch here is not reached for this screen.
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
     * Same scheme as onKeyDown for activity_keyup, without the Back special case: a null or true
     * result consumes the key.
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls see it instead of the one that first
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Does nothing if the activity never reached afterFirstLayout. Only the current instance
	 * dismisses open message boxes, raises activity_pause with isFinishing as UserClosed and,
	 * unless dontPause is set, marks the process paused and clears mostCurrent. A pause that is
	 * not finishing records this instance in previousOne, so a re-created copy can finish it.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this == mostCurrent) 
        {
            anywheresoftware.b4a.Msgbox.dismiss(true);
            if (!dontPause)
                BA.LogInfo("** Activity (ain_setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            else
                BA.LogInfo("** Activity (ain_setting) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }

            if (!activityBA.activity.isFinishing())
                previousOne = new WeakReference<Activity>(this);
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, there is no earlier instance left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        // Becomes current before the resume event is queued, so ResumeMessage accepts this
        // instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On a real resume the event is posted instead of being raised inline. During first
        // creation afterFirstLayout raises activity_resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume event that holds only a weak link to its activity. It is dropped if another
     * instance has become current or mostCurrent was cleared before it ran.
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
            BA.LogInfo("** Activity (ain_setting) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results go to the runtime first, and the hook receives only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which runs _globals and creates this module's widget wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant code of 0 is PackageManager.PERMISSION_GRANTED. One
            // activity_permissionresult event is raised per permission, with its name and a
            // granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            // Any reflection failure is rethrown unchecked, so create cannot continue with process
            // globals missing.
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Zero-based index into dev_main._analog_in for the input being edited. The command uses it plus
 * one, while AIN_Table rows are matched on the zero-based value as text.
 */
public static int _ain_selected = 0;
/**
 * Name last confirmed in the rename dialog.
 */
public static String _ain_name = "";
/**
 * Command text built by the save sub, for example "*AIS,1,M,...#".
 */
public static String _ain_packet = "";
/**
 * Loop counter over outputs, shared by both action-panel builders.
 */
public static int _k = 0;
/**
 * Outputs on this product, set from the product type in activity_create. Each output adds two
 * entries to every action spinner.
 */
public static int _max_output = 0;
/**
 * Number of analog inputs on this product, set with _max_output. It is the number of entries in
 * the input selector.
 */
public static int _max_ain = 0;
/**
 * Link used to send commands. It is initialized on resume when needed and closed when Back leaves
 * the screen.
 */
public vr_transfer _send_cmd = null;
public TypefaceWrapper _font = null;
public BitmapDrawable _imge = null;
public TabStripViewPager _ai_tabstrip = null;
public page_indicator _pageindicator = null;
/**
 * Three tab pages: index 0 holds the normal range, 1 the alarm range and 2 the alarm types.
 */
public PanelWrapper[] _panel = null;
public LabelWrapper _lbl_ain_name = null;
public SpinnerWrapper _combo_ain_number = null;
public CompoundButtonWrapper.CheckBoxWrapper _ch_box_actuate_mode = null;
public LabelWrapper[] _lbl_panel_name = null;
public LabelWrapper[] _lbl_normal_ref = null;
/**
 * Index 0 edits Ref_H and index 1 edits Ref_L. Each box's tag holds its index for the TextChanged
 * handler.
 */
public EditTextWrapper[] _txt_normal_ref = null;
public LabelWrapper[] _lbl_normal_act = null;
/**
 * Action spinners paired with _txt_normal_ref: index 0 maps to Act_H and 1 to Act_L.
 */
public SpinnerWrapper[] _combo_normal_act = null;
public LabelWrapper[] _lbl_alarm_ref = null;
/**
 * Index 0 edits Ref_O and index 1 edits Ref_B, tagged like the normal-range boxes.
 */
public EditTextWrapper[] _txt_alarm_ref = null;
public LabelWrapper[] _lbl_alarm_act = null;
/**
 * Action spinners paired with _txt_alarm_ref: index 0 maps to Act_O and 1 to Act_B.
 */
public SpinnerWrapper[] _combo_alarm_act = null;
public LabelWrapper[] _lbl_alarm_type = null;
/**
 * Alarm-type spinners: index 0 maps to Alarm_O and 1 to Alarm_B, each with choices 0 to 7.
 */
public SpinnerWrapper[] _combo_alarm_type = null;
public LabelWrapper _lbl_calibrate_ref = null;
public EditTextWrapper _txt_calibrate_ref = null;
public ImageViewWrapper _btn_save = null;
public LabelWrapper _lbl_buttom = null;
public btn_pressed _btn_press = null;
public my_effect _theme = null;
public main _main = null;
public dev_main _dev_main = null;
public vr_service _vr_service = null;
public schedule_setting _schedule_setting = null;
public setting _setting = null;
public th_sensor_values _th_sensor_values = null;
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
 * parent is passed as null. The parent fields read in the sub are static, so they resolve through
 * the class and no null dereference happens.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
	/**
	 * State machine that stands in for a sub able to sleep. Each case sets the next state and
	 * breaks back into the loop, and a Sleep returns out of resume and continues later at state
	 * 23. Locals are kept as fields so they survive across those returns.
	 */
	public static class ResumableSub_Activity_Create extends BA.ResumableSub {
		public ResumableSub_Activity_Create(ain_setting parent,boolean _firsttime) {
			this.parent = parent;
			this._firsttime = _firsttime;
		}
		ain_setting parent;
		boolean _firsttime;
		ColorDrawable _back = null;
		int _corner = 0;
		int step41;
		int limit41;
		int _i = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
state = 1;
parent.mostCurrent._activity.LoadLayout("AIN_TabStrip",mostCurrent.activityBA);
parent.mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,150,180,255));
parent.mostCurrent._font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("BTrafcBd.ttf"));
parent.mostCurrent._btn_press._initialize(mostCurrent.activityBA,parent.mostCurrent._activity);
parent.mostCurrent._theme._initialize(mostCurrent.activityBA,parent.mostCurrent._activity);
_back = new ColorDrawable();
_corner = 0;
_i = (int) (15);
if (true) break;

case 1:
state = 12;
// Maps the product type to input and output counts: "2" or "7" give 1 input and 8 outputs, "3" or
// "8" give 2 and 8, "4" gives 1 and 16, "5" gives 1 and 24, and "6" gives 1 and 32. Any other type
// matches no case and keeps both at the 0 set by _globals, so the selector gets no entries and the
// action spinners hold only the disabled entry.
switch (BA.switchObjectToInt(parent.mostCurrent._dev_main._product_type,"2","7","3","8","4","5","6")) {
case 0:
case 1:
state = 3;
break;
case 2:
case 3:
state = 5;
break;
case 4:
state = 7;
break;
case 5:
state = 9;
break;
case 6:
state = 11;
break;
}
if (true) break;

case 3:
state = 12;
parent._max_ain = (int) (1);
parent._max_output = (int) (8);
 if (true) break;

case 5:
state = 12;
parent._max_ain = (int) (2);
parent._max_output = (int) (8);
 if (true) break;

case 7:
state = 12;
parent._max_ain = (int) (1);
parent._max_output = (int) (16);
 if (true) break;

case 9:
state = 12;
parent._max_ain = (int) (1);
parent._max_output = (int) (24);
 if (true) break;

case 11:
state = 12;
parent._max_ain = (int) (1);
parent._max_output = (int) (32);
 if (true) break;

case 12:
state = 13;
parent.mostCurrent._lbl_ain_name.Initialize(mostCurrent.activityBA,"Change_AIN_Input_Name");
parent.mostCurrent._lbl_ain_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Sizes are percentages of the activity. On a 1000 px wide screen the label is 500 px wide at
// x=60, and the selector placed after it is 380 px wide at x=560.
parent.mostCurrent._lbl_ain_name.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA));
parent.mostCurrent._lbl_ain_name.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
parent.mostCurrent._lbl_ain_name.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._lbl_ain_name.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// This first text is replaced by the selected input's alias when _activity_resume runs
// _load_ain_setting.
parent.mostCurrent._lbl_ain_name.setText(BA.ObjectToCharSequence(parent.mostCurrent._dev_main._t_sensor[(int) (0)].Alias));
parent.mostCurrent._lbl_ain_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_ain_name.getObject()),parent.mostCurrent._lbl_ain_name.getLeft(),parent.mostCurrent._lbl_ain_name.getTop(),parent.mostCurrent._lbl_ain_name.getWidth(),parent.mostCurrent._lbl_ain_name.getHeight());
parent.mostCurrent._theme._set_label_colors(parent.mostCurrent._lbl_ain_name,(int) (1));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._lbl_ain_name.getObject()))),parent.mostCurrent._lbl_ain_name.getText(),14,18);
// The selector raises Combo_AIN_Number events; its item click loads the chosen input.
parent.mostCurrent._combo_ain_number.Initialize(mostCurrent.activityBA,"Combo_AIN_Number");
parent.mostCurrent._combo_ain_number.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA));
parent.mostCurrent._combo_ain_number.setHeight(parent.mostCurrent._lbl_ain_name.getHeight());
parent.mostCurrent._combo_ain_number.setLeft((int) (parent.mostCurrent._lbl_ain_name.getLeft()+parent.mostCurrent._lbl_ain_name.getWidth()));
parent.mostCurrent._combo_ain_number.setTop(parent.mostCurrent._lbl_ain_name.getTop());
 if (true) break;

case 13:
//for
state = 16;
step41 = 1;
// Loop from 0 to _max_ain-1 spread over states 21, 15 and 22. With _max_ain 2 it adds "  1  :
// <alias>" and "  2  :  <alias>".
limit41 = (int) (parent._max_ain-1);
_i = (int) (0) ;
this.state = 21;
if (true) break;

case 15:
state = 22;
parent.mostCurrent._combo_ain_number.Add("  "+BA.NumberToString((_i+1))+"  :  "+parent.mostCurrent._dev_main._analog_in[_i].Alias);
if (true) break;
case 16:
state = 17;
parent.mostCurrent._combo_ain_number.setSelectedIndex((int) (0));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._combo_ain_number.getObject()),parent.mostCurrent._combo_ain_number.getLeft(),parent.mostCurrent._combo_ain_number.getTop(),parent.mostCurrent._combo_ain_number.getWidth(),parent.mostCurrent._combo_ain_number.getHeight());
parent.mostCurrent._theme._set_sppiner_colors(parent.mostCurrent._combo_ain_number);
parent.mostCurrent._combo_ain_number.BringToFront();
parent.mostCurrent._ch_box_actuate_mode.Initialize(mostCurrent.activityBA,"ch_Box_Actuate_Mode");
parent.mostCurrent._ch_box_actuate_mode.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88.0),mostCurrent.activityBA));
parent.mostCurrent._ch_box_actuate_mode.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA));
parent.mostCurrent._ch_box_actuate_mode.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._ch_box_actuate_mode.setChecked(anywheresoftware.b4a.keywords.Common.False);
// Centered: (100%x - 88%x) / 2 = 6%x from the left.
parent.mostCurrent._ch_box_actuate_mode.setLeft((int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100.0),mostCurrent.activityBA)-parent.mostCurrent._ch_box_actuate_mode.getWidth())/(double)2)));
parent.mostCurrent._ch_box_actuate_mode.setTop((int) (parent.mostCurrent._combo_ain_number.getTop()+parent.mostCurrent._combo_ain_number.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.0),mostCurrent.activityBA)));
parent.mostCurrent._ch_box_actuate_mode.setText(BA.ObjectToCharSequence("  پردازش بر اساس میانه مبناها"));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._ch_box_actuate_mode.getObject()),parent.mostCurrent._ch_box_actuate_mode.getLeft(),parent.mostCurrent._ch_box_actuate_mode.getTop(),parent.mostCurrent._ch_box_actuate_mode.getWidth(),parent.mostCurrent._ch_box_actuate_mode.getHeight());
parent.mostCurrent._theme._set_label_colors((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.mostCurrent._ch_box_actuate_mode.getObject()))),(int) (0));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._ch_box_actuate_mode.getObject()))),parent.mostCurrent._ch_box_actuate_mode.getText(),10,17);
// The panel builders read _max_output, so they must run after the product-type switch above has
// set it.
_init_panel_normal_range();
_init_panel_alarm_range();
_init_panel_alarm_type();
// Translucent white (alpha 88 of 255) with 7 px corners, used behind the calibration label.
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(88,255,255,255),(int) (7));
parent.mostCurrent._txt_calibrate_ref.Initialize(mostCurrent.activityBA,"txt_Calibrate_Ref");
// Half the name label, that is 25%x, placed at 67%y.
parent.mostCurrent._txt_calibrate_ref.setWidth((int) ((parent.mostCurrent._lbl_ain_name.getWidth()*0.5)));
parent.mostCurrent._txt_calibrate_ref.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
parent.mostCurrent._txt_calibrate_ref.setLeft(parent.mostCurrent._lbl_ain_name.getLeft());
parent.mostCurrent._txt_calibrate_ref.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (67),mostCurrent.activityBA));
// The phone keypad offers symbols such as * and #; the TextChanged handler rolls those back.
parent.mostCurrent._txt_calibrate_ref.setInputType(parent.mostCurrent._txt_calibrate_ref.INPUT_TYPE_PHONE);
parent.mostCurrent._txt_calibrate_ref.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txt_calibrate_ref.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._txt_calibrate_ref.setText(BA.ObjectToCharSequence(parent.mostCurrent._dev_main._analog_in[(int) (0)].Calibration_Offset));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._txt_calibrate_ref.getObject()),parent.mostCurrent._txt_calibrate_ref.getLeft(),parent.mostCurrent._txt_calibrate_ref.getTop(),parent.mostCurrent._txt_calibrate_ref.getWidth(),parent.mostCurrent._txt_calibrate_ref.getHeight());
parent.mostCurrent._theme._set_edittext_colors(parent.mostCurrent._txt_calibrate_ref,"digital-7.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB(232,0,0,255));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._txt_calibrate_ref.getObject()))),parent.mostCurrent._txt_calibrate_ref.getText(),12,21);
parent.mostCurrent._lbl_calibrate_ref.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._lbl_calibrate_ref.setText(BA.ObjectToCharSequence("   کالیبراسیون"));
parent.mostCurrent._lbl_calibrate_ref.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
parent.mostCurrent._lbl_calibrate_ref.setHeight(parent.mostCurrent._txt_calibrate_ref.getHeight());
// The label spans the name label plus the selector (88%x) and lies behind the offset box;
// BringToFront below keeps the box on top.
parent.mostCurrent._lbl_calibrate_ref.setWidth((int) (parent.mostCurrent._lbl_ain_name.getWidth()+parent.mostCurrent._combo_ain_number.getWidth()));
parent.mostCurrent._lbl_calibrate_ref.setLeft(parent.mostCurrent._txt_calibrate_ref.getLeft());
parent.mostCurrent._lbl_calibrate_ref.setTop(parent.mostCurrent._txt_calibrate_ref.getTop());
parent.mostCurrent._lbl_calibrate_ref.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
parent.mostCurrent._lbl_calibrate_ref.SendToBack();
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_calibrate_ref.getObject()),parent.mostCurrent._lbl_calibrate_ref.getLeft(),parent.mostCurrent._lbl_calibrate_ref.getTop(),parent.mostCurrent._lbl_calibrate_ref.getWidth(),parent.mostCurrent._lbl_calibrate_ref.getHeight());
parent.mostCurrent._theme._set_label_colors(parent.mostCurrent._lbl_calibrate_ref,(int) (0));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._lbl_calibrate_ref.getObject()))),parent.mostCurrent._lbl_calibrate_ref.getText(),10,17);
parent.mostCurrent._txt_calibrate_ref.BringToFront();
parent.mostCurrent._btn_save.Initialize(mostCurrent.activityBA,"btn_Save");
parent.mostCurrent._btn_save.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// Height 7%y and the same value as width, so the save button is square.
parent.mostCurrent._btn_save.setWidth(parent.mostCurrent._btn_save.getHeight());
parent.mostCurrent._btn_save.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),mostCurrent.activityBA));
parent.mostCurrent._btn_save.setLeft((int) (parent.mostCurrent._lbl_ain_name.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA)));
parent.mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"save.png").getObject()));
parent.mostCurrent._imge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
parent.mostCurrent._btn_save.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._imge.getObject()));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._btn_save.getObject()),parent.mostCurrent._btn_save.getLeft(),parent.mostCurrent._btn_save.getTop(),parent.mostCurrent._btn_save.getWidth(),parent.mostCurrent._btn_save.getHeight());
parent.mostCurrent._btn_press._draw(parent.mostCurrent._btn_save,"",(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,"save.png","save_d.png");
// The same drawable is initialized again with 50 px corners and an opaque pale blue for the bottom
// backing label.
_corner = (int) (50);
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,212,222,255),_corner);
parent.mostCurrent._lbl_buttom.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._lbl_buttom.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
parent.mostCurrent._lbl_buttom.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._lbl_buttom.setWidth((int) (parent.mostCurrent._btn_save.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
parent.mostCurrent._lbl_buttom.setLeft(parent.mostCurrent._lbl_ain_name.getLeft());
parent.mostCurrent._lbl_buttom.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_buttom.getObject()),parent.mostCurrent._lbl_buttom.getLeft(),parent.mostCurrent._lbl_buttom.getTop(),parent.mostCurrent._lbl_buttom.getWidth(),parent.mostCurrent._lbl_buttom.getHeight());
parent.mostCurrent._lbl_buttom.SendToBack();
parent.mostCurrent._theme._creat_lbl_shadow(parent.mostCurrent._lbl_buttom,_corner);
// Inserting panel 2, then 1, then 0 at positions 0 to 2 puts the alarm types first and the normal
// range last; ScrollTo(2) opens on the normal range.
_insertpage(parent.mostCurrent._ai_tabstrip,(int) (0),parent.mostCurrent._panel[(int) (2)],"");
_insertpage(parent.mostCurrent._ai_tabstrip,(int) (1),parent.mostCurrent._panel[(int) (1)],"");
_insertpage(parent.mostCurrent._ai_tabstrip,(int) (2),parent.mostCurrent._panel[(int) (0)],"");
parent.mostCurrent._ai_tabstrip.ScrollTo((int) (2),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 21:
//for
state = 16;
// General loop test that works for either step sign. With step 1 it stays in the body while _i <=
// limit41.
if ((step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41)) this.state = 15;
if (true) break;

case 22:
state = 21;
_i = _i + step41 ;
if (true) break;

case 17:
// keeps sleeping while the activity stays initialized
state = 20;
// Each pass sleeps 100 ms through state 19 and returns to 17 via 23. This keeps the sub alive with
// nothing else to do until IsInitialized is false, when state 20 ends it.
if (parent.mostCurrent._activity.IsInitialized()) { 
state = 19;
 }if (true) break;

case 19:
state = 17;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 23;
return;
case 20:
state = -1;
 if (true) break;

case 23:
state = 17;
if (true) break;

            }
        }
	}
	}public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._send_cmd.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._send_cmd._close();};
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Opens the send link on first use and, on every resume, goes back to input 0 and reloads its
 * stored values, dropping any unsaved edits in the fields.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._send_cmd.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._send_cmd._initialize(processBA);};
_ain_selected = (int) (0);
_load_ain_setting(_ain_selected);
return "";
}
/**
 * Keeps the page indicator in step with the visible tab.
 */
public static String  _ai_tabstrip_pageselected(int _position) throws Exception{
mostCurrent._pageindicator._setcurrentpage(_position);
return "";
}
/**
 * Starts the save flow; it runs as a resumable sub because it waits for the send to finish.
 */
public static void  _btn_save_click() throws Exception{
new ResumableSub_btn_Save_Click(null).resume(processBA, null);
}

/**
 * Builds the command from the fields, stops with a toast at the first reference outside 0 to 9.99,
 * waits for vr_transfer to confirm and send, and writes the values locally only when the send
 * reports success. parseDouble throws NumberFormatException on empty or non-numeric text, which
 * ends the sub before anything is sent.
 */
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(ain_setting parent) {
this.parent = parent;
}
ain_setting parent;
byte _index = 0;
double _ref = 0;
String _ref_str = "";
String _act_str = "";
double _txt_offset = 0;
String _msg = "";
Common.ResumableSubWrapper _send_packet = null;
boolean _result = false;
int limit51;
int step51;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
state = 1;
_index = 0;
_ref = 0;
_ref_str = "";
_act_str = "";
_txt_offset = 0;
_msg = "";
_send_packet = new Common.ResumableSubWrapper();
// Header with the one-based input number: with _ain_selected 0 this is "*AIS,1,".
parent.mostCurrent._ain_packet = "*AIS,"+BA.NumberToString((parent.mostCurrent._ain_selected+1))+",";
if (true) break;

case 1:
state = 6;
// "A" when the checkbox is checked and "M" otherwise, the same letters _update_main_value stores
// in Actuate_Mode.
if (parent.mostCurrent._ch_box_actuate_mode.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
state = 6;
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet+"A,";
 if (true) break;

case 5:
state = 6;
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet+"M,";
 if (true) break;

case 6:
state = 7;
// References go out in this order: low alarm (Ref_B), low normal (Ref_L), high normal (Ref_H),
// high alarm (Ref_O). Each is followed by the index of its action spinner.
_ref = (double)(Double.parseDouble(parent.mostCurrent._txt_alarm_ref[(int) (1)].getText().trim()));
if (true) break;

case 7:
state = 10;
// Limits are inclusive: 0 and 9.99 pass, while 10 or -0.1 show the toast and return without
// sending.
if (_ref<0 || _ref>9.99) { 
this.state = 9;
}if (true) break;

case 9:
state = 10;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مبنا باید بین 0.0  تا  9.99 ولت باشد"),anywheresoftware.b4a.keywords.Common.True);
return;

case 10:
state = 11;
// The reference gets at least one integer digit and exactly two decimals (2.5 gives "2.50"). The
// action index is padded to two digits, with 0 for disabled, 2k+1 for connecting output k and 2k+2
// for disconnecting it; index 3 gives "03", connect output 1.
_ref_str = anywheresoftware.b4a.keywords.Common.NumberFormat2(_ref,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_act_str = anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._combo_alarm_act[(int) (1)].getSelectedIndex(),(int) (2),(int) (0));
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet+_ref_str+","+_act_str+",";
_ref = (double)(Double.parseDouble(parent.mostCurrent._txt_normal_ref[(int) (1)].getText().trim()));
if (true) break;

case 11:
state = 14;
if (_ref<0 || _ref>9.99) { 
this.state = 13;
}if (true) break;

case 13:
state = 14;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مبنا باید بین 0.0  تا  9.99 ولت باشد"),anywheresoftware.b4a.keywords.Common.True);
return;

case 14:
state = 15;
_ref_str = anywheresoftware.b4a.keywords.Common.NumberFormat2(_ref,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_act_str = anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._combo_normal_act[(int) (1)].getSelectedIndex(),(int) (2),(int) (0));
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet+_ref_str+","+_act_str+",";
_ref = (double)(Double.parseDouble(parent.mostCurrent._txt_normal_ref[(int) (0)].getText().trim()));
if (true) break;

case 15:
state = 18;
if (_ref<0 || _ref>9.99) { 
this.state = 17;
}if (true) break;

case 17:
state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مبنا باید بین 0.0  تا  9.99 ولت باشد"),anywheresoftware.b4a.keywords.Common.True);
return;

case 18:
state = 19;
_ref_str = anywheresoftware.b4a.keywords.Common.NumberFormat2(_ref,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_act_str = anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._combo_normal_act[(int) (0)].getSelectedIndex(),(int) (2),(int) (0));
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet+_ref_str+","+_act_str+",";
_ref = (double)(Double.parseDouble(parent.mostCurrent._txt_alarm_ref[(int) (0)].getText().trim()));
if (true) break;

case 19:
state = 22;
if (_ref<0 || _ref>9.99) { 
this.state = 21;
}if (true) break;

case 21:
state = 22;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مبنا باید بین 0.0  تا  9.99 ولت باشد"),anywheresoftware.b4a.keywords.Common.True);
return;

case 22:
state = 23;
_ref_str = anywheresoftware.b4a.keywords.Common.NumberFormat2(_ref,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_act_str = anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._combo_alarm_act[(int) (0)].getSelectedIndex(),(int) (2),(int) (0));
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet+_ref_str+","+_act_str+",";
// The offset is not trimmed and has no range check here; its text box only limits it to five
// characters.
_txt_offset = (double)(Double.parseDouble(parent.mostCurrent._txt_calibrate_ref.getText()));
if (true) break;

case 23:
state = 28;
if (_txt_offset<0) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
state = 28;
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet+anywheresoftware.b4a.keywords.Common.NumberFormat2(_txt_offset,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+",";
 if (true) break;

case 27:
state = 28;
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet+anywheresoftware.b4a.keywords.Common.NumberFormat2(_txt_offset,(int) (2),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+",";
 if (true) break;

case 28:
//for
state = 31;
// Byte loop from 1 down to 0, so Alarm_B's type index goes out before Alarm_O's.
step51 = -1;
limit51 = (int) (0);
_index = (byte) (1) ;
this.state = 36;
if (true) break;

case 30:
state = 37;
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet+BA.NumberToString(parent.mostCurrent._combo_alarm_type[_index].getSelectedIndex())+",";
 if (true) break;

case 31:
state = 32;
// Drops the trailing comma and closes with "#". For input 1, mode M, refs 1, 2, 8, 9.5, all
// actions disabled, offset 0.2 and types 0 and 1, this gives
// "*AIS,1,M,1.00,00,2.00,00,8.00,00,9.50,00,00.20,0,1#".
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet.substring((int) (0),parent.mostCurrent._ain_packet.lastIndexOf(","));
parent.mostCurrent._ain_packet = parent.mostCurrent._ain_packet+"#";
_msg = "تنظیمات جدید برای ورودی آنالوگ "+BA.NumberToString((parent.mostCurrent._ain_selected+1))+" ارسال شود ؟";
// Passes the SIM number, the confirmation text, the command and the connection type. WaitFor
// "complete" makes resume continue at state 38 with the boolean result.
_send_packet = parent.mostCurrent._send_cmd._to_vr_with_verify(parent.mostCurrent._dev_main._dev_simnumber,_msg,parent.mostCurrent._ain_packet,parent.mostCurrent._dev_main._other_setting.App_Connection_Type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
this.state = 38;
return;

case 32:
state = 35;
// Only a successful send updates dev_main and the database. On failure the fields keep the edits,
// but stored values stay unchanged until the next load.
if (_result) { 
this.state = 34;
}if (true) break;

case 34:
state = 35;
_update_main_value();
if (true) break;

case 35:
state = -1;
if (true) break;

case 36:
//for
state = 31;
if ((step51 > 0 && _index <= limit51) || (step51 < 0 && _index >= limit51)) this.state = 30;
if (true) break;

case 37:
state = 36;
_index = (byte) ((_index + step51)) ;
if (true) break;

case 38:
state = 32;
_result = (Boolean) result[0];
if (true) break;

            }
        }
    }
}
/**
 * Starts the checkbox handler; it runs as a resumable sub so it can wait for the message box.
 */
public static void  _ch_box_actuate_mode_checkedchange(boolean _checked) throws Exception{
new ResumableSub_ch_Box_Actuate_Mode_CheckedChange(null,_checked).resume(processBA, null);
}
/**
 * When the box is checked and both normal references are non-empty, it shows the average of Ref_H
 * and Ref_L in a message box and waits for it to close. Unchecking, or an empty reference, ends
 * the sub with no message.
 */
public static class ResumableSub_ch_Box_Actuate_Mode_CheckedChange extends BA.ResumableSub {
public ResumableSub_ch_Box_Actuate_Mode_CheckedChange(ain_setting parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
ain_setting parent;
boolean _checked;
double _avrage = 0;
String _title = "";
String _msg = "";
String _ok = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
state = 1;
_avrage = 0;
_title = "";
_msg = "";
_ok = "";
if (true) break;

case 1:
state = 8;
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
state = 4;
_title = "محاسبه بر اساس میانه مبناها";
_ok = "باشه";
if (true) break;

case 4:
state = 7;
if (parent.mostCurrent._txt_normal_ref[(int) (0)].getText().trim().equals("")==anywheresoftware.b4a.keywords.Common.False && parent.mostCurrent._txt_normal_ref[(int) (1)].getText().trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
state = 7;
// Mean of the two normal references: 8 and 2 give (8 + 2) / 2 = 5.
_avrage = (Double.parseDouble(parent.mostCurrent._txt_normal_ref[(int) (0)].getText().trim())+Double.parseDouble(parent.mostCurrent._txt_normal_ref[(int) (1)].getText().trim()))/(double)2;
_msg = "در این حالت رله ها در میانگین حد بالا و پایین و در مقدار  "+BA.NumberToString(_avrage)+"  ولت خاموش خواهند شد";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(_title),_ok,"","",(CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
// Resumes at state 9 with the pressed button code once msgbox_result fires, then ends.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 9;
return;

case 7:
state = 8;
 if (true) break;

case 8:
state = -1;
 if (true) break;

case 9:
state = 7;
_result = (Integer) result[0];
 if (true) break;

            }
        }
    }
}
/**
 * Show returns after the dialog closes, so the response is read right after it. An empty name or a
 * cancel leaves everything unchanged, and the keyboard is hidden in every case.
 */
public static String  _change_ain_input_name_click() throws Exception{
InputDialog _dialog = null;
_dialog = new InputDialog();
_dialog.setHint("نام دلخواه ورودی آنالوگ");
_dialog.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_dialog.setInput(mostCurrent._lbl_ain_name.getText());
_dialog.Show("","تغییر نام ورودی آنالوگ","ذخیره","انصراف","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_dialog.getResponse()==DialogResponse.POSITIVE && _dialog.getInput().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_ain_name = _dialog.getInput();
mostCurrent._lbl_ain_name.setText(BA.ObjectToCharSequence(_ain_name));
// The alias changes in memory before the database write. The row is matched on device name and the
// zero-based input index as text.
mostCurrent._dev_main._analog_in[_ain_selected].Alias = mostCurrent._lbl_ain_name.getText();
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Alias = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_ain_name,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.Close();
// The selector is rebuilt from all aliases so the new name appears, then the edited input is
// selected again.
mostCurrent._combo_ain_number.Clear();
{
final int limit = (int) (_max_ain-1);
for (int _i = 0; _i <= limit; _i++) {
mostCurrent._combo_ain_number.Add("  "+BA.NumberToString((_i+1))+"  :  "+mostCurrent._dev_main._analog_in[_i].Alias);
}
}
mostCurrent._combo_ain_number.setSelectedIndex(_ain_selected);
} 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
 };
IME _ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Selecting an input makes it the target of later saves and reloads the fields from its stored
 * values.
 */
public static String  _combo_ain_number_itemclick(int _position,Object _value) throws Exception{
_ain_selected = _position;
_load_ain_setting(_ain_selected);
return "";
}
/**
 * Empty target for WaitFor("complete"); the waiting save sub receives the boolean instead.
 */
public static void  _complete(boolean _complete) throws Exception{
}
/**
 * Runs on each creation before activity_create. It replaces every widget wrapper with a fresh
 * uninitialized one and resets the counters, so nothing from a destroyed instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._send_cmd = new vr_transfer();
mostCurrent._font = new TypefaceWrapper();
mostCurrent._imge = new BitmapDrawable();
mostCurrent._ai_tabstrip = new TabStripViewPager();
mostCurrent._pageindicator = new page_indicator();
// Array sizes match the indices used: three panels, and two entries per reference row, where index
// 0 is the high side and 1 the low side.
mostCurrent._panel = new PanelWrapper[(int) (3)];
{
int d0 = mostCurrent._panel.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._panel[i0] = new PanelWrapper();
}
}
mostCurrent._lbl_ain_name = new LabelWrapper();
mostCurrent._combo_ain_number = new SpinnerWrapper();
mostCurrent._ch_box_actuate_mode = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lbl_panel_name = new LabelWrapper[(int) (4)];
{
int d0 = mostCurrent._lbl_panel_name.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_panel_name[i0] = new LabelWrapper();
}
}
mostCurrent._lbl_normal_ref = new LabelWrapper[(int) (2)];
{
int d0 = mostCurrent._lbl_normal_ref.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_normal_ref[i0] = new LabelWrapper();
}
}
mostCurrent._txt_normal_ref = new EditTextWrapper[(int) (2)];
{
int d0 = mostCurrent._txt_normal_ref.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._txt_normal_ref[i0] = new EditTextWrapper();
}
}
mostCurrent._lbl_normal_act = new LabelWrapper[(int) (2)];
{
int d0 = mostCurrent._lbl_normal_act.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_normal_act[i0] = new LabelWrapper();
}
}
mostCurrent._combo_normal_act = new SpinnerWrapper[(int) (2)];
{
int d0 = mostCurrent._combo_normal_act.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._combo_normal_act[i0] = new SpinnerWrapper();
}
}
mostCurrent._lbl_alarm_ref = new LabelWrapper[(int) (2)];
{
int d0 = mostCurrent._lbl_alarm_ref.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_alarm_ref[i0] = new LabelWrapper();
}
}
mostCurrent._txt_alarm_ref = new EditTextWrapper[(int) (2)];
{
int d0 = mostCurrent._txt_alarm_ref.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._txt_alarm_ref[i0] = new EditTextWrapper();
}
}
mostCurrent._lbl_alarm_act = new LabelWrapper[(int) (2)];
{
int d0 = mostCurrent._lbl_alarm_act.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_alarm_act[i0] = new LabelWrapper();
}
}
mostCurrent._combo_alarm_act = new SpinnerWrapper[(int) (2)];
{
int d0 = mostCurrent._combo_alarm_act.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._combo_alarm_act[i0] = new SpinnerWrapper();
}
}
mostCurrent._lbl_alarm_type = new LabelWrapper[(int) (2)];
{
int d0 = mostCurrent._lbl_alarm_type.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_alarm_type[i0] = new LabelWrapper();
}
}
mostCurrent._combo_alarm_type = new SpinnerWrapper[(int) (2)];
{
int d0 = mostCurrent._combo_alarm_type.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._combo_alarm_type[i0] = new SpinnerWrapper();
}
}
mostCurrent._lbl_calibrate_ref = new LabelWrapper();
mostCurrent._txt_calibrate_ref = new EditTextWrapper();
mostCurrent._btn_save = new ImageViewWrapper();
mostCurrent._lbl_buttom = new LabelWrapper();
_ain_selected = 0;
mostCurrent._ain_name = "";
mostCurrent._ain_packet = "";
_k = 0;
_max_output = 0;
_max_ain = 0;
mostCurrent._btn_press = new btn_pressed();
mostCurrent._theme = new my_effect();
return "";
}
/**
 * Builds page 1, the alarm range: a 90%x by 35%y panel with a title and, for i = 0 and 1, a
 * reference box, a label behind it, an action spinner and its label. Rows stack by their tops:
 * with the title at 2%y and 7%y tall, box 0 sits at 12%y and box 1 at 12 + 2·5 + 4 = 26%y.
 */
public static String  _init_panel_alarm_range() throws Exception{
int _i = 0;
ColorDrawable _back = null;
_i = 0;
_back = new ColorDrawable();
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,121,171,255),(int) (20));
mostCurrent._panel[(int) (1)].Initialize(mostCurrent.activityBA,"");
mostCurrent._panel[(int) (1)].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._panel[(int) (1)].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._panel[(int) (1)].setLeft((int) (0));
mostCurrent._panel[(int) (1)].setTop((int) (0));
mostCurrent._panel[(int) (1)].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,202,101),(int) (15));
mostCurrent._lbl_panel_name[(int) (1)].Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_panel_name[(int) (1)].setText(BA.ObjectToCharSequence("بازه بحرانی"));
mostCurrent._lbl_panel_name[(int) (1)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_panel_name[(int) (1)].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_panel_name[(int) (1)].setWidth((int) (mostCurrent._panel[(int) (1)].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._lbl_panel_name[(int) (1)].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._lbl_panel_name[(int) (1)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._lbl_panel_name[(int) (1)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lbl_panel_name[(int) (1)].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._lbl_panel_name[(int) (1)].SendToBack();
mostCurrent._panel[(int) (1)].AddView((android.view.View)(mostCurrent._lbl_panel_name[(int) (1)].getObject()),mostCurrent._lbl_panel_name[(int) (1)].getLeft(),mostCurrent._lbl_panel_name[(int) (1)].getTop(),mostCurrent._lbl_panel_name[(int) (1)].getWidth(),mostCurrent._lbl_panel_name[(int) (1)].getHeight());
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_panel_name[(int) (1)].getObject()))),mostCurrent._lbl_panel_name[(int) (1)].getText(),14,19);
{
final int step55 = 1;
final int limit55 = (int) (1);
_i = (int) (0) ;
for (;(step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55) ;_i = ((int)(0 + _i + step55))  ) {
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(88,255,255,255),(int) (7));
mostCurrent._txt_alarm_ref[_i].Initialize(mostCurrent.activityBA,"txt_Alarm_Ref");
mostCurrent._txt_alarm_ref[_i].setWidth((int) ((mostCurrent._panel[(int) (1)].getWidth()*0.30)));
mostCurrent._txt_alarm_ref[_i].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._txt_alarm_ref[_i].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
// The first row starts 3%y below the title; the next starts two box heights plus 4%y below the
// previous one, leaving room for the action spinner between them.
if (_i==0) { 
mostCurrent._txt_alarm_ref[_i].setTop((int) (mostCurrent._lbl_panel_name[(int) (1)].getTop()+mostCurrent._lbl_panel_name[(int) (1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
}else {
mostCurrent._txt_alarm_ref[_i].setTop((int) (mostCurrent._txt_alarm_ref[(int) (_i-1)].getTop()+mostCurrent._txt_alarm_ref[(int) (_i-1)].getHeight()*2+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));};
mostCurrent._txt_alarm_ref[_i].setInputType(mostCurrent._txt_alarm_ref[_i].INPUT_TYPE_PHONE);
mostCurrent._txt_alarm_ref[_i].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_alarm_ref[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1))) {
case 0: 
mostCurrent._txt_alarm_ref[_i].setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_i].Ref_O));
 break;
case 1: 
mostCurrent._txt_alarm_ref[_i].setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_i].Ref_B));
 break;
}
// The tag is the row index; _txt_alarm_ref_textchanged reads it to find which box raised the
// event.
mostCurrent._txt_alarm_ref[_i].setTag((Object)(_i));
mostCurrent._panel[(int) (1)].AddView((android.view.View)(mostCurrent._txt_alarm_ref[_i].getObject()),mostCurrent._txt_alarm_ref[_i].getLeft(),mostCurrent._txt_alarm_ref[_i].getTop(),mostCurrent._txt_alarm_ref[_i].getWidth(),mostCurrent._txt_alarm_ref[_i].getHeight());
mostCurrent._theme._set_edittext_colors(mostCurrent._txt_alarm_ref[_i],"digital-7.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB(232,0,0,255));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._txt_alarm_ref[_i].getObject()))),mostCurrent._txt_alarm_ref[_i].getText(),12,21);
mostCurrent._lbl_alarm_ref[_i].Initialize(mostCurrent.activityBA,"");
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1))) {
case 0: 
mostCurrent._lbl_alarm_ref[_i].setText(BA.ObjectToCharSequence("     مبنای بحرانی بالا"));
 break;
case 1: 
mostCurrent._lbl_alarm_ref[_i].setText(BA.ObjectToCharSequence("     مبنای بحرانی پایین"));
 break;
}
mostCurrent._lbl_alarm_ref[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbl_alarm_ref[_i].setHeight(mostCurrent._txt_alarm_ref[_i].getHeight());
mostCurrent._lbl_alarm_ref[_i].setWidth((int) (mostCurrent._panel[(int) (1)].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._lbl_alarm_ref[_i].setLeft(mostCurrent._txt_alarm_ref[_i].getLeft());
mostCurrent._lbl_alarm_ref[_i].setTop(mostCurrent._txt_alarm_ref[_i].getTop());
mostCurrent._lbl_alarm_ref[_i].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._panel[(int) (1)].AddView((android.view.View)(mostCurrent._lbl_alarm_ref[_i].getObject()),mostCurrent._lbl_alarm_ref[_i].getLeft(),mostCurrent._lbl_alarm_ref[_i].getTop(),mostCurrent._lbl_alarm_ref[_i].getWidth(),mostCurrent._lbl_alarm_ref[_i].getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_alarm_ref[_i],(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_alarm_ref[_i].getObject()))),mostCurrent._lbl_alarm_ref[_i].getText(),10,17);
mostCurrent._txt_alarm_ref[_i].BringToFront();
mostCurrent._combo_alarm_act[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._combo_alarm_act[_i].setWidth((int) ((mostCurrent._panel[(int) (1)].getWidth()*0.6)));
mostCurrent._combo_alarm_act[_i].setHeight(mostCurrent._lbl_alarm_ref[_i].getHeight());
mostCurrent._combo_alarm_act[_i].setLeft(mostCurrent._lbl_alarm_ref[_i].getLeft());
mostCurrent._combo_alarm_act[_i].setTop((int) (mostCurrent._lbl_alarm_ref[_i].getTop()+mostCurrent._lbl_alarm_ref[_i].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
// Entry 0 is "disabled". The loop then adds a connect entry and a disconnect entry per output, so
// the spinner has 1 + 2·_max_output entries (17 for 8 outputs).
mostCurrent._combo_alarm_act[_i].Add("   غیر فعال");
mostCurrent._combo_alarm_act[_i].setTag((Object)(_i));
{
final int step110 = 1;
final int limit110 = (int) (_max_output-1);
_k = (int) (0) ;
for (;(step110 > 0 && _k <= limit110) || (step110 < 0 && _k >= limit110) ;_k = ((int)(0 + _k + step110))  ) {
mostCurrent._combo_alarm_act[_i].Add("   "+mostCurrent._dev_main._output[_k].Alias+"  را وصل کند");
mostCurrent._combo_alarm_act[_i].Add("   "+mostCurrent._dev_main._output[_k].Alias+"  را قطع کند");
 }
};
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1))) {
case 0: 
// Stored actions are text: "3" parses to 3.0 and selects entry 3. Non-numeric text throws out of
// the builder.
mostCurrent._combo_alarm_act[_i].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_i].Act_O)));
 break;
case 1: 
mostCurrent._combo_alarm_act[_i].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_i].Act_B)));
 break;
}
mostCurrent._panel[(int) (1)].AddView((android.view.View)(mostCurrent._combo_alarm_act[_i].getObject()),mostCurrent._combo_alarm_act[_i].getLeft(),mostCurrent._combo_alarm_act[_i].getTop(),mostCurrent._combo_alarm_act[_i].getWidth(),mostCurrent._combo_alarm_act[_i].getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_alarm_act[_i]);
mostCurrent._lbl_alarm_act[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_alarm_act[_i].setWidth(mostCurrent._lbl_alarm_ref[_i].getWidth());
mostCurrent._lbl_alarm_act[_i].setHeight(mostCurrent._lbl_alarm_ref[_i].getHeight());
mostCurrent._lbl_alarm_act[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbl_alarm_act[_i].setText(BA.ObjectToCharSequence("   عملکرد"));
mostCurrent._lbl_alarm_act[_i].setTop(mostCurrent._combo_alarm_act[_i].getTop());
mostCurrent._lbl_alarm_act[_i].setLeft(mostCurrent._lbl_alarm_ref[_i].getLeft());
mostCurrent._lbl_alarm_act[_i].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_alarm_act[_i].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._panel[(int) (1)].AddView((android.view.View)(mostCurrent._lbl_alarm_act[_i].getObject()),mostCurrent._lbl_alarm_act[_i].getLeft(),mostCurrent._lbl_alarm_act[_i].getTop(),mostCurrent._lbl_alarm_act[_i].getWidth(),mostCurrent._lbl_alarm_act[_i].getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_alarm_act[_i],(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_alarm_act[_i].getObject()))),mostCurrent._lbl_alarm_act[_i].getText(),10,17);
mostCurrent._combo_alarm_act[_i].BringToFront();
 }
};
return "";
}
/**
 * Builds page 2, the alarm types: a spinner per alarm reference with eight fixed choices, index 0
 * to 7, selected from Alarm_O and Alarm_B. Rows use the same stacking as the other panels.
 */
public static String  _init_panel_alarm_type() throws Exception{
int _i = 0;
ColorDrawable _back = null;
_i = 0;
_back = new ColorDrawable();
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,121,171,255),(int) (20));
mostCurrent._panel[(int) (2)].Initialize(mostCurrent.activityBA,"");
mostCurrent._panel[(int) (2)].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._panel[(int) (2)].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._panel[(int) (2)].setLeft((int) (0));
mostCurrent._panel[(int) (2)].setTop((int) (0));
mostCurrent._panel[(int) (2)].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,77,66),(int) (15));
mostCurrent._lbl_panel_name[(int) (2)].Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_panel_name[(int) (2)].setText(BA.ObjectToCharSequence("هشدار در حالت بحرانی"));
mostCurrent._lbl_panel_name[(int) (2)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_panel_name[(int) (2)].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_panel_name[(int) (2)].setWidth((int) (mostCurrent._panel[(int) (2)].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._lbl_panel_name[(int) (2)].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._lbl_panel_name[(int) (2)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._lbl_panel_name[(int) (2)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lbl_panel_name[(int) (2)].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._lbl_panel_name[(int) (2)].SendToBack();
mostCurrent._panel[(int) (2)].AddView((android.view.View)(mostCurrent._lbl_panel_name[(int) (2)].getObject()),mostCurrent._lbl_panel_name[(int) (2)].getLeft(),mostCurrent._lbl_panel_name[(int) (2)].getTop(),mostCurrent._lbl_panel_name[(int) (2)].getWidth(),mostCurrent._lbl_panel_name[(int) (2)].getHeight());
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_panel_name[(int) (2)].getObject()))),mostCurrent._lbl_panel_name[(int) (2)].getText(),14,19);
{
final int step59 = 1;
final int limit59 = (int) (1);
_i = (int) (0) ;
for (;(step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59) ;_i = ((int)(0 + _i + step59))  ) {
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(88,255,255,255),(int) (7));
mostCurrent._combo_alarm_type[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._combo_alarm_type[_i].setWidth((int) ((mostCurrent._panel[(int) (2)].getWidth()*0.6)));
mostCurrent._combo_alarm_type[_i].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._combo_alarm_type[_i].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
if (_i==0) { 
mostCurrent._combo_alarm_type[_i].setTop((int) (mostCurrent._lbl_panel_name[(int) (2)].getTop()+mostCurrent._lbl_panel_name[(int) (2)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
}else {
mostCurrent._combo_alarm_type[_i].setTop((int) (mostCurrent._combo_alarm_type[(int) (_i-1)].getTop()+mostCurrent._combo_alarm_type[(int) (_i-1)].getHeight()*2+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));};
mostCurrent._combo_alarm_type[_i].setTag((Object)(_i));
mostCurrent._combo_alarm_type[_i].Add("   غیر فعال");
mostCurrent._combo_alarm_type[_i].Add("   تماس برقرار شود");
mostCurrent._combo_alarm_type[_i].Add("   پیامک ارسال شود");
mostCurrent._combo_alarm_type[_i].Add("   تماس برقرار  و  پیامک هم ارسال شود");
mostCurrent._combo_alarm_type[_i].Add("   تماس برقرار  و  آلارم هم پخش شود");
mostCurrent._combo_alarm_type[_i].Add("   پیامک ارسال  و  آلارم هم پخش شود");
mostCurrent._combo_alarm_type[_i].Add("   تماس برقرار ، پیامک ارسال  و  آلارم هم پخش شود");
mostCurrent._combo_alarm_type[_i].Add("   فقط آلارم پخش شود");
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1))) {
case 0: 
mostCurrent._combo_alarm_type[_i].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_i].Alarm_O)));
 break;
case 1: 
mostCurrent._combo_alarm_type[_i].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_i].Alarm_B)));
 break;
}
mostCurrent._panel[(int) (2)].AddView((android.view.View)(mostCurrent._combo_alarm_type[_i].getObject()),mostCurrent._combo_alarm_type[_i].getLeft(),mostCurrent._combo_alarm_type[_i].getTop(),mostCurrent._combo_alarm_type[_i].getWidth(),mostCurrent._combo_alarm_type[_i].getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_alarm_type[_i]);
mostCurrent._lbl_alarm_type[_i].Initialize(mostCurrent.activityBA,"");
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1))) {
case 0: 
mostCurrent._lbl_alarm_type[_i].setText(BA.ObjectToCharSequence("     هشدار بالا"));
 break;
case 1: 
mostCurrent._lbl_alarm_type[_i].setText(BA.ObjectToCharSequence("     هشدار پایین"));
 break;
}
mostCurrent._lbl_alarm_type[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbl_alarm_type[_i].setHeight(mostCurrent._combo_alarm_type[_i].getHeight());
mostCurrent._lbl_alarm_type[_i].setWidth((int) (mostCurrent._panel[(int) (2)].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._lbl_alarm_type[_i].setLeft(mostCurrent._combo_alarm_type[_i].getLeft());
mostCurrent._lbl_alarm_type[_i].setTop(mostCurrent._combo_alarm_type[_i].getTop());
mostCurrent._lbl_alarm_type[_i].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._lbl_alarm_type[_i].SendToBack();
mostCurrent._panel[(int) (2)].AddView((android.view.View)(mostCurrent._lbl_alarm_type[_i].getObject()),mostCurrent._lbl_alarm_type[_i].getLeft(),mostCurrent._lbl_alarm_type[_i].getTop(),mostCurrent._lbl_alarm_type[_i].getWidth(),mostCurrent._lbl_alarm_type[_i].getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_alarm_type[_i],(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_alarm_type[_i].getObject()))),mostCurrent._lbl_alarm_type[_i].getText(),10,17);
mostCurrent._combo_alarm_type[_i].BringToFront();
 }
};
return "";
}
/**
 * Builds page 0, the normal range, in the same layout as the alarm range: boxes for Ref_H and
 * Ref_L, each with an action spinner selected from Act_H or Act_L.
 */
public static String  _init_panel_normal_range() throws Exception{
int _i = 0;
ColorDrawable _back = null;
_i = 0;
_back = new ColorDrawable();
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,121,171,255),(int) (20));
mostCurrent._panel[(int) (0)].Initialize(mostCurrent.activityBA,"");
mostCurrent._panel[(int) (0)].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._panel[(int) (0)].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._panel[(int) (0)].setLeft((int) (0));
mostCurrent._panel[(int) (0)].setTop((int) (0));
mostCurrent._panel[(int) (0)].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(252,111,255,151),(int) (15));
mostCurrent._lbl_panel_name[(int) (0)].Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_panel_name[(int) (0)].setText(BA.ObjectToCharSequence("بازه مطلوب"));
mostCurrent._lbl_panel_name[(int) (0)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_panel_name[(int) (0)].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbl_panel_name[(int) (0)].setWidth((int) (mostCurrent._panel[(int) (0)].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._lbl_panel_name[(int) (0)].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._lbl_panel_name[(int) (0)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._lbl_panel_name[(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._lbl_panel_name[(int) (0)].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._lbl_panel_name[(int) (0)].SendToBack();
mostCurrent._panel[(int) (0)].AddView((android.view.View)(mostCurrent._lbl_panel_name[(int) (0)].getObject()),mostCurrent._lbl_panel_name[(int) (0)].getLeft(),mostCurrent._lbl_panel_name[(int) (0)].getTop(),mostCurrent._lbl_panel_name[(int) (0)].getWidth(),mostCurrent._lbl_panel_name[(int) (0)].getHeight());
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_panel_name[(int) (0)].getObject()))),mostCurrent._lbl_panel_name[(int) (0)].getText(),14,19);
{
final int step4 = 1;
final int limit4 = (int) (1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(88,255,255,255),(int) (7));
mostCurrent._txt_normal_ref[_i].Initialize(mostCurrent.activityBA,"txt_Normal_Ref");
mostCurrent._txt_normal_ref[_i].setWidth((int) ((mostCurrent._panel[(int) (0)].getWidth()*0.30)));
mostCurrent._txt_normal_ref[_i].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._txt_normal_ref[_i].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
if (_i==0) { 
mostCurrent._txt_normal_ref[_i].setTop((int) (mostCurrent._lbl_panel_name[(int) (0)].getTop()+mostCurrent._lbl_panel_name[(int) (0)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
}else {
// As in the alarm panel, row 1 goes two box heights plus 4%y below row 0.
mostCurrent._txt_normal_ref[_i].setTop((int) (mostCurrent._txt_normal_ref[(int) (_i-1)].getTop()+mostCurrent._txt_normal_ref[(int) (_i-1)].getHeight()*2+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));};
mostCurrent._txt_normal_ref[_i].setInputType(mostCurrent._txt_normal_ref[_i].INPUT_TYPE_PHONE);
mostCurrent._txt_normal_ref[_i].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_normal_ref[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1))) {
case 0: 
mostCurrent._txt_normal_ref[_i].setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_i].Ref_H));
 break;
case 1: 
mostCurrent._txt_normal_ref[_i].setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_i].Ref_L));
 break;
}
mostCurrent._txt_normal_ref[_i].setTag((Object)(_i));
mostCurrent._panel[(int) (0)].AddView((android.view.View)(mostCurrent._txt_normal_ref[_i].getObject()),mostCurrent._txt_normal_ref[_i].getLeft(),mostCurrent._txt_normal_ref[_i].getTop(),mostCurrent._txt_normal_ref[_i].getWidth(),mostCurrent._txt_normal_ref[_i].getHeight());
mostCurrent._theme._set_edittext_colors(mostCurrent._txt_normal_ref[_i],"digital-7.ttf",anywheresoftware.b4a.keywords.Common.Colors.ARGB(232,0,0,255));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._txt_normal_ref[_i].getObject()))),mostCurrent._txt_normal_ref[_i].getText(),12,21);
mostCurrent._lbl_normal_ref[_i].Initialize(mostCurrent.activityBA,"");
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1))) {
case 0: 
mostCurrent._lbl_normal_ref[_i].setText(BA.ObjectToCharSequence("     مبنای بالا"));
 break;
case 1: 
mostCurrent._lbl_normal_ref[_i].setText(BA.ObjectToCharSequence("     مبنای پایین"));
 break;
}
mostCurrent._lbl_normal_ref[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbl_normal_ref[_i].setHeight(mostCurrent._txt_normal_ref[_i].getHeight());
mostCurrent._lbl_normal_ref[_i].setWidth((int) (mostCurrent._panel[(int) (0)].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._lbl_normal_ref[_i].setLeft(mostCurrent._txt_normal_ref[_i].getLeft());
mostCurrent._lbl_normal_ref[_i].setTop(mostCurrent._txt_normal_ref[_i].getTop());
mostCurrent._lbl_normal_ref[_i].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._lbl_normal_ref[_i].SendToBack();
mostCurrent._panel[(int) (0)].AddView((android.view.View)(mostCurrent._lbl_normal_ref[_i].getObject()),mostCurrent._lbl_normal_ref[_i].getLeft(),mostCurrent._lbl_normal_ref[_i].getTop(),mostCurrent._lbl_normal_ref[_i].getWidth(),mostCurrent._lbl_normal_ref[_i].getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_normal_ref[_i],(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_normal_ref[_i].getObject()))),mostCurrent._lbl_normal_ref[_i].getText(),10,17);
mostCurrent._txt_normal_ref[_i].BringToFront();
mostCurrent._combo_normal_act[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._combo_normal_act[_i].setWidth((int) ((mostCurrent._panel[(int) (0)].getWidth()*0.6)));
mostCurrent._combo_normal_act[_i].setHeight(mostCurrent._lbl_normal_ref[_i].getHeight());
mostCurrent._combo_normal_act[_i].setLeft(mostCurrent._lbl_normal_ref[_i].getLeft());
mostCurrent._combo_normal_act[_i].setTop((int) (mostCurrent._lbl_normal_ref[_i].getTop()+mostCurrent._lbl_normal_ref[_i].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._combo_normal_act[_i].Add("   غیر فعال");
mostCurrent._combo_normal_act[_i].setTag((Object)(_i));
{
final int step68 = 1;
final int limit68 = (int) (_max_output-1);
_k = (int) (0) ;
for (;(step68 > 0 && _k <= limit68) || (step68 < 0 && _k >= limit68) ;_k = ((int)(0 + _k + step68))  ) {
mostCurrent._combo_normal_act[_i].Add("   "+mostCurrent._dev_main._output[_k].Alias+"  را وصل کند");
mostCurrent._combo_normal_act[_i].Add("   "+mostCurrent._dev_main._output[_k].Alias+"  را قطع کند");
 }
};
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1))) {
case 0: 
mostCurrent._combo_normal_act[_i].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_i].Act_H)));
 break;
case 1: 
mostCurrent._combo_normal_act[_i].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_i].Act_L)));
 break;
}
mostCurrent._panel[(int) (0)].AddView((android.view.View)(mostCurrent._combo_normal_act[_i].getObject()),mostCurrent._combo_normal_act[_i].getLeft(),mostCurrent._combo_normal_act[_i].getTop(),mostCurrent._combo_normal_act[_i].getWidth(),mostCurrent._combo_normal_act[_i].getHeight());
mostCurrent._theme._set_sppiner_colors(mostCurrent._combo_normal_act[_i]);
mostCurrent._lbl_normal_act[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_normal_act[_i].setWidth(mostCurrent._lbl_normal_ref[_i].getWidth());
mostCurrent._lbl_normal_act[_i].setHeight(mostCurrent._lbl_normal_ref[_i].getHeight());
mostCurrent._lbl_normal_act[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbl_normal_act[_i].setText(BA.ObjectToCharSequence("   عملکرد"));
mostCurrent._lbl_normal_act[_i].setTop(mostCurrent._combo_normal_act[_i].getTop());
mostCurrent._lbl_normal_act[_i].setLeft(mostCurrent._lbl_normal_ref[_i].getLeft());
mostCurrent._lbl_normal_act[_i].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_normal_act[_i].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._panel[(int) (0)].AddView((android.view.View)(mostCurrent._lbl_normal_act[_i].getObject()),mostCurrent._lbl_normal_act[_i].getLeft(),mostCurrent._lbl_normal_act[_i].getTop(),mostCurrent._lbl_normal_act[_i].getWidth(),mostCurrent._lbl_normal_act[_i].getHeight());
mostCurrent._theme._set_label_colors(mostCurrent._lbl_normal_act[_i],(int) (0));
mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lbl_normal_act[_i].getObject()))),mostCurrent._lbl_normal_act[_i].getText(),10,17);
mostCurrent._combo_normal_act[_i].BringToFront();
 }
};
return "";
}
/**
 * Reaches the tab strip's internal "pages" and "titles" lists by reflection to insert a panel and
 * title at a position, then refreshes. This relies on those field names inside TabStripViewPager.
 */
public static String  _insertpage(TabStripViewPager _ts,int _pos,PanelWrapper _p,String _title) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_ts));
_jo.GetFieldJO("pages").RunMethod("add",new Object[]{(Object)(_pos),(Object)(_p.getObject())});
_jo.GetFieldJO("titles").RunMethod("add",new Object[]{(Object)(_pos),(Object)(_title)});
_refreshtabstrip(_ts);
return "";
}
/**
 * Copies every stored value of the given input into the fields. A bad index or non-numeric stored
 * action stops at that point with the error shown as a toast, so the fields set before the failure
 * keep the new values.
 */
public static String  _load_ain_setting(int _index) throws Exception{
try {
mostCurrent._lbl_ain_name.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_index].Alias));
mostCurrent._txt_normal_ref[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_index].Ref_H));
mostCurrent._txt_normal_ref[(int) (1)].setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_index].Ref_L));
mostCurrent._txt_alarm_ref[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_index].Ref_O));
mostCurrent._txt_alarm_ref[(int) (1)].setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_index].Ref_B));
mostCurrent._combo_normal_act[(int) (0)].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_index].Act_H)));
mostCurrent._combo_normal_act[(int) (1)].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_index].Act_L)));
mostCurrent._combo_alarm_act[(int) (0)].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_index].Act_O)));
mostCurrent._combo_alarm_act[(int) (1)].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_index].Act_B)));
mostCurrent._combo_alarm_type[(int) (0)].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_index].Alarm_O)));
mostCurrent._combo_alarm_type[(int) (1)].setSelectedIndex((int)(Double.parseDouble(mostCurrent._dev_main._analog_in[_index].Alarm_B)));
mostCurrent._txt_calibrate_ref.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_index].Calibration_Offset));
// Only the exact text "A" checks the box; any other value, including "M", clears it.
if ((mostCurrent._dev_main._analog_in[_index].Actuate_Mode).equals("A")) { 
mostCurrent._ch_box_actuate_mode.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._ch_box_actuate_mode.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Rebuilds the tab strip's adapter, then tells both the pager adapter and the tab strip that their
 * data changed, so inserted or removed pages appear.
 */
public static String  _refreshtabstrip(TabStripViewPager _ts) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_ts));
_jo.RunMethod("resetAdapter",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo.GetFieldJO("vp").RunMethodJO("getAdapter",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("notifyDataSetChanged",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo.GetFieldJO("tabStrip").RunMethod("notifyDataSetChanged",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * When the current page is at or after the removed position, it first moves to page 0 without
 * animation, so the pager does not stay on a shifting index. It then removes the page and its
 * title and returns the removed panel.
 */
public static PanelWrapper  _removepage(TabStripViewPager _ts,int _pos) throws Exception{
JavaObject _jo = null;
PanelWrapper _p = null;
if (_ts.getCurrentPage()>=_pos) { 
_ts.ScrollTo((int) (0),anywheresoftware.b4a.keywords.Common.False);};
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_ts));
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_jo.GetFieldJO("pages").RunMethod("remove",new Object[]{(Object)(_pos)})));
_jo.GetFieldJO("titles").RunMethod("remove",new Object[]{(Object)(_pos)});
_refreshtabstrip(_ts);
return _p;
}
public static String  _txt_alarm_ref_textchanged(String _old,String _new) throws Exception{
int _index = 0;
_index = 0;
// The sender's tag is the row index set when the box was built.
_index = (int)(BA.ObjectToNumber(((anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))))).getTag()));
// A second dot, one of _ * # ,, or more than four characters restores the old text: "9.99" stays,
// while "1.2.3" and "10.00" revert. Setting the old text raises this event again, and the old text
// passes.
if ((_new).indexOf(".")!=(_new).lastIndexOf(".")) { 
mostCurrent._txt_alarm_ref[_index].setText(BA.ObjectToCharSequence(_old));
 }else if((_new).contains("_") || (_new).contains("*") || (_new).contains("#") || (_new).contains(",")) { 
mostCurrent._txt_alarm_ref[_index].setText(BA.ObjectToCharSequence(_old));
 }else if(_new.length()>4) { 
mostCurrent._txt_alarm_ref[_index].setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
/**
 * Same rollback rules as the reference boxes but allows five characters, so a value like "-1.25"
 * fits.
 */
public static String  _txt_calibrate_ref_textchanged(String _old,String _new) throws Exception{
if ((_new).indexOf(".")!=(_new).lastIndexOf(".")) { 
mostCurrent._txt_calibrate_ref.setText(BA.ObjectToCharSequence(_old));
 }else if((_new).contains("_") || (_new).contains("*") || (_new).contains("#") || (_new).contains(",")) { 
mostCurrent._txt_calibrate_ref.setText(BA.ObjectToCharSequence(_old));
 }else if(_new.length()>5) { 
mostCurrent._txt_calibrate_ref.setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
/**
 * Same rules as the alarm-reference handler, applied to the normal-range box whose tag matches.
 */
public static String  _txt_normal_ref_textchanged(String _old,String _new) throws Exception{
int _index = 0;
_index = 0;
_index = (int)(BA.ObjectToNumber(((anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))))).getTag()));
if ((_new).indexOf(".")!=(_new).lastIndexOf(".")) { 
mostCurrent._txt_normal_ref[_index].setText(BA.ObjectToCharSequence(_old));
 }else if((_new).contains("_") || (_new).contains("*") || (_new).contains("#") || (_new).contains(",")) { 
mostCurrent._txt_normal_ref[_index].setText(BA.ObjectToCharSequence(_old));
 }else if(_new.length()>4) { 
mostCurrent._txt_normal_ref[_index].setText(BA.ObjectToCharSequence(_old));
 };
return "";
}
/**
 * Copies the field values into dev_main for the selected input, then writes each column to its
 * AIN_Table row. References are stored as typed (for example "2.5"), not in the formatted form
 * sent in the command ("2.50"), and actions and alarm types as their index text.
 */
public static String  _update_main_value() throws Exception{
if (mostCurrent._ch_box_actuate_mode.getChecked()) { 
mostCurrent._dev_main._analog_in[_ain_selected].Actuate_Mode = "A";
 }else {
mostCurrent._dev_main._analog_in[_ain_selected].Actuate_Mode = "M";
 };
mostCurrent._dev_main._analog_in[_ain_selected].Ref_H = mostCurrent._txt_normal_ref[(int) (0)].getText();
mostCurrent._dev_main._analog_in[_ain_selected].Act_H = BA.NumberToString(mostCurrent._combo_normal_act[(int) (0)].getSelectedIndex());
mostCurrent._dev_main._analog_in[_ain_selected].Ref_L = mostCurrent._txt_normal_ref[(int) (1)].getText();
mostCurrent._dev_main._analog_in[_ain_selected].Act_L = BA.NumberToString(mostCurrent._combo_normal_act[(int) (1)].getSelectedIndex());
mostCurrent._dev_main._analog_in[_ain_selected].Ref_O = mostCurrent._txt_alarm_ref[(int) (0)].getText();
mostCurrent._dev_main._analog_in[_ain_selected].Act_O = BA.NumberToString(mostCurrent._combo_alarm_act[(int) (0)].getSelectedIndex());
mostCurrent._dev_main._analog_in[_ain_selected].Ref_B = mostCurrent._txt_alarm_ref[(int) (1)].getText();
mostCurrent._dev_main._analog_in[_ain_selected].Act_B = BA.NumberToString(mostCurrent._combo_alarm_act[(int) (1)].getSelectedIndex());
mostCurrent._dev_main._analog_in[_ain_selected].Alarm_O = BA.NumberToString(mostCurrent._combo_alarm_type[(int) (0)].getSelectedIndex());
mostCurrent._dev_main._analog_in[_ain_selected].Alarm_B = BA.NumberToString(mostCurrent._combo_alarm_type[(int) (1)].getSelectedIndex());
mostCurrent._dev_main._analog_in[_ain_selected].Calibration_Offset = mostCurrent._txt_calibrate_ref.getText();
// If any UPDATE throws, the toast shows the error and later columns are skipped, while memory
// already holds all new values.
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Actuate_Mode = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Actuate_Mode,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Ref_H = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Ref_H,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Act_H = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Act_H,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Ref_L = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Ref_L,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Act_L = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Act_L,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Ref_O = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Ref_O,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Act_O = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Act_O,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Ref_B = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Ref_B,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Act_B = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Act_B,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Calibration_Offset = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Calibration_Offset,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Alarm_O = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Alarm_O,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Alarm_B = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_ain_selected].Alarm_B,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_ain_selected)}));
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
