/*
 * Binds the named child views of one inflated form-pager layout to typed final fields, so callers
 * reach each text field, checkbox, spinner, image and step container without repeating lookups.
 * Control runs from either inflate overload, which inflates the layout resource, into bind;
 * callers holding an already inflated view call bind directly. bind resolves 35 child ids in a
 * fixed order and stops at the first one it cannot find, throwing with that id's resource name.
 * Only when every lookup succeeds does it call the private constructor, so a returned instance
 * never holds a null view.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentPacreditFormPagerBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; it is the same
   * object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatCheckBox chkTermsCondi;

  @NonNull
  public final EditText etBarangay;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etEDR;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  /**
   * Despite the et prefix this is a spinner, not a text field, so its value comes from the
   * selected item rather than from getText.
   */
  @NonNull
  public final AppCompatSpinner etGender;

  @NonNull
  public final EditText etHouseNo;

  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final EditText etIdType;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final EditText etNationality;

  @NonNull
  public final EditText etProvince;

  @NonNull
  public final EditText etRegion;

  @NonNull
  public final EditText etStorename;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * Typed as ConstraintLayout and resolved from the id lin_header, not an id spelled like the
   * field name.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linImageUpload;

  @NonNull
  public final LinearLayout linLabelSignature;

  @NonNull
  public final LinearLayout linLabelUpload;

  @NonNull
  public final LinearLayout linSignature;

  @NonNull
  public final LinearLayout linStep1;

  @NonNull
  public final LinearLayout linStep2;

  @NonNull
  public final LinearLayout linStep3;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * Private, so instances come only from bind, which passes a view here only after checking that
   * none of them is null.
   */
  private FragmentPacreditFormPagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatCheckBox chkTermsCondi,
      @NonNull EditText etBarangay, @NonNull EditText etBirthday, @NonNull EditText etCity,
      @NonNull EditText etCountry, @NonNull EditText etEDR, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull AppCompatSpinner etGender, @NonNull EditText etHouseNo,
      @NonNull EditText etIdNum, @NonNull EditText etIdType, @NonNull EditText etLastName,
      @NonNull EditText etMiddleName, @NonNull EditText etMobileNum, @NonNull EditText etNationality,
      @NonNull EditText etProvince, @NonNull EditText etRegion, @NonNull EditText etStorename,
      @NonNull EditText etStreet, @NonNull ImageView imgPhoto, @NonNull ImageView imgSign,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linImageUpload, @NonNull LinearLayout linLabelSignature,
      @NonNull LinearLayout linLabelUpload, @NonNull LinearLayout linSignature,
      @NonNull LinearLayout linStep1, @NonNull LinearLayout linStep2, @NonNull LinearLayout linStep3,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.chkTermsCondi = chkTermsCondi;
    this.etBarangay = etBarangay;
    this.etBirthday = etBirthday;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etEDR = etEDR;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etHouseNo = etHouseNo;
    this.etIdNum = etIdNum;
    this.etIdType = etIdType;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etMobileNum = etMobileNum;
    this.etNationality = etNationality;
    this.etProvince = etProvince;
    this.etRegion = etRegion;
    this.etStorename = etStorename;
    this.etStreet = etStreet;
    this.imgPhoto = imgPhoto;
    this.imgSign = imgSign;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linImageUpload = linImageUpload;
    this.linLabelSignature = linLabelSignature;
    this.linLabelUpload = linLabelUpload;
    this.linSignature = linSignature;
    this.linStep1 = linStep1;
    this.linStep2 = linStep2;
    this.linStep3 = linStep3;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  /**
   * Returns the root handed to bind, which for the inflate paths is the freshly inflated layout
   * rather than any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout parameters for the root from, and
   * nothing is attached; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static FragmentPacreditFormPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it and
   * a null parent fails with NullPointerException.
   */
  @NonNull
  public static FragmentPacreditFormPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then adds the view by hand; the inflater
    // call returns the layout root rather than the parent, so bind always receives the layout's
    // own top-level view.
    View root = inflater.inflate(R.layout.fragment_pacredit_form_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id missing from the layout surfaces here as the NullPointerException thrown by
    // bind, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each id among the descendants of rootView and assigns it straight to a typed local; a
   * view found under an id but of another class fails the implicit cast with ClassCastException.
   * For example, if etEmail is absent, the lookups for btnDone through etEDR succeed, id is left
   * holding R.id.etEmail, the break jumps past the return, and the exception names that resource.
   */
  @NonNull
  public static FragmentPacreditFormPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.chkTermsCondi;
      AppCompatCheckBox chkTermsCondi = ViewBindings.findChildViewById(rootView, id);
      if (chkTermsCondi == null) {
        break missingId;
      }

      id = R.id.etBarangay;
      EditText etBarangay = ViewBindings.findChildViewById(rootView, id);
      if (etBarangay == null) {
        break missingId;
      }

      id = R.id.etBirthday;
      EditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCountry;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etEDR;
      EditText etEDR = ViewBindings.findChildViewById(rootView, id);
      if (etEDR == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etGender;
      // The spinner's id must resolve to an AppCompatSpinner, or the assignment throws before the
      // null check runs.
      AppCompatSpinner etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etHouseNo;
      EditText etHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNo == null) {
        break missingId;
      }

      id = R.id.etIdNum;
      EditText etIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.etIdType;
      EditText etIdType = ViewBindings.findChildViewById(rootView, id);
      if (etIdType == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      EditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etMobileNum;
      EditText etMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.etNationality;
      EditText etNationality = ViewBindings.findChildViewById(rootView, id);
      if (etNationality == null) {
        break missingId;
      }

      id = R.id.etProvince;
      EditText etProvince = ViewBindings.findChildViewById(rootView, id);
      if (etProvince == null) {
        break missingId;
      }

      id = R.id.etRegion;
      EditText etRegion = ViewBindings.findChildViewById(rootView, id);
      if (etRegion == null) {
        break missingId;
      }

      id = R.id.etStorename;
      EditText etStorename = ViewBindings.findChildViewById(rootView, id);
      if (etStorename == null) {
        break missingId;
      }

      id = R.id.etStreet;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.imgSign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      // This lookup uses the underscored resource name while the local and field drop the
      // underscore.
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

      id = R.id.linLabelSignature;
      LinearLayout linLabelSignature = ViewBindings.findChildViewById(rootView, id);
      if (linLabelSignature == null) {
        break missingId;
      }

      id = R.id.linLabelUpload;
      LinearLayout linLabelUpload = ViewBindings.findChildViewById(rootView, id);
      if (linLabelUpload == null) {
        break missingId;
      }

      id = R.id.linSignature;
      LinearLayout linSignature = ViewBindings.findChildViewById(rootView, id);
      if (linSignature == null) {
        break missingId;
      }

      id = R.id.linStep1;
      LinearLayout linStep1 = ViewBindings.findChildViewById(rootView, id);
      if (linStep1 == null) {
        break missingId;
      }

      id = R.id.linStep2;
      LinearLayout linStep2 = ViewBindings.findChildViewById(rootView, id);
      if (linStep2 == null) {
        break missingId;
      }

      id = R.id.linStep3;
      LinearLayout linStep3 = ViewBindings.findChildViewById(rootView, id);
      if (linStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned views; the cast means the layout's top-level
      // element must be a LinearLayout, or this throws ClassCastException.
      return new FragmentPacreditFormPagerBinding((LinearLayout) rootView, btnDone,
          chkTermsCondi, etBarangay, etBirthday, etCity, etCountry, etEDR, etEmail, etFirstName,
          etGender, etHouseNo, etIdNum, etIdType, etLastName, etMiddleName, etMobileNum,
          etNationality, etProvince, etRegion, etStorename, etStreet, imgPhoto, imgSign, linBtnBack,
          linHeader, linImageUpload, linLabelSignature, linLabelUpload, linSignature, linStep1,
          linStep2, linStep3, tvStep1, tvStep2, tvStep3);
    }
    // getResourceName turns the integer id into its readable package, type and name form so the
    // message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partially bound object and need
    // no null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
