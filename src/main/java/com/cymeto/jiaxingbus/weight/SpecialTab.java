package com.cymeto.jiaxingbus.weight;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.DrawableRes;

import com.cymeto.jiaxingbus.databinding.SpecialTabBinding;
import com.cymeto.jiaxingbus.databinding.SpecialTabRoundBinding;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom-bar tab on special_tab: an icon that changes when selected, a title, and a badge.
 */
public class SpecialTab extends BaseTabItem {
    private final SpecialTabBinding binding;
    private int defaultDrawable;
    private int checkedDrawable;
    private int defaultTextColor = 0x56000000;
    private int checkedTextColor = 0x56000000;

    public SpecialTab(Context context) {
        this(context, false);
    }

    /** round: on special_tab_round, whose views are special_tab's. */
    protected SpecialTab(Context context, boolean round) {
        super(context);
        binding = round
                ? SpecialTabBinding.bind(SpecialTabRoundBinding.inflate(LayoutInflater.from(context), this, true).getRoot())
                : SpecialTabBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void initialize(@DrawableRes int drawableRes, @DrawableRes int checkedDrawableRes, String title) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        binding.title.setText(title);
        setChecked(false);
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        setChecked(isSelected());
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        setChecked(isSelected());
    }

    @Override
    public void setChecked(boolean checked) {
        setSelected(checked);
        binding.icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        binding.title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }

    @Override
    public void setMessageNumber(int number) {
        binding.messages.setMessageNumber(number);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        binding.messages.setHasMessage(hasMessage);
    }

    @Override
    public String getTitle() {
        return binding.title.getText().toString();
    }
}
