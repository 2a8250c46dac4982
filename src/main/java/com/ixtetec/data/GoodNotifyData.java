/*
 * Holds a like or comment notice that links the acting user, the content, the comment and the
 * content owner, parsed by the inherited routines and keyed by id; getTimeStr formats its time
 * with TimeUtils.formatTimeAgo.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.TimeUtils;

import java.util.Map;

import org.json.JSONObject;

public class GoodNotifyData extends BaseModel {
    public long id = -1;
    public long operationId = -1;   //点赞用户或者评论用户ID
    public long contentId = -1;     //内容ID
    public long commentId = -1;     //评论内容ID
    public long ownerId = -1;       //内容拥有者ID
    public long time = 0;
    public int read = 0;            //0:未读；1:已读
    public int type = 0;            //1:好评  2:评论

    public GoodNotifyData(String jsonString) {
        fromJsonString(jsonString);
    }

    public GoodNotifyData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public GoodNotifyData(Map<String, Object> map) {
        fromMap(map);
    }



    @Override
    public Object getId() {
        return id;
    }

    public String getTimeStr() {
        return TimeUtils.formatTimeAgo(time);
    }
}
