/*
 * Runs an Android background service that takes status messages from remote devices, by SMS and by
 * UDP through a relay host, decodes them and stores the results in the SQLite database DEI.db.
 * Incoming text reaches _process_msg from _smsin_messagereceived or _udp_event_packetarrived once
 * _find_device has matched the sender to a stored device. _process_msg picks a _save_and_update_*
 * parser by the message prefix; the parser fills static fields and the state objects of dev_main,
 * then calls the _update_* methods to write rows and refresh the matching screen when it is in the
 * foreground and showing that device. Reports are logged and shown as a toast, a notification or
 * both. Two timers keep a hello exchange going with the relay: a one-second tick resends the hello
 * after 60 silent ticks, and a two-second tick repeats it until the relay answers.
 */
package com.veldedex.virarayaelectronic;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Android Service whose lifecycle callbacks turn into the named events below (service_create,
 * service_start, service_timeout, service_destroy) through processBA, which finds the handling
 * methods by name.
 */
public class vr_service extends Service {
    /**
     * Broadcast receiver that starts the service; the broadcast it got travels along inside the
     * start intent.
     */
    public static class vr_service_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (vr_service) OnReceive **");
            // The received broadcast is attached under "b4a_internal_intent" so the start handling
            // can recover it and pass it to service_start.
            Intent in = new Intent(context, vr_service.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy; every static method below reaches main, dev_main
     * and the other screens through this instance, so those methods need the service to exist
     * while they run.
     */
    static vr_service mostCurrent;
    /**
     * Shared by the whole process and created only once, so it survives when the service is
     * destroyed and created again.
     */
    public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
        return vr_service.class;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only for the first service instance of the process; later
        // instances reuse processBA and its table of subs.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.veldedex.virarayaelectronic", "com.veldedex.virarayaelectronic.vr_service");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals by reflection so the process globals,
                // including _process_globals here, are set before any event runs; a failure aborts
                // creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs with this class's handler methods; handleStart reads that
            // table to find service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.veldedex.virarayaelectronic.vr_service", processBA, _service, Common.Density);
        }
        // When the starter helper allows it, service_create is raised here; otherwise
        // onStartCommand raises it later, just before service_start, so create always comes before
        // the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (vr_service) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
    @Override
    public void onStart(Intent intent, int startId) {
        // Older start callback, routed into onStartCommand with zero flags and id.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The helper returns false while the process is not ready; the queued runnable then raises
        // service_create and service_start together once it is, and removes itself from the wait
        // list.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (vr_service) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		
        // Not sticky: the system does not recreate the service after killing it, so restarts come
        // from the StartServiceAt calls in _service_start and _service_destroy.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (vr_service) Start **");
        // Looks up service_start in the table loaded by loadHtSubs; when the method is absent
        // nothing is raised.
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // The event gets the starting intent only when the handler declares a parameter, which
            // _service_start below does.
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
    public void onTimeout(int startId) {
        BA.LogInfo("** Service (vr_service) Timeout **");
        // The start id is handed to service_timeout in a Map under the key "StartId".
        Map m = new Map();
        m.Initialize();
        m.Put("StartId", startId);
        
        processBA.raiseEvent(null, "service_timeout", m);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (vr_service) Destroy **");
		// The destroy event runs first, while processBA.service and mostCurrent are still set, so
		// _service_destroy can still schedule the restart.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }
/**
 * Static state shared by the parsing and update methods; all of it is reset by _process_globals.
 */
public Common __c = null;
public static PhoneEvents _phoneevent = null;
public static PhoneEvents.SMSInterceptor _smsin = null;
public static String _current_date = "";
public static String _date_irani = "";
public static String _newtitle = "";
public static String _temp_report = "";
/**
 * Id of the last posted notification; _create_notification cycles it through 3..43 and back to 2.
 */
public static int _notify_id = 0;
/**
 * One character per digital input and output, 32 slots each; _update_inputs_state and
 * _update_outputs_state write all 32 to the database.
 */
public static String[] _input_state = null;
public static String[] _output_state = null;
/**
 * "P" while mains power is reported connected, "B" when running on battery.
 */
public static String _power_line_state = "";
public static String _security_state = "";
public static int _outnumber = 0;
/**
 * Raw text for each of the eight temperature and humidity sensors, or "N.C 11" when the sensor or
 * its pair is missing.
 */
public static String _s1_value_state = "";
public static String _s2_value_state = "";
public static String _s3_value_state = "";
public static String _s4_value_state = "";
public static String _s5_value_state = "";
public static String _s6_value_state = "";
public static String _s7_value_state = "";
public static String _s8_value_state = "";
/**
 * Temperature (_t_) and humidity (_h_) readings cut out of the sensor raw text, with units
 * removed.
 */
public static String _s1_t_value = "";
public static String _s1_h_value = "";
public static String _s2_t_value = "";
public static String _s2_h_value = "";
public static String _s3_t_value = "";
public static String _s3_h_value = "";
public static String _s4_t_value = "";
public static String _s4_h_value = "";
public static String _s5_t_value = "";
public static String _s5_h_value = "";
public static String _s6_t_value = "";
public static String _s6_h_value = "";
public static String _s7_t_value = "";
public static String _s7_h_value = "";
public static String _s8_t_value = "";
public static String _s8_h_value = "";
/**
 * Average temperature and humidity and which sensor each average comes from, filled by
 * _extract_avg_values or set to "-".
 */
public static String _tsx_avg_value = "";
public static String _tsx_selected = "";
public static String _hsx_avg_value = "";
public static String _hsx_selected = "";
public static String _an1_value = "";
public static String _an2_value = "";
public static String _co2_value_state = "";
public static String _current_time = "";
/**
 * Middle part of the relay host name that _udp_socket_packetsend builds.
 */
public static String _sip = "";
/**
 * "Y" when some device uses connection type "U", which turns on the UDP hello logic; "N"
 * otherwise.
 */
public static String _f_hello_rdy = "";
/**
 * Ticks once a second; each tick counts silence, and a hello is tried after 60 ticks without a
 * packet.
 */
public static Timer _every_min_timer = null;
/**
 * Ticks every two seconds while a hello is pending; it stops itself once the relay has answered.
 */
public static Timer _try_hello_timer = null;
/**
 * Seconds since the last UDP packet, counted by the minute timer and reset to 0 by every arriving
 * packet.
 */
public static byte _last_server_response = 0;
/**
 * "T" after a hello has been sent, "C" after the relay echoed it back, empty at start.
 */
public static String _server_connected = "";
/**
 * Reopened by every send and bound to any free local port, with a 512-byte receive buffer.
 */
public static SocketWrapper.UDPSocket _udp_socket = null;
public static String _device_serial = "";
/**
 * Result holder for _find_device: the matched device name and type, or the string "null" in both
 * when nothing matched.
 */
public static vr_service._vr_device _current_device = null;
/**
 * References to the app's other modules; the static methods read their public fields through
 * mostCurrent.
 */
public main _main = null;
public dev_main _dev_main = null;
public schedule_setting _schedule_setting = null;
public setting _setting = null;
public th_sensor_values _th_sensor_values = null;
public ain_setting _ain_setting = null;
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
 * Sends a hello to the relay when a network is usable, tells the dev_main screen the connection
 * status ("D" for no network, "T" for trying) and starts the retry timer.
 */
public static String  _check_connection() throws Exception{
Phone p = new Phone();
SocketWrapper.ServerSocketWrapper ss = new SocketWrapper.ServerSocketWrapper();
// Marked as trying before any check, so a later retry tick will keep resending until a packet sets
// "C".
_server_connected = "T";
// Without mobile data, a loopback or non-IPv4 address means there is no usable network
if (!(p.GetDataState()).equals("CONNECTED")) { 
// A server socket on port 0 is opened only to read the device's own IP address, and is closed
// right after.
if (ss.IsInitialized()==Common.False) { 
ss.Initialize(processBA,(int) (0),"");
 };
if ((ss.GetMyIP()).equals("127.0.0.1") || ss.GetMyIP().length()>15) { 
ss.Close();
// The status is pushed to dev_main only while it is in the foreground; otherwise nothing is shown.
if (Common.IsPaused(processBA,(Object)(mostCurrent._dev_main.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._dev_main.getObject()),"Status_Connection","D");
 };
return "";
 };
ss.Close();
 };
// The socket is opened lazily; _udp_socket_packetsend then closes and reopens it, which gives
// every hello a fresh local port.
if (_udp_socket.IsInitialized()==Common.False) { 
_udp_socket.Initialize(processBA,"UDP_Event",(int) (0),(int) (512));
 };
_udp_socket_packetsend("H","*RDY#");
if (Common.IsPaused(processBA,(Object)(mostCurrent._dev_main.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._dev_main.getObject()),"Status_Connection","T");
 };
_try_hello_timer.setEnabled(Common.True);
return "";
}
/**
 * Returns true when at least one stored device has App_Connection_Type "U" in its last
 * Other_Setting_Table row, which decides whether the UDP hello logic runs.
 */
public static boolean  _check_device_contype_for_helloserver() throws Exception{
SQL.CursorWrapper _cur = null;
String[] _do_name = null;
int _i = 0;
int _j = 0;
// Holds the device names read in the first pass, with room for 11 names.
_do_name = new String[(int) (11)];
Arrays.fill(_do_name,"");
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._dei_sql.ExecQuery("SELECT * FROM Devices_Table")));
// Last row index; with an empty Devices_Table it is -1, so both loops are skipped and the method
// returns false.
_i = (int) (_cur.getRowCount()-1);
if (_cur.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = _i;
for (_j = (int) (0) ; (step6 > 0 && _j <= limit6) || (step6 < 0 && _j >= limit6); _j = ((int)(0 + _j + step6))) {
_cur.setPosition(_j);
_do_name[_j] = _cur.GetString("Device_Name");
 }
};
 };
// The device list cursor is closed before the per-device queries, which then reuse the same
// variable.
_cur.Close();
{
final int step11 = 1;
final int limit11 = _i;
for (_j = (int) (0) ; (step11 > 0 && _j <= limit11) || (step11 < 0 && _j >= limit11); _j = ((int)(0 + _j + step11))) {
// A separate parameterized query per device name; the name is bound, not concatenated.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._dei_sql.ExecQuery2("SELECT * FROM Other_Setting_Table WHERE Device_Name = ?",new String[]{_do_name[_j]})));
if (_cur.getRowCount()>0) { 
// With several settings rows for one device, only the last row counts.
_cur.setPosition((int) (_cur.getRowCount()-1));
final String _apcontyp = _cur.GetString("App_Connection_Type");
_cur.Close();
// The first device with "U" ends the search; the database is closed before returning.
if ((_apcontyp).equals("U")) { 
mostCurrent._main._dei_sql.Close();
return Common.True;
 };
 }else {
_cur.Close();
 };
 }
};
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e) {
			// Any failure in reading is logged, the database closed, the message toasted, and
			// false returned.
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.True);
 };
return Common.False;
}
/**
 * Posts a notification with sound, light and vibration that clears when tapped, and rotates its id
 * so that at most a bounded set of ids is ever used.
 */
public static String  _create_notification(String _title,String _body) throws Exception{
NotificationWrapper _n = null;
_n = new NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.setAutoCancel(Common.True);
_n.setLight(Common.True);
_n.setSound(Common.True);
_n.setVibrate(Common.True);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_body),(Object)(""));
// Ids 2..43 are reused; past the last one, all of them are cleared
if (_notify_id>43) { 
// Ids 2..43 are cancelled in turn; the loop leaves _notify_id at 44, so it is set back to 2 before
// use.
_notify_id = (int) (2);
{
final int step5 = 1;
final int limit5 = (int) (43);
_notify_id = (int) (_notify_id) ;
for (;(step5 > 0 && _notify_id <= limit5) || (step5 < 0 && _notify_id >= limit5);_notify_id = ((int)(0 + _notify_id + step5))) {
_n.Cancel(_notify_id);
 }
};
_notify_id = (int) (2);
 }else {
// Normal case: after _service_create sets 2, the first notification goes out with id 3, the next
// with 4, and so on.
_notify_id = (int) (_notify_id+1);
 };
