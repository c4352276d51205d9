/*
 * Derives a device identifier by joining the Android ID with the build serial and hashing the
 * result into an MD5 hex string through EncryptUtils.
 */
package com.cymeto.utilscore;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.EncryptUtils;

public class PhoneUtils {

    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial = Build.SERIAL;
        return EncryptUtils.encryptMD5ToString(androidId + serial);
    }
}
