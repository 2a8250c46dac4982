/*
 * Describes a school with its id, name, type flags and location. After BaseModel's own fromMap,
 * the override reads the keys prefixed with school. It copies each one only when the value passes
 * the Integer check or StringUtils.isValidString, so a missing or rejected key keeps the field's
 * default.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.StringUtils;

import java.util.Map;

import org.json.JSONObject;

public class SchoolData extends BaseModel {

    public int id = -1;

    /**
     * Bit flags read by the is...School methods; the default 1 makes a new instance count as a
     * university.
     */
    public int type = 1;

    public int schoolSort = 0;

    public String school = "";

    public String country = "";

    public String province = "";

    public String city = "";

    public String district = "";

    public String address = "";

    public SchoolData(String data) {
        fromJsonString(data);
    }

    @Override
    public void fromMap(Map<String, Object> map) {
        super.fromMap(map);

        Object obj;
        // An integer under school sets id and blanks the name; schoolName is read afterwards, so a
        // valid name in the same map still wins.
        obj = map.get("school");
        if (obj instanceof Integer) {
            id = (int) obj;
            school = "";
        }

        obj = map.get("schoolName");
        if (StringUtils.isValidString(obj)) {
            school = (String) obj;
        }

        obj = map.get("schoolType");
        if (obj instanceof Integer) {
            type = (int) obj;
        }

        obj = map.get("schoolCountry");
        if (StringUtils.isValidString(obj)) {
            country = (String) obj;
        }

        obj = map.get("schoolProvince");
        if (StringUtils.isValidString(obj)) {
            province = (String) obj;
        }

        obj = map.get("schoolCity");
        if (StringUtils.isValidString(obj)) {
            city = (String) obj;
        }

        obj = map.get("schoolDistrict");
        if (StringUtils.isValidString(obj)) {
            district = (String) obj;
        }

        obj = map.get("schoolAddress");
        if (StringUtils.isValidString(obj)) {
            address = (String) obj;
        }
    }

    @Override
    public Object getId() {
        return id;
    }

    // type 为按位组合的学校类型标志
    public boolean isHighSchool() { return (type & 2) != 0; }

    /**
     * Flags combine: a type of 6 sets bits 2 and 4, so both isHighSchool and isJuniorSchool return
     * true.
     */
    public boolean isJuniorSchool() { return (type & 4) != 0; }

    public boolean isPrimarySchool() { return (type & 8) != 0; }

    public boolean isUniversity() { return (type & 1) != 0; }

    public SchoolData(JSONObject obj) {fromJSONObject(obj);}

    public SchoolData(Map<String, Object> map) {
        fromMap(map);
    }
}
