/*
 * Binds the fragment_bank_instruction layout, whose root is a ConstraintLayout, to six typed child
 * fields. inflate creates the view tree, and bind resolves each child by id in a fixed order. If
 * an id is absent, bind throws with its name, so a binding is never built with null fields.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentBankInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linAub;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linCebuana;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linListOtc;

  @NonNull
  public final ScrollView swipeContainer;

  private FragmentBankInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linAub, @NonNull LinearLayout linBtnBack,
      @NonNull LinearLayout linCebuana, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linListOtc, @NonNull ScrollView swipeContainer) {
    this.rootView = rootView;
    this.linAub = linAub;
    this.linBtnBack = linBtnBack;
    this.linCebuana = linCebuana;
    this.linHeader = linHeader;
    this.linListOtc = linListOtc;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind casts to
    // ConstraintLayout; a non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bank_instruction, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankInstructionBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one the exception reports.
    int id;
    missingId: {
      id = R.id.lin_aub;
      LinearLayout linAub = ViewBindings.findChildViewById(rootView, id);
      if (linAub == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_cebuana;
      LinearLayout linCebuana = ViewBindings.findChildViewById(rootView, id);
      if (linCebuana == null) {
        break missingId;
      }

      id = R.id.lin_header;
      // Typed as ConstraintLayout here to match the field; a different view class under lin_header
      // fails with ClassCastException on this assignment.
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_list_otc;
      LinearLayout linListOtc = ViewBindings.findChildViewById(rootView, id);
      if (linListOtc == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      ScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // All six lookups passed; the root cast fails with ClassCastException if the layout's top
      // view is not a ConstraintLayout.
      return new FragmentBankInstructionBinding((ConstraintLayout) rootView, linAub, linBtnBack,
          linCebuana, linHeader, linListOtc, swipeContainer);
    }
    // Runs only after a break. For example, a missing swipe_container leaves id at
    // R.id.swipe_container, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
