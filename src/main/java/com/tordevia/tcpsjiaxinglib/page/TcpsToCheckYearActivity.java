/*
 * Runs the annual check against a card. processTag starts an APDU pre-read, and the results come
 * back through onResult as action codes. Code 3251 parses the read data, takes its YCDATE and
 * starts the check with the order number from the intent. Code 3100 then submits the check info,
 * and 3253 returns to the main page. The checkRequested flag blocks repeat starts until success or
 * a failure result clears it, and the loading hooks swap between two card-reading fragments.
 */
package com.tordevia.tcpsjiaxinglib.page;

import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.base.LoadingView;
import com.tordevia.tcpsjiaxinglib.bean.CheckYearReadCardBean;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardFragment;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardLayoutFragment;
import com.tordevia.tcpsjiaxinglib.recharge.AnnualCheck;
import com.tordevia.tcpsjiaxinglib.recharge.CpuApduPresenter;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.PageNavigator;

/**
 * 年检页面
 * 
 */
public class TcpsToCheckYearActivity extends BaseNfcActivity implements LoadingView {

	/**
	 * Recreated for each step with the current tag and this page as its loading view, so the
	 * newest presenter replaces the previous one.
	 */
	AnnualCheck presenter;

	private String orderNo;

	@Override
	public void onResult(String data, String action) {

		// 3100 submits the check info with the card's APDU result and "1".
		if ("3100".equals(action)) {

			presenter = new AnnualCheck(context, currentTag);
			presenter.loadingView = this;
			presenter.submitCheckInfo(AppConfig.apduResult, "1");
		}
		//读出年检日期后提交年检，只提交一次
		else if ("3251".equals(action)) {

			// The read result arrives as JSON and is mapped to CheckYearReadCardBean before its
			// YCDATE is taken.
			CheckYearReadCardBean bean = GsonUtil.jsonToBean(data, CheckYearReadCardBean.class);
			String rules = bean.getYCDATE();
			
			LogUtil.d("年检日期=="+rules);
			
			if (!checkRequested) {
				checkRequested = true;
				presenter = new AnnualCheck(context, currentTag);
				presenter.loadingView = this;
				presenter.startAnnualCheck(orderNo, rules);
			}
		}
		else if ("3253".equals(action)) {
			checkRequested = false;
			PageNavigator.backToMain(context);
			finish();
		}
	}

	@Override
	public void onResult(String data, String subaction, String action) {

		//失败后允许再次提交年检
		checkRequested = false;

	}

	@Override
	public int getLayoutId() {
		return R.layout.tcps_page_check_year;
	}

	@Override
	public void initViews() {
		setTitleText(getString(R.string.tcps_check_year));

		
		// Shows ReadCardFragment as the starting view, the same fragment shown when loading ends.
		dismissLoading();
	}

	/**
	 * Set before the first startAnnualCheck call. It is cleared by code 3253 or by any
	 * three-argument result.
	 */
	private boolean checkRequested = false;
	@Override
	public void initListeners() {

		orderNo = getIntent().getStringExtra("orderNo");
	}

	@Override
	protected void processTag() {
		// Built with the base class's currentTag. Results from queryMonthPreRead arrive in
		// onResult.
		CpuApduPresenter cpuPresenter = new CpuApduPresenter(context, currentTag);
		cpuPresenter.loadingView = this;
		cpuPresenter.queryMonthPreRead();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void dismissLoading() {
		replaceFragment(new ReadCardFragment());
	}

	@Override
	public void showLoading() {
		// Shows ReadCardLayoutFragment while a presenter is working, and dismissLoading swaps
		// ReadCardFragment back in.
		replaceFragment(new ReadCardLayoutFragment());
	}
}
