// Stand-in for the B4A runtime's JavaObject library: calls methods and reads fields of any object
// by name, through Java reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps any object, also a wrapper object itself (as is, not unwrapped). Fields and methods are
 * found on the object's class and its superclasses, non-public ones too.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** Numeric primitives and their boxes, in widening order. */
    private static final java.util.List<Class<?>> PRIMITIVES = java.util.Arrays.<Class<?>>asList(
            byte.class, short.class, int.class, long.class, float.class, double.class);
    private static final java.util.List<Class<?>> BOXES = java.util.Arrays.<Class<?>>asList(
            Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class);

    /** Wraps the current activity, or the application context when none is shown. */
    public JavaObject InitializeContext(BA ba) {
        Object a = ba.getActivity();
        setObject(a != null ? a : BA.applicationContext);
        return this;
    }

    public Object GetField(String name) throws Exception {
        Object o = getObject();
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(o.getClass().getName() + "." + name);
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        return wrap(GetField(name));
    }

    /**
     * Calls the method with this name and number of parameters that the arguments fit best: boxed
     * numbers and booleans fit their primitives first (so remove(Integer) calls remove(int)), and a
     * String fits an enum parameter as the constant of that name.
     */
    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Object o = getObject();
        Method best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods()) {
                int s = score(m, name, args);
                if (s < bestScore) {
                    best = m;
                    bestScore = s;
                }
            }
        for (Method m : o.getClass().getMethods()) {
            int s = score(m, name, args);
            if (s < bestScore) {
                best = m;
                bestScore = s;
            }
        }
        if (best == null)
            throw new NoSuchMethodException(o.getClass().getName() + "." + name + " with " + args.length + " parameters");
        Class<?>[] types = best.getParameterTypes();
        Object[] actual = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            actual[i] = convert(types[i], args[i]);
        try {
            best.setAccessible(true);
        } catch (RuntimeException e) {
            // a public method of a public class can be called as it is
        }
        try {
            return best.invoke(o, actual);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw (Error) t;
        }
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return wrap(RunMethod(name, args));
    }

    private static JavaObject wrap(Object o) {
        JavaObject jo = new JavaObject();
        jo.setObject(o);
        return jo;
    }

    /** How well the arguments fit the method: 0 is exact, larger is looser, MAX_VALUE not at all. */
    private static int score(Method m, String name, Object[] args) {
        if (!m.getName().equals(name) || m.getParameterTypes().length != args.length)
            return Integer.MAX_VALUE;
        int total = 0;
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            int s = fit(types[i], args[i]);
            if (s == Integer.MAX_VALUE)
                return s;
            total += s;
        }
        return total;
    }

    private static int fit(Class<?> type, Object arg) {
        if (arg == null)
            return type.isPrimitive() ? Integer.MAX_VALUE : 1;
        if (type.isPrimitive()) {
            if (type == boolean.class)
                return arg instanceof Boolean ? 0 : Integer.MAX_VALUE;
            if (type == char.class)
                return arg instanceof Character ? 0 : Integer.MAX_VALUE;
            int from = BOXES.indexOf(arg.getClass());
            int to = PRIMITIVES.indexOf(type);
            if (from < 0)
                return Integer.MAX_VALUE;
            return from == to ? 0 : from < to ? 2 : Integer.MAX_VALUE;
        }
        if (type == arg.getClass())
            return 0;
        if (type.isInstance(arg))
            return 1;
        if (type.isEnum() && arg instanceof String)
            return 2;
        return Integer.MAX_VALUE;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Class<?> type, Object arg) {
        if (type.isEnum() && arg instanceof String)
            return Enum.valueOf((Class<Enum>) type, (String) arg);
        return arg; // Method.invoke unboxes and widens numbers itself
    }
}
