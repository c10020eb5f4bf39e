/*
 * Binds the views of one dashboard layout to typed fields so callers can reach each view without
 * doing their own lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by ID, wraps one nested section in its own binding, and hands the results to the
 * private constructor. The object only holds fixed references, and nothing is looked up again
 * later. If a required view is absent, bind throws instead of returning a partly filled object.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class FragmentDashboardKabisigNewBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. Bind casts the given view to
     * SwipeRefreshLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Each public field below is final and set once in the constructor. Bind keeps them non-null
     * because it throws before construction when any lookup fails.
     */
    @NonNull
    public final CardView btnCompleteKyc;

    /**
     * Typed as ConstraintLayout rather than a button class, so click handling and appearance come
     * from that layout type whatever the btn prefix suggests.
     */
    @NonNull
    public final ConstraintLayout btnInventoryFinancing;

    @NonNull
    public final CardView cardBulletinTemp;

    @NonNull
    public final CardView cardItemSarifund;

    @NonNull
    public final CardView cardWallet;

    @NonNull
    public final CardView cardWalletHideShow;

    @NonNull
    public final CardView dashIconMenu;

    @NonNull
    public final LinearLayout dashboardContainer;

    /**
     * Holds a nested binding rather than a raw view. Bind finds the section's root by ID and
     * passes it to DashboardInstoreSuperstoreNewBinding.bind, so callers reach that section's
     * children through this object.
     */
    @NonNull
    public final DashboardInstoreSuperstoreNewBinding dashboardInstoreSuperstore;

    @NonNull
    public final LinearLayout extruckContainer;

    @NonNull
    public final ScrollView fragmentContainer;

    @NonNull
    public final ImageView imgPromoBanner;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final TextView kabisigLoyaltyLabel;

    @NonNull
    public final TextView lblCompleteYourKyc;

    @NonNull
    public final TextView lblForApproval;

    @NonNull
    public final TextView lblLoyalty;

    @NonNull
    public final TextView lblWalletBalance;

    @NonNull
    public final LinearLayout linDash;

    @NonNull
    public final LinearLayout linEnrollKasuki;

    @NonNull
    public final LinearLayout linInvFinInstruction;

    @NonNull
    public final LinearLayout linKasukiProgram;

    @NonNull
    public final LinearLayout linKycWallet;

    @NonNull
    public final LinearLayout linLoyalty;

    @NonNull
    public final LinearLayout linLoyaltyCard;

    @NonNull
    public final LinearLayout linNewsInfo;

    @NonNull
    public final LinearLayout linOrders;

    @NonNull
    public final LinearLayout linPacredit;

    @NonNull
    public final LinearLayout linSari;

    @NonNull
    public final LinearLayout linScanKasuki;

    @NonNull
    public final LinearLayout linViewPacoins;

    @NonNull
    public final LinearLayout linWallet;

    @NonNull
    public final LinearLayout linWalletPending;

    @NonNull
    public final LinearLayout linWalletUnverified;

    /**
     * Typed as plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View liner;

    @NonNull
    public final TextView loyaltyCustomer;

    @NonNull
    public final TextView loyaltyExpiry;

    @NonNull
    public final TextView loyaltyId;

    @NonNull
    public final TextView loyaltyPoints;

    @NonNull
    public final SliderView slider;

    /**
     * Refers to the same object as rootView. Bind does not search for it but casts the root
     * itself, so swipeContainer and getRoot() always return one instance.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    /**
     * Uses the app's own TextView_OpenSansRegular type, and so does tvName. A view carrying this
     * ID but of a different class fails the typed lookup in bind.
     */
    @NonNull
    public final TextView_OpenSansRegular tvDate;

    @NonNull
    public final TextView_OpenSansRegular tvName;

    @NonNull
    public final ConstraintLayout vizslaBtnKabisig;

    @NonNull
    public final ImageView walletHide;

    @NonNull
    public final ImageView walletShow;

    @NonNull
    public final TextView whatsNew;

    /**
     * Private, so bind is the only way to build an instance. It receives every view already
     * resolved and only stores them, doing no checks of its own.
     */
    private FragmentDashboardKabisigNewBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull CardView btnCompleteKyc, @NonNull ConstraintLayout btnInventoryFinancing,
            @NonNull CardView cardBulletinTemp, @NonNull CardView cardItemSarifund,
            @NonNull CardView cardWallet, @NonNull CardView cardWalletHideShow,
            @NonNull CardView dashIconMenu, @NonNull LinearLayout dashboardContainer,
            @NonNull DashboardInstoreSuperstoreNewBinding dashboardInstoreSuperstore,
            @NonNull LinearLayout extruckContainer, @NonNull ScrollView fragmentContainer,
            @NonNull ImageView imgPromoBanner, @NonNull ImageView ivQr,
            @NonNull TextView kabisigLoyaltyLabel, @NonNull TextView lblCompleteYourKyc,
            @NonNull TextView lblForApproval, @NonNull TextView lblLoyalty,
            @NonNull TextView lblWalletBalance, @NonNull LinearLayout linDash,
            @NonNull LinearLayout linEnrollKasuki, @NonNull LinearLayout linInvFinInstruction,
            @NonNull LinearLayout linKasukiProgram, @NonNull LinearLayout linKycWallet,
            @NonNull LinearLayout linLoyalty, @NonNull LinearLayout linLoyaltyCard,
            @NonNull LinearLayout linNewsInfo, @NonNull LinearLayout linOrders,
            @NonNull LinearLayout linPacredit, @NonNull LinearLayout linSari,
            @NonNull LinearLayout linScanKasuki, @NonNull LinearLayout linViewPacoins,
            @NonNull LinearLayout linWallet, @NonNull LinearLayout linWalletPending,
            @NonNull LinearLayout linWalletUnverified, @NonNull View liner,
            @NonNull TextView loyaltyCustomer, @NonNull TextView loyaltyExpiry,
            @NonNull TextView loyaltyId, @NonNull TextView loyaltyPoints,
            @NonNull SliderView slider, @NonNull SwipeRefreshLayout swipeContainer,
            @NonNull TextView_OpenSansRegular tvDate, @NonNull TextView_OpenSansRegular tvName,
            @NonNull ConstraintLayout vizslaBtnKabisig, @NonNull ImageView walletHide,
            @NonNull ImageView walletShow, @NonNull TextView whatsNew) {
        this.rootView = rootView;
        this.btnCompleteKyc = btnCompleteKyc;
        this.btnInventoryFinancing = btnInventoryFinancing;
        this.cardBulletinTemp = cardBulletinTemp;
        this.cardItemSarifund = cardItemSarifund;
        this.cardWallet = cardWallet;
        this.cardWalletHideShow = cardWalletHideShow;
        this.dashIconMenu = dashIconMenu;
        this.dashboardContainer = dashboardContainer;
        this.dashboardInstoreSuperstore = dashboardInstoreSuperstore;
        this.extruckContainer = extruckContainer;
        this.fragmentContainer = fragmentContainer;
        this.imgPromoBanner = imgPromoBanner;
        this.ivQr = ivQr;
        this.kabisigLoyaltyLabel = kabisigLoyaltyLabel;
        this.lblCompleteYourKyc = lblCompleteYourKyc;
        this.lblForApproval = lblForApproval;
        this.lblLoyalty = lblLoyalty;
        this.lblWalletBalance = lblWalletBalance;
        this.linDash = linDash;
        this.linEnrollKasuki = linEnrollKasuki;
        this.linInvFinInstruction = linInvFinInstruction;
        this.linKasukiProgram = linKasukiProgram;
        this.linKycWallet = linKycWallet;
        this.linLoyalty = linLoyalty;
        this.linLoyaltyCard = linLoyaltyCard;
        this.linNewsInfo = linNewsInfo;
        this.linOrders = linOrders;
        this.linPacredit = linPacredit;
        this.linSari = linSari;
        this.linScanKasuki = linScanKasuki;
        this.linViewPacoins = linViewPacoins;
        this.linWallet = linWallet;
        this.linWalletPending = linWalletPending;
        this.linWalletUnverified = linWalletUnverified;
        this.liner = liner;
        this.loyaltyCustomer = loyaltyCustomer;
        this.loyaltyExpiry = loyaltyExpiry;
        this.loyaltyId = loyaltyId;
        this.loyaltyPoints = loyaltyPoints;
        this.slider = slider;
        this.swipeContainer = swipeContainer;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.vizslaBtnKabisig = vizslaBtnKabisig;
        this.walletHide = walletHide;
        this.walletShow = walletShow;
        this.whatsNew = whatsNew;
    }

    /**
     * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use refresh
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static FragmentDashboardKabisigNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, because addView is called on it
     * directly; with a null parent that path throws a NullPointerException.
     */
    @NonNull
    public static FragmentDashboardKabisigNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but false, so the inflater can use the parent for the root's layout params
        // without adding it. The returned view is therefore always the layout's own root, never
        // the parent, and adding happens explicitly below.
        View root = inflater.inflate(R.layout.fragment_dashboard_kabisig_new, parent, false);
        // When false, root stays detached and the caller decides where it goes. Bind works the
        // same either way, because it searches from root, not from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation are shared with bind, so an inflated layout missing a required ID
        // throws here too.
        return bind(root);
    }

    /**
     * Also serves a root that was inflated elsewhere. Views are fetched in a fixed order, and the
     * first one not found ends the search and leads to a throw, so one call reports at most one
     * missing ID even when several are absent.
     */
    @NonNull
    public static FragmentDashboardKabisigNewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // view that was not found, and the code after the block can name it.
        int id;
        // Labeled block used as a jump target. Each failed lookup breaks out to the throw at the
        // end, while the success path returns from inside and never reaches that code.
        missingId: {
            id = R.id.btn_complete_kyc;
            // Searches the views below rootView and returns null when none has this ID. The result
            // type comes from the variable, so a view with the right ID but an unrelated class
            // throws a ClassCastException at the assignment instead of being treated as missing.
            CardView btnCompleteKyc = ViewBindings.findChildViewById(rootView, id);
            if (btnCompleteKyc == null) {
                break missingId;
            }

            id = R.id.btn_inventory_financing;
            ConstraintLayout btnInventoryFinancing = ViewBindings.findChildViewById(rootView, id);
            if (btnInventoryFinancing == null) {
                break missingId;
            }

            // Example: if btn_complete_kyc and btn_inventory_financing are found but
            // card_bulletin_temp is not, id holds the card_bulletin_temp ID at the break. None of
            // the later lookups run, and the exception names that ID.
            id = R.id.card_bulletin_temp;
            CardView cardBulletinTemp = ViewBindings.findChildViewById(rootView, id);
            if (cardBulletinTemp == null) {
                break missingId;
            }

            id = R.id.card_item_sarifund;
            CardView cardItemSarifund = ViewBindings.findChildViewById(rootView, id);
            if (cardItemSarifund == null) {
                break missingId;
            }

            id = R.id.card_wallet;
            CardView cardWallet = ViewBindings.findChildViewById(rootView, id);
            if (cardWallet == null) {
                break missingId;
            }

            id = R.id.card_wallet_hide_show;
            CardView cardWalletHideShow = ViewBindings.findChildViewById(rootView, id);
            if (cardWalletHideShow == null) {
                break missingId;
            }

            id = R.id.dash_icon_menu;
            CardView dashIconMenu = ViewBindings.findChildViewById(rootView, id);
            if (dashIconMenu == null) {
                break missingId;
            }

            id = R.id.dashboard_container;
            LinearLayout dashboardContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardContainer == null) {
                break missingId;
            }

            id = R.id.dashboard_instore_superstore;
            // Looked up as plain View because only its presence is checked here; typed access
            // comes from the nested binding built next.
            View dashboardInstoreSuperstore = ViewBindings.findChildViewById(rootView, id);
            if (dashboardInstoreSuperstore == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind is never handed a null
            // view.
            DashboardInstoreSuperstoreNewBinding binding_dashboardInstoreSuperstore = DashboardInstoreSuperstoreNewBinding.bind(dashboardInstoreSuperstore);

            id = R.id.extruck_container;
            LinearLayout extruckContainer = ViewBindings.findChildViewById(rootView, id);
            if (extruckContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            ScrollView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.img_promo_banner;
            ImageView imgPromoBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgPromoBanner == null) {
                break missingId;
            }

            id = R.id.iv_qr;
            ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.kabisig_loyalty_label;
            TextView kabisigLoyaltyLabel = ViewBindings.findChildViewById(rootView, id);
            if (kabisigLoyaltyLabel == null) {
                break missingId;
            }

            id = R.id.lbl_complete_your_kyc;
            TextView lblCompleteYourKyc = ViewBindings.findChildViewById(rootView, id);
            if (lblCompleteYourKyc == null) {
                break missingId;
            }

            id = R.id.lbl_for_approval;
            TextView lblForApproval = ViewBindings.findChildViewById(rootView, id);
            if (lblForApproval == null) {
                break missingId;
            }

            id = R.id.lbl_loyalty;
            TextView lblLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (lblLoyalty == null) {
                break missingId;
            }

            id = R.id.lbl_wallet_balance;
            TextView lblWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (lblWalletBalance == null) {
                break missingId;
            }

            id = R.id.lin_dash;
            LinearLayout linDash = ViewBindings.findChildViewById(rootView, id);
            if (linDash == null) {
                break missingId;
            }

            id = R.id.lin_enroll_kasuki;
            LinearLayout linEnrollKasuki = ViewBindings.findChildViewById(rootView, id);
            if (linEnrollKasuki == null) {
                break missingId;
            }

            id = R.id.lin_inv_fin_instruction;
            LinearLayout linInvFinInstruction = ViewBindings.findChildViewById(rootView, id);
            if (linInvFinInstruction == null) {
                break missingId;
            }

            id = R.id.lin_kasuki_program;
            LinearLayout linKasukiProgram = ViewBindings.findChildViewById(rootView, id);
            if (linKasukiProgram == null) {
                break missingId;
            }

            id = R.id.lin_kyc_wallet;
            LinearLayout linKycWallet = ViewBindings.findChildViewById(rootView, id);
            if (linKycWallet == null) {
                break missingId;
            }

            id = R.id.lin_loyalty;
            LinearLayout linLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (linLoyalty == null) {
                break missingId;
            }

            id = R.id.lin_loyalty_card;
            LinearLayout linLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
            if (linLoyaltyCard == null) {
                break missingId;
            }

            id = R.id.lin_news_info;
            LinearLayout linNewsInfo = ViewBindings.findChildViewById(rootView, id);
            if (linNewsInfo == null) {
                break missingId;
            }

            id = R.id.lin_orders;
            LinearLayout linOrders = ViewBindings.findChildViewById(rootView, id);
            if (linOrders == null) {
                break missingId;
            }

            id = R.id.lin_pacredit;
            LinearLayout linPacredit = ViewBindings.findChildViewById(rootView, id);
            if (linPacredit == null) {
                break missingId;
            }

            id = R.id.lin_sari;
            LinearLayout linSari = ViewBindings.findChildViewById(rootView, id);
            if (linSari == null) {
                break missingId;
            }

            id = R.id.lin_scan_kasuki;
            LinearLayout linScanKasuki = ViewBindings.findChildViewById(rootView, id);
            if (linScanKasuki == null) {
                break missingId;
            }

            id = R.id.lin_view_pacoins;
            LinearLayout linViewPacoins = ViewBindings.findChildViewById(rootView, id);
            if (linViewPacoins == null) {
                break missingId;
            }

            id = R.id.lin_wallet;
            LinearLayout linWallet = ViewBindings.findChildViewById(rootView, id);
            if (linWallet == null) {
                break missingId;
            }

            id = R.id.lin_wallet_pending;
            LinearLayout linWalletPending = ViewBindings.findChildViewById(rootView, id);
            if (linWalletPending == null) {
                break missingId;
            }

            id = R.id.lin_wallet_unverified;
            LinearLayout linWalletUnverified = ViewBindings.findChildViewById(rootView, id);
            if (linWalletUnverified == null) {
                break missingId;
            }

            id = R.id.liner;
            // Fetched as plain View, matching its field type, so any class with this ID passes the
            // lookup.
            View liner = ViewBindings.findChildViewById(rootView, id);
            if (liner == null) {
                break missingId;
            }

            id = R.id.loyalty_customer;
            TextView loyaltyCustomer = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyCustomer == null) {
                break missingId;
            }

            id = R.id.loyalty_expiry;
            TextView loyaltyExpiry = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyExpiry == null) {
                break missingId;
            }

            id = R.id.loyalty_id;
            TextView loyaltyId = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyId == null) {
                break missingId;
            }

            id = R.id.loyalty_points;
            TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyPoints == null) {
                break missingId;
            }

            id = R.id.slider;
            // Subject to the same null check as the platform widgets, so the layout must contain
            // this ID for binding to succeed.
            SliderView slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            // Needs no lookup or null check because rootView is non-null by contract and is cast
            // directly. A root of another type fails at this line with a ClassCastException rather
            // than reaching the missing-ID path.
            SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

            id = R.id.tv_date;
            TextView_OpenSansRegular tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView_OpenSansRegular tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.vizsla_btn_kabisig;
            ConstraintLayout vizslaBtnKabisig = ViewBindings.findChildViewById(rootView, id);
            if (vizslaBtnKabisig == null) {
                break missingId;
            }

            id = R.id.wallet_hide;
            ImageView walletHide = ViewBindings.findChildViewById(rootView, id);
            if (walletHide == null) {
                break missingId;
            }

            id = R.id.wallet_show;
            ImageView walletShow = ViewBindings.findChildViewById(rootView, id);
            if (walletShow == null) {
                break missingId;
            }

            id = R.id.whats_new;
            TextView whatsNew = ViewBindings.findChildViewById(rootView, id);
            if (whatsNew == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. Argument order must match the
            // constructor's parameter list exactly, because many neighbours share a type: swapping
            // two LinearLayouts would compile yet bind the wrong views to the fields.
            return new FragmentDashboardKabisigNewBinding((SwipeRefreshLayout) rootView,
                    btnCompleteKyc, btnInventoryFinancing, cardBulletinTemp, cardItemSarifund,
                    cardWallet, cardWalletHideShow, dashIconMenu, dashboardContainer,
                    binding_dashboardInstoreSuperstore, extruckContainer, fragmentContainer,
                    imgPromoBanner, ivQr, kabisigLoyaltyLabel, lblCompleteYourKyc, lblForApproval,
                    lblLoyalty, lblWalletBalance, linDash, linEnrollKasuki, linInvFinInstruction,
                    linKasukiProgram, linKycWallet, linLoyalty, linLoyaltyCard, linNewsInfo,
                    linOrders, linPacredit, linSari, linScanKasuki, linViewPacoins, linWallet,
                    linWalletPending, linWalletUnverified, liner, loyaltyCustomer, loyaltyExpiry,
                    loyaltyId, loyaltyPoints, slider, swipeContainer, tvDate, tvName,
                    vizslaBtnKabisig, walletHide, walletShow, whatsNew);
        }
        // Turns the numeric ID into its full resource name. For example, a missing iv_qr gives
        // "com.fentenor.superstore:id/iv_qr", which is far easier to trace than a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        // Only reached through a break, so id is always the first missing view in lookup order.
        // Callers catching by type must expect NullPointerException here. The getResourceName call
        // just above throws Resources.NotFoundException instead if the ID itself cannot be
        // resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
