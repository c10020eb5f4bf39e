/*
 * Wraps a layout with a LinearLayout root and exposes five of its descendants: a button, a
 * LinearLayout, a ConstraintLayout, a RecyclerView and a TextView. Each inflate path creates the
 * tree from the layout resource and finishes by calling bind, which looks the five up one after
 * another and passes them to the private constructor only when all exist. Because the fields are
 * final and set once, a binding stays tied to the one tree it was built from; inflating again
 * yields a new binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Binding for the fragment_pacoins_orders layout: one reference per view in it that its users read.
 */
public final class FragmentPacoinsOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRequest;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTotal;

  /**
   * Reachable only from bind, so each argument has already passed a null check.
   */
  private FragmentPacoinsOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRequest,
      @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout loaderLayout,
      @NonNull RecyclerView recyclerview,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.linBtnBack = linBtnBack;
    this.loaderLayout = loaderLayout;
    this.recyclerview = recyclerview;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacoinsOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params; use the three-argument form when the root's layout_
    // sizes must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacoinsOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand lets bind receive the inflated root
    // itself; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_pacoins_orders, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPacoinsOrdersBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its ID.
    int id;
    // Five checks in order btn_request, linBtnBack, loaderLayout, recyclerview, tv_total; with
    // only tv_total missing, the first four succeed, the fifth breaks, and the message names
    // tv_total.
    missingId: {
      id = R.id.btn_request;
      AppCompatButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      ConstraintLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires the root itself to be a
      // LinearLayout.
      return new FragmentPacoinsOrdersBinding((LinearLayout) rootView,
          btnRequest,
          linBtnBack,
          loaderLayout,
          recyclerview,
          tvTotal);
    }
    // Turns the last assigned id into "package:id/name" text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
