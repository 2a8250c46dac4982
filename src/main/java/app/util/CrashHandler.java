/*
 * Replaces the process-wide uncaught exception handler with one that records package and device
 * details, writes a crash report to external storage and then exits the app. init must run first:
 * it stores the context, keeps the previous default handler and fills infoMap, which saveCrashLog
 * and readLogFile read later. On a crash, uncaughtException calls handleException, which may show
 * a toast on a worker thread and then calls saveCrashLog. saveCrashLog writes the report and
 * passes its path to readLogFile, which posts the details on the MessageBus and echoes the file to
 * the log.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.constants.DebugFlags;
import app.constants.StatusCodes;
import app.message.MessageBus;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtils;

import com.ixtetec.framework.R;
import com.ixtetec.framework.crash.CrashApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * <p>描述：捕获异常的处理</p>
 * <p>
 * 工作原理：
 * 1) 收集设备参数信息
 * 2) 保存日志文件
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * CrashHandler实例
     */
    public static CrashHandler                       hCrashHandler     = null;
    /**
     * 程序的Context对象
     */
    public Context                                   context;
    /**
     * 系统默认的异常处理器
     */
    public Thread.UncaughtExceptionHandler           defaultHandler;
    /**
     * 用来存储设备信息
     */
    public Map<String, String>                       infoMap           = new HashMap<>();
    /**
     * 用于格式化日期,作为日志文件名的一部分
     */
    public DateFormat                                dateFormat        = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());

    /**
     * 获取CrashHandler实例、单例模式
     */
    public static CrashHandler getInstance() {
        // The instance is created on the first call, and later calls return the same one.
        if (hCrashHandler == null) {
            hCrashHandler = new CrashHandler();
        }

        return hCrashHandler;
    }

    /**
     * 显示程序奔溃Toast
     */
    private void showCrashToast() {
        // A Toast needs a Looper on the calling thread, so this worker thread prepares one and
        // then loops, which keeps the thread alive while the toast shows.
        Looper.prepare();
        ToastUtils.showCustomToast(context, ResourceUtils.getString2(R.string.crash_tip));
        Looper.loop();
    }

    /**
     * 初始化CrashHandler
     */
    public void init(Context context) {
        this.context = context;
        // This is read before the replacement below, so it holds the previous handler rather than
        // this one, and uncaughtException can fall back to it.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 收集设备参数信息
        collectDeviceInfo(this.context);
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);

            if (pi != null) {
                // A missing versionName is stored as the text "null"; versionCode is stored as its
                // decimal string.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";

                infoMap.put("versionName", versionName);
                infoMap.put("versionCode", versionCode);
            }

        }
        catch (PackageManager.NameNotFoundException e) {
            Log.e("CrashHandler", "an error occured when collect package info", e);
        }

        // Reads every field declared on Build by reflection with a null receiver. A field whose
        // read or toString fails, such as one holding null, is logged and skipped without stopping
        // the loop. Each name overwrites any earlier entry with the same key.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infoMap.put(field.getName(), field.get(null).toString());
                Logger.debug("CrashHandler", field.getName() + " : " + field.get(null));
            }
            catch (Exception e) {
                Log.e("CrashHandler", "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * 按键获取设备信息，不存在时返回空字符串
     */
    public String getInfo(String key) {
        String info = infoMap.get(key);
        
        if (info == null) {
            info = "";
        }

        return info;
    }

    /**
     * 自定义错误处理,保存错误日志.
     *
     * @param ex 异常信息
     * @return true 如果处理了该异常信息;否则返回false
     */
    public final boolean handleException(Throwable ex) {
        // Returns false only for a null throwable; any other one is reported as handled, even if
        // saving the log fails.
        if (ex == null) {
            return false;
        }

        // 调试等级不为 2 时显示崩溃提示
        if (DebugFlags.debugLevel != 2) {
            // A new single-thread executor runs the toast because showCrashToast blocks its thread
            // in Looper.loop.
            ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
            executor.execute(this::showCrashToast);
        }

        // 保存日志文件
        saveCrashLog(ex);
        return true;
    }

    /**
     * 保存日志文件
     */
    public final String saveCrashLog(Throwable ex) {
        StringBuffer sb = new StringBuffer();

        // 收集设备参数信息
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();

        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        printWriter.close();
        String errResult = writer.toString();
        sb.append(errResult);

        try {
            long timestamp = TimeUtils.getServerTime();
            String time = dateFormat.format(new Date());
            // The name joins the local time pattern and the server timestamp, as in
            // crash-<yyyy-MM-dd-HH-mm-ss>-<timestamp>.log.
            String fileName = "crash-" + time + "-" + timestamp + ".log";
            // Without mounted external storage nothing is written, but the file name is still
            // returned; null is returned only when an exception is caught.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String fileDir = FileUtils.saveToExternal(context, "log", fileName, sb.toString().getBytes(StandardCharsets.UTF_8), false);
                readLogFile(fileDir);
            }

            return fileName;
        }
        catch (Exception e) {
            Log.e("CrashHandler", "an error occured while writing file...", e);
        }

        return null;
    }

    public final void readLogFile(final String filePath) {
        File file = new File(filePath);

        // When the file is missing, only a toast is shown and no message is posted.
        if (!file.exists()) {
            Toast.makeText(context, R.string.no_logfile, Toast.LENGTH_SHORT).show();
            return;
        }

        // Copies infoMap and adds the path under fileName, sized for that one extra entry.
        HashMap<String, Object> extras = new HashMap<String, Object>(infoMap.size() + 1) {{
            putAll(CrashHandler.this.infoMap);
            put("fileName", filePath);
        }};

        // Posts under CODE_MINUS_FOUR, which StatusCodes sets to -4.
        MessageBus.postMessage(StatusCodes.CODE_MINUS_FOUR, 0, "", extras);

        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;

        try {
            fileInputStream = new FileInputStream(filePath);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, "GBK"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                Logger.info("info", line);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            try {
                bufferedReader.close();
                fileInputStream.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A null throwable with a saved previous handler goes to that handler. Any other
        // throwable, or a null one with no previous handler, waits 3000 ms and then calls
        // CrashApplication.exitApp.
        if (!handleException(ex) && defaultHandler != null) {
            // 如果没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        }
        else {
            try {
                Thread.sleep(3000);
            }
            catch (InterruptedException e) {
                Log.e("CrashHandler", "error : ", e);
            }
            
            CrashApplication.exitApp();
        }
    }
}
