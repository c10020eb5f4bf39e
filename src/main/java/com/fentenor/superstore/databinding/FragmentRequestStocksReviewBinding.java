/*
 * Inflates the fragment_request_stocks_review layout and holds its views in final typed fields.
 * The inflate overloads produce a root and pass it to bind, which resolves seventeen children by
 * id and uses the root itself as fragmentContainer. The private constructor runs only after every
 * lookup has found its view. The first absent id aborts bind with a NullPointerException carrying
 * that id's resource name, so a layout change that drops or renames one of these ids fails at bind
 * time rather than as a later null dereference.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentRequestStocksReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as fragmentContainer, because bind passes the root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteDraft;

  @NonNull
  public final Textview_OpenSansSemiBold deliveryDate;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final CheckBox forMerging;

  /**
   * Filled from the root cast rather than an id lookup, so it is never a separate child view.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final Textview_OpenSansBold priceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relTotal;

  @NonNull
  public final Edittext_SourceSansProRegular remarks;

  @NonNull
  public final Button saveDraft;

  @NonNull
  public final Button submit;

  @NonNull
  public final Textview_OpenSansBold total;

  @NonNull
  public final LinearLayout totalCountLayout;

  @NonNull
  public final Textview_OpenSansBold totalItems;

  @NonNull
  public final Textview_OpenSansBold totalSkus;

  @NonNull
  public final Textview_OpenSansBold totalText;

  /**
   * Only bind calls this, and only after each argument has passed its null check. Five parameters
   * are Textview_OpenSansBold, five are LinearLayout besides the root, and three are Button, so
   * swapping arguments of the same type in that call compiles but binds the wrong views.
   */
  private FragmentRequestStocksReviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteDraft, @NonNull Textview_OpenSansSemiBold deliveryDate,
      @NonNull LinearLayout footer, @NonNull CheckBox forMerging,
      @NonNull LinearLayout fragmentContainer, @NonNull LinearLayout header,
      @NonNull LinearLayout listHeader, @NonNull Textview_OpenSansBold priceText,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relTotal,
      @NonNull Edittext_SourceSansProRegular remarks, @NonNull Button saveDraft,
      @NonNull Button submit, @NonNull Textview_OpenSansBold total,
      @NonNull LinearLayout totalCountLayout, @NonNull Textview_OpenSansBold totalItems,
      @NonNull Textview_OpenSansBold totalSkus, @NonNull Textview_OpenSansBold totalText) {
    this.rootView = rootView;
    this.deleteDraft = deleteDraft;
    this.deliveryDate = deliveryDate;
    this.footer = footer;
    this.forMerging = forMerging;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.listHeader = listHeader;
    this.priceText = priceText;
    this.recyclerView = recyclerView;
    this.relTotal = relTotal;
    this.remarks = remarks;
    this.saveDraft = saveDraft;
    this.submit = submit;
    this.total = total;
    this.totalCountLayout = totalCountLayout;
    this.totalItems = totalItems;
    this.totalSkus = totalSkus;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static FragmentRequestStocksReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestStocksReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_request_stocks_review, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestStocksReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null leaves this labeled block, skipping all
    // later lookups and the constructor.
    missingId: {
      id = R.id.delete_draft;
      Button deleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (deleteDraft == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      // A view found under this id but of another class fails the generic cast with
      // ClassCastException here rather than reaching the null check.
      Textview_OpenSansSemiBold deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.for_merging;
      CheckBox forMerging = ViewBindings.findChildViewById(rootView, id);
      if (forMerging == null) {
        break missingId;
      }

      // This cast sits between lookups. With a root that is not a LinearLayout, bind still throws
      // NullPointerException if delete_draft, delivery_date, footer or for_merging is missing, and
      // only past those four does it throw ClassCastException.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.price_text;
      Textview_OpenSansBold priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_total;
      RelativeLayout relTotal = ViewBindings.findChildViewById(rootView, id);
      if (relTotal == null) {
        break missingId;
      }

      id = R.id.remarks;
      Edittext_SourceSansProRegular remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.save_draft;
      Button saveDraft = ViewBindings.findChildViewById(rootView, id);
      if (saveDraft == null) {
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

      id = R.id.total_count_layout;
      LinearLayout totalCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalCountLayout == null) {
        break missingId;
      }

      id = R.id.total_items;
      Textview_OpenSansBold totalItems = ViewBindings.findChildViewById(rootView, id);
      if (totalItems == null) {
        break missingId;
      }

      id = R.id.total_skus;
      Textview_OpenSansBold totalSkus = ViewBindings.findChildViewById(rootView, id);
      if (totalSkus == null) {
        break missingId;
      }

      id = R.id.total_text;
      Textview_OpenSansBold totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views; the root goes in twice, as
      // rootView and as fragmentContainer.
      return new FragmentRequestStocksReviewBinding((LinearLayout) rootView, deleteDraft,
          deliveryDate, footer, forMerging, fragmentContainer, header, listHeader, priceText,
          recyclerView, relTotal, remarks, saveDraft, submit, total, totalCountLayout, totalItems,
          totalSkus, totalText);
    }
    // id holds the failing lookup. If total is the first absent view, the message names total's
    // full resource name even when total_items and later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
