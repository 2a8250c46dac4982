/*
 * Holds a new-follower notice with a read flag and text, parsed by the inherited routines and
 * keyed by id; getTimeStr passes the stored time to TimeUtils.formatTimeAgo for display.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.TimeUtils;

import java.util.Map;

import org.json.JSONObject;

public class FanNotifyData extends BaseModel {
    public long id = -1;
    public long fanId = -1;
    public long time = 0;
    public int isRead = 0;      //0:未读；1:已读
    public String desc = "";

    public FanNotifyData(String jsonString) {
        fromJsonString(jsonString);
    }

    public FanNotifyData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public FanNotifyData(Map<String, Object> map) {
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
