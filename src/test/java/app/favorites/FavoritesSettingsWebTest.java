/*
 * Robolectric tests for the favorites tabs, the settings page's cache clearing and info pages, and
 * the activity tab's web page with its JavaScript bridge, each run against StubServer after
 * StartTest.logIn. Favorites are added by calling the server directly with the session token, and
 * each tab must then list only its own kind. Web pages are checked by fetching, over HTTP, the URL
 * the WebView last loaded. The bridge is exercised by calling the WebChromeClient's onJsPrompt and
 * the WebViewClient's shouldInterceptRequest directly with built arguments.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.base.ApiClient;
import app.config.ServerConfig;
import app.result.WebFragment;

import com.ixtetec.activity.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favorites, settings and web pages (J51, J52, J56). */
@RunWith(RobolectricTestRunner.class)
public class FavoritesSettingsWebTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** J51: after collecting an article, a video and a live, each favorites tab lists its own. */
    @Test
    public void favoritesListEachKindInItsTab() throws Exception {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        // These collections go straight to the server with the logged-in token, so the favorites
        // page finds them when it loads; going by the titles below, daily ids 1 and 11 are the
        // article and the video, and live id 1 is the live.
        StubServer.call("/api/ixtetec/tdk/daily", "/collectionDaily", "{\"id\":1,\"verify\":1}", ApiClient.getToken());
        StubServer.call("/api/ixtetec/tdk/daily", "/collectionDaily", "{\"id\":11,\"verify\":1}", ApiClient.getToken());
        StubServer.call("/api/ixtetec/tdk/platformLive", "/collectionPlatformLive", "{\"id\":1,\"verify\":1}", ApiClient.getToken());
        Screen.click(main, "我的");
        Screen.click(main, "我的收藏");
        // The favorites fragment is looked up by its class name used as the tag.
        FavoritesFragment favorites = (FavoritesFragment) main.getSupportFragmentManager()
                .findFragmentByTag(FavoritesFragment.class.getName());
        String[] titles = {"为什么天空是蓝色的", "日食是怎样形成的", "走进天文台：星空直播"};
        String[] tabs = {"文章", "视频", "直播"};
        for (int type = 0; type < 3; ++type) {
            // The click is limited to the favorites view because the main tab bar also shows 视频
            // and 直播; the tab at index type is expected to match the child fragment at the same
            // index.
            Screen.click(favorites.requireView(), tabs[type]); // the tab bar below shows 视频 and 直播 too
            Fragment page = favorites.getChildFragmentManager().getFragments().get(type);
            String title = titles[type];
            // The title is copied to an effectively final local so that the lambda can capture it.
            await(() -> Screen.texts(page.requireView()).contains(title));
            for (int other = 0; other < 3; ++other) {
                // Each page must contain its own title and neither of the others: other == type
                // must equal contains for every title.
                assertEquals(Screen.texts(page.requireView()).toString(), other == type,
                        Screen.texts(page.requireView()).contains(titles[other]));
            }
        }
    }

    /** J52: clearing the cache empties temp and tdCache; about and the agreement open their pages from the server. */
    @Test
    public void settingsClearCacheAboutAndAgreement() throws Exception {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        File temp = main.getExternalFilesDir("temp");
        File cache = main.getExternalFilesDir("tdCache");
        // Two 1024-byte files, one per folder, make the size shown at least 2K.
        Files.write(new File(temp, "a.jpg").toPath(), new byte[1024]);
        Files.write(new File(cache, "b.mp4").toPath(), new byte[1024]);
        Screen.click(main, "我的");
        Screen.click(main, "系统设置");
        // the row shows the folders' size (with what the feed has saved there meanwhile)
        StubServer.waitFor(() -> Screen.texts(main).get(Screen.texts(main).indexOf("清除缓存") + 1).endsWith("K"));
        String size = Screen.texts(main).get(Screen.texts(main).indexOf("清除缓存") + 1);
        // For example 2.5K parses to 2.5 and passes; the feed may have saved more files meanwhile,
        // so only a lower bound is checked.
        assertTrue(size, size.endsWith("K") && Double.parseDouble(size.replace("K", "")) >= 2);
        Screen.click(main, "清除缓存");
        Screen.click(main, "确定");
        // Once the cache is cleared, the old size text disappears, and both written files must be
        // gone.
        StubServer.waitFor(() -> !Screen.texts(main).contains(size));
        assertFalse(new File(temp, "a.jpg").exists() || new File(cache, "b.mp4").exists());

        Screen.click(main, "用户服务协议");
        assertTrue(loadedPage(main).contains("用户服务协议"));
        main.onBackPressed();
        // The idle after the back press lets the page change finish before the next click.
        Screen.idle(600);
        Screen.click(main, "关于");
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("隐私政策"));
        Screen.click(main, "隐私政策");
        assertTrue(loadedPage(main).contains("我们只收集提供服务所需的信息"));
    }

    /** J56: the activity tab loads its page from the server; its getToken call gets the app's token only with a right sign. */
    @Test
    public void activityTabPageGetsTokenThroughBridge() throws Exception {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        Screen.click(main, "活动");
        WebView web = main.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The tab's WebView must load exactly ServerConfig.allActivityListUrl.
        assertEquals(ServerConfig.allActivityListUrl, url);
        String page = fetch(url);
        assertTrue(page, page.contains("全部活动"));
        // what the page's script asks: prompt('callIxtetec:' + {method: 'getToken', params: {timestamp, sign}})
        Matcher m = Pattern.compile("timestamp: (\\d+), sign: '(\\w+)'").matcher(page);
        assertTrue(m.find());
        // The right sign returns the app's token; putting a 0 in front of the sign makes it wrong,
        // so the answer must then differ from the token.
        assertEquals(ApiClient.getToken(), prompt(web, url, m.group(1), m.group(2)));
        assertFalse(ApiClient.getToken().equals(prompt(web, url, m.group(1), "0" + m.group(2))));
        // a request of the page in another app's scheme opens only an app that takes links from the web
        web.getWebViewClient().shouldInterceptRequest(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("weixin://dl/scan"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The started intent must carry CATEGORY_BROWSABLE, which limits it to activities that
        // accept links from the web.
        assertTrue(String.valueOf(opened), opened != null && opened.hasCategory(Intent.CATEGORY_BROWSABLE));

        Screen.click(main, "参赛历史");
        assertTrue(loadedPage(main).contains("参赛历史"));
    }

    /** Waits for a reply and lets the app's delayed posts run. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds, each idling the main looper and sleeping 20 ms of real time so
        // replies on other threads can arrive; it returns without failing when the rounds run out,
        // so callers assert afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); ++i) {
            Screen.idle(100);
            Thread.sleep(20);
        }
    }

    private static String prompt(WebView web, String url, String timestamp, String sign) {
        String[] answer = new String[1];
        // The receiver runs when the client confirms the prompt and copies the string result into
        // the array; if the prompt is never confirmed, null is returned.
        JsPromptResult result = new JsPromptResult(r -> answer[0] = ((JsPromptResult) r).getStringResult());
        // The message copies the page's call: the callIxtetec: prefix, then JSON naming getToken
        // with the timestamp and the sign.
        web.getWebChromeClient().onJsPrompt(web, url,
                "callIxtetec:{\"method\":\"getToken\",\"params\":{\"timestamp\":" + timestamp + ",\"sign\":\"" + sign + "\"}}",
                "", result);
        return answer[0];
    }

    /** The page the shown web page loaded, as the server gives it. */
    private static String loadedPage(MainActivity main) throws Exception {
        WebFragment web = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If more than one WebFragment is visible, the last one in the manager's list wins.
            if (f instanceof WebFragment && f.isVisible()) {
                web = (WebFragment) f;
            }
        }
        String url = shadowOf((WebView) web.requireView().findViewById(R.id.view_web)).getLastLoadedUrl();
        // The page must come from the app's API base, and the same URL is then fetched from the
        // server.
        assertTrue(url, url.startsWith(ApiClient.baseUrl));
        return fetch(url);
    }

    private static String fetch(String url) throws Exception {
        // The whole body is read and decoded as UTF-8; try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
