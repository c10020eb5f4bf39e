package com.fentenor.superstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 24 and 25: the customer directory and adding a customer, reached from Main2Activity. */
@RunWith(RobolectricTestRunner.class)
public class CustomerScreensTest {

    @Test
    public void ownerSearchesTheCustomerDirectory() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("owner", "owner123");
            Fragment directory = Ui.open(main, R.id.nav_shepherd, DirectoryListFragment.class);
            RecyclerView list = directory.requireView().findViewById(R.id.product_list);
            Ui.until(() -> Ui.shows(list, "Aling Nena Store"));

            ((EditText) directory.requireView().findViewById(R.id.search)).setText("Tomas");
            Ui.until(() -> !Ui.shows(list, "Aling Nena Store"));
            assertTrue(Ui.shows(list, "Mang Tomas Grocery"));
        }
    }

    @Test
    public void salesmanAddsACustomer() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = session.main("agent", "agent123");
            Fragment tabs = Ui.open(main, R.id.new_customer_btn, CustomerTabs.class);
            Fragment form = Ui.child(tabs, CustomerInformationFragment.class);

            ((EditText) form.requireView().findViewById(R.id.etCompany)).setText("Tindahan ni Rosa");
            ((EditText) form.requireView().findViewById(R.id.etCompAddress)).setText("4 Mabini St");
            ((EditText) form.requireView().findViewById(R.id.etCompMobileNo)).setText("09173333333");
            form.requireView().findViewById(R.id.bNext).performClick();

            DBHelper db = new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication());
            Ui.until(() -> Ui.get(session.standIn.url + "shepherd/customer").contains("Tindahan ni Rosa"));
            assertEquals(1, db.getCount("create_customer"));
            Ui.until(() -> db.getCountTableDataNotYetSynced("create_customer") == 0); // the server's reply marks it sent
        }
    }
}
