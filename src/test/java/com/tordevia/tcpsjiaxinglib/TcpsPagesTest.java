package com.tordevia.tcpsjiaxinglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tordevia.tcpsjiaxinglib.bean.CheckYearReadCardBean;
import com.tordevia.tcpsjiaxinglib.bean.Consume;
import com.tordevia.tcpsjiaxinglib.bean.Order;
import com.tordevia.tcpsjiaxinglib.page.TcpsAirRecharge;
import com.tordevia.tcpsjiaxinglib.page.TcpsAirRechargeCardNo;
import com.tordevia.tcpsjiaxinglib.page.TcpsAirRechargeCardNoFill;
import com.tordevia.tcpsjiaxinglib.page.TcpsBodyIdActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsCardRecordsActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsCheckYearActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsChipRecharge;
import com.tordevia.tcpsjiaxinglib.page.TcpsCollectActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsConsumeDetail;
import com.tordevia.tcpsjiaxinglib.page.TcpsFillPlaceActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsFillPlaceMap;
import com.tordevia.tcpsjiaxinglib.page.TcpsMainActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsNongShangPayActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsOrderDetail;
import com.tordevia.tcpsjiaxinglib.page.TcpsOrderDetailCheckYear;
import com.tordevia.tcpsjiaxinglib.page.TcpsToCheckYearActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsTransactionRecords;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** Every page of the card library opens with its layout and listeners, without touching a card. */
@RunWith(RobolectricTestRunner.class)
public class TcpsPagesTest {

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.tcps_toolbar_title)).getText().toString();
    }

    @Test
    public void mainAndRechargePagesOpen() {
        TcpsMainActivity main = Screens.open(TcpsMainActivity.class, new Intent().putExtra("userId", "A1B2"));
        assertEquals(6, main.<android.widget.GridView>findViewById(R.id.tcps_gv).getAdapter().getCount());
        assertEquals("3140", AppConfig.cityNo);

        Screens.open(TcpsAirRecharge.class);
        AppConfig.cardNo = "31400000000000001";
        AppConfig.balance = "1234";
        TcpsAirRechargeCardNo cardNo = Screens.open(TcpsAirRechargeCardNo.class, new Intent().putExtra("uCMoney", "50000"));
        assertEquals("12.34元", cardNo.<TextView>findViewById(R.id.tv_airrecharge_balance).getText().toString());
        Screens.open(TcpsAirRechargeCardNoFill.class);
        assertEquals(main.getString(R.string.tcps_aircharge_fill),
                title(Screens.open(TcpsChipRecharge.class, new Intent().putExtra("from", "OrderDetail"))));
        Screens.open(TcpsNongShangPayActivity.class, new Intent().putExtra("payInfo", "http://127.0.0.1:7009/#/bank"));
    }

    @Test
    public void recordAndOrderPagesOpen() {
        Screens.open(TcpsCardRecordsActivity.class);
        Consume consume = new Consume();
        consume.setTransType("02");
        consume.setTransMoney("20.00");
        consume.setTransTime("2026-12-12 08:30:00");
        consume.setTransImei("000000000001");
        TcpsConsumeDetail detail = Screens.open(TcpsConsumeDetail.class, new Intent().putExtra("consume", consume));
        assertEquals("交易类型: 充值", detail.<TextView>findViewById(R.id.trans_type).getText().toString());
        Screens.open(TcpsTransactionRecords.class, new Intent().putExtra("from", "Main").putExtra("cardNo", ""));
        Order order = new Gson().fromJson("{\"orderNo\":\"T1\",\"orderMoney\":\"20.00\",\"cardNo\":\"31400000000000001\","
                + "\"orderTime\":\"2026-12-12 08:30:00\",\"orderType\":\"1\",\"orderState\":\"1\",\"payType\":\"1\"}", Order.class);
        Screens.open(TcpsOrderDetail.class, new Intent().putExtra("order", order).putExtra("from", "trans"));
        Screens.open(TcpsOrderDetailCheckYear.class, new Intent().putExtra("order", order));
        Screens.open(TcpsCollectActivity.class);
        Screens.open(TcpsFillPlaceActivity.class);
        Screens.open(TcpsFillPlaceMap.class);
    }

    @Test
    public void annualCheckPagesOpen() {
        Screens.open(TcpsCheckYearActivity.class);
        Screens.open(TcpsToCheckYearActivity.class, new Intent().putExtra("orderNo", "T1"));
        assertFalse(Screens.open(TcpsBodyIdActivity.class, new Intent().putExtra("CHECK_YEAR", new CheckYearReadCardBean())).isFinishing());
    }
}
