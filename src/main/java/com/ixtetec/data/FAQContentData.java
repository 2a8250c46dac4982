/*
 * Holds one block of an FAQ answer, a description text and an image; FAQData builds one from each
 * map in its content list.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class FAQContentData extends BaseModel {
    public String desc = "";
    public String img = "";


    public FAQContentData(String jsonStr) {
        fromJsonString(jsonStr);
    }

    public FAQContentData(JSONObject jsonObject) {
        fromJSONObject(jsonObject);
    }

    public FAQContentData(Map<String, Object> map) {
        fromMap(map);
    }


    @Override
    public Object getId() {
        return "";
    }

}
