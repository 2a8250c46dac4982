/*
 * Describes one purchasable top-up tier (price, tier type, resulting wallet amount and product
 * id), parsed by the inherited routines and keyed by pay_level_id.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class PayLevelInfo extends BaseModel {
    public int pay_level_id = -1;
    /**
     * Whole fen, so a value of 600 is 6.00 yuan.
     */
    public int fee = 0;         //分
    public int type = 0;        //登陆时候返回的充值类型   0： 咚币  1：VIP  2：SVIP
    public int payWallet = 0;   //充值后钱包金额
    public int verify = 0;      //排序
    public String productId = "";
    public String desc = "";



    public PayLevelInfo(String jsonStr) {
        fromJsonString(jsonStr);
    }

    public PayLevelInfo(JSONObject jsonObject) {
        fromJSONObject(jsonObject);
    }

    public PayLevelInfo(Map<String, Object> map) {
        fromMap(map);
    }


    @Override
    public Object getId() {
        return pay_level_id;
    }

}
