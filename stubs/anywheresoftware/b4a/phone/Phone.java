// Stand-in for the B4A runtime's Phone library: data state, SMS sending, wake locks and the
// browser intent, on Android's own services.
package anywheresoftware.b4a.phone;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
    /** CONNECTED, CONNECTING, SUSPENDED or DISCONNECTED: the mobile data connection. */
    public String GetDataState() {
        TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm.getDataState()) {
            case TelephonyManager.DATA_CONNECTED:
                return "CONNECTED";
            case TelephonyManager.DATA_CONNECTING:
                return "CONNECTING";
            case TelephonyManager.DATA_SUSPENDED:
                return "SUSPENDED";
            default:
                return "DISCONNECTED";
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneSms {
        static final String SENT = "anywheresoftware.b4a.phone.SMS_SENT";
        static final String DELIVERED = "anywheresoftware.b4a.phone.SMS_DELIVERED";

        /** Sends an SMS; the sent and delivered reports reach PhoneEvents when asked for. */
        public void Send2(String number, String text, boolean sentNotification, boolean deliveryNotification) {
            SmsManager.getDefault().sendTextMessage(number, null, text,
                    sentNotification ? report(SENT, number) : null, deliveryNotification ? report(DELIVERED, number) : null);
        }

        private static PendingIntent report(String action, String number) {
            Context c = BA.applicationContext;
            Intent in = new Intent(action).setPackage(c.getPackageName()).putExtra("phone", number);
            return PendingIntent.getBroadcast(c, number.hashCode(), in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock partial, screen;

        private static PowerManager power() {
            return (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
        }

        public void PartialLock(BA ba) {
            if (partial == null)
                partial = power().newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:partial");
            partial.acquire();
        }

        @SuppressWarnings("deprecation")
        public void KeepAlive(BA ba, boolean brightScreen) {
            if (screen == null)
                screen = power().newWakeLock(brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK, "B4A:screen");
            screen.acquire();
        }
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
