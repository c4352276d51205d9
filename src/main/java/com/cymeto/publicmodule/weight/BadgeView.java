/*
 * Inflates an icon plus a count label into this layout. setIcon sets the icon's background and
 * setNum updates the label.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymeto.publicmodule.R;

public class BadgeView extends RelativeLayout {
    private final ImageView iconIv;
    private TextView num;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.layout_badge, this);
        num = view.findViewById(R.id.num);
        iconIv = view.findViewById(R.id.icon);
    }

    public void setIcon(int res) {
        iconIv.setBackgroundResource(res);
    }

    public void setNum(int n) {
        // The label is hidden for zero or negative counts, yet its text is still set below.
        if(n > 0){
            num.setVisibility(View.VISIBLE);
        }else{
            num.setVisibility(View.GONE);
        }
        // Counts above 99 are capped: for example 150 is displayed as 99.
        if (n > 99) {
            num.setText("99");
        } else {
            num.setText(n + "");
        }
    }
}
