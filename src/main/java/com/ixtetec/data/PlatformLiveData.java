/*
 * Extends the feed item with a live event's schedule, organisers, booking, booth and clock-in
 * data, so live entries can sit in the same lists as articles and videos. fromMap first runs the
 * feed item's mapping. It then turns the start time into the feed time, forces the live type,
 * parses the JSON-encoded name lists and admin records, and lets the cover image replace the
 * picture list. The nested classes model the event's parts: talk slots, lecturers, bookable time
 * slots, a user's booking, booths and clock-in entries.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PlatformLiveData extends DailyData {
    public int advance;
    public int postpone;
    public long date = 0;
    /**
     * In seconds: fromMap multiplies it by 1000 to form the millisecond feed time that the age
     * label uses.
     */
    public long startTime = 0;
    public long endTime = 0;        //结束时间

    public int readNum1 = 0;    //假阅读数
    public int readNumTimes = 0;
    public int onlineNum = 0;   //参加人数
    public int onlineTimeLen = 0;//在线时长
    public int flowerNum = 0;
    public int orderNum = 0;
    public int isTop = 0;      //0:不置顶   1:置顶

    public String note = "";
    public String image = "";
    public String rtmp = "";
    public String http = "";
    public String record = "";
    public String record1 = "";
    public String shareTitle = "";
    public String shareNote = "";
    public String shareLogo = "";
    public String recordImage = "";

    public String address = "";
    /**
     * Stored as text; fromMap copies the latitude and longitude keys here only when they arrive as
     * strings.
     */
    public String latitude1 = "";   //直播地址的纬度
    public String longitude1 = "";  //直播地址的经度
    public String plan = "";
    public String desc = "";

    public ArrayList<String> organizers = new ArrayList<>();        //主办方
    public ArrayList<String> guidancers = new ArrayList<>();        //指导单位
    public ArrayList<String> undertakers = new ArrayList<>();       //承办单位
    public ArrayList<String> coOrganizers = new ArrayList<>();      //协办单位
    public ArrayList<String> supporters = new ArrayList<>();        //赞助商
    public ArrayList<String> supportMedias = new ArrayList<>();     //支持媒体
    public ArrayList<String> technicians = new ArrayList<>();       //技术支持
    public ArrayList<String> articles = new ArrayList<>();          //精彩文章
    /**
     * The fromMap override below does not read these structured fields; they start as empty
     * collections, and liveOrder starts as null.
     */
    public ArrayList<LiveTime> liveTime = new ArrayList<>();
    public ArrayList<LiveLecturer> liveLecturer = new ArrayList<>();
    public ArrayList<LiveOrderTime> liveOrderTime = new ArrayList<>();  //预约时间段
    /**
     * Keyed by String, while LiveBooth.getId returns the booth number string.
     */
    public Map<String,LiveBooth> liveBooth = new HashMap<>();
    public ArrayList<LiveClockIn> liveClockIn = new ArrayList<>();
    public LiveOrder liveOrder = null;
    public int isTest = 0;      //0:正常      1：测试（不录播）
    public int isAddPullStream = 0;
    public int isShowReadNum = 0;
    public int isOrder = 0;
    public int boothCount = 0;
    public int isOrderTime = 0;
    public int isClockIn = 0;
    public boolean isGetDetails = false;
    public int maxOrder = 3;
    public int signInPrizeCount = -1;

    public int canComment = 1;
    public int canComment1 = 1;     //0:禁止评论   1:可以评论
    public int isLive = 1;          //0:不在直播   1:正在直播
    public int needLocal = 1;       //0:不需要定位   1:需要定位
    public int needOrder = 1;       //0:不需要预注   1:需要预注

    //区域赛特有
    public ArrayList<String> comments = new ArrayList<>();
    /**
     * Rebuilt by fromMap from the admins key, with one UserData for each map entry.
     */
    public ArrayList<UserData> admins = new ArrayList<>();


    public PlatformLiveData(String jsonStr) {
        fromJsonString(jsonStr);
    }

    public PlatformLiveData(JSONObject jsonObject) {
        fromJSONObject(jsonObject);
    }

    public PlatformLiveData(Map<String, Object> map) {
        fromMap(map);
    }


    @Override
    public void fromMap(Map<String, Object> map) {
        super.fromMap(map);
        // startTime is in seconds and time in milliseconds, so a start of 1,700,000 s becomes
        // 1,700,000,000 ms for getMainCellDateText to age against server time. Forcing the live
        // type makes getUnionId return live plus id.
        time = startTime*1000;
        type = Daily_Type_PlatformLive;

        // Each name list may arrive JSON-encoded; it is parsed and cast to ArrayList, and a null
        // result is replaced by a new empty list, so these fields are not null after this method.
        ArrayList organizerObj = (ArrayList) StringUtils.parseJson(map.get("organizers"));
        this.organizers = organizerObj;
        this.organizers = (organizers==null)?(new ArrayList<String>()):organizers;

        organizerObj = (ArrayList) StringUtils.parseJson(map.get("guidancers"));
        this.guidancers = organizerObj;
        this.guidancers = (guidancers==null)?(new ArrayList<String>()):guidancers;

        organizerObj = (ArrayList) StringUtils.parseJson(map.get("undertakers"));
        this.undertakers = organizerObj;
        this.undertakers = (undertakers==null)?(new ArrayList<String>()):undertakers;

        organizerObj = (ArrayList) StringUtils.parseJson(map.get("coOrganizers"));
        this.coOrganizers = organizerObj;
        this.coOrganizers = (coOrganizers==null)?(new ArrayList<String>()):coOrganizers;

        organizerObj = (ArrayList) StringUtils.parseJson(map.get("supporters"));
        this.supporters = organizerObj;
        this.supporters = (supporters==null)?(new ArrayList<String>()):supporters;

        organizerObj = (ArrayList) StringUtils.parseJson(map.get("supportMedias"));
        this.supportMedias = organizerObj;
        this.supportMedias = (supportMedias==null)?(new ArrayList<String>()):supportMedias;

        organizerObj = (ArrayList) StringUtils.parseJson(map.get("technicians"));
        this.technicians = organizerObj;
        this.technicians = (technicians==null)?(new ArrayList<String>()):technicians;

        organizerObj = (ArrayList) StringUtils.parseJson(map.get("articles"));
        this.articles = organizerObj;
        this.articles = (articles==null)?(new ArrayList<String>()):articles;

        // Only string coordinates are taken; a value of any other type leaves latitude1 and
        // longitude1 unchanged.
        latitude1 = (map.get("latitude") instanceof String)?((String) map.get("latitude")):latitude1;
        longitude1 = (map.get("longitude") instanceof String)?((String) map.get("longitude")):longitude1;
        organizerObj = (ArrayList) StringUtils.parseJson(map.get("comments"));
        this.comments = organizerObj;
        this.comments = (comments==null)?(new ArrayList<String>()):comments;

        // Admins arrive as a list of maps. A null parse becomes an empty list, and the old admins
        // are cleared before each map is wrapped as UserData.
        organizerObj = (ArrayList) StringUtils.parseJson(map.get("admins"));
        organizerObj = (organizerObj==null)?(new ArrayList<Map<String,Object>>()):organizerObj;
        admins.clear();
        for(Map<String,Object> mapObj:(ArrayList<Map<String,Object>>)organizerObj){
            admins.add(new UserData(mapObj));
        }

        // A valid cover image becomes the only picture, replacing what DailyData.fromMap read from
        // contentImage; otherwise that list is kept.
        if(StringUtils.isValidString(image)){
            contentImage.clear();
            contentImage.add(image);
        }
    }

    /**
     * One scheduled slot of the event, with its time range, lecturer and topic, identified by id.
     */
    public static class LiveTime extends BaseModel{
        public long id = 0;
        public long liveId = 0;
        public long startTime = 0;
        public long endTime = 0;
        public String lecturer = "";
        public String topic = "";


        public LiveTime(String jsonStr) {
            fromJsonString(jsonStr);
        }

        public LiveTime(JSONObject jsonObject) {
            fromJSONObject(jsonObject);
        }

        public LiveTime(Map<String, Object> map) {
            fromMap(map);
        }


        @Override
        public Object getId() {
            return id;
        }

    }

    /**
     * A speaker profile for the event, identified by id.
     */
    public static class LiveLecturer extends BaseModel{
        public long id = 0;
        public long liveId = 0;
        public String name = "";
        public String image = "";
        public String jobTitle = "";
        public String note = "";


        public LiveLecturer(String jsonStr) {
            fromJsonString(jsonStr);
        }

        public LiveLecturer(JSONObject jsonObject) {
            fromJSONObject(jsonObject);
        }

        public LiveLecturer(Map<String, Object> map) {
            fromMap(map);
        }


        @Override
        public Object getId() {
            return id;
        }

    }

    /**
     * A bookable time window of the event that carries the maxOrderNum and orderNum counters.
     */
    public static class LiveOrderTime extends BaseModel{
        public long id = 0;
        public long liveId = 0;
        public long startTime = 0;
        public long endTime = 0;

        public int maxOrderNum = 0;
        public int orderNum = 0;


        public LiveOrderTime(String jsonStr) {
            fromJsonString(jsonStr);
        }

        public LiveOrderTime(JSONObject jsonObject) {
            fromJSONObject(jsonObject);
        }

        public LiveOrderTime(Map<String, Object> map) {
            fromMap(map);
        }


        @Override
        public Object getId() {
            return id;
        }

    }

    /**
     * One user's booking of the event; verify holds the stage codes listed beside it.
     */
    public static class LiveOrder extends BaseModel{
        public long id = 0;
        public long liveId = 0;
        public long userId = 0;
        public long time = 0;
        public long orderTimeId = 0;

        public int verify = 0;      //0:审核中或预约中  1:审核通过或完成预约  2：审核不通过或完成参加  3:审核通过且中途退出（不能重新参加）
        public String images = "";
        public String feelings = "";
        public String likeBooth = "";

        //区域赛预约时使用
        public int isAuth = 0;
        public int isPrize = 0;
        public int orderNum = 1;


        public LiveOrder(String jsonStr) {
            fromJsonString(jsonStr);
        }

        public LiveOrder(JSONObject jsonObject) {
            fromJSONObject(jsonObject);
        }

        public LiveOrder(Map<String, Object> map) {
            fromMap(map);
        }


        @Override
        public Object getId() {
            return id;
        }

    }

    public static class LiveBooth extends BaseModel{
        public long id = 0;
        public long liveId = 0;
        public int clockInCount = 0;
        public int likeCount = 0;
        public int posX = 0;
        public int posY = 0;

        public String name = "";                    //展位名称
        public String number = "";                  //展位号

        //区域赛特有
        public int hasPrize = 0;


        public LiveBooth(String jsonStr) {
            fromJsonString(jsonStr);
        }

        public LiveBooth(JSONObject jsonObject) {
            fromJSONObject(jsonObject);
        }

        public LiveBooth(Map<String, Object> map) {
            fromMap(map);
        }


        /**
         * Identity is the booth number string rather than the numeric id, so callers that compare
         * ids match booths by number.
         */
        @Override
        public Object getId() {
            return number;
        }

    }


    /**
     * A clock-in or prize draw entry; its userId code marks 0 as a draw and a positive value as a
     * clock-in.
     */
    public static class LiveClockIn extends BaseModel{
        public long id = 0;
        public long liveId = 0;
        public long userId = 0;     //0:抽奖  >0:打卡
        public long time = 0;

        public String number = "";
        public int isPrize = 0;


        public LiveClockIn(String jsonStr) {
            fromJsonString(jsonStr);
        }

        public LiveClockIn(JSONObject jsonObject) {
            fromJSONObject(jsonObject);
        }

        public LiveClockIn(Map<String, Object> map) {
            fromMap(map);
        }


        @Override
        public Object getId() {
            return id;
        }

    }



}
