/*
 * Full-screen screen that loops a bundled raw video behind a start button. Tapping the button
 * opens MainActivity and finishes this screen, so Back does not return here. Playback starts in
 * onResume and pauses in onPause, and no presenter is created.
 */
package com.cymeto.jiaxingbus.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.UriUtils;
import com.cymeto.jiaxingbus.R;
import com.cymeto.jiaxingbus.databinding.ActivityAdvertBinding;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.utilscore.StatusBarUtil;

public class AdvertActivity extends XBindingActivity<XPresent, ActivityAdvertBinding> {
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AdvertActivity.class);
        context.startActivity(intent);
    }
    @Override
    public boolean isHiddenStartus() {
        return true;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // If dark status-bar text cannot be set, the bar falls back to 0x55000000, which as ARGB
        // is black at alpha 0x55 (85 of 255).
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        initVideo();
        initClick();
    }

    private void initVideo() {
        // res2Uri receives the raw resource id written as a decimal string.
        getBinding().vv.setVideoURI(UriUtils.res2Uri(String.valueOf(R.raw.normal_video)));
        getBinding().vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //设置循环播放
                mp.setLooping(true);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The canPause check keeps pause from being called on a player that cannot pause.
        if (getBinding().vv.canPause()) {
            getBinding().vv.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initVideo only sets the source, so this call starts playback on first display and after
        // every return.
        if (!getBinding().vv.isPlaying()) {
            getBinding().vv.start();
        }
    }

    private void initClick() {
        getBinding().startNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.startActivity(mContext);
                // Finishing takes the advert off the back stack.
                finish();
            }
        });

    }

    @Override
    protected ActivityAdvertBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAdvertBinding.inflate(layoutInflater);
    }

    @Override
    public XPresent newP() {
        // No presenter exists, so getP() here yields null.
        return null;
    }

    @Override
    public void bindEvent() {

    }
}
