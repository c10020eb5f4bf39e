package com.fentenor.superstore;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.mlkit.md.LiveBarcodeScanningActivity;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.superstore.BIR.BIRUtils;
import com.fentenor.superstore.BIR.shift_report.ShiftReport;
import com.fentenor.superstore.BIR.sync.SyncScreenActivity;
import com.fentenor.superstore.activity.SplashActivity;
import com.fentenor.superstore.extruck_remittance.ExtruckRemittance;
import com.fentenor.superstore.fragment.AuditFragment;
import com.fentenor.superstore.fragment.BillingFragment;
import com.fentenor.superstore.fragment.CollectionSummaryFragment;
import com.fentenor.superstore.fragment.CustomerDirectoryFragment;
import com.fentenor.superstore.fragment.CustomerTabs;
import com.fentenor.superstore.fragment.DeliveryFragment;
import com.fentenor.superstore.fragment.DispatchResourceFragment;
import com.fentenor.superstore.fragment.InventoryEditListFragment;
import com.fentenor.superstore.fragment.InventoryListFragment;
import com.fentenor.superstore.fragment.OrderApprovalFragment;
import com.fentenor.superstore.fragment.PicklistFragment;
import com.fentenor.superstore.fragment.RemittanceFragment;
import com.fentenor.superstore.fragment.RequestStocksFragment;
import com.fentenor.superstore.fragment.ReturnFragment;
import com.fentenor.superstore.fragment.SalesOrderRequestFragment;
import com.fentenor.superstore.fragment.StockConfirmationFragment;
import com.fentenor.superstore.fragment.TransactionFragment;
import com.fentenor.superstore.fragment.TransferSlipApproval;
import com.fentenor.superstore.fragment.consignment.ConsignmentDirectory;
import com.fentenor.superstore.fragment.consignment.ConsignmentDraftFragment;
import com.fentenor.superstore.fragment.creditmemo.CreditMemoFragment;
import com.fentenor.superstore.fragment.cutomerapproval.CustomerListApprovalFragment;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;
import com.fentenor.superstore.fragment.fulfillment.PickListLocationFragment;
import com.fentenor.superstore.fragment.instore_collection_history.InstoreCollectionHistory;
import com.fentenor.superstore.fragment.instore_collection_v2.InstoreBillingFragment;
import com.fentenor.superstore.fragment.instore_convert_to_entry.InStoreConvertOrderListFragment;
import com.fentenor.superstore.fragment.instore_delivery.InStoreOrderListDeliveryFragment;
import com.fentenor.superstore.fragment.instore_fulfillment_booking.InStoreOrderListFragment;
import com.fentenor.superstore.fragment.instore_receiving.InstoreReceiving;
import com.fentenor.superstore.fragment.instore_transaction.TransactionInstoreFragment;
import com.fentenor.superstore.fragment.inventory_adjustment.InventoryAdjustmentFragment;
import com.fentenor.superstore.fragment.inventory_count_v2.InventoryCountFragmentV2;
import com.fentenor.superstore.fragment.kabisig_dashboard.KabisigDashboardFragment;
import com.fentenor.superstore.fragment.kabisig_dashboard.KabisigQrProfileFragment;
import com.fentenor.superstore.fragment.kabisig_fulfilled_orders.KabisigFulfilledOrdersFragment;
import com.fentenor.superstore.fragment.paymententry.PaymentEntryFragment;
import com.fentenor.superstore.fragment.salesagent.SalesAgentsFragment;
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsFragment;
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsPullout;
import com.fentenor.superstore.javabridge.WebBridge;
import com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagement;
import com.fentenor.superstore.mvvm.ui.cashIn.CashIn;
import com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelecta;
import com.fentenor.superstore.mvvm.ui.inbox.Inbox;
import com.fentenor.superstore.mvvm.ui.kabisigVoucher.KabisigVoucher;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiEnrollment;
import com.fentenor.superstore.mvvm.ui.loyalty.AppNotification;
import com.fentenor.superstore.mvvm.ui.loyalty.Loyalty;
import com.fentenor.superstore.mvvm.ui.pacredit.mega.PacoinsReceivable;
import com.fentenor.superstore.mvvm.ui.profile.ProfilePage;
import com.fentenor.superstore.mvvm.ui.promo.PromoPage;
import com.fentenor.superstore.mvvm.ui.promo.ValidateOTPPage;
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPage;
import com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboard;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment.SariFundRepay;
import com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement.RepaymentSettlementForm;
import com.fentenor.superstore.mvvm.ui.sariYuda.SariYuda;
import com.fentenor.superstore.mvvm.ui.storeSettlements.StoreSettlements;
import com.fentenor.superstore.mvvm.ui.survey.SurveyList;
import com.fentenor.superstore.packsupport.PackSupportChat;
import com.fentenor.superstore.targets_achievements.TargetsAchievements;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import timber.log.Timber;

