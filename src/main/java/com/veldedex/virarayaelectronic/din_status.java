/*
 * Shows the on/off state and editable names of a device's digital inputs on one Android screen,
 * built entirely in code and driven by the BA runtime. Android lifecycle callbacks are forwarded
 * as BA events. After the first layout pass, globals allocate the view arrays, activity_create
 * builds group buttons and one panel per block of inputs, and activity_resume calls the refresh
 * routine that paints one LED per input from dev_main's state. The static mostCurrent points at
 * the live instance, and every static event sub reaches its views through it, so those subs must
 * run only after create has filled the arrays. The update button sends a verify request and sets a
 * flag that the next refresh reports.
 */
package com.veldedex.virarayaelectronic;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class din_status extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static event subs use. It is set in onCreate and onResume, and
	 * onPause clears it unless dontPause is set, so subs raised while paused see null.
	 */
	public static din_status mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width. Later runs of that runnable then return at
	 * once, so afterFirstLayout runs only once per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event in this process has been raised. It is passed as
	 * the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA shared by every instance. The first onCreate creates it, and later
	 * recreations keep it; event dispatch and hooks all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the root layout, created in afterFirstLayout. It stays null until
	 * then, and onResume relies on that to tell a first start from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so an old copy of this screen does not stay alive beside the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process marked active and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    
public din_status() {
}
@Override
 public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     mostCurrent = this;
	// Only the first creation in the process builds processBA, loads its event subs and sets the
	// device scale. Later creations reuse it and instead finish a leftover paused instance that is
	// not this one.
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.din_status");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (din_status).");
			p.finish();
		}
	}
    // Marks the activity paused until afterFirstLayout has raised the create and resume events.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
	// The window feature is requested before setContentView below, because Android rejects
	// requestFeature once content has been set.
	if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    if (fullScreen) {
    	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
    			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
    }
        
		// Clears the old weak link before the new layout is set, so nothing reaches a previous
		// instance's BA until afterFirstLayout installs this one's.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// startFromActivity also receives wl. The first 5 ms poll is posted here only when that
		// call returns true.
		WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

 }
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width. It then copies the
	 * measured size into the layout params and hands over to afterFirstLayout on the current
	 * instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after a pause; polling then stops without building the screen.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the params fixes the root at that pixel
			// size before any child views are placed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA, runs process and activity globals, and then raises create and
	 * resume, in that order. An instance that is no longer mostCurrent returns without doing
	 * anything.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.din_status");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter, so views built for this instance are numbered again
        // from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE events are raised and the activity
        // wrapper is reinitialized before the normal sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.din_status", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create, because create indexes the view arrays that
        // _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (din_status) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create event, so resume is raised only if this instance is still
		// the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (din_status) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and called only on API 11 or later. A
        // failure is printed and otherwise ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }

	/**
	 * Collects items lazily; they become real menu entries only when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when a handler sub for its click exists. The
            // call goes through reflection, and a failure just prints a stack trace.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the collected items are then not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged for the bar get setShowAsAction with flag 1, by reflection and
                    // only on API 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so the click raises "<name>_click" in the
			// same lowercase form used for sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This fixed item id is routed to activity_actionbarhomeclick and reported handled; every
    // other id goes to the platform.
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
    // The hook's result is ignored and true is always returned, so the prepared menu is always
    // shown.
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
       // The event is raised only when a matching sub exists, so focus changes cost nothing when
       // there is no handler.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener for one menu item that carries its lowercase event name. A click raises
	 * "<name>_click" with the item title as sender and reports the click handled.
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
     * Returns the Class of this activity for framework code that needs it.
     */
    public static Class<?> getObject() {
		return din_status.class;
	}
	/**
	 * Null until the first key event, then holds the cached subExists answer, so the lookup
	 * happens once per instance.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any sub runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is handed to the handler and reported consumed
			// immediately. The sub's later answer then only decides whether the activity finishes.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Every other key is handled synchronously, so the sub's result decides whether
				// the platform sees the key.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
/**
 * Raises activity_keypress and maps the answer. Null or true consumes the key; false on back
 * finishes the activity and consumes the key; false on any other key lets the platform handle it.
 */
private class HandleKeyDelayed implements Runnable {
	/**
	 * Key code stored for the delayed back-key path, because run takes no argument.
	 */
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true)
            return true;
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	
	}
}
@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Uses the same lazy subExists caching as onKeyDown, for activity_keyup. A null or true
		// result consumes the key; otherwise the platform handles it.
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
		// Replaces the stored intent, so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause if afterFirstLayout never ran, because _activity and
        // activityBA would still be null.
        if (_activity == null)
            return;
        // An instance that has been replaced must not raise pause on behalf of the current one.
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (din_status) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (din_status) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent, so static subs cannot touch views of a screen that
        // is going into the background.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference, so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is still null on the resume right after onCreate, because afterFirstLayout
        // raises resume itself. Only later resumes post a ResumeMessage.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // processBA gets the full result first; the hook then receives only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }
    /**
     * Posted from onResume to raise activity_resume once the current message finishes. It holds
     * its activity weakly and does nothing if that activity is no longer mostCurrent.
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
            BA.LogInfo("** Activity (din_status) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	    @Override
		public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
			for (int i = 0;i < permissions.length;i++) {
				// A grantResults value of 0 is PackageManager.PERMISSION_GRANTED. Each permission
				// is therefore reported in its own event as its name plus a granted flag.
				Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
				processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			}
            
		}

    /**
     * Calls initializeProcessGlobals on the class named "<package>.main" by reflection. Any
     * failure, including a missing class or method, is rethrown unchecked and stops
     * afterFirstLayout.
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
 * Transfer object used for sending commands. _globals constructs it, activity_resume initializes
 * it when needed, and the back key closes it.
 */
