package com.fentenor.superstore;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fentenor.superstore.BIR.sync.SyncScreenActivity;
import com.fentenor.superstore.activity.SplashActivity;
import com.fentenor.superstore.avisoserver.PackEventNotification;
import com.fentenor.superstore.fragment.DirectoryListFragment;
import com.fentenor.superstore.fragment.ExtruckSalesEntry2;
import com.fentenor.superstore.fragment.ProductPricingListFragment;
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntry;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import timber.log.Timber;

/**
 * Drawer host activity. onClick maps each navigation item's view id to a section number for
 * onSectionAttached, and changeTitle restyles the toolbar for a section id.
 */
public class Main2Activity extends Hilt_Main2Activity implements  View.OnClickListener {

    PackEventNotification packNotification;
    private final Context context = this;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * These static fields are shared by every instance and outlive activity recreation while the
     * process lives. isFromOrderSummary is read and cleared in changeTitle section 3.
     */
    public static String retWsSpinnerSelected;
    public static String previousSelectedPriceType;
    public static boolean isFromOrderSummary = false;

    private FirebaseAnalytics firebaseAnalytics;
    private Cache cache;

    private TextView mToolbarTitle;
    private LinearLayout nav_settings, nav_inventory_count, nav_inventory_adjustment,
            nav_consign, nav_outbox, nav_receiving, nav_transactions, nav_return, nav_picklist,
            nav_audit, nav_fulfillment, nav_remittance, nav_transferslip, nav_beagle,
            nav_sync, nav_manage_inventory, nav_sync_promos;
    private ImageView mNavMenu, mToolbarTitleImg;
    /**
     * Bound by ButterKnife, so it is null until binding runs. pack is likewise used by onClick and
     * changeTitle.
     */
    @BindView(R.id.nav_update_inventory) LinearLayout nav_update_inventory;
    private Toolbar toolbar;
    @BindView(R.id.pack) ImageView pack;

    /**
     * Asks for confirmation only when the fragment in fragment_container is one of the four
     * ordering screens; any other screen moves on at once. fragmentNext must not be null, because
     * its class name is read in both branches.
     */
    private void confirmationOnExit(Fragment fragmentNext) {
        mDrawerLayout.closeDrawers();

        Fragment fragmentCurrent = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragmentCurrent instanceof ExtruckSalesEntry2
                || fragmentCurrent instanceof ProductPricingListFragment
                || fragmentCurrent instanceof SalesEntry
                || fragmentCurrent instanceof OrderBookingFragment) {
            new AlertDialog.Builder(this)
                    .setTitle("Confirmation")
                    .setMessage("Are you sure you want to exit ordering?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The target's simple class name is passed as the tag, so two
                            // instances of the same fragment class get the same tag.
                            moveToFragment(fragmentNext, fragmentNext.getClass().getSimpleName());
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // Cancelling leaves the current fragment in place. The drawer was already
                        // closed above, so nothing else needs undoing.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            moveToFragment(fragmentNext, fragmentNext.getClass().getSimpleName());
        }
    }

