// Stand-in for the B4A runtime: IME, the soft keyboard helper; only hiding the keyboard is used.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {

    public void Initialize(String eventName) {
    }

    /** Hides the soft keyboard of the activity shown for ba. */
    public void HideKeyboard(BA ba) {
        Activity activity = ba.getActivity();
        if (activity == null)
            return;
        View v = activity.getCurrentFocus();
        if (v == null)
            v = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
