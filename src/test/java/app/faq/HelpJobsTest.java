package app.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.base.ApiClient;
import app.config.EventCodes;
import app.message.MessageBus;
import app.chat.MessageJobsTest;
import app.chat.item.FeedbackDetailFragment;
import app.faq.cell.FeedbackFragment;
import app.faq.cell.ServiceContactFragment;

import com.ixtetec.activity.MainActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Help (issue 13): feedback and its reply, the FAQ, customer service; from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        MessageBus.postMessage(EventCodes.LOGOUT, 0, "", null);
        Screen.idle(100);
        StubServer.stop();
    }

    /** Logs in as the student and opens the Mine tab's entry with the given title. */
    static MainActivity openFromMine(String entry) {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        Screen.click(main, "我的");
        Screen.click(main, entry);
        return main;
    }

    static Fragment top(MainActivity main) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** The image of the "N 赞" row (the answer's own images come before it). */
    static View likeButton(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(" 赞")) {
            return ((View) view.getParent()).findViewById(R.id.iv_image);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); ++i) {
            View found = likeButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** J43: categories, a category's questions, an answer (its read counted on the server), its like flips. */
    @Test
    public void faqByCategoryReadAndLike() throws Exception {
        MainActivity main = openFromMine("使用帮助");
        MessageJobsTest.await(() -> Screen.texts(main).contains("直播与预约"));
        Screen.click(main, "账号问题");
        MessageJobsTest.await(() -> Screen.texts(main).contains("收不到验证码怎么办？"));
        assertFalse(Screen.texts(main).contains("如何预约直播？"));
        Screen.click(main, "如何修改密码？");
        MessageJobsTest.await(() -> Screen.texts(main).contains("2 赞"));
        assertTrue(Screen.texts(main).contains("进入“我的-设置-账号管理”，选择修改密码。"));
        likeButton(top(main).getView()).performClick();
        MessageJobsTest.await(() -> Screen.texts(main).contains("3 赞"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("3 赞"));
        JSONObject faq = StubServer.call("/api/ixtetec/tdk/sys", "/getFAQInfo", "{\"classifies\":[1]}", "")
                .getJSONArray("faqs").getJSONObject(0);
        assertEquals(11, faq.getInt("readNum"));
        assertEquals(3, faq.getInt("goodNum"));
        Thread.sleep(600);
        likeButton(top(main).getView()).performClick();
        MessageJobsTest.await(() -> Screen.texts(main).contains("2 赞"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("2 赞"));
    }

    /** J42: feedback from the help footer (empty refused) reaches the server; its reply opens from the system message. */
    @Test
    public void feedbackIsSentAndItsReplyRead() throws Exception {
        MainActivity main = openFromMine("使用帮助");
        top(main).getView().findViewById(R.id.left_frame).performClick();
        Screen.idle(600);
        Fragment feedback = top(main);
        assertTrue(feedback instanceof FeedbackFragment);
        Screen.click(main, "提交");
        assertEquals("请描述你遇到的问题", ShadowToast.getTextOfLatestToast());

        long[] feedbackId = {0}; // the server's id of the sent feedback, read off its reply for the back office's answer
        ApiClient.ResponseCallback appListener = ApiClient.responseListener;
        ApiClient.responseListener = (response, data) -> {
            appListener.onResponse(response, data);
            Object sent = response.content instanceof Map ? ((Map<?, ?>) response.content).get("feedback") : null;
            if (sent instanceof Map) {
                feedbackId[0] = ((Number) ((Map<?, ?>) sent).get("id")).longValue();
            }
        };
        ((EditText) feedback.getView().findViewById(R.id.et_content)).setText("视频播放卡顿");
        ((EditText) feedback.getView().findViewById(R.id.et_email)).setText("me@example.com");
        Thread.sleep(600); // the head's click listener lets one click through per 500 ms of real time
        Screen.click(main, "提交");
        MessageJobsTest.await(() -> feedbackId[0] > 0);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject reply = StubServer.call("/api/ixtetec/tdk/user", "/replyFeedBack",
                "{\"id\":" + feedbackId[0] + ",\"replyContent\":\"已优化，请更新后再试\"}", "").getJSONObject("info");
        assertEquals("视频播放卡顿", reply.getString("content"));
        assertEquals("me@example.com", reply.getString("contact"));

        main.onBackPressed();
        Screen.idle(600);
        MessageJobsTest.openMessages(main);
        MessageJobsTest.await(() -> Screen.texts(main).contains("系统通知"));
        Screen.click(main, "系统通知");
        String message = "意见反馈\n已优化，请更新后再试";
        MessageJobsTest.await(() -> Screen.texts(main).contains(message));
        Screen.click(main, message);
        MessageJobsTest.await(() -> Screen.texts(main).contains("已优化，请更新后再试"));
        assertTrue(top(main) instanceof FeedbackDetailFragment);
        assertTrue(Screen.texts(main).containsAll(List.of("视频播放卡顿", "me@example.com", "已优化，请更新后再试")));
    }

    /** J44: the service page's QR image, long-pressed, is saved through BitmapUtil into the media store. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void serviceContactSavesItsQrImage() {
        MainActivity main = openFromMine("在线客服");
        Fragment service = top(main);
        assertTrue(service instanceof ServiceContactFragment);
        assertTrue(Screen.texts(main).contains("在线客服"));
        service.getView().findViewById(R.id.iv_qrcode).performLongClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> s.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(broadcasts.stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
    }
}
