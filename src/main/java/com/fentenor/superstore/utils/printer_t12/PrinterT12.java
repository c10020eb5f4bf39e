/*
 * Prints a text message, optionally with an image, on a Bluetooth printer through the print SDK's
 * PrinterInstance. The caller sets the BluetoothDevice first, then calls createInstance, which
 * stores the message and image and opens the connection. Printing does not happen inside that
 * call. It starts when the SDK posts status code 101 to mHandler, which hands off to
 * PrinterUtilsT12. Each print path there closes the connection and dismisses the progress dialog
 * after one second.
 */
package com.fentenor.superstore.utils.printer_t12;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.print.sdk.PrinterInstance;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import timber.log.Timber;

public class PrinterT12 {

	private static final String TAG = "PrinterT12";
	public static String EXTRA_DEVICE_ADDRESS = "device_address";
	
	public static String EXTRA_RE_PAIR = "re_pair";
	
	Context mContext;
	
	private IPrinterOpertion myOpertion;
	public static final int CONNECT_DEVICE = 1;
	public static final int ENABLE_BT = 2;
	BluetoothDevice bluetoothDevice=null;
	private boolean isConnected = false;
	private PrinterInstance mPrinter;

	private int currIndex = 0;
	ImageView img_viewer;
	Bitmap bmp;
	String message="";

	public PrinterT12(){

	}


	/**
	 * Must be called before createInstance; otherwise no connection is attempted and a toast is
	 * shown instead.
	 */
	public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
		this.bluetoothDevice = bluetoothDevice;
	}

	/**
	 * Receives connection status codes from the PrinterInstance created in createInstance, on the
	 * thread whose Looper built this Handler.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 102: // connection failed
				ProgressDialogUtils.dismissDialog();
				Timber.d(">>>>>>coonnection failed bT devices");
				
				break;
			case 103: // connection closed
				Timber.d(">>>>>>>BT connection closed");
				ProgressDialogUtils.dismissDialog();
				break;
			// Image sources are tried in order: the ImageView's drawable first, then bmp, then
			// plain text. The cast requires the view to hold a BitmapDrawable.
			case	101: //ready to print
				if(img_viewer!=null){
					Bitmap bitmap = ((BitmapDrawable)img_viewer.getDrawable()).getBitmap();
					PrinterUtilsT12.printImage(null, mPrinter, false, bitmap, message);

				}else if(bmp!=null){
					PrinterUtilsT12.printImage(null, mPrinter, false, bmp, message);
				}else{
					PrinterUtilsT12.printText(message, mPrinter);
				}

				break;
			}
		}
	};

	/**
	 * Fields are stored before openConnection so they are ready when the asynchronous 101 message
	 * arrives; a later call replaces them for the pending print.
	 */
	public void createInstance(Context context, String msg,ImageView img_viewer, Bitmap bmp){
		this.message = msg;
		this.img_viewer = img_viewer;
		this.bmp = bmp;
		mContext = context;
		if(bluetoothDevice!=null){
			mPrinter = new PrinterInstance(context,bluetoothDevice,mHandler);
			mPrinter.openConnection();
		}else{
			Toast.makeText(context,context.getString(R.string.no_t12_device_paired),Toast.LENGTH_LONG).show();
			ProgressDialogUtils.dismissDialog();
		}
	}

	private void openConn()
	{
		// Only index 0 creates a BluetoothOperation; with any other index myOpertion must already
		// be set.
		if (!isConnected) {
			if (currIndex == 0) {
				myOpertion = new BluetoothOperation(mContext, mHandler);
			}
			myOpertion.chooseDevice();
		} else {
			myOpertion.close();
			myOpertion = null;
			mPrinter = null;
		}
	}

}