    @Override
    public void onClick(View view) {
        mDrawerLayout.closeDrawers();
        int targetFragment;
        switch (view.getId()) {
            case R.id.nav_dashboard:
                getSupportFragmentManager();
                Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                // OrderBookingFragment is not in this list, unlike in confirmationOnExit, so going
                // from order booking to the dashboard never prompts.
                if (fragment1 instanceof SalesEntry
                        || fragment1 instanceof ExtruckSalesEntry2
                        || fragment1 instanceof ProductPricingListFragment
                    ) {
                    new AlertDialog.Builder(this)
                            .setTitle("Confirmation")
                            .setMessage("Are you sure you want to Exit on Ordering?")
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mToolbarTitleImg.setVisibility(View.VISIBLE);
                                    onSectionAttached(1);
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    mToolbarTitleImg.setVisibility(View.VISIBLE);
                    targetFragment = 1;
                    onSectionAttached(targetFragment);
                }
                break;
            case R.id.nav_logout:
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle("Logout")
                        .setMessage("Are you sure you want to LOGOUT?")
                        .setPositiveButton("LOGOUT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // track the logout event
                                Tracker tracker = ((BusinessPackApplication) getApplication()).getTracker();
                                // All dimension values come from cache, with defaults: "false" for
                                // is_connected and an empty string for store_type and store_id.
                                // The event is sent and topics are unsubscribed before
                                // forceLogout, which runs last.
                                TrackHelper.track()
                                        .dimension(5, GeneralUtils.getTimestamp())
                                        .dimension(6, cache.getString("is_connected", "false"))
                                        .dimension(3, cache.getString("store_type", ""))
                                        .dimension(4, "Superstore")
                                        .dimension(7, cache.getString("store_id", ""))
                                        .event("auth", "Logout")
                                        .path("/LogoutActivity")
                                        .with(tracker);

                                //unsubscribe to the topics
                                packNotification.unsubscribeAll();
                                //close the drawer
                                mDrawerLayout.closeDrawers();

                                forceLogout();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                break;
            case R.id.nav_menu:
                // The drawer opens first, then the keyboard is hidden. getCurrentFocus may return
                // null, and hideKeyboard then returns without doing anything.
                mDrawerLayout.openDrawer(GravityCompat.START);
                //to hide the keyboard if open
                hideKeyboard(getCurrentFocus());
                break;
            case R.id.nav_inventory_count:
                mDrawerLayout.closeDrawers();
                targetFragment = 34;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_inventory_adjustment:
                mDrawerLayout.closeDrawers();
                targetFragment = 45;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_consign:
                targetFragment = 10;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_receiving:
                targetFragment = 15;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_picklist:
                targetFragment = 22;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_transactions:
                targetFragment = 26;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_return:
                targetFragment = 25;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_remittance:
                targetFragment = 27;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_audit:
                targetFragment = 30;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_sync:
                // The foreground sync timer and the service are stopped before SyncScreenActivity
                // starts. This activity is not finished, so it stays on the back stack underneath.
                trackPathAndScreen("/SyncFragment", "Sync Screen");
                stopForegroundSyncTimer();
                stopService();
                startActivity(new Intent(this, SyncScreenActivity.class));
                break;
            case R.id.nav_fulfillment:
                targetFragment = 32;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_transferslip:
                targetFragment = 28;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_beagle:
                mToolbarTitle.setText("");
                pack.setVisibility(View.VISIBLE);
                targetFragment = 7;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_husky:
                targetFragment = 4;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_outbox:
                targetFragment = 6;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_manage_inventory:
                targetFragment = 35;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_settings:
                trackPathAndScreen("/SettingsFragment", "Settings Screen");

                // firebaseAnalytics is assigned only here. In the code shown it stays null until
                // Settings is first tapped.
                firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Settings Screen");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

                targetFragment = 31;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_sync_promos:
                targetFragment = 81;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_vizsla:
                mToolbarTitle.setText("Vizsla");
                pack.setVisibility(View.GONE);
                mToolbarTitleImg.setVisibility(View.GONE);
                targetFragment = 2;
                onSectionAttached(targetFragment);
                break;
            case R.id.nav_shepherd:
                mToolbarTitle.setText("Shepherd");
                pack.setVisibility(View.GONE);
                mToolbarTitleImg.setVisibility(View.GONE);

                // Shepherd does not go through onSectionAttached. It replaces the container
                // directly and adds the change to the back stack as "CustomerDirectory", so Back
                // returns to the previous fragment.
                DirectoryListFragment sendThisToDetail = new DirectoryListFragment();
                FragmentManager fragmentManagerDetail = getSupportFragmentManager();
                FragmentTransaction fragmentTransactionDetail = fragmentManagerDetail.beginTransaction();
                fragmentTransactionDetail.replace(R.id.fragment_container, sendThisToDetail)
                        .addToBackStack("CustomerDirectory");
                fragmentTransactionDetail.commit();
                break;
            case R.id.nav_update_inventory:
                // SplashActivity receives flagFrom=update_inventory, and this activity finishes.
                // finish() only schedules the teardown, so the fall-through below can still look
                // up and close the drawer.
                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra("flagFrom", "update_inventory");
                startActivity(intent);
                finish();
                // falls through to close the drawer
            default:
                // The drawer is looked up again by id instead of using mDrawerLayout. Both close
                // the START drawer.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                break;
        }
    }

    /**
     * Does nothing when the view or its context is null, so callers may pass getCurrentFocus()
     * directly. The view's window token selects which window's keyboard is hidden.
     */
    public void hideKeyboard(View view) {
        if (view == null) return;
        if (view.getContext() == null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // syncState must run after the base class restores state, or the toggle icon can show
        // closed while the drawer is open.
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The toggle has to be told about configuration changes itself, because this activity
        // handles them instead of being recreated.
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Every call first resets the toolbar to defaults: empty title, pack visible, spinner hidden,
     * title image hidden, black text on the silver background, and the dark menu icon. Each case
     * then overrides only what differs. An unlisted id keeps those defaults.
     */
    public void changeTitle(int sectionId) {
        mToolbarTitle.setText("");
        pack.setVisibility(View.VISIBLE);
        setRetWsSpinnerVisibility(false);
        mToolbarTitleImg.setVisibility(View.GONE);
        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarTitle.setTextColor(getResources().getColor(R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.background_sil_actionbar));
        mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.nav_menu));
        switch (sectionId) {
            case 1:
                mToolbarTitle.setText("Choose Customer");
                pack.setVisibility(View.GONE);
                break;
            case 2:
                mToolbarTitleImg.setVisibility(View.VISIBLE);
                mToolbarTitle.setVisibility(View.GONE);
                break;
            case 3:
                Timber.d("changeTitle>>>TITLE_ORDER_FORM");
                mToolbarTitle.setText("");
                pack.setVisibility(View.VISIBLE);
                // The price-type spinner is shown only when the Kabisig policy value is not the
                // string "true". A null value would throw here.
                if (!PolicyChecker.policy.getKabisig().equals("true")) {
                    setRetWsSpinnerVisibility(true);
                // isFromOrderSummary is a one-shot flag. When it is set, the adapter is not
                // rebuilt and the flag is cleared, so the next entry into section 3 rebuilds the
                // adapter.
                if (!isFromOrderSummary) {
                    setRetWsSpinnerAdapter("OrderBookingFragment");
                } else isFromOrderSummary = false;
                }
                break;
            case 6:
                mToolbarTitle.setText("Order Summary");
                pack.setVisibility(View.GONE);
                break;
            case 5:
                mToolbarTitle.setText("Manage Inventory");
                pack.setVisibility(View.GONE);
                break;
            case 4:
                mToolbarTitle.setText(" ");
                break;
            case 13:
                mToolbarTitle.setText("Orders");
                pack.setVisibility(View.GONE);
                break;
            case 14:
                mToolbarTitle.setText("Transfer Approval");
                pack.setVisibility(View.GONE);
                break;
            case 7:
                mToolbarTitle.setText("Choose Customer");
                pack.setVisibility(View.GONE);
                break;
            case 24:
                mToolbarTitle.setText("Transactions");
                pack.setVisibility(View.GONE);
                break;
            case 8:
                mToolbarTitle.setText("Billing");
                pack.setVisibility(View.GONE);
                break;
            case 9:
                mToolbarTitle.setText("Choose Customer");
                pack.setVisibility(View.GONE);
                // Sections 9, 10, 11, 12 and 15 use the blue theme: white title on the
                // get_order_blue_btn background with the white menu icon. The next changeTitle
                // call resets it.
                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
                break;
            case 12:
                mToolbarTitle.setText("Consignment Count Drafts");
                pack.setVisibility(View.GONE);

                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
                break;
            case 10:
                mToolbarTitle.setText("Consignment Count");
                pack.setVisibility(View.GONE);

                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
                break;
            case 11:
                mToolbarTitle.setText("Review Count");
                pack.setVisibility(View.GONE);

                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
                break;
            case 15:
                mToolbarTitle.setText("Consignment Inventory");
                pack.setVisibility(View.GONE);

                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                mNavMenu.setImageDrawable(getResources().getDrawable(R.drawable.menu_white));
                break;
            case 18:
                mToolbarTitle.setText("Bulk Pick List");
                pack.setVisibility(View.GONE);
                break;
            case 19:
                mToolbarTitle.setText("Choose Supplier");
                pack.setVisibility(View.GONE);
                break;
            case 20:
                mToolbarTitle.setText("Supplier Details");
                pack.setVisibility(View.GONE);
                break;
            case 21:
                mToolbarTitle.setText("PO Item List");
                pack.setVisibility(View.GONE);
                break;
            case 22:
                mToolbarTitle.setText("Receiving Summary");
                pack.setVisibility(View.GONE);
                break;
            case 23:
                mToolbarTitle.setText("Supplier Products");
                pack.setVisibility(View.GONE);
                break;
            case 31:
                mToolbarTitle.setText("Picklist Item");
                pack.setVisibility(View.GONE);
                break;
            case 16:
                mToolbarTitle.setText("Returns");
                pack.setVisibility(View.GONE);
                break;
            case 17:
                mToolbarTitle.setText("Return Summary");
                pack.setVisibility(View.GONE);
                break;
            case 29:
                mToolbarTitle.setText("Return Items");
                pack.setVisibility(View.GONE);
                break;
            case 30:
                mToolbarTitle.setText("Return Summary");
                pack.setVisibility(View.GONE);
                break;
            case 27:
                // Only tablets get the "Order Entry" title. Phones keep the reset state of an
                // empty title with pack visible.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    mToolbarTitle.setText("Order Entry");
                    pack.setVisibility(View.GONE);
                }
                setRetWsSpinnerAdapter("ExtruckSalesEntry2");
                // previousSelectedPriceType is captured after the adapter is set, so it holds
                // retWsSpinnerSelected as of that point.
                previousSelectedPriceType = retWsSpinnerSelected;
                break;
            case 26:
                mToolbarTitle.setText(R.string.nav_settings);
                pack.setVisibility(View.GONE);
                break;
            case 28:
                mToolbarTitle.setText("Returns");
                pack.setVisibility(View.GONE);
                break;
            default:
                mToolbarTitle.setText("");
                pack.setVisibility(View.VISIBLE);
                break;
        }
    }
}
