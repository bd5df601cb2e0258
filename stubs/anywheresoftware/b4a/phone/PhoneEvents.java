// Stand-in for the B4A runtime's PhoneEvents: raises the app's subs for connectivity, screen and
// SMS report broadcasts; SMSInterceptor raises <event>_messagereceived for each received SMS.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
    private BroadcastReceiver receiver;

    private static IntentWrapper wrap(Intent intent) {
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
        return iw;
    }

    /** Starts listening; a second call replaces the first listener. */
    @SuppressWarnings("deprecation")
    public void Initialize(final BA ba, String eventName) {
        if (receiver != null)
            BA.applicationContext.unregisterReceiver(receiver);
        final String ev = eventName.toLowerCase(BA.cul);
        // This stub listens only for connectivity, screen on/off and its own SMS sent and
        // delivered reports, unlike B4A's PhoneEvents, which also raises events such as
        // BatteryChanged and AirplaneModeChanged.
        IntentFilter f = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        f.addAction(Intent.ACTION_SCREEN_ON);
        f.addAction(Intent.ACTION_SCREEN_OFF);
        f.addAction(Phone.PhoneSms.SENT);
        f.addAction(Phone.PhoneSms.DELIVERED);
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                Object sender = PhoneEvents.this;
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    NetworkInfo ni = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    String state = ni == null || intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
                            ? "DISCONNECTED" : ni.getState().name();
                    ba.raiseEvent(sender, ev + "_connectivitychanged", ni == null || ni.getTypeName() == null ? "" : ni.getTypeName(), state, wrap(intent));
                } else if (Intent.ACTION_SCREEN_ON.equals(action))
                    ba.raiseEvent(sender, ev + "_screenon", wrap(intent));
                else if (Intent.ACTION_SCREEN_OFF.equals(action))
                    ba.raiseEvent(sender, ev + "_screenoff", wrap(intent));
                else if (Phone.PhoneSms.SENT.equals(action))
                    ba.raiseEvent(sender, ev + "_smssentstatus", getResultCode() == android.app.Activity.RESULT_OK,
                            String.valueOf(getResultCode()), intent.getStringExtra("phone"), wrap(intent));
                else
                    ba.raiseEvent(sender, ev + "_smsdelivered", intent.getStringExtra("phone"), wrap(intent));
            }
        };
        BA.applicationContext.registerReceiver(receiver, f, Context.RECEIVER_EXPORTED);
    }

    public static class SMSInterceptor {
        private BroadcastReceiver receiver;

        /** Receives SMS_RECEIVED before the messaging app, at the given priority; a second call replaces the first. */
        public void Initialize2(String eventName, final BA ba, int priority) {
            if (receiver != null)
                BA.applicationContext.unregisterReceiver(receiver);
            final String ev = eventName.toLowerCase(BA.cul) + "_messagereceived";
            IntentFilter f = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
            f.setPriority(priority);
            receiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    // The parts of one message come together; they are joined per sender.
                    Map<String, StringBuilder> bodies = new LinkedHashMap<String, StringBuilder>();
                    for (SmsMessage m : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                        StringBuilder sb = bodies.get(m.getOriginatingAddress());
                        if (sb == null)
                            bodies.put(m.getOriginatingAddress(), sb = new StringBuilder());
                        sb.append(m.getMessageBody());
                    }
                    for (Map.Entry<String, StringBuilder> e : bodies.entrySet()) {
                        Object consumed = ba.raiseEvent(SMSInterceptor.this, ev, e.getKey(), e.getValue().toString());
                        if (Boolean.TRUE.equals(consumed) && isOrderedBroadcast())
                            abortBroadcast();
                    }
                }
            };
            BA.applicationContext.registerReceiver(receiver, f, Context.RECEIVER_EXPORTED);
        }
    }
}
