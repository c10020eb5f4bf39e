// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (the library is not
// served by any registry here): a value axis, on the left or the right of a bar chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
