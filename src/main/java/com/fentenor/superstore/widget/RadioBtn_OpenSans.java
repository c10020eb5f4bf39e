package com.fentenor.superstore.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.fentenor.superstore.R;

/**
 * A radio button in the Open Sans face. Its typeface is the app's font resource
 * R.font.poppins_medium in normal style.
 */
public class RadioBtn_OpenSans extends AppCompatRadioButton {

    public RadioBtn_OpenSans(Context context) {
        super(context);
        applyFont();
    }

    public RadioBtn_OpenSans(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public RadioBtn_OpenSans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_medium), Typeface.NORMAL);
    }
}
