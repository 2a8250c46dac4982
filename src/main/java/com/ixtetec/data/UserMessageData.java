/*
 * Models one message delivered to a user, with a type code, read flag, title, description and key,
 * and formats it for display. getCellText builds the list-cell text and getMessageDate the
 * timestamp label.
 */
package com.ixtetec.data;

import android.text.SpannableStringBuilder;

import app.base.BaseModel;
import app.util2.SpanUtils;
import app.util2.StringUtils;
import app.util2.TimeUtils;

import java.util.Map;

import org.json.JSONObject;

public class UserMessageData extends BaseModel {

    public static final int User_Message_Type_Link = 1;
    public static final int User_Message_Type_Text = 2;
    public static final int User_Message_Type_Article= 3;
    public static final int User_Message_Type_Video = 4;
    public static final int User_Message_Type_Policy= 5;
    // 用户协议
    public static final int User_Message_Type_Agreement= 6;
    // 意见反馈
    public static final int User_Message_Type_Feedback= 7;
    // 平台直播
    public static final int User_Message_Type_PlatformLive = 8;


    public long id = -1;

    public long userId = -1; //拥有用户

    public long broadcastId = -1; //广播id

    public long time = 0; //消息下发时间

    public int read = 0; //是否已读

    /**
     * One of the User_Message_Type_ codes, 1 to 8; the default 0 matches none of them.
     */
    public int type = 0; // 1 link  2 text 3 Article  4 video

    public int source = -1;

    public String title = ""; //标题

    public String desc = ""; //描述

    public String key = ""; // id，link...

    public String note = ""; //内容

    public String img = ""; //内容图片

    public UserMessageData(String data) {
        fromJsonString(data);
    }

    public SpannableStringBuilder getCellText() {
        // setBold is applied while title is the only text, then desc follows. The newline is added
        // only when title passes isValidString, so a message without a title does not start with a
        // blank line.
        return SpanUtils.of(title)
                .setBold()
                .append(StringUtils.isValidString(title) ? "\n" + desc : desc)
                .create();
    }

    public String getMessageDate() {
        // Formats time with the fixed pattern year/month/day hour:minute.
        return TimeUtils.formatTimeDefault("yyyy/MM/dd HH:mm", time);
    }

    @Override
    public Object getId() {
        return id;
    }

    public UserMessageData(JSONObject obj) {
        fromJSONObject(obj);
    }

    public UserMessageData(Map<String, Object> map) {
        fromMap(map);
    }
}
