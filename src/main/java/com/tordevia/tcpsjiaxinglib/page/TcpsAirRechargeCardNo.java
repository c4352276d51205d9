/*
 * Lets the user choose a top-up amount and a payment method for the card, then starts the order.
 * initListeners reads the "uCMoney" extra as the balance ceiling and AppConfig.balance as the
 * current balance. Their difference is the amount still available. The amount grid, the free-input
 * field and the commit button share selectedMoney, gridEnabled and payMethod. Commit checks the
 * amount and passes it to ChipRechargePresenter or ApplyOrderPresenter. Results come back through
 * onResult, which either starts the card write or moves to another page.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.adapter.MoneyAdapter;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.recharge.ApplyOrderPresenter;
import com.tordevia.tcpsjiaxinglib.recharge.ChipRechargePresenter;
import com.tordevia.tcpsjiaxinglib.recharge.ChipRechargeRequest;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.NoScrollGridView;
import com.tordevia.tcpsjiaxinglib.util.PageNavigator;
import com.tordevia.tcpsjiaxinglib.util.PaymentConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TcpsAirRechargeCardNo extends BaseNfcActivity {

    private Button commitButton;
    private TextView moneyView;
    private TextView cardNoView;
    private TextView balanceView;
    private NoScrollGridView moneyGrid;
    private MoneyAdapter moneyAdapter;
    private EditText otherInput;
    /**
     * Current card balance in yuan: AppConfig.balance divided by 100.
     */
    private Double balance;

    /**
     * Amount picked from the grid or typed in; empty means nothing is picked, and commit rejects
     * that.
     */
    private String selectedMoney = "";
    /**
     * False while the free-input field holds text, so grid taps are ignored then.
     */
    private boolean gridEnabled = true;

    List<String> moneyList = new ArrayList<>();
    /**
     * Ceiling taken from uCMoney, in whole units; availableAmount is that ceiling minus the
     * balance.
     */
    Double maxAmount = 0.0;
    Double availableAmount = 0.0;

    private RelativeLayout zhifubaoLayout;
    private RadioButton zhifubaoRadio;
    private RelativeLayout nongshangLayout;
    private RadioButton nongshangRadio;
    /**
     * "zhifubao" or "nongshang" once a payment row is tapped; it stays empty until then, and
     * commit refuses that.
     */
    private String payMethod = "";

    @Override
    public void onResult(String result, String module, String extra){

    }

    @Override
    public void onResult(final String result, final String module) {
        if ("TransactionRecords".equals(module)) {//跳转交易记录
            PageNavigator.toTransactionRecords(context, "AirRechargeCardNo", AppConfig.cardNo);
            finish();
        } else if ("ChipRecharge".equals(module)) {//卡片充值成功
            PageNavigator.toChipRecharge(context, "AirRechargeCardNo");
            finish();
        } else if ("2051".equals(module)) {
            // The 2051 reply is passed as order info to ChipRechargeRequest, which then starts the
            // card write.
            new ChipRechargeRequest(context).startRecharge(result);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tcps_page_airrechargecardno;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.tcps_aircharge));
        moneyView = (TextView) findViewById(R.id.ubalance);
        cardNoView = (TextView) findViewById(R.id.tv_airrecharge_cardno);
        balanceView = (TextView) findViewById(R.id.tv_airrecharge_balance);
        commitButton = (Button) findViewById(R.id.btn_airrecharge_commit);
        otherInput = (EditText) findViewById(R.id.other);
        zhifubaoLayout = (RelativeLayout) findViewById(R.id.rl_zhifubao);
        zhifubaoRadio = (RadioButton) findViewById(R.id.rb2);
        nongshangLayout = (RelativeLayout) findViewById(R.id.rl_nongsh);
        nongshangRadio = (RadioButton) findViewById(R.id.rb_nongsh);
    }

    @Override
    public void initListeners() {
        // Called before the two flags below are read, so each payment row is visible only when its
        // flag is set.
        PaymentConfig.checkPaymentCode(context);
        if (PaymentConfig.ruralBankEnabled) {
            nongshangLayout.setVisibility(View.VISIBLE);
        } else {
            nongshangLayout.setVisibility(View.GONE);
        }
        if (PaymentConfig.alipayEnabled) {
            zhifubaoLayout.setVisibility(View.VISIBLE);
        } else {
            zhifubaoLayout.setVisibility(View.GONE);
        }

        otherInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Typing an amount disables the grid; emptying the field enables it again and
                // drops any earlier choice.
                if (s.length() != 0) {
                    gridEnabled = false;
                    // A change starting at position 0, such as the first digit typed, clears the
                    // grid highlight.
                    if (start == 0) {
                        moneyGrid.setSelection(-1);
                    }
                } else {
                    gridEnabled = true;
                    selectedMoney = "";
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {


            }
        });
        otherInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // Focusing the field drops a grid choice, so a typed amount and a tile are not
                // both active.
                if (hasFocus) {
                    moneyGrid.setSelection(-1);
                    selectedMoney = "";
                }
            }
        });


        Bundle bundle = this.getIntent().getExtras();
        String uCMoney = bundle.getString("uCMoney");
        // The ceiling is kept only when uCMoney is not empty; otherwise maxAmount stays 0.0.
        if (!"".equals(uCMoney)) {
            // E.g. uCMoney "100000" gives 1000.0; cutting at the last "." leaves "1000", shown as
            // "1000元" and stored as 1000.0.
            Double tmp = Double.parseDouble(uCMoney) / 100;
            String t = "" + tmp;
            t = t.substring(0, t.lastIndexOf("."));
            moneyView.setText(t + "元");
            maxAmount = Double.valueOf(t);
        }
        // E.g. "1050" gives 10.5 and shows "10.5元"; "1000" gives 10.0, whose fraction is "0", so a
        // zero is added and it shows "10.00元".
        balance = Double.parseDouble(AppConfig.balance) / 100;
        int lastIndex = balance.toString().lastIndexOf(".");
        String subStr = balance.toString().substring(lastIndex + 1);
        if ("0".equals(subStr)) {
            balanceView.setText(balance.toString() + "0" + "元");
        } else {
            balanceView.setText(balance + "元");
        }
        cardNoView.setText(AppConfig.cardNo);


        // Subtracting as BigDecimal from string forms keeps e.g. 1000 - 10.5 = 989.50 exact; this
        // value limits grid choices and is passed to the adapter.
        BigDecimal decMax = new BigDecimal(maxAmount + "");
        BigDecimal decBalance = new BigDecimal(balance + "");
        availableAmount = decMax.subtract(decBalance).setScale(2).doubleValue();

        // The row and its radio button both set the same method and uncheck the other radio, so
        // only one method is checked at a time.
        zhifubaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                payMethod = "zhifubao";
                zhifubaoRadio.setChecked(true);
                nongshangRadio.setChecked(false);
            }
        });
        zhifubaoRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                payMethod = "zhifubao";
                zhifubaoRadio.setChecked(true);
                nongshangRadio.setChecked(false);
            }
        });
        nongshangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                payMethod = "nongshang";
                zhifubaoRadio.setChecked(false);
                nongshangRadio.setChecked(true);
            }
        });
        nongshangRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                payMethod = "nongshang";
                zhifubaoRadio.setChecked(false);
                nongshangRadio.setChecked(true);
            }
        });
        moneyGrid = (NoScrollGridView) findViewById(R.id.gv_money_recharge);
        moneyList.clear();
        // A null or empty AppConfig.limitMoneys falls back to the tiles 30, 50 and 100.
        int size = (AppConfig.limitMoneys != null ? AppConfig.limitMoneys.size() : 0);
        if (size == 0) {
            moneyList.add("30");
            moneyList.add("50");
            moneyList.add("100");
        } else {
            // The list itself is assigned, not copied, so the grid shows AppConfig.limitMoneys as
            // it is.
            moneyList = AppConfig.limitMoneys;
        }
        moneyAdapter = new MoneyAdapter(moneyList, context, availableAmount);
        moneyGrid.setAdapter(moneyAdapter);
        moneyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                if (gridEnabled) {
                    view.setSelected(true);
                    final String money = moneyList.get(position);
                    otherInput.clearFocus();
                    // E.g. with 989.50 available, a "1000" tile is refused: the choice is cleared
                    // and a toast asks the user to check the balance.
                    if (Integer.valueOf(money) > availableAmount) {
                        selectedMoney = "";
                        ToastUtil.show(context, "请检查卡内余额！");
                    } else {
                        selectedMoney = money;
                    }

                }
            }
        });
        moneyGrid.setOnTouchInvalidPositionListener(new NoScrollGridView.OnInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition() {
                // Touching outside any tile drops the current choice and its highlight.
                selectedMoney = "";
                moneyGrid.setSelection(-1);
                return true;
            }
        });

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A typed amount always overrides a grid choice.
                String inputMoney = otherInput.getText().toString();
                if (inputMoney != null && !inputMoney.equals("")) {
                    selectedMoney = inputMoney;
                }
                if (selectedMoney == null || selectedMoney.equals("")) {
                    ToastUtil.show(context, "请选择充值金额");
                } else {
                    // Checks run in order: zero, ceiling, minimum of 10, payment method; the first
                    // that fails stops the commit.
                    int total = Integer.parseInt(selectedMoney);
                    BigDecimal decSelectMoney = new BigDecimal(String.valueOf(total));
                    BigDecimal decBalance = new BigDecimal("" + String.valueOf(balance));
                    double allMoney = decSelectMoney.add(decBalance).setScale(2).doubleValue();
                    if (total == 0) {
                        System.out.println("error");
                        return;
                    }
                    // E.g. a balance of 10.5 plus 990 gives 1000.50, which is above a ceiling of
                    // 1000, so a dialog shows the ceiling and nothing is submitted.
                    if (allMoney > maxAmount) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("提醒").setMessage("充值后余额不能超过" + maxAmount + "元")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.create().show();
                        return;
                    }
                    if (total < 10) {
                        ToastUtil.show(context, "最低充值金额不得少于10元");
                        return;
                    }
                    if ("".equals(payMethod)) {
                        ToastUtil.show(context, "请选择支付方式");
                        return;
                    }
                    // Both presenters receive the whole amount and the argument "1"; the replies
                    // come back through onResult.
                    if ("nongshang".equals(payMethod)) {
                        final ChipRechargePresenter presenter = new ChipRechargePresenter(context, total);
                        presenter.submitOrder("1");
                    } else if ("zhifubao".equals(payMethod)) {
                        ApplyOrderPresenter applyOrderPresenter = new ApplyOrderPresenter(context, total);
                        applyOrderPresenter.applyOrder("1");
                    }
                }
            }
        });
    }

    @Override
    protected void processTag() {

    }

}
