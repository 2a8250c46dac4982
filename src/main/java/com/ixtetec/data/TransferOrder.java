/*
 * Records one transfer order for a user, with amount, channel, state and order numbers; the
 * constructors only pass their input to BaseModel's parse methods.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class TransferOrder extends BaseModel {

    /**
     * Values for state; a new order starts as Transfer_State_Notpay.
     */
    public static final int Transfer_State_Notpay = 0;
    public static final int Transfer_State_Suc = 1;
    public static final int Transfer_State_Fail = 2;

    /**
     * Starts at -1, which getId returns if no parse sets it.
     */
    public long id = -1;

    public long userId = -1;

    public long startTime = 0;

    public long payTime = 0;

    public int fee = 0; //金额

    public int channel = 0;

    public int state = Transfer_State_Notpay; //0-未支付，1-支付成功，2-支付失败

    public int source = 0;  // 标志来源

    public String tdOrder = ""; //订单号

    public String cOrder = "";

    public String desc = "";

    public String state_desc = "";

    public TransferOrder(String data) {
        fromJsonString(data);
    }

    @Override
    public Object getId() {
        return id;
    }

    public TransferOrder(JSONObject obj) {
        fromJSONObject(obj);
    }

    public TransferOrder(Map<String, Object> map) {
        fromMap(map);
    }
}
