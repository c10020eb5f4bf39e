/*
 * Wraps the list_directory layout so callers get typed references to its twenty-one public views
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind can also be called on a tree inflated elsewhere. It resolves every required child by
 * id and calls the private constructor only when all of them are found. The resulting object holds
 * final references, and getRoot returns the top LinearLayout, which is also exposed as item. A
 * layout lacking any required id makes bind throw a NullPointerException that names that id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.TabSwitchButton;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

/**
 * Instances come only from bind, because the constructor is private, so every instance has all its
 * view fields non-null.
 */
public final class ListDirectoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Textview_SourceSansProRegular consignProdCount;

  @NonNull
  public final Btn_RobotoBold getOrderBtn;

  @NonNull
  public final LinearLayout imgDetails;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final Textview_SourceSansProRegular lastConsignDate;

  @NonNull
  public final Textview_SourceSansProRegular lblConsignProdCount;

  @NonNull
  public final Textview_SourceSansProRegular lblLastConsign;

  @NonNull
  public final LinearLayout linCustomer;

  @NonNull
  public final LinearLayout linLastConsignDate;

  @NonNull
  public final Textview_SourceSansProRegular loyaltyPoints;

  @NonNull
  public final Textview_SourceSansProRegular nameText;

  @NonNull
  public final Textview_SourceSansProRegular nameTextApprove;

  @NonNull
  public final Textview_SourceSansProRegular nameTextApproveSubText;

  @NonNull
  public final Textview_SourceSansProRegular nameTextDisapprove;

  @NonNull
  public final LinearLayout secondCol;

  @NonNull
  public final Textview_SourceSansProRegular subnameText;

  @NonNull
  public final Textview_SourceSansProRegular subnameText2;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  @NonNull
  public final Textview_SourceSansProRegular txtDiv;

  @NonNull
  public final Textview_SourceSansProRegular userstatus;

  /**
   * Stores the views found by bind unchanged and does no checks of its own, so its non-null
   * contract rests on bind having tested each lookup first.
   */
  private ListDirectoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull Textview_SourceSansProRegular consignProdCount, @NonNull Btn_RobotoBold getOrderBtn,
      @NonNull LinearLayout imgDetails, @NonNull LinearLayout item,
      @NonNull Textview_SourceSansProRegular lastConsignDate,
      @NonNull Textview_SourceSansProRegular lblConsignProdCount,
      @NonNull Textview_SourceSansProRegular lblLastConsign, @NonNull LinearLayout linCustomer,
      @NonNull LinearLayout linLastConsignDate, @NonNull Textview_SourceSansProRegular loyaltyPoints,
      @NonNull Textview_SourceSansProRegular nameText,
      @NonNull Textview_SourceSansProRegular nameTextApprove,
      @NonNull Textview_SourceSansProRegular nameTextApproveSubText,
      @NonNull Textview_SourceSansProRegular nameTextDisapprove, @NonNull LinearLayout secondCol,
      @NonNull Textview_SourceSansProRegular subnameText,
      @NonNull Textview_SourceSansProRegular subnameText2, @NonNull TabSwitchButton tabswitchTab,
      @NonNull Textview_SourceSansProRegular txtDiv,
      @NonNull Textview_SourceSansProRegular userstatus) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.consignProdCount = consignProdCount;
    this.getOrderBtn = getOrderBtn;
    this.imgDetails = imgDetails;
    this.item = item;
    this.lastConsignDate = lastConsignDate;
    this.lblConsignProdCount = lblConsignProdCount;
    this.lblLastConsign = lblLastConsign;
    this.linCustomer = linCustomer;
    this.linLastConsignDate = linLastConsignDate;
    this.loyaltyPoints = loyaltyPoints;
    this.nameText = nameText;
    this.nameTextApprove = nameTextApprove;
    this.nameTextApproveSubText = nameTextApproveSubText;
    this.nameTextDisapprove = nameTextDisapprove;
    this.secondCol = secondCol;
    this.subnameText = subnameText;
    this.subnameText2 = subnameText2;
    this.tabswitchTab = tabswitchTab;
    this.txtDiv = txtDiv;
    this.userstatus = userstatus;
  }

  /**
   * Returns the exact LinearLayout that bind received, so it is the same object as item.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ListDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params, and then
   * attaches by hand. LayoutInflater returns the parent when it attaches, so this keeps the bound
   * root as the row itself. Passing attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ListDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from list_directory, such as a reused row view. Lookups run
   * in the order written and stop at the first one missing, so if both nameText and userstatus are
   * absent, the error names only nameText.
   */
  @NonNull
  public static ListDirectoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    // Java keeps labels and local variables in separate namespaces, so this label and the String
    // missingId declared after the block do not clash.
    missingId: {
      id = R.id.arrow;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the declared type at this assignment, so a view of another class under the id raises
      // ClassCastException instead.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.consign_prod_count;
      Textview_SourceSansProRegular consignProdCount = ViewBindings.findChildViewById(rootView, id);
      if (consignProdCount == null) {
        break missingId;
      }

      id = R.id.getOrderBtn;
      Btn_RobotoBold getOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (getOrderBtn == null) {
        break missingId;
      }

      id = R.id.img_details;
      LinearLayout imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only below the root and would
      // not match the root's own id. The cast throws ClassCastException if the view passed in is
      // not a LinearLayout.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.last_consign_date;
      Textview_SourceSansProRegular lastConsignDate = ViewBindings.findChildViewById(rootView, id);
      if (lastConsignDate == null) {
        break missingId;
      }

      id = R.id.lbl_consign_prod_count;
      Textview_SourceSansProRegular lblConsignProdCount = ViewBindings.findChildViewById(rootView, id);
      if (lblConsignProdCount == null) {
        break missingId;
      }

      id = R.id.lbl_last_consign;
      Textview_SourceSansProRegular lblLastConsign = ViewBindings.findChildViewById(rootView, id);
      if (lblLastConsign == null) {
        break missingId;
      }

      id = R.id.lin_customer;
      LinearLayout linCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linCustomer == null) {
        break missingId;
      }

      id = R.id.lin_last_consign_date;
      LinearLayout linLastConsignDate = ViewBindings.findChildViewById(rootView, id);
      if (linLastConsignDate == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      Textview_SourceSansProRegular loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.nameText;
      Textview_SourceSansProRegular nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameText_approve;
      Textview_SourceSansProRegular nameTextApprove = ViewBindings.findChildViewById(rootView, id);
      if (nameTextApprove == null) {
        break missingId;
      }

      id = R.id.nameText_approve_subText;
      Textview_SourceSansProRegular nameTextApproveSubText = ViewBindings.findChildViewById(rootView, id);
      if (nameTextApproveSubText == null) {
        break missingId;
      }

      id = R.id.nameText_disapprove;
      Textview_SourceSansProRegular nameTextDisapprove = ViewBindings.findChildViewById(rootView, id);
      if (nameTextDisapprove == null) {
        break missingId;
      }

      id = R.id.second_col;
      LinearLayout secondCol = ViewBindings.findChildViewById(rootView, id);
      if (secondCol == null) {
        break missingId;
      }

      id = R.id.subnameText;
      Textview_SourceSansProRegular subnameText = ViewBindings.findChildViewById(rootView, id);
      if (subnameText == null) {
        break missingId;
      }

      id = R.id.subnameText2;
      Textview_SourceSansProRegular subnameText2 = ViewBindings.findChildViewById(rootView, id);
      if (subnameText2 == null) {
        break missingId;
      }

      id = R.id.tabswitch_tab;
      TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (tabswitchTab == null) {
        break missingId;
      }

      id = R.id.txt_div;
      Textview_SourceSansProRegular txtDiv = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv == null) {
        break missingId;
      }

      id = R.id.userstatus;
      Textview_SourceSansProRegular userstatus = ViewBindings.findChildViewById(rootView, id);
      if (userstatus == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; the root is cast again for the
      // private rootView field.
      return new ListDirectoryBinding((LinearLayout) rootView, arrow, consignProdCount, getOrderBtn,
          imgDetails, item, lastConsignDate, lblConsignProdCount, lblLastConsign, linCustomer,
          linLastConsignDate, loyaltyPoints, nameText, nameTextApprove, nameTextApproveSubText,
          nameTextDisapprove, secondCol, subnameText, subnameText2, tabswitchTab, txtDiv,
          userstatus);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without one of these views fails at bind time, instead of
    // leaving a null field that would fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
