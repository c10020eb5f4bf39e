/*
 * Shows simple alert dialogs. Static helpers give a fixed OK button, while an instance bound to a
 * Context builds dialogs with one of three button layouts chosen by a flag. The static methods
 * create and show the dialog at once. The instance method only returns the configured builder, so
 * the caller must show it and may replace the empty button handlers.
 */
package com.fentenor.superstore.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogUtils {

    private static ProgressDialog mProgress;
    private Context mContext;

    /**
     * Button layout flags for the instance showDialog. Any other value falls back to the OK_ONLY
     * layout.
     */
    public static final int OK_ONLY = 1; //default
    public static final int YES_NO = 2;
    public static final int YES_CANCEL = 3;

    public AlertDialogUtils(Context context) {
        mContext = context;
    }

    public static void showDialog(Context context, String message) {
        // The two-argument form is always cancelable.
        showDialog(context, message, true);
    }

    /**
     * The runnable runs only when OK is pressed, not when the dialog is cancelled.
     */
    public static void showDialog(Context context, String message, boolean cancelable, final Runnable runnable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String positiveLbl =    "OK";

        builder
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveLbl, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        runnable.run();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void showDialog(Context context, String message, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String positiveLbl = "OK";

        builder
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveLbl, new DialogInterface.OnClickListener() {
                    // An empty handler still closes the dialog, since AlertDialog buttons dismiss
                    // it by default.
                    public void onClick(DialogInterface dialog, int which) { }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public AlertDialog.Builder showDialog(String message, boolean cancelable, final int defaultBtnFlag) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // YES_CANCEL and YES_NO add a positive and a negative button. OK_ONLY and unknown flags
        // add a single OK. Every handler is empty, so each button only dismisses.
        switch (defaultBtnFlag) {
            case YES_CANCEL:
                builder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) { }
                        }).setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) { }
                        });
                break;

            case YES_NO:
                builder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) { }
                        }).setNegativeButton("NO",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) { }
                        });
                break;

            case OK_ONLY:
            default:
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { }
                });
                break;
        }

        builder.setMessage(message)
                .setCancelable(cancelable);

        // Returned without being shown, so the caller can still change buttons before create and
        // show.
        return builder;
    }
}
