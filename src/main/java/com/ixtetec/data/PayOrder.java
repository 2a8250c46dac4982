/*
 * Holds one payment order: the tier, the amount in fen, the channel, the state and the order
 * numbers involved. It is parsed by the inherited routines and keyed by id. The constants name the
 * values stored in state and channel.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class PayOrder extends BaseModel {
    //支付状态
    public static final int Pay_State_Notpay = 0;
    public static final int Pay_State_Suc = 1;
    public static final int Pay_State_Fail = 2;

    //支付渠道
    public static final int Pay_Channel_Wallet = 0;
    public static final int Pay_Channel_Wx = 1;

    public long id = -1;
    public long userId = -1;
    public int pay_level_id = -1;
    public int startTime = 0;
    public int payTime = 0;
    public int fee = 0;             //分
    /**
     * Holds a Pay_Channel_ constant, while state holds a Pay_State_ constant and starts at
     * Pay_State_Notpay.
     */
    public int channel = 0;         //0:咚币支付   1：微信支付
    public int state = 0;           //0:未支付     1：成功  2：失败
    public int source = 0;          //支付方式   0： 咚币  1：VIP  2：SVIP
    public String tdOrder = "";

    public String cOrder = "";
    public String prepayid = "";    //微信支付时生成的预支付号


    public String desc = "";
    public String stateDesc = "";
    public String attach = "";



    public PayOrder(String jsonStr) {
        fromJsonString(jsonStr);
    }

    public PayOrder(JSONObject jsonObject) {
        fromJSONObject(jsonObject);
    }

    public PayOrder(Map<String, Object> map) {
        fromMap(map);
    }


    @Override
    public Object getId() {
        return id;
    }

}
