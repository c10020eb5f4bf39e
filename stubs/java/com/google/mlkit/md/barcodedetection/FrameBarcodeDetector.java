/*
 * Stand-in for the Google Play services barcode module that BarcodeDetector
 * (play-services-vision) loads at run time. Where that module is absent (no Play services, or
 * under Robolectric) BarcodeDetector is not operational and finds nothing; this detector decodes
 * the same camera frames with ZXing instead, giving Barcode objects of the vision library.
 */
package com.google.mlkit.md.barcodedetection;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

public class FrameBarcodeDetector extends Detector<Barcode> {

    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        ByteBuffer grey = frame.getGrayscaleImageData();
        if (grey == null || width <= 0 || height <= 0) return found;

        // The first width*height bytes are the luminance plane (NV21 and bitmaps alike)
        byte[] luminance = new byte[width * height];
        ByteBuffer copy = grey.duplicate();
        copy.rewind();
        if (copy.remaining() < luminance.length) return found;
        copy.get(luminance);

        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            barcode.format = format(result.getBarcodeFormat());
            barcode.valueFormat = Barcode.TEXT;
            found.put(0, barcode);
        } catch (NotFoundException e) {
            // nothing in this frame
        } finally {
            reader.reset();
        }
        return found;
    }

    @Override
    public boolean isOperational() {
        return true;
    }

    private static int format(com.google.zxing.BarcodeFormat format) {
        switch (format) {
            case QR_CODE: return Barcode.QR_CODE;
            case EAN_13: return Barcode.EAN_13;
            case EAN_8: return Barcode.EAN_8;
            case UPC_A: return Barcode.UPC_A;
            case UPC_E: return Barcode.UPC_E;
            case CODE_128: return Barcode.CODE_128;
            case CODE_39: return Barcode.CODE_39;
            case CODE_93: return Barcode.CODE_93;
            case CODABAR: return Barcode.CODABAR;
            case ITF: return Barcode.ITF;
            case DATA_MATRIX: return Barcode.DATA_MATRIX;
            case PDF_417: return Barcode.PDF417;
            case AZTEC: return Barcode.AZTEC;
            default: return Barcode.ALL_FORMATS;
        }
    }
}
