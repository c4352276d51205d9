// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year, month and day wheels. When the year or month changes the day range follows; with
 * resetWhenLinkage the day goes back to the first, otherwise it is kept (within the new range).
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        // Years run only from 1900 to the current year here. The library sets its range through
        // setRange, which this stub lacks.
        year = wheel(context, 1900, Calendar.getInstance().get(Calendar.YEAR));
        month = wheel(context, 1, 12);
        day = wheel(context, 1, 31);
        NumberPicker.OnValueChangeListener linkage = (picker, oldValue, newValue) -> linkDays();
        year.setOnValueChangedListener(linkage);
        month.setOnValueChangedListener(linkage);
        linkDays();
    }

    private NumberPicker wheel(Context context, int min, int max) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        addView(wheel);
        return wheel;
    }

    private void linkDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        int kept = day.getValue();
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(resetWhenLinkage ? 1 : Math.min(kept, day.getMaxValue()));
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setDefaultValue(int year, int month, int day) {
        this.year.setValue(year);
        this.month.setValue(month);
        boolean reset = resetWhenLinkage;
        resetWhenLinkage = false;
        linkDays();
        resetWhenLinkage = reset;
        this.day.setValue(day);
    }

    public int getSelectedYear() {
        return year.getValue();
    }

    public int getSelectedMonth() {
        return month.getValue();
    }

    public int getSelectedDay() {
        return day.getValue();
    }
}
