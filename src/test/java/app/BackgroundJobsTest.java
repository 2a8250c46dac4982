/*
 * Robolectric tests that drive the app's background work end to end against StubServer. They cover
 * an update check that ends with a downloaded file handed to the package installer, OSS-signed
 * image loading and resizing, an image retried once connectivity returns, a crash log uploaded
 * after an uncaught exception, and a saved local notice rescheduled at start and fired. setUp
 * starts StubServer and tearDown stops it around every test. Most tests log in first and then poll
 * with StubServer.waitFor, because replies, downloads and decodes finish off the test thread.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import app.account.AppDataManager;
import app.base.framework.net.request.ImageRequest;
import app.download.ImageLoader;
import app.notify.LocalNotifyManager;
import app.oss.OssManager;
import app.util2.FileUtils;
import app.util2.PrefsUtils;

import com.ixtetec.activity.MainActivity;
import com.ixtetec.activity.WelActivity;
import com.ixtetec.framework.crash.CrashApplication;
import com.ixtetec.framework.service.DownloadService;
import com.ixtetec.framework.view.NetworkImageView;

import java.io.File;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

/** Background jobs: update and download (J57), OSS credentials and images (J59), crash report and local notices (J60). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * The Robolectric application that every test shares; its shadow records the services and
     * activities the app starts, which the assertions then pop and inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** J57: the server's version is newer than the installed one; confirming downloads its file for the installer. */
    @Test
    public void newerVersionIsDownloadedAndHandedToInstaller() throws Exception {
        CrashApplication.setPrivacyAgreed(true);
        // A versionCode of 0 makes any version the server reports count as newer, so the update
        // dialog can appear.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // The flag is static and outlives a single test in this JVM, so it is cleared through
        // reflection to let the login below run that check again; setBoolean with a null target
        // works only because the field is static.
        Field checked = AppDataManager.class.getDeclaredField("faqRequesting"); // once a process
        checked.setAccessible(true);
        checked.setBoolean(null, false);
        MainActivity main = StartTest.logIn("13800000000", "123456");
        // The expected dialog text is the update prompt, a newline, and then the server's release
        // note.
        StubServer.waitFor(() -> Screen.dialogTexts().contains("发现新版本，请下载更新\n首个版本"));
        Screen.click(main, "确定");
        // Confirming must start DownloadService rather than download inline; getNextStartedService
        // pops the first start that was recorded.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the service is built from the
        // captured intent and created by hand to perform the download.
        ServiceController<DownloadService> download = Robolectric.buildService(DownloadService.class, service).create();
        // A one-element array lets the polling lambda store the intent, because a lambda cannot
        // assign a local variable.
        Intent[] installer = new Intent[1];
        StubServer.waitFor(() -> {
            // Each poll pops the next started activity and keeps it only if its action is
            // ACTION_VIEW, so any other activity started meanwhile is consumed and skipped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                installer[0] = next;
            }
            return installer[0] != null;
        });
        assertNotNull("no installer started", installer[0]);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // The installer Uri's path begins with /external_files/; stripping that prefix leaves a
        // path relative to getExternalFilesDir(null), so for example /external_files/x.apk becomes
        // x.apk.
        String path = installer[0].getData().getPath().replaceFirst("^/external_files/", "");
        // A length of exactly 65536 bytes shows that the whole file was written, not just part of
        // it.
        assertEquals(65536, new File(app.getExternalFilesDir(null), path).length());
        download.destroy();
    }

    /** J59: the log-in fetches the STS from the server; an image key then loads through a signed OSS address. */
    @Test
    public void imageKeyLoadsThroughSignedAddress() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        // A non-null OssManager client is taken as the sign that the STS credentials fetched at
        // login have arrived.
        StubServer.waitFor(() -> OssManager.getInstance().client != null);
        NetworkImageView view = new NetworkImageView(main);
        // loadImage returns the ImageRequest it issued; its URL must carry the STS access key id,
        // a signature and the security token as query parameters.
        String url = ImageLoader.loadImage(view, "img/a1.jpg").getUrl();
        assertTrue(url, url.contains("OSSAccessKeyId=STS.") && url.contains("Signature=") && url.contains("security-token="));
        StubServer.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        // the same image by its http address in a measured view is fetched at that width, not
        // taken from the cache of the full-size copy
        File cached = new File(FileUtils.getExternalFilePath(main, "tdCache", FileUtils.getUrlFileName(url)));
        StubServer.waitFor(cached::exists);
        NetworkImageView sized = new NetworkImageView(main);
        // Measuring at exactly 100 by 100 gives the view a known width for the loader to request.
        sized.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ImageRequest resized = ImageLoader.loadImage(sized, url.split("[?]")[0]);
        assertNotNull(resized);
        assertTrue(resized.getUrl(), resized.getUrl().endsWith("?x-oss-process=image/resize,m_lfit,w_100"));
    }

    /** J60: an image missed offline loads when the network notice says it is back. */
    @Test
    public void imageMissedOfflineLoadsWhenNetworkReturns() {
        MainActivity main = StartTest.logIn("13800000000", "123456");
        StubServer.waitFor(() -> OssManager.getInstance().client != null);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current network and its info are saved so that the same objects can be restored
        // later.
        Network network = connectivity.getActiveNetwork();
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the networks and the active info, then broadcasting CONNECTIVITY_ACTION, tells
        // the app it is offline; Screen.idle gives the receiver time to run.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screen.idle(100);
        NetworkImageView view = new NetworkImageView(main);
        // While offline, loadImage is expected to return no request at all.
        assertNull(ImageLoader.loadImage(view, "img/a2.jpg"));
        // No further loadImage call is made after this point, so the drawable can only come from
        // the app reacting to the restored network and the second broadcast.
        shadowOf(connectivity).addNetwork(network, online);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StubServer.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    /** J60: an uncaught exception saves the crash log, which the server then holds. */
    @Test
    public void crashLogIsSentToServer() throws Exception {
        CrashApplication.setPrivacyAgreed(true);
        // Mounted external storage gives the crash handling a place to save its log.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StubServer.open(WelActivity.class, null);
        // The exception escapes a plain thread, so it goes to the thread's uncaught exception
        // handler instead of failing the test.
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("test crash");
        });
        crash.start();
        // join waits up to 10 s; the uncaught exception handler runs on the dying thread, so it
        // has finished by the time join returns.
        crash.join(10_000);
        // The server is asked for the crash entry under the device model, with spaces turned into
        // underscores (a model "A B" becomes "A_B"); the reply is read as the size of the stored
        // log.
        String size = StubServer.lastCode("crash", Build.MODEL.replace(' ', '_'));
        assertNotNull("no crash log on the server", size);
        assertTrue(size, Integer.parseInt(size) > 0);
    }

    /** J60: a local notice saved by an earlier run is set again at start and shows when it fires in the background. */
    @Test
    public void savedLocalNoticeIsRestoredAtStartAndFires() throws Exception {
        // One minute ahead, so the saved notice is still due when the app starts again.
        long at = System.currentTimeMillis() + 60_000;
        // The saved entry is JSON holding an int id, a trigger time in ms, a title and a content,
        // stored under the key live in the LocalNotifyManager.CACHE_NAME preferences.
        PrefsUtils.putString(app, LocalNotifyManager.CACHE_NAME, "live", new JSONObject().put("intId", 9001)
                .put("notifyTime", at).put("title", "直播提醒").put("content", "直播即将开始").toString());
        // EventBus throws if the same subscriber registers twice, so the application is
        // unregistered before onCreate is called again.
        EventBus.getDefault().unregister(app);
        app.onCreate(); // the next start
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // peekNextScheduledAlarm leaves the alarm scheduled, so it can still be fired below.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("notice not set again", alarm);
        assertEquals(at, alarm.getTriggerAtMs());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // No notification with id 9001 exists yet, so the one found after firing must come from
        // the alarm.
        assertNull(shadowOf(notifications).getNotification(9001));
        alarms.fireAlarm(alarm);
        Screen.idle(100);
        Notification shown = shadowOf(notifications).getNotification(9001);
        assertNotNull("no notice shown", shown);
        assertEquals("直播提醒", shown.extras.getString(Notification.EXTRA_TITLE));
    }
}
