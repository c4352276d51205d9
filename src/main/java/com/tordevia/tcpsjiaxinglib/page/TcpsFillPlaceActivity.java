/*
 * Lists fill places with their equipment number, name, state, coordinates and address, fetched
 * through UserStatePresenter when the page starts. Every two-argument callback is parsed as a
 * fill-place response, whatever its flag. Places without a name are dropped before the adapter is
 * set.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.widget.ListView;

import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.adapter.FillPlaceAdapter;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.bean.GetFillPlaceBean;
import com.tordevia.tcpsjiaxinglib.model.RechargeOrder;
import com.tordevia.tcpsjiaxinglib.recharge.UserStatePresenter;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TcpsFillPlaceActivity extends BaseNfcActivity {

    private ListView listView;
    private ArrayList<RechargeOrder> places = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.tcps_page_fillplacess;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.tcps_fill_places));
        listView = (ListView) findViewById(R.id.rechange_unit_lv);

    }

    @Override
    public void initListeners() {
        UserStatePresenter presenter = new UserStatePresenter(context);
        presenter.queryUserState();
    }

    @Override
    protected void processTag() {

    }

    @Override
    public void onResult(String result, String flagCode) {
        GetFillPlaceBean bean = GsonUtil.jsonToBean(result, GetFillPlaceBean.class);
        // A COUNT of "0" shows the no-places toast and leaves the list without an adapter.
        if ("0".equals(bean.getCOUNT())) {
            ToastUtil.show(context, "暂无补登网点");
            return;
        }
        List<GetFillPlaceBean.NOTICE> notices = bean.getNOTICE();
        // A missing or empty NOTICE list returns without a toast.
        int count = notices == null ? 0 : notices.size();
        if (count == 0)
            return;
        for (int i = 0; i < count; i++) {
            RechargeOrder place = new RechargeOrder();
            // Each notice becomes a RechargeOrder holding its equipment number, name, state,
            // longitude, latitude and address.
            place.equipmentNo = notices.get(i).getEQUIPMENTNO();
            place.localName = notices.get(i).getELOCAL();
            place.equipState = notices.get(i).getEQUIPSTATE();
            place.longitude = notices.get(i).getEJD();
            place.latitude = notices.get(i).getEWD();
            place.address = notices.get(i).getEADDRESS();
            places.add(place);
        }
        // drop places without a name
        for (int i = 0; i < places.size(); i++) {
            String ename = places.get(i).localName;
            if (ename == null || ename.equals("")) {
                // After a removal the index steps back, so the element shifted into slot i is
                // checked too. For example, with names "A", "" and "", both blanks are removed.
                places.remove(i);
                i--;
            }
        }

        if (places.size() == 0) {
            ToastUtil.show(context, "暂无补登网点");
        }
        // The adapter is set even when every place was dropped, so the list shows empty beneath
        // the toast.
        FillPlaceAdapter adapter = new FillPlaceAdapter(places, context);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResult(String result, String resultMsg, String flagCode) {

    }
}
