/*
 * Shows line-name prefixes stored locally, plus the lines whose names start with the selected
 * prefix. Tapping a line opens BusSketchActivity with that line's id and name. Prefixes and full
 * lines sit under two keys of one store id. Each time the fragment resumes or is shown again,
 * initLines reloads and sorts the prefixes and drops the cached lines. The prefix adapter is then
 * told to select index 0. Its select listener filters lines through changeData.
 */
package com.cymeto.homemodule.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.cymeto.homemodule.adapter.LinesAdapter;
import com.cymeto.homemodule.adapter.LinesStartNameAdapter;
import com.cymeto.homemodule.databinding.FragmentBuslineBinding;
import com.cymeto.homemodule.response.Line;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.utilscore.MkvUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 说明:路线
 */
public class BusLineFragment extends XBindingFragment<IPresent, FragmentBuslineBinding> {

    private LinesStartNameAdapter linesStartNameAdapter;
    private LinesAdapter linesAdapter;

    private List<String> listStartName;
    /**
     * changeData clears and refills this one list rather than making a new one. The item click
     * indexes it, so positions match the rows last handed to linesAdapter.
     */
    private List<Line> lines = new ArrayList<>();
    /**
     * A null or empty value means the next changeData reads all lines from the store again.
     */
    private List<Line> linesAll = new ArrayList<>();
    public static BusLineFragment getInstance(){
        return new BusLineFragment();
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();

    }




    private void initView() {

        linesStartNameAdapter = new LinesStartNameAdapter();
        linesStartNameAdapter.setOnItemSelectListener(new LinesStartNameAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(String start_name,int position) {
                // An empty prefix leaves the current rows in place.
                if (!TextUtils.isEmpty(start_name)) {
                    List<Line> lines = changeData(start_name);
                    linesAdapter.replaceData(lines);
                }
            }
        });
        linesAdapter = new LinesAdapter();
        linesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BusSketchActivity.startActvity(mActivityContext,lines.get(position).id,lines.get(position).name);
            }
        });

        getBinding().lineNameRv.setLayoutManager(new LinearLayoutManager(mActivityContext));
        getBinding().lineNameRv.setAdapter(linesStartNameAdapter);

        getBinding().lineListRv.setLayoutManager(new LinearLayoutManager(mActivityContext));
        getBinding().lineListRv.setAdapter(linesAdapter);



    }
    /**
     * 初始化线路数据
     */
    private void initLines() {
        List<String> list = MkvUtils.getInstance("mkv_id_record_locallinesearch").getDataList("list_local_lines_start_name", new TypeToken<List<String>>() {
        }.getType());
        listStartName = list;
        // The lines are read again with the prefixes, so both come from the same store state.
        linesAll = null;
        // Sorted in natural String order, so ["B", "A"] becomes ["A", "B"].
        Collections.sort(listStartName);
        linesStartNameAdapter.replaceData(listStartName);
    }

    public List<Line> changeData(String start_name) {
        // The full line list is loaded from storage once per prefix reload and cached.
        if (linesAll == null || linesAll.size() == 0) {
            List<Line> list = MkvUtils.getInstance("mkv_id_record_locallinesearch").getDataList("list_local_lines", new TypeToken<List<Line>>() {}.getType());
            linesAll = list;
        }


        lines.clear();
        for (Line line : linesAll) {
            // This is a case-sensitive prefix match on the name. For example, prefix "1" matches
            // "1" and "10" but not "A1".
            if (line.name.startsWith(start_name)) {
                lines.add(line);
            }
        }
        return lines;
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("BusLineFragment","onResume");
        initLines();
        // Selecting runs after replaceData, so index 0 refers to the first prefix in the freshly
        // sorted list.
        linesStartNameAdapter.setSelectItem(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the same reload is repeated here.
        if (!hidden){
            initLines();
            linesStartNameAdapter.setSelectItem(0);
        }
    }

    @Override
    protected FragmentBuslineBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentBuslineBinding.inflate(layoutInflater,viewGroup,false);
    }


}
