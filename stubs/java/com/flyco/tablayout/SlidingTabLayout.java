// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout), which no registry here serves.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/** A row of titled tabs tied to a ViewPager: a tab opens its page, the page marks its tab. */
public class SlidingTabLayout extends LinearLayout {
    private static final int SELECTED = 0xFF3399FF;
    private static final int NORMAL = 0xFF666666;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Titles from the pager's adapter. */
    public void setViewPager(ViewPager viewPager) {
        String[] titles = new String[viewPager.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(viewPager.getAdapter().getPageTitle(i));
        }
        setViewPager(viewPager, titles);
    }

    /**
     * No check here that titles is non-empty and matches the page count. The library enforces both
     * by throwing.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        mark(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        viewPager.setCurrentItem(currentTab);
    }

    private void mark(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
    }
}
