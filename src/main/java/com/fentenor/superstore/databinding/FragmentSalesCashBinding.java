/*
 * Collects the widgets of the fragment_sales_cash layout into one object of final, typed
 * references, so callers can reach each view without their own lookups. Callers either call one of
 * the two inflate methods, which build the view tree and pass it to bind, or hand an existing tree
 * straight to bind. bind looks up every view by resource id in a fixed order. It stops at the
 * first required view that is absent and throws a NullPointerException naming it; otherwise it
 * passes every reference to the private constructor. Three views are optional and may be null, and
 * one included sub-layout is wrapped in its own ListPacreditMegaBinding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.EditText_SourceSansProSemiBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TabSwitchButton;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Holds no state besides the view references fixed in the constructor. It meets the ViewBinding
 * contract only through getRoot, so an instance can be passed anywhere a ViewBinding is expected.
 */
public final class FragmentSalesCashBinding implements ViewBinding {
    /**
     * The tree that every other reference was found under. Kept private and exposed through
     * getRoot. For bindings made by inflate this is the inflated layout root, never the parent
     * passed in.
     */
    @NonNull
    private final View rootView;

    /**
     * The first view checked in bind, so a layout missing several required ids reports this one
     * ahead of the rest.
     */
    @NonNull
    public final Textview_OpenSansBold availableVouchers;

    @NonNull
    public final LinearLayout breakdownLess;

    @NonNull
    public final Textview_OpenSansSemiBold btnSelectVoucher;

    /**
     * Typed as AppCompatButton while done below is a plain Button. bind casts each found view to
     * the declared field type, so the element under each id in the layout must be that class or a
     * subclass.
     */
    @NonNull
    public final AppCompatButton cancel;

    /**
     * These four CardView fields and the four linCard LinearLayout fields below are matched by id
     * alone. If the layout element under one of these ids has another type, the assignment in bind
     * fails with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final CardView cardItemCash;

    @NonNull
    public final CardView cardItemInvFinancing;

    @NonNull
    public final CardView cardItemUtang;

    @NonNull
    public final CardView cardItemWallet;

    /**
     * Uses the Material library card type, unlike the androidx CardView fields above, so the
     * layout element under cardVouchers must be a MaterialCardView.
     */
    @NonNull
    public final MaterialCardView cardVouchers;

    /**
     * Declared as the EditText_SourceSansProSemiBold subclass, so a plain EditText under this id
     * would pass the null check but fail the cast in bind.
     */
    @NonNull
    public final EditText_SourceSansProSemiBold cash;

    @NonNull
    public final TextView change;

    @NonNull
    public final ImageView checkInvfin;

    @NonNull
    public final EditText_SourceSansProSemiBold discount;

    /**
     * done is typed as android.widget.Button, so bind accepts any Button subclass under this id,
     * including an AppCompatButton.
     */
    @NonNull
    public final Button done;

    @NonNull
    public final AppCompatButton doneForDelivery;

    @NonNull
    public final AppCompatButton doneForPickup;

    @NonNull
    public final Edittext_SourceSansProRegular epayQr;

    /**
     * Typed as plain View, so any widget class under this id satisfies bind. Callers that need a
     * specific widget API must cast it themselves.
     */
    @NonNull
    public final View generateQr;

    /**
     * Not a widget but the binding of an included sub-layout. bind finds the included root by
     * R.id.includePacredit and builds this from it, so views inside it are reached through this
     * object's own fields.
     */
    @NonNull
    public final ListPacreditMegaBinding includePacredit;

    @NonNull
    public final LinearLayout linAvailableVouchers;

    @NonNull
    public final LinearLayout linCardCash;

    @NonNull
    public final LinearLayout linCardInvFinancing;

    @NonNull
    public final LinearLayout linCardUtang;

    @NonNull
    public final LinearLayout linCardWallet;

    @NonNull
    public final LinearLayout linEpayments;

    @NonNull
    public final LinearLayout linFreeItems;

    @NonNull
    public final LinearLayout linInvfinLess;

    @NonNull
    public final LinearLayout linLineBelowEpayments;

    @NonNull
    public final LinearLayout linLineBelowVoucher;

    @NonNull
    public final LinearLayout linLoyalty;

