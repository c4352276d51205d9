/*
 * Shows a single image full screen. startActivity passes the image URL as the imgUrl extra,
 * initData loads it into the preview view with Glide, and initStatusBar gives the screen a dark
 * status bar.
 */
package com.cymeto.publicmodule.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.databinding.ActivityShowphotoBinding;
import com.cymeto.utilscore.StatusBarUtil;

public class ShowPhotoActivitry extends XBindingActivity<IPresent, ActivityShowphotoBinding> {

    @Override
    protected ActivityShowphotoBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityShowphotoBinding.inflate(inflater);
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key must match the one written in startActivity. If the extra is missing, imgUrl is
        // null and that null is what Glide receives.
        String imgUrl = getIntent().getStringExtra("imgUrl");
        Glide.with(mContext).load(imgUrl).into(getBinding().previewImage);
    }

    @Override
    public void bindEvent() {

    }

    public static void startActivity(Context mContext, String imgUrl) {
        Intent intent = new Intent(mContext, ShowPhotoActivitry.class);
        intent.putExtra("imgUrl", imgUrl);
        mContext.startActivity(intent);
    }


    @Override
    protected void initStatusBar() {
        // The status bar colour is set directly to black only when setStatusBarDarkTheme returns
        // false.
        if (!StatusBarUtil.setStatusBarDarkTheme(mContext, false)) {
            StatusBarUtil.setStatusBarColor(mContext, Color.parseColor("#000000"));
        }
    }

}
