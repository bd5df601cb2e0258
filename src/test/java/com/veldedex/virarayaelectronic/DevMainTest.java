/*
 * Tests dev_main by driving it the way a user reaches it: withDevices registers the app and adds
 * device rows, and open clicks a device's button in main, then creates the dev_main activity main
 * asked for. Before opening, tests may change rows in DEI.db with exec so dev_main reads them at
 * create. They then click or long-press dev_main's buttons and check the started activity, the
 * last SMS or toast, database rows and the asset picture each button shows. Device replies come in
 * through sms, which hands a text to vr_service. A confirm dialog is modal, so its answer must be
 * posted before the click that shows it.
 */
package com.veldedex.virarayaelectronic;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.keywords.Common;

/** dev_main's jobs, from main's device list as the user opens a device. */
public class DevMainTest extends AppTest {
    /**
     * Captions of the four I/O buttons in button order. Types 0 and 6 hide the last one, and type
     * 6 also hides the third, as the second test checks.
     */
    static final String[] IO_TITLES = {"\u062a\u063a\u06cc\u06cc\u0631   \u062e\u0631\u0648\u062c\u06cc \u0647\u0627",
            "\u0648\u0636\u0639\u06cc\u062a   \u0648\u0631\u0648\u062f\u06cc \u0647\u0627", "\u062f\u0645\u0627   \u0648   \u0631\u0637\u0648\u0628\u062a",
            "\u0622\u0646\u0627\u0644\u0648\u06af"};

    /** main after registration, with one device per product type (names D0, D1 …, SIMs 0935123456x). */
    static main withDevices(int... types) throws Exception {
        // Slot i gets the i-th type, named D followed by i, with the SIM and serial ending in i:
        // types {0, 6} give D0 on 09351234560 and D1 on 09351234561.
        main m = MainTest.registered();
        for (int i = 0; i < types.length; i++)
            StatusScreensTest.addDevice("D" + i, "0935123456" + i, "12345678901234" + i, types[i]);
        return m;
    }

    /** Opens the device of the slot as main does: its button, then the activity main started. */
    static dev_main open(main m, int slot) {
        // The click only makes main start dev_main; run(100) lets posted work finish before the
        // started intent is read.
        m._dev_buttons[slot].getObject().performClick();
        run(100);
        // Building the activity sets dev_main.mostCurrent to the new instance, which is why it is
        // returned.
        start(m, dev_main.class);
        return dev_main.mostCurrent;
    }