    @NonNull
    public final LinearLayout linLoyaltyInfo;

    @NonNull
    public final LinearLayout linLoyaltyLess;

    @NonNull
    public final LinearLayout linPacredit;

    @NonNull
    public final LinearLayout linPayMethod;

    @NonNull
    public final LinearLayout linPromo;

    @NonNull
    public final LinearLayout linPromoLess;

    @NonNull
    public final LinearLayout linQualifiedVoucher;

    @NonNull
    public final LinearLayout linSelectVoucher;

    @NonNull
    public final LinearLayout linSi;

    @NonNull
    public final LinearLayout linSwitchtabs;

    @NonNull
    public final LinearLayout linVoucherInfo;

    @NonNull
    public final LinearLayout linVoucherLess;

    /**
     * One of exactly three nullable fields. bind does not require this id, so the field is null
     * whenever the layout lacks it, and each use must check for null first.
     */
    @Nullable
    public final LinearLayout linearLayout12;

    @NonNull
    public final TextView loyaltyPoints;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView_OpenSansRegular noOfVoucher;

    @NonNull
    public final TextView number;

    @NonNull
    public final Button okQr;

    /**
     * Found and stored only. This class sets no visibility or progress, so its state is whatever
     * the layout declares until a caller changes it.
     */
    @NonNull
    public final ProgressBar progressBarPromo;

    @NonNull
    public final Textview_OpenSansSemiBold promoLabels;

    /**
     * recyclerview and rvFreeItems are two separate RecyclerViews under distinct ids. bind only
     * finds them and attaches no adapter or layout manager, so callers must set those before items
     * can show.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final LinearLayout relCash;

    @NonNull
    public final LinearLayout relChange;

    @NonNull
    public final LinearLayout relDiscount;

    @NonNull
    public final LinearLayout relLess;

    @NonNull
    public final RecyclerView rvFreeItems;

    /**
     * scanCode and scanCodeLoyalty are both plain EditText fields under different ids, so a plain
     * EditText or any subclass satisfies each lookup.
     */
    @NonNull
    public final EditText scanCode;

    @NonNull
    public final EditText scanCodeLoyalty;

    @NonNull
    public final Edittext_SourceSansProRegular siNumber;

    /**
     * Nullable like linearLayout12 and txtCash. A layout without R.id.spinner_terms still binds,
     * leaving this null.
     */
    @Nullable
    public final Spinner spinnerTerms;

    @NonNull
    public final TextView subtotal;

    /**
     * An android.widget.Switch, read through isChecked. This class attaches no listeners to it or
     * to switchVoucher.
     */
    @NonNull
    public final Switch switchLoyalty;

    @NonNull
    public final Switch switchVoucher;

    /**
     * A custom widget type, so the layout must use TabSwitchButton or a subclass under
     * R.id.tabswitch_tab for the cast in bind to succeed.
     */
    @NonNull
    public final TabSwitchButton tabswitchTab;

    @NonNull
    public final TextView totalAmt;

    @NonNull
    public final TextView totalPayment;

    @NonNull
    public final TextView tvPacoinsAmountMegaVouchers;

    /**
     * The third nullable field. bind looks it up without a null check, so a missing R.id.txt_cash
     * leaves it null and raises no error.
     */
    @Nullable
    public final Textview_OpenSansBold txtCash;

    @NonNull
    public final EditText_SourceSansProSemiBold txtInvfinLess;

    @NonNull
    public final TextView txtLess;

    @NonNull
    public final EditText_SourceSansProSemiBold txtLoyaltyLess;

    @NonNull
    public final TextView txtPromoLess;

    @NonNull
    public final TextView txtVoucherLess;

    @NonNull
    public final TextView voucher;

    @NonNull
    public final TextView voucherCounts;

    @NonNull
    public final TextView_OpenSansRegular voucherTotalAmount;

    /**
     * dueDate, paymentStatus and parentDueDate are the last required lookups in bind, so one of
     * them is reported missing only when every earlier required view was found.
     */
    @NonNull
    public final EditText dueDate;

    @NonNull
    public final TextView paymentStatus;

    @NonNull
    public final LinearLayout parentDueDate;

