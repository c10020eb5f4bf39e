/*
 * Binds DenominationActivity's grid, total label, back button and go button, and sends clicks on
 * the two buttons to back and submit. The two clickable views are kept so that unbind, after
 * nulling the four bound fields, can detach their listeners.
 */
package com.fentenor.superstore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class DenominationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private DenominationActivity target;

  private View view7f0b00d1;

  private View view7f0b01e5;

  public DenominationActivity_ViewBinding(DenominationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DenominationActivity_ViewBinding(final DenominationActivity target, View source) {
    this.target = target;

    View view;
    // The id is spelled recylerView as in the layout; findRequiredViewAsType throws if it is
    // absent or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tv_price_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view7f0b00d1 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so back runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'submit'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    view7f0b01e5 = view;
    // Debounced like back, which limits a quick double tap to one submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    DenominationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_price_unit = null;
    target.btnBack = null;
    target.go_btn = null;

    // Removing the listeners drops the views' captured reference to the activity.
    view7f0b00d1.setOnClickListener(null);
    view7f0b00d1 = null;
    view7f0b01e5.setOnClickListener(null);
    view7f0b01e5 = null;
  }
}
