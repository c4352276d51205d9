/*
 * Static display helpers: dp2px scales by the density of appContext, which must be set before use,
 * and getScreenSize reads the default display's size.
 */
package com.tordevia.tcpsjiaxinglib.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Objects;

public final class ScreenUtil {
    // android上下文
    public static Context appContext;

    /**
     * Holder-class idiom: INSTANCE is built when getInstance first loads this class.
     */
    public static final class SingletonHolder {
        private static final ScreenUtil INSTANCE = new ScreenUtil();

        public static ScreenUtil getInstance() {
            return INSTANCE;
        }
    }

    /**
     * dp值转px值
     *
     * @param dp 现实中的值
     * @return 映射到程序中的值
     */
    public static int dp2px(float dp) {
        Resources resources = appContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * dm.density + 0.5f);

    }

    /**
     * 获取分辩率的Point
     */
    public static Point getScreenSize(Context context) {
        Point screenSize = new Point();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Throws NullPointerException if the context offers no window service.
        Objects.requireNonNull(windowManager);
        windowManager.getDefaultDisplay().getSize(screenSize);
        return screenSize;
    }
}
