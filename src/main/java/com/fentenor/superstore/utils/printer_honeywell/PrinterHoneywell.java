package com.fentenor.superstore.utils.printer_honeywell;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.printer_generic.EscPos;

/**
 * Honeywell (PR2) Bluetooth printers: each job opens its own connection to the paired device,
 * sends the text and then the image (the view's picture, else the bitmap), and closes it.
 */
public class PrinterHoneywell {

    private BluetoothDevice bluetoothDevice;

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void createInstance(Context context, String message, ImageView imageView, Bitmap bmp) {
        if (bluetoothDevice == null) {
            ProgressDialogUtils.dismissDialog();
            Toast.makeText(context, context.getString(R.string.no_device_found), Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap image = imageView != null ? EscPos.bitmapOf(imageView) : bmp;
        EscPos.send(context, bluetoothDevice, image == null ? EscPos.text(message) : EscPos.textAndImage(message, image));
    }
}
