/*
 * Sends a command packet to a device either as an SMS to the device number or, through the
 * vr_service module's UDP_Socket_PacketSend sub, over the network, and computes a CRC-8 checksum
 * string for packets. Three send paths share the same connectivity probe: mobile data state
 * "CONNECTED" counts as online; otherwise a temporary server socket's local IP decides. The two
 * resumable subs optionally ask the user to confirm first and complete with True or False. The
 * shared _enable_connection flag gates all sending, and _initialize must run first because every
 * path relies on the ba created there.
 */
package com.veldedex.virarayaelectronic;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance owns one BA context. Callers get results either directly (string-returning subs)
 * or through a ResumableSubWrapper that completes later.
 */
public class vr_transfer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built by the first instance and reused by every later
     * one.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is created only on the first call; later calls skip straight to rerunning
     * class_globals, which resets the SMS sender and _enable_connection.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.veldedex.virarayaelectronic.vr_transfer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked reflectively with a null argument; otherwise it
        // is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", vr_transfer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.Phone.PhoneSms _sending_sms = null;
/**
 * Mode flag: "E" enables sending in every send path, while "T" only makes _print_packet log.
 * Because it holds one value, logging and sending never happen together.
 */
public String _enable_connection = "";
/**
 * Module references; of these only _main (its _user_verify and _user_simnumber strings) and
 * _vr_service (the UDP send target) are read in this class.
 */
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
public com.veldedex.virarayaelectronic.din_status _din_status = null;
public com.veldedex.virarayaelectronic.dout_setting _dout_setting = null;
public com.veldedex.virarayaelectronic.humidity_setting _humidity_setting = null;
public com.veldedex.virarayaelectronic.others_setting _others_setting = null;
public com.veldedex.virarayaelectronic.select_in_type _select_in_type = null;
public com.veldedex.virarayaelectronic.size _size = null;
public com.veldedex.virarayaelectronic.temperature_setting _temperature_setting = null;
public com.veldedex.virarayaelectronic.user_sim_setting _user_sim_setting = null;
public com.veldedex.virarayaelectronic.httputils2service _httputils2service = null;
// CRC-8 over the characters of the string (reflected polynomial 0x8C), returned as two upper-case hex digits
public String  _calc_crc8(String _strng) throws Exception{
String _ret = "";
int _ii = 0;
int _dat = 0;
int _crc = 0;
int _j = 0;
int _bittouse = 0;
{
final int step11 = 1;
// For an empty string the limit is -1, the outer loop never runs and the result is "00".
final int limit11 = (int) (_strng.length()-1);
_ii = (int) (0) ;
for (;_ii <= limit11 ;_ii = _ii + step11 ) {
_dat = (int) (anywheresoftware.b4a.keywords.Common.Asc(_strng.charAt(_ii)));
{
final int step13 = 1;
final int limit13 = (int) (7);
_j = (int) (0) ;
for (;_j <= limit13 ;_j = _j + step13 ) {
// The low bit of data XOR crc decides whether the polynomial is applied after both values shift
// right one bit; eight rounds consume exactly the low 8 bits of each character.
_bittouse = (int) (anywheresoftware.b4a.keywords.Common.Bit.And((int) (1),anywheresoftware.b4a.keywords.Common.Bit.Xor(_dat,_crc)));
// Dividing a non-negative int by 2 and truncating equals a right shift by one.
_crc = (int) (anywheresoftware.b4a.keywords.Common.Bit.And((int) (_crc/(double)2),(int) (255)));
_dat = (int) (anywheresoftware.b4a.keywords.Common.Bit.And((int) (_dat/(double)2),(int) (255)));
if (_bittouse==1) { 
_crc = (int) (anywheresoftware.b4a.keywords.Common.Bit.Xor(_crc,(int) (140)));};
 }
};
 }
};
// Example for "A" (65): the eight rounds leave crc at 24, giving "18"; a crc of 5 gives "5", which
// the padding below turns into "05".
_ret = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(_crc).toUpperCase();
if (_ret.length()<2) { 
_ret = "0"+_ret;};
return _ret;
}
/**
 * Runs on every initialization, so _enable_connection always starts as "E" and a new PhoneSms
 * object replaces any earlier one.
 */
