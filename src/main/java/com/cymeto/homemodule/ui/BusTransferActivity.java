/*
 * Runs the bus transfer screen: start and end fields above two pages, the first for input and the
 * second for route results. Each field opens AmapSearchActivity for a result, and refreshStart or
 * refreshEnd turns the returned Record into a LatLonPoint and label. The right title action, or
 * navigation mode at launch, switches to the second page and hands it both points. currentTabIndex
 * is shared by changeFragment, the back handlers and callSecondFragmentSearch, so back and edits
 * act differently on each page.
 */
package com.cymeto.homemodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cymeto.homemodule.databinding.ActivityBustransferBinding;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.Record;

import java.util.ArrayList;
import java.util.List;

public class BusTransferActivity extends XBindingActivity<IPresent, ActivityBustransferBinding> {

    // 公交换乘-输入起始点
    public final static int REQUESTCODE_START = 1000;
    // 公交换乘-输入终点
    public final static int REQUESTCODE_END = 1001;
    // 公交换乘-输入家地址
    public final static int REQUESTCODE_HOME = 1002;
    // 公交换乘-输入工作地址
    public final static int REQUESTCODE_WORK = 1003;
    // 公交换乘-添加点
    public final static int REQUESTCODE_ADDPOINT = 1004;
    
    private int index=0;
    /**
     * -1 means no page has been shown yet, so changeFragment has nothing to hide; 0 is the input
     * page and 1 the results page.
     */
    private int currentTabIndex=-1;
    /**
     * The list order must match the tab indices: position 0 holds the first fragment and position
     * 1 the second.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private BusTransferFirstFragment firstFragment;
    private BusTransferSecondFragment secondFragment;

    /**
     * Both stay null until a Record is applied; the results page only opens once both are set.
     */
    private LatLonPoint pointStart;
    private LatLonPoint pointEnd;

    /**
     * Set from the launch intent; in this mode back always closes the screen.
     */
    private boolean isNavigation;

    public static void startActivity(Context mContext){
        Intent intent=new Intent(mContext,BusTransferActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * The Records go in as Parcelable extras that initData reads with getParcelableExtra.
     */
    public static void startActivity(Context mContext,Record start,Record end,boolean isNavigation){
        Intent intent=new Intent(mContext,BusTransferActivity.class);
        intent.putExtra("meRecord",start);
        intent.putExtra("destRecord",end);
        intent.putExtra("isNavigation",isNavigation);
        mContext.startActivity(intent);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        firstFragment = BusTransferFirstFragment.getInstance();
        secondFragment = BusTransferSecondFragment.getInstance();
        // After a recreation the fragment manager has restored both pages, and they are reused.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BusTransferFirstFragment) {
                firstFragment = (BusTransferFirstFragment) fragment;
            } else if (fragment instanceof BusTransferSecondFragment) {
                secondFragment = (BusTransferSecondFragment) fragment;
            }
        }
        // The list is filled after the loop, so it holds whichever instances are live, fresh or
        // restored.
        fragments.add(firstFragment);
        fragments.add(secondFragment);

        initClick();

        // The plain launch passes no records; the refresh methods ignore null, so the points stay
        // null and the fields unchanged.
        Record start=getIntent().getParcelableExtra("meRecord");
        Record end=getIntent().getParcelableExtra("destRecord");
        isNavigation=getIntent().getBooleanExtra("isNavigation",false);
        refreshStart(start);
        refreshEnd(end);

        // In navigation mode with either point missing, changeFragment is not called here and no
        // page is shown.
        if(isNavigation){
            String startName=getBinding().tvStar.getText().toString().trim();
            String endName=getBinding().tvEnd.getText().toString().trim();
            if(pointStart!=null&&pointEnd!=null){
                getBinding().titleNv.setTitleText(startName+" - "+endName);
                changeFragment(1);
                secondFragment.setLatLonPoint(pointStart,pointEnd);
                getBinding().titleNv.setRightTextVisiblity(false);
            }
        }else{
            changeFragment(0);
        }
    }

    @Override
    public void onBackPressed() {
        // From navigation mode or the first page, back finishes; from the results page it restores
        // the default title and right action and returns to the first page.
        if(isNavigation){
            finish();
        }else{
            if(currentTabIndex==0){
                finish();
            }else{
                getBinding().titleNv.setTitleText("公交换乘");
                getBinding().titleNv.setRightTextVisiblity(true);
                changeFragment(0);
            }
        }
    }

