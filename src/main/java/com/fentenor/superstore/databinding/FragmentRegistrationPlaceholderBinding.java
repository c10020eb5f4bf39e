/*
 * Wraps the registration layout so callers reach each of its views through a typed final field
 * instead of repeated id lookups. Control runs one way. Either inflate overload builds the view
 * tree from R.layout.fragment_registration_placeholder and hands its root to bind. bind resolves
 * every child id in turn and passes the results to the private constructor. The first id that
 * resolves to null aborts the whole bind with a NullPointerException naming that id, so an
 * instance never exists with a view missing. Once built, the object holds no state beyond these
 * references, and getRoot exposes the tree's root.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.fentenor.superstore.R;

/**
 * Every field is final and set once by the private constructor, so a binding refers to the same
 * view objects for its whole life. Views from a new inflation need a new binding from bind or
 * inflate. Nothing here tracks whether the tree is still on screen, so a holder that keeps this
 * object also keeps all of these views reachable.
 */
public final class FragmentRegistrationPlaceholderBinding implements ViewBinding {
  /**
   * Root of the bound tree, obtained by casting the View given to bind. getRoot returns it, and
   * every public field is a view found by id under it. It is private, so the root is read only
   * through the ViewBinding interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six card fields map to the snake_case ids card_independent, card_sari, card_sari_kabisig,
   * card_selecta, card_superstore and card_unilever. bind names each id through an R.id constant,
   * so a layout id that is renamed or removed must also change there, or the build fails rather
   * than the runtime check.
   */
  @NonNull
  public final MaterialCardView cardIndependent;

  @NonNull
  public final MaterialCardView cardSari;

  @NonNull
  public final MaterialCardView cardSariKabisig;

  @NonNull
  public final MaterialCardView cardSelecta;

  @NonNull
  public final MaterialCardView cardSuperstore;

  @NonNull
  public final MaterialCardView cardUnilever;

  /**
   * The three cbUseEmail fields and chkCreateCashier are declared as plain CheckBox. A field's
   * declared type may be the layout's own class or any superclass of it, since bind assigns each
   * lookup to that type. A MaterialCheckBox in the layout would therefore still fit one of these
   * CheckBox fields.
   */
  @NonNull
  public final CheckBox cbUseEmailAdmin;

  @NonNull
  public final CheckBox cbUseEmailCashier;

  @NonNull
  public final CheckBox cbUseEmailSarisari;

  /**
   * Bound to the id chkCreateCashier. Its name shares the chk prefix with the two policy boxes,
   * but its declared type matches the three cbUseEmail boxes, so callers get only CheckBox methods
   * on it without a cast.
   */
  @NonNull
  public final CheckBox chkCreateCashier;

  /**
   * Typed as MaterialCheckBox rather than CheckBox, so callers can use the Material component's
   * own methods without casting. The same holds for chkPolicySuperstore just below.
   */
  @NonNull
  public final MaterialCheckBox chkPolicyMicrostore;

  @NonNull
  public final MaterialCheckBox chkPolicySuperstore;

  /**
   * The password and confirmation fields for admin, cashier and Sarisari are TextInputEditText,
   * while each username and every other entry field here is a plain EditText. TextInputEditText is
   * a subclass of EditText, so code that only reads or sets text can treat both kinds alike
   * through EditText.
   */
  @NonNull
  public final TextInputEditText etAdminPassword;

  @NonNull
  public final TextInputEditText etAdminPasswordConfirm;

  @NonNull
  public final EditText etAdminUsername;

  @NonNull
  public final TextInputEditText etCashierPassword;

  @NonNull
  public final TextInputEditText etCashierPasswordConfirm;

  @NonNull
  public final EditText etCashierUsername;

  @NonNull
  public final EditText etKeyCode;

  @NonNull
  public final TextInputEditText etSarisariPassword;

  @NonNull
  public final TextInputEditText etSarisariPasswordConfirm;

  /**
   * The Sarisari store fields from here through etSarisariUsername bind ids spelt exactly like the
   * field names. Several of their matching TextView labels use snake_case ids, such as
   * tv_sarisari_store_channel, so field names and ids do not always line up.
   */
  @NonNull
  public final EditText etSarisariStoreChannel;

  @NonNull
  public final EditText etSarisariStoreCode;

  @NonNull
  public final EditText etSarisariStoreContact;

  @NonNull
  public final EditText etSarisariStoreEmail;

  @NonNull
  public final EditText etSarisariStoreLandmark;

  @NonNull
  public final EditText etSarisariStoreMarket;

  @NonNull
  public final EditText etSarisariStoreName;

  @NonNull
  public final EditText etSarisariStoreNao;

  @NonNull
  public final EditText etSarisariUsername;

  /**
   * This group is spelt Saristore, not Sarisari like the fields just above, in both field and id.
   * Both prefixes are real and close: etSaristoreName and etSarisariStoreName are separate fields
   * bound to separate views.
   */
  @NonNull
  public final EditText etSaristoreAddressBrgy;

  @NonNull
  public final EditText etSaristoreAddressCity;

  @NonNull
  public final EditText etSaristoreAddressHouseNo;

  @NonNull
  public final EditText etSaristoreAddressProvince;

  @NonNull
  public final EditText etSaristoreAddressRegion;

  @NonNull
  public final EditText etSaristoreAddressStreet;

  @NonNull
  public final EditText etSaristoreLastname;

  @NonNull
  public final EditText etSaristoreMidname;

  @NonNull
  public final EditText etSaristoreName;

  /**
   * Superstore address, admin, cashier and store detail fields, all plain EditText bound to ids of
   * the same name. The admin group has a Midname field while the cashier group has none, so code
   * that fills both groups cannot walk one shared list of field kinds.
   */
  @NonNull
  public final EditText etSuperstoreAddressBrgy;

  @NonNull
  public final EditText etSuperstoreAddressCity;

  @NonNull
  public final EditText etSuperstoreAddressHouseNo;

  @NonNull
  public final EditText etSuperstoreAddressProvince;

  @NonNull
  public final EditText etSuperstoreAddressRegion;

  @NonNull
  public final EditText etSuperstoreAddressStreet;

  @NonNull
  public final EditText etSuperstoreAdminEmail;

  @NonNull
  public final EditText etSuperstoreAdminLastname;

  @NonNull
  public final EditText etSuperstoreAdminMidname;

