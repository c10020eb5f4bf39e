/*
 * Binds the fragment_sales_order layout, whose root is a ScrollView, to 32 typed fields: buttons,
 * a checkbox, text inputs, image views, a list, layouts and labels. The inflate overloads create
 * the tree and pass it to bind. Bind looks up every child in a fixed order and either builds the
 * binding through the private constructor or throws a NullPointerException naming the first child
 * it could not find. All 32 children are required and none is nullable, so a layout lacking any of
 * them fails at bind time rather than later.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fentenor.superstore.R;

public final class FragmentSalesOrderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bAdd;

  @NonNull
  public final Button bBack;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bSave;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final CheckBox cbAll;

  /**
   * Declared as AutoCompleteTextView, so the layout's view with this ID must be that type or a
   * subclass; the generic result of findChildViewById is cast at the assignment in bind.
   */
  @NonNull
  public final AutoCompleteTextView etDescription;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final AutoCompleteTextView etSKU;

  @NonNull
  public final ImageView ivAddWarranty;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final LinearLayout llEditItemButtons;

  @NonNull
  public final LinearLayout llSOButtons;

  /**
   * Plain ListView reference; the binding sets no adapter or content, so whatever rows it shows
   * come from code that uses the binding.
   */
  @NonNull
  public final ListView lvSOItems;

  @NonNull
  public final RelativeLayout rlAddItemButton;

  @NonNull
  public final RelativeLayout rlAddWarranty;

  @NonNull
  public final RelativeLayout rlCRUDButtons;

  @NonNull
  public final RelativeLayout rlItemHeader;

  @NonNull
  public final RelativeLayout rlItemMenu;

  @NonNull
  public final TextView textView16;

  /**
   * TextInputLayout comes from the Material components library, so the layout must use that widget
   * for this ID, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilQuantity;

  @NonNull
  public final TextInputLayout tilSKU;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTime;

  /**
   * Bind is the only caller and passes the root plus 32 children in this parameter order. Many
   * neighbours share a type, with five Buttons and ten TextViews, so swapping two arguments of the
   * same type would still compile and silently bind the wrong views.
   */
  private FragmentSalesOrderBinding(@NonNull ScrollView rootView, @NonNull Button bAdd,
      @NonNull Button bBack, @NonNull Button bCancel, @NonNull Button bSave,
      @NonNull Button bSubmit, @NonNull CheckBox cbAll,
      @NonNull AutoCompleteTextView etDescription, @NonNull EditText etQuantity,
      @NonNull AutoCompleteTextView etSKU, @NonNull ImageView ivAddWarranty,
      @NonNull ImageView ivScanner, @NonNull LinearLayout llEditItemButtons,
      @NonNull LinearLayout llSOButtons, @NonNull ListView lvSOItems,
      @NonNull RelativeLayout rlAddItemButton, @NonNull RelativeLayout rlAddWarranty,
      @NonNull RelativeLayout rlCRUDButtons, @NonNull RelativeLayout rlItemHeader,
      @NonNull RelativeLayout rlItemMenu, @NonNull TextView textView16,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilQuantity,
      @NonNull TextInputLayout tilSKU, @NonNull TextView tvBranch, @NonNull TextView tvDate,
      @NonNull TextView tvDelete, @NonNull TextView tvDescription, @NonNull TextView tvItemCount,
      @NonNull TextView tvItems, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bAdd = bAdd;
    this.bBack = bBack;
    this.bCancel = bCancel;
    this.bSave = bSave;
    this.bSubmit = bSubmit;
    this.cbAll = cbAll;
    this.etDescription = etDescription;
    this.etQuantity = etQuantity;
    this.etSKU = etSKU;
    this.ivAddWarranty = ivAddWarranty;
    this.ivScanner = ivScanner;
    this.llEditItemButtons = llEditItemButtons;
    this.llSOButtons = llSOButtons;
    this.lvSOItems = lvSOItems;
    this.rlAddItemButton = rlAddItemButton;
    this.rlAddWarranty = rlAddWarranty;
    this.rlCRUDButtons = rlCRUDButtons;
    this.rlItemHeader = rlItemHeader;
    this.rlItemMenu = rlItemMenu;
    this.textView16 = textView16;
    this.tilDescription = tilDescription;
    this.tilQuantity = tilQuantity;
    this.tilSKU = tilSKU;
    this.tvBranch = tvBranch;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvDescription = tvDescription;
    this.tvItemCount = tvItemCount;
    this.tvItems = tvItems;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object bind received as rootView, cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentSalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params from
    // parent without adding the view; the optional add follows.
    View root = inflater.inflate(R.layout.fragment_sales_order, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so this overload fails too if the inflated layout lacks
    // a required ID.
    return bind(root);
  }

  @NonNull
  public static FragmentSalesOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, so the first missing ID in this order is
      // the one reported, even if later ones are missing as well.
      id = R.id.bAdd;
      Button bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.bBack;
      Button bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.bCancel;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bSave;
      Button bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.bSubmit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      // A CheckBox is looked up like the others; its checked state is not read or set here.
      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.etDescription;
      AutoCompleteTextView etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etSKU;
      AutoCompleteTextView etSKU = ViewBindings.findChildViewById(rootView, id);
      if (etSKU == null) {
        break missingId;
      }

      // Image, layout and list children follow; a missing one still aborts at once, without
      // checking the rest.
      id = R.id.ivAddWarranty;
      ImageView ivAddWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWarranty == null) {
        break missingId;
      }

      id = R.id.ivScanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.llEditItemButtons;
      LinearLayout llEditItemButtons = ViewBindings.findChildViewById(rootView, id);
      if (llEditItemButtons == null) {
        break missingId;
      }

      id = R.id.llSOButtons;
      LinearLayout llSOButtons = ViewBindings.findChildViewById(rootView, id);
      if (llSOButtons == null) {
        break missingId;
      }

      id = R.id.lvSOItems;
      ListView lvSOItems = ViewBindings.findChildViewById(rootView, id);
      if (lvSOItems == null) {
        break missingId;
      }

      id = R.id.rlAddItemButton;
      RelativeLayout rlAddItemButton = ViewBindings.findChildViewById(rootView, id);
      if (rlAddItemButton == null) {
        break missingId;
      }

      id = R.id.rlAddWarranty;
      RelativeLayout rlAddWarranty = ViewBindings.findChildViewById(rootView, id);
      if (rlAddWarranty == null) {
        break missingId;
      }

      id = R.id.rlCRUDButtons;
      RelativeLayout rlCRUDButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlCRUDButtons == null) {
        break missingId;
      }

      id = R.id.rlItemHeader;
      RelativeLayout rlItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlItemHeader == null) {
        break missingId;
      }

      id = R.id.rlItemMenu;
      RelativeLayout rlItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMenu == null) {
        break missingId;
      }

      // Looked up and required like every other child, even though its ID carries no descriptive
      // name.
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tilDescription;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilQuantity;
      TextInputLayout tilQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tilQuantity == null) {
        break missingId;
      }

      id = R.id.tilSKU;
      TextInputLayout tilSKU = ViewBindings.findChildViewById(rootView, id);
      if (tilSKU == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The root is cast to ScrollView here,
      // so a different root type fails with ClassCastException even though every child was found.
      return new FragmentSalesOrderBinding((ScrollView) rootView, bAdd, bBack, bCancel, bSave,
          bSubmit, cbAll, etDescription, etQuantity, etSKU, ivAddWarranty, ivScanner,
          llEditItemButtons, llSOButtons, lvSOItems, rlAddItemButton, rlAddWarranty, rlCRUDButtons,
          rlItemHeader, rlItemMenu, textView16, tilDescription, tilQuantity, tilSKU, tvBranch,
          tvDate, tvDelete, tvDescription, tvItemCount, tvItems, tvPrice, tvQuantity, tvTime);
    }
    // Worked case: if bSave and tvTime are both missing, the block exits at the bSave check with
    // id equal to R.id.bSave. The message therefore names bSave, and tvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so code that uses either inflate overload sees it
    // thrown from there as well, with the missing resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
