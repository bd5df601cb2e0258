// Stand-in for the B4A runtime: a vertical ScrollView holding one Panel of a fixed height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    @Override
    protected ScrollView createView(Context context) {
        return new ScrollView(context);
    }

    /** Creates the scroll view and its inner panel, which is height pixels tall. */
    public void Initialize(BA ba, int height) {
        innerInitialize(ba, "", false);
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "");
        ViewGroup p = panel.getObject();
        // ScrollView measures its child with no height limit, so the minimum height sets its height.
        p.setMinimumHeight(height);
        getObject().addView(p, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    /** The inner panel; add the scrolled views to it. */
    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }
}