// Reusing an id replaces the earlier notification that had the same id.
_n.Notify(_notify_id);
return "";
}
/**
 * Counts seconds of UDP silence; at 60 the counter is reset and the hello mode is checked again
 * against the database before a hello is sent.
 */
public static String  _every_min_timer_tick() throws Exception{
_last_server_response = (byte) (_last_server_response+1);
// Example: packets stop arriving, the counter climbs from 0, and on the tick that makes it 60 a
// hello is sent; a byte never overflows because it is reset there.
if (_last_server_response>59) { 
_last_server_response = (byte) (0);
if (_check_device_contype_for_helloserver()==Common.True) { 
_f_hello_rdy = "Y";
 }else {
_f_hello_rdy = "N";
 };
if (_f_hello_rdy.equals("Y")) { 
_check_connection();
 };
 };
return "";
}
/**
 * Splits the average part of a sensor message into the selected sensor number and value for
 * temperature and, when present, humidity, and stores them in the _tsx_ and _hsx_ fields.
 */
public static String  _extract_avg_values(String _dstext) throws Exception{
String _tsxvalue = "";
String _tsxselected = "";
String _hsxvalue = "";
String _hsxselected = "";
if (_dstext.contains("AVG_H")) { 
// Example: "AVG_T1:24.5'C AVG_H2:45%#" gives the temperature part "AVG_T1:24.5'C " and the
// humidity part "AVG_H2:45%#"; the T after "AVG_" yields "1" up to ":", and "24.5" up to "'C".
final String _ts = _dstext.substring((int) (0),_dstext.indexOf("AVG_H"));
_tsxselected = _ts.substring((int) (_ts.indexOf("T")+1),_ts.indexOf(":"));
_tsxvalue = _ts.substring((int) (_ts.indexOf(":")+1),_ts.indexOf("'C"));
final String _hs = _dstext.substring(_dstext.indexOf("AVG_H"));
// In "AVG_H2:45%#" the H at index 4 yields sensor "2" and the value between ":" and "%" is "45".
_hsxselected = _hs.substring((int) (_hs.indexOf("H")+1),_hs.indexOf(":"));
_hsxvalue = _hs.substring((int) (_hs.indexOf(":")+1),_hs.indexOf("%"));
 }else {
// Without a humidity average only the temperature part is read, the humidity selection becomes "-"
// and the humidity value stays empty.
_tsxselected = _dstext.substring((int) (_dstext.indexOf("T")+1),_dstext.indexOf(":"));
_tsxvalue = _dstext.substring((int) (_dstext.indexOf(":")+1),_dstext.indexOf("'C"));
_hsxselected = "-";
 };
// Strips leftover spaces, quotes, colons and unit letters so only the number text remains.
_tsxvalue = _tsxvalue.replace(" ","");
_tsxvalue = _tsxvalue.replace("'","");
_tsxvalue = _tsxvalue.replace(":","");
_tsxvalue = _tsxvalue.replace("C","");
_hsxvalue = _hsxvalue.replace(" ","");
_hsxvalue = _hsxvalue.replace("'","");
_hsxvalue = _hsxvalue.replace(":","");
_hsxvalue = _hsxvalue.replace("%","");
_tsx_avg_value = _tsxvalue;
_tsx_selected = _tsxselected;
_hsx_avg_value = _hsxvalue;
_hsx_selected = _hsxselected;
return "";
}
/**
 * Looks up a stored device by SIM number (mode "S") or by serial (any other mode) and leaves the
 * result in _current_device; the return value is always empty.
 */
public static String  _find_device(String _howtofind,String _serial,String _simnumber) throws Exception{
SQL.CursorWrapper _cur = null;
int _i = 0;
_cur = new SQL.CursorWrapper();
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._dei_sql.ExecQuery("SELECT * FROM Devices_Table")));
// Loop bound is taken from the row count before _i is reused as the loop index; zero rows skip the
// loop.
_i = (int) (_cur.getRowCount()-1);
{
final int step7 = 1;
final int limit7 = _i;
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
_cur.setPosition(_i);
final String _dv_name = _cur.GetString("Device_Name");
final String _dv_type = _cur.GetString("Device_Type");
final String _dv_serial = _cur.GetString("Device_Serial");
final String _dv_ophone = _cur.GetString("Device_SimNumber");
// Every visited row is copied into _current_device before comparing, so on a match it holds that
// row's name and type.
_current_device.Dev_Name = _dv_name;
_current_device.Dev_Type = _dv_type;
// "S" looks the device up by its SIM number, anything else by its serial
if ((_howtofind).equals("S")) { 
if (_dv_ophone.compareTo(_simnumber)==0) { 
_cur.Close();
mostCurrent._main._dei_sql.Close();
return "";
 };
 }else {
if (_dv_serial.compareTo(_serial)==0) { 
_cur.Close();
mostCurrent._main._dei_sql.Close();
return "";
 };
 };
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
// Reached when no row matched or the read failed; the result is then set to the string "null",
// which callers test for.
_cur.Close();
mostCurrent._main._dei_sql.Close();
_current_device.Dev_Name = "null";
_current_device.Dev_Type = "null";
return "";
}
public static String  _get_orientation() throws Exception{
return "";
}
/**
 * Same network check and hello as _check_connection, but it leaves _server_connected and the
 * dev_main status untouched.
 */
public static String  _hello_server() throws Exception{
Phone p = new Phone();
SocketWrapper.ServerSocketWrapper ss = new SocketWrapper.ServerSocketWrapper();
if (!(p.GetDataState()).equals("CONNECTED")) { 
if (ss.IsInitialized()==Common.False) { 
ss.Initialize(processBA,(int) (0),"");
 };
if ((ss.GetMyIP()).equals("127.0.0.1") || ss.GetMyIP().length()>15) { 
ss.Close();
if (Common.IsPaused(processBA,(Object)(mostCurrent._dev_main.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._dev_main.getObject()),"Status_Connection","D");
 };
return "";
 };
ss.Close();
 };
if (_udp_socket.IsInitialized()==Common.False) { 
_udp_socket.Initialize(processBA,"UDP_Event",(int) (0),(int) (512));
 };
// The "H" send also turns on the retry timer inside _udp_socket_packetsend.
_udp_socket_packetsend("H","*RDY#");
return "";
}
public static String  _oriention_timer_tick() throws Exception{
return "";
}
/**
 * Builds a report about a change another user made on the device: who did it (alias or touch
 * panel) and whether security or an output changed, then saves and shows it.
 */
public static String  _other_user_report(String _smsnumber,String _devname,String _devtype,String _reportc) throws Exception{
String _twarning = "";
String _dout = "";
double _toutput = 0;
String _stat = "";
// Resolves the SIM number to the user's alias through User_Table, or a generic label with the
// number.
_twarning = _return_userx_name(_devname,_smsnumber);
if (_reportc.contains("Change Security E")) { 
_twarning = _twarning+"  "+"وضعیت امنیتی را فعال کرد";
 }else if(_reportc.contains("Change Security D")) { 
_twarning = _twarning+"  "+"وضعیت امنیتی را غیرفعال کرد";
 }else if(_reportc.contains("Change Output")) { 
// Example: "User <sim> Change Output 3,1#" gives " 3,1#" after the 14 characters of "Change Output
// ", then "3to1#" once spaces are dropped and "," becomes "to".
_dout = _reportc.substring(_reportc.indexOf("Change Output")+14);
_dout = _dout.replace(" ","").replace(",","to");
// The output number before "to" is 1-based; its alias is read with the 0-based id, so output 3
// uses row id "2".
_toutput = Double.parseDouble(_dout.substring((int) (0),_dout.indexOf("to")));
_stat = _return_outx_name(_devname,BA.NumberToString(_toutput-1));
// A trailing state of 1 selects the turned-on text, anything else the turned-off text.
if (_dout.contains("to1")) { 
String _sr = _stat+" را روشن کرد  ";
_twarning = _twarning+"  "+_sr;
 }else {
String _sr = _stat+" را خاموش کرد  ";
_twarning = _twarning+"  "+_sr;
 };
 };
// With dev_main in the foreground the report is only toasted; otherwise only a notification is
// posted.
if (Common.IsPaused(processBA,(Object)(mostCurrent._dev_main.getObject()))==Common.False) { 
_save_report_and_notifi(_devname,_devtype,_twarning,Common.False,Common.True);
 }else {
_save_report_and_notifi(_devname,_devtype,_twarning,Common.True,Common.False);
 };
return "";
}
/**
 * Reacts to network changes only in hello mode: a new connection starts a hello, a lost one closes
 * the socket, stops retries and shows status "D".
 */
public static String  _phoneevent_connectivitychanged(String _networktype,String _state,IntentWrapper _intent1) throws Exception{
if (_f_hello_rdy.equals("Y")) { 
if ((_state).equals("CONNECTED")) { 
_check_connection();
 };
if ((_state).equals("DISCONNECTED")) { 
if (_udp_socket.IsInitialized()) { 
_udp_socket.Close();};
// Retries stop here, since no hello can go out without a network; the next CONNECTED event starts
// them again.
_try_hello_timer.setEnabled(Common.False);
if (Common.IsPaused(processBA,(Object)(mostCurrent._dev_main.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._dev_main.getObject()),"Status_Connection","D");
 };
 };
 };
return "";
}
public static String  _phoneevent_screenoff(IntentWrapper _intent1) throws Exception{
return "";
}
public static String  _phoneevent_screenon(IntentWrapper _intent1) throws Exception{
return "";
}
public static String  _phoneevent_smsdelivered(String _phonenumber,IntentWrapper _intent1) throws Exception{
return "";
}
public static String  _phoneevent_smssentstatus(boolean _success,String _phonenumber,String _result,IntentWrapper _intent1) throws Exception{
return "";
}
/**
 * Resets all static state; called at process start through main.initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_phoneevent = new PhoneEvents();
_smsin = new PhoneEvents.SMSInterceptor();
_current_date = "";
_date_irani = "";
_newtitle = " ";
_temp_report = " ";
_notify_id = (int) (0);
// 32 slots for the digital inputs and outputs, each starting as an empty string.
_input_state = new String[(int) (32)];
Arrays.fill(_input_state,"");
_output_state = new String[(int) (32)];
Arrays.fill(_output_state,"");
_power_line_state = "";
_security_state = "";
_outnumber = 0;
_s1_value_state = "";
_s2_value_state = "";
_s3_value_state = "";
_s4_value_state = "";
_s5_value_state = "";
_s6_value_state = "";
_s7_value_state = "";
_s8_value_state = "";
_s1_t_value = "";
_s1_h_value = "";
_s2_t_value = "";
_s2_h_value = "";
_s3_t_value = "";
_s3_h_value = "";
_s4_t_value = "";
_s4_h_value = "";
_s5_t_value = "";
_s5_h_value = "";
_s6_t_value = "";
_s6_h_value = "";
_s7_t_value = "";
_s7_h_value = "";
_s8_t_value = "";
_s8_h_value = "";
_tsx_avg_value = "";
_tsx_selected = "";
_hsx_avg_value = "";
_hsx_selected = "";
_an1_value = "";
_an2_value = "";
_co2_value_state = "";
_current_time = "";
_udp_socket = new SocketWrapper.UDPSocket();
_sip = "relayhost";
// Empty until _service_start reads the database and sets "Y" or "N".
_f_hello_rdy = "";
_every_min_timer = new Timer();
_try_hello_timer = new Timer();
_last_server_response = (byte) (0);
_server_connected = "";
// The holder exists from here, but its fields are set only by Initialize in _service_create and by
// _find_device.
_current_device = new _vr_device();
_device_serial = "";
return "";
}
/**
 * Decodes one message text from a device and routes it to the parser for its type; date and time
 * stamps are taken once here for all stores done during this call.
 */
