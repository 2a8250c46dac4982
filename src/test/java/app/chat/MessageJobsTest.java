/*
 * Drives the app's message centre end to end under Robolectric against a stub HTTP server that is
 * started before and stopped after each test. Each test first seeds the server through
 * StubServer.call, often as a second user whose token comes from tokenOf, then logs the app in,
 * opens the message centre and taps through it. await pumps the main looper until the screen or
 * the server shows the result. serverConversation and userMain read the server's state with
 * ApiClient.token, so they only work after StartTest.logIn has run. top treats the fragment added
 * last as the one in front.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.account.ChatManager;
import app.base.ApiClient;
import app.chat.item.ChatSessionFragment;
import app.chat.item.MessageTabsFragment;
import app.comment.item.CommentItem2;
import app.daily.article.DailyDetailFragment;
import app.result.WebFragment;
import app.social.PushManager;
import app.ui.adapter.Item;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ItemViewHolder;

import com.ixtetec.activity.MainActivity;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Messages: conversations, chat and system messages, comment and like notices, push. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Base path of the message endpoints; each call appends an action such as /chatList or
     * /sendUserChat.
     */
    static final String MSG = "/api/ixtetec/tdk/message";

    @Before
    public void setUp() throws Exception {
        // Every test needs the server running before it logs in or seeds data; JUnit runs tearDown
        // even when a test fails, so the server is stopped either way.
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Waits for replies and lets the app's delayed loads run. */
    public static void await(BooleanSupplier condition) {
        // Before each check the lambda idles the UI for 50 ms, so work the app posts with a delay
        // can run between polls. How often it polls and how long it waits are up to
        // StubServer.waitFor.
        StubServer.waitFor(() -> {
            Screen.idle(50);
            return condition.getAsBoolean();
        });
    }

    /** Logs in through the server as the given user (another user than the app's) and returns the token. */
    static String tokenOf(String phone) throws Exception {
        // Logs in with type 1 and a fixed password. The last argument is empty because the caller
        // has no token yet, and the token is read from the reply's top-level "token" field.
        return StubServer.call("/api/ixtetec", "/userLogin", "{\"type\":1,\"account\":\"" + phone + "\",\"pwd\":\"123456\"}", "")
                .getString("token");
    }

    /** Opens the message centre from the Mine tab's message icon. */
    public static void openMessages(MainActivity main) {
        // The message icon can only be reached after switching to the Mine tab, so the order of
        // these two clicks matters.
        Screen.click(main, "我的");
        Screen.clickImage(main, R.drawable.icon_message);
    }

    static Fragment top(MainActivity main) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // getFragments lists the fragments in the order they were added, so the last one is taken
        // as the screen in front. This throws if no fragment has been added.
        return fragments.get(fragments.size() - 1);
    }

    /** The app user's conversation with the given peer as the server holds it, or null. */
    static JSONObject serverConversation(long peer) {
        try {
            // Only the first page (start 0, limit 20) is read, so a conversation beyond the
            // twentieth reads as absent. Conversations are matched on fromUserId, the peer's side
            // of the entry.
            JSONArray list = StubServer.call(MSG, "/chatList", "{\"start\":0,\"limit\":20}", ApiClient.token).getJSONArray("chatInfos");
            for (int i = 0; i < list.length(); ++i) {
                if (list.getJSONObject(i).getLong("fromUserId") == peer) {
                    return list.getJSONObject(i);
                }
            }
            // A null result is what the delete test expects once the server has dropped the
            // conversation.
            return null;
        } catch (Exception e) {
            // The exception is wrapped in an unchecked error so this method can be called inside
            // the BooleanSupplier lambdas given to await, which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The texts of the chat of the given user with the app's user (id 2), newest first, as the server holds them. */
    static List<String> chatsOf(String token) throws Exception {
        // Called with the other user's token: session type 0 with fromUserId 2 asks for that
        // user's chat with the app user. At most 20 messages come back.
        JSONArray chats = StubServer.call(MSG, "/getUserChat", "{\"sessionType\":0,\"fromUserId\":2,\"limit\":20}", token)
                .getJSONArray("chats");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < chats.length(); ++i) {
            out.add(chats.getJSONObject(i).getString("content"));
        }
        return out;
    }

    /** Whether a sent message still shows its spinner (not yet taken by the server). */
    static boolean sending(View view) {
        // The whole view tree is searched, so the spinner on any message row counts, not only on
        // the newest one.
        return Screen.find(view, v -> v.getId() == R.id.pb_circular) != null;
    }

    /** The app user's unread counts as the server holds them. */
    static JSONObject userMain() {
        try {
            // Wrapped the same way as serverConversation so it can be polled inside await.
            return StubServer.call("/api/ixtetec/tdk/user", "/getUserMain", "{}", ApiClient.token).getJSONObject("userMain");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** J38: a conversation from another user lists with its last message; reading, pinning and deleting reach the server. */
    @Test
    public void conversationListReadsPinsAndDeletes() throws Exception {
        // Seeds one unread message from the second user (peer 1 in the checks below) to the app
        // user before the app starts, so the conversation list finds it on its first load.
        StubServer.call(MSG, "/sendUserChat", "{\"sessionType\":0,\"toUserId\":2,\"content\":\"你好，小科\",\"localId\":-1,\"type\":2}",
                tokenOf("13900000001"));
        MainActivity main = StartTest.logIn("13800000000", "123456");
        openMessages(main);
        await(() -> Screen.texts(main).contains("你好，小科"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).containsAll(List.of("科普小编", "系统通知")));
        // At this point the count is still 1, which shows that just opening the list does not mark
        // the conversation read.
        assertEquals(1, serverConversation(1).getInt("unReadNum"));

        Screen.click(main, "科普小编");
        // Opening the session is what clears the unread count on the server, so the test waits on
        // the server rather than on the screen.
        await(() -> serverConversation(1).optInt("unReadNum") == 0);
        assertTrue(top(main) instanceof ChatSessionFragment);
        assertEquals(0, serverConversation(1).getInt("unReadNum"));
        main.onBackPressed();
        // The 600 ms lets the back transition finish before the list row is pressed again.
        Screen.idle(600);

        Screen.longClick(main, "科普小编");
        Screen.click(main, "置顶");
        await(() -> serverConversation(1).optInt("top") == 1);
        assertEquals(1, serverConversation(1).getInt("top"));
        // the app's list takes the pin when the reply comes
        await(() -> ChatManager.INSTANCE.getChatLists().values().stream().anyMatch(c -> c.fromUserId == 1 && c.top == 1));
        Screen.idle(1000); // and shows it

        Screen.longClick(main, "科普小编");
        Screen.click(main, "删除");
        // A delete only goes ahead after the confirmation dialog is accepted.
        assertTrue(Screen.dialogTexts().contains("确定删除"));
        Screen.click(main, "确定");
        await(() -> !Screen.texts(main).contains("你好，小科"));
        assertFalse(Screen.texts(main).contains("你好，小科"));
        assertEquals(null, serverConversation(1));
    }

    /** J39: a sent chat text shows and reaches the other user; a system message of type 1 opens its web page, and a deleted one leaves the screen. */
    @Test
    public void chatSendsTextAndSystemMessageOpensItsPage() throws Exception {
        String editor = tokenOf("13900000001");
        StubServer.call(MSG, "/sendUserChat", "{\"sessionType\":0,\"toUserId\":2,\"content\":\"你好，小科\",\"localId\":-1,\"type\":2}", editor);
        // This system message carries a key that points to a page on the stub server, which is
        // what should open the web page. It is sent with an empty token.
        StubServer.call(MSG, "/addUserMessage", "{\"userId\":2,\"source\":-1,\"type\":1,\"title\":\"夏令营报名\",\"desc\":\"七月开营\",\"key\":\""
                + ApiClient.baseUrl + "/kepu-app/web/history.html\"}", "");
        // This one has no key and has a percent sign in its title; the test uses it to check the
        // copied text.
        StubServer.call(MSG, "/addUserMessage", "{\"userId\":2,\"source\":-1,\"type\":1,\"title\":\"满100%有礼\",\"desc\":\"七月开营\"}", "");
        MainActivity main = StartTest.logIn("13800000000", "123456");
        openMessages(main);
        await(() -> Screen.texts(main).contains("你好，小科"));
        Screen.click(main, "科普小编");
        await(() -> top(main) instanceof ChatSessionFragment);
        Screen.type(main, "发消息", "收到，谢谢");
        Screen.click(main, "发送");
        // The wait covers both the text and the spinner going away, so the first message has been
        // accepted before the second one is typed.
        await(() -> Screen.texts(main).contains("收到，谢谢") && !sending(top(main).requireView()));
        // a second message in the same session, once the first is through
        Screen.type(main, "发消息", "明天见");
        Screen.click(main, "发送");
        await(() -> Screen.texts(main).contains("明天见") && !sending(top(main).requireView()));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).containsAll(List.of("你好，小科", "收到，谢谢", "明天见")));
        // chatsOf returns the newest message first, so this order is the reverse of what the
        // screen shows.
        assertEquals(List.of("明天见", "收到，谢谢", "你好，小科"), chatsOf(editor));

        main.onBackPressed();
        Screen.idle(600);
        Screen.click(main, "系统通知");
        // Each system message row shows its title and description joined by a newline, and they
        // are matched as one text.
        await(() -> Screen.texts(main).contains("夏令营报名\n七月开营"));
        Screen.click(main, "夏令营报名\n七月开营");
        assertTrue(top(main).toString(), top(main) instanceof WebFragment);
        main.onBackPressed();
        Screen.idle(600);
        // copied as 【title】 and text, a percent sign in the title as it is
        Screen.longClick(main, "满100%有礼\n七月开营");
        Screen.click(main, "复制");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy takes the title, wrapped in 【】, then a newline and the description. For
        // example, the title 满100%有礼 gives 【满100%有礼】 on the first line.
        assertEquals("【满100%有礼】\n七月开营", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screen.longClick(main, "夏令营报名\n七月开营");
        Screen.click(main, "删除");
        Screen.click(main, "确定");
        await(() -> !Screen.texts(main).contains("夏令营报名\n七月开营"));
        assertFalse(Screen.texts(main).toString(), Screen.texts(main).contains("夏令营报名\n七月开营"));
    }

    /** J40: another user's comment on my article shows in my comment notices, which are then read on the server; the comment opens highlighted in the article. */
    @Test
    public void commentOnMyArticleShowsInCommentNotices() throws Exception {
        // The student account comments on article 1, so the app account, logged in next as that
        // article's author, gets one comment notice.
        StubServer.call("/api/ixtetec/tdk/daily", "/commentDaily", "{\"id\":1,\"content\":\"写得真好\"}", tokenOf("13800000000"));
        MainActivity main = StartTest.logIn("13900000001", "123456");
        // The count is checked before the notices page opens, so reaching 0 later shows that
        // opening the page marked the notices read.
        assertEquals(1, userMain().getInt("commentNotifyNum"));
        openMessages(main);
        // The click is confined to the front fragment's view so that the feed's own 评论 label
        // underneath is not hit.
        Screen.click(top(main).requireView(), "评论"); // the feed below shows 评论 too
        await(() -> Screen.texts(main).contains("写得真好"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("小科"));
        await(() -> userMain().optInt("commentNotifyNum") == 0);
        assertEquals(0, userMain().getInt("commentNotifyNum"));

        Screen.click(main, "为什么天空是蓝色的"); // the notice's card opens the article
        await(() -> top(main) instanceof DailyDetailFragment);
        main.onBackPressed();
        Screen.idle(600);
        // Frames are paused before the tap, so the highlight animation runs only as far as
        // Screen.frames advances the clock.
        ShadowChoreographer.setPaused(true); // frames come with the clock, as on a display, and not all at once
        Screen.click(top(main).requireView(), "写得真好"); // opens the article at the comment, highlighted for 3 s
        Screen.frames(main, 500);
        RecyclerView list = top(main).requireView().findViewById(R.id.rv);
        // only the highlighted row shows its background
        ItemViewHolder highlighted = (ItemViewHolder) list.findContainingViewHolder(Screen.find(list, v -> v.getId() == R.id.v_bg));
        // the list rebuilt while the highlight runs: its row is bound to another comment, as the adapter does
        for (Item item : ((ItemAdapter) list.getAdapter()).getItems()) {
            if (item instanceof CommentItem2 && item != highlighted.boundItem) {
                // Binding the highlighted holder to a different comment at position 0 mimics a
                // list rebuilt in the middle of the highlight. The check below then asks whether
                // the original highlight still clears on this holder.
                item.bind(highlighted, 0);
                break;
            }
        }
        Screen.frames(main, 3000);
        // By now 500 ms plus 3000 ms of frames have run, which is past the 3 s highlight.
        assertEquals(View.GONE, highlighted.itemView.findViewById(R.id.v_bg).getVisibility());
    }

    /** J41: another user's likes of my comment and of my article show in my like notices, which are then read on the server. */
    @Test
    public void likeOfMyCommentShowsInLikeNotices() throws Exception {
        String student = tokenOf("13800000000");
        // The like on comment 2 gives the "liked your comment" notice; the article like on the
        // next line gives the "liked your article" one.
        StubServer.call("/api/ixtetec/tdk/daily", "/goodDaily", "{\"id\":1,\"commentId\":2,\"verify\":1}", student);
        StubServer.call("/api/ixtetec/tdk/daily", "/goodDaily", "{\"id\":1,\"verify\":1}", student); // the article itself
        MainActivity main = StartTest.logIn("13900000001", "123456");
        openMessages(main);
        Screen.click(top(main).requireView(), "点赞"); // the feed below shows 点赞 too
        // 欢迎多提问。 is the text of the liked comment, and it shows inside its notice.
        await(() -> Screen.texts(main).contains("欢迎多提问。"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).containsAll(List.of("小科", "赞了你的评论", "赞了你的文章")));
        // Nothing was liked on a video, so no video like notice may appear.
        assertFalse(Screen.texts(main).contains("赞了你的视频"));
        await(() -> userMain().optInt("goodNotifyNum") == 0);
        assertEquals(0, userMain().getInt("goodNotifyNum"));
    }

    static UMessage commentPush(String id) throws Exception {
        // Builds a push message of display type notification whose extra carries message
        // commentNotify. A different msg_id is passed for each push.
        return new UMessage(new JSONObject("{\"msg_id\":\"" + id + "\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"新评论\",\"text\":\"小科评论了你\",\"after_open\":\"go_app\"},"
                + "\"extra\":{\"message\":\"commentNotify\"}}"));
    }

    /** J58: a tapped comment push opens the comment notices (page 1) at the next start; an arriving one refreshes them. */
    @Test
    public void commentPushOpensAndRefreshesCommentNotices() throws Exception {
        String student = tokenOf("13800000000");
        StubServer.call("/api/ixtetec/tdk/daily", "/commentDaily", "{\"id\":1,\"content\":\"写得真好\"}", student);
        Context app = RuntimeEnvironment.getApplication();
        // tapped while the app is not running: the push handler caches it for the main screen's next start
        PushManager.getInstance(app).clickHandler.launchApp(app, commentPush("m1"));
        // The click handler starts an activity; the test only checks that one was started, then
        // starts the main screen itself by logging in.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // the launcher, started below
        MainActivity main = StartTest.logIn("13900000001", "123456");
        await(() -> top(main) instanceof MessageTabsFragment);
        ViewPager pager = top(main).getView().findViewById(R.id.vp_content);
        // Index 1 of the message tabs' pager is the comment notices page.
        assertEquals(1, pager.getCurrentItem());
        await(() -> Screen.texts(main).contains("写得真好"));
        assertTrue(Screen.texts(main).contains("写得真好"));

        StubServer.call("/api/ixtetec/tdk/daily", "/commentDaily", "{\"id\":1,\"content\":\"还想看更多\"}", student);
        // getNotification is the path taken when a push arrives. The list refreshes itself and
        // shows the new comment without any tap.
        PushManager.getInstance(app).messageHandler.getNotification(app, commentPush("m2"));
        await(() -> Screen.texts(main).contains("还想看更多"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("还想看更多"));
    }
}
