/*
 * Gives typed access to the child views of one list_inventory_edit row, whose root is a
 * RelativeLayout. The inflate overloads build the tree from that layout and pass its root to bind.
 * bind looks up every required child by id and only then calls the private constructor, so a
 * returned binding never holds a null view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TabSwitchButton;

public final class ListInventoryEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final ImageButton editBtn;

  @NonNull
  public final TextView invDesc;

  @NonNull
  public final TextView invPrice;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout linQtyApprove;

  @NonNull
  public final LinearLayout linSwitchtabs;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  /**
   * Typed as plain View, so callers get only the base View methods without a cast.
   */
  @NonNull
  public final View underlineGrey;

  private ListInventoryEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deleteBtn, @NonNull ImageButton editBtn, @NonNull TextView invDesc,
      @NonNull TextView invPrice, @NonNull TextView itemCode, @NonNull ImageView ivImg,
      @NonNull LinearLayout linQtyApprove, @NonNull LinearLayout linSwitchtabs,
      @NonNull TabSwitchButton tabswitchTab, @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.invDesc = invDesc;
    this.invPrice = invPrice;
    this.itemCode = itemCode;
    this.ivImg = ivImg;
    this.linQtyApprove = linQtyApprove;
    this.linSwitchtabs = linSwitchtabs;
    this.tabswitchTab = tabswitchTab;
    this.underlineGrey = underlineGrey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInventoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInventoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout parameters, and attaching, if
    // asked, is done by addView below. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_inventory_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but casts it to RelativeLayout when building the result. A root of another
   * type therefore throws ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static ListInventoryEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      // Searches only the root's descendants. If this view is missing, id is left set to this
      // lookup, so the report below names deleteBtn.
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.inv_desc;
      TextView invDesc = ViewBindings.findChildViewById(rootView, id);
      if (invDesc == null) {
        break missingId;
      }

      id = R.id.inv_price;
      TextView invPrice = ViewBindings.findChildViewById(rootView, id);
      if (invPrice == null) {
        break missingId;
      }

      id = R.id.itemCode;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lin_qty_approve;
      LinearLayout linQtyApprove = ViewBindings.findChildViewById(rootView, id);
      if (linQtyApprove == null) {
        break missingId;
      }

      id = R.id.lin_switchtabs;
      LinearLayout linSwitchtabs = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchtabs == null) {
        break missingId;
      }

      id = R.id.tabswitch_tab;
      // The lookup is cast to TabSwitchButton, so a different view class under tabswitch_tab
      // throws ClassCastException rather than breaking out.
      TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (tabswitchTab == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      return new ListInventoryEditBinding((RelativeLayout) rootView, deleteBtn, editBtn, invDesc,
          invPrice, itemCode, ivImg, linQtyApprove, linSwitchtabs, tabswitchTab, underlineGrey);
    }
    // Turns the saved int id into a readable name for the message. For example, when only
    // underline_grey is absent, every earlier check passes, id holds R.id.underline_grey, and the
    // exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
