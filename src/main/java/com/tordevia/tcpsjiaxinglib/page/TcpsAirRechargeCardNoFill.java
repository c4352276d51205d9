/*
 * Runs a recharge screen where the user types a card number twice, picks an amount from a grid or
 * a free-entry field, and picks a payment method before a recharge order is submitted. On start it
 * queries the saved ("collected") cards, so the user can pick one from a dialog list that fills
 * both card fields. Server replies arrive through the two onResult overloads and are routed by
 * module string. In the chip recharge path the code sets chipRecharging, queries the saved cards
 * again, offers to save the card if it is missing, then queries orders and opens the first one.
 * Listeners and callbacks share state through the fields amount, amountFromGrid, payType, cardNo
 * and warningText. initViews must run before initListeners, because initListeners uses the payment
 * rows and radios that initViews binds.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.adapter.CollectAdapter;
import com.tordevia.tcpsjiaxinglib.adapter.MoneyAdapter;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.bean.CardsBean;
import com.tordevia.tcpsjiaxinglib.bean.Order;
import com.tordevia.tcpsjiaxinglib.bean.QueryCollectBean;
import com.tordevia.tcpsjiaxinglib.bean.QueryOrderBean;
import com.tordevia.tcpsjiaxinglib.model.KeyValuePair;
import com.tordevia.tcpsjiaxinglib.recharge.ApplyOrderPresenter;
import com.tordevia.tcpsjiaxinglib.recharge.CardCollect;
import com.tordevia.tcpsjiaxinglib.recharge.ChipRechargePresenter;
import com.tordevia.tcpsjiaxinglib.recharge.ChipRechargeRequest;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.NoScrollGridView;
import com.tordevia.tcpsjiaxinglib.util.PageNavigator;
import com.tordevia.tcpsjiaxinglib.util.PaymentConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose listeners are wired in initListeners and whose network results come back through
 * the onResult callbacks inherited from BaseNfcActivity.
 */
public class TcpsAirRechargeCardNoFill extends BaseNfcActivity {
    private EditText cardNoInput;
    private EditText cardNoConfirmInput;
    private EditText otherCardInput;
    private RadioButton zhifubaoRadio;
    private RadioButton nongshangRadio;

    private LinearLayout sureLayout;
    private RelativeLayout zhifubaoLayout;
    private RelativeLayout nongshangLayout;
    private NoScrollGridView moneyGrid;
    private Button commitButton;
    private CollectAdapter cardListAdapter;//抽卡列表控件
    private MoneyAdapter moneyAdapter;

    /**
     * Card number with the display spaces removed, set only when the commit button passes its
     * first check, and later compared with the saved cards and passed to collect calls.
     */
    String cardNo;
    CardCollect cardController; //卡收藏控制器

    /**
     * Stays empty until a payment row or radio is clicked, then holds "zhifubao" or "nongshang";
     * commit refuses to go on while it is empty.
     */
    private String payType = "";
    private String tempValue = "";
    /**
     * Length of the card field's text after the last change, so the watcher can tell growth
     * (typing, paste) from deletion.
     */
    private int cardNoLength = 0;
    private int confirmCardNoLength = 0;
    private boolean needConfirmCardNo = true;//是否需要再次输入卡号确认
    /**
     * Options shown in the amount grid, either three defaults or the configured list.
     */
    List<String> moneyOptions = new ArrayList<>();
    /**
     * Chosen amount as a string, empty when nothing is chosen; grid taps, the free field and
     * commit all write it.
     */
    private String amount = "";
    private boolean amountFromGrid = true;//金额输入框的值是否来自于九宫格金额选项按钮

    private String warningText;//显示服务端返回的提示警告内容
    boolean cardExists = false;//查询返回的列表中是否包含正在操作的卡
    List<KeyValuePair> cards = new ArrayList<>();//卡号和卡昵称的包装类,制作抽卡列表时的数据源
    private List<CardsBean> queriedCards = new ArrayList<>();//本地类,卡号和昵称的包装类
    private List<Order> orders = new ArrayList<>();//订单类list

