/*
 * Binds a NewCategoryDialog by assigning the name EditText to the dialog's field and attaching
 * debounced click listeners that call doneBtn and cancelBtn. unbind may run only once; it nulls
 * the field and detaches both listeners, so the dialog no longer holds bound views.
 */
package com.fentenor.superstore.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class NewCategoryDialog_ViewBinding implements Unbinder {
  private NewCategoryDialog target;

  private View view2131362440;

  private View view2131362166;

  @UiThread
  public NewCategoryDialog_ViewBinding(NewCategoryDialog target) {
    // Searches the dialog window's decor view, so setContentView must already have run, as it does
    // in the dialog's constructor before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCategoryDialog_ViewBinding(final NewCategoryDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so
    // categoryNameEdittext is non-null while the dialog is bound.
    target.categoryNameEdittext = Utils.findRequiredViewAsType(source, R.id.et_category_name, "field 'categoryNameEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'doneBtn'");
    view2131362440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelBtn'");
    view2131362166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCategoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryNameEdittext = null;

    view2131362440.setOnClickListener(null);
    view2131362440 = null;
    view2131362166.setOnClickListener(null);
    view2131362166 = null;
  }
}
