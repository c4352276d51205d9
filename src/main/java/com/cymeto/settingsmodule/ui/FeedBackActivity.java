/*
 * Hosts a two-page pager where page 0 submits new feedback and page 1 lists earlier submissions.
 * initData reads an advice_count extra from the launching intent and builds both fragments. It
 * shows the vvPoint dot only when that count is positive and binds the tab strip to the pager.
 * Selecting page 1 asks the record fragment to reload, and the record fragment calls jumpFeedback
 * on this activity to switch back to the submit tab. Camera and storage permissions are requested
 * at the end of setup, and only when they are not already granted.
 */
package com.cymeto.settingsmodule.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.XXPermissions;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.privutils.PermissionUtils;
import com.cymeto.settingsmodule.databinding.ActivityFeedbackBinding;

import java.util.ArrayList;

/**
 * 我要反馈
 * */
public class FeedBackActivity extends XBindingActivity<IPresent, ActivityFeedbackBinding> {
    /**
     * Tab labels in pager order: index 0 is the submit page and index 1 the record page. This
     * matches the order in which initData fills mFragments.
     */
    private final String[] mTitles = {"我要反馈", "反馈记录"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * 所要申请的权限
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE};

    /**
     * Copied from the intent extra. It defaults to 0 when the launcher passes none, which hides
     * the dot.
     */
    private int advice_count;
    /**
     * Kept so the page-change listener calls refreshData on the same instance the pager is
     * showing, including one restored by the fragment manager.
     */
    private FeedBackRecordFragment feedBackRecordFragment;

    /**
     * Launches without the advice_count extra, so through this entry the count reads as 0.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,FeedBackActivity.class);
        context.startActivity(intent);
    }

    public void requestPermission() {
        // Passes false to jumgSetting and a null callback, so nothing in this activity reacts to
        // the outcome of the request.
        PermissionUtils.with(this).permission(permissions).jumgSetting(false).request(null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        advice_count = getIntent().getIntExtra("advice_count",0);
        FeedBackFragment feedBackFragment = FeedBackFragment.getInstance();

        feedBackRecordFragment = FeedBackRecordFragment.getInstance(advice_count);
        // After a recreation the pager shows the record page that the fragment manager restored.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedBackRecordFragment) {
                feedBackRecordFragment = (FeedBackRecordFragment) fragment;
            }
        }

        // The adapter serves pages by index from this list, so the add order decides which page is
        // 0 and which is 1.
        mFragments.add(feedBackFragment);
        mFragments.add(feedBackRecordFragment);

        // For example, an extra of 3 shows the dot, while 0 or a missing extra hides it.
        if (advice_count > 0){
            getBinding().vvPoint.setVisibility(View.VISIBLE);
        }else {
            getBinding().vvPoint.setVisibility(View.GONE);
        }

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };


        getBinding().viewpager.setAdapter(mAdapter);
        getBinding().slTab.setViewPager(getBinding().viewpager,mTitles);

        getBinding().viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every selection of page 1, not only the first, so each return to the tab
                // fetches the list again.
                if (position == 1){
                    feedBackRecordFragment.refreshData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // isGranted checks the whole array, so a missing grant for either permission leads to a
        // request for both.
        if (!XXPermissions.isGranted(FeedBackActivity.this, permissions)) {
            requestPermission();

        }
    }

    @Override
    protected ActivityFeedbackBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityFeedbackBinding.inflate(layoutInflater);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * Called from FeedBackRecordFragment's tvFankui click to bring the submit tab forward.
     */
    public void jumpFeedback(){
        getBinding().slTab.setCurrentTab(0);
    }

    public void jumpFeedbackRecord(){
        getBinding().slTab.setCurrentTab(1);
    }
}
