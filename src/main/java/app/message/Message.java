/*
 * Event object posted on the message bus, carrying an integer type and argument, optional text and
 * a map of extra values. The constructor copies the given extras into its own map, so later
 * changes to the caller's map do not reach the message; getExtras returns that internal map
 * itself.
 */
package app.message;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息类
 */
public class Message {

    public int type;
    public int arg;
    public String text;
    public final Map<String, Object> extras = new HashMap<>();

    public Message(int type, int arg, String text, Map<String, ?> extras) {
        this.type = type;
        this.arg = arg;
        this.text = text;
        // Null extras leave the map empty, so getExtra returns null for every key.
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }

    /**
     * @return 返回消息参数
     */
    public int getArg() {
        return arg;
    }

    /**
     * 返回扩展的对象参数
     * @param key 参数key
     * @return Object
     */
    public Object getExtra(String key) {
        return extras.get(key);
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    /**
     * @return 返回消息类型
     */
    public int getType() {
        return type;
    }

    /**
     * @return 返回文本
     */
    public String getText() {
        return text;
    }
}
