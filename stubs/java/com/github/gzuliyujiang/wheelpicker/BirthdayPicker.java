// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/** Picks a birthday (year, month, day) on three wheels. */
public class BirthdayPicker extends PickerDialog {
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public BirthdayPicker(Activity activity) {
        super(activity);
        wheelLayout = new DateWheelLayout(activity);
        addWheel(wheelLayout);
    }

    public void setDefaultValue(int year, int month, int day) {
        wheelLayout.setDefaultValue(year, month, day);
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    void onOk() {
        if (listener != null) {
            listener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
        }
    }
}
