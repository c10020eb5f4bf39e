package com.fentenor.superstore.BIR;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fentenor.superstore.BIR.shift_report.ShiftReport;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.SalesOrderUtils;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

/** The BIR tests' cashier: logged in on a freshly started app, selling, and waiting for the app's work. */
final class Cashier {
    private Cashier() {
    }

    /** The agent logged in through the app's screens (Session); returns the main screen it lands on. */
    static Main2Activity logIn(Session session) throws Exception {
        // A device's external storage is mounted (the e-journal is written there).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return session.main("agent", "agent123");
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.call()) return;
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Main2Activity main, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** Starts the shift (section 62) with the starting cash, confirmed on the app's dialog. */
    static void startShift(Main2Activity main, String startingCash) {
        main.onSectionAttached(62);
        ShiftReport shift = shown(main, ShiftReport.class);
        ((EditText) shift.requireView().findViewById(R.id.et_starting)).setText(startingCash);
        shift.requireView().findViewById(R.id.btn_start_shift).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A cash sale stored as the sales screens store it; returns its s_id. */
    static String sell(Main2Activity main, String total, double vatable, String vat) {
        HashMap<String, Object> sale = new HashMap<>();
        String sId = GeneralUtils.createUUID();
        sale.put("s_id", sId);
        sale.put("user_id", Cache.open().getString("user_id"));
        sale.put("sales_type", "extruck");
        sale.put("sales_type2", "entry");
        sale.put("status", "paid");
        sale.put("dated_at", GeneralUtils.getTimestamp());
        sale.put("sales_invoice_number", new BIRUtils(main).generateSalesInvoiceOR(Cache.open().getString("user_id")));
        sale.put("bir_reference_s_id", "");
        sale.put("total_amount", Double.parseDouble(total));
        sale.put("cash", Double.parseDouble(total));
        sale.put("total_discounted_amount", total);
        sale.put("vatable_sales", vatable);
        sale.put("total_discount_vat_amount", vat);
        sale.put("total_discounted_pwd_amt", "0.00");
        sale.put("total_discounted_senior_amt", "0.00");
        sale.put("total_discounted_reg_amt", "0.00");
        sale.put("product_details", new ArrayList<>());
        new SalesOrderUtils(main, null).saveOrderMemoToDB(sale);
        return sId;
    }
}
