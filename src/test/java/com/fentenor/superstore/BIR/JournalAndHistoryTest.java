package com.fentenor.superstore.BIR;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.superstore.BIR.EJournal.EJournalFragment;
import com.fentenor.superstore.BIR.EJournal.EjournalFragmentAdapter;
import com.fentenor.superstore.BIR.transaction_history.TransactionHistory;
import com.fentenor.superstore.BIR.transaction_history.TransactionHistoryAdapter;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.rest.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The transaction history (section 54) lists the day's sales; the e-journal (53) the day's journal file. */
@RunWith(RobolectricTestRunner.class)
public class JournalAndHistoryTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startServer() throws Exception {
        standIn = new StandIn();
        System.setProperty(Constants.CONFIG_URL_PROPERTY, standIn.url);
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(Constants.CONFIG_URL_PROPERTY);
        standIn.close();
    }

    @Test
    public void historyListsTheDaysSalesAndJournalTheDaysFile() throws Exception {
        Main2Activity main = Cashier.logIn();
        Cashier.sell(main, "112.00", 100.0, "12.00");
        Cashier.sell(main, "56.00", 50.0, "6.00");
        new BIRPrinterUtils(main).insertTextToSD("X-READING");

        main.onSectionAttached(54);
        RecyclerView history = Cashier.shown(main, TransactionHistory.class).requireView().findViewById(R.id.rv_report_so_list);
        Cashier.waitFor(() -> history.getAdapter().getItemCount() == 2);
        List<String> invoices = new ArrayList<>();
        for (SOWithProduct2 so : ((TransactionHistoryAdapter) history.getAdapter()).getItems()) invoices.add(so.getSales_invoice_number());
        Collections.sort(invoices);
        assertEquals(Arrays.asList("000-0000000001", "000-0000000002"), invoices);

        main.onSectionAttached(53);
        RecyclerView journal = Cashier.shown(main, EJournalFragment.class).requireView().findViewById(R.id.recycler_view);
        List<File> files = ((EjournalFragmentAdapter) journal.getAdapter()).getItems();
        assertEquals(1, files.size());
        assertEquals(GeneralUtils.getDatestamp() + ".txt", files.get(0).getName());
    }
}
