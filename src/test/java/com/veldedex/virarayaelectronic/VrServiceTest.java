/*
 * Checks vr_service after main registers. The service holds a wake lock, registers an SMS receiver
 * at priority 999 and a connectivity receiver, runs a minute timer and reschedules itself with an
 * alarm. SMS texts are built as real SMS-DELIVER PDUs and sent as the ordered SMS_RECEIVED
 * broadcast. Tests can therefore see what the service stores in DEI.db, reports and notifications,
 * and whether it consumed the broadcast before a lower-priority messaging receiver. In internet
 * mode the service talks over UDP to RelayStandIn; await polls real socket replies, and
 * connectivity broadcasts make the service reconnect or close its socket.
 */
package com.veldedex.virarayaelectronic;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;

import anywheresoftware.b4a.phone.Phone;
import relay.RelayStandIn;

/** vr_service's jobs: main starts it after registration; it takes device messages by SMS and through the relay. */
public class VrServiceTest extends AppTest {
    /**
     * Name, serial and SIM for each device. The two differ only in the last digit of serial and
     * SIM, so the sender decides which device a message updates.
     */
    static final String[] HOME = {"Home", "123456789012345", "09351234567"};
    static final String[] SHOP = {"Shop", "123456789012346", "09351234568"};
    /**
     * Toast awaited after the power button's long click in internet mode.
     */
    static final String NOT_CONNECTED = "\u062f\u0633\u062a\u06af\u0627\u0647 \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a";
    /**
     * Controller of the running service, kept so alarm() can deliver the restart intent to the
     * same instance.
     */
    static ServiceController<vr_service> service;

    /** The wake locks are the process's, and a test is a new process. */
    @Before
    public void noWakeLocks() throws Exception {
        // Clears PhoneWakeState's static partial and screen fields by reflection, so a lock left
        // there by an earlier test cannot satisfy the wake-lock assertion.
        for (String n : new String[] {"partial", "screen"}) {
            Field f = Phone.PhoneWakeState.class.getDeclaredField(n);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @After
    public void closeSockets() {
        // Stops the relay and closes the service's static socket, so neither one outlives the
        // test.
        RelayStandIn.stop();
        if (vr_service._udp_socket != null)
            vr_service._udp_socket.Close();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** main after registration with the devices, and the service that main started, created as Android does. */
    static main started(String[]... devices) throws Exception {
        main m = MainTest.registered(devices);
        // Started as the system would, with flags 0 and start id 0.
        service = Robolectric.buildService(vr_service.class).create().startCommand(0, 0);
        return m;
    }

    /** Opens the i-th device of main's list, as its button does. */
    static dev_main open(main m, int i) {
        // The click only records an intent, and the dashboard is then built from that intent.
        m._dev_buttons[i].getObject().performClick();
        run(100);
        return Robolectric.buildActivity(dev_main.class, shadowOf(m).getNextStartedActivity()).setup().get();
    }

    /** The alarm that service_start set goes off: its receiver starts the service again. */
    static void alarm() {
        AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Fires only the next scheduled alarm, then drains every started-service intent and keeps
        // the last one, which must target vr_service.
        shadowOf(am).fireAlarm(shadowOf(am).peekNextScheduledAlarm());
        Intent started = null;
        for (Intent in; (in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;)
            started = in;
        assertEquals(vr_service.class.getName(), started.getComponent().getClassName());
        // Replayed into the existing controller, so onStartCommand runs again on the same service
        // instance.
        service.withIntent(started).startCommand(0, 0);
    }

    /** An SMS-DELIVER PDU in UCS2 from the number. */
    static byte[] pdu(String from, String text) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        String digits = from.replace("+", "");
        // No SMSC octets, first octet 0x04 whose message-type bits 00 mean SMS-DELIVER, the
        // address length in digits, then type 0x91 for a number with + and 0x81 otherwise.
        o.writeBytes(new byte[] {0, 0x04, (byte) digits.length(), (byte) (from.startsWith("+") ? 0x91 : 0x81)});
        // Digits are packed two per byte with their nibbles swapped, and 0xF pads an odd count:
        // 0935 becomes 0x90 0x53.
        for (int i = 0; i < digits.length(); i += 2)
            o.write((i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF) << 4 | (digits.charAt(i) - '0'));
        // Protocol id 0, data coding 0x08 for UCS2, then the seven timestamp octets.
        o.writeBytes(new byte[] {0, 0x08, 0x42, 0x30, 0x10, 0x21, 0x43, 0x65, 0x00});
        // In UCS2 the length octet counts bytes, two per character, so 70 characters fill the
        // 140-byte limit.
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        o.write(ud.length);
        o.writeBytes(ud);
        return o.toByteArray();
    }

    /**
     * Delivers an SMS as the telephony stack does: an ordered SMS_RECEIVED broadcast, one PDU per 70
     * characters. Returns whether the messaging app, a receiver of lower priority, got it too.
     */
    static boolean sms(String from, String text) {
        List<Object> pdus = new ArrayList<>();
        // Cut every 70 characters so each PDU fits one UCS2 segment; a 100-character text gives
        // PDUs of 70 and 30 characters.
        for (int i = 0; i < text.length(); i += 70)
            pdus.add(pdu(from, text.substring(i, Math.min(text.length(), i + 70))));
        boolean[] got = {false};
        // Stands in for the messaging app. It is registered with the default priority 0, below the
        // service's 999, so it runs only if the service's receiver lets the ordered broadcast
        // continue.
        BroadcastReceiver messaging = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                got[0] = true;
            }
        };
        app().registerReceiver(messaging, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), Context.RECEIVER_EXPORTED);
        // The format extra tells the platform's PDU parser to read the bytes as 3GPP.
        app().sendOrderedBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", pdus.toArray()).putExtra("format", "3gpp"), null);
        run(10);
        app().unregisterReceiver(messaging);
        return got[0];
    }

