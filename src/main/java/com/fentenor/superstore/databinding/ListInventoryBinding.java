/*
 * Binds the list_inventory layout, whose root is a RelativeLayout, to fifteen typed child fields.
 * Many of them use custom widget classes such as Btn_RobotoBold, Edittext_SourceSansProRegular and
 * TabSwitchButton. inflate builds the tree and passes its root to bind. bind searches each ID in
 * declaration order and either constructs the binding or throws naming the first absent ID. Each
 * view at these IDs must also be of the declared class, or the assignment in bind throws
 * ClassCastException. Fields are final and set only by the private constructor.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TabSwitchButton;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListInventoryBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the passed view to RelativeLayout only after all
     * fifteen lookups succeed.
     */
    private final RelativeLayout rootView;

    /**
     * Custom button type; the view at btnAdd must be a Btn_RobotoBold or subclass, the same rule
     * that applies to pricingBtn.
     */
    public final Btn_RobotoBold btnAdd;

    public final ImageButton checkBtn;

    public final Textview_SourceSansProRegular invDesc;

    public final Textview_SourceSansProRegular invPrice;

    public final Textview_SourceSansProRegular invStock;

    public final Textview_SourceSansProRegular itemCode;

    public final LinearLayout linQtyApprove;

    public final LinearLayout linSwitchtabs;

    /**
     * Editable field of a custom type, as is qtyTxt; both must be Edittext_SourceSansProRegular at
     * their IDs.
     */
    public final Edittext_SourceSansProRegular priceTxt;

    public final Btn_RobotoBold pricingBtn;

    public final Edittext_SourceSansProRegular qtyTxt;

    /**
     * Custom TabSwitchButton widget. The assignment in bind fails with ClassCastException if the
     * view at tabswitchTab has another class.
     */
    public final TabSwitchButton tabswitchTab;

    public final Textview_SourceSansProRegular tvSeparator;

    /**
     * Declared as plain View, so any widget class at underline_grey is accepted; only its absence
     * causes a failure.
     */
    public final View underlineGrey;

    public final LinearLayout viewTxt;

    private ListInventoryBinding(RelativeLayout rootView, Btn_RobotoBold btnAdd,
            ImageButton checkBtn, Textview_SourceSansProRegular invDesc,
            Textview_SourceSansProRegular invPrice, Textview_SourceSansProRegular invStock,
            Textview_SourceSansProRegular itemCode, LinearLayout linQtyApprove,
            LinearLayout linSwitchtabs, Edittext_SourceSansProRegular priceTxt,
            Btn_RobotoBold pricingBtn, Edittext_SourceSansProRegular qtyTxt,
            TabSwitchButton tabswitchTab, Textview_SourceSansProRegular tvSeparator,
            View underlineGrey, LinearLayout viewTxt) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.checkBtn = checkBtn;
        this.invDesc = invDesc;
        this.invPrice = invPrice;
        this.invStock = invStock;
        this.itemCode = itemCode;
        this.linQtyApprove = linQtyApprove;
        this.linSwitchtabs = linSwitchtabs;
        this.priceTxt = priceTxt;
        this.pricingBtn = pricingBtn;
        this.qtyTxt = qtyTxt;
        this.tabswitchTab = tabswitchTab;
        this.tvSeparator = tvSeparator;
        this.underlineGrey = underlineGrey;
        this.viewTxt = viewTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's XML layout params are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListInventoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches on its own. Attaching is a separate addView, which throws
        // NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.list_inventory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListInventoryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit. id is set before every search, so a break
        // carries the ID that returned null to the throw. With both priceTxt and qtyTxt absent,
        // the message names priceTxt because it is searched first.
        missingId: {
            id = R.id.btnAdd;
            // The lookup's generic result is assigned to the declared type, so a view of another
            // class at this ID throws ClassCastException rather than reaching the missing-ID path.
            Btn_RobotoBold btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.checkBtn;
            ImageButton checkBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkBtn == null) {
                break missingId;
            }

            id = R.id.inv_desc;
            Textview_SourceSansProRegular invDesc = ViewBindings.findChildViewById(rootView, id);
            if (invDesc == null) {
                break missingId;
            }

            id = R.id.inv_price;
            Textview_SourceSansProRegular invPrice = ViewBindings.findChildViewById(rootView, id);
            if (invPrice == null) {
                break missingId;
            }

            id = R.id.inv_stock;
            Textview_SourceSansProRegular invStock = ViewBindings.findChildViewById(rootView, id);
            if (invStock == null) {
                break missingId;
            }

            id = R.id.item_code;
            Textview_SourceSansProRegular itemCode = ViewBindings.findChildViewById(rootView, id);
            if (itemCode == null) {
                break missingId;
            }

            id = R.id.lin_qty_approve;
            LinearLayout linQtyApprove = ViewBindings.findChildViewById(rootView, id);
            if (linQtyApprove == null) {
                break missingId;
            }

            id = R.id.lin_switchtabs;
            LinearLayout linSwitchtabs = ViewBindings.findChildViewById(rootView, id);
            if (linSwitchtabs == null) {
                break missingId;
            }

            id = R.id.priceTxt;
            Edittext_SourceSansProRegular priceTxt = ViewBindings.findChildViewById(rootView, id);
            if (priceTxt == null) {
                break missingId;
            }

            id = R.id.pricingBtn;
            Btn_RobotoBold pricingBtn = ViewBindings.findChildViewById(rootView, id);
            if (pricingBtn == null) {
                break missingId;
            }

            id = R.id.qtyTxt;
            Edittext_SourceSansProRegular qtyTxt = ViewBindings.findChildViewById(rootView, id);
            if (qtyTxt == null) {
                break missingId;
            }

            id = R.id.tabswitchTab;
            TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
            if (tabswitchTab == null) {
                break missingId;
            }

            id = R.id.tv_separator;
            Textview_SourceSansProRegular tvSeparator = ViewBindings.findChildViewById(rootView, id);
            if (tvSeparator == null) {
                break missingId;
            }

            id = R.id.underline_grey;
            // Required like the others even though it is typed as plain View; a layout without
            // underline_grey still fails bind.
            View underlineGrey = ViewBindings.findChildViewById(rootView, id);
            if (underlineGrey == null) {
                break missingId;
            }

            id = R.id.view_txt;
            LinearLayout viewTxt = ViewBindings.findChildViewById(rootView, id);
            if (viewTxt == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups were non-null. The root cast here is the last
            // point at which binding can fail.
            return new ListInventoryBinding((RelativeLayout) rootView, btnAdd, checkBtn, invDesc,
                    invPrice, invStock, itemCode, linQtyApprove, linSwitchtabs, priceTxt, pricingBtn,
                    qtyTxt, tabswitchTab, tvSeparator, underlineGrey, viewTxt);
        }
        // getResourceName gives the package:type/name form, such as
        // com.fentenor.superstore:id/view_txt, so the exception names the absent view instead of
        // an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
