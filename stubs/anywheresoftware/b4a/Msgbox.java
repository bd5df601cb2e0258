// Stand-in for the B4A runtime's Msgbox: the non-modal Msgbox2Async dialog and the closing of
// the runtime's open dialogs when an activity pauses.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;

public class Msgbox {
    /** Written by the activities around their pause; true while dismiss closes the dialogs. */
    public static boolean isDismissing;
    private static final ArrayList<Dialog> openDialogs = new ArrayList<Dialog>();

    /** Closes every dialog of the runtime that is still open. */
    public static void dismiss(boolean notUsed) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(openDialogs))
            d.dismiss();
        openDialogs.clear();
    }

    /**
     * Remembers a dialog of the runtime until it closes, so that dismiss can close it. Also used by
     * the modal dialogs of agraham.dialogs.
     */
    public static void track(Dialog d) {
        openDialogs.add(d);
    }

    /** Forgets a dialog that has closed. */
    public static void untrack(Dialog d) {
        openDialogs.remove(d);
    }

    /**
     * A builder for a dialog on the activity now shown for ba's module, with a title, a message and
     * an optional icon.
     */
    public static AlertDialog.Builder builder(BA ba, CharSequence title, CharSequence msg, Bitmap icon) {
        Activity a = ba.getActivity();
        if (a == null)
            throw new RuntimeException("No activity is shown, so no dialog can be shown.");
        AlertDialog.Builder b = new AlertDialog.Builder(a);
        if (title != null && title.length() > 0)
            b.setTitle(title);
        if (msg != null && msg.length() > 0)
            b.setMessage(msg);
        if (icon != null)
            b.setIcon(new BitmapDrawable(a.getResources(), icon));
        return b;
    }

    /**
     * Adds the non-empty buttons (positive -1, cancel as the neutral button -3, negative -2); a click
     * stores its code in response[0].
     */
    public static void addButtons(AlertDialog.Builder b, String positive, String cancel, String negative, final int[] response) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                response[0] = which;
            }
        };
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, click);
    }

    /**
     * Shows a dialog and returns at once. When it closes, msgbox_result is raised on ba with the
     * button code, or with the cancel code -3 when it closed without a button.
     */
    public static Object showAsync(CharSequence msg, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, final BA ba, boolean cancelable) {
        AlertDialog.Builder b = builder(ba, title, msg, icon);
        final int[] response = {DialogInterface.BUTTON_NEUTRAL};
        addButtons(b, positive, cancel, negative, response);
        b.setCancelable(cancelable);
        final AlertDialog d = b.create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                untrack(d);
                ba.raiseEvent(null, "msgbox_result", Integer.valueOf(response[0]));
            }
        });
        track(d);
        d.show();
        return d;
    }
}
