/*
 * Wires a CustomerDetailsFragment to its inflated layout. The constructor looks up each view by id
 * under the given root, stores it in the fragment's fields and attaches click listeners that call
 * fragment methods. unbind reverses all of this. The view references held in this object exist
 * only so unbind can detach those listeners later. Binding must happen after the layout is
 * inflated, and unbind can succeed only once per instance.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CustomerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CustomerDetailsFragment target;

  /**
   * Views that received click listeners, held so unbind can clear each listener. lin_gallery, the
   * thumbnails and the text views get no listener, so none of them has a reference here.
   */
  private View imgEditRef;
  private View btnSubmitRef;
  private View cameraBtnRef;
  private View thumbnailListRef;
  private View imgMapRef;
  private View btnEditRef;
  private View imgCallRef;

  public CustomerDetailsFragment_ViewBinding(final CustomerDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source and puts the description string in
    // its message. A layout lacking any of these ids therefore fails at bind time rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'img_edit' and method 'callEdit'");
    target.img_edit = Utils.castView(view, R.id.img_edit, "field 'img_edit'", ImageView.class);
    imgEditRef = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on the edit icon
    // results in one callEdit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'updateCustomer'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateCustomer();
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.lin_gallery = Utils.findRequiredViewAsType(source, R.id.lin_gallery, "field 'lin_gallery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cameraBtn, "field 'cameraBtn' and method 'openCamera'");
    target.cameraBtn = Utils.castView(view, R.id.cameraBtn, "field 'cameraBtn'", ImageView.class);
    cameraBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.thumbnailList, "field 'thumbnailList' and method 'openGallery'");
    target.thumbnailList = Utils.castView(view, R.id.thumbnailList, "field 'thumbnailList'", LinearLayout.class);
    thumbnailListRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
    target.thumbnail1 = Utils.findRequiredViewAsType(source, R.id.thumbnail1, "field 'thumbnail1'", ImageView.class);
    target.thumbnail2 = Utils.findRequiredViewAsType(source, R.id.thumbnail2, "field 'thumbnail2'", ImageView.class);
    target.thumbnail3 = Utils.findRequiredViewAsType(source, R.id.thumbnail3, "field 'thumbnail3'", ImageView.class);
    target.imageCount = Utils.findRequiredViewAsType(source, R.id.imageCount, "field 'imageCount'", TextView.class);
    target.lPosition = Utils.findRequiredViewAsType(source, R.id.lPosition, "field 'lPosition'", LinearLayout.class);
    target.lEmail = Utils.findRequiredViewAsType(source, R.id.lEmail, "field 'lEmail'", LinearLayout.class);
    target.etGeoMap = Utils.findRequiredViewAsType(source, R.id.etGeoMap, "field 'etGeoMap'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_map, "field 'img_map' and method 'openMap'");
    target.img_map = Utils.castView(view, R.id.img_map, "field 'img_map'", ImageView.class);
    imgMapRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'editBtn'");
    target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", Button.class);
    btnEditRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editBtn();
      }
    });
    // img_call is bound only for its click method. The fragment gets no field for it, and unbind
    // has no target field to null for it.
    view = Utils.findRequiredView(source, R.id.img_call, "method 'callBtn'");
    imgCallRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBtn();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDetailsFragment target = this.target;
    // After this check passes, target is cleared at once. Any repeated unbind call then hits this
    // check and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_edit = null;
    target.btn_submit = null;
    target.lin_gallery = null;
    target.cameraBtn = null;
    target.thumbnailList = null;
    target.thumbnail1 = null;
    target.thumbnail2 = null;
    target.thumbnail3 = null;
    target.imageCount = null;
    target.lPosition = null;
    target.lEmail = null;
    target.etGeoMap = null;
    target.tv_customer_name = null;
    target.tv_name = null;
    target.tv_address = null;
    target.img_map = null;
    target.btn_edit = null;

    // Removing the listeners from the kept views means those views no longer hold anonymous
    // listeners that reference the fragment.
    imgEditRef.setOnClickListener(null);
    imgEditRef = null;
    btnSubmitRef.setOnClickListener(null);
    btnSubmitRef = null;
    cameraBtnRef.setOnClickListener(null);
    cameraBtnRef = null;
    thumbnailListRef.setOnClickListener(null);
    thumbnailListRef = null;
    imgMapRef.setOnClickListener(null);
    imgMapRef = null;
    btnEditRef.setOnClickListener(null);
    btnEditRef = null;
    imgCallRef.setOnClickListener(null);
    imgCallRef = null;
  }
}
