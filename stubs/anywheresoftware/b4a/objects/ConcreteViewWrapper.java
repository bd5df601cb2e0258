// Stand-in for the B4A runtime: a wrapper around any View. Two wrappers are equal when they wrap
// the same view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ConcreteViewWrapper extends ViewWrapper<View> {

    @Override
    public boolean equals(Object o) {
        Object other = o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
        return getObjectOrNull() == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(getObjectOrNull());
    }
}
