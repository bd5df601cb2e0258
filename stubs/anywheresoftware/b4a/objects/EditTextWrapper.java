// Stand-in for the B4A runtime: an EditText. With an event name it raises
// <name>_textchanged(old, new) for every change of the text, by the user or by code.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;
    public static final int INPUT_TYPE_PHONE = InputType.TYPE_CLASS_PHONE;

    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (eventName.length() == 0)
            return;
        final EditText view = getObject();
        view.addTextChangedListener(new TextWatcher() {
            private String old = "";
            /** True while the handler runs: changes it makes itself raise no further event. */
            private boolean inEvent;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!inEvent)
                    old = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (inEvent)
                    return;
                inEvent = true;
                try {
                    ba.raiseEvent(view, eventName + "_textchanged", old, s.toString());
                } finally {
                    inEvent = false;
                }
            }
        });
    }

    public String getHint() {
        CharSequence hint = getObject().getHint();
        return hint == null ? "" : hint.toString();
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public void setInputType(int inputType) {
        getObject().setInputType(inputType);
    }

    /** Moves the cursor to the given position. */
    public void setSelectionStart(int position) {
        getObject().setSelection(position);
    }
}
