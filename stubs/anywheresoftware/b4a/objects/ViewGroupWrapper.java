// Stand-in for the B4A runtime: the base of the wrappers around a view that holds other views
// (Panel, Activity). Children are placed at absolute pixel positions with BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class ViewGroupWrapper<T extends ViewGroup> extends ViewWrapper<T> {

    /** Adds the view at (left, top) with the given size, all in pixels. */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper cv = new ConcreteViewWrapper();
        cv.setObject(getObject().getChildAt(index));
        return cv;
    }

    public void RemoveViewAt(int index) {
        getObject().removeViewAt(index);
    }
}
