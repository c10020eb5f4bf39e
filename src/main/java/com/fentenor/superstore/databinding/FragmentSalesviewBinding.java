/*
 * Inflates or adopts the fragment_salesview layout and holds each required view of it in a typed
 * final field. Both inflate overloads end in bind, which looks up fourteen child views by id in a
 * fixed order and takes the fifteenth, fragmentContainer, from the root itself. The first lookup
 * that returns null ends the search and becomes a NullPointerException naming that id, so the
 * private constructor runs only when every view was found. Apart from these references the object
 * keeps no state, and getRoot returns the same LinearLayout as fragmentContainer.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;
import com.fentenor.superstore.widget.Textview_RobotoRegular;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so
 * instances come from bind or the inflate overloads.
 */
public final class FragmentSalesviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final Textview_OpenSansSemiBold dateFrom;

  @NonNull
  public final Textview_OpenSansSemiBold dateTo;

  /**
   * Not found by id: bind fills it with the root cast to LinearLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageView imgFile2;

  @NonNull
  public final RecyclerView inventoryRecyclerView;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final Textview_RobotoRegular robotoRegular;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final Textview_RobotoRegular searchTotal;

  @NonNull
  public final Textview_RobotoRegular totalIncome;

  @NonNull
  public final Textview_RobotoRegular totalSales;

  @NonNull
  public final LinearLayout tvNothingToDisplay;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * Stores the references unchecked; bind passes them in parameter order after each one has passed
   * its null check.
   */
  private FragmentSalesviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSearch, @NonNull Textview_OpenSansSemiBold dateFrom,
      @NonNull Textview_OpenSansSemiBold dateTo, @NonNull LinearLayout fragmentContainer,
      @NonNull ImageView imgFile2, @NonNull RecyclerView inventoryRecyclerView,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull Textview_RobotoRegular robotoRegular, @NonNull ImageButton search,
      @NonNull Textview_RobotoRegular searchTotal, @NonNull Textview_RobotoRegular totalIncome,
      @NonNull Textview_RobotoRegular totalSales, @NonNull LinearLayout tvNothingToDisplay,
      @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.fragmentContainer = fragmentContainer;
    this.imgFile2 = imgFile2;
    this.inventoryRecyclerView = inventoryRecyclerView;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.robotoRegular = robotoRegular;
    this.search = search;
    this.searchTotal = searchTotal;
    this.totalIncome = totalIncome;
    this.totalSales = totalSales;
    this.tvNothingToDisplay = tvNothingToDisplay;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to derive layout params from, so the root's
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root instead of parent, which is
    // what bind needs; passing parent still gives the root layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_salesview, parent, false);
    // Attaching is done by hand, and attachToParent true needs a non-null parent since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree carries these ids, but the root must be a LinearLayout because it
   * is cast for fragmentContainer and again for rootView.
   */
  @NonNull
  public static FragmentSalesviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so with several views missing the error names the first,
      // e.g. btn_search is reported before search.
      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.date_from;
      Textview_OpenSansSemiBold dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      Textview_OpenSansSemiBold dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      // This cast comes after the btn_search, date_from and date_to lookups and before img_file2;
      // a root of another type throws ClassCastException here, not the missing-view error.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.img_file2;
      ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile2 == null) {
        break missingId;
      }

      id = R.id.inventoryRecyclerView;
      RecyclerView inventoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemBottomProgressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.robotoRegular;
      Textview_RobotoRegular robotoRegular = ViewBindings.findChildViewById(rootView, id);
      if (robotoRegular == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchTotal;
      Textview_RobotoRegular searchTotal = ViewBindings.findChildViewById(rootView, id);
      if (searchTotal == null) {
        break missingId;
      }

      id = R.id.totalIncome;
      Textview_RobotoRegular totalIncome = ViewBindings.findChildViewById(rootView, id);
      if (totalIncome == null) {
        break missingId;
      }

      id = R.id.totalSales;
      Textview_RobotoRegular totalSales = ViewBindings.findChildViewById(rootView, id);
      if (totalSales == null) {
        break missingId;
      }

      id = R.id.tvNothingToDisplay;
      LinearLayout tvNothingToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingToDisplay == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null.
      return new FragmentSalesviewBinding((LinearLayout) rootView, btnSearch, dateFrom, dateTo,
          fragmentContainer, imgFile2, inventoryRecyclerView, itemBottomProgressBar,
          itemProgressBar, robotoRegular, search, searchTotal, totalIncome, totalSales,
          tvNothingToDisplay, txtCreateOrder);
    }
    // id still holds the lookup that failed. getResourceName turns it into "package:id/entry",
    // e.g. com.fentenor.superstore:id/date_to, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
