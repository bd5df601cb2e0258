// Stand-in for the B4A runtime's ActivityWrapper: the activity's root layout (a BALayout), and LoadLayout for the designer layouts.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class ActivityWrapper extends ViewGroupWrapper<BALayout> {

    public ActivityWrapper() {
    }

    /** Wraps the activity's layout, ba.vg. */
    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(ba.vg);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** Nothing to do: shell mode is never on. */
    public void reinitializeForShell(BA ba, String eventName) {
    }

    /**
     * Loads the asset {@code <layoutName>.bal}, a plain-text layout: one view per line,
     * {@code <viewName> <Type> [key=value ...]}, lines starting with # are comments. Keys: parent (a
     * view named on an earlier line; default the activity), left/top/width/height (percent of the
     * parent; default 0 0 100 100), visible (true/false) and text (for a view with text).
     * <p>
     * Each view is bound into the activity's field {@code _<viewName>}, whose class must be Type:
     * the object the field holds is initialized in place (a new one is made if the field is null),
     * with the view name as event name, and its view is added to the parent. A custom view (a class
     * module such as xchart) gets {@code _initialize(ba, activity, viewName)}, then a base panel
     * placed in the parent, then {@code _designercreateview(basePanel, label, props)}.
     */
    public LayoutValues LoadLayout(String layoutName, BA ba) throws Exception {
        HashMap<String, ViewGroupWrapper<?>> groups = new HashMap<String, ViewGroupWrapper<?>>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(File.OpenInput(File.getDirAssets(), layoutName + ".bal"), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#"))
                    continue;
                String[] words = line.split("\\s+");
                HashMap<String, String> keys = new HashMap<String, String>();
                for (int i = 2; i < words.length; i++) {
                    int eq = words[i].indexOf('=');
                    if (eq < 0)
                        throw new RuntimeException(layoutName + ".bal: not key=value: " + words[i]);
                    keys.put(words[i].substring(0, eq), words[i].substring(eq + 1));
                }
                ViewGroupWrapper<?> parent = keys.containsKey("parent") ? groups.get(keys.get("parent")) : this;
                if (parent == null)
                    throw new RuntimeException(layoutName + ".bal: unknown parent " + keys.get("parent"));
                View view = loadView(ba, words[0], words[1], keys, parent, groups);
                if (keys.containsKey("visible"))
                    view.setVisibility(Boolean.parseBoolean(keys.get("visible")) ? View.VISIBLE : View.GONE);
            }
        } finally {
            reader.close();
        }
        LayoutValues lv = new LayoutValues();
        lv.Width = getObject().getWidth();
        lv.Height = getObject().getHeight();
        lv.Scale = getObject().getResources().getDisplayMetrics().density;
        return lv;
    }

    /** Creates one view of a layout, binds it into its field and adds it to the parent; returns it. */
    private View loadView(BA ba, String name, String type, HashMap<String, String> keys, ViewGroupWrapper<?> parent,
            HashMap<String, ViewGroupWrapper<?>> groups) throws Exception {
        Field field = ba.activity.getClass().getField("_" + name);
        if (!field.getType().getSimpleName().equals(type))
            throw new RuntimeException("Layout view " + name + " is a " + type + " but its field is a " + field.getType().getName());
        Object target = field.get(ba.activity);
        if (target == null) {
            target = field.getType().getDeclaredConstructor().newInstance();
            field.set(ba.activity, target);
        }
        View parentView = parent.getObject();
        ViewGroup.LayoutParams plp = parentView.getLayoutParams();
        int pw = plp != null && plp.width > 0 ? plp.width : parentView.getWidth();
        int ph = plp != null && plp.height > 0 ? plp.height : parentView.getHeight();
        int left = percent(keys, "left", 0, pw), top = percent(keys, "top", 0, ph);
        int width = percent(keys, "width", 100, pw), height = percent(keys, "height", 100, ph);
        View view;
        if (target instanceof ViewWrapper) {
            ViewWrapper<?> w = (ViewWrapper<?>) target;
            w.Initialize(ba, name);
            if (keys.containsKey("text"))
                ((TextViewWrapper<?>) w).setText(keys.get("text"));
            if (w instanceof ViewGroupWrapper)
                groups.put(name, (ViewGroupWrapper<?>) w);
            view = w.getObject();
        } else if (target instanceof TabStripViewPager) {
            view = ((TabStripViewPager) target).initialize(ba, name);
        } else {
            invoke(target, "_initialize", new Class<?>[] {BA.class, Object.class, String.class}, ba, ba.activity, name);
            PanelWrapper base = new PanelWrapper();
            base.Initialize(ba, "");
            parent.AddView(base.getObject(), left, top, width, height);
            LabelWrapper label = new LabelWrapper();
            label.Initialize(ba, "");
            Map props = new Map();
            props.Initialize();
            invoke(target, "_designercreateview", new Class<?>[] {Object.class, LabelWrapper.class, Map.class}, base.getObject(), label, props);
            return base.getObject();
        }
        parent.AddView(view, left, top, width, height);
        return view;
    }

    /** Calls a sub of a custom view's class module; an exception in it comes out as it is. */
    private static void invoke(Object target, String sub, Class<?>[] types, Object... args) throws Exception {
        try {
            target.getClass().getMethod(sub, types).invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static int percent(HashMap<String, String> keys, String key, double dflt, int size) {
        String v = keys.get(key);
        return (int) Math.round((v == null ? dflt : Double.parseDouble(v)) * size / 100);
    }
}
