/*
 * Holds one comment, reply or live chat line, filled by BaseModel's parsers. It gives two time
 * labels: a relative age for comment lists and a bare hour:minute for chat.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.TimeUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 评论：动态的评论、评论的回复和直播的聊天
 */
public class CommentData extends BaseModel {
    public long id = -1;
    public long contentId = -1;     //内容ID
    public int type = 0;            //内容类型 0:文章 1:视频 2:直播
    public long userId = -1;        //评论用户
    /**
     * A reply keeps its top-level comment here and the comment it answers in commentId, so a
     * nested reply can point at another reply under the same owner.
     */
    public long ownerId = -1;       //所属的一级评论，<=0 为一级评论
    public long commentId = -1;     //回复的评论
    public long replyId = -1;       //回复的用户
    public String content = "";
    public int goodNum = 0;
    public int commentNum = 0;
    public int isGood = 0;          //0:未点赞；1:已点赞
    public int commentType = 0;     //1:送花
    public long createdTime = 0;
    /**
     * When the comment was last highlighted in its list; not from the server.
     */
    public long startAniTime = 0;

    public CommentData(String jsonString) {
        fromJsonString(jsonString);
    }

    public CommentData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public CommentData(Map<String, Object> map) {
        fromMap(map);
    }

    @Override
    public Object getId() {
        return id;
    }

    /**
     * Same buckets as GoodNotifyData.
     */
    public String getCommentTimeStr() {
        return TimeUtils.formatTimeAgo(createdTime);
    }

    public String getChatTimeStr() {
        // Only hour and minute are shown, so two lines from different days can get the same label.
        return TimeUtils.formatTimeDefault("HH:mm", createdTime);
    }
}
