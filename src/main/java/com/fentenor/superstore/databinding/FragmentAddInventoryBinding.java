/*
 * Binds the fragment_add_inventory layout to typed, final references to eighty of its views plus
 * its ScrollView root, so callers reach each view through a field rather than through repeated
 * findViewById calls. Both inflate overloads inflate the layout and pass the new root to bind.
 * bind looks up every required id in a fixed order inside a labeled block. If all eighty lookups
 * succeed, it hands the views to the private constructor, which only stores them. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its resource id,
 * so an instance exists only when every field refers to a real view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

/**
 * Implements ViewBinding so code written against that interface can ask for the root without
 * knowing this layout. Instances come only from bind, directly or through inflate, because the
 * constructor is private. Every field is final and set once, so a binding always describes the one
 * view hierarchy it was built from. It keeps a strong reference to each view for as long as the
 * binding itself is referenced.
 */
public final class FragmentAddInventoryBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. It is private and exposed through getRoot, while the views
   * found inside it are public fields.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field holds the view whose id is the snake-case or mixed-case id turned into
   * camel case, for example add_new_category becomes addNewCategory and etBranch_address becomes
   * etBranchAddress. Renaming an id in the layout therefore renames the matching field and breaks
   * every caller that uses the old name.
   */
  @NonNull
  public final Button addNewCategory;

  /**
   * Declared as ImageFilterView from the constraintlayout utils package rather than a plain
   * ImageView, so the view with this id in the layout must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageFilterView addTierButton;

  /**
   * Btn_RobotoBold is an app widget type. The field type must match the tag used in the layout,
   * because bind assigns the looked-up view straight into a variable of this type.
   */
  @NonNull
  public final Btn_RobotoBold bReset;

  @NonNull
  public final Btn_RobotoBold bSubmit;

  @NonNull
  public final LinearLayout brgy;

  @NonNull
  public final Button btnPrintBarcode;

  @NonNull
  public final LinearLayout city;

  /**
   * From here, the et-prefixed fields are all Edittext_SourceSansProRegular, the app's own widget
   * type. Reading or writing their text goes through whatever that widget class exposes.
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
  public final Edittext_SourceSansProRegular etCategory;

  @NonNull
  public final Edittext_SourceSansProRegular etCompEmailAddress;

  @NonNull
  public final Edittext_SourceSansProRegular etCompFax;

  @NonNull
  public final Edittext_SourceSansProRegular etCompLandlineNo;

  @NonNull
  public final Edittext_SourceSansProRegular etCustDepartment;

  @NonNull
  public final Edittext_SourceSansProRegular etCustLandline;

  @NonNull
  public final Edittext_SourceSansProRegular etCustMobile;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  @NonNull
  public final Edittext_SourceSansProRegular etEmailAddress;

  @NonNull
  public final Edittext_SourceSansProRegular etFirstName;

  @NonNull
  public final Edittext_SourceSansProRegular etLastName;

  @NonNull
  public final Edittext_SourceSansProRegular etLowestUnit;

  @NonNull
  public final Edittext_SourceSansProRegular etPosition;

  @NonNull
  public final Edittext_SourceSansProRegular etPrincipal;

  @NonNull
  public final Edittext_SourceSansProRegular etProductType;

  @NonNull
  public final Edittext_SourceSansProRegular etPurchasePrice;

  @NonNull
  public final Edittext_SourceSansProRegular etSku;

  @NonNull
  public final Edittext_SourceSansProRegular etSubCategory;

  /**
   * The etT1 trio of description, price and quantity fields sits in the layout under its own ids.
   * This class neither groups nor validates them; it only exposes each view.
   */
  @NonNull
  public final Edittext_SourceSansProRegular etT1Description;

  @NonNull
  public final Edittext_SourceSansProRegular etT1Price;

  @NonNull
  public final Edittext_SourceSansProRegular etT1Qty;

  /**
   * First of three parallel groups. etUnit1, etUnit2 and etUnit3 each come with Price, PriceWs and
   * Qty fields, and the three groups are filled the same way in bind.
   */
  @NonNull
  public final Edittext_SourceSansProRegular etUnit1;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit1Price;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit1PriceWs;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit1Qty;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit2;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit2Price;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit2PriceWs;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit2Qty;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit3;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit3Price;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit3PriceWs;

  @NonNull
  public final Edittext_SourceSansProRegular etUnit3Qty;

  /**
   * Plain ImageView. Nothing here sets an image; the binding only gives access to the view.
   */
  @NonNull
  public final ImageView ivBarcode;

  /**
   * A plain TextView, unlike the Textview_OpenSansBold labels below, so the layout must declare
   * this id on a TextView or a subclass of it.
   */
  @NonNull
  public final TextView layHeader;

  @NonNull
  public final Textview_OpenSansBold lblCompFax;

  @NonNull
  public final Textview_OpenSansBold liTel;

  @NonNull
  public final LinearLayout linBarcodeGen;

  @NonNull
  public final LinearLayout linBarcodeGenSubtitle;

  @NonNull
  public final LinearLayout linBranch;

  @NonNull
  public final LinearLayout linLastname;

  @NonNull
  public final LinearLayout linLowestUnit;

  @NonNull
  public final LinearLayout linProdType;

  @NonNull
  public final LinearLayout linSubCat;

  @NonNull
  public final LinearLayout linTiering;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout ownername;

  /**
   * Only a reference to the RecyclerView is stored. Nothing in this class attaches an adapter or
   * layout manager to it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlOtherInfo;

  /**
   * As with the RecyclerView, no adapter or selection listener is set here. The Spinner is exposed
   * as found.
   */
  @NonNull
  public final Spinner spinUom;

  /**
   * textView, textView3 and the textviewOpenSansBold fields carry their layout ids verbatim in
   * camel case. Their type is Textview_OpenSansBold even where the name says TextView.
   */
  @NonNull
  public final Textview_OpenSansBold textView;

  @NonNull
  public final Textview_OpenSansBold textView3;

  @NonNull
  public final Textview_OpenSansBold textviewOpenSansBold;

  @NonNull
  public final Textview_OpenSansBold textviewOpenSansBold2;

  @NonNull
  public final Textview_OpenSansBold textviewOpenSansBold3;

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
  public final TextView tvBrgy;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvOwner;

  /**
   * Private and only stores its arguments. Callers must go through bind, which guarantees that
   * none of the eighty view arguments or the root is null. The parameter order must match the
   * argument order in bind's final constructor call exactly, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private FragmentAddInventoryBinding(@NonNull ScrollView rootView,
      @NonNull Button addNewCategory, @NonNull ImageFilterView addTierButton,
      @NonNull Btn_RobotoBold bReset, @NonNull Btn_RobotoBold bSubmit,
      @NonNull LinearLayout brgy, @NonNull Button btnPrintBarcode, @NonNull LinearLayout city,
      @NonNull Edittext_SourceSansProRegular etBranchAddress,
      @NonNull Edittext_SourceSansProRegular etBranchEmail,
      @NonNull Edittext_SourceSansProRegular etBranchFax,
      @NonNull Edittext_SourceSansProRegular etBranchLandline,
      @NonNull Edittext_SourceSansProRegular etBranchMobile,
      @NonNull Edittext_SourceSansProRegular etBranchName,
      @NonNull Edittext_SourceSansProRegular etCategory,
      @NonNull Edittext_SourceSansProRegular etCompEmailAddress,
      @NonNull Edittext_SourceSansProRegular etCompFax,
      @NonNull Edittext_SourceSansProRegular etCompLandlineNo,
      @NonNull Edittext_SourceSansProRegular etCustDepartment,
      @NonNull Edittext_SourceSansProRegular etCustLandline,
      @NonNull Edittext_SourceSansProRegular etCustMobile,
      @NonNull Edittext_SourceSansProRegular etDesc,
      @NonNull Edittext_SourceSansProRegular etEmailAddress,
      @NonNull Edittext_SourceSansProRegular etFirstName,
      @NonNull Edittext_SourceSansProRegular etLastName,
      @NonNull Edittext_SourceSansProRegular etLowestUnit,
      @NonNull Edittext_SourceSansProRegular etPosition,
      @NonNull Edittext_SourceSansProRegular etPrincipal,
      @NonNull Edittext_SourceSansProRegular etProductType,
      @NonNull Edittext_SourceSansProRegular etPurchasePrice,
      @NonNull Edittext_SourceSansProRegular etSku,
      @NonNull Edittext_SourceSansProRegular etSubCategory,
      @NonNull Edittext_SourceSansProRegular etT1Description,
      @NonNull Edittext_SourceSansProRegular etT1Price,
      @NonNull Edittext_SourceSansProRegular etT1Qty,
      @NonNull Edittext_SourceSansProRegular etUnit1,
      @NonNull Edittext_SourceSansProRegular etUnit1Price,
      @NonNull Edittext_SourceSansProRegular etUnit1PriceWs,
      @NonNull Edittext_SourceSansProRegular etUnit1Qty,
      @NonNull Edittext_SourceSansProRegular etUnit2,
      @NonNull Edittext_SourceSansProRegular etUnit2Price,
      @NonNull Edittext_SourceSansProRegular etUnit2PriceWs,
      @NonNull Edittext_SourceSansProRegular etUnit2Qty,
      @NonNull Edittext_SourceSansProRegular etUnit3,
      @NonNull Edittext_SourceSansProRegular etUnit3Price,
      @NonNull Edittext_SourceSansProRegular etUnit3PriceWs,
      @NonNull Edittext_SourceSansProRegular etUnit3Qty, @NonNull ImageView ivBarcode,
      @NonNull TextView layHeader, @NonNull Textview_OpenSansBold lblCompFax,
      @NonNull Textview_OpenSansBold liTel, @NonNull LinearLayout linBarcodeGen,
      @NonNull LinearLayout linBarcodeGenSubtitle, @NonNull LinearLayout linBranch,
      @NonNull LinearLayout linLastname, @NonNull LinearLayout linLowestUnit,
      @NonNull LinearLayout linProdType, @NonNull LinearLayout linSubCat,
      @NonNull LinearLayout linTiering, @NonNull LinearLayout llButtons, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llName, @NonNull LinearLayout ownername,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlOtherInfo,
      @NonNull Spinner spinUom, @NonNull Textview_OpenSansBold textView,
      @NonNull Textview_OpenSansBold textView3, @NonNull Textview_OpenSansBold textviewOpenSansBold,
      @NonNull Textview_OpenSansBold textviewOpenSansBold2,
      @NonNull Textview_OpenSansBold textviewOpenSansBold3,
      @NonNull LinearLayout tilCompEmailAddress, @NonNull LinearLayout tilCompFax,
      @NonNull LinearLayout tilCompany, @NonNull LinearLayout tilContactNo,
      @NonNull LinearLayout tilEmailAddress, @NonNull LinearLayout tilLandlineNo,
      @NonNull LinearLayout tilPosition, @NonNull TextView tvBrgy, @NonNull TextView tvCity,
      @NonNull TextView tvOwner) {
    // Plain field assignments with no checks. Non-null values are the caller's guarantee, and bind
    // is the only caller.
    this.rootView = rootView;
    this.addNewCategory = addNewCategory;
    this.addTierButton = addTierButton;
    this.bReset = bReset;
    this.bSubmit = bSubmit;
    this.brgy = brgy;
    this.btnPrintBarcode = btnPrintBarcode;
    this.city = city;
    this.etBranchAddress = etBranchAddress;
    this.etBranchEmail = etBranchEmail;
    this.etBranchFax = etBranchFax;
    this.etBranchLandline = etBranchLandline;
    this.etBranchMobile = etBranchMobile;
    this.etBranchName = etBranchName;
    this.etCategory = etCategory;
    this.etCompEmailAddress = etCompEmailAddress;
    this.etCompFax = etCompFax;
    this.etCompLandlineNo = etCompLandlineNo;
    this.etCustDepartment = etCustDepartment;
    this.etCustLandline = etCustLandline;
    this.etCustMobile = etCustMobile;
    this.etDesc = etDesc;
    this.etEmailAddress = etEmailAddress;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLowestUnit = etLowestUnit;
    this.etPosition = etPosition;
    this.etPrincipal = etPrincipal;
    this.etProductType = etProductType;
    this.etPurchasePrice = etPurchasePrice;
    this.etSku = etSku;
    this.etSubCategory = etSubCategory;
    this.etT1Description = etT1Description;
    this.etT1Price = etT1Price;
    this.etT1Qty = etT1Qty;
    this.etUnit1 = etUnit1;
    this.etUnit1Price = etUnit1Price;
    this.etUnit1PriceWs = etUnit1PriceWs;
    this.etUnit1Qty = etUnit1Qty;
    this.etUnit2 = etUnit2;
    this.etUnit2Price = etUnit2Price;
    this.etUnit2PriceWs = etUnit2PriceWs;
    this.etUnit2Qty = etUnit2Qty;
    this.etUnit3 = etUnit3;
    this.etUnit3Price = etUnit3Price;
    this.etUnit3PriceWs = etUnit3PriceWs;
    this.etUnit3Qty = etUnit3Qty;
    this.ivBarcode = ivBarcode;
    this.layHeader = layHeader;
    this.lblCompFax = lblCompFax;
    this.liTel = liTel;
    this.linBarcodeGen = linBarcodeGen;
    this.linBarcodeGenSubtitle = linBarcodeGenSubtitle;
    this.linBranch = linBranch;
    this.linLastname = linLastname;
    this.linLowestUnit = linLowestUnit;
    this.linProdType = linProdType;
    this.linSubCat = linSubCat;
    this.linTiering = linTiering;
    this.llButtons = llButtons;
    this.llCity = llCity;
    this.llName = llName;
    this.ownername = ownername;
    this.recyclerview = recyclerview;
    this.rlOtherInfo = rlOtherInfo;
    this.spinUom = spinUom;
    this.textView = textView;
    this.textView3 = textView3;
    this.textviewOpenSansBold = textviewOpenSansBold;
    this.textviewOpenSansBold2 = textviewOpenSansBold2;
    this.textviewOpenSansBold3 = textviewOpenSansBold3;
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
   * Overrides ViewBinding.getRoot with the narrower return type ScrollView. Callers get the scroll
   * container without a cast, and it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root that is not placed in any parent. The view is inflated with no parent for
   * layout parameters and is not attached.
   */
  @NonNull
  public static FragmentAddInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams for the root from its layout_
    // attributes, so the returned root has none until something adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly. When attachToParent is false, parent is used only to give the root
   * correct LayoutParams.
   */
  @NonNull
  public static FragmentAddInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. With true,
    // LayoutInflater.inflate would return the parent rather than the layout's own root, and bind
    // needs the layout's root.
    View root = inflater.inflate(R.layout.fragment_add_inventory, parent, false);
    // Attaching is done by hand after inflation so the inflated root is kept in hand whether or
    // not it is added to parent.
    if (attachToParent) {
      // Appends the root as the last child of parent, using the LayoutParams created from parent
      // during inflation.
      parent.addView(root);
    }
    // Inflation and attaching happen before bind, so a missing view throws only after the root has
    // already been added to parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Accepts any view whose children contain the required ids, not just one freshly inflated here.
   * The root must really be a ScrollView, or the cast in the final constructor call throws a
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentAddInventoryBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being attempted. When a break leaves the block, it still
    // names the view that was not found, and the message after the block uses it.
    int id;
    // Labeled block used as a single early exit. Any failed lookup breaks out to the shared error
    // path below, and the return at the end of the block is reached only when all eighty views
    // were found.
    missingId: {
      // Each step has the same shape: store the id, look it up, break on null. The id is stored
      // first so the error path reports this step's id and not the one before it.
      id = R.id.add_new_category;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. Its
      // generic return type makes the assignment an implicit cast, so a view with this id but an
      // incompatible class throws ClassCastException instead of taking the missing-view path.
      Button addNewCategory = ViewBindings.findChildViewById(rootView, id);
      // A null here means the id is absent from the hierarchy. Lookups stop at the first absence,
      // so only one missing id is reported even if several are missing.
      if (addNewCategory == null) {
        break missingId;
      }

      id = R.id.addTierButton;
      ImageFilterView addTierButton = ViewBindings.findChildViewById(rootView, id);
      if (addTierButton == null) {
        break missingId;
      }

      id = R.id.bReset;
      Btn_RobotoBold bReset = ViewBindings.findChildViewById(rootView, id);
      if (bReset == null) {
        break missingId;
      }

      id = R.id.bSubmit;
      Btn_RobotoBold bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.brgy;
      LinearLayout brgy = ViewBindings.findChildViewById(rootView, id);
      if (brgy == null) {
        break missingId;
      }

      id = R.id.btn_print_barcode;
      Button btnPrintBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintBarcode == null) {
        break missingId;
      }

      id = R.id.city;
      LinearLayout city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // The id keeps its mixed form etBranch_address while the field is etBranchAddress. The
      // lookup must use the id exactly as declared in the layout.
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

      id = R.id.etCategory;
      Edittext_SourceSansProRegular etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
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

      id = R.id.etDesc;
      Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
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

      // Example of the naming rule: the id et_lowest_unit is looked up, and the result is stored
      // under the camel-case name etLowestUnit.
      id = R.id.et_lowest_unit;
      Edittext_SourceSansProRegular etLowestUnit = ViewBindings.findChildViewById(rootView, id);
      if (etLowestUnit == null) {
        break missingId;
      }

      id = R.id.etPosition;
      Edittext_SourceSansProRegular etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.et_principal;
      Edittext_SourceSansProRegular etPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (etPrincipal == null) {
        break missingId;
      }

      id = R.id.etProductType;
      Edittext_SourceSansProRegular etProductType = ViewBindings.findChildViewById(rootView, id);
      if (etProductType == null) {
        break missingId;
      }

      id = R.id.et_purchase_price;
      Edittext_SourceSansProRegular etPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (etPurchasePrice == null) {
        break missingId;
      }

      id = R.id.etSku;
      Edittext_SourceSansProRegular etSku = ViewBindings.findChildViewById(rootView, id);
      if (etSku == null) {
        break missingId;
      }

      id = R.id.etSubCategory;
      Edittext_SourceSansProRegular etSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (etSubCategory == null) {
        break missingId;
      }

      id = R.id.et_t1_description;
      Edittext_SourceSansProRegular etT1Description = ViewBindings.findChildViewById(rootView, id);
      if (etT1Description == null) {
        break missingId;
      }

      id = R.id.et_t1_price;
      Edittext_SourceSansProRegular etT1Price = ViewBindings.findChildViewById(rootView, id);
      if (etT1Price == null) {
        break missingId;
      }

      id = R.id.et_t1_qty;
      Edittext_SourceSansProRegular etT1Qty = ViewBindings.findChildViewById(rootView, id);
      if (etT1Qty == null) {
        break missingId;
      }

      id = R.id.et_unit1;
      Edittext_SourceSansProRegular etUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1 == null) {
        break missingId;
      }

      // Unit 1 uses camel-case ids such as etUnit1Price and etUnit1PriceWs, while units 2 and 3
      // use snake-case ids such as et_unit2_price. The field names come out in the same style for
      // all three, so only the id constants differ.
      id = R.id.etUnit1Price;
      Edittext_SourceSansProRegular etUnit1Price = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1Price == null) {
        break missingId;
      }

      id = R.id.etUnit1PriceWs;
      Edittext_SourceSansProRegular etUnit1PriceWs = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1PriceWs == null) {
        break missingId;
      }

      // Back to snake case for the quantity id of unit 1. Changing either style in the layout
      // requires the matching R.id constant here.
      id = R.id.et_unit1_qty;
      Edittext_SourceSansProRegular etUnit1Qty = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1Qty == null) {
        break missingId;
      }

      id = R.id.et_unit2;
      Edittext_SourceSansProRegular etUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit2 == null) {
        break missingId;
      }

      id = R.id.et_unit2_price;
      Edittext_SourceSansProRegular etUnit2Price = ViewBindings.findChildViewById(rootView, id);
      if (etUnit2Price == null) {
        break missingId;
      }

      id = R.id.et_unit2_price_ws;
      Edittext_SourceSansProRegular etUnit2PriceWs = ViewBindings.findChildViewById(rootView, id);
      if (etUnit2PriceWs == null) {
        break missingId;
      }

      id = R.id.et_unit2_qty;
      Edittext_SourceSansProRegular etUnit2Qty = ViewBindings.findChildViewById(rootView, id);
      if (etUnit2Qty == null) {
        break missingId;
      }

      id = R.id.et_unit3;
      Edittext_SourceSansProRegular etUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit3 == null) {
        break missingId;
      }

      id = R.id.et_unit3_price;
      Edittext_SourceSansProRegular etUnit3Price = ViewBindings.findChildViewById(rootView, id);
      if (etUnit3Price == null) {
        break missingId;
      }

      id = R.id.et_unit3_price_ws;
      Edittext_SourceSansProRegular etUnit3PriceWs = ViewBindings.findChildViewById(rootView, id);
      if (etUnit3PriceWs == null) {
        break missingId;
      }

      id = R.id.et_unit3_qty;
      Edittext_SourceSansProRegular etUnit3Qty = ViewBindings.findChildViewById(rootView, id);
      if (etUnit3Qty == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      // Looked up as a plain TextView. Any TextView subclass with this id also passes the implicit
      // cast.
      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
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

      id = R.id.lin_barcode_gen;
      LinearLayout linBarcodeGen = ViewBindings.findChildViewById(rootView, id);
      if (linBarcodeGen == null) {
        break missingId;
      }

      id = R.id.lin_barcode_gen_subtitle;
      LinearLayout linBarcodeGenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (linBarcodeGenSubtitle == null) {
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

      id = R.id.lin_lowest_unit;
      LinearLayout linLowestUnit = ViewBindings.findChildViewById(rootView, id);
      if (linLowestUnit == null) {
        break missingId;
      }

      id = R.id.lin_prod_type;
      LinearLayout linProdType = ViewBindings.findChildViewById(rootView, id);
      if (linProdType == null) {
        break missingId;
      }

      id = R.id.lin_sub_cat;
      LinearLayout linSubCat = ViewBindings.findChildViewById(rootView, id);
      if (linSubCat == null) {
        break missingId;
      }

      id = R.id.lin_tiering;
      LinearLayout linTiering = ViewBindings.findChildViewById(rootView, id);
      if (linTiering == null) {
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

      // The id and the field share the name recyclerview. Like every other view here, it is
      // required, and its absence throws.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rlOtherInfo;
      RelativeLayout rlOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherInfo == null) {
        break missingId;
      }

      id = R.id.spin_uom;
      Spinner spinUom = ViewBindings.findChildViewById(rootView, id);
      if (spinUom == null) {
        break missingId;
      }

      // The id textView is bound to the Textview_OpenSansBold type, so the layout must declare
      // that widget class under this id, not a plain TextView.
      id = R.id.textView;
      Textview_OpenSansBold textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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
      TextView tvBrgy = ViewBindings.findChildViewById(rootView, id);
      if (tvBrgy == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Last lookup. Reaching the next statement means all eighty views are non-null, which is the
      // invariant the constructor relies on.
      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every lookup. A root of another type fails at
      // this point with ClassCastException, not with the missing-view message. The arguments
      // follow the constructor's parameter order one for one.
      return new FragmentAddInventoryBinding((ScrollView) rootView, addNewCategory, addTierButton,
          bReset, bSubmit, brgy, btnPrintBarcode, city, etBranchAddress, etBranchEmail, etBranchFax,
          etBranchLandline, etBranchMobile, etBranchName, etCategory, etCompEmailAddress, etCompFax,
          etCompLandlineNo, etCustDepartment, etCustLandline, etCustMobile, etDesc, etEmailAddress,
          etFirstName, etLastName, etLowestUnit, etPosition, etPrincipal, etProductType,
          etPurchasePrice, etSku, etSubCategory, etT1Description, etT1Price, etT1Qty, etUnit1,
          etUnit1Price, etUnit1PriceWs, etUnit1Qty, etUnit2, etUnit2Price, etUnit2PriceWs,
          etUnit2Qty, etUnit3, etUnit3Price, etUnit3PriceWs, etUnit3Qty, ivBarcode, layHeader,
          lblCompFax, liTel, linBarcodeGen, linBarcodeGenSubtitle, linBranch, linLastname,
          linLowestUnit, linProdType, linSubCat, linTiering, llButtons, llCity, llName, ownername,
          recyclerview, rlOtherInfo, spinUom, textView, textView3, textviewOpenSansBold,
          textviewOpenSansBold2, textviewOpenSansBold3, tilCompEmailAddress, tilCompFax, tilCompany,
          tilContactNo, tilEmailAddress, tilLandlineNo, tilPosition, tvBrgy, tvCity, tvOwner);
    }
    // Reached only through a break, with id set to the failed lookup's id. getResourceName returns
    // a qualified name of the form package:id/entry, so a missing bReset produces a message ending
    // in :id/bReset.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null return. Callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
