/*
 * Reads a tapped card and shows its number, balance and transaction records. processTag starts
 * CardReadPresenter on the current tag. A "2001" result passes its data to CardConsumeReader, and
 * a "2004" result fills the page from the shared AppConfig fields cardNo, balance and
 * consumeRecords. showLoading and dismissLoading swap which reading fragment is shown.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.adapter.ConsumeAdapter;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.base.LoadingView;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardFragment;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardLayoutFragment;
import com.tordevia.tcpsjiaxinglib.recharge.CardConsumeReader;
import com.tordevia.tcpsjiaxinglib.recharge.CardReadPresenter;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.io.Serializable;

/**
 * 交易记录界面
 *
 */
public class TcpsCardRecordsActivity extends BaseNfcActivity implements LoadingView {

    private LinearLayout listContainer;
    private LinearLayout moneyLayout,cardNoLayout;
    private TextView cardIdText,moneyText;
    private ListView recordList;
    private ConsumeAdapter adapter;
    private LinearLayout fragmentLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.tcps_page_cardrecords;
    }

    @Override
    public final void initViews() {
        setTitleText(getString(R.string.tcps_card_record));
        // Called before any view lookup, so the page opens with ReadCardFragment in place.
        dismissLoading();
        listContainer = (LinearLayout)findViewById(R.id.linearLayout);
        moneyLayout = (LinearLayout)findViewById(R.id.ll_money);
        cardNoLayout = (LinearLayout)findViewById(R.id.ll_cardno);
        fragmentLayout = (LinearLayout)findViewById(R.id.ll_fragment);
        cardIdText = (TextView)findViewById(R.id.p1_cardid);
        moneyText = (TextView)findViewById(R.id.p1_money);
        recordList = (ListView)findViewById(R.id.lv_getconsume);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    protected final void processTag() {
        // A new presenter is built for every tap, and this activity becomes its loading view.
        CardReadPresenter cardReadPresenter = new CardReadPresenter(context, currentTag);
        cardReadPresenter.loadingView = this;
        cardReadPresenter.loadApdus();
    }

    @Override
    public final void onResult(String data, String resultCode) {
        // 交易记录
        if ("2001".equals(resultCode)) {
            CardConsumeReader consumeReader = new CardConsumeReader(context, this.currentTag);
            consumeReader.loadingView = this;
            consumeReader.requestConsumeRecords(data);
        }else if ("2004".equals(resultCode)) {
            fragmentLayout.setVisibility(View.GONE);
            cardNoLayout.setVisibility(View.VISIBLE);
            moneyLayout.setVisibility(View.VISIBLE);
            cardIdText.setText(AppConfig.cardNo);
            // The balance string is divided by 100, and a second decimal is added only when the
            // single decimal is "0". "1200" gives "12.0" and then "12.00", "1234" gives "12.34",
            // and "1230" stays "12.3".
            String money = "" + Double.parseDouble(AppConfig.balance) / 100;
            int i = money.lastIndexOf(".");
            if ("0".equals(money.substring(i + 1))) {
                money = money + "0";
            }
            moneyText.setText(money + "元");
            // Only a non-null empty list hides the list area and stops with a toast; any other
            // value makes the list visible and builds the adapter from it.
            if (AppConfig.consumeRecords != null && AppConfig.consumeRecords.size() == 0) {
                ToastUtil.show(context, "此卡无交易记录");
                listContainer.setVisibility(View.INVISIBLE);
                recordList.setVisibility(View.INVISIBLE);
                return;
            } else {
                listContainer.setVisibility(View.VISIBLE);
                recordList.setVisibility(View.VISIBLE);
            }
            adapter = new ConsumeAdapter(AppConfig.consumeRecords, context);
            recordList.setAdapter(adapter);
            recordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Context pageContext = context;
                    // The clicked position indexes AppConfig.consumeRecords directly, the same
                    // list the adapter was built from. That record is sent to TcpsConsumeDetail as
                    // the "consume" extra.
                    Serializable consume = AppConfig.consumeRecords.get(i);
                    Intent intent = new Intent();
                    intent.setClass(pageContext, TcpsConsumeDetail.class);
                    intent.putExtra("consume", consume);
                    pageContext.startActivity(intent);
                }
            });
            ToastUtil.show(context, "查询成功");
        }
    }

    @Override
    public final void onResult(String data, String status, String resultCode) {

    }

    @Override
    public void dismissLoading() {
        // dismissLoading shows ReadCardFragment and showLoading shows ReadCardLayoutFragment, each
        // replacing whatever fragment is currently shown.
        replaceFragment(new ReadCardFragment());
    }

    @Override
    public void showLoading() {
        replaceFragment(new ReadCardLayoutFragment());

    }

}
