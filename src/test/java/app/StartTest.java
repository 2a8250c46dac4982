/*
 * Runs the first start against the stub server. The launcher shows the consent dialog; the test
 * opens the agreement page and comes back, consents, and sees a log-in refused while the agreement
 * box is unticked. It then logs in and taps each of the main screen's five tabs. logIn is shared
 * with other tests, which call it after StubServer.start.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.login.LoginJobsTest;

import com.ixtetec.activity.MainActivity;
import com.ixtetec.activity.WelActivity;
import com.ixtetec.framework.crash.CrashApplication;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: launcher, privacy consent, log-in to the main screen and its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets a server started with fresh state, so accounts changed by one test do not
        // carry over.
        StubServer.start();
    }

    @After
    public void tearDown() {
        // Closes the screens opened through StubServer.open and ends the server process.
        StubServer.stop();
    }

    /** Opens the launcher, agrees to the privacy policy, ticks the agreement and logs in with phone and password. */
    public static MainActivity logIn(String phone, String password) {
        WelActivity welcome = LoginJobsTest.welcome();
        // The same label is tapped twice: first to bring up the fields with these hints, since
        // type fails if they are absent, then to send them.
        Screen.click(welcome, "登录");
        Screen.type(welcome, "请输入手机号", phone);
        Screen.type(welcome, "请输入密码", password);
        Screen.click(welcome, "登录");
        // peek leaves the intent queued; getNextStartedActivity below takes it off, so a later
        // check sees only newer starts.
        StubServer.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull("no screen after log-in: " + Screen.texts(welcome) + Screen.dialogTexts(), next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Opened through StubServer so that tearDown closes it; the 1 s idle lets the first page
        // load.
        MainActivity main = StubServer.open(MainActivity.class, next);
        Screen.idle(1000);
        return main;
    }

    @Test
    public void firstStartAsksForConsentThenLogsInToFiveTabs() {
        WelActivity welcome = StubServer.open(WelActivity.class, null);
        Screen.idle(500);
        List<String> dialog = Screen.dialogTexts();
        assertTrue(dialog.toString(), dialog.contains("同意并继续") && dialog.contains("退出"));
        assertTrue(Screen.texts(welcome).containsAll(List.of("微信登录", "登录", "注册")));
        // the agreement opens from the dialog, which shows again on the way back
        Screen.clickLink(welcome, "用户协议");
        assertFalse(welcome.isFinishing());
        assertTrue(Screen.texts(welcome).toString(), Screen.texts(welcome).contains("用户协议"));
        Screen.clickImage(welcome, R.drawable.head_back);
        // login buttons wait for the agreement box
        Screen.click(welcome, "同意并继续");
        assertTrue(CrashApplication.isPrivacyAgreed());
        Screen.click(welcome, "登录");
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("请先阅读并同意用户协议和隐私政策"));

        MainActivity main = logIn("13900000001", "123456");
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // Each pair holds a tab label and the pager index it must select. The last pair goes from
        // index 4 back to 0, so a jump across pages is checked too.
        for (String[] tab : new String[][] {{"视频", "1"}, {"直播", "2"}, {"活动", "3"}, {"我的", "4"}, {"首页", "0"}}) {
            Screen.click(main, tab[0]);
            assertEquals(tab[0], Integer.parseInt(tab[1]), pager.getCurrentItem());
        }
        assertFalse(main.isFinishing());
    }
}
