/*
 * Binds the fragment_samp_qr_gen layout: bind finds six views by id under a LinearLayout root,
 * four Btn_RobotoBold buttons, an Edittext_SourceSansProRegular and an ImageView, and hands them
 * to the private constructor, which stores them in final fields. The inflate overloads inflate the
 * layout and pass its root to bind. The first id that finds nothing stops the search and is
 * reported in a NullPointerException, so a binding exists only when all six views do.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class FragmentSampQrGenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold bCancel;

  @NonNull
  public final Btn_RobotoBold bReconfirm;

  @NonNull
  public final Btn_RobotoBold bRefund;

  @NonNull
  public final Btn_RobotoBold bSubmit;

  @NonNull
  public final Edittext_SourceSansProRegular etQrCode;

  @NonNull
  public final ImageView ivBarcode;

  private FragmentSampQrGenBinding(@NonNull LinearLayout rootView, @NonNull Btn_RobotoBold bCancel,
      @NonNull Btn_RobotoBold bReconfirm, @NonNull Btn_RobotoBold bRefund,
      @NonNull Btn_RobotoBold bSubmit, @NonNull Edittext_SourceSansProRegular etQrCode,
      @NonNull ImageView ivBarcode) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bReconfirm = bReconfirm;
    this.bRefund = bRefund;
    this.bSubmit = bSubmit;
    this.etQrCode = etQrCode;
    this.ivBarcode = ivBarcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampQrGenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampQrGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_samp_qr_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampQrGenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checked in this order, so with both bSubmit and iv_barcode missing the error names
      // bSubmit.
      id = R.id.bCancel;
      Btn_RobotoBold bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bReconfirm;
      Btn_RobotoBold bReconfirm = ViewBindings.findChildViewById(rootView, id);
      if (bReconfirm == null) {
        break missingId;
      }

      id = R.id.bRefund;
      Btn_RobotoBold bRefund = ViewBindings.findChildViewById(rootView, id);
      if (bRefund == null) {
        break missingId;
      }

      id = R.id.bSubmit;
      Btn_RobotoBold bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.etQrCode;
      Edittext_SourceSansProRegular etQrCode = ViewBindings.findChildViewById(rootView, id);
      if (etQrCode == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a non-LinearLayout root
      // holding all six views throws ClassCastException instead of the missing-view error.
      return new FragmentSampQrGenBinding((LinearLayout) rootView, bCancel, bReconfirm, bRefund,
          bSubmit, etQrCode, ivBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
