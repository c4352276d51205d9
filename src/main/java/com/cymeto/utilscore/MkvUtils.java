/*
 * Wraps one MMKV key-value store per instance. Primitives, strings, bytes, sets and Parcelables
 * are written directly, while models, lists and maps are stored as Gson JSON strings under a key.
 * Each getInstance call builds a new wrapper over a store chosen by name, and a blank name falls
 * back to a default. Reads return fixed defaults for absent keys, and the JSON readers use the
 * empty-string default to detect a missing entry.
 */
package com.cymeto.utilscore;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MkvUtils {

    /**
     * Store name used when a caller passes a null, empty or whitespace-only name, so getInstance
     * and clearAll reach the same store in that case.
     */
    private static final String DEFAULT_NAME = "MkvUtils";

    private static final String CLASS_METHOD_LINE_FORMAT = "【%s.%s()  Line:%d  (%s)】";

    /**
     * Each instance keeps the store it was opened for.
     */
    private final MMKV mmkv;

    /**
     * Opens the store with the given id and process mode, such as MMKV.SINGLE_PROCESS_MODE;
     * getInstance has already replaced a blank name before this runs.
     */
    private MkvUtils(final String name, int type) {
        mmkv = MMKV.mmkvWithID(name, type);
    }

    public static MkvUtils getInstance() {
        return getInstance(null, MMKV.SINGLE_PROCESS_MODE);
    }

    public static MkvUtils getInstance(int mode) {
        return getInstance(null, mode);
    }

    public static MkvUtils getInstance(String name) {
        return getInstance(name, MMKV.SINGLE_PROCESS_MODE);
    }

    private static String trace() {
        StackTraceElement stack = Thread.currentThread().getStackTrace()[5];

        return String.format(CLASS_METHOD_LINE_FORMAT,
                stack.getClassName(),
                stack.getMethodName(),
                stack.getLineNumber(),
                stack.getFileName());
    }

    /**
     * Builds a fresh wrapper on every call instead of caching one; for example, getInstance("  ",
     * mode) opens the store named by DEFAULT_NAME.
     */
    public static MkvUtils getInstance(String name, int mode) {
        name = isSpace(name) ? DEFAULT_NAME : name;

        return new MkvUtils(name, mode);
    }

    public String getnameId() {
        return mmkv.mmapID();
    }

    /**
     * Picks the typed MMKV overload from the runtime type of data. Any other type is stored as its
     * toString text, so it must be read back with decodeString; for example, Character 'x' is
     * stored as "x".
     */
    public boolean encode(String key, Object data) {
        if (data instanceof String) {
            return mmkv.encode(key, (String) data);
        } else if (data instanceof Integer) {
            return mmkv.encode(key, (int) data);
        } else if (data instanceof Boolean) {
            return mmkv.encode(key, (boolean) data);
        } else if (data instanceof Float) {
            return mmkv.encode(key, (float) data);
        } else if (data instanceof Long) {
            return mmkv.encode(key, (long) data);
        } else if (data instanceof Double) {
            return mmkv.encode(key, (double) data);
        } else if (data instanceof byte[]) {
            return mmkv.encode(key, (byte[]) data);
        } else {
            return mmkv.encode(key, data.toString());
        }
    }

    public void encodeSet(String key, Set<String> sets) {
        mmkv.encode(key, sets);
    }

    public void encodeParcelable(String key, Parcelable parcelable) {
        mmkv.encode(key, parcelable);
    }

    /**
     * Returns 0 for an absent key, boxed to Integer like the other decode results.
     */
    public Integer decodeInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public Integer decodeInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public Double decodeDouble(String key) {
        return mmkv.decodeDouble(key, 0.00);
    }

    public Double decodeDouble(String key, double defaultValue) {
        return mmkv.decodeDouble(key, defaultValue);
    }

    public Long decodeLong(String key) {
        return mmkv.decodeLong(key, 0L);
    }

    public Long decodeLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public Boolean decodeBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }

    public Boolean decodeBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public Float decodeFloat(String key) {
        return mmkv.decodeFloat(key, 0F);
    }

    public Float decodeFloat(String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }

    public byte[] decodeBytes(String key) {
        return mmkv.decodeBytes(key);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        return mmkv.decodeBytes(key, defaultValue);
    }

    /**
     * An absent key yields "" rather than null; getDataList and getHashMapData test for this empty
     * string to return an empty collection.
     */
    public String decodeString(String key) {
        return mmkv.decodeString(key, "");
    }

    public String decodeString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * An absent key yields the immutable empty set, so a caller must copy it before adding to it.
     */
    public Set<String> decodeStringSet(String key) {
        return mmkv.decodeStringSet(key, Collections.<String>emptySet());
    }

    //从mmkv获取parcelable数据
    public Parcelable decodeParcelable(String key) {
        return mmkv.decodeParcelable(key, null);
    }

    /**
     * mmkv中以json存储model
     *
     * @param key   存model的key
     * @param model 要存储的对象
     */
    public <T> void putModel(String key, T model) {
        this.encode(key, GsonFactory.getSingletonGson().toJson(model));
    }

    /**
     * 从mmkv中取出model
     *
     * @param key 存model的key
     */
    public <T> T getModel(String key, Type type) {
        // The JSON comes from decodeString, so an absent key hands Gson an empty string instead of
        // stored model text.
        String string = decodeString(key);
        return GsonFactory.getSingletonGson().fromJson(string, type);
    }

    /**
     * 把list集合以json存到mmkv，key是保存的key
     *
     * @param datalist 要存储的list，为null时不存
     * @param <T>      list中元素的类型
     */
    public <T> void setDataList(String key, List<T> datalist) {
        // A null list writes nothing, leaving any earlier value under the key unchanged.
        if (null == datalist) return;
        this.encode(key, GsonFactory.getSingletonGson().toJson(datalist));
    }

    /**
     * 把保存的list拿回来，key是保存的key，type是list的类型
     */
    public <T> List<T> getDataList(String key, Type type) {
        // type must describe the whole list, for example a TypeToken type for List<String>, so
        // Gson can build the elements; an absent key returns the empty ArrayList made here.
        List<T> datalist = new ArrayList<>();
        String json = decodeString(key);
        if (TextUtils.isEmpty(json)) return datalist;
        datalist = GsonFactory.getSingletonGson().fromJson(json, type);
        return datalist;
    }

    /**
     * @param key 用来存放map的key
     * @param map 要存放的Map
     * @param <K> Map中的Key
     * @param <V> Map中的value
     */
    public <K, V> void putHashMapData(String key, Map<K, V> map) {
        // Written as one JSON object; getHashMapData reads keys back as Strings, so an Integer key
        // 1 returns as "1".
        this.encode(key, GsonFactory.getSingletonGson().toJson(map));
    }

    /**
     * @param key  取map的Key
     * @param clsV Map中value的类型
     */
    public <V> HashMap<String, V> getHashMapData(String key, Class<V> clsV) {
        String json = decodeString(key);
        HashMap<String, V> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) return map;
        // The stored text must be a JSON object, or getAsJsonObject throws; for example,
        // {"a":1,"b":2} with clsV Integer gives a→1 and b→2.
        JsonObject asJsonObject = new JsonParser().parse(json).getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = asJsonObject.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            String entryKey = entry.getKey();
            // Each stored value is read as clsV, whether it is a JSON object or a string or number.
            JsonElement value = entry.getValue();
            V v = GsonFactory.getSingletonGson().fromJson(value, clsV);
            map.put(entryKey, v);
        }
        return map;
    }

    /**
     * Null, "" and whitespace-only strings all count as blank: the loop returns false at the first
     * non-whitespace character, otherwise the method falls through to true.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }

    public static void clearAll(String name) {
        name = isSpace(name) ? DEFAULT_NAME : name;
        // Opens the store by name alone, so MMKV's default process mode applies, and then removes
        // every key in it.
        MMKV mmkv = MMKV.mmkvWithID(name);
        mmkv.clear();
    }
}
