// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (the library is not
// served by any registry here): a series of bars.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private int barShadowColor = Color.rgb(215, 215, 215);

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public int getBarShadowColor() {
        return barShadowColor;
    }

    /** Colour of the full-height band drawn behind each bar when the chart draws bar shadows. */
    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }
}
