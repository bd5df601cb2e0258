package com.veldedex.virarayaelectronic;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/**
 * Runs the app's own code under Robolectric. Each test starts with the app's process state as a new
 * process has it, since Robolectric keeps static fields between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final Class<?>[] MODULES = {main.class, dev_main.class, setting.class, app_setting.class, ain_setting.class,
            ain_values.class, change_douts.class, co2_setting.class, device_setting.class, din_setting.class, din_status.class,
            dout_setting.class, others_setting.class, schedule_setting.class, th_sensor_values.class, user_sim_setting.class,
            vr_service.class};

    @Before
    public void newProcess() throws Exception {
        for (Class<?> c : MODULES)
            for (Field f : c.getDeclaredFields()) {
                String n = f.getName();
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                if (n.equals("isFirst"))
                    f.set(null, true);
                else if (n.equals("afterFirstLayout") || n.equals("processGlobalsRun") || n.equals("dontPause"))
                    f.set(null, false);
                else if (n.equals("processBA") || n.equals("mostCurrent") || n.equals("previousOne"))
                    f.set(null, null);
            }
    }

    @After
    public void closeDialogs() {
        Msgbox.dismiss(true);
    }

    /** Runs the main thread's messages that are due within the next ms milliseconds. */
    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Starts main by the launcher intent, as Android does, and lets it run until its create ends at
     * the signature check. Returns what ended it.
     */
    static Throwable launchMain() {
        Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.veldedex.virarayaelectronic");
        try {
            Robolectric.buildActivity(main.class, launch).setup();
            run(100);
        } catch (Throwable t) {
            return t;
        }
        return null;
    }

    static final String EXIT = "\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0627\u0645\u0644 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0632\u0646\u06cc\u062f";

    /**
     * Starts main and, behind the signature check, runs the rest of its create and its resume, as
     * main's own _activity_create and afterFirstLayout do after _get_signature_hash.
     */
    static main startMain() throws Exception {
        launchMain();
        String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS",
                "android.permission.READ_SMS", "android.permission.WRITE_SMS", "android.permission.SEND_SMS",
                "android.permission.INTERNET", "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE"};
        for (String p : permissions)
            main.mostCurrent._rtp.CheckAndRequest(main.processBA, p);
        if (!main.mostCurrent._rtp.Check("android.permission.POST_NOTIFICATIONS"))
            main.mostCurrent._rtp.CheckAndRequest(main.processBA, "android.permission.POST_NOTIFICATIONS");
        main._load_portrait_layout();
        main._timer_splash.Initialize(main.processBA, "Timer_Splash", 1500);
        main._timer_splash.setEnabled(true);
        main._create_main_tables();
        main._read_main_table();
        main._double_for_exit._initialize(main.processBA, EXIT);
        main.processBA.setActivityPaused(false);
        main.processBA.raiseEvent(null, "activity_resume");
        return main.mostCurrent;
    }

    private static final java.util.Set<android.app.Dialog> answered = new java.util.HashSet<>();

    /**
     * Answers the modal dialog shown delay ms from now: fill runs on it, then the button is clicked.
     * Answers posted for the same time answer the dialogs shown one after the other.
     */
    static void answer(long delay, int button, java.util.function.Consumer<AlertDialog> fill) {
        BA.handler.postDelayed(new Runnable() {
            int tries;

            public void run() {
                AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                if (d == null || !d.isShowing() || answered.contains(d)) {
                    if (++tries < 100)
                        BA.handler.post(this);
                    return;
                }
                answered.add(d);
                if (fill != null)
                    fill.accept(d);
                d.getButton(button).performClick();
            }
        }, delay);
    }

    /** The edit fields of a dialog, in order. */
    static List<android.widget.EditText> fields(AlertDialog d) {
        List<android.widget.EditText> out = new ArrayList<>();
        collect(d.getWindow().getDecorView(), android.widget.EditText.class, out);
        return out;
    }

    static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v))
            out.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    /** The rows of a query on the app's database, each as its column values. */
    static List<List<String>> rows(String sql, String... args) {
        List<List<String>> out = new ArrayList<>();
        java.io.File f = org.robolectric.RuntimeEnvironment.getApplication().getFileStreamPath("DEI.db");
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(f.getPath(), null, 0);
                android.database.Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++)
                    row.add(c.getString(i));
                out.add(row);
            }
        }
        return out;
    }

    /** The last SMS sent, as "number: text". */
    static String lastSms() {
        org.robolectric.shadows.ShadowSmsManager.TextSmsParams p = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        return p == null ? null : p.getDestinationAddress() + ": " + p.getText();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown views under v, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE)
            return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
