package com.tordevia.tcpsjiaxinglib.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Photo bytes for upload.
 */
public class ImageUtil {

    /**
     * The bitmap as JPEG bytes; none for no bitmap.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        // An empty array, never null.
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 80 of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
