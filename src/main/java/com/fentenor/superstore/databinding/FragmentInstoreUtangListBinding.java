/*
 * Binds the fragment_instore_utang_list layout to typed fields. Either inflate method builds the
 * view tree and passes its root to bind. bind looks up twelve child views by ID and hands them,
 * together with the ConstraintLayout root, to the private constructor. The caller gets either a
 * binding whose fields are all non-null or an exception that names the first view it could not
 * find. The fields are final and set once, so a binding only ever refers to the tree it was built
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentInstoreUtangListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amtHeader;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final Textview_OpenSansSemiBold dueHeader;

  @NonNull
  public final ImageView imgFile2;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linDate;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final TextView nameHeader;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Edittext_SourceSansProRegular search2;

  @NonNull
  public final TextView txtCreateOrder;

  /**
   * The constructor is private, so every instance comes through bind, which has already checked
   * each argument for null.
   */
  private FragmentInstoreUtangListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amtHeader, @NonNull RelativeLayout btnSearch,
      @NonNull Textview_OpenSansSemiBold dueHeader, @NonNull ImageView imgFile2,
      @NonNull LinearLayout linBtnBack, @NonNull LinearLayout linDate,
      @NonNull ConstraintLayout linHeader, @NonNull TextView nameHeader,
      @NonNull TextView orderNumber, @NonNull RecyclerView recyclerview,
      @NonNull Edittext_SourceSansProRegular search2, @NonNull TextView txtCreateOrder) {
    this.rootView = rootView;
    this.amtHeader = amtHeader;
    this.btnSearch = btnSearch;
    this.dueHeader = dueHeader;
    this.imgFile2 = imgFile2;
    this.linBtnBack = linBtnBack;
    this.linDate = linDate;
    this.linHeader = linHeader;
    this.nameHeader = nameHeader;
    this.orderNumber = orderNumber;
    this.recyclerview = recyclerview;
    this.search2 = search2;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, which is the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentInstoreUtangListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstoreUtangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent only supplies
    // layout parameters, and attaching is done by the explicit addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_instore_utang_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the root is already in the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentInstoreUtangListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block works like this: any break lands after it with id still holding the ID
    // that was not found, and a full pass returns from inside. For example, if amt_header is found
    // but btn_search is not, id equals R.id.btn_search at the break. The message then ends with
    // that resource's name, of the form package:id/btn_search.
    missingId: {
      id = R.id.amt_header;
      TextView amtHeader = ViewBindings.findChildViewById(rootView, id);
      if (amtHeader == null) {
        break missingId;
      }

      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.due_header;
      Textview_OpenSansSemiBold dueHeader = ViewBindings.findChildViewById(rootView, id);
      if (dueHeader == null) {
        break missingId;
      }

      id = R.id.img_file2;
      ImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFile2 == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_date;
      LinearLayout linDate = ViewBindings.findChildViewById(rootView, id);
      if (linDate == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.name_header;
      TextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search2;
      Edittext_SourceSansProRegular search2 = ViewBindings.findChildViewById(rootView, id);
      if (search2 == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // All twelve lookups can succeed and this line can still throw ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentInstoreUtangListBinding((ConstraintLayout) rootView, amtHeader, btnSearch,
          dueHeader, imgFile2, linBtnBack, linDate, linHeader, nameHeader, orderNumber, recyclerview,
          search2, txtCreateOrder);
    }
    // getResourceName turns the integer ID into a readable name. It throws
    // Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, means callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
