/*
 * Holds one entry of the conversation list, filled by BaseModel's parsers, and labels the entry by
 * the time of its newest message.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.TimeUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 会话列表项：与一个用户的私信或一个来源的系统消息
 */
public class ChatListData extends BaseModel {
    public long id = -1;
    public int sessionType = 0;     //0:私信  1:系统消息
    public long fromUserId = -1;    //对方用户或消息来源
    public int top = 0;             //置顶
    public long startTime = 0;      //最早一条的时间
    public long lastTime = 0;       //最新一条的时间
    public int unReadNum = 0;

    public ChatListData(String jsonString) {
        fromJsonString(jsonString);
    }

    public ChatListData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public ChatListData(Map<String, Object> map) {
        fromMap(map);
    }

    @Override
    public Object getId() {
        return id;
    }

    /**
     * The time of the newest item: the clock time when it is from today, the date otherwise.
     */
    public String getListTimeStr() {
        // Both times are cut to year/month/day strings and compared, and today comes from
        // TimeUtils' server time rather than the device clock. An entry from earlier today shows
        // its clock time; one from yesterday shows its date.
        String day = TimeUtils.formatTimeDefault("yyyy/MM/dd", lastTime);
        if (day.equals(TimeUtils.formatTimeDefault("yyyy/MM/dd", TimeUtils.getServerTime()))) {
            return TimeUtils.formatTimeDefault("HH:mm", lastTime);
        }
        return day;
    }
}
