/*
 * User model with an added certification code and reason text.
 */
package com.ixtetec.data;

import java.util.Map;

import org.json.JSONObject;

public class UserCertification extends UserData {
    public int certification = 0;

    public String reason = "";

    public UserCertification(String data) {
        super(data);

        // Parses again after this class's field initializers have run, since those reset anything
        // written during super.
        fromJsonString(data);
    }

    public UserCertification(JSONObject obj) {
        super(obj);
        fromJSONObject(obj);
    }

    public UserCertification(Map<String, Object> map) {
        super(map);
        fromMap(map);
    }
}
