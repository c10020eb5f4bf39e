// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (the library is not
// served by any registry here): the easing curve the charts' entry animation follows.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    private Easing() {
    }

    /** Maps animation time 0..1 to progress 0..1. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Quadratic ease-in for the first half, ease-out for the second. */
    public static final EasingFunction EaseInOutQuad = t ->
            t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
}
