/*
 * Reads a tapped NFC card and routes the result. processTag runs a CardReadPresenter on the
 * current tag, and this activity acts as its LoadingView. onResult then moves to the card-number
 * fill page, or opens TcpsAirRechargeCardNo with the read value as "uCMoney", or queries card
 * state for code 2001.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.content.Intent;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.base.LoadingView;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardFragment;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardLayoutFragment;
import com.tordevia.tcpsjiaxinglib.recharge.CardRechargePresenter;
import com.tordevia.tcpsjiaxinglib.recharge.CardReadPresenter;
import com.tordevia.tcpsjiaxinglib.util.PageNavigator;

public class TcpsAirRecharge extends BaseNfcActivity implements LoadingView {

    CardReadPresenter cardReadPresenter;

    @Override
    public void onResult(String result, String module, String extra){

    }

    @Override
    public void onResult(final String result, final String module) {
        if ("AirRechargeCardNoFill".equals(module)) {
            PageNavigator.toCardNoFill(context);
            finish();
        } else if ("AirRechargeCardNo".equals(module)) {
            Intent intent = new Intent();
            intent.putExtra("uCMoney", result);
            intent.setClass(context, TcpsAirRechargeCardNo.class);
            context.startActivity(intent);
            finish();
        } else if ("2001".equals(module)) {
            CardRechargePresenter cardRechargePresenter = new CardRechargePresenter(context, currentTag);
            cardRechargePresenter.loadingView = this;
            cardRechargePresenter.queryCardState(result);
        }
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
    public int getLayoutId() {
        return R.layout.tcps_page_airrecharge;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.tcps_aircharge));
        // Starts in the idle state, so the read-card fragment is in place before any tag arrives.
        dismissLoading();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void processTag() {
        // A new presenter is made per tag, so it always works on the tag just read.
        cardReadPresenter = new CardReadPresenter(context, currentTag);
        cardReadPresenter.loadingView = this;
        cardReadPresenter.loadApdus();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
