/*
 * Shows one card transaction passed in as the Serializable extra "consume": terminal number,
 * amount, time and type. The views are found in initViews and filled in initListeners, so those
 * hooks must run in that order.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.bean.Consume;

/**
 * 消费详情
 */
public class TcpsConsumeDetail extends BaseNfcActivity {
    private TextView moneyView;
    private TextView imeiView;
    private TextView timeView;
    private TextView typeView;
    private Consume consume = null;

    @Override
    public int getLayoutId() {
        return R.layout.tcps_consume_detail;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.tcps_consume_detail));
        moneyView = (TextView) findViewById(R.id.trans_money);
        imeiView = (TextView) findViewById(R.id.trans_imei);
        timeView = (TextView) findViewById(R.id.trans_time);
        typeView = (TextView) findViewById(R.id.trans_type);
    }


    @Override
    public void initListeners() {
        // Both the extra and its transaction type must be present, since both are dereferenced.
        consume = (Consume) getIntent().getSerializableExtra("consume");
        String transImei = consume.getTransImei();
        String transMoney = consume.getTransMoney();
        String transTime = consume.getTransTime();
        String transType = consume.getTransType();
        imeiView.setText("交易终端编号: " + transImei);
        moneyView.setText("交易金额：" + transMoney + "元");
        // Type "02" labels the entry and its time as a recharge; any other value labels it as
        // spending.
        if (transType.equals("02")) {
            typeView.setText("交易类型: 充值");
            timeView.setText("充值时间: " + transTime);
        } else {
            typeView.setText("交易类型: 消费");
            timeView.setText("消费时间: " + transTime);
        }
    }

    @Override
    protected void processTag() {

    }

    @Override
    public void onResult(String result, String flagCode) {

    }

    @Override
    public void onResult(String result, String resultMsg, String flagCode) {

    }
}
