/*
 * Exercises the article page's likes, collections, comment lists, reply threads, report form and
 * share sheet against the stub server. setUp also empties DailyCache, so every test starts from a
 * feed freshly loaded from the server. Most tests open article 1 with openArticle, act through
 * Screen, then check the server directly, for example through status. listed and before find where
 * texts sit on the page by scrolling through the whole list, and row climbs from a text up to its
 * list row so that a click lands in that one row.
 */
package app.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.Screen;
import app.StubServer;
import app.base.ApiClient;
import app.brivaria.ReportFragment;
import app.comment.item.CommentDetailFragment;
import app.daily.FeedJobsTest;
import app.util2.ImagePicker;

import com.ixtetec.activity.MainActivity;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Likes, collections, comments, threads, reports and sharing (J22-J26, J53), from the article page. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {
    /**
     * Base path of the article and comment endpoints.
     */
    private static final String DAILY = "/api/ixtetec/tdk/daily";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Without this, articles and comments cached by an earlier test would still be in
        // DailyCache and could show before the server answers.
        FeedJobsTest.freshCache();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Opens "为什么天空是蓝色的" (article 1) from the home feed and waits for its comments. */
    static Fragment openArticle(MainActivity main) {
        Screen.click(main, "为什么天空是蓝色的");
        Fragment article = top(main);
        // The article counts as open only once its existing comment 原来是这样！ can be scrolled into
        // view.
        showing(article.getView(), "原来是这样！");
        return article;
    }

    static Fragment top(MainActivity main) {
        List<Fragment> pushed = main.getSupportFragmentManager().getFragments();
        return pushed.get(pushed.size() - 1);
    }

    static JSONObject status(int id) throws Exception {
        // Asks with the app's token about article id (type 0) and returns the whole reply; the
        // tests read isGood and isCollection from it.
        return StubServer.call(DAILY, "/getDailyStatus", "{\"type\":0,\"id\":" + id + "}", ApiClient.token);
    }

    /** Waits until the text shows on the page, swiping its list down as a user looks for it. */
    static void showing(View page, String text) {
        RecyclerView list = page.findViewById(R.id.rv);
        FeedJobsTest.await(() -> {
            if (Screen.texts(page).contains(text)) {
                return true;
            }
            if (list.canScrollVertically(1)) {
                // Scrolling a third of the list's height at a time means no row is skipped between
                // checks. At the bottom the list jumps back to the top, so the search cycles until
                // the text shows or the wait ends.
                list.scrollBy(0, list.getHeight() / 3);
            } else {
                list.scrollToPosition(0);
            }
            return false;
        });
        assertTrue(Screen.texts(page).toString(), Screen.texts(page).contains(text));
    }

    /**
     * Types the text into the comment dialog's field (the one showing the hint) and sends it, a
     * second after the page's own loads (the app drops a request equal to a pending one signed in
     * the same second, as a fast test would make; its buttons drop a second tap within 500 ms).
     */
    static void send(MainActivity main, String hint, String text) throws InterruptedException {
        // This wait comes before typing, so it covers both the page's own loads and the gap after
        // any earlier tap.
        Thread.sleep(1000);
        Screen.idle(100);
        Screen.type(main, hint, text);
        Screen.click(main, "发送");
    }

    /** The comment bar at the page's bottom. */
    static View bar(Fragment page) {
        return page.getView().findViewById(R.id.fl_bottom_container);
    }

    /** The texts of the whole page in order, as the user reads it from its top down. */
    static List<String> listed(View page) {
        RecyclerView list = page.findViewById(R.id.rv);
        // Starting at the top gives texts in reading order, and scrolling back afterwards leaves
        // the page as it was for the next step.
        list.scrollToPosition(0);
        Screen.idle(200);
        List<String> texts = FeedJobsTest.textsScrolling(page);
        list.scrollToPosition(0);
        Screen.idle(200);
        return texts;
    }

    /** The list row (a child of the list) that shows the text. */
    static View row(View page, String text) {
        View view = Screen.find(page, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            // Climbs the parents until the direct child of a RecyclerView is reached. This assumes
            // the text is inside a list; otherwise the loop fails once it runs out of parents.
            view = (View) view.getParent();
        }
        return view;
    }

    static int before(View page, String a, String b) {
        List<String> texts = listed(page);
        // Returns -1, 0 or 1. A text missing from the page has index -1, so it counts as coming
        // before any text that shows; for example, indexes 3 and 7 give -1.
        return Integer.compare(texts.indexOf(a), texts.indexOf(b));
    }

    @Test
    public void likeAndCollectFlipOnThePageAndOnTheServer() throws Exception {
        MainActivity main = FeedJobsTest.homeFeed();
        View bar = bar(openArticle(main));
        View good = bar.findViewById(R.id.iv_good), collect = bar.findViewById(R.id.iv_collect);
        Screen.clickImage(bar, R.drawable.feed_good_selector);
        // The selected state flips only when the server's reply comes, so the test waits on it
        // before tapping the next icon.
        FeedJobsTest.await(good::isSelected);
        Screen.clickImage(bar, R.drawable.feed_collect_selector);
        FeedJobsTest.await(collect::isSelected);
        assertEquals(1, status(1).getInt("isGood"));
        assertEquals(1, status(1).getInt("isCollection"));
        Screen.clickImage(bar, R.drawable.feed_good_selector);
        FeedJobsTest.await(() -> !good.isSelected());
        // A second tap on the like icon clears the like on the server, while the collection stays
        // set.
        assertEquals(0, status(1).getInt("isGood"));
    }

    @Test
    public void commentsAreSortedAndLiked() throws Exception {
        // the editor wrote a newer comment and liked the older one
        String editor = StubServer.call("/api/ixtetec", "/userLogin", "{\"type\":1,\"account\":\"13900000001\",\"pwd\":\"123456\"}", "").getString("token");
        // Comment ids -1 for ownerId and commentId make this a top-level comment on article 1; its
        // new id is kept to look the comment up later.
        long newer = StubServer.call(DAILY, "/commentDaily", "{\"id\":1,\"ownerId\":-1,\"commentId\":-1,\"content\":\"写得很清楚\"}", editor)
                .getJSONObject("comment").getLong("id");
        StubServer.call(DAILY, "/goodDaily", "{\"id\":1,\"commentId\":1,\"verify\":1}", editor);
        MainActivity main = FeedJobsTest.homeFeed();
        View page = openArticle(main).getView();
        showing(page, "写得很清楚");
        // hot first, then newest first
        assertEquals(listed(page).toString(), -1, before(page, "原来是这样！", "写得很清楚"));
        Screen.click(page, "最新");
        FeedJobsTest.await(() -> before(page, "写得很清楚", "原来是这样！") < 0);
        assertEquals(listed(page).toString(), -1, before(page, "写得很清楚", "原来是这样！"));
        // like the newer one
        showing(page, "写得很清楚");
        Screen.clickImage(row(page, "写得很清楚"), R.drawable.feed_good_selector);
        // The like count updates in place in this row only; the row is looked up again because the
        // list may have rebound it.
        FeedJobsTest.await(() -> "1".contentEquals(((android.widget.TextView) row(page, "写得很清楚").findViewById(R.id.tv_good_num)).getText()));
        assertEquals("1", ((android.widget.TextView) row(page, "写得很清楚").findViewById(R.id.tv_good_num)).getText().toString());
        JSONObject liked = StubServer.call(DAILY, "/getDailyCommentById", "{\"id\":1,\"type\":0,\"commentId\":" + newer + "}", ApiClient.token);
        assertEquals(1, liked.getJSONObject("comment").getInt("isGood"));
    }

    @Test
    public void postCommentAndReplyShowInList() throws Exception {
        MainActivity main = FeedJobsTest.homeFeed();
        Fragment article = openArticle(main);
        View page = article.getView();
        // an empty comment is not sent
        Screen.click(bar(article), "写评论...");
        // Sending an empty text shows a toast and makes no request.
        send(main, "写评论...", "");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        send(main, "写评论...", "天空真美");
        showing(page, "天空真美");
        Screen.click(row(page, "天空真美"), "回复");
        send(main, "回复 小科", "我也这么觉得");
        showing(page, "小科:我也这么觉得");
        List<String> texts = listed(page);
        // the reply shows under its comment
        assertEquals(texts.toString(), texts.indexOf("天空真美") + 1, texts.indexOf("小科:我也这么觉得"));
    }

    @Test
    public void threadShowsRepliesAndTakesOne() throws Exception {
        MainActivity main = FeedJobsTest.homeFeed();
        View page = openArticle(main).getView();
        // Tapping a reply preview line under a comment opens that comment's thread page.
        Screen.click(row(page, "原来是这样！"), "科普小编 (作者):欢迎多提问。");
        Fragment thread = top(main);
        assertTrue(thread.toString(), thread instanceof CommentDetailFragment);
        FeedJobsTest.await(() -> Screen.texts(thread.getView()).contains("欢迎多提问。"));
        assertTrue(Screen.texts(thread.getView()).toString(), Screen.texts(thread.getView()).containsAll(List.of("1条回复", "原来是这样！")));
        // reply to the comment the thread is about
        Screen.click(row(thread.getView(), "原来是这样！"), "回复");
        send(main, "回复 小科", "谢谢解答");
        FeedJobsTest.await(() -> Screen.texts(thread.getView()).contains("谢谢解答"));
        List<String> texts = Screen.texts(thread.getView());
        // The thread header counts replies; after the new one it reads 2条回复, with the new reply
        // listed after the older one.
        assertTrue(texts.toString(), texts.contains("2条回复") && texts.indexOf("欢迎多提问。") < texts.indexOf("谢谢解答"));
    }

    @Test
    public void reportWithReasonTextAndPhotoReachesServer() throws Exception {
        MainActivity main = FeedJobsTest.homeFeed();
        // The permissions are granted before the form opens, so the photo picker can go straight
        // to the camera.
        shadowOf(main).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        openArticle(main);
        // the page header's share icon opens the whole sheet, report included
        Screen.clickImage(main, R.drawable.icon_share);
        Screen.click(main, "举报");
        Fragment report = top(main);
        assertTrue(report.toString(), report instanceof ReportFragment);
        View form = report.getView();
        Screen.click(form, "内容不实");
        Screen.type(form, "请描述举报内容（选填）", "内容有误");
        Screen.clickImage(form, R.drawable.ic_photo_upload);
        // the picker: take a photo; the camera app "writes" it to the path the app gave
        Screen.click(main, "拍照");
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        // ImagePicker.cameraPath is the file the app handed to the camera. A 40×30 JPEG written
        // there stands for the photo the camera would have taken.
        try (FileOutputStream out = new FileOutputStream(ImagePicker.cameraPath)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning RESULT_OK with no data makes the app read the photo from the file written
        // above.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Screen.idle(600);
        Screen.click(form, "提交");
        FeedJobsTest.await(() -> Screen.dialogTexts().contains("举报成功"));
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("举报成功"));
        // Reads the first stored report without a token and checks the target, article, reason
        // type, text and image list the app submitted.
        JSONObject sent = StubServer.call("/api/ixtetec/tdk/user", "/getReports", "{}", "").getJSONArray("reports").getJSONObject(0);
        assertEquals(1, sent.getInt("target"));
        assertEquals(1, sent.getInt("dailyId"));
        assertEquals(2, sent.getInt("type"));
        assertEquals("内容有误", sent.getString("text"));
        JSONArray images = new JSONArray(sent.getString("images"));
        assertEquals(1, images.length());
        HttpURLConnection c = (HttpURLConnection) new URL(ApiClient.baseUrl + "/kepu-app/" + images.getString(0)).openConnection();
        // A 200 reply shows that the uploaded image is served at the path stored in the report.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void shareSheetSharesTheArticleLinkUntilTheStandInRefuses() throws Exception {
        MainActivity main = FeedJobsTest.homeFeed();
        View bar = bar(openArticle(main));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package with this name lets the app find WeChat, so the share goes on to
        // the share service instead of stopping early.
        shadowOf(main.getPackageManager()).installPackage(wechat);
        Screen.clickImage(bar, R.drawable.share_selector);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the bar's sheet only shares
        assertFalse(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("举报"));
        // WeChat: the Umeng share stand-in refuses every share
        Screen.click(main, "微信");
        assertEquals("分享失败:分享服务不可用", ShadowToast.getTextOfLatestToast());
        // After the failure toast the sheet is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
