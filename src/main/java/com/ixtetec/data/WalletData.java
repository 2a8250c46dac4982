/*
 * Summarizes one user's wallet figures, transfer count and last transfer time. Constructors only
 * pass input to BaseModel's parse methods, and getId returns id, which is -1 by default.
 */
package com.ixtetec.data;

import app.base.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class WalletData extends BaseModel {

    public long id = -1;

    public long userId = -1;

    public long lastTransferTime = 0;

    public int wallets = 0;

    public int allWallets = 0;

    public int consumes = 0;

    public int transfers = 0;

    public int transferTimes = 0;

    public WalletData(String data) {
        fromJsonString(data);
    }

    @Override
    public Object getId() {
        return id;
    }

    public WalletData(JSONObject obj) {
        fromJSONObject(obj);
    }

    public WalletData(Map<String, Object> map) {
        fromMap(map);
    }
}
