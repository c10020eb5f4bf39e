package com.fentenor.superstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.fentenor.superstore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width buttons of which one is pushed at a time (a segmented control). The pushed
 * button is drawn in the primary colour, the others in light grey; a tap pushes the button and
 * reports its index to the listener.
 */
public class TabSwitchButton extends LinearLayout {

    /** Receives the index of the button the user pushed. */
    public interface OnClickListenerSegmentedButton {
        void onClick(int index);
    }

    private final List<Btn_RobotoBold> buttons = new ArrayList<>();
    private int selectedIndex = 0;
    private OnClickListenerSegmentedButton listener;

    public TabSwitchButton(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TabSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Appends one button per label; the button at the pushed index shows as pushed. */
    public void addButtons(String... labels) {
        for (String label : labels) {
            final int index = buttons.size();
            Btn_RobotoBold button = new Btn_RobotoBold(getContext());
            button.setText(label);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(v -> {
                setPushedButtonIndex(index);
                if (listener != null) {
                    listener.onClick(index);
                }
            });
            buttons.add(button);
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    /** Removes every button; the pushed index goes back to 0. */
    public void clearButtons() {
        buttons.clear();
        removeAllViews();
        selectedIndex = 0;
    }

    /** Pushes the button at index without telling the listener. */
    public void setPushedButtonIndex(int index) {
        selectedIndex = index;
        refresh();
    }

    public int getPushedButtonIndex() {
        return selectedIndex;
    }

    public int getSelectedButtonIndex() {
        return selectedIndex;
    }

    public void setOnClickListener(OnClickListenerSegmentedButton listener) {
        this.listener = listener;
    }

    private void refresh() {
        for (int i = 0; i < buttons.size(); i++) {
            boolean pushed = i == selectedIndex;
            buttons.get(i).setSelected(pushed);
            buttons.get(i).setBackgroundColor(ContextCompat.getColor(getContext(),
                    pushed ? R.color.colorPrimary : R.color.bg_grey_light));
            buttons.get(i).setTextColor(ContextCompat.getColor(getContext(),
                    pushed ? R.color.white : R.color.font_label_black));
        }
    }
}
