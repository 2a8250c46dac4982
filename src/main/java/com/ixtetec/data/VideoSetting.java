/*
 * Stores the video volume setting, defaulting to full volume 1.0; getId returns an empty string,
 * so instances have no distinguishing id.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class VideoSetting extends BaseModel {

    public float volume = 1.0f; //视频静音设置

    public VideoSetting(String data) {
        fromJsonString(data);
    }

    @Override
    public Object getId() {
        return "";
    }

    public VideoSetting(JSONObject obj) {
        fromJSONObject(obj);
    }

    public VideoSetting(Map<String, Object> map) {
        fromMap(map);
    }
}
