package com.selvadex.net.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Progress dialogs: one per caller from getProgressDialog, or the single shared one that the
 * forum fragments show and dismiss through the static methods.
 */
public class CommonUtils {
    private static Dialog progressDialog;

    public static Dialog getProgressDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static synchronized void showProgressDialog(Context context) {
        // Closes any shown shared dialog first, so only one is ever kept.
        dismissProgressDialog();
        // Not cancelable: only dismissProgressDialog closes it.
        progressDialog = getProgressDialog(context, false);
        progressDialog.show();
    }

    public static synchronized void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when it was not showing, so a second dismiss does nothing.
        progressDialog = null;
    }
}
