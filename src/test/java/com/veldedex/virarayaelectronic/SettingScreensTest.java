/*
 * Opens each device setting screen the way the app reaches it, fills its controls, and checks
 * three things per screen. An invalid value draws a toast and sends no SMS. A confirmed save sends
 * one formatted command SMS to the device's SIM and writes the matching row for Home only. A reply
 * SMS raised in vr_service brings the screen's confirmation toast. pick, click, send and clock
 * each run the looper afterwards, so posted listeners and dialogs act before the next assertion.
 */
package com.veldedex.virarayaelectronic;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * The eight setting screens, each started as setting starts it, with a device (type VR884_P2: eight
 * inputs and outputs, two analog inputs) loaded in dev_main.
 */
public class SettingScreensTest extends AppTest {
    /**
     * Home's SIM; every command SMS goes to it except after device_setting replaces it.
     */
    static final String SIM = "09351234567";

    /**
     * main after registration with the devices Home and Shop (VR884_P2) added through its dialog, Home
     * open in dev_main, then the screen.
     */
    static <T extends android.app.Activity> T open(Class<T> screen) throws Exception {
        // Registration comes first with no devices, then Home and Shop are added with type
        // argument 3. Shop lets the CO2 test check that only the selected device's rows change.
        MainTest.registered();
        StatusScreensTest.addDevice("Home", SIM, "123456789012345", 3);
        StatusScreensTest.addDevice("Shop", "09351234568", "123456789012346", 3);
        // _device_for_load must be set before dev_main is built, just as a click on a device
        // button sets it in main.
        main._device_for_load = "Home";
        Robolectric.buildActivity(dev_main.class).setup();
        // Each run(500) lets the posted start-up work of the activity just built finish.
        run(500);
        T a = Robolectric.buildActivity(screen).setup().get();
        run(500);
        return a;
    }

    static void pick(SpinnerWrapper s, int index) {
        // run(50) lets the posted selection callback reach the screen before anything reads it.
        s.getObject().setSelection(index);
        run(50);
    }

    static void click(ViewWrapper<?> v) {
        // The 200 ms cover the dialogs and posted work the click starts.
        v.getObject().performClick();
        run(200);
    }

    /** Clicks v and says yes to the confirmation dialog it shows. */
    static void send(ViewWrapper<?> v) {
        // The answer is queued before the click because the confirmation dialog opens during it.
        answer(0, BUTTON_POSITIVE, null);
        click(v);
    }

    /** The device's reply SMS, as the SMS interceptor raises it in vr_service. */
    static void reply(String from, String text) {
        // vr_service is created only while processBA is still null; later replies reuse it.
        if (vr_service.processBA == null)
            Robolectric.buildService(vr_service.class).create().startCommand(0, 0);
        // Raised with sender and body, just as the SMS interceptor's event would be.
        vr_service.processBA.raiseEvent(null, "smsin_messagereceived", from, text);
        run(50);
    }

    static List<List<String>> row(String table, String columns, String id) {
        // ID is bound as a query parameter, and the rows are always Home's.
        return rows("SELECT " + columns + " FROM " + table + " WHERE Device_Name = 'Home' AND ID = ?", id);
    }

    /** Clicks a clock label and sets hour:minute in the time dialog it shows. */
    static void clock(ViewWrapper<?> label, int hour, int minute) {
        // The first TimePicker in the dialog's view tree takes the hour and minute; setHour and
        // setMinute need API level 23.
        answer(0, BUTTON_POSITIVE, d -> {
            List<android.widget.TimePicker> tp = new java.util.ArrayList<>();
            collect(d.getWindow().getDecorView(), android.widget.TimePicker.class, tp);
            tp.get(0).setHour(hour);
            tp.get(0).setMinute(minute);
        });
        click(label);
    }