public com.veldedex.virarayaelectronic.vr_transfer _send_cmd = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
/**
 * Up to four buttons, one per block of eight inputs. Only indexes below _max_panel are
 * initialized, and only when there is more than one panel.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _group_btns = null;
/**
 * Rounded background strip behind each input row, indexed by input number 0 to 31.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_inx_back = null;
/**
 * LED image for each input. update_status swaps its background between _imge_on and _imge_off.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _img_inx_state = null;
/**
 * Name label for each input, showing its number and alias. Its tag holds the input index that the
 * rename dialog uses.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_in_x = null;
/**
 * Number of inputs for the current product type, set in create and again in update_status. It is
 * static, so every instance shares it.
 */
public static int _max_input = 0;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge_on = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imge_off = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_devtime = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btn_update = null;
public com.veldedex.virarayaelectronic.btn_pressed _btn_press = null;
public com.veldedex.virarayaelectronic.my_effect _theme = null;
/**
 * One container per block of inputs; only the selected one is visible and enabled.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _inpanel = null;
/**
 * Holds "Y" after a confirmed update request, until the next update_status shows the notice and
 * sets it back to "N".
 */
public static String _request_update = "";
/**
 * True after globals run and after each pause. The next refresh draws the time in black and clears
 * the flag; refreshes after that use blue.
 */
public static boolean _first_update = false;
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
public com.veldedex.virarayaelectronic.dout_setting _dout_setting = null;
public com.veldedex.virarayaelectronic.humidity_setting _humidity_setting = null;
public com.veldedex.virarayaelectronic.others_setting _others_setting = null;
public com.veldedex.virarayaelectronic.select_in_type _select_in_type = null;
public com.veldedex.virarayaelectronic.size _size = null;
public com.veldedex.virarayaelectronic.temperature_setting _temperature_setting = null;
public com.veldedex.virarayaelectronic.user_sim_setting _user_sim_setting = null;
public com.veldedex.virarayaelectronic.httputils2service _httputils2service = null;
/**
 * Starts Activity_Create as a resumable state machine and runs it until its first suspension.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each resume call loops over numbered states. A case sets the next state and breaks back to the
 * switch, and returning from resume suspends the sub until the framework calls it again. parent is
 * passed as null, but parent.mostCurrent is a static field read, so no instance is needed.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.veldedex.virarayaelectronic.din_status parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.veldedex.virarayaelectronic.din_status parent;
boolean _firsttime;
anywheresoftware.b4a.objects.drawable.ColorDrawable _ac_back = null;
int _inx = 0;
int _pnl = 0;
int _max_panel = 0;
int _in_start = 0;
int _in_end = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _back = null;
int _corner = 0;
String _temp_str = "";
/**
 * These step and limit pairs hold the bounds of the three input loops, so the bounds survive
 * across state transitions.
 */
int step109;
int limit109;
int step127;
int limit127;
int step140;
int limit140;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Loads the font and background bitmap from assets. A solid color drawable then becomes the
// activity background.
parent.mostCurrent._font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("BTrafcBd.ttf")));
parent.mostCurrent._imge.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject()));
_ac_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_ac_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (171),(int) (255)),(int) (0));
parent.mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_ac_back.getObject()));
// Both helper objects receive the activity BA and activity before any view is drawn with them.
parent.mostCurrent._btn_press._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._activity);
parent.mostCurrent._theme._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._activity);
_inx = 0;
_pnl = 0;
_max_panel = 0;
_in_start = 0;
_in_end = 0;
_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_corner = 0;
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)),(int) (21));
if (true) break;

case 1:
this.state = 14;
// switchObjectToInt returns the index of the matching string. "0" gives 4 inputs; "1", "2", "3",
// "7" and "8" give 8; "4" gives 16; "5" gives 24; "6" gives 32; "9" gives 5. An unlisted type
// matches nothing and leaves _max_input unchanged.
switch (BA.switchObjectToInt(parent.mostCurrent._dev_main._product_type,"0","1","2","3","7","8","4","5","6","9")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 5;
if (true) break;
}
case 3: {
this.state = 5;
if (true) break;
}
case 4: {
this.state = 5;
if (true) break;
}
case 5: {
this.state = 5;
if (true) break;
}
case 6: {
this.state = 7;
if (true) break;
}
case 7: {
this.state = 9;
if (true) break;
}
case 8: {
this.state = 11;
if (true) break;
}
case 9: {
this.state = 13;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 14;
parent.mostCurrent._max_input = (int) (4);
 if (true) break;

case 5:
this.state = 14;
parent.mostCurrent._max_input = (int) (8);
 if (true) break;

case 7:
this.state = 14;
parent.mostCurrent._max_input = (int) (16);
 if (true) break;

case 9:
this.state = 14;
parent.mostCurrent._max_input = (int) (24);
 if (true) break;

case 11:
this.state = 14;
parent.mostCurrent._max_input = (int) (32);
 if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._max_input = (int) (5);
 if (true) break;

// Inputs per panel are 4 for type "0", 5 for type "9" and 8 otherwise, so the integer division
// gives the panel count. For example, 24 / 8 = 3, 4 / 4 = 1 and 5 / 5 = 1.
case 14:
this.state = 21;
if ((parent.mostCurrent._dev_main._product_type.equals("0"))) { 
this.state = 16;
}else if((parent.mostCurrent._dev_main._product_type.equals("9"))) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 16:
this.state = 21;
_max_panel = (int) (parent.mostCurrent._max_input/(double)4);
 if (true) break;

case 18:
this.state = 21;
_max_panel = (int) (parent.mostCurrent._max_input/(double)5);
 if (true) break;

case 20:
this.state = 21;
_max_panel = (int) (parent.mostCurrent._max_input/(double)8);
 if (true) break;

case 21:
this.state = 22;
_corner = (int) (12);
if (true) break;

case 22:
this.state = 63;
// Group buttons are built only when there are two or more panels; with a single panel, state 63 is
// next.
if (_max_panel>1) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_pnl = (int) (0);
if (true) break;

case 25:
this.state = 62;
// Button loop: state 25 tests the bound, states 27 to 61 build button _pnl, and state 61
// increments _pnl and returns to 25.
if (_pnl<_max_panel) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._group_btns[_pnl].Initialize(parent.mostCurrent.activityBA,"Group_Btns");
parent.mostCurrent._group_btns[_pnl].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),parent.mostCurrent.activityBA));
parent.mostCurrent._group_btns[_pnl].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),parent.mostCurrent.activityBA));
 if (true) break;

