// Stand-in for the B4A runtime: the last exception, as LastException returns it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        Exception e = getObject();
        return e.getMessage() != null ? e.toString() : e.getClass().getName();
    }
}
