/*
 * Inflates or wraps the returns screen layout, whose root is a DrawerLayout, and gives callers
 * typed references to its child views plus the root. Both inflate overloads end in bind. bind
 * looks up each required view by resource id in a fixed order. It either builds the holder or
 * throws an exception naming the first id it could not find. An instance only holds final
 * references set once by the private constructor, so each inflate or bind call yields a new holder
 * read through its public fields or getRoot.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_RobotoBold;

public final class FragmentReturnsBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind stores the same object in
   * dlFragmentContainer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button addNewCategory;

  @NonNull
  public final RelativeLayout btnCategory;

  @NonNull
  public final Btn_RobotoBold btnReview;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot() return
   * one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout dlFragmentContainer;

  @NonNull
  public final Edittext_SourceSansProRegular etCategory;

  @NonNull
  public final Edittext_SourceSansProRegular etProductType;

  @NonNull
  public final Edittext_SourceSansProRegular etSearchBar;

  @NonNull
  public final Edittext_SourceSansProRegular etSubCategory;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout linBtns;

  @NonNull
  public final Textview_RobotoBold linClearFilter;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final LinearLayout linProdType;

  @NonNull
  public final LinearLayout linQty;

  @NonNull
  public final LinearLayout linSubCat;

  @NonNull
  public final LinearLayout linSubtotal;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relRecyclerview;

  @NonNull
  public final TextView tvDisplayFilter;

  @NonNull
  public final Textview_RobotoBold tvTotalAmt;

  @NonNull
  public final Textview_RobotoBold tvTotalQty;

  @NonNull
  public final View underlineGrey;

  /**
   * Only bind calls this, after every lookup has returned non-null. The argument order must match
   * the call in bind, because several neighbours share a type and a swap would still compile while
   * binding the wrong view.
   */
  private FragmentReturnsBinding(@NonNull DrawerLayout rootView, @NonNull Button addNewCategory,
      @NonNull RelativeLayout btnCategory, @NonNull Btn_RobotoBold btnReview,
      @NonNull DrawerLayout dlFragmentContainer, @NonNull Edittext_SourceSansProRegular etCategory,
      @NonNull Edittext_SourceSansProRegular etProductType,
      @NonNull Edittext_SourceSansProRegular etSearchBar,
      @NonNull Edittext_SourceSansProRegular etSubCategory,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull LinearLayout linBtns, @NonNull Textview_RobotoBold linClearFilter,
      @NonNull LinearLayout linHeader, @NonNull LinearLayout linNoResults,
      @NonNull LinearLayout linProdType, @NonNull LinearLayout linQty, @NonNull LinearLayout linSubCat,
      @NonNull LinearLayout linSubtotal, @NonNull ProgressBar progressCycle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relRecyclerview,
      @NonNull TextView tvDisplayFilter, @NonNull Textview_RobotoBold tvTotalAmt,
      @NonNull Textview_RobotoBold tvTotalQty, @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.addNewCategory = addNewCategory;
    this.btnCategory = btnCategory;
    this.btnReview = btnReview;
    this.dlFragmentContainer = dlFragmentContainer;
    this.etCategory = etCategory;
    this.etProductType = etProductType;
    this.etSearchBar = etSearchBar;
    this.etSubCategory = etSubCategory;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.linBtns = linBtns;
    this.linClearFilter = linClearFilter;
    this.linHeader = linHeader;
    this.linNoResults = linNoResults;
    this.linProdType = linProdType;
    this.linQty = linQty;
    this.linSubCat = linSubCat;
    this.linSubtotal = linSubtotal;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.relRecyclerview = relRecyclerview;
    this.tvDisplayFilter = tvDisplayFilter;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalQty = tvTotalQty;
    this.underlineGrey = underlineGrey;
  }

  /**
   * Returns the root DrawerLayout, the same reference held in dlFragmentContainer.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so the parent only supplies layout params for the
   * root; attaching, if asked, is done afterwards by addView. When attachToParent is true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, but its lookups only search below root, so attaching does not
    // change what it finds.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well as on one from inflate. rootView must be a
   * DrawerLayout, because it is cast to that type for both the root field and dlFragmentContainer;
   * another type throws ClassCastException before any holder exists.
   */
  @NonNull
  public static FragmentReturnsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Leaving this block by break skips the return and falls through to the throw. At that point
    // id still holds the last id tried, which is the missing one, and no later lookups run.
    missingId: {
      id = R.id.add_new_category;
      Button addNewCategory = ViewBindings.findChildViewById(rootView, id);
      if (addNewCategory == null) {
        break missingId;
      }

      id = R.id.btn_category;
      RelativeLayout btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_review;
      Btn_RobotoBold btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      // The root is the container itself, so this needs no lookup and no null check.
      DrawerLayout dlFragmentContainer = (DrawerLayout) rootView;

      id = R.id.et_category;
      Edittext_SourceSansProRegular etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.et_product_type;
      Edittext_SourceSansProRegular etProductType = ViewBindings.findChildViewById(rootView, id);
      if (etProductType == null) {
        break missingId;
      }

      id = R.id.et_search_bar;
      Edittext_SourceSansProRegular etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.et_sub_category;
      Edittext_SourceSansProRegular etSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (etSubCategory == null) {
        break missingId;
      }

      id = R.id.item_bottom_progress_bar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lin_btns;
      LinearLayout linBtns = ViewBindings.findChildViewById(rootView, id);
      if (linBtns == null) {
        break missingId;
      }

      id = R.id.lin_clear_filter;
      Textview_RobotoBold linClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (linClearFilter == null) {
        break missingId;
      }

      id = R.id.lin_header;
      LinearLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.lin_prod_type;
      LinearLayout linProdType = ViewBindings.findChildViewById(rootView, id);
      if (linProdType == null) {
        break missingId;
      }

      id = R.id.lin_qty;
      LinearLayout linQty = ViewBindings.findChildViewById(rootView, id);
      if (linQty == null) {
        break missingId;
      }

      id = R.id.lin_sub_cat;
      LinearLayout linSubCat = ViewBindings.findChildViewById(rootView, id);
      if (linSubCat == null) {
        break missingId;
      }

      id = R.id.lin_subtotal;
      LinearLayout linSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (linSubtotal == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_recyclerview;
      RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_display_filter;
      TextView tvDisplayFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayFilter == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      Textview_RobotoBold tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      Textview_RobotoBold tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, giving two fields that point at one view.
      return new FragmentReturnsBinding((DrawerLayout) rootView, addNewCategory, btnCategory,
          btnReview, dlFragmentContainer, etCategory, etProductType, etSearchBar, etSubCategory,
          itemBottomProgressBar, itemProgressBar, linBtns, linClearFilter, linHeader, linNoResults,
          linProdType, linQty, linSubCat, linSubtotal, progressCycle, recyclerView, relRecyclerview,
          tvDisplayFilter, tvTotalAmt, tvTotalQty, underlineGrey);
    }
    // Example: if lin_btns is absent, the lookups before it succeed and id is R.id.lin_btns at the
    // break. getResourceName then returns a name in package:type/entry form ending in id/lin_btns,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout missing any of these ids
    // fails at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
