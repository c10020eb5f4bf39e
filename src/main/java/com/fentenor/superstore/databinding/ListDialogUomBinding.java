/*
 * Builds a holder for the list_dialog_uom layout whose fields refer to four EditTexts, three
 * TextViews and five LinearLayouts. One of those layouts, linUomContainer, is not looked up; it is
 * the root itself, so it and getRoot return the same object. inflate hands the layout root to
 * bind. bind resolves the other ids in order and either constructs the holder or throws
 * NullPointerException naming the first absent id.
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

public final class ListDialogUomBinding implements ViewBinding {
  /**
   * The view passed to bind; the same object is also stored in linUomContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Apart from linUomContainer, each public view is a descendant bind found under its id, for
   * example etQty from R.id.et_qty; none is null once constructed.
   */
  @NonNull
  public final EditText etQty;

  @NonNull
  public final EditText etRet;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final EditText etWs;

  @NonNull
  public final LinearLayout linRet;

  @NonNull
  public final LinearLayout linStock;

  @NonNull
  public final LinearLayout linUom;

  @NonNull
  public final LinearLayout linUomContainer;

  @NonNull
  public final LinearLayout linWs;

  @NonNull
  public final TextView tvRet;

  @NonNull
  public final TextView tvUom;

  @NonNull
  public final TextView tvWholesale;

  private ListDialogUomBinding(@NonNull LinearLayout rootView, @NonNull EditText etQty,
      @NonNull EditText etRet, @NonNull EditText etStock, @NonNull EditText etWs,
      @NonNull LinearLayout linRet, @NonNull LinearLayout linStock, @NonNull LinearLayout linUom,
      @NonNull LinearLayout linUomContainer, @NonNull LinearLayout linWs, @NonNull TextView tvRet,
      @NonNull TextView tvUom, @NonNull TextView tvWholesale) {
    this.rootView = rootView;
    this.etQty = etQty;
    this.etRet = etRet;
    this.etStock = etStock;
    this.etWs = etWs;
    this.linRet = linRet;
    this.linStock = linStock;
    this.linUom = linUom;
    this.linUomContainer = linUomContainer;
    this.linWs = linWs;
    this.tvRet = tvRet;
    this.tvUom = tvUom;
    this.tvWholesale = tvWholesale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDialogUomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDialogUomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent, and bind
    // receives the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_dialog_uom, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all eleven looked-up views; the container comes from rootView directly and is not
   * searched for.
   */
  @NonNull
  public static ListDialogUomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it on the failing one; if the four
      // et_ views and lin_ret exist but lin_stock does not, the message names lin_stock.
      id = R.id.et_qty;
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.et_ret;
      EditText etRet = ViewBindings.findChildViewById(rootView, id);
      if (etRet == null) {
        break missingId;
      }

      id = R.id.et_stock;
      EditText etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.et_ws;
      EditText etWs = ViewBindings.findChildViewById(rootView, id);
      if (etWs == null) {
        break missingId;
      }

      id = R.id.lin_ret;
      LinearLayout linRet = ViewBindings.findChildViewById(rootView, id);
      if (linRet == null) {
        break missingId;
      }

      id = R.id.lin_stock;
      LinearLayout linStock = ViewBindings.findChildViewById(rootView, id);
      if (linStock == null) {
        break missingId;
      }

      id = R.id.lin_uom;
      LinearLayout linUom = ViewBindings.findChildViewById(rootView, id);
      if (linUom == null) {
        break missingId;
      }

      // No lookup here and id is unchanged. The cast runs before lin_ws and the later views are
      // checked, so a root of another type throws ClassCastException even when a later view is
      // also missing.
      LinearLayout linUomContainer = (LinearLayout) rootView;

      id = R.id.lin_ws;
      LinearLayout linWs = ViewBindings.findChildViewById(rootView, id);
      if (linWs == null) {
        break missingId;
      }

      id = R.id.tv_ret;
      TextView tvRet = ViewBindings.findChildViewById(rootView, id);
      if (tvRet == null) {
        break missingId;
      }

      id = R.id.tv_uom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      id = R.id.tv_wholesale;
      TextView tvWholesale = ViewBindings.findChildViewById(rootView, id);
      if (tvWholesale == null) {
        break missingId;
      }

      // Casts the same rootView again, so the root and linUomContainer constructor arguments are
      // one object.
      return new ListDialogUomBinding((LinearLayout) rootView, etQty, etRet, etStock, etWs, linRet,
          linStock, linUom, linUomContainer, linWs, tvRet, tvUom, tvWholesale);
    }
    // The message includes the full resource name, such as
    // "com.fentenor.superstore:id/lin_ws".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
