/*
 * Maps the activity_code_selection layout onto sixteen typed view fields plus its ScrollView root.
 * The inflate overloads build the tree from the layout resource and pass it to bind. bind looks
 * each view up by id in a fixed order and only then calls the private constructor, so a returned
 * instance has every field filled. If the layout lacks any of the ids, bind throws instead of
 * returning and names the first absent id in that order.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;

public final class ActivityCodeSelectionBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is final and set once by the constructor, so callers can read them
   * directly but cannot swap a view out.
   */
  @NonNull
  public final EditText accessCode;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final MaterialCardView cardIndependent;

  @NonNull
  public final MaterialCardView cardSelecta;

  @NonNull
  public final MaterialCardView cardUnilever;

  @NonNull
  public final ImageView imgIndSuperStore;

  @NonNull
  public final ImageView imgSelectaSuperStore;

  @NonNull
  public final ImageView imgUniSuperStore;

  @NonNull
  public final LinearLayout linAccessCode;

  @NonNull
  public final LinearLayout linChooseAffiliation;

  @NonNull
  public final LinearLayout linSelect;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvCardIndependent;

  @NonNull
  public final TextView tvCardSelecta;

  @NonNull
  public final TextView tvCardUnilever;

  /**
   * Only bind calls this, and only after each lookup has returned non-null, so the NonNull
   * parameters need no checks here.
   */
  private ActivityCodeSelectionBinding(@NonNull ScrollView rootView,
      @NonNull EditText accessCode, @NonNull AppCompatButton btnRegister,
      @NonNull MaterialCardView cardIndependent, @NonNull MaterialCardView cardSelecta,
      @NonNull MaterialCardView cardUnilever, @NonNull ImageView imgIndSuperStore,
      @NonNull ImageView imgSelectaSuperStore, @NonNull ImageView imgUniSuperStore,
      @NonNull LinearLayout linAccessCode, @NonNull LinearLayout linChooseAffiliation,
      @NonNull LinearLayout linSelect, @NonNull LinearLayout linearLayout1,
      @NonNull TextView textView9, @NonNull TextView tvCardIndependent,
      @NonNull TextView tvCardSelecta, @NonNull TextView tvCardUnilever) {
    this.rootView = rootView;
    this.accessCode = accessCode;
    this.btnRegister = btnRegister;
    this.cardIndependent = cardIndependent;
    this.cardSelecta = cardSelecta;
    this.cardUnilever = cardUnilever;
    this.imgIndSuperStore = imgIndSuperStore;
    this.imgSelectaSuperStore = imgSelectaSuperStore;
    this.imgUniSuperStore = imgUniSuperStore;
    this.linAccessCode = linAccessCode;
    this.linChooseAffiliation = linChooseAffiliation;
    this.linSelect = linSelect;
    this.linearLayout1 = linearLayout1;
    this.textView9 = textView9;
    this.tvCardIndependent = tvCardIndependent;
    this.tvCardSelecta = tvCardSelecta;
    this.tvCardUnilever = tvCardUnilever;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root that need a parent's params are not applied, and
   * the tree stays detached.
   */
  @NonNull
  public static ActivityCodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params
    // while attaching stays a separate, explicit step; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_code_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before its lookup, so at any break the variable already names the failing
    // view. For example, if card_selecta is absent, the first four lookups succeed and id holds
    // R.id.card_selecta when the break runs, so the message names that resource and not any later
    // missing one.
    missingId: {
      id = R.id.access_code;
      EditText accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      // The id assignment and the lookup stay paired in every step; a new view has to follow the
      // same pattern so that a failure still reports the right id.
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.card_independent;
      MaterialCardView cardIndependent = ViewBindings.findChildViewById(rootView, id);
      if (cardIndependent == null) {
        break missingId;
      }

      id = R.id.card_selecta;
      MaterialCardView cardSelecta = ViewBindings.findChildViewById(rootView, id);
      if (cardSelecta == null) {
        break missingId;
      }

      id = R.id.card_unilever;
      MaterialCardView cardUnilever = ViewBindings.findChildViewById(rootView, id);
      if (cardUnilever == null) {
        break missingId;
      }

      id = R.id.imgIndSuperStore;
      ImageView imgIndSuperStore = ViewBindings.findChildViewById(rootView, id);
      if (imgIndSuperStore == null) {
        break missingId;
      }

      id = R.id.imgSelectaSuperStore;
      ImageView imgSelectaSuperStore = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectaSuperStore == null) {
        break missingId;
      }

      id = R.id.imgUniSuperStore;
      ImageView imgUniSuperStore = ViewBindings.findChildViewById(rootView, id);
      if (imgUniSuperStore == null) {
        break missingId;
      }

      id = R.id.linAccessCode;
      LinearLayout linAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (linAccessCode == null) {
        break missingId;
      }

      id = R.id.lin_choose_affiliation;
      LinearLayout linChooseAffiliation = ViewBindings.findChildViewById(rootView, id);
      if (linChooseAffiliation == null) {
        break missingId;
      }

      id = R.id.linSelect;
      LinearLayout linSelect = ViewBindings.findChildViewById(rootView, id);
      if (linSelect == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_card_independent;
      TextView tvCardIndependent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIndependent == null) {
        break missingId;
      }

      id = R.id.tv_card_selecta;
      TextView tvCardSelecta = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSelecta == null) {
        break missingId;
      }

      id = R.id.tv_card_unilever;
      TextView tvCardUnilever = ViewBindings.findChildViewById(rootView, id);
      if (tvCardUnilever == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast requires the layout root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new ActivityCodeSelectionBinding((ScrollView) rootView, accessCode, btnRegister,
          cardIndependent, cardSelecta, cardUnilever, imgIndSuperStore, imgSelectaSuperStore,
          imgUniSuperStore, linAccessCode, linChooseAffiliation, linSelect, linearLayout1,
          textView9, tvCardIndependent, tvCardSelecta, tvCardUnilever);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // local shares the label's name without a clash because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
