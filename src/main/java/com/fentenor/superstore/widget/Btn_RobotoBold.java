package com.fentenor.superstore.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.AppCompatButton;

import com.fentenor.superstore.R;

/**
 * A button in the Roboto bold face. Its typeface is the app's font resource R.font.poppins_medium
 * in bold style.
 */
public class Btn_RobotoBold extends AppCompatButton {

    public Btn_RobotoBold(Context context) {
        super(context);
        applyFont();
    }

    public Btn_RobotoBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public Btn_RobotoBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_medium), Typeface.BOLD);
    }
}
