/*
 * Blank placeholder that fills the fourth slot of MainActivity's fragment array. That tab's
 * handler starts another activity instead of showing this fragment. A NewsPresent is created, but
 * initData and bindEvent do nothing.
 */
package com.cymeto.jiaxingbus.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cymeto.jiaxingbus.databinding.FragmentEmptyBinding;
import com.cymeto.newsmodule.present.NewsPresent;
import com.cymeto.publicmodule.base.XBindingFragment;

public class EmptyFrgment extends XBindingFragment<NewsPresent, FragmentEmptyBinding> {

    public static EmptyFrgment getInstance() {
        return new EmptyFrgment();
    }

    @Override
    public NewsPresent newP() {
        return new NewsPresent();
    }


    @Override
    protected FragmentEmptyBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached to the container here because the FragmentManager attaches it.
        return FragmentEmptyBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void bindEvent() {
    }
}
