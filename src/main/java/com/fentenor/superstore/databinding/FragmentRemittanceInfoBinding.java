/*
 * Binds the remittance info layout into typed fields, including a nested GalleryPickerBinding for
 * an included sub-layout. inflate builds the tree from R.layout.fragment_remittance_info and
 * passes the root to bind. bind checks the required ids in order and throws on the first one it
 * cannot find. The nested binding is built inside bind from the view found under gallery_layout,
 * so callers reach that sub-layout's views through galleryLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class FragmentRemittanceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView_OpenSansRegular etAmountSales;

  @NonNull
  public final TextView_OpenSansRegular etRemittanceAmt;

  @NonNull
  public final TextView_OpenSansRegular etSalesCount;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Holds the nested binding object rather than a View.
   */
  @NonNull
  public final GalleryPickerBinding galleryLayout;

  @NonNull
  public final LinearLayout lCompany;

  @NonNull
  public final LinearLayout ldate;

  @NonNull
  public final LinearLayout sellLayout;

  @NonNull
  public final Button submitBtn;

  /**
   * Receives the nested binding already built, so creating this object does no further lookups.
   */
  private FragmentRemittanceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular etAmountSales,
      @NonNull TextView_OpenSansRegular etRemittanceAmt,
      @NonNull TextView_OpenSansRegular etSalesCount, @NonNull LinearLayout footerLayout,
      @NonNull GalleryPickerBinding galleryLayout, @NonNull LinearLayout lCompany,
      @NonNull LinearLayout ldate, @NonNull LinearLayout sellLayout, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.etAmountSales = etAmountSales;
    this.etRemittanceAmt = etRemittanceAmt;
    this.etSalesCount = etSalesCount;
    this.footerLayout = footerLayout;
    this.galleryLayout = galleryLayout;
    this.lCompany = lCompany;
    this.ldate = ldate;
    this.sellLayout = sellLayout;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemittanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemittanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root. addView below attaches it
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_remittance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemittanceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first view that could not
    // be found, in the order listed below.
    missingId: {
      id = R.id.et_amount_sales;
      TextView_OpenSansRegular etAmountSales = ViewBindings.findChildViewById(rootView, id);
      if (etAmountSales == null) {
        break missingId;
      }

      id = R.id.et_remittance_amt;
      TextView_OpenSansRegular etRemittanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (etRemittanceAmt == null) {
        break missingId;
      }

      id = R.id.et_sales_count;
      TextView_OpenSansRegular etSalesCount = ViewBindings.findChildViewById(rootView, id);
      if (etSalesCount == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.gallery_layout;
      // Looked up as a plain View because only its presence is checked here. Typed access to its
      // children comes from the nested binding built next.
      View galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }
      // This nested bind runs before lCompany and the later ids are checked. If it throws, that
      // error comes out instead of any missing view further down the list.
      GalleryPickerBinding binding_galleryLayout = GalleryPickerBinding.bind(galleryLayout);

      id = R.id.lCompany;
      LinearLayout lCompany = ViewBindings.findChildViewById(rootView, id);
      if (lCompany == null) {
        break missingId;
      }

      id = R.id.ldate;
      LinearLayout ldate = ViewBindings.findChildViewById(rootView, id);
      if (ldate == null) {
        break missingId;
      }

      id = R.id.sell_layout;
      LinearLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Stores binding_galleryLayout, not the raw view, in the galleryLayout field, and casts the
      // root to LinearLayout only after every check has passed.
      return new FragmentRemittanceInfoBinding((LinearLayout) rootView, etAmountSales,
          etRemittanceAmt, etSalesCount, footerLayout, binding_galleryLayout, lCompany, ldate,
          sellLayout, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without submit_btn passes every earlier check, breaks at the last
    // lookup, and the message names submit_btn's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
