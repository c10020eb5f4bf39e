/*
 * Shows image files from a path list as a three-column grid beside one enlarged preview and lets
 * the user delete images, returning the remaining paths. onCreate reads the path list and starting
 * index from the extras, builds the adapter with them, and previews that index. A delete removes
 * the image at the current index and previews position 0. Once no image remains, the result is set
 * and the activity finishes. Pressing back also sets the remaining paths as the result, with
 * RESULT_OK in both cases.
 */
package com.fentenor.superstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.GalleryAdapter;

import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity {

    public static final String GALLERY_PATH_LIST = "gallery_path_list";
    public static final String SELECTED = "selected";

    public final static int GALLERY_MODE = 3;

    @BindView(R.id.image_list)
    RecyclerView recyclerView;
    @BindView(R.id.selected_image)
    ImageView selectedImage;
    @BindView(R.id.delete_image)
    ImageView deleteImage;

    private GalleryAdapter adapter;
    private ImageLoader imageLoader;
    /**
     * Index of the previewed image; it is also the one that deleteImage removes.
     */
    private int selected;

    @OnClick(R.id.delete_image)
    void deleteImage() {

        adapter.remove(selected);
        // After any delete the preview jumps to the first image, or closes the activity when the
        // list is empty.
        viewSelectedImage(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ButterKnife.bind(this);

        imageLoader = ImageLoader.getInstance();

        Bundle bundle = getIntent().getExtras();

        // The extras must be present, since getStringArrayList is called on them directly.
        ArrayList<String> pathList = bundle.getStringArrayList(GALLERY_PATH_LIST);

        selected = bundle.getInt(SELECTED);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, GALLERY_MODE));
        adapter = new GalleryAdapter(pathList, this, selected);
        recyclerView.setAdapter(adapter);

        viewSelectedImage(selected);
    }

    public void viewSelectedImage(int position) {

        if (adapter.getItemCount() == 0) {
            finishWithResult(true); //true to finish activity
        } else {
            selected = position;
            imageLoader.displayImage("file://" + adapter.get(position), selectedImage);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives the current path list.
        finishWithResult(false);
        super.onBackPressed();
    }

    /**
     * isFinishing false only sets the result, leaving the finishing to the caller of this method.
     */
    private void finishWithResult(boolean isFinishing) {

        Intent intent = getIntent();
        intent.putStringArrayListExtra(GALLERY_PATH_LIST, adapter.getAll());
        setResult(RESULT_OK, intent);

        if (isFinishing)
            finish();
    }
}
