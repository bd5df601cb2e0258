/*
 * Exercises the four IO screens that a device dashboard opens: outputs, inputs, temperature and
 * humidity sensors, and analog values. Each test registers, adds Home and starts vr_service, then
 * opens a screen through dev_main's IO button and the intent that button fires. Replies are raised
 * as the service's SMS event, so each screen redraws from what the service parsed and stored.
 * Dialogs are answered by queuing confirm or answer before the click that raises them. Outgoing
 * packets are read back with lastSms, and DEI.db is seeded or queried directly.
 */
package com.veldedex.virarayaelectronic;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

/** The four status screens that dev_main's IO buttons start, fed by device replies through vr_service. */
public class StatusScreensTest extends AppTest {
    /**
     * Home's SIM. Every expected packet is prefixed with it, and replies addressed to Home come
     * from it.
     */
    static final String SIM = "09351234567";
    /**
     * Expected message of the dialog that follows a successful update reply, read back through
     * confirm's array.
     */
    static final String UPDATED = "\u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f";

    /** Adds a device through main's dialog, choosing its type (the model list's index). */
    static void addDevice(String name, String sim, String serial, int type) {
        // The answer is queued before the click that raises the dialog. The callback fills the
        // fields in the order name, SIM, serial, then selects the model spinner entry.
        answer(0, BUTTON_POSITIVE, d -> {
            List<android.widget.EditText> f = fields(d);
            f.get(0).setText(name);
            f.get(1).setText(sim);
            f.get(2).setText(serial);
            List<Spinner> s = new ArrayList<>();
            collect(d.getWindow().getDecorView(), Spinner.class, s);
            s.get(0).setSelection(type);
        });
        // This button, one past _max_device, is the one that raises the dialog answered above.
        main.mostCurrent._sdev_buttons[main._max_device + 1].getObject().performClick();
    }

    /** Registers, adds Home (model VR884_P1: 8 outputs, 8 inputs, 4 sensors, 1 analog input and the output), starts the service. */
    static void addHome() throws Exception {
        MainTest.registered();
        addDevice("Home", SIM, "123456789012345", 2);
        // The service is built and started directly; later replies reach it through its processBA
        // event dispatcher.
        Robolectric.buildService(vr_service.class).create().startCommand(0, 0);
    }

    /** Opens Home's dashboard as main does, clicks its IO button and starts the screen it asks for. */
    static <T extends Activity> T open(int button, Class<T> screen) {
        // dev_main reads the device to load from this static field, so it must be set before the
        // activity is built.
        main._device_for_load = "Home";
        dev_main dm = Robolectric.buildActivity(dev_main.class).setup().get();
        run(100);
        dm._btn[button].getObject().performClick();
        run(300);
        // The intent the IO button fired is caught and its target class checked, so a button wired
        // to the wrong screen fails here.
        Intent in = shadowOf(dm).getNextStartedActivity();
        assertEquals(screen.getName(), in.getComponent().getClassName());
        // The same intent is replayed into the screen's activity, so whatever it carries reaches
        // that screen.
        T a = Robolectric.buildActivity(screen, in).setup().get();
        run(100);
        return a;
    }

    /** A reply SMS from a device SIM, as the SMS interceptor hands it to vr_service. */
    static void reply(String sim, String text) {
        // The sender number comes first and the text second, the argument order the service's
        // smsin_messagereceived handler receives.
        vr_service.processBA.raiseEvent(null, "smsin_messagereceived", sim, text);
        run(100);
    }

    /** Answers the next dialog with yes and keeps its message in shown[0]. */
    static String[] confirm() {
        String[] shown = new String[1];
        // A one-element array carries the message out of the lambda; it stays null if no dialog
        // appears.
        answer(0, BUTTON_POSITIVE, d -> shown[0] = String.valueOf(shadowOf(d).getMessage()));
        return shown;
    }

