/*
 * Collects a new category name in a title-less dialog and hands it to the creating fragment
 * through DialogCallback.onDialogFinish. Done checks the name and asks for confirmation in an
 * AlertDialog; only on YES does it dismiss this dialog and pass the text. Cancel just dismisses,
 * with no callback. The constructor throws if the fragment does not implement DialogCallback.
 */
package com.fentenor.superstore.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentenor.superstore.R;

public class NewCategoryDialog extends Dialog {
    @BindView(R.id.et_category_name)
    EditText categoryNameEdittext;

    private DialogCallback callback;

    /**
     * Used by both the YES handler of the confirmation and the Cancel button.
     */
    public void dismissDialog() {
        dismiss();
    }

    public NewCategoryDialog(Context context, Fragment fragment) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_new_category);
        ButterKnife.bind(this);
        try {
            callback = (DialogCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement callback.");
        }
    }

    @OnClick(R.id.done)
    void doneBtn() {
        // Only an exactly empty name is rejected; a name made of spaces, e.g. "  ", still goes on
        // to the confirmation.
        if (!categoryNameEdittext.getText().toString().equals("")) {
            // NO has a null listener, so it only closes the confirmation and leaves the name
            // dialog open for another try.
            new AlertDialog.Builder(getContext())
                    .setTitle("Confirmation")
                    .setMessage("Are you sure you want to continue?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dismissDialog();
                            callback.onDialogFinish(categoryNameEdittext.getText().toString());
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        } else {
            Toast toast = Toast.makeText(getContext(), "Can't create Category without Category Name.", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @OnClick(R.id.cancel)
    void cancelBtn() {
        dismissDialog();
    }

    public interface DialogCallback {
        void onDialogFinish(String categoryName);
    }
}
