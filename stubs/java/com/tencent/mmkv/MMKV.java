// Stand-in for MMKV (com.tencent.mmkv), whose native library does not run here: each store is a
// SharedPreferences file of the same id, so values live per store and survive a restart.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.lang.reflect.Field;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    private static Context sContext;

    private final String mmapID;
    private final SharedPreferences prefs;

    private MMKV(String mmapID) {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        this.mmapID = mmapID;
        this.prefs = sContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        sContext = context.getApplicationContext();
        // The path is MMKV's default root, but nothing is written there; stores live as
        // SharedPreferences files.
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        // The mode is ignored: every store is a private SharedPreferences file, so
        // MULTI_PROCESS_MODE does not share data across processes as it does in MMKV.
        return new MMKV(mmapID);
    }

    public String mmapID() {
        return mmapID;
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, byte[] value) {
        return prefs.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return encode(key, bytes);
    }

    public String decodeString(String key, String defaultValue) {
        return read(key, defaultValue, String.class);
    }

    public int decodeInt(String key, int defaultValue) {
        return read(key, defaultValue, Integer.class);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return read(key, defaultValue, Boolean.class);
    }

    public float decodeFloat(String key, float defaultValue) {
        return read(key, defaultValue, Float.class);
    }

    public long decodeLong(String key, long defaultValue) {
        return read(key, defaultValue, Long.class);
    }

    public double decodeDouble(String key, double defaultValue) {
        Long bits = read(key, null, Long.class);
        return bits == null ? defaultValue : Double.longBitsToDouble(bits);
    }

    public byte[] decodeBytes(String key) {
        return decodeBytes(key, null);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String text = read(key, null, String.class);
        return text == null ? defaultValue : Base64.decode(text, Base64.NO_WRAP);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        return read(key, defaultValue, Set.class);
    }

    /** Rebuilds the value through the class's CREATOR; without a class there is nothing to rebuild. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field creator = tClass.getField("CREATOR");
            return ((Parcelable.Creator<T>) creator.get(null)).createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    public void clear() {
        clearAll();
    }

    /** A value stored under another type reads as the default, as in MMKV. */
    @SuppressWarnings("unchecked")
    private <T> T read(String key, T defaultValue, Class<?> type) {
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? (T) value : defaultValue;
    }
}
