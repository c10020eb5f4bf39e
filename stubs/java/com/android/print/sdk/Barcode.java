// Stand-in for the vendor printer SDK's com.android.print.sdk.Barcode (the vendor jar is not served
// by any registry here): one barcode to print. The type is the ESC/POS symbology number: 0-6 the
// classic 1D codes (UPC-A, UPC-E, EAN13, EAN8, CODE39, ITF, CODABAR), 72 CODE93, 73 CODE128;
// 100 PDF417, 101 DATAMATRIX and 102 QRCODE for the 2D codes.
// For 1D codes the three numbers are module width, height in dots and where the human-readable
// text goes (0 none, 1 above, 2 below, 3 both); for 2D codes they are the version (or columns),
// the error-correction level and the module size.
package com.android.print.sdk;

public class Barcode {

    final byte type;
    final int param1;
    final int param2;
    final int param3;
    final String content;

    public Barcode(byte type, int param1, int param2, int param3, String content) {
        this.type = type;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.content = content;
    }
}
