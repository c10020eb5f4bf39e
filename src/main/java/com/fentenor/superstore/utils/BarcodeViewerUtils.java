/*
 * Turns a string into a CODE_128 barcode or a QR code bitmap with ZXing, and can save a bitmap as
 * a PNG in the public Pictures folder. setBarcodeToImage shows the result in an ImageView, while
 * setQrForPrint returns it. Both pick format and size from a flag string, then go through
 * encodeAsBitmap, which renders ZXing's module matrix as black and white pixels. For the
 * qrcode_160 flag on screen, mergeBitmaps draws the app's drawable over the middle of the code. A
 * null value, rejected content or an unknown flag ends in null or an early return, and the view is
 * then left unchanged.
 */
package com.fentenor.superstore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.fentenor.superstore.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class BarcodeViewerUtils {
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    /**
     * Size used only for FLAG_BARCODE: 400 pixels wide by 100 high.
     */
    private static int imgHeight = 100, imgWidth = 400;

    public static final String FLAG_BARCODE = "barcode";
    public static final String FLAG_QRCODE = "qrcode";
    /**
     * Flag values matched by the switch statements. A flag that matches no case gives no bitmap.
     */
    public static final String FLAG_QRCODE_160 = "qrcode_160";

    public static void setBarcodeToImage(Context context, String value, ImageView imageView, String FLAG) {
        // Without a view there is nothing to draw into, so nothing is encoded.
        if (imageView == null) return;

        try {

            final Bitmap bitmap;

            switch(FLAG) {
                case FLAG_BARCODE:
                    bitmap = encodeAsBitmap(value, BarcodeFormat.CODE_128, imgWidth, imgHeight);
                    break;
                case FLAG_QRCODE:
                    bitmap = encodeAsBitmap(value, BarcodeFormat.QR_CODE, 250, 250);
                    break;
                // On screen FLAG_QRCODE_160 is drawn at 260 by 260; setQrForPrint uses 200 by 200
                // for the same flag.
                case FLAG_QRCODE_160:
                    bitmap = encodeAsBitmap(value, BarcodeFormat.QR_CODE, 260, 260);
                    break;
                default:
                    bitmap = null;
            }

            // Null here comes from an unknown flag, a null value or content the writer rejected.
            if (bitmap == null) return;

            if(FLAG.equals(FLAG_QRCODE_160)) {
                Bitmap centerImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.super_store);

                Bitmap finalized = mergeBitmaps(centerImage, bitmap);

                imageView.setDrawingCacheEnabled(true);
                imageView.setImageBitmap(finalized);
            } else imageView.setImageBitmap(bitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap setQrForPrint(String value, String FLAG) {
        Bitmap bitmap = null;
        try {

            switch(FLAG) {
                case FLAG_QRCODE_160:
                    // Print sizes are 200 square for FLAG_QRCODE_160, with no centre image, and
                    // 250 square for FLAG_QRCODE. Other flags return null.
                    bitmap = encodeAsBitmap(value, BarcodeFormat.QR_CODE, 200, 200);
                    break;
                case FLAG_QRCODE:
                    bitmap = encodeAsBitmap(value, BarcodeFormat.QR_CODE, 250, 250);
                    break;
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static Bitmap mergeBitmaps(Bitmap overlay, Bitmap bitmap) {
        // The result takes the code bitmap's size and config. The overlay is scaled to one eighth
        // of each side and centred. For a 260 by 260 code that gives a 32 by 32 overlay (260/8 in
        // integer division) at offset (260-32)/2 = 114 on both axes.
        Bitmap combined = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(combined);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        // The code is drawn first so that the overlay lands on top of it.
        canvas.drawBitmap(bitmap, new Matrix(), null);

        Bitmap centreImage = Bitmap.createScaledBitmap(overlay, canvasWidth/8, canvasHeight/8, true);
        int centreWidth = (canvasWidth - centreImage.getWidth())/2;
        int centreHeight = (canvasHeight - centreImage.getHeight())/2;
        canvas.drawBitmap(centreImage, centreWidth, centreHeight, null);

        return combined;
    }

    static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight)
            throws WriterException {
        if (contents == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = null;
        // Hints are set only when some character is above 0xFF. UTF-8 and error correction level H
        // are then requested; otherwise ZXing's defaults apply.
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(contents, format, desiredWidth, desiredHeight, hints);
        } catch (IllegalArgumentException iae) {
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];

        // Row-major fill: pixel (x, y) sits at y*width + x, which matches setPixels with a stride
        // of width. Set modules become opaque black and all others opaque white.
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }

    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            // A char above 0xFF cannot be held in ISO-8859-1, so UTF-8 is needed. Null means every
            // char fits in one byte.
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    public static boolean downloadImageToGallery(Context context, Bitmap bitmap) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file is named from GeneralUtils.getEpoch() with a .png suffix and sits in the shared
        // Pictures directory.
        File file = new File(path, GeneralUtils.getEpoch() + ".png");

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "Could not save image", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Could not save image", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
