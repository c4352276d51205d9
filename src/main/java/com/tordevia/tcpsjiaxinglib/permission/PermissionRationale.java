/*
 * Shows a non-cancelable CommonDialog that lists the permissions needed before AndPermission asks
 * for them again. The user's choice either resumes the pending request through the RequestExecutor
 * or cancels it and reports the denial to the PermissionCallback.
 */
package com.tordevia.tcpsjiaxinglib.permission;

import android.content.Context;
import android.text.TextUtils;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.dialog.CommonDialog;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class PermissionRationale implements Rationale{

    private Context context;
    /**
     * Only its onDenied is called here, from the refuse button.
     */
    PermissionCallback callback;

    public PermissionRationale(Context context, PermissionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void showRationale(Context context, Object permissions, final RequestExecutor executor) {
        // Converts the raw permission strings into readable names, which are joined one per line
        // into the message text.
        List<String> permissionNames = Permission.transformText(context, (List<String>) permissions);
        String message = context.getString(R.string.tcps_message_permission_always_failed,
                TextUtils.join("\n", permissionNames));
        CommonDialog dialog = new CommonDialog(context);
        dialog.mode = 2;
        // Neither the back key nor an outside touch closes the dialog, so the user must press a
        // button, and each button resolves the executor.
        dialog.cancelable = false;
        dialog.showTitle = true;
        dialog.cancelOnTouchOutside = false;
        CommonDialog.DialogClickListener listener = new CommonDialog.DialogClickListener() {
            @Override
            public void onPositiveClick(CommonDialog commonDialog) {
                commonDialog.dismiss();
                executor.execute();
            }

            @Override
            public void onNegativeClick(CommonDialog commonDialog) {
                // Refusing both notifies the callback and cancels the pending request, so the
                // request does not stay waiting.
                commonDialog.dismiss();
                callback.onDenied();
                executor.cancel();
            }
        };
        dialog.title = context.getString(R.string.tcps_prompt_info);
        dialog.message = message;
        String sureText = context.getString(R.string.tcps_excusme_sure);
        String refuseText = context.getString(R.string.tcps_btn_refuse);
        dialog.positiveText = sureText;
        dialog.negativeText = refuseText;
        dialog.clickListener = listener;
        dialog.show();


    }
}
