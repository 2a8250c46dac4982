/*
 * Drives the launcher's log-in, SMS-code, register and password-reset screens under Robolectric
 * against StubServer, which is started before and stopped after every test. Each test begins with
 * welcome, which opens the launcher past the consent prompt with the agreement box ticked.
 * passCaptcha waits for the captcha dialog's image, types the captcha code the server recorded for
 * a phone, and returns the SMS code it recorded for that phone. assertOpensMain waits for the next
 * started activity and checks that it is MainActivity. Tests then assert either the toast shown
 * and no started activity, or the screen that opens next.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.account.AccountManager;
import app.base.ApiClient;

import com.ixtetec.activity.MainActivity;
import com.ixtetec.activity.WelActivity;
import com.ixtetec.framework.crash.CrashApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log-in and register (J03-J09) from the launcher against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Runs before each test, so every screen opened below talks to a running StubServer.
     */
    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    /**
     * JUnit runs this after each test whether it passed or failed, so the server is always
     * stopped.
     */
    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The launcher after consent, with the agreement box ticked. */
    public static WelActivity welcome() {
        // The second argument is the intent to open with; null here, while j09 passes the intent
        // the launcher itself started.
        WelActivity welcome = StubServer.open(WelActivity.class, null);
        Screen.idle(500);
        // The consent button is clicked only when privacy is not yet agreed, so the helper works
        // whether or not an earlier step already agreed.
        if (!CrashApplication.isPrivacyAgreed()) {
            Screen.click(welcome, "同意并继续");
        }
        // Ticks the agreement box by clicking the image with that drawable, so each test starts
        // with it ticked.
        Screen.clickImage(welcome, R.drawable.ui_custom_check);
        return welcome;
    }

    /** The device has WeChat, so its sign-in is tried. */
    public static void installWeChat(Activity activity) {
        // Only the package name is set; Robolectric's shadow package manager then reports that
        // package as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
    }

    /** Passes the image captcha of the open dialog, then returns the SMS code the server sent. */
    public static String passCaptcha(Activity activity, String phone) {
        // Polls until the latest dialog exists and its confirm_button view holds a drawable; the
        // null checks let the condition return false while no dialog or view exists yet.
        StubServer.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            ImageView image = d == null ? null : d.findViewById(R.id.confirm_button);
            return image != null && image.getDrawable() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the latest dialog again after the wait; the cast assumes confirm_button is an
        // ImageView, as the wait does.
        assertNotNull("no captcha image", ((ImageView) dialog.findViewById(R.id.confirm_button)).getDrawable());
        // The captcha answer comes from the stub server's record for this phone, not from reading
        // the image.
        Screen.type(activity, "请输入图形验证码", StubServer.lastCode("captcha", phone));
        Screen.click(activity, "确定");
        // Read only after the captcha is confirmed, so the latest SMS code recorded for the phone
        // is returned.
        return StubServer.lastCode("sms", phone);
    }

    private static Intent assertOpensMain(Activity activity) {
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        StubServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // On failure the message lists the screen's texts and the latest toast, showing why the
        // launcher stayed.
        assertNotNull("stays: " + Screen.texts(activity) + " " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent is returned so j09 can open MainActivity with it.
        return next;
    }

    @Test
    public void j03WeChatLogInStopsAtTheSignInStandIn() {
        WelActivity welcome = welcome();
        installWeChat(welcome);
        // With the package installed the sign-in is tried; the test expects the failure toast and
        // no started activity.
        Screen.click(welcome, "微信登录");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void j04EmptyPhoneOrWrongPasswordShowsItsMessageAndStays() {
        WelActivity welcome = welcome();
        // The first click opens the log-in form; the second submits it with no phone number.
        Screen.click(welcome, "登录");
        Screen.click(welcome, "登录");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Screen.type(welcome, "请输入手机号", "13800000000");
        Screen.type(welcome, "请输入密码", "654321");
        Screen.click(welcome, "登录");
        // Waits because the wrong-password reply comes back from the server asynchronously; 654321
        // differs from the 123456 that logs in successfully in j09.
        StubServer.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void j05LogInWithSmsCodeAfterTheImageCaptcha() {
        WelActivity welcome = welcome();
        Screen.click(welcome, "登录");
        Screen.click(welcome, "验证码登录");
        Screen.type(welcome, "请输入手机号", "13800000000");
        Screen.click(welcome, "获取验证码");
        String sms = passCaptcha(welcome, "13800000000");
        Screen.type(welcome, "请输入验证码", sms);
        Screen.click(welcome, "登录");
        assertOpensMain(welcome);
    }

    @Test
    public void j06PickedAreaCodeShowsOnTheForm() {
        WelActivity welcome = welcome();
        Screen.click(welcome, "登录");
        // Opens the area-code picker by clicking the current code.
        Screen.click(welcome, "+86");
        // a press on the index bar at the group already selected, dragged down, scrolls the list
        View bar = welcome.findViewById(R.id.title_view);
        RecyclerView list = welcome.findViewById(R.id.recycler_view);
        // The press starts 1 pixel below the bar's top and ends 1 pixel above its bottom,
        // mid-width, so the drag stays on the bar; for a bar at y 200 with height 400, down is at
        // 201 and the move and up are at 599.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        welcome.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, at[1] + 1, 0));
        welcome.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, at[1] + bar.getHeight() - 1, 0));
        welcome.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, at[1] + bar.getHeight() - 1, 0));
        Screen.idle(100);
        // Being able to scroll up means the drag moved the list off its first item.
        assertTrue(list.canScrollVertically(-1));
        // Scrolls back to the first position before clicking the entry by its text.
        list.scrollToPosition(0);
        Screen.idle(100);
        Screen.click(welcome, "中国香港");
        assertTrue(Screen.texts(welcome).toString(), Screen.texts(welcome).contains("+852"));
        // Restores the code on the AccountManager singleton so later tests start from +86.
        AccountManager.INSTANCE.setCountryCode("+86");
    }

    @Test
    public void j07RegisterWithPhoneLandsInMain() {
        WelActivity welcome = welcome();
        Screen.click(welcome, "注册");
        Screen.type(welcome, "请输入手机号", "13700000007");
        Screen.click(welcome, "获取验证码");
        String sms = passCaptcha(welcome, "13700000007");
        Screen.type(welcome, "请输入验证码", sms);
        Screen.type(welcome, "请输入密码", "abc12345");
        Screen.type(welcome, "再次输入密码", "abc12345");
        Screen.click(welcome, "注册");
        assertOpensMain(welcome);
    }

    @Test
    public void j08ResetForgottenPasswordBySmsLogsIn() {
        WelActivity welcome = welcome();
        Screen.click(welcome, "登录");
        Screen.click(welcome, "找回密码");
        Screen.type(welcome, "请输入手机号", "13800000000");
        Screen.click(welcome, "获取验证码");
        String sms = passCaptcha(welcome, "13800000000");
        Screen.type(welcome, "请输入验证码", sms);
        Screen.type(welcome, "请输入密码", "newpass1");
        Screen.type(welcome, "再次输入密码", "newpass1");
        Screen.click(welcome, "登录");
        assertOpensMain(welcome);
    }

    @Test
    public void j09SessionSurvivesRestartUntilAnotherDeviceLogsIn() {
        // Logs in, then finishes that activity, so only the saved log-in is left.
        StartTest.logIn("13800000000", "123456").finish();
        // the app is opened again: the saved log-in goes straight on to the main screen
        WelActivity again = StubServer.open(WelActivity.class, null);
        // The intent the launcher started is used to open MainActivity.
        MainActivity main = StubServer.open(MainActivity.class, assertOpensMain(again));
        Screen.idle(1000);
        // Keeps this device's token to restore after the other log-in replaces it.
        String mine = ApiClient.getToken();
        // another device logs in to the same account
        AccountManager.INSTANCE.login(1, "13800000000", "123456", "", "+86", "");
        StubServer.waitFor(() -> !mine.equals(ApiClient.getToken()));
        ApiClient.setToken(mine);
        Screen.click(main, "我的");
        Screen.click(main, "我的收藏");
        // The favourites request, made with the old token, is expected to bring up the
        // other-device dialog.
        StubServer.waitFor(() -> Screen.dialogTexts().contains("账号在其他设备登陆，请重新登录!"));
        Screen.click(main, "确定");
        // Confirming the dialog must start the launcher again.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(Screen.dialogTexts().toString(), next);
        assertEquals(WelActivity.class.getName(), next.getComponent().getClassName());
    }
}
