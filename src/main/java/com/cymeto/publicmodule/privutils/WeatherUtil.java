/*
 * Maps a Chinese weather description to a drawable and sets it on the given ImageView. It works by
 * exact string match over a fixed list covering clear, overcast and cloudy weather, graded rain
 * and snow with their two-grade ranges, fog, haze and dust conditions.
 */
package com.cymeto.publicmodule.privutils;

import android.widget.ImageView;

import com.cymeto.publicmodule.R;

/**
 * 自定义工具类
 */
public class WeatherUtil {
    /**
     * 天气图片逻辑 string
     */
    public static void showWeatherPic(ImageView iv_weather, String weather) {
        // The text must match a case exactly, with no trimming or partial matching. Anything else,
        // for example "晴转多云", matches no case and there is no default, so the view keeps its
        // current image. A null weather makes the String switch throw NullPointerException.
        switch (weather) {
            // Each case sets one drawable and breaks, so at most one image is set per call.
            case "晴":
                iv_weather.setImageResource(R.mipmap.weather_clean);
                break;
            // Overcast is shown with the weather_moon drawable.
            case "阴":
                iv_weather.setImageResource(R.mipmap.weather_moon);
                break;
            // Rain grades from light to extreme map to drawables whose suffix grows by one x per
            // grade. For example, 小雨 gives weather_rain_x and 暴雨 gives weather_rain_xxxx.
            case "小雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_x);
                break;
            case "中雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_xx);
                break;
            case "大雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_xxx);
                break;
            case "暴雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_xxxx);
                break;
            case "大暴雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_xxxxx);
                break;
            case "特大暴雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_xxxxxx);
                break;
            // Two-grade rain ranges join both grade suffixes with an underscore, so 中雨-大雨 picks
            // weather_rain_xx_xxx. The hyphen in the input text must be the same character used in
            // these labels.
            case "小雨-中雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_x_xx);
                break;
            case "中雨-大雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_xx_xxx);
                break;
            case "大雨-暴雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_xxx_xxxx);
                break;
            case "暴雨-大暴雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_xxxx_xxxxx);
                break;
            case "大暴雨-特大暴雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_xxxxx_xxxxxx);
                break;
            case "阵雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_shower);
                break;
            case "雷阵雨":
                iv_weather.setImageResource(R.mipmap.weather_rain_hailthunder);
                break;
            // Thunder showers with hail reuse the plain thunder-shower drawable instead of having
            // their own.
            case "雷阵雨并伴有冰雹":
                iv_weather.setImageResource(R.mipmap.weather_rain_hailthunder);
                break;
            // Snow grades follow the same suffix scheme as rain, from weather_snow_x up to
            // weather_snow_xxxx.
            case "小雪":
                iv_weather.setImageResource(R.mipmap.weather_snow_x);
                break;
            case "中雪":
                iv_weather.setImageResource(R.mipmap.weather_snow_xx);
                break;
            case "大雪":
                iv_weather.setImageResource(R.mipmap.weather_snow_xxx);
                break;
            case "暴雪":
                iv_weather.setImageResource(R.mipmap.weather_snow_xxxx);
                break;
            case "雨夹雪":
                iv_weather.setImageResource(R.mipmap.weather_rain_snow);
                break;
            case "阵雪":
                iv_weather.setImageResource(R.mipmap.weather_snow_shower);
                break;
            case "冻雨":
                iv_weather.setImageResource(R.mipmap.weather_sleet);
                break;
            case "雾":
                iv_weather.setImageResource(R.mipmap.weather_fog);
                break;
            case "霾":
                iv_weather.setImageResource(R.mipmap.weather_haze);
                break;
            case "扬沙":
                iv_weather.setImageResource(R.mipmap.weather_sand_blowing);
                break;
            case "浮尘":
                iv_weather.setImageResource(R.mipmap.weather_fly_ash);
                break;
            case "沙尘暴":
                iv_weather.setImageResource(R.mipmap.weather_sand_storm);
                break;
            case "强沙尘暴":
                iv_weather.setImageResource(R.mipmap.weather_sand_terrible);
                break;
            // Snow ranges, like rain ranges, combine two grade suffixes. For example, 大雪-暴雪 gives
            // weather_snow_xxx_xxxx.
            case "小雪-中雪":
                iv_weather.setImageResource(R.mipmap.weather_snow_x_xx);
                break;
            case "中雪-大雪":
                iv_weather.setImageResource(R.mipmap.weather_snow_xx_xxx);
                break;
            case "大雪-暴雪":
                iv_weather.setImageResource(R.mipmap.weather_snow_xxx_xxxx);
                break;
            case "多云":
                iv_weather.setImageResource(R.mipmap.weather_cloudy);
                break;
        }
    }
}
