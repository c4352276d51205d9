/*
 * Reads a card over NFC, runs a chip recharge for it, then hands off to the order detail page.
 * Presenting a tag starts a card read, and the presenters call back into the two onResult methods
 * with a flag code. Each code triggers the next step. Flag 2001 starts the recharge, flag 3001
 * queries the collected cards, flag 2048 may offer to collect the current card before orders are
 * queried, and flag 2062 opens the first order and closes the page. The querying flag, the title
 * and AppConfig.cardNo are shared across these callbacks.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.base.LoadingView;
import com.tordevia.tcpsjiaxinglib.bean.CardsBean;
import com.tordevia.tcpsjiaxinglib.bean.Order;
import com.tordevia.tcpsjiaxinglib.bean.QueryCollectBean;
import com.tordevia.tcpsjiaxinglib.bean.QueryOrderBean;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardFragment;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardLayoutFragment;
import com.tordevia.tcpsjiaxinglib.recharge.CardCollect;
import com.tordevia.tcpsjiaxinglib.recharge.CardReadPresenter;
import com.tordevia.tcpsjiaxinglib.recharge.CardRecharge;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.PageNavigator;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 芯片充值
 */
public class TcpsChipRecharge extends BaseNfcActivity implements LoadingView {
    /**
     * Keeps a second CardRecharge from starting. It is set when flag 2001 starts one, and cleared
     * on flag 3001 in either callback and on flag 2001 in the three-argument one.
     */
    private boolean querying = false;
    /**
     * Chosen once in initViews. The three-argument callback compares it with the fill title to
     * decide between a toast and an unfinished-order dialog.
     */
    private String title;
    private List<CardsBean> cards = new ArrayList<>();
    private List<Order> orders = new ArrayList<>();
    /**
     * Set once AppConfig.cardNo is found among the collected cards. Nothing here sets it back to
     * false, so it stays true for the life of the page.
     */
    boolean cardCollected = false;

    @Override
    public int getLayoutId() {
        return R.layout.tcps_page_chiprecharge;
    }

    @Override
    public void initViews() {
        // Starts the page on ReadCardFragment, the same view dismissLoading restores.
        dismissLoading();
        // An extra "from" equal to "OrderDetail" selects the fill title, and any other value
        // selects the plain recharge title. The extras bundle and the "from" value must both be
        // present, since both are dereferenced.
        if (getIntent().getExtras().getString("from").equals("OrderDetail")) {
            title = getString(R.string.tcps_aircharge_fill);
        } else {
            title = getString(R.string.tcps_aircharge);
        }
        setTitleText(title);
    }

    /**
     * Created in initListeners and used by both callbacks for collected-card and order queries, so
     * those callbacks rely on initListeners having run.
     */
    CardCollect presenter;

    @Override
    public void initListeners() {
        presenter = new CardCollect(context);
    }

    @Override
    protected void processTag() {
        // A fresh reader is built for each tag and bound to the current tag. This page is its
        // loading view, so its progress swaps the fragments below.
        CardReadPresenter cardReadPresenter = new CardReadPresenter(context, currentTag);
        cardReadPresenter.loadingView = this;
        cardReadPresenter.loadApdus();
    }