public static String  _process_msg(String _devname,String _devtype,String _ds) throws Exception{
String _stamsg = "";
String _warning = "";
String _din = "";
String _dout = "";
String _spower = "";
String _scyp = "";
// Today's date as formatted by main's _shamsi_date with "/" separators; the same text is kept in
// _date_irani.
_current_date = mostCurrent._main._shamsi_date.getDate((int) (0),(int) (0),(int) (0),"/");
_date_irani = _current_date;
_current_time = DateTime.Time(DateTime.getNow());
// The prefix tests are independent ifs, not an else chain, so a text matching several of them runs
// several handlers.
if (_ds.startsWith("DIN:")) { 
_save_and_update_all_io_status(_devname,_devtype,_ds);
 };
if (_ds.startsWith("Security Mode Set")) { 
// Example: "Security Mode Set E#" leaves " E#" after "Set", then "E" once spaces and "#" are
// removed.
_security_state = _ds.substring((int) (_ds.indexOf("Set")+3));
_security_state = _security_state.replace(" ","");
_security_state = _security_state.replace("#","");
mostCurrent._dev_main._other_setting.Security_State = _security_state;
_update_unmog_state(_devname,_security_state);
 };
if (_ds.startsWith("User")) { 
// The text between "User " and "Change" is the SIM number of whoever made the change, with spaces
// removed.
_stamsg = _ds.substring((int) (_ds.indexOf("User")+5),_ds.indexOf("Change"));
_stamsg = _stamsg.replace(" ","");
if (_ds.contains("Change Security")) { 
// For security changes the last word carries the state, such as "E" from "... Change Security E#".
_security_state = _ds.substring(_ds.lastIndexOf(" "));
_security_state = _security_state.replace(" ","");
_security_state = _security_state.replace("#","");
mostCurrent._dev_main._other_setting.Security_State = _security_state;
_update_unmog_state(_devname,_security_state);
 }else if(_ds.contains("Change Output")) { 
_warning = _ds.substring((int) (_ds.indexOf("Output")+6));
_warning = _warning.replace(" ","");
_warning = _warning.replace("#","");
_din = "";
_dout = "";
// The output number and its new state are separated by "," or "to"
if (_warning.contains(",")) { 
// Example: " 3,1#" becomes "3,1", so output 3 is set to state "1".
_din = _warning.substring((int) (0),_warning.indexOf(","));
_dout = _warning.substring((int) (_warning.indexOf(",")+1));
_outnumber = (int) (Double.parseDouble(_din));
 }else if(_warning.contains("to")) { 
_din = _warning.substring((int) (0),_warning.indexOf("to"));
_dout = _warning.substring((int) (_warning.indexOf("to")+2));
_outnumber = (int) (Double.parseDouble(_din));
 };
mostCurrent._dev_main._dio_state.Out_State[_outnumber-1] = _dout;
_update_outputx_state(_devname,_outnumber,_dout);
 };
// The other-user report is made for every "User" message, whether or not the change kind was
// recognized.
_other_user_report(_stamsg,_devname,_devtype,_ds);
 };
if (_ds.startsWith("Input")) { 
_save_and_update_inputx_state(_devname,_devtype,_ds);
 };
if (_ds.startsWith("OUT")) { 
_save_and_update_outputx_state(_devname,_devtype,_ds);
 };
// All three power texts go to the same handler, which tells connect from disconnect itself.
if (_ds.startsWith("Main Power Connect") || _ds.startsWith("Battery Connect") || _ds.startsWith("Main Power Disconnect")) { 
_save_and_update_power220v_state(_devname,_devtype,_ds);
 };
// Acknowledgements starting with "OK" only produce a toast, except security acknowledgements,
// which also store the new state.
if (_ds.startsWith("OK")) { 
_save_response_report(_devname,_devtype,_ds);
 };
if (_ds.startsWith("Temp & Hum")) { 
_save_and_update_all_sensors_value(_devname,_devtype,_ds);
 };
if (_ds.startsWith("Temp Sensor")) { 
_save_and_update_tsx_sensor_alarm(_devname,_devtype,_ds);
 };
if (_ds.startsWith("Hum Sensor")) { 
_save_and_update_hsx_sensor_alarm(_devname,_devtype,_ds);
 };
if (_ds.startsWith("AVG Temp Is Below")) { 
_save_report_and_notifi(_devname,_devtype,"دمای میانگین کمتر از حد بحرانی پایین است",Common.True,Common.True);
 };
if (_ds.startsWith("AVG Temp is Upper")) { 
_save_report_and_notifi(_devname,_devtype,"دمای میانگین بیشتر از حد بحرانی بالا است",Common.True,Common.True);
 };
if (_ds.startsWith("AVG Hum Is Below")) { 
_save_report_and_notifi(_devname,_devtype,"رطوبت میانگین کمتر از حد بحرانی پایین است",Common.True,Common.True);
 };
if (_ds.startsWith("AVG Hum is Upper")) { 
_save_report_and_notifi(_devname,_devtype,"رطوبت میانگین بیشتر از حد بحرانی بالا است",Common.True,Common.True);
 };
// Example: "Schedule 02 Started" gives "02", then 2 after the number round trip, so the report
// reads with "2".
if (_ds.startsWith("Schedule ")) { 
_spower = "برنامه   ";
if (_ds.contains(" Started")) { 
_scyp = _ds.substring((int) (_ds.indexOf("Schedule ")+9),_ds.indexOf(" Started"));
_scyp = BA.NumberToString((int) (Double.parseDouble(_scyp)));
_spower = _spower+_scyp+"   شروع شد";
 }else if (_ds.contains(" Did Not Run")) { 
_scyp = _ds.substring((int) (_ds.indexOf("Schedule ")+9),_ds.indexOf(" Did Not Run"));
_scyp = BA.NumberToString((int) (Double.parseDouble(_scyp)));
_spower = _spower+_scyp+"   شروع نشد";
 }else if (_ds.contains(" Paused")) { 
_scyp = _ds.substring((int) (_ds.indexOf("Schedule ")+9),_ds.indexOf(" Paused"));
_scyp = BA.NumberToString((int) (Double.parseDouble(_scyp)));
_spower = _spower+_scyp+"   متوقف شد";
 }else if (_ds.contains(" Was Completed")) { 
_scyp = _ds.substring((int) (_ds.indexOf("Schedule ")+9),_ds.indexOf(" Was Completed"));
_scyp = BA.NumberToString((int) (Double.parseDouble(_scyp)));
_spower = _spower+_scyp+"   به پایان رسید";
 }else if (_ds.contains(" Completed")) { 
_scyp = _ds.substring((int) (_ds.indexOf("Schedule ")+9),_ds.indexOf(" Completed"));
_scyp = BA.NumberToString((int) (Double.parseDouble(_scyp)));
_spower = _spower+_scyp+"   به پایان رسید";
 };
// Schedule reports are toasted only; no notification is posted.
_save_report_and_notifi(_devname,_devtype,_spower,Common.False,Common.True);
 };
if (_ds.startsWith("CO2")) { 
_save_and_update_co2_sensor_value(_devname,_devtype,_ds);
 };
if (_ds.startsWith("AN_")) { 
_save_and_update_analog_in_values(_devname,_devtype,_ds);
 };
if (_ds.startsWith("Analog 1 is Below")) { 
_save_report_and_notifi(_devname,_devtype,"ولتاژ ورودی آنالوگ 1 کمتر از ولتاژ مبنای پایین است",Common.True,Common.True);
 };
if (_ds.startsWith("Analog 1 is Upper")) { 
_save_report_and_notifi(_devname,_devtype,"ولتاژ ورودی آنالوگ 1 بیشتر از ولتاژ مبنای بالا است",Common.True,Common.True);
 };
if (_ds.startsWith("Analog 2 is Below")) { 
_save_report_and_notifi(_devname,_devtype,"ولتاژ ورودی آنالوگ 2 کمتر از ولتاژ مبنای پایین است",Common.True,Common.True);
 };
if (_ds.startsWith("Analog 2 is Upper")) { 
_save_report_and_notifi(_devname,_devtype,"ولتاژ ورودی آنالوگ 2 بیشتر از ولتاژ مبنای بالا است",Common.True,Common.True);
 };
if (_ds.startsWith("Battery is Low")) { 
_save_report_and_notifi(_devname,_devtype,"  میزان انرژی باتری در سطح پایین است",Common.True,Common.True);
 };
// Security changes made by remote are applied like the others; other texts containing "Remote"
// leave _warning empty and change nothing.
if (_ds.contains("Remote")) { 
_warning = "";
if (_ds.contains("Security E with Remote")) { 
_warning = "وضعیت امنیتی توسط ریموت فعال شد";
_security_state = "E";
 };
if (_ds.contains("Security D with Remote")) { 
_warning = "وضعیت امنیتی توسط ریموت غیرفعال شد";
_security_state = "D";
 };
if (_warning.equals("")==Common.False) { 
mostCurrent._dev_main._other_setting.Security_State = _security_state;
_update_unmog_state(_devname,_security_state);
// Foreground dev_main gets a toast only, otherwise a notification only.
if (Common.IsPaused(processBA,(Object)(mostCurrent._dev_main.getObject()))==Common.False) { 
_save_report_and_notifi(_devname,_devtype,_warning,Common.False,Common.True);
 }else {
_save_report_and_notifi(_devname,_devtype,_warning,Common.True,Common.False);
 };
 };
 };
// Tested separately, so "Remote Code Sent" gives a toast even though it also passed the "Remote"
// test above.
if (_ds.contains("Remote Code Sent")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("ریموت ارسال شد"),Common.False);
 };
return "";
}
/**
 * Returns the alias of a digital input from the last DIN_Table row for this device and 0-based id,
 * or a generic label with the number when none exists or the read fails.
 */
public static String  _return_inx_name(String _devname,String _numberx) throws Exception{
SQL.CursorWrapper _cur = null;
String _din = "";
String _str = "";
_din = "ورودی  "+_numberx+"  ";
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
_str = "SELECT * FROM DIN_Table WHERE Device_Name = ? AND ID = ?";
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._dei_sql.ExecQuery2(_str,new String[]{_devname,_numberx})));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (_cur.getRowCount()-1));
_din = _cur.GetString("Alias");
 };
_cur.Close();
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.True);
 };
return _din;
}
/**
 * Same lookup as _return_inx_name, but for outputs in DOUT_Table.
 */
public static String  _return_outx_name(String _devname,String _numberx) throws Exception{
SQL.CursorWrapper _cur = null;
String _dout = "";
String _str = "";
_dout = "خروجی  "+_numberx+"  ";
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
_str = "SELECT * FROM DOUT_Table WHERE Device_Name = ? AND ID = ?";
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._dei_sql.ExecQuery2(_str,new String[]{_devname,_numberx})));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (_cur.getRowCount()-1));
_dout = _cur.GetString("Alias");
 };
_cur.Close();
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.True);
 };
return _dout;
}
/**
 * Same lookup for sensors, read from Temperature_Table; humidity alarms use these aliases as well.
 */
