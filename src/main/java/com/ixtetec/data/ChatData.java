/*
 * Holds one private message between two users, filled by BaseModel's parsers from JSON or a map.
 * getChatDate turns its time into a full date-and-time label.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.TimeUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 私信消息
 */
public class ChatData extends BaseModel {
    public long id = -1;            //本地待发消息为负数
    public int sessionType = 0;
    public long fromUserId = -1;    //发送用户
    public long toUserId = -1;      //接收用户
    public int type = 0;            //2:文本
    public String content = "";
    public long time = 0;
    public int state = -1;          //0:发送中  1:发送失败

    public ChatData(String jsonString) {
        fromJsonString(jsonString);
    }

    public ChatData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public ChatData(Map<String, Object> map) {
        fromMap(map);
    }

    @Override
    public Object getId() {
        return id;
    }

    /**
     * The label always includes the day, unlike the hour-and-minute label CommentData gives for
     * chat lines.
     */
    public String getChatDate() {
        return TimeUtils.formatTimeDefault("yyyy/MM/dd HH:mm", time);
    }
}