    /** A finger drawn to the right across v, which turns a pager back one page. */
    static void swipeRight(android.view.View v) {
        // Down at 20% of the width, move to 50%, up at 80%, all on the vertical middle and 10 ms
        // apart.
        float y = v.getHeight() / 2f, w = v.getWidth();
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w * 0.2f, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, w * 0.5f, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, w * 0.8f, y, 0));
        run(50);
    }

    @Test
    public void dinSettingSendsAnInputsSettingStoresItOnYesAndRenames() throws Exception {
        din_setting a = open(din_setting.class);
        // Input index 1 goes out as 02, mode 3 as 3, actuate 5 as 05 and alarm 2 as 2, giving
        // *DIS,02,3,05,2#.
        pick(a._combo_in_select, 1);
        pick(a._combo_in_mode, 3);
        pick(a._combo_in_actuate, 5);
        pick(a._combo_in_alarm, 2);
        String before = lastSms();
        // A no to the confirmation sends nothing and leaves row ID 1 at its zero defaults.
        answer(0, BUTTON_NEGATIVE, null);
        click(a._btn_save);
        assertEquals(before, lastSms());
        assertEquals(Arrays.asList(Arrays.asList("0", "0", "0")), row("DIN_Table", "Mode, Act, Alarm", "1"));
        send(a._btn_save);
        assertEquals(SIM + ": *DIS,02,3,05,2#", lastSms());
        assertEquals(Arrays.asList(Arrays.asList("3", "5", "2")), row("DIN_Table", "Mode, Act, Alarm", "1"));
        // The rename stores Door as the alias of row 1, and the label is redrawn as input number 2
        // with the alias.
        answer(0, BUTTON_POSITIVE, d -> fields(d).get(0).setText("Door"));
        click(a._lbl_in_name);
        assertEquals(Arrays.asList(Arrays.asList("Door")), row("DIN_Table", "Alias", "1"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("  2  :  Door"));
        // A reply from Home's SIM brings the input-setting toast.
        reply(SIM, "OK Input Setting");
        assertEquals("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0648\u0631\u0648\u062f\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", lastToast());
    }

    @Test
    public void doutSettingChecksTheWindowSendsAnOutputsSettingLearnsARemoteAndRenames() throws Exception {
        dout_setting a = open(dout_setting.class);
        // Output index 1 becomes 02, and mode index 2 is sent and stored as 5. The timers are
        // padded to three digits, 030 and 045.
        pick(a._combo_ox_number, 1);
        pick(a._combo_mode, 2);
        a._txt_ontimer.setText("30");
        a._txt_offtimer.setText("45");
        String before = lastSms();
        // Before the clocks are touched, save draws a toast and sends nothing.
        click(a._btn_save);
        assertEquals("\u0632\u0645\u0627\u0646 \u0634\u0631\u0648\u0639 \u0648 \u067e\u0627\u06cc\u0627\u0646 \u0646\u0628\u0627\u06cc\u062f \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u062f", lastToast());
        assertEquals(before, lastSms());
        // Clock times go out as four-digit minutes after midnight: 7:30 is 7*60+30 = 450, sent as
        // 0450, and 17:00 is 1020. The row keeps them as 07:30 and 17:00.
        clock(a._lbl_frequent_start, 7, 30);
        clock(a._lbl_frequent_stop, 17, 0);
        // Interlock 3 is sent as 03, and the toggled report as Y.
        pick(a._combo_inter_lock, 3);
        a._send_report_ed.getObject().performClick();
        send(a._btn_save);
        assertEquals(SIM + ": *DOS,02,5,030,045,0450,1020,03,Y#", lastSms());
        assertEquals(Arrays.asList(Arrays.asList("5", "30", "45", "07:30", "17:00", "3", "Y")),
                row("DOUT_Table", "Mode, OnTimer, OffTimer, FreqStart, FreqStop, InterLock, SendReport", "1"));
        // The remote button sends *ASK,02# for the selected output.
        send(a._btn_remote);
        assertEquals(SIM + ": *ASK,02#", lastSms());
        answer(0, BUTTON_POSITIVE, d -> fields(d).get(0).setText("Pump"));
        click(a._lbl_out_name);
        assertEquals(Arrays.asList(Arrays.asList("Pump")), row("DOUT_Table", "Alias", "1"));
        reply(SIM, "OK Output Setting");
        assertEquals("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062e\u0631\u0648\u062c\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", lastToast());
    }

    @Test
    public void ainSettingTurnsItsPagesChecksTheReferencesSendsStoresAndRenames() throws Exception {
        ain_setting a = open(ain_setting.class);
        // The pager opens on page 2 of three. One right swipe moves it to page 1, shows only panel
        // 1, and repaints the dots so that only dot 1 has the active color.
        page_indicator pi = a._pageindicator;
        assertEquals(2, a._ai_tabstrip.getCurrentPage());
        assertEquals(2, pi._currentpage);
        android.view.View pager = a._ai_tabstrip.vp;
        swipeRight(pager);
        assertEquals(1, a._ai_tabstrip.getCurrentPage());
        assertTrue(pager.isShown() && a._panel[1].getObject().isShown() && !a._panel[0].getObject().isShown());
        assertEquals(1, pi._currentpage);
        for (int i = 0; i < 3; i++)
            assertEquals(i == 1 ? pi._activecolor : pi._inactivecolor,
                    ((android.graphics.drawable.GradientDrawable) pi._dots[i].getObject().getBackground()).getColor().getDefaultColor());
        // The fields map to columns: _txt_alarm_ref[1] to Ref_B, _txt_normal_ref[1] to Ref_L,
        // _txt_normal_ref[0] to Ref_H and _txt_alarm_ref[0] to Ref_O. _combo_normal_act[1] and [0]
        // go to Act_L and Act_H, and _combo_alarm_type[1] and [0] to Alarm_B and Alarm_O.
        a._txt_alarm_ref[1].setText("0.5");
        a._txt_normal_ref[1].setText("1");
        a._txt_normal_ref[0].setText("8");
        // 8.. is not kept; the field still holds 8.
        a._txt_normal_ref[0].setText("8..");
        assertEquals("8", a._txt_normal_ref[0].getText());
        // 12 is out of range, so the save is refused with no SMS; 9.5 later passes.
        a._txt_alarm_ref[0].setText("12");
        pick(a._combo_normal_act[1], 3);
        pick(a._combo_normal_act[0], 4);
        pick(a._combo_alarm_type[1], 2);
        pick(a._combo_alarm_type[0], 1);
        String before = lastSms();
        click(a._btn_save);
        assertEquals("\u0645\u0628\u0646\u0627 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646 0.0  \u062a\u0627  9.99 \u0648\u0644\u062a \u0628\u0627\u0634\u062f", lastToast());
        assertEquals(before, lastSms());
        a._txt_alarm_ref[0].setText("9.5");
        send(a._btn_save);
        // References go out with two decimals (0.5 as 0.50, 1 as 1.00) and actions as two digits,
        // but the row stores the plain numbers such as 0.5, all in row ID 0.
        assertEquals(SIM + ": *AIS,1,M,0.50,00,1.00,03,8.00,04,9.50,00,00.00,2,1#", lastSms());
        assertEquals(Arrays.asList(Arrays.asList("M", "0.5", "0", "1", "3", "8", "4", "9.5", "0", "2", "1")),
                row("AIN_Table", "Actuate_Mode, Ref_B, Act_B, Ref_L, Act_L, Ref_H, Act_H, Ref_O, Act_O, Alarm_B, Alarm_O", "0"));
        answer(0, BUTTON_POSITIVE, d -> fields(d).get(0).setText("Tank"));
        click(a._lbl_ain_name);
        assertEquals(Arrays.asList(Arrays.asList("Tank")), row("AIN_Table", "Alias", "0"));
        reply(SIM, "OK Analog In Setting");
        assertEquals("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0648\u0631\u0648\u062f\u06cc \u0622\u0646\u0627\u0644\u0648\u06af \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", lastToast());
    }

    @Test
    public void co2SettingChecksTheReferencesAndStoresInTheSelectedDevicesRow() throws Exception {
        co2_setting a = open(co2_setting.class);
        // A reference of 0 is refused with a toast and no SMS.
        a._txt_ref[0].setText("0");
        String before = lastSms();
        click(a._btn_save);
        assertEquals("\u0645\u0628\u0646\u0627 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646  1  \u062a\u0627  50000  \u0628\u0627\u0634\u062f", lastToast());
        assertEquals(before, lastSms());
        // 850 is sent and stored padded to five digits, 00850, and the checkbox turns Actuate_Mode
        // from M to A.
        a._txt_ref[0].setText("850");
        a._ch_box_actuate_mode.getObject().performClick();
        pick(a._combo_act[1], 1);
        pick(a._combo_act[2], 2);
        pick(a._combo_alarm[0], 2);
        send(a._btn_save);
        assertEquals(SIM + ": *SCO2,A,00850,00,01000,01,49000,02,50000,00,0000,2,0#", lastSms());
        String columns = "Actuate_Mode, Ref_B, Act_B, Ref_L, Act_L, Ref_H, Act_H, Ref_O, Act_O, Alarm_B, Alarm_O";
        assertEquals(Arrays.asList(Arrays.asList("A", "00850", "0", "01000", "1", "49000", "2", "50000", "0", "2", "0")),
                row("CO2_Table", columns, "0"));
        // Shop's row keeps its defaults, so only the selected device's row changed.
        assertEquals(Arrays.asList(Arrays.asList("M", "100", "0", "1000", "0", "49000", "0", "50000", "0", "0", "0")),
                rows("SELECT " + columns + " FROM CO2_Table WHERE Device_Name = 'Shop'"));
        // The positive answer renames only Home's sensor, and Shop keeps its default alias. The
        // neutral answer then discards the typed Gas.
        answer(0, BUTTON_POSITIVE, d -> fields(d).get(0).setText("Air"));
        click(a._lbl_sensor_name);
        assertEquals(Arrays.asList(Arrays.asList("Home", "Air"), Arrays.asList("Shop", "\u062d\u0633\u06af\u0631 \u062f\u06cc \u0627\u06a9\u0633\u06cc\u062f \u06a9\u0631\u0628\u0646 1")),
                rows("SELECT Device_Name, Alias FROM CO2_Table ORDER BY Device_Name"));
        answer(0, BUTTON_NEUTRAL, d -> fields(d).get(0).setText("Gas"));
        click(a._lbl_sensor_name);
        assertEquals(Arrays.asList(Arrays.asList("Air")), row("CO2_Table", "Alias", "0"));
        reply(SIM, "OK CO2 Sensor Setting");
        assertEquals("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062d\u0633\u06af\u0631 \u062f\u06cc \u0627\u06a9\u0633\u06cc\u062f\u06a9\u0631\u0628\u0646 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", lastToast());
    }

    @Test
    public void deviceSettingSendsTheUserSimAndTimeToTheTypedSimLearnsRemotesAndResets() throws Exception {
        device_setting a = open(device_setting.class);
        // A seven-digit number is refused with a toast and no SMS.
        a._txt_dev_simcard.setText("0935987");
        String before = lastSms();
        click(a._btn_save);
        assertEquals("\u0634\u0645\u0627\u0631\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", lastToast());
        assertEquals(before, lastSms());
        String sim = "09359876543";
        a._txt_dev_simcard.setText(sim);
        // The SMS goes to the newly typed SIM with Home's serial, the registered user's SIM and
        // the current date and time. The SIM is saved in Devices_Table, and the later commands go
        // to it.
        send(a._btn_save);
        assertTrue(lastSms(), lastSms().matches(sim + ": \\*SMD123456789012345,09121234567,\\d\\d/\\d\\d/\\d\\d,\\d\\d:\\d\\d:\\d\\d#"));
        assertEquals(Arrays.asList(Arrays.asList(sim)), rows("SELECT Device_SimNumber FROM Devices_Table WHERE Device_Name = 'Home'"));
        // The two remote buttons send *ASK,10# and *ASK,09#, and factory reset sends *BTF#.
        send(a._btn_add_ed_security_remote[0]);
        assertEquals(sim + ": *ASK,10#", lastSms());
        send(a._btn_add_ed_security_remote[1]);
        assertEquals(sim + ": *ASK,09#", lastSms());
        send(a._btn_reset_factory);
        assertEquals(sim + ": *BTF#", lastSms());
        reply(sim, "OK Main User Setting");
        assertEquals("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u0635\u0644\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", lastToast());
    }

    @Test
    public void othersSettingChecksTheAlarmTimeSendsAndStores() throws Exception {
        others_setting a = open(others_setting.class);
        // 300 is out of range: the save draws a toast, sends nothing and puts 3 back in the field.
        a._txt_alarm.setText("300");
        String before = lastSms();
        click(a._btn_save);
        assertEquals("\u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0622\u0644\u0627\u0631\u0645 \u0628\u0627\u06cc\u062f \u06cc\u0628\u0646 3 \u062a\u0627 240 \u062b\u0627\u0646\u06cc\u0647 \u0628\u0627\u0634\u062f", lastToast());
        assertEquals("3", a._txt_alarm.getText());
        assertEquals(before, lastSms());
        // Power-down alarm 2, alarm time padded to 005 and log time 3 go out, followed by the
        // current date and time.
        pick(a._combo_220, 2);
        a._txt_alarm.setText("5");
        pick(a._combo_log_report_time, 3);
        send(a._btn_save);
        assertTrue(lastSms(), lastSms().matches(SIM + ": \\*OPS,2,005,3,\\d\\d/\\d\\d/\\d\\d,\\d\\d:\\d\\d:\\d\\d#"));
        assertEquals(Arrays.asList(Arrays.asList("2", "5", "3")),
                rows("SELECT Power_Down_Alarm, Alarm_Time, Log_Time FROM Other_Setting_Table WHERE Device_Name = 'Home'"));
        reply(SIM, "OK Other Setting");
        assertEquals("\u0633\u0627\u06cc\u0631 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", lastToast());
    }

    @Test
    public void scheduleSettingAddsAndRemovesAProgram() throws Exception {
        schedule_setting a = open(schedule_setting.class);
        String before = lastSms();
        // Without an output target, add draws a toast and sends nothing.
        click(a._btn_add);
        assertEquals("\u0644\u0637\u0641\u0627\u064b \u062e\u0631\u0648\u062c\u06cc \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", lastToast());
        assertEquals(before, lastSms());
        // Target 4 goes out as 04, the on-timer as 045 and the clock as 18:30, and the two day
        // buttons give the weekday field 91. The answer is queued 150 ms out rather than at once.
        pick(a._combo_out_target, 4);
        a._txt_ontimer.setText("45");
        a._btn_time_type.getObject().performClick();
        clock(a._lbl_picktimeclock, 18, 30);
        a._btn_2shanbeh.getObject().performClick();
        a._btn_jomeh.getObject().performClick();
        answer(150, BUTTON_POSITIVE, null);
        click(a._btn_add);
        assertEquals(SIM + ": *SPS,01,2,04,045,18:30,91#", lastSms());
        String columns = "Mode, Target, OnTimer, OnClock, WeekDays";
        assertEquals(Arrays.asList(Arrays.asList("2", "4", "45", "18:30", "91")), row("Schedule_Program_Table", columns, "0"));
        answer(150, BUTTON_POSITIVE, null);
        // Removal sends only program 01 with 0 and resets row ID 0 to 0, 0, 0, --:--, 00.
        click(a._btn_remove);
        assertEquals(SIM + ": *SPS,01,0#", lastSms());
        assertEquals(Arrays.asList(Arrays.asList("0", "0", "0", "--:--", "00")), row("Schedule_Program_Table", columns, "0"));
        reply(SIM, "OK Schedule Setting");
        assertEquals("\u0628\u0631\u0646\u0627\u0645\u0647 \u0632\u0645\u0627\u0646 \u0628\u0646\u062f\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", lastToast());
    }

    @Test
    public void userSimSettingAddsAndRemovesAUser() throws Exception {
        user_sim_setting a = open(user_sim_setting.class);
        // A four-digit number is refused with a toast and no SMS.
        a._txt_user_simnumber.setText("0912");
        String before = lastSms();
        click(a._btn_add);
        assertEquals("\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", lastToast());
        assertEquals(before, lastSms());
        a._txt_user_simnumber.setText("09121234567");
        // Call control toggled on gives Y while the report stays N, and user 1 is stored in row ID
        // 0 under its default alias.
        a._tel_control_ed.getObject().performClick();
        answer(150, BUTTON_POSITIVE, null);
        click(a._btn_add);
        assertEquals(SIM + ": *MOU,1,09121234567,Y,N#", lastSms());
        String columns = "Alias, SimNumber, CallControl, SendReport";
        assertEquals(Arrays.asList(Arrays.asList("\u06a9\u0627\u0631\u0628\u0631  1", "09121234567", "Y", "N")), row("User_Table", columns, "0"));
        answer(150, BUTTON_POSITIVE, null);
        // Removal sends D for user 1 and clears the SIM and both flags, keeping the alias.
        click(a._btn_remove);
        assertEquals(SIM + ": *MOU,1,D#", lastSms());
        assertEquals(Arrays.asList(Arrays.asList("\u06a9\u0627\u0631\u0628\u0631  1", "", "N", "N")), row("User_Table", columns, "0"));
        reply(SIM, "OK Other User Setting");
        assertEquals("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u06a9\u0627\u0631\u0628\u0631 \u062c\u062f\u06cc\u062f \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", lastToast());
    }
}