public static String  _return_senx_name(String _devname,String _numberx) throws Exception{
SQL.CursorWrapper _cur = null;
String _ths = "";
String _str = "";
_ths = "حسگر  "+_numberx+"  ";
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
_str = "SELECT * FROM Temperature_Table WHERE Device_Name = ? AND ID = ?";
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._dei_sql.ExecQuery2(_str,new String[]{_devname,_numberx})));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (_cur.getRowCount()-1));
_ths = _cur.GetString("Alias");
 };
_cur.Close();
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.True);
 };
return _ths;
}
/**
 * Resolves a user's SIM number to the alias stored for that device, falling back to a generic
 * label containing the number.
 */
public static String  _return_userx_name(String _devname,String _simnumber) throws Exception{
SQL.CursorWrapper _cur = null;
String _userx_name = "";
int _i = 0;
String _str = "";
_cur = new SQL.CursorWrapper();
// Changes made on the device's LAN touch panel carry "LAN" instead of a SIM number
if (_simnumber.contains("LAN")) { 
return "تاچ پنل";
 };
// Fallback label, returned unchanged when no row matches or the read fails.
_userx_name = "کاربر :  "+_simnumber+"   ";
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
{
final int step11 = 1;
// User ids 0 up to the size of dev_main's _other_user array minus one are checked one query at a
// time.
final int limit11 = (int) (mostCurrent._dev_main._other_user.length-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))) {
_str = "SELECT * FROM User_Table WHERE Device_Name = ? AND ID = ?";
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._dei_sql.ExecQuery2(_str,new String[]{_devname,BA.NumberToString(_i)})));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (_cur.getRowCount()-1));
// The first id whose last row has an equal SimNumber wins; the database is closed before returning
// its alias.
if (_cur.GetString("SimNumber").equals(_simnumber)) { 
_userx_name = _cur.GetString("Alias");
_cur.Close();
mostCurrent._main._dei_sql.Close();
return _userx_name;
 };
 };
_cur.Close();
 }
};
mostCurrent._main._dei_sql.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.True);
 };
return _userx_name;
}
/**
 * Parses a full status text holding every input, output, power and security state, copies them
 * into the state arrays and dev_main, then writes them all to the database.
 */
