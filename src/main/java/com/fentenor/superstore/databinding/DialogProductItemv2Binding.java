/*
 * Binds the dialog_product_itemv2 layout, whose root is a LinearLayout, to seventeen typed final
 * fields. They include a Btn_RobotoBold, two ImageViews, an EditText, a ProgressBar, four
 * LinearLayout containers and eight TextViews. Both inflate methods lead into bind, which resolves
 * the children one id at a time and calls the private constructor only after all seventeen lookups
 * succeed. The first failed lookup ends the search and throws, so an instance never holds a null
 * field, and getRoot returns the same LinearLayout that bind received.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class DialogProductItemv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnAdd;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final TextView fetchItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linHead;

  @NonNull
  public final LinearLayout linItemContainer;

  @NonNull
  public final LinearLayout linNoItem;

  @NonNull
  public final LinearLayout linProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtNoItem;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSku;

  @NonNull
  public final TextView txtStock;

  @NonNull
  public final TextView txtSubtotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogProductItemv2Binding(@NonNull LinearLayout rootView, @NonNull Btn_RobotoBold btnAdd,
      @NonNull ImageView btnClose, @NonNull EditText etQty, @NonNull TextView fetchItem,
      @NonNull ImageView imageView, @NonNull LinearLayout linHead,
      @NonNull LinearLayout linItemContainer, @NonNull LinearLayout linNoItem,
      @NonNull LinearLayout linProgress, @NonNull ProgressBar progress,
      @NonNull TextView textView7, @NonNull TextView txtDescription, @NonNull TextView txtNoItem,
      @NonNull TextView txtPrice, @NonNull TextView txtSku, @NonNull TextView txtStock,
      @NonNull TextView txtSubtotal) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.etQty = etQty;
    this.fetchItem = fetchItem;
    this.imageView = imageView;
    this.linHead = linHead;
    this.linItemContainer = linItemContainer;
    this.linNoItem = linNoItem;
    this.linProgress = linProgress;
    this.progress = progress;
    this.textView7 = textView7;
    this.txtDescription = txtDescription;
    this.txtNoItem = txtNoItem;
    this.txtPrice = txtPrice;
    this.txtSku = txtSku;
    this.txtStock = txtStock;
    this.txtSubtotal = txtSubtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its concrete LinearLayout type, narrowing the View return type of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static DialogProductItemv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-generated LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductItemv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root LinearLayout rather than the
    // parent, and attaching is then done by hand. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_product_itemv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductItemv2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path below, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches the children of rootView, not rootView itself. It returns null
      // at once when rootView is not a ViewGroup, in which case this first lookup fails.
      Btn_RobotoBold btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_qty;
      // The generic result is cast to the declared type on assignment. A view found under et_qty
      // that is not an EditText throws ClassCastException instead of taking the missing-view path.
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.fetch_item;
      TextView fetchItem = ViewBindings.findChildViewById(rootView, id);
      if (fetchItem == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lin_head;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      id = R.id.lin_item_container;
      LinearLayout linItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (linItemContainer == null) {
        break missingId;
      }

      id = R.id.lin_no_item;
      LinearLayout linNoItem = ViewBindings.findChildViewById(rootView, id);
      if (linNoItem == null) {
        break missingId;
      }

      id = R.id.lin_progress;
      LinearLayout linProgress = ViewBindings.findChildViewById(rootView, id);
      if (linProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_no_item;
      TextView txtNoItem = ViewBindings.findChildViewById(rootView, id);
      if (txtNoItem == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_sku;
      TextView txtSku = ViewBindings.findChildViewById(rootView, id);
      if (txtSku == null) {
        break missingId;
      }

      id = R.id.txt_stock;
      TextView txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      id = R.id.txt_subtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is detected only after all
      // seventeen children were found.
      return new DialogProductItemv2Binding((LinearLayout) rootView, btnAdd, btnClose, etQty,
          fetchItem, imageView, linHead, linItemContainer, linNoItem, linProgress, progress,
          textView7, txtDescription, txtNoItem, txtPrice, txtSku, txtStock, txtSubtotal);
    }
    // The name has the form package:type/entry, for example
    // "com.fentenor.superstore:id/et_qty". Only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
