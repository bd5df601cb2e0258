// Stand-in for the B4A runtime's BA: the context object that every generated class carries. It
// finds subs by reflection, raises events on them, and keeps the pause state, the sender and the
// last exception. Written for this app from its callers; not the vendor's code.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public Activity activity;
    public final BALayout vg;
    public Service service;
    /** The process BA for an activity BA; null for a process, service or class-module BA. */
    public final BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public final Object eventsTarget;
    public final String className;
    /** Resumable subs waiting for an event raised on this BA, by event name. */
    final HashMap<String, ArrayList<ResumableSub>> waitingFor = new HashMap<String, ArrayList<ResumableSub>>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused = true;
        public Exception lastException;
        /** Resumable subs due while the module was paused; they go on when it resumes. */
        final ArrayList<Runnable> heldResumes = new ArrayList<Runnable>();
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        if (processBA == null)
            applicationContext = (Application) context.getApplicationContext();
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        if (context instanceof Activity)
            activity = (Activity) context;
        if (context instanceof Service)
            service = (Service) context;
        sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA();
    }

    /** A class module's BA: it shares the caller's context, activity and layout. */
    public BA(BA callerBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = callerBA.context;
        this.activity = callerBA.activity;
        this.vg = callerBA.vg;
        this.service = callerBA.service;
        this.processBA = null;
        this.sharedProcessBA = new SharedProcessBA();
        this.sharedProcessBA.isActivityPaused = false;
        this.caller = callerBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    private BA caller;

    /** The BA whose subs this BA's events reach: the process BA for an activity BA. */
    private BA subsOwner() {
        return processBA != null ? processBA : this;
    }

    /** The activity now shown for this BA's module, or for the caller of a class module. */
    public Activity getActivity() {
        return getActivityBA().activity;
    }

    /** The activity BA now shown for this module (or its caller's), or this BA. */
    public BA getActivityBA() {
        if (activity != null)
            return this;
        if (caller != null)
            return caller.getActivityBA();
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a != null ? a : this;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.getName().startsWith("_") || !Modifier.isPublic(m.getModifiers()))
                continue;
            htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> subs = subsOwner().htSubs;
        return subs != null && subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        BA owner = subsOwner();
        event = event.toLowerCase(cul);
        if (resumeWaiting(event, params) | owner.resumeWaiting(event, params))
            return null;
        if (!allowDuringPause && owner.sharedProcessBA.isActivityPaused)
            return null;
        Method m = owner.htSubs == null ? null : owner.htSubs.get(event);
        // The throwErrorIfMissingSub flag is never read, so a sub that does not exist gives null
        // in this stub, whereas the B4A runtime raises an error naming the missing sub when that
        // flag is true.
        if (m == null)
            return null;
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : owner.eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            uncaught(e.getCause());
        } catch (IllegalAccessException | IllegalArgumentException e) {
            uncaught(new RuntimeException("Sub " + event + " of " + owner.className + " can't take " + java.util.Arrays.toString(params), e));
        }
        return null;
    }

    /** An exception that leaves a sub ends the event, as an uncaught exception does on Android. */
    public static void uncaught(Throwable t) {
        Log.e("B4A", "Uncaught exception in sub", t);
        if (t instanceof RuntimeException)
            throw (RuntimeException) t;
        else if (t instanceof Error)
            throw (Error) t;
        else
            throw new RuntimeException(t);
    }

    private boolean resumeWaiting(String event, Object[] params) {
        ArrayList<ResumableSub> list = waitingFor.remove(event);
        if (list == null)
            return false;
        for (ResumableSub rs : list)
            rs.resumeLater(rs.waitingBA, params, 0);
        return true;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
            }
        });
        return null;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
        if (!paused) {
            for (Runnable r : sharedProcessBA.heldResumes)
                handler.post(r);
            sharedProcessBA.heldResumes.clear();
        }
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * The body is empty, so a result is dropped here, whereas the B4A runtime passes it to the
     * callback registered when a library started the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // Always false in this stub, whereas the B4A runtime returns true while the app runs in
        // the rapid debugger's shell mode.
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String TypeToString(Object o, boolean notUsed) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append("]").toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static Object numberCast(Class<?> cls, Object o) {
        double d = ((Number) o).doubleValue();
        if (cls == double.class || cls == Double.class)
            return d;
        if (cls == float.class || cls == Float.class)
            return (float) d;
        if (cls == long.class || cls == Long.class)
            return (long) d;
        return (int) d;
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return String.valueOf((long) d);
        return String.valueOf(d);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            throw new NumberFormatException("Boolean is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v))
                return i;
        }
        return -1;
    }

    /** A sub that was written as a state machine and waits with Sleep or WaitFor. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        BA waitingBA;
        boolean completed;
        Object returnValue;
        ResumableSub completionWaiter;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /**
         * Resumes this sub on a later message of the main thread, never synchronously; while its
         * module is paused, not before the module resumes.
         */
        void resumeLater(final BA ba, final Object[] result, long delay) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (ba.sharedProcessBA.isActivityPaused) {
                        ba.sharedProcessBA.heldResumes.add(this);
                        return;
                    }
                    try {
                        resume(ba, result);
                    } catch (Exception e) {
                        uncaught(e);
                    }
                }
            }, delay);
        }
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    // Called by Common for Sleep, WaitFor and ReturnFromResumableSub.
    void waitFor(String event, ResumableSub rs) {
        rs.waitingBA = this;
        ArrayList<ResumableSub> list = waitingFor.get(event);
        if (list == null)
            waitingFor.put(event, list = new ArrayList<ResumableSub>());
        list.add(rs);
    }

    public static void sleep(BA ba, ResumableSub rs, int ms) {
        rs.resumeLater(ba, null, Math.max(0, ms));
    }

    public static void waitFor(String event, BA ba, ResumableSub rs, Object senderFilter) {
        event = event.toLowerCase(cul);
        if (event.equals("complete") && senderFilter instanceof ObjectWrapper) {
            ResumableSub inner = (ResumableSub) ((ObjectWrapper<?>) senderFilter).getObject();
            rs.waitingBA = ba;
            if (inner.completed)
                rs.resumeLater(ba, new Object[] {inner.returnValue}, 0);
            else
                inner.completionWaiter = rs;
            return;
        }
        ba.waitFor(event, rs);
    }

    public static void returnFromResumableSub(ResumableSub inner, Object value) {
        if (inner.completed)
            return;
        inner.completed = true;
        inner.returnValue = value;
        ResumableSub waiter = inner.completionWaiter;
        inner.completionWaiter = null;
        if (waiter != null)
            waiter.resumeLater(waiter.waitingBA, new Object[] {value}, 0);
    }
}
