/*
 * Holds typed references to thirty-five views of the promo page detail layout, so fragment code
 * can reach them as fields instead of looking each one up. A caller gets an instance in one of two
 * ways: from inflate, which builds R.layout.fragment_promopage_detail and hands the new tree to
 * bind, or from bind directly on a tree it already has. bind checks the child ids in a fixed
 * order. It either returns a binding holding all of them or throws, naming the first id it could
 * not find. The root itself must be a ConstraintLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * The class is final and can only be built through the private constructor, so every instance
 * comes out of bind with all of its references resolved. The fields are final and are never
 * reassigned after construction.
 */
public final class FragmentPromopageDetailBinding implements ViewBinding {
    /**
     * This is the top of the tree that bind was given. It is kept private and handed out only
     * through getRoot, and bind casts the root view to ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout companyNameLin;

    @NonNull
    public final LinearLayout createdAtLin;

    /**
     * Only the view is held here, and the same holds for the other two RecyclerView fields.
     * Nothing in this class sets an adapter or a layout manager, so the caller must do that before
     * any items can show.
     */
    @NonNull
    public final RecyclerView freeItemRecyclerview;

    @NonNull
    public final TextView lblPrice;

    @NonNull
    public final LinearLayout linBalance;

    @NonNull
    public final LinearLayout linBranch;

    @NonNull
    public final LinearLayout linBtnBack;

    @NonNull
    public final LinearLayout linCollectedAmount;

    @NonNull
    public final LinearLayout linFreeItems;

    /**
     * Unlike the other lin-prefixed fields, this one is a ConstraintLayout. The field type, the
     * local variable in bind and the constructor parameter must all be changed together.
     */
    @NonNull
    public final ConstraintLayout linHeader;

    @NonNull
    public final LinearLayout linLoyaltyPayment;

    @NonNull
    public final LinearLayout linNoResults;

    @NonNull
    public final LinearLayout linPromoParent;

    @NonNull
    public final LinearLayout linPromoPayment;

    @NonNull
    public final LinearLayout linSalesType;

    @NonNull
    public final LinearLayout linSarigivesPayment;

    @NonNull
    public final LinearLayout linVoucherPayment;

    @NonNull
    public final RecyclerView promoBreakdownRecyclerview;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollView swipeContainer;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCollectedAmount;

    @NonNull
    public final TextView tvCompanyBranch;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCreatedAt;

    @NonNull
    public final TextView tvLoyaltyPayment;

    @NonNull
    public final TextView tvPaymentStatus;

    @NonNull
    public final TextView tvPromoPayment;

    @NonNull
    public final TextView tvSalesOrderNo;

    @NonNull
    public final TextView tvSalesType;

    @NonNull
    public final TextView tvSarigivesPayment;

    @NonNull
    public final TextView tvTotalOrder;

    @NonNull
    public final TextView tvVoucherPayment;

