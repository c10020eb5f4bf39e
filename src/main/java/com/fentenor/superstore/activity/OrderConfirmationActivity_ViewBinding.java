/*
 * Connects OrderConfirmationActivity's view fields and click methods to a root view, and undoes
 * this on unbind. The constructor looks up each id, casts it, and assigns it to the target's
 * field. Four views get a debouncing click listener that calls goBack, openCamera, openGallery or
 * goBtn. Those four views are also kept here so unbind can detach their listeners. unbind nulls
 * every bound field and may run only once.
 */
package com.fentenor.superstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class OrderConfirmationActivity_ViewBinding implements Unbinder {
  private OrderConfirmationActivity target;

  private View backClickView;
  private View cameraClickView;
  private View thumbnailListClickView;
  private View goClickView;

  /**
   * The window's decor view is the default root, so this has to run after the activity has set its
   * content view.
   */
  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'goBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores clicks that follow another one too quickly, which keeps a
    // double tap from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receive_products, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cameraBtn, "field 'cameraBtn' and method 'openCamera'");
    target.cameraBtn = Utils.castView(view, R.id.cameraBtn, "field 'cameraBtn'", ImageView.class);
    cameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.thumbnailList, "field 'thumbnailList' and method 'openGallery'");
    target.thumbnailList = Utils.castView(view, R.id.thumbnailList, "field 'thumbnailList'", LinearLayout.class);
    thumbnailListClickView = view;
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
    target.tv_prepared_by = Utils.findRequiredViewAsType(source, R.id.tv_prepared_by, "field 'tv_prepared_by'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.inc_payment = Utils.findRequiredViewAsType(source, R.id.inc_payment, "field 'inc_payment'", LinearLayout.class);
    target.inc_sign = Utils.findRequiredViewAsType(source, R.id.inc_sign, "field 'inc_sign'", LinearLayout.class);
    // btnGo has no field in the activity, so only its view is looked up to attach the goBtn
    // listener.
    view = Utils.findRequiredView(source, R.id.btnGo, "method 'goBtn'");
    goClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBtn();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmationActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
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
    target.tv_prepared_by = null;
    target.tv_date = null;
    target.inc_payment = null;
    target.inc_sign = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // their anonymous listeners.
    backClickView.setOnClickListener(null);
    backClickView = null;
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    thumbnailListClickView.setOnClickListener(null);
    thumbnailListClickView = null;
    goClickView.setOnClickListener(null);
    goClickView = null;
  }
}
