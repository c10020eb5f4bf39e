/*
 * Builds plain-text order slips, stock-transfer slips and end-of-day reports sized to the
 * configured printer, and sends them to the driver class for the selected printer family. Each
 * public print method loads the user's dashboard settings and printer choice from SQLite and sets
 * the shared characterLimit from printer type and width. It then composes text with the static
 * layout helpers, which all pad or cut to that limit. sendMessage looks up a bonded Bluetooth
 * device and, after a short delay, callDesignatedPrinter hands the text and any QR bitmap made by
 * createFooter to the right driver. characterLimit, dashboardSettingsHash, bmp and bluetoothDevice
 * are static, so they are shared across instances and across jobs.
 */
package com.fentenor.superstore.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.print.sdk.PrinterInstance;
import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels;
import com.fentenor.superstore.BIR.FormatUtils;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.mvvm.data.dto.eodselecta.EodSelectaResponse;
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory;
import com.fentenor.superstore.utils.printer_epson.PrinterEpson;
import com.fentenor.superstore.utils.printer_generic.PrinterGeneric;
import com.fentenor.superstore.utils.printer_generic.PrinterGenericUSB;
import com.fentenor.superstore.utils.printer_honeywell.PrinterHoneywell;
import com.fentenor.superstore.utils.printer_t12.PrinterT12;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

public class PrinterUtils {

    /**
     * Values stored in the selected_printer setting. Both printer switches and
     * checkCharacterLimitBasedOnDefinedDevice match them exactly, so a stored name spelled any
     * other way falls to the default case and nothing prints.
     */
    static public final String PRINTER_GENERIC = "Generic Printers";
    static public final String PRINTER_WOOSIM = "Woosim Printers";
    static public final String PRINTER_HONEYWELL = "Honeywell";
    static public final String PRINTER_T12 = "T12";
    static public final String PRINTER_EPSON = "Epson TM-m30 Series";
    static public final String PRINTER_USB = "USB Printers";

    /**
     * Shared by all instances. getBluetoothDevice sets it from the bonded list, and the generic
     * branches replace it with the service's device when the service is connected.
     * callDesignatedPrinter and checkBluetoothDevice read it.
     */
    public static BluetoothDevice bluetoothDevice;
    /**
     * Read from Main2Activity.bluetoothService once, when this class is initialized. The generic
     * branches read Main2Activity.bluetoothService afresh each time, while the PRINTER_EPSON
     * branches and callREconnect use this copy.
     */
    private static BluetoothService bluetoothService = Main2Activity.bluetoothService;

    private static boolean isConnected;
    private static Context mContext;

    private String TAG = "PrinterUtils";
    /**
     * Empty until getPrinterSettingsFromDB runs. An empty value matches no printer case, so the
     * switches only dismiss the dialog.
     */
    private String selected_printer = "";
    /**
     * Compared as the exact strings "2 inches" and "3 inches". Any other stored value gets the
     * 26-column limit unless the printer is PRINTER_EPSON.
     */
    private String printer_width = "";
    private DBHelper dbHelper;

    private static ImageView stat_imv;
    /**
     * QR bitmap that createFooter stores for qualifying sales entries and that the delayed
     * callDesignatedPrinter of the same job passes to the driver.
     */
    private static Bitmap bmp;
    private static String stat_sku = "";
    private static String description = "";
    /**
     * Dashboard settings of the current user, reloaded by each print entry point. createHeader,
     * createItemLine and createFooter treat a key as on only when its value parses as true, so a
     * missing key counts as off. The exception is order_slip_show_order_slip, where a missing key
     * still shows the slip number.
     */
    private static HashMap<String, String> dashboardSettingsHash = new HashMap<String, String>();
    /**
     * Column count used by every layout helper. checkCharacterLimitBasedOnDefinedDevice sets it to
     * 26, 45 or 47, so it must be refreshed before any text is built.
     */
    private static int characterLimit = 26; // default character limit

    // Get Printer Settings From the SQlite
    private void getPrinterSettingsFromDB(Context context) {
        // Reads the settings for the cached user_id. A missing selected_printer falls back to
        // PRINTER_GENERIC and a missing printer_width to "2 inches", which together give a
        // 26-column layout.
        Cache cache = Cache.getInstance(context);
        HashMap<String, String> dashboardSettings = new DBHelper(Constants.getMPID(), context)
                .getDashboardSettings(cache.getString("user_id"));
        if(dashboardSettings.get("selected_printer") == null) {
            selected_printer = PRINTER_GENERIC;
        } else {
            selected_printer = dashboardSettings.get("selected_printer");
        }

        if(dashboardSettings.get("printer_width") == null) {
            printer_width = "2 inches";
        } else {
            printer_width = dashboardSettings.get("printer_width");
        }
    }

    // get bluetooth device
    private void getBluetoothDevice(Context context) throws NullPointerException {
        // Picks the first bonded device whose name contains the identifier for the selected
        // family, ignoring case. With no adapter it returns before settings are read, leaving
        // selected_printer unchanged. If nothing matches, bluetoothDevice is null. The empty
        // identifier of the default case matches any name, so the first bonded device is taken.
        String deviceName = "T12"; // Default Identifier
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter == null) {
            return;
        }

        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        getPrinterSettingsFromDB(context);

        // defining bluetooth device name
        switch (selected_printer) {
            case PRINTER_GENERIC:
                deviceName = "Printer";
                break;
            case PRINTER_WOOSIM:
                deviceName = "Woosim";
                break;
            case PRINTER_HONEYWELL:
                deviceName = "PR2";
                break;
            case PRINTER_T12:
                deviceName = "T12";
                break;
            case PRINTER_EPSON:
                deviceName = "TM";
                break;
            default:
                deviceName = "";
                break;
        }

