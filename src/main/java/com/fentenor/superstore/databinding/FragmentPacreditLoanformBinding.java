/*
 * Holds typed references to the views of the loan-form layout, so callers read fields instead of
 * repeating id lookups. An instance comes from either inflate overload, which builds the layout
 * and hands its root to bind, or from bind called directly on a root that is already inflated.
 * bind looks up each of the twenty-four required children by id in a fixed order and calls the
 * private constructor only once all are found. The first child that is absent ends the lookup with
 * a NullPointerException naming it. Every reference is final, so an instance stays tied to one
 * view tree for its whole life.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete class.
 */
public final class FragmentPacreditLoanformBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot, which narrows the return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox chkTermsCondi;

  @NonNull
  public final ImageView compRep;

  @NonNull
  public final EditText etAge;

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
   * Despite the et prefix it shares with the text fields, this is a spinner, so its value comes
   * from the selected item, not from typed text.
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

  /**
   * Also a spinner rather than an EditText, so read its selection and not its text.
   */
  @NonNull
  public final AppCompatSpinner etMartitalStat;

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

  /**
   * Private, so the only path to an instance is bind, which has already checked that every
   * argument was found and is non-null.
   */
  private FragmentPacreditLoanformBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox chkTermsCondi,
      @NonNull ImageView compRep, @NonNull EditText etAge, @NonNull EditText etBarangay,
      @NonNull EditText etBirthday, @NonNull EditText etCity, @NonNull EditText etCountry,
      @NonNull EditText etEDR, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull AppCompatSpinner etGender, @NonNull EditText etHouseNo, @NonNull EditText etIdNum,
      @NonNull EditText etIdType, @NonNull EditText etLastName,
      @NonNull AppCompatSpinner etMartitalStat, @NonNull EditText etMiddleName,
      @NonNull EditText etMobileNum, @NonNull EditText etNationality, @NonNull EditText etProvince,
      @NonNull EditText etRegion, @NonNull EditText etStorename, @NonNull EditText etStreet) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chkTermsCondi = chkTermsCondi;
    this.compRep = compRep;
    this.etAge = etAge;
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
    this.etMartitalStat = etMartitalStat;
    this.etMiddleName = etMiddleName;
    this.etMobileNum = etMobileNum;
    this.etNationality = etNationality;
    this.etProvince = etProvince;
    this.etRegion = etRegion;
    this.etStorename = etStorename;
    this.etStreet = etStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacreditLoanformBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; this suits content
    // that is placed or attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacreditLoanformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and parent only supplies layout params; attaching by hand
    // below keeps the value handed to bind as the layout root, since inflating with attach set to
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_pacredit_loanform, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPacreditLoanformBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the throw. id is
    // assigned before each lookup, so at that point it still holds the id that failed.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported, even when
      // several are absent.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chkTermsCondi;
      AppCompatCheckBox chkTermsCondi = ViewBindings.findChildViewById(rootView, id);
      if (chkTermsCondi == null) {
        break missingId;
      }

      id = R.id.compRep;
      ImageView compRep = ViewBindings.findChildViewById(rootView, id);
      if (compRep == null) {
        break missingId;
      }

      id = R.id.etAge;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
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

      id = R.id.etMartitalStat;
      AppCompatSpinner etMartitalStat = ViewBindings.findChildViewById(rootView, id);
      if (etMartitalStat == null) {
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

      // The cast assumes the layout's top view is a ConstraintLayout; with any other root type
      // this throws ClassCastException, and only after every child lookup has already succeeded.
      return new FragmentPacreditLoanformBinding((ConstraintLayout) rootView, btnSubmit,
          chkTermsCondi, compRep, etAge, etBarangay, etBirthday, etCity, etCountry, etEDR, etEmail,
          etFirstName, etGender, etHouseNo, etIdNum, etIdType, etLastName, etMartitalStat,
          etMiddleName, etMobileNum, etNationality, etProvince, etRegion, etStorename, etStreet);
    }
    // The full resource name, e.g. com.fentenor.superstore:id/etStreet, goes into the message
    // so it names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object. For
    // example, if etEmail is absent, btnSubmit through etEDR are found, the block exits at
    // etEmail, and only etEmail is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
