/*
 * Wires the delivery-items screen's views into DeliveryItemsActivity fields and sends taps on the
 * back button, camera button, thumbnail strip, right-hand image and go button to goBack,
 * openCamera, openGallery, openSignature and goBtn. The constructor does a single pass under the
 * given root view: it looks up each view, assigns the field and attaches any listener. It keeps
 * the five clickable views in its own fields. unbind reverses this by nulling every bound activity
 * field and detaching those five listeners. It may run only once per binding.
 */
package com.fentenor.superstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DeliveryItemsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private DeliveryItemsActivity target;

  /**
   * This and the next four View fields hold the views that got click listeners, so unbind can
   * clear them; each listener holds a reference to target.
   */
  private View view7f0b00d1;

  private View viewSource;

  private View view7f0b015c;

  private View viewSource2;

  private View view7f0b01e5;

  public DeliveryItemsActivity_ViewBinding(DeliveryItemsActivity target) {
    // Binds against the window's decor view, so any view in the activity's window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryItemsActivity_ViewBinding(final DeliveryItemsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing under source, so a layout without the view fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'goBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view7f0b00d1 = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a double
    // tap runs goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // findRequiredViewAsType combines lookup and type check, throwing if the view exists but is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receive_products, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'cameraBtn' and method 'openCamera'");
    target.cameraBtn = Utils.castView(view, R.id.camera_btn, "field 'cameraBtn'", ImageView.class);
    view7f0b015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    // The whole thumbnail strip is clickable and opens the gallery; thumbnail1 to thumbnail3 below
    // are bound without listeners.
    view = Utils.findRequiredView(source, R.id.thumbnail_list, "field 'thumbnailList' and method 'openGallery'");
    target.thumbnailList = Utils.castView(view, R.id.thumbnail_list, "field 'thumbnailList'", LinearLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
    target.thumbnail1 = Utils.findRequiredViewAsType(source, R.id.thumbnail_1, "field 'thumbnail1'", ImageView.class);
    target.thumbnail2 = Utils.findRequiredViewAsType(source, R.id.thumbnail_2, "field 'thumbnail2'", ImageView.class);
    target.thumbnail3 = Utils.findRequiredViewAsType(source, R.id.thumbnail_3, "field 'thumbnail3'", ImageView.class);
    target.imageCount = Utils.findRequiredViewAsType(source, R.id.imageCount, "field 'imageCount'", TextView.class);
    target.lbl_tv_prepared_by = Utils.findRequiredViewAsType(source, R.id.lbl_tv_prepared_by, "field 'lbl_tv_prepared_by'", TextView.class);
    target.tv_prepared_by = Utils.findRequiredViewAsType(source, R.id.tv_prepared_by, "field 'tv_prepared_by'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // lay_header is bound as a TextView, so the layout's view with this id must be a TextView or
    // the cast throws.
    target.lay_header = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'lay_header'", TextView.class);
    target.signed_date = Utils.findRequiredViewAsType(source, R.id.signed_date, "field 'signed_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'openSignature'");
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSignature();
      }
    });
    // Field name and layout id differ here: name_right is filled from tv_comp_rep.
    target.name_right = Utils.findRequiredViewAsType(source, R.id.tv_comp_rep, "field 'name_right'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.spinner_payment_type = Utils.findRequiredViewAsType(source, R.id.spinner_payment_type, "field 'spinner_payment_type'", Spinner.class);
    target.link_bank_info = Utils.findRequiredViewAsType(source, R.id.link_bank_info, "field 'link_bank_info'", LinearLayout.class);
    target.payment_layout = Utils.findRequiredViewAsType(source, R.id.inc_payment, "field 'payment_layout'", LinearLayout.class);
    target.inc_sign = Utils.findRequiredViewAsType(source, R.id.inc_sign, "field 'inc_sign'", LinearLayout.class);
    target.inc_gallery = Utils.findRequiredViewAsType(source, R.id.inc_gallery, "field 'inc_gallery'", LinearLayout.class);
    target.submit_layout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submit_layout'", LinearLayout.class);
    target.progressItems = Utils.findRequiredViewAsType(source, R.id.progress_items, "field 'progressItems'", ProgressBar.class);
    // go_btn is looked up only to attach goBtn; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.go_btn, "method 'goBtn'");
    view7f0b01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBtn();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryItemsActivity target = this.target;
    // A second unbind throws here, because the first already nulled target and the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recyclerView = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.cameraBtn = null;
    target.thumbnailList = null;
    target.thumbnail1 = null;
    target.thumbnail2 = null;
    target.thumbnail3 = null;
    target.imageCount = null;
    target.lbl_tv_prepared_by = null;
    target.tv_prepared_by = null;
    target.tv_date = null;
    target.lay_header = null;
    target.signed_date = null;
    target.image_right = null;
    target.name_right = null;
    target.et_name = null;
    target.spinner_payment_type = null;
    target.link_bank_info = null;
    target.payment_layout = null;
    target.inc_sign = null;
    target.inc_gallery = null;
    target.submit_layout = null;
    target.progressItems = null;

    // Listeners are removed from the views themselves, since nulling the fields alone would leave
    // each listener, and the activity it captured, attached to its view.
    view7f0b00d1.setOnClickListener(null);
    view7f0b00d1 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    view7f0b015c.setOnClickListener(null);
    view7f0b015c = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    view7f0b01e5.setOnClickListener(null);
    view7f0b01e5 = null;
  }
}
