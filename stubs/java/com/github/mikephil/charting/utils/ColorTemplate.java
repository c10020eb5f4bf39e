// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ColorTemplate (the library is
// not served by any registry here): colour helpers the app picks chart and badge colours from.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    private ColorTemplate() {
    }

    /** A soft palette for badges and slices. */
    public static final int[] PASTEL_COLORS = {
            Color.rgb(133, 175, 219), Color.rgb(240, 167, 160), Color.rgb(166, 214, 180),
            Color.rgb(246, 210, 140), Color.rgb(196, 170, 222)
    };

    /** Parses "rrggbb" or "#rrggbb" into an opaque colour. */
    public static int rgb(String hex) {
        int value = Integer.parseInt(hex.replace("#", ""), 16);
        return Color.rgb((value >> 16) & 0xFF, (value >> 8) & 0xFF, value & 0xFF);
    }
}
