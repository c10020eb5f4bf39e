/*
 * Binds the views of the dialog_price_adjustment2 layout, rooted in a RelativeLayout, to typed
 * fields. The inflate overloads inflate that layout and pass the root to bind, which looks up
 * seven required children in order and builds the instance only when all are found, otherwise
 * throwing with the name of the first absent id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class DialogPriceAdjustment2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods here; bind finds it through the
   * btn_confirm id with no narrower type.
   */
  @NonNull
  public final View btnConfirm;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView_OpenSansRegular description;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText txtQty;

  private DialogPriceAdjustment2Binding(@NonNull RelativeLayout rootView, @NonNull View btnConfirm,
      @NonNull ImageView btnEdit, @NonNull TextView_OpenSansRegular description,
      @NonNull EditText etPrice, @NonNull ImageView ivImg, @NonNull RecyclerView recyclerView,
      @NonNull EditText txtQty) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnEdit = btnEdit;
    this.description = description;
    this.etPrice = etPrice;
    this.ivImg = ivImg;
    this.recyclerView = recyclerView;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceAdjustment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceAdjustment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attachToRoot stays false so
    // the layout's own root comes back for bind; attaching happens in the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_price_adjustment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceAdjustment2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break leaves the failing id in it; for example, if
    // etPrice is missing, the lookups for btnConfirm, btnEdit and description have already
    // succeeded and id holds R.id.et_price when the message is built.
    missingId: {
      id = R.id.btn_confirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.description;
      TextView_OpenSansRegular description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtQty;
      EditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with a different root type fails with
      // ClassCastException even when all children exist.
      return new DialogPriceAdjustment2Binding((RelativeLayout) rootView, btnConfirm, btnEdit,
          description, etPrice, ivImg, recyclerView, txtQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
