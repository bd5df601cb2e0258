/*
 * Builds, in code and without a layout file, a screen that shows a device's analog input readings
 * and, for some product types, one analog output with a slider and a refresh button. The device
 * data comes from `mostCurrent._dev_main`. The activity lifecycle methods create a process-wide
 * `BA` once and wait until the root layout has a size. They then raise "globals",
 * "activity_create" and "activity_resume", which reach the underscore-prefixed static handlers
 * below. Every handler works through the static `mostCurrent` instance and the static timer and
 * flags. Slider moves are debounced by `_dac_timer` and sent with `vr_transfer`. Successful sends
 * are written to the `DEI.db` database.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * All state the static handlers need is either static or reached through `mostCurrent`, so the
 * handlers assume an instance has been created and laid out before any event fires.
 */
public class ain_values extends Activity implements B4AActivity {
    /**
     * Set in `onCreate` and `onResume` and cleared in `onPause` unless `dontPause` is set; the
     * static handlers dereference it directly, so events arriving while it is null would fail.
     */
    public static ain_values mostCurrent;
    /**
     * Guards `WaitForLayout` so that `afterFirstLayout` runs at most once per `onCreate`;
     * `onCreate` resets it to false.
     */
    static boolean afterFirstLayout;
    /**
     * Passed as the first-time flag to "activity_create" and cleared right after, so only the
     * first creation in this process sees true.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Created once per process in the first `onCreate` and reused by every later instance and by
     * all static handlers.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Read in `onCreate` to set the fullscreen window flag; with `includeTitle` false the title
     * bar feature is also removed.
     */
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Holds the last instance paused without finishing; the next `onCreate` finishes that instance
     * so that only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, `onPause` still raises "activity_pause" but keeps `mostCurrent` and leaves the
     * `BA` unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached result of the lookup for a "activity_keypress" handler; null means the lookup has not
     * run yet, and it runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Created in `_process_globals` and initialized with a 567 ms interval only when the analog
     * output section is built; each tick sends the slider value once.
     */
    public static Timer _dac_timer;
    /**
     * True after globals and after each pause; the next input refresh paints the time label black
     * and clears it, and later refreshes paint it blue.
     */
    public static boolean _first_update;
    /**
     * Number of analog input rows, set from the product type to 2 or 1; it must not exceed 2, the
     * length of the label arrays made in `_globals`.
     */
    public static int _max_ain;
    /**
     * "" after globals, "N" once the screen is built, and "Y" after a confirmed refresh request;
     * the next `_update_analog_inputs` shows a notice and resets it to "N".
     */
    public static String _request_update = "";

