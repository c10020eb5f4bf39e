/*
 * Binds the fragment_credit_memo_summary layout to typed fields, so callers reach its views
 * without repeated lookups. Both inflate overloads build the view tree and end in bind; a caller
 * can also pass an already inflated tree to bind directly. bind looks up every required view by id
 * in a fixed order. It then either builds the instance from all of them or throws a
 * NullPointerException naming the first id it could not find. Every field is final, so an instance
 * stays tied to the one tree it was built from.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;
import com.fentenor.superstore.widget.Textview_RobotoBold;
import com.fentenor.superstore.widget.Textview_RobotoMedium;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

/**
 * Each public field is a direct reference into the inflated tree. Changing a view's type or id in
 * the layout means changing the matching field, constructor parameter and lookup in bind together.
 */
public final class FragmentCreditMemoSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final CheckBox chkWInvoice;

  @NonNull
  public final TextView customerId;

  @NonNull
  public final Edittext_SourceSansProRegular customerName;

  @NonNull
  public final Textview_SourceSansProRegular deliveryDate;

  /**
   * bind never looks this up by id; it assigns the root view itself here, so this field and
   * getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final Textview_OpenSansSemiBold itemWeight;

  @NonNull
  public final Textview_RobotoBold lblHead1;

  @NonNull
  public final Textview_RobotoMedium lblPrice;

  @NonNull
  public final LinearLayout linChkbxSo;

  @NonNull
  public final LinearLayout linPoNumber;

  @NonNull
  public final ListView lvSOItemsPreview;

  @NonNull
  public final LinearLayout orderSummaryLayout;

  @NonNull
  public final Edittext_SourceSansProRegular poET;

  @NonNull
  public final TextView poLbl;

  @NonNull
  public final TextView tvsalesinvoice;

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The parameter order must match the single call in bind.
   */
  private FragmentCreditMemoSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSearch, @NonNull CheckBox chkWInvoice, @NonNull TextView customerId,
      @NonNull Edittext_SourceSansProRegular customerName,
      @NonNull Textview_SourceSansProRegular deliveryDate,
      @NonNull LinearLayout fragmentContainer, @NonNull ImageView imgFile,
      @NonNull Textview_OpenSansSemiBold itemWeight, @NonNull Textview_RobotoBold lblHead1,
      @NonNull Textview_RobotoMedium lblPrice, @NonNull LinearLayout linChkbxSo,
      @NonNull LinearLayout linPoNumber, @NonNull ListView lvSOItemsPreview,
      @NonNull LinearLayout orderSummaryLayout, @NonNull Edittext_SourceSansProRegular poET,
      @NonNull TextView poLbl, @NonNull TextView tvsalesinvoice,
      @NonNull Textview_OpenSansBold txtCreateOrder) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.chkWInvoice = chkWInvoice;
    this.customerId = customerId;
    this.customerName = customerName;
    this.deliveryDate = deliveryDate;
    this.fragmentContainer = fragmentContainer;
    this.imgFile = imgFile;
    this.itemWeight = itemWeight;
    this.lblHead1 = lblHead1;
    this.lblPrice = lblPrice;
    this.linChkbxSo = linChkbxSo;
    this.linPoNumber = linPoNumber;
    this.lvSOItemsPreview = lvSOItemsPreview;
    this.orderSummaryLayout = orderSummaryLayout;
    this.poET = poET;
    this.poLbl = poLbl;
    this.tvsalesinvoice = tvsalesinvoice;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditMemoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent. Use the
    // three-argument overload when the view will be placed in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditMemoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. attachToRoot is false
    // so the inflater returns the layout's own root rather than the parent. Attaching is done by
    // hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_credit_memo_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned binding wraps the same root that now sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreditMemoSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the view that was not found. When several views are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_w_invoice;
      CheckBox chkWInvoice = ViewBindings.findChildViewById(rootView, id);
      if (chkWInvoice == null) {
        break missingId;
      }

      id = R.id.customerID;
      TextView customerId = ViewBindings.findChildViewById(rootView, id);
      if (customerId == null) {
        break missingId;
      }

      id = R.id.customer_name;
      Edittext_SourceSansProRegular customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      Textview_SourceSansProRegular deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout fails here
      // with a ClassCastException instead of the missing-view error.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.item_weight;
      Textview_OpenSansSemiBold itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.lbl_head1;
      Textview_RobotoBold lblHead1 = ViewBindings.findChildViewById(rootView, id);
      if (lblHead1 == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      Textview_RobotoMedium lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lin_chkbx_so;
      LinearLayout linChkbxSo = ViewBindings.findChildViewById(rootView, id);
      if (linChkbxSo == null) {
        break missingId;
      }

      id = R.id.lin_po_number;
      LinearLayout linPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (linPoNumber == null) {
        break missingId;
      }

      id = R.id.lv_so_items_preview;
      ListView lvSOItemsPreview = ViewBindings.findChildViewById(rootView, id);
      if (lvSOItemsPreview == null) {
        break missingId;
      }

      id = R.id.order_summary_layout;
      LinearLayout orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.po_ET;
      Edittext_SourceSansProRegular poET = ViewBindings.findChildViewById(rootView, id);
      if (poET == null) {
        break missingId;
      }

      id = R.id.po_lbl;
      TextView poLbl = ViewBindings.findChildViewById(rootView, id);
      if (poLbl == null) {
        break missingId;
      }

      id = R.id.tvsalesinvoice;
      TextView tvsalesinvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvsalesinvoice == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new FragmentCreditMemoSummaryBinding((LinearLayout) rootView, btnSearch, chkWInvoice,
          customerId, customerName, deliveryDate, fragmentContainer, imgFile, itemWeight, lblHead1,
          lblPrice, linChkbxSo, linPoNumber, lvSOItemsPreview, orderSummaryLayout, poET, poLbl,
          tvsalesinvoice, txtCreateOrder);
    }
    // For example, if btn_search is found but chk_w_invoice is not, id holds R.id.chk_w_invoice.
    // The message then ends with the package:id/chk_w_invoice form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
