/*
 * Gives typed access to the dialog_summary_item_adjustment2 layout: a title, a description, a
 * radio group with two radio buttons, a confirm button, and an included list_uom_pricing section.
 * The included section is exposed as its own ListUomPricingBinding rather than a plain view.
 * inflate passes the new root to bind, which resolves the seven IDs in order and throws a
 * NullPointerException naming the first one missing. The root must be a RelativeLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_RobotoBold;

public final class DialogSummaryItemAdjustment2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnConfirm;

  @NonNull
  public final Textview_RobotoBold description;

  /**
   * The binding for the included section; views inside that section are reached through this
   * object rather than by separate fields here.
   */
  @NonNull
  public final ListUomPricingBinding listUomPricing;

  @NonNull
  public final RadioButton radNew;

  @NonNull
  public final RadioButton radOld;

  @NonNull
  public final RadioGroup radPrice;

  @NonNull
  public final Textview_RobotoBold title;

  private DialogSummaryItemAdjustment2Binding(@NonNull RelativeLayout rootView,
      @NonNull Btn_RobotoBold btnConfirm, @NonNull Textview_RobotoBold description,
      @NonNull ListUomPricingBinding listUomPricing, @NonNull RadioButton radNew,
      @NonNull RadioButton radOld, @NonNull RadioGroup radPrice,
      @NonNull Textview_RobotoBold title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.description = description;
    this.listUomPricing = listUomPricing;
    this.radNew = radNew;
    this.radOld = radOld;
    this.radPrice = radPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSummaryItemAdjustment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSummaryItemAdjustment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the optional addView below does the attaching, so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_summary_item_adjustment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSummaryItemAdjustment2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The layout uses btn_confirm as the ID while the field is btnConfirm; a mismatch between
      // field type and the view's class surfaces as ClassCastException at this assignment.
      id = R.id.btn_confirm;
      Btn_RobotoBold btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.description;
      Textview_RobotoBold description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.list_uom_pricing;
      // Looked up as a plain View so it can be null-checked here with the same missing-ID report
      // as the other views.
      View listUomPricing = ViewBindings.findChildViewById(rootView, id);
      if (listUomPricing == null) {
        break missingId;
      }
      // Runs only after the null check, so the included section's bind never receives null. Any
      // error raised while binding that section's own views comes from this call, not from the
      // report at the end of this method.
      ListUomPricingBinding binding_listUomPricing = ListUomPricingBinding.bind(listUomPricing);

      id = R.id.radNew;
      RadioButton radNew = ViewBindings.findChildViewById(rootView, id);
      if (radNew == null) {
        break missingId;
      }

      id = R.id.radOld;
      RadioButton radOld = ViewBindings.findChildViewById(rootView, id);
      if (radOld == null) {
        break missingId;
      }

      id = R.id.radPrice;
      // The group and its two buttons are found independently by ID, so this lookup does not check
      // which buttons sit inside the group.
      RadioGroup radPrice = ViewBindings.findChildViewById(rootView, id);
      if (radPrice == null) {
        break missingId;
      }

      id = R.id.title;
      Textview_RobotoBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Stores the nested binding, not the included view, and requires the root to be a
      // RelativeLayout.
      return new DialogSummaryItemAdjustment2Binding((RelativeLayout) rootView, btnConfirm,
          description, binding_listUomPricing, radNew, radOld, radPrice, title);
    }
    // id still holds the ID that failed, because each step sets it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
