/*
 * Shows one bulletin from the launching intent's extras: its title, text, publish date and a
 * poster image, with a progress dialog shown during setup. The poster comes from the local
 * bulletin database when a bulletin id is given. Otherwise it comes from a URL via Picasso or from
 * raw bytes, with a fallback drawable and a toast. When the policy's getKabisig value is "true",
 * an order button (if the bulletin info mentions "sku") and a list of qualifiers can appear. Both
 * hand off to Main2Activity with a "createOrder" flag and close this screen.
 */
package com.fentenor.superstore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.bulletinbundle.BulletinBundleAdapter;
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper;
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import timber.log.Timber;

public class NewsDetailed extends AppCompatActivity implements View.OnClickListener, BulletinBundleAdapter.AdapterCallback {
    ImageView btnBack;
    TextView bulletinMsgTitleTxtview;
    TextView bulletinMsgTxtview;
    TextView bulletin_news_date;
    ImageView bulletinPosterImgView;
    LinearLayout bulletinBtn;
    /**
     * Raw "bulletin_info" text, forwarded unchanged when the order button is pressed. It stays
     * empty if the extra is absent.
     */
    String json = "";
    byte[] bulletinImgBitmapByteArray;
    String titleString;
    String msgString;
    private final String KEY_IMG_URL = "img_url";
    private final String KEY_TITLE = "title";
    private final String KEY_TXT = "text";
    /**
     * Starts empty rather than null, so the isEmpty test in onCreate works when no id extra
     * arrives.
     */
    private String bulletin_id = "";
    Cache cache;
    RecyclerView recyclerview;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details_new);
         // The extras are read before any view setup. A null bundle skips all extra handling and
         // leaves the placeholder title, text and image.
         bundle = getIntent().getExtras();
        cache = Cache.getInstance(getBaseContext());

        Log.d("NewsDetailed", ">>>>>>>>>>>>>>>>>>>>");

        ProgressDialogUtils.showDialog("Loading...", this);

        bulletinBtn = findViewById(R.id.bulletinBtn);
        bulletinPosterImgView = findViewById(R.id.bulletin_poster_img_view);
        bulletinMsgTitleTxtview =  findViewById(R.id.bulletin_msg_title_txtview);
        bulletinMsgTxtview = findViewById(R.id.bulletin_msg_txtview);
        bulletin_news_date= findViewById(R.id.bulletin_news_date);
        btnBack = findViewById(R.id.btnBack);
        cardBulletinDetails = findViewById(R.id.cardBulletinDetails);
        recyclerview = findViewById(R.id.recyclerview);

        btnBack.setOnClickListener(this);
        if (bulletinBtn!=null) {
            // The order button starts hidden and is shown only by the sku check below.
            bulletinBtn.setVisibility(View.GONE);
        }
        if (bundle != null) {
            if (bundle.getString(KEY_TITLE)!= null) {
                titleString = bundle.getString(KEY_TITLE);
            }
            if (bundle.getString(KEY_TXT) != null) {
                msgString = bundle.getString(KEY_TXT);
            }
            if (bundle.getString("bulletin_id") != null) {
                bulletin_id = bundle.getString("bulletin_id");
            }
            if (bundle.getByteArray(KEY_IMG_URL) != null) {
                bulletinImgBitmapByteArray = bundle.getByteArray(KEY_IMG_URL);
            }
            if (bundle.getString("publish_dated_at") !=null) {
                bulletin_news_date.setText(GeneralUtils.formatDateOnlyV2((bundle.getString("publish_dated_at"))));
            }

            if (bundle.getString("bulletin_info") != null) {
                json = bundle.getString("bulletin_info");
                // Serialising the string to JSON adds quotes and escapes but keeps its words, so
                // this is a plain substring test for "sku" anywhere in the bulletin info.
                String temp = new Gson().toJson(json);
                if(temp.contains("sku") && PolicyChecker.getPolicy().getKabisig().equals("true")){
                    bulletinBtn.setVisibility(View.VISIBLE);
                    bulletinBtn.setOnClickListener(this);
                }
                Timber.d("DK JSON>>"+json);
            }


            if (bundle.getString("bulletin_qualifiers")!=null && PolicyChecker.getPolicy().getKabisig().equals("true")){
                recyclerview.setVisibility(View.VISIBLE);
                // The TypeToken keeps the generic element type, so Gson builds Qualifiers objects
                // rather than untyped maps.
                Type listType = new TypeToken<ArrayList<Qualifiers>>() {}.getType();
                ArrayList<Qualifiers> qualifiers = new ArrayList<>();
                qualifiers = new Gson().fromJson(bundle.getString("bulletin_qualifiers"), listType);
                // Gson can return null, for instance for an empty string, so the adapter is only
                // attached to a real list.
                if(qualifiers != null) {
                    BulletinBundleAdapter adapter = new BulletinBundleAdapter(this, this, qualifiers, null);
                    recyclerview.setLayoutManager(new LinearLayoutManagerWrapper(this));
                    recyclerview.setAdapter(adapter);
                }
            }
        }

        if (!bulletin_id.isEmpty()) {
            // With an id, the image bytes come from the DBHelper lookup by bulletin id, and any
            // image extra is ignored.
            DBHelper db = new DBHelper(Constants.getMPID(), this);
            byte[] fetchImage = db.getJsonFromBulletinDbById(bulletin_id);
            if(fetchImage!=null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(fetchImage, 0, fetchImage.length);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);


                Timber.d("width " +cardBulletinDetails.getMeasuredWidthAndState());
                Timber.d("height " +cardBulletinDetails.getMeasuredHeight());

                bulletinPosterImgView.setBackground(bitmapDrawable);
            } else {
                bulletinPosterImgView.setBackgroundResource(R.drawable.afternoon);
                Toast.makeText(getBaseContext(), "No image to load.", Toast.LENGTH_SHORT).show();
            }
        } else {

            // With no bulletin id, the image key is read as a String URL, or else as image bytes.
            if (bundle != null && bundle.getString(KEY_IMG_URL) != null) {
                String imgUrl = bundle.getString(KEY_IMG_URL);
                Picasso.get().load(imgUrl).into(bulletinPosterImgView);
            } else if (bulletinImgBitmapByteArray != null) {
                // Byte-array images are set as the view's background, not its image source, the
                // same as database images.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bulletinImgBitmapByteArray, 0, bulletinImgBitmapByteArray.length);
                bulletinPosterImgView.setBackground(new BitmapDrawable(getResources(), bitmap));
            } else {
                bulletinPosterImgView.setBackgroundResource(R.drawable.afternoon);
                Toast.makeText(getBaseContext(), "No image to load.", Toast.LENGTH_SHORT).show();
            }
        }

        // A missing title or text extra falls back to a fixed placeholder string.
        if (titleString != null) {
            bulletinMsgTitleTxtview.setText(titleString);
        } else {
            bulletinMsgTitleTxtview.setText("Nothing to show.");
        }

        if (msgString != null) {
            bulletinMsgTxtview.setText(msgString);
        } else {
            bulletinMsgTxtview.setText("Nothing to show.");
        }



        // All setup above runs synchronously within onCreate, so the dialog can close before any
        // Picasso download finishes.
        ProgressDialogUtils.dismissDialog();

    }



    private Bundle bundle;
    CardView cardBulletinDetails;
    /**
     * Handles the back arrow and the order button. The button only has this listener when the sku
     * check in onCreate passed.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnBack:
                finish();
                // Both cases close this screen with the same slide animation after finishing.
                overridePendingTransition(R.anim.to_right, R.anim.to_left);
                break;
            case R.id.bulletinBtn:
                Intent i = new Intent(NewsDetailed.this, Main2Activity.class);
                Bundle extras = new Bundle();
                extras.putString("createOrder", "pressed");
                // Main2Activity receives the bulletin info string exactly as this screen got it.
                extras.putString("bulletin_info", json);
                i.putExtras(extras);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.to_right, R.anim.to_left);
                break;
        }
    }



    /**
     * Called by the qualifiers adapter when an item is tapped. It starts Main2Activity in order
     * mode and closes this screen.
     */
    @Override
    public void itemOnclick(Qualifiers productDInfo) {
        Intent i = new Intent(NewsDetailed.this, Main2Activity.class);

        Bundle extras = new Bundle();
        extras.putString("createOrder", "pressed");
        extras.putString("bulletin_qualifiers", "true");
        // The participating items travel as JSON through the Cache under "bulletin_qualifiers",
        // while the intent carries only the "true" marker under the same key.
        cache.save("bulletin_qualifiers", new Gson().toJson(productDInfo.getParticipating_items()));
        Timber.d("AGOPI"+new Gson().toJson(productDInfo.getParticipating_items()));
        i.putExtras(extras);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.to_right, R.anim.to_left);

    }
}
