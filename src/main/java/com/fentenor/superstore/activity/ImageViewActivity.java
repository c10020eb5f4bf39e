/*
 * Shows a full-screen image of a CollectionDispatchModel passed in the extras under COMPANY, with
 * its name and address in an info bar. onCreate loads the image from the model's URL and fills the
 * two text views. Every touch on the activity goes to a gesture detector. A single tap toggles the
 * info bar between visible and gone, and a double tap finishes the activity.
 */
package com.fentenor.superstore.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fentenor.businesspack_db.model.CollectionDispatchModel;
import com.fentenor.superstore.R;

public class ImageViewActivity extends AppCompatActivity {
    public static String COMPANY = "company";
    public static String INVENTORY = "inventory";

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.info_bar)
    LinearLayout infoBar;

    private CollectionDispatchModel company;
    private GestureDetectorCompat mDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);

        mDetector = new GestureDetectorCompat(this, new MyGestureListener());

        Bundle bundle = getIntent().getExtras();

        // Without extras, company stays null, and the getter calls below need it to be set.
        if (bundle != null)
            company = (CollectionDispatchModel) bundle.getSerializable(COMPANY);

        ImageLoader.getInstance().displayImage(company.getImage_url(), image);
        // The empty-string concatenation turns a null name or address into the text "null" rather
        // than throwing.
        name.setText("" + company.getCompany_name());
        address.setText("" + company.getCompany_address());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every touch first; the return value still comes from the superclass.
        mDetector.onTouchEvent(event);
        // Be sure to call the superclass implementation
        return super.onTouchEvent(event);
    }

    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final String DEBUG_TAG = "Gestures";

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Any state other than VISIBLE, such as INVISIBLE, is switched to VISIBLE.
            if (infoBar.getVisibility() == View.VISIBLE)
                infoBar.setVisibility(View.GONE);
            else infoBar.setVisibility(View.VISIBLE);
            return super.onSingleTapUp(event);
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            ImageViewActivity.this.finish();
            return super.onDoubleTap(event);
        }
    }
}
