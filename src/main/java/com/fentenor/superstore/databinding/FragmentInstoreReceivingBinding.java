/*
 * Binds the views of the fragment_instore_receiving layout to typed fields, so callers reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which hand the new tree to bind, or calls bind on a tree it already has. bind
 * looks up all ten required views in a fixed order and builds the holder only if every one is
 * present. Otherwise it throws, naming the first absent id. An instance keeps no other state, and
 * every field is final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentInstoreReceivingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that class. A root of any other
   * class makes bind throw ClassCastException, and that happens only after all ten lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so its result is cast to the declared ImageView type on
   * assignment. A view of another class under btn_scan makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etScan;

  @NonNull
  public final LinearLayout footerSubmit;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relRecyclerview;

  @NonNull
  public final Textview_OpenSansSemiBold tvScanProduct;

  @NonNull
  public final View underlineGrey;

  /**
   * Private, so instances come only from bind. The arguments are positional and three of them
   * share the LinearLayout type, so reordering either this list or the call in bind still compiles
   * but swaps those fields.
   */
  private FragmentInstoreReceivingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnScan, @NonNull Button btnSubmit, @NonNull EditText etScan,
      @NonNull LinearLayout footerSubmit, @NonNull TextView layHeader,
      @NonNull LinearLayout listHeader, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout relRecyclerview, @NonNull Textview_OpenSansSemiBold tvScanProduct,
      @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.btnSubmit = btnSubmit;
    this.etScan = etScan;
    this.footerSubmit = footerSubmit;
    this.layHeader = layHeader;
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
    this.relRecyclerview = relRecyclerview;
    this.tvScanProduct = tvScanProduct;
    this.underlineGrey = underlineGrey;
  }

  /**
   * Returns the tree's top view, the same one passed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentInstoreReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate and attaches by hand. The parent still supplies
   * layout parameters, and the returned value is the layout's own root rather than the parent. If
   * attachToParent is true and parent is null, parent.addView throws NullPointerException before
   * bind runs.
   */
  @NonNull
  public static FragmentInstoreReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_instore_receiving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, from btn_scan through to underline_grey. For a tree lacking
   * both et_scan and lay_header, id still holds R.id.et_scan when the block is left, so only that
   * name is reported.
   */
  @NonNull
  public static FragmentInstoreReceivingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_scan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_scan;
      EditText etScan = ViewBindings.findChildViewById(rootView, id);
      if (etScan == null) {
        break missingId;
      }

      id = R.id.footer_submit;
      LinearLayout footerSubmit = ViewBindings.findChildViewById(rootView, id);
      if (footerSubmit == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_recyclerview;
      LinearLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all ten lookups returned non-null, which backs the @NonNull mark on
      // every public field.
      return new FragmentInstoreReceivingBinding((LinearLayout) rootView, btnScan, btnSubmit,
          etScan, footerSubmit, layHeader, listHeader, recyclerView, relRecyclerview, tvScanProduct,
          underlineGrey);
    }
    // The full resource name, for example "com.fentenor.superstore:id/btn_scan", makes the
    // message name the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
