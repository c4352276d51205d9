package com.cymeto.utilscore;

import android.text.TextUtils;

/**
 * Masks personal data for display.
 */
public class StringUtils {

    /**
     * Mode 2 masks a phone number to its first three and last four digits (138****5678); any
     * other mode keeps only the first character.
     */
    public static String desensit(String text, int mode) {
        // Null or empty text comes back as given.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Only text longer than seven characters is masked this way. Shorter text keeps just its
        // first character.
        if (mode == 2 && text.length() > 7) {
            return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
        }
        StringBuilder masked = new StringBuilder(text.substring(0, 1));
        for (int i = 1; i < text.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }
}
