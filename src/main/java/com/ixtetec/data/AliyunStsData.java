/*
 * Carries one set of temporary STS credentials for the object store, filled by BaseModel's parsers
 * from JSON or a map. getId returns the access key id rather than a number.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * Aliyun STS token for OSS; field names are those of the STS reply.
 */
public class AliyunStsData extends BaseModel {
    /**
     * The note names only 200 as valid, so a fresh instance with the default 0 counts as not
     * valid.
     */
    public int StatusCode = 0;          //200:有效
    public String AccessKeyId = "";
    public String AccessKeySecret = "";
    public String SecurityToken = "";

    public AliyunStsData(String jsonString) {
        fromJsonString(jsonString);
    }

    public AliyunStsData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public AliyunStsData(Map<String, Object> map) {
        fromMap(map);
    }

    @Override
    public Object getId() {
        return AccessKeyId;
    }
}
