/*
 * Holds one comment notification, filled by BaseModel's parsers. It links the commenting user, the
 * content, the comment and its top-level comment by id. getTimeStr gives the same relative age
 * label as CommentData.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.TimeUtils;

import java.util.Map;

import org.json.JSONObject;

public class CommentNotifyData extends BaseModel {
    public long id = -1;
    public long operationId = -1;   //评论用户ID
    public long contentId = -1;     //内容ID
    public long commentId = -1;     //评论内容ID
    public long ownerId = -1;       //所属评论ID
    public long time = 0;
    /**
     * Any value other than 1, including the default 0, counts as unread.
     */
    public int read = 0;            //0:未读；1:已读
    public int type = 0;            //内容类型

    public CommentNotifyData(String jsonString) {
        fromJsonString(jsonString);
    }

    public CommentNotifyData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public CommentNotifyData(Map<String, Object> map) {
        fromMap(map);
    }

    @Override
    public Object getId() {
        return id;
    }

    /**
     * Same buckets as GoodNotifyData.
     */
    public String getTimeStr() {
        return TimeUtils.formatTimeAgo(time);
    }
}