case 28:
this.state = 55;
// Width shrinks as the panel count grows, and each button after the first sits right of the
// previous one. In percent of screen width: two panels are 42 wide at left 6 and 52; three are 28
// wide at 6, 36 and 66; four are 21 wide at 6, 28, 50 and 72.
switch (BA.switchObjectToInt(_max_panel,(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 30;
if (true) break;
}
case 1: {
this.state = 32;
if (true) break;
}
case 2: {
this.state = 40;
if (true) break;
}
default: {
this.state = 48;
if (true) break;
}
}
if (true) break;

case 30:
this.state = 55;
parent.mostCurrent._group_btns[_pnl].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),parent.mostCurrent.activityBA));
parent.mostCurrent._group_btns[_pnl].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),parent.mostCurrent.activityBA));
 if (true) break;

case 32:
this.state = 33;
parent.mostCurrent._group_btns[_pnl].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),parent.mostCurrent.activityBA));
 if (true) break;

case 33:
this.state = 38;
if (_pnl==0) { 
this.state = 35;
}else {
this.state = 37;
}if (true) break;

case 35:
this.state = 38;
parent.mostCurrent._group_btns[_pnl].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),parent.mostCurrent.activityBA));
 if (true) break;

case 37:
this.state = 38;
// This button's own width serves as the step, because every button in one layout shares the same
// width.
parent.mostCurrent._group_btns[_pnl].setLeft((int) (parent.mostCurrent._group_btns[(int) (_pnl-1)].getLeft()+parent.mostCurrent._group_btns[_pnl].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),parent.mostCurrent.activityBA)));
 if (true) break;

case 38:
this.state = 55;
 if (true) break;

case 40:
this.state = 41;
parent.mostCurrent._group_btns[_pnl].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),parent.mostCurrent.activityBA));
 if (true) break;

case 41:
this.state = 46;
if (_pnl==0) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
parent.mostCurrent._group_btns[_pnl].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),parent.mostCurrent.activityBA));
 if (true) break;

case 45:
this.state = 46;
parent.mostCurrent._group_btns[_pnl].setLeft((int) (parent.mostCurrent._group_btns[(int) (_pnl-1)].getLeft()+parent.mostCurrent._group_btns[_pnl].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),parent.mostCurrent.activityBA)));
 if (true) break;

case 46:
this.state = 55;
 if (true) break;

case 48:
this.state = 49;
parent.mostCurrent._group_btns[_pnl].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),parent.mostCurrent.activityBA));
 if (true) break;

case 49:
this.state = 54;
if (_pnl==0) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
parent.mostCurrent._group_btns[_pnl].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),parent.mostCurrent.activityBA));
 if (true) break;

case 53:
this.state = 54;
parent.mostCurrent._group_btns[_pnl].setLeft((int) (parent.mostCurrent._group_btns[(int) (_pnl-1)].getLeft()+parent.mostCurrent._group_btns[_pnl].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),parent.mostCurrent.activityBA)));
 if (true) break;

case 54:
this.state = 55;
 if (true) break;

case 55:
this.state = 56;
// The tag is the panel index that _group_btns_click reads back.
parent.mostCurrent._group_btns[_pnl].setTag((Object)(_pnl));
if (true) break;

case 56:
this.state = 61;
// The first button starts selected with alpha 181 and the others use 77, the same two styles
// _group_btns_click applies.
if (_pnl==0) { 
this.state = 58;
}else {
this.state = 60;
}if (true) break;

case 58:
this.state = 61;
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (181),(int) (255),(int) (255),(int) (255)),_corner);
 if (true) break;

case 60:
this.state = 61;
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (77),(int) (255),(int) (255),(int) (255)),_corner);
 if (true) break;

case 61:
this.state = 25;
parent.mostCurrent._group_btns[_pnl].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
// The caption shows the block's input range; for example, panel 2 reads "17 ~ 24".
parent.mostCurrent._group_btns[_pnl].setText(BA.ObjectToCharSequence(BA.NumberToString((_pnl*8)+1)+" ~ "+BA.NumberToString((_pnl*8)+8)));
parent.mostCurrent._group_btns[_pnl].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._group_btns[_pnl].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
parent.mostCurrent._group_btns[_pnl].setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._group_btns[_pnl].getObject()),parent.mostCurrent._group_btns[_pnl].getLeft(),parent.mostCurrent._group_btns[_pnl].getTop(),parent.mostCurrent._group_btns[_pnl].getWidth(),parent.mostCurrent._group_btns[_pnl].getHeight());
// Text size is left to the theme helper, with bounds 10 and 14.
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent.mostCurrent._group_btns[_pnl].getObject())),parent.mostCurrent._group_btns[_pnl].getText(),(double) (10),(double) (14));
_pnl++;
 if (true) break;

