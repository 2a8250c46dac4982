/*
 * Holds one FAQ entry with its counters and an ordered list of content blocks. The constructors
 * hand the input to the inherited parsing, and fromMap also turns the content key into
 * FAQContentData objects.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FAQData extends BaseModel {
    public int id = 0;
    public int classify = 0;
    public int sort = 0;
    public int readNum = 0;
    public int goodNum = 0;
    public int isGood = 0;
    public String title = "";
    public List<FAQContentData> contentDataList = new ArrayList<>();

    public FAQData(String jsonString) {
        fromJsonString(jsonString);
    }


    public FAQData(JSONObject jsonModel) {
        fromJSONObject(jsonModel);
    }

    public FAQData(Map<String, Object> map) {
        fromMap(map);
    }


    @Override
    public Object getId() {
        return id;
    }

    @Override
    public void fromMap(Map<String, Object> map) {
        super.fromMap(map);
        Object contentObject = map.get("content");
        contentObject = (contentObject instanceof String)?StringUtils.parseJson(contentObject):contentObject;
        if(contentObject instanceof ArrayList){
            ArrayList arrayList = (ArrayList) contentObject;
            contentDataList.clear();
            for (Object object: arrayList){
                if(!(object instanceof Map)) continue;
                FAQContentData contentData = new FAQContentData((Map<String, Object>) object);
                contentDataList.add(contentData);
            }
        }
    }
}