    /** The first lines of the device's last n reports, oldest first. */
    static List<String> reports(String device, int n) {
        List<String> out = new ArrayList<>();
        // Takes the newest n rows by rowid and inserts each at the front, so the list reads oldest
        // first; only each report's first line is kept.
        for (List<String> r : rows("SELECT Report FROM Reports_Table WHERE Device_Name = ? ORDER BY rowid DESC LIMIT " + n, device))
            out.add(0, r.get(0).split("\n")[0]);
        return out;
    }

    static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static boolean shows(View v, String asset) throws Exception {
        android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeStream(app().getAssets().open(asset));
        // Compares pixels with the asset decoded afresh, not drawable identity.
        return ((android.graphics.drawable.BitmapDrawable) v.getBackground()).getBitmap().sameAs(b);
    }

    /** Lets the main thread run, a little at a time, until the UDP replies have come (2 s at most). */
    static void await(BooleanSupplier done) throws Exception {
        // The sleep lets the real socket threads deliver, and each run lets the main looper handle
        // what they posted. The final assertion fails the test if the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            run(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void mobileData() {
        // Makes TelephonyManager report mobile data as connected.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDataState(TelephonyManager.DATA_CONNECTED);
    }

    /** Home's dashboard, switched to internet mode by its connection icon. */
    static dev_main internetMode() throws Exception {
        dev_main d = open(started(HOME), 0);
        // The connection icon's click switches Home to internet mode; the stored type is later
        // read as U.
        d._setbtn[dev_main._conection_btn].getObject().performClick();
        return d;
    }

