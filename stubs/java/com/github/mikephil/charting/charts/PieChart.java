// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (the library is not
// served by any registry here): draws one slice per entry of its PieData, sized by its share of
// the total, with gaps, values, a hole holding the centre text, and the tapped slice moved out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

/**
 * No drag handling is overridden here, so the pie never rotates under the finger as the library's
 * does by default.
 */
public class PieChart extends Chart<PieData> {

    /** Angle where the first slice starts: 12 o'clock. */
    private static final float START_ANGLE = 270f;
    /**
     * Fixed here with no setter, and no translucent ring is drawn around the hole. The library
     * lets the hole radius be set and by default also draws a semi-transparent circle just outside
     * the hole.
     */
    private static final float HOLE_RADIUS_PERCENT = 50f;

    private boolean usePercentValues = false;
    private CharSequence centerText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** When set, each slice shows its percentage of the total instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    private float total() {
        float total = 0f;
        for (PieEntry e : data.getDataSet().getEntries()) total += Math.abs(e.getValue());
        return total;
    }

    private float radius() {
        PieDataSet set = data.getDataSet();
        return Math.min(content.width(), content.height()) / 2f - dp(set.getSelectionShift());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = total();
        float r = radius();
        if (r <= 0) return;
        float cx = content.centerX(), cy = content.centerY();
        float angle = START_ANGLE;
        float gapPx = dp(set.getSliceSpace());
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float value = Math.abs(entries.get(i).getValue());
            float sweep = total == 0f ? 0f : value / total * 360f * phaseY;
            if (sweep > 0f) {
                float mid = angle + sweep / 2f;
                float shift = isHighlighted(i) ? dp(set.getSelectionShift()) : 0f;
                float ox = cx + (float) Math.cos(Math.toRadians(mid)) * shift;
                float oy = cy + (float) Math.sin(Math.toRadians(mid)) * shift;
                float gapDeg = entries.size() > 1 ? (float) Math.toDegrees(gapPx / r) : 0f;
                float drawSweep = Math.max(0f, sweep - gapDeg);
                paint.setColor(set.getColor(i));
                RectF oval = new RectF(ox - r, oy - r, ox + r, oy + r);
                canvas.drawArc(oval, angle + (sweep - drawSweep) / 2f, drawSweep, true, paint);
            }
            angle += sweep;
        }
        float hole = r * HOLE_RADIUS_PERCENT / 100f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, hole, paint);
        drawValues(canvas, set, total, r, hole, cx, cy);
        drawCenterText(canvas, hole, cx, cy);
    }

    private boolean isHighlighted(int index) {
        return highlighted != null && highlighted[0].getEntryIndex() == index;
    }

    /**
     * Only values are drawn on the slices. The library also draws each entry's label on its slice
     * unless entry labels are turned off.
     */
    private void drawValues(Canvas canvas, PieDataSet set, float total, float r, float hole, float cx, float cy) {
        if (!set.isDrawValuesEnabled() || total == 0f) return;
        paint.setTextSize(sp(data.getValueTextSize()));
        paint.setColor(data.getValueTextColor());
        paint.setTypeface(set.getValueTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        float labelRadius = (r + hole) / 2f;
        float angle = START_ANGLE;
        for (PieEntry e : set.getEntries()) {
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseY;
            if (sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float shown = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(shown) : valueFormat.format(shown);
                float x = cx + (float) Math.cos(mid) * labelRadius;
                float y = cy + (float) Math.sin(mid) * labelRadius - (paint.ascent() + paint.descent()) / 2f;
                canvas.drawText(text, x, y, paint);
            }
            angle += sweep;
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawCenterText(Canvas canvas, float hole, float cx, float cy) {
        if (centerText.length() == 0 || hole <= 0) return;
        centerPaint.setTextSize(sp(12f));
        centerPaint.setColor(Color.BLACK);
        int width = (int) (hole * 2f * 0.8f);
        if (width <= 0) return;
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) return null;
        float r = radius();
        float cx = content.centerX(), cy = content.centerY();
        double dist = Math.hypot(x - cx, y - cy);
        if (dist > r || dist < r * HOLE_RADIUS_PERCENT / 100f) return null;
        float touchAngle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        float rel = ((touchAngle - START_ANGLE) % 360f + 360f) % 360f;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(), angle = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(entries.get(i).getValue()) / total * 360f;
            if (rel >= angle && rel < angle + sweep) {
                return new Highlight(i, entries.get(i).getValue(), 0, i);
            }
            angle += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return data.getDataSet().getEntryForIndex(h.getEntryIndex());
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            labels.add(e.getLabel() == null ? "" : e.getLabel());
            colors.add(data.getDataSet().getColor(i));
        }
    }
}
