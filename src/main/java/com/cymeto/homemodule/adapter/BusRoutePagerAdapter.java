/*
 * Builds one ViewPager page per transit plan in a bus route result, each page showing the plan's
 * lines as a row of bus labels joined by arrows, plus a description line. Pages are cached by
 * position in a map and tagged with that position; instantiateItem reuses a cached page when its
 * tag matches, and destroyItem only detaches it from the container. Because getItemPosition always
 * reports POSITION_NONE, a data change makes the pager rebuild every page through instantiateItem.
 */
package com.cymeto.homemodule.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.cymeto.homemodule.R;
import com.cymeto.publicmodule.constants.ConstantOther;
import com.cymeto.publicmodule.privutils.AMapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusRoutePagerAdapter extends PagerAdapter {
	/**
	 * Cache of built pages keyed by pager position; entries stay after destroyItem so a page can
	 * be reattached without being rebuilt.
	 */
	private Map<Integer, View> mAllPageMap;
	private Context mContext = null;
	private BusRouteResult mBusRouteResult = null;
	private List<BusPath> mBusPathList;

	public BusRoutePagerAdapter(Context context, BusRouteResult result) {
		mContext = context;
		mBusRouteResult = result;
		// The path list is read once here, so getCount reflects the paths of the result passed to
		// the constructor.
		mBusPathList = mBusRouteResult.getPaths();
		mAllPageMap = new HashMap<Integer, View>();
	}

	@Override
	public int getCount() {
		return mBusPathList.size();
	}

	@Override
	public float getPageWidth(int position) {
		return super.getPageWidth(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return super.getPageTitle(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if(mAllPageMap.containsKey(position)){
			container.removeView(mAllPageMap.get(position));
		}
	}

	/**
	 * 获取指定位置的ViewPager子View
	 *
	 * @param container
	 *            ViewPager
	 * @param position
	 *            子View位置值
	 */
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		if(mAllPageMap.containsKey(position)){
			View view = mAllPageMap.get(position);
			// The tag was set to the position when the page was built; on a mismatch the stale
			// page is detached and dropped so a fresh one is built below.
			if((Integer)(view.getTag()) == position){
				container.addView(view);
				return view;
			}else{
				container.removeView(view);
				mAllPageMap.remove(position);
			}
		}
		View view = View.inflate(mContext, R.layout.adapter_busroutepager,null);
		Map<String, String> mapStrings = AMapUtil.getBusPathDes2(mBusPathList.get(position));

		LinearLayout tv_title = (LinearLayout) view.findViewById(R.id.irp_tv_title);
		// The title is split on arrows, e.g. "A→B→C" gives three bus labels and two arrow images
		// placed between them.
		String[] routes = mapStrings.get(ConstantOther.ARGS_TITLE).split("→");
		for (int i = 0; i < routes.length; i++) {
			String str = routes[i];
			TextView textView  = new TextView(mContext);
			textView.setBackgroundResource(com.cymeto.publicmodule.R.drawable.border_gray);
			textView.setLines(1);
			textView.setEllipsize(TextUtils.TruncateAt.END);
			Drawable drawable=mContext.getResources().getDrawable(com.cymeto.publicmodule.R.mipmap.icon_route_bus);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			textView.setCompoundDrawables(drawable, null, null, null);
			textView.setText(" "+str);
			textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			textView.setTextColor(mContext.getResources().getColor(com.cymeto.publicmodule.R.color.text_dark));
			tv_title.addView(textView);
			if(i != routes.length-1){
				ImageView imageView = new ImageView(mContext);
				imageView.setImageResource(com.cymeto.publicmodule.R.mipmap.icon_route_next);
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(15, 0, 15, 0);
				imageView.setLayoutParams(params);
				tv_title.addView(imageView);
			}
		}
		TextView tv_info = (TextView) view.findViewById(R.id.irp_tv_info);
		tv_info.setText(mapStrings.get(ConstantOther.ARGS_DES));
		// Tagging with the position lets a later instantiateItem confirm that the cached page
		// belongs to this slot.
		view.setTag(position);
		mAllPageMap.put(position, view);
		container.addView(view);
		return view;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

}
