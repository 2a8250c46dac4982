/*
 * Holds one report against a user, article, video or comment, with a reason code, free text and an
 * image list. The fromMap override runs BaseModel's mapping first and then rebuilds images itself,
 * because that value may come as a list or as a JSON string.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReportData extends BaseModel {

    /**
     * Codes stored in target; the Report_Type_ codes below go in type.
     */
    public static final int Report_Target_Type_User = 0;
    public static final int Report_Target_Type_Article = 1;
    public static final int Report_Target_Type_Video = 2;
    public static final int Report_Target_Type_Comment = 3;

    public static final int Report_Type_Sex = 0;
    public static final int Report_Type_UnFriendly = 1;
    public static final int Report_Type_Politic = 2;
    public static final int Report_Type_Promote = 3;
    public static final int Report_Type_Illegal = 4;
    public static final int Report_Type_Tort = 5;
    public static final int Report_Type_Other = 6;

    public long id = -1;

    public long userId = -1;

    public long targetId = 0;

    public long reportTime = 0;

    public long handleTime = 0;

    public int target = 0; //0-用户， 1-文章，2-视频，3-评论

    public int type = 0; //0-色情，1-不友善等， 2-涉政，3-广告营销，4-非法活动，5-侵权，6-其他

    public String text = "";

    public List<String> images = new ArrayList<>();

    public ReportData(String data) {
        fromJsonString(data);
    }

    @Override
    public void fromMap(Map<String, Object> map) {
        super.fromMap(map);

        Object obj;
        obj = map.get("images");
        // A string is parsed as JSON first; if the key is missing or the result is not an
        // ArrayList, images keeps its current contents.
        if (obj instanceof String)
            obj = StringUtils.parseJson(obj);
        if (obj instanceof ArrayList) {
            ArrayList<Object> _array = (ArrayList<Object>) obj;
            images.clear();

            for (Object obj2 : _array) {
                // Non-string elements are skipped, so ["a", 3, "b"] gives [a, b].
                if (!(obj2 instanceof String)) continue;
                images.add((String) obj2);
            }
        }
    }

    @Override
    public Object getId() {
        return id;
    }

    public ReportData(JSONObject obj) {
        fromJSONObject(obj);
    }

    public ReportData(Map<String, Object> map) {
        fromMap(map);
    }
}
