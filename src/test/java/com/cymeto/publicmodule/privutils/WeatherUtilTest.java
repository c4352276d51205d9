/*
 * Checks that WeatherUtil.showWeatherPic sets the matching weather icon on an ImageView for a
 * plain phrase, a compound phrase and a hyphenated range. The same view is reused, so each call
 * replaces the previous image.
 */
package com.cymeto.publicmodule.privutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.cymeto.publicmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherUtilTest {

    @Test
    public void picksTheIconForTheWeatherText() {
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        WeatherUtil.showWeatherPic(icon, "小雨");
        // The Robolectric drawable shadow reports which mipmap resource produced the image, so the
        // chosen icon can be compared by resource id.
        assertEquals(R.mipmap.weather_rain_x, shadowOf(icon.getDrawable()).getCreatedFromResId());
        WeatherUtil.showWeatherPic(icon, "雷阵雨并伴有冰雹");
        assertEquals(R.mipmap.weather_rain_hailthunder, shadowOf(icon.getDrawable()).getCreatedFromResId());
        WeatherUtil.showWeatherPic(icon, "大雪-暴雪");
        assertEquals(R.mipmap.weather_snow_xxx_xxxx, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
