package com.fentenor.superstore.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.fentenor.superstore.R;

/**
 * An auto-complete text view in the Source Sans Pro semi-bold face. Its typeface is the app's font
 * resource R.font.poppins_medium in bold style.
 */
public class AutocompleteTextview_SourceSansProSemiBold extends AppCompatAutoCompleteTextView {

    public AutocompleteTextview_SourceSansProSemiBold(Context context) {
        super(context);
        applyFont();
    }

    public AutocompleteTextview_SourceSansProSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public AutocompleteTextview_SourceSansProSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_medium), Typeface.BOLD);
    }
}
