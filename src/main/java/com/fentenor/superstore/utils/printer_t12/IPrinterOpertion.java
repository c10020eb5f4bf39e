/*
 * Contract for a printer connection: open with an Intent result, close, pick a device, and expose
 * the PrinterInstance.
 */
package com.fentenor.superstore.utils.printer_t12;

import android.content.Intent;

import com.android.print.sdk.PrinterInstance;

public interface IPrinterOpertion {

	void open(Intent data);

	void close();

	void chooseDevice();

	PrinterInstance getPrinter();

}
