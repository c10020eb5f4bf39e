package com.fentenor.superstore.utils.printer_generic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Toast;

import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import timber.log.Timber;

/**
 * ESC/POS bytes for the receipt printers (generic/Woosim, Honeywell, Epson all take plain text
 * after ESC @ and a GS v 0 raster image) and a one-job Bluetooth connection for printers that are
 * not held by BluetoothService.
 */
public final class EscPos {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final byte[] INIT = {0x1B, 0x40};
    // 2-inch heads are 384 dots wide
    private static final int MAX_DOTS = 384;

    private EscPos() {
    }

    /** Printer reset, the text, and a feed so the last line clears the cutter. */
    public static byte[] text(String message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(INIT, 0, INIT.length);
        byte[] body = String.valueOf(message).getBytes(StandardCharsets.ISO_8859_1);
        out.write(body, 0, body.length);
        byte[] feed = "\n\n\n".getBytes(StandardCharsets.ISO_8859_1);
        out.write(feed, 0, feed.length);
        return out.toByteArray();
    }

    /** Text, then the image as a raster (GS v 0), then a feed. A null bitmap prints the text only. */
    public static byte[] textAndImage(String message, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(INIT, 0, INIT.length);
        byte[] body = (message + "\n").getBytes(StandardCharsets.ISO_8859_1);
        out.write(body, 0, body.length);
        if (bitmap != null) {
            byte[] raster = raster(bitmap);
            out.write(raster, 0, raster.length);
        }
        byte[] feed = "\n\n\n".getBytes(StandardCharsets.ISO_8859_1);
        out.write(feed, 0, feed.length);
        return out.toByteArray();
    }

    /** The bitmap an ImageView shows, or null when it holds none. */
    public static Bitmap bitmapOf(ImageView imageView) {
        if (imageView == null) return null;
        Drawable drawable = imageView.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static byte[] raster(Bitmap source) {
        Bitmap bitmap = source;
        if (bitmap.getWidth() > MAX_DOTS) {
            int h = Math.max(1, bitmap.getHeight() * MAX_DOTS / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, MAX_DOTS, h, false);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        byte[] out = new byte[8 + bytesPerRow * height];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = 0x00;
        out[4] = (byte) (bytesPerRow & 0xFF);
        out[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        out[6] = (byte) (height & 0xFF);
        out[7] = (byte) ((height >> 8) & 0xFF);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                int alpha = (p >>> 24);
                int grey = (((p >> 16) & 0xFF) * 30 + ((p >> 8) & 0xFF) * 59 + (p & 0xFF) * 11) / 100;
                // Dark, opaque pixels are burnt
                if (alpha > 127 && grey < 128) {
                    out[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return out;
    }

    /**
     * Opens a connection to the device, writes the bytes and closes it, off the main thread. The
     * "Printing.." dialog is closed when done; a failure is toasted.
     */
    public static void send(final Context context, final BluetoothDevice device, final byte[] data) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                BluetoothSocket socket = null;
                try {
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) adapter.cancelDiscovery();
                    socket.connect();
                    OutputStream out = socket.getOutputStream();
                    out.write(data);
                    out.flush();
                } catch (IOException | SecurityException e) {
                    Timber.e(e, "print failed");
                    error = "Unable to Print. Make sure your printer is connected.";
                } finally {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            Timber.e(e, "close failed");
                        }
                    }
                }
                final String message = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogUtils.dismissDialog();
                        if (message != null) {
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }).start();
    }
}
