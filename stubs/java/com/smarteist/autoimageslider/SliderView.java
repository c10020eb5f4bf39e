// Stand-in for the Smarteist auto image slider's com.smarteist.autoimageslider.SliderView (the
// library is not served by any registry here): shows one slide of its adapter at a time and,
// while auto-cycling, moves to the next slide every scrollTimeInSec seconds, wrapping around.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;

    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private boolean cycling;
    private SliderViewAdapter<?> adapter;
    private int position;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (!cycling) return;
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int step = autoCycleDirection == AUTO_CYCLE_DIRECTION_RIGHT ? 1 : -1;
                show((position + step + count) % count);
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getAutoCycleDirection() {
        return autoCycleDirection;
    }

    /** AUTO_CYCLE_DIRECTION_RIGHT moves to the next slide; any other value to the previous one. */
    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public boolean isAutoCycle() {
        return autoCycle;
    }

    /** Allows auto-cycling; turning it off also stops a running cycle. */
    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) stopAutoCycle();
    }

    /** Replaces the adapter and shows its first slide. */
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        show(0);
    }

    public void startAutoCycle() {
        if (!autoCycle) return;
        handler.removeCallbacks(cycle);
        cycling = true;
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(cycle);
    }

    private void show(int index) {
        removeAllViews();
        position = index;
        if (adapter == null || index >= adapter.getCount()) return;
        addView(adapter.createSlide(this, index));
    }

    /** A slider taken off the screen stops cycling, so it does not keep its screen alive. */
    @Override
    protected void onDetachedFromWindow() {
        stopAutoCycle();
        super.onDetachedFromWindow();
    }
}
