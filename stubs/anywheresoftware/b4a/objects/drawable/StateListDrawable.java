// Stand-in for the B4A runtime: StateListDrawable, a drawable that changes with the view state.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {

    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    /** Shows drawable when the view's state matches states (a negative value means "not"). */
    public void AddState2(int[] states, Drawable drawable) {
        getObject().addState(states, drawable);
    }
}