public String  _class_globals() throws Exception{
_sending_sms = new anywheresoftware.b4a.phone.Phone.PhoneSms();
_enable_connection = "E";
return "";
}
public String  _close() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Logs only in mode "T"; in the default mode "E" nothing is logged.
 */
public String  _print_packet(String _packet) throws Exception{
if ((_enable_connection).equals("T")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("429425670",_packet,0);
 };
return "";
}
/**
 * Unlike the device paths, this one does no connectivity probe: any _type_con other than "S" goes
 * straight to the UDP send. The SMS goes with both notification flags false, and a send failure is
 * shown as a toast rather than thrown.
 */
public String  _to_server(String _packet,String _type_con) throws Exception{
_print_packet(_packet);
if ((_enable_connection).equals("E")) { 
if ((_type_con).equals("S")) { 
try {
_sending_sms.Send2("+989000000000",_packet,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);Common.ToastMessageShow(BA.ObjectToCharSequence("خطای ارسال پیامک"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(_vr_service.getObject()),"UDP_Socket_PacketSend","D",(Object)(_packet));
 };
 };
return "";
}
/**
 * The resumable sub runs synchronously until its first wait (the confirmation dialog) or its end,
 * then the wrapper is returned so callers can Wait For its Boolean completion value.
 */
public Common.ResumableSubWrapper _to_vr_with_setting_verify(String _dev_number,String _request_title,String _packet,String _type_con) throws Exception{
ResumableSub_to_VR_with_Setting_Verify rsub = new ResumableSub_to_VR_with_Setting_Verify(this,_dev_number,_request_title,_packet,_type_con);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Each case sets the next state and breaks back into the loop; a return suspends or finishes the
 * sub. Locals live in fields so they survive a suspension.
 */
public static class ResumableSub_to_VR_with_Setting_Verify extends BA.ResumableSub {
public ResumableSub_to_VR_with_Setting_Verify(com.veldedex.virarayaelectronic.vr_transfer parent,String _dev_number,String _request_title,String _packet,String _type_con) {
this.parent = parent;
this._dev_number = _dev_number;
this._request_title = _request_title;
this._packet = _packet;
this._type_con = _type_con;
}
com.veldedex.virarayaelectronic.vr_transfer parent;
String _dev_number;
String _request_title;
String _packet;
String _type_con;
/**
 * 0 means success and 2 means no internet on the network path; the select below maps each value to
 * a toast.
 */
int _error = 0;
anywheresoftware.b4a.phone.Phone _phone_data_connection = null;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _phone_wifi_connection = null;
boolean _internet_connection = false;
boolean _send_with_verify = false;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
innerResume(ba, result);

}
private void innerResume(BA ba, Object[] result) throws Exception {

    while (true) {
      try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_error = (int) (0);
_phone_data_connection = new anywheresoftware.b4a.phone.Phone();
_phone_wifi_connection = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_internet_connection = anywheresoftware.b4a.keywords.Common.False;
_send_with_verify = false;
break;

case 1:
this.state = 15;
// Mobile data reported as "CONNECTED" counts as online without checking Wi-Fi.
if ((_phone_data_connection.GetDataState()).equals("CONNECTED")) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 15;
_internet_connection = anywheresoftware.b4a.keywords.Common.True;
break;

case 5:
this.state = 6;
break;

case 6:
this.state = 9;
if (_phone_wifi_connection.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}break;

case 8:
this.state = 9;
// Port 0 with an empty event name; the socket is only used to read the device's local IP.
_phone_wifi_connection.Initialize(ba,(int) (0),"");
break;

case 9:
this.state = 14;
// Loopback, or an address longer than the 15 characters a dotted IPv4 address can reach, is
// treated as offline.
if (_phone_wifi_connection.GetMyIP().equals("127.0.0.1") || _phone_wifi_connection.GetMyIP().length()>15) { 
this.state = 11;
}else {
this.state = 13;
}break;

case 11:
this.state = 14;
_internet_connection = anywheresoftware.b4a.keywords.Common.False;
break;

case 13:
this.state = 14;
_internet_connection = anywheresoftware.b4a.keywords.Common.True;
break;

case 14:
this.state = 15;
// The probe socket is closed on both outcomes before sending starts.
_phone_wifi_connection.Close();
break;

case 15:
this.state = 16;
parent._print_packet(_packet);
break;

case 16:
this.state = 21;
// The confirmation dialog is shown only when the user setting equals "Y"; any other value sends
// without asking.
if ((parent._main._user_verify /*String*/ ).equals("Y")) { 
this.state = 18;
}else {
this.state = 20;
}break;

case 18:
this.state = 21;
_send_with_verify = anywheresoftware.b4a.keywords.Common.True;
break;

case 20:
this.state = 21;
_send_with_verify = anywheresoftware.b4a.keywords.Common.False;
break;

case 21:
this.state = 28;
if (_send_with_verify) { 
this.state = 23;
}break;

case 23:
this.state = 24;
// Shows the request title with a positive and a cancel button, then suspends until the
// msgbox_result event resumes this sub.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_request_title),BA.ObjectToCharSequence(""),"بله","","انصراف",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 66;
return;
case 66:
this.state = 24;
// The event delivers the dialog response as the first element of result.
_result = (Integer) result[0];
break;

case 24:
this.state = 27;
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 26;
}break;

case 26:
this.state = 27;
// Anything but the positive button, including dismissing the dialog, ends the sub with False and
// sends nothing.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 27:
this.state = 28;
break;

case 28:
this.state = 60;
// When sending is disabled, all sending is skipped, _error stays 0 and the sub still completes
// with True.
if ((parent._enable_connection).equals("E")) { 
this.state = 30;
}break;

case 30:
this.state = 31;
break;

case 31:
this.state = 48;
if ((_type_con).equals("S")) { 
this.state = 33;
}else {
this.state = 41;
}break;

case 33:
this.state = 34;
break;

case 34:
//Try
this.state = 39;
// A non-zero catchState routes exceptions thrown by the SMS send to state 38 instead of
// propagating them.
this.catchState = 38;
this.state = 36;
break;

case 36:
this.state = 39;
this.catchState = 38;
// Sent to the caller's device number with both notification flags true, unlike _to_server.
parent._sending_sms.Send2(_dev_number,_packet,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
break;

case 38:
//Catch
this.state = 39;
this.catchState = 0;
// A failed SMS is reported only by this toast; _error stays 0, so the sub still completes with
// True.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای ارسال پیامک"),anywheresoftware.b4a.keywords.Common.True);
break;

case 39:
this.state = 48;
this.catchState = 0;
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 47;
if (_internet_connection) { 
this.state = 44;
}else {
this.state = 46;
}break;

case 44:
this.state = 47;
// The packet goes to the service with argument "D"; the service's own send result does not reach
// _error.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._vr_service.getObject()),"UDP_Socket_PacketSend","D",(Object)(_packet));
break;

case 46:
this.state = 47;
// No connection found by the probe: nothing is sent and the sub will complete with False.
_error = (int) (2);
break;

case 47:
this.state = 48;
break;

case 48:
//select
this.state = 59;
switch (_error) {
case 0:
this.state = 50;
break;
case 1:
this.state = 56;
break;
case 2:
this.state = 58;
break;
}
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 54;
// The success toast is skipped when the user's SIM number contains this digit sequence.
if (!parent._main._user_simnumber /*String*/ .contains("9000000000")) { 
this.state = 53;
}break;

case 53:
this.state = 54;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست ارسال شد"),anywheresoftware.b4a.keywords.Common.False);
break;

case 54:
this.state = 59;
break;

case 56:
this.state = 59;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای ارسال _ شبکه تلفن همراه در دسترس نیست"),anywheresoftware.b4a.keywords.Common.True);
break;

case 58:
this.state = 59;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای ارسال _ اتصال اینترنتی برقرار نیست"),anywheresoftware.b4a.keywords.Common.True);
break;

case 59:
this.state = 60;
break;

case 60:
this.state = 65;
// True only when _error is still 0; this is the value callers receive from Wait For.
if (_error==0) { 
this.state = 62;
}else {
this.state = 64;
}break;

case 62:
this.state = 65;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 64:
this.state = 65;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 65:
this.state = -1;
break;

default:
break;
            }
      } catch (Exception e) {
          // Outside the try region catchState is 0 and the exception ends the sub; inside it,
          // control jumps to the catch state and the exception is recorded as the last exception.
          if (this.catchState == 0) {
              throw e;
          }
          this.state = this.catchState;
          ba.setLastException(e);
      }
    }
}
}
/**
 * Same flow as _to_vr_with_setting_verify except that the confirmation dialog is always shown,
 * regardless of the user verify setting.
 */
