// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (the library is not
// served by any registry here): draws the bars of its BarData (stacked bars segment by segment),
// with bar shadows, value axes, x labels, grid and axis lines; drags through the bars when fewer
// than all fit the visible x range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleEnabled = true;
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private boolean pinchZoom = false;
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private boolean fitBars = false;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private float visibleXRangeMinimum = 0f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** Left (or lower) end of the visible x range, in x units. */
    private float viewStart = Float.NaN;

    private float xMin, xMax;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.#");

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** True when bars grow sideways (HorizontalBarChart). */
    protected boolean isHorizontal() {
        return false;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Stored only. No pinch, double-tap or scale gesture exists in this stub, whereas the
     * library's bar chart zooms on these gestures when scaling is enabled.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * Stored only. Nothing reads this flag here, unlike the library, where it lets both axes zoom
     * together on pinch.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Makes the x range end half a bar beyond the outer bars, so they show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    /**
     * Stored only. Dragging here only scrolls the visible range and never changes the selection,
     * unlike the library, which highlights the bar under the finger while dragging an unzoomed
     * chart when this is on.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /** Shows at most {@code maxXRange} x units at a time; the rest is reached by dragging. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMinimum = minXRange;
        visibleXRangeMaximum = maxXRange;
        viewStart = Float.NaN;
        invalidate();
    }

    @Override
    protected void onDataChanged() {
        viewStart = Float.NaN;
    }

    private BarDataSet set() {
        return data.getDataSet();
    }

    /** Works out the x range and both value ranges from the data and the axes' settings. */
    private void calcRanges() {
        List<BarEntry> entries = set().getEntries();
        float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE, vMin = 0f, vMax = 0f;
        for (BarEntry e : entries) {
            lo = Math.min(lo, e.getX());
            hi = Math.max(hi, e.getX());
            float neg = 0f, pos = 0f;
            if (e.isStacked()) {
                for (float v : e.getYVals()) if (v < 0) neg += v; else pos += v;
            } else if (e.getY() < 0) {
                neg = e.getY();
            } else {
                pos = e.getY();
            }
            vMin = Math.min(vMin, neg);
            vMax = Math.max(vMax, pos);
        }
        if (entries.isEmpty()) {
            lo = 0f;
            hi = 0f;
        }
        float pad = fitBars ? data.getBarWidth() / 2f : 0.5f;
        xMin = lo - pad;
        xMax = hi + pad;
        float top = vMax + (vMax - vMin) * 0.1f;
        axisLeft.calculate(vMin, top);
        axisRight.calculate(vMin, top);
        xAxis.calculate(xMin, xMax);
    }

    private float visibleRange() {
        float total = xMax - xMin;
        float range = Math.min(total, visibleXRangeMaximum);
        return Math.max(range, Math.min(total, visibleXRangeMinimum));
    }

    private void clampView() {
        if (Float.isNaN(viewStart)) viewStart = xMin;
        viewStart = Math.max(xMin, Math.min(viewStart, xMax - visibleRange()));
    }

    private List<Float> xLabelValues() {
        List<Float> values = new ArrayList<>();
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float from = viewStart, to = viewStart + visibleRange();
        while ((to - from) / step > 25) step *= 2;
        for (double v = Math.ceil(from / step) * step; v <= to; v += step) values.add((float) v);
        return values;
    }

    private void axisTextPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sp(10f));
        paint.setTypeface(axis.getTypeface());
        paint.setColor(axis.getTextColor());
    }

    private float labelHeight(AxisBase axis) {
        axisTextPaint(axis);
        return paint.getFontSpacing() + dp(4f);
    }

    private float labelWidth(AxisBase axis, List<Float> values) {
        axisTextPaint(axis);
        float w = 0f;
        for (float v : values) w = Math.max(w, paint.measureText(axis.getFormattedLabel(v)));
        return w + dp(6f);
    }

    @Override
    protected void reserveAxisSpace() {
        calcRanges();
        clampView();
        boolean h = isHorizontal();
        if (h) {
            if (axisLeft.isEnabled()) content.top += labelHeight(axisLeft);
            if (axisRight.isEnabled()) content.bottom -= labelHeight(axisRight);
            if (xAxis.isEnabled()) content.left += labelWidth(xAxis, xLabelValues());
        } else {
            if (axisLeft.isEnabled()) content.left += labelWidth(axisLeft,
                    axisLeft.computeLabelValues(axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum()));
            if (axisRight.isEnabled()) content.right -= labelWidth(axisRight,
                    axisRight.computeLabelValues(axisRight.getAxisMinimum(), axisRight.getAxisMaximum()));
            if (xAxis.isEnabled()) {
                if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= labelHeight(xAxis);
                else content.top += labelHeight(xAxis);
            }
        }
    }

    /** Pixel position along the category direction for x value {@code x}. */
    private float xToPixel(float x) {
        float f = (x - viewStart) / visibleRange();
        return isHorizontal() ? content.bottom - f * content.height() : content.left + f * content.width();
    }

    /** Pixel position along the value direction for value {@code v} on the left axis. */
    private float valueToPixel(float v) {
        float f = (v - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum());
        return isHorizontal() ? content.left + f * content.width() : content.bottom - f * content.height();
    }

    private RectF rect(float x0, float x1, float v0, float v1) {
        float a = xToPixel(x0), b = xToPixel(x1), c = valueToPixel(v0), d = valueToPixel(v1);
        return isHorizontal()
                ? new RectF(Math.min(c, d), Math.min(a, b), Math.max(c, d), Math.max(a, b))
                : new RectF(Math.min(a, b), Math.min(c, d), Math.max(a, b), Math.max(c, d));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawGridAndAxes(canvas);

        canvas.save();
        canvas.clipRect(content);
        BarDataSet set = set();
        float half = data.getBarWidth() / 2f;
        List<BarEntry> entries = set.getEntries();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            if (drawBarShadow) {
                paint.setColor(set.getBarShadowColor());
                canvas.drawRect(rect(e.getX() - half, e.getX() + half,
                        axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum()), paint);
            }
            if (e.isStacked()) {
                float pos = 0f, neg = 0f;
                float[] vals = e.getYVals();
                for (int k = 0; k < vals.length; k++) {
                    float v = vals[k] * phaseY;
                    paint.setColor(set.getColor(k));
                    if (v >= 0) {
                        canvas.drawRect(rect(e.getX() - half, e.getX() + half, pos, pos + v), paint);
                        pos += v;
                    } else {
                        canvas.drawRect(rect(e.getX() - half, e.getX() + half, neg + v, neg), paint);
                        neg += v;
                    }
                }
            } else {
                paint.setColor(set.getColor(i));
                canvas.drawRect(rect(e.getX() - half, e.getX() + half, 0f, e.getY() * phaseY), paint);
            }
            if (highlighted != null && highlighted[0].getEntryIndex() == i) {
                paint.setColor(Color.argb(120, 0, 0, 0));
                canvas.drawRect(rect(e.getX() - half, e.getX() + half, 0f, e.getY() * phaseY), paint);
            }
        }
        if (set.isDrawValuesEnabled()) drawValues(canvas, set, half);
        canvas.restore();

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }

    private void drawValues(Canvas canvas, BarDataSet set, float half) {
        // Value labels are always black 9sp text here, whereas the library takes the value text
        // colour and size set on each data set.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sp(9f));
        paint.setTypeface(set.getValueTypeface());
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarEntry e : set.getEntries()) {
            RectF r = rect(e.getX() - half, e.getX() + half, 0f, e.getY() * phaseY);
            String text = valueFormat.format(e.getY());
            if (isHorizontal()) {
                paint.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float x = drawValueAboveBar ? r.right + dp(3f) : r.right - dp(3f);
                canvas.drawText(text, x, r.centerY() - (paint.ascent() + paint.descent()) / 2f, paint);
            } else {
                float y = drawValueAboveBar ? r.top - dp(3f) : r.top + dp(3f) - paint.ascent();
                canvas.drawText(text, r.centerX(), y, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawGridAndAxes(Canvas canvas) {
        boolean h = isHorizontal();
        paint.setStrokeWidth(dp(1f));
        // value axes: grid lines across the content, labels beside it
        YAxis[] axes = {axisLeft, axisRight};
        for (int a = 0; a < 2; a++) {
            YAxis axis = axes[a];
            if (!axis.isEnabled()) continue;
            boolean left = a == 0;
            for (float v : axis.computeLabelValues(axis.getAxisMinimum(), axis.getAxisMaximum())) {
                float f = (v - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum());
                float p = h ? content.left + f * content.width() : content.bottom - f * content.height();
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.LTGRAY);
                    if (h) canvas.drawLine(p, content.top, p, content.bottom, paint);
                    else canvas.drawLine(content.left, p, content.right, p, paint);
                }
                axisTextPaint(axis);
                String label = axis.getFormattedLabel(v);
                if (h) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = left ? content.top - dp(4f) : content.bottom + dp(4f) - paint.ascent();
                    canvas.drawText(label, p, y, paint);
                } else {
                    paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = left ? content.left - dp(3f) : content.right + dp(3f);
                    canvas.drawText(label, x, p - (paint.ascent() + paint.descent()) / 2f, paint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.getAxisLineColor());
                if (h) {
                    float y = left ? content.top : content.bottom;
                    canvas.drawLine(content.left, y, content.right, y, paint);
                } else {
                    float x = left ? content.left : content.right;
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
            }
        }
        // x axis: one label per granularity step in the visible range
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            for (float v : xLabelValues()) {
                float p = xToPixel(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.LTGRAY);
                    if (h) canvas.drawLine(content.left, p, content.right, p, paint);
                    else canvas.drawLine(p, content.top, p, content.bottom, paint);
                }
                axisTextPaint(xAxis);
                String label = xAxis.getFormattedLabel(v);
                if (h) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, content.left - dp(3f), p - (paint.ascent() + paint.descent()) / 2f, paint);
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = bottom ? content.bottom + dp(3f) - paint.ascent() : content.top - dp(3f);
                    canvas.drawText(label, p, y, paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.getAxisLineColor());
                if (h) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
                else {
                    float y = bottom ? content.bottom : content.top;
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected boolean onDrag(float dx, float dy) {
        if (!dragEnabled || data == null || visibleRange() >= xMax - xMin) return false;
        float px = isHorizontal() ? -dy : dx;
        float size = isHorizontal() ? content.height() : content.width();
        if (size <= 0) return false;
        viewStart += px / size * visibleRange();
        clampView();
        invalidate();
        return true;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || !content.contains(x, y)) return null;
        List<BarEntry> entries = set().getEntries();
        float half = data.getBarWidth() / 2f;
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            RectF r = rect(e.getX() - half, e.getX() + half,
                    axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());
            if (isHorizontal() ? (y >= r.top && y <= r.bottom) : (x >= r.left && x <= r.right)) {
                return new Highlight(e.getX(), e.getY(), 0, i);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return set().getEntryForIndex(h.getEntryIndex());
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        BarDataSet set = set();
        if (set.getLabel() == null) return;
        labels.add(set.getLabel());
        colors.add(set.getColor(0));
    }
}
