package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.account.AccountManager;
import app.base.ApiClient;
import app.util2.LoadingUtil;

import com.ixtetec.activity.MainActivity;
import com.ixtetec.activity.WelActivity;
import com.ixtetec.framework.crash.CrashApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log-in and register (issue 6, J03-J09) from the launcher against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        LoadingUtil.dialog = null; // left open on an earlier test's window
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The launcher after consent, with the agreement box ticked. */
    public static WelActivity welcome() {
        WelActivity welcome = Robolectric.buildActivity(WelActivity.class).setup().get();
        Screen.idle(500);
        if (!CrashApplication.isPrivacyAgreed()) {
            Screen.click(welcome, "同意并继续");
        }
        welcome.findViewById(R.id.wel_main_agreement_check_box).performClick();
        return welcome;
    }

    /** The device has WeChat, so its sign-in is tried. */
    public static void installWeChat(Activity activity) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Passes the image captcha of the open dialog, then returns the SMS code the server sent. */
    public static String passCaptcha(Activity activity, String phone) {
        StubServer.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            ImageView image = d == null ? null : d.findViewById(R.id.confirm_button);
            return image != null && image.getDrawable() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no captcha image", ((ImageView) dialog.findViewById(R.id.confirm_button)).getDrawable());
        ((EditText) dialog.findViewById(R.id.input)).setText(StubServer.lastCode("captcha", phone));
        Screen.click(activity, "确定");
        return StubServer.lastCode("sms", phone);
    }

    private static Intent assertOpensMain(Activity activity) {
        StubServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("stays: " + Screen.texts(activity) + " " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void j03WeChatLogInStopsAtTheSignInStandIn() {
        WelActivity welcome = welcome();
        installWeChat(welcome);
        Screen.click(welcome, "微信登录");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void j04EmptyPhoneOrWrongPasswordShowsItsMessageAndStays() throws InterruptedException {
        WelActivity welcome = welcome();
        Screen.click(welcome, "登录");
        welcome.findViewById(R.id.subtitle_view).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // the button takes one click in 500 ms
        type(welcome, R.id.wel_login_tel_pwd_phone_edit, "13800000000");
        type(welcome, R.id.wel_login_tel_pwd_edit, "654321");
        welcome.findViewById(R.id.subtitle_view).performClick();
        StubServer.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void j05LogInWithSmsCodeAfterTheImageCaptcha() {
        WelActivity welcome = welcome();
        Screen.click(welcome, "登录");
        Screen.click(welcome, "验证码登录");
        type(welcome, R.id.wel_login_tel_code_phone_edit, "13800000000");
        welcome.findViewById(R.id.fragment_login_tel_5).performClick();
        String sms = passCaptcha(welcome, "13800000000");
        type(welcome, R.id.wel_login_tel_code_edit, sms);
        welcome.findViewById(R.id.subtitle_view).performClick();
        assertOpensMain(welcome);
    }

    @Test
    public void j06PickedAreaCodeShowsOnTheForm() {
        WelActivity welcome = welcome();
        Screen.click(welcome, "登录");
        welcome.findViewById(R.id.phone_row).performClick();
        Screen.idle(500);
        Screen.click(welcome, "中国香港");
        assertEquals("+852", ((TextView) welcome.findViewById(R.id.wel_login_tel_pwd_areacode_title)).getText().toString());
        AccountManager.INSTANCE.setCountryCode("+86");
    }

    @Test
    public void j07RegisterWithPhoneLandsInMain() {
        WelActivity welcome = welcome();
        Screen.click(welcome, "注册");
        type(welcome, R.id.wel_register_tel_edit, "13700000007");
        welcome.findViewById(R.id.hint_text_2).performClick();
        String sms = passCaptcha(welcome, "13700000007");
        type(welcome, R.id.wel_register_tel_next_code_edit, sms);
        type(welcome, R.id.wel_register_tel_next_pwd_edit, "abc12345");
        type(welcome, R.id.wel_register_tel_next_pwd2_edit, "abc12345");
        Screen.click(welcome, "注册");
        assertOpensMain(welcome);
    }

    @Test
    public void j08ResetForgottenPasswordBySmsLogsIn() {
        WelActivity welcome = welcome();
        Screen.click(welcome, "登录");
        welcome.findViewById(R.id.title_view_4).performClick();
        Screen.idle(500);
        type(welcome, R.id.wel_register_tel_edit, "13800000000");
        welcome.findViewById(R.id.hint_text_2).performClick();
        String sms = passCaptcha(welcome, "13800000000");
        type(welcome, R.id.wel_register_tel_next_code_edit, sms);
        type(welcome, R.id.wel_register_tel_next_pwd_edit, "newpass1");
        type(welcome, R.id.wel_register_tel_next_pwd2_edit, "newpass1");
        welcome.findViewById(R.id.wel_register_tel_next_register).performClick();
        assertOpensMain(welcome);
    }

    @Test
    public void j09SessionSurvivesRestartUntilAnotherDeviceLogsIn() {
        StartTest.logIn("13800000000", "123456").finish();
        // the app is opened again: the saved log-in goes straight on to the main screen
        WelActivity again = Robolectric.buildActivity(WelActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, assertOpensMain(again)).setup().get();
        Screen.idle(1000);
        String mine = ApiClient.getToken();
        // another device logs in to the same account
        AccountManager.INSTANCE.registerWithType(1, "13800000000", "123456", "", "+86", "");
        StubServer.waitFor(() -> !mine.equals(ApiClient.getToken()));
        ApiClient.setToken(mine);
        Screen.click(main, "我的");
        Screen.click(main, "我的收藏");
        StubServer.waitFor(() -> Screen.dialogTexts().contains("账号在其他设备登陆，请重新登录!"));
        Screen.click(main, "确定");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(Screen.dialogTexts().toString(), next);
        assertEquals(WelActivity.class.getName(), next.getComponent().getClassName());
    }
}