public static String  _save_and_update_all_io_status(String _devname,String _devtype,String _ds) throws Exception{
String _new_ds = "";
int _i = 0;
int _j = 0;
// Carriage returns are dropped so they cannot end up inside the cut fields.
_new_ds = _ds.replace(BA.ObjectToString(Common.Chr((int) (13))),"");
// Example: "DIN: 0101 DOUT: 10 PWR: P Security: E#" yields "0101", "10", "P" and "E"; each part
// lies between its label and the next label.
final String _din_s = _new_ds.substring((int) (_new_ds.indexOf("DIN:")+4),_new_ds.indexOf("DOUT:")).replace(" ","");
final String _dout_s = _new_ds.substring((int) (_new_ds.indexOf("DOUT:")+5),_new_ds.indexOf("PWR:")).replace(" ","");
final String _pwr_s = _new_ds.substring((int) (_new_ds.indexOf("PWR:")+4),_new_ds.indexOf("Security:")).replace(" ","");
String _security_s = "";
// With battery data present, the security field ends at "VBAT"; otherwise it runs to the end of
// the text.
if (_new_ds.contains("VBAT")) { 
_security_s = _new_ds.substring((int) (_new_ds.indexOf("Security:")+9),_new_ds.indexOf("VBAT"));
 }else {
_security_s = _new_ds.substring((int) (_new_ds.indexOf("Security:")+9));
 };
_security_s = _security_s.replace(" ","");
_security_s = _security_s.replace("#","");
// Battery and signal diagnostics are only shown for one service SIM number
if (_new_ds.contains("VBAT")) { 
if (mostCurrent._main._user_simnumber.contains("9000000000")) { 
final String _vbat = _new_ds.substring(_new_ds.indexOf("VBAT"),_new_ds.indexOf("GSQ"));
String _it = "";
if (_new_ds.contains("MPD")) { 
_it = _vbat+"       "+_new_ds.substring(_new_ds.indexOf("GSQ"),_new_ds.indexOf("MPD"))+"       "+_new_ds.substring(_new_ds.indexOf("MPD"));
 }else {
_it = _vbat+"       "+_new_ds.substring(_new_ds.indexOf("GSQ"));
 };
_it = _it.replace(":"," : ");
Common.ToastMessageShow(BA.ObjectToCharSequence(_it),Common.True);
 };
 };
// A failure inside this block, such as more than 32 state characters, is caught and toasted, and
// later steps in the block are skipped.
try {
{
final int step15 = 1;
final int limit15 = (int) (_din_s.length()-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
// One character per input: "0101" sets inputs 0..3 to "0","1","0","1"; slots past the text length
// keep their earlier values.
_input_state[_i] = _din_s.substring(_i,(int) (_i+1));
mostCurrent._dev_main._dio_state.In_State[_i] = _input_state[_i];
 }
};
{
final int step18 = 1;
final int limit18 = (int) (_dout_s.length()-1);
for (_j = (int) (0) ; (step18 > 0 && _j <= limit18) || (step18 < 0 && _j >= limit18); _j = ((int)(0 + _j + step18))) {
_output_state[_j] = _dout_s.substring(_j,(int) (_j+1));
mostCurrent._dev_main._dio_state.Out_State[_j] = _output_state[_j];
 }
};
// dev_main's cached values are updated first, then each part is written to the database and the
// open screens are refreshed.
mostCurrent._dev_main._other_setting.Power_Battery_State = _pwr_s;
mostCurrent._dev_main._other_setting.Security_State = _security_s;
mostCurrent._dev_main._last_update_time.DIN = _current_date+"    "+_current_time;
mostCurrent._dev_main._last_update_time.DOUT = _current_date+"    "+_current_time;
_update_inputs_state(_devname);
_update_outputs_state(_devname);
_update_power_220v_state(_devname,_pwr_s);
_update_unmog_state(_devname,_security_s);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Parses a combined temperature and humidity message for up to eight sensors, fills the per-sensor
 * fields and dev_main's sensor arrays, then stores everything through
 * _update_all_sensor_value_state.
 */
public static String  _save_and_update_all_sensors_value(String _devname,String _devtype,String _ds) throws Exception{
String _new_ds = "";
// A "#" is appended so the last sensor's text always has an end marker to cut at.
_new_ds = _ds.replace(BA.ObjectToString(Common.Chr((int) (13))),"")+"#";
try {
// The value starts four characters after the label, past a text like "S1: ", and ends at the next
// label.
_s1_value_state = _new_ds.substring((int) (_new_ds.indexOf("S1")+4),_new_ds.indexOf("S2"));
_s1_value_state = _s1_value_state.replace(" ","");
_s1_value_state = _s1_value_state.replace(BA.ObjectToString(Common.Chr((int) (10))),"");
// Sensor 2 ends at "S3" when a third sensor is reported, otherwise at the added "#".
_s2_value_state = _new_ds.substring((int) (_new_ds.indexOf("S2")+4),(_new_ds.contains("S3")) ? _new_ds.indexOf("S3") : _new_ds.indexOf("#"));
_s2_value_state = _s2_value_state.replace(" ","");
_s2_value_state = _s2_value_state.replace(BA.ObjectToString(Common.Chr((int) (10))),"");
// Sensors come in pairs: S3 with S4, S5 with S6, S7 with S8; a missing first label marks both as
// not connected.
if (_new_ds.contains("S3")) { 
_s3_value_state = _new_ds.substring((int) (_new_ds.indexOf("S3")+4),_new_ds.indexOf("S4"));
_s3_value_state = _s3_value_state.replace(" ","");
_s3_value_state = _s3_value_state.replace(BA.ObjectToString(Common.Chr((int) (10))),"");
// The even sensor of a pair ends at the next pair, at the average part, or at "#", whichever comes
// first in that order of checks.
_s4_value_state = _new_ds.substring((int) (_new_ds.indexOf("S4")+4),(_new_ds.contains("S5")) ? _new_ds.indexOf("S5") : ((_new_ds.contains("AVG")) ? _new_ds.indexOf("AVG") : _new_ds.indexOf("#")));
_s4_value_state = _s4_value_state.replace(" ","");
_s4_value_state = _s4_value_state.replace(BA.ObjectToString(Common.Chr((int) (10))),"");
 }else {
_s3_value_state = "N.C 11";
_s4_value_state = "N.C 11";
 };
if (_new_ds.contains("S5")) { 
_s5_value_state = _new_ds.substring((int) (_new_ds.indexOf("S5")+4),_new_ds.indexOf("S6"));
_s5_value_state = _s5_value_state.replace(" ","");
_s5_value_state = _s5_value_state.replace(BA.ObjectToString(Common.Chr((int) (10))),"");
_s6_value_state = _new_ds.substring((int) (_new_ds.indexOf("S6")+4),(_new_ds.contains("S7")) ? _new_ds.indexOf("S7") : ((_new_ds.contains("AVG")) ? _new_ds.indexOf("AVG") : _new_ds.indexOf("#")));
_s6_value_state = _s6_value_state.replace(" ","");
_s6_value_state = _s6_value_state.replace(BA.ObjectToString(Common.Chr((int) (10))),"");
 }else {
_s5_value_state = "N.C 11";
_s6_value_state = "N.C 11";
 };
if (_new_ds.contains("S7")) { 
_s7_value_state = _new_ds.substring((int) (_new_ds.indexOf("S7")+4),_new_ds.indexOf("S8"));
_s7_value_state = _s7_value_state.replace(" ","");
_s7_value_state = _s7_value_state.replace(BA.ObjectToString(Common.Chr((int) (10))),"");
_s8_value_state = _new_ds.substring((int) (_new_ds.indexOf("S8")+4),(_new_ds.contains("AVG")) ? _new_ds.indexOf("AVG") : _new_ds.indexOf("#"));
_s8_value_state = _s8_value_state.replace(" ","");
_s8_value_state = _s8_value_state.replace(BA.ObjectToString(Common.Chr((int) (10))),"");
 }else {
_s7_value_state = "N.C 11";
_s8_value_state = "N.C 11";
 };
// The average part runs from "AVG_T" to the end of the text and is split by _extract_avg_values.
if (_new_ds.contains("AVG_T")) { 
final String _avg = _new_ds.substring(_new_ds.indexOf("AVG_T"));
_extract_avg_values(_avg);
 }else {
_tsx_avg_value = "-";
_tsx_selected = "-";
_hsx_avg_value = "-";
_hsx_selected = "-";
 };
// Each sensor reads like "25.1'C 40%"; "N.C" marks a sensor that is not connected
if (_s1_value_state.contains("N.C")==Common.False) { 
// Example: "25.1'C40%" after removing spaces gives "25.1" before the quote and "40" between the
// "C" and "%".
final int _dot_index = _s1_value_state.indexOf("'");
_s1_t_value = _s1_value_state.substring((int) (0),_dot_index);
_s1_t_value = _s1_t_value.replace(" ","");
_s1_t_value = _s1_t_value.replace("'","");
_s1_t_value = _s1_t_value.replace("C","");
mostCurrent._dev_main._t_sensor[(int) (0)].Value = _s1_t_value;
mostCurrent._dev_main._t_sensor[(int) (0)].State = "S.C";
if (_s1_value_state.contains("%")) { 
final int _c_index = _s1_value_state.indexOf("C");
final int _percent_index = _s1_value_state.indexOf("%");
// The humidity text sits between the first "C" and "%", so a "C" earlier in the text would move
// the start.
_s1_h_value = _s1_value_state.substring((int) (_c_index+1),_percent_index);
_s1_h_value = _s1_h_value.replace(" ","");
_s1_h_value = _s1_h_value.replace("%","");
mostCurrent._dev_main._h_sensor[(int) (0)].Value = _s1_h_value;
mostCurrent._dev_main._h_sensor[(int) (0)].State = "S.C";
 }else {
// Without "%" the temperature is still kept as connected, but humidity is shown as "--" and marked
// "N.C 11".
_s1_h_value = "--";
_s1_value_state = "N.C 11";
mostCurrent._dev_main._h_sensor[(int) (0)].Value = _s1_h_value;
mostCurrent._dev_main._h_sensor[(int) (0)].State = _s1_value_state;
 };
 }else {
// A not-connected sensor gets placeholder values and keeps its "N.C" text as the state of both
// readings.
mostCurrent._dev_main._t_sensor[(int) (0)].Value = "--.-";
mostCurrent._dev_main._t_sensor[(int) (0)].State = _s1_value_state;
mostCurrent._dev_main._h_sensor[(int) (0)].Value = "--";
mostCurrent._dev_main._h_sensor[(int) (0)].State = _s1_value_state;
 };
// Sensors 2 to 8 repeat the sensor 1 steps, each at its own slot from 1 to 7.
if (_s2_value_state.contains("N.C")==Common.False) { 
final int _dot_index = _s2_value_state.indexOf("'");
_s2_t_value = _s2_value_state.substring((int) (0),_dot_index);
_s2_t_value = _s2_t_value.replace(" ","");
_s2_t_value = _s2_t_value.replace("'","");
_s2_t_value = _s2_t_value.replace("C","");
mostCurrent._dev_main._t_sensor[(int) (1)].Value = _s2_t_value;
mostCurrent._dev_main._t_sensor[(int) (1)].State = "S.C";
if (_s2_value_state.contains("%")) { 
final int _c_index = _s2_value_state.indexOf("C");
final int _percent_index = _s2_value_state.indexOf("%");
_s2_h_value = _s2_value_state.substring((int) (_c_index+1),_percent_index);
_s2_h_value = _s2_h_value.replace(" ","");
_s2_h_value = _s2_h_value.replace("%","");
mostCurrent._dev_main._h_sensor[(int) (1)].Value = _s2_h_value;
mostCurrent._dev_main._h_sensor[(int) (1)].State = "S.C";
 }else {
_s2_h_value = "--";
_s2_value_state = "N.C 11";
mostCurrent._dev_main._h_sensor[(int) (1)].Value = _s2_h_value;
mostCurrent._dev_main._h_sensor[(int) (1)].State = _s2_value_state;
 };
 }else {
mostCurrent._dev_main._t_sensor[(int) (1)].Value = "--.-";
mostCurrent._dev_main._t_sensor[(int) (1)].State = _s2_value_state;
mostCurrent._dev_main._h_sensor[(int) (1)].Value = "--";
mostCurrent._dev_main._h_sensor[(int) (1)].State = _s2_value_state;
 };
if (_s3_value_state.contains("N.C")==Common.False) { 
final int _dot_index = _s3_value_state.indexOf("'");
_s3_t_value = _s3_value_state.substring((int) (0),_dot_index);
_s3_t_value = _s3_t_value.replace(" ","");
_s3_t_value = _s3_t_value.replace("'","");
_s3_t_value = _s3_t_value.replace("C","");
mostCurrent._dev_main._t_sensor[(int) (2)].Value = _s3_t_value;
mostCurrent._dev_main._t_sensor[(int) (2)].State = "S.C";
if (_s3_value_state.contains("%")) { 
final int _c_index = _s3_value_state.indexOf("C");
final int _percent_index = _s3_value_state.indexOf("%");
_s3_h_value = _s3_value_state.substring((int) (_c_index+1),_percent_index);
_s3_h_value = _s3_h_value.replace(" ","");
_s3_h_value = _s3_h_value.replace("%","");
mostCurrent._dev_main._h_sensor[(int) (2)].Value = _s3_h_value;
mostCurrent._dev_main._h_sensor[(int) (2)].State = "S.C";
 }else {
_s3_h_value = "--";
_s3_value_state = "N.C 11";
mostCurrent._dev_main._h_sensor[(int) (2)].Value = _s3_h_value;
mostCurrent._dev_main._h_sensor[(int) (2)].State = _s3_value_state;
 };
 }else {
mostCurrent._dev_main._t_sensor[(int) (2)].Value = "--.-";
mostCurrent._dev_main._t_sensor[(int) (2)].State = _s3_value_state;
mostCurrent._dev_main._h_sensor[(int) (2)].Value = "--";
mostCurrent._dev_main._h_sensor[(int) (2)].State = _s3_value_state;
 };
if (_s4_value_state.contains("N.C")==Common.False) { 
final int _dot_index = _s4_value_state.indexOf("'");
_s4_t_value = _s4_value_state.substring((int) (0),_dot_index);
_s4_t_value = _s4_t_value.replace(" ","");
_s4_t_value = _s4_t_value.replace("'","");
_s4_t_value = _s4_t_value.replace("C","");
mostCurrent._dev_main._t_sensor[(int) (3)].Value = _s4_t_value;
mostCurrent._dev_main._t_sensor[(int) (3)].State = "S.C";
if (_s4_value_state.contains("%")) { 
final int _c_index = _s4_value_state.indexOf("C");
final int _percent_index = _s4_value_state.indexOf("%");
_s4_h_value = _s4_value_state.substring((int) (_c_index+1),_percent_index);
_s4_h_value = _s4_h_value.replace(" ","");
_s4_h_value = _s4_h_value.replace("%","");
mostCurrent._dev_main._h_sensor[(int) (3)].Value = _s4_h_value;
mostCurrent._dev_main._h_sensor[(int) (3)].State = "S.C";
 }else {
_s4_h_value = "--";
_s4_value_state = "N.C 11";
mostCurrent._dev_main._h_sensor[(int) (3)].Value = _s4_h_value;
mostCurrent._dev_main._h_sensor[(int) (3)].State = _s4_value_state;
 };
 }else {
mostCurrent._dev_main._t_sensor[(int) (3)].Value = "--.-";
mostCurrent._dev_main._t_sensor[(int) (3)].State = _s4_value_state;
mostCurrent._dev_main._h_sensor[(int) (3)].Value = "--";
mostCurrent._dev_main._h_sensor[(int) (3)].State = _s4_value_state;
 };
if (_s5_value_state.contains("N.C")==Common.False) { 
final int _dot_index = _s5_value_state.indexOf("'");
_s5_t_value = _s5_value_state.substring((int) (0),_dot_index);
_s5_t_value = _s5_t_value.replace(" ","");
_s5_t_value = _s5_t_value.replace("'","");
_s5_t_value = _s5_t_value.replace("C","");
mostCurrent._dev_main._t_sensor[(int) (4)].Value = _s5_t_value;
mostCurrent._dev_main._t_sensor[(int) (4)].State = "S.C";
if (_s5_value_state.contains("%")) { 
final int _c_index = _s5_value_state.indexOf("C");
final int _percent_index = _s5_value_state.indexOf("%");
_s5_h_value = _s5_value_state.substring((int) (_c_index+1),_percent_index);
_s5_h_value = _s5_h_value.replace(" ","");
_s5_h_value = _s5_h_value.replace("%","");
mostCurrent._dev_main._h_sensor[(int) (4)].Value = _s5_h_value;
mostCurrent._dev_main._h_sensor[(int) (4)].State = "S.C";
 }else {
_s5_h_value = "--";
_s5_value_state = "N.C 11";
mostCurrent._dev_main._h_sensor[(int) (4)].Value = _s5_h_value;
mostCurrent._dev_main._h_sensor[(int) (4)].State = _s5_value_state;
 };
 }else {
mostCurrent._dev_main._t_sensor[(int) (4)].Value = "--.-";
mostCurrent._dev_main._t_sensor[(int) (4)].State = _s5_value_state;
mostCurrent._dev_main._h_sensor[(int) (4)].Value = "--";
mostCurrent._dev_main._h_sensor[(int) (4)].State = _s5_value_state;
 };
if (_s6_value_state.contains("N.C")==Common.False) { 
final int _dot_index = _s6_value_state.indexOf("'");
_s6_t_value = _s6_value_state.substring((int) (0),_dot_index);
_s6_t_value = _s6_t_value.replace(" ","");
_s6_t_value = _s6_t_value.replace("'","");
_s6_t_value = _s6_t_value.replace("C","");
mostCurrent._dev_main._t_sensor[(int) (5)].Value = _s6_t_value;
mostCurrent._dev_main._t_sensor[(int) (5)].State = "S.C";
if (_s6_value_state.contains("%")) { 
final int _c_index = _s6_value_state.indexOf("C");
final int _percent_index = _s6_value_state.indexOf("%");
_s6_h_value = _s6_value_state.substring((int) (_c_index+1),_percent_index);
_s6_h_value = _s6_h_value.replace(" ","");
_s6_h_value = _s6_h_value.replace("%","");
mostCurrent._dev_main._h_sensor[(int) (5)].Value = _s6_h_value;
mostCurrent._dev_main._h_sensor[(int) (5)].State = "S.C";
 }else {
_s6_h_value = "--";
_s6_value_state = "N.C 11";
mostCurrent._dev_main._h_sensor[(int) (5)].Value = _s6_h_value;
mostCurrent._dev_main._h_sensor[(int) (5)].State = _s6_value_state;
 };
 }else {
mostCurrent._dev_main._t_sensor[(int) (5)].Value = "--.-";
mostCurrent._dev_main._t_sensor[(int) (5)].State = _s6_value_state;
mostCurrent._dev_main._h_sensor[(int) (5)].Value = "--";
mostCurrent._dev_main._h_sensor[(int) (5)].State = _s6_value_state;
 };
if (_s7_value_state.contains("N.C")==Common.False) { 
final int _dot_index = _s7_value_state.indexOf("'");
_s7_t_value = _s7_value_state.substring((int) (0),_dot_index);
_s7_t_value = _s7_t_value.replace(" ","");
_s7_t_value = _s7_t_value.replace("'","");
_s7_t_value = _s7_t_value.replace("C","");
mostCurrent._dev_main._t_sensor[(int) (6)].Value = _s7_t_value;
mostCurrent._dev_main._t_sensor[(int) (6)].State = "S.C";
if (_s7_value_state.contains("%")) { 
final int _c_index = _s7_value_state.indexOf("C");
final int _percent_index = _s7_value_state.indexOf("%");
_s7_h_value = _s7_value_state.substring((int) (_c_index+1),_percent_index);
_s7_h_value = _s7_h_value.replace(" ","");
_s7_h_value = _s7_h_value.replace("%","");
mostCurrent._dev_main._h_sensor[(int) (6)].Value = _s7_h_value;
mostCurrent._dev_main._h_sensor[(int) (6)].State = "S.C";
 }else {
_s7_h_value = "--";
_s7_value_state = "N.C 11";
mostCurrent._dev_main._h_sensor[(int) (6)].Value = _s7_h_value;
mostCurrent._dev_main._h_sensor[(int) (6)].State = _s7_value_state;
 };
 }else {
mostCurrent._dev_main._t_sensor[(int) (6)].Value = "--.-";
mostCurrent._dev_main._t_sensor[(int) (6)].State = _s7_value_state;
mostCurrent._dev_main._h_sensor[(int) (6)].Value = "--";
mostCurrent._dev_main._h_sensor[(int) (6)].State = _s7_value_state;
 };
if (_s8_value_state.contains("N.C")==Common.False) { 
final int _dot_index = _s8_value_state.indexOf("'");
_s8_t_value = _s8_value_state.substring((int) (0),_dot_index);
_s8_t_value = _s8_t_value.replace(" ","");
_s8_t_value = _s8_t_value.replace("'","");
_s8_t_value = _s8_t_value.replace("C","");
mostCurrent._dev_main._t_sensor[(int) (7)].Value = _s8_t_value;
mostCurrent._dev_main._t_sensor[(int) (7)].State = "S.C";
if (_s8_value_state.contains("%")) { 
final int _c_index = _s8_value_state.indexOf("C");
final int _percent_index = _s8_value_state.indexOf("%");
_s8_h_value = _s8_value_state.substring((int) (_c_index+1),_percent_index);
_s8_h_value = _s8_h_value.replace(" ","");
_s8_h_value = _s8_h_value.replace("%","");
mostCurrent._dev_main._h_sensor[(int) (7)].Value = _s8_h_value;
mostCurrent._dev_main._h_sensor[(int) (7)].State = "S.C";
 }else {
_s8_h_value = "--";
_s8_value_state = "N.C 11";
mostCurrent._dev_main._h_sensor[(int) (7)].Value = _s8_h_value;
mostCurrent._dev_main._h_sensor[(int) (7)].State = _s8_value_state;
 };
 }else {
mostCurrent._dev_main._t_sensor[(int) (7)].Value = "--.-";
mostCurrent._dev_main._t_sensor[(int) (7)].State = _s8_value_state;
mostCurrent._dev_main._h_sensor[(int) (7)].Value = "--";
mostCurrent._dev_main._h_sensor[(int) (7)].State = _s8_value_state;
 };
// The update stamp is set only after all eight sensors parsed; any earlier failure skips it and
// the database write.
mostCurrent._dev_main._last_update_time.THS = _current_date+"   "+_current_time;
_update_all_sensor_value_state(_devname);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Reads analog input 1 and, when present, analog input 2 from a message like "AN_1: 3.20V AN_2:
 * 1.10V", stores them in dev_main and writes them to the database.
 */
public static String  _save_and_update_analog_in_values(String _devname,String _devtype,String _ds) throws Exception{
int _start_index = 0;
String _new_ds = "";
// A trailing "#" is added the same way as in the sensor parser.
_new_ds = _ds.replace(BA.ObjectToString(Common.Chr((int) (13))),"")+"#";
try {
_start_index = _new_ds.indexOf("AN_1");
int _end_index = (int) (0);
if (_new_ds.contains("AN_2")) { 
_end_index = _new_ds.indexOf("AN_2");
 }else {
// Without a second input, the first value ends at the first "V" in the text.
_end_index = _new_ds.indexOf("V");
 };
_an1_value = _new_ds.substring((int) (_start_index+5),_end_index);
_an1_value = _an1_value.replace(" ","");
_an1_value = _an1_value.replace("V","");
_an1_value = _an1_value.replace(BA.ObjectToString(Common.Chr((int) (10))),"");
mostCurrent._dev_main._analog_in[(int) (0)].Value = _an1_value;
if (_new_ds.contains("AN_2")) { 
_start_index = _new_ds.indexOf("AN_2");
// Input 2 ends at the last "V", so " 1.10V" becomes "1.10".
_end_index = _new_ds.lastIndexOf("V");
_an2_value = _new_ds.substring((int) (_start_index+5),_end_index);
_an2_value = _an2_value.replace(" ","");
_an2_value = _an2_value.replace("V","");
_an2_value = _an2_value.replace(BA.ObjectToString(Common.Chr((int) (10))),"");
mostCurrent._dev_main._analog_in[(int) (1)].Value = _an2_value;
 }else {
// A missing second input is stored as "0".
_an2_value = "0";
mostCurrent._dev_main._analog_in[(int) (1)].Value = _an2_value;
 };
mostCurrent._dev_main._last_update_time.AIN = _current_date+"   "+_current_time;
_update_all_analog_values(_devname);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Handles the three CO2 message kinds: a reading, a missing sensor, and an out-of-range alarm;
 * each sets dev_main's CO2 state and value before the database update.
 */
public static String  _save_and_update_co2_sensor_value(String _devname,String _devtype,String _ds) throws Exception{
int _start_index = 0;
String _warning = "";
if (_ds.contains("CO2:")) { 
_start_index = _ds.indexOf("CO2:");
// Example: "CO2: 850 ppm" gives " 850 " between "CO2:" and "ppm", stored as "850".
_co2_value_state = _ds.substring((int) (_start_index+4),_ds.indexOf("ppm"));
_co2_value_state = _co2_value_state.replace(" ","");
mostCurrent._dev_main._co2_sensor.State = "S.C";
mostCurrent._dev_main._co2_sensor.Value = _co2_value_state;
mostCurrent._dev_main._last_update_time.CO2 = _current_date+"   "+_current_time;
 }else if (_ds.contains("CO2 Sensor Not Found")) { 
// A missing sensor sets state "N.F" and a dash placeholder; the update stamp is left as it was.
_co2_value_state = "N.F";
mostCurrent._dev_main._co2_sensor.State = "N.F";
mostCurrent._dev_main._co2_sensor.Value = "-----";
 }else if (_ds.contains("CO2 is")) { 
// For an alarm, the value is everything after "Range ", with spaces removed.
_start_index = _ds.indexOf("Range ");
_co2_value_state = _ds.substring((int) (_start_index+6));
_co2_value_state = _co2_value_state.replace(" ","");
mostCurrent._dev_main._co2_sensor.State = "S.C";
mostCurrent._dev_main._co2_sensor.Value = _co2_value_state;
mostCurrent._dev_main._last_update_time.CO2 = _current_date+"   "+_current_time;
// Texts without "is Below" are reported as above the upper limit.
if (_ds.contains("is Below")) { 
_warning = "مقدار دی اکسیدکربن کمتر از حد پایین است";
 }else {
_warning = "مقدار دی اکسیدکربن بیشتر از حد بالا است";
 };
_save_report_and_notifi(_devname,_devtype,_warning,Common.True,Common.True);
 };
// Runs for all three kinds and for unmatched texts too, rewriting the stored CO2 row from
// dev_main's current values.
_update_co2_value_state(_devname);
return "";
}
/**
 * Turns a humidity alarm into a report with the sensor's alias and always posts a notification and
 * a toast.
 */
public static String  _save_and_update_hsx_sensor_alarm(String _devname,String _devtype,String _ds) throws Exception{
try {
// Example: "Hum Sensor 3 is Upper The Range" gives " 3 " between "Sensor" and "is", so sensor 3
// uses alias id "2".
final double _selected = (double)(Double.parseDouble(_ds.substring((int) (_ds.indexOf("Sensor")+6),_ds.indexOf("is")).trim()));
final String _sensor_name = _return_senx_name(_devname,BA.NumberToString((int) (_selected-1)));
String _warning = "";
// Texts with neither phrase produce a report that holds only the empty string.
if (_ds.contains("Below The Range")) { 
_warning = _sensor_name+"   پایین تر از رطوبت مبنای بحرانی پایین است";
 }else if (_ds.contains("Upper The Range")) { 
_warning = _sensor_name+"   بالاتر از رطوبت مبنای بحرانی بالا است";
 };
_save_report_and_notifi(_devname,_devtype,_warning,Common.True,Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Handles a single input change such as "Input 3 Connected" or "Input 3 DisConnected", updating
 * state, database and the user message.
 */
public static String  _save_and_update_inputx_state(String _devname,String _devtype,String _ds) throws Exception{
String _warning = "";
String _sstate = "";
String _statr = "";
double _din = 0;
String _dinn = "";
// The number is the text between the first and last space: " 3" in "Input 3 Connected", parsed as
// 3.
_warning = _ds.substring((int) (_ds.indexOf(" ")),_ds.lastIndexOf(" "));
_sstate = _ds.substring(_ds.lastIndexOf(" ")).replace(" ","");
_statr = "0";
_din = (double)(Double.parseDouble(_warning));
_dinn = _return_inx_name(_devname,BA.NumberToString((int) (_din-1)))+"  ";
// Both "Connected" and "DisConnected" contain "Connected"; any other last word makes the method
// return without changes.
if (_sstate.contains("Connected")==Common.False) { 
return "";
 };
if (_sstate.contains("DisConnect")) { 
_warning = _dinn+"غیر فعال شد";
_statr = "0";
 }else {
_warning = _dinn+"فعال شد";
_statr = "1";
 };
// Messages count inputs from 1, the state array from 0.
mostCurrent._dev_main._dio_state.In_State[(int) (_din-1)] = _statr;
mostCurrent._dev_main._last_update_time.DIN = _current_date+"    "+_current_time;
// Receives the 1-based number; the method converts it to the 0-based row id.
_service_update_inputx_state(_devname,(int) (_din),_statr);
// With the input status screen in the foreground it refreshes itself, so no toast and no
// notification; otherwise both are shown.
if (Common.IsPaused(processBA,(Object)(mostCurrent._din_status.getObject()))==Common.False) { 
_save_report_and_notifi(_devname,_devtype,_warning,Common.False,Common.False);
 }else {
_save_report_and_notifi(_devname,_devtype,_warning,Common.True,Common.True);
 };
return "";
}
/**
 * Handles a single output change report such as "OUT 5 ON", including failed switch attempts, and
 * stores and reports the new state.
 */
public static String  _save_and_update_outputx_state(String _devname,String _devtype,String _ds) throws Exception{
String _warning = "";
String _sub_warning = "";
double _dout = 0;
String _doutn = "";
String _stat = "";
try {
_warning = _ds.substring((int) (_ds.indexOf(" ")),_ds.lastIndexOf(" "));
_sub_warning = _warning;
// For a failure report only the text before "Failed" holds the number.
if (_warning.contains("Failed")) { 
_sub_warning = _warning.substring((int) (0),_warning.indexOf("Failed"));};
_sub_warning = _sub_warning.replace(" ","");
_dout = (double)(Double.parseDouble(_sub_warning));
_doutn = _return_outx_name(_devname,BA.NumberToString(_dout-1))+"  ";
_stat = "0";
// "Failed" is tested first, so a text with both "Failed" and "ON" counts as not switched on, with
// state "0".
if (_ds.contains("Failed")) { 
_warning = _doutn+"روشن نشد";
 }else if (_ds.contains("ON")) { 
_warning = _doutn+"روشن شد";
_stat = "1";
 }else if (_ds.contains("OFF")) { 
_warning = _doutn+"خاموش شد";
 }else {
// Unrecognized texts store an empty state and report only the output's alias.
_warning = _doutn;
_stat = "";
 };
mostCurrent._dev_main._dio_state.Out_State[(int) (_dout-1)] = _stat;
mostCurrent._dev_main._last_update_time.DOUT = _current_date+"    "+_current_time;
// The 1-based number is passed on and converted to the row id inside _update_outputx_state.
_update_outputx_state(_devname,(int) (_dout),_stat);
// With the output screen in the foreground only failures are toasted; otherwise a notification is
// posted without a toast.
if (Common.IsPaused(processBA,(Object)(mostCurrent._change_douts.getObject()))==Common.False) { 
if (_ds.contains("Failed")) { 
_save_report_and_notifi(_devname,_devtype,_warning,Common.False,Common.True);
 }else {
_save_report_and_notifi(_devname,_devtype,_warning,Common.False,Common.False);
 };
 }else {
_save_report_and_notifi(_devname,_devtype,_warning,Common.True,Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Sets the power indicator from a mains or battery message, stores it and reports it.
 */
public static String  _save_and_update_power220v_state(String _devname,String _devtype,String _ds) throws Exception{
String _warning = "";
_warning = "  ولتاژ برق اصلی  ";
if (_ds.contains("Main Power Connect")) { 
_warning = "  ولتاژ برق اصلی  وصل شد";
_power_line_state = "P";
mostCurrent._dev_main._other_setting.Power_Battery_State = _power_line_state;
 }else {
// Any text containing "Battery Connect" or "Disconnect" means battery power, "B".
if (_ds.contains("Battery Connect") || _ds.contains("Disconnect")) { 
_warning = "  ولتاژ برق اصلی  قطع شد";
_power_line_state = "B";
mostCurrent._dev_main._other_setting.Power_Battery_State = _power_line_state;
 };
 };
// Only a connect or disconnect message is longer than the bare prefix
if (_warning.length()>20) { 
_update_power_220v_state(_devname,_power_line_state);
_save_report_and_notifi(_devname,_devtype,_warning,Common.True,Common.True);
 };
return "";
}
/**
 * Same as _save_and_update_hsx_sensor_alarm, but the report text speaks of temperature.
 */
public static String  _save_and_update_tsx_sensor_alarm(String _devname,String _devtype,String _ds) throws Exception{
try {
final double _selected = (double)(Double.parseDouble(_ds.substring((int) (_ds.indexOf("Sensor")+6),_ds.indexOf("is")).trim()));
final String _sensor_name = _return_senx_name(_devname,BA.NumberToString((int) (_selected-1)));
String _warning = "";
if (_ds.contains("Below The Range")) { 
_warning = _sensor_name+"   پایین تر از دمای مبنای بحرانی پایین است";
 }else if (_ds.contains("Upper The Range")) { 
_warning = _sensor_name+"   بالاتر از دمای مبنای بحرانی بالا است";
 };
_save_report_and_notifi(_devname,_devtype,_warning,Common.True,Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Appends a report row for the device, stamped with date and time, then optionally posts a
 * notification (_notifi) and a toast (_msg).
 */
public static String  _save_report_and_notifi(String _devname,String _devtype,String _report,boolean _notifi,boolean _msg) throws Exception{
try {
_date_irani = mostCurrent._main._shamsi_date.getDate((int) (0),(int) (0),(int) (0),"/");
// The stamp is the date, "  +++  ", the time and two spaces; it is stored on a new line under the
// report.
final String _today = _date_irani+"  +++  "+DateTime.Time(DateTime.getNow())+"  ";
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
// One INSERT per report; the table keeps all of them and nothing here removes old rows.
mostCurrent._main._dei_sql.ExecNonQuery2("INSERT INTO Reports_Table ( Device_Name, Report ) VALUES ( ?, ? )",Common.ArrayToList(new Object[]{_devname,_report+"\n"+_today}));
mostCurrent._main._dei_sql.Close();
// The notification title is the device name with leading spaces; the title and text are also kept
// in _newtitle and _temp_report.
final String _titl = "   "+_devname;
_newtitle = _titl;
_temp_report = _report;
if (_notifi) { 
_create_notification(_titl,_report);};
if (_msg) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_report),Common.False);};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Maps an acknowledgement text to a saved-settings message and toasts it; when several phrases
 * match, the last one tested wins.
 */
public static String  _save_response_report(String _devname,String _devtype,String _ds) throws Exception{
String _report = "";
_report = "";
// The toast is shown even when nothing matched, and then it is empty.
if (_ds.contains("Main User Setting")) { 
_report = "تنظیمات اصلی ذخیره شد";};
if (_ds.contains("Other User Setting")) { 
_report = "تنظیمات کاربر جدید ذخیره شد";};
if (_ds.contains("Input Setting")) { 
_report = "تنظیمات ورودی ذخیره شد";};
if (_ds.contains("Output Setting")) { 
_report = "تنظیمات خروجی ذخیره شد";};
if (_ds.contains("Temp Sensor Setting")) { 
_report = "تنظیمات حسگر دما ذخیره شد";};
if (_ds.contains("Humidity Sensor Setting")) { 
_report = "تنظیمات حسگر رطوبت ذخیره شد";};
if (_ds.contains("CO2 Sensor Setting")) { 
_report = "تنظیمات حسگر دی اکسیدکربن ذخیره شد";};
if (_ds.contains("Analog In Setting")) { 
_report = "تنظیمات ورودی آنالوگ ذخیره شد";};
if (_ds.contains("Analog Out New Value")) { 
_report = "مقدار جدید برای خروجی آنالوگ تنظیم شد";};
if (_ds.contains("Schedule Setting")) { 
_report = "برنامه زمان بندی ذخیره شد";};
if (_ds.contains("Other Setting")) { 
_report = "سایر تنظیمات ذخیره شد";};
if (_ds.contains("OK ARMAN SYNC MODE")) { 
_report = "تنظیمات همزمانی خروجی ها -- آرمان جان -- ذخیره شد";};
// Security acknowledgements also store the new state; a text with neither "Set E" nor "Set D"
// stores whatever _security_state held before.
if (_ds.contains("Security Mode Set")) { 
if (_ds.contains("Set E")) { 
_report = "  وضعیت امنیتی فعال شد";
_security_state = "E";};
if (_ds.contains("Set D")) { 
_report = "  وضعیت امنیتی غیرفعال شد";
_security_state = "D";};
mostCurrent._dev_main._other_setting.Security_State = _security_state;
_update_unmog_state(_devname,_security_state);
 };
Common.ToastMessageShow(BA.ObjectToCharSequence(_report),Common.True);
return "";
}
/**
 * Handles service creation: holds a partial wake lock, keeps the service in the foreground, hooks
 * phone and SMS events, starts the one-second timer and readies the retry timer without starting
 * it.
 */
public static String  _service_create() throws Exception{
Phone.PhoneWakeState _p = null;
_p = new Phone.PhoneWakeState();
try {
_p.PartialLock(processBA);
_p.KeepAlive(processBA,Common.True);
// The "PhoneEvent" prefix routes events to the _phoneevent_ methods, and "SmsIn" routes SMS to
// _smsin_messagereceived.
_phoneevent.Initialize(processBA,"PhoneEvent");
// The interceptor is registered with priority 999, so the app sees incoming SMS before
// lower-priority receivers.
_smsin.Initialize2("SmsIn",processBA,(int) (999));
// The event names tie these timers to _every_min_timer_tick and _try_hello_timer_tick.
_every_min_timer.Initialize(processBA,"Every_Min_Timer",(long) (1000));
_every_min_timer.setEnabled(Common.True);
_try_hello_timer.Initialize(processBA,"Try_Hello_Timer",(long) (2000));
_last_server_response = (byte) (0);
_current_device.Initialize();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.True);
 };
// Outside the try, so the notification id is reset even when setup failed.
_notify_id = (int) (2);
return "";
}
public static String  _service_destroy() throws Exception{
// Restart the service right away so that messages keep being handled
Common.StartServiceAt(processBA,vr_service.getObject(),DateTime.getNow(),Common.True);
return "";
}
/**
 * Each start schedules another start five minutes later, so the service keeps getting restarted,
 * then decides whether hello mode is on and connects if it is.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
Common.StartServiceAt(processBA,vr_service.getObject(),DateTime.getNow()+5*DateTime.TicksPerMinute,Common.True);
if (_check_device_contype_for_helloserver()==Common.True) { 
_f_hello_rdy = "Y";
 }else {
_f_hello_rdy = "N";
 };
if (_f_hello_rdy.equals("Y")) { 
_check_connection();
 };
return "";
}
/**
 * Stores one input's new state and the input update stamp, then refreshes the input status screen
 * if it shows this device.
 */
public static String  _service_update_inputx_state(String _devname,int _numberx,String _state) throws Exception{
String _stamp = "";
// Turns the 1-based input number into the 0-based row id, so input 3 updates row "2".
_numberx = (int) (_numberx-1);
_stamp = _current_date+"   "+_current_time;
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DIN_Table SET LastState = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[]{_state,_devname,BA.NumberToString(_numberx)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Last_Update_Table SET DIN_LastUpdate = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_stamp,_devname}));
mostCurrent._main._dei_sql.Close();
if (Common.IsPaused(processBA,(Object)(mostCurrent._din_status.getObject()))==Common.False) { 
// The screen is refreshed only when the device it is showing is the one that changed.
if (_devname.equals(mostCurrent._main._device_for_load)==Common.True) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._din_status.getObject()),"Update_Status");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Handles an incoming SMS: the sender number is normalized, matched to a stored device, and the
 * text decoded; the return value tells the interceptor whether the SMS was handled.
 */
public static boolean  _smsin_messagereceived(String _sender,String _text) throws Exception{
String _tsender = "";
String _ttext = "";
// The "+98" prefix becomes "0" so numbers in international form match SIM numbers stored in local
// form.
_tsender = _sender.replace("+98","0");
_ttext = _text.replace(BA.ObjectToString(Common.Chr((int) (13))),"");
_find_device("S","",_tsender);
// Returning true consumes the SMS when it comes from a known device
if (_current_device.Dev_Name.equals("null")==Common.False) { 
_process_msg(_current_device.Dev_Name,_current_device.Dev_Type,_ttext);
return Common.True;
 }else {
return Common.False;
 }
}
public static String  _try_hello_timer_tick() throws Exception{
if (_server_connected.equals("C")) { 
_try_hello_timer.setEnabled(Common.False);
_every_min_timer.setEnabled(Common.True);
 }else if(_f_hello_rdy.equals("Y")) { 
_check_connection();
 };
return "";
}
/**
 * Handles one UDP packet: device messages for this user are decoded, a hello echo marks the relay
 * as connected, and any packet resets the silence counter.
 */
public static String  _udp_event_packetarrived(SocketWrapper.UDPSocket.UDPPacket _packet) throws Exception{
String _rmsg = "";
String _stamsg = "";
// Only the received part of the buffer is decoded, as UTF-8.
_rmsg = Common.BytesToString(_packet.getData(),_packet.getOffset(),_packet.getLength(),"UTF8");
_rmsg = _rmsg.replace(BA.ObjectToString(Common.Chr((int) (13))),"");
try {
// Device messages look like "@D<serial>*<user sim>*<message>#"
if (_rmsg.startsWith("@D")) { 
// Device messages are handled only when this user's SIM number appears between asterisks.
if (_rmsg.contains("*"+mostCurrent._main._user_simnumber+"*")) { 
_device_serial = _rmsg.substring((int) (2),_rmsg.indexOf("*"));
_find_device("U",_device_serial,"");
if (_current_device.Dev_Name.equals("null")==Common.False) { 
// Example: "@D1234*<sim>*OUT 5 ON#" gives serial "1234" and message "OUT 5 ON", the text after the
// last "*" up to "#".
_stamsg = _rmsg.substring((int) (_rmsg.lastIndexOf("*")+1),_rmsg.indexOf("#"));
_process_msg(_current_device.Dev_Name,_current_device.Dev_Type,_stamsg);
 };
 };
 };
// The relay echoes the hello starting with "@" and the user's number; that sets "C", which makes
// the retry timer stop on its next tick.
if (_rmsg.startsWith("@"+mostCurrent._main._user_simnumber) && _rmsg.contains("*RDY#")) { 
if (Common.IsPaused(processBA,(Object)(mostCurrent._dev_main.getObject()))==Common.False) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._dev_main.getObject()),"Status_Connection","C");
 };
_server_connected = "C";
 };
if (_rmsg.contains("JB_NOK")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("دستگاه متصل نیست"),Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
// Outside the try, so malformed or unrelated packets also count as a sign of life.
_last_server_response = (byte) (0);
return "";
}
/**
 * Builds a message for the relay and sends it over a newly opened socket: a hello when sendto is
 * "H", otherwise a command for the device selected in dev_main.
 */
public static String  _udp_socket_packetsend(String _sendto,String _msg) throws Exception{
SocketWrapper.UDPSocket.UDPPacket _saddr = null;
String _send_msg = "";
_saddr = new SocketWrapper.UDPSocket.UDPPacket();
_send_msg = "";
// An open socket is closed and opened again, so every send uses a fresh local port.
if (_udp_socket.IsInitialized()) { 
_udp_socket.Close();
_udp_socket.Initialize(processBA,"UDP_Event",(int) (0),(int) (512));
 };
// "H" is a hello to the relay server; anything else is addressed to the selected device
if (_sendto.equals("H")) { 
// Example: with "*RDY#" the hello reads "@<sim>*<sim>*RDY#"; the relay's echo of this is what
// _udp_event_packetarrived waits for.
_send_msg = "@"+mostCurrent._main._user_simnumber+"*"+mostCurrent._main._user_simnumber+_msg;
_try_hello_timer.setEnabled(Common.True);
 }else {
// Device commands read "@<sim>*D<serial><msg>", using the serial held by dev_main.
_send_msg = "@"+mostCurrent._main._user_simnumber+"*D"+mostCurrent._dev_main._dev_sernumber+_msg;
 };
// The host name is "pi3.", then _sip, then ".example", and the port is fixed; name resolution
// happens when the packet is set up.
_saddr.Initialize(_send_msg.getBytes("UTF8"),"pi3."+_sip+".example",(int) (18));
_udp_socket.Send(_saddr);
return "";
}
/**
 * Writes every analog input value from dev_main, adds a log row for each, stamps the update time
 * and refreshes the analog screen if it shows this device.
 */
public static String  _update_all_analog_values(String _devname) throws Exception{
int _i = 0;
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
{
final int step4 = 1;
// Covers ids 0 to main's _max_ain minus one, so dev_main's _analog_in needs at least that many
// entries.
final int limit4 = (int) (mostCurrent._main._max_ain-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE AIN_Table SET Value = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[]{mostCurrent._dev_main._analog_in[_i].Value,_devname,BA.NumberToString(_i)}));
// Log rows carry type 'A', the 0-based id, the value and the date and time taken in _process_msg.
mostCurrent._main._dei_sql.ExecNonQuery2("INSERT INTO LOG_Table ( Device_Name, Sx_Type, Sx_ID, Value, Date, Time ) VALUES ( ?, 'A', ?, ?, ?, ? )",Common.ArrayToList(new Object[]{_devname,BA.NumberToString(_i),mostCurrent._dev_main._analog_in[_i].Value,_current_date,_current_time}));
 }
};
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Last_Update_Table SET AIN_LastUpdate = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_current_date+"     "+_current_time,_devname}));
mostCurrent._main._dei_sql.Close();
if (Common.IsPaused(processBA,(Object)(mostCurrent._ain_values.getObject()))==Common.False) { 
if (_devname.equals(mostCurrent._main._device_for_load)==Common.True) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._ain_values.getObject()),"Update_Analog_Inputs");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Writes state and value of every temperature and humidity sensor, logs real readings, stores the
 * averages and stamp, then refreshes the sensor screen if it shows this device.
 */
public static String  _update_all_sensor_value_state(String _devname) throws Exception{
int _i = 0;
int _j = 0;
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
{
final int step5 = 1;
// Covers ids 0 to main's _max_ths minus one for both tables.
final int limit5 = (int) (mostCurrent._main._max_ths-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Temperature_Table SET State = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[]{mostCurrent._dev_main._t_sensor[_i].State,_devname,BA.NumberToString(_i)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Temperature_Table SET Value = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[]{mostCurrent._dev_main._t_sensor[_i].Value,_devname,BA.NumberToString(_i)}));
// Only real readings are logged, not the "--" placeholders
if (mostCurrent._dev_main._t_sensor[_i].Value.contains("--")==Common.False) { 
mostCurrent._main._dei_sql.ExecNonQuery2("INSERT INTO LOG_Table ( Device_Name, Sx_Type, Sx_ID, Value, Date, Time ) VALUES ( ?, 'T', ?, ?, ?, ? )",Common.ArrayToList(new Object[]{_devname,BA.NumberToString(_i),mostCurrent._dev_main._t_sensor[_i].Value,_current_date,_current_time}));
 };
 }
};
{
final int step20 = 1;
final int limit20 = (int) (mostCurrent._main._max_ths-1);
for (_j = (int) (0) ; (step20 > 0 && _j <= limit20) || (step20 < 0 && _j >= limit20); _j = ((int)(0 + _j + step20))) {
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Humidity_Table SET State = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[]{mostCurrent._dev_main._h_sensor[_j].State,_devname,BA.NumberToString(_j)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Humidity_Table SET Value = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[]{mostCurrent._dev_main._h_sensor[_j].Value,_devname,BA.NumberToString(_j)}));
if (mostCurrent._dev_main._h_sensor[_j].Value.contains("--")==Common.False) { 
mostCurrent._main._dei_sql.ExecNonQuery2("INSERT INTO LOG_Table ( Device_Name, Sx_Type, Sx_ID, Value, Date, Time ) VALUES ( ?, 'H', ?, ?, ?, ? )",Common.ArrayToList(new Object[]{_devname,BA.NumberToString(_j),mostCurrent._dev_main._h_sensor[_j].Value,_current_date,_current_time}));
 };
 }
};
// The average fields hold "-" when the message had no average part.
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE TH_Sensors_AVG_Table SET Temperature = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_tsx_avg_value,_devname}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE TH_Sensors_AVG_Table SET TS_Selected = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_tsx_selected,_devname}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE TH_Sensors_AVG_Table SET Humidity = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_hsx_avg_value,_devname}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE TH_Sensors_AVG_Table SET HS_Selected = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_hsx_selected,_devname}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Last_Update_Table SET THS_LastUpdate = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_current_date+"     "+_current_time,_devname}));
mostCurrent._main._dei_sql.Close();
// The refresh is called only while that screen is in the foreground and showing this device.
if (Common.IsPaused(processBA,(Object)(mostCurrent._th_sensor_values.getObject()))==Common.False) { 
if (_devname.equals(mostCurrent._main._device_for_load)==Common.True) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._th_sensor_values.getObject()),"Update_State_and_Values");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.True);
 };
