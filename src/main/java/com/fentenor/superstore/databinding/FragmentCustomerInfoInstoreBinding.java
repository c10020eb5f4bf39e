/*
 * Inflates the layout R.layout.fragment_customer_info_instore and returns an object that holds
 * typed, final references to its scroll-view root and to 53 views found inside it. Callers can
 * then reach the form's inputs, labels, containers and buttons without doing their own id lookups.
 * Both inflate overloads lead into bind, which finds every view by id in a fixed order and passes
 * them to the private constructor only if all of them are present. If any id is absent, bind
 * throws instead of returning a partly filled object, so a caller never sees a null field.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

/**
 * Implements ViewBinding, so code that handles any binding can get the root through getRoot.
 * Instances come only from bind, called directly or through inflate.
 */
public final class FragmentCustomerInfoInstoreBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ScrollView because bind casts the view it is given to that
   * type. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below matches one R.id lookup in bind. Field names follow the ids with
   * underscores dropped and the next letter raised, so R.id.btn_map becomes btnMap and
   * R.id.etBranch_address becomes etBranchAddress. Renaming an id in the layout therefore renames
   * the field and breaks callers that still use the old name.
   */
  @NonNull
  public final Btn_RobotoBold bNext;

  @NonNull
  public final Btn_RobotoBold bReset;

  @NonNull
  public final LinearLayout brgy;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final LinearLayout city;

  /**
   * The Edittext_SourceSansProRegular fields from here down to etPosition are the text inputs. The
   * view in the layout must be compatible with this declared type, since bind assigns each lookup
   * result to a variable of the same type.
   */
  @NonNull
  public final Edittext_SourceSansProRegular etBranchAddress;

  @NonNull
  public final Edittext_SourceSansProRegular etBranchEmail;

  @NonNull
  public final Edittext_SourceSansProRegular etBranchFax;

  @NonNull
  public final Edittext_SourceSansProRegular etBranchLandline;

  @NonNull
  public final Edittext_SourceSansProRegular etBranchMobile;

  @NonNull
  public final Edittext_SourceSansProRegular etBranchName;

  @NonNull
  public final Edittext_SourceSansProRegular etBrgy;

  @NonNull
  public final Edittext_SourceSansProRegular etCity;

  @NonNull
  public final Edittext_SourceSansProRegular etCompAddress;

  @NonNull
  public final Edittext_SourceSansProRegular etCompEmailAddress;

  @NonNull
  public final Edittext_SourceSansProRegular etCompFax;

  @NonNull
  public final Edittext_SourceSansProRegular etCompLandlineNo;

  @NonNull
  public final Edittext_SourceSansProRegular etCompMobileNo;

  @NonNull
  public final Edittext_SourceSansProRegular etCompany;

  @NonNull
  public final Edittext_SourceSansProRegular etCustDepartment;

  @NonNull
  public final Edittext_SourceSansProRegular etCustLandline;

  @NonNull
  public final Edittext_SourceSansProRegular etCustMobile;

  @NonNull
  public final Edittext_SourceSansProRegular etEmailAddress;

  @NonNull
  public final Edittext_SourceSansProRegular etFirstName;

  @NonNull
  public final Edittext_SourceSansProRegular etLastName;

  @NonNull
  public final Edittext_SourceSansProRegular etOwner;

  @NonNull
  public final Edittext_SourceSansProRegular etPosition;

  /**
   * lblCompFax, liTel and the other Textview_OpenSansBold fields are required like the inputs. A
   * missing one fails bind just as a missing input would, even if no caller ever reads it.
   */
  @NonNull
  public final Textview_OpenSansBold lblCompFax;

  @NonNull
  public final Textview_OpenSansBold liTel;

  /**
   * The LinearLayout and RelativeLayout fields are containers rather than inputs, but bind
   * requires each of them as strictly as the inputs.
   */
  @NonNull
  public final LinearLayout linBranch;

  @NonNull
  public final LinearLayout linLastname;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout ownername;

  @NonNull
  public final RelativeLayout rlOtherInfo;

  @NonNull
  public final Textview_OpenSansBold textView;

  /**
   * textView2 is the only label declared as plain TextView rather than Textview_OpenSansBold,
   * matching the type its lookup in bind assigns to.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final Textview_OpenSansBold textView3;

  @NonNull
  public final Textview_OpenSansBold textviewOpenSansBold;

  @NonNull
  public final Textview_OpenSansBold textviewOpenSansBold2;

  @NonNull
  public final Textview_OpenSansBold textviewOpenSansBold3;

  /**
   * Despite the til prefix, these are declared as LinearLayout, so only LinearLayout methods are
   * available on them without a cast.
   */
  @NonNull
  public final LinearLayout tilAddress;

  @NonNull
  public final LinearLayout tilCompEmailAddress;

  @NonNull
  public final LinearLayout tilCompFax;

  @NonNull
  public final LinearLayout tilCompany;

  @NonNull
  public final LinearLayout tilContactNo;

  @NonNull
  public final LinearLayout tilEmailAddress;

  @NonNull
  public final LinearLayout tilLandlineNo;

  @NonNull
  public final LinearLayout tilPosition;

  @NonNull
  public final Textview_OpenSansBold tvBrgy;

  @NonNull
  public final Textview_OpenSansBold tvCity;

  @NonNull
  public final Textview_OpenSansBold tvOwner;

  /**
   * Private so that only bind, which has already checked every view for null, can create an
   * instance. The parameter order must match the argument order of the call in bind exactly. Many
   * parameters share a type, so swapping two of them, say etBranchEmail and etBranchFax, would
   * still compile and silently bind each field to the other view.
   */
  private FragmentCustomerInfoInstoreBinding(@NonNull ScrollView rootView,
      @NonNull Btn_RobotoBold bNext, @NonNull Btn_RobotoBold bReset, @NonNull LinearLayout brgy,
      @NonNull ImageView btnMap, @NonNull LinearLayout city,
      @NonNull Edittext_SourceSansProRegular etBranchAddress,
      @NonNull Edittext_SourceSansProRegular etBranchEmail,
      @NonNull Edittext_SourceSansProRegular etBranchFax,
      @NonNull Edittext_SourceSansProRegular etBranchLandline,
      @NonNull Edittext_SourceSansProRegular etBranchMobile,
      @NonNull Edittext_SourceSansProRegular etBranchName,
      @NonNull Edittext_SourceSansProRegular etBrgy, @NonNull Edittext_SourceSansProRegular etCity,
      @NonNull Edittext_SourceSansProRegular etCompAddress,
      @NonNull Edittext_SourceSansProRegular etCompEmailAddress,
      @NonNull Edittext_SourceSansProRegular etCompFax,
      @NonNull Edittext_SourceSansProRegular etCompLandlineNo,
      @NonNull Edittext_SourceSansProRegular etCompMobileNo,
      @NonNull Edittext_SourceSansProRegular etCompany,
      @NonNull Edittext_SourceSansProRegular etCustDepartment,
      @NonNull Edittext_SourceSansProRegular etCustLandline,
      @NonNull Edittext_SourceSansProRegular etCustMobile,
      @NonNull Edittext_SourceSansProRegular etEmailAddress,
      @NonNull Edittext_SourceSansProRegular etFirstName,
      @NonNull Edittext_SourceSansProRegular etLastName,
      @NonNull Edittext_SourceSansProRegular etOwner,
      @NonNull Edittext_SourceSansProRegular etPosition, @NonNull Textview_OpenSansBold lblCompFax,
      @NonNull Textview_OpenSansBold liTel, @NonNull LinearLayout linBranch,
      @NonNull LinearLayout linLastname, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llName, @NonNull LinearLayout ownername,
      @NonNull RelativeLayout rlOtherInfo, @NonNull Textview_OpenSansBold textView,
      @NonNull TextView textView2, @NonNull Textview_OpenSansBold textView3,
      @NonNull Textview_OpenSansBold textviewOpenSansBold,
      @NonNull Textview_OpenSansBold textviewOpenSansBold2,
      @NonNull Textview_OpenSansBold textviewOpenSansBold3, @NonNull LinearLayout tilAddress,
      @NonNull LinearLayout tilCompEmailAddress, @NonNull LinearLayout tilCompFax,
      @NonNull LinearLayout tilCompany, @NonNull LinearLayout tilContactNo,
      @NonNull LinearLayout tilEmailAddress, @NonNull LinearLayout tilLandlineNo,
      @NonNull LinearLayout tilPosition, @NonNull Textview_OpenSansBold tvBrgy,
      @NonNull Textview_OpenSansBold tvCity, @NonNull Textview_OpenSansBold tvOwner) {
    // Plain reference assignments with no checks. The @NonNull contract holds only because bind
    // rejects nulls before it calls the constructor.
    this.rootView = rootView;
    this.bNext = bNext;
    this.bReset = bReset;
    this.brgy = brgy;
    this.btnMap = btnMap;
    this.city = city;
    this.etBranchAddress = etBranchAddress;
    this.etBranchEmail = etBranchEmail;
    this.etBranchFax = etBranchFax;
    this.etBranchLandline = etBranchLandline;
    this.etBranchMobile = etBranchMobile;
    this.etBranchName = etBranchName;
    this.etBrgy = etBrgy;
    this.etCity = etCity;
    this.etCompAddress = etCompAddress;
    this.etCompEmailAddress = etCompEmailAddress;
    this.etCompFax = etCompFax;
    this.etCompLandlineNo = etCompLandlineNo;
    this.etCompMobileNo = etCompMobileNo;
    this.etCompany = etCompany;
    this.etCustDepartment = etCustDepartment;
    this.etCustLandline = etCustLandline;
    this.etCustMobile = etCustMobile;
    this.etEmailAddress = etEmailAddress;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etOwner = etOwner;
    this.etPosition = etPosition;
    this.lblCompFax = lblCompFax;
    this.liTel = liTel;
    this.linBranch = linBranch;
    this.linLastname = linLastname;
    this.llButtons = llButtons;
    this.llCity = llCity;
    this.llName = llName;
    this.ownername = ownername;
    this.rlOtherInfo = rlOtherInfo;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textviewOpenSansBold = textviewOpenSansBold;
    this.textviewOpenSansBold2 = textviewOpenSansBold2;
    this.textviewOpenSansBold3 = textviewOpenSansBold3;
    this.tilAddress = tilAddress;
    this.tilCompEmailAddress = tilCompEmailAddress;
    this.tilCompFax = tilCompFax;
    this.tilCompany = tilCompany;
    this.tilContactNo = tilContactNo;
    this.tilEmailAddress = tilEmailAddress;
    this.tilLandlineNo = tilLandlineNo;
    this.tilPosition = tilPosition;
    this.tvBrgy = tvBrgy;
    this.tvCity = tvCity;
    this.tvOwner = tvOwner;
  }

  /**
   * Returns the same ScrollView on every call, never a new view. Adding this root to a second
   * parent while it still has one therefore fails with Android's usual IllegalStateException for
   * views that already have a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * layout parameters for the root from its layout_ attributes, so whichever container later
   * receives the root supplies them.
   */
  @NonNull
  public static FragmentCustomerInfoInstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInfoInstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. When LayoutInflater
    // attaches, it returns the parent rather than the inflated view, and bind needs the inflated
    // ScrollView. The parent is still passed so the root gets layout parameters built for that
    // parent type.
    View root = inflater.inflate(R.layout.fragment_customer_info_instore, parent, false);
    // A true attachToParent needs a non-null parent. With a null parent, addView is called on null
    // and a NullPointerException is thrown before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere as well as on one from inflate. rootView must be a
   * ScrollView that contains all 53 ids. ViewBindings.findChildViewById searches below rootView
   * and does not match rootView itself, so an id carried only by the root counts as missing.
   */
  @NonNull
  public static FragmentCustomerInfoInstoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error lines
    // after the block. The block ends in a return, so reaching those lines always means some
    // lookup returned null.
    missingId: {
      // Lookup order decides which id is reported when several are missing. If both bNext and
      // tvOwner are absent, id still holds R.id.bNext at the break, so only bNext appears in the
      // message.
      id = R.id.bNext;
      // findChildViewById is generic, so its result is cast to Btn_RobotoBold at this assignment.
      // A view of an unrelated type under this id throws ClassCastException here instead of
      // yielding null.
      Btn_RobotoBold bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.bReset;
      Btn_RobotoBold bReset = ViewBindings.findChildViewById(rootView, id);
      if (bReset == null) {
        break missingId;
      }

      id = R.id.brgy;
      LinearLayout brgy = ViewBindings.findChildViewById(rootView, id);
      if (brgy == null) {
        break missingId;
      }

      // The layout id is btn_map while the field is btnMap, so searching the layout for the field
      // name will not find this view.
      id = R.id.btn_map;
      ImageView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.city;
      LinearLayout city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.etBranch_address;
      Edittext_SourceSansProRegular etBranchAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBranchAddress == null) {
        break missingId;
      }

      id = R.id.etBranch_email;
      Edittext_SourceSansProRegular etBranchEmail = ViewBindings.findChildViewById(rootView, id);
      if (etBranchEmail == null) {
        break missingId;
      }

      id = R.id.etBranch_fax;
      Edittext_SourceSansProRegular etBranchFax = ViewBindings.findChildViewById(rootView, id);
      if (etBranchFax == null) {
        break missingId;
      }

      id = R.id.etBranch_landline;
      Edittext_SourceSansProRegular etBranchLandline = ViewBindings.findChildViewById(rootView, id);
      if (etBranchLandline == null) {
        break missingId;
      }

      id = R.id.etBranch_mobile;
      Edittext_SourceSansProRegular etBranchMobile = ViewBindings.findChildViewById(rootView, id);
      if (etBranchMobile == null) {
        break missingId;
      }

      id = R.id.etBranch_name;
      Edittext_SourceSansProRegular etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.et_brgy;
      Edittext_SourceSansProRegular etBrgy = ViewBindings.findChildViewById(rootView, id);
      if (etBrgy == null) {
        break missingId;
      }

      id = R.id.et_city;
      Edittext_SourceSansProRegular etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompAddress;
      Edittext_SourceSansProRegular etCompAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCompAddress == null) {
        break missingId;
      }

      id = R.id.etCompEmailAddress;
      Edittext_SourceSansProRegular etCompEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCompEmailAddress == null) {
        break missingId;
      }

      id = R.id.etCompFax;
      Edittext_SourceSansProRegular etCompFax = ViewBindings.findChildViewById(rootView, id);
      if (etCompFax == null) {
        break missingId;
      }

      id = R.id.etCompLandlineNo;
      Edittext_SourceSansProRegular etCompLandlineNo = ViewBindings.findChildViewById(rootView, id);
      if (etCompLandlineNo == null) {
        break missingId;
      }

      id = R.id.etCompMobileNo;
      Edittext_SourceSansProRegular etCompMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etCompMobileNo == null) {
        break missingId;
      }

      id = R.id.etCompany;
      Edittext_SourceSansProRegular etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etCust_department;
      Edittext_SourceSansProRegular etCustDepartment = ViewBindings.findChildViewById(rootView, id);
      if (etCustDepartment == null) {
        break missingId;
      }

      id = R.id.etCust_landline;
      Edittext_SourceSansProRegular etCustLandline = ViewBindings.findChildViewById(rootView, id);
      if (etCustLandline == null) {
        break missingId;
      }

      id = R.id.etCust_mobile;
      Edittext_SourceSansProRegular etCustMobile = ViewBindings.findChildViewById(rootView, id);
      if (etCustMobile == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      Edittext_SourceSansProRegular etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      Edittext_SourceSansProRegular etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      Edittext_SourceSansProRegular etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_owner;
      Edittext_SourceSansProRegular etOwner = ViewBindings.findChildViewById(rootView, id);
      if (etOwner == null) {
        break missingId;
      }

      id = R.id.etPosition;
      Edittext_SourceSansProRegular etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.lblCompFax;
      Textview_OpenSansBold lblCompFax = ViewBindings.findChildViewById(rootView, id);
      if (lblCompFax == null) {
        break missingId;
      }

      id = R.id.li_tel;
      Textview_OpenSansBold liTel = ViewBindings.findChildViewById(rootView, id);
      if (liTel == null) {
        break missingId;
      }

      id = R.id.lin_branch;
      LinearLayout linBranch = ViewBindings.findChildViewById(rootView, id);
      if (linBranch == null) {
        break missingId;
      }

      id = R.id.lin_lastname;
      LinearLayout linLastname = ViewBindings.findChildViewById(rootView, id);
      if (linLastname == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llCity;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ownername;
      LinearLayout ownername = ViewBindings.findChildViewById(rootView, id);
      if (ownername == null) {
        break missingId;
      }

      id = R.id.rlOtherInfo;
      RelativeLayout rlOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherInfo == null) {
        break missingId;
      }

      id = R.id.textView;
      Textview_OpenSansBold textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      // Declared as plain TextView, so any TextView subclass under R.id.textView2 passes this
      // lookup, unlike the Textview_OpenSansBold lookups around it.
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      Textview_OpenSansBold textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textview_OpenSansBold;
      Textview_OpenSansBold textviewOpenSansBold = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenSansBold == null) {
        break missingId;
      }

      id = R.id.textview_OpenSansBold2;
      Textview_OpenSansBold textviewOpenSansBold2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenSansBold2 == null) {
        break missingId;
      }

      id = R.id.textview_OpenSansBold3;
      Textview_OpenSansBold textviewOpenSansBold3 = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenSansBold3 == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      LinearLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilCompEmailAddress;
      LinearLayout tilCompEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilCompEmailAddress == null) {
        break missingId;
      }

      id = R.id.tilCompFax;
      LinearLayout tilCompFax = ViewBindings.findChildViewById(rootView, id);
      if (tilCompFax == null) {
        break missingId;
      }

      id = R.id.tilCompany;
      LinearLayout tilCompany = ViewBindings.findChildViewById(rootView, id);
      if (tilCompany == null) {
        break missingId;
      }

      id = R.id.tilContactNo;
      LinearLayout tilContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tilContactNo == null) {
        break missingId;
      }

      id = R.id.tilEmailAddress;
      LinearLayout tilEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailAddress == null) {
        break missingId;
      }

      id = R.id.tilLandlineNo;
      LinearLayout tilLandlineNo = ViewBindings.findChildViewById(rootView, id);
      if (tilLandlineNo == null) {
        break missingId;
      }

      id = R.id.tilPosition;
      LinearLayout tilPosition = ViewBindings.findChildViewById(rootView, id);
      if (tilPosition == null) {
        break missingId;
      }

      id = R.id.tv_brgy;
      Textview_OpenSansBold tvBrgy = ViewBindings.findChildViewById(rootView, id);
      if (tvBrgy == null) {
        break missingId;
      }

      id = R.id.tv_city;
      Textview_OpenSansBold tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // This is the final lookup. Once it passes, every local holds a non-null view and the
      // constructor call below can go ahead.
      id = R.id.tv_owner;
      Textview_OpenSansBold tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView. It runs only after all
      // 53 lookups succeed, so a wrong root type that has every id fails here rather than with the
      // missing-view message.
      return new FragmentCustomerInfoInstoreBinding((ScrollView) rootView, bNext, bReset, brgy,
          btnMap, city, etBranchAddress, etBranchEmail, etBranchFax, etBranchLandline,
          etBranchMobile, etBranchName, etBrgy, etCity, etCompAddress, etCompEmailAddress,
          etCompFax, etCompLandlineNo, etCompMobileNo, etCompany, etCustDepartment, etCustLandline,
          etCustMobile, etEmailAddress, etFirstName, etLastName, etOwner, etPosition, lblCompFax,
          liTel, linBranch, linLastname, llButtons, llCity, llName, ownername, rlOtherInfo, textView,
          textView2, textView3, textviewOpenSansBold, textviewOpenSansBold2, textviewOpenSansBold3,
          tilAddress, tilCompEmailAddress, tilCompFax, tilCompany, tilContactNo, tilEmailAddress,
          tilLandlineNo, tilPosition, tvBrgy, tvCity, tvOwner);
    }
    // getResourceName gives the full name in package:type/entry form, so a failed et_city lookup
    // reports a name ending in :id/et_city. If the id is not a known resource at all,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that resource name, so callers
    // catching some other exception type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