    /** Creates the activity that from started last, which must be of class c, as Android would. */
    static <T extends Activity> void start(Activity from, Class<T> c) {
        // This takes the newest start; the loop then drains older ones, so a later started call
        // sees only what comes after this.
        Intent in = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), in.getComponent().getClassName());
        while (shadowOf(from).getNextStartedActivity() != null)
            ; // what was started before this one
        Robolectric.buildActivity(c, in).setup();
        run(100);
    }

    /**
     * Turns a short class name such as ".setting" into "setting", or gives null when nothing was
     * started; the intent is consumed.
     */
    static String started(Activity from) {
        Intent in = shadowOf(from).getNextStartedActivity();
        return in == null ? null : in.getComponent().getShortClassName().substring(1);
    }

    /**
     * Writes to the same DEI.db file through its own connection, with bound arguments; the tables
     * must already exist, so call it after registration.
     */
    static void exec(String sql, Object... args) {
        java.io.File f = RuntimeEnvironment.getApplication().getFileStreamPath("DEI.db");
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(f.getPath(), null, 0)) {
            db.execSQL(sql, args);
        }
    }

    /** The asset picture a view shows as its background. */
    static String icon(View v) throws Exception {
        // Compares pixels with every png asset and returns the first that matches, or null; a
        // background that is not a BitmapDrawable throws.
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) v.getBackground()).getBitmap();
        android.content.res.AssetManager am = RuntimeEnvironment.getApplication().getAssets();
        for (String name : am.list(""))
            if (name.endsWith(".png"))
                try (InputStream in = am.open(name)) {
                    if (b.sameAs(BitmapFactory.decodeStream(in)))
                        return name;
                }
        return null;
    }

    /**
     * The index is one of dev_main's button constants, such as _conection_btn or _report_btn.
     */
    static String icon(dev_main d, int button) throws Exception {
        return icon(d._setbtn[button].getObject());
    }

    /** A text from the sender, handed to vr_service as its SMS interceptor does. */
    static void sms(String sender, String text) {
        // The service is built only once per test, so later texts reuse its processBA; run(10)
        // lets work it posts, such as calls into dev_main, run.
        if (vr_service.mostCurrent == null)
            Robolectric.buildService(vr_service.class).create().startCommand(0, 0);
        vr_service.processBA.raiseEvent(null, "smsin_messagereceived", sender, text);
        run(10);
    }

    /**
     * Type 2 has all four I/O buttons, so the window shows the device name and all titles. Each
     * value set here is read back from a different table.
     */
    @Test
    public void openingReadsTheDeviceRowsAndShowsItsButtonsAndIcons() throws Exception {
        main m = withDevices(2);
        exec("UPDATE DIN_Table SET Alias = 'Door', LastState = '1' WHERE ID = '3'");
        exec("UPDATE DOUT_Table SET LastState = '1', Alias = 'Pump' WHERE ID = '1'");
        exec("UPDATE User_Table SET SimNumber = '09120000001' WHERE ID = '0'");
        exec("UPDATE Temperature_Table SET Value = '25.1' WHERE ID = '0'");
        exec("UPDATE Humidity_Table SET Alias = 'Hall' WHERE ID = '1'");
        exec("UPDATE CO2_Table SET Alias = 'Air'");
        exec("UPDATE AOUT_Table SET Value = '4.25'");
        exec("UPDATE AIN_Table SET Alias = 'Tank' WHERE ID = '1'");
        exec("UPDATE Schedule_Program_Table SET OnClock = '07:30' WHERE ID = '2'");
        exec("UPDATE Other_Setting_Table SET Power_Battery_State = 'P', Security_State = 'E', Log_Time = '5'");
        exec("UPDATE Last_Update_Table SET DIN_LastUpdate = '1403/01/02'");
        dev_main d = open(m, 0);
        assertEquals("D0", dev_main._device_selected_name);
        assertEquals("123456789012340", dev_main._dev_sernumber);
        assertEquals(Arrays.asList("Door", "1", "Pump", "1"), Arrays.asList(dev_main._input[3].Alias, dev_main._dio_state.In_State[3],
                dev_main._output[1].Alias, dev_main._dio_state.Out_State[1]));
        assertEquals(Arrays.asList("Hall", "Air", "4.25"), Arrays.asList(dev_main._h_sensor[1].Alias, dev_main._co2_sensor.Alias, dev_main._analog_out.Value));
        assertEquals("09120000001", dev_main._other_user[0].SimNumber);
        assertEquals("25.1", dev_main._t_sensor[0].Value);
        assertEquals("Tank", dev_main._analog_in[1].Alias);
        assertEquals("07:30", dev_main._schedule[2].OnClock);
        assertEquals("5", dev_main._other_setting.Log_Time);
        assertEquals("1403/01/02", dev_main._last_update_time.DIN);
        List<String> shown = new ArrayList<>(Arrays.asList("D0"));
        shown.addAll(Arrays.asList(IO_TITLES));
        assertEquals(shown, texts(d.getWindow().getDecorView()));
        assertEquals(Arrays.asList("sms_icon.png", "pwr_icon.png", "Report_icon.png", "unmog_en.png", "dev_setting_icon.png"),
                Arrays.asList(icon(d, 0), icon(d, 1), icon(d, 2), icon(d, 3), icon(d, 4)));
    }

    @Test
    public void theTemperatureAndAnalogButtonsOnlyShowForTheTypesThatHaveThem() throws Exception {
        // Slot 1 is type 6, whose hidden third and fourth buttons must start nothing even when
        // clicked.
        main m = withDevices(0, 6);
        dev_main d = open(m, 0);
        assertEquals(Arrays.asList("D0", IO_TITLES[0], IO_TITLES[1], IO_TITLES[2]), texts(d.getWindow().getDecorView()));
        d = open(m, 1);
        assertEquals(Arrays.asList("D1", IO_TITLES[0], IO_TITLES[1]), texts(d.getWindow().getDecorView()));
        d._btn[2].getObject().performClick();
        d._btn[3].getObject().performClick();
        run(200);
        assertNull(started(d));
    }

    @Test
    public void theIoButtonsOpenTheirPages() throws Exception {
        // The four buttons open their pages in button order; run(150) lets each posted start
        // happen before it is read.
        dev_main d = open(withDevices(2), 0);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            d._btn[i].getObject().performClick();
            run(150);
            pages.add(started(d));
        }
        assertEquals(Arrays.asList("change_douts", "din_status", "th_sensor_values", "ain_values"), pages);
    }

    @Test
    public void theConnectionIconSwitchesToInternetAndAsksTheServiceForAHello() throws Exception {
        // The service must exist before the click, since the switch to Internet asks it for a
        // hello.
        dev_main d = open(withDevices(0), 0);
        Robolectric.buildService(vr_service.class).create().startCommand(0, 0);
        d._setbtn[dev_main._conection_btn].getObject().performClick();
        assertEquals("\u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f", lastToast());
        // U marks Internet mode for this device; the second click sets S, back to SMS.
        assertEquals(Arrays.asList(Arrays.asList("U")), rows("SELECT App_Connection_Type FROM Other_Setting_Table WHERE Device_Name = 'D0'"));
        // vr_service's hello finds no network here and answers "D"
        assertEquals("No_Internet_icon.png", icon(d, dev_main._conection_btn));
        d._setbtn[dev_main._conection_btn].getObject().performClick();
        assertEquals(Arrays.asList(Arrays.asList("S")), rows("SELECT App_Connection_Type FROM Other_Setting_Table WHERE Device_Name = 'D0'"));
        assertEquals("sms_icon.png", icon(d, dev_main._conection_btn));
    }

    @Test
    public void theSecurityIconSendsTheModeOnlyWhenConfirmedAndShowsTheDeviceReply() throws Exception {
        dev_main d = open(withDevices(0), 0);
        String before = lastSms();
        // The answer is posted before the click because the confirm dialog waits modally; the
        // negative answer sends nothing.
        answer(0, BUTTON_NEGATIVE, null);
        d._setbtn[dev_main._securityed_btn].getObject().performClick();
        run(10);
        assertEquals(before, lastSms());
        answer(0, BUTTON_POSITIVE, null);
        d._setbtn[dev_main._securityed_btn].getObject().performClick();
        run(10);
        // After confirming, the mode goes to the device's SIM and the icon shows disabled until
        // the device replies.
        assertEquals("09351234560: *CSM,E#", lastSms());
        assertEquals("unmog_dis.png", icon(d, dev_main._securityed_btn));
        // The sender in +98 form still matches D0's SIM; the reply sets the icon and stores E, so
        // the next confirm sends D.
        sms("+989351234560", "Security Mode Set E");
        assertEquals("unmog_en.png", icon(d, dev_main._securityed_btn));
        assertEquals(Arrays.asList(Arrays.asList("E")), rows("SELECT Security_State FROM Other_Setting_Table"));
        answer(0, BUTTON_POSITIVE, null);
        d._setbtn[dev_main._securityed_btn].getObject().performClick();
        run(10);
        assertEquals("09351234560: *CSM,D#", lastSms());
    }

    @Test
    public void theReportIconShowsTheNewestReportsAndItsLongPressDeletesThem() throws Exception {
        // Two devices, so the report list must keep to D0. The 124 rows r0 to r123 are added to
        // one row D0 already has, giving 125.
        dev_main d = open(withDevices(0, 0), 0);
        for (int i = 0; i < 124; i++)
            exec("INSERT INTO Reports_Table (Device_Name, Report) VALUES ('D0', ?)", "r" + i);
        exec("INSERT INTO Reports_Table (Device_Name, Report) VALUES ('D1', 'other')");
        List<String> shown = new ArrayList<>();
        answer(0, BUTTON_POSITIVE, dialog -> shown.addAll(texts(dialog.getWindow().getDecorView())));
        d._setbtn[dev_main._report_btn].getObject().performClick();
        String report = String.join("|", shown);
        // Newest first: r123 then r122, down to r1; r0 and D1's report are left out.
        assertTrue(report, report.contains("\nr123\n\nr122\n\n"));
        assertTrue(report.contains("\nr1\n\n") && !report.contains("r0") && !report.contains("other"));
        // A negative answer to the delete confirm keeps all 125 rows.
        answer(0, BUTTON_NEGATIVE, null);
        d._setbtn[dev_main._report_btn].getObject().performLongClick();
        run(10);
        assertEquals(Arrays.asList(Arrays.asList("125")), rows("SELECT COUNT(*) FROM Reports_Table WHERE Device_Name = 'D0'"));
        answer(0, BUTTON_POSITIVE, null);
        d._setbtn[dev_main._report_btn].getObject().performLongClick();
        run(10);
        // A positive answer deletes every D0 report, while D1 keeps its inserted row and the one
        // it already had.
        assertEquals(Arrays.asList(Arrays.asList("D1", "2")), rows("SELECT Device_Name, COUNT(*) FROM Reports_Table GROUP BY Device_Name"));
    }

    @Test
    public void thePowerIconsLongPressAsksTheDeviceForItsStatus() throws Exception {
        // Long-pressing the power icon asks for confirmation before sending the status request to
        // the device.
        dev_main d = open(withDevices(0), 0);
        answer(0, BUTTON_POSITIVE, null);
        d._setbtn[dev_main._pwr_bat_status].getObject().performLongClick();
        run(10);
        assertEquals("09351234560: *GIO#", lastSms());
    }

    @Test
    public void theSettingsIconOpensSettingsForAManagerOnlyAndItsLongPressTheAppSettings() throws Exception {
        // The registered user is a manager, so a click opens setting and a long press opens
        // app_setting.
        dev_main d = open(withDevices(0), 0);
        d._setbtn[dev_main._setting_btn].getObject().performClick();
        assertEquals("setting", started(d));
        d._setbtn[dev_main._setting_btn].getObject().performLongClick();
        assertEquals("app_setting", started(d));
        // Any other user type is refused with a toast and nothing is started.
        main._user_type = "S";
        d._setbtn[dev_main._setting_btn].getObject().performClick();
        assertNull(started(d));
        assertTrue(lastToast().startsWith("\u0641\u0642\u0637 \u0645\u062f\u06cc\u0631"));
    }

    @Test
    public void theServiceChangesThePowerSecurityAndConnectionIcons() throws Exception {
        dev_main d = open(withDevices(0), 0);
        // Power texts switch between the mains and battery icons; a security text with Remote sets
        // the enabled icon.
        sms("+989351234560", "Main Power Connect");
        assertEquals("pwr_icon.png", icon(d, dev_main._pwr_bat_status));
        sms("+989351234560", "Main Power Disconnect");
        assertEquals("bat_icon.png", icon(d, dev_main._pwr_bat_status));
        sms("+989351234560", "Security E with Remote");
        assertEquals("unmog_en.png", icon(d, dev_main._securityed_btn));
        // the connection states of vr_service, as it hands them on; SMS mode keeps its icon
        Common.CallSubNew2(vr_service.processBA, dev_main.getObject(), "Status_Connection", "C");
        assertEquals("sms_icon.png", icon(d, dev_main._conection_btn));
        // After switching to Internet, C shows the Internet icon and T the waiting one.
        d._setbtn[dev_main._conection_btn].getObject().performClick();
        Common.CallSubNew2(vr_service.processBA, dev_main.getObject(), "Status_Connection", "C");
        assertEquals("Internet_icon.png", icon(d, dev_main._conection_btn));
        Common.CallSubNew2(vr_service.processBA, dev_main.getObject(), "Status_Connection", "T");
        assertEquals("Wait_Internet_icon.png", icon(d, dev_main._conection_btn));
    }
}