    /**
     * The constructor only stores its arguments and checks nothing, because bind has already
     * rejected every null. The call in bind must pass the arguments in exactly this order. Since
     * many neighbouring parameters share a type, swapping two LinearLayout or TextView arguments
     * would still compile but would wire up the wrong views.
     */
    private FragmentPromopageDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout companyNameLin, @NonNull LinearLayout createdAtLin,
            @NonNull RecyclerView freeItemRecyclerview, @NonNull TextView lblPrice,
            @NonNull LinearLayout linBalance, @NonNull LinearLayout linBranch,
            @NonNull LinearLayout linBtnBack, @NonNull LinearLayout linCollectedAmount,
            @NonNull LinearLayout linFreeItems, @NonNull ConstraintLayout linHeader,
            @NonNull LinearLayout linLoyaltyPayment, @NonNull LinearLayout linNoResults,
            @NonNull LinearLayout linPromoParent, @NonNull LinearLayout linPromoPayment,
            @NonNull LinearLayout linSalesType, @NonNull LinearLayout linSarigivesPayment,
            @NonNull LinearLayout linVoucherPayment,
            @NonNull RecyclerView promoBreakdownRecyclerview,
            @NonNull RecyclerView recyclerView, @NonNull ScrollView swipeContainer,
            @NonNull TextView textView4, @NonNull TextView tvAmount, @NonNull TextView tvBalance,
            @NonNull TextView tvCollectedAmount, @NonNull TextView tvCompanyBranch,
            @NonNull TextView tvCompanyName, @NonNull TextView tvCreatedAt,
            @NonNull TextView tvLoyaltyPayment, @NonNull TextView tvPaymentStatus,
            @NonNull TextView tvPromoPayment, @NonNull TextView tvSalesOrderNo,
            @NonNull TextView tvSalesType, @NonNull TextView tvSarigivesPayment,
            @NonNull TextView tvTotalOrder, @NonNull TextView tvVoucherPayment) {
        this.rootView = rootView;
        this.companyNameLin = companyNameLin;
        this.createdAtLin = createdAtLin;
        this.freeItemRecyclerview = freeItemRecyclerview;
        this.lblPrice = lblPrice;
        this.linBalance = linBalance;
        this.linBranch = linBranch;
        this.linBtnBack = linBtnBack;
        this.linCollectedAmount = linCollectedAmount;
        this.linFreeItems = linFreeItems;
        this.linHeader = linHeader;
        this.linLoyaltyPayment = linLoyaltyPayment;
        this.linNoResults = linNoResults;
        this.linPromoParent = linPromoParent;
        this.linPromoPayment = linPromoPayment;
        this.linSalesType = linSalesType;
        this.linSarigivesPayment = linSarigivesPayment;
        this.linVoucherPayment = linVoucherPayment;
        this.promoBreakdownRecyclerview = promoBreakdownRecyclerview;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
        this.textView4 = textView4;
        this.tvAmount = tvAmount;
        this.tvBalance = tvBalance;
        this.tvCollectedAmount = tvCollectedAmount;
        this.tvCompanyBranch = tvCompanyBranch;
        this.tvCompanyName = tvCompanyName;
        this.tvCreatedAt = tvCreatedAt;
        this.tvLoyaltyPayment = tvLoyaltyPayment;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvPromoPayment = tvPromoPayment;
        this.tvSalesOrderNo = tvSalesOrderNo;
        this.tvSalesType = tvSalesType;
        this.tvSarigivesPayment = tvSarigivesPayment;
        this.tvTotalOrder = tvTotalOrder;
        this.tvVoucherPayment = tvVoucherPayment;
    }

    /**
     * Returns the same ConstraintLayout that was passed to the constructor. The return type is
     * narrowed from the View declared by ViewBinding, so callers can use ConstraintLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This form passes no parent, so the new root gets no layout params from a container and is
     * left detached for the caller to attach or return.
     */
    @NonNull
    public static FragmentPromopageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step below calls
     * addView on it directly.
     */
    @NonNull
    public static FragmentPromopageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false lets parent supply layout params without the
        // root being added to it. The returned View is therefore the layout's own root rather than
        // parent, and that root is what bind needs to cast.
        View root = inflater.inflate(R.layout.fragment_promopage_detail, parent, false);
        // Attaching here, after inflation, instead of through the inflate call keeps root pointing
        // at the new tree whichever way attachToParent is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a lookup fails it throws with the new tree already
        // added to parent.
        return bind(root);
    }

    /**
     * Checks each required child id in turn and stops at the first one missing. A null lookup
     * jumps out of the labelled block to the throw at the end, so a binding with a missing view is
     * never returned. It works on any tree whose root is a ConstraintLayout and which contains
     * these ids, not only on one built by inflate.
     */
    @NonNull
    public static FragmentPromopageDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this block is the only way to reach the throw, while a full run ends at
        // the return inside the block. id is assigned before each lookup so that after a break it
        // still holds the id that failed.
        missingId: {
            id = R.id.company_name_lin;
            // findChildViewById returns the match under rootView, or null when no view there
            // carries the id. The result is cast to the type of the receiving local, so a view of
            // some other class under this id throws ClassCastException here instead of giving
            // null.
            LinearLayout companyNameLin = ViewBindings.findChildViewById(rootView, id);
            if (companyNameLin == null) {
                break missingId;
            }

            id = R.id.created_at_lin;
            LinearLayout createdAtLin = ViewBindings.findChildViewById(rootView, id);
            if (createdAtLin == null) {
                break missingId;
            }

            id = R.id.free_item_recyclerview;
            RecyclerView freeItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (freeItemRecyclerview == null) {
                break missingId;
            }

            // Order decides which failure is reported. If both lbl_price and tv_amount were
            // missing, id would hold R.id.lbl_price at the break, because lbl_price is checked
            // earlier, so only lbl_price would be named.
            id = R.id.lbl_price;
            TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
            if (lblPrice == null) {
                break missingId;
            }

            id = R.id.lin_balance;
            LinearLayout linBalance = ViewBindings.findChildViewById(rootView, id);
            if (linBalance == null) {
                break missingId;
            }

            id = R.id.lin_branch;
            LinearLayout linBranch = ViewBindings.findChildViewById(rootView, id);
            if (linBranch == null) {
                break missingId;
            }

            id = R.id.lin_btn_back;
            LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (linBtnBack == null) {
                break missingId;
            }

            id = R.id.lin_collected_amount;
            LinearLayout linCollectedAmount = ViewBindings.findChildViewById(rootView, id);
            if (linCollectedAmount == null) {
                break missingId;
            }

            id = R.id.lin_free_items;
            LinearLayout linFreeItems = ViewBindings.findChildViewById(rootView, id);
            if (linFreeItems == null) {
                break missingId;
            }

            // This view is looked up as a ConstraintLayout, so its class in the layout must stay
            // compatible with that type or the assignment fails.
            id = R.id.lin_header;
            ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
            if (linHeader == null) {
                break missingId;
            }

            id = R.id.lin_loyalty_payment;
            LinearLayout linLoyaltyPayment = ViewBindings.findChildViewById(rootView, id);
            if (linLoyaltyPayment == null) {
                break missingId;
            }

            id = R.id.lin_no_results;
            LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
            if (linNoResults == null) {
                break missingId;
            }

            id = R.id.lin_promo_parent;
            LinearLayout linPromoParent = ViewBindings.findChildViewById(rootView, id);
            if (linPromoParent == null) {
                break missingId;
            }

            id = R.id.lin_promo_payment;
            LinearLayout linPromoPayment = ViewBindings.findChildViewById(rootView, id);
            if (linPromoPayment == null) {
                break missingId;
            }

            id = R.id.lin_sales_type;
            LinearLayout linSalesType = ViewBindings.findChildViewById(rootView, id);
            if (linSalesType == null) {
                break missingId;
            }

            id = R.id.lin_sarigives_payment;
            LinearLayout linSarigivesPayment = ViewBindings.findChildViewById(rootView, id);
            if (linSarigivesPayment == null) {
                break missingId;
            }

            id = R.id.lin_voucher_payment;
            LinearLayout linVoucherPayment = ViewBindings.findChildViewById(rootView, id);
            if (linVoucherPayment == null) {
                break missingId;
            }

            // The ids use both underscored and camelCase names. Each R.id constant must match the
            // layout id exactly, so renaming an id in the layout means updating this lookup, the
            // field and the constructor parameter.
            id = R.id.promoBreakdownRecyclerview;
            RecyclerView promoBreakdownRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (promoBreakdownRecyclerview == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeContainer;
            ScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_collected_amount;
            TextView tvCollectedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectedAmount == null) {
                break missingId;
            }

            id = R.id.tv_company_branch;
            TextView tvCompanyBranch = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyBranch == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_created_at;
            TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedAt == null) {
                break missingId;
            }

            id = R.id.tv_loyalty_payment;
            TextView tvLoyaltyPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyPayment == null) {
                break missingId;
            }

            id = R.id.tv_payment_status;
            TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentStatus == null) {
                break missingId;
            }

            id = R.id.tv_promo_payment;
            TextView tvPromoPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoPayment == null) {
                break missingId;
            }

            id = R.id.tv_sales_order_no;
            TextView tvSalesOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_sales_type;
            TextView tvSalesType = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesType == null) {
                break missingId;
            }

            id = R.id.tv_sarigives_payment;
            TextView tvSarigivesPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvSarigivesPayment == null) {
                break missingId;
            }

            // Each lookup, this last group included, follows the same pattern. Adding a required
            // view means adding a lookup here, a field, a constructor parameter and an argument to
            // the return below, all in matching positions.
            id = R.id.tvTotalOrder;
            TextView tvTotalOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalOrder == null) {
                break missingId;
            }

            id = R.id.tv_voucher_payment;
            TextView tvVoucherPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPayment == null) {
                break missingId;
            }

            // This is reached only after every lookup has found its view. The cast of rootView is
            // not checked until this point, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all the children were found.
            return new FragmentPromopageDetailBinding((ConstraintLayout) rootView, companyNameLin,
                    createdAtLin, freeItemRecyclerview, lblPrice, linBalance, linBranch, linBtnBack,
                    linCollectedAmount, linFreeItems, linHeader, linLoyaltyPayment, linNoResults,
                    linPromoParent, linPromoPayment, linSalesType, linSarigivesPayment,
                    linVoucherPayment, promoBreakdownRecyclerview, recyclerView, swipeContainer,
                    textView4, tvAmount, tvBalance, tvCollectedAmount, tvCompanyBranch,
                    tvCompanyName, tvCreatedAt, tvLoyaltyPayment, tvPaymentStatus, tvPromoPayment,
                    tvSalesOrderNo, tvSalesType, tvSarigivesPayment, tvTotalOrder, tvVoucherPayment);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // lbl_price is reported with a name ending in id/lbl_price rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so neither bind nor inflate declares it. The failure
        // surfaces in whichever call was building the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