case 62:
this.state = 63;
 if (true) break;

case 63:
this.state = 66;
// Types "0" and "9" are forced to a single panel before the panel loop.
if (parent.mostCurrent._dev_main._product_type.equals("0") || parent.mostCurrent._dev_main._product_type.equals("9")) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
_max_panel = (int) (1);
 if (true) break;

case 66:
this.state = 67;
_pnl = (int) (0);
if (true) break;

case 67:
this.state = 105;
// Panel loop: it builds container _pnl, fills rows _in_start to _in_end - 1, adds the panel
// hidden, and returns to state 67.
if (_pnl<_max_panel) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
parent.mostCurrent._inpanel[_pnl].Initialize(parent.mostCurrent.activityBA,"");
if (true) break;

case 70:
this.state = 79;
// With group buttons, panels sit directly under the first button and share its left edge. With one
// panel, they use a fixed 2.5% top and 6% left.
if (_max_panel>1) { 
this.state = 72;
}else {
this.state = 78;
}if (true) break;

case 72:
this.state = 73;
 if (true) break;

case 73:
this.state = 76;
if (parent.mostCurrent._group_btns[(int) (0)].IsInitialized()) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
parent.mostCurrent._inpanel[_pnl].setTop((int) (parent.mostCurrent._group_btns[(int) (0)].getTop()+parent.mostCurrent._group_btns[(int) (0)].getHeight()));
parent.mostCurrent._inpanel[_pnl].setLeft(parent.mostCurrent._group_btns[(int) (0)].getLeft());
 if (true) break;

case 76:
this.state = 79;
 if (true) break;

case 78:
this.state = 79;
parent.mostCurrent._inpanel[_pnl].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),parent.mostCurrent.activityBA));
parent.mostCurrent._inpanel[_pnl].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),parent.mostCurrent.activityBA));
 if (true) break;

case 79:
this.state = 80;
parent.mostCurrent._inpanel[_pnl].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),parent.mostCurrent.activityBA));
parent.mostCurrent._inpanel[_pnl].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (88),parent.mostCurrent.activityBA));
if (true) break;

case 80:
this.state = 87;
// Sets each panel's row range: all 4 or all 5 inputs for types "0" and "9", otherwise eight
// starting at _pnl * 8. For example, panel 1 covers inputs 8 to 15.
if ((parent.mostCurrent._dev_main._product_type.equals("0"))) { 
this.state = 82;
}else if((parent.mostCurrent._dev_main._product_type.equals("9"))) { 
this.state = 84;
}else {
this.state = 86;
}if (true) break;

case 82:
this.state = 87;
_in_start = (int) (0);
_in_end = (int) (4);
 if (true) break;

case 84:
this.state = 87;
_in_start = (int) (0);
_in_end = (int) (5);
 if (true) break;

case 86:
this.state = 87;
_in_start = (int) ((_pnl*8));
_in_end = (int) ((_pnl*8)+8);
 if (true) break;

case 87:
// The three loops below walk the same range, using states 110/111, 112/113 and 114/115 as test and
// increment.
step109 = 1;
limit109 = (int) (_in_end-1);
_inx = _in_start ;
this.state = 110;
if (true) break;

case 110:
this.state = 96;
if ((step109 > 0 && _inx <= limit109) || (step109 < 0 && _inx >= limit109)) this.state = 89;
if (true) break;

case 111:
this.state = 110;
_inx = _inx + step109 ;
if (true) break;

case 89:
this.state = 90;
parent.mostCurrent._lbl_inx_back[_inx].Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._lbl_inx_back[_inx].setWidth(parent.mostCurrent._inpanel[_pnl].getWidth());
parent.mostCurrent._lbl_inx_back[_inx].setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),parent.mostCurrent.activityBA));
 if (true) break;

case 90:
this.state = 95;
// The first row of each block (0, 8, 16 or 24) sits 2% down the panel; each later row sits below
// the previous one with a 2% gap.
if (_inx==0 || _inx==8 || _inx==16 || _inx==24) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
this.state = 95;
parent.mostCurrent._lbl_inx_back[_inx].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),parent.mostCurrent.activityBA));
 if (true) break;

case 94:
this.state = 95;
parent.mostCurrent._lbl_inx_back[_inx].setTop((int) (parent.mostCurrent._lbl_inx_back[(int) (_inx-1)].getTop()+parent.mostCurrent._lbl_inx_back[(int) (_inx-1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),parent.mostCurrent.activityBA)));
 if (true) break;

case 95:
this.state = 111;
parent.mostCurrent._lbl_inx_back[_inx].setLeft((int) (0));
parent.mostCurrent._lbl_inx_back[_inx].setText(BA.ObjectToCharSequence(""));
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (181),(int) (255),(int) (255),(int) (255)),_corner);
parent.mostCurrent._lbl_inx_back[_inx].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
parent.mostCurrent._inpanel[_pnl].AddView((android.view.View)(parent.mostCurrent._lbl_inx_back[_inx].getObject()),parent.mostCurrent._lbl_inx_back[_inx].getLeft(),parent.mostCurrent._lbl_inx_back[_inx].getTop(),parent.mostCurrent._lbl_inx_back[_inx].getWidth(),parent.mostCurrent._lbl_inx_back[_inx].getHeight());
// The strip goes to the back, so the LED and name label added later draw above it.
parent.mostCurrent._lbl_inx_back[_inx].SendToBack();
 if (true) break;