public Common.ResumableSubWrapper _to_vr_with_verify(String _dev_number,String _request_title,String _packet,String _type_con) throws Exception{
ResumableSub_to_VR_with_Verify rsub = new ResumableSub_to_VR_with_Verify(this,_dev_number,_request_title,_packet,_type_con);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_to_VR_with_Verify extends BA.ResumableSub {
public ResumableSub_to_VR_with_Verify(com.veldedex.virarayaelectronic.vr_transfer parent,String _dev_number,String _request_title,String _packet,String _type_con) {
this.parent = parent;
this._dev_number = _dev_number;
this._request_title = _request_title;
this._packet = _packet;
this._type_con = _type_con;
}
com.veldedex.virarayaelectronic.vr_transfer parent;
String _dev_number;
String _request_title;
String _packet;
String _type_con;
int _error = 0;
anywheresoftware.b4a.phone.Phone _phone_data_connection = null;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _phone_wifi_connection = null;
boolean _internet_connection = false;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
innerResume(ba, result);

}
private void innerResume(BA ba, Object[] result) throws Exception {

    while (true) {
      try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_error = (int) (0);
_phone_data_connection = new anywheresoftware.b4a.phone.Phone();
_phone_wifi_connection = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_internet_connection = anywheresoftware.b4a.keywords.Common.False;
break;

case 1:
this.state = 15;
if ((_phone_data_connection.GetDataState()).equals("CONNECTED")) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 15;
_internet_connection = anywheresoftware.b4a.keywords.Common.True;
break;

case 5:
this.state = 6;
break;

case 6:
this.state = 9;
if (_phone_wifi_connection.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
}break;

case 8:
this.state = 9;
_phone_wifi_connection.Initialize(ba,(int) (0),"");
break;

case 9:
this.state = 14;
if (_phone_wifi_connection.GetMyIP().equals("127.0.0.1") || _phone_wifi_connection.GetMyIP().length()>15) { 
this.state = 11;
}else {
this.state = 13;
}break;

case 11:
this.state = 14;
_internet_connection = anywheresoftware.b4a.keywords.Common.False;
break;

case 13:
this.state = 14;
_internet_connection = anywheresoftware.b4a.keywords.Common.True;
break;

case 14:
this.state = 15;
_phone_wifi_connection.Close();
break;

case 15:
this.state = 16;
parent._print_packet(_packet);
// The packet is printed before the dialog, so in mode "T" it is logged even if the user then
// cancels.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_request_title),BA.ObjectToCharSequence(""),"بله","","انصراف",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 57;
return;
case 57:
this.state = 16;
_result = (Integer) result[0];
break;

case 16:
this.state = 19;
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 18;
}break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 19:
this.state = 51;
if ((parent._enable_connection).equals("E")) { 
this.state = 21;
}break;

case 21:
this.state = 22;
break;

case 22:
this.state = 39;
if ((_type_con).equals("S")) { 
this.state = 24;
}else {
this.state = 32;
}break;

case 24:
this.state = 25;
break;

case 25:
//Try
this.state = 30;
this.catchState = 29;
this.state = 27;
break;

case 27:
this.state = 30;
this.catchState = 29;
parent._sending_sms.Send2(_dev_number,_packet,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
break;

case 29:
//Catch
this.state = 30;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای ارسال پیامک"),anywheresoftware.b4a.keywords.Common.True);
break;

case 30:
this.state = 39;
this.catchState = 0;
break;

case 32:
this.state = 33;
break;

case 33:
this.state = 38;
if (_internet_connection) { 
this.state = 35;
}else {
this.state = 37;
}break;

case 35:
this.state = 38;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(parent._vr_service.getObject()),"UDP_Socket_PacketSend","D",(Object)(_packet));
break;

case 37:
this.state = 38;
_error = (int) (2);
break;

case 38:
this.state = 39;
break;

case 39:
//select
this.state = 50;
switch (_error) {
case 0:
this.state = 41;
break;
case 1:
this.state = 47;
break;
case 2:
this.state = 49;
break;
}
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 45;
if (!parent._main._user_simnumber /*String*/ .contains("9000000000")) { 
this.state = 44;
}break;

case 44:
this.state = 45;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست ارسال شد"),anywheresoftware.b4a.keywords.Common.False);
break;

case 45:
this.state = 50;
break;

case 47:
this.state = 50;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای ارسال _ شبکه تلفن همراه در دسترس نیست"),anywheresoftware.b4a.keywords.Common.True);
break;

case 49:
this.state = 50;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای ارسال _ اتصال اینترنتی برقرار نیست"),anywheresoftware.b4a.keywords.Common.True);
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 56;
if (_error==0) { 
this.state = 53;
}else {
this.state = 55;
}break;

case 53:
this.state = 56;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 55:
this.state = 56;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 56:
this.state = -1;
break;

default:
break;
            }
      } catch (Exception e) {
          if (this.catchState == 0) {
              throw e;
          }
          this.state = this.catchState;
          ba.setLastException(e);
      }
    }
}
}
/**
 * Synchronous variant with no dialog and no success or connectivity toasts: it returns "" whatever
 * happens, so callers cannot tell whether anything was sent.
 */
