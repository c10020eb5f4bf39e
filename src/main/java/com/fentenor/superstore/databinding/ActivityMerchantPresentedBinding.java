/*
 * Gives typed access to the 28 required views of the activity_merchant_presented layout: buttons,
 * images, labels, layouts and progress bars. The two inflate overloads inflate that layout and
 * pass the root to bind, the single place where lookups happen. bind walks the ids in a fixed
 * order and builds the holder only when every one of them resolves. On the first miss it throws a
 * NullPointerException that names the missing id. All fields are final and set once by the private
 * constructor, so a holder keeps pointing at the tree it was bound from.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ActivityMerchantPresentedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnReconfirm;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgGcash;

  @NonNull
  public final ImageView imgGrabpay;

  @NonNull
  public final ImageView imgPayMethod;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgWechatpay;

  @NonNull
  public final TextView lblSelected;

  @NonNull
  public final LinearLayout linFailed;

  @NonNull
  public final LinearLayout linLoading;

  @NonNull
  public final LinearLayout linPaymentSelection;

  @NonNull
  public final LinearLayout linProgess;

  @NonNull
  public final LinearLayout linQr;

  @NonNull
  public final LinearLayout linSuccess;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ImageView saveToPhone;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtFailed;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtStatusCode;

  @NonNull
  public final TextView txtStatusInfo;

  @NonNull
  public final TextView txtSuccess;

  /**
   * Private so that holders are built only by bind, after every view has been checked for null.
   * The arguments follow the same order as the lookups.
   */
  private ActivityMerchantPresentedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull Button btnReconfirm,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imgAlipay,
      @NonNull ImageView imgGcash, @NonNull ImageView imgGrabpay, @NonNull ImageView imgPayMethod,
      @NonNull ImageView imgQr, @NonNull ImageView imgWechatpay, @NonNull TextView lblSelected,
      @NonNull LinearLayout linFailed, @NonNull LinearLayout linLoading,
      @NonNull LinearLayout linPaymentSelection, @NonNull LinearLayout linProgess,
      @NonNull LinearLayout linQr, @NonNull LinearLayout linSuccess,
      @NonNull LinearLayout linearLayout3, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ImageView saveToPhone,
      @NonNull TextView textView5, @NonNull TextView txtFailed, @NonNull TextView txtProgress,
      @NonNull TextView txtStatusCode, @NonNull TextView txtStatusInfo,
      @NonNull TextView txtSuccess) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnReconfirm = btnReconfirm;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imgAlipay = imgAlipay;
    this.imgGcash = imgGcash;
    this.imgGrabpay = imgGrabpay;
    this.imgPayMethod = imgPayMethod;
    this.imgQr = imgQr;
    this.imgWechatpay = imgWechatpay;
    this.lblSelected = lblSelected;
    this.linFailed = linFailed;
    this.linLoading = linLoading;
    this.linPaymentSelection = linPaymentSelection;
    this.linProgess = linProgess;
    this.linQr = linQr;
    this.linSuccess = linSuccess;
    this.linearLayout3 = linearLayout3;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.saveToPhone = saveToPhone;
    this.textView5 = textView5;
    this.txtFailed = txtFailed;
    this.txtProgress = txtProgress;
    this.txtStatusCode = txtStatusCode;
    this.txtStatusInfo = txtStatusInfo;
    this.txtSuccess = txtSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast the root to. Callers usually pass it as the
    // screen's content view.
    return rootView;
  }

  @NonNull
  public static ActivityMerchantPresentedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses no parent and leaves the new tree detached, so the caller must add it to
    // a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantPresentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root rather than
    // the parent. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_merchant_presented, parent, false);
    // Attaching by hand keeps bind working on the layout root. A true flag with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantPresentedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every view here is required. A view that the layout marks gone or invisible still counts,
    // because lookup by id finds views whatever their visibility. Removing any of these ids from
    // the layout makes bind throw.
    missingId: {
      id = R.id.btn_cancel;
      // The lookup is generic, so the result is cast to the declared type on assignment. A view
      // with this id but of another class throws ClassCastException here rather than reaching the
      // missing-view path.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_reconfirm;
      Button btnReconfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnReconfirm == null) {
        break missingId;
      }

      // The id is kept exactly as the layout spells it, and so is the field name that follows it,
      // as with every lookup in this method.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_alipay;
      ImageView imgAlipay = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipay == null) {
        break missingId;
      }

      id = R.id.img_gcash;
      ImageView imgGcash = ViewBindings.findChildViewById(rootView, id);
      if (imgGcash == null) {
        break missingId;
      }

      id = R.id.img_grabpay;
      ImageView imgGrabpay = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabpay == null) {
        break missingId;
      }

      id = R.id.img_pay_method;
      ImageView imgPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPayMethod == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.img_wechatpay;
      ImageView imgWechatpay = ViewBindings.findChildViewById(rootView, id);
      if (imgWechatpay == null) {
        break missingId;
      }

      id = R.id.lbl_selected;
      TextView lblSelected = ViewBindings.findChildViewById(rootView, id);
      if (lblSelected == null) {
        break missingId;
      }

      id = R.id.lin_failed;
      LinearLayout linFailed = ViewBindings.findChildViewById(rootView, id);
      if (linFailed == null) {
        break missingId;
      }

      id = R.id.lin_loading;
      LinearLayout linLoading = ViewBindings.findChildViewById(rootView, id);
      if (linLoading == null) {
        break missingId;
      }

      id = R.id.lin_payment_selection;
      LinearLayout linPaymentSelection = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentSelection == null) {
        break missingId;
      }

      // The field name follows this id as the layout spells it, so renaming the id in the layout
      // changes the field name callers use.
      id = R.id.lin_progess;
      LinearLayout linProgess = ViewBindings.findChildViewById(rootView, id);
      if (linProgess == null) {
        break missingId;
      }

      id = R.id.lin_qr;
      LinearLayout linQr = ViewBindings.findChildViewById(rootView, id);
      if (linQr == null) {
        break missingId;
      }

      id = R.id.lin_success;
      LinearLayout linSuccess = ViewBindings.findChildViewById(rootView, id);
      if (linSuccess == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.save_to_phone;
      ImageView saveToPhone = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhone == null) {
        break missingId;
      }

      // Lookups run one after another and stop at the first null. If both textView5 and
      // txt_success were missing, the exception would name only textView5, and a second miss shows
      // up only after the first is fixed.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txt_failed;
      TextView txtFailed = ViewBindings.findChildViewById(rootView, id);
      if (txtFailed == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txt_statusCode;
      TextView txtStatusCode = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusCode == null) {
        break missingId;
      }

      id = R.id.txt_statusInfo;
      TextView txtStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusInfo == null) {
        break missingId;
      }

      id = R.id.txt_success;
      TextView txtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccess == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top element throws ClassCastException here,
      // after all 28 lookups succeed.
      return new ActivityMerchantPresentedBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          btnReconfirm, imageView2, imageView3, imgAlipay, imgGcash, imgGrabpay, imgPayMethod,
          imgQr, imgWechatpay, lblSelected, linFailed, linLoading, linPaymentSelection, linProgess,
          linQr, linSuccess, linearLayout3, progressBar2, progressBar3, saveToPhone, textView5,
          txtFailed, txtProgress, txtStatusCode, txtStatusInfo, txtSuccess);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
