/*
 * Holds direct, typed references to the views of the activity_profile layout, so callers can use
 * fields instead of repeated id lookups. A binding is created through inflate, which expands the
 * layout resource and passes its root to bind, or through bind alone for a view tree that already
 * exists. bind searches the tree for each required child by id in a fixed sequence and hands the
 * found views to the private constructor, which stores them in final fields. If any child is
 * absent, no binding is built and a NullPointerException naming the first missing id is thrown.
 * The object holds no other state and never changes after construction.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it receives to ConstraintLayout, so this is
   * that same object, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from a view that bind found
   * under the root. Each field therefore refers to a child of the same tree, and bind's null
   * checks mean none is null after construction.
   */
  @NonNull
  public final AppCompatButton btnEditButton;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final MaterialCardView cardFullVerification;

  @NonNull
  public final MaterialCardView cardProfile;

  @NonNull
  public final MaterialCardView cardWalletInfo;

  @NonNull
  public final EditText etBarangay;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  /**
   * Unlike the text fields around it, this one is an AppCompatSpinner, matching the type bind
   * looks up for the etGender id. Code that treats it as an EditText would not compile.
   */
  @NonNull
  public final AppCompatSpinner etGender;

  @NonNull
  public final EditText etHouseNo;

  @NonNull
  public final EditText etKeyCode;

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
  public final TextView lblStoreName;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linEditProfile;

  /**
   * Typed as ConstraintLayout rather than LinearLayout, and filled from the resource id
   * lin_header, whose underscore spelling differs from this field name. Searching the layout for a
   * linHeader id would not find it.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linMegaStore;

  @NonNull
  public final LinearLayout linMpin;

  @NonNull
  public final LinearLayout linStep1;

  @NonNull
  public final LinearLayout linStep2;

  @NonNull
  public final LinearLayout linUnilever;

  @NonNull
  public final LinearLayout linearLayoutBtns;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvDistributorCode;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditWallet;

  @NonNull
  public final TextView tvEmailCheck;

  @NonNull
  public final TextView tvLeCode;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Filled from the resource id tv_test, so the field name and the id spelled in the layout
   * differ.
   */
  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvkycStatus;

  @NonNull
  public final TextView tvmPin;

  /**
   * Private, so instances come only from bind after every view has been found. Many parameters
   * share a type, so this order must match the argument order in bind exactly. Swapping two
   * TextView arguments would still compile but leave fields pointing at the wrong views.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditButton, @NonNull AppCompatButton btnVerify,
      @NonNull MaterialCardView cardFullVerification, @NonNull MaterialCardView cardProfile,
      @NonNull MaterialCardView cardWalletInfo, @NonNull EditText etBarangay,
      @NonNull EditText etBirthday, @NonNull EditText etCity, @NonNull EditText etCountry,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull AppCompatSpinner etGender,
      @NonNull EditText etHouseNo, @NonNull EditText etKeyCode, @NonNull EditText etLastName,
      @NonNull EditText etMiddleName, @NonNull EditText etMobileNum, @NonNull EditText etNationality,
      @NonNull EditText etProvince, @NonNull EditText etRegion, @NonNull EditText etStorename,
      @NonNull EditText etStreet, @NonNull TextView lblStoreName, @NonNull LinearLayout linBtnBack,
      @NonNull LinearLayout linEditProfile, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linMegaStore, @NonNull LinearLayout linMpin,
      @NonNull LinearLayout linStep1, @NonNull LinearLayout linStep2,
      @NonNull LinearLayout linUnilever, @NonNull LinearLayout linearLayoutBtns,
      @NonNull TextView tvAddress, @NonNull TextView tvContactNumber, @NonNull TextView tvDistributor,
      @NonNull TextView tvDistributorCode, @NonNull TextView tvEdit, @NonNull TextView tvEditWallet,
      @NonNull TextView tvEmailCheck, @NonNull TextView tvLeCode, @NonNull TextView tvProfileName,
      @NonNull TextView tvStatus, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStoreName, @NonNull TextView tvTest,
      @NonNull TextView tvkycStatus, @NonNull TextView tvmPin) {
    // These are plain assignments with no checks. The non-null guarantee comes entirely from the
    // lookups in bind.
    this.rootView = rootView;
    this.btnEditButton = btnEditButton;
    this.btnVerify = btnVerify;
    this.cardFullVerification = cardFullVerification;
    this.cardProfile = cardProfile;
    this.cardWalletInfo = cardWalletInfo;
    this.etBarangay = etBarangay;
    this.etBirthday = etBirthday;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etHouseNo = etHouseNo;
    this.etKeyCode = etKeyCode;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etMobileNum = etMobileNum;
    this.etNationality = etNationality;
    this.etProvince = etProvince;
    this.etRegion = etRegion;
    this.etStorename = etStorename;
    this.etStreet = etStreet;
    this.lblStoreName = lblStoreName;
    this.linBtnBack = linBtnBack;
    this.linEditProfile = linEditProfile;
    this.linHeader = linHeader;
    this.linMegaStore = linMegaStore;
    this.linMpin = linMpin;
    this.linStep1 = linStep1;
    this.linStep2 = linStep2;
    this.linUnilever = linUnilever;
    this.linearLayoutBtns = linearLayoutBtns;
    this.tvAddress = tvAddress;
    this.tvContactNumber = tvContactNumber;
    this.tvDistributor = tvDistributor;
    this.tvDistributorCode = tvDistributorCode;
    this.tvEdit = tvEdit;
    this.tvEditWallet = tvEditWallet;
    this.tvEmailCheck = tvEmailCheck;
    this.tvLeCode = tvLeCode;
    this.tvProfileName = tvProfileName;
    this.tvStatus = tvStatus;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStoreName = tvStoreName;
    this.tvTest = tvTest;
    this.tvkycStatus = tvkycStatus;
    this.tvmPin = tvmPin;
  }

  /**
   * Returns the same root object that was given to bind, as the ViewBinding contract requires, so
   * callers can install or attach the whole hierarchy from here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view with no parent. It delegates with a null parent and attachToParent
   * false, so the returned root is detached and the inflater has no parent from which to build its
   * layout parameters.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. When attachToParent is false, parent may be null and only serves the inflater.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, even when the caller wants attachment, makes the
    // inflater return the layout root itself rather than the parent. A non-null parent still lets
    // the inflater build layout parameters for the root that suit that parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attachment is done by hand after inflation, so the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind. A layout missing any required id therefore fails here with
    // the NullPointerException that bind throws, possibly after the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Usable on its own for a hierarchy inflated elsewhere. The lookups search the descendants of
   * rootView by id, and each result is checked before moving on. On failure, only the lookups up
   * to the first missing view are performed.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block used as an early exit. Any null lookup breaks out to the error path below and
    // skips the return, while reaching the end of the block means every view was found. For
    // example, if etCity is absent, id holds R.id.etCity at the break, and etCountry and the later
    // views are never searched.
    missingId: {
      id = R.id.btnEditButton;
      AppCompatButton btnEditButton = ViewBindings.findChildViewById(rootView, id);
      if (btnEditButton == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cardFullVerification;
      MaterialCardView cardFullVerification = ViewBindings.findChildViewById(rootView, id);
      if (cardFullVerification == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      MaterialCardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.cardWalletInfo;
      MaterialCardView cardWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletInfo == null) {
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
      // The generic lookup result is cast to the variable's type. A view with this id that is not
      // a spinner would therefore fail here with a ClassCastException, not the missing-view error.
      AppCompatSpinner etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etHouseNo;
      EditText etHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNo == null) {
        break missingId;
      }

      id = R.id.etKeyCode;
      EditText etKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (etKeyCode == null) {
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

      id = R.id.lblStoreName;
      TextView lblStoreName = ViewBindings.findChildViewById(rootView, id);
      if (lblStoreName == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.linEditProfile;
      LinearLayout linEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (linEditProfile == null) {
        break missingId;
      }

      // The resource id lin_header is read here but stored in the linHeader variable and field.
      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.linMegaStore;
      LinearLayout linMegaStore = ViewBindings.findChildViewById(rootView, id);
      if (linMegaStore == null) {
        break missingId;
      }

      id = R.id.linMpin;
      LinearLayout linMpin = ViewBindings.findChildViewById(rootView, id);
      if (linMpin == null) {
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

      id = R.id.linUnilever;
      LinearLayout linUnilever = ViewBindings.findChildViewById(rootView, id);
      if (linUnilever == null) {
        break missingId;
      }

      id = R.id.linearLayoutBtns;
      LinearLayout linearLayoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBtns == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvDistributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tvDistributorCode;
      TextView tvDistributorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorCode == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEditWallet;
      TextView tvEditWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvEditWallet == null) {
        break missingId;
      }

      id = R.id.tvEmailCheck;
      TextView tvEmailCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCheck == null) {
        break missingId;
      }

      id = R.id.tvLeCode;
      TextView tvLeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLeCode == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvkycStatus;
      TextView tvkycStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvkycStatus == null) {
        break missingId;
      }

      id = R.id.tvmPin;
      TextView tvmPin = ViewBindings.findChildViewById(rootView, id);
      if (tvmPin == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast requires the root of the bound tree
      // to be a ConstraintLayout itself, so any other root type throws a ClassCastException here
      // even though every child was found.
      return new ActivityProfileBinding((ConstraintLayout) rootView, btnEditButton, btnVerify,
          cardFullVerification, cardProfile, cardWalletInfo, etBarangay, etBirthday, etCity,
          etCountry, etEmail, etFirstName, etGender, etHouseNo, etKeyCode, etLastName, etMiddleName,
          etMobileNum, etNationality, etProvince, etRegion, etStorename, etStreet, lblStoreName,
          linBtnBack, linEditProfile, linHeader, linMegaStore, linMpin, linStep1, linStep2,
          linUnilever, linearLayoutBtns, tvAddress, tvContactNumber, tvDistributor,
          tvDistributorCode, tvEdit, tvEditWallet, tvEmailCheck, tvLeCode, tvProfileName, tvStatus,
          tvStep1, tvStep2, tvStep3, tvStoreName, tvTest, tvkycStatus, tvmPin);
    }
    // The numeric id is turned into its full resource name, such as
    // "com.fentenor.superstore:id/btnVerify", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break from the labeled block, so id is always the id of the first view
    // that was not found. Views later in the sequence may also be missing but are not reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