  @NonNull
  public final EditText etSuperstoreAdminName;

  @NonNull
  public final EditText etSuperstoreArea;

  @NonNull
  public final EditText etSuperstoreCashierEmail;

  @NonNull
  public final EditText etSuperstoreCashierLastname;

  @NonNull
  public final EditText etSuperstoreCashierName;

  @NonNull
  public final EditText etSuperstoreContace;

  @NonNull
  public final EditText etSuperstoreDistributor;

  @NonNull
  public final EditText etSuperstoreDistributorCode;

  @NonNull
  public final EditText etSuperstoreEmail;

  @NonNull
  public final EditText etSuperstoreLeCode;

  @NonNull
  public final EditText etSuperstoreName;

  @NonNull
  public final EditText etSuperstorePrincipal;

  @NonNull
  public final EditText etSuperstoreSite;

  @NonNull
  public final EditText etSuperstoreSiteCode;

  /**
   * Three ImageView fields bound to the snake_case ids img_saristore, img_saristore_kabisig and
   * img_superstore.
   */
  @NonNull
  public final ImageView imgSaristore;

  @NonNull
  public final ImageView imgSaristoreKabisig;

  @NonNull
  public final ImageView imgSuperstore;

  /**
   * Container fields follow. Most are LinearLayout, but linHeader is a ConstraintLayout and
   * linearLayout7 is a ScrollView, so the lin prefix does not tell a caller the type. Code that
   * assumes a LinearLayout for those two would not compile against these fields.
   */
  @NonNull
  public final LinearLayout linAdminUsername;

  @NonNull
  public final LinearLayout linAffiliateForm;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final LinearLayout linCashierUsername;

  @NonNull
  public final LinearLayout linChooseAffiliation;

  @NonNull
  public final LinearLayout linChooseStoreType;

  @NonNull
  public final LinearLayout linHapistoreReq;

  /**
   * Declared ConstraintLayout because bind assigns the view found under id lin_header to that
   * type. LinearLayout-specific calls are not available on it.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linSarisariUsername;

  @NonNull
  public final LinearLayout linSubmit;

  @NonNull
  public final LinearLayout linSuperstoreAdminInfo;

  @NonNull
  public final LinearLayout linSuperstoreCashierInfo;

  @NonNull
  public final LinearLayout linSuperstoreInfo;

  @NonNull
  public final LinearLayout linSuperstoreKabisigInfo;

  /**
   * A ScrollView despite its name, bound to the id linearLayout7. The field keeps the id's name as
   * it stands.
   */
  @NonNull
  public final ScrollView linearLayout7;

  /**
   * TextView fields from here on cover labels, check results and card captions. tvSubmit and
   * linSubmit are separate fields of different types, so a click listener and a text update may
   * need to target different ones.
   */
  @NonNull
  public final TextView tvAdminEmailLabel;

  @NonNull
  public final TextView tvCardIndependent;

  @NonNull
  public final TextView tvCardSelecta;

  @NonNull
  public final TextView tvCardUnilever;

  @NonNull
  public final TextView tvCashierEmailCheck;

  @NonNull
  public final TextView tvCashierEmailLabel;

  @NonNull
  public final TextView tvCashierUserCheck;

  @NonNull
  public final TextView tvPassLabel;

  @NonNull
  public final TextView tvPassLabelCashier;

  @NonNull
  public final TextView tvPassLabelSarisari;

  @NonNull
  public final TextView tvPassconfirmLabel;

  @NonNull
  public final TextView tvPassconfirmLabelCashier;

  @NonNull
  public final TextView tvPassconfirmLabelSarisari;

  @NonNull
  public final TextView tvSari;

  @NonNull
  public final TextView tvSariKabisig;

  @NonNull
  public final TextView tvSarisariEmailLabel;

  @NonNull
  public final TextView tvSarisariStoreChannel;

  @NonNull
  public final TextView tvSarisariStoreCode;

  @NonNull
  public final TextView tvSarisariStoreContact;

  @NonNull
  public final TextView tvSarisariStoreInfo;

  @NonNull
  public final TextView tvSarisariStoreLandmark;

  @NonNull
  public final TextView tvSarisariStoreMarket;

  @NonNull
  public final TextView tvSarisariStoreName;

  @NonNull
  public final TextView tvSarisariStoreNao;

  @NonNull
  public final TextView tvSaristoreEmailCheck;

  @NonNull
  public final TextView tvSaristoreUserCheck;

  @NonNull
  public final TextView tvStoreCodeRequired;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSup;

  @NonNull
  public final TextView tvSuperstoreAdminInfo;

  @NonNull
  public final TextView tvSuperstoreCashierInfo;

  @NonNull
  public final TextView tvSuperstoreEmailCheck;

  @NonNull
  public final TextView tvSuperstoreInfo;

  @NonNull
  public final TextView tvSuperstoreUserCheck;

  /**
   * Last field and also the last lookup in bind. A layout missing only this view therefore runs
   * every other lookup before it fails.
   */
  @NonNull
  public final LinearLayout verifyKeyCode;

