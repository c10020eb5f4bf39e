/*
 * Drives the Kabisig role through Main2Activity after logging in as the kabisig user, one test per
 * screen: dashboard, order booking and cart, fulfilled orders, promos and favourites, the offline
 * agreement, inbox and the product list. Each test seeds the server at session.standIn.url by
 * posting JSON, then reaches the screen through the dashboard helper, which waits until the
 * customer record's loyalty points are shown. Screens that are separate activities are started by
 * open, which drains intents already queued, clicks and starts the next one. shows, row and text
 * read what a screen displays, and decode reads a QR bitmap back with ZXing.
 */
package com.fentenor.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.activity.NewsDetailed;
import com.fentenor.superstore.fragment.OrderSummaryFragment;
import com.fentenor.superstore.fragment.kabisig_dashboard.KabisigDashboardFragment;
import com.fentenor.superstore.fragment.kabisig_dashboard.KabisigQrProfileFragment;
import com.fentenor.superstore.fragment.kabisig_fulfilled_orders.KabisigFulfilledOrdersFragment;
import com.fentenor.superstore.fragment.kabisig_order_booking_v2.KabisigOrderBookingFragment;
import com.fentenor.superstore.kabisig.fragment.kabisig_ProductPricingListFragment;
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.AgreementForm;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigFavoritesPromoPage;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPage;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.PromoDetails;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The Kabisig role (a sari-sari store ordering from its distributor), logged in as the stand-in's
 * "kabisig" user: dashboard and its sync, loyalty QR card, order from distributor,
 * fulfilled orders, promos and favourites, inbox, the KYC tile.
 */
@RunWith(RobolectricTestRunner.class)
public class KabisigTest {

