// Stand-in for the vendor printer SDK's com.android.print.sdk.CanvasPrint (the vendor jar is not
// served by any registry here): draws texts, line after line, onto a white image as wide as the
// printer's paper, for printing as one picture (text in any script the fonts have).
package com.android.print.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

public class CanvasPrint {

    private int width = PrinterType.T9.getDotsPerLine();
    private boolean useSplit;
    private boolean textAlignRight;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap image;

    public CanvasPrint() {
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
    }

    /** Starts an empty image as wide as {@code type}'s paper. */
    public void init(PrinterType type) {
        width = type.getDotsPerLine();
        image = null;
    }

    /** With split on, a text wider than the paper continues on the next lines instead of being cut. */
    public void setUseSplit(boolean useSplit) {
        this.useSplit = useSplit;
    }

    public void setTextAlignRight(boolean alignRight) {
        textAlignRight = alignRight;
    }

    public void setFontProperty(FontProperty fp) {
        int style = (fp.bold ? Typeface.BOLD : 0) | (fp.italic ? Typeface.ITALIC : 0);
        paint.setTypeface(Typeface.create(fp.typeface == null ? Typeface.DEFAULT : fp.typeface, style));
        paint.setTextSize(fp.size);
        paint.setUnderlineText(fp.underline);
        paint.setStrikeThruText(fp.strikeThru);
    }

    /** Adds the text below what was drawn before. */
    public void drawText(String text) {
        List<String> lines = new ArrayList<>();
        if (useSplit) {
            int start = 0;
            while (start < text.length()) {
                int n = paint.breakText(text, start, text.length(), true, width, null);
                if (n <= 0) n = 1;
                lines.add(text.substring(start, start + n));
                start += n;
            }
        } else {
            lines.add(text);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        int oldHeight = image == null ? 0 : image.getHeight();
        int newHeight = oldHeight + (int) Math.ceil(lineHeight * lines.size());
        Bitmap grown = Bitmap.createBitmap(width, Math.max(1, newHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grown);
        canvas.drawColor(Color.WHITE);
        if (image != null) canvas.drawBitmap(image, 0, 0, null);
        paint.setTextAlign(textAlignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = textAlignRight ? width : 0;
        float baseline = oldHeight - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, x, baseline, paint);
            baseline += lineHeight;
        }
        image = grown;
    }

    /** The image drawn so far (a blank line if nothing was drawn). */
    public Bitmap getCanvasImage() {
        if (image == null) {
            image = Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.WHITE);
        }
        return image;
    }
}
