/*
 * Shows one recharge order passed in the "order" intent extra and sets up its buttons from the
 * order's state and pay way. initListeners reads the Order, formats its fields into the views, and
 * picks button labels and visibility from the numeric order state. It then attaches click handlers
 * that choose their action by comparing the labels just set, so the labels must be assigned before
 * the listeners. Clicks call PayResult2 methods with the order number. Their outcomes come back
 * through onResult as action codes, which show toasts, show a cancel-success dialog, or open the
 * chip recharge flow.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.bean.Order;
import com.tordevia.tcpsjiaxinglib.recharge.ChipRechargePresenter;
import com.tordevia.tcpsjiaxinglib.recharge.ChipRechargeRequest;
import com.tordevia.tcpsjiaxinglib.recharge.PayResult2;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.PageNavigator;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

/**
 * 充值订单详情页
 * 
 * @category 充值订单详情页
 */
public class TcpsOrderDetail extends BaseNfcActivity {

	/**
	 * Helper built in initListeners from the page context. Every button action goes through it,
	 * and its responses come back through onResult.
	 */
	PayResult2 orderHelper;

	private LinearLayout orderLayout;
	private LinearLayout tipsLayout;
	private TextView orderNoView;
	private TextView orderMoneyView;
	private TextView cardNoView;
	private TextView orderTimeView;
	private TextView payTimeView;
	private TextView finishTimeView;
	private TextView orderStateView;
	private TextView orderTypeView;
	private TextView orderPayTypeView;

	private Button payButton;
	Button cancelButton;
	private Button cancelMoneyButton;

	/**
	 * Value of the "from" intent extra. When it is "fill", finishPage also opens the main
	 * activity.
	 */
	private String fromPage;

	/**
	 * Stays null when the intent carries no "order" extra. In that case no view is filled and no
	 * button gets a listener.
	 */
	private Order order = null;

	/**
	 * Kept as fields, unlike the other order values, because the refund dialog passes card and
	 * city numbers to PayResult2 along with the order number.
	 */
	String cardNo;
	String cityNo;

