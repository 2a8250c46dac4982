package app.message;

import i.b.a.c_2;
import i.b.a.e_2;

import java.util.Map;

/**
 * 消息总线类
 */
@SuppressWarnings("unused")
public class MessageBus {

    /**
     * 发送消息
     * @param type 消息类型
     * @param arg 消息参数
     * @param text 消息文本
     * @param user 用户自定义序列化对象
     */
    public static void postMessage(int type, int arg, String text, Map<String, Object> user) {
        // A null user map gives the message empty extras.
        c_2.c().i(new Message(type, arg, text, user));
    }
    /**
     * 发送事件
     * @param event 事件对象
     */
    public static void postEvent(Object event) {
        // Only e_2 is caught and printed, so postEvent never passes it on to the caller.
        try {
            c_2.c().m(event);
        } catch (e_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送粘性事件
     * @param event 事件对象
     */
    public static void postSticky(Object event) {
        c_2.c().o(event);
    }
}
