/*
 * Robolectric tests that drive the main screen's video tab against a stub server. Each test logs
 * in and opens the tab through videoTab, then either switches to a category page or opens one
 * video's detail page. setUp starts the stub server and calls FeedJobsTest.freshCache before any
 * login, and tearDown stops the server after each test. Lists fill only after the server replies,
 * so checks wait through FeedJobsTest.await before reading the screen.
 */
package app.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.daily.video.VideoClassifyFragment;
import app.home.tabs.VideoHomeFragment;
import app.main.page.daily.detail.video.DailyDetailFragment;

import com.ixtetec.activity.MainActivity;
import com.ixtetec.view.fragment.common.UIVideoPlayer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Video tab and video page (J20, J21), from the main screen's video tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        FeedJobsTest.freshCache();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    static View videoTab(MainActivity main) {
        Screen.click(main, "视频");
        // The tab's fragment is found by position: once the tab is clicked, index 1 of the
        // activity's fragment list must be the video home, and the assertion message prints the
        // actual fragment if the order differs.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(tab.toString(), tab instanceof VideoHomeFragment);
        View view = tab.getView();
        // Returns only after a title from the server's list is on screen, so callers read a filled
        // list rather than an empty one.
        FeedJobsTest.await(() -> Screen.texts(view).contains("显微镜下的一滴水"));
        return view;
    }

    @Test
    public void videoTabListsServerVideosAndCategories() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        View tab = videoTab(main);
        List<String> texts = Screen.texts(tab);
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "天文", "生物", "日食是怎样形成的", "01:35", "80 次播放")));
        assertFalse(texts.toString(), texts.contains("为什么天空是蓝色的"));

        Screen.click(tab, "天文");
        VideoClassifyFragment astronomy = null;
        // Searches the video home's child fragments for the category page with id 1. If several
        // match, the last one in the list wins, and the loop relies on the category click having
        // already created that page.
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments()) {
            if (f instanceof VideoClassifyFragment && ((VideoClassifyFragment) f).getClassifyId() == 1) {
                astronomy = (VideoClassifyFragment) f;
            }
        }
        View page = astronomy.getView();
        FeedJobsTest.await(() -> Screen.texts(page).contains("日食是怎样形成的"));
        assertTrue(Screen.texts(page).toString(), Screen.texts(page).contains("日食是怎样形成的"));
        // The category page must hold the category's video and not the one the first tab view
        // waited for, which shows the page was filtered.
        assertFalse(Screen.texts(page).toString(), Screen.texts(page).contains("显微镜下的一滴水"));
    }

    @Test
    public void videoPageOpensFromCellAndPlaysThatVideo() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        View tab = videoTab(main);
        Screen.click(tab, "日食是怎样形成的");
        List<Fragment> pushed = main.getSupportFragmentManager().getFragments();
        // The page the click pushed is taken as the last fragment in the activity's list.
        Fragment page = pushed.get(pushed.size() - 1);
        assertTrue(pushed.toString(), page instanceof DailyDetailFragment);
        // The player is set on the page some time after it opens, so the test waits for it instead
        // of reading it at once.
        FeedJobsTest.await(() -> ((DailyDetailFragment) page).getVideoPlayer() != null);
        UIVideoPlayer player = ((DailyDetailFragment) page).getVideoPlayer();
        assertEquals(11L, player.getDailyData().id);
        // Only the ending of the URL is checked, so the assertion holds whatever host the stub
        // server runs on.
        assertTrue(UIVideoPlayer.getVideoUrl(player.getDailyData()), UIVideoPlayer.getVideoUrl(player.getDailyData()).endsWith("/video/v11.mp4"));
        // the player shows in the page's header, playing (the play button shows pause)
        assertTrue(player.getView().isShown());
        assertTrue(player.getView().findViewById(R.id.close_icon).isSelected());
        assertTrue(Screen.texts(page.getView()).toString(), Screen.texts(page.getView()).contains("日食是怎样形成的"));
        // related videos, from readDaily's reply (the page opened from the list asks only that)
        FeedJobsTest.await(() -> Screen.texts(page.getView()).contains("热门视频"));
        List<String> texts = FeedJobsTest.textsScrolling(page.getView());
        // indexOf gives -1 for a missing text, so this fails if either text is missing or the
        // heading comes after the video. For example, heading at 4 and video at 9 passes, while a
        // missing video gives 4 < -1 and fails.
        assertTrue(texts.toString(), texts.indexOf("热门视频") >= 0 && texts.indexOf("热门视频") < texts.indexOf("显微镜下的一滴水"));
    }
}
