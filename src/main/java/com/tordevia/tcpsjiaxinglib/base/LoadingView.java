/*
 * Show and hide hooks that NfcPresenter calls alongside its own loading dialog.
 */
package com.tordevia.tcpsjiaxinglib.base;

public interface LoadingView {
    void dismissLoading();
    void showLoading();
}
