/*
 * Shows a title-less dialog with a cash button and a credit button, and reports the choice to the
 * fragment passed in as OPTION_CASH or OPTION_CREDIT; that fragment must implement DialogCallback.
 * ButterKnife.bind wires the two buttons to creditBtn and cashBtn.
 */
package com.fentenor.superstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentenor.superstore.R;

public class CashCreditDialog extends Dialog {
    public static final int OPTION_CASH = 0;
    public static final int OPTION_CREDIT = 1;
    private DialogCallback callback;

    @OnClick(R.id.credit)
    void creditBtn() {
        // The dialog is dismissed before the callback runs, so it is already closing when the
        // fragment receives the option.
        dismiss();
        callback.onCashCreditDialogFinish(OPTION_CREDIT);
    }

    @OnClick(R.id.cash)
    void cashBtn() {
        dismiss();
        callback.onCashCreditDialogFinish(OPTION_CASH);
    }

    public CashCreditDialog(Context context, Fragment fragment) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cash_credit);
        ButterKnife.bind(this);
        try {
            callback = (DialogCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement callback.");
        }
    }

    public interface DialogCallback {
        void onCashCreditDialogFinish(int option);
    }
}
