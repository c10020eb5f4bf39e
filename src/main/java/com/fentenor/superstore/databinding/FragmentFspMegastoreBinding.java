/*
 * Wraps the fragment_fsp_megastore layout so its eight required child views are reachable as typed
 * final fields, and getRoot returns its top ConstraintLayout. Both inflate overloads build the
 * view tree and pass its root to bind, and bind can also be called on a root that already exists.
 * bind finds the children by id in a fixed order and calls the private constructor only when every
 * one was found, so a built instance has no null field. A missing child stops binding with a
 * NullPointerException that names its id.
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

public final class FragmentFspMegastoreBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root it is given to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linFsp;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linNoFsp;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TextView textView15;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private FragmentFspMegastoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linFsp, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linNoFsp, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout swipeContainer, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.linBtnBack = linBtnBack;
    this.linFsp = linFsp;
    this.linHeader = linHeader;
    this.linNoFsp = linNoFsp;
    this.recyclerview = recyclerview;
    this.swipeContainer = swipeContainer;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and comes back
   * unattached.
   */
  @NonNull
  public static FragmentFspMegastoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFspMegastoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params, and
    // attaching happens below. With attachToParent true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fsp_megastore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFspMegastoreBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the code after this block, and id still holds the id of
    // the lookup that failed. A layout lacking both btn_accept and recyclerview reports
    // btn_accept, because it is checked first.
    missingId: {
      id = R.id.btn_accept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_fsp;
      ConstraintLayout linFsp = ViewBindings.findChildViewById(rootView, id);
      if (linFsp == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_no_fsp;
      LinearLayout linNoFsp = ViewBindings.findChildViewById(rootView, id);
      if (linNoFsp == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      return new FragmentFspMegastoreBinding((ConstraintLayout) rootView, btnAccept, linBtnBack,
          linFsp, linHeader, linNoFsp, recyclerview, swipeContainer, textView15);
    }
    // getResourceName gives the full name, such as com.fentenor.superstore:id/lin_no_fsp, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