    /** Which of the first n state images show the "on" picture, as 0/1 digits. */
    static String leds(ImageViewWrapper[] images, BitmapDrawable on, int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++)
            s.append(images[i].getObject().getBackground() == on.getObject() ? '1' : '0');
        return s.toString();
    }

    /** Clicks a view as the user does and lets the screen answer. */
    static void click(ViewWrapper<?> v) {
        v.getObject().performClick();
        run(100);
    }

    static void sql(String statement, Object... args) {
        // Opens the app's database file by path with flags 0, which is read-write, so tests can
        // seed rows the screens later load.
        java.io.File f = RuntimeEnvironment.getApplication().getFileStreamPath("DEI.db");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(f.getPath(), null, 0)) {
            db.execSQL(statement, args);
        }
    }

    static void touchEnd(SeekBar bar) {
        long t = SystemClock.uptimeMillis();
        // The touch lands at the track's right edge and vertical middle, so a press and release
        // there moves the bar to its maximum.
        float x = bar.getWidth(), y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void outputButtonsSendTheirPacketAndTheDevicesRepliesRedrawThem() throws Exception {
        addHome();
        change_douts c = open(0, change_douts.class);
        // Each packet-sending click needs a yes answer queued ahead of it.
        confirm();
        // Button index 2 is output 3, sent as the two-digit 03 with state 1.
        click(c._btn_outx_on[2]);
        assertEquals(SIM + ": *SDO,03,1#", lastSms());
        reply(SIM, "OUT 3 ON");
        confirm();
        click(c._btn_outx_off[7]);
        assertEquals(SIM + ": *SDO,08,0#", lastSms());
        // This user-report form sets output 8, so together with output 3 from the earlier reply
        // the LEDs read 00100001.
        reply(SIM, "User 09121234567 Change Output 8 to 1");
        assertEquals("00100001", leds(c._img_outx_state, c._imge_on, 8));
        confirm();
        click(c._btn_update);
        assertEquals(SIM + ": *GIO#", lastSms());
        // Queued before the reply, because the update result is announced in a dialog.
        String[] shown = confirm();
        // The DOUT field replaces the whole row of states, clearing outputs 3 and 8.
        reply(SIM, "DIN: 00000000 DOUT: 11000000 PWR: P Security: E#");
        assertEquals("11000000", leds(c._img_outx_state, c._imge_on, 8));
        assertEquals(UPDATED, shown[0]);
    }

    @Test
    public void outputsIgnoreARefusedSendAndOtherDevicesAndShowAFailureAsOff() throws Exception {
        addHome();
        // A second device with its own SIM lets the test show that its replies do not touch Home's
        // screen.
        addDevice("Shop", "09351234568", "123456789012346", 2);
        change_douts c = open(0, change_douts.class);
        reply(SIM, "OUT 2 ON");
        // Declining the confirmation sends no SDO packet, so the last SMS is still the one from
        // adding Shop.
        answer(0, BUTTON_NEGATIVE, null);
        click(c._btn_outx_on[0]);
        assertEquals("+989000000000: *ND*123456789012346#", lastSms());
        assertEquals("01000000", leds(c._img_outx_state, c._imge_on, 8));
        // A failure reply for output 2 draws it as off.
        reply(SIM, "OUT 2 Failed");
        assertEquals("00000000", leds(c._img_outx_state, c._imge_on, 8));
        // The same text from Shop's SIM leaves Home's LEDs unchanged.
        reply("09351234568", "OUT 1 ON");
        assertEquals("00000000", leds(c._img_outx_state, c._imge_on, 8));
    }

    @Test
    public void inputsShowTheStoredStateFollowTheDeviceAndTakeNewNames() throws Exception {
        addHome();
        // Seeds input ID 2, the third LED, as on, so the screen has to load stored state and show
        // 00100000.
        sql("UPDATE DIN_Table SET LastState = '1' WHERE Device_Name = 'Home' AND ID = '2'");
        din_status d = open(1, din_status.class);
        assertEquals("00100000", leds(d._img_inx_state, d._imge_on, 8));
        confirm();
        click(d._btn_update);
        assertEquals(SIM + ": *GIO#", lastSms());
        String[] shown = confirm();
        reply(SIM, "DIN: 10010000 DOUT: 00000000 PWR: P Security: E#");
        assertEquals("10010000", leds(d._img_inx_state, d._imge_on, 8));
        assertEquals(UPDATED, shown[0]);
        // Report numbers are one-based: Input 4 clears ID 3 and Input 6 sets ID 5, turning
        // 10010000 into 10000100.
        reply(SIM, "Input 4 DisConnected");
        reply(SIM, "Input 6 Connected");
        assertEquals("10000100", leds(d._img_inx_state, d._imge_on, 8));
        // Clicking label 1 opens a rename dialog. The alias is stored for ID 1, and the label
        // shows the one-based number 2 with it.
        answer(0, BUTTON_POSITIVE, dialog -> fields(dialog).get(0).setText("Door"));
        click(d._lbl_in_x[1]);
        assertEquals(Arrays.asList(Arrays.asList("Door")), rows("SELECT Alias FROM DIN_Table WHERE Device_Name = 'Home' AND ID = '1'"));
        assertEquals("  2  :  Door", d._lbl_in_x[1].getText());
    }

    @Test
    public void sensorsShowTheirValuesFollowTheReportTakeNewNamesAndChartTheLog() throws Exception {
        addHome();
        // The report arrives before the screen opens, so the screen must load stored values. S2's
        // 0% and the disconnected S3 both leave the humidity label empty, and S3's temperature
        // label keeps the raw N.C text and is disabled.
        reply(SIM, "Temp & Hum\nS1: 25.1'C 40%\nS2: 24.0'C 0%\nS3: N.C 1\nS4: 22.0'C 30%");
        th_sensor_values t = open(2, th_sensor_values.class);
        assertEquals(Arrays.asList("25.1 \u00b0C", "24.0 \u00b0C", "N.C1", "22.0 \u00b0C", "40 %", "", "", "30 %"), Arrays.asList(
                t._lbl_sxt_value[0].getText(), t._lbl_sxt_value[1].getText(), t._lbl_sxt_value[2].getText(), t._lbl_sxt_value[3].getText(),
                t._lbl_sxh_value[0].getText(), t._lbl_sxh_value[1].getText(), t._lbl_sxh_value[2].getText(), t._lbl_sxh_value[3].getText()));
        assertFalse(t._lbl_sxt_value[2].getEnabled());
        confirm();
        click(t._btn_update);
        assertEquals(SIM + ": *GTH#", lastSms());
        String[] shown = confirm();
        // The digits before the colon in the average line are kept in the label, which gives
        // 123:23.8 °C.
        reply(SIM, "Temp & Hum\nS1: 26.5'C 41%\nS2: 24.0'C 38%\nS3: 21.0'C 35%\nS4: N.C 1\nAVG_T123:23.8'C AVG_H123:38%");
        assertEquals("26.5 \u00b0C", t._lbl_sxt_value[0].getText());
        assertEquals("21.0 \u00b0C", t._lbl_sxt_value[2].getText());
        assertEquals("N.C1", t._lbl_sxt_value[3].getText());
        assertEquals("123:23.8 \u00b0C", t._lbl_th_avg[0].getText());
        assertEquals(UPDATED, shown[0]);
        // Renaming sensor label 2 writes the alias to both the temperature row and the humidity
        // row of ID 2.
        answer(0, BUTTON_POSITIVE, d -> fields(d).get(0).setText("Cellar"));
        click(t._lbl_senx_name[2]);
        assertEquals(Arrays.asList(Arrays.asList("Cellar", "Cellar")), rows("SELECT t.Alias, h.Alias FROM Temperature_Table t, Humidity_Table h "
                + "WHERE t.Device_Name = 'Home' AND h.Device_Name = 'Home' AND t.ID = '2' AND h.ID = '2'"));
        // Clicking a temperature value toggles the chart panel; the second click at the end hides
        // it again.
        click(t._lbl_sxt_value[0]);
        assertTrue(t._th_panel.getVisible());
        xchart chart = t._xchart_th;
        // The log has the placeholder row that adding the device wrote, then the two reports.
        assertEquals(Arrays.asList(0.0, 25.1, 26.5), chart.lines.get(0).values);
        assertEquals(3, chart.xValues.size());
        assertNotNull(chart.bitmap);
        click(t._lbl_sxt_value[0]);
        assertFalse(t._th_panel.getVisible());
    }

    @Test
    public void theChartShowsTheNewest50ReadingsAndPrevAndNextMoveBackAndForth() throws Exception {
        addHome();
        // The report gives the sensors stored values. The log is then cleared and refilled with 60
        // readings valued 0 to 59.
        reply(SIM, "Temp & Hum\nS1: 20.0'C 30%\nS2: 20.0'C 30%");
        sql("DELETE FROM LOG_Table");
        for (int i = 0; i < 60; i++)
            sql("INSERT INTO LOG_Table VALUES ('Home', 'T', '0', ?, '1403/01/01', ?)", i, i + ":00");
        th_sensor_values t = open(2, th_sensor_values.class);
        click(t._lbl_sxt_value[0]);
        List<Double> shown = t._xchart_th.lines.get(0).values;
        // Only the newest 50 readings are charted, which for 60 rows is values 10 through 59.
        assertEquals(50, shown.size());
        assertEquals(Arrays.asList(10.0, 59.0), Arrays.asList(shown.get(0), shown.get(49)));
        // Prev shows the older window of 50, values 0 to 49, and Next returns to 10 to 59. Each
        // click is given a simulated second to redraw.
        t._btn_prev.getObject().performClick();
        run(1000);
        shown = t._xchart_th.lines.get(0).values;
        assertEquals(Arrays.asList(0.0, 49.0), Arrays.asList(shown.get(0), shown.get(49)));
        t._btn_next.getObject().performClick();
        run(1000);
        shown = t._xchart_th.lines.get(0).values;
        assertEquals(Arrays.asList(10.0, 59.0), Arrays.asList(shown.get(0), shown.get(49)));
    }

    @Test
    public void analogValuesFollowTheReportAndTheSeekBarSendsTheNewOutput() throws Exception {
        addHome();
        ain_values a = open(3, ain_values.class);
        confirm();
        click(a._btn_update);
        assertEquals(SIM + ": *GAI#", lastSms());
        String[] shown = confirm();
        reply(SIM, "AN_1: 3.25V AN_2: 1.10V");
        // The first analog value is shown without its unit, so 3.25V becomes 3.25.
        assertEquals("3.25", a._lbl_ainx_value[0].getText());
        assertEquals(UPDATED, shown[0]);
        SeekBar bar = a._dac_seekbar.getObject();
        // Answering no leaves the stored output at 0 and the bar enabled, and sends no SAO packet.
        answer(600, BUTTON_NEGATIVE, null);
        touchEnd(bar);
        run(1000);
        assertEquals(SIM + ": *GAI#", lastSms());
        assertEquals(Arrays.asList(Arrays.asList("0")), rows("SELECT Value FROM AOUT_Table WHERE Device_Name = 'Home'"));
        assertTrue(bar.isEnabled());
        answer(600, BUTTON_POSITIVE, null);
        // Progress is reset to 0 first, then the touch at the right end takes the bar to its
        // maximum. That value is sent as 9.99, then shown and stored.
        bar.setProgress(0);
        touchEnd(bar);
        run(1000);
        assertEquals(SIM + ": *SAO,9.99#", lastSms());
        assertEquals("9.99", a._lbl_aout_value.getText());
        assertEquals(Arrays.asList(Arrays.asList("9.99")), rows("SELECT Value FROM AOUT_Table WHERE Device_Name = 'Home'"));
    }
}
