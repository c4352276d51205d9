/*
 * Binds image path strings into rows that load each image with Glide and open it full-screen on
 * tap, optionally with a per-row delete icon. The isShowDelIcon flag decides the icon at bind
 * time, and delete taps go to a listener set from outside, together with the row position.
 */
package com.cymeto.settingsmodule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;
import com.cymeto.publicmodule.ui.ShowPhotoActivitry;
import com.cymeto.settingsmodule.databinding.ItemFeedbackimgBinding;

public class FeedBackImgAdapter extends XBindingQuickAdapter<String, ItemFeedbackimgBinding> {
    /**
     * Read only inside convert, so changing it through setShowDelIcon affects rows bound
     * afterwards, not rows already on screen.
     */
    boolean isShowDelIcon = false;
    private FeedBackImgAdapter.OnDelClickListener onDelOnclickListener;

    protected  ItemFeedbackimgBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return  ItemFeedbackimgBinding.inflate(inflater, parent, false);
    }

    public void setOnDelOnclickListener(FeedBackImgAdapter.OnDelClickListener onDelListener) {
        this.onDelOnclickListener = onDelListener;
    }

    public void setShowDelIcon(boolean showDelIcon) {
        this.isShowDelIcon = showDelIcon;
    }

    protected void convert(XBindingQuickAdapter.XBindingHolder holder, final String data) {
        final ItemFeedbackimgBinding binding = holder.getViewBinding();
        // Loads the path with 6-pixel rounded corners and no crossfade, showing the shared
        // placeholder until the image arrives.
        Glide.with(this.getContext()).load(data).dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCorners(6))).placeholder(R.mipmap.chat_img_icon).into(binding.repairImgIv);

        binding.repairImgIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShowPhotoActivitry.startActivity(getContext(), data);
            }
        });
        // Both branches set visibility explicitly because row views are reused and would otherwise
        // keep the state left by an earlier item.
        if (this.isShowDelIcon) {
            binding.deleteImgIv.setVisibility(View.VISIBLE);
            binding.deleteImgIv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    LogUtils.e("ItemFeedbackimgBinding", "binding.deleteImgIv click");
                    if (onDelOnclickListener != null) {
                        // The position is looked up from the item value at click time rather than
                        // captured during binding; nothing is called when no listener has been
                        // set.
                        onDelOnclickListener.onDelClick(v, getItemPosition(data));
                    }

                }
            });
        } else {
            binding.deleteImgIv.setVisibility(View.GONE);
        }

    }

    public interface OnDelClickListener {
        void onDelClick(View view, int position);
    }
}
