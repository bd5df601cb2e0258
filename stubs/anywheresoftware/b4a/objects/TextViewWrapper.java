// Stand-in for the B4A runtime: the base of the wrappers around a TextView (Label, Button,
// EditText, CheckBox, RadioButton, ToggleButton). Text sizes are in sp, as TextView.setTextSize
// takes them.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    /** The text size in sp, the unit setTextSize takes. */
    public float getTextSize() {
        T tv = getObject();
        return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, tv.getTextSize(), tv.getResources().getDisplayMetrics());
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }
}
