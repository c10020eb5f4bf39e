/*
 * Builds the receipt's ESC/POS bytes and sends them either through an already connected
 * BluetoothService or over a one-job connection that EscPos.send opens. The two setters are
 * optional and must run before createInstance. Without a matching connected service and without a
 * device, the job ends with a "no device" toast.
 */
package com.fentenor.superstore.utils.printer_epson;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.BluetoothService;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.printer_generic.EscPos;

/**
 * Epson TM-m30 series over Bluetooth (ESC/POS). When BluetoothService is already connected to the
 * printer the bytes go through it; otherwise the job opens its own connection to the device.
 */
public class PrinterEpson {

    private BluetoothService bluetoothService;
    private BluetoothDevice bluetoothDevice;

    public void setBluetoothService(BluetoothService bluetoothService) {
        this.bluetoothService = bluetoothService;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void createInstance(Context context, String message, ImageView imageView, Bitmap bmp) {
        // A given imageView wins over bmp; if the view holds no BitmapDrawable, image is null even
        // when bmp is set, so only text prints.
        Bitmap image = imageView != null ? EscPos.bitmapOf(imageView) : bmp;
        byte[] data = image == null ? EscPos.text(message) : EscPos.textAndImage(message, image);

        // The shared connection is used only when it is connected and, if a device was set, is
        // that same device; a service connected to another printer falls through to a new
        // connection.
        if (bluetoothService != null && bluetoothService.getState() == BluetoothService.STATE_CONNECTED
                && bluetoothService.getBluetoothDevice() != null
                && (bluetoothDevice == null || bluetoothDevice.equals(bluetoothService.getBluetoothDevice()))) {
            bluetoothService.write(data);
            // The dialog is closed here because write returns at once; on the send path
            // EscPos.send closes it after its thread ends.
            ProgressDialogUtils.dismissDialog();
            return;
        }
        if (bluetoothDevice == null) {
            ProgressDialogUtils.dismissDialog();
            Toast.makeText(context, context.getString(R.string.no_device_found), Toast.LENGTH_SHORT).show();
            return;
        }
        EscPos.send(context, bluetoothDevice, data);
    }
}
