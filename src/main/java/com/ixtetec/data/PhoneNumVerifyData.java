/*
 * Holds a phone number verification record with its refresh and verify times, filled by the
 * inherited parsing from a JSON string, JSONObject or map and keyed by id.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class PhoneNumVerifyData extends BaseModel {
    public long id = -1;
    public String phoneNum = ""; //验证的手机号
    public long refreshTime = 0;
    public long verifyTime = 0;


    public PhoneNumVerifyData(String jsonStr) {
        fromJsonString(jsonStr);
    }

    public PhoneNumVerifyData(JSONObject jsonObject) {
        fromJSONObject(jsonObject);
    }

    public PhoneNumVerifyData(Map<String, Object> map) {
        fromMap(map);
    }


    @Override
    public Object getId() {
        return id;
    }

}
