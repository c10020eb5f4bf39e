/*
 * Finds the first attached printer-class USB interface, checks permission, picks its bulk OUT
 * endpoint, then opens, claims, sends the ESC/POS bytes in packet-sized chunks, releases and
 * closes. Every exit goes through finish, which closes the "Printing.." dialog and toasts a
 * message when there is one. Everything runs on the calling thread, and each transfer blocks until
 * it finishes or times out.
 */
package com.fentenor.superstore.utils.printer_generic;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.fentenor.superstore.utils.ProgressDialogUtils;

import timber.log.Timber;

/**
 * USB receipt printers: the first attached device with a printer-class interface gets the ESC/POS
 * bytes on its bulk OUT endpoint. Without USB permission the user is asked, and prints again.
 */
public class PrinterGenericUSB {

    private static final String ACTION_USB_PERMISSION = "com.fentenor.superstore.USB_PERMISSION";

    public void createInstance(Context context, String message, ImageView imageView) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice device = null;
        UsbInterface printerInterface = null;
        if (usbManager != null) {
            // With several printers attached, the device map's iteration order decides which one
            // is used; the inner break stops at the first printer interface and the check at 591
            // stops the outer loop.
            for (UsbDevice d : usbManager.getDeviceList().values()) {
                for (int i = 0; i < d.getInterfaceCount(); i++) {
                    if (d.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        device = d;
                        printerInterface = d.getInterface(i);
                        break;
                    }
                }
                if (device != null) break;
            }
        }

        if (device == null) {
            finish(context, "No USB printer found.");
            return;
        }

        // usbManager cannot be null here, because a device is only found when usbManager is
        // non-null.
        if (!usbManager.hasPermission(device)) {
            Intent permission = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            // The request is answered later by the system dialog, so this job ends without
            // printing and the user prints again once access is granted.
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, permission,
                    PendingIntent.FLAG_IMMUTABLE));
            finish(context, "Allow access to the USB printer, then print again.");
            return;
        }

        UsbEndpoint out = null;
        for (int i = 0; i < printerInterface.getEndpointCount(); i++) {
            UsbEndpoint e = printerInterface.getEndpoint(i);
            if (e.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && e.getDirection() == UsbConstants.USB_DIR_OUT) {
                out = e;
                break;
            }
        }
        // An interface with no bulk OUT endpoint leaves connection null and reports the same error
        // as a device that fails to open.
        UsbDeviceConnection connection = out == null ? null : usbManager.openDevice(device);
        if (connection == null) {
            finish(context, "Unable to Print. Make sure your printer is connected.");
            return;
        }

        byte[] data = EscPos.textAndImage(message, EscPos.bitmapOf(imageView));
        String error = null;
        // force is true, so the interface is claimed even if a kernel driver holds it.
        if (connection.claimInterface(printerInterface, true)) {
            // Bulk transfers are sent in packets of the endpoint's size at most
            int size = Math.max(1, out.getMaxPacketSize());
            // Example: with a 64-byte max packet, 150 bytes go as chunks of 64, 64 and 22; the
            // loop stops at the first chunk that fails or exceeds the 5000 ms timeout.
            for (int offset = 0; offset < data.length && error == null; offset += size) {
                int length = Math.min(size, data.length - offset);
                byte[] chunk = new byte[length];
                System.arraycopy(data, offset, chunk, 0, length);
                if (connection.bulkTransfer(out, chunk, length, 5000) < 0) {
                    error = "Unable to Print. Make sure your printer is connected.";
                }
            }
            // The interface is released and the connection closed even after a failed chunk.
            connection.releaseInterface(printerInterface);
        } else {
            error = "Unable to Print. Make sure your printer is connected.";
        }
        connection.close();
        Timber.d("USB print done " + (error == null));
        // A null error closes the dialog without a toast.
        finish(context, error);
    }

    private static void finish(Context context, String message) {
        ProgressDialogUtils.dismissDialog();
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
