/*
 * Binds the settlement success layout to typed fields for its confirmation details: a done button,
 * a back control, a header, a scroll container and text views for account, bank, date, reference
 * and amount. Inflation always produces a detached root, which is attached only on request, and
 * bind then resolves each required child in a fixed order. The first missing view stops binding
 * with an exception naming it. A successful bind yields an object whose fields never change and
 * whose root also serves as mainContent.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSarifundRepaySettlementSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  /**
   * Not found by ID: bind assigns the cast root view here, so changing the root element's type in
   * the layout breaks this field.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ScrollView swipeContainer;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReferenceNo;

  @NonNull
  public final TextView tvTotalAmount;

  private FragmentSarifundRepaySettlementSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton done, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull ConstraintLayout mainContent,
      @NonNull ScrollView swipeContainer, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBankName, @NonNull TextView tvDate,
      @NonNull TextView tvReferenceNo, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.done = done;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.mainContent = mainContent;
    this.swipeContainer = swipeContainer;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvDate = tvDate;
    this.tvReferenceNo = tvReferenceNo;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSarifundRepaySettlementSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload for callers that will add the root themselves, such as a fragment
    // returning it from onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSarifundRepaySettlementSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent. When a
    // parent is given, it is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_sarifund_repay_settlement_success, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, and it throws a NullPointerException when
      // attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSarifundRepaySettlementSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block on a null
    // result leaves it pointing at the missing view.
    missingId: {
      id = R.id.done;
      AppCompatButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      // Cast inside the block: a root that is not a ConstraintLayout fails here with
      // ClassCastException after done, lin_btn_back and lin_header are found but before the
      // remaining lookups.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.swipe_container;
      ScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Lookups after this one depend on it succeeding. A layout missing both tv_reference_no and
      // tv_total_amount is reported only for tv_reference_no.
      id = R.id.tv_reference_no;
      TextView tvReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new FragmentSarifundRepaySettlementSuccessBinding((ConstraintLayout) rootView, done,
          linBtnBack, linHeader, mainContent, swipeContainer, tvAccountName, tvAccountNumber,
          tvBankName, tvDate, tvReferenceNo, tvTotalAmount);
    }
    // Reached only through a break, so id is the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, not a checked exception, so callers of
    // inflate or bind need no try block for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
