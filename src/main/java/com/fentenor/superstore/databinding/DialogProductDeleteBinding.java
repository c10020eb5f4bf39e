/*
 * Gives typed access to the fourteen required children of the dialog_product_delete layout and to
 * its LinearLayout root. Both inflate overloads inflate that layout and pass its root to bind,
 * which looks the children up by id in a fixed order and stops at the first one it cannot find.
 * Only when all fourteen are present does the private constructor run, so callers never receive a
 * partly filled instance; a missing view surfaces as a NullPointerException naming the absent id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogProductDeleteBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type kept; the cast in bind means the layout root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Its class is the app's Btn_RobotoBold, so the layout must declare that widget at btn_delete; a
   * different class there makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final Btn_RobotoBold btnDelete;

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

  /**
   * Both progress and linProgress are required, and visibility does not affect the lookup, so the
   * layout must keep each of them even while one is hidden.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtNoItem;

  @NonNull
  public final TextView txtSku;

  @NonNull
  public final TextView txtStock;

  private DialogProductDeleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Btn_RobotoBold btnDelete, @NonNull TextView fetchItem, @NonNull ImageView imageView,
      @NonNull LinearLayout linHead, @NonNull LinearLayout linItemContainer,
      @NonNull LinearLayout linNoItem, @NonNull LinearLayout linProgress,
      @NonNull ProgressBar progress, @NonNull TextView textView7, @NonNull TextView txtDescription,
      @NonNull TextView txtNoItem, @NonNull TextView txtSku, @NonNull TextView txtStock) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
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
    this.txtSku = txtSku;
    this.txtStock = txtStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // the manual addView below then attaches it and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_product_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the view that was not found.
    // Tracing one case: if btnClose through linItemContainer are present but lin_no_item is
    // absent, six lookups succeed, id is R.id.lin_no_item at the break, and the remaining seven
    // views are never searched for.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Btn_RobotoBold btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      return new DialogProductDeleteBinding((LinearLayout) rootView, btnClose, btnDelete, fetchItem,
          imageView, linHead, linItemContainer, linNoItem, linProgress, progress, textView7,
          txtDescription, txtNoItem, txtSku, txtStock);
    }
    // getResourceName expands the numeric id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
