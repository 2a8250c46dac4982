package app.live;

import static app.live.LiveJobsTest.openLive;
import static app.live.LiveJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.account.PlatformLiveManager;
import app.api.PlatformLiveApi;
import app.live.order.LiveChatFragment;
import app.live.order.LiveWordListHolder;
import app.util2.StringUtils;
import com.ixtetec.data.PlatformLiveData;

import com.ixtetec.activity.MainActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Platform lives: in a started live, chat, live words, clock-in and prizes, route, feelings, staff check. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The root of the room's page shown by the given presenter (each page root is tagged with it). */
    static View page(Fragment room, Class<?> presenter) {
        return find(room.getView(), presenter);
    }

    private static View find(View v, Class<?> presenter) {
        if (presenter.isInstance(v.getTag())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), presenter);
                if (r != null) return r;
            }
        return null;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the started clock-in live (the user is online there, so a free flower is counted). */
    static Fragment room(MainActivity main) {
        Fragment room = openLive(main, "科技节展会现场");
        settle(1000);
        return room;
    }

    @Test
    public void chatShowsASentCommentAPhraseAndAFlower() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        Fragment room = room(main);
        Screen.click(main, "聊天");
        View chat = page(room, LiveChatFragment.class);
        Screen.click(chat, "说点什么...");
        Screen.type(main, "说点什么...", "大家好");
        Screen.click(main, "发送");
        settle(1000);
        assertTrue(Screen.texts(chat).contains("大家好"));
        Screen.clickImage(chat, R.drawable.live_icon_phrase);
        assertEquals(List.of("便捷发言", "讲得真好！", "学到了"), Screen.dialogTexts());
        Screen.click(main, "学到了");
        settle(1000);
        Screen.clickImage(chat, R.drawable.live_icon_flower);
        Screen.idle(1000);
        List<String> gift = Screen.dialogTexts();
        assertEquals("one free flower: " + gift, "1", gift.get(gift.indexOf("鲜花") + 1));
        Screen.click(main, "鲜花");
        settle(1000);
        // the list is laid out from its end: the newest is lowest, next to the input
        int flower = top(chat, "小科 送出一个鲜花");
        int phrase = top(chat, "学到了");
        int typed = top(chat, "大家好");
        assertTrue(Screen.texts(chat) + " at " + List.of(flower, phrase, typed), typed < phrase && phrase < flower);
        Screen.clickImage(chat, R.drawable.live_icon_flower); // a second flower at once: the server took the free one
        Screen.click(main, "鲜花");
        assertEquals("鲜花已用完", ShadowToast.getTextOfLatestToast());
    }

    /** Where the text shows on the screen, from the top. */
    private static int top(View root, String text) {
        View shown = Screen.find(root, text);
        Rect seen = new Rect();
        assertTrue(text + " shows", shown != null && shown.getGlobalVisibleRect(seen));
        return seen.top;
    }

    /** Books the open started live from its clock-in page and answers the success dialog. */
    static void book(MainActivity main) {
        Screen.click(main, "立即预约");
        Screen.click(main, "确定");
        settle(1000);
        Screen.click(main, "确定");
    }

    /** Scans with the app's scanner; its stand-in cancels, so the text comes back as the scanner would return it. */
    static void scan(MainActivity main, String button, String text) {
        Screen.click(main, button);
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", text));
        settle(1000);
    }

    @Test
    public void boothQrClocksInOnceAndItsPrizeIsClaimed() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Fragment room = room(main);
        book(main);
        scan(main, "扫码打卡", "tdoPlatformLiveClockIn:4:A01");
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        scan(main, "扫码打卡", "tdoPlatformLiveClockIn:4:A01");
        assertEquals("您已经打卡成功，请勿重复打卡!", ShadowToast.getTextOfLatestToast());
        Screen.click(main, "打卡记录");
        Fragment records = LiveJobsTest.top(main);
        assertTrue(Screen.texts(records.getView()).containsAll(List.of("累计打卡(1) 领奖", "机器人展台", "领奖")));
        Screen.click(main, "累计打卡(1) 领奖");
        assertEquals("还需打卡1次才能领奖", ShadowToast.getTextOfLatestToast());
        // the booth's prize: staff confirm twice
        Screen.click(main, "领奖");
        Screen.click(main, "确定");
        Screen.click(main, "确定");
        settle(1000);
        assertTrue(Screen.texts(records.getView()).contains("已领奖"));
    }

    @Test
    public void newWordsAppearAndDeletedOnesGo() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        Fragment room = room(main);
        Screen.click(main, "图文直播");
        settle(1000);
        View words = page(room, LiveWordListHolder.class);
        assertTrue(Screen.texts(words).contains("展会开幕，欢迎参观！"));
        // the host, on its console: a new word, and the old one deleted
        long old = PlatformLiveManager.getInstance().getWordsByLive().get(4L).get(0).id;
        // a word that shows first and then goes together with the old one: two rows at once
        PlatformLiveApi.sendPlatformLive("/addPlatformLiveWord", new HashMap<>(Map.of("id", 4L, "content", "请到二号厅")), null, null);
        settle(11000);
        assertTrue(Screen.texts(words).contains("请到二号厅"));
        long second = PlatformLiveManager.getInstance().getWordsByLive().get(4L).get(0).id;
        PlatformLiveApi.sendPlatformLive("/addPlatformLiveWord", new HashMap<>(Map.of("id", 4L, "content", "机器人表演开始了")), null, null);
        PlatformLiveApi.sendPlatformLive("/delPlatformLiveWord", new HashMap<>(Map.of("id", 4L, "wordId", old)), null, null);
        PlatformLiveApi.sendPlatformLive("/delPlatformLiveWord", new HashMap<>(Map.of("id", 4L, "wordId", second)), null, null);
        settle(1000);
        settle(11000); // the words page asks again every 10 s
        List<String> texts = Screen.texts(words);
        assertTrue(texts.toString(), texts.contains("机器人表演开始了") && !texts.contains("展会开幕，欢迎参观！"));
        assertTrue(texts.toString(), !texts.contains("请到二号厅"));
    }

    @Test
    public void routeShowsBoothsAddressAndOpensTheMapApp() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        room(main);
        Screen.click(main, "路线导航");
        Fragment route = LiveJobsTest.top(main);
        List<String> texts = Screen.texts(route.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("机器人展台", "光学展台", "展馆地址：市会展中心", "未打卡")));
        // the two map names are links inside one line of text
        TextView links = (TextView) Screen.find(route.getView(), "展馆路线：高德地图，百度地图");
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(links);
        Screen.idle(100);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("androidamap://route"));
        spans[1].onClick(links);
        Screen.idle(100);
        // the route starts from where the user is: no origin is given
        String baidu = shadowOf(main).getNextStartedActivity().getDataString();
        assertTrue(baidu, baidu.startsWith("baidumap://map/direction") && !baidu.contains("origin="));
    }

    @Test
    public void staffCheckingATicketSeesThatVisitorsOrder() {
        MainActivity main = StartTest.logIn("13900000001", "123456");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        room(main);
        book(main);
        // a visitor without a booking, then this account's own ticket
        scan(main, "扫码验票", StringUtils.xor("tdoPlatformLiveOrderInfo/4/2", "1<2j3w"));
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("该用户没有预约"));
        dialog().cancel();
        scan(main, "扫码验票", StringUtils.xor("tdoPlatformLiveOrderInfo/4/1", "1<2j3w"));
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().stream().anyMatch(t -> t.endsWith("预约人数：1")));
    }

    @Test
    public void sharePageCopiesTheLinkAndMakesAPosterUpToTheShareRefusal() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        Fragment room = room(main);
        Screen.clickImage(main, R.drawable.live_icon_share);
        settle(500);
        Fragment share = LiveJobsTest.top(main);
        assertTrue(Screen.texts(share.getView()).containsAll(List.of("直播分享", "生成直播海报", "复制直播链接")));
        Screen.click(main, "复制直播链接");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/shareLive/4"));
        settle(600); // taps closer than 500 ms are ignored
        Screen.click(main, "生成直播海报");
        settle(500);
        Fragment poster = LiveJobsTest.top(main);
        assertTrue(Screen.texts(poster.getView()).containsAll(List.of("科技节展会现场", "扫描或长按二维码观看直播", "展位扫码打卡，集齐领奖")));
        // WeChat is not there: the share stops without opening anything
        Screen.click(main, "分享到微信");
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void feelingsWithAPhotoReachTheServer() throws Exception {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        room(main);
        book(main);
        scan(main, "扫码打卡", "tdoPlatformLiveClockIn:4:A01");
        scan(main, "扫码打卡", "tdoPlatformLiveClockIn:4:B02");
        Screen.click(main, "上传照片和感想");
        Fragment feelings = LiveJobsTest.top(main);
        // two photos from the gallery, one after the other: the picker's result and the media store's row for each
        for (int i = 0; i < 2; i++) {
            File photo = new File(main.getCacheDir(), "booth" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30 + i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri picked = Uri.parse("content://gallery.test/images/" + (7 + i));
            RoboCursor row = new RoboCursor();
            row.setColumnNames(List.of(MediaStore.Images.Media.DATA));
            row.setResults(new Object[][] {{photo.getPath()}});
            shadowOf(main.getContentResolver()).setCursor(picked, row);
            Screen.clickImage(main, R.drawable.ic_photo_upload);
            Screen.click(main, "从相册选择");
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
            Screen.idle(300);
        }
        // the second booth's box, then the first booth's: the last ticked is the favourite
        Screen.click((View) Screen.find(feelings.getView(), "光学展台").getParent(), "最喜欢");
        Screen.click((View) Screen.find(feelings.getView(), "机器人展台").getParent(), "最喜欢");
        Screen.type(main, "写下您的参观感想", "机器人很有趣");
        Screen.click(main, "提交");
        settle(3000);
        // the server's answer: the order now holds the remark, the favourite booth and both photos, each under its own name
        PlatformLiveData.LiveOrder order = PlatformLiveManager.getInstance().getLive(4L).liveOrder;
        assertEquals("机器人很有趣", order.feelings);
        assertEquals("A01", order.likeBooth);
        assertEquals(List.of("pic/liveFeelings/2/4-0.jpg", "pic/liveFeelings/2/4-1.jpg"), StringUtils.parseJson(order.images));
        assertNotSame("the form closes after a good submit", feelings, LiveJobsTest.top(main));
    }
}
