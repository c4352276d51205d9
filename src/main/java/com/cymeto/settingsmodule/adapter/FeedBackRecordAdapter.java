/*
 * Binds feedback records into rows with the sent text and date, an optional image grid, an
 * optional reply block and a marker dot on the first msgPointSize rows. The delete button hands
 * the record to the fragment given at construction. Each bind of a record with images builds a
 * fresh FeedBackImgAdapter, stores it in a shared field and fills it through setImgListData. That
 * field therefore holds the adapter of the most recently bound row with images.
 */
package com.cymeto.settingsmodule.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cymeto.publicmodule.base.XBindingQuickAdapter;
import com.cymeto.settingsmodule.databinding.ItemFeedbackrecordBinding;
import com.cymeto.settingsmodule.reponse.GetAdviceResponse;
import com.cymeto.settingsmodule.ui.FeedBackRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedBackRecordAdapter extends XBindingQuickAdapter<GetAdviceResponse.Data, ItemFeedbackrecordBinding> {
    private FeedBackImgAdapter feedBackImgAdapter;
    FeedBackRecordFragment feedBackRecordFragment;
    /**
     * Number of leading rows that get the marker dot.
     */
    private final int msgPointSize;

    public FeedBackRecordAdapter(FeedBackRecordFragment feedBackRecordFragment, int msgPointSize) {
        this.feedBackRecordFragment = feedBackRecordFragment;
        this.msgPointSize = msgPointSize;
    }

    protected  ItemFeedbackrecordBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return  ItemFeedbackrecordBinding.inflate(inflater, parent, false);
    }

    protected void convert(XBindingQuickAdapter.XBindingHolder holder, final GetAdviceResponse.Data data) {
        ItemFeedbackrecordBinding binding = holder.getViewBinding();
        // With msgPointSize 2, positions 0 and 1 show the dot and position 2 onward hide it; a
        // value of 0 hides it everywhere.
        if (this.getItemPosition(data) < this.msgPointSize) {
            binding.vvPoint.setVisibility(View.VISIBLE);
        } else {
            binding.vvPoint.setVisibility(View.GONE);
        }

        binding.ibfTvSenddate.setText(data.date);
        binding.ibfTvSend.setText(data.advice);
        binding.ibfIbDel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (feedBackRecordFragment != null) {
                    feedBackRecordFragment.deleteRecord(data);
                }

            }
        });
        if (data.img_list != null && data.img_list.size() > 0) {
            // Must run before setImgListData, which writes into the adapter created here;
            // setShowDelIcon is never called on it, so record images show no delete icon.
            this.initImgList();
            binding.recycleImgList.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
            binding.recycleImgList.setAdapter(this.feedBackImgAdapter);
            binding.recycleImgList.setVisibility(View.VISIBLE);
            this.setImgListData(data.img_list);
        } else {
            binding.recycleImgList.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both a null and an empty reply as no reply and hides the block.
        if (!TextUtils.isEmpty(data.reply)) {
            binding.ibfLlBack.setVisibility(View.VISIBLE);
            binding.ibfTvBackdate.setText(data.back_date);
            binding.ibfTvBack.setText(data.reply);
        } else {
            binding.ibfLlBack.setVisibility(View.GONE);
        }

    }

    /**
     * Precondition: feedBackImgAdapter must already exist, which convert ensures. Entries with an
     * empty or null path are dropped, so paths [a, "", b] give [a, b].
     */
    public void setImgListData(List<GetAdviceResponse.Data.ImgList> pathList) {
        List<String> list = new ArrayList<>();
        for (GetAdviceResponse.Data.ImgList image : pathList) {
            if (!TextUtils.isEmpty(image.path)) {
                list.add(image.path);
            }
        }

        this.feedBackImgAdapter.replaceData(list);
    }

    private void initImgList() {
        this.feedBackImgAdapter = new FeedBackImgAdapter();
    }
}
