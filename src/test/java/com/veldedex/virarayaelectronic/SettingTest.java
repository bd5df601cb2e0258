/*
 * Drives the settings screens from a device dashboard. A short click on the settings button opens
 * a hub whose eight buttons each start one settings screen. A long click opens app_setting, whose
 * save button checks the user name and SIM before writing them to Main_Table and to main's static
 * user fields. The openAppSetting and save helpers serve the last three tests, and the final test
 * shows that turning confirmation off lets an output packet go out with no dialog.
 */
package com.veldedex.virarayaelectronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The settings hub and the application's own settings, opened from a device's dashboard. */
public class SettingTest extends AppTest {
    /**
     * Compared verbatim with the last toast after a save whose name field is empty.
     */
    static final String EMPTY = "\u0644\u0637\u0641\u0627\u064b \u0647\u0645\u0647 \u0645\u0648\u0627\u0631\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";

    @Test
    public void settingOpensOneSettingScreenPerButton() throws Exception {
        dev_main d = DevMainTest.open(DevMainTest.withDevices(0), 0);
        d._setbtn[dev_main._setting_btn].getObject().performClick();
        DevMainTest.start(d, setting.class);
        setting s = setting.mostCurrent;
        // The hub must hold exactly eight text-bearing views, matching the eight buttons the loop
        // below clicks.
        assertEquals(8, texts(s.getWindow().getDecorView()).size());
        List<String> pages = new ArrayList<>();
        // Each click appends the name of the activity it started, so list position ties button
        // index to screen: index 0 must give din_setting and index 7 user_sim_setting.
        for (int i = 0; i < 8; i++) {
            s._btn_setting[i].getObject().performClick();
            pages.add(DevMainTest.started(s));
        }
        assertEquals(Arrays.asList("din_setting", "dout_setting", "ain_setting", "co2_setting", "device_setting", "others_setting",
                "schedule_setting", "user_sim_setting"), pages);
    }

    static app_setting openAppSetting() throws Exception {
        dev_main d = DevMainTest.open(DevMainTest.withDevices(0), 0);
        // The same settings button, long-clicked instead, leads to app_setting rather than the
        // hub.
        d._setbtn[dev_main._setting_btn].getObject().performLongClick();
        DevMainTest.start(d, app_setting.class);
        return app_setting.mostCurrent;
    }

    /**
     * Both fields are filled before save is clicked, so every validation path reads exactly these
     * values.
     */
    static void save(app_setting a, String name, String sim) {
        a._txt_user_name.setText(name);
        a._txt_user_simnumber.setText(sim);
        a._btn_save.getObject().performClick();
    }

    @Test
    public void appSettingShowsTheUserRowAndSavesItsChanges() throws Exception {
        app_setting a = openAppSetting();
        assertEquals("Ali", a._txt_user_name.getText());
        assertEquals("09121234567", a._txt_user_simnumber.getText());
        assertTrue(a._chk_user_verify.getChecked());
        // The box starts checked, so this click makes the saved row end in N while its second
        // column keeps M.
        a._chk_user_verify.getObject().performClick();
        save(a, "Reza", "09351112233");
        assertEquals(Arrays.asList(Arrays.asList("Reza", "M", "09351112233", "N")), rows("SELECT * FROM Main_Table"));
        assertEquals(Arrays.asList("Reza", "09351112233", "N"), Arrays.asList(main._user_name, main._user_simnumber, main._user_verify));
    }

    @Test
    public void appSettingTakesTheSimByTheRegistrationRules() throws Exception {
        app_setting a = openAppSetting();
        // Toasts are counted from a baseline, since opening the screen may already have shown
        // some.
        int toasts = ShadowToast.shownToastCount();
        for (String bad : new String[] {"0912123456", "08121234567", "09121 34567", "09000000000"})
            save(a, "Reza", bad);
        // Each of the four rejected numbers raises exactly one toast, and the rejections leave the
        // stored row unchanged.
        assertEquals(4, ShadowToast.shownToastCount() - toasts);
        assertTrue(ShadowToast.showedToast(MainTest.BAD_SIM));
        // A valid SIM with an empty name is refused too, and the registered values stay in the
        // table.
        save(a, "", "09351112233");
        assertEquals(EMPTY, lastToast());
        assertEquals(Arrays.asList(Arrays.asList("Ali", "09121234567")), rows("SELECT User_Name, User_SimNumber FROM Main_Table"));
        // An eleven-digit input that does not start with 0 is accepted, and it is stored in the
        // rewritten form the next assertion pins down.
        save(a, "Reza", "10000000000");
        assertEquals(Arrays.asList(Arrays.asList("Reza", "09000000000")), rows("SELECT User_Name, User_SimNumber FROM Main_Table"));
    }

    @Test
    public void withConfirmationOffInAppSettingAnOutputIsSwitchedAtOnce() throws Exception {
        StatusScreensTest.addHome();
        app_setting a = org.robolectric.Robolectric.buildActivity(app_setting.class).setup().get();
        run(200);
        a._chk_user_verify.getObject().performClick();
        save(a, "Ali", "09121234567");
        change_douts c = StatusScreensTest.open(0, change_douts.class);
        // No dialog answer is queued before this click, yet the packet for index 2 goes out as
        // output 03. This shows the unchecked box removed the confirmation step.
        StatusScreensTest.click(c._btn_outx_on[2]);
        assertEquals(StatusScreensTest.SIM + ": *SDO,03,1#", lastSms());
    }
}
