// Stand-in for the B4A runtime's Reflection library (agraham.reflection): calls methods of the
// Target object by name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object the methods are called on. */
    public Object Target;

    /** Calls the method of Target that takes no parameters. */
    public Object RunMethod(String method) throws Exception {
        return invoke(method, new Class<?>[0], new Object[0]);
    }

    /**
     * Calls the method of Target whose parameter types are named by types; "java.lang.int",
     * "java.lang.float" and the like name the primitives.
     */
    public Object RunMethod4(String method, Object[] params, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = typeOf(types[i]);
        return invoke(method, classes, params);
    }

    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        String simple = name.startsWith("java.lang.") ? name.substring("java.lang.".length()) : name;
        for (Class<?> c : new Class<?>[] {boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class})
            if (c.getName().equals(simple))
                return c;
        return Class.forName(name);
    }

    private Object invoke(String name, Class<?>[] types, Object[] args) throws Exception {
        Method m = null;
        for (Class<?> c = Target.getClass(); c != null && m == null; c = c.getSuperclass()) {
            try {
                m = c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        if (m == null)
            m = Target.getClass().getMethod(name, types);
        try {
            m.setAccessible(true);
        } catch (RuntimeException e) {
            // a public method of a public class can be called as it is
        }
        try {
            return m.invoke(Target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw (Error) t;
        }
    }
}
