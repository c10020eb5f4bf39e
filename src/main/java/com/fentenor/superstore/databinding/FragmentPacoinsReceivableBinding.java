/*
 * Binds a layout with a LinearLayout root to a button, a LinearLayout, a SwipeRefreshLayout and a
 * TextView found beneath it. inflate creates the views and may attach them to a parent, then bind
 * collects the four children by ID and builds the binding through the private constructor. If any
 * of the four is missing, bind throws instead of returning a partial binding, so holders of this
 * object can use each field without null checks.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Binding for the fragment_pacoins_receivable layout: one reference per view in it that its users read.
 */
public final class FragmentPacoinsReceivableBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRequestPay;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvTotalReceivable;

  private FragmentPacoinsReceivableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRequestPay,
      @NonNull LinearLayout linBtnBack,
      @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvTotalReceivable) {
    this.rootView = rootView;
    this.btnRequestPay = btnRequestPay;
    this.linBtnBack = linBtnBack;
    this.swipeContainer = swipeContainer;
    this.tvTotalReceivable = tvTotalReceivable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacoinsReceivableBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller must add it to a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacoinsReceivableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; whether the root joins it is left to attachToParent,
    // which with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.fragment_pacoins_receivable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPacoinsReceivableBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its ID.
    int id;
    // id is reassigned before each lookup in the order btn_request_pay, linBtnBack,
    // swipeContainer, tv_total_receivable, so its value at a break is the one that failed; a
    // missing swipeContainer gives a message ending in "id/swipeContainer".
    missingId: {
      id = R.id.btn_request_pay;
      AppCompatButton btnRequestPay = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPay == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_total_receivable;
      TextView tvTotalReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReceivable == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentPacoinsReceivableBinding((LinearLayout) rootView,
          btnRequestPay,
          linBtnBack,
          swipeContainer,
          tvTotalReceivable);
    }
    // Converts the failed ID into its resource name so the exception names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
