/*
 * Holds typed references to the views of the dashboard_customer_order_new layout, so callers do
 * not repeat id lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind directly on a view already inflated from
 * that layout. bind looks up twenty-three required child views by id. It stops at the first one
 * that is absent and throws a NullPointerException naming it. Otherwise it hands every view to the
 * private constructor, which stores the root for getRoot and one public final field per view.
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
import com.fentenor.superstore.widget.Textview_OpenSansBold;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the layout root
 * through getRoot. Every view field is final and set once by the constructor.
 */
public final class DashboardCustomerOrderNewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type. A layout whose root is another
   * view class makes bind throw ClassCastException, but only after all twenty-three lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnInbox;

  @NonNull
  public final RelativeLayout btnSendMoneyMobile;

  @NonNull
  public final ImageView imInbox;

  @NonNull
  public final ImageView imSendMoney;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final ImageView imgDraft;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final ImageView imgOutbox;

  @NonNull
  public final LinearLayout linCart;

  @NonNull
  public final ConstraintLayout linConstraintCart;

  @NonNull
  public final ConstraintLayout linContraint;

  @NonNull
  public final ConstraintLayout linContraintOutbox;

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

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvOrderNotifCount;

  @NonNull
  public final TextView tvOutboxCountMobile;

  @NonNull
  public final TextView txtHeadCustomerOrder;

  private DashboardCustomerOrderNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnInbox, @NonNull RelativeLayout btnSendMoneyMobile,
      @NonNull ImageView imInbox, @NonNull ImageView imSendMoney, @NonNull ImageView imgCart,
      @NonNull ImageView imgDraft, @NonNull ImageView imgOrder, @NonNull ImageView imgOutbox,
      @NonNull LinearLayout linCart, @NonNull ConstraintLayout linConstraintCart,
      @NonNull ConstraintLayout linContraint, @NonNull ConstraintLayout linContraintOutbox,
      @NonNull Textview_OpenSansBold orderDraft, @NonNull Textview_OpenSansBold orderIssues,
      @NonNull Textview_OpenSansBold orderProcessing, @NonNull RelativeLayout relCart,
      @NonNull RelativeLayout relOrderDraft, @NonNull RelativeLayout relOrderOutbox,
      @NonNull RelativeLayout relOrderProcess, @NonNull TextView tvCartCount,
      @NonNull TextView tvOrderNotifCount, @NonNull TextView tvOutboxCountMobile,
      @NonNull TextView txtHeadCustomerOrder) {
    this.rootView = rootView;
    this.btnInbox = btnInbox;
    this.btnSendMoneyMobile = btnSendMoneyMobile;
    this.imInbox = imInbox;
    this.imSendMoney = imSendMoney;
    this.imgCart = imgCart;
    this.imgDraft = imgDraft;
    this.imgOrder = imgOrder;
    this.imgOutbox = imgOutbox;
    this.linCart = linCart;
    this.linConstraintCart = linConstraintCart;
    this.linContraint = linContraint;
    this.linContraintOutbox = linContraintOutbox;
    this.orderDraft = orderDraft;
    this.orderIssues = orderIssues;
    this.orderProcessing = orderProcessing;
    this.relCart = relCart;
    this.relOrderDraft = relOrderDraft;
    this.relOrderOutbox = relOrderOutbox;
    this.relOrderProcess = relOrderProcess;
    this.tvCartCount = tvCartCount;
    this.tvOrderNotifCount = tvOrderNotifCount;
    this.tvOutboxCountMobile = tvOutboxCountMobile;
    this.txtHeadCustomerOrder = txtHeadCustomerOrder;
  }

  /**
   * Returns the view that was passed to bind. When the two-argument inflate was called with
   * attachToParent true, this view has already been added to the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is attached nowhere and gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static DashboardCustomerOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater.inflate only so the root's layout attributes become
   * LayoutParams of the parent's type. The attach argument is always false, and attaching is done
   * here with addView, only when attachToParent is true. With attachToParent true, parent must not
   * be null, since addView is called on it.
   */
  @NonNull
  public static DashboardCustomerOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_customer_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one made by inflate. The labeled block
   * missingId lets each failed lookup jump past the constructor call straight to the error path,
   * with id still set.
   */
  @NonNull
  public static DashboardCustomerOrderNewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails it holds the id of the missing
    // view. For example, if btn_inbox is found but btn_sendMoney_mobile is not, id equals
    // R.id.btn_sendMoney_mobile at the break, and no later ids are tried.
    int id;
    missingId: {
      id = R.id.btn_inbox;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing matches. The same check-and-break pattern repeats for each required view
      // that follows.
      RelativeLayout btnInbox = ViewBindings.findChildViewById(rootView, id);
      if (btnInbox == null) {
        break missingId;
      }

      id = R.id.btn_sendMoney_mobile;
      RelativeLayout btnSendMoneyMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMoneyMobile == null) {
        break missingId;
      }

      id = R.id.im_inbox;
      ImageView imInbox = ViewBindings.findChildViewById(rootView, id);
      if (imInbox == null) {
        break missingId;
      }

      id = R.id.im_send_money;
      ImageView imSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (imSendMoney == null) {
        break missingId;
      }

      id = R.id.img_cart;
      ImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.img_draft;
      ImageView imgDraft = ViewBindings.findChildViewById(rootView, id);
      if (imgDraft == null) {
        break missingId;
      }

      id = R.id.img_order;
      ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.img_outbox;
      ImageView imgOutbox = ViewBindings.findChildViewById(rootView, id);
      if (imgOutbox == null) {
        break missingId;
      }

      id = R.id.lin_cart;
      LinearLayout linCart = ViewBindings.findChildViewById(rootView, id);
      if (linCart == null) {
        break missingId;
      }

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

      id = R.id.linContraintOutbox;
      ConstraintLayout linContraintOutbox = ViewBindings.findChildViewById(rootView, id);
      if (linContraintOutbox == null) {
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

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_order_notif_count;
      TextView tvOrderNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotifCount == null) {
        break missingId;
      }

      id = R.id.tv_outbox_count_mobile;
      TextView tvOutboxCountMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOutboxCountMobile == null) {
        break missingId;
      }

      id = R.id.txt_head_customer_order;
      TextView txtHeadCustomerOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadCustomerOrder == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view. The cast of rootView here is
      // the one point where a root that is not a LinearLayout fails, with ClassCastException
      // rather than the missing-id error.
      return new DashboardCustomerOrderNewBinding((LinearLayout) rootView, btnInbox,
          btnSendMoneyMobile, imInbox, imSendMoney, imgCart, imgDraft, imgOrder, imgOutbox,
          linCart, linConstraintCart, linContraint, linContraintOutbox, orderDraft, orderIssues,
          orderProcessing, relCart, relOrderDraft, relOrderOutbox, relOrderProcess, tvCartCount,
          tvOrderNotifCount, tvOutboxCountMobile, txtHeadCustomerOrder);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.fentenor.superstore:id/btn_inbox", so the message names the exact layout id that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance is built, so no instance ever exists with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
