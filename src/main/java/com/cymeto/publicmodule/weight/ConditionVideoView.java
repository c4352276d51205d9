/*
 * A VideoView whose measured size fills the space its parent offers and ignores the video's aspect
 * ratio.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ConditionVideoView extends VideoView {
    public ConditionVideoView(Context context) {
        super(context);
    }

    public ConditionVideoView(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
    }

    public ConditionVideoView(Context context, AttributeSet attributeSet,int defStyle){
        super(context,attributeSet,defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 returns the spec size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED. The view therefore stretches to its container rather than keeping the
        // video's proportions.
        final int width = getDefaultSize(0, widthMeasureSpec);
        final int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
