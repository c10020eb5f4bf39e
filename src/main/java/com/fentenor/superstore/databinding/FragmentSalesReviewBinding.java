/*
 * Collects the widgets of the fragment_sales_review layout into one binding object with typed,
 * final fields. The inflate overloads inflate the layout and pass its root to bind, which fills
 * eighteen fields. Seventeen come from searching the root's descendants by ID, and one,
 * fragmentContainer, reuses the root itself. If any search fails, bind throws with the name of the
 * absent ID, so every field of a built binding refers to a view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Fields are assigned once in the private constructor and never change. Instances come only from
 * bind, either directly or through inflate.
 */
public final class FragmentSalesReviewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object as fragmentContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final Edittext_SourceSansProRegular customerName;

  @NonNull
  public final Textview_OpenSansSemiBold deliveryDate;

  @NonNull
  public final LinearLayout footer;

  /**
   * Not found by a lookup: bind sets it to the root view, so it aliases rootView, and changes made
   * through it affect the whole layout.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final ListView listviewDiscount;

  @NonNull
  public final LinearLayout locLayout;

  @NonNull
  public final Textview_OpenSansBold priceType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button submit;

  @NonNull
  public final Textview_OpenSansBold total;

  @NonNull
  public final Textview_OpenSansSemiBold totalDiscount;

  @NonNull
  public final Textview_OpenSansBold totalItems;

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  /**
   * Stores references without checking them. bind guarantees that each one is non-null and that
   * the root and fragmentContainer are the same LinearLayout.
   */
  private FragmentSalesReviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSearch, @NonNull Edittext_SourceSansProRegular customerName,
      @NonNull Textview_OpenSansSemiBold deliveryDate, @NonNull LinearLayout footer,
      @NonNull LinearLayout fragmentContainer, @NonNull RelativeLayout header,
      @NonNull ImageView imgFile, @NonNull LinearLayout listHeader,
      @NonNull ListView listviewDiscount, @NonNull LinearLayout locLayout,
      @NonNull Textview_OpenSansBold priceType, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinner, @NonNull Button submit, @NonNull Textview_OpenSansBold total,
      @NonNull Textview_OpenSansSemiBold totalDiscount, @NonNull Textview_OpenSansBold totalItems,
      @NonNull Textview_OpenSansBold txtCreateOrder) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.customerName = customerName;
    this.deliveryDate = deliveryDate;
    this.footer = footer;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.imgFile = imgFile;
    this.listHeader = listHeader;
    this.listviewDiscount = listviewDiscount;
    this.locLayout = locLayout;
    this.priceType = priceType;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.submit = submit;
    this.total = total;
    this.totalDiscount = totalDiscount;
    this.totalItems = totalItems;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes yield no layout parameters and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false even when a parent is given, so the inflater returns the layout root
    // rather than the parent; the parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_sales_review, parent, false);
    // A null parent combined with a true attachToParent throws NullPointerException here, since
    // nothing checks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesReviewBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so that, after a break, the failure path can name it.
    int id;
    // Any failed lookup breaks out of this labeled block; the block otherwise ends only in the
    // return, so the code after it runs only on failure. Because lookups run in order, a layout
    // missing both btn_search and total reports only btn_search.
    missingId: {
      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.customer_name;
      Edittext_SourceSansProRegular customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      Textview_OpenSansSemiBold deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // No lookup or null check is made here: the root itself serves as this field, and
      // findChildViewById searches only descendants, so it could never return the root. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.listview_discount;
      ListView listviewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (listviewDiscount == null) {
        break missingId;
      }

      id = R.id.loc_layout;
      LinearLayout locLayout = ViewBindings.findChildViewById(rootView, id);
      if (locLayout == null) {
        break missingId;
      }

      id = R.id.price_type;
      Textview_OpenSansBold priceType = ViewBindings.findChildViewById(rootView, id);
      if (priceType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.total;
      Textview_OpenSansBold total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_discount;
      Textview_OpenSansSemiBold totalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscount == null) {
        break missingId;
      }

      id = R.id.total_items;
      Textview_OpenSansBold totalItems = ViewBindings.findChildViewById(rootView, id);
      if (totalItems == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // The same cast already succeeded when fragmentContainer was set, so it cannot fail here,
      // and both arguments refer to one view.
      return new FragmentSalesReviewBinding((LinearLayout) rootView, btnSearch, customerName,
          deliveryDate, footer, fragmentContainer, header, imgFile, listHeader, listviewDiscount,
          locLayout, priceType, recyclerView, spinner, submit, total, totalDiscount, totalItems,
          txtCreateOrder);
    }
    // The message carries the full resource name of the first missing ID, e.g.
    // "com.fentenor.superstore:id/total".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