return "";
}
/**
 * Copies dev_main's CO2 state, value and update stamp into the database row with id "0", then
 * refreshes the CO2 screen if it shows this device.
 */
public static String  _update_co2_value_state(String _devname) throws Exception{
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET State = ? WHERE Device_Name = ? AND ID = '0'",Common.ArrayToList(new Object[]{mostCurrent._dev_main._co2_sensor.State,_devname}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE CO2_Table SET Value = ? WHERE Device_Name = ? AND ID = '0'",Common.ArrayToList(new Object[]{mostCurrent._dev_main._co2_sensor.Value,_devname}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Last_Update_Table SET CO2_LastUpdate = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{mostCurrent._dev_main._last_update_time.CO2,_devname}));
mostCurrent._main._dei_sql.Close();
if (Common.IsPaused(processBA,(Object)(mostCurrent._co2_sensor_value.getObject()))==Common.False) { 
if (_devname.equals(mostCurrent._main._device_for_load)==Common.True) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._co2_sensor_value.getObject()),"Update_State_and_Value");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Writes all 32 input states from _input_state, not only those present in the last message, and
 * stamps the update time.
 */
public static String  _update_inputs_state(String _devname) throws Exception{
String _stamp = "";
int _i = 0;
_stamp = _current_date+"   "+_current_time;
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
{
final int step5 = 1;
final int limit5 = (int) (32-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DIN_Table SET LastState = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[]{_input_state[_i],_devname,BA.NumberToString(_i)}));
 }
};
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Last_Update_Table SET DIN_LastUpdate = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_stamp,_devname}));
mostCurrent._main._dei_sql.Close();
if (Common.IsPaused(processBA,(Object)(mostCurrent._din_status.getObject()))==Common.False) { 
if (_devname.equals(mostCurrent._main._device_for_load)==Common.True) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._din_status.getObject()),"Update_Status");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Same as _update_inputs_state for the 32 outputs, refreshing the output screen.
 */