	/**
	 * Dialog for a successful cancel. The page closes only when the user taps its confirm button,
	 * not when the dialog appears.
	 */
	private void showCancelSuccessDialog() {
		new AlertDialog.Builder(context).setTitle("提醒").setMessage("订单取消成功！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		}).create().show();
	}
	
	@Override
	protected void finishPage() {
		super.finishPage();
		if("fill".equals(fromPage)) {
			Intent intent = new Intent();
			intent.setClass(context, TcpsMainActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onResult(String data, String action) {
		if ("5155".equals(action)) {
			ToastUtil.show(context, data);
		}
		else if ("5055".equals(action)) {
			ToastUtil.show(context, data);
		}
		else if ("2154".equals(action)) {
			showCancelSuccessDialog();
		}
		else if ("2054".equals(action)) {
			showCancelSuccessDialog();
		}
		else if ("2053".equals(action)) {
			new ChipRechargeRequest(context).startRecharge(data);
		}
		else if ("2153".equals(action)) {
			new ChipRechargePresenter(context).openUrl(data);
		}
		else if ("2052".equals(action)) {
			// Result 0 resets the page to unpaid; result 1 opens the chip recharge page and
			// closes this one.
			if (Integer.valueOf(data) == 0) {
				// Reached only when data parses as 0. Non-numeric data makes Integer.valueOf
				// throw, and values other than 0 and 1 change nothing.
				orderStateView.setText("未付款");
				payButton.setText("支付");
			}
			else if (Integer.valueOf(data) == 1) {
				PageNavigator.toChipRecharge(context, "OrderDetail");
				finish();
			}
		}
		else if ("ChipRecharge".equals(action)) {
			// Same navigation as result 1 of 2052: opens chip recharge with "OrderDetail" as the
			// source and closes this page.
			PageNavigator.toChipRecharge(context, "OrderDetail");
			finish();
		}
	}

	@Override
	public void onResult(String data, String subaction, String action) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.tcps_order_detail;
	}

	@Override
	public void initViews() {
		setTitleText(getString(R.string.tcps_order_detail));

		// initListeners writes to these view fields, so it relies on them being looked up here
		// first.
		payButton = (Button) findViewById(R.id.pay_or_into);
		cancelButton = (Button) findViewById(R.id.od_cancel);
		cancelMoneyButton = (Button) findViewById(R.id.od_cancelmoney);
		orderLayout = (LinearLayout) findViewById(R.id.od_ll);
		tipsLayout = (LinearLayout) findViewById(R.id.ll_tips);
		orderNoView = (TextView) findViewById(R.id.od_orderNo);
		orderMoneyView = (TextView) findViewById(R.id.od_orderMoney);
		cardNoView = (TextView) findViewById(R.id.od_cardNo);
		orderTimeView = (TextView) findViewById(R.id.od_orderTime);
		payTimeView = (TextView) findViewById(R.id.od_payTime);
		finishTimeView = (TextView) findViewById(R.id.od_finishTime);
		orderStateView = (TextView) findViewById(R.id.od_orderState);
		orderTypeView = (TextView) findViewById(R.id.od_orderType);
		orderPayTypeView = (TextView) findViewById(R.id.od_orderPayType);
	}

	@Override
	public void initListeners() {

		fromPage = getIntent().getStringExtra("from");
		orderHelper = new PayResult2(context);
		order = (Order) getIntent().getSerializableExtra("order");
		if (order != null) {

			final String orderNo = order.getOrderNo();
			// Publishes the order number through the static AppConfig.orderNo so code outside this
			// page can read it.
			AppConfig.orderNo = orderNo;
			final String orderMoney = order.getOrderMoney();
			cardNo = order.getCardNo();
			cityNo = order.getCityNo();
			final String orderTime = order.getOrderTime();
			final String payTime =  order.getPayTime();
			final String finishTime = order.getFinishTime();
			final String orderType = order.getOrderType();
			final String payType = order.getPayType();
			// An order without a pay type has pay way 0, which no button acts on.
			final int payWay = payType == null || "".equals(payType) ? 0 : Integer.valueOf(payType);
			final String orderState = order.getOrderState();
			orderNoView.setText(orderNo);
			// Money is shown as received with the yuan suffix, so "50" becomes "50元".
			orderMoneyView.setText(orderMoney + "元");
			cardNoView.setText(cardNo);

			// Times arrive as at least 14 digits in yyyyMMddHHmmss layout and are split into
			// fields. For example, "12345678901234" shows as "1234-56-78  90:12:34". A non-empty
			// value shorter than 14 characters makes substring throw.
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
			// Same 14-digit split as the order time. A null or empty pay time blanks the view.
			if (payTime != null && !"".equals(payTime)) {
				String Y = payTime.substring(0, 4);
				String M = payTime.substring(4, 6);
				String D = payTime.substring(6, 8);
				String H = payTime.substring(8, 10);
				String Mi = payTime.substring(10, 12);
				String S = payTime.substring(12, 14);
				payTimeView.setText(Y + "-" + M + "-" + D + "  " + H + ":" + Mi + ":" + S);
			}
			else {
				payTimeView.setText("");
			}
			// Same split again for the finish time, with the same 14-character minimum.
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
			String orderStateString = "";
			// orderType must parse as an integer. Only 1 and 2 get labels; any other number leaves
			// the type view empty.
			if (Integer.valueOf(orderType) == 1) {
				orderStateString = "NFC充值";
			}
			else if (Integer.valueOf(orderType) == 2) {
				orderStateString = "卡号充值";
			}
			orderTypeView.setText(orderStateString);

			String payTypeString = "";
			// An empty payType shows no pay way.
			if (payType != null && !"".equals(payType)) {
				// Only pay ways 1 and 6 get labels, which are also the only two values the button
				// handlers act on.
				if (Integer.valueOf(payType) == 1) {
					payTypeString = "支付宝";
				}
				else if (Integer.valueOf(payType) == 6) {
					payTypeString = "浙江农信";
				}
			}
			orderPayTypeView.setText(payTypeString);
			String orderStateStr = "";
			// Each state sets the text colour, the button labels and which sections show. State 0
			// (unpaid) offers pay and cancel. State 1 (paid, awaiting loading) offers counter or
			// NFC loading and shows the tips and refund button. Every other handled state hides
			// the action area. A state outside 0, 1, 2, 5, 6, 7, 8 and 9 leaves the state text
			// empty.
			if (Integer.valueOf(orderState) == 0) {
				orderStateView.setTextColor(Color.RED);
				payButton.setText("付款");
				cancelButton.setText("取消订单");
				cancelButton.setBackgroundResource(R.drawable.tcps_selector_bt_cancel);
				tipsLayout.setVisibility(View.GONE);
				cancelMoneyButton.setVisibility(View.GONE);
				orderStateStr = "未付款";
			}
			else if (Integer.valueOf(orderState) == 1) {
				orderStateView.setTextColor(Color.RED);
				payButton.setText("网点补登");
				cancelButton.setText("NFC补登");
				cancelButton.setBackgroundResource(R.drawable.tcps_selector_bt_gopay);
				tipsLayout.setVisibility(View.VISIBLE);
				cancelMoneyButton.setVisibility(View.VISIBLE);
				orderStateStr = "已付款,待补登";
			}
			else if (Integer.valueOf(orderState) == 2) {
				orderStateView.setTextColor(Color.GREEN);
				orderLayout.setVisibility(View.GONE);
				tipsLayout.setVisibility(View.GONE);
				cancelMoneyButton.setVisibility(View.GONE);
				orderStateStr = "已完成";
			}
			else if (Integer.valueOf(orderState) == 7) {
				orderStateView.setTextColor(Color.GRAY);
				orderLayout.setVisibility(View.GONE);
				tipsLayout.setVisibility(View.GONE);
				cancelMoneyButton.setVisibility(View.GONE);
				orderStateStr = "已退款";
			}
			else if (Integer.valueOf(orderState) == 9) {
				orderStateView.setTextColor(Color.BLUE);
				orderLayout.setVisibility(View.GONE);
				tipsLayout.setVisibility(View.GONE);
				cancelMoneyButton.setVisibility(View.GONE);
				orderStateStr = "已取消";
			}
			else if (Integer.valueOf(orderState) == 6) {
				orderStateView.setTextColor(Color.DKGRAY);
				orderLayout.setVisibility(View.GONE);
				tipsLayout.setVisibility(View.GONE);
				cancelMoneyButton.setVisibility(View.GONE);
				orderStateStr = "申请退款";
			}
			else if (Integer.valueOf(orderState) == 5) {
				orderStateView.setTextColor(Color.BLUE);
				orderLayout.setVisibility(View.GONE);
				tipsLayout.setVisibility(View.GONE);
				cancelMoneyButton.setVisibility(View.GONE);
				orderStateStr = "退款中";
			}
			else if (Integer.valueOf(orderState) == 8) {
				orderStateView.setTextColor(Color.RED);
				orderStateStr = "退款失败";
				orderLayout.setVisibility(View.GONE);
				tipsLayout.setVisibility(View.GONE);
				cancelMoneyButton.setVisibility(View.GONE);
			}
			orderStateView.setText(orderStateStr);
			// The handler depends on the label set above: "付款" for state 0 and "网点补登" for state 1.
			// In other states payButton gets no listener.
			if (payButton.getText().equals("付款")) {
				payButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Pay way 1 calls requestPayUrl and pay way 6 calls reloadPayUrl. Any
						// other pay way does nothing.
						if (payWay == 1) {
							orderHelper.requestPayUrl(orderNo);
						}
						else if (payWay == 6) {
							orderHelper.reloadPayUrl(orderNo);
						}
					}
				});
			}
			else if (payButton.getText().equals("网点补登")) {
				payButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens TcpsFillPlaceActivity without passing any order data.
						Intent intent = new Intent();
						intent.setClass(context, TcpsFillPlaceActivity.class);
						context.startActivity(intent);
					}
				});
			}
			// Always attached, but the label decides the call: "取消订单" for state 0 or "NFC补登" for
			// state 1, each split by pay way 1 or 6. With any other label, a tap does nothing.
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (cancelButton.getText().equals("取消订单")) {
						if (payWay == 1) {
							orderHelper.refreshBackgroundPayPage(orderNo);
						}
						else if (payWay == 6) {
							orderHelper.startActiveNotifyListening(orderNo);
						}
					}
					if (cancelButton.getText().equals("NFC补登")) {
						if (payWay == 1) {
							orderHelper.queryPayState(orderNo);
						}
						else if (payWay == 6) {
							orderHelper.queryOrderState(orderNo);
						}
					}
				}
			});
			cancelMoneyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Re-checks the captured state so that only a paid, not yet loaded order
					// (state 1) can ask for a refund. Any other state only shows a toast.
					if (Integer.valueOf(orderState) == 1) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								context);
						builder.setTitle("提醒")
						.setMessage("确定要申请退款吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// On confirm, pay way 1 calls startNotifyListening and pay
										// way 6 calls stopNotifyListening, both with the order,
										// card and city numbers. Other pay ways send nothing.
										if (payWay == 1) {
											orderHelper.startNotifyListening(orderNo, cardNo, cityNo);
										}
										else if (payWay == 6) {
											orderHelper.stopNotifyListening(orderNo, cardNo, cityNo);
										}
									}
								})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).show();
					}
					else {
						ToastUtil.show(context, "该订单不可申请退款");
					}
				}
			});
		}
	}

	@Override
	protected void processTag() {}
}
