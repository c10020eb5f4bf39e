/*
 * Binds the list_sales_order_summary layout. inflate creates the root without attaching it,
 * optionally adds it to the given parent, and hands it to bind. bind looks up all 11 child views
 * by id and either builds the binding or throws, naming the first absent id. The private
 * constructor is reached only from bind, so every public field of an instance is non-null and
 * fixed for its lifetime.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_RobotoMedium;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListSalesOrderSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The delete_btn and edit_btn ids are shared with ListSalesOrderRequestBinding. The R ids are
     * global, but lookups never cross roots, so each binding gets the buttons of its own inflated
     * layout.
     */
    @NonNull
    public final ImageButton deleteBtn;

    @NonNull
    public final ImageButton editBtn;

    @NonNull
    public final CheckBox itemCheck;

    @NonNull
    public final LinearLayout linEditBtn;

    @NonNull
    public final LinearLayout linItem;

    /**
     * Typed as LinearLayout, so the layout's rl_item element must be a LinearLayout or a subclass
     * of it, or the lookup in bind fails its cast.
     */
    @NonNull
    public final LinearLayout rlItem;

    @NonNull
    public final TextView subInfo;

    @NonNull
    public final Textview_RobotoMedium tvAmount;

    @NonNull
    public final Textview_SourceSansProRegular tvDescription;

    @NonNull
    public final Textview_RobotoMedium tvsubAmount;

    @NonNull
    public final LinearLayout viewTxt;

    /**
     * Private and without checks of its own: bind is its only caller and has already rejected
     * every null argument.
     */
    private ListSalesOrderSummaryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton deleteBtn, @NonNull ImageButton editBtn,
            @NonNull CheckBox itemCheck, @NonNull LinearLayout linEditBtn,
            @NonNull LinearLayout linItem, @NonNull LinearLayout rlItem, @NonNull TextView subInfo,
            @NonNull Textview_RobotoMedium tvAmount,
            @NonNull Textview_SourceSansProRegular tvDescription,
            @NonNull Textview_RobotoMedium tvsubAmount, @NonNull LinearLayout viewTxt) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.editBtn = editBtn;
        this.itemCheck = itemCheck;
        this.linEditBtn = linEditBtn;
        this.linItem = linItem;
        this.rlItem = rlItem;
        this.subInfo = subInfo;
        this.tvAmount = tvAmount;
        this.tvDescription = tvDescription;
        this.tvsubAmount = tvsubAmount;
        this.viewTxt = viewTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSalesOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at parent.addView, so a parent is
     * required in that case.
     */
    @NonNull
    public static ListSalesOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attach false lets the inflater apply the root's layout
        // params. This method still decides when, and whether, the view is added.
        View root = inflater.inflate(R.layout.list_sales_order_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSalesOrderSummaryBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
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

            // Each R.id constant must match the XML id exactly, including case, as with itemCheck
            // and lin_editBtn. A renamed XML id must therefore be renamed here too.
            id = R.id.itemCheck;
            CheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
            if (itemCheck == null) {
                break missingId;
            }

            id = R.id.lin_editBtn;
            LinearLayout linEditBtn = ViewBindings.findChildViewById(rootView, id);
            if (linEditBtn == null) {
                break missingId;
            }

            id = R.id.linItem;
            LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
            if (linItem == null) {
                break missingId;
            }

            id = R.id.rl_item;
            LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.subInfo;
            TextView subInfo = ViewBindings.findChildViewById(rootView, id);
            if (subInfo == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            Textview_RobotoMedium tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            Textview_SourceSansProRegular tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvsubAmount;
            Textview_RobotoMedium tvsubAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvsubAmount == null) {
                break missingId;
            }

            id = R.id.view_txt;
            LinearLayout viewTxt = ViewBindings.findChildViewById(rootView, id);
            if (viewTxt == null) {
                break missingId;
            }

            // Reached only once all 11 lookups succeed. Casting rootView to LinearLayout fails
            // with ClassCastException if the layout root is of another type.
            return new ListSalesOrderSummaryBinding((LinearLayout) rootView, deleteBtn, editBtn,
                    itemCheck, linEditBtn, linItem, rlItem, subInfo, tvAmount, tvDescription,
                    tvsubAmount, viewTxt);
        }
        // id still holds the constant set just before the failed lookup. For example, it is
        // R.id.tvAmount if subInfo was found but tvAmount was not, and getResourceName turns that
        // into a name ending in id/tvAmount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
