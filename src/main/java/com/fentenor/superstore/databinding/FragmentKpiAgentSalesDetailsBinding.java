/*
 * Wraps the fragment_kpi_agent_sales_details layout. inflate builds the view tree and passes its
 * root to bind. bind looks up five required children and stores them, with the root, in a new
 * instance. The lookups stop at the first absent view, which is reported by resource name in a
 * NullPointerException.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentKpiAgentSalesDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView kpiAgentReclerview;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final TextView tvPrincipalNDate;

  @NonNull
  public final TextView tvSalesDetailsTitle;

  private FragmentKpiAgentSalesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView kpiAgentReclerview, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull TextView tvPrincipalNDate,
      @NonNull TextView tvSalesDetailsTitle) {
    this.rootView = rootView;
    this.kpiAgentReclerview = kpiAgentReclerview;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.tvPrincipalNDate = tvPrincipalNDate;
    this.tvSalesDetailsTitle = tvSalesDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpiAgentSalesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpiAgentSalesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. When attachToParent is true the root is added to
    // parent just after, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_kpi_agent_sales_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpiAgentSalesDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that after a break it names the missing view. For
    // instance, if tv_principal_n_date is absent, the three earlier lookups succeed and id holds
    // R.id.tv_principal_n_date when control reaches the exception.
    missingId: {
      id = R.id.kpi_agent_reclerview;
      RecyclerView kpiAgentReclerview = ViewBindings.findChildViewById(rootView, id);
      if (kpiAgentReclerview == null) {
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

      id = R.id.tv_principal_n_date;
      TextView tvPrincipalNDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipalNDate == null) {
        break missingId;
      }

      id = R.id.tv_sales_details_title;
      TextView tvSalesDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesDetailsTitle == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so bind expects the layout root to be a
      // ConstraintLayout.
      return new FragmentKpiAgentSalesDetailsBinding((ConstraintLayout) rootView,
          kpiAgentReclerview, linBtnBack, linHeader, tvPrincipalNDate, tvSalesDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
