/*
 * Shared Toast that ToastUtil reuses, so a new message replaces the text instead of stacking.
 */
package com.tordevia.tcpsjiaxinglib.util;

import android.widget.Toast;

public final class ToastHolder {

    static Toast toast;

}