    public Common __c = null;
    public vr_transfer _send_cmd = null;
    public TypefaceWrapper _ain_font = null;
    /**
     * Parallel arrays indexed by input number, 0 to `_max_ain - 1`: background strip, clickable
     * name, and value text for each input.
     */
    public LabelWrapper[] _lbl_ainx_back = null;
    public LabelWrapper[] _lbl_ainx_name = null;
    public LabelWrapper[] _lbl_ainx_value = null;
    public LabelWrapper _lbl_aout_back = null;
    public LabelWrapper _lbl_aout_volt = null;
    public LabelWrapper _lbl_aout_name = null;
    public LabelWrapper _lbl_aout_value = null;
    /**
     * Range 0 to 999, where each step is one hundredth, so a position of 456 stands for 4.56.
     */
    public SeekBarWrapper _dac_seekbar = null;
    public ImageViewWrapper _btn_update = null;
    public LabelWrapper _lbl_devtime = null;
    public btn_pressed _btn_press = null;
    public my_effect _theme = null;
    public main _main = null;
    public dev_main _dev_main = null;
    public vr_service _vr_service = null;
    public schedule_setting _schedule_setting = null;
    public setting _setting = null;
    public th_sensor_values _th_sensor_values = null;
    public ain_setting _ain_setting = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // First instance in the process: the shared `BA` is built, handler methods of this class
        // are loaded, and the screen density is recorded for scaling.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.ain_values");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ain_values).");
                p.finish();
            }
        }
        // Marked paused until `afterFirstLayout` or `ResumeMessage` unpauses it, so events are not
        // delivered to an activity without views.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before `setContentView`, so this block has to stay
        // ahead of the layout being attached.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the link to the previous activity's `BA` until `afterFirstLayout` stores a new
        // weak reference.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The first layout poll is posted 5 ms later only when the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls until the root layout has a non-zero width, then pins its size and runs the rest of
     * creation once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Exits if creation already finished or no instance is current, which stops stale
            // polls after a pause.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // Width 0 means layout has not happened yet; the check retries every 5 ms with no
            // upper limit.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured size into the layout params so that later percentage-based sizes
            // use a fixed screen size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Completes creation in a fixed order: the activity `BA`, the wrapper, process globals,
     * globals, "activity_create", then "activity_resume".
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while waiting for layout; in that case
        // nothing is built.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.ain_values");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so that views added by "activity_create" are numbered from
        // zero for this activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.ain_values", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before `_globals` and `_activity_create` run, because
        // `_activity_create` initializes `_dac_timer` created there.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (ain_values) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // "activity_create" may lead to this instance being replaced, so resume is skipped if it
        // is no longer current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ain_values) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the menu is rebuilt on API 11 and above; any reflection
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items added before the options menu exists; `onCreateOptionsMenu` turns them
     * into real items.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Builds the options menu from `menuItems` unless a hook already handled it; with no items it
     * returns false and no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only if a
            // "activity_actionbarhomeclick" handler exists, so a click has somewhere to go.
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
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Value 1 is the action bar "show if room" mode, applied only to items
                        // marked `addToBar`.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with the runtime's locale so that they match the
            // lowercase handler names used in `raiseEvent` calls.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item raises the home-click event and consumes it; all other items fall to the
        // framework, which then calls their click listeners.
        if (item.getItemId() == android.R.id.home) {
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
        // The focus event is raised only when a handler exists, so instances without one pay
        // nothing.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Routes one menu item's click to the "<eventName>_click" handler, with the item title as the
     * event sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Returns the class object so that runtime code can look up this activity's static members.
     */
    public static Class<?> getObject() {
        return ain_values.class;
    }

    /**
     * Key handling order: hook first, then the "activity_keypress" handler if present, otherwise
     * the default framework behavior.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, Back is consumed at once and its handler is posted to run later
            // rather than inside the key dispatch.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler synchronously so its answer decides whether the
                // framework also sees the key.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the keypress handler; a null or true result consumes the key, and a false result on
     * Back finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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

    /**
     * Same pattern as `onKeyDown` without deferral: a null or true result from "activity_keyup"
     * consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later `getIntent` calls return the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // `_activity` is null until `afterFirstLayout` runs, so a pause during creation raises no
        // pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Open message boxes are closed before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (ain_values) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (ain_values) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // A real pause marks the `BA` paused and clears `mostCurrent`, so static handlers must not
        // run until the next `onResume`.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next `onCreate` can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forgets the remembered instance so that a later `onCreate` does not try to finish a
        // destroyed activity.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Resume is posted rather than raised inline, so it runs after `onResume` returns and
            // after any pending work on the handler.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds the activity weakly and, when run, raises "activity_resume" only if that activity is
     * still the current one.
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
            BA.LogInfo("** Activity (ain_values) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Results go to the runtime first; the hook then receives only the request and result
        // codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises "globals", which reaches `_globals` and creates fresh view wrappers for the current
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        // One "activity_permissionresult" event is raised per permission, and the flag is true
        // when the grant code is 0, the platform's granted value.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls the package's `main.initializeProcessGlobals` through reflection; any failure,
     * including a missing class or method, is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the screen; work is done in a resumable sub because its final loop sleeps repeatedly.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * A state machine where each case sets the next state and continues, and a `return` suspends
     * until the runtime calls `resume` again; state -1 ends it.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        public ResumableSub_Activity_Create(ain_values parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }
        ain_values parent;
        boolean _firsttime;
        /**
         * Each step/limit pair drives one counted loop over `_ainx`: 16 for backgrounds, 32 for
         * names, 54 for values.
         */
        ColorDrawable _ac_back = null;
        int _ainx = 0;
        ColorDrawable _back = null;
        String _temp_str = "";
        String _offset = "";
        int step16;
        int limit16;
        int step32;
        int limit32;
        int step54;
        int limit54;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    // Loads the digit font from assets, paints the screen background, and
                    // initializes the button and theme helpers before any view uses them.
                    case 0:
                        state = 1;
                        mostCurrent._ain_font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                TypefaceWrapper.LoadFromAssets("digital-7.ttf"));
                        _ac_back = new ColorDrawable();
                        _ac_back.Initialize(Colors.ARGB(255, 121, 171, 255), 0);
                        mostCurrent._activity.setBackground(_ac_back.getObject());
                        mostCurrent._btn_press._initialize(mostCurrent.activityBA, mostCurrent._activity);
                        mostCurrent._theme._initialize(mostCurrent.activityBA, mostCurrent._activity);
                        _ainx = 0;
                        _back = new ColorDrawable();
                        // One translucent white drawable with a 21 corner radius, shared as the
                        // background of every input strip.
                        _back.Initialize(Colors.ARGB(50, 255, 255, 255), 21);
                        continue;

                    case 1:
                        state = 6;
                        // Product types "3" and "8" map to two inputs and "2", "4", "5" and "7"
                        // map to one; any other type leaves `_max_ain` at 0 and no rows are built.
                        switch (BA.switchObjectToInt(mostCurrent._dev_main._product_type, "3", "8", "2", "4", "5", "7")) {
                            case 0:
                            case 1:
                                state = 3;
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                state = 5;
                                break;
                        }
                        continue;

                    case 3:
                        state = 6;
                        _max_ain = 2;
                        continue;

                    case 5:
                        state = 6;
                        _max_ain = 1;
                        continue;

                    case 6:
                        // The loop runs inclusively from 0 to `_max_ain - 1`; with `_max_ain` 0
                        // the limit is -1 and the body is skipped.
                        step16 = 1;
                        limit16 = _max_ain - 1;
                        _ainx = 0;
                        state = 36;
                        continue;

                    // The strip spans the full width, with a height of 14% of the width; at 1080
                    // px width that is about 151 px.
                    case 8:
                        state = 9;
                        mostCurrent._lbl_ainx_back[_ainx].Initialize(mostCurrent.activityBA, "");
                        mostCurrent._lbl_ainx_back[_ainx].setWidth(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_ainx_back[_ainx].setHeight(Common.PerXToCurrent(14.0F, mostCurrent.activityBA));
                        continue;

                    case 9:
                        // Row 0 sits 3% of the screen height from the top; each later row sits 3%
                        // below the previous strip's bottom.
                        if (_ainx == 0) {
                            state = 11;
                        } else {
                            state = 13;
                        }
                        continue;

                    case 11:
                        state = 14;
                        mostCurrent._lbl_ainx_back[_ainx].setTop(Common.PerYToCurrent(3.0F, mostCurrent.activityBA));
                        continue;

                    // Example at 1080x1920: row 0 top is 57 and height 151, so row 1 top is 57 +
                    // 151 + 57 = 265.
                    case 13:
                        state = 14;
                        mostCurrent._lbl_ainx_back[_ainx].setTop(mostCurrent._lbl_ainx_back[_ainx - 1].getTop()
                                + mostCurrent._lbl_ainx_back[_ainx - 1].getHeight()
                                + Common.PerYToCurrent(3.0F, mostCurrent.activityBA));
                        continue;

                    case 14:
                        state = 37;
                        mostCurrent._lbl_ainx_back[_ainx].setLeft(0);
                        mostCurrent._lbl_ainx_back[_ainx].setText(BA.ObjectToCharSequence(""));
                        mostCurrent._lbl_ainx_back[_ainx].setBackground(_back.getObject());
                        mostCurrent._activity.AddView(mostCurrent._lbl_ainx_back[_ainx].getObject(), mostCurrent._lbl_ainx_back[_ainx].getLeft(), mostCurrent._lbl_ainx_back[_ainx].getTop(), mostCurrent._lbl_ainx_back[_ainx].getWidth(), mostCurrent._lbl_ainx_back[_ainx].getHeight());
                        // Sent behind so that the name and value labels added later stay visible
                        // on top of the strip.
                        mostCurrent._lbl_ainx_back[_ainx].SendToBack();
                        continue;

                    case 15:
                        state = 16;
                        _temp_str = "";
                        _offset = "";
                        continue;

                    case 16:
                        step32 = 1;
                        limit32 = _max_ain - 1;
                        _ainx = 0;
                        state = 38;
                        continue;

                    // The name label is 45% wide with its right edge 5% from the screen edge, so
                    // its left is at 50%; at 1080 px that is 540.
                    case 18:
                        state = 19;
                        mostCurrent._lbl_ainx_name[_ainx].Initialize(mostCurrent.activityBA, "lbl_Analog_In");
                        mostCurrent._lbl_ainx_name[_ainx].setWidth(Common.PerXToCurrent(45.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_ainx_name[_ainx].setHeight(mostCurrent._lbl_ainx_back[_ainx].getHeight());
                        mostCurrent._lbl_ainx_name[_ainx].setLeft(Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._lbl_ainx_name[_ainx].getWidth() - Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
                        // Placed a quarter of the strip height below the strip top; at a height of
                        // 151 that offset is 37 px after truncation.
                        mostCurrent._lbl_ainx_name[_ainx].setTop((int) (mostCurrent._lbl_ainx_back[_ainx].getTop() + mostCurrent._lbl_ainx_back[_ainx].getHeight() * 0.25));
                        // The tag stores the input index, which `_lbl_analog_in_click` reads to
                        // know which input to rename.
                        mostCurrent._lbl_ainx_name[_ainx].setTag((Object) (_ainx));
                        _offset = "";
                        _temp_str = mostCurrent._dev_main._analog_in[_ainx].Alias;
                        _offset = mostCurrent._dev_main._analog_in[_ainx].Calibration_Offset;
                        mostCurrent._lbl_ainx_name[_ainx].setText(BA.ObjectToCharSequence(_temp_str));
                        continue;

                    case 19:
                        // a non-zero calibration offset is shown in green
                        if (!_offset.equals("0.0")) {
                            state = 21;
                        } else {
                            state = 23;
                        }
                        continue;

                    case 21:
                        state = 24;
                        mostCurrent._lbl_ainx_name[_ainx].setTextColor(Colors.ARGB(255, 0, 121, 0));
                        continue;

                    case 23:
                        state = 24;
                        mostCurrent._lbl_ainx_name[_ainx].setTextColor(Common.Colors.Blue);
                        continue;

                    case 24:
                        state = 39;
                        mostCurrent._lbl_ainx_name[_ainx].setGravity(Common.Gravity.RIGHT);
                        mostCurrent._lbl_ainx_name[_ainx].setSingleLine(true);
                        mostCurrent._activity.AddView(mostCurrent._lbl_ainx_name[_ainx].getObject(), mostCurrent._lbl_ainx_name[_ainx].getLeft(), mostCurrent._lbl_ainx_name[_ainx].getTop(), mostCurrent._lbl_ainx_name[_ainx].getWidth(), mostCurrent._lbl_ainx_name[_ainx].getHeight());
                        // Theme colors are applied after the label is added, followed by text
                        // sizing with the bounds 14 and 21.
                        mostCurrent._theme._set_label_colors(mostCurrent._lbl_ainx_name[_ainx], 2);
                        mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_ainx_name[_ainx].getObject()), mostCurrent._lbl_ainx_name[_ainx].getText(), 14.0, 21.0);
                        continue;

                    case 25:
                        step54 = 1;
                        limit54 = _max_ain - 1;
                        _ainx = 0;
                        state = 40;
                        continue;

                    // The value label is 50% wide starting 5% from the left, 8.5% of the name
                    // height below the name top, drawn in the digit font.
                    case 27:
                        state = 41;
                        mostCurrent._lbl_ainx_value[_ainx].Initialize(mostCurrent.activityBA, "");
                        mostCurrent._lbl_ainx_value[_ainx].setWidth(Common.PerXToCurrent(50.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_ainx_value[_ainx].setHeight(mostCurrent._lbl_ainx_name[_ainx].getHeight());
                        mostCurrent._lbl_ainx_value[_ainx].setTop((int) (mostCurrent._lbl_ainx_name[_ainx].getTop() + mostCurrent._lbl_ainx_name[_ainx].getHeight() * 0.085));
                        mostCurrent._lbl_ainx_value[_ainx].setTextColor(Common.Colors.Blue);
                        mostCurrent._lbl_ainx_value[_ainx].setLeft(Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_ainx_value[_ainx].setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_ainx].Value));
                        mostCurrent._lbl_ainx_value[_ainx].setTypeface(mostCurrent._ain_font.getObject());
                        mostCurrent._lbl_ainx_value[_ainx].setSingleLine(true);
                        mostCurrent._lbl_ainx_value[_ainx].setGravity(Common.Gravity.LEFT);
                        mostCurrent._activity.AddView(mostCurrent._lbl_ainx_value[_ainx].getObject(), mostCurrent._lbl_ainx_value[_ainx].getLeft(), mostCurrent._lbl_ainx_value[_ainx].getTop(), mostCurrent._lbl_ainx_value[_ainx].getWidth(), mostCurrent._lbl_ainx_value[_ainx].getHeight());
                        // Pushed behind, so the name label, which overlaps from 50% of the width,
                        // draws over it.
                        mostCurrent._lbl_ainx_value[_ainx].SendToBack();
                        mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_ainx_value[_ainx].getObject()), mostCurrent._lbl_ainx_value[_ainx].getText(), 16.0, 27.0);
                        continue;

                    case 28:
                        // product types 3 and 8 have no analog output
                        state = 31;
                        if (!mostCurrent._dev_main._product_type.equals("3") && !mostCurrent._dev_main._product_type.equals("8")) {
                            state = 30;
                        }
                        continue;

                    // Builds the output strip, a label, the value, the name, the slider and the
                    // timer; only product types other than "3" and "8" reach here.
                    case 30:
                        state = 31;
                        _back.Initialize(Colors.ARGB(50, 255, 255, 255), 21);
                        mostCurrent._lbl_aout_back.Initialize(mostCurrent.activityBA, "");
                        mostCurrent._lbl_aout_back.setWidth(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_aout_back.setHeight(Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
                        // The output strip goes 16% of the screen height below the last input
                        // strip, so `_max_ain` must be at least 1 here, which holds for every type
                        // reaching this case.
                        mostCurrent._lbl_aout_back.setTop(mostCurrent._lbl_ainx_back[_max_ain - 1].getTop() + mostCurrent._lbl_ainx_back[_max_ain - 1].getHeight() + Common.PerYToCurrent(16.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_aout_back.setLeft(0);
                        mostCurrent._lbl_aout_back.setText(BA.ObjectToCharSequence(""));
                        mostCurrent._lbl_aout_back.setBackground(_back.getObject());
                        mostCurrent._activity.AddView(mostCurrent._lbl_aout_back.getObject(), mostCurrent._lbl_aout_back.getLeft(), mostCurrent._lbl_aout_back.getTop(), mostCurrent._lbl_aout_back.getWidth(), mostCurrent._lbl_aout_back.getHeight());
                        mostCurrent._lbl_aout_back.SendToBack();

                        mostCurrent._lbl_aout_volt.Initialize(mostCurrent.activityBA, "");
                        mostCurrent._lbl_aout_volt.setWidth(Common.PerXToCurrent(20.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_aout_volt.setHeight(mostCurrent._lbl_aout_back.getHeight());
                        mostCurrent._lbl_aout_volt.setLeft(Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
                        // The label spans 5% to 25% of the width and starts a quarter of the strip
                        // height down; the value label starts where it ends.
                        mostCurrent._lbl_aout_volt.setTop((int) (mostCurrent._lbl_aout_back.getTop() + mostCurrent._lbl_aout_back.getHeight() * 0.25));
                        mostCurrent._lbl_aout_volt.setText(BA.ObjectToCharSequence("( \u0648\u0644\u062a )"));
                        mostCurrent._lbl_aout_volt.setTextColor(Common.Colors.Blue);
                        mostCurrent._lbl_aout_volt.setGravity(Common.Gravity.LEFT);
                        mostCurrent._lbl_aout_volt.setSingleLine(true);
                        mostCurrent._activity.AddView(mostCurrent._lbl_aout_volt.getObject(), mostCurrent._lbl_aout_volt.getLeft(), mostCurrent._lbl_aout_volt.getTop(), mostCurrent._lbl_aout_volt.getWidth(), mostCurrent._lbl_aout_volt.getHeight());
                        mostCurrent._theme._set_label_colors(mostCurrent._lbl_aout_volt, 2);
                        mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_aout_volt.getObject()), mostCurrent._lbl_aout_volt.getText(), 10.0, 23.0);

                        mostCurrent._lbl_aout_value.Initialize(mostCurrent.activityBA, "");
                        mostCurrent._lbl_aout_value.setWidth(Common.PerXToCurrent(45.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_aout_value.setHeight(mostCurrent._lbl_aout_back.getHeight());
                        mostCurrent._lbl_aout_value.setLeft(mostCurrent._lbl_aout_volt.getLeft() + mostCurrent._lbl_aout_volt.getWidth());
                        mostCurrent._lbl_aout_value.setTop(mostCurrent._lbl_aout_volt.getTop());
                        mostCurrent._lbl_aout_value.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_out.Value));
                        mostCurrent._lbl_aout_value.setTextColor(Common.Colors.Blue);
                        mostCurrent._lbl_aout_value.setTypeface(mostCurrent._ain_font.getObject());
                        mostCurrent._lbl_aout_value.setGravity(Common.Gravity.LEFT);
                        mostCurrent._lbl_aout_value.setSingleLine(true);
                        mostCurrent._activity.AddView(mostCurrent._lbl_aout_value.getObject(), mostCurrent._lbl_aout_value.getLeft(), mostCurrent._lbl_aout_value.getTop(), mostCurrent._lbl_aout_value.getWidth(), mostCurrent._lbl_aout_value.getHeight());
                        mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_aout_value.getObject()), mostCurrent._lbl_aout_value.getText(), 13.0, 33.0);

                        // The click event name ties this label to `_lbl_analog_out_click`, which
                        // renames the output.
                        mostCurrent._lbl_aout_name.Initialize(mostCurrent.activityBA, "lbl_Analog_Out");
                        mostCurrent._lbl_aout_name.setWidth(Common.PerXToCurrent(45.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_aout_name.setHeight(mostCurrent._lbl_aout_back.getHeight());
                        mostCurrent._lbl_aout_name.setLeft(Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._lbl_aout_name.getWidth() - Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_aout_name.setTop(mostCurrent._lbl_aout_value.getTop());
                        mostCurrent._lbl_aout_name.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_out.Alias));
                        mostCurrent._lbl_aout_name.setTextColor(Common.Colors.Blue);
                        mostCurrent._lbl_aout_name.setGravity(Common.Gravity.RIGHT);
                        mostCurrent._lbl_aout_name.setSingleLine(true);
                        mostCurrent._activity.AddView(mostCurrent._lbl_aout_name.getObject(), mostCurrent._lbl_aout_name.getLeft(), mostCurrent._lbl_aout_name.getTop(), mostCurrent._lbl_aout_name.getWidth(), mostCurrent._lbl_aout_name.getHeight());
                        mostCurrent._theme._set_label_colors(mostCurrent._lbl_aout_name, 2);
                        mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_aout_name.getObject()), mostCurrent._lbl_aout_name.getText(), 14.0, 21.0);

                        _back.Initialize(Colors.ARGB(50, 255, 255, 255), 21);
                        mostCurrent._dac_seekbar.Initialize(mostCurrent.activityBA, "DAC_SeekBar");
                        mostCurrent._dac_seekbar.setWidth(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                        mostCurrent._dac_seekbar.setLeft(0);
                        // The slider sits directly under the output strip, spans the full width,
                        // and is 7% of the screen height tall.
                        mostCurrent._dac_seekbar.setTop(mostCurrent._lbl_aout_back.getTop() + mostCurrent._lbl_aout_back.getHeight());
                        mostCurrent._dac_seekbar.setHeight(Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
                        mostCurrent._dac_seekbar.setMax(999);
                        // The stored output text is scaled by 100, so "4.56" gives position 456;
                        // text that does not parse as a number throws here.
                        mostCurrent._dac_seekbar.setValue((int) (Double.parseDouble(mostCurrent._dev_main._analog_out.Value) * 100.0));
                        mostCurrent._dac_seekbar.setBackground(_back.getObject());
                        mostCurrent._activity.AddView(mostCurrent._dac_seekbar.getObject(), mostCurrent._dac_seekbar.getLeft(), mostCurrent._dac_seekbar.getTop(), mostCurrent._dac_seekbar.getWidth(), mostCurrent._dac_seekbar.getHeight());
                        // Brought forward so that the clickable name and the slider are not
                        // covered by the strip drawn later behind them.
                        mostCurrent._lbl_aout_name.BringToFront();
                        mostCurrent._dac_seekbar.BringToFront();
                        _dac_timer.Initialize(processBA, "DAC_Timer", 567L);
                        // Left disabled; only a user move on the slider starts it.
                        _dac_timer.setEnabled(false);
                        continue;

                    case 31:
                        state = 32;
                        // A square button, 10% of the screen height on each side, placed 0.5%
                        // above the bottom and 1% from the right edge.
                        mostCurrent._btn_update.Initialize(mostCurrent.activityBA, "btn_Update");
                        mostCurrent._btn_update.setHeight(Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
                        mostCurrent._btn_update.setWidth(mostCurrent._btn_update.getHeight());
                        mostCurrent._btn_update.setTop(Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._btn_update.getHeight() - Common.PerYToCurrent(0.5F, mostCurrent.activityBA));
                        mostCurrent._btn_update.setLeft(Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._btn_update.getWidth() - Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
                        mostCurrent._btn_update.BringToFront();
                        mostCurrent._activity.AddView(mostCurrent._btn_update.getObject(), mostCurrent._btn_update.getLeft(), mostCurrent._btn_update.getTop(), mostCurrent._btn_update.getWidth(), mostCurrent._btn_update.getHeight());
                        mostCurrent._btn_press._draw(mostCurrent._btn_update, "", 16, Common.Colors.White, "upd.png", "upddw.png");

                        mostCurrent._lbl_devtime.Initialize(mostCurrent.activityBA, "");
                        // Width is the screen minus the button and 5%; its left edge is set so
                        // that its right edge meets the button's left edge.
                        mostCurrent._lbl_devtime.setWidth(Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._btn_update.getWidth() - Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
                        mostCurrent._lbl_devtime.setHeight(Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
                        // Centered vertically on the button: top = button top + (button height -
                        // label height) / 2.
                        mostCurrent._lbl_devtime.setTop((int) (mostCurrent._btn_update.getTop() + (mostCurrent._btn_update.getHeight() - mostCurrent._lbl_devtime.getHeight()) / (double) 2));
                        mostCurrent._lbl_devtime.setLeft(Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._btn_update.getWidth() - mostCurrent._lbl_devtime.getWidth());
                        mostCurrent._lbl_devtime.setGravity(20);
                        mostCurrent._lbl_devtime.setSingleLine(true);
                        mostCurrent._lbl_devtime.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._last_update_time.AIN));
                        mostCurrent._activity.AddView(mostCurrent._lbl_devtime.getObject(), mostCurrent._lbl_devtime.getLeft(), mostCurrent._lbl_devtime.getTop(), mostCurrent._lbl_devtime.getWidth(), mostCurrent._lbl_devtime.getHeight());
                        mostCurrent._theme._set_label_colors(mostCurrent._lbl_devtime, 2);
                        mostCurrent._theme._set_textsize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lbl_devtime.getObject()), mostCurrent._lbl_devtime.getText(), 14.0, 21.0);

                        // Marks that no refresh is pending once the screen is built.
                        _request_update = "N";
                        continue;

                    case 32:
                        // keeps sleeping while the activity stays initialized
                        state = 35;
                        if (mostCurrent._activity.IsInitialized()) {
                            state = 34;
                        }
                        continue;

                    case 34:
                        state = 32;
                        // `Sleep` schedules a resume in 100 ms; state 42 is the resume point and
                        // leads back to the check in case 32.
                        Common.Sleep(mostCurrent.activityBA, this, 100);
                        state = 42;
                        return;

                    case 35:
                        state = -1;
                        continue;

                    // Shared loop test for the background rows; on exit it moves to case 15, which
                    // resets the temporaries before the name loop.
                    case 36:
                        state = 15;
                        if (step16 > 0 && _ainx <= limit16 || step16 < 0 && _ainx >= limit16) {
                            state = 8;
                        }
                        continue;

                    // Increment step for the background loop; similar pairs follow for the names
                    // (38/39) and the values (40/41).
                    case 37:
                        state = 36;
                        _ainx += step16;
                        continue;

                    case 38:
                        state = 25;
                        if (step32 > 0 && _ainx <= limit32 || step32 < 0 && _ainx >= limit32) {
                            state = 18;
                        }
                        continue;

                    case 39:
                        state = 38;
                        _ainx += step32;
                        continue;

                    case 40:
                        state = 28;
                        if (step54 > 0 && _ainx <= limit54 || step54 < 0 && _ainx >= limit54) {
                            state = 27;
                        }
                        continue;

                    case 41:
                        state = 40;
                        _ainx += step54;
                        continue;

                    case 42:
                        state = 32;
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Back closes the transfer object if it was initialized and then finishes; returning true
     * consumes every key, so `HandleKeyDelayed` never finishes the activity itself.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            if (mostCurrent._send_cmd.IsInitialized()) {
                mostCurrent._send_cmd._close();
            }
            mostCurrent._activity.Finish();
        }
        return true;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Resets the flag so that the first refresh after coming back paints the time label black.
        _first_update = true;
        return "";
    }

    /**
     * Makes sure the transfer object is ready, then refreshes the displayed inputs from
     * `_dev_main`.
     */
    public static String _activity_resume() throws Exception {
        if (!mostCurrent._send_cmd.IsInitialized()) {
            mostCurrent._send_cmd._initialize(processBA);
        }
        _update_analog_inputs();
        return "";
    }

    /**
     * Starts the resumable sub that asks the device for fresh input values.
     */
    public static void _btn_update_click() throws Exception {
        ResumableSub_btn_Update_Click rsub = new ResumableSub_btn_Update_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Sends "*GAI#" after a confirmation and waits for the transfer's "complete" result; only a
     * true result marks a refresh as pending.
     */
    public static class ResumableSub_btn_Update_Click extends BA.ResumableSub {
        public ResumableSub_btn_Update_Click(ain_values parent) {
            this.parent = parent;
        }
        ain_values parent;
        String _msg = "";
        Common.ResumableSubWrapper _send_packet = null;
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _msg = "\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u0648\u062f \u061f";
                        _send_packet = new Common.ResumableSubWrapper();
                        _send_packet = mostCurrent._send_cmd._to_vr_with_verify(mostCurrent._dev_main._dev_simnumber, _msg, "*GAI#", mostCurrent._dev_main._other_setting.App_Connection_Type);
                        // Suspends until the transfer raises "complete"; the runtime passes its
                        // Boolean as `result[0]` when resuming at state 5.
                        Common.WaitFor("complete", processBA, this, _send_packet);
                        state = 5;
                        return;

                    case 5:
                        state = 1;
                        _result = (Boolean) result[0];
                        continue;

                    case 1:
                        state = 4;
                        if (_result) {
                            state = 3;
                        }
                        continue;

                    case 3:
                        state = 4;
                        // `_update_analog_inputs` picks up this "Y" and shows the refresh notice
                        // on its next run.
                        _request_update = "Y";
                        continue;

                    case 4:
                        state = -1;
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Runs once the slider has been still for one timer interval, and sends the new value.
     */
    public static void _dac_timer_tick() throws Exception {
        ResumableSub_DAC_Timer_tick rsub = new ResumableSub_DAC_Timer_tick(null);
        rsub.resume(processBA, null);
    }

    /**
     * Sends the slider value with a confirmation, saves it locally only when the send succeeds,
     * and always re-enables the slider at the end.
     */
    public static class ResumableSub_DAC_Timer_tick extends BA.ResumableSub {
        public ResumableSub_DAC_Timer_tick(ain_values parent) {
            this.parent = parent;
        }
        ain_values parent;
        String _cmd_packet = "";
        String _msg = "";
        Common.ResumableSubWrapper _send_packet = null;
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _cmd_packet = "";
                        _msg = "";
                        _send_packet = new Common.ResumableSubWrapper();
                        _msg = "\u0645\u0642\u062f\u0627\u0631 \u062c\u062f\u06cc\u062f \u0628\u0631\u0627\u06cc  " + mostCurrent._dev_main._analog_out.Alias + "  \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f \u061f";
                        // The slider and the timer are disabled before sending, so neither a move
                        // nor another tick can start a second send meanwhile.
                        mostCurrent._dac_seekbar.setEnabled(false);
                        _dac_timer.setEnabled(false);
                        // Position 456 gives 4.56 with at least one integer digit and exactly two
                        // decimals, so the packet is "*SAO,4.56#".
                        _cmd_packet = "*SAO," + Common.NumberFormat2(mostCurrent._dac_seekbar.getValue() / (double) 100, 1, 2, 2, false) + "#";
                        _send_packet = mostCurrent._send_cmd._to_vr_with_verify(mostCurrent._dev_main._dev_simnumber, _msg, _cmd_packet, mostCurrent._dev_main._other_setting.App_Connection_Type);
                        Common.WaitFor("complete", processBA, this, _send_packet);
                        state = 5;
                        return;

                    case 5:
                        state = 1;
                        _result = (Boolean) result[0];
                        continue;

                    case 1:
                        state = 4;
                        if (_result) {
                            state = 3;
                        }
                        continue;

                    case 3:
                        state = 4;
                        // The local copy and database are updated only after the device confirmed
                        // the command.
                        _save_dac_value();
                        continue;

                    case 4:
                        state = -1;
                        // Reached on both success and failure, so the slider always becomes usable
                        // again.
                        mostCurrent._dac_seekbar.setEnabled(true);
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows a dialog pre-filled with the current alias; a positive answer with non-empty text
     * updates the label, the model and the database row.
     */
    public static String _change_analog_name(int _lbl_ainx) throws Exception {
        IME _ime = null;
        InputDialog _input_ain_name = null;
        String _ain_temp_name = "";

        _input_ain_name = new InputDialog();
        // The hint shows the input number counting from 1, so index 0 is shown as 1.
        _input_ain_name.setHint("\u0646\u0627\u0645 \u062f\u0644\u062e\u0648\u0627\u0647 \u0648\u0631\u0648\u062f\u06cc \u0622\u0646\u0627\u0644\u0648\u06af   " + BA.NumberToString(_lbl_ainx + 1));
        _input_ain_name.setHintColor(Common.Colors.LightGray);
        _input_ain_name.setInput(mostCurrent._dev_main._analog_in[_lbl_ainx].Alias);
        _input_ain_name.Show("", "\u062a\u063a\u06cc\u06cc\u0631 \u0646\u0627\u0645 \u0648\u0631\u0648\u062f\u06cc \u0622\u0646\u0627\u0644\u0648\u06af", "\u0630\u062e\u06cc\u0631\u0647", "\u0627\u0646\u0635\u0631\u0627\u0641", "", mostCurrent.activityBA, (Bitmap) Common.Null);
        // The response is read right after `Show` returns; cancel or empty text leaves everything
        // unchanged.
        if (_input_ain_name.getResponse() == Common.DialogResponse.POSITIVE && !_input_ain_name.getInput().equals("")) {
            _ain_temp_name = _input_ain_name.getInput();
            mostCurrent._lbl_ainx_name[_lbl_ainx].setText(BA.ObjectToCharSequence(_ain_temp_name));
            mostCurrent._dev_main._analog_in[_lbl_ainx].Alias = _ain_temp_name;
            try {
                mostCurrent._main._dei_sql.Initialize(File.getDirInternal(), "DEI.db", true);
                // Rows are matched by device name and by ID stored as the index text, for example
                // "0" for the first input.
                mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Alias = ? WHERE Device_Name = ? AND ID = ?",
                        Common.ArrayToList(new Object[] {_ain_temp_name, mostCurrent._dev_main._device_selected_name, BA.NumberToString(_lbl_ainx)}));
                mostCurrent._main._dei_sql.Close();
            }
            catch (Exception e15) {
                processBA.setLastException(e15);
                mostCurrent._main._dei_sql.Close();
                Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()), true);
            }
        }
        // The keyboard is hidden on every path, including cancel.
        _ime = new IME();
        _ime.Initialize("");
        _ime.HideKeyboard(mostCurrent.activityBA);
        return "";
    }

    public static String _dac_seekbar_valuechanged(int _value, boolean _userchanged) throws Exception {
        // restart the timer so the value is sent only after the user stops moving the bar
        if (_userchanged) {
            _dac_timer.setEnabled(false);
            _dac_timer.setEnabled(true);
        }
        // The value label follows every change, whether from the user or not; position 73 shows
        // "0.73".
        mostCurrent._lbl_aout_value.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_value / (double) 100, 1, 2, 2, false)));
        return "";
    }

    /**
     * Runs per instance from `initializeGlobals`, before "activity_create", replacing all view
     * wrappers with fresh uninitialized ones.
     */
    public static String _globals() throws Exception {
        mostCurrent._send_cmd = new vr_transfer();
        mostCurrent._ain_font = new TypefaceWrapper();
        // Fixed at 2 entries, which caps `_max_ain`; each entry is filled so that `Initialize` can
        // be called on it later.
        mostCurrent._lbl_ainx_back = new LabelWrapper[2];
        {
            int d0 = mostCurrent._lbl_ainx_back.length;
            for (int i0 = 0; i0 < d0; i0++) {
                mostCurrent._lbl_ainx_back[i0] = new LabelWrapper();
            }
        }
        mostCurrent._lbl_ainx_name = new LabelWrapper[2];
        {
            int d0 = mostCurrent._lbl_ainx_name.length;
            for (int i0 = 0; i0 < d0; i0++) {
                mostCurrent._lbl_ainx_name[i0] = new LabelWrapper();
            }
        }
        mostCurrent._lbl_ainx_value = new LabelWrapper[2];
        {
            int d0 = mostCurrent._lbl_ainx_value.length;
            for (int i0 = 0; i0 < d0; i0++) {
                mostCurrent._lbl_ainx_value[i0] = new LabelWrapper();
            }
        }
        // Reset to 0; `_activity_create` sets the real count from the product type.
        _max_ain = 0;
        mostCurrent._lbl_aout_back = new LabelWrapper();
        mostCurrent._lbl_aout_volt = new LabelWrapper();
        mostCurrent._lbl_aout_name = new LabelWrapper();
        mostCurrent._lbl_aout_value = new LabelWrapper();
        mostCurrent._dac_seekbar = new SeekBarWrapper();
        mostCurrent._btn_update = new ImageViewWrapper();
        mostCurrent._lbl_devtime = new LabelWrapper();
        mostCurrent._btn_press = new btn_pressed();
        mostCurrent._theme = new my_effect();
        _request_update = "";
        _first_update = true;
        return "";
    }

    /**
     * Shared click handler for every input name label; the sender's tag holds the input index.
     */
    public static String _lbl_analog_in_click() throws Exception {
        LabelWrapper _b = null;

        _b = new LabelWrapper();
        // The sender is cast to `TextView`, so only label views may use this event name.
        _b = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(_b, (TextView) (Common.Sender(mostCurrent.activityBA)));
        _change_analog_name((int) (BA.ObjectToNumber(_b.getTag())));
        return "";
    }

    /**
     * Same flow as `_change_analog_name` for the single output, whose database row always has ID
     * '0'.
     */
    public static String _lbl_analog_out_click() throws Exception {
        IME _ime = null;
        InputDialog _input_aout_name = null;
        String _aout_temp_name = "";

        _input_aout_name = new InputDialog();
        _input_aout_name.setHint("\u0646\u0627\u0645 \u062f\u0644\u062e\u0648\u0627\u0647 \u062e\u0631\u0648\u062c\u06cc \u0622\u0646\u0627\u0644\u0648\u06af   ");
        _input_aout_name.setHintColor(Common.Colors.LightGray);
        _input_aout_name.setInput(mostCurrent._dev_main._analog_out.Alias);
        _input_aout_name.Show("", "\u062a\u063a\u06cc\u06cc\u0631 \u0646\u0627\u0645 \u062e\u0631\u0648\u062c\u06cc \u0622\u0646\u0627\u0644\u0648\u06af", "\u0630\u062e\u06cc\u0631\u0647", "\u0627\u0646\u0635\u0631\u0627\u0641", "", mostCurrent.activityBA, (Bitmap) Common.Null);
        if (_input_aout_name.getResponse() == Common.DialogResponse.POSITIVE && !_input_aout_name.getInput().equals("")) {
            _aout_temp_name = _input_aout_name.getInput();
            mostCurrent._lbl_aout_name.setText(BA.ObjectToCharSequence(_aout_temp_name));
            mostCurrent._dev_main._analog_out.Alias = _aout_temp_name;
            try {
                mostCurrent._main._dei_sql.Initialize(File.getDirInternal(), "DEI.db", true);
                // The ID is the literal '0' in the query text, because only one output row is kept
                // per device.
                mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AOUT_Table SET Alias = ? WHERE Device_Name = ? AND ID = '0'",
                        Common.ArrayToList(new Object[] {_aout_temp_name, mostCurrent._dev_main._device_selected_name}));
                mostCurrent._main._dei_sql.Close();
            }
            catch (Exception e11) {
                processBA.setLastException(e11);
                mostCurrent._main._dei_sql.Close();
                Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()), true);
            }
        }
        _ime = new IME();
        _ime.Initialize("");
        _ime.HideKeyboard(mostCurrent.activityBA);
        return "";
    }

    /**
     * Runs once per process; the timer exists here but gets its interval only in
     * `_activity_create`.
     */
    public static String _process_globals() throws Exception {
        _dac_timer = new Timer();
        return "";
    }

    /**
     * Stores the slider value as two-decimal text in the model and the database, and stamps the
     * output's last update time.
     */
    public static String _save_dac_value() throws Exception {
        String _temp_str = "";
        _temp_str = Common.NumberFormat2(mostCurrent._dac_seekbar.getValue() / (double) 100, 1, 2, 2, false);
        mostCurrent._dev_main._analog_out.Value = _temp_str;
        // The timestamp is the date text from `_main._shamsi_date` with "/" separators, three
        // spaces, then the current time.
        mostCurrent._dev_main._last_update_time.AOUT = mostCurrent._main._shamsi_date.getDate(0, 0, 0, "/") + "   " + DateTime.Time(DateTime.getNow());
        try {
            mostCurrent._main._dei_sql.Initialize(File.getDirInternal(), "DEI.db", true);
            // Both updates run on one connection that is opened and closed here; an error closes
            // it and shows a toast, while the model keeps the new values.
            mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AOUT_Table SET Value = ? WHERE Device_Name = ?",
                    Common.ArrayToList(new Object[] {_temp_str, mostCurrent._dev_main._device_selected_name}));
            mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Last_Update_Table SET AOUT_LastUpdate = ? WHERE Device_Name = ?",
                    Common.ArrayToList(new Object[] {mostCurrent._dev_main._last_update_time.AOUT, mostCurrent._dev_main._device_selected_name}));
            mostCurrent._main._dei_sql.Close();
        }
        catch (Exception e12) {
            processBA.setLastException(e12);
            mostCurrent._main._dei_sql.Close();
            Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()), true);
        }
        return "";
    }

    /**
     * Redraws the input values and the time label from `_dev_main`, then shows a notice if a
     * refresh was requested.
     */
    public static void _update_analog_inputs() throws Exception {
        ResumableSub_Update_Analog_Inputs rsub = new ResumableSub_Update_Analog_Inputs(null);
        rsub.resume(processBA, null);
    }

    /**
     * Follows the same state machine pattern as creation; its only suspension is the wait on the
     * notice dialog in case 17.
     */
    public static class ResumableSub_Update_Analog_Inputs extends BA.ResumableSub {
        public ResumableSub_Update_Analog_Inputs(ain_values parent) {
            this.parent = parent;
        }
        ain_values parent;
        int _index = 0;
        int _result = 0;
        int step8;
        int limit8;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _index = 0;
                        continue;

                    case 1:
                        state = 6;
                        // Uses the same product-type mapping as creation; an unlisted type keeps
                        // the previous `_max_ain`.
                        switch (BA.switchObjectToInt(mostCurrent._dev_main._product_type, "3", "8", "2", "4", "5", "7")) {
                            case 0:
                            case 1:
                                state = 3;
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                state = 5;
                                break;
                        }
                        continue;

                    case 3:
                        state = 6;
                        _max_ain = 2;
                        continue;

                    case 5:
                        state = 6;
                        _max_ain = 1;
                        continue;

                    case 6:
                        step8 = 1;
                        limit8 = _max_ain - 1;
                        _index = 0;
                        state = 19;
                        continue;

                    case 8:
                        state = 20;
                        // Only the text is refreshed; the labels must already be initialized by
                        // `_activity_create`.
                        mostCurrent._lbl_ainx_value[_index].setText(BA.ObjectToCharSequence(mostCurrent._dev_main._analog_in[_index].Value));
                        continue;

                    case 9:
                        state = 10;
                        mostCurrent._lbl_devtime.setText(BA.ObjectToCharSequence(mostCurrent._dev_main._last_update_time.AIN));
                        continue;

                    // The first refresh after globals or a pause paints the time label black, and
                    // later ones paint it blue.
                    case 10:
                        if (_first_update) {
                            state = 12;
                        } else {
                            state = 14;
                        }
                        continue;

                    case 12:
                        state = 15;
                        mostCurrent._lbl_devtime.setTextColor(Common.Colors.Black);
                        _first_update = false;
                        continue;

                    case 14:
                        state = 15;
                        mostCurrent._lbl_devtime.setTextColor(Common.Colors.Blue);
                        continue;

                    case 15:
                        state = 18;
                        // A pending "Y" from `_btn_update_click` is reset to "N" before the
                        // dialog, so the notice shows once per confirmed request.
                        if (_request_update.equals("Y")) {
                            state = 17;
                        }
                        continue;

                    case 17:
                        state = 18;
                        _request_update = "N";
                        Common.Msgbox2Async(BA.ObjectToCharSequence("\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),
                                BA.ObjectToCharSequence(""), "\u0628\u0627\u0634\u0647", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                processBA, false);
                        // Suspends until "msgbox_result"; the runtime resumes at state 21 with the
                        // button code in `result[0]`.
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 21;
                        return;

                    case 18:
                        state = -1;
                        continue;

                    case 19:
                        state = 9;
                        if (step8 > 0 && _index <= limit8 || step8 < 0 && _index >= limit8) {
                            state = 8;
                        }
                        continue;

                    case 20:
                        state = 19;
                        _index += step8;
                        continue;

                    case 21:
                        state = 18;
                        // The button code is stored but does not change the flow; the sub ends
                        // next.
                        _result = (Integer) result[0];
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Empty body, so a direct call returns at once with no effect.
     */
    public static void _complete(boolean _result) throws Exception {
    }

    /**
     * Empty body, so a direct call returns at once with no effect.
     */
    public static void _msgbox_result(int _result) throws Exception {
    }
}
