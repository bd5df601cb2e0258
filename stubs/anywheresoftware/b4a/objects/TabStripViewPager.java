// Stand-in for the B4A runtime's TabStripViewPager: a row of tab titles above a pager that shows one page at a time.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * The app edits the pages by reflection (ain_setting._insertpage/_removepage): it inserts and
 * removes in {@code pages} and {@code titles}, then calls {@code resetAdapter()},
 * {@code vp.getAdapter().notifyDataSetChanged()} and {@code tabStrip.notifyDataSetChanged()}.
 * A change of page (ScrollTo, a tap on a title, or a horizontal swipe) raises
 * {@code <eventName>_pageselected(position)}, posted so that it arrives after the sub that caused it.
 */
public class TabStripViewPager {
    /** The page views, in order. */
    public final List<Object> pages = new ArrayList<Object>();
    /** The page titles, paired with pages by position. */
    public final List<Object> titles = new ArrayList<Object>();
    public Pager vp;
    public TabStrip tabStrip;
    private BA ba;
    private String eventName;
    private int current;

    /** Called by LoadLayout: builds the strip and the pager and returns the view to add. */
    View initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        Context context = ViewWrapper.viewContext(ba);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        tabStrip = new TabStrip(context, this);
        vp = new Pager(context, this);
        root.addView(tabStrip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(vp, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        tabStrip.notifyDataSetChanged();
        return root;
    }

    public int getCurrentPage() {
        return current;
    }

    public void ScrollTo(int index, boolean smoothScroll) {
        select(index);
    }

    /** Keeps the current page within the pages after they were changed. */
    public void resetAdapter() {
        current = Math.max(0, Math.min(current, pages.size() - 1));
    }

    private void select(int index) {
        if (index < 0 || index >= pages.size() || index == current)
            return;
        current = index;
        vp.showCurrent();
        tabStrip.notifyDataSetChanged();
        ba.raiseEventFromUI(vp, eventName + "_pageselected", index);
    }

    /** The pager: shows pages.get(current) at its own place, and turns the page on a horizontal swipe. */
    public static class Pager extends BALayout {
        private final TabStripViewPager owner;
        private final Adapter adapter = new Adapter();
        private final int touchSlop;
        private float downX, downY;
        private boolean dragging;

        Pager(Context context, TabStripViewPager owner) {
            super(context);
            this.owner = owner;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        public Adapter getAdapter() {
            return adapter;
        }

        /** Reached by reflection as vp.getAdapter(): re-shows the pages after they changed. */
        public class Adapter {
            public void notifyDataSetChanged() {
                showCurrent();
            }
        }

        void showCurrent() {
            removeAllViews();
            if (owner.current >= owner.pages.size())
                return;
            View page = (View) owner.pages.get(owner.current);
            if (page.getParent() instanceof android.view.ViewGroup)
                ((android.view.ViewGroup) page.getParent()).removeView(page);
            if (page.getLayoutParams() instanceof BALayout.LayoutParams)
                addView(page);
            else
                addView(page, new BALayout.LayoutParams(0, 0, getWidth(), getHeight()));
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
                dragging = false;
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dx = Math.abs(e.getX() - downX);
                dragging = dx > touchSlop && dx > Math.abs(e.getY() - downY);
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                float dx = e.getX() - downX;
                if (Math.abs(dx) > touchSlop)
                    owner.select(owner.current + (dx < 0 ? 1 : -1));
                dragging = false;
            }
            return true;
        }
    }

    /** The row of titles; a tap on a title shows its page. Hidden while every title is empty. */
    public static class TabStrip extends LinearLayout {
        private final TabStripViewPager owner;

        TabStrip(Context context, TabStripViewPager owner) {
            super(context);
            this.owner = owner;
            setOrientation(HORIZONTAL);
        }

        /** Reached by reflection: rebuilds the titles and marks the current one. */
        public void notifyDataSetChanged() {
            removeAllViews();
            boolean anyTitle = false;
            for (int i = 0; i < owner.titles.size(); i++) {
                final int index = i;
                String title = String.valueOf(owner.titles.get(i));
                anyTitle |= title.length() > 0;
                TextView tv = new TextView(getContext());
                tv.setText(title);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(i == owner.current ? Color.BLACK : Color.DKGRAY);
                tv.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        owner.select(index);
                    }
                });
                addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            setVisibility(anyTitle ? VISIBLE : GONE);
        }
    }
}
