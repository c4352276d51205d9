/*
 * Shows the fill place map layout and nothing more. Every hook and callback it overrides from the
 * NFC base activity has an empty body.
 */
package com.tordevia.tcpsjiaxinglib.page;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;

/**
 * 补登网点地图页面
 */
public class TcpsFillPlaceMap extends BaseNfcActivity {

    @Override
    public int getLayoutId() {
        return R.layout.tcps_map_fillplace;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void processTag() {

    }

    @Override
    public void onResult(String result, String flagCode) {

    }

    @Override
    public void onResult(String result, String resultMsg, String flagCode) {

    }
}
