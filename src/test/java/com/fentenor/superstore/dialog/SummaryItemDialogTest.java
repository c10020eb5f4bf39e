package com.fentenor.superstore.dialog;

import static org.junit.Assert.assertEquals;

import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.fragment.salesentry_v2.SalesEntryFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The summary line's edit dialog: the confirmed quantity is charged at the price type it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StockSession.SCREEN)
public class SummaryItemDialogTest {

    /** A line whose unit has no price type of its own opens with retail checked, and is charged at retail. */
    @Test
    public void lineShownAsRetailIsChargedAtRetail() throws Exception {
        try (Session session = new Session()) {
            Main2Activity main = StockSession.login(session, "owner", "owner123");
            ProductDetailForSO2 line = new Gson().fromJson("{\"sku\":\"SKU-1001\",\"description\":\"Corn Chips 50g\",\"unit\":\"pc\","
                    + "\"unit_name\":\"pc\",\"unit_qty\":\"2\",\"unit_price\":\"10\",\"unit_ws\":\"8\",\"price_type\":\"retail\","
                    + "\"units\":[{\"unit\":\"pc\",\"qty\":\"2\",\"unit_price\":\"10\",\"unit_ws\":\"8\"}]}", ProductDetailForSO2.class);
            SummaryItemDialog dialog = new SummaryItemDialog(main, new SalesEntryFragment(), line);
            dialog.show();
            assertEquals("checked", dialog.findViewById(R.id.checkBtn_rt).getTag());

            dialog.findViewById(R.id.btn_confirm).performClick();
            assertEquals("20.0", line.getUnit_amt());
        }
    }
}
