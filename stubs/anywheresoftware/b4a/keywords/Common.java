// Stand-in for the B4A runtime's Common: the keywords the generated code calls (Sleep, WaitFor,
// CallSub, StartActivity, toasts, number formatting, layout units). Written for this app from its
// callers; not the vendor's code.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = null;
    public static final TypefaceWrapper Typeface = null;
    public static final DateTime DateTime = null;
    public static final File File = null;
    public static final Bit Bit = null;
    public static float Density = 1;

    /** Thrown by ExitApplication: the program ends there, as the process does on a device. */
    public static class ApplicationExit extends Error {
        public ApplicationExit() {
            super("ExitApplication");
        }
    }

    /** Wraps a resumable sub so that a caller can WaitFor its "complete". */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.sleep(ba, rs, ms);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.waitFor(event, ba, rs, senderFilter);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.returnFromResumableSub(rs, value);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static void ExitApplication() {
        BA.LogInfo("ExitApplication");
        // ApplicationExit is an Error, so catch blocks for Exception let it pass and only a catch
        // of Throwable or Error stops it; B4A's own ExitApplication instead ends the process at
        // once.
        throw new ApplicationExit();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static String BytesToString(byte[] data, int offset, int length, String charset) {
        return new String(data, offset, length, Charset.forName(charset.equalsIgnoreCase("UTF8") ? "UTF-8" : charset));
    }

    public static String NumberToString(int i) {
        return BA.NumberToString(i);
    }

    public static String NumberFormat(double number, int minInt, int maxFrac) {
        // Grouping is passed as false, unlike B4A, whose NumberFormat groups thousands:
        // NumberFormat(12345.6789, 0, 2) gives "12345.68" here but "12,345.68" in B4A, with
        // maxFrac 2 rounding .6789 to .68 in both.
        return NumberFormat2(number, minInt, maxFrac, 0, false);
    }

    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(java.util.Locale.US);
        nf.setMinimumIntegerDigits(minInt);
        nf.setMaximumFractionDigits(maxFrac);
        nf.setMinimumFractionDigits(minFrac);
        nf.setGroupingUsed(grouping);
        return nf.format(number);
    }

    private static BALayout layout(BA ba) {
        return ba.getActivityBA().vg;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        BALayout vg = layout(ba);
        int width = vg != null && vg.getWidth() > 0 ? vg.getWidth() : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
        return (int) (percent / 100 * width);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        BALayout vg = layout(ba);
        int height = vg != null && vg.getHeight() > 0 ? vg.getHeight() : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
        return (int) (percent / 100 * height);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void LogImpl(String id, String message, int color) {
        // id and color are ignored here: every message goes to logcat at info level under the tag
        // B4A, so a colour given with LogColor does not show as it does in the B4A IDE's log.
        Log.i("B4A", message);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        InputStream in = File.OpenInput(dir, fileName);
        try {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null)
                throw new IOException("Can't decode " + fileName);
            CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
            bw.setObject(b);
            return bw;
        } finally {
            in.close();
        }
    }

    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        return Msgbox.showAsync(message, title, positive, cancel, negative, icon.getObjectOrNull(), ba, cancelable);
    }

    /** The target module's process BA, or null when it has never started. */
    private static BA targetBA(Object component) {
        try {
            return (BA) ((Class<?>) component).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static boolean IsPaused(BA ba, Object component) {
        BA target = targetBA(component);
        return target == null || target.isActivityPaused();
    }

    private static Object callSub(Object component, String sub, Object... args) {
        BA target = targetBA(component);
        if (target == null || target.isActivityPaused())
            return "";
        return target.raiseEvent2(null, true, sub, false, args);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(component, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(component, sub, arg1, arg2);
    }

    private static Context startContext(BA ba) {
        Activity a = ba.getActivity();
        return a != null ? a : BA.applicationContext;
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context c = startContext(ba);
        Intent in;
        if (activity instanceof Intent)
            in = (Intent) activity;
        else if (activity instanceof Class)
            in = new Intent(c, (Class<?>) activity);
        else
            in = new Intent(c, Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        if (!(c instanceof Activity))
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(in);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    public static void StopService(BA ba, Object service) {
        BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    /** Starts the service at the given time through its receiver, by an alarm. */
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
        Class<?> cls = (Class<?>) service;
        Context c = BA.applicationContext;
        Intent in = new Intent(c, Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR"));
        PendingIntent pi = PendingIntent.getBroadcast(c, 1, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
    }
}
