/*
 * Static helpers over PackageManager and intents. Several one-line checks each pass a fixed
 * package name to isInstalled, which treats NameNotFoundException as not installed. The version
 * name and code come from the app's own PackageInfo through packageInfo, falling back to an empty
 * name or 0 when the lookup fails. installApk hands an apk file to the system installer, picking a
 * content Uri or a file Uri by API level.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The app's own version and name, installed third-party apps, and installing a downloaded apk.
 */
public class AppUtil {

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isSinaInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    public static boolean isJdInstalled(Context context) {
        return isInstalled(context, "com.jingdong.app.mall");
    }

    public static boolean isTaobaoInstalled(Context context) {
        return isInstalled(context, "com.taobao.taobao");
    }

    public static boolean isTmallInstalled(Context context) {
        return isInstalled(context, "com.tmall.wireless");
    }

    /**
     * From API 30 the package must also be named in the manifest's &lt;queries&gt; to be seen.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra detail, because only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int versionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        // The label is resolved through PackageManager, so a label given as a string resource
        // comes back as text.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Looks up this app's own package. Null only covers the checked exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens the system installer for the apk at path, through the app's "<package>.fileprovider"
     * from API 24 on.
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A context that is not an Activity, such as the application context, cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
