// Stand-in for the B4A runtime: B4XView, a wrapper around any view object; only the members the
// app uses (height, text size of a TextView).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    /** The height in pixels given to the view, or its laid-out height if it was given none. */
    public int getHeight() {
        View v = (View) getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : v.getHeight();
    }

    /** Sets the text size, in sp, of the wrapped TextView. */
    public void setTextSize(float size) {
        ((TextView) getObject()).setTextSize(size);
    }
}
