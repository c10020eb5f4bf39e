/*
 * Binds the fragment_order_approval layout, whose root is a LinearLayout, and exposes eleven
 * views: the root again as fragmentContainer, three progress bars, a no-results container, a list,
 * three custom text views and two spinners. The inflate overloads inflate without attaching, add
 * the root to the parent when asked, and delegate to bind. bind resolves the ten children one by
 * one before the private constructor runs. A binding therefore exists only when every view was
 * found, and none of its fields is ever null.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_RobotoRegular;
import com.fentenor.superstore.widget.Textview_SourceSanProBold;

public final class FragmentOrderApprovalBinding implements ViewBinding {
  /**
   * Held separately from fragmentContainer, even though bind passes the same object for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind assigns it the root itself, so this field and getRoot return one and
   * the same view.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Textview_RobotoRegular robotoRegular;

  @NonNull
  public final Textview_RobotoRegular searchTotal;

  @NonNull
  public final Spinner spinnerFiltercompany;

  @NonNull
  public final Spinner spinnerFilterstatus;

  @NonNull
  public final Textview_SourceSanProBold textviewSourceSanProBold;

  /**
   * Private. All twelve arguments come from bind, and the first two are the same LinearLayout.
   */
  private FragmentOrderApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerview,
      @NonNull Textview_RobotoRegular robotoRegular, @NonNull Textview_RobotoRegular searchTotal,
      @NonNull Spinner spinnerFiltercompany, @NonNull Spinner spinnerFilterstatus,
      @NonNull Textview_SourceSanProBold textviewSourceSanProBold) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerview = recyclerview;
    this.robotoRegular = robotoRegular;
    this.searchTotal = searchTotal;
    this.spinnerFiltercompany = spinnerFiltercompany;
    this.spinnerFilterstatus = spinnerFilterstatus;
    this.textviewSourceSanProBold = textviewSourceSanProBold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes get no LayoutParams and are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned View is the layout root. Passing true
    // would return the parent instead, and bind would then cast and search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_order_approval, parent, false);
    // When attachToParent is true, a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderApprovalBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the fragment container; the rest are looked up
    // one by one and the first one missing is reported by its ID.
    LinearLayout fragmentContainer = (LinearLayout) rootView;
    // Reassigned before each lookup and read only after a break, so the error below can name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.itemBottomProgressBar;
      // findChildViewById searches below rootView and never matches the root itself, which is why
      // fragmentContainer is taken from the cast above instead.
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.robotoRegular;
      Textview_RobotoRegular robotoRegular = ViewBindings.findChildViewById(rootView, id);
      if (robotoRegular == null) {
        break missingId;
      }

      id = R.id.search_total;
      Textview_RobotoRegular searchTotal = ViewBindings.findChildViewById(rootView, id);
      if (searchTotal == null) {
        break missingId;
      }

      id = R.id.spinner_filtercompany;
      Spinner spinnerFiltercompany = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltercompany == null) {
        break missingId;
      }

      id = R.id.spinner_filterstatus;
      Spinner spinnerFilterstatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterstatus == null) {
        break missingId;
      }

      id = R.id.textview_SourceSanProBold;
      // The last of ten lookups; reaching the return means every view was present.
      Textview_SourceSanProBold textviewSourceSanProBold = ViewBindings.findChildViewById(rootView, id);
      if (textviewSourceSanProBold == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout a second time here, so the root and fragmentContainer
      // arguments are the same instance.
      return new FragmentOrderApprovalBinding((LinearLayout) rootView, fragmentContainer,
          itemBottomProgressBar, itemProgressBar, linNoResults, progressCycle, recyclerview,
          robotoRegular, searchTotal, spinnerFiltercompany, spinnerFilterstatus,
          textviewSourceSanProBold);
    }
    // For example, if spinner_filtercompany is missing, the first seven lookups succeed, id stays
    // at that spinner's ID, and getResourceName turns it into the package:type/entry name shown in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
