/*
 * Gives typed access to the seven required child views of the
 * fragment_fsp_transaction_history_request layout, among them two Textview_OpenSansSemiBold
 * fields, an EditText, a spinner and a button. The inflate overloads inflate the layout and pass
 * its root to bind, which can also be used on a root that already exists. bind resolves the
 * children in a fixed order and calls the private constructor only when all of them were found.
 * The first missing one ends binding with a NullPointerException that carries its resource name.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentFspTransactionHistoryRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitRequest;

  /**
   * Declared with the custom Textview_OpenSansSemiBold type, so the layout's date_from element
   * must be that class or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Textview_OpenSansSemiBold dateFrom;

  @NonNull
  public final Textview_OpenSansSemiBold dateTo;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout linDateFilter;

  /**
   * Typed as AppCompatSpinner; the spinner_date_range element must be an AppCompatSpinner or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatSpinner spinnerDateRange;

  @NonNull
  public final TextView tvAvailableCredit;

  /**
   * Private, so every instance comes from bind; dateFrom and dateTo share a type, so their order
   * in the call below must match this list.
   */
  private FragmentFspTransactionHistoryRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitRequest, @NonNull Textview_OpenSansSemiBold dateFrom,
      @NonNull Textview_OpenSansSemiBold dateTo, @NonNull EditText etEmail,
      @NonNull LinearLayout linDateFilter, @NonNull AppCompatSpinner spinnerDateRange,
      @NonNull TextView tvAvailableCredit) {
    this.rootView = rootView;
    this.btnSubmitRequest = btnSubmitRequest;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.etEmail = etEmail;
    this.linDateFilter = linDateFilter;
    this.spinnerDateRange = spinnerDateRange;
    this.tvAvailableCredit = tvAvailableCredit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFspTransactionHistoryRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFspTransactionHistoryRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done below, so a true attachToParent needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fsp_transaction_history_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFspTransactionHistoryRequestBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first missing view. With et_email absent, three lookups succeed, the
    // fourth breaks out, and id equals R.id.et_email after the block.
    missingId: {
      id = R.id.btn_submit_request;
      AppCompatButton btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = R.id.date_from;
      // The generic lookup casts at this assignment, so a date_from element of another view class
      // throws ClassCastException here instead of yielding null.
      Textview_OpenSansSemiBold dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      Textview_OpenSansSemiBold dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.lin_date_filter;
      LinearLayout linDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (linDateFilter == null) {
        break missingId;
      }

      id = R.id.spinner_date_range;
      AppCompatSpinner spinnerDateRange = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateRange == null) {
        break missingId;
      }

      id = R.id.tv_available_credit;
      TextView tvAvailableCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCredit == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentFspTransactionHistoryRequestBinding((ConstraintLayout) rootView,
          btnSubmitRequest, dateFrom, dateTo, etEmail, linDateFilter, spinnerDateRange,
          tvAvailableCredit);
    }
    // Turns the failing id into a full name, such as com.fentenor.superstore:id/et_email, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
