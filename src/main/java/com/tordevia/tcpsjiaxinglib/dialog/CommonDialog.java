/*
 * Builds and shows an AlertDialog from public fields that the caller sets before show(). These are
 * the message, a title only when showTitle is set, a positive button, and a negative button only
 * in mode 2. Both buttons pass this wrapper to the optional DialogClickListener, and dismiss()
 * closes the dialog shown last.
 */
package com.tordevia.tcpsjiaxinglib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with one button (mode 1) or two (mode 2), built from its fields when shown.
 */
public class CommonDialog {
    public int mode = 1;
    public boolean cancelable = true;
    public boolean showTitle = true;
    public boolean cancelOnTouchOutside = true;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public DialogClickListener clickListener;
    private final Context context;
    private AlertDialog dialog;

    public interface DialogClickListener {
        void onPositiveClick(CommonDialog dialog);

        void onNegativeClick(CommonDialog dialog);
    }

    public CommonDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds a new AlertDialog on every call, so field changes made after show() apply only at the
     * next show(). The earlier dialog reference is replaced without being dismissed.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (clickListener != null) {
                            clickListener.onPositiveClick(CommonDialog.this);
                        }
                    }
                });
        if (showTitle) {
            builder.setTitle(title);
        }
        // Any mode but 2, the default 1 included, gets the positive button only.
        if (mode == 2) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (clickListener != null) {
                        clickListener.onNegativeClick(CommonDialog.this);
                    }
                }
            });
        }
        dialog = builder.create();
        // Touch-outside cancelling is set on the created dialog, because AlertDialog.Builder has
        // no setter for it.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
