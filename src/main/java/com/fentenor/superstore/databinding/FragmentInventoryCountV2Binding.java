/*
 * Gives typed access to the eight child views of the fragment_inventory_count_v2 layout, from
 * btnSubmit through underlineGrey. Either inflate overload builds the tree and passes it to bind,
 * which checks that each view exists and then fills the private constructor; getRoot returns the
 * LinearLayout root.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentInventoryCountV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnSubmit;

  @NonNull
  public final EditText etScannedCode;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout linBtns;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relRecyclerview;

  @NonNull
  public final Textview_OpenSansSemiBold tvScanProduct;

  /**
   * Typed as plain View, so callers get only the base View methods without a cast.
   */
  @NonNull
  public final View underlineGrey;

  private FragmentInventoryCountV2Binding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnSubmit, @NonNull EditText etScannedCode,
      @NonNull TextView layHeader, @NonNull LinearLayout linBtns,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relRecyclerview,
      @NonNull Textview_OpenSansSemiBold tvScanProduct, @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etScannedCode = etScannedCode;
    this.layHeader = layHeader;
    this.linBtns = linBtns;
    this.recyclerView = recyclerView;
    this.relRecyclerview = relRecyclerview;
    this.tvScanProduct = tvScanProduct;
    this.underlineGrey = underlineGrey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryCountV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryCountV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, since inflating with attach set returns the parent rather than
    // this layout's root; attaching, if asked for, is done on the next lines, which throw a
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_inventory_count_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryCountV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // The first null lookup breaks out with id still naming that view: if btn_submit and
    // et_scanned_code are found but lay_header is not, id holds R.id.lay_header.
    missingId: {
      id = R.id.btn_submit;
      Btn_RobotoBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_scanned_code;
      EditText etScannedCode = ViewBindings.findChildViewById(rootView, id);
      if (etScannedCode == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_recyclerview;
      RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_scan_product;
      Textview_OpenSansSemiBold tvScanProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvScanProduct == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentInventoryCountV2Binding((LinearLayout) rootView, btnSubmit,
          etScannedCode, layHeader, linBtns, recyclerView, relRecyclerview, tvScanProduct,
          underlineGrey);
    }
    // Converts id to its full resource name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
