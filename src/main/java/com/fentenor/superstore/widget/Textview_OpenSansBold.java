package com.fentenor.superstore.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.AppCompatTextView;

import com.fentenor.superstore.R;

/**
 * A text view in the Open Sans bold face. Its typeface is the app's font resource
 * R.font.poppins_medium in bold style.
 */
public class Textview_OpenSansBold extends AppCompatTextView {

    public Textview_OpenSansBold(Context context) {
        super(context);
        applyFont();
    }

    public Textview_OpenSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public Textview_OpenSansBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_medium), Typeface.BOLD);
    }
}
