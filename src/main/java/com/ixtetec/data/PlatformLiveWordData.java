/*
 * Holds one text-and-image post tied to a live event through liveId, filled by the inherited
 * parsing and keyed by id, with an isDel flag that starts as false.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class PlatformLiveWordData extends BaseModel{
    public long id = -1;
    public long liveId = 0;
    public long time = 0;
    public String content = "";
    public String image = "";

    public boolean isDel = false;



    public PlatformLiveWordData(String jsonStr) {
        fromJsonString(jsonStr);
    }

    public PlatformLiveWordData(JSONObject jsonObject) {
        fromJSONObject(jsonObject);
    }

    public PlatformLiveWordData(Map<String, Object> map) {
        fromMap(map);
    }


    @Override
    public Object getId() {
        return id;
    }

}
