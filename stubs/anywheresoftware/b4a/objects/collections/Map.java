// Stand-in for the B4A runtime's Map: a wrapper over a java.util.Map that keeps insertion order.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    /** Stores the value under the key and returns the value it replaced, or null. */
    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }
}
