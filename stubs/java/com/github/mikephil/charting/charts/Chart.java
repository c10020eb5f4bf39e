// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (the library is not
// served by any registry here): the view every chart is. It lays out the legend and the extra
// offsets, runs the entry animation and turns taps into selections; subclasses draw their data.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T> extends View {

    protected T data;
    /**
     * Held only so callers can configure it. This stub never draws the description, whereas the
     * library draws its text in the lower right corner while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private boolean highlightPerTapEnabled = true;
    protected Highlight[] highlighted;
    private OnChartValueSelectedListener selectionListener;
    private float dragDecelerationFrictionCoef = 0.9f;
    /** Share of each value drawn, 0..1, moved by animateY. */
    protected float phaseY = 1f;
    private ValueAnimator animator;
    /** Where the data is drawn, after padding, offsets, legend and axis labels. */
    protected final RectF content = new RectF();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                return onDrag(dx, dy);
            }
        });
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        onDataChanged();
        invalidate();
    }

    protected void onDataChanged() {
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** Selects these entries (null or empty: none) without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /**
     * The clamp matches the library, but nothing reads the value here. A drag stops as soon as the
     * finger lifts, with no decelerating fling as the library has.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    /** Grows the values from zero to their size over {@code durationMillis}. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return super.onTouchEvent(event);
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        if (!highlightPerTapEnabled) return;
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || (highlighted != null && highlighted[0].getEntryIndex() == h.getEntryIndex()
                && highlighted[0].getDataSetIndex() == h.getDataSetIndex())) {
            highlighted = null;
            if (selectionListener != null) selectionListener.onNothingSelected();
        } else {
            highlighted = new Highlight[]{h};
            if (selectionListener != null) selectionListener.onValueSelected(getEntryForHighlight(h), h);
        }
        invalidate();
    }

    protected boolean onDrag(float dx, float dy) {
        return false;
    }

    /** The entry under the point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight h);

    /** Adds the legend's labels and colours, one pair per entry shown. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    /** Draws the data inside {@link #content}. */
    protected abstract void drawChart(Canvas canvas);

    /** Shrinks {@link #content} by what the chart draws around its data (axis labels). */
    protected void reserveAxisSpace() {
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub draws nothing, whereas the library draws its no-data message in
        // the middle of the view.
        if (data == null) return;
        content.set(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (legend.isEnabled()) collectLegend(labels, colors);
        RectF legendBox = labels.isEmpty() ? null : placeLegend(labels);
        reserveAxisSpace();
        if (content.width() > 0 && content.height() > 0) drawChart(canvas);
        if (legendBox != null) drawLegend(canvas, legendBox, labels, colors);
    }

    private float formSize() {
        return dp(8f);
    }

    private void legendTextPaint() {
        textPaint.setTextSize(sp(11f));
        textPaint.setTypeface(legend.getTypeface());
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private float entryWidth(String label) {
        return formSize() + (label.isEmpty() ? 0f : dp(4f) + textPaint.measureText(label));
    }

    /** Places the legend box and, unless it is drawn inside, takes its room from the content. */
    private RectF placeLegend(List<String> labels) {
        legendTextPaint();
        float lineHeight = Math.max(formSize(), textPaint.getFontSpacing());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float w = 0f, h;
        if (vertical) {
            for (String l : labels) w = Math.max(w, entryWidth(l));
            h = labels.size() * lineHeight + (labels.size() - 1) * dp(legend.getYEntrySpace());
        } else {
            for (String l : labels) w += entryWidth(l) + dp(legend.getXEntrySpace());
            w -= dp(legend.getXEntrySpace());
            h = lineHeight;
        }
        float yOff = dp(legend.getYOffset());
        float left;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT: left = content.right - w; break;
            case CENTER: left = content.centerX() - w / 2f; break;
            default: left = content.left;
        }
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP: top = content.top + yOff; break;
            case CENTER: top = content.centerY() - h / 2f; break;
            default: top = content.bottom - yOff - h;
        }
        RectF box = new RectF(left, top, left + w, top + h);
        if (!legend.isDrawInsideEnabled()) {
            switch (legend.getVerticalAlignment()) {
                case TOP: content.top = box.bottom + yOff; break;
                case BOTTOM: content.bottom = box.top - yOff; break;
                default:
                    if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                        content.right = box.left - dp(4f);
                    } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                        content.left = box.right + dp(4f);
                    }
            }
        }
        return box;
    }

    private void drawLegend(Canvas canvas, RectF box, List<String> labels, List<Integer> colors) {
        legendTextPaint();
        float lineHeight = Math.max(formSize(), textPaint.getFontSpacing());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float x = box.left, y = box.top;
        for (int i = 0; i < labels.size(); i++) {
            formPaint.setColor(colors.get(i));
            float formTop = y + (lineHeight - formSize()) / 2f;
            canvas.drawRect(x, formTop, x + formSize(), formTop + formSize(), formPaint);
            String label = labels.get(i);
            if (!label.isEmpty()) {
                float baseline = y + lineHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
                canvas.drawText(label, x + formSize() + dp(4f), baseline, textPaint);
            }
            if (vertical) {
                y += lineHeight + dp(legend.getYEntrySpace());
            } else {
                x += entryWidth(label) + dp(legend.getXEntrySpace());
            }
        }
    }
}
