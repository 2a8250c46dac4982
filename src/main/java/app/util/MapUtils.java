package app.util;

import java.util.AbstractMap;
import java.util.Map;

public class MapUtils {

    /**
     * 创建只含一个键值对的 Map
     *
     * @param key   key
     * @param value value
     * @return            返回 Map
     */
    public static Map mapOf(Object key, Object value) {
        // Wraps the single pair in a one-element SimpleEntry array for Map.ofEntries.
        return Map.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry(key, value)});
    }
}
