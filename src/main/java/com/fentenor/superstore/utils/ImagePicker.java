package com.fentenor.superstore.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery through Android's own intents,
 * started from the given activity: the camera answers under request code CAMERA (1), the gallery
 * under GALLERY (2). The caller hands the result back to onActivityResult, which stores the image
 * as a file in the app's images folder, shows it in the given view and returns its path.
 */
public class ImagePicker {

    public static final int CAMERA = 1;
    public static final int GALLERY = 2;
    private static final int PERMISSION_CAMERA = 101;
    private static final String IMAGES_DIR = "images";

    private final Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /** Offers "Take Photo" or "Choose from Library"; the camera first asks for its permission. */
    public void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};
        new AlertDialog.Builder(activity)
                .setTitle("Add Photo")
                .setItems(options, (dialog, item) -> {
                    if (item == 0) {
                        takePhoto();
                    } else if (item == 1) {
                        pickFromGallery();
                    } else {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void selectImageWithaDialog() {
        selectImage();
    }

    /** A camera request that waited for its permission goes on once the permission is granted. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY);
    }

    /**
     * Stores the camera's picture (the bitmap in data's "data" extra) or the picked image (data's
     * Uri) as a PNG file, shows it in imageView and returns the file's path; null when data holds
     * neither.
     */
    public String onActivityResult(int requestCode, Intent data, ImageView imageView) {
        Bitmap bitmap = null;
        if (requestCode == CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (data.getData() != null) {
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        if (bitmap == null) return null;
        File file = newImageFile(".png");
        if (!write(bitmap, file)) return null;
        imageView.setImageBitmap(bitmap);
        return file.getAbsolutePath();
    }

    /** The same picture scaled down so that it has at most maxPixels pixels. */
    public Bitmap reduceBitmapSize(Bitmap bitmap, int maxPixels) {
        int pixels = bitmap.getWidth() * bitmap.getHeight();
        if (pixels <= maxPixels) return bitmap;
        double ratio = Math.sqrt((double) maxPixels / pixels);
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * ratio), (int) (bitmap.getHeight() * ratio), true);
    }

    /** Writes the bitmap as a new JPEG file named after the source's last path segment; its Uri. */
    public Uri saveBitmap(Bitmap bitmap, Uri source) {
        String name = source.getLastPathSegment() != null ? new File(source.getLastPathSegment()).getName() : "image";
        File file = newImageFile("_" + name.replaceAll("[^A-Za-z0-9._-]", "_") + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /** A new file for the camera to write its full-size picture to, as a Uri string. */
    public String saveImageUri() {
        return Uri.fromFile(newImageFile(".jpg")).toString();
    }

    /** Copies a picked document into the app's images folder; the copy's Uri. */
    public Uri saveTempDoc(Uri source) {
        String name = source.getLastPathSegment() != null ? new File(source.getLastPathSegment()).getName() : "document";
        File file = newImageFile("_" + name.replaceAll("[^A-Za-z0-9._-]", "_"));
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    private File newImageFile(String suffix) {
        File dir = new File(activity.getFilesDir(), IMAGES_DIR);
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + suffix);
    }

    private static boolean write(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The file path behind a Uri: a file Uri's own path, or the DATA column of a content Uri; null
     * when the provider does not tell it.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return column >= 0 ? cursor.getString(column) : null;
            }
        }
        return null;
    }

    /** The bitmap turned upright as the photo file's EXIF orientation says. */
    public static Bitmap modifyOrientation(Bitmap bitmap, String imagePath) throws IOException {
        int orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.preScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            default:
                return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