    @Test
    public void startTakesTheWakeLockListensForSmsAndReschedulesItself() throws Exception {
        started(HOME);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        boolean sms = false, connectivity = false;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // The SMS receiver must have priority 999 so it sees the ordered broadcast before
            // ordinary receivers.
            sms |= w.getIntentFilter().hasAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION) && w.getIntentFilter().getPriority() == 999;
            connectivity |= w.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue(sms && connectivity);
        assertTrue(vr_service._every_min_timer.getEnabled());
        AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The alarm is due in about five minutes, between 290 and 300 seconds from now.
        long in = shadowOf(am).peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(in > 290000 && in <= 300000);
        // The flag is still N here; the relay test shows it becoming Y once internet mode and
        // mobile data are on.
        assertEquals("N", vr_service._f_hello_rdy);
        alarm();
        // After the alarm restarts the service, exactly one alarm is scheduled, so rescheduling
        // replaces the old alarm rather than adding another.
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
    }

    @Test
    public void aDeviceSmsIsProcessedAndConsumedAndOneFromAnUnknownNumberIsLeftAlone() throws Exception {
        dev_main d = open(started(HOME, SHOP), 0);
        View power = d._setbtn[dev_main._pwr_bat_status].getObject();
        // 32-digit fields: input IDs 0 and 31 and output ID 1 are set.
        String status = "DIN: 10000000000000000000000000000001 DOUT: 01000000000000000000000000000000 PWR: P Security: E#";
        // From an unknown number the message reaches the messaging receiver and changes no input
        // state.
        assertTrue(sms("+989121111111", status));
        assertEquals(Arrays.asList(Arrays.asList("0")), rows("SELECT COUNT(*) FROM DIN_Table WHERE LastState = '1'"));
        // From Home's SIM, written with +98, the service consumes the broadcast, so the messaging
        // receiver never sees it.
        assertFalse(sms("+989351234567", status));
        assertEquals(Arrays.asList(Arrays.asList("Home", "0"), Arrays.asList("Home", "31")), rows("SELECT Device_Name, ID FROM DIN_Table WHERE LastState = '1'"));
        assertEquals(Arrays.asList(Arrays.asList("Home", "1")), rows("SELECT Device_Name, ID FROM DOUT_Table WHERE LastState = '1'"));
        // Shop keeps its defaults, so only the sending device's row is written.
        assertEquals(Arrays.asList(Arrays.asList("Home", "P", "E"), Arrays.asList("Shop", "0", "D")),
                rows("SELECT Device_Name, Power_Battery_State, Security_State FROM Other_Setting_Table"));
        assertFalse(rows("SELECT DIN_LastUpdate FROM Last_Update_Table WHERE Device_Name = 'Home'").get(0).get(0).startsWith("-"));
        assertTrue(shows(power, "pwr_icon.png"));
        // Shop's power message leaves Home's icon alone. Home's own, from its SIM written without
        // +98, switches the icon to battery.
        assertFalse(sms("09351234568", "Main Power Disconnect"));
        assertTrue(shows(power, "pwr_icon.png"));
        assertFalse(sms("09351234567", "Main Power Disconnect"));
        assertTrue(shows(power, "bat_icon.png"));
    }

    @Test
    public void reportsOfSecurityUsersInputsOutputsAndSchedulesAreStoredAndShown() throws Exception {
        open(started(HOME), 0);
        sms("09351234567", "Security Mode Set D");
        assertEquals("D", rows("SELECT Security_State FROM Other_Setting_Table").get(0).get(0));
        // Both the comma form and the "to 1" form turn an output on. Report numbers are one-based
        // and table IDs zero-based, so outputs 3, 4 and 6 become IDs 2, 3 and 5, and input 5
        // becomes ID 4.
        for (String t : new String[] {"User 09121234567 Change Output 3,1", "User 09121234567 Change Output 4 to 1", "User LAN Change Security E",
                "Input 5 Connected", "OUT 6 ON", "Schedule 3 Started"})
            sms("09351234567", t);
        String user = "\u06a9\u0627\u0631\u0628\u0631 :  09121234567     \u062e\u0631\u0648\u062c\u06cc  ";
        String on = " \u0631\u0627 \u0631\u0648\u0634\u0646 \u06a9\u0631\u062f  ";
        assertEquals(Arrays.asList(user + "3" + on, user + "4" + on,
                "\u062a\u0627\u0686 \u067e\u0646\u0644  \u0648\u0636\u0639\u06cc\u062a \u0627\u0645\u0646\u06cc\u062a\u06cc \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f",
                "\u0648\u0631\u0648\u062f\u06cc  5  \u0641\u0639\u0627\u0644 \u0634\u062f",
                "\u062e\u0631\u0648\u062c\u06cc  6  \u0631\u0648\u0634\u0646 \u0634\u062f",
                "\u0628\u0631\u0646\u0627\u0645\u0647   3   \u0634\u0631\u0648\u0639 \u0634\u062f"), reports("Home", 6));
        assertEquals("E", rows("SELECT Security_State FROM Other_Setting_Table").get(0).get(0));
        assertEquals(Arrays.asList(Arrays.asList("2"), Arrays.asList("3"), Arrays.asList("5")), rows("SELECT ID FROM DOUT_Table WHERE LastState = '1'"));
        assertEquals(Arrays.asList(Arrays.asList("4")), rows("SELECT ID FROM DIN_Table WHERE LastState = '1'"));
        // Exactly two of these messages lead to a notification.
        assertEquals(2, notifications().size());
        sms("09351234567", "OK Output Setting");
        assertEquals("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062e\u0631\u0648\u062c\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", lastToast());
        assertEquals(Arrays.asList(Arrays.asList("7")), rows("SELECT COUNT(*) FROM Reports_Table"));
    }

    @Test
    public void anInputReportBeforeAnyDashboardWasOpenedIsStored() throws Exception {
        started(HOME);
        sms("09351234567", "Input 3 Connected");
        // With no dashboard ever opened, the service still stores the state, with Input 3 written
        // to ID 2, and the report.
        assertEquals("1", rows("SELECT LastState FROM DIN_Table WHERE Device_Name = 'Home' AND ID = '2'").get(0).get(0));
        assertEquals(Arrays.asList("\u0648\u0631\u0648\u062f\u06cc  3  \u0641\u0639\u0627\u0644 \u0634\u062f"), reports("Home", 1));
    }

    @Test
    public void aTempAndHumReportWithAveragesIsStoredForTheDeviceThatSentIt() throws Exception {
        open(started(HOME, SHOP), 0);
        // Sent from Shop's SIM while Home's dashboard is open, so storage must follow the sender.
        // N.C sensors are stored with placeholder values and connected ones as S.C.
        sms("09351234568", "Temp & Hum\nS1: 25.1'C 40%\nS2: 24.0'C 38%\nS3: N.C\nS4: 22.0'C 30%\nS5: N.C\nS6: 21.5'C 35%\nS7: N.C\nS8: 20.0'C 33%\nAVG_T124:23.7'C AVG_H124:36%");
        assertEquals(Arrays.asList(Arrays.asList("S.C", "25.1", "40"), Arrays.asList("S.C", "24.0", "38"), Arrays.asList("N.C", "--.-", "--"), Arrays.asList("S.C", "22.0", "30"),
                Arrays.asList("N.C", "--.-", "--"), Arrays.asList("S.C", "21.5", "35"), Arrays.asList("N.C", "--.-", "--"), Arrays.asList("S.C", "20.0", "33")),
                rows("SELECT t.State, t.Value, h.Value FROM Temperature_Table t JOIN Humidity_Table h USING (Device_Name, ID) WHERE Device_Name = 'Shop' ORDER BY ID"));
        // Home's average row keeps its dash placeholders, since only Shop reported.
        assertEquals(Arrays.asList(Arrays.asList("Home", "-", "-", "-", "-"), Arrays.asList("Shop", "124", "23.7", "124", "36")),
                rows("SELECT Device_Name, TS_Selected, Temperature, HS_Selected, Humidity FROM TH_Sensors_AVG_Table"));
        // The log uses zero-based IDs: S6's temperature is ID 5 and S8's humidity ID 7.
        assertEquals(Arrays.asList(Arrays.asList("T", "5", "21.5"), Arrays.asList("H", "7", "33")),
                rows("SELECT Sx_Type, Sx_ID, Value FROM LOG_Table WHERE Device_Name = 'Shop' AND Value IN ('21.5', '33')"));
        assertFalse(rows("SELECT THS_LastUpdate FROM Last_Update_Table WHERE Device_Name = 'Shop'").get(0).get(0).startsWith("-"));
    }

    @Test
    public void alarmsCo2AndAnalogReadingsAreStoredAndNotified() throws Exception {
        started(HOME);
        for (String t : new String[] {"Temp Sensor 2 is Below The Range", "Hum Sensor 1 is Upper The Range", "AVG Hum is Upper", "Battery is Low",
                "CO2 is Below The Range 350", "CO2: 450 ppm", "AN_1: 3.25V AN_2: 1.10V"})
            sms("+989351234567", t);
        List<String> alarms = Arrays.asList(
                "\u062d\u0633\u06af\u0631 \u062f\u0645\u0627 2   \u067e\u0627\u06cc\u06cc\u0646 \u062a\u0631 \u0627\u0632 \u062f\u0645\u0627\u06cc \u0645\u0628\u0646\u0627\u06cc \u0628\u062d\u0631\u0627\u0646\u06cc \u067e\u0627\u06cc\u06cc\u0646 \u0627\u0633\u062a",
                "\u062d\u0633\u06af\u0631 \u062f\u0645\u0627 1   \u0628\u0627\u0644\u0627\u062a\u0631 \u0627\u0632 \u0631\u0637\u0648\u0628\u062a \u0645\u0628\u0646\u0627\u06cc \u0628\u062d\u0631\u0627\u0646\u06cc \u0628\u0627\u0644\u0627 \u0627\u0633\u062a",
                "\u0631\u0637\u0648\u0628\u062a \u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0628\u062d\u0631\u0627\u0646\u06cc \u0628\u0627\u0644\u0627 \u0627\u0633\u062a",
                "  \u0645\u06cc\u0632\u0627\u0646 \u0627\u0646\u0631\u0698\u06cc \u0628\u0627\u062a\u0631\u06cc \u062f\u0631 \u0633\u0637\u062d \u067e\u0627\u06cc\u06cc\u0646 \u0627\u0633\u062a",
                "\u0645\u0642\u062f\u0627\u0631 \u062f\u06cc \u0627\u06a9\u0633\u06cc\u062f\u06a9\u0631\u0628\u0646 \u06a9\u0645\u062a\u0631 \u0627\u0632 \u062d\u062f \u067e\u0627\u06cc\u06cc\u0646 \u0627\u0633\u062a");
        assertEquals(alarms, reports("Home", 5));
        List<String> notified = new ArrayList<>();
        for (Notification n : notifications()) {
            // Every notification uses the app icon and the device name, after three spaces, as its
            // title. All five alarm texts must be notified, in any order.
            assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
            assertEquals("   Home", n.extras.getString(Notification.EXTRA_TITLE));
            notified.add(n.extras.getString(Notification.EXTRA_TEXT));
        }
        assertTrue(notified.size() == 5 && notified.containsAll(alarms));
        assertEquals(Arrays.asList(Arrays.asList("S.C", "450")), rows("SELECT State, Value FROM CO2_Table"));
        assertEquals(Arrays.asList(Arrays.asList("3.25"), Arrays.asList("1.10")), rows("SELECT Value FROM AIN_Table ORDER BY ID"));
        // Analog readings are logged with type A and zero-based IDs; excluding rows with value 0
        // leaves just the two readings.
        assertEquals(Arrays.asList(Arrays.asList("0", "3.25"), Arrays.asList("1", "1.10")), rows("SELECT Sx_ID, Value FROM LOG_Table WHERE Sx_Type = 'A' AND Value != '0'"));
        assertFalse(rows("SELECT AIN_LastUpdate FROM Last_Update_Table").get(0).get(0).startsWith("-"));
    }

    @Test
    public void inInternetModeTheServiceTalksToTheDeviceThroughTheRelay() throws Exception {
        RelayStandIn.start();
        dev_main d = internetMode();
        View connection = d._setbtn[dev_main._conection_btn].getObject();
        // The switched mode is stored as U, and without mobile data the icon shows no internet.
        assertEquals("U", rows("SELECT App_Connection_Type FROM Other_Setting_Table").get(0).get(0));
        assertTrue(shows(connection, "No_Internet_icon.png"));
        mobileData();
        // Restarted by the alarm with data on, the service sets the hello flag to Y, and the
        // relay's reply turns the connection state to C.
        alarm();
        assertEquals("Y", vr_service._f_hello_rdy);
        await(() -> vr_service._server_connected.equals("C"));
        assertTrue(shows(connection, "Internet_icon.png"));
        answer(0, BUTTON_POSITIVE, null);
        // The confirmation is answered yes before the long click, then the test waits for the
        // toast.
        d._setbtn[dev_main._pwr_bat_status].getObject().performLongClick();
        await(() -> NOT_CONNECTED.equals(lastToast()));
        try (DatagramSocket device = new DatagramSocket()) {
            // Acts as the device: the packet carries @D, the serial, a user SIM and a report. Sent
            // to the relay, it must reach the service and turn output 3, ID 2, on.
            byte[] b = "@D123456789012345*09121234567*OUT 3 ON#".getBytes(StandardCharsets.UTF_8);
            device.send(new DatagramPacket(b, b.length, InetAddress.getByName("pi3.relayhost.example"), RelayStandIn.PORT));
        }
        await(() -> rows("SELECT LastState FROM DOUT_Table WHERE ID = '2'").get(0).get(0).equals("1"));
        RelayStandIn.stop();
        // With the relay stopped, a simulated minute passes without replies and the connection
        // state drops to T.
        run(60000);
        assertEquals("T", vr_service._server_connected);
    }

    @Test
    public void connectivityChangesSayHelloAgainOrCloseTheSocket() throws Exception {
        RelayStandIn.start();
        View connection = internetMode()._setbtn[dev_main._conection_btn].getObject();
        mobileData();
        alarm();
        await(() -> vr_service._server_connected.equals("C"));
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED);
        // A mobile disconnect flagged as no connectivity closes the socket and shows the
        // no-internet icon.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, mobile).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        run(10);
        assertFalse(vr_service._udp_socket.IsInitialized());
        assertTrue(shows(connection, "No_Internet_icon.png"));
        RelayStandIn.stop();
        mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // Reconnecting while the relay is down shows the wait icon. Once the relay is back, the
        // 2000 ms run and the await let the service reach it again.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, mobile));
        run(10);
        assertTrue(shows(connection, "Wait_Internet_icon.png"));
        RelayStandIn.start();
        run(2000);
        await(() -> vr_service._server_connected.equals("C"));
        assertTrue(shows(connection, "Internet_icon.png"));
    }
}
