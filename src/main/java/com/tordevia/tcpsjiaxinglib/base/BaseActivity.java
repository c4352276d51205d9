/*
 * Base for the library's pages. onCreate sets the layout from getLayoutId, installs the toolbar
 * with a centred custom title and a back icon, and then runs initViews before initListeners.
 * Fragments are swapped into R.id.container: ReadCardLayoutFragment while loading and
 * ReadCardFragment afterwards. isFastClick drops repeated taps on the back icon.
 */
package com.tordevia.tcpsjiaxinglib.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardFragment;
import com.tordevia.tcpsjiaxinglib.readcard.ReadCardLayoutFragment;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity implements Initializer, ResultCallback2 {
    /**
     * Set to the activity itself in onCreate and null before then; subclasses pass it to dialogs
     * and toasts.
     */
    public Context context;
    private FragmentManager fragmentManager;
    private TextView titleView;
    private Toolbar toolbar;
    /**
     * Time in milliseconds of the last click that isFastClick let through; the starting 0 lets the
     * first click pass.
     */
    private long lastClickTime = 0;

    protected void finishPage() {
        finish();
    }

    /**
     * Each call commits a new transaction that replaces whatever fragment R.id.container holds;
     * commit schedules the change rather than applying it at once.
     */
    public final void replaceFragment(Fragment fragment) {
        fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Needs onCreate to have found tcps_toolbar_title inside a Toolbar, because the view and its
     * Toolbar.LayoutParams are used without null checks. The title is centred both ways and its
     * compound drawables are cleared.
     */
    protected final void setTitleText(CharSequence titleText) {
        titleView.setText(titleText);
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) titleView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        titleView.setLayoutParams(layoutParams);
        titleView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Returns true for a click within 500 ms of the last accepted one. A rejected click does not
     * move the timer: if a click is accepted at t, one at t+300 is dropped and one at t+600
     * passes.
     */
    public final boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 500) {
          lastClickTime = currentTime;
            return false;
        }
        return true;
    }

    public void dismissLoading() {
        this.replaceFragment(new ReadCardFragment());
    }

    public void showLoading() {
        this.replaceFragment(new ReadCardLayoutFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(getLayoutId());
        toolbar = (Toolbar) findViewById(R.id.tcps_toolbar);
        titleView = (TextView) findViewById(R.id.tcps_toolbar_title);
        if (null != toolbar) {
            setSupportActionBar(toolbar);
        }
        // When the layout has a title view, an action bar must exist, or requireNonNull throws.
        // The built-in title is then hidden, so only the custom view shows the page title.
        if (null != titleView) {
            titleView.setText(getTitle());
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (null != toolbar) {
            toolbar.setNavigationIcon(R.mipmap.tcps_icon_return);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (!isFastClick()) {
                        finishPage();
                    }
                }
            });
        }
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
