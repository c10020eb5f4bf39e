/*
 * Wraps the dashboard_customer_order layout: a LinearLayout root holding the cart area, order
 * draft, processing and issues entries with their icons and bold labels, cart and notification
 * count text views, a header and two buttons. inflate turns the layout resource into a view tree
 * and hands it to bind. bind must find all twenty-one children by id, in the order written, before
 * the private constructor stores them in final public fields. The first child it cannot find stops
 * the search and is reported by resource name in a NullPointerException, so a partly filled
 * binding is never returned.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class DashboardCustomerOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot and obtained in bind only by casting the given view. Unlike the layouts
   * whose root also fills a named field, no child field here refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgOrderDraft;

  @NonNull
  public final ImageView imgOrderIssues;

  @NonNull
  public final ImageView imgOrderProcessing;

  @NonNull
  public final LinearLayout linCart;

  /**
   * Bound from the id linConstraint_cart; the field name is the camel-case form of that
   * mixed-style id.
   */
  @NonNull
  public final ConstraintLayout linConstraintCart;

  /**
   * Bound from the id linContraint, with the spelling kept as it appears in the layout.
   */
  @NonNull
  public final ConstraintLayout linContraint;

  @NonNull
  public final LinearLayout linDashboardCustomerOrderHeader;

  @NonNull
  public final Textview_OpenSansBold orderDraft;

  @NonNull
  public final Textview_OpenSansBold orderIssues;

  @NonNull
  public final Textview_OpenSansBold orderProcessing;

  @NonNull
  public final RelativeLayout relCart;

  @NonNull
  public final RelativeLayout relOrderDraft;

  @NonNull
  public final RelativeLayout relOrderOutbox;

  @NonNull
  public final RelativeLayout relOrderProcess;

  /**
   * A plain TextView, while most labels here are custom OpenSans widgets. The lookup returns
   * whatever type the variable declares, so a view of another class under this id fails with
   * ClassCastException instead of a null.
   */
  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvOrderNotifCount;

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  @NonNull
  public final TextView_OpenSansRegular txtHeadCustomerOrder;

  @NonNull
  public final RelativeLayout vizslaBtn;

  /**
   * Private, so instances come only from bind. The arguments follow the field order and are stored
   * without checks, because bind has already rejected every null.
   */
  private DashboardCustomerOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCart,
      @NonNull ImageView imgFile, @NonNull ImageView imgOrderDraft,
      @NonNull ImageView imgOrderIssues, @NonNull ImageView imgOrderProcessing,
      @NonNull LinearLayout linCart, @NonNull ConstraintLayout linConstraintCart,
      @NonNull ConstraintLayout linContraint, @NonNull LinearLayout linDashboardCustomerOrderHeader,
      @NonNull Textview_OpenSansBold orderDraft, @NonNull Textview_OpenSansBold orderIssues,
      @NonNull Textview_OpenSansBold orderProcessing, @NonNull RelativeLayout relCart,
      @NonNull RelativeLayout relOrderDraft, @NonNull RelativeLayout relOrderOutbox,
      @NonNull RelativeLayout relOrderProcess, @NonNull TextView tvCartCount,
      @NonNull TextView tvOrderNotifCount, @NonNull Textview_OpenSansBold txtCreateOrder,
      @NonNull TextView_OpenSansRegular txtHeadCustomerOrder, @NonNull RelativeLayout vizslaBtn) {
    this.rootView = rootView;
    this.imgCart = imgCart;
    this.imgFile = imgFile;
    this.imgOrderDraft = imgOrderDraft;
    this.imgOrderIssues = imgOrderIssues;
    this.imgOrderProcessing = imgOrderProcessing;
    this.linCart = linCart;
    this.linConstraintCart = linConstraintCart;
    this.linContraint = linContraint;
    this.linDashboardCustomerOrderHeader = linDashboardCustomerOrderHeader;
    this.orderDraft = orderDraft;
    this.orderIssues = orderIssues;
    this.orderProcessing = orderProcessing;
    this.relCart = relCart;
    this.relOrderDraft = relOrderDraft;
    this.relOrderOutbox = relOrderOutbox;
    this.relOrderProcess = relOrderProcess;
    this.tvCartCount = tvCartCount;
    this.tvOrderNotifCount = tvOrderNotifCount;
    this.txtCreateOrder = txtCreateOrder;
    this.txtHeadCustomerOrder = txtHeadCustomerOrder;
    this.vizslaBtn = vizslaBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCustomerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardCustomerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches the root when asked.
    // Passing true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_customer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCustomerOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Because the checks
    // run in this fixed order and stop at the first null, adding a child view to the layout
    // without handling it here changes nothing, while removing one makes bind throw.
    missingId: {
      id = R.id.img_cart;
      ImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.img_order_draft;
      ImageView imgOrderDraft = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderDraft == null) {
        break missingId;
      }

      id = R.id.img_order_issues;
      ImageView imgOrderIssues = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderIssues == null) {
        break missingId;
      }

      id = R.id.img_order_processing;
      ImageView imgOrderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderProcessing == null) {
        break missingId;
      }

      id = R.id.lin_cart;
      LinearLayout linCart = ViewBindings.findChildViewById(rootView, id);
      if (linCart == null) {
        break missingId;
      }

      // The id must match the layout exactly, so renaming it in the layout means renaming this
      // R.id reference too.
      id = R.id.linConstraint_cart;
      ConstraintLayout linConstraintCart = ViewBindings.findChildViewById(rootView, id);
      if (linConstraintCart == null) {
        break missingId;
      }

      id = R.id.linContraint;
      ConstraintLayout linContraint = ViewBindings.findChildViewById(rootView, id);
      if (linContraint == null) {
        break missingId;
      }

      id = R.id.lin_dashboard_customer_order_header;
      LinearLayout linDashboardCustomerOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (linDashboardCustomerOrderHeader == null) {
        break missingId;
      }

      id = R.id.order_draft;
      Textview_OpenSansBold orderDraft = ViewBindings.findChildViewById(rootView, id);
      if (orderDraft == null) {
        break missingId;
      }

      id = R.id.order_issues;
      Textview_OpenSansBold orderIssues = ViewBindings.findChildViewById(rootView, id);
      if (orderIssues == null) {
        break missingId;
      }

      id = R.id.order_processing;
      Textview_OpenSansBold orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
        break missingId;
      }

      id = R.id.rel_cart;
      RelativeLayout relCart = ViewBindings.findChildViewById(rootView, id);
      if (relCart == null) {
        break missingId;
      }

      id = R.id.rel_order_draft;
      RelativeLayout relOrderDraft = ViewBindings.findChildViewById(rootView, id);
      if (relOrderDraft == null) {
        break missingId;
      }

      id = R.id.rel_order_outbox;
      RelativeLayout relOrderOutbox = ViewBindings.findChildViewById(rootView, id);
      if (relOrderOutbox == null) {
        break missingId;
      }

      id = R.id.rel_order_process;
      RelativeLayout relOrderProcess = ViewBindings.findChildViewById(rootView, id);
      if (relOrderProcess == null) {
        break missingId;
      }

      // The two count views are looked up as plain TextView; a different widget under these ids
      // would fail at the assignment.
      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvOrderNotifCount;
      TextView tvOrderNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotifCount == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      id = R.id.txt_head_customer_order;
      TextView_OpenSansRegular txtHeadCustomerOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadCustomerOrder == null) {
        break missingId;
      }

      id = R.id.vizsla_btn;
      RelativeLayout vizslaBtn = ViewBindings.findChildViewById(rootView, id);
      if (vizslaBtn == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DashboardCustomerOrderBinding((LinearLayout) rootView, imgCart, imgFile,
          imgOrderDraft, imgOrderIssues, imgOrderProcessing, linCart, linConstraintCart, linContraint,
          linDashboardCustomerOrderHeader, orderDraft, orderIssues, orderProcessing, relCart,
          relOrderDraft, relOrderOutbox, relOrderProcess, tvCartCount, tvOrderNotifCount,
          txtCreateOrder, txtHeadCustomerOrder, vizslaBtn);
    }
    // For example, if every view except vizsla_btn is present, twenty lookups pass and id holds
    // R.id.vizsla_btn. The message then becomes the fixed prefix followed by a resource name
    // ending in id/vizsla_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
