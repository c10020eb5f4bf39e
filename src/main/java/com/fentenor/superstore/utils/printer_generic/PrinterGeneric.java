package com.fentenor.superstore.utils.printer_generic;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.BluetoothService;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import timber.log.Timber;

/**
 * Generic and Woosim Bluetooth printers (ESC/POS). With a connected BluetoothService the bytes go
 * through it (printText, printImage, printBitmap); createInstance opens a connection of its own
 * to the device set with setBluetoothDevice. Each print closes the "Printing.." dialog.
 */
public class PrinterGeneric {

    /** Static because printText is called on the class (BIRPrinterUtils) after the setter. */
    private static BluetoothService bluetoothService;
    private BluetoothDevice bluetoothDevice;

    public PrinterGeneric() {
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setBluetoothService(BluetoothService bluetoothService) {
        PrinterGeneric.bluetoothService = bluetoothService;
    }

    public static void printText(String message) {
        Timber.d("printText");
        write(EscPos.text(message));
    }

    /** The text, then the picture the view shows (the product barcode). */
    public void printImage(String message, ImageView imageView, String selectedPrinter) {
        Timber.d("printImage " + selectedPrinter);
        write(EscPos.textAndImage(message, EscPos.bitmapOf(imageView)));
    }

    /** The text, then the bitmap (the order QR). */
    public void printBitmap(String message, Bitmap bitmap, String selectedPrinter) {
        Timber.d("printBitmap " + selectedPrinter);
        write(EscPos.textAndImage(message, bitmap));
    }

    /** Prints on a connection of its own to the device set with setBluetoothDevice. */
    public void createInstance(Context context, String message, ImageView imageView) {
        if (bluetoothDevice == null) {
            ProgressDialogUtils.dismissDialog();
            Toast.makeText(context, context.getString(R.string.no_device_found), Toast.LENGTH_SHORT).show();
            return;
        }
        EscPos.send(context, bluetoothDevice, EscPos.textAndImage(message, EscPos.bitmapOf(imageView)));
    }

    private static void write(byte[] data) {
        // BluetoothService sends nothing unless connected
        if (bluetoothService != null) {
            bluetoothService.write(data);
        }
        ProgressDialogUtils.dismissDialog();
    }
}
