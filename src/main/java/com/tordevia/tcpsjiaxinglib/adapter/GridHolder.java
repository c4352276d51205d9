/*
 * Caches the icon, title and background container of one grid cell, so MainGridAdapter can reuse
 * recycled cells.
 */
package com.tordevia.tcpsjiaxinglib.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class GridHolder {
    ImageView icon;
    TextView title;
    LinearLayout background;

    GridHolder() {
    }
}