    /**
     * Seeds a bulletin with an image and a queued unsent customer. It then checks that the
     * dashboard syncs the customer, opens the KYC profile, shows the bulletin as a slide and opens
     * it, fills the greeting, cart count and loyalty card, and that the QR icon leads to a code
     * matching the card.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR card's drawn pixels are read back
    public void dashboardShowsTheStoresBulletinCartAndLoyaltyCardAndItsQr() throws Exception {
        try (Session s = new Session()) {
            s.login("kabisig", "kabisig123");
            // the back office publishes a Kabisig bulletin with its banner; the download stores it
            File banner = s.standIn.files.resolve("bulletins/kabisig-week.png").toFile();
            // The folder must exist before ImageIO writes the file into it; the 8 by 4 blank PNG
            // just has to be a readable image.
            banner.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB), "png", banner);
            // The img_url points the bulletin's banner at the file just written, served under the
            // server's s3 path.
            Ui.post(s.standIn.url + "hound/bulletin", "{\"bulletin_id\":\"B-K1\",\"bulletin_type\":\"Kabisig\",\"title\":\"Kabisig Week\","
                    + "\"text\":\"Snacks on sale\",\"url\":\"\",\"publish_dated_at\":\"2026-12-15\",\"img_url\":\"" + s.standIn.url + "s3/bulletins/kabisig-week.png\"}");
            // a new customer the device queued while the server was out of reach; the dashboard's sync sends it
            DBHelper db = new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication());
            // The row is stored as unsent, which is why the count of unsynced create_customer rows
            // only falls to zero after the dashboard's sync.
            db.insertNewCustomerToDB(List.of(JsonParser.parseString("{\"customer_id\":\"C-K9\",\"customer_name\":\"Tindahan ni Lito\","
                    + "\"image_attach\":\"\",\"mobile\":\"1\"}").getAsJsonObject()), "false", "Failed to Send.");
            Main2Activity main = dashboard(s);
            s.run(main, 2);
            Ui.until(() -> db.getCountTableDataNotYetSynced("create_customer") == 0);
            // The server now returns the customer, which shows the sync reached it and did not
            // just mark the row.
            assertTrue(Ui.get(s.standIn.url + "shepherd/customer?customer_id=C-K9").contains("Tindahan ni Lito"));
            View dashboard = Ui.current(main).requireView();
            // the KYC tile opens the store's profile for verification; it gives no gender
            FragmentActivity kyc = open(s, main, () -> dashboard.findViewById(R.id.btn_complete_kyc).performClick());
            // The profile name is filled after loading, so the test polls until it appears.
            Ui.until(() -> "Kaye Kabisig".equals(text(kyc.getWindow().getDecorView(), R.id.tvProfileName)));
            // the bulletin's banner is the slider's slide; tapping it opens the bulletin
            ViewGroup slider = dashboard.findViewById(R.id.slider);
            // The one published bulletin gives exactly one slide.
            Ui.until(() -> slider.getChildCount() == 1);
            assertEquals(View.VISIBLE, slider.getVisibility());
            while (shadowOf(main).getNextStartedActivity() != null) ; // screens opened before
            // With older intents drained, the next started activity is the one this tap opens, and
            // it must be NewsDetailed carrying the bulletin's title.
            slider.getChildAt(0).findViewById(R.id.bulletin_banner_lin).performClick();
            Intent news = shadowOf(main).getNextStartedActivity();
            assertEquals(NewsDetailed.class.getName(), news.getComponent().getClassName());
            assertEquals("Kabisig Week", news.getStringExtra("title"));
            assertTrue(Ui.text(dashboard).contains("Hi, Kaye"));
            // Nothing has been added to the cart in this test, so the count reads 0.
            assertEquals("0", text(dashboard, R.id.tvCartCount));
            // the loyalty card holds the stand-in customer's code and points
            assertEquals("120", text(dashboard, R.id.loyalty_points));
            assertEquals("Kaye Kabisig", text(dashboard, R.id.loyalty_customer));
            assertEquals("CUST-K01", text(dashboard, R.id.loyalty_id));

            dashboard.findViewById(R.id.iv_qr).performClick();
            Ui.until(() -> Ui.current(main) instanceof KabisigQrProfileFragment);
            // Tapping the QR icon swaps in the QR profile fragment within the same activity, so no
            // activity was started.
            assertNull(shadowOf(main).getNextStartedActivity()); // the card, not the Kasuki enrolment over it
            ImageView qr = Ui.current(main).requireView().findViewById(R.id.iv_qr);
            // The drawn bitmap is decoded back to text, which must start with the card's loyalty
            // code CUST-K01, followed by further fields joined by underscores.
            assertEquals("CUST-K01_1765929600_C-K1", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        }
    }

    /**
     * Books an item from the distributor's catalogue through the order screen, then checks the
     * dashboard's cart count and the cart tile.
     */
    @Test
    public void orderFromDistributorPutsTheItemInTheCartAndTheCartTileOpensIt() throws Exception {
        try (Session s = new Session()) {
            s.login("kabisig", "kabisig123");
            Main2Activity main = dashboard(s);
            Ui.current(main).requireView().findViewById(R.id.vizsla_btn_kabisig).performClick();
            View booking = Ui.current(main, KabisigOrderBookingFragment.class).requireView();
            // no popular products yet for this store; the distributor's catalogue for its area
            Ui.until(() -> booking.findViewById(R.id.item_progress_bar).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, booking.findViewById(R.id.lin_no_results).getVisibility());
            Ui.until(() -> Ui.text(booking.findViewById(R.id.tabswitch_tab)).contains("You may also like"));
            // The catalogue is reached through the tab labelled You may also like, found by its
            // text with row.
            row(booking.findViewById(R.id.tabswitch_tab), "You may also like").performClick();
            RecyclerView list = booking.findViewById(R.id.recycler_view);
            shows(list, "Corn Chips 50g");
            row(list, "Corn Chips 50g").findViewById(R.id.lin_item).performClick();
            Fragment ordering = Ui.current(main);
            // Tapping an item opens a dialog fragment tagged BarcodeResultFragment on the current
            // fragment's parent manager, so the test polls for it before typing a quantity.
            Ui.until(() -> ordering.getParentFragmentManager().findFragmentByTag("BarcodeResultFragment") != null);
            DialogFragment picker = (DialogFragment) ordering.getParentFragmentManager().findFragmentByTag("BarcodeResultFragment");
            ((EditText) picker.requireView().findViewById(R.id.et_qty)).setText("3");
            picker.requireView().findViewById(R.id.btn_add).performClick();
            DBHelper db = new DBHelper(Constants.getMPID(), RuntimeEnvironment.getApplication());
            // Adding 3 of the item makes one cart row, not three, and that row has SKU-1001.
            Ui.until(() -> db.getCart().size() == 1);
            assertEquals("SKU-1001", db.getCart().get(0).getSku());

            main.onBackPressed();
            // Back returns to the dashboard, whose view must exist again before its cart count is
            // read.
            Ui.until(() -> Ui.current(main) instanceof KabisigDashboardFragment && Ui.current(main).getView() != null);
            View dashboard = Ui.current(main).requireView();
            assertEquals("1", text(dashboard, R.id.tvCartCount));
            dashboard.findViewById(R.id.lin_cart).performClick();
            // The cart tile hands the cart to OrderSummaryFragment as a serializable map under
            // HashMapString, which must mention the booked SKU.
            assertTrue(Ui.current(main, OrderSummaryFragment.class).requireArguments().getSerializable("HashMapString").toString().contains("SKU-1001"));
        }
    }

