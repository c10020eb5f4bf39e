/*
 * Wraps the list_instore_transfer layout so callers reach its seven child views through typed
 * fields instead of repeated lookups. Both inflate overloads create the layout and pass its root
 * to bind. bind looks up every required child by ID and builds an instance only when all of them
 * are found. bind can also be called directly on a view inflated elsewhere. All fields are final
 * and set once in the private constructor, so an instance stays tied to the view tree it was bound
 * to.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListInstoreTransferBinding implements ViewBinding {
    /**
     * Outermost view of the layout. bind casts the passed root to LinearLayout, so binding a view
     * of another type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageButton deleteBtn;

    public final TextView etDescription;

    public final TextView etQty;

    public final TextView etSku;

    public final TextView etSold;

    public final TextView etUnit;

    public final LinearLayout linAddEdit;

    private ListInstoreTransferBinding(LinearLayout rootView, ImageButton deleteBtn,
            TextView etDescription, TextView etQty, TextView etSku, TextView etSold, TextView etUnit,
            LinearLayout linAddEdit) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.etDescription = etDescription;
        this.etQty = etQty;
        this.etSku = etSku;
        this.etSold = etSold;
        this.etUnit = etUnit;
        this.linAddEdit = linAddEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListInstoreTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout params declared on the root in XML are not applied. Use the
        // three-argument form when the row goes into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListInstoreTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the parent build the root's layout params, and
        // the add is then done by hand. attachToParent true with a null parent therefore throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.list_instore_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListInstoreTransferBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for every failed lookup. Each step stores its ID in id
        // before searching, so a break leaves id holding the first absent view. If et_qty and
        // et_sku were both absent, the error names et_qty because it is checked first.
        missingId: {
            id = R.id.deleteBtn;
            ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.et_description;
            TextView etDescription = ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.et_qty;
            TextView etQty = ViewBindings.findChildViewById(rootView, id);
            if (etQty == null) {
                break missingId;
            }

            id = R.id.et_sku;
            TextView etSku = ViewBindings.findChildViewById(rootView, id);
            if (etSku == null) {
                break missingId;
            }

            id = R.id.et_sold;
            TextView etSold = ViewBindings.findChildViewById(rootView, id);
            if (etSold == null) {
                break missingId;
            }

            id = R.id.et_unit;
            TextView etUnit = ViewBindings.findChildViewById(rootView, id);
            if (etUnit == null) {
                break missingId;
            }

            id = R.id.lin_add_edit;
            LinearLayout linAddEdit = ViewBindings.findChildViewById(rootView, id);
            if (linAddEdit == null) {
                break missingId;
            }

            return new ListInstoreTransferBinding((LinearLayout) rootView, deleteBtn,
                    etDescription, etQty, etSku, etSold, etUnit, linAddEdit);
        }
        // getResourceName gives the package:type/name form, such as
        // com.fentenor.superstore:id/et_qty, so the message names the view rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
