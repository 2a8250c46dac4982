package app.message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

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
    public static void postMessage(int type, int arg, String text, Map<String, ?> user) {
        // A null user map gives the message empty extras.
        EventBus.getDefault().post(new Message(type, arg, text, user));
    }
    /**
     * Registers the object as a subscriber of the bus (its callers pass themselves).
     * @param subscriber 订阅者对象
     */
    public static void register(Object subscriber) {
        // Only EventBusException is caught and printed, so register never passes it on to the caller.
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the object from the bus (its callers pass themselves).
     * @param subscriber 订阅者对象
     */
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
