/*
 * Exercises the Live tab and a live's room against the stub server: lives listed by state, the
 * room before and after its start, booking with a calendar entry that is removed on cancel, the
 * ticket's QR code, and the my-bookings list. The public static helpers (settle, find, liveList,
 * top, openLive, book) are also used by LiveRoomJobsTest, so a change to them affects both
 * classes. Navigation runs liveList, then openLive, which clicks the card and returns the top
 * fragment, then book, which answers the booking dialogs. Each step settles so that server replies
 * and delayed posts are done before the next click. Calendar access is faked through the content
 * resolver's shadow with one-row RoboCursor results.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.daily.feed.DailyFeedFragment;
import app.home.tabs.HomePagerFragment;
import app.live.order.LiveOrderDetailActivity;
import app.live.order.LiveRoomFragment;
import app.ui.adapter.Item;
import app.ui.adapter.StatefulItemAdapter;
import app.util2.StringUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixtetec.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

/** Platform lives: the Live tab, the room, booking with the calendar, the ticket, my bookings. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    @Before
    public void setUp() throws Exception {
        // Every test gets a freshly started stub server, which tearDown stops again.
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Lets replies arrive and the main looper run for the given time. */
    public static void settle(long ms) {
        // Runs on wall-clock time, alternating looper idles, a waitFor call and 10 ms sleeps until
        // ms milliseconds have passed. How many rounds that takes depends on how long each idle
        // lasts.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Screen.idle(50);
            // The condition is already true, so this call needs no waiting and is made only for
            // what waitFor does on the side.
            StubServer.waitFor(() -> true);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping until the time is up. While the
                // flag stays set, each later sleep throws again at once, so the remaining rounds
                // do not pause.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Depth-first, with children in index order. Returns the first view of the type, v itself
     * included, or null if there is none.
     */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T r = find(((ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        return null;
    }

    /** The Live tab's list, scrolled down as the user does until the given title shows. */
    public static RecyclerView liveList(MainActivity main, String title) {
        Screen.click(main, "直播");
        // The feed is the first child fragment of the HomePagerFragment. If no such fragment
        // exists, feed stays null and the find below throws.
        DailyFeedFragment feed = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomePagerFragment) feed = (DailyFeedFragment) f.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = find(feed.getView(), RecyclerView.class);
        // down the list half a screen at a time, as the user scrolls; reaching its end loads the next section
        for (int i = 0; i < 30 && !Screen.texts(list).contains(title); i++) {
            // A step of half a height means no card is passed between two checks. After 30 steps
            // the loop gives up, and the assertion below reports the missing title.
            list.scrollBy(0, list.getHeight() / 2);
            settle(300);
        }
        // then the card up to the top of the list, so that all its texts show
        Rect card = new Rect();
        Rect shown = new Rect();
        // The title's top minus the list's visible top is how far to scroll. For example, a title
        // at y=900 in a list whose top is at y=200 scrolls by 700 and lands at the list's top
        // edge.
        View cardTitle = Screen.find(list, title);
        assertTrue("no card shows " + title + ": " + Screen.texts(list), cardTitle != null);
        cardTitle.getGlobalVisibleRect(card);
        list.getGlobalVisibleRect(shown);
        list.scrollBy(0, card.top - shown.top);
        settle(300);
        return list;
    }

    /** The fragment pushed on top of the main screen. */
    public static Fragment top(MainActivity main) {
        // The last fragment in the manager's list, which is taken to be the one most recently
        // pushed.
        List<Fragment> l = main.getSupportFragmentManager().getFragments();
        return l.get(l.size() - 1);
    }

    /** Opens the room of the live with the given title from the Live tab. */
    public static Fragment openLive(MainActivity main, String title) {
        liveList(main, title);
        Screen.click(main, title);
        // A second for the room to open and its first requests to come back before the fragment is
        // read.
        settle(1000);
        return top(main);
    }

    /** Books the open room's live in its first slot and answers the success dialogs (calendar: yes). */
    public static void book(MainActivity main) {
        // The order matters: book, confirm the slot, let the server reply, then answer the two
        // success dialogs, the last of which is the calendar question.
        Screen.click(main, "立即预约");
        Screen.click(main, "确定");
        settle(1000);
        Screen.click(main, "确定");
        Screen.click(main, "确定");
    }

    @Test
    public void liveTabListsTheLivesByState() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        // Each pair is a live's title and the state text its card shows directly after that title.
        String[][] shown = {{"科技馆开放日", "直播未开始"}, {"走进天文台：星空直播", "直播中"}, {"显微镜下的世界（回放）", "直播已结束"}};
        RecyclerView list = null;
        for (String[] live : shown) {
            // liveList clicks the tab and scrolls for each live. The state is the text right after
            // the title in the list's text order.
            List<String> texts = Screen.texts(list = liveList(main, live[0]));
            assertEquals(texts.toString(), live[1], texts.get(texts.indexOf(live[0]) + 1));
        }
        // one section a state, each headed by its triangle card
        List<String> cells = new ArrayList<>();
        // Reads the adapter's items field directly, using the list left over from the last pass of
        // the loop.
        for (Item item : ((StatefulItemAdapter) list.getAdapter()).items) cells.add(item.getClass().getSimpleName());
        // Seven items: three header cards, each followed by the lives of its state, one, two and
        // one of them.
        assertEquals(List.of("ToggleIconCard", "PlatformLiveCard", "ToggleIconCard", "PlatformLiveCard", "PlatformLiveCard",
                "ToggleIconCard", "PlatformLiveCard"), cells);
    }

    @Test
    public void roomShowsDetailsBeforeTheStartAndThePlayerAfter() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        Fragment room = openLive(main, "科技馆开放日");
        assertTrue(room instanceof LiveRoomFragment);
        List<String> before = Screen.texts(room.getView());
        assertTrue(before.toString(), before.containsAll(List.of("活动详情", "未开始", "立即预约", "机器人展", "张老师")));
        // further down the page, as the user scrolls
        find(room.getView(), NestedScrollView.class).fullScroll(View.FOCUS_DOWN);
        Screen.frames(main, 500);
        before = Screen.texts(room.getView());
        assertTrue(before.toString(), before.containsAll(List.of("科技馆讲解员", "嗨科普、市科技馆")));
        // The countdown shows before the start. The started live below must have it GONE.
        assertEquals(View.VISIBLE, room.getView().findViewById(R.id.fl_countdown).getVisibility());
        // Back, then a settle, so the Live tab is showing again before the next openLive scrolls
        // it.
        main.onBackPressed();
        settle(500);

        room = openLive(main, "走进天文台：星空直播");
        List<String> after = Screen.texts(room.getView());
        assertTrue(after.toString(), after.containsAll(List.of("直播详情", "图文直播", "聊天", "详情")));
        assertEquals(View.GONE, room.getView().findViewById(R.id.fl_countdown).getVisibility());
        // A single child in the video root is taken as the player having been added.
        assertEquals("the player shows", 1, ((ViewGroup) room.getView().findViewById(R.id.fl_video_root)).getChildCount());
    }

    @Test
    public void bookingAddsTheCalendarEntryAndCancellingRemovesBoth() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        // Both calendar permissions are granted up front, so booking goes straight on to write the
        // calendar.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver calendar = shadowOf(main.getContentResolver());
        // A Calendars query returns one row with _id 7, and the inserted event must carry that
        // calendar id.
        calendar.setCursor(CalendarContract.Calendars.CONTENT_URI, cursor(new String[] {"_id"}, 7));
        Fragment room = openLive(main, "科技馆开放日");
        book(main);
        assertTrue(Screen.texts(room.getView()).containsAll(List.of("预约详情", "当前已有1人预约")));
        // Takes the first insert into Events. get() throws if booking inserted none.
        ShadowContentResolver.InsertStatement event = calendar.getInsertStatements().stream()
                .filter(s -> s.getUri().equals(CalendarContract.Events.CONTENT_URI)).findFirst().get();
        assertEquals("科技馆开放日", event.getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertEquals(7, (int) event.getContentValues().getAsInteger(CalendarContract.Events.CALENDAR_ID));

        // the calendar now lists that event: cancelling from the ticket deletes it
        calendar.setCursor(CalendarContract.Events.CONTENT_URI, cursor(new String[] {"_id", "title"}, 31, "科技馆开放日"));
        Screen.click(main, "预约详情");
        Screen.click(main, "取消预约");
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("取消预约后，将不再收到直播开始提醒，是否取消?"));
        Screen.click(main, "确定");
        settle(1000);
        // The deleted URI is the Events URI plus the _id 31 of the faked Events row.
        assertTrue(calendar.getDeletedUris().contains(Uri.parse(CalendarContract.Events.CONTENT_URI + "/31")));
        List<String> texts = Screen.texts(room.getView());
        assertTrue(texts.toString(), texts.contains("立即预约") && !texts.contains("当前已有1人预约"));
    }

    /**
     * A one-row cursor whose values follow the column order, for example cursor({"_id", "title"},
     * 31, title).
     */
    private static RoboCursor cursor(String[] columns, Object... row) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of(columns));
        cursor.setResults(new Object[][] {row});
        return cursor;
    }

    @Test
    public void ticketShowsTheOrderNumberAndItsQrCode() throws Exception {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        openLive(main, "科技馆开放日");
        book(main);
        Screen.click(main, "预约详情");
        // The ticket is the fragment on top after 预约详情 is clicked.
        Fragment ticket = top(main);
        assertTrue(ticket instanceof LiveOrderDetailActivity);
        List<String> texts = Screen.texts(ticket.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("00000022", "等待核销", "取消预约")));
        // the binding's backButton, on the layout's subtitle_text view, shows the code at the size it is drawn
        ImageView shownCode = ticket.getView().findViewById(R.id.subtitle_text);
        Bitmap code = ((BitmapDrawable) shownCode.getDrawable()).getBitmap();
        // A bitmap as wide as its view shows the code is made at its drawn size, not scaled.
        assertEquals(code.getWidth(), shownCode.getWidth());
        // getPixels copies ARGB ints row by row, which is the layout RGBLuminanceSource takes.
        // HybridBinarizer turns them into black and white for QRCodeReader, which throws if no
        // code is found.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The read text, passed through StringUtils.xor with this key, must give the order path.
        assertEquals("tdoPlatformLiveOrderInfo/2/2", StringUtils.xor(read, "1<2j3w"));
    }

    @Test
    public void myBookingsListTheBookedLive() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        openLive(main, "科技馆开放日");
        book(main);
        main.onBackPressed();
        // Back from the room and a settle, so the bottom tabs are reachable for the next click.
        settle(500);
        Screen.click(main, "我的");
        Screen.click(main, "我的预约");
        settle(1000);
        List<String> texts = Screen.texts(top(main).getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("我的预约", "科技馆开放日", "直播未开始")));
        Screen.click(main, "科技馆开放日");
        // Tapping a booked entry opens the same room fragment class as the Live tab does.
        assertTrue(top(main) instanceof LiveRoomFragment);
    }
}
