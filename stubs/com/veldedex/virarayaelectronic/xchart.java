// Stand-in for the xChart custom view (an outside B4A class, not in this repo): a small working replacement that keeps the lines and points it is given and draws them on a bitmap.
package com.veldedex.virarayaelectronic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A line chart. The app adds a line with _addline2, then one point per x value with
 * _addlinepointdata (to the first line), then calls _drawchart, which draws title, y scale, frame,
 * x ticks, the lines and the legend onto {@link #bitmap}, shown as the base panel's background.
 * Sizes and places are those of the base panel, in pixels; text sizes are in sp.
 */
public class xchart {
    /** One line: its style and one y value per x value ("filled" is kept only: lines are drawn unfilled). */
    static class Line {
        String name;
        int color;
        float strokeWidth;
        String pointType;
        boolean filled;
        int pointColor;
        final ArrayList<Double> values = new ArrayList<Double>();
    }

    BA ba;
    String eventName;
    PanelWrapper base;
    final ArrayList<Line> lines = new ArrayList<Line>();
    final ArrayList<String> xValues = new ArrayList<String>();
    final ArrayList<Boolean> xTicks = new ArrayList<Boolean>();
    /** The last drawn chart, or null before the first _drawchart. */
    Bitmap bitmap;
    String title = "", xAxisName = "", yAxisName = "", includeLegend = "NONE", xScaleTextOrientation = "HORIZONTAL";
    float titleTextSize = 15, axisTextSize = 13, scaleTextSize = 12;
    int titleTextColor = Color.BLACK, axisTextColor = Color.BLACK;
    double yMinValue, yMaxValue, yScaleMinValue, yScaleMaxValue;
    boolean drawYScale = true, drawXScale = true, scalesOnZoomedPart, automaticScale = true, automaticTextSizes = true;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        return "";
    }

    /** The designer's base panel becomes the chart's panel. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        this.base = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) base);
        return "";
    }

    public int _getleft() { return base.getLeft(); }
    public int _gettop() { return base.getTop(); }
    public int _getwidth() { return base.getWidth(); }
    public int _getheight() { return base.getHeight(); }
    public void _setleft(int v) { base.setLeft(v); }
    public void _settop(int v) { base.setTop(v); }
    public void _setwidth(int v) { base.setWidth(v); }
    public void _setheight(int v) { base.setHeight(v); }
    public void _setvisible(boolean v) { base.setVisible(v); }

    public void _settitle(String v) { title = v; }
    public void _setxaxisname(String v) { xAxisName = v; }
    public void _setyaxisname(String v) { yAxisName = v; }
    /** "NONE" draws no legend; any other place draws it under the chart. */
    public void _setincludelegend(String v) { includeLegend = v; }
    /** Kept only: x scale texts are drawn horizontally. */
    public void _setxscaletextorientation(String v) { xScaleTextOrientation = v; }
    public void _settitletextsize(float v) { titleTextSize = v; }
    public void _setaxistextsize(float v) { axisTextSize = v; }
    public void _setscaletextsize(float v) { scaleTextSize = v; }
    public void _settitletextcolor(int v) { titleTextColor = v; }
    public void _setaxistextcolor(int v) { axisTextColor = v; }
    public void _setymaxvalue(double v) { yMaxValue = v; }
    public void _setyminvalue(double v) { yMinValue = v; }
    public void _setyscalemaxvalue(double v) { yScaleMaxValue = v; }
    public void _setyscaleminvalue(double v) { yScaleMinValue = v; }
    public void _setdrawyscale(boolean v) { drawYScale = v; }
    public void _setdrawxscale(boolean v) { drawXScale = v; }
    /** Kept only: the chart has no zoom. */
    public void _setscalesonzoomedpart(boolean v) { scalesOnZoomedPart = v; }
    /** True: the y scale spans the data; false: it spans the y scale min and max values. */
    public void _setautomaticscale(boolean v) { automaticScale = v; }
    /** True: text sizes follow the chart's height; false: the set sizes are used. */
    public void _setautomatictextsizes(boolean v) { automaticTextSizes = v; }

    /** Removes the lines and their points. */
    public void _cleardata() {
        lines.clear();
        xValues.clear();
        xTicks.clear();
    }

    public void _addline2(String name, int color, int strokeWidth, String pointType, boolean filled, int pointColor) {
        Line l = new Line();
        l.name = name;
        l.color = color;
        l.strokeWidth = strokeWidth;
        l.pointType = pointType;
        l.filled = filled;
        l.pointColor = pointColor;
        lines.add(l);
    }

    /** Adds the point (x, y) to the first line; showTick marks x with a tick (and its text with the x scale). */
    public void _addlinepointdata(String x, double y, boolean showTick) {
        xValues.add(x);
        xTicks.add(showTick);
        lines.get(0).values.add(y);
    }

    public void _drawchart() {
        int w = base.getWidth(), h = base.getHeight();
        if (w <= 0 || h <= 0)
            return;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        float titleSize = automaticTextSizes ? h / 14f : sp(titleTextSize);
        float axisSize = automaticTextSizes ? h / 20f : sp(axisTextSize);
        float scaleSize = automaticTextSizes ? h / 24f : sp(scaleTextSize);
        float pad = Math.max(2, h / 40f);
        double[] range = yRange();
        // The graph area, after the title, scales, axis names and legend have taken their room.
        float top = pad + (title.length() > 0 && titleSize > 0 ? titleSize + pad : 0);
        float bottom = h - pad;
        boolean legend = !"NONE".equalsIgnoreCase(includeLegend) && lines.size() > 0 && scaleSize > 0;
        if (legend)
            bottom -= scaleSize + pad;
        if (axisSize > 0 && xAxisName.length() > 0)
            bottom -= axisSize + pad;
        if (drawXScale && scaleSize > 0)
            bottom -= scaleSize + pad;
        bottom -= pad;
        p.setTextSize(scaleSize);
        float left = pad + (axisSize > 0 && yAxisName.length() > 0 ? axisSize + pad : 0);
        if (drawYScale && scaleSize > 0)
            left += Math.max(p.measureText(format(range[0])), p.measureText(format(range[1]))) + pad;
        float right = w - pad;
        if (right <= left || bottom <= top)
            return;
        // Title, axis names.
        p.setTextAlign(Paint.Align.CENTER);
        if (title.length() > 0 && titleSize > 0) {
            p.setColor(titleTextColor);
            p.setTextSize(titleSize);
            c.drawText(title, w / 2f, pad + titleSize * 0.85f, p);
        }
        if (axisSize > 0) {
            p.setColor(axisTextColor);
            p.setTextSize(axisSize);
            float xNameY = bottom + pad + (drawXScale ? scaleSize + pad : 0) + axisSize * 0.85f;
            c.drawText(xAxisName, (left + right) / 2, xNameY, p);
            c.save();
            c.rotate(-90, pad + axisSize * 0.85f, (top + bottom) / 2);
            c.drawText(yAxisName, pad + axisSize * 0.85f, (top + bottom) / 2, p);
            c.restore();
        }
        // Y scale: five values with grid lines.
        p.setTextSize(scaleSize);
        p.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            double v = range[0] + i * (range[1] - range[0]) / 4;
            float y = bottom - i * (bottom - top) / 4;
            p.setColor(Color.LTGRAY);
            c.drawLine(left, y, right, y, p);
            if (drawYScale && scaleSize > 0) {
                p.setColor(axisTextColor);
                c.drawText(format(v), left - pad, y + scaleSize / 3, p);
            }
        }
        p.setColor(axisTextColor);
        p.setStyle(Paint.Style.STROKE);
        c.drawRect(left, top, right, bottom, p);
        // X ticks and texts.
        p.setStyle(Paint.Style.FILL);
        p.setTextAlign(Paint.Align.CENTER);
        int n = xValues.size();
        for (int i = 0; i < n; i++) {
            if (!xTicks.get(i))
                continue;
            float x = xOf(i, n, left, right);
            c.drawLine(x, bottom, x, bottom + pad, p);
            if (drawXScale && scaleSize > 0)
                c.drawText(xValues.get(i), x, bottom + pad + scaleSize, p);
        }
        // The lines, clipped to the graph area.
        c.save();
        c.clipRect(left, top, right, bottom);
        for (Line l : lines) {
            Path path = new Path();
            for (int i = 0; i < l.values.size(); i++) {
                float x = xOf(i, n, left, right);
                float y = (float) (bottom - (l.values.get(i) - range[0]) / (range[1] - range[0]) * (bottom - top));
                if (i == 0)
                    path.moveTo(x, y);
                else
                    path.lineTo(x, y);
                if (!"NONE".equalsIgnoreCase(l.pointType)) {
                    p.setStyle(Paint.Style.FILL);
                    p.setColor(l.pointColor);
                    c.drawCircle(x, y, l.strokeWidth * 2, p);
                }
            }
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(l.strokeWidth);
            p.setColor(l.color);
            c.drawPath(path, p);
            p.setStrokeWidth(0);
        }
        c.restore();
        // The legend: a colour mark and the name of each line, centred under the chart.
        if (legend) {
            p.setStyle(Paint.Style.FILL);
            p.setTextSize(scaleSize);
            p.setTextAlign(Paint.Align.LEFT);
            float total = 0;
            for (Line l : lines)
                total += scaleSize * 2 + p.measureText(l.name);
            float x = (w - total) / 2, y = h - pad;
            for (Line l : lines) {
                p.setColor(l.color);
                c.drawRect(x, y - scaleSize * 0.6f, x + scaleSize, y - scaleSize * 0.2f, p);
                p.setColor(axisTextColor);
                c.drawText(l.name, x + scaleSize * 1.4f, y, p);
                x += scaleSize * 2 + p.measureText(l.name);
            }
        }
        base.setBackground(new BitmapDrawable(base.getObject().getResources(), bitmap));
    }

    /** The y values at the bottom and at the top of the graph area. */
    private double[] yRange() {
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        if (automaticScale) {
            for (Line l : lines)
                for (double v : l.values) {
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
        } else if (yScaleMaxValue > yScaleMinValue) {
            min = yScaleMinValue;
            max = yScaleMaxValue;
        } else {
            min = yMinValue;
            max = yMaxValue;
        }
        if (min > max)
            min = max = 0;
        if (min == max) {
            min -= 1;
            max += 1;
        }
        return new double[] {min, max};
    }

    private static float xOf(int i, int n, float left, float right) {
        return n <= 1 ? (left + right) / 2 : left + i * (right - left) / (n - 1);
    }

    private static String format(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.1f", v);
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, base.getObject().getResources().getDisplayMetrics());
    }
}
