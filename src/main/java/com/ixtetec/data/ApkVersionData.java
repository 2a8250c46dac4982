/*
 * Describes one installable release, parsed by BaseModel from JSON or a map. getId returns the
 * record id, not versionId.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * 安装包版本
 */
public class ApkVersionData extends BaseModel {
    public long id = -1;
    public int versionId = 0;           //版本号，与 versionCode 比较
    public String versionDesc = "";     //版本说明
    public String downLoadUrl = "";     //安装包地址
    /**
     * Any value other than 1, including the default 0, leaves the update optional.
     */
    public int updateInstall = 0;       //1:强制更新

    public ApkVersionData(String jsonString) {
        fromJsonString(jsonString);
    }

    public ApkVersionData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public ApkVersionData(Map<String, Object> map) {
        fromMap(map);
    }

    @Override
    public Object getId() {
        return id;
    }
}
