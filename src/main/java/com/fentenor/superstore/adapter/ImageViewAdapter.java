/*
 * Feeds a ViewPager with one page per Base64 string in the list, each showing the decoded image in
 * an inflated preview layout. instantiateItem builds a page and adds it to the pager,
 * isViewFromObject matches a page to the view it returned, and destroyItem removes it again.
 */
package com.fentenor.superstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

public class ImageViewAdapter extends PagerAdapter {

    private Activity _activity;
    private ArrayList<String> _imagePaths;
    private LayoutInflater inflater;

    // constructor
    public ImageViewAdapter(Activity activity, ArrayList<String> imagePaths) {
        this._activity = activity;
        // The list is kept by reference, so the page count follows later changes to it once the
        // pager is notified.
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return _imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the view returned by instantiateItem, and the cast requires the preview
        // layout's root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ImageView idDisplay;
        Button btnClose;

        // The inflater is fetched again for every page.
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.preview_image, container,
                false);

        idDisplay = viewLayout.findViewById(R.id.imgDisplay);
        btnClose = viewLayout.findViewById(R.id.btnClose);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // Decodes the entry at this page's position, so each page shows its own image. An empty list
        // would throw here.
        idDisplay.setImageBitmap( GeneralUtils.decodeBase64(_imagePaths.get(position)));

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ((ViewPager) container).addView(viewLayout);

        return viewLayout;
    }

    /**
     * Removes the page view the pager is discarding; the same RelativeLayout cast applies.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }
}