case 96:
this.state = 97;
// The LED bitmaps are loaded before the next loop draws every LED in its off state.
parent.mostCurrent._imge_on.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"led_g.png").getObject()));
parent.mostCurrent._imge_off.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"led_s.png").getObject()));
if (true) break;

case 97:
step127 = 1;
limit127 = (int) (_in_end-1);
_inx = _in_start ;
this.state = 112;
if (true) break;

case 112:
this.state = 100;
if ((step127 > 0 && _inx <= limit127) || (step127 < 0 && _inx >= limit127)) this.state = 99;
if (true) break;

case 113:
this.state = 112;
_inx = _inx + step127 ;
if (true) break;

case 99:
this.state = 113;
parent.mostCurrent._img_inx_state[_inx].Initialize(parent.mostCurrent.activityBA,"");
// Each LED is a square 11% of screen width, 1.5% of width below its row top and 3% from the
// panel's left. Its tag is the input index.
parent.mostCurrent._img_inx_state[_inx].setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),parent.mostCurrent.activityBA));
parent.mostCurrent._img_inx_state[_inx].setHeight(parent.mostCurrent._img_inx_state[_inx].getWidth());
parent.mostCurrent._img_inx_state[_inx].setTop((int) (parent.mostCurrent._lbl_inx_back[_inx].getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),parent.mostCurrent.activityBA)));
parent.mostCurrent._img_inx_state[_inx].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
parent.mostCurrent._img_inx_state[_inx].setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._imge_off.getObject()));
parent.mostCurrent._img_inx_state[_inx].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),parent.mostCurrent.activityBA));
parent.mostCurrent._img_inx_state[_inx].setTag((Object)(_inx));
parent.mostCurrent._inpanel[_pnl].AddView((android.view.View)(parent.mostCurrent._img_inx_state[_inx].getObject()),parent.mostCurrent._img_inx_state[_inx].getLeft(),parent.mostCurrent._img_inx_state[_inx].getTop(),parent.mostCurrent._img_inx_state[_inx].getWidth(),parent.mostCurrent._img_inx_state[_inx].getHeight());
 if (true) break;

case 100:
this.state = 101;
_temp_str = "";
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (43),(int) (141),(int) (141),(int) (141)),(int) (15));
if (true) break;

case 101:
step140 = 1;
limit140 = (int) (_in_end-1);
_inx = _in_start ;
this.state = 114;
if (true) break;

case 114:
this.state = 104;
if ((step140 > 0 && _inx <= limit140) || (step140 < 0 && _inx >= limit140)) this.state = 103;
if (true) break;

case 115:
this.state = 114;
_inx = _inx + step140 ;
if (true) break;

case 103:
this.state = 115;
parent.mostCurrent._lbl_in_x[_inx].Initialize(parent.mostCurrent.activityBA,"lbl_Input_Name");
// The name label spans the panel width minus the LED width and another 5% of screen width. It
// starts at the LED's right edge and sits 20% of the LED height lower.
parent.mostCurrent._lbl_in_x[_inx].setWidth((int) (parent.mostCurrent._inpanel[_pnl].getWidth()-parent.mostCurrent._img_inx_state[_inx].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA)));
parent.mostCurrent._lbl_in_x[_inx].setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),parent.mostCurrent.activityBA));
parent.mostCurrent._lbl_in_x[_inx].setLeft((int) (parent.mostCurrent._img_inx_state[_inx].getLeft()+parent.mostCurrent._img_inx_state[_inx].getWidth()));
parent.mostCurrent._lbl_in_x[_inx].setTop((int) (parent.mostCurrent._img_inx_state[_inx].getTop()+(parent.mostCurrent._img_inx_state[_inx].getHeight()*0.2)));
// The text reads "  N  :  alias" with N counted from one; for example, index 3 shows 4 before its
// alias. The rename dialog rebuilds the same format.
_temp_str = "  "+BA.NumberToString((_inx+1))+"  :  "+parent.mostCurrent._dev_main._input[_inx].Alias;
parent.mostCurrent._lbl_in_x[_inx].setText(BA.ObjectToCharSequence(_temp_str));
parent.mostCurrent._lbl_in_x[_inx].setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
parent.mostCurrent._lbl_in_x[_inx].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lbl_in_x[_inx].setTag((Object)(_inx));
parent.mostCurrent._inpanel[_pnl].AddView((android.view.View)(parent.mostCurrent._lbl_in_x[_inx].getObject()),parent.mostCurrent._lbl_in_x[_inx].getLeft(),parent.mostCurrent._lbl_in_x[_inx].getTop(),parent.mostCurrent._lbl_in_x[_inx].getWidth(),parent.mostCurrent._lbl_in_x[_inx].getHeight());
parent.mostCurrent._theme._set_label_colors(parent.mostCurrent._lbl_in_x[_inx],(int) (2));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent.mostCurrent._lbl_in_x[_inx].getObject())),parent.mostCurrent._lbl_in_x[_inx].getText(),(double) (16),(double) (20));
 if (true) break;

case 104:
this.state = 67;
// Every panel is added hidden and disabled; the first one is switched on after the loop.
parent.mostCurrent._inpanel[_pnl].setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._inpanel[_pnl].setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._inpanel[_pnl].getObject()),parent.mostCurrent._inpanel[_pnl].getLeft(),parent.mostCurrent._inpanel[_pnl].getTop(),parent.mostCurrent._inpanel[_pnl].getWidth(),parent.mostCurrent._inpanel[_pnl].getHeight());
_pnl++;
 if (true) break;

