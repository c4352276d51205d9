/*
 * Opens each main and recharge page of the card library under Robolectric with only the intent
 * extras it needs and the AppConfig fields it reads. The main page is checked for its six grid
 * items and the city number. The card-number page is checked for its balance shown in yuan. The
 * chip page opened from an order detail is checked for its title.
 */
package com.tordevia.tcpsjiaxinglib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.page.TcpsAirRecharge;
import com.tordevia.tcpsjiaxinglib.page.TcpsAirRechargeCardNo;
import com.tordevia.tcpsjiaxinglib.page.TcpsAirRechargeCardNoFill;
import com.tordevia.tcpsjiaxinglib.page.TcpsChipRecharge;
import com.tordevia.tcpsjiaxinglib.page.TcpsMainActivity;
import com.tordevia.tcpsjiaxinglib.page.TcpsNongShangPayActivity;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The card library's main and recharge pages open with their layouts and listeners, without touching a card. */
@RunWith(RobolectricTestRunner.class)
public class TcpsPagesTest {

    /**
     * Reads the toolbar title shared by the library's pages.
     */
    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.tcps_toolbar_title)).getText().toString();
    }

    @Test
    public void mainAndRechargePagesOpen() {
        TcpsMainActivity main = Screens.open(TcpsMainActivity.class, new Intent().putExtra("userId", "A1B2"));
        assertEquals(6, main.<android.widget.GridView>findViewById(R.id.tcps_gv).getAdapter().getCount());
        // The city number is static config that is set by the time the main page has opened.
        assertEquals("3140", AppConfig.cityNo);

        Screens.open(TcpsAirRecharge.class);
        // The card number and balance are static fields that the card-number page reads on
        // creation, so they must be set before it opens.
        AppConfig.cardNo = "31400000000000001";
        AppConfig.balance = "1234";
        TcpsAirRechargeCardNo cardNo = Screens.open(TcpsAirRechargeCardNo.class, new Intent().putExtra("uCMoney", "50000"));
        // The balance is kept in fen: 1234 becomes 12.34元.
        assertEquals("12.34元", cardNo.<TextView>findViewById(R.id.tv_airrecharge_balance).getText().toString());
        Screens.open(TcpsAirRechargeCardNoFill.class);
        // Opened from an order detail, the chip page takes the fill title string from the
        // library's resources.
        assertEquals(main.getString(R.string.tcps_aircharge_fill),
                title(Screens.open(TcpsChipRecharge.class, new Intent().putExtra("from", "OrderDetail"))));
        // The bank page only needs its payInfo URL to open.
        Screens.open(TcpsNongShangPayActivity.class, new Intent().putExtra("payInfo", "http://127.0.0.1:7009/#/bank"));
    }
}