public String  _to_vr_without_verify(String _dev_number,String _packet,String _type_con) throws Exception{
anywheresoftware.b4a.phone.Phone _phone_data_connection = null;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _phone_wifi_connection = null;
boolean _internet_connection = false;
_phone_data_connection = new anywheresoftware.b4a.phone.Phone();
_phone_wifi_connection = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_internet_connection = anywheresoftware.b4a.keywords.Common.False;
// Same probe as the resumable subs: data connected means online; otherwise the local IP of a
// temporary server socket decides.
if ((_phone_data_connection.GetDataState()).equals("CONNECTED") == false) { 
if (_phone_wifi_connection.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_phone_wifi_connection.Initialize(ba,(int) (0),"");};
if ((_phone_wifi_connection.GetMyIP()).equals("127.0.0.1") || _phone_wifi_connection.GetMyIP().length()>15) { 
_internet_connection = anywheresoftware.b4a.keywords.Common.False;
 }else {
_internet_connection = anywheresoftware.b4a.keywords.Common.True;
 };
_phone_wifi_connection.Close();
 }else {
_internet_connection = anywheresoftware.b4a.keywords.Common.True;
 };
_print_packet(_packet);
if ((_enable_connection).equals("E")) { 
if ((_type_con).equals("S")) { 
try {
_sending_sms.Send2(_dev_number,_packet,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e12) {
			ba.setLastException(e12);Common.ToastMessageShow(BA.ObjectToCharSequence("خطای ارسال پیامک"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else if (_internet_connection) { 
// Reached only when the probe found a connection; when offline the network send is silently
// skipped.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,(Object)(_vr_service.getObject()),"UDP_Socket_PacketSend","D",(Object)(_packet));
 };
 };
return "";
}

/**
 * Records the sender and reports every name as not found, so no sub is dispatched through this
 * delegator.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
