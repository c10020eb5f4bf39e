/*
 * Binds the payment layout: a submit button, three cards, two text inputs, several image and label
 * views, and nested layouts that include a header, upload areas, a button row and loaderLayout.
 * Both inflate overloads build the layout and pass its root to bind. bind looks up twenty-one
 * children by id in declaration order and constructs the object only when every one is present.
 * The first absent child ends binding with a NullPointerException that carries its resource name,
 * so no instance ever holds a null field.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class FragmentPacreditloanPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSumbit;

  @NonNull
  public final MaterialCardView cardBayad;

  @NonNull
  public final MaterialCardView cardGcash;

  @NonNull
  public final MaterialCardView cardPaymaya;

  @NonNull
  public final EditText etPaidAmount;

  @NonNull
  public final EditText etReference;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  /**
   * Typed as LinearLayout despite the img prefix, so ImageView calls such as setImageResource are
   * not available on it; treat it as a container.
   */
  @NonNull
  public final LinearLayout imgAdvertisement2;

  @NonNull
  public final ImageView imgGcash;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView lblEwallet;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * The lin prefix does not mean LinearLayout here. linHeader, linPagePayment and loaderLayout are
   * ConstraintLayouts, so code that casts them or builds params for their children must use the
   * ConstraintLayout types.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linImageUpload;

  @NonNull
  public final LinearLayout linLabelUpload;

  @NonNull
  public final ConstraintLayout linPagePayment;

  @NonNull
  public final LinearLayout linUpload;

  @NonNull
  public final LinearLayout linearLayoutBtns;

  @NonNull
  public final ConstraintLayout loaderLayout;

  /**
   * Private, so instances exist only after bind has found all twenty-one views.
   */
  private FragmentPacreditloanPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSumbit, @NonNull MaterialCardView cardBayad,
      @NonNull MaterialCardView cardGcash, @NonNull MaterialCardView cardPaymaya,
      @NonNull EditText etPaidAmount, @NonNull EditText etReference, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull LinearLayout imgAdvertisement2, @NonNull ImageView imgGcash,
      @NonNull ImageView imgPhoto, @NonNull TextView lblEwallet, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linImageUpload,
      @NonNull LinearLayout linLabelUpload, @NonNull ConstraintLayout linPagePayment,
      @NonNull LinearLayout linUpload, @NonNull LinearLayout linearLayoutBtns,
      @NonNull ConstraintLayout loaderLayout) {
    this.rootView = rootView;
    this.btnSumbit = btnSumbit;
    this.cardBayad = cardBayad;
    this.cardGcash = cardGcash;
    this.cardPaymaya = cardPaymaya;
    this.etPaidAmount = etPaidAmount;
    this.etReference = etReference;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imgAdvertisement2 = imgAdvertisement2;
    this.imgGcash = imgGcash;
    this.imgPhoto = imgPhoto;
    this.lblEwallet = lblEwallet;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linImageUpload = linImageUpload;
    this.linLabelUpload = linLabelUpload;
    this.linPagePayment = linPagePayment;
    this.linUpload = linUpload;
    this.linearLayoutBtns = linearLayoutBtns;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacreditloanPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacreditloanPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and parent only supplies layout params. Adding by hand
    // afterwards keeps the value given to bind as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pacreditloan_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPacreditloanPaymentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing,
    // skipping the constructor and reaching the throw below.
    missingId: {
      id = R.id.btnSumbit;
      AppCompatButton btnSumbit = ViewBindings.findChildViewById(rootView, id);
      if (btnSumbit == null) {
        break missingId;
      }

      // Lookups follow declaration order, so only the first absent view is reported, even if later
      // ones are missing too.
      id = R.id.card_bayad;
      MaterialCardView cardBayad = ViewBindings.findChildViewById(rootView, id);
      if (cardBayad == null) {
        break missingId;
      }

      id = R.id.card_gcash;
      MaterialCardView cardGcash = ViewBindings.findChildViewById(rootView, id);
      if (cardGcash == null) {
        break missingId;
      }

      id = R.id.card_paymaya;
      MaterialCardView cardPaymaya = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymaya == null) {
        break missingId;
      }

      id = R.id.etPaidAmount;
      EditText etPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaidAmount == null) {
        break missingId;
      }

      id = R.id.etReference;
      EditText etReference = ViewBindings.findChildViewById(rootView, id);
      if (etReference == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imgAdvertisement2;
      LinearLayout imgAdvertisement2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertisement2 == null) {
        break missingId;
      }

      id = R.id.imgGcash;
      ImageView imgGcash = ViewBindings.findChildViewById(rootView, id);
      if (imgGcash == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.lbl_ewallet;
      TextView lblEwallet = ViewBindings.findChildViewById(rootView, id);
      if (lblEwallet == null) {
        break missingId;
      }

      // Layout ids written with underscores keep that form in R.id, as lin_btn_back here, while
      // the field takes the camel-case name linBtnBack.
      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.linImageUpload;
      LinearLayout linImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (linImageUpload == null) {
        break missingId;
      }

      id = R.id.linLabelUpload;
      LinearLayout linLabelUpload = ViewBindings.findChildViewById(rootView, id);
      if (linLabelUpload == null) {
        break missingId;
      }

      id = R.id.linPagePayment;
      ConstraintLayout linPagePayment = ViewBindings.findChildViewById(rootView, id);
      if (linPagePayment == null) {
        break missingId;
      }

      id = R.id.linUpload;
      LinearLayout linUpload = ViewBindings.findChildViewById(rootView, id);
      if (linUpload == null) {
        break missingId;
      }

      id = R.id.linearLayoutBtns;
      LinearLayout linearLayoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBtns == null) {
        break missingId;
      }

      // Looked up last, so a missing loaderLayout is reported only when every earlier view exists.
      id = R.id.loaderLayout;
      ConstraintLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here after all lookups have passed.
      return new FragmentPacreditloanPaymentBinding((ConstraintLayout) rootView, btnSumbit,
          cardBayad, cardGcash, cardPaymaya, etPaidAmount, etReference, imageView10, imageView11,
          imageView12, imgAdvertisement2, imgGcash, imgPhoto, lblEwallet, linBtnBack, linHeader,
          linImageUpload, linLabelUpload, linPagePayment, linUpload, linearLayoutBtns, loaderLayout);
    }
    // The message carries the full resource name, e.g. com.fentenor.superstore:id/lbl_ewallet,
    // so an underscore id appears as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
