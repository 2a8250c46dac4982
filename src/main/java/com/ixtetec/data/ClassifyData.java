/*
 * Holds one content category, filled by BaseModel's parsers. Its id is an int, not a long as in
 * the other models, and type says which kinds of content the category covers.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * 内容分类
 */
public class ClassifyData extends BaseModel {
    public int id = -1;
    public String classifyName = "";
    public int type = -1;       //-1:文章和视频  0:文章  1:视频

    public ClassifyData(String jsonString) {
        fromJsonString(jsonString);
    }

    public ClassifyData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public ClassifyData(Map<String, Object> map) {
        fromMap(map);
    }

    @Override
    public Object getId() {
        return id;
    }
}
