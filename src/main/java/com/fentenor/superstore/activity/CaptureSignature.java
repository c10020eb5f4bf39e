/*
 * Builds its whole screen in code: a signature pad filling the space above a row of Clear, Cancel
 * and Save buttons. The pad collects the finger's strokes into one Path and redraws it on each
 * move. save renders that path onto a white bitmap, compresses it to PNG, writes the file and then
 * returns the same bytes in three forms. The static signature folder is set in onCreate, and
 * getSignatureFilename builds every path from it.
 */
package com.fentenor.superstore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A white pad the user signs on with a finger. Save returns RESULT_OK with the signature as PNG:
 * "status" = "done", "filestring" (Base64), "signature" (bytes) and "file_path" (the PNG file,
 * getSignatureFilename of the intent's SIGNATURE_ID extra, or of DEFAULT_SIGNATURE_ID when the
 * caller gives none). Cancel, or back, returns RESULT_CANCELED with "status" = "cancel".
 */
public class CaptureSignature extends AppCompatActivity {

    public static final String SIGNATURE_ID = "signature_id";
    /** The id used when the caller gives none; PacreditLoanForm reads the file back under it. */
    public static final String DEFAULT_SIGNATURE_ID = "abc123";

    /**
     * Static and assigned only in onCreate. getSignatureFilename therefore points into the
     * signatures folder only after this screen has been created at least once in the current
     * process.
     */
    private static File signatureDir;

    private SignaturePad pad;

    /** The PNG file a signature saved under this id is written to. */
    public static String getSignatureFilename(String id) {
        // For id "abc123" this yields <files dir>/signatures/signature_abc123.png. Saving again
        // under the same id overwrites that file.
        return new File(signatureDir, "signature_" + id + ".png").getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signatureDir = new File(getFilesDir(), "signatures");
        // The result of mkdirs is not checked. If the folder cannot be made, the FileOutputStream
        // in save fails with an IOException and the error toast is shown instead.
        if (!signatureDir.exists()) signatureDir.mkdirs();

        pad = new SignaturePad(this);
        Button clear = new Button(this);
        clear.setText("Clear");
        clear.setOnClickListener(v -> pad.clear());
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> cancel());
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> save());

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        buttons.addView(clear);
        buttons.addView(cancel);
        buttons.addView(save);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 makes the pad take all the height the wrap-content button row
        // leaves over.
        root.addView(pad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setTitle("Signature");
    }

    @Override
    public void onBackPressed() {
        // The RESULT_CANCELED result is set before the superclass handles back, so the caller
        // receives "cancel" rather than an empty result.
        cancel();
        super.onBackPressed();
    }

    private void cancel() {
        setResult(RESULT_CANCELED, new Intent().putExtra("status", "cancel"));
        finish();
    }

    private void save() {
        // A path holding only a moveTo counts as empty. Tapping Save before any stroke, or after
        // Clear, keeps the screen open without setting a result.
        if (pad.isEmpty()) {
            Toast.makeText(this, "Please sign first.", Toast.LENGTH_SHORT).show();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
        pad.getSignature().compress(Bitmap.CompressFormat.PNG, 100, bytes);
        byte[] png = bytes.toByteArray();

        String id = getIntent().getStringExtra(SIGNATURE_ID);
        // Callers that pass no SIGNATURE_ID all share one file, so each such save replaces the
        // previous signature.
        String path = getSignatureFilename(id != null ? id : DEFAULT_SIGNATURE_ID);
        // The file is written before any result is set. If writing fails, the method returns with
        // the screen still open and no RESULT_OK sent.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(png);
        } catch (IOException e) {
            Toast.makeText(this, "Signature could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent result = new Intent();
        result.putExtra("status", "done");
        // Base64.DEFAULT wraps its output with line breaks, so a reader of "filestring" must
        // decode it with a decoder that accepts them.
        result.putExtra("filestring", Base64.encodeToString(png, Base64.DEFAULT));
        result.putExtra("signature", png);
        result.putExtra("file_path", path);
        setResult(RESULT_OK, result);
        finish();
    }

    /** Draws the finger's strokes in black on white. */
    static class SignaturePad extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        SignaturePad(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(6f);
        }

        boolean isEmpty() {
            return path.isEmpty();
        }

        void clear() {
            path.reset();
            invalidate();
        }

        /** The pad's picture: the strokes on a white background. */
        Bitmap getSignature() {
            // Bitmap.createBitmap rejects a zero width or height. Clamping to 1 gives a 1×1 image
            // if Save runs before the pad has been laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // An ARGB_8888 bitmap starts transparent, so the white fill is what makes the unsigned
            // area white in the PNG.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Actions other than down, move and up (cancel, for example) return false and add
            // nothing to the path.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each touch-down starts a new subpath, so separate strokes are not joined by
                    // a line between them.
                    path.moveTo(event.getX(), event.getY());
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    // invalidate schedules onDraw, which repaints the whole accumulated path each
                    // time.
                    invalidate();
                    return true;
                default:
                    return false;
            }
        }
    }
}