        // Cleared first so that a device from an earlier job is not reused when no bonded name
        // matches.
        bluetoothDevice = null;
        for (BluetoothDevice device : pairedDevices) {
            // Matching is a case-insensitive substring test, so the identifier "TM" matches any
            // bonded name containing "tm". When several devices match, the bonded set's iteration
            // order decides which one wins.
            if(device.getName() != null && device.getName().toLowerCase().contains(deviceName.toLowerCase())) {
                Timber.d(deviceName + ">>>>>>>>>>>>>>>>>>" + device.getName() + "  " + device.getType());
                bluetoothDevice = device;
                break;
            }
        }
        // The limit follows the printer and width just read from the settings.
        checkCharacterLimitBasedOnDefinedDevice();
    }

    // Printing the Photo Sample
    public void printPhoto(Context mContext, ImageView stat_imv, String stat_sku, String description) {
        this.mContext = mContext;
        this.stat_imv = stat_imv;
        this.stat_sku = stat_sku;

        // The dialog is dismissed here only in the generic branch with no service and in the
        // default case.
        ProgressDialogUtils.showDialog("Printing..", mContext);
        // Cut to characterLimit characters, so a 30-character description at 26 columns keeps its
        // first 26. The printed message is the description, then the SKU, each on its own line.
        description = shortenDescription(description);
        String mess = description + "\n" + stat_sku + "\n";

        Timber.d("DESC :" + mess);

        // Also loads selected_printer. On a fresh instance with no Bluetooth adapter it stays
        // empty, and only the default case below runs.
        getBluetoothDevice(mContext);

        // Unlike callDesignatedPrinter, these branches pass the ImageView and no bitmap, and none
        // of them checks for a missing bonded device first.
        switch (this.selected_printer) {
            case PRINTER_WOOSIM:
            case PRINTER_GENERIC:
                PrinterGeneric printerGeneric = new PrinterGeneric();

                // state 3: connected
                if(Main2Activity.bluetoothService != null
                        && Main2Activity.bluetoothService.getState() == 3) {
                    // When the service is connected, its own device is used instead of the
                    // bonded-name match.
                    this.bluetoothDevice = Main2Activity.bluetoothService.getBluetoothDevice();
                    printerGeneric.setBluetoothDevice(bluetoothDevice);
                    printerGeneric.setBluetoothService(Main2Activity.bluetoothService);
                    printerGeneric.printImage(mess, stat_imv, selected_printer);
                } else {
                    // The service is not connected here. The image is still sent through the
                    // service with the bonded-name device, and a warning follows if the state is
                    // still not 3.
                    if(Main2Activity.bluetoothService != null) {
                        printerGeneric.setBluetoothService(Main2Activity.bluetoothService);
                        printerGeneric.setBluetoothDevice(bluetoothDevice);
                        printerGeneric.printImage(mess, stat_imv, selected_printer);

                        if(Main2Activity.bluetoothService.getState() != 3) {
                            Toast.makeText(this.mContext, "Unable to Print. Make sure your printer is connected.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ProgressDialogUtils.dismissDialog();
                        Toast.makeText(this.mContext, "Unable to Print. Make sure your device is connected.", Toast.LENGTH_LONG).show();
                    }
                }
            break;
            case PRINTER_T12:
                PrinterT12 printerT12 = new PrinterT12();
                printerT12.setBluetoothDevice(bluetoothDevice);
                printerT12.createInstance(mContext, mess, stat_imv, null);
                break;
            case PRINTER_HONEYWELL:
                PrinterHoneywell printerHoneywell = new PrinterHoneywell();
                printerHoneywell.setBluetoothDevice(bluetoothDevice);
                printerHoneywell.createInstance(mContext, mess, stat_imv, null);
                break;
            case PRINTER_EPSON:
                PrinterEpson printerEpson = new PrinterEpson();
                printerEpson.setBluetoothService(bluetoothService);
                printerEpson.setBluetoothDevice(bluetoothDevice);
                printerEpson.createInstance(mContext, mess, stat_imv, null);
                break;
            // The USB driver is given no Bluetooth device.
            case PRINTER_USB:
                PrinterGenericUSB printerUSB = new PrinterGenericUSB();
                printerUSB.createInstance(mContext, mess, stat_imv);
                break;
            default:
                ProgressDialogUtils.dismissDialog();
                break;
        }
    }

    // standard send message
    public void sendMessage(final Context finalMContext, final String message, final String flag) {
        // An open progress dialog is updated instead of opening a second one.
        if(ProgressDialogUtils.getmProgress() != null) {
            ProgressDialogUtils.updateDialog("Printing..");
        } else {
            ProgressDialogUtils.showDialog("Printing..", finalMContext);
        }

        getBluetoothDevice(finalMContext);
        // Repeated here because getBluetoothDevice returns before its own limit check when there
        // is no adapter.
        checkCharacterLimitBasedOnDefinedDevice();
        // new Handler() binds to the calling thread's Looper, so sendMessage must run on a thread
        // that has one. callDesignatedPrinter then runs on that thread about 500 ms later, using
        // this instance's selected_printer and the static bmp.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callDesignatedPrinter(finalMContext, message, flag);
            }
        }, 500);
    }

    /**
     * Sends the finished text to the driver for selected_printer. PRINTER_T12, PRINTER_HONEYWELL
     * and PRINTER_EPSON receive bmp with the text. The generic families print bmp only when the
     * company check passes. PRINTER_USB receives text with a null image.
     */
    private void callDesignatedPrinter(Context context, String mess, String flag) {
        Timber.d("SELECTED PRINTER>>>>" + this.selected_printer);
        Cache cache = Cache.getInstance(context);
        switch (selected_printer) {
            case PRINTER_WOOSIM:
            case PRINTER_GENERIC:
                PrinterGeneric printerGeneric = new PrinterGeneric();
                if(Main2Activity.bluetoothService != null
                        && Main2Activity.bluetoothService.getState() == 3) {
                    this.bluetoothDevice = Main2Activity.bluetoothService.getBluetoothDevice();
                    printerGeneric.setBluetoothDevice(bluetoothDevice);
                    printerGeneric.setBluetoothService(Main2Activity.bluetoothService);

                    // printBitmap is used only when the cached company string contains the marker
                    // tested here and createFooter produced a QR. Otherwise plain text is sent.
                    if (cache.getString("company").toLowerCase().contains("selecta") && bmp != null) {
                        printerGeneric.printBitmap(mess, bmp, selected_printer);
                    } else {
                        printerGeneric.printText(mess);
                    }
                } else {
                    if(Main2Activity.bluetoothService != null) {
                        // Without a connected service the bonded-name device is required. If none
                        // matched, the job ends here with a toast.
                        if(!this.checkBluetoothDevice(context)) return;
                        printerGeneric.setBluetoothDevice(bluetoothDevice);
                        printerGeneric.setBluetoothService(Main2Activity.bluetoothService);

                        if (cache.getString("company").toLowerCase().contains("selecta") && bmp != null) {
                            printerGeneric.printBitmap(mess, bmp, selected_printer);
                        } else {
                            printerGeneric.printText(mess);
                        }

                        if(Main2Activity.bluetoothService.getState() != 3) {
                            Toast.makeText(context, "Unable to Print. Make sure your printer is connected.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ProgressDialogUtils.dismissDialog();
                        Toast.makeText(context, "Unable to Print. Make sure your device is connected.", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case PRINTER_T12:
                // These drivers use the bonded-name device, so a missing match ends the job before
                // any driver is created.
                if(!this.checkBluetoothDevice(context)) return;

                PrinterT12 printerT12 = new PrinterT12();
                printerT12.setBluetoothDevice(bluetoothDevice);
                printerT12.createInstance(context, mess, null, bmp);
                break;
            case PRINTER_HONEYWELL:
                if(!this.checkBluetoothDevice(context)) return;

                PrinterHoneywell printerHoneywell = new PrinterHoneywell();
                printerHoneywell.setBluetoothDevice(bluetoothDevice);
                printerHoneywell.createInstance(context, mess, null, bmp);
                break;
            case PRINTER_EPSON:
                // check Bluetooth Device
                if(!this.checkBluetoothDevice(context)) return;

                PrinterEpson printerEpson = new PrinterEpson();
                printerEpson.setBluetoothDevice(bluetoothDevice);
                printerEpson.setBluetoothService(bluetoothService);
                printerEpson.createInstance(context, mess, null, bmp);
                break;
            case PRINTER_USB:
                PrinterGenericUSB printerUSB = new PrinterGenericUSB();
                printerUSB.createInstance(context, mess, null);
                break;
            default:
                ProgressDialogUtils.dismissDialog();
                break;
        }
        // Clears the QR so it does not print with the next job. Returns above through
        // checkBluetoothDevice skip this line, so that method clears bmp itself.
        bmp = null;
    }

    /**
     * When no bonded device matched, it clears bmp, closes the dialog, shows a toast and returns
     * false. Callers return at once on false.
     */
    private boolean checkBluetoothDevice(Context context) {
        if(bluetoothDevice == null) {
            bmp = null;
            ProgressDialogUtils.dismissDialog();
            Toast.makeText(context, context.getString(R.string.no_device_found), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // use to reconnect connection
    public static void callREconnect() {
        // Preconditions: the device has a Bluetooth adapter, and the cached bt_address is a valid
        // MAC string. getRemoteDevice rejects a malformed address with IllegalArgumentException.
        Cache cache = Cache.open();
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(cache.getString("bt_address"));

        if(bluetoothService != null) {
            bluetoothService.connect(device);
        } else {
            Timber.d("ERROR bluetoothService is null");
        }
    }

    // Helper Methods for sending message to printer
    private static String shortenDescription(String description) {
        // Keeps the first characterLimit characters and returns shorter text unchanged. A null
        // description throws on length().
        if(description.length() > characterLimit) {
            description = description.substring(0, characterLimit); // shorten the Desc to the character limit
        }
        return description;
    }

    // CHECK CHARACTER LIMIT BASED ON PRINTER WIDTH or SELECTED PRINTER
    private void checkCharacterLimitBasedOnDefinedDevice() {
        // Order matters. PRINTER_HONEYWELL and PRINTER_EPSON get fixed limits whatever the width,
        // and only PRINTER_GENERIC and PRINTER_WOOSIM widen to 47 at "3 inches". T12, USB and
        // unknown printers stay at 26.
        if (this.selected_printer.equals(PRINTER_HONEYWELL)) {
            characterLimit = 26;
        } else if (this.selected_printer.equals(PRINTER_EPSON)) {
            characterLimit = 45;
        } else if (this.printer_width.equals("3 inches")
                && (this.selected_printer.equals(PRINTER_GENERIC) || this.selected_printer.equals(PRINTER_WOOSIM))) {
            characterLimit = 47;
        } else {
            characterLimit = 26;
        }
    }

    /**
     * A row of dashes exactly characterLimit long, for example 26 on a 2-inch printer.
     */
    private static String createDivider() {
        String line = "";
        for (int i = 0; i < characterLimit; i++) {
            line += "-";
        }
        return line;
    }

    /**
     * Builds an optional centered title for the three known order types, followed by a row of '#'
     * characterLimit long. A null number, or an order slip whose show setting is false, returns
     * only the '#' row. Example at 26 columns: "BOOKING # : " plus "1234" is 16 characters, so 5
     * spaces go on each side.
     */
    private static String createHeader(String orderType, String orderNumber) {
        String header = "", text ="";
        // An unknown orderType leaves the label empty, so the number is centered on its own.
        if(orderType.equals("create_sales_entry")) {
            text = "Order Slip # : ";
        } else if(orderType.equals("create_order")) {
            text = "Booking # : ";
        } else if(orderType.equals("print_fulfillment")) {
            text = "Fulfillment :";
        }

        if(orderNumber != null) {
            if(text.contains("Order Slip") && dashboardSettingsHash.get("order_slip_show_order_slip") != null && !Boolean.parseBoolean(dashboardSettingsHash.get("order_slip_show_order_slip"))) {
                // DO NOTHING
            } else {
                text = text.toUpperCase();
                text += orderNumber;

                header = spaceMidFcn(text.length());
                header += text;
                header += spaceMidFcn(text.length());
                header += "\n";
            }
        }

        for (int i = 0; i < characterLimit; i++) {
            header += "#";
        }
        return header;
    }

    private static String createHeaderSelecta(String orderType) {
        String header = "";
        return header;
    }

    /**
     * Pads from desc+price up to characterLimit. For example, 10 + 6 at 26 columns gives 10
     * spaces; when the two already reach the limit, the result is empty.
     */
    private static String spaceFcn(int desc, int price) {
        String space = "";
        for(int x = (desc+price); x < characterLimit; x++) {
            space += " ";
        }
        return space;
    }

    /**
     * Half of the free columns. Integer division truncates before Math.round sees the value, so
     * (26 - 15) / 2 gives 5. A width at or beyond the limit yields no spaces. Callers place it on
     * both sides to center text.
     */
    private static String spaceMidFcn(int desc) {
        String space = "";
        int spaceNeeded = Math.round((characterLimit -desc)/2);
        for(int x = 0; x < spaceNeeded; x++) {
            if((desc+x) < characterLimit) {
                space += " ";
            }
        }
        return space;
    }

    /**
     * Adds the date, plus the cashier and customer lines when their settings are on. With the
     * customer setting on, name must be non-null. For a create_sales_entry with a non-empty
     * customer id and a matching company, it puts a QR of the sales entry id, or of the record id
     * when that is null, into bmp and skips the trailing blank lines and "---" marker.
     */
    private static String createFooter(String created_at, String cashier, SOWithProduct2 details, String orderType, String name, String dated_at, Cache cache) {
        Timber.d("Dashboard Settings >> " + new Gson().toJson(dashboardSettingsHash));
        String footer = "";
        // created_at wins. dated_at is used only when created_at is null, and a null dated_at
        // prints as the text "null".
        if (created_at != null) {
            footer += "Date : " + created_at + "\n";
        } else {
            footer += "Date : " + dated_at + "\n";
        }

        if (dashboardSettingsHash.get("order_slip_show_cashier") != null && Boolean.parseBoolean(dashboardSettingsHash.get("order_slip_show_cashier")) && cashier != null) {
            footer += "Cashier : " + cashier + "\n";
        }

        if (dashboardSettingsHash.get("order_slip_show_customer") != null && Boolean.parseBoolean(dashboardSettingsHash.get("order_slip_show_customer")) && !name.equals("")) {
            footer += "Name: " + name + "\n";
        }

        if (cache.getString("company").toLowerCase().contains("selecta")
                && orderType.equals("create_sales_entry")
                && details.getCustomer_id() != null
                && !details.getCustomer_id().equals("")) {

            String qrCode = (details.getSales_entry_id() != null) ? details.getSales_entry_id() : details.getId();
            bmp = BarcodeViewerUtils.setQrForPrint(qrCode, "qrcode");
        } else {
            footer += "\n\n";
            footer += "\n\n---";
        }
        return footer;
    }

    // ORDER SLIP
    public void printOrder(final Context context, final SOWithProduct2 details, final String orderType) {
        // Settings are loaded into the static hash before any helper runs, because createHeader,
        // createItemLine and createFooter read it. The limit is set next for the same reason.
        final Cache cache = Cache.getInstance(context);
        dbHelper = new DBHelper(Constants.getMPID(), context);
        dashboardSettingsHash =  dbHelper.getDashboardSettings(cache.getString("user_id"));

        // Get Settings From the SQlite
        this.getPrinterSettingsFromDB(context);
        this.checkCharacterLimitBasedOnDefinedDevice();
        this.continuePrintOrder(context, details, orderType);
    }

    /**
     * Builds the standard slip in this order: header, product lines, totals, payment lines, free
     * items, footer. It then hands the text to sendMessage. print_fulfillment slips put quantity,
     * unit and description on one line and leave out amounts and payment lines. printOrderSelecta
     * also calls this for 2-inch printers.
     */
    private void continuePrintOrder(Context context, SOWithProduct2 details, String orderType) {
        Cache cache = Cache.getInstance(context);
        details.getTerms();
        String mess = "\n--\n" + createHeader(orderType, details.getSales_order_number()) + "\n";

        for (ProductDetailForSO2 detail : details.getProduct_details()) {
            String description = detail.getDescription();
            // Each product needs numeric unit_amt and unit_price and at least one unit entry. A
            // non-numeric value throws NumberFormatException, and an empty units list throws
            // IndexOutOfBoundsException.
            String itemAmount = GeneralUtils.formatMoneyNoPHP(Double.parseDouble(detail.getUnit_amt()));
            String quantity = detail.getUnit_qty();
            String unit = detail.getUnits().get(0).getUnit();
            String unitPrice = GeneralUtils.formatMoneyNoPHP(Double.parseDouble(detail.getUnit_price()));
            String itemPrice = unitPrice;
            // Wholesale lines show the unit's wholesale price after '@', while the line amount
            // stays unit_amt.
            if (detail.getPrice_type().equals(context.getString(R.string.price_type_wholesale_save))) {
                itemPrice = GeneralUtils.formatMoneyNoPHP(Double.parseDouble(detail.getUnits().get(0).getUnit_ws()));
            }

            // A price type that mentions neither the retail nor the wholesale string is added in
            // brackets after the description, so a type "Promo" adds " (Promo) ".
            if (!detail.getPrice_type().contains(context.getString(R.string.price_type_retail_save))
                    && !detail.getPrice_type().contains(context.getString(R.string.price_type_wholesale_save))) {
                description += " (" + detail.getPrice_type() + ") ";
            }

            // for fulfillment orders
            if(orderType.equals("print_fulfillment")) {
                mess += createItemLine(quantity +" "+ unit +" " + description, "");
            } else {
                mess += createItemLine(description, itemAmount);
                // Second line, indented three spaces: the quantity, then '@' and the per-unit
                // price.
                mess += "   " + quantity + " @ " + itemPrice + "\n";
            }
        }

        mess += createDivider() + "\n";
        // Counts product lines, not summed quantities.
        mess += createItemLine("Total ITEM:", String.valueOf(details.getProduct_details().size()));
        if (orderType.equals("print_fulfillment")) {
            // DO NOTHING
        } else {
            mess += createItemLine("Total ORDER:", GeneralUtils.formatMoneyNoPHP(Double.valueOf(details.getTotal_order_memo())));
        }
        mess += createDivider() + "\n";

        if (orderType.equals("print_fulfillment")) {
            // DO NOTHING
        } else {
            // Added only for the one DB_IDENTIFIER value tested here.
            if(Constants.DB_IDENTIFIER.equals("UNILEVER")) {
                mess += createItemLine("DISCOUNT:", GeneralUtils.formatMoneyNoPHP(details.getTotal_discount()));
            }
            // This line and the other one guarded by a positive amount are added only when their
            // amount is above zero. The promo, loyalty, voucher, cash, UTANG and change lines
            // always print, even at zero.
            if(details.getTotal_inventory_financing() > 0.0) {
                mess += createItemLine("SARIFUND:", GeneralUtils.formatMoneyNoPHP(details.getTotal_inventory_financing()));
            }

            mess += createItemLine("PROMO DISCOUNT:", GeneralUtils.formatMoneyNoPHP(details.getTotal_promo_discount()));
            mess += createItemLine("LOYALTY:", GeneralUtils.formatMoneyNoPHP(details.getTotal_loyalty()));
            mess += createItemLine("VOUCHER:", GeneralUtils.formatMoneyNoPHP(details.getTotal_voucher()));
            // Check if it has amount then add it
            if(details.getTotal_loan() > 0.0) {
                mess += createItemLine("PACOINS:", GeneralUtils.formatMoneyNoPHP(details.getTotal_loan()));
            }
            if(details.getNet_amount() > 0.0) {
                mess += createItemLine("NET AMOUNT:", GeneralUtils.formatMoneyNoPHP(Double.valueOf(details.getNet_amount())));
            }
            mess += createItemLine("CASH:", GeneralUtils.formatMoneyNoPHP(details.getCashText()));
            mess += createItemLine("UTANG:", GeneralUtils.formatMoneyNoPHP(details.getBalance()));

            // Change is rounded to two decimals before the money format. DecimalFormat rounds
            // half-even by default and formats with a dot as the decimal separator.
            double mainChange = Double.parseDouble(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(details.getChange()));
            mess += createItemLine("CHANGE:", GeneralUtils.formatMoneyNoPHP(mainChange));

        }
        mess += createDivider() + "\n";

        // free item
        String free_item_string = "";
        // Free items from every promo are gathered first, so the block and its title are added
        // only when at least one exists.
        if(details.getPromos() != null && details.getPromos().size() > 0) {
            for (Promo promo : details.getPromos()) {
                if (promo.getFree_item() != null && promo.getFree_item().size() > 0) {
                    for (InventoryShort x : promo.getFree_item()) {
                        // The quantity appears in brackets only when present, so qty "2" gives
                        // "(2)" before the SKU and description.
                        if(x.qty != null && !x.qty.isEmpty()) {
                            free_item_string += createItemLine("(" + x.qty + ")" + x.sku + " " + x.description, "FREE");
                        } else {
                            free_item_string += createItemLine(x.sku +" "+ x.description, "FREE");
                        }
                    }
                }
            }
        }

        if(!free_item_string.equals("")) {
            // 10 is the length of "FREE ITEMS", so at 26 columns 8 spaces go on each side.
            mess += spaceMidFcn(10);
            mess += "FREE ITEMS";
            mess += spaceMidFcn(10);
            mess += "\n";
            mess += free_item_string;
            mess += createDivider() + "\n\n";
        }

        String firstName = cache.getString("firstname");
        String lastName = cache.getString("lastname");
        // The cashier name comes from the logged-in user's cached first and last names, not from
        // the order.
        String cashier = firstName + " " + lastName;

        mess += createFooter(details.getCreated_at(), cashier, details, orderType, details.getCustomer_name(), details.getDated_at(), cache);
        Timber.d("printOrder>>>mess\t" + mess);
        sendMessage(context, mess, orderType);
    }

    // EOD INTENDED FOR SELECTA
    public void printEodSelecta(Context context, EodSelectaResponse data, String orderType) {

        Cache cache = Cache.getInstance(context);
        dbHelper = new DBHelper(Constants.getMPID(), context);
        dashboardSettingsHash =  dbHelper.getDashboardSettings(cache.getString("user_id"));

        // Get Settings From the SQlite
        this.getPrinterSettingsFromDB(context);
        // With the current mapping, the check below lets through only PRINTER_EPSON at a width
        // other than "2 inches" (45 columns) and the generic families at "3 inches" (47 columns).
        this.checkCharacterLimitBasedOnDefinedDevice();

        // EOD rows need the 3-inch limit, so 2-inch widths, T12 and 26-column printers stop here
        // with a message.
        if(printer_width.equals("2 inches") || selected_printer.equals(PRINTER_T12) || characterLimit <= 26) {
            Toast.makeText(context, "Printer width must be 3 inches.", Toast.LENGTH_LONG).show();
            return;
        }

        FormatUtils formatUtils = new FormatUtils();

        List<Inventory> checked;
        Double totalQty_cs = Double.parseDouble(data.getTotal_qty_cs());
        Double totalQty_pc = Double.parseDouble(data.getTotal_qty_pc());

        //ETO YUNG PARA SA TOTAL NG TH
        checked = data.getSkus_th();
        // Each take-home row in unit PC moves its quantity from the piece total to the case total.
        // For example, 5 cases and 3 pieces with a 2-PC row become 7.0 and 1.0. Both are Doubles,
        // so they print with a decimal part.
        if (checked.size() > 0) {
            for (Inventory x : data.getSkus_th()) {
                String tempMarket = x.getMarket();
                String tempUom = x.getUnit();
                Double tempQty = Double.parseDouble(x.getQuantity());
                if (tempMarket.equalsIgnoreCase("Take Home")) {
                    if (tempUom.equalsIgnoreCase("PC")) {
                        totalQty_cs += tempQty;
                        totalQty_pc -= tempQty;
                    }
                }
            }
        }

        // end total qty_cs and qty_pc here
        StringBuilder sb = new StringBuilder();

        // 22 is the length of the title, so equal padding centers it.
        sb.append(spaceMidFcn(22) + "End Of Day Transaction" + spaceMidFcn(22) + "\n");
        sb.append("Printed Date : " + data.getPrinted_date() + "\n");
        sb.append("Dealer : " + data.getLe_code() + " - " + data.getStore_name() + "\n");
        sb.append(createDivider()).append("\n");
        sb.append("Summary (Total Ordered) Combined HS+Walkin\n");
        // Many labels here are longer than the row leaves beside the value, so createItemLine cuts
        // them. With the full-description setting on, the rest wraps onto following lines.
        sb.append(createItemLine("Total no. of skus Ordered", data.getTotal_sku()));
        sb.append(createItemLine("Total No. of Qty CS/PC Ordered", totalQty_cs + "/" + totalQty_pc));
        sb.append(createItemLine("Total Amount Ordered", GeneralUtils.formatMoneyNoPHP(Double.parseDouble(data.getTotal_amount()))));
        sb.append(createItemLine("Total Loyalty Points Claimed", data.getTotal_loyalty_points()));
        sb.append(createDivider()).append("\n");
        sb.append("Walkin Customers\n");
        sb.append(createItemLine("Total No. of Walkin Customers Ordered", data.getTotal_walkin()));
        sb.append(createItemLine("Total Amount Ordered (Walkin-Cust)", GeneralUtils.formatMoneyNoPHP(Double.parseDouble(data.getTotal_amount_walkin()))));
        sb.append(createItemLine("Average Store/Total Ordered (amount)",  GeneralUtils.formatMoneyNoPHP(Double.parseDouble(data.getAverage_amount_walkin()))));
        sb.append(createDivider()).append("\n");
        sb.append("Hapi Stores\n");
        sb.append(createItemLine("Total No. of Hapi Stores Ordered", data.getTotal_customer()));
        sb.append(createItemLine("Total Amount Ordered (HS)", GeneralUtils.formatMoneyNoPHP(Double.parseDouble(data.getTotal_amount_customer()))));
        sb.append(createItemLine("Average Store/Total Ordered (amount)", GeneralUtils.formatMoneyNoPHP(Double.parseDouble(data.getAverage_amount_customer()))));
        sb.append(createDivider()).append("\n");
        // Column titles go through the same padding as the rows, so headings line up with the
        // values.
        sb.append(createItemLineEodSelecta("Sku Description", "UOM", "QTY", "Amount"));

        //ETO YUNG PRINTING NG TH
        checked = data.getSkus_th();
        if (checked.size() > 0) {
            for (Inventory x : data.getSkus_th()) {
                String description = x.getDescription();
                String uom = x.getUnit();
                String qty = x.getQuantity();
                // Row amounts use one decimal in the default locale, while subtotals and the grand
                // total use formatMoneyNoPHP.
                String amount = String.format(Locale.getDefault(), "%.1f", Double.parseDouble(x.getAmount()));
                sb.append(createItemLineEodSelecta(description, uom, qty, amount));
            }
            sb.append("\n");
            // The take-home subtotal shows only the piece quantity; the out-of-home subtotal shows
            // cases/pieces.
            sb.append(createItemLineEodSelecta("Sub Total (TH)", "", data.getTotal_qty_th_pc(), GeneralUtils.formatMoneyNoPHP(Double.parseDouble(data.getTotal_amount_th()))));
            sb.append("\n");
        }

        //ETO YUNG PRINTING NG OOH
        checked = data.getSkus_ooh();
        if (checked.size() > 0) {
            for (Inventory x : data.getSkus_ooh()) {
                String description = x.getDescription();
                String uom = x.getUnit();
                String qty = x.getQuantity();
                String amount = String.format(Locale.getDefault(), "%.1f", Double.parseDouble(x.getAmount()));
                sb.append(createItemLineEodSelecta(description, uom, qty, amount));
            }
            sb.append("\n");
            sb.append(createItemLineEodSelecta("Sub Total (OOH)", "CS/PC", data.getTotal_qty_ooh_cs() + "/" + data.getTotal_qty_ooh_pc(), GeneralUtils.formatMoneyNoPHP(Double.parseDouble(data.getTotal_amount_ooh()))));
        }

        // ETO YUNG PRINTING FOR GRAND TOTAL SA TOTAL NG TH AT OOH
        sb.append("\n");
        // Uses the adjusted case and piece totals from the start of this method and the overall
        // amount from the response.
        sb.append(createItemLineEodSelecta("Grand Total (TIC) ", "", totalQty_cs + "/" + totalQty_pc, GeneralUtils.formatMoneyNoPHP(Double.parseDouble(data.getTotal_amount()))));

        Timber.d("PRINT : \n\n" + sb);
        sendMessage(context, sb.toString(), orderType);
    }

    /**
     * Right-aligns the unit in 5 columns, the quantity in 10 and the amount in 11, removing every
     * ".0" from unit and quantity. The 26-column block is then passed as the price to
     * createItemLine, which leaves 18 description characters at 47 columns. Example: unit "PC",
     * qty "12.0" and amount "350.5" give 3 spaces + PC, 8 spaces + 12, and 6 spaces + 350.5.
     * Longer values are not cut, so they push the columns to the right.
     */
    private static String createItemLineEodSelecta(String description, String unit, String qty, String amount) {
        //Creating the spaces or Indent Here
        int amountSize = amount.length() + 5; //11

        StringBuilder amountSpace = new StringBuilder();

        while(amountSize < 16){
            amountSpace.append(" ");
            amountSize++;
        }

        amountSpace.append(amount);

        // FOR UNIT
        int unitSize = unit.replace(".0","").length(); //5
        StringBuilder unitSpace = new StringBuilder();

        while(unitSize < 5){
            unitSpace.append(" ");
            unitSize++;
        }

        unitSpace.append(unit.replace(".0",""));

        //FOR QUANTITY
        int quantitySize = qty.replace(".0","").length(); //10
        StringBuilder quantitySpace = new StringBuilder();

        while(quantitySize < 10){
            quantitySpace.append(" ");
            quantitySize++;
        }

        quantitySpace.append(qty.replace(".0",""));

        amount = unitSpace.toString() + quantitySpace.toString() +amountSpace.toString();

        return createItemLine(description, amount);
    }

    /**
     * Wide-format order slip with numbered rows in QTY/PRICE/AMOUNT columns, market subtotals,
     * signature lines and payment totals. On "2 inches" it falls back to continuePrintOrder.
     */
    public void printOrderSelecta(Context context, SOWithProduct2 details, String orderType) {
        final Cache cache = Cache.getInstance(context);
        dbHelper = new DBHelper(Constants.getMPID(), context);
        dashboardSettingsHash =  dbHelper.getDashboardSettings(cache.getString("user_id"));

        // Get Settings From the SQlite
        this.getPrinterSettingsFromDB(context);
        this.checkCharacterLimitBasedOnDefinedDevice();

        if(printer_width.equals("2 inches")) {
            this.continuePrintOrder(context, details, orderType);
            return;
        }

        // Quantities are summed as ints after parsing, so "2.5" counts as 2. Sales keep their
        // decimals.
        Integer ohom_qty_total = 0, th_qty_total = 0;
        Double ohom_total_sales = 0.0, th_total_sales = 0.0;

        String mess = "\n---\n";

        FormatUtils formatUtils = new FormatUtils();
        mess += createItemLine("TOTAL SKU :",  String.valueOf(details.getProduct_details().size()));
        mess += formatUtils.createLinePublic("CSTMR SIGN : ", characterLimit) + "\n";
        mess += formatUtils.createLinePublic("SLSMAN SIGN : ", characterLimit) + "\n";
        mess += createDivider() + "\n";
        mess += createItemLineSelecta("Description", "QTY", "PRICE",  "AMOUNT");
        // Starts at take home, so the first move away from take-home rows, or the last row, adds
        // the take-home subtotal once. After that it becomes out of home and every later row
        // prints plainly.
        String prevMarket = "take home";
        int ctr = 0;
        for (ProductDetailForSO2 detail : details.getProduct_details()) {
            ctr += 1;

            // Markets are compared in lower case. A row in any other market still prints but adds
            // to neither subtotal nor the grand-total quantity.
            if (detail.getMarket().toLowerCase().equals("take home")) {
                Timber.d("TKHERE");
                th_qty_total += (int) Double.parseDouble(detail.getUnit_qty());
                th_total_sales += Double.parseDouble(detail.getUnit_amt());
            } else if (detail.getMarket().toLowerCase().equals("out of home")) {
                Timber.d("IN HERE");
                ohom_qty_total += (int) Double.parseDouble(detail.getUnit_qty());
                ohom_total_sales += Double.parseDouble(detail.getUnit_amt());
            }

            String description = ctr + " " + detail.getDescription();
            String itemAmount = GeneralUtils.formatMoneyNoPHP(Double.parseDouble(detail.getUnit_amt()));
            String quantity = detail.getUnit_qty();
            String unit = detail.getUnits().get(0).getUnit();
            String unitPrice = GeneralUtils.formatMoneyNoPHP(Double.parseDouble(detail.getUnit_price()));
            String itemPrice = unitPrice;

            // Any price type other than the exact retail string shows the first unit's wholesale
            // price. continuePrintOrder does this only for the exact wholesale string.
            if (!detail.getPrice_type().equals(context.getString(R.string.price_type_retail_save))) {
                itemPrice = GeneralUtils.formatMoneyNoPHP(Double.parseDouble(detail.getUnits().get(0).getUnit_ws()));
            }
            // A row prints plainly unless take-home sales exist, prevMarket is still take home,
            // and either the market changed or this is the last row. Rows take home, take home,
            // out of home: rows 1 and 2 print plainly, then row 3 adds the subtotal of rows 1-2
            // and prints itself. With two take-home rows only, row 2 is last, so it prints and the
            // subtotal follows.
            if ((prevMarket.equals(detail.getMarket().toLowerCase()) && ctr < details.getProduct_details().size()) || !prevMarket.equals("take home") || !(th_total_sales > 0.0)) {
                mess += createItemLineSelecta(description, quantity, itemPrice,  itemAmount);
            } else {
                // take home to out of home
                if (ctr >= details.getProduct_details().size() && detail.getMarket().toLowerCase().equals("take home")) {
                    mess += createItemLineSelecta(description, quantity, itemPrice,  itemAmount);
                }

                mess += "\n";
                mess += createItemLineSelecta("SUBTOTAL (TH) :",
                        Integer.toString(th_qty_total), "",
                        GeneralUtils.formatMoneyNoPHP(th_total_sales));
                mess += "\n";

                if(!prevMarket.equals(detail.getMarket().toLowerCase())){
                    mess += createItemLineSelecta(description, quantity, itemPrice,  itemAmount);
                }

                prevMarket = "out of home";
            }

        }

        // Added after all rows, and only when out-of-home sales are positive.
        if(ohom_total_sales > 0.0) {
            mess += "\n";
            mess += createItemLineSelecta("SUBTOTAL (OOH) :",
                    Integer.toString(ohom_qty_total), "",
                    GeneralUtils.formatMoneyNoPHP(ohom_total_sales));
        }

        mess += createDivider() + "\n";

        mess += createItemLineSelecta("GRAND TOTAL (TIC) :", Integer.toString(ohom_qty_total + th_qty_total), "",
                GeneralUtils.formatMoneyNoPHP(Double.valueOf(details.getTotal_amount())));

        if (orderType.equals("print_fulfillment")) {
            // DO NOTHING
        } else {
            mess += createItemLine("PROMO DISCOUNT :",  GeneralUtils.formatMoneyNoPHP(Double.valueOf(details.getTotal_promo_discount())));
            mess += createItemLine("LOYALTY :",  GeneralUtils.formatMoneyNoPHP(Double.valueOf(details.getTotal_loyalty())));
            mess += createItemLine("VOUCHER :",  GeneralUtils.formatMoneyNoPHP(Double.valueOf(details.getTotal_voucher())));
            mess += createItemLine("CASH :", GeneralUtils.formatMoneyNoPHP(Double.valueOf(details.getCashText())));

            mess += createItemLine("UTANG :", GeneralUtils.formatMoneyNoPHP(Double.valueOf(details.getBalance())));

            if(details.getNet_amount() > 0.0) {
                mess += createItemLine("NET AMOUNT :",  GeneralUtils.formatMoneyNoPHP(Double.valueOf(details.getNet_amount())));
            }

            double mainChange = Double.parseDouble(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(details.getChange()));
            mess += createItemLine("CHANGE",  GeneralUtils.formatMoneyNoPHP(mainChange));

        }
        mess += createDivider() + "\n";

        String free_item_string = "";
        if(details.getPromos() != null && details.getPromos().size() > 0) {
            for (Promo promo : details.getPromos()) {
                if (promo.getFree_item() != null && promo.getFree_item().size() > 0) {
                    for (InventoryShort x : promo.getFree_item()) {
                        // A null quantity is shown as (1), while an empty string shows as ().
                        free_item_string += createItemLine("(" + (x.qty == null ? "1" : x.qty) + ")"+ x.sku+ " " + x.description, "FREE");
                    }
                }
            }
        }

        if(!free_item_string.equals("")) {
            mess += spaceMidFcn(10);
            mess += "FREE ITEMS";
            mess += spaceMidFcn(10);
            mess += "\n";
            mess += free_item_string;
            mess += createDivider() + "\n\n";
        }

        String firstName = cache.getString("firstname");
        String lastName = cache.getString("lastname");
        String cashier = firstName + " " + lastName;

        mess += createFooter(details.getCreated_at(), cashier, details, orderType, details.getCustomer_name(), details.getDated_at(), cache);
        Timber.d("printOrder>>>mess\t" + mess);
        sendMessage(context, mess, orderType);
    }

    // helper
    private static String createItemLineSelecta(String description, String qty, String unit_price, String total) {
        //Creating the spaces or Indent Here
        int amountSize = total.length() + 5; //10

        // Right-aligns the total in 10 columns, the unit price in 10 and the quantity in 2. The
        // 22-column block becomes the price for createItemLine, which leaves 22 description
        // characters at 47 columns and 20 at 45. Example: qty "3", price "12.50" and total "37.50"
        // give " 3", 5 spaces + 12.50, and 5 spaces + 37.50.
        StringBuilder amountSpace = new StringBuilder();

        while(amountSize < 15){
            amountSpace.append(" ");
            amountSize++;
        }

        amountSpace.append(total);

        // FOR PRICE
        int unitSize = unit_price.length() + 5; //10
        StringBuilder unitSpace = new StringBuilder();

        while(unitSize < 15){
            unitSpace.append(" ");
            unitSize++;
        }

        unitSpace.append(unit_price);

        //FOR QUANTITY
        int quantitySize = qty.length() + 1; //2
        StringBuilder quantitySpace = new StringBuilder();

        while(quantitySize < 3){
            quantitySpace.append(" ");
            quantitySize++;
        }

        quantitySpace.append(qty);


        total = quantitySpace.toString() + unitSpace.toString() + amountSpace.toString();

        return createItemLine(description, total);
    }

    /**
     * Puts desc at the left and price at the right of one characterLimit-wide line. If both do not
     * fit with a gap of three, desc is cut, and with the full-description setting on, the rest
     * goes on extra lines. Example at 26 columns with an 8-character price: allowed is 15, the
     * first 15 characters print, then 3 spaces and the price.
     */
    private static String createItemLine(String desc, String price) {

        // The extra 3 columns keep a gap of at least three spaces. A 16-character description with
        // an 8-character price is therefore cut at 26 columns, even though 24 characters would
        // fit.
        if((desc.length() + price.length() + 3) > characterLimit) {
            // A price longer than characterLimit - 3 makes allowed negative, and substring then
            // throws.
            int allowed = characterLimit - (price.length() + 3);

            // shorten the Desc to fit beside the price
            String shortDesc = desc.substring(0, allowed);
            String space = spaceFcn(shortDesc.length(), price.length());

            String mess = shortDesc + space + price + "\n";

            if(dashboardSettingsHash.get("order_slip_show_full_description") != null
                    && Boolean.parseBoolean(dashboardSettingsHash.get("order_slip_show_full_description"))) {
                // Continuation lines hold the rest of the description in unpadded chunks of
                // allowed characters. For example, 40 characters with allowed 15 print 15, then
                // 15, then the last 10.
                for(int x = allowed; (desc.length() - x) > 0; x += allowed) {
                    if(desc.length() - x > allowed) {
                        mess += desc.substring(x, (x + allowed)) + "\n";
                    } else {
                        mess += desc.substring(x) + "\n";
                    }
                }
            }
            desc = mess;
        } else {
            desc = desc + spaceFcn(desc.length(), price.length()) + price + "\n";
        }
        return desc;
    }

    /**
     * Stock-transfer slip. Each line's quantity is transfer_stock_count minus qty, priced at
     * amount, and the slip ends with the line count, a sales total and a footer dated now.
     */
    public void printTransferStock(Context context, StoreOnWheels details, String orderType) {
        final Cache cache = Cache.getInstance(context);
        dbHelper = new DBHelper(Constants.getMPID(), context);
        dashboardSettingsHash =  dbHelper.getDashboardSettings(cache.getString("user_id"));

        // Get Settings From the SQlite
        this.getPrinterSettingsFromDB(context);
        this.checkCharacterLimitBasedOnDefinedDevice();

        String mess = "";
        Double totalSales = 0.0;
        mess = "\n--\n";
        // A null number makes createHeader return only the row of '#'.
        mess += createHeader(orderType, null);
        mess += "\n";
        for (InventoryShort detail : details.getProduct_details()) {
            String description = detail.description;
            // The difference of two parsed Doubles, so it prints with a decimal part: 10 and 4
            // give "6.0".
            String quantity = String.valueOf(Double.parseDouble(detail.transfer_stock_count) - Double.parseDouble(detail.qty));
            String itemAmount = GeneralUtils.formatMoneyNoPHP(Double.parseDouble(detail.amount));
            String itemPrice = itemAmount;
            // Commas are stripped so the formatted price parses back. A quantity of 6.0 at a price
            // of 1250 gives 7500 before formatting.
            itemAmount = GeneralUtils.formatMoneyNoPHP(Double.parseDouble(quantity) * Double.parseDouble(itemAmount.replace(",","")));

            // Adds the formatted line amounts, so the total sums the values as rounded for print.
            totalSales += Double.parseDouble(itemAmount.replace(",",""));

            mess += createItemLine(description, itemAmount);
            mess += "   " + quantity + " @ " + itemPrice + "\n";
        }
        mess += createDivider() + "\n";
        mess += createItemLine("Total ITEM:", String.valueOf(details.getProduct_details().size()));
        mess += createItemLine("Total SALES:", GeneralUtils.formatMoneyNoPHP(totalSales));
        mess += createDivider() + "\n";

        String firstName = cache.getString("firstname");
        String lastName = cache.getString("lastname");
        String cashier = firstName + " " + lastName;

        // A blank SOWithProduct2 and an empty name are passed; the empty name leaves out the
        // customer line.
        mess += createFooter(GeneralUtils.getTimestamp(), cashier, new SOWithProduct2(), orderType, "", "", cache);
        Timber.d("printOrder>>>mess\t" + mess);
        sendMessage(context, mess, orderType);
    }

    /**
     * Checked exception that carries only a message.
     */
    public static class BadPrinterStateException extends Exception {
        static final long serialVersionUID = 1L;

        public BadPrinterStateException(String mess) {
            super(mess);
        }
    }


    static PrinterInstance mPrinter;

}
