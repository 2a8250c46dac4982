/*
 * Holds one recommended activity, filled by BaseModel's parsers from a JSON string, a JSONObject
 * or a map. Java sets the field defaults before the constructor body runs, so the parse can
 * overwrite them.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * 热门推荐活动
 */
public class ActivityData extends BaseModel {
    public long id = -1;
    public String title = "";   //活动标题
    public String img = "";     //活动图片

    public ActivityData(String jsonString) {
        fromJsonString(jsonString);
    }

    public ActivityData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public ActivityData(Map<String, Object> map) {
        fromMap(map);
    }

    @Override
    public Object getId() {
        return id;
    }
}
