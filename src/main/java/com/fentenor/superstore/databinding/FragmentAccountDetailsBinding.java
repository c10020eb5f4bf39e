/*
 * Gathers typed references to the views of the fragment_account_details layout into one object,
 * along with the layout's top-level LinearLayout. Both inflate overloads build the view tree from
 * that layout and hand its top view to bind. bind looks up twenty-three views by id in a fixed
 * order and passes them, with the root, to the private constructor. If any lookup comes back null,
 * bind stops there and throws a NullPointerException naming the missing id, so an instance only
 * exists when every view was found. All references are final and set once.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only way to get an instance; both inflate overloads
 * go through it.
 */
public final class FragmentAccountDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout: the same View object given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnEdit;

  @NonNull
  public final Btn_RobotoBold btnSubmit;

  @NonNull
  public final TextView_OpenSansRegular etCompAddress;

  @NonNull
  public final TextView_OpenSansRegular etCompany;

  @NonNull
  public final TextView_OpenSansRegular etContactNo;

  @NonNull
  public final TextView_OpenSansRegular etEmail;

  @NonNull
  public final TextView_OpenSansRegular etGeoMap;

  @NonNull
  public final TextView_OpenSansRegular etName;

  @NonNull
  public final TextView_OpenSansRegular etPosition;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final LinearLayout lAddress;

  @NonNull
  public final LinearLayout lCompany;

  @NonNull
  public final LinearLayout lContactNo;

  @NonNull
  public final LinearLayout lEmail;

  @NonNull
  public final LinearLayout lGeoMap;

  @NonNull
  public final LinearLayout lPosition;

  @NonNull
  public final LinearLayout linGallery;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final Textview_OpenSansSemiBold tvCustomerName;

  @NonNull
  public final TextView tvName;

  private FragmentAccountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnEdit, @NonNull Btn_RobotoBold btnSubmit,
      @NonNull TextView_OpenSansRegular etCompAddress, @NonNull TextView_OpenSansRegular etCompany,
      @NonNull TextView_OpenSansRegular etContactNo, @NonNull TextView_OpenSansRegular etEmail,
      @NonNull TextView_OpenSansRegular etGeoMap, @NonNull TextView_OpenSansRegular etName,
      @NonNull TextView_OpenSansRegular etPosition, @NonNull ImageView imgCall,
      @NonNull ImageView imgEdit, @NonNull ImageView imgMap, @NonNull LinearLayout lAddress,
      @NonNull LinearLayout lCompany, @NonNull LinearLayout lContactNo,
      @NonNull LinearLayout lEmail, @NonNull LinearLayout lGeoMap, @NonNull LinearLayout lPosition,
      @NonNull LinearLayout linGallery, @NonNull LinearLayout llName, @NonNull TextView tvAddress,
      @NonNull Textview_OpenSansSemiBold tvCustomerName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSubmit = btnSubmit;
    this.etCompAddress = etCompAddress;
    this.etCompany = etCompany;
    this.etContactNo = etContactNo;
    this.etEmail = etEmail;
    this.etGeoMap = etGeoMap;
    this.etName = etName;
    this.etPosition = etPosition;
    this.imgCall = imgCall;
    this.imgEdit = imgEdit;
    this.imgMap = imgMap;
    this.lAddress = lAddress;
    this.lCompany = lCompany;
    this.lContactNo = lContactNo;
    this.lEmail = lEmail;
    this.lGeoMap = lGeoMap;
    this.lPosition = lPosition;
    this.linGallery = linGallery;
    this.llName = llName;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored field rather than doing a fresh lookup, so repeated calls give the
    // identical view.
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no parent layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching. When LayoutInflater.inflate
    // attaches, it returns the parent instead of the new view, so inflating detached keeps root as
    // the layout's own top view. A non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent may only be true with a non-null parent, since addView is
      // called on parent directly. The view is added after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    // Example: if btnEdit and btnSubmit are found but etCompAddress is not, id was last set to
    // R.id.etCompAddress. The break skips the return, the code after the block reports that id,
    // and the remaining twenty views are never looked up.
    missingId: {
      id = R.id.btnEdit;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the id. Its result is cast to the local's type, so a view with this id but of an unrelated
      // class fails with ClassCastException rather than yielding null.
      Btn_RobotoBold btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Btn_RobotoBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCompAddress;
      TextView_OpenSansRegular etCompAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCompAddress == null) {
        break missingId;
      }

      id = R.id.etCompany;
      TextView_OpenSansRegular etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etContactNo;
      TextView_OpenSansRegular etContactNo = ViewBindings.findChildViewById(rootView, id);
      if (etContactNo == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextView_OpenSansRegular etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etGeoMap;
      TextView_OpenSansRegular etGeoMap = ViewBindings.findChildViewById(rootView, id);
      if (etGeoMap == null) {
        break missingId;
      }

      id = R.id.etName;
      TextView_OpenSansRegular etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPosition;
      TextView_OpenSansRegular etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.lAddress;
      LinearLayout lAddress = ViewBindings.findChildViewById(rootView, id);
      if (lAddress == null) {
        break missingId;
      }

      id = R.id.lCompany;
      LinearLayout lCompany = ViewBindings.findChildViewById(rootView, id);
      if (lCompany == null) {
        break missingId;
      }

      id = R.id.lContactNo;
      LinearLayout lContactNo = ViewBindings.findChildViewById(rootView, id);
      if (lContactNo == null) {
        break missingId;
      }

      id = R.id.lEmail;
      LinearLayout lEmail = ViewBindings.findChildViewById(rootView, id);
      if (lEmail == null) {
        break missingId;
      }

      id = R.id.lGeoMap;
      LinearLayout lGeoMap = ViewBindings.findChildViewById(rootView, id);
      if (lGeoMap == null) {
        break missingId;
      }

      id = R.id.lPosition;
      LinearLayout lPosition = ViewBindings.findChildViewById(rootView, id);
      if (lPosition == null) {
        break missingId;
      }

      id = R.id.lin_gallery;
      LinearLayout linGallery = ViewBindings.findChildViewById(rootView, id);
      if (linGallery == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      Textview_OpenSansSemiBold tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The cast requires the layout's top
      // view to be a LinearLayout; any other root class throws ClassCastException here.
      return new FragmentAccountDetailsBinding((LinearLayout) rootView, btnEdit, btnSubmit,
          etCompAddress, etCompany, etContactNo, etEmail, etGeoMap, etName, etPosition, imgCall,
          imgEdit, imgMap, lAddress, lCompany, lContactNo, lEmail, lGeoMap, lPosition, linGallery,
          llName, tvAddress, tvCustomerName, tvName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of bind or inflate gets either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
