/*
 * Binds the views of the fragment_promo_details layout to typed public fields so callers can reach
 * them without repeated id lookups. Either inflate overload inflates that layout and hands the
 * result to bind. bind resolves every required child by id, stops at the first absent one and
 * throws, and otherwise builds the immutable holder through the private constructor. The inflated
 * root, a LinearLayout, is kept privately and exposed through getRoot. The caller places that view
 * into the hierarchy and reads the 21 child fields from this object.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_OpenSans;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Instances are created only through bind, so each public field holds a view found in the same
 * inflated tree; the fields are final and are never reassigned after construction.
 */
public final class FragmentPromoDetailsBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; bind casts the passed view to LinearLayout, so a
     * layout with a different root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Btn_OpenSans btnReview;

    @NonNull
    public final LinearLayout bulletinBtn;

    @NonNull
    public final TextView bulletinMsgTitleTxtview;

    @NonNull
    public final TextView bulletinMsgTxtview;

    @NonNull
    public final TextView_OpenSansRegular bulletinNewsDate;

    @NonNull
    public final ImageView bulletinPosterImgView;

    @NonNull
    public final CardView cardBulletinDetails;

    @NonNull
    public final CheckBox chkUnderstand;

    @NonNull
    public final ImageView imgFile;

    @NonNull
    public final LinearLayout linEditSettlement;

    @NonNull
    public final LinearLayout linSettlement;

    @NonNull
    public final LinearLayout linUnderstand;

    @NonNull
    public final LinearLayoutCompat lincheckbox;

    @NonNull
    public final TextView optinDate;

    @NonNull
    public final ImageView pack;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ScrollView scrollView3;

    @NonNull
    public final Textview_OpenSansSemiBold textviewOpenSansSemiBold4;

    @NonNull
    public final TextView tvThispromo;

    @NonNull
    public final TextView txtCreateOrder;

    /**
     * Only stores its arguments; the non-null guarantee on every field comes from bind, which
     * calls this constructor only after all lookups succeed.
     */
    private FragmentPromoDetailsBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView btnBack, @NonNull Btn_OpenSans btnReview,
                                        @NonNull LinearLayout bulletinBtn, @NonNull TextView bulletinMsgTitleTxtview,
                                        @NonNull TextView bulletinMsgTxtview,
                                        @NonNull TextView_OpenSansRegular bulletinNewsDate,
                                        @NonNull ImageView bulletinPosterImgView,
                                        @NonNull CardView cardBulletinDetails, @NonNull CheckBox chkUnderstand,
                                        @NonNull ImageView imgFile, @NonNull LinearLayout linEditSettlement,
                                        @NonNull LinearLayout linSettlement, @NonNull LinearLayout linUnderstand,
                                        @NonNull LinearLayoutCompat lincheckbox, @NonNull TextView optinDate,
                                        @NonNull ImageView pack, @NonNull RecyclerView recyclerview,
                                        @NonNull ScrollView scrollView3,
                                        @NonNull Textview_OpenSansSemiBold textviewOpenSansSemiBold4,
                                        @NonNull TextView tvThispromo, @NonNull TextView txtCreateOrder) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnReview = btnReview;
        this.bulletinBtn = bulletinBtn;
        this.bulletinMsgTitleTxtview = bulletinMsgTitleTxtview;
        this.bulletinMsgTxtview = bulletinMsgTxtview;
        this.bulletinNewsDate = bulletinNewsDate;
        this.bulletinPosterImgView = bulletinPosterImgView;
        this.cardBulletinDetails = cardBulletinDetails;
        this.chkUnderstand = chkUnderstand;
        this.imgFile = imgFile;
        this.linEditSettlement = linEditSettlement;
        this.linSettlement = linSettlement;
        this.linUnderstand = linUnderstand;
        this.lincheckbox = lincheckbox;
        this.optinDate = optinDate;
        this.pack = pack;
        this.recyclerview = recyclerview;
        this.scrollView3 = scrollView3;
        this.textviewOpenSansSemiBold4 = textviewOpenSansSemiBold4;
        this.tvThispromo = tvThispromo;
        this.txtCreateOrder = txtCreateOrder;
    }

    /**
     * Returns the same root view that was inflated or passed to bind, typed as LinearLayout, which
     * narrows the View return type of the ViewBinding interface.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static FragmentPromoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added by calling
     * parent.addView after inflation.
     */
    @NonNull
    public static FragmentPromoDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is passed only so the inflater can build
        // layout parameters for the root, and attaching is done separately so that the inflated
        // root itself, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.fragment_promo_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child view throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere. The lookups run in a fixed order and only the first
     * absent id is reported, so a layout missing several views shows them one per failure.
     */
    @NonNull
    public static FragmentPromoDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below with id
        // still holding the id that was being sought; since the block's last statement returns,
        // the code after it runs only through such a break.
        missingId: {
            id = R.id.btnBack;
            // The lookup is generic, so the assigned type sets the expected class; a view with
            // this id but of another class fails with ClassCastException rather than the
            // missing-view error.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnReview;
            Btn_OpenSans btnReview = ViewBindings.findChildViewById(rootView, id);
            if (btnReview == null) {
                break missingId;
            }

            id = R.id.bulletinBtn;
            LinearLayout bulletinBtn = ViewBindings.findChildViewById(rootView, id);
            if (bulletinBtn == null) {
                break missingId;
            }

            id = R.id.bulletin_msg_title_txtview;
            TextView bulletinMsgTitleTxtview = ViewBindings.findChildViewById(rootView, id);
            if (bulletinMsgTitleTxtview == null) {
                break missingId;
            }

            id = R.id.bulletin_msg_txtview;
            TextView bulletinMsgTxtview = ViewBindings.findChildViewById(rootView, id);
            if (bulletinMsgTxtview == null) {
                break missingId;
            }

            id = R.id.bulletin_news_date;
            TextView_OpenSansRegular bulletinNewsDate = ViewBindings.findChildViewById(rootView, id);
            if (bulletinNewsDate == null) {
                break missingId;
            }

            id = R.id.bulletin_poster_img_view;
            ImageView bulletinPosterImgView = ViewBindings.findChildViewById(rootView, id);
            if (bulletinPosterImgView == null) {
                break missingId;
            }

            id = R.id.cardBulletinDetails;
            CardView cardBulletinDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardBulletinDetails == null) {
                break missingId;
            }

            id = R.id.chkUnderstand;
            CheckBox chkUnderstand = ViewBindings.findChildViewById(rootView, id);
            if (chkUnderstand == null) {
                break missingId;
            }

            id = R.id.img_file;
            ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
            if (imgFile == null) {
                break missingId;
            }

            id = R.id.linEditSettlement;
            LinearLayout linEditSettlement = ViewBindings.findChildViewById(rootView, id);
            if (linEditSettlement == null) {
                break missingId;
            }

            id = R.id.linSettlement;
            LinearLayout linSettlement = ViewBindings.findChildViewById(rootView, id);
            if (linSettlement == null) {
                break missingId;
            }

            id = R.id.linUnderstand;
            LinearLayout linUnderstand = ViewBindings.findChildViewById(rootView, id);
            if (linUnderstand == null) {
                break missingId;
            }

            id = R.id.lincheckbox;
            LinearLayoutCompat lincheckbox = ViewBindings.findChildViewById(rootView, id);
            if (lincheckbox == null) {
                break missingId;
            }

            id = R.id.optinDate;
            TextView optinDate = ViewBindings.findChildViewById(rootView, id);
            if (optinDate == null) {
                break missingId;
            }

            id = R.id.pack;
            ImageView pack = ViewBindings.findChildViewById(rootView, id);
            if (pack == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.scrollView3;
            ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView3 == null) {
                break missingId;
            }

            id = R.id.textview_OpenSansSemiBold4;
            Textview_OpenSansSemiBold textviewOpenSansSemiBold4 = ViewBindings.findChildViewById(rootView, id);
            if (textviewOpenSansSemiBold4 == null) {
                break missingId;
            }

            id = R.id.tvThispromo;
            TextView tvThispromo = ViewBindings.findChildViewById(rootView, id);
            if (tvThispromo == null) {
                break missingId;
            }

            id = R.id.txt_create_order;
            TextView txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (txtCreateOrder == null) {
                break missingId;
            }

            // Reached only when all 21 lookups returned non-null views; the cast requires the
            // layout's root to be a LinearLayout.
            return new FragmentPromoDetailsBinding((LinearLayout) rootView, btnBack, btnReview, bulletinBtn,
                    bulletinMsgTitleTxtview, bulletinMsgTxtview, bulletinNewsDate, bulletinPosterImgView,
                    cardBulletinDetails, chkUnderstand, imgFile, linEditSettlement, linSettlement, linUnderstand,
                    lincheckbox, optinDate, pack, recyclerview, scrollView3, textviewOpenSansSemiBold4, tvThispromo,
                    txtCreateOrder);
        }
        // Example: if pack is absent, the lookups through optinDate succeed, id is then R.id.pack,
        // the break fires, and getResourceName yields a name of the form package:id/pack for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as a NullPointerException carrying that resource name instead
        // of returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
