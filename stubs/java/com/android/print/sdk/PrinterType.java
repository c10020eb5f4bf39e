// Stand-in for the vendor printer SDK's com.android.print.sdk.PrinterType (the vendor jar is not
// served by any registry here): the printer models, each with its print width in dots.
package com.android.print.sdk;

public enum PrinterType {
    /** Stylus (dot-matrix) model, 58 mm paper. */
    T5(384),
    /** 80 mm paper. */
    TIII(576),
    /** 58 mm paper. */
    T9(384);

    private final int dotsPerLine;

    PrinterType(int dotsPerLine) {
        this.dotsPerLine = dotsPerLine;
    }

    public int getDotsPerLine() {
        return dotsPerLine;
    }
}
