/*
 * Turns one bus path into a vertical list of segments: a start row, walking and bus rows for each
 * step, and a destination row. replaceDatas resets the adapter and its RecyclerView, builds the
 * segment list with setmBusPath and hands it to the adapter; convert then picks the row style from
 * the position, treating the first and last positions as fixed start and end rows. Bus rows carry
 * an ArrowClick listener that toggles between a stop count and the full list of intermediate
 * stops.
 */
package com.cymeto.homemodule.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.blankj.utilcode.util.LogUtils;
import com.cymeto.homemodule.databinding.AdapterBussegmentlistBinding;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;
import com.cymeto.publicmodule.mapoverlay.SchemeBusStep;

import java.util.ArrayList;
import java.util.List;

public class BusSegmentListAdapter extends XBindingQuickAdapter<SchemeBusStep, AdapterBussegmentlistBinding> {
    /**
     * Segment list built by setmBusPath; convert indexes it by adapter position and uses its size
     * to spot the end row, so it must match the adapter data.
     */
    private List<SchemeBusStep> mBusStepList;

    /**
     * Largest item count seen during any bind, used by replaceDatas when the new list is shorter
     * than an earlier one.
     */
    int maxSize = 0;

    public void replaceDatas(BusPath mBusPath) {
        cleanData();
        mBusStepList = setmBusPath(mBusPath);

        int lastIndex = getItemCount();
        if(lastIndex < maxSize){
            for (int i = maxSize; i > getItemCount(); i--) {
                removeAt(i);
            }
        }
        replaceData(mBusStepList);


    }
    /**
     * Does nothing before the first replaceDatas, since mBusStepList is still null then; with an
     * attached RecyclerView it also removes its child views, re-swaps this adapter so existing
     * views are dropped, and empties the recycled pool, so no row bound for the old path is
     * reused.
     */
    public void cleanData() {
        if (mBusStepList != null) {
            mBusStepList.clear();
            if (getRecyclerView() != null) {
                getRecyclerView().removeAllViews();
                getRecyclerView().removeAllViewsInLayout();
                getRecyclerView().swapAdapter(this, true);
                getRecyclerView().getRecycledViewPool().clear();
                notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void convert(XBindingHolder holder, SchemeBusStep item) {


        AdapterBussegmentlistBinding binding = holder.getViewBinding();

        if(maxSize < getItemCount()){
            maxSize =  getItemCount();
        }
        int itemPosition = getItemPosition(item);
        LogUtils.e("xccc",getDefItemCount()+"  "+mBusStepList.size());
        // Position 0 is the start sentinel added by setmBusPath, shown as the user's own position
        // with the start icon.
        if (itemPosition == 0) {
            binding.ibdLlBus.setVisibility(View.GONE);
            binding.ibdLlWalk.setVisibility(View.VISIBLE);
            binding.ibdIvImg.setImageResource(R.mipmap.icon_route_start);
            binding.ibdTvTitle.setText("我的位置");
            binding.ibdTvTitle.setTextSize(14);
            binding.ibdTvTitle.setTextColor(getContext().getResources().getColor(R.color.text_dark));
            binding.ibdTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else if (itemPosition == mBusStepList.size() - 1) {
            binding.ibdLlBus.setVisibility(View.GONE);
            binding.ibdLlWalk.setVisibility(View.VISIBLE);
            binding.ibdIvImg.setImageResource(R.mipmap.icon_route_end);
            binding.ibdTvTitle.setText("目的地");
            binding.ibdTvTitle.setTextSize(14);
            binding.ibdTvTitle.setTextColor(getContext().getResources().getColor(R.color.text_dark));
            binding.ibdTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // A walk-only step has no bus line (null here); only bus rows read it.
            RouteBusLineItem busline = mBusStepList.get(itemPosition).getBusLine();
            // Walk rows need a walk with a positive distance; the distance is truncated to whole
            // metres, e.g. 215.7 becomes "步行215米".
            if (item.isWalk() && item.getWalk() != null && item.getWalk().getDistance() > 0) {
                binding.ibdLlBus.setVisibility(View.GONE);
                binding.ibdLlWalk.setVisibility(View.VISIBLE);
                binding.ibdIvImg.setImageResource(R.mipmap.icon_route_walk);
                binding.ibdTvTitle.setText("步行" + (int) item.getWalk().getDistance() + "米");
            } else if (item.isBus() && item.getBusLines().size() > 0) {
                binding.ibdLlBus.setVisibility(View.VISIBLE);
                binding.ibdLlWalk.setVisibility(View.GONE);
                String buslintStr = busline.getBusLineName();
                binding.ibdTvOn.setText(busline.getDepartureBusStation().getBusStationName());
                // Expects a name like "1路(A--B)": the text before '(' is the line ("1路"), and the
                // text from just after "--" up to the last character is the terminus ("B").
                String name = buslintStr.substring(0,buslintStr.indexOf("("));
                binding.ibdTvLine.setText(name);
                binding.ibdTvDestination.setText("开往-"+busline.getBusLineName().substring(buslintStr.indexOf("--")+2,buslintStr.length()-1));

                Drawable downDrawable = getContext().getResources().getDrawable(R.mipmap.icon_route_down);
                downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                binding.ibdTvExpand.setCompoundDrawables(downDrawable, null, null, null);
                binding.ibdTvExpand.setTag(itemPosition);
                // Integer addition runs before the string join, so 3 passed stations give "4站".
                binding.ibdTvExpand.setText(item.getBusLines().get(0).getPassStationNum() + 1 + "站  ");
                // A new listener is made on every bind, so a rebound row starts collapsed.
                binding.ibdTvExpand.setOnClickListener(new ArrowClick(binding, item));
                binding.ibdTvOff.setText(busline.getArrivalBusStation().getBusStationName());
            }
        }

    }

    @Override
    protected AdapterBussegmentlistBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterBussegmentlistBinding.inflate(inflater,parent,false);
    }

    public List<SchemeBusStep> setmBusPath(BusPath mBusPath){

        // Example: a step with a 200 m walk and a bus line adds two rows, walk then bus, so a path
        // of that one step yields four rows: start, walk, bus, end.
        List<SchemeBusStep> result = new ArrayList<>();
        // 添加出发点
        SchemeBusStep busStep = new SchemeBusStep(null);
        busStep.setStart(true);
        result.add(busStep);

        for (BusStep step : mBusPath.getSteps()) {
            if (step.getWalk() != null && step.getWalk().getDistance() >0) {
                SchemeBusStep newStep = new SchemeBusStep(step);
                newStep.setWalk(true);
                result.add(newStep);
            }
            if (step.getBusLines() != null && step.getBusLines().size() > 0) {
                SchemeBusStep newStep = new SchemeBusStep(step);
                newStep.setBus(true);
                result.add(newStep);
            }
        }
        // 添加终点
        SchemeBusStep endStep = new SchemeBusStep(null);
        endStep.setEnd(true);
        result.add(endStep);
        return result;
    }

    /**
     * Toggles one bus row between its collapsed stop count and an expanded list of the stations
     * passed; the state lives in this listener, one per bind.
     */
    private class ArrowClick implements View.OnClickListener {

        private AdapterBussegmentlistBinding binding;
        private boolean arrowExpend = false;
        private SchemeBusStep mItem;

        public ArrowClick(AdapterBussegmentlistBinding binding, SchemeBusStep item) {
            this.binding = binding;
            this.mItem = item;
        }


        @Override
        public void onClick(View v) {
            if (mItem.isBus()) {
                if (!arrowExpend) {
                    arrowExpend = true;
                    // Each station name is written on its own line after a leading newline, and
                    // the arrow icon is cleared while expanded.
                    StringBuffer duration = new StringBuffer("\n");
                    for (BusStationItem stationItem : mItem.getBusLines().get(0).getPassStations()) {
                        duration.append(stationItem.getBusStationName()+"\n");
                    }
                    binding.ibdTvExpand.setCompoundDrawables(null, null, null, null);
                    binding.ibdTvExpand.setText(duration.toString());
                } else {
                    // Collapsing restores the arrow icon and the same stop-count text that convert
                    // wrote.
                    arrowExpend = false;
                    Drawable downDrawable = getContext().getResources().getDrawable(R.mipmap.icon_route_down);
                    downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                    binding.ibdTvExpand.setCompoundDrawables(downDrawable, null, null, null);
                    binding.ibdTvExpand.setText(mItem.getBusLines().get(0).getPassStationNum() + 1 + "站  ");
                }
            }
        }
    }
}
