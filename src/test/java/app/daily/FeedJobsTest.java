package app.daily;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.account.DailyCache;
import app.daily.article.DailyDetailFragment;
import app.daily.list.DailyListFragment;

import com.ixtetec.activity.MainActivity;
import com.ixtetec.framework.view.refresh.RefreshBaseView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home feed, category feeds and the article page (J17-J19), from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        freshCache();
    }

    /** Empties DailyCache's lists and maps, as in a new app process (the singleton outlives a test here). */
    public static void freshCache() throws IllegalAccessException {
        for (java.lang.reflect.Field f : DailyCache.class.getDeclaredFields()) {
            f.setAccessible(true);
            Object value = java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? f.get(null) : f.get(DailyCache.INSTANCE);
            if (value instanceof java.util.Collection) {
                ((java.util.Collection<?>) value).clear();
            } else if (value instanceof java.util.Map) {
                ((java.util.Map<?, ?>) value).clear();
            }
        }
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Waits for replies and lets the app's delayed loads run. */
    public static void await(BooleanSupplier condition) {
        StubServer.waitFor(() -> {
            Screen.idle(50);
            return condition.getAsBoolean();
        });
    }

    public static MainActivity homeFeed() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        await(() -> Screen.texts(main).contains("置顶：月球为什么总是一面朝向地球"));
        return main;
    }

    /** The texts that show, each once and in order, while the user swipes the list under the root down to its end. */
    public static List<String> textsScrolling(View root) {
        // the list that shows on the screen (pages beside it are off the screen)
        RecyclerView list = (RecyclerView) Screen.find(root, v -> v instanceof RecyclerView && v.getGlobalVisibleRect(new Rect()));
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 20; ++i) {
            for (String text : Screen.texts(root)) {
                if (!seen.contains(text)) {
                    seen.add(text);
                }
            }
            if (!list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, list.getHeight() / 2);
            Screen.idle(200);
        }
        return seen;
    }

    @Test
    public void homeFeedShowsServerArticlesInCells() {
        MainActivity main = homeFeed();
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("80 次播放"));
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // the first video plays in its card; scrolled off the screen, it stops and leaves the card
        Screen.clickImage(home, R.drawable.feed_play);
        View playing = Screen.find(home, v -> v.getId() == R.id.close_icon && v.isShown());
        assertTrue(playing.isSelected());
        List<String> texts = textsScrolling(home);
        assertFalse(playing.isSelected() || playing.isShown());
        // pinned title first, then the 6-slot pattern: video, 3-image article, 1-image article, video
        String[] order = {"置顶：月球为什么总是一面朝向地球", "日食是怎样形成的", "蜜蜂如何辨认方向", "为什么天空是蓝色的", "显微镜下的一滴水"};
        for (int i = 1; i < order.length; ++i) {
            assertTrue(texts.toString(), texts.indexOf(order[i - 1]) >= 0 && texts.indexOf(order[i - 1]) < texts.indexOf(order[i]));
        }
    }

    @Test
    public void categoryTabShowsOnlyItsArticles() {
        MainActivity main = homeFeed();
        Screen.click(main.getSupportFragmentManager().getFragments().get(0).getView(), "生物");
        DailyListFragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof DailyListFragment && ((DailyListFragment) f).getClassifyId() == 2) {
                page = (DailyListFragment) f;
            }
        }
        View view = page.getView();
        await(() -> Screen.texts(view).contains("蜜蜂如何辨认方向"));
        List<String> texts = textsScrolling(view);
        assertTrue(texts.toString(), texts.contains("显微镜下的一滴水"));
        assertTrue(texts.toString(), texts.contains("蜜蜂如何辨认方向"));
        assertFalse(texts.toString(), texts.contains("为什么天空是蓝色的") || texts.contains("日食是怎样形成的"));
    }

    @Test
    public void articleShowsTitleHtmlAndCountsTheRead() throws Exception {
        MainActivity main = homeFeed();
        Screen.click(main, "为什么天空是蓝色的");
        List<Fragment> pushed = main.getSupportFragmentManager().getFragments();
        Fragment article = pushed.get(pushed.size() - 1);
        assertTrue(pushed.toString(), article instanceof DailyDetailFragment);
        // the server's read count goes from 120 to 121
        await(() -> Screen.texts(article.getView()).contains("121 阅读"));
        assertTrue(Screen.texts(article.getView()).toString(), Screen.texts(article.getView()).containsAll(List.of("为什么天空是蓝色的", "科普小编", "121 阅读")));
        WebView web = article.getView().findViewById(app.R.id.web_article);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String html = new String(Files.readAllBytes(new File(shadowOf(web).getLastLoadedUrl().substring(7)).toPath()), "UTF-8");
        assertTrue(html, html.contains("空气分子对波长较短的蓝光散射更强"));
        // related articles, from readDaily's reply (the page opened from the feed asks only that)
        await(() -> Screen.texts(article.getView()).contains("热门文章"));
        List<String> page = textsScrolling(article.getView());
        assertTrue(page.toString(), page.indexOf("热门文章") >= 0 && page.indexOf("热门文章") < page.indexOf("蜜蜂如何辨认方向"));
    }

    @Test
    public void articleTakenDownShowsItsMessageOnRefresh() throws Exception {
        MainActivity main = homeFeed();
        Screen.click(main, "为什么天空是蓝色的");
        List<Fragment> pushed = main.getSupportFragmentManager().getFragments();
        View page = pushed.get(pushed.size() - 1).getView();
        await(() -> Screen.texts(page).contains("121 阅读"));
        StubServer.call("/api/ixtetec/tdk/daily", "/removeDaily", "{\"id\":1}", "");
        // the user pulls the page down to refresh it: the server answers 21018
        ((RefreshBaseView) page.findViewById(app.R.id.refresh_view)).refreshListener.onRefresh();
        await(() -> Screen.texts(page).contains("文章已被删除"));
        assertTrue(Screen.texts(page).toString(), Screen.texts(page).contains("文章已被删除"));
    }
}
