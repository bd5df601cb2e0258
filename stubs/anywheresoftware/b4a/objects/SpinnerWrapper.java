// Stand-in for the B4A runtime: a Spinner (drop-down list) of strings. With an event name it
// raises <name>_itemclick(position, value) when the user picks an item; changes made by code
// (setSelectedIndex, Add, Clear) raise nothing.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {

    /**
     * The items and the look of the spinner. It lives on the Spinner, so that a wrapper made later
     * around the same Spinner (e.g. from Sender) sees the same state.
     */
    private static class Items extends ArrayAdapter<String> {
        /** The selection code asked for: Android reporting it again is not a user choice. */
        int expected = -1;
        Integer textColor, dropdownTextColor;
        float textSize;

        Items(Context context) {
            super(context, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return style(super.getView(position, convertView, parent), textColor);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return style(super.getDropDownView(position, convertView, parent), dropdownTextColor);
        }

        private View style(View v, Integer color) {
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (color != null)
                    tv.setTextColor(color);
                if (textSize > 0)
                    tv.setTextSize(textSize);
            }
            return v;
        }
    }

    @Override
    protected Spinner createView(Context context) {
        Spinner s = new Spinner(context);
        s.setAdapter(new Items(context));
        return s;
    }

    private Items items() {
        return (Items) getObject().getAdapter();
    }

    /** An AdapterView takes no click listener, so only the item listener is wired. */
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, "", keepOldObject);
        this.eventName = eventName;
        if (eventName.length() == 0)
            return;
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Items items = (Items) parent.getAdapter();
                if (position == items.expected)
                    return;
                items.expected = position;
                ba.raiseEvent(parent, eventName + "_itemclick", position, items.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
                ((Items) parent.getAdapter()).expected = -1;
            }
        });
    }

    public void Add(String item) {
        Items items = items();
        items.add(item);
        if (items.getCount() == 1)
            setSelectedIndex(0); // as Android does on its next layout, but known at once
    }

    public void Clear() {
        Items items = items();
        items.clear();
        items.expected = -1;
        getObject().setSelection(-1);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    /** Selects the item now (getSelectedIndex returns it at once) without raising _itemclick. */
    public void setSelectedIndex(int index) {
        items().expected = index;
        getObject().setSelection(index);
    }

    public void setTextColor(int color) {
        Items items = items();
        items.textColor = color;
        items.notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        Items items = items();
        items.textSize = size;
        items.notifyDataSetChanged();
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().setPopupBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
    }

    public void setDropdownTextColor(int color) {
        Items items = items();
        items.dropdownTextColor = color;
        items.notifyDataSetChanged();
    }
}
