/*
 * Models one feed item (an article, a video or a live broadcast, chosen by type) and fills it from
 * a JSON string, JSONObject or map through the inherited parsing. fromMap is extended so it also
 * reads the image list. From the raw fields it derives display data: a relative age label measured
 * against server time, and an article body and page URL read lazily from contentText. contentText
 * may be plain text, a bare http URL or a JSON object with url and content keys. getHtmlFilePath
 * and downloadHtmlFile then find or fetch a local .html copy of that page, keeping results in
 * private caches.
 */
package com.ixtetec.data;

import app.base.BaseModel;
import app.download.ImageLoader;
import app.util2.AppContext;
import app.util2.FileUtils;
import app.util2.StringUtils;
import app.util2.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class DailyData extends BaseModel {
    public static final int Daily_Type_Article = 0; //文章
    public static final int Daily_Type_Video = 1;   //视频
    public static final int Daily_Type_PlatformLive = 2;      //直播

    public long id = -1;
    public long userId = -1;
    /**
     * Milliseconds on the scale of TimeUtils.getServerTime, since the age label subtracts it from
     * that value before dividing by 1000.
     */
    public long time = 0;    //发表时间
    public long contentVideoSize = 0;
    public int type = Daily_Type_Article;
    public int classify = 0;
    public int readNum = 0;         //阅读数
    public int commentNum = 0;      //评论数
    public int goodNum = 0;         //好评数
    public int collectionNum = 0;   //收藏数
    public int imageCount = 0;      //自动获取文档中image的数量
    public int contentH = 0;    //高度
    public int contentW = 0;    //宽度
    public int contentVideoLen = 0; //视频长度
    public int isOpen = 1;      //是否公开
    public int isUserTop = 0;   //用户置顶
    public int isOriginal = 0;  //是否原创
    public int isRecommend = 0; //是否推荐
    public int isShowLocation = 0;  //是否显示定位
    public int verify = 1;
    public int isGood = 0;
    public int isCollection = 0;
    public boolean isGetStatus = false;
    public double latitude = 0;
    public double longitude = 0;
    public String location = "";    //定位
    public String title = "";
    public String original = "";    //原文地址等..
    public String author = "";      //作者..
    public String contentText = ""; //文字内容
    public String contentVideo = ""; //视频地址
    public String city = "";    //城市等。
    public List<String> contentImage = new ArrayList<String>(); //图片地址
    public int readLen = 0;
    public int articleH = 0;
    /**
     * Lazily filled caches of the page URL, the local file path and the article body; once set,
     * the getters return them without parsing contentText again.
     */
    private String htmlUrl = "";
    private String htmlFilePath = "";
    private String articleContent = "";


    public DailyData() {
    }

    public DailyData(String jsonStr) {
        fromJsonString(jsonStr);
    }



    public DailyData(JSONObject jsonObject) {
        fromJSONObject(jsonObject);
    }

    public DailyData(Map<String, Object> map) {
        fromMap(map);
    }



    @Override
    public Object getId() {
        return id;
    }


    /**
     * The kind prefix keeps keys distinct: a live item and an article that both have id 42 give
     * live42 and daily42.
     */
    public String getUnionId(){
        if(type==Daily_Type_PlatformLive){
            return "live"+id;
        }else{
            return "daily"+id;
        }
    }



    /**
     * Tests the age in seconds from the coarsest unit down, each with a strict greater-than; years
     * and months are fixed 365- and 30-day spans. A time ahead of the server clamps to zero and
     * gives 刚刚. Example: 90 seconds gives 1分钟前, and 7200 seconds gives 2小时前.
     */
    public String getMainCellDateText() {
        long serverTime = TimeUtils.getServerTime();
        long timeLen = Math.max(0,serverTime-time);
        long len = timeLen/1000;

        if (len > 3600 * 24 * 365) {
            int year = (int) len / (3600 * 24 * 365);
            return String.format(Locale.getDefault(), "%d年前", year);

        } else if (len > 3600 * 24 * 30) {
            int month = (int) len / (3600 * 24 * 30);
            return String.format(Locale.getDefault(), "%d月前", month);

        } else if (len > 3600 * 24 * 7) {
            int week = (int) len / (3600 * 24 * 7);
            return String.format(Locale.getDefault(), "%d周前", week);

        } else if (len > 3600 * 24) {
            // For ages between one day and a week, server time minus one and two days is formatted
            // as yyyyMMdd and parsed back, which yields those days' midnights. Older items show
            // whole days; the rest show 前天 or 昨天 with their HH:mm time.
            long timeYesday = TimeUtils.parseDateTime("yyyyMMdd", TimeUtils.formatTimeDefault("yyyyMMdd", serverTime - 3600 * 24 * 1000));
            long timeBfYesday = TimeUtils.parseDateTime("yyyyMMdd", TimeUtils.formatTimeDefault("yyyyMMdd", serverTime - 3600 * 24 * 2 * 1000));

            if (time < timeBfYesday) {
                int day = (int) len / (3600 * 24);
                return String.format(Locale.getDefault(), "%d天前", day);

            } else if (time < timeYesday) {
                String hs = TimeUtils.formatTimeDefault("HH:mm", time);
                return String.format(Locale.getDefault(), "前天 %s", hs);

            } else {
                String hs = TimeUtils.formatTimeDefault("HH:mm", time);
                return String.format(Locale.getDefault(), "昨天 %s", hs);
            }

        } else if (len > 3600) {
            int hour = (int) len / 3600;
            return String.format(Locale.getDefault(), "%d小时前", hour);

        } else if (len > 60) {
            int minute = (int) len / 60;
            return String.format(Locale.getDefault(), "%d分钟前", minute);

        } else {
            return "刚刚";
        }
    }


    /**
     * Videos get a fixed label. Otherwise the cached body wins; failing that, contentText is
     * parsed. A non-object is itself the body, while an object supplies url to htmlUrl when
     * present and content as the body, falling back to all of contentText.
     */
    public String getDailyContent() {
        if(type==DailyData.Daily_Type_Video) return "视频";

        if(StringUtils.isValidString(articleContent)) return articleContent;

        Object jsonObject = StringUtils.parseJson(contentText);
        if(!(jsonObject instanceof Map)){
            articleContent = contentText;
            return articleContent;
        }

        Map<String,Object> jsData = (Map<String,Object>) jsonObject;
        String urlStr = (String) jsData.get("url");
        htmlUrl = (urlStr==null)?htmlUrl:urlStr;

        String textStr = (String) jsData.get("content");
        articleContent = (textStr==null)?contentText:textStr;

        return articleContent;
    }

    /**
     * Checks in order: the cache, then contentText when it is itself an http URL, then the url key
     * of contentText parsed as JSON; any other content yields an empty string. A missing content
     * key leaves articleContent unchanged.
     */
    public String getHtmlUrl() {
        if(StringUtils.isValidString(htmlUrl)) return htmlUrl;

        if(StringUtils.isHttpUrl(contentText)){
            htmlUrl = contentText;
            return contentText;
        }

        Object jsonObject = StringUtils.parseJson(contentText);
        if(!(jsonObject instanceof Map)) return "";

        Map<String,Object> jsData = (Map<String,Object>) jsonObject;
        String urlStr = (String) jsData.get("url");
        htmlUrl = (urlStr==null)?htmlUrl:urlStr;

        String textStr = (String) jsData.get("content");
        articleContent = (textStr==null)?articleContent:textStr;

        return htmlUrl;
    }

    /**
     * A non-http address is returned as is. For http, the expected file is the URL's file name in
     * the external temp folder, with .html added when its extension differs; it is cached only if
     * it already exists, otherwise the unset field is returned.
     */
    public String getHtmlFilePath() {
        if(StringUtils.isValidString(htmlFilePath)) return htmlFilePath;

        String urlStr = getHtmlUrl();
        if(!StringUtils.isHttpUrl(urlStr)) return urlStr;

        String fileName = FileUtils.getUrlFileName(urlStr);
        String cachePath = FileUtils.getExternalFilePath(AppContext.getContext(),"temp",fileName);
        if(!"html".equals(FileUtils.getFileExtension(cachePath))){
            cachePath = cachePath+".html";
        }

        if(FileUtils.fileExists(cachePath)) htmlFilePath = cachePath;
        return htmlFilePath;
    }

    /**
     * getHtmlUrl runs first, both as the check and to fill htmlUrl, which the download reads
     * directly. With no http address the callback gets null at once.
     */
    public void downloadHtmlFile(ImageLoader.LoadCallback callBack) {
        if(!StringUtils.isHttpUrl(getHtmlUrl())){
            if(callBack!=null) callBack.back(null);
            return;
        }

        ImageLoader.downloadFile(htmlUrl, new ImageLoader.LoadCallback() {
            @Override
            public void progress(float percent) {

            }

            @Override
            public void back(String filePath) {
                // A downloaded file is renamed to end in .html, the same naming rule as
                // getHtmlFilePath, and cached; the caller gets the final path, or the value
                // unchanged when it was not a valid string.
                if(StringUtils.isValidString(filePath)){
                    String extension = FileUtils.getFileExtension(filePath);
                    if(!"html".equals(extension)){
                        FileUtils.renameFile(filePath,filePath+".html");
                        filePath = filePath+".html";
                    }
                    htmlFilePath = filePath;
                }

                if(callBack!=null) callBack.back(filePath);
            }
        },"temp");
    }




    @Override
    public void fromMap(Map<String, Object> map) {
        super.fromMap(map);
        Object contentImageObject = map.get("contentImage");
        contentImageObject = (contentImageObject instanceof String)?StringUtils.parseJson(contentImageObject):contentImageObject;
        if(contentImageObject instanceof ArrayList){
            ArrayList arrayList = (ArrayList) contentImageObject;
            contentImage.clear();
            for (Object object: arrayList){
                if(!(object instanceof String)) continue;
                contentImage.add((String)object);
            }
        }
    }
}
