/*
 * Shows an annual-check order from the "order" intent extra and lets the user continue the check
 * once the order is approved. initListeners fills the views, maps states 10 to 13 to text, and
 * shows the check button only for state 11. The button opens TcpsToCheckYearActivity with the
 * order number. The card number is kept in a field and also placed in the static AppConfig.cardNo
 * for code outside this page.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.bean.Order;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;

/**
 * 年检订单详情页
 * 
 * @category 年检订单详情页
 */
public class TcpsOrderDetailCheckYear extends BaseNfcActivity {

	private Button checkButton;
	
	private TextView orderNoView;
	private TextView orderMoneyView;
	private TextView cardNoView;
	private TextView orderTimeView;
	private TextView finishTimeView;
	private TextView orderStateView;
	private LinearLayout orderLayout;

	private Order order = null;
	
	private String cityNo;
	private String cardNo;
	/**
	 * Set only when an order is present. The check-button listener reads it when tapped, not when
	 * attached.
	 */
	private String orderNo;
	
	@Override
	protected void finishPage() {
		super.finishPage();
	}
	
	@Override
	public void onResult(String data, String action) {
		
	}

	@Override
	public void onResult(String data, String subaction, String action) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.tcps_order_detail_check_year;
	}

	@Override
	public void initViews() {
		setTitleText(getString(R.string.tcps_order_detail));

		checkButton = (Button) findViewById(R.id.btn_check);
		
		orderLayout = (LinearLayout) findViewById(R.id.od_ll);
		orderNoView = (TextView) findViewById(R.id.od_orderNo);
		orderMoneyView = (TextView) findViewById(R.id.od_orderMoney);
		cardNoView = (TextView) findViewById(R.id.od_cardNo);
		orderTimeView = (TextView) findViewById(R.id.od_orderTime);
		finishTimeView = (TextView) findViewById(R.id.od_finishTime);
		orderStateView = (TextView) findViewById(R.id.od_orderState);
	}

	@Override
	public void initListeners() {
		
		order = (Order) getIntent().getSerializableExtra("order");

		if (order != null) {
			orderNo = order.getOrderNo();
			String orderMoney = order.getOrderMoney();
			cardNo = order.getCardNo();
			// Shared through the static AppConfig.cardNo so other code can read it later.
			AppConfig.cardNo = cardNo;
			cityNo = order.getCityNo();
			final String orderTime = order.getOrderTime();
			final String finishTime = order.getFinishTime();
			final String orderType = order.getOrderType();
			final String orderState = order.getOrderState();

			orderNoView.setText(orderNo);
			orderMoneyView.setText(orderMoney + "元");
			cardNoView.setText(cardNo);

			// Expects the yyyyMMddHHmmss layout of at least 14 characters, so "12345678901234"
			// shows as "1234-56-78  90:12:34".
			if (orderTime != null && !"".equals(orderTime)) {
				String Y = orderTime.substring(0, 4);
				String M = orderTime.substring(4, 6);
				String D = orderTime.substring(6, 8);
				String H = orderTime.substring(8, 10);
				String Mi = orderTime.substring(10, 12);
				String S = orderTime.substring(12, 14);
				orderTimeView.setText(Y + "-" + M + "-" + D + "  " + H + ":" + Mi + ":" + S);
			}
			else {
				orderTimeView.setText("");
			}

			// Same split for the finish time. A null or empty value blanks the view.
			if (finishTime != null && !"".equals(finishTime)) {

				String Y = finishTime.substring(0, 4);
				String M = finishTime.substring(4, 6);
				String D = finishTime.substring(6, 8);
				String H = finishTime.substring(8, 10);
				String Mi = finishTime.substring(10, 12);
				String S = finishTime.substring(12, 14);
				finishTimeView.setText(Y + "-" + M + "-" + D + "  " + H + ":" + Mi + ":" + S);
			}
			else {
				finishTimeView.setText("");
			}

			String orderStateStr = "";
			// orderState must be numeric. Only state 11 shows the button. States 10, 12 and 13 use
			// INVISIBLE, which keeps the button's space in the layout. Any other state leaves the
			// button as the layout defines it and the state text empty.
			if (Integer.valueOf(orderState) == 10) {
				checkButton.setVisibility(View.INVISIBLE);
				orderStateStr = "年检已申请,待审核";
			}
			else if (Integer.valueOf(orderState) == 11) {
				checkButton.setVisibility(View.VISIBLE);
				orderStateStr = "年检已审核";
			}
			else if (Integer.valueOf(orderState) == 12) {
				checkButton.setVisibility(View.INVISIBLE);
				orderStateStr = "年检审核失败";
			}
			else if (Integer.valueOf(orderState) == 13) {
				checkButton.setVisibility(View.INVISIBLE);
				orderStateStr = "年检成功";
			}
			orderStateView.setText(orderStateStr);
		}
		
		// Attached outside the null check, so it is set even when no order was passed.
		checkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, TcpsToCheckYearActivity.class);
				// The next page reads this extra as "orderNo" in its initListeners.
				intent.putExtra("orderNo", orderNo);
				context.startActivity(intent);
			}
		});
	}
	
	@Override
	protected void processTag() {}

}