    private FragmentSalesCashBinding(@NonNull View rootView,
            @NonNull Textview_OpenSansBold availableVouchers, @NonNull LinearLayout breakdownLess,
            @NonNull Textview_OpenSansSemiBold btnSelectVoucher, @NonNull AppCompatButton cancel,
            @NonNull CardView cardItemCash, @NonNull CardView cardItemInvFinancing,
            @NonNull CardView cardItemUtang, @NonNull CardView cardItemWallet,
            @NonNull MaterialCardView cardVouchers, @NonNull EditText_SourceSansProSemiBold cash,
            @NonNull TextView change, @NonNull ImageView checkInvfin,
            @NonNull EditText_SourceSansProSemiBold discount, @NonNull Button done,
            @NonNull AppCompatButton doneForDelivery, @NonNull AppCompatButton doneForPickup,
            @NonNull Edittext_SourceSansProRegular epayQr, @NonNull View generateQr,
            @NonNull ListPacreditMegaBinding includePacredit,
            @NonNull LinearLayout linAvailableVouchers, @NonNull LinearLayout linCardCash,
            @NonNull LinearLayout linCardInvFinancing, @NonNull LinearLayout linCardUtang,
            @NonNull LinearLayout linCardWallet, @NonNull LinearLayout linEpayments,
            @NonNull LinearLayout linFreeItems, @NonNull LinearLayout linInvfinLess,
            @NonNull LinearLayout linLineBelowEpayments, @NonNull LinearLayout linLineBelowVoucher,
            @NonNull LinearLayout linLoyalty, @NonNull LinearLayout linLoyaltyInfo,
            @NonNull LinearLayout linLoyaltyLess, @NonNull LinearLayout linPacredit,
            @NonNull LinearLayout linPayMethod, @NonNull LinearLayout linPromo,
            @NonNull LinearLayout linPromoLess, @NonNull LinearLayout linQualifiedVoucher,
            @NonNull LinearLayout linSelectVoucher, @NonNull LinearLayout linSi,
            @NonNull LinearLayout linSwitchtabs, @NonNull LinearLayout linVoucherInfo,
            @NonNull LinearLayout linVoucherLess, @Nullable LinearLayout linearLayout12,
            @NonNull TextView loyaltyPoints, @NonNull TextView name,
            @NonNull TextView_OpenSansRegular noOfVoucher, @NonNull TextView number,
            @NonNull Button okQr, @NonNull ProgressBar progressBarPromo,
            @NonNull Textview_OpenSansSemiBold promoLabels, @NonNull RecyclerView recyclerview,
            @NonNull LinearLayout relCash, @NonNull LinearLayout relChange,
            @NonNull LinearLayout relDiscount, @NonNull LinearLayout relLess,
            @NonNull RecyclerView rvFreeItems, @NonNull EditText scanCode,
            @NonNull EditText scanCodeLoyalty, @NonNull Edittext_SourceSansProRegular siNumber,
            @Nullable Spinner spinnerTerms, @NonNull TextView subtotal, @NonNull Switch switchLoyalty,
            @NonNull Switch switchVoucher, @NonNull TabSwitchButton tabswitchTab,
            @NonNull TextView totalAmt, @NonNull TextView totalPayment,
            @NonNull TextView tvPacoinsAmountMegaVouchers, @Nullable Textview_OpenSansBold txtCash,
            @NonNull EditText_SourceSansProSemiBold txtInvfinLess, @NonNull TextView txtLess,
            @NonNull EditText_SourceSansProSemiBold txtLoyaltyLess, @NonNull TextView txtPromoLess,
            @NonNull TextView txtVoucherLess, @NonNull TextView voucher,
            @NonNull TextView voucherCounts,
            @NonNull TextView_OpenSansRegular voucherTotalAmount, @NonNull EditText dueDate,
            @NonNull TextView paymentStatus, @NonNull LinearLayout parentDueDate) {
        // Each field is final and set only here. The binding therefore never looks views up again,
        // even if the tree under rootView changes later.
        this.rootView = rootView;
        this.availableVouchers = availableVouchers;
        this.breakdownLess = breakdownLess;
        this.btnSelectVoucher = btnSelectVoucher;
        this.cancel = cancel;
        this.cardItemCash = cardItemCash;
        this.cardItemInvFinancing = cardItemInvFinancing;
        this.cardItemUtang = cardItemUtang;
        this.cardItemWallet = cardItemWallet;
        this.cardVouchers = cardVouchers;
        this.cash = cash;
        this.change = change;
        this.checkInvfin = checkInvfin;
        this.discount = discount;
        this.done = done;
        this.doneForDelivery = doneForDelivery;
        this.doneForPickup = doneForPickup;
        this.epayQr = epayQr;
        this.generateQr = generateQr;
        // Stores the already-built child binding, not the raw included view that bind found.
        this.includePacredit = includePacredit;
        this.linAvailableVouchers = linAvailableVouchers;
        this.linCardCash = linCardCash;
        this.linCardInvFinancing = linCardInvFinancing;
        this.linCardUtang = linCardUtang;
        this.linCardWallet = linCardWallet;
        this.linEpayments = linEpayments;
        this.linFreeItems = linFreeItems;
        this.linInvfinLess = linInvfinLess;
        this.linLineBelowEpayments = linLineBelowEpayments;
        this.linLineBelowVoucher = linLineBelowVoucher;
        this.linLoyalty = linLoyalty;
        this.linLoyaltyInfo = linLoyaltyInfo;
        this.linLoyaltyLess = linLoyaltyLess;
        this.linPacredit = linPacredit;
        this.linPayMethod = linPayMethod;
        this.linPromo = linPromo;
        this.linPromoLess = linPromoLess;
        this.linQualifiedVoucher = linQualifiedVoucher;
        this.linSelectVoucher = linSelectVoucher;
        this.linSi = linSi;
        this.linSwitchtabs = linSwitchtabs;
        this.linVoucherInfo = linVoucherInfo;
        this.linVoucherLess = linVoucherLess;
        // May store null. Only linearLayout12, spinnerTerms and txtCash can arrive null in this
        // constructor.
        this.linearLayout12 = linearLayout12;
        this.loyaltyPoints = loyaltyPoints;
        this.name = name;
        this.noOfVoucher = noOfVoucher;
        this.number = number;
        this.okQr = okQr;
        this.progressBarPromo = progressBarPromo;
        this.promoLabels = promoLabels;
        this.recyclerview = recyclerview;
        this.relCash = relCash;
        this.relChange = relChange;
        this.relDiscount = relDiscount;
        this.relLess = relLess;
        this.rvFreeItems = rvFreeItems;
        this.scanCode = scanCode;
        this.scanCodeLoyalty = scanCodeLoyalty;
        this.siNumber = siNumber;
        // Can be null, copied as received from the optional lookup in bind.
        this.spinnerTerms = spinnerTerms;
        this.subtotal = subtotal;
        this.switchLoyalty = switchLoyalty;
        this.switchVoucher = switchVoucher;
        this.tabswitchTab = tabswitchTab;
        this.totalAmt = totalAmt;
        this.totalPayment = totalPayment;
        this.tvPacoinsAmountMegaVouchers = tvPacoinsAmountMegaVouchers;
        // Can be null for the same reason as spinnerTerms.
        this.txtCash = txtCash;
        this.txtInvfinLess = txtInvfinLess;
        this.txtLess = txtLess;
        this.txtLoyaltyLess = txtLoyaltyLess;
        this.txtPromoLess = txtPromoLess;
        this.txtVoucherLess = txtVoucherLess;
        this.voucher = voucher;
        this.voucherCounts = voucherCounts;
        this.voucherTotalAmount = voucherTotalAmount;
        this.dueDate = dueDate;
        this.paymentStatus = paymentStatus;
        this.parentDueDate = parentDueDate;
    }

