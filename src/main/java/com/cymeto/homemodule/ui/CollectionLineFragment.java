/*
 * Shows the signed-in user's collected bus lines and loads them through CollectionLinePresent on
 * every resume. If isLogin(false) is not true, or the response holds no data, the list is hidden
 * and a hint is shown. getCollectionInfoSuccess and getCollectionInfoFailed are the entry points
 * for the request's outcome. Tapping a line opens BusSketchActivity with that entry's object id
 * and name.
 */
package com.cymeto.homemodule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cymeto.homemodule.adapter.CollectLineAdapter;
import com.cymeto.homemodule.databinding.FragmentCollectionlineBinding;
import com.cymeto.homemodule.present.CollectionLinePresent;
import com.cymeto.homemodule.response.GetCollectionInfoResponse;
import com.cymeto.homemodule.response.Line;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.publicmodule.net.model.HttpResponse;

import java.util.ArrayList;

public class CollectionLineFragment extends XBindingFragment<CollectionLinePresent, FragmentCollectionlineBinding> {
    public static CollectionLineFragment getInstance() {
        return new CollectionLineFragment();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycle();
    }
    private CollectLineAdapter collectLineAdapter;
    private void initRecycle() {
        collectLineAdapter=new CollectLineAdapter();
        collectLineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read from the adapter's own data, which replaceData filled with
                // GetCollectionInfoResponse.Data entries; the cast depends on that.
                GetCollectionInfoResponse.Data data= (GetCollectionInfoResponse.Data) adapter.getData().get(position);
                BusSketchActivity.startActvity(mActivityContext,data.object_id,data.object_name);
            }
        });
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(mActivityContext));
        getBinding().recycler.setAdapter(collectLineAdapter);
        // Returning true reports every fling as handled, so the RecyclerView never runs its own
        // fling and scrolling stops when the finger lifts.
        getBinding().recycler.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("CollectionLineFragment","onResume");
        // This runs on every resume, so a sign-in or a line collected elsewhere shows up on
        // return.
        if (isLogin(false)){
            LogUtils.e("CollectionLineFragment","getCollectionInfo");
            getP().getCollectionInfo();
        }else {
            getBinding().recycler.setVisibility(View.GONE);
            getBinding().tvHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindEvent() {

    }

    private ArrayList<Line> lines_nextpage=new ArrayList<>();

    @Override
    protected FragmentCollectionlineBinding onCreateViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentCollectionlineBinding.inflate(inflater,container,false);
    }

    @Override
    public CollectionLinePresent newP() {
        return new CollectionLinePresent();
    }

    public void getCollectionInfoSuccess(HttpResponse<GetCollectionInfoResponse> content) {
        // A null list and an empty one take the same path; a size of 0, for example, hides the
        // list and shows the hint.
        if (content.getContent().data==null||content.getContent().data.size()<=0){
            LogUtils.e("CollectionLineFragment","getCollectionInfoSuccess result:  null");
            getBinding().recycler.setVisibility(View.GONE);
            getBinding().tvHint.setVisibility(View.VISIBLE);
        }else {
            LogUtils.e("CollectionLineFragment","getCollectionInfoSuccess result:  "+content.getContent().data.size());
            getBinding().recycler.setVisibility(View.VISIBLE);
            getBinding().tvHint.setVisibility(View.GONE);
            // The adapter's data is replaced completely, so lines removed on the server disappear
            // here too.
            collectLineAdapter.replaceData(content.getContent().data);
        }
    }

    /**
     * A failure looks the same as an empty result: the list is hidden and the hint shown.
     */
    public void getCollectionInfoFailed() {
        getBinding().recycler.setVisibility(View.GONE);
        getBinding().tvHint.setVisibility(View.VISIBLE);
    }
}