    private void initClick() {
        // Mirrors onBackPressed so the title bar arrow and the system back key behave alike.
        getBinding().titleNv.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNavigation){
                    finish();
                }else{
                    if(currentTabIndex==0){
                        finish();
                    }else{
                        getBinding().titleNv.setTitleText("公交换乘");
                        getBinding().titleNv.setRightTextVisiblity(true);
                        changeFragment(0);
                    }
                }

            }
        });
        // Opening results needs both points; otherwise a toast asks for complete input.
        getBinding().titleNv.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name1=getBinding().tvStar.getText().toString().trim();
                String name2=getBinding().tvEnd.getText().toString().trim();
                if(pointStart!=null&&pointEnd!=null){
                    getBinding().titleNv.setTitleText(name1+" - "+name2);
                    changeFragment(1);
                    secondFragment.setLatLonPoint(pointStart,pointEnd);
                    getBinding().titleNv.setRightTextVisiblity(false);
                }else{
                    ToastUtils.showShort("请输入完整起始点信息");
                }

            }
        });

        // Swaps labels and points together so they stay paired; a new search runs only while the
        // results page is showing.
        getBinding().arIbSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name1=getBinding().tvStar.getText().toString().trim();
                String name2=getBinding().tvEnd.getText().toString().trim();
                getBinding().tvStar.setText(name2);
                getBinding().tvEnd.setText(name1);
                LatLonPoint tempPoint=pointStart;
                pointStart=pointEnd;
                pointEnd=tempPoint;
                callSecondFragmentSearch();

            }
        });

        // The chosen place comes back in onActivityResult under REQUESTCODE_START; the end field
        // uses REQUESTCODE_END the same way.
        getBinding().tvStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, AmapSearchActivity.class);
                startActivityForResult(intent,REQUESTCODE_START);
            }
        });

        getBinding().tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, AmapSearchActivity.class);
                startActivityForResult(intent,REQUESTCODE_END);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult:"+requestCode);
        // A result without an intent, such as a cancelled search, changes nothing.
        if(data==null){
            return;
        }
        // The Record comes from the "data" extra; a null Record is ignored by the refresh methods.
        Record record = data.getParcelableExtra("data");
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUESTCODE_START:
                    refreshStart(record);
                    callSecondFragmentSearch();
                    break;
                case REQUESTCODE_END:
                    refreshEnd(record);
                    callSecondFragmentSearch();
                    break;
                // Add-point results, and codes such as home or work that fall to default, are
                // accepted but cause no change.
                case REQUESTCODE_ADDPOINT:
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * On the first page no search runs; the current points are handed over when the results page
     * is opened.
     */
    private void callSecondFragmentSearch(){
        if(currentTabIndex==1){
            secondFragment.setLatLonPoint(pointStart,pointEnd);
            secondFragment.reSearch();
        }
    }


    /**
     * Example: the first call with 0 skips hide (current is -1), then adds and shows fragment 0; a
     * call with 1 hides 0, adds and shows 1; a second call with 1 commits nothing.
     * commitAllowingStateLoss lets the switch commit even after state is saved.
     */
    private void changeFragment(int tabIndex) {
        index=tabIndex;
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();

            if (currentTabIndex != -1) {
                trx.hide(fragments.get(currentTabIndex));
            }
            if (!fragments.get(index).isAdded()) {
                trx.add(getBinding().frame.getId(), fragments.get(index));
            }
            trx.show(fragments.get(index)).commitAllowingStateLoss();

        }
        currentTabIndex=index;
    }

    @Override
    public IPresent newP() {
        // No presenter is created, and nothing in this class calls getP().
        return null;
    }

    @Override
    protected ActivityBustransferBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityBustransferBinding.inflate(inflater);
    }

    /**
     * The first call fills the start; once a start exists, every later call overwrites the end.
     */
    public void updateLocal(Record record) {
        if(pointStart==null){
            refreshStart(record);
        }else{
            refreshEnd(record);
        }
    }

    private void refreshStart(Record record){
        if(record!=null){
            // LatLonPoint takes latitude first, then longitude.
            pointStart=new LatLonPoint(record.getLat(), record.getLon());
            getBinding().tvStar.setText(record.getName());
        }
    }

    private void refreshEnd(Record record){
        if(record!=null){
            pointEnd=new LatLonPoint(record.getLat(), record.getLon());
            getBinding().tvEnd.setText(record.getName());
        }
    }



}
