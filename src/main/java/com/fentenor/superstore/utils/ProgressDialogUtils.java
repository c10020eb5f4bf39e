/*
 * Keeps one app-wide loading dialog in static fields so any caller can close what another opened.
 * The show methods configure a lazily created ProgressDialog, dismiss any AlertDialog already
 * showing, then build and show a new AlertDialog from the dialog_loader layout carrying the
 * message. dismissDialog and hideDialog close both. Only one loader is tracked at a time, so each
 * show call replaces the previous one.
 */
package com.fentenor.superstore.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.superstore.R;

public class ProgressDialogUtils {
    /**
     * Created lazily and reused; this class configures it but shows only the AlertDialog, and
     * resets it to null only if it is showing when dismissed.
     */
    private static ProgressDialog mProgress;
    private static AlertDialog dialog;
    private Context mContext;
    public ProgressDialogUtils(Context mContext) {
        this.mContext = mContext;
    }

    public static void showDialog(String message, Context mContext){
        showDialog(message, mContext, false);
    }

    /**
     * mContext must be an Activity: the cast throws ClassCastException for any other Context.
     */
    public static void showDialog(String message, Context mContext, boolean isCancelable){
        // only show while the activity is still alive
        Activity activity = (Activity) mContext;
        if(activity != null && !activity.isFinishing()){
            if(mProgress == null){
                mProgress =  new ProgressDialog(mContext);
            }
            mProgress.setMessage(message);
            mProgress.setIcon(android.R.drawable.ic_dialog_info);
            mProgress.setIndeterminate(true);
            mProgress.setCancelable(isCancelable);
            // Dismissing first matters because the reference is overwritten next; otherwise the
            // old dialog would stay on screen with nothing left to close it.
            if(dialog != null  && dialog.isShowing()){
                dialog.dismiss();
            }
            dialog = showDialogNew(message, mContext, isCancelable);
            if (dialog != null)
                dialog.show();
        }
    }

    /**
     * Builds without showing and returns null for a null context. isCancelable only controls taps
     * outside the dialog; the back-button setting is left at the builder's default.
     */
    public static AlertDialog showDialogNew(String message, Context mContext, boolean isCancelable){
        if (mContext != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View v = inflater.inflate(R.layout.dialog_loader, null);
            builder.setView(v);
            ((TextView)v.findViewById(R.id.lblText)).setText(message);
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(isCancelable);
            return alertDialog;
        }else {
            return null;
        }
    }

    /**
     * Accepts any Context and skips the Activity check. A dialog already showing is dismissed
     * before its reference is replaced.
     */
    public static void showDialogMvvm(String message, Context mContext, boolean isCancelable){
        if (mProgress == null) {
            mProgress =  new ProgressDialog(mContext);
        }
        if (mProgress != null) {
            mProgress.setMessage(message);
            mProgress.setIcon(android.R.drawable.ic_dialog_info);
            mProgress.setIndeterminate(true);
            mProgress.setCancelable(isCancelable);
        }

        if(dialog != null  && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = showDialogNew(message, mContext, isCancelable);
        if (dialog != null)
            dialog.show();
    }


    /**
     * Catches the IllegalArgumentException that dismissing a window whose activity has gone can
     * throw. dialog keeps its reference after dismiss, so a later call dismisses it again.
     */
    public static void dismissDialog(){
        try {
            if(mProgress != null && mProgress.isShowing()){
                mProgress.dismiss();
                mProgress = null;
            }

            if(dialog != null){
                dialog.dismiss();
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    /** Closes whichever progress dialog is showing, as dismissDialog does. */
    public static void hideDialog(){
        dismissDialog();
    }

    public static void updateDialog(String message){
        // Only the ProgressDialog text changes here; the AlertDialog keeps the message set when
        // showDialogNew built it.
        if(mProgress != null && mProgress.isShowing()){
            mProgress.setMessage(message);
        }

        if(dialog != null){
            dialog.isShowing();
        }
    }

    public static ProgressDialog getmProgress() {
        return mProgress;
    }
}
