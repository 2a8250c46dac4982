/*
 * Carries unread counters for messages and for fan, like and comment notifications.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class UserMainData extends BaseModel {

    public int messageNum = 0;

    public int fanNotifyNum = 0;

    public int goodNotifyNum = 0;

    public int commentNotifyNum = 0;

    public UserMainData(String data) {
        fromJsonString(data);
    }

    @Override
    public Object getId() {
        // No id field exists, so every instance reports the same empty-string id.
        return "";
    }

    public UserMainData(JSONObject obj) {
        fromJSONObject(obj);
    }

    public UserMainData(Map<String, Object> map) {
        fromMap(map);
    }
}
