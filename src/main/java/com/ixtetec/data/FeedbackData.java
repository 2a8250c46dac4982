/*
 * Holds one user feedback message with its type, reply and state, parsed by the inherited routines
 * and keyed by id, and turns the state code into a display label.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class FeedbackData extends BaseModel {
    public long id = -1;
    public long userId = -1;
    public long replyTime = 0;  //回复时间
    public int type = 1;    //1：提问  2：投诉  3：建议
    public int state = 0;   //0：未回复  1：已回复  2：已删除
    public String userName = "";
    public String replyContent = "";   //回复的内容
    public String content = "";
    public String contact = "";
    public String created_at = "";



    public FeedbackData(String jsonStr) {
        fromJsonString(jsonStr);
    }

    public FeedbackData(JSONObject jsonObject) {
        fromJSONObject(jsonObject);
    }

    public FeedbackData(Map<String, Object> map) {
        fromMap(map);
    }


    @Override
    public Object getId() {
        return id;
    }

    /**
     * Codes 0, 1 and 2 map to their labels; any other value, such as 5 or -1, falls through to 未知.
     */
    public String getStateString(){
        String stateStr = "未知";
        if (state==0){
            stateStr = "未回复";
        }else if(state==1){
            stateStr = "已回复";

        }else if (state==2){
            stateStr = "已删除";
        }
        return stateStr;
    }
}