case 105:
this.state = 106;
// Panel 0 becomes the visible one, matching the first group button, which starts selected.
parent.mostCurrent._inpanel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._inpanel[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btn_update.Initialize(parent.mostCurrent.activityBA,"btn_Update");
// The update button is a square 15% of screen width, placed 5% of width from the right edge and 1%
// of height from the bottom.
parent.mostCurrent._btn_update.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),parent.mostCurrent.activityBA));
parent.mostCurrent._btn_update.setHeight(parent.mostCurrent._btn_update.getWidth());
parent.mostCurrent._btn_update.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._btn_update.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),parent.mostCurrent.activityBA)));
parent.mostCurrent._btn_update.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._btn_update.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA)));
parent.mostCurrent._btn_update.BringToFront();
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._btn_update.getObject()),parent.mostCurrent._btn_update.getLeft(),parent.mostCurrent._btn_update.getTop(),parent.mostCurrent._btn_update.getWidth(),parent.mostCurrent._btn_update.getHeight());
parent.mostCurrent._btn_press._draw(parent.mostCurrent._btn_update,"",16,anywheresoftware.b4a.keywords.Common.Colors.White,"upd.png","upddw.png");
parent.mostCurrent._lbl_devtime.Initialize(parent.mostCurrent.activityBA,"");
// The time label is 100 - 15 - 10 = 75% of the width wide, at left 100 - 15 - 75 = 10%, and is
// centered vertically on the update button.
parent.mostCurrent._lbl_devtime.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._btn_update.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),parent.mostCurrent.activityBA)));
parent.mostCurrent._lbl_devtime.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
parent.mostCurrent._lbl_devtime.setTop((int) (parent.mostCurrent._btn_update.getTop()+((parent.mostCurrent._btn_update.getHeight()-parent.mostCurrent._lbl_devtime.getHeight())/(double)2)));
parent.mostCurrent._lbl_devtime.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._btn_update.getWidth()-parent.mostCurrent._lbl_devtime.getWidth()));
parent.mostCurrent._lbl_devtime.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
parent.mostCurrent._lbl_devtime.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lbl_devtime.setText(BA.ObjectToCharSequence(parent.mostCurrent._dev_main._last_update_time.DIN));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._lbl_devtime.getObject()),parent.mostCurrent._lbl_devtime.getLeft(),parent.mostCurrent._lbl_devtime.getTop(),parent.mostCurrent._lbl_devtime.getWidth(),parent.mostCurrent._lbl_devtime.getHeight());
parent.mostCurrent._theme._set_label_colors(parent.mostCurrent._lbl_devtime,(int) (2));
parent.mostCurrent._theme._set_textsize((anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent.mostCurrent._lbl_devtime.getObject())),parent.mostCurrent._lbl_devtime.getText(),(double) (12),(double) (19));
// Clears any pending update flag, so a freshly built screen starts without a notice.
parent.mostCurrent._request_update = "N";
if (true) break;

case 106:
// keeps sleeping in 100 ms steps while the activity is initialized
this.state = 109;
if (parent.mostCurrent._activity.IsInitialized()) { 
this.state = 108;
}if (true) break;

// After the sleep, the framework resumes at state 116, which loops back to the check in state 106.
// Once _activity is no longer initialized, state 109 ends the sub.
case 108:
this.state = 106;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 116;
return;

case 116:
this.state = 106;
 if (true) break;

