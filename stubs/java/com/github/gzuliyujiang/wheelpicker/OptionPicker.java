// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

/** Picks one of a list of options on a wheel. */
public class OptionPicker extends PickerDialog {
    private final NumberPicker wheel;
    private Object[] data = new Object[0];
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheel = new NumberPicker(activity);
        addWheel(wheel);
    }

    public void setData(Object... data) {
        this.data = data;
        String[] labels = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            labels[i] = String.valueOf(data[i]);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, data.length - 1));
        wheel.setDisplayedValues(labels);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    @Override
    void onOk() {
        if (listener != null && data.length > 0) {
            listener.onOptionPicked(wheel.getValue(), data[wheel.getValue()]);
        }
    }
}