/**
 * Navigation host for the drawer menu. Each menu entry arrives as a number in onSectionAttached,
 * which either swaps the fragment in R.id.fragment_container or starts another activity, usually
 * the mvvm MainActivity with a "pageflag" extra naming the screen.
 */
public class Main2Activity extends Hilt_Main2Activity implements View.OnClickListener {

    /**
     * Evaluates to "Main2Activity". It is passed to SalesAgentsFragment in case 57 to tell that
     * fragment where it was opened from.
     */
    private static final String TAG = Main2Activity.class.getSimpleName();

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Both spinners are hidden at the start of every onSectionAttached call. Only cases 23 and 36
     * show retWsSpinner again, so any other menu entry leaves both hidden.
     */
    @BindView(R.id.retWsSpinner)
    Spinner retWsSpinner;

    @BindView(R.id.pricing_type)
    Spinner spinner_pricing_type;

    private Toolbar toolbar;
    /**
     * Read in case 68 for the company name and written in case 74 to reset the pending-order
     * count.
     */
    private Cache cache;

    /**
     * Kept for the Toast in case 58 and the progress dialog in case 81, where a bare "this" would
     * resolve to the same activity anyway.
     */
    private final Context context = this;

    /**
     * Routes a drawer menu number to its screen. Numbers with no case (18, 33 and 51 to 55) still
     * run the common reset above the switch: spinners hidden, toolbar recoloured, and the
     * dashboard sync stopped if the dashboard is showing. After that nothing else happens.
     */
    public void onSectionAttached(int number) {

        // Records the last selected menu number on Crashlytics, so a crash report shows which menu
        // entry led to it.
        FirebaseCrashlytics.getInstance().setCustomKey("onsection_attached", number);
        // Resets shared chrome before routing. Cases 23 and 36 re-show retWsSpinner, and cases 10
        // and 11 repaint the toolbar after this point, so moving these lines below the switch
        // would undo those overrides.
        setRetWsSpinnerVisibility(false);
        spinner_pricing_type.setVisibility(View.GONE);

        // This is the fragment on screen before navigating. With the add() transactions used by
        // some cases, it is the most recently added fragment in the container.
        Fragment fgx = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        toolbar.setBackgroundColor(getResources().getColor(R.color.background_sil_actionbar));

        // Leaving a dashboard for any number other than 1 stops the foreground sync timer and
        // service. Number 1 is the only one that keeps them running while a dashboard is current;
        // 61 also stops them.
        if (((fgx instanceof DashboardFragment || fgx instanceof KabisigDashboardFragment)) && number != 1) {
            stopForegroundSyncTimer();
            stopService(); // stop Service & Timer
        }

        switch (number) {
            // No break here: case 1 logs the dashboard screen view, then continues into case 61,
            // which does the actual navigation.
            case 1: // Dashboard
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Dashboard Screen");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle);
            case 61:
                // If a dashboard is already showing, nothing is replaced, so re-selecting
                // Dashboard does not rebuild it.
                if (!(fgx instanceof DashboardFragment || fgx instanceof KabisigDashboardFragment)) {

                    FragmentManager fm = getSupportFragmentManager();
                    DashboardFragment dashboardFragment = new DashboardFragment();
                    KabisigDashboardFragment kabisigDashboardFragment = new KabisigDashboardFragment();

                    // popBackStackImmediate and commit throw IllegalStateException once the state
                    // has been saved or the manager is destroyed. In those states, this break
                    // leaves the whole switch and no dashboard is shown.
                    if(fm.isDestroyed()
                            || isFinishing()
                            || fm.isStateSaved()){
                        break;
                    }

                    // Clears the entire back stack so the dashboard becomes the root and Back from
                    // it does not return to earlier menu screens.
                    fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    // The policy's kabisig flag picks which dashboard fragment is used. The other
                    // instance created above is simply discarded.
                    if(PolicyChecker.getPolicy().getKabisig().equals("true")){
                        Timber.d(">>>>>KAIBIG");
                        // Committed without addToBackStack, because the dashboard is the root
                        // after the pop above.
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, kabisigDashboardFragment).commit();
                    }else{
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, dashboardFragment).commit();
                    }

                }
                break;
            // "so_type" selects the list shown by SalesOrderRequestFragment: "draft" here,
            // "process" in case 5 and "outbox" in case 6.
            case 2: // Sales Order Request menu - DRAFT
                Bundle parameter = new Bundle();
                parameter.putString("so_type", "draft");
                SalesOrderRequestFragment salesOrderRequestFragment = new SalesOrderRequestFragment();
                salesOrderRequestFragment.setArguments(parameter);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, salesOrderRequestFragment).addToBackStack("SalesOrderRequest").commit();
                break;
            case 3: // Customer Directory menu - EXISTING
                CustomerTabs customerTabs = new CustomerTabs();
                Bundle params = new Bundle();
                params.putString("tab_view", CustomerTabs.EXISTING_ONLY);
                customerTabs.setArguments(params);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, customerTabs).addToBackStack("CustomerTabs").commit();
                break;
            case 4: // Inventory
                InventoryListFragment inventoryListFragment = new InventoryListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, inventoryListFragment).addToBackStack("Inventory").commit();
                break;
            case 5: // Sales Order Request Menu - PENDING
                Bundle parameters = new Bundle();
                parameters.putString("so_type", "process");
                SalesOrderRequestFragment salesOrder = new SalesOrderRequestFragment();
                salesOrder.setArguments(parameters);
                // Unlike the neighbouring cases, this uses commitAllowingStateLoss. It does not
                // throw if state was already saved, but the transaction can be lost if the
                // activity is then recreated.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, salesOrder).addToBackStack("SalesOrderRequest").commitAllowingStateLoss();
                break;
            case 6: // Sales Order Request Menu - REJECTED
                Bundle params_rej = new Bundle();
                params_rej.putString("so_type", "outbox");
                SalesOrderRequestFragment salesOrderRej = new SalesOrderRequestFragment();
                salesOrderRej.setArguments(params_rej);
                confirmationOnExit(salesOrderRej);
                break;

            // Four menu numbers share one billing screen and differ only in "due_type". For
            // example, number 8 sends "31_60" and number 14 sends "91_above". Only these four
            // numbers reach this code, so retVal never stays "".
            case 7: // Utang Menu - 1 -30 days
            case 8: // Utang Menu - 31 - 60 days
            case 9: // Utang Menu - 61 - 90 days
            case 14:// Utang Menu - 91 and Above days
                Timber.d(">>>>>CLICKED >>>>>" );
                Bundle params_billing = new Bundle();
                String retVal = "";
                if(number == 7){
                    retVal = "0_30";
                }else if(number == 8){
                    retVal = "31_60";
                }else if(number == 9){
                    retVal = "61_90";
                }else if(number == 14){
                    retVal = "91_above";
                }
                params_billing.putString("due_type", retVal);
                BillingFragment billingFragment = new BillingFragment();
                billingFragment.setArguments(params_billing);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, billingFragment).addToBackStack("Billing").commit();
                break;
            case 10: // Consignment Menu
                // Overrides the default toolbar colour set above the switch. It lasts until the
                // next onSectionAttached call resets it.
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                Bundle param_consignment = new Bundle();
                param_consignment.putString("consignmentflag", "true");
                ConsignmentDirectory categoryFragment = new ConsignmentDirectory();
                categoryFragment.setArguments(param_consignment);
                FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                transaction3.replace(R.id.fragment_container, categoryFragment).addToBackStack("ConsignmentDirectory");
                transaction3.commit();
                break;
            case 11: // Consignment Draft
                toolbar.setBackgroundColor(getResources().getColor(R.color.get_order_blue_btn));
                Bundle parameterDraft = new Bundle();
                parameterDraft.putString("so_type", "draft");
                ConsignmentDraftFragment cDraft = new ConsignmentDraftFragment();
                cDraft.setArguments(parameterDraft);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, cDraft).addToBackStack("ConsignmentDraftRequest").commit();
                break;
            case 12: // Order Approval Fragment
                OrderApprovalFragment orderApprovalFragment = new OrderApprovalFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, orderApprovalFragment).addToBackStack("OrderApproval").commit();
                break;
            case 13: // Transfer Slip Fragment
                TransferSlipApproval transferSlipApproval = new TransferSlipApproval();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, transferSlipApproval).addToBackStack("TransferApproval").commit();
                break;
            case 15: // Receiving Instore Tab
                confirmationOnExit(new InstoreReceiving());
                break;
            case 16: // Stock Confirmation Fragment
                StockConfirmationFragment stockConfirmationFragment = new StockConfirmationFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, stockConfirmationFragment).addToBackStack("ConfirmOrder").commit();
                break;
            case 17: // Delivery Fragment
                DeliveryFragment deliveryFragment = new DeliveryFragment();
                // Uses add() rather than replace(), so the previous fragment stays in the
                // container underneath. Cases 19, 20, 22 and 32 do the same, and Back pops only
                // the added fragment.
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, deliveryFragment).addToBackStack("Delivery").commit();
                break;
            case 19: // Collection Summary Fragment
                CollectionSummaryFragment collectionSummaryFragment = new CollectionSummaryFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, collectionSummaryFragment).addToBackStack("Collection Summary").commit();
                break;
            case 20: // Picklist Fragment
                PicklistFragment picklistFragment = new PicklistFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, picklistFragment).addToBackStack("Picklist").commit();
                break;
            case 21: // Request Approval
                CustomerTabs customerTabsRequest = new CustomerTabs();
                Bundle params_request_approval = new Bundle();
                params_request_approval.putString("tab_view", CustomerTabs.NEW);
                customerTabsRequest.setArguments(params_request_approval);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, customerTabsRequest).addToBackStack("CustomerTabs").commit();
                break;
            case 22: // Dispatch Resource
                DispatchResourceFragment dispatchResourceFragment = new DispatchResourceFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, dispatchResourceFragment).addToBackStack("Dispatch Resource").commit();
                break;
            case 23: // OrderBookingFragment (Instore Flow)
                // retWsSpinner is shown only when the kabisig flag is not "true", but its adapter
                // is set and it is marked selected either way.
                if(!PolicyChecker.policy.getKabisig().equals("true")) {
                    setRetWsSpinnerVisibility(true);
                }
                setRetWsSpinnerAdapter("OrderBookingFragment");
                retWsSpinner.setSelected(true);
                // Starts the in-store order flow with an empty Customer. Case 36 uses the same
                // call with "create_order_extruck".
                callPricingList(new Customer(), "create_order");
                break;
            case 24: // Search Outlet
                CustomerTabs customerTabsExtruck = new CustomerTabs();
                Bundle params_tab = new Bundle();
                params_tab.putString("tab_view", CustomerTabs.EXISTING);
                params_tab.putString("pageFlag", "extruck_sales_entry");
                customerTabsExtruck.setArguments(params_tab);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, customerTabsExtruck).addToBackStack("CustomerTabs").commit();
                break;
            case 25: // Order Return
                // Role checks run in order: warehouse man wins over extruck and delivery man. A
                // user with none of these roles gets no screen at all, and nothing on screen
                // changes apart from the reset above the switch.
                if(PolicyChecker.getPolicy().getWarehouse_man() != null && PolicyChecker.getPolicy().getWarehouse_man().equals("true")){
                    ReturnFragment returnFragment = new ReturnFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, returnFragment).addToBackStack("Return").commit();
                }else if((PolicyChecker.getPolicy().getExtruck() != null && PolicyChecker.getPolicy().getExtruck().equals("true"))
                        || (PolicyChecker.getPolicy().getDelivery_man() != null && PolicyChecker.getPolicy().getDelivery_man().equals("true"))){
                    CustomerTabs customerTabsReturn = new CustomerTabs();
                    Bundle params_tab_ = new Bundle();
                    // CustomerTabs reads "tab_view" and "pageFlag" with a capital F. Bundle keys
                    // are case-sensitive, so this is a different key from the "pageflag" used in
                    // cases 38 and 46.
                    params_tab_.putString("tab_view", CustomerTabs.EXISTING_ONLY);
                    params_tab_.putString("pageFlag", "return_order");
                    customerTabsReturn.setArguments(params_tab_);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, customerTabsReturn).addToBackStack("CustomerTabs").commit();
                }
                break;
            case 26:
                moveToFragment(TransactionFragment.newInstance(null, null), getString(R.string.nav_transactions));
                confirmationOnExit(TransactionInstoreFragment.newInstance(null, null));
                break;
            case 27:
                moveToFragment(RemittanceFragment.newInstance(null, null), "RemittanceFragment");
                break;
            case 28:
                moveToFragment(RequestStocksFragment.newInstance(null, null), "RequestStocksFragment");
                break;
            case 29:
                CustomerTabs customerTabsMkCollection = new CustomerTabs();
                Bundle params_pageFlag = new Bundle();
                params_pageFlag.putString("tab_view", CustomerTabs.EXISTING_ONLY);
                params_pageFlag.putString("pageFlag", "make_collection");
                customerTabsMkCollection.setArguments(params_pageFlag);
                confirmationOnExit(customerTabsMkCollection);
                break;
            case 30: // Audit
                moveToFragment(AuditFragment.newInstance("param1", null), "AuditFragment");
                break;

            case 31: // Settings
                // Fully qualified because a Settings class name would otherwise be ambiguous among
                // the imported packages.
                confirmationOnExit(com.fentenor.superstore.fragment.Settings.newInstance());
                break;

            case 32: // Dispatch Resource
                PickListLocationFragment pickListLocationFragment = new PickListLocationFragment();
                // Shares the back-stack name "Dispatch Resource" with case 22. A pop by that name
                // goes to the most recent entry with it.
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, pickListLocationFragment).addToBackStack("Dispatch Resource").commit();
                break;

            case 34: // Inventory Count
                // Every tracked screen logs twice: once through trackPathAndScreen and once as a
                // Firebase SCREEN_VIEW event with SCREEN_CLASS fixed to "MainActivity", whichever
                // class actually hosts the screen.
                trackPathAndScreen("/InventoryCountFragment", "Inventory Count Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_inv_cnt = new Bundle();
                bundle_inv_cnt.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Inventory Count Screen");
                bundle_inv_cnt.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_inv_cnt);
                InventoryCountFragmentV2 inventoryCountFragmentV2 = new InventoryCountFragmentV2();
                confirmationOnExit(inventoryCountFragmentV2);
                break;
            case 35: // Price Maintenance
                confirmationOnExit(InventoryEditListFragment.newInstance());
                break;
            case 36: // Sales Entry
                // When BIRUtils does not allow transacting, the method returns at once. The
                // spinner stays hidden from the reset above and no pricing list is requested.
                if(!new BIRUtils(this).allowToTransact()){
                    return;
                }

                // Same kabisig rule as case 23 for showing retWsSpinner. No adapter is set here,
                // so the spinner keeps whatever adapter it last had.
                if(!PolicyChecker.policy.getKabisig().equals("true")) {
                    setRetWsSpinnerVisibility(true);
                }
                callPricingList(new Customer(), "create_order_extruck");
                break;
            case 37: // Payment Entry
                PaymentEntryFragment paymentEntry = PaymentEntryFragment.newInstance();
                trackPathAndScreen("/RemittanceFragment", "Remittance Screen");
                    firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    Bundle bundle_rmt = new Bundle();
                    bundle_rmt.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Remittance Screen");
                    bundle_rmt.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_rmt);
                confirmationOnExit(paymentEntry);
                break;
            case 38:
                Bundle parameterInStoreCollection = new Bundle();
                // Fragment argument key is "pageflag" in lower case, unlike the "pageFlag" key
                // passed to CustomerTabs.
                parameterInStoreCollection.putString("pageflag", "instore_collection");
                InstoreBillingFragment instoreCollectionV2Fragment = new InstoreBillingFragment();
                instoreCollectionV2Fragment.setArguments(parameterInStoreCollection);
                confirmationOnExit(instoreCollectionV2Fragment);
                break;
            case 39: // Instore Convert Orders
                Bundle parameterInStoreConvert = new Bundle();
                // An empty "so_type" is passed explicitly rather than left out. Case 43 does the
                // same.
                parameterInStoreConvert.putString("so_type", "");
                InStoreConvertOrderListFragment inStoreConvertOrderListFragment = new InStoreConvertOrderListFragment();
                inStoreConvertOrderListFragment.setArguments(parameterInStoreConvert);
                confirmationOnExit(inStoreConvertOrderListFragment);
                break;
            case 40: // Instore Utang List
                trackPathAndScreen("/UtangListFragment", "Utang List Screen");
                    firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    Bundle bundle_utang_list = new Bundle();
                    bundle_utang_list.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Utang List Screen");
                    bundle_utang_list.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_utang_list);
                    // Opens the utang list in the mvvm MainActivity rather than as a fragment
                    // here. This activity stays on the back stack underneath.
                    Intent intent5 = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                    intent5.putExtra("pageflag","InstoreUtangList");
                    startActivity(intent5);
                    // The slide-in animation pair is applied after each startActivity into the
                    // mvvm host, so all these screens enter the same way.
                    overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 41: // Credit Memo Fragment
                Bundle bc = new Bundle();
                bc.putString("tab_view", CustomerTabs.EXISTING_ONLY);
                // This bundle uses CustomerTabs keys, although it is set on CreditMemoFragment
                // rather than on CustomerTabs.
                bc.putString("pageFlag", "credit_memo");
                CreditMemoFragment creditMemoFragment = new CreditMemoFragment();
                creditMemoFragment.setArguments(bc);
                confirmationOnExit(creditMemoFragment);
                break;
            case 42: // Customer Approval Fragment
                confirmationOnExit(new CustomerListApprovalFragment());
                break;
            case 43: // Instore Fulfillment Booking Request
                Bundle parametersInStore = new Bundle();
                parametersInStore.putString("so_type", "");
                InStoreOrderListFragment inStoreRequestOrderListFragment = new InStoreOrderListFragment();
                inStoreRequestOrderListFragment.setArguments(parametersInStore);
                confirmationOnExit(inStoreRequestOrderListFragment);
                break;
            case 44: // Instore Delivery
                confirmationOnExit(new InStoreOrderListDeliveryFragment());
                break;
            case 45: // Inventory Adjustment
                confirmationOnExit(new InventoryAdjustmentFragment());
                break;
            case 46: // Instore Collection History
                Bundle collectionHistory = new Bundle();
                collectionHistory.putString("pageflag", "instore_collection_history");
                InstoreCollectionHistory instoreCollectionHistory = new InstoreCollectionHistory();
                instoreCollectionHistory.setArguments(collectionHistory);
                confirmationOnExit(instoreCollectionHistory);
                break;
            case 47: // Kabisig Fulfilled Orders
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_kabisig_ffo = new Bundle();
                bundle_kabisig_ffo.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Kabisig Fulfilled Orders Screen");
                bundle_kabisig_ffo.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_kabisig_ffo);
                confirmationOnExit(new KabisigFulfilledOrdersFragment());
                break;
            case 48:
                confirmationOnExit(new CustomerDirectoryFragment());
                break;
            case 49:
                // Loyalty Screen
                trackPathAndScreen("/LoyaltyFragment", "Loyalty Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_loyalty = new Bundle();
                bundle_loyalty.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Loyalty Screen");
                bundle_loyalty.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_loyalty);
                Intent intentLoyalty = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);

                // The kabisig flag chooses between two loyalty screens inside the same host
                // activity. Cases 91 and 92 follow the same pattern for surveys.
                if(PolicyChecker.policy.getKabisig().equals("true")){
                    intentLoyalty.putExtra("pageflag",com.fentenor.superstore.mvvm.ui.loyalty.KabisigLoyalty.Companion.getTAG());
                }else {
                    intentLoyalty.putExtra("pageflag", Loyalty.Companion.getTAG());
                }

                startActivity(intentLoyalty);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 50 :
                /* EOD Button Here */

                stopForegroundSyncTimer(); // stop Service & Timer
                stopService();
                startActivity(new Intent(this, SyncScreenActivity.class));
                break;
            case 56:
                /* New Navigation Drawer Menu Store On Wheels Screen */
                trackPathAndScreen("/StoreOnWheelsFragment", "Store On Wheels Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_sow = new Bundle();
                bundle_sow.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Store On Wheels Screen");
                bundle_sow.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_sow);
                confirmationOnExit(new StoreOnWheelsFragment());
                break;
            case 57:
                /* New Navigation Drawer Menu Sales Agents Screen */
                trackPathAndScreen("/SalesAgentFragment", "Sales Agent Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_agent = new Bundle();
                bundle_agent.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Sales Agent Screen");
                bundle_agent.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_agent);
                confirmationOnExit(new SalesAgentsFragment(TAG));
                break;
            case 58: // packsupport
                // Both camera and storage read access must already be granted before WebBridge
                // opens. Missing either one leads to the request branch.
                if (ContextCompat.checkSelfPermission(Main2Activity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(Main2Activity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    startActivity(new Intent(this, WebBridge.class));
                    overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                } else {
                    // Runtime permission requests exist only from Android M. Below M the request
                    // is skipped and only the Toast shows. The request code is 2.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                    }
                    // This Toast appears even while the permission dialog is up, and it mentions
                    // only the camera although storage is requested too.
                    Toast.makeText(context, "You need to grant access to camera!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 59: // Targets & Achievements
                confirmationOnExit(new TargetsAchievements());
                break;
            case 60: // packsupport
                confirmationOnExit(new PackSupportChat());
                break;
            case 62: // shift report
                confirmationOnExit(ShiftReport.newInstance("", ""));
                break;
            case 63:
                /* New Navigation Drawer Menu Store on Wheels Remittance Screen */
                trackPathAndScreen("/StoreOnWheelsRemittanceFragment", "Store On Wheels Remittance Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_sowr = new Bundle();
                bundle_sowr.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Store On Wheels Remittance Screen");
                bundle_sowr.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_sowr);
                confirmationOnExit(new ExtruckRemittance());
                break;
            case 64:
                // EOD Selecta
                Intent intentEODSelecta = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentEODSelecta.putExtra("pageflag", EodSelecta.Companion.getTAG());
                startActivity(intentEODSelecta);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 65:
                // Sales Dashboard Screen
                Intent intentSD = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentSD.putExtra("pageflag", SalesDashboard.Companion.getTAG());
                startActivity(intentSD);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 66:
                // Refresh entry. A dashboard already on screen runs its own filter task in place.
                // Otherwise the back stack is cleared and a new dashboard is created with
                // "refresh"="true".
                if(fgx instanceof DashboardFragment) {
                    ((DashboardFragment) fgx).getFilterTask().run();
                }else if(fgx instanceof  KabisigDashboardFragment){
                    ((KabisigDashboardFragment) fgx).getFilterTask().run();
                }else{
                    FragmentManager fragMs = getSupportFragmentManager();
                    DashboardFragment dashboardFragment = new DashboardFragment();
                    KabisigDashboardFragment kabisigDashboardFragment = new KabisigDashboardFragment();
                    Bundle extrasMs = new Bundle();
                    extrasMs.putString("refresh", "true");

                    // Only isDestroyed is checked before the pop, not isStateSaved as in case 61.
                    if(!fragMs.isDestroyed()) {
                        fragMs.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }

                    if(!getSupportFragmentManager().isDestroyed()) {
                        if (PolicyChecker.getPolicy().getKabisig().equals("true")) {
                            // Only the kabisig dashboard logs a screen view on this path. The
                            // plain dashboard is replaced without one.
                            firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                            Bundle bundle_kabisig_dashboard = new Bundle();
                            bundle_kabisig_dashboard.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Kabisig Bulletin Screen");
                            bundle_kabisig_dashboard.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle_kabisig_dashboard);

                            kabisigDashboardFragment.setArguments(extrasMs);
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, kabisigDashboardFragment).commit();
                        } else {
                            dashboardFragment.setArguments(extrasMs);
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, dashboardFragment).commit();
                        }
                    }
                }
                break;
            case 67:
                // PACredit Receivables
                Intent intentMegaReceivables = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentMegaReceivables.putExtra("pageflag", PacoinsReceivable.Companion.getTAG());
                startActivity(intentMegaReceivables);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 68:
                // Promo
                trackPathAndScreen("/PromoFragment", "Promo Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_promo = new Bundle();
                bundle_promo.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Promo Screen");
                bundle_promo.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_promo);
                Intent intentPromo;

                // The promo screen depends on the cached company name, compared case-insensitively
                // by substring. Any other company, including an empty name, gets KabisigPromoPage.
                if(cache.getString("company").toLowerCase().contains("selecta")){
                    intentPromo = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                    intentPromo.putExtra("pageflag", PromoPage.Companion.getTAG());
                }else{
                    intentPromo = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                    intentPromo.putExtra("pageflag", KabisigPromoPage.Companion.getTAG());
                }

                // Started for a result with request code 10004, the same code case 90 uses.
                // Results from both screens arrive under one code.
                startActivityForResult(intentPromo, 10004);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 69:
                // Pacredit Food Voucher
                trackPathAndScreen("/VoucherFragment", "Voucher Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_voucher = new Bundle();
                bundle_voucher.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Voucher Screen");
                bundle_voucher.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_voucher);
                Intent intentVoucher = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);

                intentVoucher.putExtra("pageflag", KabisigVoucher.Companion.getTAG());

                startActivity(intentVoucher);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 70:
                // Profile Page
                Intent intentProfile = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentProfile.putExtra("pageflag", ProfilePage.Companion.getTAG());
                startActivity(intentProfile);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 71:
                // Sari Yuda
                Intent intentSariYuda = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentSariYuda.putExtra("pageflag", SariYuda.Companion.getTAG());
                startActivity(intentSariYuda);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 72:
                // Asset Management
                Intent intentAsset = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                // Cases 72 and 73 open the same AssetManagement area. They differ only in the
                // pageflag constant, which selects the general or the store-level view.
                intentAsset.putExtra("pageflag", AssetManagement.Companion.getASSET_MANAGEMENT());
                startActivity(intentAsset);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 73:
                // Store Asset Management
                Intent intentStoreAsset = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentStoreAsset.putExtra("pageflag", AssetManagement.Companion.getSTORES_ASSET_MANAGEMENT());
                startActivity(intentStoreAsset);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 74:
                // Resets the cached pending-order count as the string "0", then redraws the order
                // notification icon. The redraw happens only when a plain DashboardFragment is on
                // screen.
                cache.save("total_pending_orders", "0");

                if(fgx instanceof DashboardFragment) {
                    ((DashboardFragment) fgx).getShowOrderNotifIcon().run();
                }
                break;
            case 75: // Store on Wheels
                confirmationOnExit(new StoreOnWheelsPullout());
                break;
            case 76: // Product Request
                trackPathAndScreen("/ProductRequestFragment", "Product Request Screen");
                firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundle_product_request = new Bundle();
                bundle_product_request.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Product Request Screen");
                bundle_product_request.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_product_request);
                Intent intentProductRequest = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                // Several routes pass literal pageflag strings instead of a Companion TAG,
                // including "ProductRequest", "Asset Master", "KPI Dashboard", "FspListPage" and
                // "FspListPageMegastore". These literals are the only thing that picks the screen
                // inside the shared host.
                intentProductRequest.putExtra("pageflag", "ProductRequest");
                startActivity(intentProductRequest);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 77: // Update Inventory
                trackPathAndScreen("/UpdateInventoryFragment", "Update Inventory Screen");
                    firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    Bundle bundle_update_inventory = new Bundle();
                    bundle_update_inventory.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Update Inventory Screen");
                    bundle_update_inventory.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"MainActivity");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle_update_inventory);
                    // Hands control back to SplashActivity with "flagFrom"="update_inventory".
                    // finish() removes this activity, so Back will not return here.
                    Intent intentInventory = new Intent(Main2Activity.this, SplashActivity.class);
                    intentInventory.putExtra("flagFrom", "update_inventory");
                    startActivity(intentInventory);
                    finish();
                break;
            case 78:
                // Asset Master
                Intent intentAssetMaster = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentAssetMaster.putExtra("pageflag", "Asset Master");
                startActivity(intentAssetMaster);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 79:
                // Store Settlements
                trackPathAndScreen("/StoreSettlementsFragment", "Store Settlements Screen");
                Intent intentStoreSettlements = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentStoreSettlements.putExtra("pageflag", StoreSettlements.Companion.getTAG());
                startActivity(intentStoreSettlements);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);

                break;
            case 80:
                // KPI Dashboard Fragment
                Intent intentKPIDashboardFragment = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentKPIDashboardFragment.putExtra("pageflag", "KPI Dashboard");
                startActivity(intentKPIDashboardFragment);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);

                break;
            case 81:
                // syncing offline promo
                ProgressDialogUtils.showDialog("Syncing Offline Promos...", context);
                fetchOfflinePromos(1,fgx);
                break;
            case 82:
                // My KYC
                Intent intentProfileKYC = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentProfileKYC.putExtra("pageflag", ProfilePage.Companion.getTAG_KYC());
                startActivity(intentProfileKYC);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 83:
                // FSP List
                Intent intentFspList = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentFspList.putExtra("pageflag", "FspListPage");
                startActivity(intentFspList);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 84:
                // FSP List Selecta
                Intent intentFspListSelecta = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentFspListSelecta.putExtra("pageflag", "FspListPageMegastore");
                startActivity(intentFspListSelecta);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 85:
                // Cash In
                Intent intentCashIn = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentCashIn.putExtra("pageflag", CashIn.Companion.getTAG());
                startActivity(intentCashIn);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 86:
                // Sari Fund Repayment
                Intent intentSariFundRepay = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentSariFundRepay.putExtra("pageflag", SariFundRepay.Companion.getTAG());
                startActivity(intentSariFundRepay);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 87: // Inbox
                Intent intentKInbox = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentKInbox.putExtra("pageflag", Inbox.Companion.getTAG());
                // "pagefrom" tells the target screen which dashboard it was opened from. Inbox
                // passes the kabisig dashboard tag, while AppNotification in case 88 passes the
                // plain dashboard tag.
                intentKInbox.putExtra("pagefrom", KabisigDashboardFragment.Companion.getTAG());
                startActivity(intentKInbox);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 88: // AppNotification
                Intent intentAppNotif = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentAppNotif.putExtra("pageflag", AppNotification.Companion.getTAG());
                intentAppNotif.putExtra("pagefrom", DashboardFragment.Companion.getTAG());
                startActivity(intentAppNotif);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 89: //Sari Fund Settlement Repayments
                Intent intentRepay = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentRepay.putExtra("pageflag",  RepaymentSettlementForm.Companion.getTAG());
                startActivity(intentRepay);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 90:
                Intent intentValidateOTPGet = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentValidateOTPGet.putExtra("pageflag", ValidateOTPPage.Companion.getTAG());
                startActivityForResult(intentValidateOTPGet, 10004);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 91:
                // Survey
                Intent intentSurvey = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);

                if(PolicyChecker.policy.getKabisig().equals("true")){
                    intentSurvey.putExtra("pageflag", SurveyList.Companion.getTAGMICRO());
                }else{
                    intentSurvey.putExtra("pageflag", SurveyList.Companion.getTAG());
                }

                startActivity(intentSurvey);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 92:
                // Survey Dealer For Kaisig
                Intent intentZic = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);

                // With the kabisig flag set, this sends the same TAGMICRO pageflag as case 91.
                // Only the non-kabisig path differs, using the dealers microview tag.
                if(PolicyChecker.policy.getKabisig().equals("true")){
                    intentZic.putExtra("pageflag", SurveyList.Companion.getTAGMICRO());
                }else{
                    intentZic.putExtra("pageflag", SurveyList.Companion.getTAG_DEALERS_MICROVIEW());
                }

                startActivity(intentZic);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 93:
                // Kabisig Profile Fragment
                confirmationOnExit(new KabisigQrProfileFragment());
            case 94:
                // Kasuki Enrollment
                Intent intentKasuki = new Intent(Main2Activity.this, com.fentenor.superstore.mvvm.ui.MainActivity.class);
                intentKasuki.putExtra("pageflag", KasukiEnrollment.Companion.getTAG());
                startActivity(intentKasuki);
                overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                break;
            case 95:
                // ML KIT QR Scanner
                Intent intent77 = new Intent(this, LiveBarcodeScanningActivity.class);
                // This extra key is "pageFlag" with a capital F, as the scanner activity receives
                // it.
                intent77.putExtra("pageFlag", "scan_qr");
                startActivityForResult(intent77, 10005);
                break;
        }
    }

}
