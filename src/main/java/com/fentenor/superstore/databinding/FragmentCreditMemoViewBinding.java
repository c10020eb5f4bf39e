/*
 * Binds the fragment_credit_memo_view layout, giving typed access to its approve and disapprove
 * buttons, header, footer, five text fields and an included particulars section. inflate builds
 * the tree and passes it to bind, which looks up each required view in order. bind throws on the
 * first missing id. The included section is exposed as its own nested binding rather than a raw
 * view, so its inner views are reached through incParticulars.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentCreditMemoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnApprove;

  @NonNull
  public final Btn_RobotoBold btnDisapprove;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  /**
   * Nested binding for the included layout. Its inner views are reached through this object's
   * fields, not through fields of this class.
   */
  @NonNull
  public final IncludeProductItemSummaryBinding incParticulars;

  @NonNull
  public final Textview_OpenSansSemiBold layHeader;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView_OpenSansRegular tvAmount;

  @NonNull
  public final TextView_OpenSansRegular tvCreatedAt;

  @NonNull
  public final TextView_OpenSansRegular tvCustomerName;

  @NonNull
  public final TextView_OpenSansRegular tvRemarks;

  @NonNull
  public final TextView_OpenSansRegular tvStatus;

  private FragmentCreditMemoViewBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnApprove, @NonNull Btn_RobotoBold btnDisapprove,
      @NonNull LinearLayout fragmentContainer,
      @NonNull IncludeProductItemSummaryBinding incParticulars,
      @NonNull Textview_OpenSansSemiBold layHeader, @NonNull LinearLayout llFooter,
      @NonNull TextView_OpenSansRegular tvAmount, @NonNull TextView_OpenSansRegular tvCreatedAt,
      @NonNull TextView_OpenSansRegular tvCustomerName, @NonNull TextView_OpenSansRegular tvRemarks,
      @NonNull TextView_OpenSansRegular tvStatus) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnDisapprove = btnDisapprove;
    this.fragmentContainer = fragmentContainer;
    this.incParticulars = incParticulars;
    this.layHeader = layHeader;
    this.llFooter = llFooter;
    this.tvAmount = tvAmount;
    this.tvCreatedAt = tvCreatedAt;
    this.tvCustomerName = tvCustomerName;
    this.tvRemarks = tvRemarks;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditMemoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditMemoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_credit_memo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditMemoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so after a break it names the missing view. The order of the
    // checks decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_approve;
      Btn_RobotoBold btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_disapprove;
      Btn_RobotoBold btnDisapprove = ViewBindings.findChildViewById(rootView, id);
      if (btnDisapprove == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-LinearLayout root throws ClassCastException here.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.inc_particulars;
      // The include's root is found as a plain View and then wrapped by
      // IncludeProductItemSummaryBinding.bind. If the include itself is absent, the error names
      // inc_particulars rather than any view inside it.
      View incParticulars = ViewBindings.findChildViewById(rootView, id);
      if (incParticulars == null) {
        break missingId;
      }
      IncludeProductItemSummaryBinding binding_incParticulars = IncludeProductItemSummaryBinding.bind(incParticulars);

      id = R.id.lay_header;
      Textview_OpenSansSemiBold layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView_OpenSansRegular tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView_OpenSansRegular tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView_OpenSansRegular tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView_OpenSansRegular tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView_OpenSansRegular tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, into the constructor.
      return new FragmentCreditMemoViewBinding((LinearLayout) rootView, btnApprove, btnDisapprove,
          fragmentContainer, binding_incParticulars, layHeader, llFooter, tvAmount, tvCreatedAt,
          tvCustomerName, tvRemarks, tvStatus);
    }
    // For example, if both buttons exist but inc_particulars does not, id is R.id.inc_particulars
    // and the NullPointerException message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
