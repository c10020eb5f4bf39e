/*
 * Binds ReceivingDetailsActivity's annotated view fields and click handlers to the views under a
 * root, for ButterKnife.bind. Every lookup is required and fails at once if an id is missing or
 * has the wrong type. The three clickable views are kept in fields so unbind can detach their
 * listeners, and unbind clears all bound fields and may run only once.
 */
package com.fentenor.superstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReceivingDetailsActivity_ViewBinding implements Unbinder {
  private ReceivingDetailsActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners.
   */
  private View view7f0a00d6;

  private View view7f0a0173;

  private View view7f0a0901;

  public ReceivingDetailsActivity_ViewBinding(ReceivingDetailsActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingDetailsActivity_ViewBinding(final ReceivingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent or the view is not a TextView.
    target.tv_po_num = Utils.findRequiredViewAsType(source, R.id.tv_po_num, "field 'tv_po_num'", TextView.class);
    target.tv_prepared_by = Utils.findRequiredViewAsType(source, R.id.tv_prepared_by, "field 'tv_prepared_by'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'goBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view7f0a00d6 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still pending, so fast repeated taps call goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receive_products, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBack2Dash, "field 'cameraBtn' and method 'openCamera'");
    target.cameraBtn = Utils.castView(view, R.id.btnBack2Dash, "field 'cameraBtn'", ImageView.class);
    view7f0a0173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    target.imageCount = Utils.findRequiredViewAsType(source, R.id.total_images, "field 'imageCount'", TextView.class);
    target.thumbnail1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'thumbnail1'", ImageView.class);
    target.thumbnail2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'thumbnail2'", ImageView.class);
    target.thumbnail3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'thumbnail3'", ImageView.class);
    target.radio_complete = Utils.findRequiredViewAsType(source, R.id.radio_complete, "field 'radio_complete'", RadioButton.class);
    target.radio_proc_incomplete = Utils.findRequiredViewAsType(source, R.id.radio_proc_incomplete, "field 'radio_proc_incomplete'", RadioButton.class);
    target.lay_header = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'lay_header'", TextView.class);
    // The confirm button has no field; it is looked up only to attach submit.
    view = Utils.findRequiredView(source, R.id.btn_modal_confirm, "method 'submit'");
    view7f0a0901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ReceivingDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_po_num = null;
    target.tv_prepared_by = null;
    target.tv_date = null;
    target.btnBack = null;
    target.recyclerView = null;
    target.cameraBtn = null;
    target.imageCount = null;
    target.thumbnail1 = null;
    target.thumbnail2 = null;
    target.thumbnail3 = null;
    target.radio_complete = null;
    target.radio_proc_incomplete = null;
    target.lay_header = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a0173.setOnClickListener(null);
    view7f0a0173 = null;
    view7f0a0901.setOnClickListener(null);
    view7f0a0901 = null;
  }
}
