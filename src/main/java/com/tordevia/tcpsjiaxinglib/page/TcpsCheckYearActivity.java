/*
 * Runs the annual-check card read. processTag calls CpuApduPresenter's queryMonthPreRead on the
 * tapped card, and a "3100" result submits AppConfig.apduResult through AnnualCheck. A "3251"
 * result turns the JSON data into a CheckYearReadCardBean, opens TcpsBodyIdActivity with it under
 * "CHECK_YEAR" and closes this page. While loading is dismissed or shown, the page swaps between
 * ReadCardFragment and ReadCardLayoutFragment.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.content.Context;
import android.content.Intent;

import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.base.LoadingView;
import com.tordevia.tcpsjiaxinglib.bean.CheckYearReadCardBean;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardFragment;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardLayoutFragment;
import com.tordevia.tcpsjiaxinglib.recharge.AnnualCheck;
import com.tordevia.tcpsjiaxinglib.recharge.CpuApduPresenter;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;

/**
 * 年检界面 activity
 *
 */
public class TcpsCheckYearActivity extends BaseNfcActivity implements LoadingView {

    /**
     * Kept in a field, but a new presenter replaces it on every card tap.
     */
    CpuApduPresenter presenter;

    @Override
    public final int getLayoutId() {
        return R.layout.tcps_page_check_year;
    }

    @Override
    public final void initViews() {
        setTitleText(getString(R.string.tcps_check_year));

        dismissLoading();
    }

    @Override
    public final void initListeners() {

    }

    @Override
    protected final void processTag() {
        presenter = new CpuApduPresenter(context,currentTag);
        presenter.loadingView = this;
        presenter.queryMonthPreRead();
    }

    @Override
    public final void onResult(String data, String resultCode) {
        if ("3100".equals(resultCode)) {
            //调用年检读卡器提交年检
            AnnualCheck check = new AnnualCheck(context, currentTag);
            check.loadingView=this;
            // Uses the shared AppConfig.apduResult rather than the data argument, with "0" as the
            // second argument.
            check.submitCheckInfo(AppConfig.apduResult,"0");
        }else if ("3251".equals(resultCode)) {
            CheckYearReadCardBean yearCheckBean = GsonUtil.jsonToBean(data,CheckYearReadCardBean.class);
            Context pageContext = context;
            Intent intent = new Intent();
            intent.setClass(pageContext, TcpsBodyIdActivity.class);
            // The key has to match the one TcpsBodyIdActivity reads in initListeners, and finish()
            // removes this page from the back stack.
            intent.putExtra("CHECK_YEAR", yearCheckBean);
            pageContext.startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onResult(String data, String status, String resultCode) {

    }

    @Override
    public void dismissLoading() {
        replaceFragment(new ReadCardFragment());
    }

    @Override
    public void showLoading() {
        replaceFragment(new ReadCardLayoutFragment());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
