/*
 * Shows the user's cards as groups of an expandable list, where each group opens onto a paged list
 * of that card's orders. Server replies arrive in onResult, tagged by option: 2061 fills the card
 * groups and 2060 fills or extends the orders of the card that is open. Expanding a group resets
 * paging to page 1, stores the card in the static selectedCardNo, asks for that page and collapses
 * every other group; the "show more" row asks for the next page in append mode. The adapter reads
 * the same lists this activity changes, so each change is followed by notifyDataSetChanged.
 * Tapping an order opens a detail page chosen by its state code.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.bean.CardsBean;
import com.tordevia.tcpsjiaxinglib.bean.GetCardNosBean;
import com.tordevia.tcpsjiaxinglib.bean.Order;
import com.tordevia.tcpsjiaxinglib.bean.QueryOrderBean;
import com.tordevia.tcpsjiaxinglib.recharge.CardRecordQuery;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.PageNavigator;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TcpsTransactionRecords extends BaseNfcActivity {
    /**
     * Static and public, so the loaded cards outlive this activity instance and are shared with
     * any other code that reads them; filled only by the 2061 reply.
     */
    public static List<CardsBean> cardList = new ArrayList<>();//卡列表
    /**
     * The list the adapter uses as its groups; the adapter holds this same reference, so clearing
     * or filling it changes what the list shows.
     */
    public static List<CardsBean> groupCardList = new ArrayList<>();//分组卡列表
    /**
     * Static page counter, pages of 10 orders starting at 1; reset to 1 on every expand and on
     * resume, and raised by the "show more" click.
     */
    static int pageNo = 1;//  当前点击的第几页

    /**
     * When true, the next 2060 reply adds its orders to those already loaded instead of replacing
     * them; only the "show more" click sets it.
     */
    static boolean isAppending = false; // 数据是否为追加状态
    private ExpandableListView recordsList;//父容器listView
    private RecordsAdapter adapter;//父亲适配器
    private CardRecordQuery orderService;
    /**
     * Last page number once known, 0 while unknown; set when a reply shows that every order has
     * been received.
     */
    private int maxPage = 0;//最大页数
    /**
     * Index of the group expanded last; -1 means none, so the first expand always counts as a
     * change of card.
     */
    private int expandedGroup = -1;//当前点击的组
    /**
     * Index in cardList of the card passed in by the starting intent; this group is expanded
     * automatically for the three sources checked in the 2061 branch.
     */
    private int cardPosition = 0;//当前点击的卡
    /**
     * Total order count as reported by the server, kept as a string; the adapter's count is
     * derived from it.
     */
    private String orderAllCount;
    /**
     * One entry per card group, but each entry refers to the same orders list, so whichever group
     * is open shows the orders of selectedCardNo.
     */
    private List<List<Order>> childOrders = new ArrayList<>();
    /**
     * Orders loaded so far for the selected card, across all pages fetched in append mode.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * The "from" intent extra; decides whether the matching card group is expanded by itself once
     * the card list arrives.
     */
    private String sourceFrom = "";
    private String cardNo = "";
    /**
     * Static, so it keeps its value across activity instances; onResume reloads this card's orders
     * whenever it is not empty.
     */
    public static String selectedCardNo = "";//当前被选中的卡号

    @Override
    public final int getLayoutId() {
        return R.layout.tcps_page_transactionrecords;
    }

    @Override
    public final void onResult(String result, String option) {
        // Order page reply for selectedCardNo at pageNo.
        if ("2060".equals(option)) {
            QueryOrderBean bean = GsonUtil.jsonToBean(result, QueryOrderBean.class);
            String allCount = bean.getORDERAllCOUNT();
            String RETMSG = bean.getRETMSG();
            // An empty result only shows a toast, so the list keeps whatever it showed before.
            if (RETMSG.equals("订单查询为空")) {
                ToastUtil.show(context, "订单查询为空");
                return;
            }
            List<QueryOrderBean.ORDER> order = bean.getORDER();

            // A null order list is treated as zero rows so the last-page check below still runs.
            int length = order == null ? 0 : order.size();
            int pageSize = 10;
            int value = Integer.valueOf(pageNo);
            // Detects the last page by adding the rows on earlier pages to this page's rows: with
            // 23 orders in all, page 3 bringing 3 rows gives 3 + 2*10 = 23, so maxPage becomes 3.
            if (length + (value - 1) * pageSize == Integer.valueOf(allCount)) {
                maxPage = value;
            }

            orderAllCount = allCount;
            // A reply with no rows leaves the loaded orders and groups as they were.
            if (order != null && length != 0) {
                if (!isAppending)
                    orders.clear();
                for (int i = 0; i < length; i++) {
                    QueryOrderBean.ORDER order1 = order.get(i);
                    Order o = new Order();
                    o.setCardNo(order1.getCARDNO());
                    o.setCityNo(order1.getCITYNO());
                    o.setFinishTime(order1.getFINISHTIME());
                    o.setOrderMoney(order1.getORDERMONEY());
                    o.setOrderNo(order1.getORDERNO());
                    o.setOrderState(order1.getORDERSTATE());
                    o.setOrderTime(order1.getORDERTIME());
                    o.setOrderType(order1.getORDERTYPE());
                    o.setPayTime(order1.getPAYTIME());
                    o.setPoundage(order1.getPOUNDAGE());
                    o.setSupplyTime(order1.getSUPPLYTIME());
                    o.setPayType(order1.getPAYTYPE());
                    orders.add(o);
                }
                // In append mode childOrders keeps its entries and gets more added below; all of
                // them point to the same orders list.
                if (!isAppending) {
                    childOrders.clear();
                }
                // Gives every group an entry so getChildrenCount and getChildView can index
                // childOrders by any group position.
                int groupSize = groupCardList.size();
                for (int i = 0; i < groupSize; i++) {
                    childOrders.add(orders);
                }

            }


            // Adds one for the title row; values above 11 (more than 10 orders in all) make the
            // adapter reserve a "show more" row. For example, 23 orders give count 24.
            if (orderAllCount != null) {
                adapter.count = Integer.valueOf(orderAllCount) + 1;
            }
            adapter.notifyDataSetChanged();

        } else if ("2061".equals(option)) {

            // Card list reply; it rebuilds the groups from scratch.
            GetCardNosBean bean = GsonUtil.jsonToBean(result, GetCardNosBean.class);
            String RETMSG = bean.getRETMSG();
            if (RETMSG.equals("卡号查询为空")) {
                ToastUtil.show(context, "订单查询为空");
                return;
            }
            // Refilled in place rather than replaced, so the adapter's reference to groupCardList
            // stays valid.
            cardList.clear();
            cardList.addAll(bean.getCARDS());

            groupCardList.clear();
            int size = cardList.size();
            // Copies each card into the groups and records where the intent's card sits; if no
            // card matches, cardPosition keeps its earlier value, 0 at first.
            for (int i = 0; i < size; i++) {
                if (cardNo.equals(cardList.get(i).getCARDNO())) {
                    cardPosition = i;
                    LogUtil.e("0000", "cardNo_from在我的订单中的位置==" + cardPosition);
                }
                groupCardList.add(cardList.get(i));
                adapter.notifyDataSetChanged();
            }
            // expandGroup fires onGroupExpand, which selects this card and requests its first page
            // of orders.
            if (sourceFrom.equals("chipRecharge") || sourceFrom.equals("AirRechargeCardNo") || sourceFrom.equals("AirRechargeCardNoFill"))
                recordsList.expandGroup(cardPosition);
        }
    }

    @Override
    public final void onResult(String result, String orderNo, String option) {

    }

    @Override
    public final void initViews() {
        // All server calls go through this object; their replies come back through onResult.
        orderService =new CardRecordQuery(context);
        setTitleText(getString(R.string.tcps_transaction_record));
        groupCardList.clear();
        recordsList = (ExpandableListView)findViewById(R.id.recordsList);
        // The adapter is given the activity's own lists, not copies, so later clear and add calls
        // on them show up after notifyDataSetChanged.
        adapter = new RecordsAdapter(context, groupCardList, childOrders);
        recordsList.setAdapter(adapter);
        recordsList.setDivider(null);
        // Without a city number nothing is requested and the list stays empty.
        if ("".equals(AppConfig.cityNo) || AppConfig.cityNo == null) {
            groupCardList.clear();
            childOrders.clear();
            ToastUtil.show(context, "所选城市暂不支持此功能");
        } else {
            // The expand listener is only set on this branch, so with no city number the groups
            // would never load orders.
            orderService.queryAllRecords();
            recordsList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    int groupCount = recordsList.getExpandableListAdapter().getGroupCount();

                    // Every expand asks for the first page again, so no page is appended twice.
                    // Expanding a different card also resets paging and drops the previous card's
                    // orders.
                    pageNo = 1;
                    isAppending = false;
                    // The card's number is read from groupCardList at the expanded position, and
                    // its old orders are dropped so the previous card's rows don't show while the
                    // new page loads.
                    if (expandedGroup != groupPosition) {
                        maxPage = 0;
                        expandedGroup = groupPosition;
                        selectedCardNo = groupCardList.get(groupPosition).getCARDNO();//取出被选中的卡号
                        childOrders.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (maxPage > 0 && Integer.valueOf(pageNo) > maxPage) {
                        ToastUtil.show(context, "当前页为最后一页");
                        pageNo = maxPage;
                        return;
                    }
                    if ("".equals(AppConfig.cityNo) || AppConfig.cityNo == null) {
                        groupCardList.clear();
                        childOrders.clear();
                        ToastUtil.show(context, "所选城市暂不支持此功能");
                    } else {
                        // Collapsing the other groups keeps only one card open, which fits
                        // childOrders showing one card's orders in every group.
                        orderService.queryRecordsByPage(selectedCardNo, pageNo);
                        for (int i = 0; i < groupCount; i++) {
                            if (i != groupPosition) {
                                recordsList.collapseGroup(i);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void initListeners() {
        // getExtras() is dereferenced directly, so the starting intent has to carry extras; both
        // values are used when the card list reply arrives.
        sourceFrom = getIntent().getExtras().getString("from");
        cardNo = getIntent().getExtras().getString("cardNo");

    }

    @Override
    protected final void processTag() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the page reloads the first page of the selected card and replaces the
        // appended pages, since isAppending is false.
        pageNo = 1;
        isAppending = false;
        LogUtil.e("nowClickCardNo", selectedCardNo);
        // Empty means no card has been expanded yet; as the field is static, it can also hold the
        // card from an earlier visit to this page.
        if (!"".equals(selectedCardNo)) {
            orderService.queryRecordsByPage(selectedCardNo, pageNo);
        } else LogUtil.e("nowClickCardNo", "为空");
    }

    /**
     * Rows per group: row 0 is a title, rows 1 to n are orders, and when count exceeds 11 row n+1
     * is a "show more" button.
     */
    public final class RecordsAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<CardsBean> cards;
        private List<List<Order>> orderGroups;
        /**
         * Total orders plus one, written by onResult; 0 until the first order reply.
         */
        int count;

        public RecordsAdapter(Context context, List<CardsBean> cards, List<List<Order>> orders) {
            this.context = context;
            this.cards = cards;
            this.orderGroups = orders;
        }

        @Override
        public int getGroupCount() {
            if (cards == null) {
                return 0;
            }
            return cards.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // With 23 orders and the first 10 loaded, count is 24, so the group shows 12 rows: the
            // title, 10 orders and "show more". With 8 orders, count is 9, giving 9 rows: the
            // title and the 8 orders.
            if (count > 11) {
                if (orderGroups.size() == 0) {
                    return 0;
                }
                return orderGroups.get(groupPosition).size() + 2;
            } else {
                if (orderGroups.size() == 0) {
                    return 0;
                }
                return orderGroups.get(groupPosition).size() + 1;
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            return cards.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns the "show more" label at the slot equal to the order count; other slots
            // index the orders directly.
            if (count > 11) {
                if (childPosition == orderGroups.get(groupPosition).size()) {
                    return "显示更多";
                } else
                    return orderGroups.get(groupPosition).get(childPosition);
            } else
                return orderGroups.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            CardHolder cardHolder = null;
            if (convertView == null) {
                cardHolder = new CardHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.tcps_cardno_item, null);
                cardHolder.cardNoView = (TextView) convertView.findViewById(R.id.order_cardno);
                cardHolder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
                convertView.setTag(cardHolder);
            } else {
                cardHolder = (CardHolder) convertView.getTag();
            }

            // The arrow image follows the expanded state, so it updates on each expand or
            // collapse.
            if (isExpanded) {
                cardHolder.arrowView.setBackgroundResource(R.mipmap.tcps_down);
            } else {
                cardHolder.arrowView.setBackgroundResource(R.mipmap.tcps_up);
            }
            // With a nickname the row shows the nickname, two spaces and the card number;
            // otherwise it shows the card number alone.
            String nickname = cards.get(groupPosition).getNICKNAME();
            if (nickname == null || nickname.equals("")) {
                cardHolder.cardNoView.setText(cards.get(groupPosition).getCARDNO());
            } else {
                cardHolder.cardNoView.setText(nickname + "  " + cards.get(groupPosition).getCARDNO());
            }
            return convertView;

        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                // Title and order rows are inflated fresh on each call instead of reusing
                // convertView, so no state carries over between rows. The "show more" slot is
                // position n+1, which this test skips.
                if (childPosition - 1 != orderGroups.get(groupPosition).size()) {
                    // Every order row reads its order at childPosition - 1, because row 0 is the
                    // title.
                    if (childPosition == 0) {
                        convertView = LayoutInflater.from(context).inflate(R.layout.tcps_order_title, null);
                    } else {
                        convertView = LayoutInflater.from(context).inflate(R.layout.tcps_order_item, null);
                        RelativeLayout content = (RelativeLayout) convertView.findViewById(R.id.content);
                        final OrderItemHolder itemHolder1 = new OrderItemHolder();
                        convertView.setTag(itemHolder1);
                        itemHolder1.moneyView = (TextView) convertView.findViewById(R.id.order_moneny);
                        itemHolder1.timeView = (TextView) convertView.findViewById(R.id.order_orderTime);
                        itemHolder1.stateView = (TextView) convertView.findViewById(R.id.order_orderState);
                        final String orderMoney = orderGroups.get(groupPosition).get(childPosition - 1).getOrderMoney();
                        final String orderTime = orderGroups.get(groupPosition).get(childPosition - 1).getOrderTime();
                        final String orderState = orderGroups.get(groupPosition).get(childPosition - 1).getOrderState();
                        itemHolder1.moneyView.setText(orderMoney + "元");
                        // Takes the first eight characters of the order time as four digits of
                        // year, two of month and two of day, joined by dashes; the time has to be
                        // at least eight characters long.
                        itemHolder1.timeView.setText(orderTime.substring(0, 4) + "-" + orderTime.substring(4, 6)+"-"+orderTime.substring(6,8));
                        String supplyTime = orderGroups.get(groupPosition).get(childPosition - 1).getSupplyTime();
                        // The state is parsed as an integer at each test. A code not listed here
                        // keeps whatever text and colour the inflated layout has.
                        if (Integer.valueOf(orderState) == 0) {
                            itemHolder1.stateView.setText("未付款");
                            itemHolder1.stateView.setTextColor(Color.RED);
                        } else if (Integer.valueOf(orderState) == 1) {
                            itemHolder1.stateView.setText("已付款，待补登");
                            itemHolder1.stateView.setTextColor(Color.RED);
                            // A paid order waiting for supply is drawn underlined and bold only
                            // when it has a supply time.
                            if(supplyTime!=null&&!supplyTime.equals("")) {
                                itemHolder1.stateView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
                            }
                        } else if (Integer.valueOf(orderState) == 2) {
                            itemHolder1.stateView.setText("已完成");
                            itemHolder1.stateView.setTextColor(Color.GREEN);
                        } else if (Integer.valueOf(orderState) == 7) {
                            itemHolder1.stateView.setText("已退款");
                            itemHolder1.stateView.setTextColor(Color.GRAY);
                        } else if (Integer.valueOf(orderState) == 9) {
                            itemHolder1.stateView.setText("已取消");
                            itemHolder1.stateView.setTextColor(Color.BLUE);
                        } else if (Integer.valueOf(orderState) == 6) {
                            itemHolder1.stateView.setText("申请退款");
                            itemHolder1.stateView.setTextColor(Color.DKGRAY);

                        } else if (Integer.valueOf(orderState) == 5) {
                            itemHolder1.stateView.setText("退款中");
                            itemHolder1.stateView.setTextColor(Color.BLUE);
                        } else if (Integer.valueOf(orderState) == 8) {
                            itemHolder1.stateView.setText("退款失败");
                            itemHolder1.stateView.setTextColor(Color.RED);

                        }else if (Integer.valueOf(orderState) == 10) {
                            itemHolder1.stateView.setText("年检已申请");
                            itemHolder1.stateView.setTextColor(Color.DKGRAY);

                        } else if (Integer.valueOf(orderState) == 11) {
                            itemHolder1.stateView.setText("年检已审核");
                            itemHolder1.stateView.setTextColor(Color.BLUE);

                        } else if (Integer.valueOf(orderState) == 12) {
                            itemHolder1.stateView.setText("年检审核失败");
                            itemHolder1.stateView.setTextColor(Color.RED);

                        } else if (Integer.valueOf(orderState) == 13) {
                            itemHolder1.stateView.setText("年检成功");
                            itemHolder1.stateView.setTextColor(Color.GRAY);

                        }
                        content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Drops repeated taps so a quick double tap opens only one detail
                                // page.
                                if (isFastClick()) {
                                    return;
                                }
                                // Codes above 9 are the annual-check states (10 to 13 above); they
                                // open the annual-check detail page, while all other codes open
                                // the normal order detail.
                                if (Integer.valueOf(orderState) > 9) {
                                    // 年检类订单打开年检详情页
                                    Order order = orderGroups.get(groupPosition).get(childPosition - 1);
                                    Intent intent = new Intent();
                                    intent.setClass(context, TcpsOrderDetailCheckYear.class);
                                    intent.putExtra("order", order);
                                    context.startActivity(intent);
                                } else {
                                    PageNavigator.showOrderDetail(context, orderGroups.get(groupPosition).get(childPosition - 1),"trans");
                                }
                            }
                        });
                    }
                }
            // The "show more" row exists only when more than 10 orders exist in all, which matches
            // the +2 in getChildrenCount.
            if (count > 11) {
                if (childPosition == orderGroups.get(groupPosition).size() + 1) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.tcps_item_show_more, null);
                    TextView showmore = (TextView) convertView.findViewById(R.id.show_more);
                    // The button is hidden once the loaded orders reach the server's total: with
                    // count 24 that happens when 23 orders are loaded.
                    if (orderGroups.get(groupPosition).size() + 1 == count) {
                        showmore.setVisibility(View.GONE);
                    }

                    showmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Switches the next reply to append mode and asks for the page after
                            // the last one fetched; the new rows appear when that reply calls
                            // notifyDataSetChanged.
                            isAppending = true;
                            pageNo = pageNo + 1;
                            orderService.queryRecordsByPage(selectedCardNo, pageNo);
                            RecordsAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            }
            return convertView;
        }

        final class CardHolder {
            TextView cardNoView;
            ImageView arrowView;
        }

        final class OrderItemHolder {
            TextView moneyView;
            TextView timeView;
            TextView stateView;
        }
    }
}
