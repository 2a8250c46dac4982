/*
 * Robolectric tests for the Mine tab and the profile flows. Each test drives the app through
 * Screen clicks and typing while StubServer plays the server, then checks what the server stores
 * through me() or direct StubServer calls. Photos go through takePhoto: it grants permissions,
 * answers the camera request with a generated JPEG, runs the crop screen and hands both results
 * back to the activity. assertUploaded then compares the cropped file with what the server serves.
 * Which flow appears after login, the first-login guide or the Mine tab, depends on which of three
 * accounts logs in. setUp starts the stub server before each test and tearDown stops it.
 */
package app.expert.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import app.R;
import app.Screen;
import app.StartTest;
import app.StubServer;
import app.account.UserController;
import app.base.ApiClient;
import app.config.ServerConfig;
import app.util2.ImagePicker;
import app.util2.TimeUtils;

import com.ixtetec.activity.MainActivity;
import com.yalantis.ucrop.UCropActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Mine tab, identity, first-login guide, personal and expert profiles (J10, J45-J50). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** J45: the Mine tab shows the name with its identity label, the unread badge, the greeting and the entries. */
    @Test
    public void mineTabShowsSummary() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        Screen.click(main, "我的");
        // Waits until a "1" text appears, which is when the badge has filled in. The later check
        // reads the badge view itself, so some other "1" on screen cannot pass it.
        StubServer.waitFor(() -> Screen.texts(main).contains("1"));
        String texts = Screen.texts(main).toString();
        assertTrue(texts, texts.contains("小科") && texts.contains("学生"));
        assertTrue(texts, texts.contains("Hi,") && texts.contains("我的收藏") && texts.contains("系统设置"));
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.tv_msg_num)).getText().toString());
    }

    /** J10: a first log-in shows the guide; the nickname and a cropped photo reach the server; skipping ends the guide. */
    @Test
    public void firstLoginGuideSavesAvatarAndName() throws Exception {
        MainActivity main = StartTest.logIn("13700000000", "123456");
        // The guide appears after login without any user action, so the test waits 500 ms before
        // looking it up by its class-name tag.
        Screen.idle(500);
        FragmentInitGuideOne guide = (FragmentInitGuideOne) main.getSupportFragmentManager()
                .findFragmentByTag(FragmentInitGuideOne.class.getName());
        assertTrue("no guide", guide != null && guide.isVisible());
        // Tapping the current default nickname opens the text dialog that enter fills and
        // confirms.
        Screen.click(main, "用户0000");
        enter(main, "星星");
        // The name is saved asynchronously, so the wait on the local user model comes before the
        // screen check.
        StubServer.waitFor(() -> "星星".equals(UserController.INSTANCE.getCurrentUser().userName));
        assertTrue(Screen.texts(main).contains("星星"));

        Screen.clickImage(main, R.drawable.user_head);
        File cropped = takePhoto(main);
        // userImg starts with http once the app holds the uploaded image's URL, which
        // assertUploaded then fetches.
        StubServer.waitFor(() -> UserController.INSTANCE.getCurrentUser().userImg.startsWith("http"));
        assertUploaded(cropped, UserController.INSTANCE.getCurrentUser().userImg);

        Screen.click(main, "下一步");
        Screen.click(main, "跳过");
        // The extra idle after firstLogin turns 0 lets the guide's removal finish before the
        // fragment lookup.
        StubServer.waitFor(() -> UserController.INSTANCE.getCurrentUser().firstLogin == 0);
        Screen.idle(600);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(FragmentInitGuideOne.class.getName()));
        // The server's record is checked too, so a change held only in the app fails the test.
        assertEquals(0, me().getInt("firstLogin"));
        assertEquals("星星", me().getString("userName"));
    }

    /** J10: in the guide, a pick refused while the expert profile is under review changes nothing, and skipping ends the guide. */
    @Test
    public void firstLoginGuideSkipsAfterARefusedIdentity() throws Exception {
        // Logs in through the API, outside the app, to get a token for changing the account before
        // the app starts. The app then logs in on an account that already has identity 3 stored.
        String token = StubServer.call("/api/ixtetec", "/userLogin", "{\"type\":1,\"account\":\"13700000000\",\"pwd\":\"123456\"}", "")
                .getString("token");
        StubServer.call("/api/ixtetec/tdk/user", "/updateInfo", "{\"userIdentity\":3}", token);
        MainActivity main = StartTest.logIn("13700000000", "123456");
        Screen.idle(500);
        Screen.click(main, "下一步");
        Screen.click(main, "学生");
        // The refused pick must give only this toast. The skip that follows must still end the
        // guide.
        assertEquals("您的资料正在审核中", ShadowToast.getTextOfLatestToast());
        Screen.click(main, "跳过");
        StubServer.waitFor(() -> UserController.INSTANCE.getCurrentUser().firstLogin == 0);
        Screen.idle(600);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(FragmentInitGuideOne.class.getName()));
    }

    /** J46: "其它" is saved at once and, after its notice, shows as the identity on the Mine tab. */
    @Test
    public void otherIdentityIsSavedDirectly() throws Exception {
        MainActivity main = StartTest.logIn("13600000000", "123456");
        Screen.click(main, "我的");
        Screen.click(main, "完善资料");
        Screen.click(main, "其它");
        // The notice appears after the pick; confirming it must leave userIdentity 7 on the
        // server.
        StubServer.waitFor(() -> Screen.dialogTexts().contains("身份选择后不可更改"));
        Screen.click(main, "确定");
        assertEquals(7, me().getInt("userIdentity"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains("其它"));
    }

    /** J47: a student fills the form with a searched school; the server holds the certification. */
    @Test
    public void studentProfileWithSearchedSchool() throws Exception {
        MainActivity main = StartTest.logIn("13600000000", "123456");
        Screen.click(main, "我的");
        Screen.click(main, "完善资料");
        Screen.click(main, "学生");
        Screen.click(main, "学校");
        // The typed term is searched on the server, so the test waits for the result row before
        // clicking it.
        Screen.type(main, "请输入学校名称", "中学");
        StubServer.waitFor(() -> Screen.texts(main).contains("第一中学"));
        Screen.click(main, "第一中学");
        Screen.click(main, "年级");
        Screen.click(main, "初二");
        Screen.click(main, "确定");
        Screen.click(main, "班");
        Screen.click(main, "03 班");
        Screen.click(main, "确定");
        Screen.click(main, "姓名");
        enter(main, "张小明");
        Screen.click(main, "出生日期");
        // The wheel's year list depends on the server's clock, so the year to click is computed
        // rather than fixed.
        String year = birthYearShown();
        Screen.click(main, year);
        Screen.click(main, "03");
        Screen.click(main, "确定");
        Screen.click(main, "提交");
        // userIdentity 0 in the local user marks the submit as done; the idle lets the page close
        // before the screen checks.
        StubServer.waitFor(() -> UserController.INSTANCE.getCurrentUser().userIdentity == 0);
        Screen.idle(600);
        // saved: the page goes back to the Mine tab, which shows the new identity
        assertFalse(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("资料未保存，确定退出吗？"));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).containsAll(List.of("学生", "我的收藏")));
        JSONObject me = me();
        assertEquals(0, me.getInt("userIdentity"));
        assertEquals(1, me.getInt("school"));
        assertEquals("张小明", me.getString("fullName"));
        assertEquals(8, me.getInt("grade"));
        assertEquals(3, me.getInt("class"));
        // The birthday is compared as the clicked year followed by 0301, read as one number: year
        // Y gives Y0301.
        assertEquals(Long.parseLong(year + "0301"), me.getLong("birthday"));
    }

    /** J48: nickname, a cropped photo and an address are saved and the Mine tab shows the new name. */
    @Test
    public void personalProfileEdits() throws Exception {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        Screen.click(main, "我的");
        Screen.click(main, "学生");
        Screen.click(main, "个人昵称");
        enter(main, "小科同学");
        Screen.click(main, "个人头像");
        File cropped = takePhoto(main);
        Screen.click(main, "所属地区");
        Screen.click(main, "上海市");
        Screen.click(main, "确定");
        Screen.click(main, "保存");
        // a student's profile needs the class, name and birthday too
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("请选择班级"));
        // Dismisses the validation dialog so the missing fields can be filled.
        Screen.click(main, "确定");
        Screen.click(main, "班级");
        Screen.click(main, "02 班");
        Screen.click(main, "确定");
        Screen.click(main, "学生姓名");
        enter(main, "李小科");
        Screen.click(main, "出生日期");
        // The birthday is confirmed at whatever the wheel opens on; it is not asserted later.
        Screen.click(main, "确定");
        Screen.type(main, "填写你的个人说明, 120字以内", "爱看星星");
        Screen.click(main, "保存"); // at once, the keyboard still up
        // The wait is on the nickname alone; the other fields are then read back from the server
        // in one me() call.
        StubServer.waitFor(() -> "小科同学".equals(UserController.INSTANCE.getCurrentUser().userName));
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).toString().contains("小科同学"));
        JSONObject me = me();
        assertEquals("小科同学", me.getString("userName"));
        assertEquals("上海市", me.getString("province"));
        assertEquals(2, me.getInt("class"));
        assertEquals("爱看星星", me.getString("note"));
        assertUploaded(cropped, me.getString("userImg"));
    }

    /** J49: the expert form with a work photo goes to review; a refused review shows its reason on the Mine tab. */
    @Test
    public void expertProfileReviewedAndRefused() throws Exception {
        MainActivity main = StartTest.logIn("13600000000", "123456");
        Screen.click(main, "我的");
        Screen.click(main, "完善资料");
        Screen.click(main, "专家");
        Screen.click(main, "专家姓名");
        enter(main, "王专家");
        Screen.type(main, "填写你的职称, 200字以内", "研究员");
        Screen.type(main, "填写你的职务, 200字以内", "主任");
        Screen.click(main, "最高学历");
        Screen.click(main, "高中");
        Screen.click(main, "确定");
        Screen.click(main, "下一步");
        Screen.type(main, "填写你的单位, 80字以内", "市科学院");
        Screen.click(main, "工作照片");
        // The crop file is not checked for this photo; only the server's workImg URL below is.
        takePhoto(main);
        Screen.click(main, "生物医药");
        Screen.type(main, "填写你的研究方向, 100字以内", "基因编辑");
        Screen.type(main, "填写拟科普题目", "基因是什么");
        // Adds the typed topic to the list that reaches the server as the one-element subject
        // array checked below.
        Screen.click(main, "添加");
        Screen.type(main, "填写你的宣讲主题, 200字以内", "认识基因");
        Screen.type(main, "填写你的个人说明, 500字以内", "从事基因研究二十年");
        Screen.type(main, "填写你获得的奖项, 500字以内", "省科技进步奖");
        // a tap beside the field saves it
        Screen.click(main, "是否获得省级以上科技奖");
        Screen.click(main, "提交");
        // Waits for the app's certification value to be set before querying the server's copy.
        StubServer.waitFor(() -> UserController.INSTANCE.getCertification().getValue() != null);
        JSONObject cert = StubServer.call("/api/ixtetec/tdk/user", "/getUserInfo", "{}", ApiClient.getToken()).getJSONObject("certification");
        assertEquals(0, cert.getInt("certification"));
        assertEquals("市科学院", cert.getString("workUnit"));
        assertEquals(3, cert.getInt("qualification"));
        assertEquals("[\"基因是什么\"]", cert.get("subject").toString());
        assertTrue(cert.getString("workImg").startsWith("http"));

        // Refuses the review through the stub server's back-office call. It then logs in again, so
        // the Mine tab is rebuilt with the refused status and its reason.
        StubServer.call("/api/ixtetec/tdk/user", "/reviewCertification", "{\"userId\":4,\"pass\":0,\"reason\":\"请上传清晰的工作照片\"}", "");
        main = StartTest.logIn("13600000000", "123456");
        Screen.click(main, "我的");
        Screen.click(main, "专家信息审核不通过");
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().contains("请上传清晰的工作照片"));
    }

    /**
     * J50: during the first login the PC page shows its address; a cancelled scan changes nothing;
     * once the profile is filled on the PC, the page's polling notices it and ends the guide.
     */
    @Test
    public void pcProfilePagePollsUntilFilled() throws Exception {
        MainActivity main = StartTest.logIn("13700000000", "123456");
        Screen.idle(500);
        Screen.click(main, "下一步");
        Screen.click(main, "专家");
        Screen.click(main, "PC 端填写");
        // The PC option must show the edit address configured in ServerConfig.
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains(ServerConfig.editExpertUrl));
        grantCameraAndStorage();
        Screen.click(main, "扫码授权");
        // Robolectric records the scan screen's start-for-result intent instead of launching it.
        IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is only created and never given a code, so its recorded result stands for a
        // cancelled scan. Passing that result back must open no dialog.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).create().get();
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Screen.idle(300);
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().isEmpty());

        // the PC page saves the profile; the app asks for the user every 3 s
        StubServer.call("/api/ixtetec/tdk/user", "/updateInfo", "{\"firstLogin\":0}", ApiClient.getToken());
        // The wait must span at least one poll of the app, since the dialog follows the poll that
        // sees firstLogin 0.
        StubServer.waitFor(() -> Screen.dialogTexts().contains("PC端专家资料填写完成！"));
        Screen.click(main, "确定");
        assertNull(main.getSupportFragmentManager().findFragmentByTag(FragmentInitGuideOne.class.getName()));
    }

    /** The logged-in user as the server now holds it. */
    static JSONObject me() throws Exception {
        // Uses the app's own token, so it reads whichever account the app is logged in as.
        return StubServer.call("/api/ixtetec/tdk/user", "/getUserInfo", "{}", ApiClient.getToken()).getJSONObject("userInfo");
    }

    /** Types into the open text dialog and confirms it. */
    static void enter(Activity activity, String text) {
        // Finds the open dialog's field by its hint text, then types into it.
        Screen.type(activity, "请输入", text);
        Screen.click(activity, "确定");
    }

    /** A year the open birthday wheel shows: it lists the 110 years up to last year and opens at the first. */
    private static String birthYearShown() {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(TimeUtils.getServerTime());
        // With server year Y, Y - 1 - 109 is Y-110, the first of the 110 years. Adding 2 picks
        // Y-108, two entries further down the wheel.
        return String.valueOf(now.get(Calendar.YEAR) - 1 - 109 + 2);
    }

    /**
     * Answers the open photo sheet as a user taking a photo: the camera writes an 800x600 JPEG to
     * the output the app asked for, then the crop screen runs on it; each result goes back the way
     * the app receives it (onActivityResult). Returns the file the app made of the crop to upload.
     */
    static File takePhoto(MainActivity main) throws Exception {
        grantCameraAndStorage();
        Screen.click(main, "拍照");
        IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        // The first start-for-result intent must be the capture request. Its EXTRA_OUTPUT names
        // where the app expects the photo.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // the camera writes through the app's FileProvider: external_files/<path> in the external files dir
        File file = new File(main.getExternalFilesDir(null), output.getPath().replaceFirst("^/external_files/", ""));
        // For example, an output path /external_files/Pictures/a.jpg becomes Pictures/a.jpg under
        // the external files dir, where the app reads it back.
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data intent, because the photo is already at the output
        // URI.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Screen.idle(300);
        // Handling the camera result makes the app start the crop screen, which must be the next
        // recorded request.
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is only created; whatever result it has recorded by then goes back to
        // the activity as the crop's outcome.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        Screen.idle(300);
        // ImagePicker.selectedPath is read after the idle, once the app has handled the crop
        // result.
        return new File(ImagePicker.selectedPath);
    }

    /** The user allowed the camera and storage before. */
    static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The cropped photo is a 640x640 JPEG (the 600x600 middle of the photo, scaled), and the server holds it byte for byte. */
    static void assertUploaded(File cropped, String url) throws Exception {
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without decoding pixels, so only the
        // size is read.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        assertEquals(640, size.outWidth);
        assertEquals(640, size.outHeight);
        try (InputStream in = new URL(url).openStream()) {
            // Downloads the served image and compares it with the cropped file byte by byte, so
            // any re-encoding on either side fails the check.
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }
    }
}
