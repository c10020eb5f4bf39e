/*
 * Lets the user capture or pick images, shows the first three as thumbnails, keeps every returned
 * file path in a list, and uploads the whole list through S3Uploader behind a progress dialog. The
 * camera button starts ImagePicker, whose results come back to onActivityResult under request code
 * 1 or 2. The thumbnail strip opens GalleryActivity with the path list under request code 3, and
 * the edited list that comes back replaces the old one. imagePaths is the shared state: onCreate
 * must create it before any click handler or result reads it, and the count label is refreshed
 * from its size after every result.
 */
package com.fentenor.superstore.sample;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fentenor.superstore.Interface.S3UploaderListener;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.GalleryActivity;
import com.fentenor.superstore.utils.ImagePicker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.S3Uploader;

import java.util.ArrayList;
import java.util.List;

public class GalleryUploadSampleActivity extends AppCompatActivity {

    @BindView(R.id.cameraBtn)       ImageView cameraBtn;
    @BindView(R.id.thumbnailList)   LinearLayout thumbnailList;
    @BindView(R.id.thumbnail1)      ImageView thumbnail1;
    @BindView(R.id.thumbnail2)      ImageView thumbnail2;
    @BindView(R.id.thumbnail3)      ImageView thumbnail3;
    @BindView(R.id.imageCount)      TextView imageCount;

    private ImagePicker imagePicker;
    /**
     * Paths in the order they were added. A fourth or later image is still appended, but it is
     * drawn into thumbnail3.
     */
    private ArrayList<String> imagePaths;

    @OnClick(R.id.cameraBtn)
    void openCamera() {
        imagePicker.selectImage();
    }

    @OnClick(R.id.thumbnailList)
    void openGallery() {
        // An empty list has nothing to show, so the gallery is not opened.
        if(imagePaths.size() == 0) return;

        Intent gallery = new Intent(this, GalleryActivity.class);
        // The list goes out under the same extra key that case 3 of onActivityResult reads back,
        // opening at index 0. Request code 3 routes the reply there.
        gallery.putStringArrayListExtra("gallery_path_list", imagePaths);
        gallery.putExtra("selected", 0);
        startActivityForResult(gallery, 3);
    }

    @OnClick(R.id.done)
    void done() {
        S3Uploader s3Uploader = new S3Uploader(this, "thepack-images", "survey", "id");
        // The listener is set before beginUpload so that progress and completion reach the dialog.
        s3Uploader.setS3UploaderListener(new S3UploaderListener() {
            @Override
            public void onUploadProgressUpdate(Integer uploadProgress) {
                // uploadProgress is treated as a zero-based index, so +1 gives a one-based count:
                // index 0 with four paths reads "1 of 4". The total comes from the activity's
                // field, not from the callback.
                ProgressDialogUtils.updateDialog("Uploading images : " + (uploadProgress+1) + " of " + GalleryUploadSampleActivity.this.imagePaths.size());
            }

            @Override
            public void onUploadComplete(List<String> imagePaths) {
                ProgressDialogUtils.dismissDialog();

                int imageCount = imagePaths.size();
            }
        });

        s3Uploader.beginUpload(imagePaths);
        // Shown just after the upload starts with the first count. Later progress callbacks
        // overwrite its text.
        ProgressDialogUtils.showDialog("Uploading images 1 of " + imagePaths.size(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_upload_sample);

        // Binding must come before any use of the @BindView fields. The picker and the path list
        // are made here so every click handler finds them non-null.
        ButterKnife.bind(this);

        imagePicker = new ImagePicker(this);
        imagePaths = new ArrayList<>();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission replies go back to ImagePicker, which asked for them.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            // image taken or picked through the ImagePicker
            case 1:
            case 2:
                // The slot is chosen by how many paths exist before the add. The first image goes
                // to thumbnail1, the second to thumbnail2, and the third and every later one to
                // thumbnail3, replacing what it showed. ImagePicker draws into that view and
                // returns the path that is added.
                switch(imagePaths.size()) {
                    case 0:
                        imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail1));
                        break;
                    case 1:
                        imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail2));
                        break;
                    default:
                        imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail3));
                }
                break;
            // returned from GalleryActivity with the edited path list
            case 3:
                // The returned list replaces the old one entirely, so all three thumbnails are
                // redrawn from it.
                imagePaths = data.getStringArrayListExtra("gallery_path_list");
                updateThumbnails();
                break;
        }

        // Runs for every request code, so the label follows the list after any change; three paths
        // show "( 3 )".
        imageCount.setText("( " + imagePaths.size() + " )");
    }

    private void updateThumbnails() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(null, thumbnail1);
        imageLoader.displayImage(null, thumbnail2);
        imageLoader.displayImage(null, thumbnail3);

        for(int i=0 ; i < imagePaths.size() && i < 3 ; i++) {
            switch(i) {
                case 0:
                    imageLoader.displayImage("file://"+imagePaths.get(i), thumbnail1);
                    break;
                case 1:
                    imageLoader.displayImage("file://"+imagePaths.get(i), thumbnail2);
                    break;
                case 2:
                    imageLoader.displayImage("file://"+imagePaths.get(i), thumbnail3);
            }
        }
    }
}
