/*
 * Hooks called by BaseActivity.onCreate: the layout id first, then initViews, then initListeners.
 */
package com.tordevia.tcpsjiaxinglib.base;

public interface Initializer {
    int getLayoutId();
    void initViews();
    void initListeners();
}
