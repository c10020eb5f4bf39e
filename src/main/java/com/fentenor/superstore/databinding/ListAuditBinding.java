/*
 * Wraps one inflated list_audit layout in an object whose typed fields point at its ten required
 * child views, so callers never look them up by id themselves. Both inflate overloads load the
 * layout and pass its root to bind. bind finds every child by id and hands them all, with the
 * root, to the private constructor. A binding therefore exists only when every child was found.
 * The fields are final and set once, so a binding stays tied to the single view tree it came from.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListAuditBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the incoming view to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton checkBtn;

  @NonNull
  public final TextView_OpenSansRegular itemCode;

  @NonNull
  public final LinearLayout linBtnFunctions;

  @NonNull
  public final LinearLayout linList;

  @NonNull
  public final View listBorder;

  @NonNull
  public final Textview_SourceSansProRegular productName;

  @NonNull
  public final Edittext_SourceSansProRegular qtyTxt;

  @NonNull
  public final Textview_SourceSansProRegular tvExpected;

  @NonNull
  public final Textview_SourceSansProRegular tvPlusMinus;

  @NonNull
  public final Textview_SourceSansProRegular tvUom;

  /**
   * Private, so the only way to get an instance is through bind, after all ten lookups have
   * returned non-null views.
   */
  private ListAuditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton checkBtn,
      @NonNull TextView_OpenSansRegular itemCode, @NonNull LinearLayout linBtnFunctions,
      @NonNull LinearLayout linList, @NonNull View listBorder,
      @NonNull Textview_SourceSansProRegular productName, @NonNull Edittext_SourceSansProRegular qtyTxt,
      @NonNull Textview_SourceSansProRegular tvExpected, @NonNull Textview_SourceSansProRegular tvPlusMinus,
      @NonNull Textview_SourceSansProRegular tvUom) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.itemCode = itemCode;
    this.linBtnFunctions = linBtnFunctions;
    this.linList = linList;
    this.listBorder = listBorder;
    this.productName = productName;
    this.qtyTxt = qtyTxt;
    this.tvExpected = tvExpected;
    this.tvPlusMinus = tvPlusMinus;
    this.tvUom = tvUom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and comes back
   * detached.
   */
  @NonNull
  public static ListAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false and then added by hand, so the parent still
   * supplies layout params while bind receives the layout's own root rather than the parent.
   * Passing true with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static ListAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and the first one missing ends the search, so only
   * that first gap is reported. For example, if checkBtn is found but itemCode is absent, id still
   * holds R.id.itemCode at the break and the message names that resource.
   */
  @NonNull
  public static ListAuditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return below and falls through to the error
    // path after it.
    missingId: {
      id = R.id.checkBtn;
      ImageButton checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.itemCode;
      TextView_OpenSansRegular itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.lin_btn_functions;
      LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, id);
      if (linBtnFunctions == null) {
        break missingId;
      }

      id = R.id.lin_list;
      LinearLayout linList = ViewBindings.findChildViewById(rootView, id);
      if (linList == null) {
        break missingId;
      }

      id = R.id.list_border;
      View listBorder = ViewBindings.findChildViewById(rootView, id);
      if (listBorder == null) {
        break missingId;
      }

      id = R.id.product_name;
      Textview_SourceSansProRegular productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.qtyTxt;
      Edittext_SourceSansProRegular qtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (qtyTxt == null) {
        break missingId;
      }

      id = R.id.tvExpected;
      Textview_SourceSansProRegular tvExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvExpected == null) {
        break missingId;
      }

      id = R.id.tvPlusMinus;
      Textview_SourceSansProRegular tvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinus == null) {
        break missingId;
      }

      id = R.id.tvUom;
      Textview_SourceSansProRegular tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes list_audit has a
      // LinearLayout root.
      return new ListAuditBinding((LinearLayout) rootView, checkBtn, itemCode, linBtnFunctions,
          linList, listBorder, productName, qtyTxt, tvExpected, tvPlusMinus, tvUom);
    }
    // Turns the stored numeric id into its full resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, so callers need no null check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