case 109:
this.state = -1;
if (true) break;
}
}
}
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// On back, the transfer object is closed if it was initialized and the activity finishes. True is
// returned for every key, so HandleKeyDelayed treats every key as consumed.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._send_cmd.IsInitialized()) { 
mostCurrent._send_cmd._close();};
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Marks the next status refresh as the first one.
_first_update = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_resume() throws Exception{
// The transfer object is initialized on demand, because _globals only constructs it; the LED
// display is then refreshed.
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
 * Sends a request through _to_vr_with_verify and suspends on its "complete" event. A true result
 * sets _request_update to "Y" for update_status to report.
 */
public static class ResumableSub_btn_Update_Click extends BA.ResumableSub {
public ResumableSub_btn_Update_Click(com.veldedex.virarayaelectronic.din_status parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.din_status parent;
String _msg = "";
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _send_packet = null;
boolean _result = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_msg = "بروز رسانی انجام شود ؟";
_send_packet = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// Passes the device SIM number, the message string, the command "*GIO#" and the configured
// connection type, all taken from dev_main.
_send_packet = parent.mostCurrent._send_cmd._to_vr_with_verify(parent.mostCurrent._dev_main._dev_simnumber,_msg,"*GIO#",parent.mostCurrent._dev_main._other_setting.App_Connection_Type);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_send_packet));
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] holds the boolean that came with the complete event when the wait ended.
_result = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._request_update = "Y";
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }

    
}
/**
 * Allocates fresh wrappers for every view slot: 4 group buttons and 4 panels, plus 32 of each
 * per-input array. These match the largest input count (32) and panel count (32 / 8 = 4) of any
 * product type. It runs before activity_create on each new instance.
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
mostCurrent._lbl_inx_back = new anywheresoftware.b4a.objects.LabelWrapper[(int) (32)];
{
int d0 = mostCurrent._lbl_inx_back.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_inx_back[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._img_inx_state = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (32)];
{
int d0 = mostCurrent._img_inx_state.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._img_inx_state[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._lbl_in_x = new anywheresoftware.b4a.objects.LabelWrapper[(int) (32)];
{
int d0 = mostCurrent._lbl_in_x.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbl_in_x[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
// Resets the static input count; activity_create sets it again from the product type.
mostCurrent._max_input = (int) (0);
mostCurrent._imge = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._imge_on = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._imge_off = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._lbl_devtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_update = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btn_press = new com.veldedex.virarayaelectronic.btn_pressed();
mostCurrent._theme = new com.veldedex.virarayaelectronic.my_effect();
mostCurrent._inpanel = new anywheresoftware.b4a.objects.PanelWrapper[(int) (4)];
{
int d0 = mostCurrent._inpanel.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._inpanel[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._request_update = "";
_first_update = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _group_btns_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn_group = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _back = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _normal_back = null;
int _idx = 0;
_btn_group = new anywheresoftware.b4a.objects.ButtonWrapper();
// The sender is the clicked group button, and its tag selects which of the four branches runs.
_btn_group = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_normal_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_idx = (int) (BA.ObjectToNumber(_btn_group.getTag()));
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (181),(int) (255),(int) (255),(int) (255)),(int) (12));
_normal_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (77),(int) (255),(int) (255),(int) (255)),(int) (12));
// Each branch lifts the chosen button slightly (1.71% instead of 2% top), gives it alpha 181 and
// the others 77, and shows and enables its panel. Existing other panels are hidden and disabled. A
// tag outside 0 to 3 changes nothing.
switch (_idx) {
case 0: {
mostCurrent._group_btns[(int) (0)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.71),mostCurrent.activityBA));
mostCurrent._inpanel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._inpanel[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._group_btns[(int) (0)].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
// The IsInitialized checks skip buttons and panels beyond the current panel count.
if (mostCurrent._group_btns[(int) (1)].IsInitialized()) { 
mostCurrent._group_btns[(int) (1)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (1)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._group_btns[(int) (2)].IsInitialized()) { 
mostCurrent._group_btns[(int) (2)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (2)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._group_btns[(int) (3)].IsInitialized()) { 
mostCurrent._group_btns[(int) (3)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (3)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._inpanel[(int) (1)].IsInitialized()) { 
mostCurrent._inpanel[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._inpanel[(int) (2)].IsInitialized()) { 
mostCurrent._inpanel[(int) (2)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._inpanel[(int) (3)].IsInitialized()) { 
mostCurrent._inpanel[(int) (3)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (3)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 1: {
mostCurrent._group_btns[(int) (1)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.71),mostCurrent.activityBA));
mostCurrent._inpanel[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._inpanel[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._group_btns[(int) (1)].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
if (mostCurrent._group_btns[(int) (0)].IsInitialized()) { 
mostCurrent._group_btns[(int) (0)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (0)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._group_btns[(int) (2)].IsInitialized()) { 
mostCurrent._group_btns[(int) (2)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (2)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._group_btns[(int) (3)].IsInitialized()) { 
mostCurrent._group_btns[(int) (3)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (3)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._inpanel[(int) (0)].IsInitialized()) { 
mostCurrent._inpanel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._inpanel[(int) (2)].IsInitialized()) { 
mostCurrent._inpanel[(int) (2)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._inpanel[(int) (3)].IsInitialized()) { 
mostCurrent._inpanel[(int) (3)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (3)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 2: {
mostCurrent._group_btns[(int) (2)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.71),mostCurrent.activityBA));
mostCurrent._inpanel[(int) (2)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._inpanel[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._group_btns[(int) (2)].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
if (mostCurrent._group_btns[(int) (0)].IsInitialized()) { 
mostCurrent._group_btns[(int) (0)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (0)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._group_btns[(int) (1)].IsInitialized()) { 
mostCurrent._group_btns[(int) (1)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (1)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._group_btns[(int) (3)].IsInitialized()) { 
mostCurrent._group_btns[(int) (3)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (3)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._inpanel[(int) (0)].IsInitialized()) { 
mostCurrent._inpanel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._inpanel[(int) (1)].IsInitialized()) { 
mostCurrent._inpanel[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._inpanel[(int) (3)].IsInitialized()) { 
mostCurrent._inpanel[(int) (3)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (3)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 3: {
mostCurrent._group_btns[(int) (3)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.71),mostCurrent.activityBA));
mostCurrent._inpanel[(int) (3)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._inpanel[(int) (3)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._group_btns[(int) (3)].setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
if (mostCurrent._group_btns[(int) (0)].IsInitialized()) { 
mostCurrent._group_btns[(int) (0)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (0)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._group_btns[(int) (1)].IsInitialized()) { 
mostCurrent._group_btns[(int) (1)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (1)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._group_btns[(int) (2)].IsInitialized()) { 
mostCurrent._group_btns[(int) (2)].setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._group_btns[(int) (2)].setBackground((android.graphics.drawable.Drawable)(_normal_back.getObject()));
 };
if (mostCurrent._inpanel[(int) (0)].IsInitialized()) { 
mostCurrent._inpanel[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (0)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._inpanel[(int) (1)].IsInitialized()) { 
mostCurrent._inpanel[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._inpanel[(int) (2)].IsInitialized()) { 
mostCurrent._inpanel[(int) (2)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._inpanel[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
}
;
return "";
}
public static String  _lbl_input_name_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl_inx = null;
_lbl_inx = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_inx = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
// Uses the tapped label's tag as the input index. For indexes above 7, product types "0", "1", "2"
// and "7" return without opening the dialog.
if (BA.ObjectToNumber(_lbl_inx.getTag())>7) { 
if (mostCurrent._dev_main._product_type.equals("0")) { 
if (true) return "";
 }else 
{
if (mostCurrent._dev_main._product_type.equals("1")) { 
if (true) return "";
 }else 
{
if (mostCurrent._dev_main._product_type.equals("2")) { 
if (true) return "";
 }else 
{
if (mostCurrent._dev_main._product_type.equals("7")) { 
if (true) return "";
 }}}}
;
 };
_open_newinputname_dialog((int) (BA.ObjectToNumber(_lbl_inx.getTag())));
return "";
}
/**
 * Shows a dialog prefilled with the current alias and reads its response once Show returns. A
 * positive answer with non-empty text updates the alias in dev_main, the label and the DIN_Table
 * row. The keyboard is hidden in every case.
 */
