/*
 * Robolectric tests for the help pages reached from the Mine tab: the FAQ with its categories and
 * likes, feedback sent and answered, and the customer-service QR image saved to storage. Each test
 * logs in and opens a Mine entry through openFromMine, finds the current page with top, and waits
 * with MessageJobsTest.await for server data. It then checks the stub server's records with direct
 * calls. FileImageDecoder is installed only for the QR test, so Robolectric can decode the image
 * file the app writes.
 */
package app.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.base.ApiClient;
import app.chat.MessageJobsTest;
import app.chat.item.FeedbackDetailFragment;
import app.faq.cell.FeedbackFragment;
import app.faq.cell.ServiceContactFragment;

import com.ixtetec.activity.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

/** Help: feedback and its reply, the FAQ, customer service; from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Logs in as the student and opens the Mine tab's entry with the given title. */
    static MainActivity openFromMine(String entry) {
        // Always logs in as the same account, so every help test starts from that user's data.
        MainActivity main = StartTest.logIn("13800000000", "123456");
        Screen.click(main, "我的");
        Screen.click(main, entry);
        return main;
    }

    static Fragment top(MainActivity main) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the page on top; get throws if the
        // list is empty.
        return fragments.get(fragments.size() - 1);
    }

    /** J43: categories, a category's questions, an answer (its read counted on the server), its like flips. */
    @Test
    public void faqByCategoryReadAndLike() throws Exception {
        MainActivity main = openFromMine("使用帮助");
        MessageJobsTest.await(() -> Screen.texts(main).contains("直播与预约"));
        Screen.click(main, "账号问题");
        MessageJobsTest.await(() -> Screen.texts(main).contains("收不到验证码怎么办？"));
        // Questions are listed per category, so a question from another category must not show.
        assertFalse(Screen.texts(main).contains("如何预约直播？"));
        Screen.click(main, "如何修改密码？");
        // The answer page counts as loaded once the like count shows; the answer text is checked
        // only after that.
        MessageJobsTest.await(() -> Screen.texts(main).contains("2 赞"));
        assertTrue(Screen.texts(main).contains("进入“我的-设置-账号管理”，选择修改密码。"));
        Screen.clickImage(main, R.drawable.msg_faq_good);
        MessageJobsTest.await(() -> Screen.texts(main).contains("3 赞"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("3 赞"));
        // Reads the category's first FAQ from the server, to confirm that the read and the like
        // were recorded there and not only on screen.
        JSONObject faq = StubServer.call("/api/ixtetec/tdk/sys", "/getFAQInfo", "{\"classifies\":[1]}", "")
                .getJSONArray("faqs").getJSONObject(0);
        assertEquals(11, faq.getInt("readNum"));
        assertEquals(3, faq.getInt("goodNum"));
        // A second tap on the like icon takes the like back, so the count returns from 3 to 2.
        Screen.clickImage(main, R.drawable.msg_faq_good);
        MessageJobsTest.await(() -> Screen.texts(main).contains("2 赞"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("2 赞"));
    }

    /** J42: feedback from the help footer (empty refused) reaches the server; its reply opens from the system message. */
    @Test
    public void feedbackIsSentAndItsReplyRead() throws Exception {
        MainActivity main = openFromMine("使用帮助");
        Screen.click(main, "意见反馈");
        Fragment feedback = top(main);
        assertTrue(feedback instanceof FeedbackFragment);
        Screen.click(main, "提交"); // refused while the description is empty
        // No toast at all is expected, and the feedback page stays open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(top(main) instanceof FeedbackFragment);

        long[] feedbackId = {0}; // the server's id of the sent feedback, read off its reply for the back office's answer
        // Keeps the app's listener and wraps it, so the app handles every reply as before while
        // the test reads the new feedback's id on the side.
        ApiClient.ResponseCallback appListener = ApiClient.responseListener;
        ApiClient.responseListener = (response, data) -> {
            appListener.onResponse(response, data);
            // Only a reply whose content is a map holding a feedback map gives an id; other
            // replies leave feedbackId at 0.
            Object sent = response.content instanceof Map ? ((Map<?, ?>) response.content).get("feedback") : null;
            if (sent instanceof Map) {
                feedbackId[0] = ((Number) ((Map<?, ?>) sent).get("id")).longValue();
            }
        };
        Screen.type(main, "请描述你遇到的问题", "视频播放卡顿");
        Screen.type(main, "联系方式（邮箱或手机号，选填）", "me@example.com");
        Screen.click(main, "提交");
        // The wait ends when the id turns positive, so it covers the whole round trip of the send.
        MessageJobsTest.await(() -> feedbackId[0] > 0);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Answers the feedback by id as the back office would. The reply echoes the stored
        // feedback, so its content and contact show what the app sent.
        JSONObject reply = StubServer.call("/api/ixtetec/tdk/user", "/replyFeedBack",
                "{\"id\":" + feedbackId[0] + ",\"replyContent\":\"已优化，请更新后再试\"}", "").getJSONObject("info");
        assertEquals("视频播放卡顿", reply.getString("content"));
        assertEquals("me@example.com", reply.getString("contact"));

        // Leaves the help page and opens the messages, where the reply must arrive as a system
        // notice.
        main.onBackPressed();
        Screen.idle(600);
        MessageJobsTest.openMessages(main);
        MessageJobsTest.await(() -> Screen.texts(main).contains("系统通知"));
        Screen.click(main, "系统通知");
        // The notice's text is the feedback title and the reply joined by a newline; clicking it
        // must open the reply's detail page.
        String message = "意见反馈\n已优化，请更新后再试";
        MessageJobsTest.await(() -> Screen.texts(main).contains(message));
        Screen.click(main, message);
        MessageJobsTest.await(() -> Screen.texts(main).contains("已优化，请更新后再试"));
        assertTrue(top(main) instanceof FeedbackDetailFragment);
        assertTrue(Screen.texts(main).containsAll(List.of("视频播放卡顿", "me@example.com", "已优化，请更新后再试")));
    }

    /** J44: the service page's QR image, long-pressed, is saved as a file and put into the media store. */
    @Test
    @Config(shadows = FileImageDecoder.class)
    public void serviceContactSavesItsQrImage() {
        MainActivity main = openFromMine("在线客服");
        Fragment service = top(main);
        assertTrue(service instanceof ServiceContactFragment);
        assertTrue(Screen.texts(main).contains("在线客服"));
        Screen.longClickImage(main, R.mipmap.service_qr_code);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // the job's file: the bundled QR as a JPEG in the app's temp folder, of the QR's size
        File[] saved = main.getExternalFilesDir("temp").listFiles((dir, name) -> name.endsWith(".jpg"));
        // Exactly one JPEG must be in the folder, so a second saved file fails the test.
        assertEquals(1, saved.length);
        Bitmap qr = BitmapFactory.decodeResource(main.getResources(), R.mipmap.service_qr_code);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        // Sizes are compared as WxH strings, so a mismatch shows both sizes in one message.
        assertEquals(qr.getWidth() + "x" + qr.getHeight(), size.outWidth + "x" + size.outHeight);
        // its media-store entry, and the scan of the file
        ContentValues inserted = shadowOf(main.getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
                .findFirst().orElseThrow().getContentValues();
        // The display name has no extension, so the file name is matched with .jpg added.
        assertEquals(saved[0].getName(), inserted.getAsString(MediaStore.Images.Media.DISPLAY_NAME) + ".jpg");
        assertEquals("image/jpeg", inserted.getAsString(MediaStore.Images.Media.MIME_TYPE));
        // The scan broadcast must carry the saved file's own Uri.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(saved[0]).equals(i.getData())));
    }

    /**
     * Robolectric's default graphics decodes an image from a stream but not from a file
     * (ImageDecoder.createSource(File), which MediaStore's insertImage(path) uses): this one reads
     * the file and decodes its bytes.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source)
                throws IOException {
            byte[] image = new FileInputStream(fd).readAllBytes(); // the caller closes the file
            // Passes the bytes to the stream-based decoder, which Robolectric handles, with a 16 *
            // 1024 = 16384 byte buffer.
            return nCreate(new ByteArrayInputStream(image), new byte[16 * 1024], preferAnimation, source);
        }
    }
}
