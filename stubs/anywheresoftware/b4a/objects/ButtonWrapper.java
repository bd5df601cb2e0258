// Stand-in for the B4A runtime: a Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {

    @Override
    protected Button createView(Context context) {
        return new Button(context);
    }

    /** Changes the background colour from fromColor to toColor; here the final colour is set at once. */
    public void SetColorAnimated(int duration, int fromColor, int toColor) {
        setColor(toColor);
    }
}
