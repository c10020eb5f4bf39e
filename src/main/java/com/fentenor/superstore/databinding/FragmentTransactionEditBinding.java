/*
 * Binds the fragment_transaction_edit layout. inflate creates the tree and hands it to bind, which
 * resolves ten child ids under the root. bind builds an instance only when all ten are present;
 * otherwise it throws, naming the first id that failed. The instance holds the root as a
 * LinearLayout plus final references to the child views, including the update and void buttons.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

/**
 * Many ids here, such as footer_layout, sell_amt and recycler_view, are the same R.id constants
 * that FragmentTransactionDetailBinding uses; an id constant is shared by every layout that
 * declares it, so each lookup only finds the view inside the root it is given.
 */
public final class FragmentTransactionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Textview_OpenSansBold number;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout salesLayout;

  @NonNull
  public final Textview_OpenSansBold sellAmt;

  @NonNull
  public final Textview_OpenSansBold sellItemCount;

  @NonNull
  public final LinearLayout sellLayout;

  @NonNull
  public final Textview_OpenSansBold sellSkuCount;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final Button voidBtn;

  private FragmentTransactionEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull Textview_OpenSansBold number,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout salesLayout,
      @NonNull Textview_OpenSansBold sellAmt, @NonNull Textview_OpenSansBold sellItemCount,
      @NonNull LinearLayout sellLayout, @NonNull Textview_OpenSansBold sellSkuCount,
      @NonNull Button updateBtn, @NonNull Button voidBtn) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.number = number;
    this.recyclerView = recyclerView;
    this.salesLayout = salesLayout;
    this.sellAmt = sellAmt;
    this.sellItemCount = sellItemCount;
    this.sellLayout = sellLayout;
    this.sellSkuCount = sellSkuCount;
    this.updateBtn = updateBtn;
    this.voidBtn = voidBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; it is in no hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root; parent, if given, only sets its
    // layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_transaction_edit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    // Lookups run in this fixed order with id updated before each one, so a break leaves id equal
    // to the view that failed.
    missingId: {
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.number;
      Textview_OpenSansBold number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sales_layout;
      LinearLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.sell_amt;
      Textview_OpenSansBold sellAmt = ViewBindings.findChildViewById(rootView, id);
      if (sellAmt == null) {
        break missingId;
      }

      id = R.id.sell_item_count;
      Textview_OpenSansBold sellItemCount = ViewBindings.findChildViewById(rootView, id);
      if (sellItemCount == null) {
        break missingId;
      }

      id = R.id.sell_layout;
      LinearLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.sell_sku_count;
      Textview_OpenSansBold sellSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (sellSkuCount == null) {
        break missingId;
      }

      // update_btn is checked after sell_sku_count, so a layout lacking both reports
      // sell_sku_count.
      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.void_btn;
      // As with every lookup here, a view with this id that is not a Button throws
      // ClassCastException at this assignment rather than breaking out.
      Button voidBtn = ViewBindings.findChildViewById(rootView, id);
      if (voidBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed, so a root of another
      // class throws ClassCastException here.
      return new FragmentTransactionEditBinding((LinearLayout) rootView, footerLayout, number,
          recyclerView, salesLayout, sellAmt, sellItemCount, sellLayout, sellSkuCount, updateBtn,
          voidBtn);
    }
    // Names only the first missing view, e.g. "com.fentenor.superstore:id/update_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists when this escapes, so the caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