    private boolean chipRecharging = false;//是否处于ChipRecharge流程

    /**
     * Recursively puts a space after every four characters, e.g. "1234567890" gives "1234 " +
     * f("567890") = "1234 5678 90". A string of four or fewer characters, including an empty one,
     * comes back unchanged. Callers strip spaces first, because existing spaces would shift the
     * groups.
     */
    private String formatCardNo(String s) {
        int len = s.length();
        if (len > 4) {
            s = s.substring(0, 4) + " " + formatCardNo(s.substring(4, s.length()));
        }
        return s;
    }


    /**
     * Success callback, dispatched on the module string; each branch handles one kind of server
     * reply.
     */
    @Override
    public void onResult(String resultJson, String module) {
        if ("TransactionRecords".equals(module)) {
            // Uses the card number that commit stored in AppConfig, then closes this screen.
            PageNavigator.toTransactionRecords(context, "AirRechargeCardNo", AppConfig.cardNo);
            finish();
        } else if ("ChipRecharge".equals(module)) {
            // The flag makes the coming 2048 reply take the save-check branch, and makes any error
            // callback call confirmCollectCard instead of storing a warning.
            chipRecharging = true;
            cardController.queryCollectedCards();//查询是否为收藏卡
        } else if ("2051".equals(module)) {
            // The raw 2051 reply JSON is handed unchanged to ChipRechargeRequest to start the
            // recharge.
            ChipRechargeRequest chipRechargeRequest = new ChipRechargeRequest(context);
            chipRechargeRequest.startRecharge(resultJson);
        } else if ("2048".equals(module)) {//查询收藏的卡，判断当前正在充值的卡是否被收藏
            QueryCollectBean bean = GsonUtil.jsonToBean(resultJson, QueryCollectBean.class);
            queriedCards.clear();//清空一下，避免老数据
            queriedCards.addAll(bean.getCARDS());

            // With the flag off, the reply only refreshes the list that the saved-card dialog
            // shows.
            if (chipRecharging) {//查询是否已被收藏
                for (int i = 0; i < queriedCards.size(); i++) {
                    // Compares against cardNo with its spaces removed, since saved card numbers
                    // are matched as plain digits.
                    if (queriedCards.get(i).getCARDNO().equals(cardNo)) {
                        cardExists = true;
                        break;
                    }
                }
                if (cardExists) {
                    cardController.queryOrders();
                } else {//如果没被收藏，提示是否收藏此卡
                    // The dialog cannot be dismissed, so the user must pick a button. Both buttons
                    // end in queryOrders, so orders are queried whether or not the card gets
                    // saved.
                    new AlertDialog.Builder(context).setCancelable(false)
                            .setTitle("提醒").setMessage("是否收藏卡号？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    cardController.queryOrders();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // collectCard and queryOrders are sent back to back; queryOrders does
                            // not wait for the save reply.
                            cardController.collectCard(cardNo);//收藏此卡
                            cardController.queryOrders();
                        }
                    }).create().show();
                }
            } else {//仅仅查询收藏卡并入展示
                //清空原始数据
                cards.clear();
                // Rebuilds cards, the list that the saved-card dialog's adapter reads on its next
                // opening.
                int xyCardNumber = queriedCards.size();
                for (int i = 0; i < xyCardNumber; i++) {
                    KeyValuePair keyValuePair = new KeyValuePair();
                    keyValuePair.cardNo = queriedCards.get(i).getCARDNO();
                    keyValuePair.nickname = queriedCards.get(i).getNICKNAME();
                    cards.add(keyValuePair);
                }
            }
        } else if ("2062".equals(module)) {
            String resultBody = resultJson;
            QueryOrderBean bean = GsonUtil.jsonToBean(resultBody, QueryOrderBean.class);
            List<QueryOrderBean.ORDER> sourceOrders = bean.getORDER();
            // A reply without an ORDER list counts as zero orders; the clear below still empties
            // the list.
            int number = sourceOrders == null ? 0 : sourceOrders.size();
            // Only this response's orders are kept.
            orders.clear();
            if (sourceOrders != null && number != 0) {
                for (int i = 0; i < number; i++) {
                    QueryOrderBean.ORDER item = sourceOrders.get(i);
                    Order target = new Order();
                    target.setCardNo(item.getCARDNO());
                    target.setCityNo(item.getCITYNO());
                    target.setFinishTime(item.getFINISHTIME());
                    target.setOrderMoney(item.getORDERMONEY());
                    target.setOrderNo(item.getORDERNO());
                    target.setOrderState(item.getORDERSTATE());
                    target.setOrderTime(item.getORDERTIME());
                    target.setOrderType(item.getORDERTYPE());
                    target.setPayTime(item.getPAYTIME());
                    target.setPoundage(item.getPOUNDAGE());
                    target.setPayType(item.getPAYTYPE());
                    orders.add(target);
                }
            }
            // Opens the first order of this response, if it has one.
            if (!orders.isEmpty()) {
                PageNavigator.showOrderDetail(context, orders.get(0), "fill");
            }
        }
    }

    /**
     * Error callback. During chip recharge, any error, whatever its code, leads to
     * confirmCollectCard for the current card. Otherwise the message is kept, and the saved-card
     * menu then shows it instead of opening.
     */
    @Override
    public void onResult(String resultJson, String errorMessage, String errorCode) {
        if (chipRecharging) {
            cardController.confirmCollectCard(cardNo);
        } else {//其他流程在此处捕获错误
            warningText = errorMessage;//存储下错误提示信息
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.tcps_page_airrechargecardnofill;
    }

    /**
     * Binds the payment rows, radios and free amount field; the card fields, grid and button are
     * bound later inside initListeners.
     */
    @Override
    public void initViews() {
        setTitleText(getString(R.string.tcps_khRecharge));
        sureLayout = (LinearLayout) findViewById(R.id.ll_sure);
        otherCardInput = (EditText) findViewById(R.id.other);
        zhifubaoLayout = (RelativeLayout) findViewById(R.id.rl_zhifubao);
        zhifubaoRadio = (RadioButton) findViewById(R.id.rb2);
        nongshangLayout = (RelativeLayout) findViewById(R.id.rl_nongsh);
        nongshangRadio = (RadioButton) findViewById(R.id.rb_nongsh);
    }

    @Override
    public void initListeners() {
        //根据配置控制支付方式显示隐藏
        PaymentConfig.checkPaymentCode(context);
        if (PaymentConfig.ruralBankEnabled) {//显示地方农商行
            nongshangLayout.setVisibility(View.VISIBLE);
        } else {
            nongshangLayout.setVisibility(View.GONE);
        }
        if (PaymentConfig.alipayEnabled) {//显示支付宝
            zhifubaoLayout.setVisibility(View.VISIBLE);
        } else {
            zhifubaoLayout.setVisibility(View.GONE);
        }
        //实例化卡收藏控制器,马上查询一次收藏
        cardController = new CardCollect(context);
        // This first query runs while chipRecharging is false, so its 2048 reply fills cards for
        // the dialog.
        cardController.queryCollectedCards();

        //抽卡功能
        ImageView menu = (ImageView) findViewById(R.id.collect);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果查询卡列表时后台有返回错误提醒，则不让打开收藏夹
                if (warningText != null && !"".equals(warningText)) {
                    ToastUtil.show(context, warningText);
                    return;
                }
                //实例化抽卡列表控件
                cardListAdapter = new CollectAdapter(cards, context);
                final AlertDialog dialog = new AlertDialog.Builder(context).create();
                //自定义视图
                final View listViewWindow = LayoutInflater.from(context)
                        .inflate(R.layout.tcps_dialog_title, null);
                ListView cardListView = (ListView) listViewWindow.findViewById(R.id.collect);
                cardListView.setAdapter(cardListAdapter);
                cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        // Formats the saved number the same way the field watchers do, e.g.
                        // "12345678" becomes "1234 5678".
                        String newCardNo = formatCardNo(cards.get(position).cardNo);
                        // setText fires the field's watcher. If the text is longer than the last
                        // recorded length, the watcher reformats it to the same string and sets it
                        // once more. The second pass sees an equal length and stops.
                        cardNoInput.setText(newCardNo);
                        cardNoInput.setSelection(newCardNo.length());
                        cardNoConfirmInput.setText(newCardNo);
                        cardNoConfirmInput.setSelection(newCardNo.length());
                        dialog.dismiss();
                    }
                });
                dialog.setView(listViewWindow);
                dialog.setCancelable(true);
                dialog.show();
            }
        });


        // The row and its radio each set payType and check one radio while clearing the other, so
        // the four listeners together keep exactly one method checked.
        zhifubaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "zhifubao";
                zhifubaoRadio.setChecked(true);
                nongshangRadio.setChecked(false);
            }
        });

        zhifubaoRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "zhifubao";
                zhifubaoRadio.setChecked(true);
                nongshangRadio.setChecked(false);
            }
        });
        nongshangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "nongshang";
                zhifubaoRadio.setChecked(false);
                nongshangRadio.setChecked(true);
            }
        });
        nongshangRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "nongshang";
                zhifubaoRadio.setChecked(false);
                nongshangRadio.setChecked(true);
            }
        });


        moneyGrid = (NoScrollGridView) findViewById(R.id.gv_money);
        moneyOptions.clear();
        // A null or empty configured list falls back to the defaults 30, 50 and 100.
        int count = AppConfig.limitMoneys == null ? 0 : AppConfig.limitMoneys.size();
        if (count == 0) {
            moneyOptions.add("30");
            moneyOptions.add("50");
            moneyOptions.add("100");
        } else {
            // The grid then uses AppConfig's list object itself, not the cleared local list.
            moneyOptions = AppConfig.limitMoneys;
        }
        moneyAdapter = new MoneyAdapter(moneyOptions, context, 10000.0);
        moneyGrid.setAdapter(moneyAdapter);
        moneyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While the free field has text, grid taps are ignored, so a typed amount wins
                // over the grid.
                if (amountFromGrid) {
                    view.setSelected(true);
                    amount = moneyOptions.get(position);
                    //其它卡钱输入框焦点清除
                    otherCardInput.clearFocus();
                }
            }
        });
        moneyGrid.setOnTouchInvalidPositionListener(new NoScrollGridView.OnInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition() {
                // A touch on an empty area of the grid clears both the amount and the highlighted
                // option.
                amount = "";
                moneyGrid.setSelection(-1);
                return true;
            }
        });


        otherCardInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text in the free field turns off grid picking. A change at position 0 also
                // clears the grid highlight. Emptying the field turns grid picking back on and
                // clears the amount.
                if (s.length() != 0) {
                    amountFromGrid = false;
                    if (start == 0) {
                        moneyGrid.setSelection(-1);
                    }
                } else {
                    amountFromGrid = true;
                    amount = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        otherCardInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the free field drops any grid choice, so a stale grid amount cannot be
                // submitted with a typed one.
                if (hasFocus) {
                    moneyGrid.setSelection(-1);
                    amount = "";
                }
            }
        });

        cardNoInput = (EditText) findViewById(R.id.etAirrechargeCardno);
        cardNoConfirmInput = (EditText) findViewById(R.id.etAirrechargeCardnoOther);
        //禁止卡号输入框长按效果
        cardNoInput.setLongClickable(false);
        cardNoInput.setTextIsSelectable(false);
        cardNoConfirmInput.setLongClickable(false);
        cardNoConfirmInput.setTextIsSelectable(false);

        // Brings up a numeric keyboard for both card fields.
        cardNoInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        cardNoConfirmInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        cardNoInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Reformats only when the text grew. For example, typing a fifth digit gives
                // "12345" (length 5, more than 4), which becomes "1234 5" with length 6. The
                // re-entered watcher sees 6 is not less than 6 and only records it. Deletions just
                // record the new length, so a space can be deleted without being put back at once.
                if (cardNoLength < temp.length()) {
                    temp = temp.replace(" ", "");
                    temp = formatCardNo(temp);
                    cardNoLength = temp.length();
                    cardNoInput.setText(temp);
                    cardNoInput.setSelection(temp.length());
                } else {
                    cardNoLength = temp.length();
                }
            }
        });
        cardNoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText cardView = cardNoInput;
                if (hasFocus) {
                    // The number shows in clear text while the field has focus and is masked with
                    // password dots once focus leaves.
                    cardView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor at the end of the text when the field gains focus.
                    cardNoInput.setSelection(cardNoInput.getText().toString().length());
                } else {
                    cardView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        cardNoConfirmInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Same grow-only reformatting as the first card field, tracked with its own length
                // counter.
                if (confirmCardNoLength < temp.length()) {
                    temp = temp.replace(" ", "");
                    temp = formatCardNo(temp);
                    confirmCardNoLength = temp.length();
                    cardNoConfirmInput.setText(temp);
                    cardNoConfirmInput.setSelection(temp.length());
                } else {
                    confirmCardNoLength = temp.length();
                }
            }
        });

        commitButton = (Button) findViewById(R.id.btn_airrecharge_commit);

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先修改为标准文本格式
                cardNoInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                String buff = otherCardInput.getText().toString();
                // A typed amount overrides whatever the grid set.
                if (buff != null && !buff.equals("")) {
                    amount = buff;
                }

                cardNo = cardNoInput.getText().toString();
                // Strips the display spaces, so "1234 5678" is checked and sent as "12345678".
                cardNo = cardNo.replace(" ", "");
                if (cardNo.equals("")) {
                    ToastUtil.show(context, "请输入卡号");
                    return;
                }
                if (needConfirmCardNo) {
                    String cardNoConfirm = cardNoConfirmInput.getText().toString();
                    cardNoConfirm = cardNoConfirm.replace(" ", "");
                    if (cardNoConfirm.equals("")) {
                        ToastUtil.show(context, "请再次输入卡号以便确认");
                        return;
                    }
                    // The two fields are compared after both have their spaces removed, so
                    // grouping differences cannot cause a mismatch.
                    if (!cardNo.equals(cardNoConfirm)) {
                        ToastUtil.show(context, "两次输入的卡号不一致，请重新输入");
                        return;
                    }
                }
                if (amount == null || amount.equals("")) {
                    ToastUtil.show(context, "请选择充值金额");
                    return;
                }
                // parseInt accepts only an integer string: "50" gives 50, while "10.5" throws
                // NumberFormatException.
                int integer = Integer.parseInt(amount);
                // Zero returns with only a console print; any other value below 10, e.g. 5, shows
                // the minimum-amount toast instead.
                if (integer == 0) {
                    System.out.println("error");
                    return;
                }
                //程序限制最少金额10
                if (integer < 10) {
                    ToastUtil.show(context, "最低充值金额不得少于10元");
                    return;
                }
                if ("".equals(payType)) {
                    ToastUtil.show(context, "请选择支付方式");
                    return;
                }
                // Saved before the request goes out so the TransactionRecords result can open
                // the card's records with it.
                AppConfig.cardNo = cardNo;
                // payType decides which presenter submits the order; both get the integer amount,
                // and their replies return through onResult.
                if ("nongshang".equals(payType)) {//地方农商行发起充值流程
                    new ChipRechargePresenter(context, integer).submitOrder("2");
                } else if ("zhifubao".equals(payType)) {//支付宝发起充值流程
                    new ApplyOrderPresenter(context, integer).applyOrder("2");
                }

            }
        });
    }

    @Override
    protected void processTag() {

    }

}
