// Stand-in for the vendor printer SDK's com.android.print.sdk.FontProperty (the vendor jar is not
// served by any registry here): the font CanvasPrint draws its next texts with.
package com.android.print.sdk;

import android.graphics.Typeface;

public class FontProperty {

    boolean bold;
    boolean italic;
    boolean underline;
    boolean strikeThru;
    int size = 24;
    Typeface typeface;

    public FontProperty() {
    }

    /** {@code size} in pixels (printer dots); a null typeface means the default one. */
    public void setFont(boolean bold, boolean italic, boolean underline, boolean strikeThru,
                        int size, Typeface typeface) {
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikeThru = strikeThru;
        this.size = size;
        this.typeface = typeface;
    }
}
