// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (the library is
// not served by any registry here): range, steps, lines and labels of one chart axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int axisLineColor = Color.GRAY;
    private float axisMaximum;
    private float axisMinimum;
    private boolean customMaximum;
    private boolean customMinimum;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private IAxisValueFormatter valueFormatter;

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
        customMaximum = true;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
        customMinimum = true;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Smallest step between two labels; once set, steps never go below it. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly {@code count} labels are spread evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Sets the range from the data unless a minimum or maximum was set; the chart calls this
     * before it draws.
     */
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) axisMinimum = dataMin;
        if (!customMaximum) axisMaximum = dataMax;
        if (axisMaximum == axisMinimum) axisMaximum = axisMinimum + 1f;
    }

    /** The values that get a label (and a grid line) between the given bounds. */
    public List<Float> computeLabelValues(float from, float to) {
        List<Float> values = new ArrayList<>();
        float range = to - from;
        if (range <= 0) return values;
        if (forceLabels) {
            float step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) values.add(from + step * i);
            return values;
        }
        float step = niceStep(range / (labelCount - 1));
        if (granularityEnabled && step < granularity) step = granularity;
        double first = Math.ceil(from / step) * step;
        for (double v = first; v <= to + step * 1e-4; v += step) values.add((float) v);
        return values;
    }

    /** The label for one value: the formatter's, or the number with as many decimals as needed. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        if (value == Math.rint(value)) return new DecimalFormat("###,###,##0").format(value);
        return new DecimalFormat("###,###,##0.##").format(value);
    }

    private static float niceStep(float raw) {
        if (raw <= 0) return 1f;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }
}
