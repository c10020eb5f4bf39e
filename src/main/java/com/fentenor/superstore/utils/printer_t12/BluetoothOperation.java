package com.fentenor.superstore.utils.printer_t12;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.print.sdk.PrinterInstance;
import com.fentenor.superstore.activity.devices.DeviceListActivity;

/**
 * Bluetooth connection for the T12 printer: chooseDevice opens the device list (its result comes
 * back to the activity as PrinterT12.CONNECT_DEVICE), open connects to the address it returned,
 * and the printer reports to the handler given here.
 */
public class BluetoothOperation implements IPrinterOpertion {

	private final Context mContext;
	private final Handler mHandler;
	private PrinterInstance mPrinter;

	public BluetoothOperation(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
	}

	@Override
	public void open(Intent data) {
		String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		mPrinter = new PrinterInstance(mContext, device, mHandler);
		mPrinter.openConnection();
	}

	@Override
	public void close() {
		if (mPrinter != null) {
			mPrinter.closeConnection();
			mPrinter = null;
		}
	}

	@Override
	public void chooseDevice() {
		Intent intent = new Intent(mContext, DeviceListActivity.class);
		((Activity) mContext).startActivityForResult(intent, PrinterT12.CONNECT_DEVICE);
	}

	@Override
	public PrinterInstance getPrinter() {
		return mPrinter;
	}
}
