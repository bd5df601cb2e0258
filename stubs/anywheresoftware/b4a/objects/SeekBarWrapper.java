// Stand-in for the B4A runtime: a SeekBar. With an event name it raises
// <name>_valuechanged(value, userChanged) for every change, userChanged false for setValue.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/**
 * Only a non-empty event name attaches the change listener, whose touch start and stop callbacks
 * do nothing.
 */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {

    @Override
    protected SeekBar createView(Context context) {
        return new SeekBar(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (eventName.length() == 0)
            return;
        getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ba.raiseEvent(seekBar, eventName + "_valuechanged", progress, fromUser);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setMax(int max) {
        getObject().setMax(max);
    }

    public int getValue() {
        return getObject().getProgress();
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }
}
