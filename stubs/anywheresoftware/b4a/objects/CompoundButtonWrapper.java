// Stand-in for the B4A runtime: the CheckBox, RadioButton and ToggleButton wrappers. With an
// event name they raise <name>_checkedchange(checked) and, as every view, <name>_click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (eventName.length() == 0)
            return;
        getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                ba.raiseEvent(button, eventName + "_checkedchange", checked);
            }
        });
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context context) {
            return new CheckBox(context);
        }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton createView(Context context) {
            return new RadioButton(context);
        }
    }

    /** A ToggleButton: it shows the "on" text while checked and the "off" text otherwise. */
    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        @Override
        protected ToggleButton createView(Context context) {
            return new ToggleButton(context);
        }

        public String getTextOn() {
            CharSequence t = getObject().getTextOn();
            return t == null ? "" : t.toString();
        }

        public void setTextOn(CharSequence text) {
            ToggleButton tb = getObject();
            tb.setTextOn(text);
            tb.setChecked(tb.isChecked()); // shows the new text if it is the current state
        }

        public void setTextOff(CharSequence text) {
            ToggleButton tb = getObject();
            tb.setTextOff(text);
            tb.setChecked(tb.isChecked());
        }
    }
}
