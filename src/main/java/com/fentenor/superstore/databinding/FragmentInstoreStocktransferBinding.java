/*
 * Binds the views of the fragment_instore_stocktransfer layout, whose root is a ConstraintLayout,
 * to twelve final typed fields. Both inflate methods create the tree and pass it to bind. bind
 * finds each required view below the root in a fixed order and constructs the holder only when all
 * twelve exist; otherwise it throws with the resource name of the first absent id. The fields are
 * set once in the private constructor and never change.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class FragmentInstoreStocktransferBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the tree's top view to it. A root of a
   * different class throws ClassCastException even after every child view is found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final Button btnSearchSku;

  /**
   * Typed as Btn_RobotoBold, not Button, so the view under btn_submit must be that class or a
   * subclass of it. The generic lookup casts on assignment and otherwise throws ClassCastException
   * in bind.
   */
  @NonNull
  public final Btn_RobotoBold btnSubmit;

  @NonNull
  public final EditText etScannedCode;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout linBtns;

  @NonNull
  public final LinearLayout linStockComponents;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View underlineGrey;

  /**
   * Parameter order must match the call in bind position by position. There are three ImageView
   * and three LinearLayout parameters, so a swap among them still compiles but binds the wrong
   * views.
   */
  private FragmentInstoreStocktransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnScan, @NonNull Button btnSearchSku, @NonNull Btn_RobotoBold btnSubmit,
      @NonNull EditText etScannedCode, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull TextView layHeader, @NonNull LinearLayout linBtns,
      @NonNull LinearLayout linStockComponents, @NonNull LinearLayout linearLayout6,
      @NonNull RecyclerView recyclerView, @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.btnSearchSku = btnSearchSku;
    this.btnSubmit = btnSubmit;
    this.etScannedCode = etScannedCode;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.layHeader = layHeader;
    this.linBtns = linBtns;
    this.linStockComponents = linStockComponents;
    this.linearLayout6 = linearLayout6;
    this.recyclerView = recyclerView;
    this.underlineGrey = underlineGrey;
  }

  /**
   * Returns the ConstraintLayout passed to bind, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment; the caller adds the root to a
   * container itself, if at all.
   */
  @NonNull
  public static FragmentInstoreStocktransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater in every case and attaches with addView only when attachToParent
   * is true, so the return value is always the layout's root and never the parent. A true flag
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentInstoreStocktransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_instore_stocktransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstoreStocktransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks fixes which id is reported. With both imageView4 and linBtns absent, the
    // block is left at imageView4, the fifth lookup, and linBtns is never tried.
    missingId: {
      id = R.id.btn_scan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_search_sku;
      Button btnSearchSku = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSku == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Btn_RobotoBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Renaming this id in the layout changes the R.id constant name, so this line stops
      // compiling instead of failing at run time.
      id = R.id.et_scannedCode;
      EditText etScannedCode = ViewBindings.findChildViewById(rootView, id);
      if (etScannedCode == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lin_btns;
      LinearLayout linBtns = ViewBindings.findChildViewById(rootView, id);
      if (linBtns == null) {
        break missingId;
      }

      id = R.id.lin_stockComponents;
      LinearLayout linStockComponents = ViewBindings.findChildViewById(rootView, id);
      if (linStockComponents == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // recycler_view and underline_grey are also looked up by FragmentInstoreReceivingBinding.
      // Each search is limited to the rootView passed in, so the shared ids do not clash between
      // the two layouts.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast of rootView happens here, last of
      // all.
      return new FragmentInstoreStocktransferBinding((ConstraintLayout) rootView, btnScan,
          btnSearchSku, btnSubmit, etScannedCode, imageView4, imageView5, layHeader, linBtns,
          linStockComponents, linearLayout6, recyclerView, underlineGrey);
    }
    // For example, a layout lacking et_scannedCode produces "Missing required view with ID:
    // com.fentenor.superstore:id/et_scannedCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
