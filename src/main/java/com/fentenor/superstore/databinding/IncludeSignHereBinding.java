/*
 * Gives typed access to the views of the include_sign_here layout, such as the name field, the
 * signed-date labels, the image and the containers. inflate creates the layout and passes its root
 * to bind. bind looks up seven children by id and throws with the first absent one. The root
 * LinearLayout itself is stored as linSignature, so that field and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class IncludeSignHereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView compRep;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView lblSignedDate;

  @NonNull
  public final LinearLayout linNameSign;

  /**
   * Not looked up by id: bind assigns the root view here, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout linSignature;

  @NonNull
  public final TextView signedDate;

  @NonNull
  public final Textview_OpenSansSemiBold tvCompRep;

  @NonNull
  public final TextView tvSignName;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private IncludeSignHereBinding(@NonNull LinearLayout rootView, @NonNull ImageView compRep,
      @NonNull EditText etName, @NonNull TextView lblSignedDate, @NonNull LinearLayout linNameSign,
      @NonNull LinearLayout linSignature, @NonNull TextView signedDate,
      @NonNull Textview_OpenSansSemiBold tvCompRep, @NonNull TextView tvSignName) {
    this.rootView = rootView;
    this.compRep = compRep;
    this.etName = etName;
    this.lblSignedDate = lblSignedDate;
    this.linNameSign = linNameSign;
    this.linSignature = linSignature;
    this.signedDate = signedDate;
    this.tvCompRep = tvCompRep;
    this.tvSignName = tvSignName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignHereBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSignHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind receives the layout root. A non-null parent is required when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.include_sign_here, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSignHereBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it holds the id that failed.
      id = R.id.comp_rep;
      ImageView compRep = ViewBindings.findChildViewById(rootView, id);
      if (compRep == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.lbl_signed_date;
      TextView lblSignedDate = ViewBindings.findChildViewById(rootView, id);
      if (lblSignedDate == null) {
        break missingId;
      }

      id = R.id.lin_name_sign;
      LinearLayout linNameSign = ViewBindings.findChildViewById(rootView, id);
      if (linNameSign == null) {
        break missingId;
      }

      // No lookup or break here, so this step can never appear in the exception message.
      LinearLayout linSignature = (LinearLayout) rootView;

      id = R.id.signed_date;
      TextView signedDate = ViewBindings.findChildViewById(rootView, id);
      if (signedDate == null) {
        break missingId;
      }

      id = R.id.tv_comp_rep;
      Textview_OpenSansSemiBold tvCompRep = ViewBindings.findChildViewById(rootView, id);
      if (tvCompRep == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      return new IncludeSignHereBinding((LinearLayout) rootView, compRep, etName, lblSignedDate,
          linNameSign, linSignature, signedDate, tvCompRep, tvSignName);
    }
    // Example: if comp_rep and et_name are found but lbl_signed_date is not, id is
    // R.id.lbl_signed_date, and its resource name ends the message. Any later missing ids go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
