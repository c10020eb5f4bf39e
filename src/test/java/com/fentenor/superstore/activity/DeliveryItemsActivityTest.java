/*
 * Two tests log a driver in through Session, then overwrite the cached mobile_token with
 * "tok-expired" before a delivery screen opens. One test opens DeliveryItemsActivity and does
 * nothing else. The other opens ReturnSlipActivity and clicks its go button. Both wait through
 * StockSession.idle and then call the shared assertLoggedOut check. That check needs
 * GetStartedActivity as the next started screen and the cached islogin flag cleared.
 */
package com.fentenor.superstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import com.fentenor.businesspack_db.model.Address;
import com.fentenor.businesspack_db.model.DeliveryItem;
import com.fentenor.businesspack_db.model.DeliveryReceipt;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.Session;
import com.fentenor.superstore.StockSession;
import com.fentenor.superstore.mvvm.ui.getStarted.GetStartedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The driver's delivery items and return slip screens when the server no longer knows the session's token. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryItemsActivityTest {

    /**
     * Only opening the screen happens here, so the logout has to follow from the screen's own
     * startup work.
     */
    @Test
    public void deliveryItemsLogOutOnAnInvalidToken() throws Exception {
        try (Session session = new Session()) {
            session.login("driver", "driver123");
            // Saved after login, so this is the token in the cache when the screen starts.
            Cache.open().save("mobile_token", "tok-expired");
            Intent open = new Intent().putExtra(DeliveryItemsActivity.DELIVERY, receipt());
            Activity items = Robolectric.buildActivity(DeliveryItemsActivity.class, open).setup().get();
            // Lets the screen's pending work run before the checks.
            StockSession.idle(2);
            assertLoggedOut(items);
        }
    }

    @Test
    public void returnSlipSubmitLogsOutOnAnInvalidToken() throws Exception {
        try (Session session = new Session()) {
            session.login("driver", "driver123");
            Cache.open().save("mobile_token", "tok-expired");
            DeliveryReceipt receipt = receipt();
            // The receipt gets an empty Address, and the item list passed in is empty.
            receipt.setAddress(new Address());
            Intent open = new Intent().putExtra(ReturnSlipActivity.DELIVERY, receipt)
                    .putExtra(ReturnSlipActivity.DELIVERY_ITEMS, new ArrayList<DeliveryItem>());
            Activity slip = Robolectric.buildActivity(ReturnSlipActivity.class, open).setup().get();
            // In this test the logout has to follow the click on goBtn, not just the opening of
            // the screen.
            slip.findViewById(R.id.goBtn).performClick();
            StockSession.idle(2);
            assertLoggedOut(slip);
        }
    }

    /**
     * Minimal receipt with a delivery number, a status id and a status text, used by both tests.
     */
    private static DeliveryReceipt receipt() {
        DeliveryReceipt receipt = new DeliveryReceipt();
        receipt.setDelivery_number("DR-1");
        receipt.setDelivery_status_id("DS-1");
        receipt.setStatus("For Delivery");
        return receipt;
    }

    private static void assertLoggedOut(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GetStartedActivity.class.getName(), next.getComponent().getClassName());
        // Checks that the cached login flag was cleared, not only that the screen changed.
        assertFalse(Cache.open().getBoolean("islogin"));
    }
}
