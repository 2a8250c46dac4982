package app.account.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.account.AccountManager;
import app.login.LoginJobsTest;
import app.util2.LoadingUtil;

import com.ixtetec.activity.MainActivity;
import com.ixtetec.activity.WelActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account and security (issue 15, J11-J16): from the settings page against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        LoadingUtil.dialog = null; // left open on an earlier test's window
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
        return main;
    }

    /** The view with that id on the screen on top (pushed screens can share ids). */
    private static View view(MainActivity main, int id) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).requireView().findViewById(id);
    }

    private static void type(MainActivity main, int id, String text) {
        ((EditText) view(main, id)).setText(text);
    }

    private static void click(MainActivity main, int id) throws InterruptedException {
        Thread.sleep(600); // a button takes one click in 500 ms
        view(main, id).performClick();
        Screen.idle(500);
    }

    private static void toast(String text) {
        StubServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void assertStarted(Activity activity, Class<?> next) {
        StubServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(Screen.texts(activity) + " " + Screen.dialogTexts(), intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void j11AccountPageShowsMaskedPhoneAndLogsOut() throws InterruptedException {
        MainActivity main = accountPage(StartTest.logIn("13800000000", "123456"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).containsAll(List.of("138****0000", "当前账号已绑定手机")));
        click(main, R.id.tv_logout);
        assertTrue(Screen.dialogTexts().contains("退出后将无法自动登录账号"));
        Screen.click(main, "确定");
        assertStarted(main, WelActivity.class);
    }

    @Test
    public void j12BindPhoneToWeChatAccountLetsItLogInByPhone() throws InterruptedException {
        WelActivity welcome = LoginJobsTest.welcome();
        // what the welcome screen sends once WeChat has authorized
        AccountManager.INSTANCE.registerWithType(3, "wx-open-5", "wx-open-5ixtetecPlatformLogin", "wx-union-5", "", "");
        StubServer.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        MainActivity main = accountPage(Robolectric.buildActivity(MainActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get());
        assertTrue(Screen.texts(main).contains("当前账号已绑定微信"));
        click(main, R.id.tv_bind_phone);
        type(main, R.id.et_phone, "13600000006");
        Screen.click(main, "获取验证码");
        type(main, R.id.ed_code, LoginJobsTest.passCaptcha(main, "13600000006"));
        type(main, R.id.ed_new_pwd, "bindpass1");
        type(main, R.id.ed_confirm_pwd, "bindpass1");
        click(main, R.id.tv_commit);
        toast("绑定成功");
        StartTest.logIn("13600000006", "bindpass1");
    }

    @Test
    public void j13BindWeChatStopsAtTheSignInStandIn() throws InterruptedException {
        MainActivity main = accountPage(StartTest.logIn("13800000000", "123456"));
        LoginJobsTest.installWeChat(main);
        click(main, R.id.tv_bind_wx);
        toast("绑定失败");
    }

    @Test
    public void j14WrongOldPasswordIsRefusedRightOneChangesIt() throws InterruptedException {
        MainActivity main = accountPage(StartTest.logIn("13800000000", "123456"));
        click(main, R.id.tv_edit_pwd);
        type(main, R.id.ed_old_pwd, "wrong1");
        type(main, R.id.ed_new_pwd, "newpass1");
        type(main, R.id.ed_confirm_pwd, "newpass1");
        click(main, R.id.tv_commit);
        toast("密码不正确");
        type(main, R.id.ed_old_pwd, "123456");
        click(main, R.id.tv_commit);
        toast("修改成功");
        StartTest.logIn("13800000000", "newpass1");
    }

    @Test
    public void j15PhoneChangesAfterBothSmsSteps() throws InterruptedException {
        MainActivity main = accountPage(StartTest.logIn("13800000000", "123456"));
        click(main, R.id.tv_update_tel);
        Screen.click(main, "发送验证码");
        type(main, R.id.ed_code, LoginJobsTest.passCaptcha(main, "13800000000"));
        click(main, R.id.tv_commit);
        StubServer.waitFor(() -> Screen.texts(main).contains("更换手机号"));
        type(main, R.id.et_phone, "13500000005");
        Thread.sleep(600);
        Screen.click(main, "发送验证码");
        type(main, R.id.ed_code, LoginJobsTest.passCaptcha(main, "13500000005"));
        click(main, R.id.tv_commit);
        toast("修改成功");
        StartTest.logIn("13500000005", "123456");
    }

    @Test
    public void j16CancelledAccountCanNoLongerLogIn() throws InterruptedException {
        MainActivity main = accountPage(StartTest.logIn("13800000000", "123456"));
        TextView link = main.findViewById(R.id.tv_cancel_account);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Screen.idle(500);
        click(main, R.id.tv_commit);
        Screen.click(main, "获取验证码");
        type(main, R.id.ed_code, LoginJobsTest.passCaptcha(main, "13800000000"));
        click(main, R.id.tv_commit);
        StubServer.waitFor(() -> Screen.texts(main).contains("小科"));
        click(main, R.id.tv_commit);
        StubServer.waitFor(() -> Screen.dialogTexts().contains("注销成功"));
        Screen.click(main, "确定");
        assertStarted(main, WelActivity.class);

        WelActivity welcome = LoginJobsTest.welcome();
        Screen.click(welcome, "登录");
        ((EditText) welcome.findViewById(R.id.wel_login_tel_pwd_phone_edit)).setText("13800000000");
        ((EditText) welcome.findViewById(R.id.wel_login_tel_pwd_edit)).setText("123456");
        welcome.findViewById(R.id.subtitle_view).performClick();
        toast("手机号未注册");
    }
}
