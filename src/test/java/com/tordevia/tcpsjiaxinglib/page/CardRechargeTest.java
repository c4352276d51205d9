/*
 * Runs the card library's recharge, order, saved-card, card-record and annual-check flows under
 * Robolectric against two servers: BusService for the app log-in and CardService for the card
 * side. Each test enters through the app's main screen into the library's main page and waits
 * until start-up has fetched the transfer key, amounts and pay ways. It then taps grid items and
 * follows the intents Screens records. Card-reading pages get a TransitCard through an NFC
 * tech-discovered intent, and the test checks the card, the server's orders and saved cards,
 * toasts and dialogs. Several AppConfig and PaymentConfig fields are static and are reset in
 * setUp.
 */
package com.tordevia.tcpsjiaxinglib.page;

import com.tordevia.tcpsjiaxinglib.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cymeto.jiaxingbus.ui.MainActivity;
import com.tordevia.tcpsjiaxinglib.bean.Order;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.PaymentConfig;
import com.tordevia.tcpsjiaxinglib.util.StatePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.io.File;
import java.io.FileOutputStream;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import standin.BusService;
import standin.CardService;
import standin.TransitCard;
import testing.Screens;
import testing.Session;
import testing.Toasts;
import testing.Views;
import testing.Wait;

/** The card library's jobs that need no card, against the recharge service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CardRechargeTest {
    /**
     * The app-side server the user logs in with.
     */
    private BusService bus;
    private BusService.User user;
    /**
     * The card-side server, whose orders and saved-card maps the tests edit directly and read
     * back.
     */
    private CardService server;

    @Before
    public void setUp() throws Exception {
        bus = BusService.start();
        user = bus.addUser("13800000001", "secret123");
        server = CardService.start();
        // a new process: no session yet
        AppConfig.transKeyObtained = false;
        // These fields are static, so without the reset a key or payment code left by an earlier
        // test in the same class loader would skip start-up's key exchange.
        AppConfig.transKey = "DEFAULT_TRANS_KEY_PLACEHOLDER";
        PaymentConfig.paymentCode = null;
        // NFC is reported as present and enabled so the card-reading items proceed; the
        // permissions cover reading network and phone state.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() throws Exception {
        // Starts the card server again after each test, so the test that stops it does not leave
        // the next one without it.
        CardService.start();
    }

    /** From the main screen's card-records tab to the library's main page. */
    private TcpsMainActivity openLibrary() {
        // The bottom tab at index 3 is the card-records tab, which starts the library's main page
        // with the intent taken below.
        Session.logIn(bus, user);
        MainActivity main = Screens.open(MainActivity.class);
        ((PageNavigationView) main.getBinding().pnvBottomTab).getChildAt(3).performClick();
        Intent intent = Screens.next(TcpsMainActivity.class);
        // The permission notice toast shows that the tab's handler has run before the library page
        // is built from its intent.
        Wait.until(() -> "为了获取您的公交卡消费信息，将获取访问您的电话、存储权限".equals(Toasts.latest()));
        // setup() takes the page through create, start and resume, which starts the library's
        // session.
        return Robolectric.buildActivity(TcpsMainActivity.class, intent).setup().get();
    }

    @Test
    public void startUpExchangesTheKeyAndLoadsAmountsAndPayWays() {
        // A successful start flags the key as obtained, replaces the default key, loads three
        // amounts and sets the payment code.
        library();
        assertTrue(AppConfig.transKeyObtained);
        assertFalse(AppConfig.transKey.equals("DEFAULT_TRANS_KEY_PLACEHOLDER"));
        assertEquals(Arrays.asList("30", "50", "100"), AppConfig.limitMoneys);
        assertEquals("10100000", PaymentConfig.paymentCode);
    }

    /** The library's main page once its session has started. */
    private TcpsMainActivity library() {
        TcpsMainActivity main = openLibrary();
        // The payment code is the last start-up result these tests depend on, so a null value
        // means the session is not ready yet.
        Wait.until(() -> PaymentConfig.paymentCode != null);
        return main;
    }

    /** Taps the main page's item; the screen it starts. */
    private static Intent choose(TcpsMainActivity main, int position, Class<?> screen) {
        ((GridView) main.findViewById(R.id.tcps_gv)).performItemClick(null, position, position);
        // Takes the next started intent for that screen, so a tap that opens no page fails here.
        return Screens.next(screen);
    }

    /** Opens the main page's item and the screen it starts. */
    private static <A extends Activity> A item(TcpsMainActivity main, int position, Class<A> screen) {
        // Opens the started screen with the very intent the tap produced, so extras such as the
        // card number reach it.
        return Screens.open(screen, choose(main, position, screen));
    }

    private static AlertDialog dialog() {
        // Idles the main looper first so a dialog posted from a click or a server answer is
        // created before the lookup; the result is null when no alert dialog has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The bank's page reports the order paid, as in a new process (no report in the last five seconds). */
    private static void reportPaid(Intent bankPage) throws Exception {
        TcpsNongShangPayActivity bank = Screens.open(TcpsNongShangPayActivity.class, bankPage);
        // lastCheckTime is static, so setting it to 0 through reflection undoes a report made by
        // an earlier test or earlier in this one.
        Field lastReport = TcpsNongShangPayActivity.class.getDeclaredField("lastCheckTime");
        lastReport.setAccessible(true);
        lastReport.setLong(null, 0);
        // The bank page registers a JavaScript interface named Native on its WebView; its
        // payResult method is called as the page's script would.
        Object bridge = shadowOf((WebView) bank.findViewById(R.id.wv_pay)).getJavascriptInterface("Native");
        Method report = bridge.getClass().getMethod("JavaScriptCall_payResult", String.class);
        report.setAccessible(true);
        report.invoke(bridge, "paySuccess");
    }

    @Test
    public void rechargeByCardNumberPaysAtTheBankAndSavesTheCard() throws Exception {
        TcpsMainActivity main = library();
        // The saved card is put on the server before the page opens, since the page loads the list
        // when it starts.
        server.savedCards(AppConfig.userId).put("31400000000000001", "我的卡");
        TcpsAirRechargeCardNoFill fill = item(main, 0, TcpsAirRechargeCardNoFill.class);
        // The page's own cards field must be filled as well, not only the server's map, before the
        // saved-card dialog is opened.
        Wait.until(() -> server.savedCards(AppConfig.userId).size() == 1 && !fill.cards.isEmpty());

        fill.findViewById(R.id.collect).performClick();
        ListView saved = dialog().findViewById(R.id.collect);
        assertEquals(1, saved.getAdapter().getCount());
        // Picking the saved card fills the confirm field grouped in fours: 17 digits become 3140
        // 0000 0000 0000 1.
        saved.performItemClick(null, 0, 0);
        assertEquals("3140 0000 0000 0000 1", ((EditText) fill.findViewById(R.id.etAirrechargeCardnoOther)).getText().toString());

        ((EditText) fill.findViewById(R.id.etAirrechargeCardno)).setText("31400000000000002");
        ((EditText) fill.findViewById(R.id.etAirrechargeCardnoOther)).setText("31400000000000002");
        GridView amounts = fill.findViewById(R.id.gv_money);
        // Row 1 of the amount grid is 50 from the 30, 50, 100 list loaded at start, which is why
        // the order holds 5000 fen.
        amounts.performItemClick(amounts.getAdapter().getView(1, null, amounts), 1, 1);
        // rl_nongsh picks the bank pay way, whose commit starts the bank's page.
        fill.findViewById(R.id.rl_nongsh).performClick();
        fill.findViewById(R.id.btn_airrecharge_commit).performClick();

        Intent bank = Screens.next(TcpsNongShangPayActivity.class);
        // The commit creates the order on the server before the bank page opens, unpaid at first.
        CardService.Order order = server.orders.get(0);
        assertEquals(5000, order.fen);
        assertEquals("31400000000000002", order.cardNo);
        assertEquals(CardService.UNPAID, order.state);
        reportPaid(bank);
        Wait.until(() -> CardService.PAID.equals(order.state));

        // The paid report brings up a dialog; its positive button opens the order detail.
        Wait.until(() -> dialog() != null && dialog().isShowing());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent detailPage = Screens.next(TcpsOrderDetail.class);
        Order detail = (Order) detailPage.getSerializableExtra("order");
        assertEquals(order.no, detail.getOrderNo());
        // The detail the page passes carries state 1 for a paid number-based recharge, and the new
        // card number is now saved on the server.
        assertEquals("1", detail.getOrderState());
        assertTrue(server.savedCards(AppConfig.userId).containsKey("31400000000000002"));

        // back to the library's own main page, which keeps its session
        Views.all(Screens.open(TcpsOrderDetail.class, detailPage).findViewById(R.id.tcps_toolbar), ImageButton.class).get(0).performClick();
        // The main page is declared singleTask, so this return reuses the running page and the
        // session it holds.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(Screens.next(TcpsMainActivity.class).getComponent(), 0).launchMode);
    }

    private CardService.Order order(String state) {
        CardService.Order order = new CardService.Order();
        // The order count keeps numbers unique: the first order ends in 0, the next in 1, and so
        // on.
        order.no = "JX2026121208300" + server.orders.size();
        order.userId = AppConfig.userId;
        order.cardNo = "31400000000000001";
        // Type 2, pay type 6 and 3000 fen shape what the pages show: 30.00元 and the bank pay way
        // name.
        order.type = "2";
        order.payType = "6";
        order.fen = 3000;
        order.state = state;
        // All orders share this time, so list order rests on insertion order, with the last added
        // shown first.
        order.orderTime = "20261212083000";
        server.orders.add(order);
        return order;
    }

    /** The records page's list once it shows the card's first page of orders. */
    private static ExpandableListView orders(TcpsMainActivity main) {
        // Item 1 of the main grid is the transaction records page.
        ExpandableListView list = item(main, 1, TcpsTransactionRecords.class).findViewById(R.id.recordsList);
        // One group is expected for the one card; it is expanded before its rows are counted,
        // since children load after expanding.
        Wait.until(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        list.expandGroup(0);
        Wait.until(() -> list.getExpandableListAdapter().getChildrenCount(0) > 1);
        return list;
    }

    /** The detail page of the order in this row (1 is the newest). */
    private static TcpsOrderDetail detail(TcpsMainActivity main, int row) {
        ExpandableListView list = orders(main);
        // Child 0 of the group is its title row, so order rows start at 1.
        list.getExpandableListAdapter().getChildView(0, row, false, null, list).findViewById(R.id.content).performClick();
        return Screens.open(TcpsOrderDetail.class, Screens.next(TcpsOrderDetail.class));
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersAreListedByCardAPageAtATimeWithTheirDetail() {
        TcpsMainActivity main = library();
        // Twelve finished orders plus one unpaid makes thirteen, more than one page of ten.
        for (int i = 0; i < 12; i++) {
            order(CardService.DONE);
        }
        CardService.Order newest = order(CardService.UNPAID);
        ExpandableListView list = orders(main);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(12, adapter.getChildrenCount(0)); // the title, ten orders and "show more"
        adapter.getChildView(0, 11, true, null, list).findViewById(R.id.show_more).performClick();
        // show more loads the next page, raising the children from 12 to 15.
        Wait.until(() -> adapter.getChildrenCount(0) == 15);
        list.collapseGroup(0);
        list.expandGroup(0);
        // Collapsing and expanding again starts from the first page, not from the list already
        // shown.
        Wait.until(() -> adapter.getChildrenCount(0) == 12); // the first page again, no order twice
        // Row 1 is the newest order, the unpaid one added last.
        assertEquals("未付款", ((TextView) adapter.getChildView(0, 1, false, null, list).findViewById(R.id.order_orderState)).getText().toString());

        adapter.getChildView(0, 1, false, null, list).findViewById(R.id.content).performClick();
        TcpsOrderDetail detail = Screens.open(TcpsOrderDetail.class, Screens.next(TcpsOrderDetail.class));
        assertEquals(newest.no, text(detail, R.id.od_orderNo));
        // 3000 fen is shown as 30.00元.
        assertEquals("30.00元", text(detail, R.id.od_orderMoney));
        assertEquals("浙江农信", text(detail, R.id.od_orderPayType));
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelledAndAPaidOneRefundedOrLoadedAtAnOutlet() {
        TcpsMainActivity main = library();
        CardService.Order paid = order(CardService.PAID);
        CardService.Order unpaid = order(CardService.UNPAID);

        // Row 1 is the unpaid order, since it was added after the paid one.
        TcpsOrderDetail detail = detail(main, 1);
        // On an unpaid order, pay_or_into starts the bank page with the order number and the
        // amount in fen.
        detail.findViewById(R.id.pay_or_into).performClick();
        assertEquals("http://127.0.0.1:18081/jiaxingonline/pay?order=" + unpaid.no + "&amount=3000",
                Screens.next(TcpsNongShangPayActivity.class).getStringExtra("payInfo"));
        // On the same order, od_cancel cancels it on the server and then shows a dialog.
        detail.findViewById(R.id.od_cancel).performClick();
        Wait.until(() -> CardService.CANCELLED.equals(unpaid.state));
        Wait.until(() -> dialog() != null && dialog().isShowing());

        TcpsOrderDetail paidDetail = detail(main, 2);
        // On a paid order the same buttons act differently: od_cancelmoney asks for a refund and
        // pay_or_into lists outlets.
        assertEquals("已付款,待补登", text(paidDetail, R.id.od_orderState));
        paidDetail.findViewById(R.id.od_cancelmoney).performClick();
        // The refund request needs its dialog confirmed before the server's state changes.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> "退款申请已提交".equals(Toasts.latest()));
        assertEquals(CardService.REFUND_REQUESTED, paid.state);

        paidDetail.findViewById(R.id.pay_or_into).performClick();
        // The outlet list fills after the server answers, hence the wait for an adapter.
        ListView outlets = Screens.open(TcpsFillPlaceActivity.class, Screens.next(TcpsFillPlaceActivity.class)).findViewById(R.id.rechange_unit_lv);
        Wait.until(() -> outlets.getAdapter() != null);
        assertEquals(2, outlets.getAdapter().getCount());
        // The second outlet is the one whose place and state are checked.
        View outlet = outlets.getAdapter().getView(1, null, outlets);
        assertEquals("南湖服务点", ((TextView) outlet.findViewById(R.id.equit_local)).getText().toString());
        assertEquals("故障", ((TextView) outlet.findViewById(R.id.equit_state)).getText().toString());
    }

    @Test
    public void theButtonsOfAnOrderWithoutAPayWayDoNothing() {
        TcpsMainActivity main = library();
        // The order is added with no pay type, which the detail page's two buttons check.
        order(CardService.UNPAID).payType = null;
        TcpsOrderDetail detail = detail(main, 1);
        detail.findViewById(R.id.pay_or_into).performClick();
        detail.findViewById(R.id.od_cancel).performClick();
        // Neither click may start any page.
        assertNull(Screens.started());
    }

    @Test
    public void savedCardsAreRenamedAndDeleted() {
        TcpsMainActivity main = library();
        // This is the server's own map for the user, so renames and deletes made through the page
        // show up in it.
        Map<String, String> saved = server.savedCards(AppConfig.userId);
        saved.put("31400000000000001", "");
        saved.put("31400000000000002", "");
        ListView list = item(main, 5, TcpsCollectActivity.class).findViewById(R.id.collect);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // A plain tap opens the edit dialog for that card's nickname.
        list.performItemClick(null, 0, 0);
        AlertDialog edit = dialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("上班卡");
        edit.findViewById(R.id.btn_add).performClick();
        // The list reloads after the rename, so row 0's nick is read from a fresh view.
        Wait.until(() -> "上班卡".contentEquals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.nick)).getText()));

        // A long press opens the delete dialog for row 1; it is cancelled as by the back key.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        dialog().cancel(); // back, not a button
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(null, 1, 1);
        // After the cancel, a tap on the same row still opens the edit dialog.
        assertNotNull(dialog().findViewById(R.id.et_content));
        dialog().cancel();

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        // The positive button of the long-press dialog deletes the card, leaving only the renamed
        // one.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> list.getAdapter().getCount() == 1);
        assertEquals(Collections.singletonMap("31400000000000001", "上班卡"), saved);
    }

    /** The card-number page with both numbers and a typed amount filled in. */
    private TcpsAirRechargeCardNoFill fill(TcpsMainActivity main, String confirm, String amount) {
        // Each call taps grid item 0, so each check starts from a new card-number page.
        TcpsAirRechargeCardNoFill fill = item(main, 0, TcpsAirRechargeCardNoFill.class);
        ((EditText) fill.findViewById(R.id.etAirrechargeCardno)).setText("31400000000000001");
        ((EditText) fill.findViewById(R.id.etAirrechargeCardnoOther)).setText(confirm);
        ((EditText) fill.findViewById(R.id.other)).setText(amount);
        return fill;
    }

    private static void commit(TcpsAirRechargeCardNoFill fill, String message) {
        fill.findViewById(R.id.btn_airrecharge_commit).performClick();
        // The check message comes back as a toast, which the caller names.
        Wait.until(() -> message.equals(Toasts.latest()));
    }

    @Test
    public void cardNumbersAmountsAndPayWaysAreChecked() {
        TcpsMainActivity main = library();
        // The checks run in this order: numbers matching, the 10 yuan minimum, a chosen pay way,
        // and then the 10 to 1000 range.
        commit(fill(main, "31400000000000002", "50"), "两次输入的卡号不一致，请重新输入");
        commit(fill(main, "31400000000000001", "5"), "最低充值金额不得少于10元");
        commit(fill(main, "31400000000000001", "50"), "请选择支付方式");

        TcpsAirRechargeCardNoFill tooMuch = fill(main, "31400000000000001", "2000");
        tooMuch.findViewById(R.id.rl_nongsh).performClick();
        commit(tooMuch, "充值金额须在10元至1000元之间");
        // None of the failed checks created an order.
        assertTrue(server.orders.isEmpty());

        TcpsAirRechargeCardNoFill alipay = fill(main, "31400000000000001", "20");
        alipay.findViewById(R.id.rl_zhifubao).performClick();
        // The rl_zhifubao pay way does reach the server, so this order exists even though payment
        // does not complete.
        commit(alipay, "\u652f\u4ed8\u5931\u8d25"); // Alipay answers unpaid here
        assertEquals(CardService.UNPAID, server.orders.get(0).state);
    }

    @Test
    public void aUserWithTooManyUnpaidOrdersIsSentToThem() {
        TcpsMainActivity main = library();
        TcpsAirRechargeCardNoFill fill = fill(main, "31400000000000001", "20");
        // The three unpaid orders are added after the page opened but before commit, so the server
        // sees them when the order is requested.
        for (int i = 0; i < 3; i++) {
            order(CardService.UNPAID);
        }
        fill.findViewById(R.id.rl_nongsh).performClick();
        fill.findViewById(R.id.btn_airrecharge_commit).performClick();
        Wait.until(() -> dialog() != null && dialog().isShowing());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's positive button opens the records page for the typed card number.
        assertEquals("31400000000000001", Screens.next(TcpsTransactionRecords.class).getStringExtra("cardNo"));
        // No new order was added beyond the three.
        assertEquals(3, server.orders.size());
    }

    /** Opens the main page's item, a page that reads the card, and holds the card to the phone. */
    private static <A extends Activity> A tap(TcpsMainActivity main, int position, Class<A> screen, TransitCard card) {
        // choose() already checks that the tap started this screen before the card is presented.
        return present(screen, choose(main, position, screen), card);
    }

    private static <A extends Activity> A present(Class<A> screen, Intent intent, TransitCard card) {
        ActivityController<A> page = Robolectric.buildActivity(screen, intent).setup();
        // The card reaches the running page through onNewIntent as an NFC tech-discovered intent
        // with its tag, as when a card is held to a phone.
        page.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card.tag()));
        return page.get();
    }

    @Test
    public void cardRecordsAreReadFromTheCardWithTheirDetail() {
        TcpsMainActivity main = library();
        // 5000 fen less the 200 and 300 spends leaves 4500, shown as 45.00元.
        TransitCard card = new TransitCard("3140488030000000001", 5000);
        card.spend(200, "000000000101", "20261211081500");
        card.spend(300, "000000000102", "20261212173000");
        card.tag();
        // The tag keeps the card's id but lists only tech code 3 with one empty extras bundle, so
        // the page must read it without that technology.
        Tag isoDepOnly = Tag.createMockTag(card.tag().getId(), new int[] {3}, new Bundle[] {new Bundle()}, 0); // no NfcA
        ActivityController<TcpsCardRecordsActivity> page = Robolectric.buildActivity(TcpsCardRecordsActivity.class,
                choose(main, 4, TcpsCardRecordsActivity.class)).setup();
        page.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, isoDepOnly));
        TcpsCardRecordsActivity records = page.get();
        ListView list = records.findViewById(R.id.lv_getconsume);
        Wait.until(() -> list.getAdapter() != null);
        assertEquals("3140488030000000001", text(records, R.id.p1_cardid));
        assertEquals("45.00元", text(records, R.id.p1_money));
        assertEquals(2, list.getAdapter().getCount());

        // Row 1 is the earlier 200 fen spend, so the newer spend is listed first.
        list.performItemClick(null, 1, 1);
        TcpsConsumeDetail detail = Screens.open(TcpsConsumeDetail.class, Screens.next(TcpsConsumeDetail.class));
        assertEquals("交易类型: 消费", text(detail, R.id.trans_type));
        // The time 20261211081500 is shown as date and time with two spaces between them.
        assertEquals("消费时间: 2026-12-11  08:15:00", text(detail, R.id.trans_time));
        assertEquals("交易金额：2.00元", text(detail, R.id.trans_money));
    }

    /** Reads the card for an NFC recharge, orders this grid amount at the bank, pays, and opens the loading page. */
    private TcpsChipRecharge payForTheCard(TcpsMainActivity main, TransitCard card, int amount) throws Exception {
        // The card must be issued on the server for the recharge page to accept it.
        server.issue(card.number, "张三", "330402199001010011");
        tap(main, 2, TcpsAirRecharge.class, card);
        TcpsAirRechargeCardNo amounts = Screens.open(TcpsAirRechargeCardNo.class, Screens.next(TcpsAirRechargeCardNo.class));
        assertEquals(card.number, text(amounts, R.id.tv_airrecharge_cardno));
        // Balance in whole yuan: for example 2000 fen becomes 20.00元; integer division drops any
        // fen.
        assertEquals(card.balance / 100 + ".00元", text(amounts, R.id.tv_airrecharge_balance));
        // ubalance shows the 1000 yuan limit.
        assertEquals("1000元", text(amounts, R.id.ubalance));
        GridView grid = amounts.findViewById(R.id.gv_money_recharge);
        grid.performItemClick(grid.getAdapter().getView(amount, null, grid), amount, amount);
        amounts.findViewById(R.id.rl_nongsh).performClick();
        amounts.findViewById(R.id.btn_airrecharge_commit).performClick();

        reportPaid(Screens.next(TcpsNongShangPayActivity.class));
        // After the paid report the loading page is opened and the card is held to it, which loads
        // the paid amount.
        return present(TcpsChipRecharge.class, Screens.next(TcpsChipRecharge.class), card);
    }

    @Test
    public void nfcRechargeReadsTheCardAndLoadsThePaidAmount() throws Exception {
        TcpsMainActivity main = library();
        TransitCard card = new TransitCard("3140488030000000001", 2000);
        payForTheCard(main, card, 1);
        Wait.until(() -> dialog() != null && dialog().isShowing());
        // 2000 fen plus the 5000 fen of grid row 1 makes 7000, and the order is done with type 1
        // for an NFC recharge.
        assertEquals(7000, card.balance);
        assertEquals(CardService.DONE, server.orders.get(0).state);
        assertEquals("1", server.orders.get(0).type);
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // do not save the card
        Order detail = (Order) Screens.next(TcpsOrderDetail.class).getSerializableExtra("order");
        // The order detail opened after the dialog carries state 2.
        assertEquals("2", detail.getOrderState());
        assertEquals(2, card.records.get(0)[9]); // a load
    }

    @Test
    public void aPhoneTestedUnsupportedIsOfferedTheFillAndARetryTestsItAgain() {
        TcpsMainActivity main = library();
        TransitCard card = new TransitCard("3140488030000000001", 2000);
        server.issue(card.number, "张三", "330402199001010011");
        // The preferences are set up with a context before the saved state is written.
        StatePreferences.getInstance(main);
        StatePreferences.saveState("0"); // an earlier test found this phone unsupported
        tap(main, 2, TcpsAirRecharge.class, card);
        Wait.until(() -> dialog() != null && dialog().isShowing());
        assertEquals("您的手机暂不支持此卡的充值功能，请进行补登缴费。", shadowOf(dialog()).getMessage().toString());
        // The retry button clears that result, so the second tap reaches the amount page and the
        // phone is tested again, stored as 1 on the server.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // "重试"
        tap(main, 2, TcpsAirRecharge.class, card);
        Screens.next(TcpsAirRechargeCardNo.class);
        Wait.until(() -> server.phoneTests.containsValue("1"));
    }

    @Test
    public void aCardThatCannotTakeTheAmountStopsTheLoad() throws Exception {
        TcpsMainActivity main = library();
        TransitCard card = new TransitCard("3140488030000000001", 2000);
        // The card limit of 5000 fen is below 2000 plus the 5000 paid.
        card.maxBalance = 5000;
        payForTheCard(main, card, 1);
        Wait.until(() -> dialog() != null && dialog().isShowing());
        assertEquals("订单未完成，请到充值订单中完成此笔订单！", shadowOf(dialog()).getMessage().toString());
        assertEquals(2000, card.balance);
        // The card and the order are left as they were: the balance is still 2000 and the order is
        // paid but not loaded.
        assertEquals(CardService.PAID, server.orders.get(0).state);
    }

    @Test
    public void aPaidOrderIsLoadedFromItsDetailPage() {
        TcpsMainActivity main = library();
        TransitCard card = new TransitCard("3140488030000000001", 2000);
        server.issue(card.number, "张三", "330402199001010011");
        CardService.Order paid = order(CardService.PAID);
        // The paid order is pointed at this card, since the load checks that the order and the
        // card match.
        paid.cardNo = card.number;
        // On a paid order, od_cancel starts the chip loading page.
        detail(main, 1).findViewById(R.id.od_cancel).performClick(); // "NFC补登"
        TcpsChipRecharge load = present(TcpsChipRecharge.class, Screens.next(TcpsChipRecharge.class), card);
        assertEquals(load.getString(R.string.tcps_aircharge_fill), text(load, R.id.tcps_toolbar_title));
        Wait.until(() -> CardService.DONE.equals(paid.state));
        // 2000 plus the order's 3000 fen makes 5000.
        assertEquals(5000, card.balance);
    }

    @Test
    public void theAnnualCheckIsAppliedForWithPhotosAndWrittenOntoTheCardOnceApproved() throws Exception {
        TcpsMainActivity main = library();
        TransitCard card = new TransitCard("3140488030000000001", 2000);
        server.issue(card.number, "李四", "330402195001010022");
        // Storage write permission is granted for the photo step of the annual check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Grid item 3 reads the card for the annual check and then starts the photo page.
        tap(main, 3, TcpsCheckYearActivity.class, card);

        TcpsBodyIdActivity photos = Screens.open(TcpsBodyIdActivity.class, Screens.next(TcpsBodyIdActivity.class));
        for (int side : new int[] {R.id.tcps_iv_face, R.id.tcps_iv_back}) {
            photos.findViewById(side).performClick();
            // Each side's click starts a camera capture for a result.
            Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The picture is written to the cache file take_photo1.jpg before the result arrives,
            // and the result itself carries no data.
            try (FileOutputStream picture = new FileOutputStream(new File(photos.getCacheDir(), "take_photo1.jpg"))) {
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
            }
            shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        }
        photos.findViewById(R.id.tcps_btn_submit).performClick();
        Wait.until(() -> dialog() != null && dialog().isShowing());
        assertEquals("提交成功，请等待审核，或到充值订单中查看！", shadowOf(dialog()).getMessage().toString());
        CardService.Order check = server.orders.get(0);
        // The application creates an order in the applied state with the new check date.
        assertEquals(CardService.CHECK_APPLIED, check.state);
        assertEquals("20271231", check.checkDate);

        // Approving on the server lets the records list show the check order as reviewed.
        server.review(check.no, true);
        ExpandableListView list = orders(main);
        list.getExpandableListAdapter().getChildView(0, 1, false, null, list).findViewById(R.id.content).performClick();
        TcpsOrderDetailCheckYear approved = Screens.open(TcpsOrderDetailCheckYear.class, Screens.next(TcpsOrderDetailCheckYear.class));
        assertEquals("年检已审核", text(approved, R.id.od_orderState));
        approved.findViewById(R.id.btn_check).performClick();
        // Holding the card to the page writes the date and completes the check order on the
        // server.
        present(TcpsToCheckYearActivity.class, Screens.next(TcpsToCheckYearActivity.class), card);
        Wait.until(() -> CardService.CHECK_DONE.equals(check.state));
        assertEquals("20271231", card.checkDate);
    }

    @Test
    public void aPhoneWithoutNfcIsToldSo() {
        // Set before start-up, so the library sees a phone without NFC hardware.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        TcpsMainActivity main = library();
        ((GridView) main.findViewById(R.id.tcps_gv)).performItemClick(null, 2, 2);
        // Tapping the NFC recharge item gives a dialog instead of a page.
        assertEquals("本手机无NFC功能，不支持此功能", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void onlyThisCitysIssuedValidCardsAreRecharged() {
        TcpsMainActivity main = library();
        // This number is not accepted by the check, so the page only toasts.
        tap(main, 2, TcpsAirRecharge.class, new TransitCard("3140488030500000001", 0));
        Wait.until(() -> "请检查卡片是否正确".equals(Toasts.latest()));
        // A card issued with state 0 is refused as invalid for wallet recharge.
        server.issue("3140488030000000003", "王五", "330402198001010033").state = "0";
        tap(main, 2, TcpsAirRecharge.class, new TransitCard("3140488030000000003", 0));
        Wait.until(() -> "该卡状态无效或该卡不允许钱包充值".equals(Toasts.latest()));

        TransitCard card = new TransitCard("3140488030000000001", 96000);
        server.issue(card.number, "张三", "330402199001010011");
        tap(main, 2, TcpsAirRecharge.class, card);
        TcpsAirRechargeCardNo amounts = Screens.open(TcpsAirRechargeCardNo.class, Screens.next(TcpsAirRechargeCardNo.class));
        GridView grid = amounts.findViewById(R.id.gv_money_recharge);
        // At 96000 fen, or 960 yuan, the 100 entry would exceed the 1000 yuan limit, so its view
        // is greyed.
        View greyed = grid.getAdapter().getView(2, null, grid); // 100元 is more than the card may take
        // Reusing the greyed view for row 0 checks that the adapter restores the normal colour on
        // the 30 row.
        TextView thirty = grid.getAdapter().getView(0, greyed, grid).findViewById(R.id.money); // the row scrolled into use again
        assertEquals(amounts.getColor(R.color.color_333333), thirty.getCurrentTextColor());
        ((EditText) amounts.findViewById(R.id.other)).setText("50");
        // 960 plus a typed 50 makes 1010, over the limit, which is shown in a dialog.
        amounts.findViewById(R.id.btn_airrecharge_commit).performClick();
        assertEquals("充值后余额不能超过1000.0元", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void aCardWithoutRecordsOrWithoutTheCitysApplicationSaysSo() {
        TcpsMainActivity main = library();
        // A new card with no spends has no records to list.
        tap(main, 4, TcpsCardRecordsActivity.class, new TransitCard("3140488030000000001", 0));
        Wait.until(() -> "此卡无交易记录".equals(Toasts.latest()));
        TransitCard national = new TransitCard("3140488030000000001", 0);
        // The card's first application id is replaced, so its records are refused.
        national.aids.set(0, "A000000632010105"); // read, but its records are not the city's
        tap(main, 4, TcpsCardRecordsActivity.class, national);
        Wait.until(() -> "读卡错误请重试，或检查所持卡片是否正确".equals(Toasts.latest()));
    }

    @Test
    public void aPaidOrderIsNotLoadedOntoAnotherCard() {
        TcpsMainActivity main = library();
        TransitCard other = new TransitCard("3140488030000000002", 2000);
        server.issue(other.number, "赵六", "330402198501010044");
        CardService.Order paid = order(CardService.PAID);
        // The paid order belongs to card 001, but card 002 is presented for the load.
        detail(main, 1).findViewById(R.id.od_cancel).performClick();
        present(TcpsChipRecharge.class, Screens.next(TcpsChipRecharge.class), other);
        Wait.until(() -> dialog() != null && dialog().isShowing());
        assertEquals("此订单不属于所读卡片，请到充值订单中查看", shadowOf(dialog()).getMessage().toString());
        assertEquals(CardService.PAID, paid.state);
        // Neither the order nor the other card changes.
        assertEquals(2000, other.balance);
    }

    @Test
    public void startUpWithoutTheServerSaysTheCertificateFailed() {
        // With the card server stopped, start-up cannot get its certificate; tearDown starts it
        // again.
        CardService.stop();
        openLibrary();
        Wait.until(() -> "证书下载失败".equals(Toasts.latest()));
        // The key stays marked as not obtained, and the wait is on the toast alone, since the
        // payment code never arrives.
        assertFalse(AppConfig.transKeyObtained);
    }
}
