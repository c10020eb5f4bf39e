/*
 * Binds the dialog_discount_type layout, a LinearLayout root with four Buttons, to an object
 * holding each one. The inflate overloads inflate and delegate to bind, which looks up
 * btn_disc_diplomat, btn_disc_pwd, btn_disc_regular and btn_disc_sc in that order and throws for
 * the first one missing, so callers never see a partly filled binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DialogDiscountTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDiscDiplomat;

  @NonNull
  public final Button btnDiscPwd;

  @NonNull
  public final Button btnDiscRegular;

  @NonNull
  public final Button btnDiscSc;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after all four buttons are found.
   */
  private DialogDiscountTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDiscDiplomat, @NonNull Button btnDiscPwd, @NonNull Button btnDiscRegular,
      @NonNull Button btnDiscSc) {
    this.rootView = rootView;
    this.btnDiscDiplomat = btnDiscDiplomat;
    this.btnDiscPwd = btnDiscPwd;
    this.btnDiscRegular = btnDiscRegular;
    this.btnDiscSc = btnDiscSc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static DialogDiscountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_discount_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout missing only btn_disc_regular yields the first two buttons, fails on the
   * third, and reports btn_disc_regular; btn_disc_sc is not checked.
   */
  @NonNull
  public static DialogDiscountTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_disc_diplomat;
      Button btnDiscDiplomat = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscDiplomat == null) {
        break missingId;
      }

      id = R.id.btn_disc_pwd;
      Button btnDiscPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscPwd == null) {
        break missingId;
      }

      id = R.id.btn_disc_regular;
      Button btnDiscRegular = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscRegular == null) {
        break missingId;
      }

      id = R.id.btn_disc_sc;
      Button btnDiscSc = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscSc == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type throws ClassCastException only when
      // every button lookup has passed.
      return new DialogDiscountTypeBinding((LinearLayout) rootView, btnDiscDiplomat, btnDiscPwd,
          btnDiscRegular, btnDiscSc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
