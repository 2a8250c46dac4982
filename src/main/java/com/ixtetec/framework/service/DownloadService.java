/*
 * Runs file downloads as a started service, with one progress notification per download. The
 * static enqueue method records a task in tasks, keyed by URL, with a notification id from
 * usedNotificationIds. It then either starts the service, whose onCreate calls
 * startPendingDownloads, or calls that method on the running instance. startPendingDownloads moves
 * each task into activeTasks and starts ImageLoader.downloadFile. The download callback updates
 * progress, and on completion it installs the file or posts an install notification. cancelTask is
 * the single teardown path: it frees the id and, if the service is running, calls finishTask to
 * cancel the download, hand on the foreground role and remove the notification.
 */
package com.ixtetec.framework.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import app.util2.AppUtil;
import app.util2.Logger;
import app.util2.NotificationHelper;
import app.util2.ToastUtils;

import com.ixtetec.framework.R;
import com.ixtetec.framework.crash.CrashApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadService extends Service {
    public static final String tag = DownloadService.class.getSimpleName();
    /**
     * Static, so it outlives any one service instance; it holds queued and running tasks with one
     * task per URL.
     */
    public static final Map<String, DownloadTask> tasks = new HashMap<>();
    /**
     * Used as a set of notification ids in use; new ids are the lowest free number from 9500
     * upward.
     */
    public static final Map<Integer, Boolean> usedNotificationIds = new HashMap<>();
    /**
     * Set in onCreate and cleared in onDestroy; null means the service is not running and enqueue
     * must start it.
     */
    public static DownloadService instance = null;

    public boolean foreground = false;
    /**
     * Tasks whose download this instance has already started, always a subset of tasks.
     */
    public final Map<String, DownloadTask> activeTasks = new HashMap<>();

    public static class DownloadTask {
        public int progress = 0;
        public int notificationId = -1;
        /**
         * Marks the task whose notification serves as the service's foreground notification.
         */
        public boolean foreground = false;
        public String url = "";
        public String title = "";
        public Notification notification = null;
        public app.download.DownloadTask call = null;
        public app.download.ImageLoader.LoadCallback callback = null;
    }

    public DownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started.
        return null;
    }

    public static void enqueue(Context context, String url, String title, app.download.ImageLoader.LoadCallback callback) {
        // A second enqueue for the same URL starts nothing new and only replaces the callback, so
        // the earlier caller stops receiving updates.
        if (tasks.containsKey(url)) {
            setCallback(url, callback);
            return;
        }
        int notificationId;
        // Example: with 9500 and 9501 in use and 9502 free, the loop stops at 9502.
        for (notificationId = 9500; ; ++notificationId) {
            if (!usedNotificationIds.containsKey(notificationId)) {
                break;
            }
        }
        usedNotificationIds.put(notificationId, true);

        DownloadTask task = new DownloadTask();
        task.notificationId = notificationId;
        task.title = title;
        task.url = url;
        task.callback = callback;
        tasks.put(url, task);

        if (instance == null) {
            Intent intent = new Intent();
            intent.setClass(context, DownloadService.class);
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    context.startService(intent);
                } else {
                    // On O and later the service is started as a foreground service; the first
                    // task started in startPendingDownloads then posts its notification through
                    // startForeground.
                    context.startForegroundService(intent);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                // If the platform refuses to start the service, the task is removed so a later
                // enqueue of the same URL can try again.
                cancelTask(url);
            }
            return;
        }

        // A running service picks up the new task directly; tasks that are already active are
        // skipped.
        instance.startPendingDownloads();
    }

    public static void cancelTask(String url) {
        if (!tasks.containsKey(url)) {
            return;
        }
        DownloadTask task = tasks.remove(url);
        if (task != null) {
            // The id is freed before the service check, so it becomes reusable even if the service
            // never started.
            usedNotificationIds.remove(task.notificationId);
        }
        if (instance == null) {
            return;
        }
        // Removed from activeTasks before finishTask runs, so finishTask's emptiness check counts
        // only the other tasks.
        task = instance.activeTasks.remove(url);
        if (task == null) {
            return;
        }
        instance.finishTask(task);
    }

    public static void setCallback(String url, app.download.ImageLoader.LoadCallback callback) {
        DownloadTask task = tasks.get(url);
        if (task == null) {
            return;
        }
        task.callback = callback;
    }

    public final void startPendingDownloads() {
        // Iterates over a copy of the keys because download callbacks call cancelTask, which
        // removes entries from tasks.
        List<String> pending = new ArrayList<>(tasks.keySet());
        for (String key : pending) {
            DownloadTask task = tasks.get(key);
            if (activeTasks.containsKey(key)) {
                continue;
            }
            if (task == null) {
                continue;
            }
            activeTasks.put(key, task);

            task.notification = NotificationHelper.buildDownloadNotification(this);
            task.notification.contentView.setProgressBar(R.id.notification_pro, 100, 0,  false);
            task.notification.contentView.setTextViewText(R.id.notification_title, task.title);
            // Only one task holds the foreground role at a time; on O and later its notification
            // is posted through startForeground.
            if (!foreground) {
                task.foreground = true;
                foreground = true;
            }
            updateNotification(task);

            task.call = app.download.ImageLoader.downloadFile(key, new app.download.ImageLoader.LoadCallback() {
                @Override
                public void back(String path) {
                    // The caller's callback runs first, and it also receives the null path on
                    // failure.
                    if (task.callback != null) {
                        task.callback.back(path);
                    }
                    if (path == null) {
                        ToastUtils.showToast(DownloadService.this,task.title + "下载失败!");
                        cancelTask(task.url);
                        return;
                    }

                    // With the app in front, the installer opens at once; otherwise a
                    // tap-to-install notification is posted.
                    if (!CrashApplication.isInBackground()) {
                        AppUtil.installApk(DownloadService.this, path);
                    } else {
                        Notification noti = NotificationHelper.buildCompletedNotification(DownloadService.this, "点击安装" + task.title);
                        NotificationManager manager = (NotificationManager)DownloadService.this.getSystemService(Context.NOTIFICATION_SERVICE);
                        int id;
                        // A separate id is reserved for the completion notification, so it does
                        // not replace a running progress notification.
                        for (id = 9500; ; ++id) {
                            if (usedNotificationIds.containsKey(id)) {
                                continue;
                            }
                            usedNotificationIds.put(id, true);
                            break;
                        }

                        File file = new File(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From N on, a file URI cannot be handed to another app, so a FileProvider
                        // content URI with read permission is used instead. Its authority is the
                        // package name plus .fileprovider.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            String authority = DownloadService.this.getApplicationContext().getPackageName() + ".fileprovider";
                            Uri contentUri = FileProvider.getUriForFile(DownloadService.this, authority, file);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        // The id doubles as the request code, so each completion notification
                        // keeps its own intent instead of updating another's.
                        noti.contentIntent = PendingIntent.getActivity(DownloadService.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        manager.notify(id, noti);
                    }

                    // Success also goes through cancelTask, which frees the progress id and
                    // removes the progress notification.
                    cancelTask(task.url);
                }

                @Override
                public void progress(float pro) {
                    if (task.callback != null) {
                        task.callback.progress(pro);
                    }
                    // Example: pro 0.427 gives 42, and later reports below 0.43 stay at 42 and
                    // post nothing, so the notification is refreshed at most once per whole
                    // percent.
                    int percent = (int)(100 * pro);
                    if (task.progress == percent) {
                        return;
                    }
                    task.progress = percent;
                    task.notification.contentView.setProgressBar(R.id.notification_pro, 100, percent, false);
                    updateNotification(task);
                }
            }, "temp");
        }
    }

    public final void cancelNotification(DownloadTask task) {
        if (task.foreground) {
            // On O and later, stopForeground(true) removes the foreground notification; before O
            // it was posted with notify, so it is cancelled by id.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(task.notificationId);
            } else {
                stopForeground(true);
            }
        } else {
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(task.notificationId);
        }
    }

    public final void updateNotification(DownloadTask task) {
        if (task.foreground) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(task.notificationId, task.notification);
            } else {
                // Calling startForeground again with the same id replaces the shown notification
                // with the updated one.
                startForeground(task.notificationId, task.notification);
            }
        } else {
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(task.notificationId, task.notification);
        }
    }

    public final void finishTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        if (task.call != null) {
            // Asks the running download to cancel before its notification is removed.
            task.call.requestCancel();
        }
        if (task.foreground) {
            // If other active tasks remain, the first one found takes over the foreground flag;
            // when none remain, the service stops itself.
            if (activeTasks.isEmpty() == false) {
                for (DownloadTask dtask : activeTasks.values()) {
                    dtask.foreground = true;
                    updateNotification(task);
                    break;
                }
            } else {
                stopSelf();
            }
        }
        cancelNotification(task);
    }

    @Override
    public void onCreate() {
        Logger.info(tag, "onCreate");
        super.onCreate();
        instance = this;
        // Tasks enqueued before the service existed start here.
        startPendingDownloads();
    }

    @Override
    public void onDestroy() {
        Logger.info(tag, "setDevLogin:onDestroy");
        // Every remaining task is cancelled, so none stays queued after the service ends. The key
        // list is copied first because cancelTask removes entries from tasks.
        List<String> pending = new ArrayList<>(tasks.keySet());
        for (String key : pending) {
            cancelTask(key);
        }
        // Cleared so the next enqueue starts the service again.
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.info(tag, "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }
}
