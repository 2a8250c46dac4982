/*
 * Static holder of server, web-page and OSS settings, filled in by setEnvironment. "dev" and
 * "test" pick the two development sets, and any other value, null included, picks the production
 * set. Each branch also sets DebugFlags.debugLevel and Logger.level, and the OSS endpoint and
 * bucket are then passed to OssManager. Fields stay null until setEnvironment runs, so it must
 * come first, and setWebBase must come after it if the four web-page URLs are to be overridden.
 */
package app.config;

import app.constants.DebugFlags;
import app.oss.OssManager;
import app.util2.Logger;

public class ServerConfig {
    public static String apiBaseUrl;
    public static String shareDailyUrl;
    public static String shareLiveUrl;
    public static String agreementUrl;
    public static String privacyPolicyUrl;
    public static String allActivityListUrl;
    public static String historyActivityListUrl;
    public static String editExpertUrl;
    public static String livePullUrl;
    public static String ossEndpoint;
    public static String ossDirectory;
    public static String ossBucket;
    public static String scanEntranceUrl;


    /**
     * Appends the id to the share base, so id 42 gives the base followed by 42. Before
     * setEnvironment the base is null and the result starts with the text null.
     */
    public static String buildShareDailyUrl(long id) {
        return shareDailyUrl + id;
    }

    /**
     * Same as buildShareDailyUrl, using the live share base.
     */
    public static String buildShareLiveUrl(long id) {
        return shareLiveUrl + id;
    }


    /** Points the web pages (activity list, history, agreement, privacy policy) at the given folder. */
    public static void setWebBase(String base) {
        // base must end with a path separator, since the file names are appended directly; a later
        // setEnvironment call overwrites these four values.
        allActivityListUrl = base + "allActList.html";
        historyActivityListUrl = base + "historyList.html";
        agreementUrl = base + "agreement.html";
        privacyPolicyUrl = base + "policy.html";
    }

    public static void setEnvironment(String environment) {
        // Matching is exact and case-sensitive, so "Dev" falls through to the production set.
        final String DEV = "dev";
        final String TEST = "test";
        if (DEV.equals(environment)) {
            // The dev and test sets differ only in debugLevel and apiBaseUrl; every other value is
            // the same in both.
            DebugFlags.debugLevel = 0;
            apiBaseUrl = "http://192.168.0.209/BrivariaService/public";
            agreementUrl = "https://act-web.appsite.example/science-agreement/agreement.html";
            privacyPolicyUrl = "https://act-web.appsite.example/science-agreement/policy.html";
            shareDailyUrl = "https://dev.appsite.example/webkepu/shareApp/shareDaily/";
            allActivityListUrl = "https://dev.appsite.example/webkepu/activity/allActList";
            historyActivityListUrl = "https://dev.appsite.example/webkepu/activity/historyList";
            editExpertUrl = "https://act-web2.appsite.example/science2-back/index.html#/editExpert";
            livePullUrl = "https://livepull.appsite.example";
            shareLiveUrl = "https://dev.appsite.example/webkepu/shareApp/shareLive/";
            scanEntranceUrl = "http://dev.appsite.example/webkepu/tool/scanEntrance/";
            ossDirectory = "brivariaTest";
            ossEndpoint = "oss-cn-shenzhen.aliyuncs.com";
            ossBucket = "brivaria";
            Logger.level = 2;
        } else if (TEST.equals(environment)) {
            DebugFlags.debugLevel = 1;
            apiBaseUrl = "https://dev.appsite.example/brivaria";
            agreementUrl = "https://act-web.appsite.example/science-agreement/agreement.html";
            privacyPolicyUrl = "https://act-web.appsite.example/science-agreement/policy.html";
            shareDailyUrl = "https://dev.appsite.example/webkepu/shareApp/shareDaily/";
            allActivityListUrl = "https://dev.appsite.example/webkepu/activity/allActList";
            historyActivityListUrl = "https://dev.appsite.example/webkepu/activity/historyList";
            editExpertUrl = "https://act-web2.appsite.example/science2-back/index.html#/editExpert";
            livePullUrl = "https://livepull.appsite.example";
            shareLiveUrl = "https://dev.appsite.example/webkepu/shareApp/shareLive/";
            scanEntranceUrl = "http://dev.appsite.example/webkepu/tool/scanEntrance/";
            ossDirectory = "brivariaTest";
            ossEndpoint = "oss-cn-shenzhen.aliyuncs.com";
            ossBucket = "brivaria";
            Logger.level = 2;
        } else {
            // Production uses debugLevel 2, Logger.level 5, its own share, list and editExpert
            // hosts, and a separate OSS directory and bucket. scanEntranceUrl, livePullUrl, the
            // OSS endpoint and the agreement and policy pages match the dev and test sets.
            DebugFlags.debugLevel = 2;
            apiBaseUrl = "https://appsite.example/brivaria";
            agreementUrl = "https://act-web.appsite.example/science-agreement/agreement.html";
            privacyPolicyUrl = "https://act-web.appsite.example/science-agreement/policy.html";
            shareDailyUrl = "https://kepu.web.act001.appsite.example/shareApp/shareDaily/";
            allActivityListUrl = "https://kepu.web.act001.appsite.example/activity/allActList";
            historyActivityListUrl = "https://kepu.web.act001.appsite.example/activity/historyList";
            editExpertUrl = "https://act-web.appsite.example/science-back/index.html#/editExpert";
            livePullUrl = "https://livepull.appsite.example";
            shareLiveUrl = "https://kepu.web.act001.appsite.example/shareApp/shareLive/";
            scanEntranceUrl = "http://dev.appsite.example/webkepu/tool/scanEntrance/";
            ossDirectory = "brivaria";
            ossEndpoint = "oss-cn-shenzhen.aliyuncs.com";
            ossBucket = "kepu-app";
            Logger.level = 5;
        }
        // Only the endpoint and bucket are handed to OssManager; ossDirectory is kept here for
        // callers to read.
        OssManager.setEndpoint(ossEndpoint);
        OssManager.setBucket(ossBucket);
    }
}
