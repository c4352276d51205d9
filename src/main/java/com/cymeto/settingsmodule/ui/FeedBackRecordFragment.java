/*
 * Lists the user's earlier feedback entries, or shows an empty state with a link back to the
 * submit tab. Loading starts from outside this class: the host activity calls refreshData whenever
 * the record tab is selected. The list and empty state are then switched by getAdviceSuccess,
 * getAdviceFailed and delAdviceSuccess. deleteRecord forwards one entry to the presenter, and
 * delAdviceSuccess removes that entry locally without reloading.
 */
package com.cymeto.settingsmodule.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.weight.SpaceItemDecoration;
import com.cymeto.settingsmodule.adapter.FeedBackRecordAdapter;
import com.cymeto.settingsmodule.databinding.FragmentFeedbackrecordBinding;
import com.cymeto.settingsmodule.present.FeedBackRecordPresent;
import com.cymeto.settingsmodule.reponse.GetAdviceResponse;

public class FeedBackRecordFragment extends XBindingFragment<FeedBackRecordPresent, FragmentFeedbackrecordBinding> {


    private FeedBackRecordAdapter recordAdapter;
    /**
     * Read back from the arguments in initData and handed to the adapter.
     */
    private int advice_count;
    /**
     * Set in onAttach. The cast there means this fragment may only be attached to
     * FeedBackActivity.
     */
    FeedBackActivity feedBackActivity;

    /**
     * The count travels in the arguments bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static FeedBackRecordFragment getInstance(int advice_count) {
        Bundle bundle = new Bundle();
        bundle.putInt("advice_count", advice_count);

        FeedBackRecordFragment feedBackRecordFragment = new FeedBackRecordFragment();
        feedBackRecordFragment.setArguments(bundle);

        return feedBackRecordFragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the value stored by getInstance, with 0 when it is absent.
        advice_count = getArguments().getInt("advice_count", 0);
        initRecycle();
        initClick();
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity.
        feedBackActivity = (FeedBackActivity) context;
    }

    private void initRecycle() {
        recordAdapter = new FeedBackRecordAdapter(this, advice_count);
        getBinding().recycle.setLayoutManager(new LinearLayoutManager(mActivityContext));
        getBinding().recycle.addItemDecoration(new SpaceItemDecoration(8));
        getBinding().recycle.setAdapter(recordAdapter);
    }

    @Override
    public FeedBackRecordPresent newP() {
        return new FeedBackRecordPresent();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected FragmentFeedbackrecordBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentFeedbackrecordBinding.inflate(layoutInflater, viewGroup,false);
    }

    private void initClick(){
        getBinding().tvFankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the host's tab strip to the submit page.
                feedBackActivity.jumpFeedback();
            }
        });
    }

    public void refreshData() {
        LogUtils.e("5555555555555555");
        getP().getAdvice();
    }

    public void deleteRecord(GetAdviceResponse.Data data) {
        getP().delAdvice(data);
    }

    public void getAdviceSuccess(HttpResponse<GetAdviceResponse> result) {
        // A null or empty list gets the same view as a failure: the list is hidden, and the empty
        // text and link are shown.
        if (result.getContent().data != null && result.getContent().data.size() > 0){
            recordAdapter.replaceData(result.getContent().data);
            getBinding().recycle.setVisibility(View.VISIBLE);
            getBinding().tvFankui.setVisibility(View.GONE);
            getBinding().tvNoresult.setVisibility(View.GONE);

            // setAllRead is called only when at least one entry was received.
            getP().setAllRead(2);
        }else {
            getBinding().recycle.setVisibility(View.GONE);
            getBinding().tvFankui.setVisibility(View.VISIBLE);
            getBinding().tvNoresult.setVisibility(View.VISIBLE);
        }
    }

    public void getAdviceFailed() {
        getBinding().recycle.setVisibility(View.GONE);
        getBinding().tvFankui.setVisibility(View.VISIBLE);
        getBinding().tvNoresult.setVisibility(View.VISIBLE);
    }

    public void delAdviceSuccess(GetAdviceResponse.Data data) {
        // Removes the entry locally instead of reloading. When the last entry goes, the empty
        // state is shown.
        recordAdapter.remove(data);
        if (recordAdapter.getData().size() <= 0){
            getBinding().recycle.setVisibility(View.GONE);
            getBinding().tvFankui.setVisibility(View.VISIBLE);
            getBinding().tvNoresult.setVisibility(View.VISIBLE);
        }
        ToastUtils.showShort("删除成功");
    }

}
