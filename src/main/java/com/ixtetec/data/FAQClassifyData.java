/*
 * Holds one FAQ category (its title, sort order, parent and verify flag), filled by the inherited
 * parsing from a JSON string, JSONObject or map and keyed by id.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class FAQClassifyData extends BaseModel {
    public int id = 0;
    public int parent = -1;
    public int classifySort = 0;
    public int verify = 1;
    public String classifyTitle = "";



    public FAQClassifyData(String jsonStr) {
        fromJsonString(jsonStr);
    }

    public FAQClassifyData(JSONObject jsonObject) {
        fromJSONObject(jsonObject);
    }

    public FAQClassifyData(Map<String, Object> map) {
        fromMap(map);
    }


    @Override
    public Object getId() {
        return id;
    }

}
