/*
 * Holds a user's flower count and last update time; getId returns userId, so the record is keyed
 * by user rather than by a record id of its own.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class FlowerData extends BaseModel {
    public long userId = -1;
    public long lastUpdateTime = 0;
    public int count = 0;


    public FlowerData(String jsonStr) {
        fromJsonString(jsonStr);
    }

    public FlowerData(JSONObject jsonObject) {
        fromJSONObject(jsonObject);
    }

    public FlowerData(Map<String, Object> map) {
        fromMap(map);
    }


    @Override
    public Object getId() {
        return userId;
    }
}
