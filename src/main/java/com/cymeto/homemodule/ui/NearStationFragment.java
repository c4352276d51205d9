/*
 * Shows a list of nearby stations that another component pushes in through setDataList, with a
 * hint text in place of the list when there is nothing to show. Tapping a row opens the
 * nearby-station map with the whole list and the tapped index. The fragment has no presenter; newP
 * returns null.
 */
package com.cymeto.homemodule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cymeto.homemodule.adapter.NearStationAdapter;
import com.cymeto.homemodule.databinding.FragmentNearstationBinding;
import com.cymeto.homemodule.present.NearStationMapPresent;
import com.cymeto.homemodule.response.NearStation;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.publicmodule.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NearStationFragment extends XBindingFragment<IPresent, FragmentNearstationBinding> {
    
    private NearStationAdapter nearStationAdapter;
    
    public static NearStationFragment getInstance() {
        return new NearStationFragment();
    }
    
    @Override
    public void bindEvent() {
    
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycle();
    }
    
    private void initRecycle() {
        nearStationAdapter = new NearStationAdapter();
        nearStationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast requires the adapter's data to be an ArrayList, since the map screen
                // takes the list type.
                ArrayList<NearStation.RealData> data = (ArrayList<NearStation.RealData>) adapter.getData();
                NearStationMapActivity.startActivity(mActivityContext, data, position);
            }
        });
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(mActivityContext));
        getBinding().recycler.addItemDecoration(new SpaceItemDecoration(2));
        getBinding().recycler.setAdapter(nearStationAdapter);
        //防滑动。
        getBinding().recycler.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return true;
            }
        });
    }
    
    /**
     * Data that arrives while the fragment is not resumed is dropped, not queued, so the caller
     * has to send it again once the fragment is showing.
     */
    public void setDataList(List<NearStation.RealData> data) {
        if (!isResumed()) {
            return;
        }
        // A null or empty list hides the recycler and shows the hint; the adapter keeps its old
        // rows.
        if (data != null && data.size() > 0) {
            nearStationAdapter.replaceData(data);
            getBinding().recycler.setVisibility(View.VISIBLE);
            getBinding().tvHint.setVisibility(View.GONE);
        } else {
            getBinding().recycler.setVisibility(View.GONE);
            getBinding().tvHint.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public NearStationMapPresent newP() {
        return null;
    }
    
    @Override
    protected FragmentNearstationBinding onCreateViewBinding(LayoutInflater inflate, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentNearstationBinding.inflate(inflate, container, false);
    }
}
