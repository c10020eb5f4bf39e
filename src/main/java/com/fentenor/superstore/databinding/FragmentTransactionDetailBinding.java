/*
 * Wraps the view tree of the fragment_transaction_detail layout in one object whose final fields
 * hold each named child view, so callers reach those views without repeated lookups. Both inflate
 * overloads lead into bind. bind looks up every id under the root in a fixed order. It then either
 * builds the instance through the private constructor or throws, naming the first id it could not
 * find. The instance holds no state beyond these references, and its methods can be called in any
 * order once it exists.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

/**
 * The constructor is private and bind calls it only after every lookup has succeeded, so each view
 * field of an instance refers to a real view. The fields are final, so the references never
 * change, though the views themselves stay mutable.
 */
public final class FragmentTransactionDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout linFreeItems;

  @NonNull
  public final LinearLayout linTransactionNumber;

  @NonNull
  public final Textview_OpenSansBold number;

  @NonNull
  public final Button printBtn;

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
  public final Textview_OpenSansBold subAmt;

  @NonNull
  public final Textview_OpenSansBold transactionNumber;

  @NonNull
  public final TextView tvFreeItemList;

  @NonNull
  public final Textview_OpenSansBold tvLoyaltyPoints;

  @NonNull
  public final TextView tvTotalLoanAmt;

  @NonNull
  public final TextView tvTotalLoyalty;

  @NonNull
  public final TextView tvTotalPromo;

  @NonNull
  public final TextView tvTotalVoucher;

  /**
   * Stores references only and checks nothing, because bind has already rejected every null before
   * calling it.
   */
  private FragmentTransactionDetailBinding(@NonNull LinearLayout rootView, @NonNull Button editBtn,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout linFreeItems,
      @NonNull LinearLayout linTransactionNumber, @NonNull Textview_OpenSansBold number,
      @NonNull Button printBtn, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout salesLayout, @NonNull Textview_OpenSansBold sellAmt,
      @NonNull Textview_OpenSansBold sellItemCount, @NonNull LinearLayout sellLayout,
      @NonNull Textview_OpenSansBold sellSkuCount, @NonNull Textview_OpenSansBold subAmt,
      @NonNull Textview_OpenSansBold transactionNumber, @NonNull TextView tvFreeItemList,
      @NonNull Textview_OpenSansBold tvLoyaltyPoints, @NonNull TextView tvTotalLoanAmt,
      @NonNull TextView tvTotalLoyalty, @NonNull TextView tvTotalPromo,
      @NonNull TextView tvTotalVoucher) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.footerLayout = footerLayout;
    this.linFreeItems = linFreeItems;
    this.linTransactionNumber = linTransactionNumber;
    this.number = number;
    this.printBtn = printBtn;
    this.recyclerView = recyclerView;
    this.salesLayout = salesLayout;
    this.sellAmt = sellAmt;
    this.sellItemCount = sellItemCount;
    this.sellLayout = sellLayout;
    this.sellSkuCount = sellSkuCount;
    this.subAmt = subAmt;
    this.transactionNumber = transactionNumber;
    this.tvFreeItemList = tvFreeItemList;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvTotalLoanAmt = tvTotalLoanAmt;
    this.tvTotalLoyalty = tvTotalLoyalty;
    this.tvTotalPromo = tvTotalPromo;
    this.tvTotalVoucher = tvTotalVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the layout's root is inflated without a
    // parent's layout params and left detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which is the view bind needs; a non-null parent still supplies the layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_transaction_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set, while the success path returns from inside the block and never reaches it.
    missingId: {
      // id is reassigned before each lookup so that, whichever check breaks out, it holds exactly
      // the id that failed; assigning it after the lookup would make the error name the previous
      // view.
      id = R.id.edit_btn;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException here instead of taking the missing-view path.
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.lin_free_items;
      LinearLayout linFreeItems = ViewBindings.findChildViewById(rootView, id);
      if (linFreeItems == null) {
        break missingId;
      }

      id = R.id.lin_transaction_number;
      LinearLayout linTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (linTransactionNumber == null) {
        break missingId;
      }

      id = R.id.number;
      Textview_OpenSansBold number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Lookups run in this order, so if both print_btn and sub_amt are absent, print_btn is
      // reported because it is checked earlier.
      id = R.id.print_btn;
      Button printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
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

      id = R.id.sub_amt;
      Textview_OpenSansBold subAmt = ViewBindings.findChildViewById(rootView, id);
      if (subAmt == null) {
        break missingId;
      }

      id = R.id.transaction_number;
      Textview_OpenSansBold transactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumber == null) {
        break missingId;
      }

      id = R.id.tvFreeItemList;
      TextView tvFreeItemList = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItemList == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_points;
      Textview_OpenSansBold tvLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tvTotalLoanAmt;
      TextView tvTotalLoanAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoanAmt == null) {
        break missingId;
      }

      id = R.id.tvTotalLoyalty;
      TextView tvTotalLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoyalty == null) {
        break missingId;
      }

      id = R.id.tvTotalPromo;
      TextView tvTotalPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPromo == null) {
        break missingId;
      }

      id = R.id.tvTotalVoucher;
      TextView tvTotalVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVoucher == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all twenty lookups pass, so a root of another
      // type that still contains every id throws ClassCastException here, not the missing-view
      // error.
      return new FragmentTransactionDetailBinding((LinearLayout) rootView, editBtn, footerLayout,
          linFreeItems, linTransactionNumber, number, printBtn, recyclerView, salesLayout, sellAmt,
          sellItemCount, sellLayout, sellSkuCount, subAmt, transactionNumber, tvFreeItemList,
          tvLoyaltyPoints, tvTotalLoanAmt, tvTotalLoyalty, tvTotalPromo, tvTotalVoucher);
    }
    // id still holds the failed lookup. The name has the form package:type/entry, e.g.
    // "com.fentenor.superstore:id/edit_btn" when edit_btn is absent. The String may share the
    // label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to catch a missing view must catch NullPointerException; no binding has
    // been created when it escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
