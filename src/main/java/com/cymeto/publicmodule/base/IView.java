/*
 * View contract: newP supplies the presenter, then bindEvent and initData set up the screen.
 */
package com.cymeto.publicmodule.base;

import android.os.Bundle;

public interface IView<P> {

    P newP();

    /**
     * 初始化数据
     */
    void initData(Bundle savedInstanceState);

    /**
     * 绑定控件事件
     */
    void bindEvent();
}
