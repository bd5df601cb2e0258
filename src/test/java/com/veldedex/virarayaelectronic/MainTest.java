/*
 * Drives main under Robolectric from a started state. Each test starts it through startMain and
 * queues its dialog answers with answer before the click or run that shows the dialog. It then
 * checks Main_Table and Devices_Table rows, the last SMS, toasts, and the activities or services
 * started. registered and addDevice are shared with the other screen tests, which build on a
 * registered main with devices added through the same dialog.
 */
package com.veldedex.virarayaelectronic;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;

/** main's jobs, from behind its signature check. */
public class MainTest extends AppTest {
    /**
     * Toast text expected when the registration dialog refuses a SIM number.
     */
    static final String BAD_SIM = "\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";

    /**
     * Queues a positive answer for the registration dialog, typing the name into its first field
     * and the SIM into its second; delay is handed straight to answer.
     */
    static void register(long delay, String name, String sim) {
        answer(delay, BUTTON_POSITIVE, d -> {
            fields(d).get(0).setText(name);
            fields(d).get(1).setText(sim);
        });
    }

    @Test
    public void firstRunMakesTheDatabaseAndTheSplashAsksToRegister() throws Exception {
        startMain();
        // A fresh start leaves one placeholder row ('-', 'S', empty SIM, 'Y'), and reading it back
        // leaves _f_register false, so main still counts as unregistered.
        assertEquals(Arrays.asList(Arrays.asList("-", "S", "", "Y")), rows("SELECT * FROM Main_Table"));
        assertFalse(main._f_register);
        main._read_main_table();
        assertFalse(main._f_register);
        // The answer is queued 1500 ms out and run(1500) advances the clock to it. Afterwards the
        // registration SMS carries name and SIM between asterisks and ends in #, and vr_service
        // has been started.
        register(1500, "Ali", "09121234567");
        run(1500);
        assertTrue(main._f_register);
        assertEquals("+989000000000: *NR*Ali*09121234567#", lastSms());
        assertEquals(vr_service.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void registrationRefusesABadSimAndStoresAGoodOne() throws Exception {
        startMain();
        // Four answers are queued before the panel is loaded. Three are refused: ten digits, a
        // leading 08 with a trailing space, and a space inside the number. The fourth, eleven
        // digits starting 09, is stored.
        register(0, "Ali", "0912123456");
        register(0, "Ali", "0812123456 ");
        register(0, "Ali", "09121 34567");
        register(0, "Ali", "09121234567");
        main._load_register_panel();
        // One toast besides the three refusals is shown during the run, hence the count minus one.
        assertEquals(3, ShadowToast.shownToastCount() - 1);
        assertTrue(ShadowToast.showedToast(BAD_SIM));
        // Only the good entry lands in Main_Table, with type M in place of the placeholder S.
        assertEquals(Arrays.asList(Arrays.asList("Ali", "M", "09121234567", "Y")), rows("SELECT * FROM Main_Table"));
        assertEquals("Ali", main._user_name);
        assertEquals("M", main._user_type);
        assertEquals("09121234567", main._user_simnumber);
    }

    /** main after registration, with the devices of rows (name, serial, SIM) added through its dialog. */
    static main registered(String[]... devices) throws Exception {
        startMain();
        register(1500, "Ali", "09121234567");
        run(1500);
        // For each device the answer is queued first, then the slot just past the last device, the
        // add slot, is clicked.
        for (String[] d : devices) {
            addDevice(d[0], d[1], d[2]);
            main.mostCurrent._sdev_buttons[main._max_device + 1].getObject().performClick();
        }
        return main.mostCurrent;
    }

    /**
     * The dialog's fields run name, SIM, serial, which is not the parameter order.
     */
    static void addDevice(String name, String serial, String sim) {
        answer(0, BUTTON_POSITIVE, d -> {
            List<android.widget.EditText> f = fields(d);
            f.get(0).setText(name);
            f.get(1).setText(sim);
            f.get(2).setText(serial);
        });
    }

    /**
     * Device names in the order the Devices_Table query returns them.
     */
    static List<String> deviceNames() {
        List<String> names = new java.util.ArrayList<>();
        for (List<String> r : rows("SELECT Device_Name FROM Devices_Table"))
            names.add(r.get(0));
        return names;
    }

    @Test
    public void theListShowsOneButtonADeviceAndTheAddSlotAfterThem() throws Exception {
        // With no devices only the add slot at index 0 is visible. Two devices written straight to
        // the database and redrawn fill buttons 0 and 1, each with its delete button. Button 2
        // stays hidden and the +++ add slot moves to index 2.
        main m = registered();
        assertTrue(ShadowToast.showedToast("\u062f\u0633\u062a\u06af\u0627\u0647\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"));
        assertTrue(m._sdev_buttons[0].getVisible());
        main._add_device_to_database("1", "Home", "123456789012345", "09351234567");
        main._add_device_to_database("2", "Shop", "123456789012346", "09351234568");
        main._add_device_to_screen();
        assertEquals("Home", m._dev_buttons[0].getText());
        assertEquals("Shop", m._dev_buttons[1].getText());
        assertTrue(m._dev_buttons[1].getVisible() && m._del_buttons[1].getVisible());
        assertFalse(m._dev_buttons[2].getVisible());
        assertTrue(m._sdev_buttons[2].getText().contains("+++"));
    }

    @Test
    public void addingADeviceRefusesBadAndRepeatedInputAndStoresAGoodOne() throws Exception {
        // Three answers are queued and one click made. The 14-digit serial and the repeat of
        // Home's serial each draw a refusal toast, and the third entry is expected to be stored,
        // so each refusal leads to another dialog that takes the next answer.
        main m = registered(new String[] {"Home", "123456789012345", "09351234567"});
        addDevice("Shop", "12345678901234", "09351234568");
        addDevice("Shop", "123456789012345", "09351234568");
        addDevice("Shop", "123456789012346", "09351234568");
        m._sdev_buttons[1].getObject().performClick();
        assertTrue(ShadowToast.showedToast("\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u0633\u0631\u06cc\u0627\u0644 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"));
        assertTrue(ShadowToast.showedToast("\u0645\u0634\u062e\u0635\u0627\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a"));
        assertEquals(Arrays.asList("Home", "Shop"), deviceNames());
        // A new device gets 32 DIN_Table rows and one Other_Setting_Table row, and its serial goes
        // out in an *ND* SMS.
        assertEquals(Arrays.asList(Arrays.asList("32")), rows("SELECT COUNT(*) FROM DIN_Table WHERE Device_Name = 'Shop'"));
        assertEquals(Arrays.asList(Arrays.asList("1")), rows("SELECT COUNT(*) FROM Other_Setting_Table WHERE Device_Name = 'Shop'"));
        assertEquals("Shop", m._dev_buttons[1].getText());
        assertEquals("+989000000000: *ND*123456789012346#", lastSms());
    }

    @Test
    public void renamingChangesTheNameEverywhereUnlessTheAnswerIsEmptyOrAnotherDevicesName() throws Exception {
        main m = registered(new String[] {"Home", "123456789012345", "09351234567"}, new String[] {"Shop", "123456789012346", "09351234568"});
        // An empty name and the other device's name both leave the names unchanged. Only Farm
        // renames, and the new name reaches all 32 DIN_Table rows and the button text.
        answer(0, BUTTON_POSITIVE, d -> fields(d).get(0).setText(""));
        m._dev_buttons[0].getObject().performLongClick();
        assertEquals(Arrays.asList("Home", "Shop"), deviceNames());
        answer(0, BUTTON_POSITIVE, d -> fields(d).get(0).setText("Shop"));
        m._dev_buttons[0].getObject().performLongClick();
        assertEquals(Arrays.asList("Home", "Shop"), deviceNames());
        answer(0, BUTTON_POSITIVE, d -> fields(d).get(0).setText("Farm"));
        m._dev_buttons[0].getObject().performLongClick();
        assertEquals(Arrays.asList("Farm", "Shop"), deviceNames());
        assertEquals(Arrays.asList(Arrays.asList("32")), rows("SELECT COUNT(*) FROM DIN_Table WHERE Device_Name = 'Farm'"));
        assertEquals("Farm", m._dev_buttons[0].getText());
    }

    @Test
    public void deletingAsksFirstAndYesRemovesTheDevice() throws Exception {
        main m = registered(new String[] {"Home", "123456789012345", "09351234567"});
        // The negative answer keeps the device; run(10) gives the confirmation time to act. The
        // positive answer then removes the device, its DIN_Table rows and its button.
        answer(0, BUTTON_NEGATIVE, null);
        m._del_buttons[0].getObject().performClick();
        run(10);
        assertEquals(Arrays.asList("Home"), deviceNames());
        answer(0, BUTTON_POSITIVE, null);
        m._del_buttons[0].getObject().performClick();
        run(10);
        assertEquals(Arrays.asList(), deviceNames());
        assertEquals(Arrays.asList(Arrays.asList("0")), rows("SELECT COUNT(*) FROM DIN_Table"));
        assertFalse(m._dev_buttons[0].getVisible());
    }

    @Test
    public void openingADeviceStartsItsDashboard() throws Exception {
        main m = registered(new String[] {"Home", "123456789012345", "09351234567"});
        // The click stores the device name in the static _device_for_load; the setting tests set
        // this same field by hand before building dev_main.
        m._dev_buttons[0].getObject().performClick();
        run(100);
        assertEquals("Home", main._device_for_load);
        Intent started = shadowOf(m).getNextStartedActivity();
        assertEquals(dev_main.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theFooterOpensTheSiteAndBackTwiceEndsTheApp() throws Exception {
        main m = registered();
        // The footer label starts an activity whose data is the site address.
        m._tlbl_web.getObject().performClick();
        assertEquals("http://www.vendor.example", shadowOf(m).getNextStartedActivity().getDataString());
        // The first back press shows the EXIT toast. After the 2000 ms wait, two presses in a row
        // end the app, seen as Common.ApplicationExit thrown out of run, and vr_service is stopped
        // on the way out.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(2000);
        assertEquals(EXIT, lastToast());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        try {
            run(200);
            fail("the app did not end");
        } catch (Common.ApplicationExit expected) {
        }
        assertEquals(vr_service.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aDeniedPermissionShowsItsToast() throws Exception {
        main m = startMain();
        // Result -1 is PackageManager.PERMISSION_DENIED; the denied SEND_SMS is reported with a
        // toast once run lets it post.
        m.onRequestPermissionsResult(1, new String[] {"android.permission.SEND_SMS"}, new int[] {-1});
        run(10);
        assertEquals("\u0628\u0631\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0647 \u0627\u06cc\u0646 \u062f\u0633\u062a\u0631\u0633\u06cc \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a", ShadowToast.getTextOfLatestToast());
    }
}