public static String  _update_outputs_state(String _devname) throws Exception{
String _stamp = "";
int _i = 0;
_stamp = _current_date+"   "+_current_time;
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
{
final int step5 = 1;
final int limit5 = (int) (32-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET LastState = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[]{_output_state[_i],_devname,BA.NumberToString(_i)}));
 }
};
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Last_Update_Table SET DOUT_LastUpdate = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_stamp,_devname}));
mostCurrent._main._dei_sql.Close();
if (Common.IsPaused(processBA,(Object)(mostCurrent._change_douts.getObject()))==Common.False) { 
if (_devname.equals(mostCurrent._main._device_for_load)==Common.True) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._change_douts.getObject()),"Update_Status");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Writes one output's state from a 1-based number, so output 5 updates row id "4", stamps the
 * output update time and refreshes the output screen if it shows this device.
 */
public static String  _update_outputx_state(String _devname,int _numberx,String _state) throws Exception{
String _stamp = "";
_numberx = (int) (_numberx-1);
_stamp = _current_date+"   "+_current_time;
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE DOUT_Table SET LastState = ? WHERE Device_Name = ? AND ID = ?",Common.ArrayToList(new Object[]{_state,_devname,BA.NumberToString(_numberx)}));
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Last_Update_Table SET DOUT_LastUpdate = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_stamp,_devname}));
mostCurrent._main._dei_sql.Close();
if (Common.IsPaused(processBA,(Object)(mostCurrent._change_douts.getObject()))==Common.False) { 
if (_devname.equals(mostCurrent._main._device_for_load)==Common.True) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._change_douts.getObject()),"Update_Status");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Stores the power state ("P" or "B") for the device and sets dev_main's power indicator when it
 * shows this device.
 */
