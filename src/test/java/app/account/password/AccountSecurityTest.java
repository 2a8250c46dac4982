/*
 * Robolectric tests that walk the account and security flows from the settings page against
 * StubServer: logout, binding a phone to a third-party login, a failed third-party bind, a
 * password change, a phone change across two SMS steps, and account cancellation, both when it
 * succeeds and when its request fails. Screens are driven by Screen clicks and typing, matched by
 * visible text and hints. SMS codes come from LoginJobsTest.passCaptcha. Results are confirmed by
 * toasts, dialog texts, started activities, or a later StartTest.logIn with the new credentials.
 * accountPage and cancellationPage build the shared starting points.
 */
package app.account.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.Screen;
import app.StartTest;
import app.StubServer;
import app.account.AccountManager;
import app.base.ApiClient;
import app.login.LoginJobsTest;

import com.ixtetec.activity.MainActivity;
import com.ixtetec.activity.WelActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account and security (J11-J16): from the settings page against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Mine → 系统设置 → 账号与安全. */
    private static MainActivity accountPage(MainActivity main) {
        Screen.click(main, "我的");
        Screen.click(main, "系统设置");
        Screen.click(main, "账号与安全");
        // Returning the same activity lets a test log in and navigate in one expression.
        return main;
    }

    /** Logs in, asks to cancel the account and passes the SMS check, up to 确认注销. */
    private static MainActivity cancellationPage() {
        MainActivity main = accountPage(StartTest.logIn("13800000000", "123456"));
        Screen.clickLink(main, "注销账号");
        Screen.click(main, "申请注销");
        Screen.click(main, "获取验证码");
        // The code is passed for the same phone number the account logged in with.
        Screen.type(main, "请输入验证码", LoginJobsTest.passCaptcha(main, "13800000000"));
        Screen.click(main, "下一步");
        // The text 小科 appearing marks that the page after the SMS check has loaded, so callers can
        // press 确认注销 directly.
        StubServer.waitFor(() -> Screen.texts(main).contains("小科"));
        return main;
    }

    private static void toast(String text) {
        // The assert after the wait reports both the expected and the latest toast if the wait
        // ended without a match.
        StubServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void assertStarted(Activity activity, Class<?> next) {
        // Peeking leaves the intent in place while waiting; getNextStartedActivity then removes it
        // for the checks.
        StubServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The failure message carries the screen and dialog texts, showing where the flow stopped.
        assertNotNull(Screen.texts(activity) + " " + Screen.dialogTexts(), intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void j11AccountPageShowsMaskedPhoneAndLogsOut() {
        MainActivity main = accountPage(StartTest.logIn("13800000000", "123456"));
        // The bound phone shows with its middle four digits replaced by ****.
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).containsAll(List.of("138****0000", "当前账号已绑定手机")));
        Screen.click(main, "退出登录");
        assertTrue(Screen.dialogTexts().contains("退出后将无法自动登录账号"));
        Screen.click(main, "确定");
        // Confirming logout must go back to WelActivity.
        assertStarted(main, WelActivity.class);
    }

    @Test
    public void j12BindPhoneToWeChatAccountLetsItLogInByPhone() {
        WelActivity welcome = LoginJobsTest.welcome();
        // what the welcome screen sends once WeChat has authorized
        AccountManager.INSTANCE.login(3, "wx-open-5", "wx-open-5ixtetecPlatformLogin", "wx-union-5", "", "");
        // The login starts MainActivity from the welcome screen; that intent is opened through
        // StubServer.open to get a live MainActivity.
        StubServer.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        MainActivity main = accountPage(StubServer.open(MainActivity.class, shadowOf(welcome).getNextStartedActivity()));
        assertTrue(Screen.texts(main).contains("当前账号已绑定微信"));
        Screen.click(main, "绑定手机");
        Screen.type(main, "请输入手机号", "13600000006");
        Screen.click(main, "获取验证码");
        Screen.type(main, "请输入验证码", LoginJobsTest.passCaptcha(main, "13600000006"));
        Screen.type(main, "请输入新密码", "bindpass1");
        Screen.type(main, "请再次输入新密码", "bindpass1");
        Screen.click(main, "绑定");
        toast("绑定成功");
        // Logging in by the new phone and password shows that the bind stored both on the server.
        StartTest.logIn("13600000006", "bindpass1");
    }

    @Test
    public void j13BindWeChatStopsAtTheSignInStandIn() {
        MainActivity main = accountPage(StartTest.logIn("13800000000", "123456"));
        LoginJobsTest.installWeChat(main);
        // Once LoginJobsTest.installWeChat has run, tapping 绑定微信 is expected to end in the 绑定失败
        // toast.
        Screen.click(main, "绑定微信");
        toast("绑定失败");
    }

    @Test
    public void j14WrongOldPasswordIsRefusedRightOneChangesIt() {
        MainActivity main = accountPage(StartTest.logIn("13800000000", "123456"));
        Screen.click(main, "修改密码");
        Screen.type(main, "请输入原密码", "wrong1");
        Screen.type(main, "请输入新密码", "newpass1");
        Screen.type(main, "请再次输入新密码", "newpass1");
        Screen.click(main, "提交");
        // The refused submit leaves the form filled, so only the old password is typed again
        // before the second submit.
        toast("密码不正确");
        Screen.type(main, "请输入原密码", "123456");
        Screen.click(main, "提交");
        toast("修改成功");
        // Logging in with the new password confirms the change took effect on the server.
        StartTest.logIn("13800000000", "newpass1");
    }

    @Test
    public void j15PhoneChangesAfterBothSmsSteps() {
        MainActivity main = accountPage(StartTest.logIn("13800000000", "123456"));
        Screen.click(main, "更换手机号");
        Screen.click(main, "发送验证码");
        Screen.type(main, "请输入验证码", LoginJobsTest.passCaptcha(main, "13800000000"));
        Screen.click(main, "提交");
        // 更换手机号 showing again marks the second step, which asks for and verifies the new number.
        StubServer.waitFor(() -> Screen.texts(main).contains("更换手机号"));
        Screen.type(main, "请输入新手机号", "13500000005");
        Screen.click(main, "发送验证码");
        Screen.type(main, "请输入验证码", LoginJobsTest.passCaptcha(main, "13500000005"));
        Screen.click(main, "提交");
        toast("修改成功");
        // The password is unchanged, so the new number logs in with the old one.
        StartTest.logIn("13500000005", "123456");
    }

    @Test
    public void j16CancelledAccountCanNoLongerLogIn() {
        MainActivity main = cancellationPage();
        Screen.click(main, "确认注销");
        StubServer.waitFor(() -> Screen.dialogTexts().contains("注销成功"));
        Screen.click(main, "确定");
        assertStarted(main, WelActivity.class);

        WelActivity welcome = LoginJobsTest.welcome();
        Screen.click(welcome, "登录");
        Screen.type(welcome, "请输入手机号", "13800000000");
        Screen.type(welcome, "请输入密码", "123456");
        Screen.click(welcome, "登录");
        // A login with the cancelled number must be refused as unregistered.
        toast("手机号未注册");
    }

    @Test
    public void j16RefusedCancellationIsNotShownAsDone() throws IOException {
        MainActivity main = cancellationPage();
        // the server cannot be reached when the user confirms: the request fails
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiClient.baseUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
        Screen.click(main, "确认注销");
        toast("请求失败");
        // The failed request must not show the success dialog, and the page must still offer 确认注销.
        assertFalse(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("注销成功"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("确认注销"));
    }
}