  /**
   * Takes the root plus one argument per public field, in declaration order, and only copies them.
   * Many neighbouring parameters share a type, for example long runs of EditText. Swapping two
   * such arguments in the call at the end of bind would still compile and bind one field to the
   * other's view, so that argument order must match this list exactly.
   */
  private FragmentRegistrationPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardIndependent, @NonNull MaterialCardView cardSari,
      @NonNull MaterialCardView cardSariKabisig, @NonNull MaterialCardView cardSelecta,
      @NonNull MaterialCardView cardSuperstore, @NonNull MaterialCardView cardUnilever,
      @NonNull CheckBox cbUseEmailAdmin, @NonNull CheckBox cbUseEmailCashier,
      @NonNull CheckBox cbUseEmailSarisari, @NonNull CheckBox chkCreateCashier,
      @NonNull MaterialCheckBox chkPolicyMicrostore,
      @NonNull MaterialCheckBox chkPolicySuperstore, @NonNull TextInputEditText etAdminPassword,
      @NonNull TextInputEditText etAdminPasswordConfirm, @NonNull EditText etAdminUsername,
      @NonNull TextInputEditText etCashierPassword,
      @NonNull TextInputEditText etCashierPasswordConfirm, @NonNull EditText etCashierUsername,
      @NonNull EditText etKeyCode, @NonNull TextInputEditText etSarisariPassword,
      @NonNull TextInputEditText etSarisariPasswordConfirm,
      @NonNull EditText etSarisariStoreChannel, @NonNull EditText etSarisariStoreCode,
      @NonNull EditText etSarisariStoreContact, @NonNull EditText etSarisariStoreEmail,
      @NonNull EditText etSarisariStoreLandmark, @NonNull EditText etSarisariStoreMarket,
      @NonNull EditText etSarisariStoreName, @NonNull EditText etSarisariStoreNao,
      @NonNull EditText etSarisariUsername, @NonNull EditText etSaristoreAddressBrgy,
      @NonNull EditText etSaristoreAddressCity, @NonNull EditText etSaristoreAddressHouseNo,
      @NonNull EditText etSaristoreAddressProvince, @NonNull EditText etSaristoreAddressRegion,
      @NonNull EditText etSaristoreAddressStreet, @NonNull EditText etSaristoreLastname,
      @NonNull EditText etSaristoreMidname, @NonNull EditText etSaristoreName,
      @NonNull EditText etSuperstoreAddressBrgy, @NonNull EditText etSuperstoreAddressCity,
      @NonNull EditText etSuperstoreAddressHouseNo, @NonNull EditText etSuperstoreAddressProvince,
      @NonNull EditText etSuperstoreAddressRegion, @NonNull EditText etSuperstoreAddressStreet,
      @NonNull EditText etSuperstoreAdminEmail, @NonNull EditText etSuperstoreAdminLastname,
      @NonNull EditText etSuperstoreAdminMidname, @NonNull EditText etSuperstoreAdminName,
      @NonNull EditText etSuperstoreArea, @NonNull EditText etSuperstoreCashierEmail,
      @NonNull EditText etSuperstoreCashierLastname, @NonNull EditText etSuperstoreCashierName,
      @NonNull EditText etSuperstoreContace, @NonNull EditText etSuperstoreDistributor,
      @NonNull EditText etSuperstoreDistributorCode, @NonNull EditText etSuperstoreEmail,
      @NonNull EditText etSuperstoreLeCode, @NonNull EditText etSuperstoreName,
      @NonNull EditText etSuperstorePrincipal, @NonNull EditText etSuperstoreSite,
      @NonNull EditText etSuperstoreSiteCode, @NonNull ImageView imgSaristore,
      @NonNull ImageView imgSaristoreKabisig, @NonNull ImageView imgSuperstore,
      @NonNull LinearLayout linAdminUsername, @NonNull LinearLayout linAffiliateForm,
      @NonNull LinearLayout linBtnBack, @NonNull LinearLayout linCashierUsername,
      @NonNull LinearLayout linChooseAffiliation, @NonNull LinearLayout linChooseStoreType,
      @NonNull LinearLayout linHapistoreReq, @NonNull ConstraintLayout linHeader,
      @NonNull LinearLayout linSarisariUsername, @NonNull LinearLayout linSubmit,
      @NonNull LinearLayout linSuperstoreAdminInfo, @NonNull LinearLayout linSuperstoreCashierInfo,
      @NonNull LinearLayout linSuperstoreInfo, @NonNull LinearLayout linSuperstoreKabisigInfo,
      @NonNull ScrollView linearLayout7, @NonNull TextView tvAdminEmailLabel,
      @NonNull TextView tvCardIndependent, @NonNull TextView tvCardSelecta,
      @NonNull TextView tvCardUnilever, @NonNull TextView tvCashierEmailCheck,
      @NonNull TextView tvCashierEmailLabel, @NonNull TextView tvCashierUserCheck,
      @NonNull TextView tvPassLabel, @NonNull TextView tvPassLabelCashier,
      @NonNull TextView tvPassLabelSarisari, @NonNull TextView tvPassconfirmLabel,
      @NonNull TextView tvPassconfirmLabelCashier, @NonNull TextView tvPassconfirmLabelSarisari,
      @NonNull TextView tvSari, @NonNull TextView tvSariKabisig,
      @NonNull TextView tvSarisariEmailLabel, @NonNull TextView tvSarisariStoreChannel,
      @NonNull TextView tvSarisariStoreCode, @NonNull TextView tvSarisariStoreContact,
      @NonNull TextView tvSarisariStoreInfo, @NonNull TextView tvSarisariStoreLandmark,
      @NonNull TextView tvSarisariStoreMarket, @NonNull TextView tvSarisariStoreName,
      @NonNull TextView tvSarisariStoreNao, @NonNull TextView tvSaristoreEmailCheck,
      @NonNull TextView tvSaristoreUserCheck, @NonNull TextView tvStoreCodeRequired,
      @NonNull TextView tvSubmit, @NonNull TextView tvSup,
      @NonNull TextView tvSuperstoreAdminInfo, @NonNull TextView tvSuperstoreCashierInfo,
      @NonNull TextView tvSuperstoreEmailCheck, @NonNull TextView tvSuperstoreInfo,
      @NonNull TextView tvSuperstoreUserCheck, @NonNull LinearLayout verifyKeyCode) {
    // There are no null checks here. The @NonNull guarantee on every field rests entirely on bind
    // rejecting each null lookup before this constructor runs.
    this.rootView = rootView;
    this.cardIndependent = cardIndependent;
    this.cardSari = cardSari;
    this.cardSariKabisig = cardSariKabisig;
    this.cardSelecta = cardSelecta;
    this.cardSuperstore = cardSuperstore;
    this.cardUnilever = cardUnilever;
    this.cbUseEmailAdmin = cbUseEmailAdmin;
    this.cbUseEmailCashier = cbUseEmailCashier;
    this.cbUseEmailSarisari = cbUseEmailSarisari;
    this.chkCreateCashier = chkCreateCashier;
    this.chkPolicyMicrostore = chkPolicyMicrostore;
    this.chkPolicySuperstore = chkPolicySuperstore;
    this.etAdminPassword = etAdminPassword;
    this.etAdminPasswordConfirm = etAdminPasswordConfirm;
    this.etAdminUsername = etAdminUsername;
    this.etCashierPassword = etCashierPassword;
    this.etCashierPasswordConfirm = etCashierPasswordConfirm;
    this.etCashierUsername = etCashierUsername;
    this.etKeyCode = etKeyCode;
    this.etSarisariPassword = etSarisariPassword;
    this.etSarisariPasswordConfirm = etSarisariPasswordConfirm;
    this.etSarisariStoreChannel = etSarisariStoreChannel;
    this.etSarisariStoreCode = etSarisariStoreCode;
    this.etSarisariStoreContact = etSarisariStoreContact;
    this.etSarisariStoreEmail = etSarisariStoreEmail;
    this.etSarisariStoreLandmark = etSarisariStoreLandmark;
    this.etSarisariStoreMarket = etSarisariStoreMarket;
    this.etSarisariStoreName = etSarisariStoreName;
    this.etSarisariStoreNao = etSarisariStoreNao;
    this.etSarisariUsername = etSarisariUsername;
    this.etSaristoreAddressBrgy = etSaristoreAddressBrgy;
    this.etSaristoreAddressCity = etSaristoreAddressCity;
    this.etSaristoreAddressHouseNo = etSaristoreAddressHouseNo;
    this.etSaristoreAddressProvince = etSaristoreAddressProvince;
    this.etSaristoreAddressRegion = etSaristoreAddressRegion;
    this.etSaristoreAddressStreet = etSaristoreAddressStreet;
    this.etSaristoreLastname = etSaristoreLastname;
    this.etSaristoreMidname = etSaristoreMidname;
    this.etSaristoreName = etSaristoreName;
    this.etSuperstoreAddressBrgy = etSuperstoreAddressBrgy;
    this.etSuperstoreAddressCity = etSuperstoreAddressCity;
    this.etSuperstoreAddressHouseNo = etSuperstoreAddressHouseNo;
    this.etSuperstoreAddressProvince = etSuperstoreAddressProvince;
    this.etSuperstoreAddressRegion = etSuperstoreAddressRegion;
    this.etSuperstoreAddressStreet = etSuperstoreAddressStreet;
    this.etSuperstoreAdminEmail = etSuperstoreAdminEmail;
    this.etSuperstoreAdminLastname = etSuperstoreAdminLastname;
    this.etSuperstoreAdminMidname = etSuperstoreAdminMidname;
    this.etSuperstoreAdminName = etSuperstoreAdminName;
    this.etSuperstoreArea = etSuperstoreArea;
    this.etSuperstoreCashierEmail = etSuperstoreCashierEmail;
    this.etSuperstoreCashierLastname = etSuperstoreCashierLastname;
    this.etSuperstoreCashierName = etSuperstoreCashierName;
    this.etSuperstoreContace = etSuperstoreContace;
    this.etSuperstoreDistributor = etSuperstoreDistributor;
    this.etSuperstoreDistributorCode = etSuperstoreDistributorCode;
    this.etSuperstoreEmail = etSuperstoreEmail;
    this.etSuperstoreLeCode = etSuperstoreLeCode;
    this.etSuperstoreName = etSuperstoreName;
    this.etSuperstorePrincipal = etSuperstorePrincipal;
    this.etSuperstoreSite = etSuperstoreSite;
    this.etSuperstoreSiteCode = etSuperstoreSiteCode;
    this.imgSaristore = imgSaristore;
    this.imgSaristoreKabisig = imgSaristoreKabisig;
    this.imgSuperstore = imgSuperstore;
    this.linAdminUsername = linAdminUsername;
    this.linAffiliateForm = linAffiliateForm;
    this.linBtnBack = linBtnBack;
    this.linCashierUsername = linCashierUsername;
    this.linChooseAffiliation = linChooseAffiliation;
    this.linChooseStoreType = linChooseStoreType;
    this.linHapistoreReq = linHapistoreReq;
    this.linHeader = linHeader;
    this.linSarisariUsername = linSarisariUsername;
    this.linSubmit = linSubmit;
    this.linSuperstoreAdminInfo = linSuperstoreAdminInfo;
    this.linSuperstoreCashierInfo = linSuperstoreCashierInfo;
    this.linSuperstoreInfo = linSuperstoreInfo;
    this.linSuperstoreKabisigInfo = linSuperstoreKabisigInfo;
    this.linearLayout7 = linearLayout7;
    this.tvAdminEmailLabel = tvAdminEmailLabel;
    this.tvCardIndependent = tvCardIndependent;
    this.tvCardSelecta = tvCardSelecta;
    this.tvCardUnilever = tvCardUnilever;
    this.tvCashierEmailCheck = tvCashierEmailCheck;
    this.tvCashierEmailLabel = tvCashierEmailLabel;
    this.tvCashierUserCheck = tvCashierUserCheck;
    this.tvPassLabel = tvPassLabel;
    this.tvPassLabelCashier = tvPassLabelCashier;
    this.tvPassLabelSarisari = tvPassLabelSarisari;
    this.tvPassconfirmLabel = tvPassconfirmLabel;
    this.tvPassconfirmLabelCashier = tvPassconfirmLabelCashier;
    this.tvPassconfirmLabelSarisari = tvPassconfirmLabelSarisari;
    this.tvSari = tvSari;
    this.tvSariKabisig = tvSariKabisig;
    this.tvSarisariEmailLabel = tvSarisariEmailLabel;
    this.tvSarisariStoreChannel = tvSarisariStoreChannel;
    this.tvSarisariStoreCode = tvSarisariStoreCode;
    this.tvSarisariStoreContact = tvSarisariStoreContact;
    this.tvSarisariStoreInfo = tvSarisariStoreInfo;
    this.tvSarisariStoreLandmark = tvSarisariStoreLandmark;
    this.tvSarisariStoreMarket = tvSarisariStoreMarket;
    this.tvSarisariStoreName = tvSarisariStoreName;
    this.tvSarisariStoreNao = tvSarisariStoreNao;
    this.tvSaristoreEmailCheck = tvSaristoreEmailCheck;
    this.tvSaristoreUserCheck = tvSaristoreUserCheck;
    this.tvStoreCodeRequired = tvStoreCodeRequired;
    this.tvSubmit = tvSubmit;
    this.tvSup = tvSup;
    this.tvSuperstoreAdminInfo = tvSuperstoreAdminInfo;
    this.tvSuperstoreCashierInfo = tvSuperstoreCashierInfo;
    this.tvSuperstoreEmailCheck = tvSuperstoreEmailCheck;
    this.tvSuperstoreInfo = tvSuperstoreInfo;
    this.tvSuperstoreUserCheck = tvSuperstoreUserCheck;
    this.verifyKeyCode = verifyKeyCode;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the root
   * with its concrete type and no cast. It returns the stored reference, never a fresh lookup, so
   * each call yields the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent is at hand. With a null parent the inflater has no
   * ViewGroup to build LayoutParams from, so layout_ attributes on the layout's root element are
   * not turned into LayoutParams at inflation.
   */
  @NonNull
  public static FragmentRegistrationPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with an optional parent. When attachToParent is true, parent must be non-null: the
   * attach step calls parent.addView directly, and a null parent there throws NullPointerException
   * before bind runs.
   */
  @NonNull
  public static FragmentRegistrationPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller asked to attach. With true,
    // LayoutInflater returns the parent itself, but bind needs the layout's own root. Giving the
    // parent here still lets the inflater build LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.fragment_registration_placeholder, parent, false);
    // The view is attached by hand after inflating. That way the binding's root is the inflated
    // layout root whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If a required view is missing, the root has already been
    // added to parent when the exception is thrown, leaving the view inside parent with no binding
    // returned.
    return bind(root);
  }

  /**
   * Resolves each field's id under rootView in field declaration order, then builds the binding.
   * It accepts any already-inflated view, not only one from inflate. rootView must be a
   * ConstraintLayout, and that is checked only by the cast at the final constructor call. A root
   * of another type therefore passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  public static FragmentRegistrationPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Labelled block used as a forward jump. Each break leaves the block with id still holding the
    // failed lookup's id and skips the return, so the code after the block runs only when a view
    // is missing.
    missingId: {
      // Worked case: if the layout lacked both card_sari and tvSup, the scan would stop at
      // card_sari, the second lookup, and the message would name only that id. tvSup would surface
      // only on a later run, once card_sari was back.
      id = R.id.card_independent;
      // findChildViewById yields null when no view under rootView has this id. That null is the
      // only case the following check handles.
      MaterialCardView cardIndependent = ViewBindings.findChildViewById(rootView, id);
      if (cardIndependent == null) {
        break missingId;
      }

      id = R.id.card_sari;
      MaterialCardView cardSari = ViewBindings.findChildViewById(rootView, id);
      if (cardSari == null) {
        break missingId;
      }

      id = R.id.card_sari_kabisig;
      MaterialCardView cardSariKabisig = ViewBindings.findChildViewById(rootView, id);
      if (cardSariKabisig == null) {
        break missingId;
      }

      id = R.id.card_selecta;
      MaterialCardView cardSelecta = ViewBindings.findChildViewById(rootView, id);
      if (cardSelecta == null) {
        break missingId;
      }

      id = R.id.card_superstore;
      MaterialCardView cardSuperstore = ViewBindings.findChildViewById(rootView, id);
      if (cardSuperstore == null) {
        break missingId;
      }

      id = R.id.card_unilever;
      MaterialCardView cardUnilever = ViewBindings.findChildViewById(rootView, id);
      if (cardUnilever == null) {
        break missingId;
      }

      // From here the id names switch from snake_case to camel case. Each R.id constant must exist
      // at compile time, so removing a view from the layout without removing its lookup fails the
      // build, unless the id is still declared somewhere else.
      id = R.id.cbUseEmailAdmin;
      CheckBox cbUseEmailAdmin = ViewBindings.findChildViewById(rootView, id);
      if (cbUseEmailAdmin == null) {
        break missingId;
      }

      id = R.id.cbUseEmailCashier;
      CheckBox cbUseEmailCashier = ViewBindings.findChildViewById(rootView, id);
      if (cbUseEmailCashier == null) {
        break missingId;
      }

      id = R.id.cbUseEmailSarisari;
      CheckBox cbUseEmailSarisari = ViewBindings.findChildViewById(rootView, id);
      if (cbUseEmailSarisari == null) {
        break missingId;
      }

      id = R.id.chkCreateCashier;
      CheckBox chkCreateCashier = ViewBindings.findChildViewById(rootView, id);
      if (chkCreateCashier == null) {
        break missingId;
      }

      // The two policy boxes are assigned to MaterialCheckBox variables. If the layout declared a
      // plain CheckBox under either id, a view would be found but the assignment would throw
      // ClassCastException instead of reaching the null check.
      id = R.id.chkPolicyMicrostore;
      MaterialCheckBox chkPolicyMicrostore = ViewBindings.findChildViewById(rootView, id);
      if (chkPolicyMicrostore == null) {
        break missingId;
      }

      id = R.id.chkPolicySuperstore;
      MaterialCheckBox chkPolicySuperstore = ViewBindings.findChildViewById(rootView, id);
      if (chkPolicySuperstore == null) {
        break missingId;
      }

      // Password and confirmation lookups expect TextInputEditText. The username lookup between
      // them only needs an EditText, so any EditText subclass in the layout satisfies it.
      id = R.id.etAdminPassword;
      TextInputEditText etAdminPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAdminPassword == null) {
        break missingId;
      }

      id = R.id.etAdminPasswordConfirm;
      TextInputEditText etAdminPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etAdminPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etAdminUsername;
      EditText etAdminUsername = ViewBindings.findChildViewById(rootView, id);
      if (etAdminUsername == null) {
        break missingId;
      }

      id = R.id.etCashierPassword;
      TextInputEditText etCashierPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCashierPassword == null) {
        break missingId;
      }

      id = R.id.etCashierPasswordConfirm;
      TextInputEditText etCashierPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etCashierPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etCashierUsername;
      EditText etCashierUsername = ViewBindings.findChildViewById(rootView, id);
      if (etCashierUsername == null) {
        break missingId;
      }

      // etKeyCode sits between the cashier and Sarisari lookups only because lookups follow field
      // order. That order affects nothing except which missing id gets reported first.
      id = R.id.etKeyCode;
      EditText etKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (etKeyCode == null) {
        break missingId;
      }

      id = R.id.etSarisariPassword;
      TextInputEditText etSarisariPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariPassword == null) {
        break missingId;
      }

      id = R.id.etSarisariPasswordConfirm;
      TextInputEditText etSarisariPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariPasswordConfirm == null) {
        break missingId;
      }

      // Nine Sarisari lookups run in a row, from etSarisariStoreChannel to etSarisariUsername, all
      // as EditText. As with every step, the first of them that is missing ends the scan.
      id = R.id.etSarisariStoreChannel;
      EditText etSarisariStoreChannel = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariStoreChannel == null) {
        break missingId;
      }

      id = R.id.etSarisariStoreCode;
      EditText etSarisariStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariStoreCode == null) {
        break missingId;
      }

      id = R.id.etSarisariStoreContact;
      EditText etSarisariStoreContact = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariStoreContact == null) {
        break missingId;
      }

      id = R.id.etSarisariStoreEmail;
      EditText etSarisariStoreEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariStoreEmail == null) {
        break missingId;
      }

      id = R.id.etSarisariStoreLandmark;
      EditText etSarisariStoreLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariStoreLandmark == null) {
        break missingId;
      }

      id = R.id.etSarisariStoreMarket;
      EditText etSarisariStoreMarket = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariStoreMarket == null) {
        break missingId;
      }

      id = R.id.etSarisariStoreName;
      EditText etSarisariStoreName = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariStoreName == null) {
        break missingId;
      }

      id = R.id.etSarisariStoreNao;
      EditText etSarisariStoreNao = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariStoreNao == null) {
        break missingId;
      }

      id = R.id.etSarisariUsername;
      EditText etSarisariUsername = ViewBindings.findChildViewById(rootView, id);
      if (etSarisariUsername == null) {
        break missingId;
      }

      // The Saristore lookups use that spelling in both id and variable. Because etSaristoreName
      // and etSarisariStoreName are both real ids, confusing the prefixes can compile cleanly and
      // bind the wrong view.
      id = R.id.etSaristoreAddressBrgy;
      EditText etSaristoreAddressBrgy = ViewBindings.findChildViewById(rootView, id);
      if (etSaristoreAddressBrgy == null) {
        break missingId;
      }

      id = R.id.etSaristoreAddressCity;
      EditText etSaristoreAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (etSaristoreAddressCity == null) {
        break missingId;
      }

      id = R.id.etSaristoreAddressHouseNo;
      EditText etSaristoreAddressHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (etSaristoreAddressHouseNo == null) {
        break missingId;
      }

      id = R.id.etSaristoreAddressProvince;
      EditText etSaristoreAddressProvince = ViewBindings.findChildViewById(rootView, id);
      if (etSaristoreAddressProvince == null) {
        break missingId;
      }

      id = R.id.etSaristoreAddressRegion;
      EditText etSaristoreAddressRegion = ViewBindings.findChildViewById(rootView, id);
      if (etSaristoreAddressRegion == null) {
        break missingId;
      }

      id = R.id.etSaristoreAddressStreet;
      EditText etSaristoreAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (etSaristoreAddressStreet == null) {
        break missingId;
      }

      id = R.id.etSaristoreLastname;
      EditText etSaristoreLastname = ViewBindings.findChildViewById(rootView, id);
      if (etSaristoreLastname == null) {
        break missingId;
      }

      id = R.id.etSaristoreMidname;
      EditText etSaristoreMidname = ViewBindings.findChildViewById(rootView, id);
      if (etSaristoreMidname == null) {
        break missingId;
      }

      id = R.id.etSaristoreName;
      EditText etSaristoreName = ViewBindings.findChildViewById(rootView, id);
      if (etSaristoreName == null) {
        break missingId;
      }

      // Superstore lookups, all assigned as EditText. Their order here only has to keep each
      // variable paired with its own id; the constructor call below passes them by name.
      id = R.id.etSuperstoreAddressBrgy;
      EditText etSuperstoreAddressBrgy = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreAddressBrgy == null) {
        break missingId;
      }

      id = R.id.etSuperstoreAddressCity;
      EditText etSuperstoreAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreAddressCity == null) {
        break missingId;
      }

      id = R.id.etSuperstoreAddressHouseNo;
      EditText etSuperstoreAddressHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreAddressHouseNo == null) {
        break missingId;
      }

      id = R.id.etSuperstoreAddressProvince;
      EditText etSuperstoreAddressProvince = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreAddressProvince == null) {
        break missingId;
      }

      id = R.id.etSuperstoreAddressRegion;
      EditText etSuperstoreAddressRegion = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreAddressRegion == null) {
        break missingId;
      }

      id = R.id.etSuperstoreAddressStreet;
      EditText etSuperstoreAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreAddressStreet == null) {
        break missingId;
      }

      id = R.id.etSuperstoreAdminEmail;
      EditText etSuperstoreAdminEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreAdminEmail == null) {
        break missingId;
      }

      id = R.id.etSuperstoreAdminLastname;
      EditText etSuperstoreAdminLastname = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreAdminLastname == null) {
        break missingId;
      }

      id = R.id.etSuperstoreAdminMidname;
      EditText etSuperstoreAdminMidname = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreAdminMidname == null) {
        break missingId;
      }

      id = R.id.etSuperstoreAdminName;
      EditText etSuperstoreAdminName = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreAdminName == null) {
        break missingId;
      }

      id = R.id.etSuperstoreArea;
      EditText etSuperstoreArea = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreArea == null) {
        break missingId;
      }

      id = R.id.etSuperstoreCashierEmail;
      EditText etSuperstoreCashierEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreCashierEmail == null) {
        break missingId;
      }

      id = R.id.etSuperstoreCashierLastname;
      EditText etSuperstoreCashierLastname = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreCashierLastname == null) {
        break missingId;
      }

      id = R.id.etSuperstoreCashierName;
      EditText etSuperstoreCashierName = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreCashierName == null) {
        break missingId;
      }

      id = R.id.etSuperstoreContace;
      EditText etSuperstoreContace = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreContace == null) {
        break missingId;
      }

      id = R.id.etSuperstoreDistributor;
      EditText etSuperstoreDistributor = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreDistributor == null) {
        break missingId;
      }

      id = R.id.etSuperstoreDistributorCode;
      EditText etSuperstoreDistributorCode = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreDistributorCode == null) {
        break missingId;
      }

      id = R.id.etSuperstoreEmail;
      EditText etSuperstoreEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreEmail == null) {
        break missingId;
      }

      id = R.id.etSuperstoreLeCode;
      EditText etSuperstoreLeCode = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreLeCode == null) {
        break missingId;
      }

      id = R.id.etSuperstoreName;
      EditText etSuperstoreName = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreName == null) {
        break missingId;
      }

      id = R.id.etSuperstorePrincipal;
      EditText etSuperstorePrincipal = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstorePrincipal == null) {
        break missingId;
      }

      id = R.id.etSuperstoreSite;
      EditText etSuperstoreSite = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreSite == null) {
        break missingId;
      }

      id = R.id.etSuperstoreSiteCode;
      EditText etSuperstoreSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (etSuperstoreSiteCode == null) {
        break missingId;
      }

      // Image lookups, each bound to a snake_case id under its camel-case variable.
      id = R.id.img_saristore;
      ImageView imgSaristore = ViewBindings.findChildViewById(rootView, id);
      if (imgSaristore == null) {
        break missingId;
      }

      id = R.id.img_saristore_kabisig;
      ImageView imgSaristoreKabisig = ViewBindings.findChildViewById(rootView, id);
      if (imgSaristoreKabisig == null) {
        break missingId;
      }

      id = R.id.img_superstore;
      ImageView imgSuperstore = ViewBindings.findChildViewById(rootView, id);
      if (imgSuperstore == null) {
        break missingId;
      }

      // Container lookups. The ids here mix styles, such as lin_affiliateForm next to
      // linAdminUsername, so the field name alone does not give the exact id to use in the layout.
      id = R.id.linAdminUsername;
      LinearLayout linAdminUsername = ViewBindings.findChildViewById(rootView, id);
      if (linAdminUsername == null) {
        break missingId;
      }

      id = R.id.lin_affiliateForm;
      LinearLayout linAffiliateForm = ViewBindings.findChildViewById(rootView, id);
      if (linAffiliateForm == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.linCashierUsername;
      LinearLayout linCashierUsername = ViewBindings.findChildViewById(rootView, id);
      if (linCashierUsername == null) {
        break missingId;
      }

      id = R.id.lin_choose_affiliation;
      LinearLayout linChooseAffiliation = ViewBindings.findChildViewById(rootView, id);
      if (linChooseAffiliation == null) {
        break missingId;
      }

      id = R.id.linChooseStoreType;
      LinearLayout linChooseStoreType = ViewBindings.findChildViewById(rootView, id);
      if (linChooseStoreType == null) {
        break missingId;
      }

      id = R.id.linHapistoreReq;
      LinearLayout linHapistoreReq = ViewBindings.findChildViewById(rootView, id);
      if (linHapistoreReq == null) {
        break missingId;
      }

      // lin_header is taken as a ConstraintLayout. If the layout element under this id became
      // another ViewGroup, this assignment would throw ClassCastException even though a view was
      // found.
      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.linSarisariUsername;
      LinearLayout linSarisariUsername = ViewBindings.findChildViewById(rootView, id);
      if (linSarisariUsername == null) {
        break missingId;
      }

      id = R.id.linSubmit;
      LinearLayout linSubmit = ViewBindings.findChildViewById(rootView, id);
      if (linSubmit == null) {
        break missingId;
      }

      id = R.id.linSuperstoreAdminInfo;
      LinearLayout linSuperstoreAdminInfo = ViewBindings.findChildViewById(rootView, id);
      if (linSuperstoreAdminInfo == null) {
        break missingId;
      }

      id = R.id.linSuperstoreCashierInfo;
      LinearLayout linSuperstoreCashierInfo = ViewBindings.findChildViewById(rootView, id);
      if (linSuperstoreCashierInfo == null) {
        break missingId;
      }

      id = R.id.linSuperstoreInfo;
      LinearLayout linSuperstoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (linSuperstoreInfo == null) {
        break missingId;
      }

      id = R.id.linSuperstoreKabisigInfo;
      LinearLayout linSuperstoreKabisigInfo = ViewBindings.findChildViewById(rootView, id);
      if (linSuperstoreKabisigInfo == null) {
        break missingId;
      }

      // Assigned as ScrollView. Any ScrollView subclass placed under this id in the layout would
      // also be accepted.
      id = R.id.linearLayout7;
      ScrollView linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // TextView lookups. Any class that extends TextView satisfies them, so a Button or EditText
      // under one of these ids would bind without error.
      id = R.id.tvAdminEmailLabel;
      TextView tvAdminEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminEmailLabel == null) {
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

      // Cashier check and label lookups; their ids are camel case and match the variable names
      // exactly.
      id = R.id.tvCashierEmailCheck;
      TextView tvCashierEmailCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierEmailCheck == null) {
        break missingId;
      }

      id = R.id.tvCashierEmailLabel;
      TextView tvCashierEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvCashierUserCheck;
      TextView tvCashierUserCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierUserCheck == null) {
        break missingId;
      }

      // Six password label lookups: three tvPassLabel and three tvPassconfirmLabel, where the
      // admin pair has no role suffix and the others end in Cashier or Sarisari.
      id = R.id.tvPassLabel;
      TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabel == null) {
        break missingId;
      }

      id = R.id.tvPassLabelCashier;
      TextView tvPassLabelCashier = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabelCashier == null) {
        break missingId;
      }

      id = R.id.tvPassLabelSarisari;
      TextView tvPassLabelSarisari = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabelSarisari == null) {
        break missingId;
      }

      id = R.id.tvPassconfirmLabel;
      TextView tvPassconfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassconfirmLabel == null) {
        break missingId;
      }

      id = R.id.tvPassconfirmLabelCashier;
      TextView tvPassconfirmLabelCashier = ViewBindings.findChildViewById(rootView, id);
      if (tvPassconfirmLabelCashier == null) {
        break missingId;
      }

      id = R.id.tvPassconfirmLabelSarisari;
      TextView tvPassconfirmLabelSarisari = ViewBindings.findChildViewById(rootView, id);
      if (tvPassconfirmLabelSarisari == null) {
        break missingId;
      }

      id = R.id.tv_sari;
      TextView tvSari = ViewBindings.findChildViewById(rootView, id);
      if (tvSari == null) {
        break missingId;
      }

      id = R.id.tv_sari_kabisig;
      TextView tvSariKabisig = ViewBindings.findChildViewById(rootView, id);
      if (tvSariKabisig == null) {
        break missingId;
      }

      id = R.id.tvSarisariEmailLabel;
      TextView tvSarisariEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSarisariEmailLabel == null) {
        break missingId;
      }

      // Inside the Sarisari label group the id style alternates, tv_sarisari_store_channel here
      // and tvSarisariStoreCode next. The variable names are camel case either way.
      id = R.id.tv_sarisari_store_channel;
      TextView tvSarisariStoreChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSarisariStoreChannel == null) {
        break missingId;
      }

      id = R.id.tvSarisariStoreCode;
      TextView tvSarisariStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSarisariStoreCode == null) {
        break missingId;
      }

      id = R.id.tvSarisariStoreContact;
      TextView tvSarisariStoreContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSarisariStoreContact == null) {
        break missingId;
      }

      id = R.id.tvSarisariStoreInfo;
      TextView tvSarisariStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSarisariStoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_sarisari_store_landmark;
      TextView tvSarisariStoreLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvSarisariStoreLandmark == null) {
        break missingId;
      }

      id = R.id.tv_sarisari_store_market;
      TextView tvSarisariStoreMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSarisariStoreMarket == null) {
        break missingId;
      }

      id = R.id.tvSarisariStoreName;
      TextView tvSarisariStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvSarisariStoreName == null) {
        break missingId;
      }

      id = R.id.tv_sarisari_store_nao;
      TextView tvSarisariStoreNao = ViewBindings.findChildViewById(rootView, id);
      if (tvSarisariStoreNao == null) {
        break missingId;
      }

      id = R.id.tvSaristoreEmailCheck;
      TextView tvSaristoreEmailCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSaristoreEmailCheck == null) {
        break missingId;
      }

      id = R.id.tvSaristoreUserCheck;
      TextView tvSaristoreUserCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSaristoreUserCheck == null) {
        break missingId;
      }

      // Snake_case id tv_store_code_required, bound to the camel-case variable
      // tvStoreCodeRequired.
      id = R.id.tv_store_code_required;
      TextView tvStoreCodeRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCodeRequired == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSup;
      TextView tvSup = ViewBindings.findChildViewById(rootView, id);
      if (tvSup == null) {
        break missingId;
      }

      id = R.id.tvSuperstoreAdminInfo;
      TextView tvSuperstoreAdminInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperstoreAdminInfo == null) {
        break missingId;
      }

      id = R.id.tvSuperstoreCashierInfo;
      TextView tvSuperstoreCashierInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperstoreCashierInfo == null) {
        break missingId;
      }

      id = R.id.tvSuperstoreEmailCheck;
      TextView tvSuperstoreEmailCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperstoreEmailCheck == null) {
        break missingId;
      }

      id = R.id.tvSuperstoreInfo;
      TextView tvSuperstoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperstoreInfo == null) {
        break missingId;
      }

      id = R.id.tvSuperstoreUserCheck;
      TextView tvSuperstoreUserCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperstoreUserCheck == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the statement after its check means every id resolved,
      // so every constructor argument below is non-null.
      id = R.id.verify_key_code;
      LinearLayout verifyKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyKeyCode == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list one for one, and the cast of
      // rootView is the only step that can still fail here. Returning from inside the labelled
      // block keeps the throw below from running on success.
      return new FragmentRegistrationPlaceholderBinding((ConstraintLayout) rootView, cardIndependent,
          cardSari, cardSariKabisig, cardSelecta, cardSuperstore, cardUnilever, cbUseEmailAdmin,
          cbUseEmailCashier, cbUseEmailSarisari, chkCreateCashier, chkPolicyMicrostore,
          chkPolicySuperstore, etAdminPassword, etAdminPasswordConfirm, etAdminUsername,
          etCashierPassword, etCashierPasswordConfirm, etCashierUsername, etKeyCode,
          etSarisariPassword, etSarisariPasswordConfirm, etSarisariStoreChannel, etSarisariStoreCode,
          etSarisariStoreContact, etSarisariStoreEmail, etSarisariStoreLandmark, etSarisariStoreMarket,
          etSarisariStoreName, etSarisariStoreNao, etSarisariUsername, etSaristoreAddressBrgy,
          etSaristoreAddressCity, etSaristoreAddressHouseNo, etSaristoreAddressProvince,
          etSaristoreAddressRegion, etSaristoreAddressStreet, etSaristoreLastname, etSaristoreMidname,
          etSaristoreName, etSuperstoreAddressBrgy, etSuperstoreAddressCity,
          etSuperstoreAddressHouseNo, etSuperstoreAddressProvince, etSuperstoreAddressRegion,
          etSuperstoreAddressStreet, etSuperstoreAdminEmail, etSuperstoreAdminLastname,
          etSuperstoreAdminMidname, etSuperstoreAdminName, etSuperstoreArea, etSuperstoreCashierEmail,
          etSuperstoreCashierLastname, etSuperstoreCashierName, etSuperstoreContace,
          etSuperstoreDistributor, etSuperstoreDistributorCode, etSuperstoreEmail, etSuperstoreLeCode,
          etSuperstoreName, etSuperstorePrincipal, etSuperstoreSite, etSuperstoreSiteCode,
          imgSaristore, imgSaristoreKabisig, imgSuperstore, linAdminUsername, linAffiliateForm,
          linBtnBack, linCashierUsername, linChooseAffiliation, linChooseStoreType, linHapistoreReq,
          linHeader, linSarisariUsername, linSubmit, linSuperstoreAdminInfo, linSuperstoreCashierInfo,
          linSuperstoreInfo, linSuperstoreKabisigInfo, linearLayout7, tvAdminEmailLabel,
          tvCardIndependent, tvCardSelecta, tvCardUnilever, tvCashierEmailCheck, tvCashierEmailLabel,
          tvCashierUserCheck, tvPassLabel, tvPassLabelCashier, tvPassLabelSarisari, tvPassconfirmLabel,
          tvPassconfirmLabelCashier, tvPassconfirmLabelSarisari, tvSari, tvSariKabisig,
          tvSarisariEmailLabel, tvSarisariStoreChannel, tvSarisariStoreCode, tvSarisariStoreContact,
          tvSarisariStoreInfo, tvSarisariStoreLandmark, tvSarisariStoreMarket, tvSarisariStoreName,
          tvSarisariStoreNao, tvSaristoreEmailCheck, tvSaristoreUserCheck, tvStoreCodeRequired,
          tvSubmit, tvSup, tvSuperstoreAdminInfo, tvSuperstoreCashierInfo, tvSuperstoreEmailCheck,
          tvSuperstoreInfo, tvSuperstoreUserCheck, verifyKeyCode);
    }
    // id holds the id of the lookup that broke out. getResourceName turns it into the full
    // resource name, in the form package:id/entry, so the message names the layout id instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever view was absent, so a caller sees one exception
    // type for every missing id. No binding is built and no partial result escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
