// Stand-in for the B4A runtime: a StringBuilder.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() {
        setObject(new StringBuilder());
    }

    public StringBuilderWrapper Append(String s) {
        getObject().append(s);
        return this;
    }

    public int getLength() {
        return getObject().length();
    }

    public StringBuilderWrapper Remove(int start, int end) {
        getObject().delete(start, end);
        return this;
    }

    public String ToString() {
        return getObject().toString();
    }
}
