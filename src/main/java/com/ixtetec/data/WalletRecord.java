/*
 * Records one change to a user's wallet, with its type, fee, the balance recorded with it and an
 * order number; constructors only pass input to BaseModel's parse methods.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class WalletRecord extends BaseModel {

    /**
     * Values for type: reward, consume, transfer and red packet, 0 to 3; a new record defaults to
     * reward.
     */
    public static final int WalletRecord_Type_Reward = 0;

    public static final int WalletRecord_Type_Consume = 1;

    public static final int WalletRecord_Type_Transfer = 2;

    public static final int WalletRecord_Type_RedPacket = 3;

    public long id = -1;

    public long userId = -1;

    public long time = 0;

    public int type = WalletRecord_Type_Reward;

    public int fee = 0;

    public int wallets = 0; //当时钱包余额

    public String tdOrder = "";

    public String desc = "";

    public WalletRecord(String data) {
        fromJsonString(data);
    }

    @Override
    public Object getId() {
        return id;
    }

    public WalletRecord(JSONObject obj) { fromJSONObject(obj);}

    public WalletRecord(Map<String, Object> map) {
        fromMap(map);
    }
}