public static String  _update_power_220v_state(String _devname,String _state) throws Exception{
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Other_Setting_Table SET Power_Battery_State = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_state,_devname}));
mostCurrent._main._dei_sql.Close();
if (Common.IsPaused(processBA,(Object)(mostCurrent._dev_main.getObject()))==Common.False) { 
if (_devname.equals(mostCurrent._main._device_for_load)==Common.True) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._dev_main.getObject()),"Set_Power_Indicator",_state);
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
public static String  _update_sx_sensor_value(String _devname,String _typs,String _selected,String _compare) throws Exception{
return "";
}
/**
 * Stores the security state for the device and asks dev_main to redraw it when it shows this
 * device.
 */
public static String  _update_unmog_state(String _devname,String _state) throws Exception{
try {
mostCurrent._main._dei_sql.Initialize(File.getDirInternal(),"DEI.db",Common.True);
mostCurrent._main._dei_sql.ExecNonQuery2("UPDATE Other_Setting_Table SET Security_State = ? WHERE Device_Name = ?",Common.ArrayToList(new Object[]{_state,_devname}));
mostCurrent._main._dei_sql.Close();
if (Common.IsPaused(processBA,(Object)(mostCurrent._dev_main.getObject()))==Common.False) { 
if (_devname.equals(mostCurrent._main._device_for_load)==Common.True) { 
Common.CallSubNew(processBA,(Object)(mostCurrent._dev_main.getObject()),"Set_Security_State");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._main._dei_sql.Close();
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()),Common.False);
 };
return "";
}
/**
 * Binding is not supported; clients can only start the service.
 */
@Override
public IBinder onBind(Intent intent) {
return null;
}
/**
 * Device lookup result used by _find_device and the message handlers.
 */
public static class _vr_device{
public boolean IsInitialized;
public String Dev_Name;
public String Dev_Type;
/**
 * Sets empty name and type; _find_device later writes real values or "null".
 */
public void Initialize() {
IsInitialized = true;
Dev_Name = "";
Dev_Type = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
