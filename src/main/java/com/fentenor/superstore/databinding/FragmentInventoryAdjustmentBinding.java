/*
 * Binds the fragment_inventory_adjustment layout, whose root is a LinearLayout, to seven typed
 * child fields, including a submit button, a RecyclerView, its RelativeLayout container and an
 * empty-state text. inflate builds the tree and hands the root to bind. bind looks each child up
 * by ID in a fixed order and either constructs the binding with all of them or throws naming the
 * first one missing.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentInventoryAdjustmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnSubmit;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout linBtns;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relRecyclerview;

  @NonNull
  public final Textview_OpenSansSemiBold tvNothingToDisplay;

  @NonNull
  public final View underlineGrey;

  private FragmentInventoryAdjustmentBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnSubmit, @NonNull TextView layHeader, @NonNull LinearLayout linBtns,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relRecyclerview,
      @NonNull Textview_OpenSansSemiBold tvNothingToDisplay, @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layHeader = layHeader;
    this.linBtns = linBtns;
    this.recyclerView = recyclerView;
    this.relRecyclerview = relRecyclerview;
    this.tvNothingToDisplay = tvNothingToDisplay;
    this.underlineGrey = underlineGrey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens only through addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inventory_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryAdjustmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order, so the first missing view in that order decides the ID in the
    // message.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, and the result is cast to the declared type on assignment. A
      // view with this ID that is not a Btn_RobotoBold throws ClassCastException here, not
      // NullPointerException.
      Btn_RobotoBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lin_btns;
      LinearLayout linBtns = ViewBindings.findChildViewById(rootView, id);
      if (linBtns == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_recyclerview;
      RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvNothingToDisplay;
      Textview_OpenSansSemiBold tvNothingToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingToDisplay == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups returned non-null. The LinearLayout cast
      // can still fail here if the root is of another class.
      return new FragmentInventoryAdjustmentBinding((LinearLayout) rootView, btnSubmit, layHeader,
          linBtns, recyclerView, relRecyclerview, tvNothingToDisplay, underlineGrey);
    }
    // id holds the ID of the lookup that returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
