/*
 * Models a user's profile, account, device and social-count data. Constructors pass input to
 * BaseModel's parse methods. The fromMap override runs BaseModel's mapping first, then handles the
 * class key, the string lists researchField and subject, and the status flag. toMap writes those
 * lists back as JSON array strings, a form fromMap accepts, so a map can round-trip. The static
 * getGradeName and getQualification turn numeric grade and education codes into display labels.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserData extends BaseModel {

    public static final int Sex_None = 0;
    public static final int Sex_Men = 1;
    public static final int Sex_Women = 2;

    /**
     * Holds one of the Sex_ codes; defaults to Sex_Men, not Sex_None.
     */
    public int userSex = Sex_Men;

    // 身高
    public int height = 0;

    public static final int USER_TYPE_TOURIST = 0;
    public static final int USER_TYPE_TEL = 1;
    public static final int USER_TYPE_TEL_CODE = 2;
    public static final int USER_TYPE_WECHAT = 3;
    public static final int USER_TYPE_QQ = 4;
    public static final int USER_TYPE_SINA = 5;
    public static final int USER_TYPE_TEST = 255;

    /**
     * Holds one of the USER_TYPE_ codes; starts at USER_TYPE_TOURIST.
     */
    public int userType = USER_TYPE_TOURIST;

    public int firstLogin = 0;

    public int registerSource = 0;

    public int loginSource = 0;

    /**
     * Identity codes run from -1 for tourist to 7; userIdentity defaults to the tourist value.
     */
    public static final int User_Identity_Tourist = -1;
    // User Identity学生
    public static final int User_Identity_Student = 0;
    // User Identity家长
    public static final int User_Identity_Parent = 1;
    // User Identity校内老师, 校外家教
    public static final int User_Identity_Teacher = 2;
    // User Identity科学研究人员
    public static final int User_Identity_Scientist = 3;
    // User Identity青少年科学专家
    public static final int User_Identity_StudentExpert = 4;
    // User Identity学校工作人员
    public static final int User_Identity_School = 5;
    // User Identity机构工作人员
    public static final int User_Identity_Research = 6;
    public static final int User_Identity_Other = 7;
    public int userIdentity = User_Identity_Tourist;
    // 正常
    public static final int User_Status_Type_Normal = 1;
    // 禁言
    public static final int User_Status_Type_Ban = 2;
    // 注销
    public static final int User_Status_Type_Cancel = 3;
    // 封停
    public static final int User_Status_Type_Ban_Main = 4;

    // 学校
    public int school = 0;

    // 年级
    public int grade = 0;
    
    // 班级
    public int iclass = 0;
    
    // 学历
    public int qualification = 0;

    // 可邀请次数
    public int invitationTimes = 0;

    // 可邀请时长
    public int invitationDuration = 0;
    
    // 文章数量
    public int articleNum = 0;
    
    // 视频数量
    public int videoNum = 0;
    
    public long time = 0;

    public long userId = 0;

    public long birthday = 0;

    /**
     * 0 by default, which matches none of the User_Status_Type_ codes (1 to 4).
     */
    public int status = 0;

    public int fanNum = 0;                      // 粉丝数

    public int followNum = 0;                   // 关注数

    public int goodNum = 0;                     // 点赞数

    public int commentNum = 0;                  // 评论数

    public int collectionNum = 0;               // 收藏数

    public int isBlock = 0;                  // 是否屏蔽该用户

    public int isConcern = 0;                   // 当前用户是否有关注目标用户

    public int isMutualConcern = 0;             // 目标用户和当前用户是否互相关注

    public String userName = "";

    public String userImg = "";

    public String qrCode = "";

    public String note = "";

    public String userBg = "";

    public String identifier = "";

    public String areaCode = "";             // 国际区号

    public String wxId = "";                 // 微信识别码

    public String wxName = "";               // 微信名称

    public String qqId = "";

    public String sinaId = "";

    public String deviceToken = "";

    public String deviceModel = "";

    public String deviceOs = "";

    public String country = "";

    public String province = "";

    public String city = "";

    public String district = "";

    public String address = "";

    public String fullName = "";

    public String jobTitle = "";             // 职称

    public String duty = "";                 // 职务

    public String workUnit = "";             // 工作单位

    public String workImg = "";              // 工作凭证

    public String researchDirection = "";    // 研究方向

    public String theme = "";                // 研究题目

    public String prize = "";

    public String statusDesc = "";           // 状态原因

    public String phoneNum = "";

    public String license = "";

    public String devID = "";            // 设备ID

    public String unionId = "";          // 微信用户平台UnionID

    public List<String> researchField = new ArrayList<>();

    public List<String> subject = new ArrayList<>();

    public boolean isGetStatus = false; //是否只是获取状态刷新

    public UserData(String data) {
        fromJsonString(data);
    }

    @Override
    public void fromMap(Map<String, Object> map) {
        super.fromMap(map);

        Object obj;
        // Java does not allow a field named class, so that key is copied into iclass here, and
        // only when it holds an Integer.
        obj = map.get("class");
        if (obj instanceof Integer)
            iclass = (int) obj;

        obj = map.get("researchField");
        // researchField may come as a list or as a JSON string; a string is parsed first, and
        // anything that does not end up an ArrayList leaves the current list untouched.
        if (obj instanceof String)
            obj = StringUtils.parseJson(obj);
        if (obj instanceof ArrayList) {
            List<Object> _array = (ArrayList<Object>) obj;
            // The list is recreated if null and otherwise emptied, so a parsed value replaces the
            // old entries rather than adding to them.
            if (researchField == null)
                researchField = new ArrayList<>();
            else
                researchField.clear();

            for (Object obj2 : _array) {
                // Only String elements are kept: ["math", 1] yields [math].
                if (!(obj2 instanceof String)) continue;
                researchField.add((String) obj2);
            }
        }

        obj = map.get("subject");
        // Same handling as researchField: a JSON string or a list goes in, and non-string elements
        // are skipped.
        if (obj instanceof String)
            obj = StringUtils.parseJson(obj);
        if (obj instanceof ArrayList) {
            List<Object> _array = (ArrayList<Object>) obj;
            if (subject == null)
                subject = new ArrayList<>();
            else
                subject.clear();

            for (Object obj2 : _array) {
                if (!(obj2 instanceof String)) continue;
                subject.add((String) obj2);
            }
        }

        // 基本信息获取关注、屏蔽信息
        if (map.containsKey("isBlock")
                || map.containsKey("isConcern")
                || map.containsKey("isMutualConcern")) {
            // Any one of the three keys marks the parse as a status refresh; this method only ever
            // sets the flag to true, so a later map without those keys leaves it set.
            isGetStatus = true;
        }
    }

    @Override
    public Object getId() {
        // Identity is userId, not a separate id field.
        return userId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();

        // Replaces whatever BaseModel put under these keys with JSON array text. For example, a
        // list of math and physics becomes ["math","physics"], which fromMap parses back into a
        // list.
        map.put("researchField", new JSONArray(researchField).toString());
        map.put("subject", new JSONArray(subject).toString());

        return map;
    }

    public UserData(JSONObject obj) {
        fromJSONObject(obj);
    }

    public UserData(Map<String, Object> map) {
        fromMap(map);
    }

    /**
     * Grades 1 to 6 give primary-school year names, 7 to 9 junior-middle years, 10 to 12
     * senior-middle years and 13 to 16 university years. Any other value, including 0, gives an
     * empty string; for example, 8 returns 初二.
     */
    public static String getGradeName(int grade_) {
        switch (grade_) {
            case 1:
                return "一年级";

            case 2:
                return "二年级";

            case 3:
                return "三年级";

            case 4:
                return "四年级";

            case 5:
                return "五年级";

            case 6:
                return "六年级";

            case 7:
                return "初一";

            case 8:
                return "初二";

            case 9:
                return "初三";

            case 10:
                return "高一";

            case 11:
                return "高二";

            case 12:
                return "高三";

            case 13:
                return "大一";

            case 14:
                return "大二";

            case 15:
                return "大三";

            case 16:
                return "大四";

            default:
                return "";
        }
    }

    /**
     * Codes 1 to 7 run from primary school through doctorate, with 4 as junior college and 5 as
     * bachelor's; other codes give an empty string.
     */
    public static String getQualification(int qualification_) {
        switch (qualification_) {
            case 1:
                return "小学";

            case 2:
                return "初中";

            case 3:
                return "高中";

            case 4:
                return "专科";

            case 5:
                return "本科";

            case 6:
                return "硕士";

            case 7:
                return "博士";

            default:
                return "";
        }
    }
}