    /**
     * Posts two delivered bookings for the store, one fulfilled and one not, and expects the
     * fulfilled orders list to show only SE-K-0041.
     */
    @Test
    public void fulfilledOrdersListTheStoresFulfilledBookings() throws Exception {
        try (Session s = new Session()) {
            s.login("kabisig", "kabisig123");
            // Both bookings share this prefix; only fulfilled and the entry number differ, so the
            // list's filter is what separates them.
            String booking = "{\"store_id\":\"S-2\",\"customer_id\":\"C-K1\",\"sales_type2\":\"entry\",\"total_amount\":150.0,\"status\":\"delivered\",";
            Ui.post(s.standIn.url + "vizsla/salesorder", booking + "\"fulfilled\":\"yes\",\"sales_entry_number\":\"SE-K-0041\",\"customer_name\":\"Kaye's Sari-Sari\"}");
            Ui.post(s.standIn.url + "vizsla/salesorder", booking + "\"fulfilled\":\"no\",\"sales_entry_number\":\"SE-K-0042\",\"customer_name\":\"Kaye's Sari-Sari\"}");
            Main2Activity main = dashboard(s);
            Ui.current(main).requireView().findViewById(R.id.linOrders).performClick();
            View list = Ui.current(main, KabisigFulfilledOrdersFragment.class).requireView().findViewById(R.id.recyclerView);
            shows(list, "SE-K-0041");
            // Checked after SE-K-0041 has appeared, so the list has loaded by the time the
            // unfulfilled booking is found missing.
            assertTrue(!Ui.text(list).contains("SE-K-0042"));
        }
    }

    /**
     * Posts an active online promo and opens the promo screen. It then checks that liking the
     * promo posts a Liked favourite and that the reloaded list draws the liked icon.
     */
    @Test
    public void promosListTheStandInsPromoAndFavouriteReachesIt() throws Exception {
        try (Session s = new Session()) {
            s.login("kabisig", "kabisig123");
            // the distributor runs an online promo
            Ui.post(s.standIn.url + "hound/promo", "{\"promo_id\":\"PR-K1\",\"title\":\"Kabisig Snack Week\",\"description\":\"Corn Chips 50g on sale\","
                    + "\"status\":\"Active\",\"is_offline\":false,\"qualifiers\":[],\"thumbnail_url\":\"\"}");
            Main2Activity main = dashboard(s);
            FragmentActivity page = open(s, main, () -> main.findViewById(R.id.nav_promo).performClick());
            RecyclerView list = page.findViewById(R.id.recyclerview);
            shows(list, "Kabisig Snack Week");
            ImageView like = row(list, "Kabisig Snack Week").findViewById(R.id.like_btn);
            // The drawable's resource id gives the like state: unliked before the tap, liked after
            // it.
            assertEquals(R.drawable.unliked, shadowOf(like.getDrawable()).getCreatedFromResId());
            like.performClick();
            Ui.until(() -> Ui.get(s.standIn.url + "hound/promofavorites").contains("\"promo_id\":\"PR-K1\""));
            assertTrue(Ui.get(s.standIn.url + "hound/promofavorites").contains("\"status\":\"Liked\""));
            // the list reloads with the promo marked as a favourite
            Ui.until(() -> {
                // Each poll lays the list out again and finds the row anew, since the reload may
                // replace the row views.
                Ui.layout(list);
                ImageView shown = row(list, "Kabisig Snack Week").findViewById(R.id.like_btn);
                return shadowOf(shown.getDrawable()).getCreatedFromResId() == R.drawable.liked;
            });
        }
    }

