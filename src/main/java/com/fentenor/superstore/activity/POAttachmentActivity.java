/*
 * Shows a cached photo in a ViewPager, asks for a PO number and date, and returns them to the
 * caller as an activity result. onCreate loads image.png from the app's external cache photo
 * folder, writes it back as PNG, Base64-encodes it and hands that single string to
 * ImageViewAdapter. Both buttons set result code 1778 and close the screen. The "status" extra
 * tells the caller which button closed it: "fail" from back, or "done" together with "po_number"
 * and "po_date" once checkValues passes.
 */
package com.fentenor.superstore.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ImageViewAdapter;
import com.fentenor.superstore.utils.GeneralUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

public class POAttachmentActivity extends Activity {

    private ImageView btnBack;
    private Button btn_done;
    private ViewPager viewPager;
    private ArrayList<String> arr = new ArrayList<>();
    private ImageViewAdapter adapter;
    private HashMap<String, String> customer;
    /**
     * Starts at the current time and holds the chosen PO date; updateLabel and the picker both
     * read it.
     */
    private Calendar myCalendar = Calendar.getInstance();
    Bundle bundle;
    private EditText et_po_number, et_po_date;
    ArrayList<String> arr_image = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_po_attachment);

        viewPager = findViewById(R.id.pager);
        et_po_number = findViewById(R.id.et_po_number);
        et_po_date = findViewById(R.id.et_po_date);
        btnBack = findViewById(R.id.btnBack);
        btn_done = findViewById(R.id.btn_done);

        bundle = getIntent().getExtras();

        // The path joins the external cache dir, the photo subfolder string resource and
        // image.png; the image is read from and written back to this same file.
        File mainDir = new File(getExternalCacheDir() + "/" + getResources().getString(R.string.external_dir_photo) + "/image.png");
        Bitmap myBitmap = GeneralUtils.decodeFile(mainDir);
        Timber.d("BYTE :" + String.valueOf(myBitmap.getByteCount()));
        // Overwrites the file with the decoded bitmap as PNG. PNG is lossless, so the quality
        // value 90 has no effect. Write errors are only printed, and onCreate carries on with the
        // in-memory bitmap.
        try (FileOutputStream fos = new FileOutputStream(mainDir.getAbsoluteFile())) {
            myBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The adapter gets an encoded string rather than a file path, and the list holds exactly
        // one image.
        String photoBase64 = GeneralUtils.encodeToBase64(myBitmap, Bitmap.CompressFormat.PNG, 90);
        ArrayList<String> arr = new ArrayList<>();
        arr.add(photoBase64);

        adapter = new ImageViewAdapter(this, arr);
        viewPager.setAdapter(adapter);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("status", "fail");

                Intent i = new Intent();
                i.putExtras(b);
                // Result code 1778 is the same for back and done, so callers must read the status
                // extra to tell them apart.
                setResult(1778, i);

                // onBackPressed finishes the activity, which delivers the result set just before
                // it.
                onBackPressed();
            }
        });

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When either field is empty, checkValues shows a toast and returns false, so the
                // screen stays open and no result is set.
                if(checkValues()){
                    Bundle b = new Bundle();
                    b.putString("status", "done");
                    b.putString("po_number", et_po_number.getText().toString());
                    b.putString("po_date", et_po_date.getText().toString());

                    Intent i = new Intent();
                    i.putExtras(b);
                    setResult(1778, i);

                    onBackPressed();
                }
            }
        });

        // Runs before any date is picked, so the date field starts with today's date; checkValues
        // can then only reject the date if the user clears the text.
        updateLabel();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based, like Calendar.MONTH, so monthOfYear is stored
                // without adjustment.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        et_po_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the date held in myCalendar, so reopening it shows the last
                // choice.
                new DatePickerDialog(POAttachmentActivity.this, date, (myCalendar
                        .get(Calendar.YEAR)), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    private void updateLabel() {
        // MM/dd/yy pads month and day to two digits and keeps the last two digits of the year, so
        // every label is eight characters long. Locale.US fixes the digits and separators whatever
        // the device locale is.
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        et_po_date.setText(sdf.format(myCalendar.getTime()));

    }

    private boolean checkValues(){

        // Texts are compared only to the empty string, so a value made of spaces counts as filled.
        if(et_po_date.getText().toString().equals("") || et_po_number.getText().toString().equals("")) {
            Toast.makeText(this, "Please fill all input fields.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

}
