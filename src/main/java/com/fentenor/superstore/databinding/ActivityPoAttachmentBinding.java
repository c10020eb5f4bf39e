/*
 * Gives typed access to the activity_po_attachment view tree through ten public fields and its
 * LinearLayout root. inflate builds the tree and passes it to bind, which looks up nine views by
 * id. bind stops at the first absent one and reports it by resource name before the private
 * constructor can run. The tenth field, fragmentContainer, is not looked up: bind fills it with
 * the root itself, so it and getRoot return the same object.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ActivityPoAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold btnDone;

  @NonNull
  public final Edittext_SourceSansProRegular etPoDate;

  @NonNull
  public final Edittext_SourceSansProRegular etPoNumber;

  /**
   * Same object as rootView, assigned from the root by bind rather than found by id.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final LinearLayout linPoDate;

  @NonNull
  public final LinearLayout linPoNumber;

  @NonNull
  public final ImageView pack;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Textview_OpenSansSemiBold textviewOpenSansSemiBold4;

  private ActivityPoAttachmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Btn_RobotoBold btnDone, @NonNull Edittext_SourceSansProRegular etPoDate,
      @NonNull Edittext_SourceSansProRegular etPoNumber, @NonNull LinearLayout fragmentContainer,
      @NonNull LinearLayout linPoDate, @NonNull LinearLayout linPoNumber, @NonNull ImageView pack,
      @NonNull ViewPager pager, @NonNull Textview_OpenSansSemiBold textviewOpenSansSemiBold4) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.etPoDate = etPoDate;
    this.etPoNumber = etPoNumber;
    this.fragmentContainer = fragmentContainer;
    this.linPoDate = linPoDate;
    this.linPoNumber = linPoNumber;
    this.pack = pack;
    this.pager = pager;
    this.textviewOpenSansSemiBold4 = textviewOpenSansSemiBold4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_po_attachment, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView and returns null for an absent id. The local's type
   * decides the cast, so a found view of another class throws ClassCastException instead of
   * reaching the missing-view message.
   */
  @NonNull
  public static ActivityPoAttachmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Btn_RobotoBold btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_po_date;
      Edittext_SourceSansProRegular etPoDate = ViewBindings.findChildViewById(rootView, id);
      if (etPoDate == null) {
        break missingId;
      }

      id = R.id.et_po_number;
      Edittext_SourceSansProRegular etPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPoNumber == null) {
        break missingId;
      }

      // Taken by cast with no lookup or null check. id still holds et_po_number's id here, which
      // does no harm because the next step overwrites it before any further break. A root that is
      // not a LinearLayout fails at this cast, before lin_po_date and the later views are checked.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.lin_po_date;
      LinearLayout linPoDate = ViewBindings.findChildViewById(rootView, id);
      if (linPoDate == null) {
        break missingId;
      }

      id = R.id.lin_po_number;
      LinearLayout linPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (linPoNumber == null) {
        break missingId;
      }

      id = R.id.pack;
      ImageView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.textview_OpenSansSemiBold4;
      Textview_OpenSansSemiBold textviewOpenSansSemiBold4 = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenSansSemiBold4 == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as fragmentContainer; this cast cannot
      // fail once the earlier one succeeded.
      return new ActivityPoAttachmentBinding((LinearLayout) rootView, btnBack, btnDone, etPoDate,
          etPoNumber, fragmentContainer, linPoDate, linPoNumber, pack, pager,
          textviewOpenSansSemiBold4);
    }
    // Only reached by a break, so id names the first missing view, and getResourceName turns it
    // into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
