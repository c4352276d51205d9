package com.tordevia.tcpsjiaxinglib.util;

import android.content.Context;
import android.content.Intent;

import com.tordevia.tcpsjiaxinglib.bean.Order;
import com.tordevia.tcpsjiaxinglib.page.TcpsAirRechargeCardNoFill;
import com.tordevia.tcpsjiaxinglib.page.TcpsChipRecharge;
import com.tordevia.tcpsjiaxinglib.page.TcpsMainActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsNongShangPayActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsOrderDetail;
import com.tordevia.tcpsjiaxinglib.page.TcpsTransactionRecords;

/**
 * Opens the library's pages with the extras each one reads; "from" names the page that opened it.
 */
public class PageNavigator {

    /** Recharge by card number. */
    public static void toCardNoFill(Context context) {
        // No method here adds FLAG_ACTIVITY_NEW_TASK, so context should be an Activity; Android
        // refuses such a start from other contexts.
        context.startActivity(new Intent(context, TcpsAirRechargeCardNoFill.class));
    }

    /** The recharge orders (of the card, or all with an empty number). */
    public static void toTransactionRecords(Context context, String from, String cardNo) {
        // cardNo goes through as given, null included.
        context.startActivity(new Intent(context, TcpsTransactionRecords.class).putExtra("from", from).putExtra("cardNo", cardNo));
    }

    /** Loading paid money onto the card over NFC. */
    public static void toChipRecharge(Context context, String from) {
        context.startActivity(new Intent(context, TcpsChipRecharge.class).putExtra("from", from));
    }

    public static void showOrderDetail(Context context, Order order, String from) {
        // Order can only go in an extra because it is Serializable or Parcelable.
        context.startActivity(new Intent(context, TcpsOrderDetail.class).putExtra("order", order).putExtra("from", from));
    }

    /** The bank's payment page for the order. */
    public static void openPage(Context context, String payInfo) {
        context.startActivity(new Intent(context, TcpsNongShangPayActivity.class).putExtra("payInfo", payInfo));
    }

    /** Back to the library's main page, closing the pages above it. */
    public static void backToMain(Context context) {
        // CLEAR_TOP closes the pages above an existing main page. SINGLE_TOP keeps that page,
        // which gets the intent in onNewIntent rather than being created again.
        context.startActivity(new Intent(context, TcpsMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
