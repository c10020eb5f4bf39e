/*
 * Wraps the fragment_fsp_application layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind, and bind can also be called directly on a tree that already exists. bind looks up each
 * required id under the root in a fixed order and builds the object only once all of them are
 * found. The first absent id stops the search and is reported by its resource name in a
 * NullPointerException. The object holds no state beyond these references, which are set once in
 * the constructor.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentFspApplicationBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot, which is the one method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etBirthPlace;

  @NonNull
  public final EditText etBusingessRent;

  @NonNull
  public final EditText etHomeRent;

  @NonNull
  public final EditText etLengthStay;

  @NonNull
  public final EditText etLengthStayBusiness;

  @NonNull
  public final EditText etMaidenName;

  @NonNull
  public final TextView etStoreBarangay;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linHomeRentAmt;

  @NonNull
  public final LinearLayout linPromoParent;

  @NonNull
  public final LinearLayout linPromoPayment;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final Spinner spinnerOwnership;

  @NonNull
  public final Spinner spinnerOwnershipBusiness;

  @NonNull
  public final ScrollView swipeContainer;

  @NonNull
  public final TextView tvCivilStatus;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDateBirth;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPermanentAddress;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each field is assigned once and is final.
   */
  private FragmentFspApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText etBirthPlace,
      @NonNull EditText etBusingessRent, @NonNull EditText etHomeRent,
      @NonNull EditText etLengthStay, @NonNull EditText etLengthStayBusiness,
      @NonNull EditText etMaidenName, @NonNull TextView etStoreBarangay,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linHomeRentAmt, @NonNull LinearLayout linPromoParent,
      @NonNull LinearLayout linPromoPayment, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull Spinner spinnerOwnership, @NonNull Spinner spinnerOwnershipBusiness,
      @NonNull ScrollView swipeContainer, @NonNull TextView tvCivilStatus,
      @NonNull TextView tvContactNumber, @NonNull TextView tvDateBirth, @NonNull TextView tvEmail,
      @NonNull TextView tvFullName, @NonNull TextView tvPermanentAddress,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etBirthPlace = etBirthPlace;
    this.etBusingessRent = etBusingessRent;
    this.etHomeRent = etHomeRent;
    this.etLengthStay = etLengthStay;
    this.etLengthStayBusiness = etLengthStayBusiness;
    this.etMaidenName = etMaidenName;
    this.etStoreBarangay = etStoreBarangay;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linHomeRentAmt = linHomeRentAmt;
    this.linPromoParent = linPromoParent;
    this.linPromoPayment = linPromoPayment;
    this.linearLayoutCompat = linearLayoutCompat;
    this.spinnerOwnership = spinnerOwnership;
    this.spinnerOwnershipBusiness = spinnerOwnershipBusiness;
    this.swipeContainer = swipeContainer;
    this.tvCivilStatus = tvCivilStatus;
    this.tvContactNumber = tvContactNumber;
    this.tvDateBirth = tvDateBirth;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvPermanentAddress = tvPermanentAddress;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Returns the view bind was called with, cast to ConstraintLayout; it is the same instance for
   * the life of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays unattached, so the
   * caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static FragmentFspApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFspApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because LayoutInflater
    // would otherwise return the parent rather than the new root; the parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_fsp_application, parent, false);
    // Attaching happens here instead; a true flag needs a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all required ids, but the view itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static FragmentFspApplicationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out past the return, so control reaches the code
    // after the block only when an id was not found.
    missingId: {
      // id is overwritten before every lookup so that, after a break, it holds exactly the id that
      // failed.
      id = R.id.btn_next;
      // Searches the descendants of rootView for this id. Null is the only failure that is
      // checked; a view found with an incompatible class fails at this assignment with a
      // ClassCastException instead.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_birth_place;
      EditText etBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (etBirthPlace == null) {
        break missingId;
      }

      id = R.id.et_busingess_rent;
      EditText etBusingessRent = ViewBindings.findChildViewById(rootView, id);
      if (etBusingessRent == null) {
        break missingId;
      }

      // Lookups stop at the first absent id, so if both et_home_rent and tv_email were missing,
      // only et_home_rent would be named, and the other would surface on a later run.
      id = R.id.et_home_rent;
      EditText etHomeRent = ViewBindings.findChildViewById(rootView, id);
      if (etHomeRent == null) {
        break missingId;
      }

      id = R.id.et_length_stay;
      EditText etLengthStay = ViewBindings.findChildViewById(rootView, id);
      if (etLengthStay == null) {
        break missingId;
      }

      id = R.id.et_length_stay_business;
      EditText etLengthStayBusiness = ViewBindings.findChildViewById(rootView, id);
      if (etLengthStayBusiness == null) {
        break missingId;
      }

      id = R.id.et_maiden_name;
      EditText etMaidenName = ViewBindings.findChildViewById(rootView, id);
      if (etMaidenName == null) {
        break missingId;
      }

      id = R.id.et_store_barangay;
      // Looked up as a TextView to match its field type, so the layout's view with this id must be
      // a TextView or a subclass of it.
      TextView etStoreBarangay = ViewBindings.findChildViewById(rootView, id);
      if (etStoreBarangay == null) {
        break missingId;
      }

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

      id = R.id.lin_home_rent_amt;
      LinearLayout linHomeRentAmt = ViewBindings.findChildViewById(rootView, id);
      if (linHomeRentAmt == null) {
        break missingId;
      }

      id = R.id.lin_promo_parent;
      LinearLayout linPromoParent = ViewBindings.findChildViewById(rootView, id);
      if (linPromoParent == null) {
        break missingId;
      }

      id = R.id.lin_promo_payment;
      LinearLayout linPromoPayment = ViewBindings.findChildViewById(rootView, id);
      if (linPromoPayment == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.spinner_ownership;
      Spinner spinnerOwnership = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOwnership == null) {
        break missingId;
      }

      id = R.id.spinner_ownership_business;
      Spinner spinnerOwnershipBusiness = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOwnershipBusiness == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      // The swipeContainer id is resolved as a ScrollView here; the field type must match the
      // class the layout uses for this id.
      ScrollView swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_civil_status;
      TextView tvCivilStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCivilStatus == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_date_birth;
      TextView tvDateBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBirth == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_permanent_address;
      TextView tvPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded, so the binding never holds a null view; the
      // root cast happens here.
      return new FragmentFspApplicationBinding((ConstraintLayout) rootView, btnNext, etBirthPlace,
          etBusingessRent, etHomeRent, etLengthStay, etLengthStayBusiness, etMaidenName,
          etStoreBarangay, linBtnBack, linHeader, linHomeRentAmt, linPromoParent, linPromoPayment,
          linearLayoutCompat, spinnerOwnership, spinnerOwnershipBusiness, swipeContainer,
          tvCivilStatus, tvContactNumber, tvDateBirth, tvEmail, tvFullName, tvPermanentAddress,
          tvStoreAddress, tvStoreName);
    }
    // Converts the failing id into its full resource name in package:type/entry form; for example,
    // a failure at et_home_rent gives a name ending in id/et_home_rent.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is fatal here rather than left as a null field, so a layout mismatch shows up
    // at bind time instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
