/*
 * Binds the list_uom layout, a LinearLayout holding a quantity field and a unit label, to typed
 * fields. inflate creates the tree and delegates to bind, which checks the three required children
 * and fails fast when any is absent. linUom and the root are the same object.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListUomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linUom;

    @NonNull
    public final LinearLayout linUom1;

    @NonNull
    public final EditText txtQty;

    @NonNull
    public final TextView uom;

    /**
     * Private; only bind constructs, with rootView and linUom both set to the same LinearLayout.
     */
    private ListUomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linUom,
            @NonNull LinearLayout linUom1, @NonNull EditText txtQty, @NonNull TextView uom) {
        this.rootView = rootView;
        this.linUom = linUom;
        this.linUom1 = linUom1;
        this.txtQty = txtQty;
        this.uom = uom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListUomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListUomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind receives this layout's root; attaching is done by
        // addView afterwards, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_uom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListUomBinding bind(@NonNull View rootView) {
        // Each required view breaks out with its id when missing.
        int id;
        missingId: {
            // The root doubles as linUom; a root that is not a LinearLayout throws
            // ClassCastException here, before any child is searched.
            LinearLayout linUom = (LinearLayout) rootView;

            id = R.id.lin_uom1;
            // Because id was set just before this lookup, a null result leaves lin_uom1 as the
            // name in the thrown message.
            LinearLayout linUom1 = ViewBindings.findChildViewById(rootView, id);
            if (linUom1 == null) {
                break missingId;
            }

            id = R.id.txtQty;
            EditText txtQty = ViewBindings.findChildViewById(rootView, id);
            if (txtQty == null) {
                break missingId;
            }

            id = R.id.uom;
            TextView uom = ViewBindings.findChildViewById(rootView, id);
            if (uom == null) {
                break missingId;
            }

            return new ListUomBinding((LinearLayout) rootView, linUom, linUom1, txtQty, uom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
