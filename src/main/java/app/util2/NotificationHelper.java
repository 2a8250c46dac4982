/*
 * Builds three notifications: an ongoing download notification with a custom layout, a
 * completed-download notice, and a general one that opens the app. From Android 8, each builder
 * helper looks up its channel by a package-prefixed ID and creates it only when absent. The latter
 * two use a default-importance channel, and downloads use a low-importance channel. All three take
 * iconRes as the small icon and the server time as the timestamp.
 */
package app.util2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.ixtetec.framework.R;

public class NotificationHelper {
    /**
     * Starts at -1, so setIconRes has to run before any build. The download notification also
     * decodes this resource as its large icon.
     */
    public static int iconRes = -1;
    /**
     * 构建下载中的通知
     */
    public static Notification buildDownloadNotification(Context context) {
        Notification.Builder builder = createOnlyAlertOnceBuilder(context);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_download);
        contentView.setImageViewBitmap(R.id.notification_large_icon, BitmapFactory.decodeResource(context.getResources(), iconRes));
        builder.setSmallIcon(iconRes)
                .setContentTitle(AppUtil.getAppName(context))
                .setContentText("下载完成")
                .setWhen(TimeUtils.getServerTime())
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        Notification notification;
        // setCustomContentView exists from API 24; older versions get the layout by assigning the
        // contentView field after build.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            builder.setCustomContentView(contentView);
            notification = builder.build();
        } else {
            notification = builder.build();
            notification.contentView = contentView;
        }
        // Tapping opens the app's launch intent. With request code 0, every download notification
        // shares one PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),
                0);
        notification.contentIntent = intent;
        return notification;
    }

    public static Notification buildCompletedNotification(Context context, String text) {
        Notification.Builder builder = createLocalBuilder(context);
        // Unlike the other two builds, no content intent is attached here.
        builder.setSmallIcon(iconRes)
                .setContentTitle("下载完成")
                .setContentText(text)
                .setWhen(TimeUtils.getServerTime())
                .setAutoCancel(true)
                .setShowWhen(true);
        Notification notification = builder.build();
        return notification;
    }

    public static Notification buildNotification(Context context, int pendingId, String info, String message) {
        Notification.Builder builder = createLocalBuilder(context);
        builder.setSmallIcon(iconRes)
                .setContentTitle(info)
                .setContentText(message)
                .setWhen(TimeUtils.getServerTime())
                .setAutoCancel(true)
                .setShowWhen(true);
        Notification notification = builder.build();
        // pendingId is the request code, so different ids produce separate PendingIntents instead
        // of sharing one.
        PendingIntent intent = PendingIntent.getActivity(context, pendingId,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),
                0);
        notification.contentIntent = intent;
        return notification;
    }

    // 普通Builder
    public static Notification.Builder createLocalBuilder(Context context) {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 8.0 开始需要定义渠道
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = context.getPackageName() + "localNotify";
            // A channel's importance and sound are fixed once it exists, so changing them here
            // affects only devices where the channel was not yet created.
            NotificationChannel localNotify = manager.getNotificationChannel(CHANNEL_ID);
            if (localNotify == null) {
                localNotify = new NotificationChannel(CHANNEL_ID, "NotificationLocal",
                        NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(localNotify);
            }
            builder = new Notification.Builder(context.getApplicationContext(),CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }
        return builder;
    }

    // 下载专用，这里不发声音
    public static Notification.Builder createOnlyAlertOnceBuilder(Context context) {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 8.0 开始需要定义渠道
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = context.getPackageName() + "onlyalertonce";
            NotificationChannel onlyAlertChannel = manager.getNotificationChannel(CHANNEL_ID);
            if (onlyAlertChannel == null) {
                onlyAlertChannel = new NotificationChannel(CHANNEL_ID, "BackgroundService",
                        NotificationManager.IMPORTANCE_LOW);

                // The channel sound is set to the app's raw resource R.raw.empty with default
                // audio attributes, in place of the system default sound.
                onlyAlertChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.empty),
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                manager.createNotificationChannel(onlyAlertChannel);
            }
            builder = new Notification.Builder(context.getApplicationContext(),CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }
        return builder;
    }

    public static void setIconRes(int iconId) {
        iconRes = iconId;
    }
}