    /** After a visit to the favourites, the items of a promo chosen on the promo page go into its cart. */
    @Test
    public void promoItemsChosenAfterLeavingTheFavouritesGoIntoTheCart() throws Exception {
        try (Session s = new Session()) {
            s.login("kabisig", "kabisig123");
            Main2Activity main = dashboard(s);
            FragmentActivity page = open(s, main, () -> main.findViewById(R.id.nav_promo).performClick());
            FragmentManager fm = page.getSupportFragmentManager();
            View promos = fm.findFragmentByTag(KabisigPromoPage.Companion.getTAG()).requireView();
            promos.findViewById(R.id.btn_favorites).performClick();
            String favourites = KabisigFavoritesPromoPage.Companion.getTAG();
            // The favourites page is opened and then closed with its back button, and the test
            // waits until its tag is gone before acting on the promo page again.
            Ui.until(() -> fm.findFragmentByTag(favourites) != null && fm.findFragmentByTag(favourites).getView() != null);
            fm.findFragmentByTag(favourites).requireView().findViewById(R.id.lin_btn_back).performClick();
            Ui.until(() -> fm.findFragmentByTag(favourites) == null);
            // the promo's details hand back the chosen qualifier, as PromoDetails does
            Bundle chosen = new Bundle();
            chosen.putParcelable("qualifiers", new Gson().fromJson(
                    "{participating_items:[{sku:'CC-50',description:'Corn Chips 50g'}]}", Qualifiers.class));
            // Setting the ADD_TO_CART result on the promo page's manager delivers a qualifier with
            // one participating item, which the page puts into its cart, so the cart count turns
            // to 1.
            fm.setFragmentResult(PromoDetails.Companion.getADD_TO_CART(), chosen);
            Ui.until(() -> "1".equals(text(promos, R.id.cartTv)));
        }
    }

    /** Without a trusted device, OK on the prompt an offline promo's agreement shows posts no agreement. */
    @Test
    public void offlinePromoAgreementIsNotPostedWithoutATrustedDevice() throws Exception {
        try (Session s = new Session()) {
            s.login("kabisig", "kabisig123");
            Main2Activity main = dashboard(s);
            FragmentActivity page = open(s, main, () -> main.findViewById(R.id.nav_promo).performClick());
            FragmentManager fm = page.getSupportFragmentManager();
            // An array so the listener lambda can record a call; it stays false unless an AGREE
            // result is set.
            boolean[] agreed = {false};
            fm.setFragmentResultListener(AgreementForm.Companion.getAGREE(), page, (key, result) -> agreed[0] = true);
            Bundle offline = new Bundle();
            offline.putBoolean("isOffline", true);
            // The agreement form is added directly with isOffline set to true, the case that needs
            // a trusted device.
            fm.beginTransaction().add(R.id.fragment_container_view, AgreementForm.class, offline, "agreement").commitNow();
            fm.findFragmentByTag("agreement").requireView().findViewById(R.id.btnAgree).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Drains the main looper so that any result posted after the OK would reach the
            // listener before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(agreed[0]);
        }
    }

