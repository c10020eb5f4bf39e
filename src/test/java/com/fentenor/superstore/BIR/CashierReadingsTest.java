package com.fentenor.superstore.BIR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;


import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.BIR.CashierDaily;
import com.fentenor.businesspack_db.model.BIR.XZReading;
import com.fentenor.superstore.BIR.end_of_day.EndOfDayReportFragment;
import com.fentenor.superstore.BIR.shift_report.ShiftReport;
import com.fentenor.superstore.BIR.sync.SyncScreenActivity;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;
import com.fentenor.superstore.utils.GeneralUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

/**
 * A cashier starts a shift (section 62), sells, takes an X reading and then the end-of-day Z
 * reading (section 52): both readings are stored with the day's sales totals and their text is
 * written to the e-journal file that is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierReadingsTest {

    @Test
    public void shiftSalesThenXAndZReadingsStoreAndPrintTheDaysTotals() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = Cashier.logIn(session);
            DBHelper db = new DBHelper(Constants.getMPID(), main);

            // Start the shift with 500 starting cash.
            Cashier.startShift(main, "500");
            CashierDaily daily = new BIRUtils(main).getCashierDailyInfo();
            assertEquals(500.0, daily.getCash_starting(), 0.001);
            assertFalse(daily.getDatestamp_starting().isEmpty());

            Cashier.sell(main, "112.00", 100.0, "12.00");
            Cashier.sell(main, "56.00", 50.0, "6.00");

            // X reading, built and printed as ShiftReport.callEndShift does (nothing on the screen calls it).
            main.onSectionAttached(62);
            ShiftReport shift = Cashier.shown(main, ShiftReport.class);
            Method callEndShift = ShiftReport.class.getDeclaredMethod("callEndShift", XZReading.class);
            callEndShift.setAccessible(true);
            callEndShift.invoke(shift, new BIRUtils(main).getShiftReport("x-reading"));
            Cashier.waitFor(() -> !db.XZReadingLatest("xreading").getS_id().isEmpty());
            XZReading x = db.XZReadingLatest("xreading");
            assertEquals("168.00", x.getTotal_sales());
            assertEquals("168.00", x.getCash());
            assertEquals("150.00", x.getVat_sales());
            assertEquals("2", x.getEod_no_valid_transaction());
            assertEquals("000-0000000001", x.getSi_num_start());
            assertEquals("000-0000000002", x.getSi_num_end());

            // Z reading from the end-of-day screen (section 52).
            main.onSectionAttached(52);
            EndOfDayReportFragment eod = Cashier.shown(main, EndOfDayReportFragment.class);
            eod.requireView().findViewById(R.id.btn_eod).performClick();
            Cashier.waitFor(() -> !db.XZReadingLatest("zreading").getS_id().isEmpty());
            XZReading z = db.XZReadingLatest("zreading");
            assertEquals("168.00", z.getTotal_sales());
            assertEquals("168.00", z.getCash());
            assertEquals("2", z.getEod_no_total_transaction());

            // Both readings' text went to the day's e-journal file, the text sent to the printer.
            String journal = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                    "SuperStore/" + GeneralUtils.getDatestamp() + ".txt").toPath()));
            assertTrue(journal, journal.contains("168.00"));

            // After printing, the end-of-day screen opens the sync screen (section 55).
            Cashier.waitFor(() -> {
                Intent next = shadowOf(main).getNextStartedActivity();
                return next != null && next.getComponent() != null
                        && next.getComponent().getClassName().equals(SyncScreenActivity.class.getName());
            });
        }
    }

    /** A salesman with a truck (his dashboard's cashier tile opens section 62) ends the shift: the remittance reaches the server and the day is closed locally. */
    @Test
    public void endingTheShiftRemitsToTheServerAndClosesTheDay() throws Exception {
        try (Session session = new Session()) {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Main2Activity main = session.main("wheels", "wheels123");
            session.run(main, 3);
            main.findViewById(R.id.btn_cashier_start_end).performClick(); // the dashboard's cashier tile (extruck policy)
            Cashier.shown(main, ShiftReport.class);
            Cashier.startShift(main, "500");

            main.onSectionAttached(62);
            shadowOf(Looper.getMainLooper()).idle();
            ShiftReport shift = Cashier.shown(main, ShiftReport.class);
            shift.requireView().findViewById(R.id.btn_end_shift).performClick();
            android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Cashier.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            String remitted = Ui.get(session.standIn.url + "beagle/remittance");
            assertTrue(remitted, remitted.contains("\"extruck_id\":\"X-1\"") && remitted.contains("Willy Wheels"));
            assertFalse(new BIRUtils(main).getCashierDailyInfo().getDatestamp_ending().isEmpty());
        }
    }
}
