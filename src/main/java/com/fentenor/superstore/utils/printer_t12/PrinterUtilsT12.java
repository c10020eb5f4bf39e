/*
 * Static print routines that drive a PrinterInstance: plain text, a text file, a message with a
 * bitmap, a canvas-rendered sample, and barcode samples. Each routine calls init before sending
 * content and calls setPrinter at the end. printText and printImage also schedule
 * printerCloseConnection one second later on a new Handler. That Handler needs a Looper on the
 * calling thread, which holds when they are called from PrinterT12's handler. The remaining
 * routines leave the connection open. convertToBlackWhite is a separate bitmap helper that turns
 * an image into greys and resizes it.
 */
package com.fentenor.superstore.utils.printer_t12;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;

import com.android.print.sdk.Barcode;
import com.android.print.sdk.CanvasPrint;
import com.android.print.sdk.FontProperty;
import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.PrinterType;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class PrinterUtilsT12 {

	/**
	 * Print text
	 *
	 * @param str text will be print
	 * @param printer printer instance
	 */
	public static void printText(String str, final PrinterInstance printer) {
		printer.init();
		printer.printText(str);

		printer.setPrinter(1, 2);

		// The one-second delay gives queued output time to go out before closing; the no-argument
		// Handler throws if the current thread has no Looper.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				printerCloseConnection(printer);
			}
		}, 1000);
	}

	/**
	 * Print txt file
	 *
	 * @param file text file
	 * @param printer instance of a printer
	 */
	@SuppressWarnings("resource")
	public static void printFile(File file, PrinterInstance printer) {
		printer.init();

		BufferedReader reader = null;
		try {
			// Lines are read as GBK and re-sent one per call with a newline appended; a read error
			// stops printing but still reaches setPrinter.
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(file), "gbk"));
			for (String tempString = null; (tempString = reader.readLine()) != null;) {
				printer.printText(tempString + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		}

		printer.setPrinter(1, 2);
	}

	/**
	 * Initializes the printer for a note
	 *
	 * @param resources application resources
	 * @param printer printer instance
	 * @param styleT5 if the used printer is a T5
	 */
	public static void printNote(Resources resources, PrinterInstance printer,
                                 boolean styleT5) {
		printer.init();
	}

	/**
	 * Print image
	 *
	 * @param resources application resources
	 * @param printer instance of a printer
	 * @param styleT5 if the used printer is a T5
	 */
	public static void printImage(Resources resources, final PrinterInstance printer,
			boolean styleT5, Bitmap bitmap, String msg) {
		printer.init();

		// The message is always printed first, so a null msg prints the text "null".
		printer.printText(msg+"\n");
		if (styleT5) {
			printer.printImageStylus(bitmap, 1);
		} else {
			printer.printImage(bitmap);
		}
		printer.printText("\n\n");

		printer.setPrinter(1, 2);

		// The close and dialog dismissal happen later, so this method returns while the printer
		// may still be busy.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				printerCloseConnection(printer);
			}
		}, 1000);
	}

	/**
	 * Ends the print session; PrinterT12's handler also dismisses the dialog on codes 102 and 103.
	 */
	public static void printerCloseConnection(PrinterInstance printer){
		printer.closeConnection();
		ProgressDialogUtils.dismissDialog();
	}

	public static void printCustomImage(Resources resources,
			PrinterInstance printer, boolean styleT5, boolean isTIII) {
		printer.init();
		CanvasPrint cp = new CanvasPrint();
		// The canvas type is chosen from the flags: styleT5 wins, then isTIII, with T9 as the
		// default.
		if (styleT5)
			cp.init(PrinterType.T5);
		else
		{
			if(isTIII)
				cp.init(PrinterType.TIII);
			else
				cp.init(PrinterType.T9);
		}
		cp.setUseSplit(true);
		cp.setTextAlignRight(true);
		FontProperty fp = new FontProperty();
		fp.setFont(false, false, false, false, 25, null);
		cp.setFontProperty(fp);
		cp.drawText("Contains English language:");
		// The same FontProperty object is changed and set again, so each drawText uses the font
		// that was last applied.
		fp.setFont(false, false, false, false, 30, null);
		cp.setFontProperty(fp);
		cp.drawText("开始打印简体中文开始打印sline: mở nhiều cuộc không mở This is english and test and test and test");
		cp.drawText("开始打印简体中文开始打印sline: mở nhiều cuộc không mở This is english wording111111");

		printer.printText("Print Custom Image:\n");
		if (styleT5)
			printer.printImageStylus(cp.getCanvasImage(), 1);
		else
			printer.printImage(cp.getCanvasImage());

		printer.setPrinter(1, 2);
	}

	public static void printTable(Resources resource, PrinterInstance printer,
                                  boolean styleV) {
		printer.init();
		printer.setCharacterMultiple(0, 0);
	}

	public static void printTable1(Resources resource, PrinterInstance printer,
                                   boolean styleV) {
		printer.init();
	}

	/**
	 * Print barcode
	 *
	 * @param printer instance of a printer
	 *
	 */
	public static void printBarCode(PrinterInstance printer) {
		printer.init();
		printer.setCharacterMultiple(0, 0);
		/** UPC_A **/
		printer.setLeftMargin(15, 0);
		printer.printText("UPC_A\n");
		printer.printBarCode(new Barcode((byte) 0, 2, 150, 2,
				"123456789012"));

		/** JAN13(EAN13) **/
		printer.printText("JAN13(EAN13)\n");
		printer.printBarCode(new Barcode((byte) 2, 2,
				150, 2, "123456789012"));

		/** JAN8(EAN8) **/
		printer.printText("JAN8(EAN8)\n");
		printer.printBarCode(new Barcode((byte) 3, 2, 150,
				2, "1234567"));

		/** CODE39 **/
		printer.printText("CODE39\n");
		printer.printBarCode(new Barcode((byte) 4, 2, 150, 2,
				"123456"));

		/** ITF **/
		printer.printText("ITF\n");
		printer.printBarCode(new Barcode((byte) 5, 2, 150, 2,
				"123456"));

		/** CODABAR **/
		printer.printText("CODABAR\n");
		printer.printBarCode(new Barcode((byte) 6, 2, 150,
				2, "123456"));

		/** CODE93 **/
		printer.printText("CODE93\n");
		printer.printBarCode(new Barcode((byte) 72, 2, 150, 2,
				"123456"));

		/** CODE128 **/
		printer.printText("CODE128\n");
		printer.printBarCode(new Barcode((byte) 73, 2, 150,
				2, "No.123456"));

		/** PDF417 **/
		printer.printText("PDF417\n");
		printer.printBarCode(new Barcode((byte) 100, 2, 3, 6,
				"No.123456"));

		/** DATAMATRIX **/
		printer.printText("DATAMATRIX\n");
		printer.printBarCode(new Barcode((byte) 101, 2, 3,
				6, "No.123456"));

		/** QRCODE **/
		printer.printText("QRCODE\n");
		printer.printBarCode(new Barcode((byte) 102, 2, 3, 6,
				"No.123456"));

		printer.setPrinter(1, 1);

	}

	/**
	 * Despite its name, this returns greyscale, not two-tone. The result is a 380x460 thumbnail
	 * made by ThumbnailUtils, which scales and center-crops.
	 */
	public static Bitmap convertToBlackWhite(Bitmap bmp) {
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		int[] pixels = new int[width * height];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);
		int grey;
		int red, green, blue;
		for (int i = 0; i < height; i++) {
			for (int k = 0; k < width; k++) {
				grey = pixels[width * i + k];
				// Alpha is dropped: every output pixel is written fully opaque.
				red = (grey & 0x00FF0000) >> 16;
				green = (grey & 0x0000FF00) >> 8;
				blue = (grey & 0x000000FF);

				// weighted luminance, written back as an opaque grey pixel
				grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
				grey = 0xFF000000 | (grey << 16) | (grey << 8) | grey;
				pixels[width * i + k] = grey;
			}
		}
		// RGB_565 keeps fewer bits per channel, so nearby grey levels may merge.
		Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		newBmp.setPixels(pixels, 0, width, 0, 0, width, height);

		newBmp = ThumbnailUtils.extractThumbnail(newBmp, 380, 460);
		return newBmp;
	}
}
