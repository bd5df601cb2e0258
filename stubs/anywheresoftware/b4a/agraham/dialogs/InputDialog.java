// Stand-in for the B4A runtime's Dialogs library (agraham.dialogs): modal dialogs that ask for a
// text (InputDialog), a time (TimeDialog) or show the caller's views (CustomDialog, CustomDialog2).
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TimePicker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;

/**
 * Asks for a line of text. Show blocks until the dialog closes and returns the button code:
 * positive -1, cancel -3 (also when closed without a button), negative -2.
 */
public class InputDialog {
    private String input = "";
    private String hint = "";
    private Integer hintColor;
    private int response = DialogInterface.BUTTON_NEUTRAL;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public int getResponse() {
        return response;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(int color) {
        hintColor = color;
    }

    /** Shows message and title with an EditText holding the input; empty button texts are left out. */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        AlertDialog.Builder b = Msgbox.builder(ba, title, message, icon);
        EditText et = new EditText(b.getContext());
        et.setText(input);
        et.setHint(hint);
        if (hintColor != null)
            et.setHintTextColor(hintColor);
        b.setView(et);
        response = showModal(b, positive, cancel, negative);
        input = et.getText().toString();
        return response;
    }

    /** Asks for a time with a TimePicker; the time changes only on the positive button. */
    public static class TimeDialog {
        private int hour, minute;
        private boolean is24Hours;
        private int response = DialogInterface.BUTTON_NEUTRAL;

        public void SetTime(int hour, int minute, boolean is24Hours) {
            this.hour = hour;
            this.minute = minute;
            this.is24Hours = is24Hours;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getResponse() {
            return response;
        }

        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            AlertDialog.Builder b = Msgbox.builder(ba, title, message, icon);
            TimePicker tp = new TimePicker(b.getContext());
            tp.setIs24HourView(is24Hours);
            tp.setHour(hour);
            tp.setMinute(minute);
            b.setView(tp);
            response = showModal(b, positive, cancel, negative);
            if (response == DialogInterface.BUTTON_POSITIVE) {
                hour = tp.getHour();
                minute = tp.getMinute();
            }
            return response;
        }
    }

    /** Shows the views added at absolute places (pixels) in a BALayout. */
    public static class CustomDialog {
        private BALayout layout;

        public void AddView(View view, int left, int top, int width, int height) {
            layout = place(layout, view, left, top, width, height);
        }

        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            return showLayout(layout, title, positive, cancel, negative, ba, icon);
        }
    }

    /** Shows one view of the given size (pixels). */
    public static class CustomDialog2 {
        private BALayout layout;

        public void AddView(View view, int width, int height) {
            layout = place(layout, view, 0, 0, width, height);
        }

        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            return showLayout(layout, title, positive, cancel, negative, ba, icon);
        }
    }

    private static BALayout place(BALayout layout, View view, int left, int top, int width, int height) {
        if (layout == null)
            layout = new BALayout(view.getContext());
        layout.addView(view, new BALayout.LayoutParams(left, top, width, height));
        return layout;
    }

    /** Shows the layout; it can be shown again by a later Show, as main's new-device dialog does. */
    private static int showLayout(BALayout layout, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        AlertDialog.Builder b = Msgbox.builder(ba, title, null, icon);
        if (layout != null) {
            if (layout.getParent() != null)
                ((ViewGroup) layout.getParent()).removeView(layout);
            int w = 0, h = 0;
            for (int i = 0; i < layout.getChildCount(); i++) {
                BALayout.LayoutParams lp = (BALayout.LayoutParams) layout.getChildAt(i).getLayoutParams();
                w = Math.max(w, lp.left + lp.width);
                h = Math.max(h, lp.top + lp.height);
            }
            layout.setMinimumWidth(w);
            layout.setMinimumHeight(h);
            b.setView(layout);
        }
        return showModal(b, positive, cancel, negative);
    }

    /**
     * Shows the dialog and runs the main thread's messages until it closes, as a modal dialog does on
     * a device; returns the button code, or -3 when it closed without a button.
     */
    private static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative) {
        final int[] response = {DialogInterface.BUTTON_NEUTRAL};
        final boolean[] closed = {false};
        Msgbox.addButtons(b, positive, cancel, negative, response);
        final AlertDialog d = b.create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                closed[0] = true;
                Msgbox.untrack(d);
            }
        });
        Msgbox.track(d);
        d.show();
        // Looper.loop() can't be left from inside, so the loop takes the messages from the queue
        // itself (it also returns under Robolectric's paused looper).
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Method recycle = null;
            try {
                recycle = Message.class.getDeclaredMethod("recycleUnchecked");
                recycle.setAccessible(true);
            } catch (ReflectiveOperationException | RuntimeException e) {
                recycle = null;
            }
            while (!closed[0]) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    break; // the looper is quitting
                msg.getTarget().dispatchMessage(msg);
                if (recycle != null)
                    recycle.invoke(msg);
            }
        } catch (InvocationTargetException e) {
            // A message that throws ends the wait, as it would end Looper.loop() on a device.
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new RuntimeException(t);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't wait for the dialog", e);
        } finally {
            // A message that threw leaves no dialog open behind it.
            if (!closed[0])
                d.dismiss();
        }
        return response[0];
    }
}
