/*
 * Main screen that hosts five bottom tabs over one frame, swaps fragments by hiding and showing
 * them, and receives MainPresent's results. On creation it builds the tabs, fetches user info if
 * logged in, checks for a newer version and caches bus lines and stations locally. From each
 * onResume, MyHandler runs an account check every 10 seconds. A TokenException from that check
 * clears local data and shows the offline dialog. The QR tab needs login and raises window
 * brightness to full. The fourth tab launches an external trip-record activity and snaps the
 * selection back. A ChangeTabEvent posted on EventBus selects a tab from elsewhere.
 */
package com.cymeto.jiaxingbus.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BrightnessUtils;
import com.cymeto.homemodule.response.Line;
import com.cymeto.homemodule.response.SearchLinesResponse;
import com.cymeto.homemodule.response.SearchStationsResponse;
import com.cymeto.homemodule.ui.HomeFrgment;
import com.cymeto.jiaxingbus.R;
import com.cymeto.jiaxingbus.databinding.ActivityMainBinding;
import com.cymeto.jiaxingbus.present.MainPresent;
import com.cymeto.jiaxingbus.weight.SpecialTab;
import com.cymeto.jiaxingbus.weight.SpecialTabRound;
import com.cymeto.minemodule.ui.MineFrgment;
import com.cymeto.newsmodule.ui.NewsFrgment;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.CheckVersion;
import com.cymeto.publicmodule.bean.GetUserInfoResponse;
import com.cymeto.publicmodule.event.ChangeTabEvent;
import com.cymeto.publicmodule.net.exception.TokenException;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.privutils.DownloadManagerUtils;
import com.cymeto.publicmodule.weight.UpdataDialog;
import com.cymeto.qrcodemodule.ui.QrCodeFrgment;
import com.cymeto.utilscore.CacheHelper;
import com.cymeto.utilscore.MkvUtils;
import com.tordevia.tcpsjiaxinglib.page.TcpsMainActivity;
import com.tordevia.rechargehttpssdk.utils.AppDes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends XBindingActivity<MainPresent, ActivityMainBinding> {
    private int index = 0;
    /**
     * A value of -1 means no fragment is shown yet, so the first changeFragment call hides
     * nothing.
     */
    private int currentTabIndex = -1;
    /**
     * Array position equals the tab position, so the order here must match the order of addItem
     * calls.
     */
    private Fragment[] fragments;
    private String TAG = this.getClass().getSimpleName();

    /**
     * The handler runs on the main looper but holds the activity only weakly, so pending delayed
     * messages do not keep a destroyed activity alive.
     */
    private MyHandler handler = new MyHandler(Looper.getMainLooper(), this);
    public static final int ACCOUNT_CHECK = 11;
    public static void startActivity(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isHiddenStartus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initNavigationBottom();
        // The user info fetched here is cached and later feeds the account check's id and card
        // fields.
        if (isLogin(false)){
            getP().getUserInfo();
        }
        getP().checkVerison();
        getP().searchLines();
        getP().searchStations();

        // This saves the brightness in effect before any tab change; the tab listener restores it
        // when the user leaves the QR tab.
        brightness = BrightnessUtils.getWindowBrightness(this.getWindow());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each handled ACCOUNT_CHECK schedules the next one, so clearing pending messages first
        // keeps repeated resumes from starting parallel check chains.
        handler.removeMessages(ACCOUNT_CHECK);

        handler.sendEmptyMessage(ACCOUNT_CHECK);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reopening the activity with a new intent returns the bar to the first tab.
        navigationController.setSelect(0);
    }

    @Override
    public MainPresent newP() {
        return new MainPresent();
    }

    private void initNavigationBottom() {
        // Order: home, news, QR code, placeholder for trip records, mine.
        fragments = new Fragment[]{HomeFrgment.getInstance(), NewsFrgment.getInstance(), QrCodeFrgment.getInstance(), EmptyFrgment.getInstance(), MineFrgment.getInstance()};
        navigationController = getBinding().pnvBottomTab.custom()
                .addItem(newItem(R.mipmap.ic_navbar_home_nor, R.mipmap.ic_navbar_home_sel, getResources().getString(R.string.tab_home)))
                .addItem(newItem(R.mipmap.ic_navbar_search_nor, R.mipmap.ic_navbar_search_sel, getResources().getString(R.string.tab_news)))
                .addItem(newRoundItem(R.mipmap.or_code_icon, R.mipmap.or_code_icon, getResources().getString(R.string.tab_news)))
                .addItem(newItem(R.mipmap.ic_navbar_route_nor, R.mipmap.ic_navbar_route_sel, getResources().getString(R.string.tab_buscard)))
                .addItem(newItem(R.mipmap.ic_navbar_mine_nor, R.mipmap.ic_navbar_mine_sel, getResources().getString(R.string.tab_mine)))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // The QR tab opens only for a logged-in user and sets brightness to 255, the top
                // of the 0–255 scale; otherwise brightness is restored and the previous tab is
                // reselected.
                if (index == 2) {
                    if (isLogin(true)) {
                        changeFragment(index);
                        BrightnessUtils.setWindowBrightness(MainActivity.this.getWindow(),255);
                    }else {

                        BrightnessUtils.setWindowBrightness(MainActivity.this.getWindow(),brightness);
                        // Reselecting the old tab keeps the bar in step with the fragment that is
                        // actually shown.
                        navigationController.setSelect(old);
                    }

                } else if (index == 3) {//乘车记录
                    // The fragment at position 3 is never shown. When logged in, this branch opens
                    // TcpsMainActivity instead; in both cases the previous tab is reselected.
                    BrightnessUtils.setWindowBrightness(MainActivity.this.getWindow(),brightness);

                    if (isLogin(true)) {
                        // The stored account name is passed through AppDes.TripDESencrypt1 and
                        // sent as the "userId" extra.
                        String userId = MkvUtils.getInstance().decodeString("user_account");
                        userId = AppDes.TripDESencrypt1("YOUR_TRIPLE_DES_KEY", userId);
                        Intent intent = new Intent(mContext, TcpsMainActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                        navigationController.setSelect(old);

                        // A background thread waits about one second, then posts a long toast on
                        // the UI thread about phone and storage permissions, after the new
                        // activity has been started.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(mContext, "为了获取您的公交卡消费信息，将获取访问您的电话、存储权限", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }.start();
                    }

                    else {

                        navigationController.setSelect(old);
                    }
                } else {
                    // Tabs 0, 1 and 4 swap the fragment directly and restore the saved brightness.
                    changeFragment(index);
                    BrightnessUtils.setWindowBrightness(MainActivity.this.getWindow(),brightness);
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });


        // Home is shown first; with currentTabIndex at -1, this call only adds and shows.
        changeFragment(0);
    }

    /**
     * Time of the back press that last showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    long currentBackPressedTime = 0;
    private static final int BACK_PRESSED_INTERVAL = 2000;
    private NavigationController navigationController;
    private int brightness;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 2000 ms exits. For example, presses at t and t+1500 exit,
            // while a press at t+2500 shows the toast again and restarts the window.
            if (System.currentTimeMillis() - currentBackPressedTime
                    > BACK_PRESSED_INTERVAL) {
                currentBackPressedTime = System.currentTimeMillis();
                Toast.makeText(MainActivity.this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
            } else {
                //走完这里表示你退出程序了
                Log.e("logout", "用户点击退出");
                // finishAffinity closes every activity in the task before the process exits.
                finishAffinity();
                System.exit(0);
                finish();
            }
            // Returning true consumes Back, so the default finish never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        // Both item builders share the same text colours; only the QR tab uses the round style.
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(getResources().getColor(com.cymeto.publicmodule.R.color.color_8a8a8a));
        mainTab.setTextCheckedColor(getResources().getColor(com.cymeto.publicmodule.R.color.color_3399ff));
        return mainTab;
    }

    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(getResources().getColor(com.cymeto.publicmodule.R.color.color_8a8a8a));
        mainTab.setTextCheckedColor(getResources().getColor(com.cymeto.publicmodule.R.color.color_3399ff));
        return mainTab;
    }

    /**
     * Hides the current fragment, adds the target once, then shows it. Repeating the current index
     * skips the transaction, and commitAllowingStateLoss avoids the IllegalStateException thrown
     * after state is saved.
     */
    public void changeFragment(int index) {
        this.index = index;
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            if (currentTabIndex != -1) {
                trx.hide(fragments[currentTabIndex]);
            }
            // Each fragment is added to the frame once and afterwards only toggled, so it keeps
            // its views and state.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.frame, fragments[index]);
            }
            trx.show(fragments[index]).commitAllowingStateLoss();
        }
        currentTabIndex = index;
    }

    @Override
    public void bindEvent() {
        // Registration here pairs with unregister in onDestroy; without it onEventHandle never
        // fires.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHandle(ChangeTabEvent changeTabEvent) {
        // The event's tab is a position in the bar, counted in the order the tabs were added.
        navigationController.setSelect(changeTabEvent.tab);
    }

    @Override
    protected ActivityMainBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMainBinding.inflate(layoutInflater);
    }

    /**
     * 选择更新dialog
     */
    private UpdataDialog updataDialog;
    /**
     * 检测版本更新返回
     */
    public void checkVerisonSuccess(HttpResponse<CheckVersion> remoteVerison) {
        int appVersionCode = AppUtils.getAppVersionCode();
        // newsVersion is compared with the installed versionCode. For example, remote 12 against
        // installed 11 shows the dialog, while an equal or lower number does nothing.
        if (remoteVerison.getContent().newsVersion > appVersionCode){

            showUpdataDialog(remoteVerison.getContent());

        }

    }

    public void showUpdataDialog(CheckVersion result){
        // The dialog is created once; later calls only replace its text before showing it again.
        if (updataDialog == null) {
            updataDialog = new UpdataDialog(mContext, "V"+result.androidVersion+"\n"+result.androidUpdate, new UpdataDialog.UpdataClickListener() {
                @Override
                public void onConfirmclick() {
                    // The saved file name is the last path segment of the download URL, e.g.
                    // ".../apk/bus.apk" gives "bus.apk".
                    String[] split = result.androidDownLoad.split("/");
                    String s = split[split.length - 1];
                    DownloadManagerUtils.downLoadUrl(result.androidDownLoad,s);
                }

                @Override
                public void onCancelclick() {

                }
            });
        } else {
            updataDialog.setContent(result.androidVersion+"\n"+result.androidUpdate);
        }
        updataDialog.show();
        updataDialog.isShowCancel(result.forcedUpgrade == 1);

    }

    /**
     * 获取用户信息
     */
    public void getUserInfoSuccess(HttpResponse<GetUserInfoResponse> result) {
        // This cache is what accountCheck reads back for the user id and card numbers.
        MkvUtils.getInstance().putModel("model_user_info",result.getContent().data);
    }

    /**
     * 查询站点所有
     */
    public void searchStationsSuccess(HttpResponse<SearchStationsResponse> result) {
        // Only non-empty results overwrite the cache, so an empty or missing reply keeps the
        // previous station list.
        if (result.getContent() != null && result.getContent().data != null && result.getContent().data.size()>0 ) {

            MkvUtils.getInstance("mkv_id_record_locallinesearch").setDataList("list_local_stations",result.getContent().data);
        }
    }

    private static class MyHandler extends Handler {

        public MyHandler(Looper mainLooper, MainActivity mainActivity) {
            super(mainLooper);
            weakReference = new WeakReference<>(mainActivity);
        }

        WeakReference<MainActivity> weakReference;

        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected, the message is dropped and no further check is
            // scheduled.
            MainActivity mainActivity = weakReference.get();
            if (mainActivity != null) {
                if (msg.what == ACCOUNT_CHECK) {
                    boolean login = mainActivity.isLogin(false);
                    if (login){
                        mainActivity.getP().accountCheck();

                    }
                    // Rescheduling happens whether or not the user is logged in, so checks start
                    // by themselves within 10 s of a later login.
                    sendEmptyMessageDelayed(ACCOUNT_CHECK,10000);
                }
            }
        }
    }

    /**
     * 账户被人顶掉的状态
     */
    public void accountCheckFailed(Exception e) {
        // Clears application data and the HTTP cache store, wipes MkvUtils again, then tells the
        // user the session went offline.
        if (e instanceof TokenException){
            CacheHelper.cleanApplicationData(mContext);
            MkvUtils.clearAll("mkv_id_http_cache");
            MkvUtils.clearAll("");
            showOfflineDialog();
        }
    }

    /**
     * 查询线路接口
     */
    public void searchLinesSuccess(HttpResponse<SearchLinesResponse> result) {

        // The same guard as for stations: an empty reply leaves the cached lines untouched.
        if (result.getContent() != null && result.getContent().data != null && result.getContent().data.size()>0 ) {

            List<Line> data = result.getContent().data;

            MkvUtils.getInstance("mkv_id_record_locallinesearch").setDataList("list_local_lines",data);

            // A HashSet removes duplicate first characters, e.g. "1路", "12路", "K1" give {"1",
            // "K"}. A line with an empty name makes substring throw.
            HashSet<String> firstNameList = new HashSet<>();
            for (Line line : data) {
                String s = line.name.substring(0,1);
                firstNameList.add(s);
            }
            List<String> strings = new ArrayList<>(firstNameList);
            // The list comes from a HashSet, so its order is unspecified; it is stored next to the
            // full line list in the same store.
            MkvUtils.getInstance("mkv_id_record_locallinesearch").setDataList("list_local_lines_start_name",strings);

        }

    }
}
