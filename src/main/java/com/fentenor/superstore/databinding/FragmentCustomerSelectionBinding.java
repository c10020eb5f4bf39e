/*
 * Binds the customer selection layout, rooted in a ConstraintLayout, to typed fields for its add
 * button, a search box and a scan field, quick-guide image, back and info controls, header,
 * customer list and title. Creation follows one path: inflate builds the view tree and hands its
 * root to bind, which resolves every child by id before the private constructor stores them. A
 * binding therefore never holds a null field, and a layout lacking any of the nine ids fails at
 * bind time rather than when a field is first used.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentCustomerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final EditText etCustomerSearch;

  @NonNull
  public final ImageView imgQuickGuide;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linBtnInfo;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final RecyclerView reclerviewCustomer;

  @NonNull
  public final EditText scanCustomer;

  @NonNull
  public final TextView tvCustomerTitle;

  private FragmentCustomerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull EditText etCustomerSearch,
      @NonNull ImageView imgQuickGuide, @NonNull LinearLayout linBtnBack,
      @NonNull LinearLayout linBtnInfo, @NonNull ConstraintLayout linHeader,
      @NonNull RecyclerView reclerviewCustomer, @NonNull EditText scanCustomer,
      @NonNull TextView tvCustomerTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etCustomerSearch = etCustomerSearch;
    this.imgQuickGuide = imgQuickGuide;
    this.linBtnBack = linBtnBack;
    this.linBtnInfo = linBtnInfo;
    this.linHeader = linHeader;
    this.reclerviewCustomer = reclerviewCustomer;
    this.scanCustomer = scanCustomer;
    this.tvCustomerTitle = tvCustomerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind requires.
    // When attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_customer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The ids are checked in this fixed order, and id always holds the one being checked, so a
      // break reports exactly the view that was not found. For example, with only scan_customer
      // absent, the first seven lookups succeed and the message names scan_customer.
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_customer_search;
      EditText etCustomerSearch = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerSearch == null) {
        break missingId;
      }

      id = R.id.imgQuickGuide;
      ImageView imgQuickGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickGuide == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_btn_info;
      LinearLayout linBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (linBtnInfo == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.reclerview_customer;
      RecyclerView reclerviewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (reclerviewCustomer == null) {
        break missingId;
      }

      id = R.id.scan_customer;
      EditText scanCustomer = ViewBindings.findChildViewById(rootView, id);
      if (scanCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_title;
      TextView tvCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, since the lookups search only beneath rootView. A root
      // that is not a ConstraintLayout raises ClassCastException here.
      return new FragmentCustomerSelectionBinding((ConstraintLayout) rootView, btnAdd,
          etCustomerSearch, imgQuickGuide, linBtnBack, linBtnInfo, linHeader, reclerviewCustomer,
          scanCustomer, tvCustomerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
