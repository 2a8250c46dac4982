package app.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Likes, collections, comments, threads, reports and sharing (issue 9: J22-J26, J53), from the article page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CommentJobsTest {
    private static final String DAILY = "/api/ixtetec/tdk/daily";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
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
        FeedJobsTest.await(() -> Screen.texts(article.getView()).contains("原来是这样！"));
        return article;
    }

    static Fragment top(MainActivity main) {
        List<Fragment> pushed = main.getSupportFragmentManager().getFragments();
        return pushed.get(pushed.size() - 1);
    }

    static JSONObject status(int id) throws Exception {
        return StubServer.call(DAILY, "/getDailyStatus", "{\"type\":0,\"id\":" + id + "}", ApiClient.token);
    }

    /** Clicks as a user does: the app's click listeners drop a second click within 500 ms of real time. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(500);
        view.performClick();
        Screen.idle(600);
    }

    static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    /**
     * Types the text into the comment dialog and sends it, a second after the page's own loads (the
     * app drops a request equal to a pending one signed in the same second, as a fast test would make).
     */
    static void send(String text) throws InterruptedException {
        Thread.sleep(1000);
        Screen.idle(100);
        ((EditText) dialogView(R.id.input_field)).setText(text);
        tap(dialogView(R.id.label_text));
    }

    /** The comment bar at the page's bottom. */
    static View bar(Fragment page) {
        return (View) page.getView().findViewById(R.id.fl_comment).getParent();
    }

    /** The list row (a child of the list) that shows the text. */
    static View row(View page, String text) {
        View view = Screen.find(page, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static int before(View page, String a, String b) {
        List<String> texts = Screen.texts(page);
        return Integer.compare(texts.indexOf(a), texts.indexOf(b));
    }

    @Test
    public void likeAndCollectFlipOnThePageAndOnTheServer() throws Exception {
        MainActivity main = FeedJobsTest.homeFeed();
        View bar = bar(openArticle(main));
        View good = bar.findViewById(R.id.iv_good), collect = bar.findViewById(R.id.iv_collect);
        tap(good);
        FeedJobsTest.await(good::isSelected);
        tap(collect);
        FeedJobsTest.await(collect::isSelected);
        assertEquals(1, status(1).getInt("isGood"));
        assertEquals(1, status(1).getInt("isCollection"));
        tap(good);
        FeedJobsTest.await(() -> !good.isSelected());
        assertEquals(0, status(1).getInt("isGood"));
    }

    @Test
    public void commentsAreSortedAndLiked() throws Exception {
        // the editor wrote a newer comment and liked the older one
        String editor = StubServer.call("/api/ixtetec", "/userLogin", "{\"type\":1,\"account\":\"13900000001\",\"pwd\":\"123456\"}", "").getString("token");
        long newer = StubServer.call(DAILY, "/commentDaily", "{\"id\":1,\"ownerId\":-1,\"commentId\":-1,\"content\":\"写得很清楚\"}", editor)
                .getJSONObject("comment").getLong("id");
        StubServer.call(DAILY, "/goodDaily", "{\"id\":1,\"commentId\":1,\"verify\":1}", editor);
        MainActivity main = FeedJobsTest.homeFeed();
        View page = openArticle(main).getView();
        FeedJobsTest.await(() -> Screen.texts(page).contains("写得很清楚"));
        // hot first, then newest first
        assertEquals(Screen.texts(page).toString(), -1, before(page, "原来是这样！", "写得很清楚"));
        tap(page.findViewById(R.id.tv_sort_time));
        FeedJobsTest.await(() -> before(page, "写得很清楚", "原来是这样！") < 0);
        assertEquals(Screen.texts(page).toString(), -1, before(page, "写得很清楚", "原来是这样！"));
        // like the newer one
        tap(row(page, "写得很清楚").findViewById(R.id.m_divider_three));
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
        tap(bar(article).findViewById(R.id.fl_comment));
        send("");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        send("天空真美");
        FeedJobsTest.await(() -> Screen.texts(page).contains("天空真美"));
        tap(row(page, "天空真美").findViewById(R.id.m_divider_two));
        send("我也这么觉得");
        FeedJobsTest.await(() -> Screen.texts(page).contains("小科:我也这么觉得"));
        List<String> texts = Screen.texts(page);
        // the reply shows under its comment
        assertEquals(texts.toString(), texts.indexOf("天空真美") + 1, texts.indexOf("小科:我也这么觉得"));
    }

    @Test
    public void threadShowsRepliesAndTakesOne() throws Exception {
        MainActivity main = FeedJobsTest.homeFeed();
        View page = openArticle(main).getView();
        tap(row(page, "原来是这样！").findViewById(R.id.tv_more_comment1));
        Fragment thread = top(main);
        assertTrue(thread.toString(), thread instanceof CommentDetailFragment);
        FeedJobsTest.await(() -> Screen.texts(thread.getView()).contains("欢迎多提问。"));
        assertTrue(Screen.texts(thread.getView()).toString(), Screen.texts(thread.getView()).containsAll(List.of("1条回复", "原来是这样！")));
        tap(bar(thread).findViewById(R.id.fl_comment));
        send("谢谢解答");
        FeedJobsTest.await(() -> Screen.texts(thread.getView()).contains("谢谢解答"));
        List<String> texts = Screen.texts(thread.getView());
        assertTrue(texts.toString(), texts.contains("2条回复") && texts.indexOf("欢迎多提问。") < texts.indexOf("谢谢解答"));
    }

    @Test
    public void reportWithReasonTextAndPhotoReachesServer() throws Exception {
        MainActivity main = FeedJobsTest.homeFeed();
        shadowOf(main).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Fragment article = openArticle(main);
        tap(bar(article).findViewById(R.id.iv_share));
        tap(dialogView(R.id.fifth_frame));
        Fragment report = top(main);
        assertTrue(report.toString(), report instanceof ReportFragment);
        View form = report.getView();
        tap(((ViewGroup) form.findViewById(R.id.radio_group)).getChildAt(2));
        ((EditText) form.findViewById(R.id.input_edit)).setText("内容有误");
        tap(((ViewGroup) form.findViewById(R.id.grid_images)).getChildAt(0));
        // the picker's second item: take a photo; the camera app "writes" it to the path the app gave
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Screen.idle(600);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(ImagePicker.cameraPath)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Screen.idle(600);
        tap(form.findViewById(R.id.tv_commit));
        FeedJobsTest.await(() -> Screen.dialogTexts().contains("举报成功"));
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("举报成功"));
        JSONObject sent = StubServer.call("/api/ixtetec/tdk/user", "/getReports", "{}", "").getJSONArray("reports").getJSONObject(0);
        assertEquals(1, sent.getInt("target"));
        assertEquals(1, sent.getInt("dailyId"));
        assertEquals(2, sent.getInt("type"));
        assertEquals("内容有误", sent.getString("text"));
        JSONArray images = new JSONArray(sent.getString("images"));
        assertEquals(1, images.length());
        HttpURLConnection c = (HttpURLConnection) new URL(ApiClient.baseUrl + "/kepu-app/" + images.getString(0)).openConnection();
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void shareSheetSharesTheArticleLinkUntilTheStandInRefuses() throws Exception {
        MainActivity main = FeedJobsTest.homeFeed();
        View bar = bar(openArticle(main));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(wechat);
        tap(bar.findViewById(R.id.iv_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // WeChat: the Umeng share stand-in refuses every share
        tap(dialogView(R.id.sixth_frame));
        assertEquals("分享失败:分享服务不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
