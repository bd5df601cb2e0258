// Stand-in for the B4A runtime: a Panel, a BALayout whose children sit at absolute pixel positions.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewGroupWrapper<ViewGroup> {

    @Override
    protected ViewGroup createView(Context context) {
        return new BALayout(context);
    }
}
