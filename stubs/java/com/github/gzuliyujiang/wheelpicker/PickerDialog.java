// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A bottom dialog: a bar with cancel and confirm above the picker's wheels. */
abstract class PickerDialog extends Dialog {
    private final LinearLayout body;

    /**
     * The title, button texts, colours and sizes are fixed here. The library's dialog lets callers
     * set a title and restyle its bar.
     */
    PickerDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(button(activity, "取消", v -> dismiss()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(activity, "确定", v -> {
            onOk();
            dismiss();
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        body = new LinearLayout(activity);
        body.setGravity(Gravity.CENTER);
        root.addView(body);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Activity activity, String text, View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF3399FF);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 30, 0, 30);
        button.setOnClickListener(listener);
        return button;
    }

    void addWheel(View wheel) {
        body.addView(wheel);
    }

    /** The confirm button was pressed: report the wheels' values. */
    abstract void onOk();
}
