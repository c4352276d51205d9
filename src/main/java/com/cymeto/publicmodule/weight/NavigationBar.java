/*
 * Draws a title bar built entirely in code as a RelativeLayout. The constructor reads the
 * NavigationBar styled attributes into fields, overriding their initial values, and then initView
 * creates the child views from those fields in a fixed order. The children are an optional back
 * arrow, a centred title, a bold left title, a bottom divider line, and a right icon and right
 * text both pinned to the right edge. After construction the public setters change those children
 * directly. The back arrow's setters do nothing when the arrow was not created.
 */
package com.cymeto.publicmodule.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymeto.publicmodule.R;

import java.util.concurrent.atomic.AtomicInteger;

public class NavigationBar extends RelativeLayout {

    private ImageView backImgview;
    private TextView titleTextview;
    private TextView leftTextview;
    private TextView rightTextview;
    private ImageView rightImgview;
    private View LineView;
    /**
     * These defaults hold only when the matching attribute is absent from the XML, since the
     * constructor loop replaces them otherwise. Sizes are kept in pixels: for example, 18sp at
     * density 3 with normal font scale is 54px.
     */
    private int leftTitleTextColor = getResources().getColor(R.color.navibar_text);
    private int leftTitleTextSize =  (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    private String leftTitleText;
    private String titleText = "";
    private String rightText = "";

    private Context context;
    private int rightTextColor = getResources().getColor(R.color.navibar_text);
    private int titleColor = getResources().getColor(R.color.navibar_text);
    private int titleTextSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    private int rightTextSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));


    /**
     * Shared by every NavigationBar in the process, so ids handed out by generateViewId stay
     * distinct across instances.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    private int backgroundColor = Color.WHITE;
    private Drawable titleImage;
    private Drawable rightImage;
    /**
     * When this is false, or when backImage is null, initView creates no back arrow and
     * backImgview stays null.
     */
    private boolean backArrowVisiable = true;
    private Drawable backImage = getResources().getDrawable(R.mipmap.back);
    private boolean lineVisiable = true;

    public NavigationBar(Context context) {
        this(context,null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // getIndex yields only attributes actually present in the XML, so each branch runs at most
        // once per attribute and unlisted attributes keep their field values.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.NavigationBar, defStyleAttr, 0);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.NavigationBar_titleText) {
                titleText = typedArray.getString(attr);
            } else if (attr == R.styleable.NavigationBar_titleTextColor) {
                titleColor = typedArray.getColor(attr, getResources().getColor(R.color.navibar_text));
            } else if (attr == R.styleable.NavigationBar_titleTextSize) {
                titleTextSize = typedArray.getDimensionPixelSize(attr, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics())));
            } else if (attr == R.styleable.NavigationBar_rightButton) {
                rightImage = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.NavigationBar_barBackgroundColor) {
                backgroundColor = typedArray.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.NavigationBar_barBackgroundDrawable) {
                // barBackgroundDrawable is stored in titleImage, which initView prefers over
                // backgroundColor.
                titleImage = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.NavigationBar_backArrowVisiable) {
                backArrowVisiable = typedArray.getBoolean(attr, true);
            } else if (attr == R.styleable.NavigationBar_rightText) {
                rightText = typedArray.getString(attr);
            } else if (attr == R.styleable.NavigationBar_rightTextColor) {
                rightTextColor = typedArray.getColor(attr, getResources().getColor(R.color.navibar_text));
            } else if (attr == R.styleable.NavigationBar_rightTextSize) {
                rightTextSize = typedArray.getDimensionPixelSize(attr, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
            } else if (attr == R.styleable.NavigationBar_backImage) {
                backImage = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.NavigationBar_lineVisiable) {
                lineVisiable = typedArray.getBoolean(attr, true);
            } else if (attr == R.styleable.NavigationBar_leftTitleText){
                leftTitleText =  typedArray.getString(attr);
            } else if (attr == R.styleable.NavigationBar_leftTitleTextColor){
                leftTitleTextColor = typedArray.getColor(attr,getResources().getColor(R.color.navibar_text));
            } else if (attr == R.styleable.NavigationBar_leftTitleTextSize) {
                leftTitleTextSize =  typedArray.getDimensionPixelSize(attr,(int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics())));
            }
        }
        // Recycled once all values are copied into fields, so the TypedArray must not be read
        // after this.
        typedArray.recycle();

        initView(context);

    }

    private void initView(final Context context) {
        // left image view
        if (backImage != null && backArrowVisiable) {
            // The arrow is a fixed 40dp wide and full height; at density 2.75, dpToPxInt gives 40
            // × 2.75 = 110px.
            LayoutParams leftButtonParam = new LayoutParams(dpToPxInt(context,40), LayoutParams.MATCH_PARENT);
            leftButtonParam.addRule(RelativeLayout.ALIGN_LEFT);
            leftButtonParam.addRule(RelativeLayout.CENTER_VERTICAL);
            backImgview = new ImageView(context);
            // A view id is required so that the left title can be placed RIGHT_OF this arrow.
            int backId = generateViewId();
            backImgview.setId(backId);
            backImgview.setImageDrawable(backImage);
            backImgview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The default action finishes the host screen, which requires the context to be an
            // Activity. setBackClickListener replaces this listener.
            backImgview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            });
            addView(backImgview, leftButtonParam);
        }

        //titleTextview title
        titleTextview = new TextView(context);
        // setWidth and setMaxEms both constrain the width. With a single line and END ellipsis, a
        // long title is cut off with an ellipsis.
        titleTextview.setWidth(320);
        titleTextview.setSingleLine(true);
        titleTextview.setText(titleText);
        titleTextview.setEllipsize(TextUtils.TruncateAt.END);
        titleTextview.setMaxEms(10);
        titleTextview.setTextColor(titleColor);
        // setTextSize(float) reads its argument as sp, so the pixel size is divided by density
        // first; at density 3, 54px becomes 18.
        titleTextview.setTextSize(pxToDp(context,titleTextSize));
        titleTextview.setGravity(Gravity.CENTER);
        LayoutParams titleViewParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleTextview, titleViewParam);

        //left title
        leftTextview = new TextView(context);
        leftTextview.setEllipsize(TextUtils.TruncateAt.END);
        leftTextview.setSingleLine(true);
        leftTextview.setText(leftTitleText);
        leftTextview.setTextColor(leftTitleTextColor);
        leftTextview.setTextSize(pxToDp(context,leftTitleTextSize));
        leftTextview.setTypeface(Typeface.DEFAULT_BOLD);
        LayoutParams leftViewParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left title sits 8px after the arrow when the arrow exists, otherwise 35px from the
        // left edge. These margins, and the ones below, are raw pixels, not dp.
        if (backImgview!=null){
            leftViewParam.addRule(RelativeLayout.RIGHT_OF,backImgview.getId());
            leftViewParam.setMargins(8,0,0,0);
        }else {
            leftViewParam.setMargins(35,0,0,0);
        }
        leftViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(leftTextview,leftViewParam);

        //line
        LineView = new View(context);
        LineView.setBackgroundColor(getResources().getColor(R.color.toolbar_line));
        // A 1dp line along the bottom edge; its visibility is set at the end of initView from
        // lineVisiable.
        LayoutParams lineViewParam = new LayoutParams(LayoutParams.MATCH_PARENT,dpToPxInt(context,1));
        lineViewParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(LineView,lineViewParam);

        //right imageView
        rightImgview = new ImageView(context);
        rightImgview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The icon is a fixed 25dp square with a 45px right margin. The right text below uses a
        // 30px margin on the same edge, so both share the right side; the visibility setters let a
        // caller show just one.
        LayoutParams rightButtonParam = new LayoutParams(dpToPxInt(context,25), dpToPxInt(context,25));
        rightButtonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightButtonParam.setMargins(0,0,45,0);
        rightButtonParam.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(rightImgview, rightButtonParam);
        // Without the rightButton attribute the icon view is still added, empty, so
        // setRightImageView can fill it later.
        if (rightImage != null) {
            rightImgview.setImageDrawable(rightImage);
        }

        rightTextview = new TextView(context);
        if (!rightText.isEmpty()){
            rightTextview.setText(rightText);
        }
        rightTextview.setTextSize(pxToDp(context,rightTextSize));
        rightTextview.setTextColor(rightTextColor);
        LayoutParams rightTextViewParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTextViewParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightTextViewParam.setMargins(0,0,30,0);
        rightTextViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(rightTextview, rightTextViewParam);

        //set background image
        if (titleImage != null) {
            this.setBackground(titleImage);
        } else {
            this.setBackgroundColor(backgroundColor);
        }

        if (lineVisiable){
            LineView.setVisibility(View.VISIBLE);
        } else {
            LineView.setVisibility(View.GONE);
        }

    }

    /**
     * Hands out ids from the shared counter in the range 1..0x00FFFFFF using a lock-free loop. If
     * another thread moves the counter between get and compareAndSet, the loop retries. For
     * example, at 0x00FFFFFF the next value would be 0x01000000, so the counter resets to 1 and
     * 0x00FFFFFF is returned.
     */
    public static int generateViewId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Exposes the right icon so callers can change it beyond the provided setters; it is non-null
     * after construction.
     */
    public ImageView getRightImgview(){
        return rightImgview;
    }

    //set backimageview's imageview
    public void setBackImageView(int resource){
        // The back arrow exists only when backArrowVisiable was true and backImage was non-null,
        // so this call is ignored otherwise.
        if (backImgview != null){
            backImgview.setImageResource(resource);
        }
    }
    //set rightimageview's imageview
    public void setRightImageView(int resource){
        rightImgview.setImageResource(resource);
    }

    //set rightimageview visable
    public void setRightImageViewVisable(final boolean flag){
        rightImgview.setVisibility(flag ? VISIBLE:GONE);
    }

    //set rightimageview'clicklistener
    public void setRightImgClickListener(OnClickListener listener){
        rightImgview.setOnClickListener(listener);
    }
    //set righttextview's clicklistener
    public void setRightTextClickListener(OnClickListener listener){
        rightTextview.setOnClickListener(listener);
    }


    //set righttextview's text
    public void setRightText(String string){
        rightTextview.setText(string);
    }


    //set leftImageView's ClickListener
    public void setBackClickListener(OnClickListener listner){
        if (backImgview != null){
            backImgview.setOnClickListener(listner);
        }
    }

    //set backimageview's visibility
    public void setBackVisiable(int visiable){
        // Takes a View visibility constant such as VISIBLE or GONE, unlike the boolean setters for
        // the right side.
        if (backImgview != null){
            backImgview.setVisibility(visiable);
        }
    }

    public void setTitleText(String title) {
        titleTextview.setText(title);
    }

    public String getTitleText() {
        // Returns the shown title with surrounding whitespace removed, so the result may differ
        // from the string passed to setTitleText.
        return titleTextview.getText().toString().trim();
    }

    public void setTitleTextColor(int color){
        titleTextview.setTextColor(color);
    }

    public void setTitleTextSize(float size){
        // The size is passed straight to TextView as sp, whereas the constructor converts its
        // pixel attribute first.
        titleTextview.setTextSize(size);
    }

    public void setLeftTitleText(String title) {
        leftTextview.setText(title);
    }

    public String getLeftTitleText() {
        return leftTextview.getText().toString().trim();
    }

    public void setLeftTitleTextColor(int color){
        leftTextview.setTextColor(color);
    }

    public void setLeftTitleTextSize(float size){
        leftTextview.setTextSize(size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    public int dpToPxInt(Context context, float dp) {
        // Adds 0.5 before truncating so positive results round to the nearest pixel; for example,
        // 25dp at density 2.75 is 68.75, plus 0.5 gives 69.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
    public float pxToDp(Context context, float px) {
        // Divides by density only, the inverse of dpToPx; 54px at density 3 gives 18.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public void setRightTextVisiblity(boolean visiblity){
        if (visiblity){
            rightTextview.setVisibility(VISIBLE);
        } else {
            rightTextview.setVisibility(GONE);
        }
    }

}