public static String  _open_newinputname_dialog(int _pos) throws Exception{
InputDialog _newname = null;
String _this_input = "";
anywheresoftware.b4a.objects.IME _ime = null;
_newname = new InputDialog();
_newname.setHint("نام دلخواه ورودی  "+BA.NumberToString((_pos+1)));
_newname.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_newname.setInput(mostCurrent._dev_main._input[_pos].Alias);
_newname.Show("","تغییر نام ورودی","ذخیره","انصراف","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_newname.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _newname.getInput().equals("") == false) { 
_this_input = _newname.getInput();
mostCurrent._dev_main._input[_pos].Alias = _this_input;
mostCurrent._lbl_in_x[_pos].setText(BA.ObjectToCharSequence("  "+BA.NumberToString((_pos+1))+"  :  "+_this_input));
try {
mostCurrent._main._dei_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DEI.db",anywheresoftware.b4a.keywords.Common.True);
// The row is matched by device name and ID. The ID is the zero-based index as a string, so the
// fifth input on screen is ID "4".
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DIN_Table SET Alias = ? WHERE Device_Name = ? AND ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_this_input,mostCurrent._dev_main._device_selected_name,BA.NumberToString(_pos)}));
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e13) {
			// On a database error, the connection is closed and the exception message is shown in
			// a toast. The alias and label changed just above keep their new text.
			processBA.setLastException(e13);
mostCurrent._main._dei_sql.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _update_status() throws Exception{
// Starts the refresh sub and runs it until its message box wait, if any.
ResumableSub_Update_Status rsub = new ResumableSub_Update_Status(null);
rsub.resume(processBA, null);
}
/**
 * Recomputes _max_input from the product type with the same mapping as activity_create. It then
 * sets each LED from dev_main's input states, refreshes the time label, and shows a pending update
 * notice.
 */
public static class ResumableSub_Update_Status extends BA.ResumableSub {
public ResumableSub_Update_Status(com.veldedex.virarayaelectronic.din_status parent) {
this.parent = parent;
}
com.veldedex.virarayaelectronic.din_status parent;
int _i = 0;
int _result = 0;
int step16;
int limit16;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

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
switch (BA.switchObjectToInt(parent.mostCurrent._dev_main._product_type,"0","1","2","3","7","8","4","5","6","9")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 5;
if (true) break;
}
case 3: {
this.state = 5;
if (true) break;
}
case 4: {
this.state = 5;
if (true) break;
}
case 5: {
this.state = 5;
if (true) break;
}
case 6: {
this.state = 7;
if (true) break;
}
case 7: {
this.state = 9;
if (true) break;
}
case 8: {
this.state = 11;
if (true) break;
}
case 9: {
this.state = 13;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 14;
parent.mostCurrent._max_input = (int) (4);
 if (true) break;

case 5:
this.state = 14;
parent.mostCurrent._max_input = (int) (8);
 if (true) break;

case 7:
this.state = 14;
parent.mostCurrent._max_input = (int) (16);
 if (true) break;

case 9:
this.state = 14;
parent.mostCurrent._max_input = (int) (24);
 if (true) break;

case 11:
this.state = 14;
parent.mostCurrent._max_input = (int) (32);
 if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._max_input = (int) (5);
 if (true) break;

case 14:
step16 = 1;
// The loop covers inputs 0 to _max_input - 1. With an unlisted product type, the bound is whatever
// _max_input held before.
limit16 = (int) (parent.mostCurrent._max_input-1);
_i = 0 ;
this.state = 33;
if (true) break;

case 33:
this.state = 23;
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 16;
if (true) break;

case 34:
this.state = 33;
_i = _i + step16 ;
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 22;
// An input shows as on only when its state string equals "1"; any other value shows the off LED.
if ((parent.mostCurrent._dev_main._dio_state.In_State[_i].equals("1"))) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent.mostCurrent._img_inx_state[_i].setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._imge_on.getObject()));
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._img_inx_state[_i].setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._imge_off.getObject()));
 if (true) break;

case 22:
this.state = 34;
 if (true) break;

case 23:
this.state = 24;
parent.mostCurrent._lbl_devtime.setText(BA.ObjectToCharSequence(parent.mostCurrent._dev_main._last_update_time.DIN));
if (true) break;

case 24:
this.state = 29;
// The first refresh after globals or a pause draws the time in black and clears the flag. Later
// refreshes draw it in blue until the next pause sets the flag again.
if (parent.mostCurrent._first_update) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
parent.mostCurrent._lbl_devtime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._first_update = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 28:
this.state = 29;
parent.mostCurrent._lbl_devtime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 if (true) break;

case 29:
this.state = 32;
if ((parent.mostCurrent._request_update.equals("Y"))) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
// The flag is reset before the notice appears, so a later refresh does not show it again.
parent.mostCurrent._request_update = "N";
// Shows the notice asynchronously with no icon and the last argument False. The sub then waits for
// msgbox_result and stores the button code it returns.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("بروز رسانی انجام شد"),BA.ObjectToCharSequence(""),"باشه","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 35;
return;
case 35:
this.state = 32;
_result = (Integer) result[0];
 if (true) break;

case 32:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Sub named for the "complete" event that ResumableSub_btn_Update_Click waits on; its body is
 * empty.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Sub named for the "msgbox_result" event that ResumableSub_Update_Status waits on; its body is
 * empty.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
}
