/*
 * Wraps one inflated list_sales_order_request layout, holding a typed, non-null reference to each
 * of its 28 child views plus the LinearLayout root. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent themselves when asked, and then pass the root to
 * bind. bind is the only path to the private constructor. It resolves every child id in a fixed
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find, so no field is null after construction. Callers then reach the views through the public
 * final fields and getRoot.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListSalesOrderRequestBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of
     * any other type fails with ClassCastException before this field is ever set.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is final and assigned once in the constructor from a lookup that
     * bind has already checked for null, so callers may use it without null checks. Its declared
     * type must match the element in the layout, because a view of another type fails the cast
     * during its lookup in bind.
     */
    @NonNull
    public final TextView_OpenSansRegular amount;

    @NonNull
    public final CheckBox chkbx;

    @NonNull
    public final LinearLayout customerLayout;

    @NonNull
    public final TextView_OpenSansRegular customerName;

    @NonNull
    public final TextView_OpenSansRegular datedAt;

    @NonNull
    public final ImageButton deleteBtn;

    @NonNull
    public final ImageButton editBtn;

    @NonNull
    public final LinearLayout linAddEdit;

    @NonNull
    public final LinearLayout linAmt;

    @NonNull
    public final LinearLayout linDateTime;

    @NonNull
    public final LinearLayout linDeliverBtns;

    @NonNull
    public final LinearLayout linPerItem;

    @NonNull
    public final TextView_OpenSansRegular orderAmount;

    @NonNull
    public final TextView_OpenSansRegular orderDate;

    @NonNull
    public final ImageView orderDetails;

    @NonNull
    public final TextView_OpenSansRegular orderNo;

    @NonNull
    public final TextView_OpenSansRegular orderStatus;

    @NonNull
    public final TextView_OpenSansRegular orderSub;

    @NonNull
    public final TextView_OpenSansRegular orderTime;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final LinearLayout statsLin;

    @NonNull
    public final Btn_RobotoBold submitDelivery;

    @NonNull
    public final TextView_OpenSansRegular tvDraftType;

    @NonNull
    public final TextView_OpenSansRegular tvOrAmt;

    @NonNull
    public final TextView_OpenSansRegular tvOrNum;

    @NonNull
    public final TextView_OpenSansRegular tvOrderStatus;

    @NonNull
    public final TextView_OpenSansRegular tvPaymentStatus;

    @NonNull
    public final TextView_OpenSansRegular tvPaymentStatusV2;

    /**
     * Private, so instances come only from bind, either directly or through inflate. It stores the
     * arguments as given and does no checks of its own, relying on bind having rejected every
     * null.
     */
    private ListSalesOrderRequestBinding(@NonNull LinearLayout rootView,
            @NonNull TextView_OpenSansRegular amount, @NonNull CheckBox chkbx,
            @NonNull LinearLayout customerLayout, @NonNull TextView_OpenSansRegular customerName,
            @NonNull TextView_OpenSansRegular datedAt, @NonNull ImageButton deleteBtn,
            @NonNull ImageButton editBtn, @NonNull LinearLayout linAddEdit,
            @NonNull LinearLayout linAmt, @NonNull LinearLayout linDateTime,
            @NonNull LinearLayout linDeliverBtns, @NonNull LinearLayout linPerItem,
            @NonNull TextView_OpenSansRegular orderAmount, @NonNull TextView_OpenSansRegular orderDate,
            @NonNull ImageView orderDetails, @NonNull TextView_OpenSansRegular orderNo,
            @NonNull TextView_OpenSansRegular orderStatus, @NonNull TextView_OpenSansRegular orderSub,
            @NonNull TextView_OpenSansRegular orderTime, @NonNull RelativeLayout rlItem,
            @NonNull LinearLayout statsLin, @NonNull Btn_RobotoBold submitDelivery,
            @NonNull TextView_OpenSansRegular tvDraftType, @NonNull TextView_OpenSansRegular tvOrAmt,
            @NonNull TextView_OpenSansRegular tvOrNum, @NonNull TextView_OpenSansRegular tvOrderStatus,
            @NonNull TextView_OpenSansRegular tvPaymentStatus,
            @NonNull TextView_OpenSansRegular tvPaymentStatusV2) {
        this.rootView = rootView;
        this.amount = amount;
        this.chkbx = chkbx;
        this.customerLayout = customerLayout;
        this.customerName = customerName;
        this.datedAt = datedAt;
        this.deleteBtn = deleteBtn;
        this.editBtn = editBtn;
        this.linAddEdit = linAddEdit;
        this.linAmt = linAmt;
        this.linDateTime = linDateTime;
        this.linDeliverBtns = linDeliverBtns;
        this.linPerItem = linPerItem;
        this.orderAmount = orderAmount;
        this.orderDate = orderDate;
        this.orderDetails = orderDetails;
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.orderSub = orderSub;
        this.orderTime = orderTime;
        this.rlItem = rlItem;
        this.statsLin = statsLin;
        this.submitDelivery = submitDelivery;
        this.tvDraftType = tvDraftType;
        this.tvOrAmt = tvOrAmt;
        this.tvOrNum = tvOrNum;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvPaymentStatusV2 = tvPaymentStatusV2;
    }

    /**
     * Returns the same root view that was passed to bind, typed as LinearLayout rather than View
     * so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's own layout parameters from the XML
     * are not applied until something adds it to a container.
     */
    @NonNull
    public static ListSalesOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it when asked, then binds it. When attachToParent is true,
     * parent must be non-null, because parent.addView is called on it directly.
     */
    @NonNull
    public static ListSalesOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root. Attaching is
        // always false here and is done separately below, which keeps the value returned by
        // inflate the new root rather than the parent.
        View root = inflater.inflate(R.layout.list_sales_order_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only below this root, so the returned binding refers to views inside this
        // freshly inflated copy of the layout.
        return bind(root);
    }

    /**
     * Resolves each required child id under rootView and builds the binding. rootView must be a
     * LinearLayout whose descendants include every id looked up below.
     */
    @NonNull
    public static ListSalesOrderRequestBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Labeled block: every failed lookup breaks out of it to the throw below, while full
        // success returns from inside it, so the code after the block runs only on a miss.
        missingId: {
            // id is updated before each lookup, so at any break it holds the id that just failed.
            // For example, if amount is found but chkbx is not, id is R.id.chkbx when the block
            // exits and the exception message ends in id/chkbx.
            id = R.id.amount;
            // findChildViewById searches the descendants of rootView and returns null when nothing
            // matches. Its result is cast to the declared type, so an element of a different type
            // fails here with ClassCastException rather than producing null.
            TextView_OpenSansRegular amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.chkbx;
            CheckBox chkbx = ViewBindings.findChildViewById(rootView, id);
            if (chkbx == null) {
                break missingId;
            }

            id = R.id.customer_layout;
            LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerLayout == null) {
                break missingId;
            }

            id = R.id.customer_name;
            TextView_OpenSansRegular customerName = ViewBindings.findChildViewById(rootView, id);
            if (customerName == null) {
                break missingId;
            }

            id = R.id.dated_at;
            TextView_OpenSansRegular datedAt = ViewBindings.findChildViewById(rootView, id);
            if (datedAt == null) {
                break missingId;
            }

            id = R.id.delete_btn;
            ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.edit_btn;
            ImageButton editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.lin_add_edit;
            LinearLayout linAddEdit = ViewBindings.findChildViewById(rootView, id);
            if (linAddEdit == null) {
                break missingId;
            }

            id = R.id.lin_amt;
            LinearLayout linAmt = ViewBindings.findChildViewById(rootView, id);
            if (linAmt == null) {
                break missingId;
            }

            id = R.id.lin_date_time;
            LinearLayout linDateTime = ViewBindings.findChildViewById(rootView, id);
            if (linDateTime == null) {
                break missingId;
            }

            id = R.id.lin_deliver_btns;
            LinearLayout linDeliverBtns = ViewBindings.findChildViewById(rootView, id);
            if (linDeliverBtns == null) {
                break missingId;
            }

            id = R.id.lin_per_item;
            LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
            if (linPerItem == null) {
                break missingId;
            }

            id = R.id.order_amount;
            TextView_OpenSansRegular orderAmount = ViewBindings.findChildViewById(rootView, id);
            if (orderAmount == null) {
                break missingId;
            }

            id = R.id.order_date;
            TextView_OpenSansRegular orderDate = ViewBindings.findChildViewById(rootView, id);
            if (orderDate == null) {
                break missingId;
            }

            id = R.id.order_details;
            ImageView orderDetails = ViewBindings.findChildViewById(rootView, id);
            if (orderDetails == null) {
                break missingId;
            }

            id = R.id.order_no;
            TextView_OpenSansRegular orderNo = ViewBindings.findChildViewById(rootView, id);
            if (orderNo == null) {
                break missingId;
            }

            id = R.id.order_status;
            TextView_OpenSansRegular orderStatus = ViewBindings.findChildViewById(rootView, id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.order_sub;
            TextView_OpenSansRegular orderSub = ViewBindings.findChildViewById(rootView, id);
            if (orderSub == null) {
                break missingId;
            }

            id = R.id.order_time;
            TextView_OpenSansRegular orderTime = ViewBindings.findChildViewById(rootView, id);
            if (orderTime == null) {
                break missingId;
            }

            // rl_item is looked up as a RelativeLayout here, while ListSalesOrderSummaryBinding
            // looks up the same id as a LinearLayout. This works because each binding searches
            // only its own root.
            id = R.id.rl_item;
            RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.stats_lin;
            LinearLayout statsLin = ViewBindings.findChildViewById(rootView, id);
            if (statsLin == null) {
                break missingId;
            }

            id = R.id.submit_delivery;
            Btn_RobotoBold submitDelivery = ViewBindings.findChildViewById(rootView, id);
            if (submitDelivery == null) {
                break missingId;
            }

            id = R.id.tv_draft_type;
            TextView_OpenSansRegular tvDraftType = ViewBindings.findChildViewById(rootView, id);
            if (tvDraftType == null) {
                break missingId;
            }

            id = R.id.tv_or_amt;
            TextView_OpenSansRegular tvOrAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvOrAmt == null) {
                break missingId;
            }

            id = R.id.tv_or_num;
            TextView_OpenSansRegular tvOrNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrNum == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView_OpenSansRegular tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_payment_status;
            TextView_OpenSansRegular tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentStatus == null) {
                break missingId;
            }

            // Last of the 28 lookups. The order of the lookups decides which id is reported when
            // several are absent, since only the first miss is named.
            id = R.id.tv_payment_status_v2;
            TextView_OpenSansRegular tvPaymentStatusV2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentStatusV2 == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast to LinearLayout is the last check
            // on the root's type.
            return new ListSalesOrderRequestBinding((LinearLayout) rootView, amount, chkbx,
                    customerLayout, customerName, datedAt, deleteBtn, editBtn, linAddEdit, linAmt,
                    linDateTime, linDeliverBtns, linPerItem, orderAmount, orderDate, orderDetails,
                    orderNo, orderStatus, orderSub, orderTime, rlItem, statsLin, submitDelivery,
                    tvDraftType, tvOrAmt, tvOrNum, tvOrderStatus, tvPaymentStatus,
                    tvPaymentStatusV2);
        }
        // getResourceName turns the numeric id into a readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers of bind and
        // inflate never receive a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
