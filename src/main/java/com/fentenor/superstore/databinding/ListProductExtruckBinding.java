/*
 * Binds the views of the list_product_extruck layout to typed fields so a caller can reach each
 * row widget without repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind finds each child by resource id and fails fast with a NullPointerException
 * naming the first required view that is absent; otherwise it passes every view to the private
 * constructor. The resulting object holds nothing but these final references. The recyclerview_uom
 * child is the one looked-up view allowed to be missing, so its field may hold null.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_SourceSanProBold;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

@SuppressWarnings("VisibleForTests")
public final class ListProductExtruckBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and exposed through getRoot; bind stores the same
   * object in inventoryItemLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addBtn;

  @NonNull
  public final Btn_RobotoBold btnAddItem;

  @NonNull
  public final Textview_SourceSansProRegular categoryName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout inventoryItemLayout;

  @NonNull
  public final Textview_SourceSanProBold itemCode;

  @NonNull
  public final Textview_SourceSansProRegular itemQty;

  @NonNull
  public final LinearLayout linBtnFunctions;

  @NonNull
  public final LinearLayout linCategory;

  @NonNull
  public final LinearLayout linProductInfo;

  @NonNull
  public final View listBorder;

  @NonNull
  public final ImageButton minusBtn;

  @NonNull
  public final Textview_SourceSansProRegular price;

  /**
   * Held as a plain View, so only View methods such as click listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View pricingBtn;

  @NonNull
  public final Textview_SourceSansProRegular productName;

  @NonNull
  public final Edittext_SourceSansProRegular qtyTxt;

  /**
   * The one child bind does not require, so this is null whenever the layout has no
   * recyclerview_uom; check it before use.
   */
  @Nullable
  public final RecyclerView recyclerviewUom;

  @NonNull
  public final ImageButton returnBtn;

  @NonNull
  public final Textview_SourceSansProRegular txtDiv;

  @NonNull
  public final Textview_SourceSansProRegular txtDiv2;

  @NonNull
  public final View underlineGrey;

  @NonNull
  public final Btn_RobotoBold unitBtn;

  /**
   * Private, so instances come only through bind or inflate after every required view has been
   * found; it stores the references as given and checks nothing itself.
   */
  private ListProductExtruckBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addBtn,
      @NonNull Btn_RobotoBold btnAddItem, @NonNull Textview_SourceSansProRegular categoryName,
      @NonNull ImageView img, @NonNull LinearLayout inventoryItemLayout,
      @NonNull Textview_SourceSanProBold itemCode, @NonNull Textview_SourceSansProRegular itemQty,
      @NonNull LinearLayout linBtnFunctions, @NonNull LinearLayout linCategory,
      @NonNull LinearLayout linProductInfo, @NonNull View listBorder, @NonNull ImageButton minusBtn,
      @NonNull Textview_SourceSansProRegular price, @NonNull View pricingBtn,
      @NonNull Textview_SourceSansProRegular productName,
      @NonNull Edittext_SourceSansProRegular qtyTxt, @Nullable RecyclerView recyclerviewUom,
      @NonNull ImageButton returnBtn, @NonNull Textview_SourceSansProRegular txtDiv,
      @NonNull Textview_SourceSansProRegular txtDiv2, @NonNull View underlineGrey,
      @NonNull Btn_RobotoBold unitBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.btnAddItem = btnAddItem;
    this.categoryName = categoryName;
    this.img = img;
    this.inventoryItemLayout = inventoryItemLayout;
    this.itemCode = itemCode;
    this.itemQty = itemQty;
    this.linBtnFunctions = linBtnFunctions;
    this.linCategory = linCategory;
    this.linProductInfo = linProductInfo;
    this.listBorder = listBorder;
    this.minusBtn = minusBtn;
    this.price = price;
    this.pricingBtn = pricingBtn;
    this.productName = productName;
    this.qtyTxt = qtyTxt;
    this.recyclerviewUom = recyclerviewUom;
    this.returnBtn = returnBtn;
    this.txtDiv = txtDiv;
    this.txtDiv2 = txtDiv2;
    this.underlineGrey = underlineGrey;
    this.unitBtn = unitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root, so the row's XML
   * layout_ attributes take effect only once the caller adds it to a container.
   */
  @NonNull
  public static ListProductExtruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed to LayoutInflater only so it can build the root's layout params. attachToRoot
   * is always false, so the returned view is the row itself rather than parent, and attaching is
   * done by hand. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ListProductExtruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_product_extruck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws with the row already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and gives up at the first required one that is absent.
   * rootView must be a LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ListProductExtruckBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it still names the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below, so
    // only a full set of required views reaches the constructor.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.btn_add_item;
      Btn_RobotoBold btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.category_name;
      Textview_SourceSansProRegular categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, since the lookups do not match the
      // root; it cannot be missing and is the same object getRoot returns.
      LinearLayout inventoryItemLayout = (LinearLayout) rootView;

      id = R.id.item_code;
      Textview_SourceSanProBold itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.item_qty;
      Textview_SourceSansProRegular itemQty = ViewBindings.findChildViewById(rootView, id);
      if (itemQty == null) {
        break missingId;
      }

      id = R.id.lin_btn_functions;
      LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, id);
      if (linBtnFunctions == null) {
        break missingId;
      }

      id = R.id.lin_category;
      LinearLayout linCategory = ViewBindings.findChildViewById(rootView, id);
      if (linCategory == null) {
        break missingId;
      }

      id = R.id.lin_product_info;
      LinearLayout linProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (linProductInfo == null) {
        break missingId;
      }

      id = R.id.list_border;
      View listBorder = ViewBindings.findChildViewById(rootView, id);
      if (listBorder == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      ImageButton minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.price;
      Textview_SourceSansProRegular price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pricingBtn;
      View pricingBtn = ViewBindings.findChildViewById(rootView, id);
      if (pricingBtn == null) {
        break missingId;
      }

      id = R.id.product_name;
      Textview_SourceSansProRegular productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.qtyTxt;
      Edittext_SourceSansProRegular qtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (qtyTxt == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      RecyclerView recyclerviewUom = ViewBindings.findChildViewById(rootView, R.id.recyclerview_uom);

      id = R.id.returnBtn;
      ImageButton returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.txt_div;
      Textview_SourceSansProRegular txtDiv = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv == null) {
        break missingId;
      }

      id = R.id.txt_div2;
      Textview_SourceSansProRegular txtDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv2 == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      id = R.id.unitBtn;
      Btn_RobotoBold unitBtn = ViewBindings.findChildViewById(rootView, id);
      if (unitBtn == null) {
        break missingId;
      }

      // Reaching here means every required lookup returned non-null; recyclerviewUom is passed
      // through even when null.
      return new ListProductExtruckBinding((LinearLayout) rootView, addBtn, btnAddItem,
          categoryName, img, inventoryItemLayout, itemCode, itemQty, linBtnFunctions, linCategory,
          linProductInfo, listBorder, minusBtn, price, pricingBtn, productName, qtyTxt,
          recyclerviewUom, returnBtn, txtDiv, txtDiv2, underlineGrey, unitBtn);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. For
    // example, if item_code and price are both absent, item_code is checked first, so only it is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