    /**
     * Posts a credit transaction for the store and checks that the inbox list shows it with its
     * remark and a date formatted from created_at.
     */
    @Test
    public void inboxListsTheCreditTransactionsOfTheStoresSariFund() throws Exception {
        try (Session s = new Session()) {
            s.login("kabisig", "kabisig123");
            Ui.post(s.standIn.url + "beagle/credittransaction", "{\"store_id\":\"S-2\",\"customer_id\":\"C-K1\",\"fsp_id\":\"FSP-1\",\"credit_id\":\"CR-K1\","
                    + "\"amount\":\"500.00\",\"remarks\":\"Credit availment approved\",\"note\":\"Demo Lender\",\"created_at\":\"2026-12-16 10:30:00\"}");
            Main2Activity main = dashboard(s);
            View dashboard = Ui.current(main).requireView();
            // the dashboard's customer load cached the store's Sari Fund line, which the inbox reads
            assertTrue(Cache.open("user").getString("SARIFUND").contains("CR-K1"));
            FragmentActivity inbox = open(s, main, () -> dashboard.findViewById(R.id.btn_inbox).performClick());
            RecyclerView list = inbox.findViewById(R.id.recyclerview);
            shows(list, "Credit availment approved");
            // created_at is shown reformatted as day, short month name and year, not in the form
            // it was posted in.
            assertTrue(Ui.text(list).contains("16 Dec 2026"));
        }
    }

    /** The product list a store opens from the directory shows its footer with nothing picked yet. */
    @Test
    public void productListOpensWithAnEmptyFooter() throws Exception {
        try (Session s = new Session()) {
            s.login("kabisig", "kabisig123");
            Main2Activity main = dashboard(s);
            HashMap<String, String> customer = new HashMap<>();
            customer.put("customer_name", "Kaye's Sari-Sari");
            Bundle args = new Bundle();
            args.putSerializable("bundle_customer", customer);
            // pageFlag is empty and the customer map carries only a name, which is enough for the
            // list to open.
            args.putString("pageFlag", "");
            kabisig_ProductPricingListFragment list = new kabisig_ProductPricingListFragment();
            list.setArguments(args);
            main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, list).commitNow();
            // With nothing picked, the footer shows a quantity of 0 and a price of PHP 0.00.
            assertEquals("0", text(list.requireView(), R.id.item_qty));
            assertEquals("PHP 0.00", text(list.requireView(), R.id.product_price));
        }
    }

    /** Main2Activity after login, once its Kabisig dashboard has loaded the store's customer record. */
    private static Main2Activity dashboard(Session s) throws Exception {
        Main2Activity main = s.main();
        assertTrue(Ui.current(main) instanceof KabisigDashboardFragment);
        // Login must land on the Kabisig dashboard; 120 is the loyalty points value of the
        // customer record, so seeing it means the record has loaded.
        Ui.until(() -> "120".equals(text(Ui.current(main).requireView(), R.id.loyalty_points)));
        return main;
    }

    /** Clicks what opens a screen of its own (started from Main2Activity) and starts that screen. */
    private static FragmentActivity open(Session s, Main2Activity main, Runnable click) throws Exception {
        while (shadowOf(main).getNextStartedActivity() != null) ; // screens opened before
        // Run after the drain, so the intent returned next is the one this click starts.
        click.run();
        // s.run yields the next started intent, which AppHost.start launches; the cast fails if
        // that screen is not a FragmentActivity.
        Intent next = s.run(main, 10);
        Activity screen = AppHost.start(next);
        return (FragmentActivity) screen;
    }

    /** Waits until the view (laid out off screen, as a list needs) shows the text. */
    private static void shows(View view, String text) throws InterruptedException {
        try {
            Ui.until(() -> {
                Ui.layout(view);
                return Ui.text(view).contains(text);
            });
        } catch (AssertionError e) {
            // On timeout the assertion is thrown again with what the view shows, its visibility
            // and, for a RecyclerView, the adapter's item count.
            throw new AssertionError("\"" + text + "\" not shown in:\n" + Ui.text(view) + " visible=" + view.getVisibility()
                    + (view instanceof RecyclerView ? " items=" + ((RecyclerView) view).getAdapter().getItemCount() : ""));
        }
    }

    /**
     * Returns the first direct child whose text contains the string, searching only the children
     * currently present; if none matches, the test fails with the list's text.
     */
    private static View row(ViewGroup list, String shows) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (Ui.text(list.getChildAt(i)).contains(shows)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + shows + ":\n" + Ui.text(list));
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the id
     * is not found.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Copies the bitmap's ARGB pixels row by row into an array of w times h ints, the form
     * RGBLuminanceSource takes, then decodes with TRY_HARDER; a bitmap with no readable code makes
     * decode throw.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }
}