    /**
     * Two-argument callback, where each flag code moves the flow one step forward.
     */
    @Override
    public void onResult(String result, String flagCode) {
        if ("3001".equals(flagCode)) {
            querying = false;
            presenter.queryCollectedCards();
        } else if ("2001".equals(flagCode)) {
            // Flag 2001 starts a recharge only while none is in progress. Repeats are ignored
            // until querying is cleared.
            if (!querying) {
                querying = true;
                CardRecharge cardRecharge = new CardRecharge(context, currentTag);
                cardRecharge.loadingView = this;
                cardRecharge.startRecharge();
            }
        } else if ("2048".equals(flagCode)) {
            // The collected-card list is replaced, not appended to. It is then scanned for the
            // current card number, and the scan stops at the first match.
            QueryCollectBean bean = GsonUtil.jsonToBean(result, QueryCollectBean.class);
            cards.clear();
            cards.addAll(bean.getCARDS());
            for (int position = 0; position < cards.size(); position++) {
                if (cards.get(position).getCARDNO().equals(AppConfig.cardNo)) {
                    cardCollected = true;
                    break;
                }
            }
            // Either way the orders are queried next. The dialog only decides whether collectCard
            // is called first.
            if (cardCollected) {
                presenter.queryOrders();
            } else {
                new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle("提醒")
                        .setMessage("是否收藏卡号？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.queryOrders();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // collectCard is issued before queryOrders, and neither waits for
                                // a result here.
                                presenter.collectCard(AppConfig.cardNo);
                                presenter.queryOrders();
                            }
                        }).create().show();
            }
        } else if ("2062".equals(flagCode)) {
            QueryOrderBean bean = GsonUtil.jsonToBean(result, QueryOrderBean.class);
            List<QueryOrderBean.ORDER> ordersBefore = bean.getORDER();
            // A missing ORDER list counts as zero orders, so the copy loop is skipped.
            int orderCount = ordersBefore == null ? 0 : ordersBefore.size();
            // Only this response's orders are kept.
            orders.clear();
            if (ordersBefore != null && orderCount != 0) {
                for (int i = 0; i < orderCount; i++) {
                    QueryOrderBean.ORDER orderB = ordersBefore.get(i);
                    // Copies each response order field by field into the Order model that is
                    // passed to the order detail page.
                    Order order = new Order();
                    order.setCardNo(orderB.getCARDNO());
                    order.setCityNo(orderB.getCITYNO());
                    order.setFinishTime(orderB.getFINISHTIME());
                    order.setOrderMoney(orderB.getORDERMONEY());
                    order.setOrderNo(orderB.getORDERNO());
                    order.setOrderState(orderB.getORDERSTATE());
                    order.setOrderTime(orderB.getORDERTIME());
                    order.setOrderType(orderB.getORDERTYPE());
                    order.setPayTime(orderB.getPAYTIME());
                    order.setPoundage(orderB.getPOUNDAGE());
                    order.setPayType(orderB.getPAYTYPE());
                    orders.add(order);
                }
            }
            // Opens the first order of this response, if it has one.
            if (!orders.isEmpty()) {
                PageNavigator.showOrderDetail(context, orders.get(0), "fill");
            }
            // The page closes whether or not an order was opened; for example, zero orders just
            // finishes.
            finish();
        }
    }

    @Override
    public void onResult(String result, String resultMsg, String flagCode) {
        dismissLoading();
        if ("3001".equals(flagCode)) {
            querying = false;
            // For result "9703", confirming opens the card's transaction records, and
            // this page stays open.
            if ("9703".equals(result)) {
                AlertDialog.Builder bdlg = new AlertDialog.Builder(context);
                AlertDialog dlg = bdlg.setTitle("提醒")
                        .setMessage(resultMsg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PageNavigator.toTransactionRecords(context, "chipRecharge", AppConfig.cardNo);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                dlg.show();
            } else {
                // On the fill page a toast is shown: the server message if it is non-empty,
                // otherwise a fixed retry hint. On the other page a dialog offers the transaction
                // records instead, and either button closes the page.
                if (getString(R.string.tcps_aircharge_fill).equals(title)) {
                    if ((resultMsg != null) && (!(resultMsg.equals(""))))
                        ToastUtil.show(context, resultMsg.toString());
                    else
                        ToastUtil.show(context, "充值失败请重试，或检查所持卡片是否正确");
                } else {
                    AlertDialog.Builder bdlg = new AlertDialog.Builder(context);
                    AlertDialog dlg = bdlg.setTitle("提醒")
                            .setMessage("订单未完成，请到充值订单中完成此笔订单！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PageNavigator.toTransactionRecords(context, "chipRecharge", AppConfig.cardNo);
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create();
                    dlg.show();
                }

            }
        } else if ("2048".equals(flagCode)) {
            // Here flag 2048 confirms collecting the current card number.
            presenter.confirmCollectCard(AppConfig.cardNo);
        } else if ("2001".equals(flagCode)) {
            // Clearing querying lets the next flag 2001 start a recharge again.
            querying = false;
        }
    }

    @Override
    public void dismissLoading() {
        // Swaps in the idle read-card view; showLoading swaps in the layout fragment instead.
        replaceFragment(new ReadCardFragment());
    }

    @Override
    public void showLoading() {
        replaceFragment(new ReadCardLayoutFragment());
    }
}