    /**
     * Returns the same view on every call. For a binding from the one-argument inflate this root
     * has no parent until the caller adds it somewhere.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching. Because the inflater gets a null root, the layout_
     * attributes on the layout's root element are not turned into LayoutParams. The caller's
     * container supplies them when the view is added.
     */
    @NonNull
    public static FragmentSalesCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes attachToParent false, so this overload never reaches the addView call that would
        // need a non-null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Lets a caller supply the future parent so the root gets matching LayoutParams, and
     * optionally attach the root in the same call.
     */
    @NonNull
    public static FragmentSalesCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. The parent therefore only shapes the root's
        // LayoutParams, and inflate returns the layout root itself rather than the parent, which
        // is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_sales_cash, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it. With a
        // null parent the call throws NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a required view is missing the exception is thrown with
        // the inflated tree already attached to the parent.
        return bind(root);
    }

    /**
     * Also wraps a tree inflated elsewhere. findChildViewById searches only among rootView's
     * children and their descendants, so an id carried by rootView itself is not matched.
     */
    @NonNull
    public static FragmentSalesCashBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is reassigned right before each required lookup, so its value at any break is exactly
        // the id that failed. Only a full pass through every check reaches the return inside the
        // block.
        missingId: {
            // The order of these lookups decides which id is reported when several are absent. If
            // both available_vouchers and cash are missing, the break happens with id set to
            // R.id.available_vouchers, and cash is never searched.
            id = R.id.available_vouchers;
            Textview_OpenSansBold availableVouchers = ViewBindings.findChildViewById(rootView, id);
            if (availableVouchers == null) {
                break missingId;
            }

            id = R.id.breakdown_less;
            LinearLayout breakdownLess = ViewBindings.findChildViewById(rootView, id);
            if (breakdownLess == null) {
                break missingId;
            }

            id = R.id.btn_select_voucher;
            Textview_OpenSansSemiBold btnSelectVoucher = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectVoucher == null) {
                break missingId;
            }

            id = R.id.cancel;
            AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.card_item_cash;
            CardView cardItemCash = ViewBindings.findChildViewById(rootView, id);
            if (cardItemCash == null) {
                break missingId;
            }

            id = R.id.card_item_inv_financing;
            CardView cardItemInvFinancing = ViewBindings.findChildViewById(rootView, id);
            if (cardItemInvFinancing == null) {
                break missingId;
            }

            id = R.id.card_item_utang;
            CardView cardItemUtang = ViewBindings.findChildViewById(rootView, id);
            if (cardItemUtang == null) {
                break missingId;
            }

            id = R.id.card_item_wallet;
            CardView cardItemWallet = ViewBindings.findChildViewById(rootView, id);
            if (cardItemWallet == null) {
                break missingId;
            }

            // The cast to MaterialCardView happens on this assignment, so a different card class
            // under this id throws ClassCastException here, before the null check.
            id = R.id.cardVouchers;
            MaterialCardView cardVouchers = ViewBindings.findChildViewById(rootView, id);
            if (cardVouchers == null) {
                break missingId;
            }

            // The found view is cast to the semibold EditText subclass here. A plain EditText in
            // the layout fails at this line rather than reaching the missing-view path.
            id = R.id.cash;
            EditText_SourceSansProSemiBold cash = ViewBindings.findChildViewById(rootView, id);
            if (cash == null) {
                break missingId;
            }

            id = R.id.change;
            TextView change = ViewBindings.findChildViewById(rootView, id);
            if (change == null) {
                break missingId;
            }

            id = R.id.check_invfin;
            ImageView checkInvfin = ViewBindings.findChildViewById(rootView, id);
            if (checkInvfin == null) {
                break missingId;
            }

            id = R.id.discount;
            EditText_SourceSansProSemiBold discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.done;
            Button done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.done_for_delivery;
            AppCompatButton doneForDelivery = ViewBindings.findChildViewById(rootView, id);
            if (doneForDelivery == null) {
                break missingId;
            }

            id = R.id.done_for_pickup;
            AppCompatButton doneForPickup = ViewBindings.findChildViewById(rootView, id);
            if (doneForPickup == null) {
                break missingId;
            }

            id = R.id.epay_qr;
            Edittext_SourceSansProRegular epayQr = ViewBindings.findChildViewById(rootView, id);
            if (epayQr == null) {
                break missingId;
            }

            // Any View subclass passes this lookup, so only the id's presence is enforced.
            id = R.id.generate_qr;
            View generateQr = ViewBindings.findChildViewById(rootView, id);
            if (generateQr == null) {
                break missingId;
            }

            id = R.id.includePacredit;
            // Kept as plain View because this step only checks that the included root exists.
            // Typed access comes from the nested binding built next.
            View includePacredit = ViewBindings.findChildViewById(rootView, id);
            if (includePacredit == null) {
                break missingId;
            }
            // ListPacreditMegaBinding.bind receives the included root, so ids inside that
            // sub-layout are resolved against it rather than against this fragment's root.
            ListPacreditMegaBinding binding_includePacredit = ListPacreditMegaBinding.bind(includePacredit);

            id = R.id.lin_available_vouchers;
            LinearLayout linAvailableVouchers = ViewBindings.findChildViewById(rootView, id);
            if (linAvailableVouchers == null) {
                break missingId;
            }

            id = R.id.lin_card_cash;
            LinearLayout linCardCash = ViewBindings.findChildViewById(rootView, id);
            if (linCardCash == null) {
                break missingId;
            }

            id = R.id.lin_card_inv_financing;
            LinearLayout linCardInvFinancing = ViewBindings.findChildViewById(rootView, id);
            if (linCardInvFinancing == null) {
                break missingId;
            }

            id = R.id.lin_card_utang;
            LinearLayout linCardUtang = ViewBindings.findChildViewById(rootView, id);
            if (linCardUtang == null) {
                break missingId;
            }

            id = R.id.lin_card_wallet;
            LinearLayout linCardWallet = ViewBindings.findChildViewById(rootView, id);
            if (linCardWallet == null) {
                break missingId;
            }

            id = R.id.lin_epayments;
            LinearLayout linEpayments = ViewBindings.findChildViewById(rootView, id);
            if (linEpayments == null) {
                break missingId;
            }

            id = R.id.lin_free_items;
            LinearLayout linFreeItems = ViewBindings.findChildViewById(rootView, id);
            if (linFreeItems == null) {
                break missingId;
            }

            id = R.id.lin_invfin_less;
            LinearLayout linInvfinLess = ViewBindings.findChildViewById(rootView, id);
            if (linInvfinLess == null) {
                break missingId;
            }

            id = R.id.lin_line_below_epayments;
            LinearLayout linLineBelowEpayments = ViewBindings.findChildViewById(rootView, id);
            if (linLineBelowEpayments == null) {
                break missingId;
            }

            id = R.id.lin_line_below_voucher;
            LinearLayout linLineBelowVoucher = ViewBindings.findChildViewById(rootView, id);
            if (linLineBelowVoucher == null) {
                break missingId;
            }

            id = R.id.lin_loyalty;
            LinearLayout linLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (linLoyalty == null) {
                break missingId;
            }

            id = R.id.lin_loyalty_info;
            LinearLayout linLoyaltyInfo = ViewBindings.findChildViewById(rootView, id);
            if (linLoyaltyInfo == null) {
                break missingId;
            }

            id = R.id.lin_loyalty_less;
            LinearLayout linLoyaltyLess = ViewBindings.findChildViewById(rootView, id);
            if (linLoyaltyLess == null) {
                break missingId;
            }

            id = R.id.lin_pacredit;
            LinearLayout linPacredit = ViewBindings.findChildViewById(rootView, id);
            if (linPacredit == null) {
                break missingId;
            }

            id = R.id.lin_pay_method;
            LinearLayout linPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (linPayMethod == null) {
                break missingId;
            }

            id = R.id.lin_promo;
            LinearLayout linPromo = ViewBindings.findChildViewById(rootView, id);
            if (linPromo == null) {
                break missingId;
            }

            id = R.id.lin_promo_less;
            LinearLayout linPromoLess = ViewBindings.findChildViewById(rootView, id);
            if (linPromoLess == null) {
                break missingId;
            }

            id = R.id.lin_qualified_voucher;
            LinearLayout linQualifiedVoucher = ViewBindings.findChildViewById(rootView, id);
            if (linQualifiedVoucher == null) {
                break missingId;
            }

            id = R.id.lin_select_voucher;
            LinearLayout linSelectVoucher = ViewBindings.findChildViewById(rootView, id);
            if (linSelectVoucher == null) {
                break missingId;
            }

            id = R.id.lin_si;
            LinearLayout linSi = ViewBindings.findChildViewById(rootView, id);
            if (linSi == null) {
                break missingId;
            }

            id = R.id.lin_switchtabs;
            LinearLayout linSwitchtabs = ViewBindings.findChildViewById(rootView, id);
            if (linSwitchtabs == null) {
                break missingId;
            }

            id = R.id.lin_voucher_info;
            LinearLayout linVoucherInfo = ViewBindings.findChildViewById(rootView, id);
            if (linVoucherInfo == null) {
                break missingId;
            }

            id = R.id.lin_voucher_less;
            LinearLayout linVoucherLess = ViewBindings.findChildViewById(rootView, id);
            if (linVoucherLess == null) {
                break missingId;
            }

            // Optional lookup: id is not updated and there is no null check. A missing
            // linearLayout12 never breaks out of the block and does not change which id a later
            // failure reports.
            LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, R.id.linearLayout12);

            id = R.id.loyalty_points;
            TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyPoints == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.no_of_voucher;
            TextView_OpenSansRegular noOfVoucher = ViewBindings.findChildViewById(rootView, id);
            if (noOfVoucher == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.ok_qr;
            Button okQr = ViewBindings.findChildViewById(rootView, id);
            if (okQr == null) {
                break missingId;
            }

            id = R.id.progress_bar_promo;
            ProgressBar progressBarPromo = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPromo == null) {
                break missingId;
            }

            id = R.id.promoLabels;
            Textview_OpenSansSemiBold promoLabels = ViewBindings.findChildViewById(rootView, id);
            if (promoLabels == null) {
                break missingId;
            }

            // The first of the two RecyclerView lookups. A missing recyclerview stops the pass
            // here, before rv_free_items is searched.
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rel_cash;
            LinearLayout relCash = ViewBindings.findChildViewById(rootView, id);
            if (relCash == null) {
                break missingId;
            }

            id = R.id.rel_change;
            LinearLayout relChange = ViewBindings.findChildViewById(rootView, id);
            if (relChange == null) {
                break missingId;
            }

            id = R.id.rel_discount;
            LinearLayout relDiscount = ViewBindings.findChildViewById(rootView, id);
            if (relDiscount == null) {
                break missingId;
            }

            id = R.id.rel_less;
            LinearLayout relLess = ViewBindings.findChildViewById(rootView, id);
            if (relLess == null) {
                break missingId;
            }

            id = R.id.rv_free_items;
            RecyclerView rvFreeItems = ViewBindings.findChildViewById(rootView, id);
            if (rvFreeItems == null) {
                break missingId;
            }

            id = R.id.scan_code;
            EditText scanCode = ViewBindings.findChildViewById(rootView, id);
            if (scanCode == null) {
                break missingId;
            }

            id = R.id.scan_code_loyalty;
            EditText scanCodeLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (scanCodeLoyalty == null) {
                break missingId;
            }

            // The last required lookup before the optional spinner. If it fails, id is
            // R.id.si_number and spinner_terms is never searched.
            id = R.id.si_number;
            Edittext_SourceSansProRegular siNumber = ViewBindings.findChildViewById(rootView, id);
            if (siNumber == null) {
                break missingId;
            }

            // Optional like linearLayout12. A null result is passed on to the constructor
            // unchanged.
            Spinner spinnerTerms = ViewBindings.findChildViewById(rootView, R.id.spinner_terms);

            id = R.id.subtotal;
            TextView subtotal = ViewBindings.findChildViewById(rootView, id);
            if (subtotal == null) {
                break missingId;
            }

            id = R.id.switch_loyalty;
            Switch switchLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (switchLoyalty == null) {
                break missingId;
            }

            id = R.id.switch_voucher;
            Switch switchVoucher = ViewBindings.findChildViewById(rootView, id);
            if (switchVoucher == null) {
                break missingId;
            }

            id = R.id.tabswitch_tab;
            TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
            if (tabswitchTab == null) {
                break missingId;
            }

            id = R.id.total_amt;
            TextView totalAmt = ViewBindings.findChildViewById(rootView, id);
            if (totalAmt == null) {
                break missingId;
            }

            id = R.id.total_payment;
            TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
            if (totalPayment == null) {
                break missingId;
            }

            id = R.id.tv_pacoins_amount_mega_vouchers;
            TextView tvPacoinsAmountMegaVouchers = ViewBindings.findChildViewById(rootView, id);
            if (tvPacoinsAmountMegaVouchers == null) {
                break missingId;
            }

            // Optional lookup placed between two required ones. Because id keeps
            // R.id.tv_pacoins_amount_mega_vouchers here, a failure at txt_invfin_less still
            // reports txt_invfin_less correctly after id is reassigned.
            Textview_OpenSansBold txtCash = ViewBindings.findChildViewById(rootView, R.id.txt_cash);

            id = R.id.txt_invfin_less;
            EditText_SourceSansProSemiBold txtInvfinLess = ViewBindings.findChildViewById(rootView, id);
            if (txtInvfinLess == null) {
                break missingId;
            }

            id = R.id.txt_less;
            TextView txtLess = ViewBindings.findChildViewById(rootView, id);
            if (txtLess == null) {
                break missingId;
            }

            id = R.id.txt_loyalty_less;
            EditText_SourceSansProSemiBold txtLoyaltyLess = ViewBindings.findChildViewById(rootView, id);
            if (txtLoyaltyLess == null) {
                break missingId;
            }

            id = R.id.txt_promo_less;
            TextView txtPromoLess = ViewBindings.findChildViewById(rootView, id);
            if (txtPromoLess == null) {
                break missingId;
            }

            id = R.id.txt_voucher_less;
            TextView txtVoucherLess = ViewBindings.findChildViewById(rootView, id);
            if (txtVoucherLess == null) {
                break missingId;
            }

            id = R.id.voucher;
            TextView voucher = ViewBindings.findChildViewById(rootView, id);
            if (voucher == null) {
                break missingId;
            }

            id = R.id.voucherCounts;
            TextView voucherCounts = ViewBindings.findChildViewById(rootView, id);
            if (voucherCounts == null) {
                break missingId;
            }

            id = R.id.voucher_total_amount;
            TextView_OpenSansRegular voucherTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (voucherTotalAmount == null) {
                break missingId;
            }

            id = R.id.due_date;
            EditText dueDate = ViewBindings.findChildViewById(rootView, id);
            if (dueDate == null) {
                break missingId;
            }

            id = R.id.payment_status;
            TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatus == null) {
                break missingId;
            }

            // The final required check. If it passes, every @NonNull argument for the constructor
            // is known to be non-null.
            id = R.id.parent_due_date;
            LinearLayout parentDueDate = ViewBindings.findChildViewById(rootView, id);
            if (parentDueDate == null) {
                break missingId;
            }

            // Reached only when every required lookup returned non-null. The argument order must
            // match the constructor's parameter list exactly, because several neighbouring
            // arguments share a type.
            return new FragmentSalesCashBinding(rootView, availableVouchers, breakdownLess,
                    btnSelectVoucher, cancel, cardItemCash, cardItemInvFinancing, cardItemUtang,
                    cardItemWallet, cardVouchers, cash, change, checkInvfin, discount, done,
                    doneForDelivery, doneForPickup, epayQr, generateQr, binding_includePacredit,
                    linAvailableVouchers, linCardCash, linCardInvFinancing, linCardUtang,
                    linCardWallet, linEpayments, linFreeItems, linInvfinLess, linLineBelowEpayments,
                    linLineBelowVoucher, linLoyalty, linLoyaltyInfo, linLoyaltyLess, linPacredit,
                    linPayMethod, linPromo, linPromoLess, linQualifiedVoucher, linSelectVoucher,
                    linSi, linSwitchtabs, linVoucherInfo, linVoucherLess, linearLayout12,
                    loyaltyPoints, name, noOfVoucher, number, okQr, progressBarPromo, promoLabels,
                    recyclerview, relCash, relChange, relDiscount, relLess, rvFreeItems, scanCode,
                    scanCodeLoyalty, siNumber, spinnerTerms, subtotal, switchLoyalty, switchVoucher,
                    tabswitchTab, totalAmt, totalPayment, tvPacoinsAmountMegaVouchers, txtCash,
                    txtInvfinLess, txtLess, txtLoyaltyLess, txtPromoLess, txtVoucherLess, voucher,
                    voucherCounts, voucherTotalAmount, dueDate, paymentStatus, parentDueDate);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so with the cash view absent the text ends in id/cash.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a partly bound object. Code that
        // catches the exception can read the missing resource name from its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
