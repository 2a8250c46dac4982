/*
 * Downloads a URL on an AsyncTask background thread into a temporary file under the app's external
 * "tdfdt" directory, resuming from that file's current length, and on success renames it to the
 * requested local path. doInBackground first asks getContentLength for the total size, then sends
 * a Range request and streams 32 KB chunks into a RandomAccessFile, publishing progress scaled to
 * 10000. Its integer result (0 success, 1 failure, 2 cancelled, 3 interrupted) is routed by
 * onPostExecute to the matching DownloadListener method. The flags cancelled and deleteOnFail are
 * checked between chunks, so setting them stops the copy loop at the next read.
 */
package app.download;

import android.os.AsyncTask;
import android.util.Log;

import app.util2.AppContext;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.StringUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

/**
 * 异步下载文件类
 */
public class DownloadTask extends AsyncTask<String, Long, Integer> {

    /**
     * 异步下载回调类
     */
    public static class DownloadListener {
        /**
         * 下载成功
         * @param task DownloadTask
         */
        public void onSuccess(DownloadTask task) {
            throw null;
        }
        /**
         * 下载进度
         *
         * @param task  下载任务
         * @param value 进度值，已经缩放了10000倍
         * @param progress 已下载的字节数
         */
        public void onProgress(DownloadTask task, long value, long progress) {

        }

        /**
         * 下载失败
         *
         * @param task 下载任务
         */
        public void onFailure(DownloadTask task) {
            throw null;
        }

        /**
         * 下载取消
         *
         * @param task 下载任务
         */
        public void onCancel(DownloadTask task) {

        }

        /**
         * 下载中断
         *
         * @param task 下载任务
         */
        public void onInterrupted(DownloadTask task) {

        }

        /**
         * 下载数据
         * @param task 下载任务
         * @param data 下载的数据
         * @param size 数据块大小
         */
        public void onData(DownloadTask task, byte[] data, int size) {

        }
    }

    /**
     * When set, the copy loop returns 3 (onInterrupted) and the finally block deletes the temp
     * file.
     */
    public boolean deleteOnFail;
    /**
     * Set by requestCancel; the loop then returns 2 and the partial temp file is kept, so a later
     * run resumes from its length.
     */
    public boolean cancelled;
    /**
     * Byte offset added to the Range start, taken from the optional third argument; when nonzero,
     * a 200 reply counts as failure and the finished temp file is never renamed.
     */
    public long rangeStart;
    public DownloadListener listener;
    /**
     * Holds the last scaled value (0 to 10000) accepted by onProgressUpdate, while lastProgress
     * holds its byte count.
     */
    public long progress;
    public long lastProgress;

    /**
     * The listener must be non-null, since onPostExecute and onProgressUpdate call it without a
     * check.
     */
    public DownloadTask(DownloadListener listener) {
        deleteOnFail = false;
        cancelled = false;
        rangeStart = 0;
        lastProgress = 0;
        this.listener = listener;
    }


    /**
     * Asks for identity encoding so the length counts raw bytes. Any outcome other than the
     * success branch returns 0, which doInBackground treats as failure, as it does a missing
     * length (-1). IOException still propagates.
     */
    public static long getContentLength(String address) throws IOException {
        try {
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .addHeader("Accept-Encoding", "identity")
                    .url(address)
                    .build();

            Response response = httpClient.newCall(request).execute();

            if (response.isSuccessful()) {
                long length = response.body().contentLength();
                response.close();
                return length;
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            // Request.Builder.url throws IllegalArgumentException on a malformed address, which
            // ends here and yields 0.
            e.printStackTrace();
            Log.d("AsyncDownloadFileTask", "getContentLength: " + address);
        }
        return 0L;
    }

    @Override
    public Integer doInBackground(String... path) {
        // Without both a URL and a local path the task fails at once with 1.
        if (path.length < 2) return 1;
        lastProgress = 0;
        if (path.length >= 3) {
            Logger.debug("HttpProxyCacheServer","doInBackground: " + path[0] + "\t:" + path[2]);
            // A non-numeric third argument throws NumberFormatException here, before the try
            // block.
            rangeStart = Long.parseLong(path[2]);
        }
        String url = path[0];
        String localPath = path[1];
        File tempFile = null;
        long downloadedLength = 0;
        // 当本地文件路径不为空时，检查文件是否存在
        if (localPath != null) {
            // The temp name comes from the local path's file name, so a second task for the same
            // file name resumes the same temp file.
            String fileName = FileUtils.getExternalFilePath(AppContext.getContext(), "tdfdt", StringUtils.fileName(localPath) + ".tdfdt");
            tempFile = new File(fileName);
            if (tempFile.exists()) {
                // 文件已经存在，则直接获取文件的长度
                downloadedLength = tempFile.length(); // 获取已下载文件的大小
            }
        }

        Response response = null;
        InputStream inputStream = null;
        RandomAccessFile randomAccessFile = null;
        long receiveLen = 0;
        try {
            // 获取任务的文件总长度，即目标文件的长度
            long totalLength = getContentLength(url);

            if (totalLength <= 0) return 1;
            // 当文件长度一样，认为已经下载完成
            if (totalLength == downloadedLength) {
                if (rangeStart == 0 && localPath != null) {
                    tempFile.renameTo(new File(localPath));
                }
                return 0;
            }

            // Example: 250000 of 1000000 bytes on disk gives 10000 * 250000 / 1000000 = 2500, that
            // is 25.00%.
            publishProgress(10000 * downloadedLength / totalLength, downloadedLength);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
				    .connectTimeout(60L, TimeUnit.SECONDS)
				    .readTimeout(60L, TimeUnit.SECONDS)
				    .writeTimeout(60L, TimeUnit.SECONDS);

            OkHttpClient client = httpClient.build();

            Request request = new Request.Builder()
                    .addHeader("Accept-Encoding", "identity") // not use gzip
                    .addHeader("RANGE", "bytes=" + (rangeStart + downloadedLength) + "-") // Range 请求头
                    .url(url)
                    .build();

            response = client.newCall(request).execute();
            // A 200 carries the whole file: a proxy segment (rangeStart > 0) cannot use it, a temp file starts over.
            if (!response.isSuccessful() || (rangeStart > 0 && response.code() != 206)) {
                response.close();
                return 1;
            }
            // A 200 reply means the server ignored Range and sends the whole file, so writing
            // restarts at offset 0.
            if (response.code() != 206) {
                downloadedLength = 0;
            }
            inputStream = response.body().byteStream(); // 获取输入流
            if (tempFile != null) {
                randomAccessFile = new RandomAccessFile(tempFile, "rw");
                // setLength truncates anything beyond the resume point, or the whole file when
                // restarting from 0.
                randomAccessFile.setLength(downloadedLength);
                randomAccessFile.seek(downloadedLength); // 跳过已经下载的字节
            }
            byte[] b = new byte[32 * 1024];
            int len;
            int count = 0;
            // The loop ends once bytes on disk plus received reach totalLength, or when the stream
            // ends.
            while ((downloadedLength + receiveLen) < totalLength && (len = inputStream.read(b)) != -1) {
                // Both flags are checked after a read but before its write, so the chunk just read
                // is dropped.
                if (deleteOnFail) {
                    response.body().close();
                    return 3;
                }
                if (cancelled) {
                    response.body().close();
                    return 2;
                }
                receiveLen = receiveLen + len;
                if (randomAccessFile != null) {
                    randomAccessFile.write(b, 0, len);
                }
                // Example: 250000 on disk plus 100000 received of 1000000 gives 3500.
                long value = (10000 * (receiveLen + downloadedLength)) / totalLength;
                if (listener != null) {
                    // The buffer is overwritten by the next read, so its contents are valid only
                    // during this call, which runs on the background thread.
                    listener.onData(this, b, len);
                }
                publishProgress(value, (receiveLen + downloadedLength));
                if (++count >= 50) {
                    count = 0;
                }
            }

            response.body().close();
            // Only whole-file downloads are moved to localPath; a failed rename turns success into
            // 1.
            if (rangeStart == 0 && localPath != null) {
                if (!tempFile.renameTo(new File(localPath))) {
                    return 1;
                }
            }
            return 0;
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        } finally {

            try {
                if (inputStream != null)
                    inputStream.close();
                if (randomAccessFile != null)
                    randomAccessFile.close();
                // This also runs on the early return 3, so an interrupted download leaves no temp
                // file.
                if (deleteOnFail) {
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    @Override
    public void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // Each of the four result codes maps to one listener method, and any other value calls
        // none.
        switch (integer) {
            case 0:
                listener.onSuccess(this);
                break;
            case 1:
                listener.onFailure(this);
                break;
            case 2:
                listener.onCancel(this);
                break;
            case 3:
                listener.onInterrupted(this);
                break;
        }
    }

    @Override
    public void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        // Updates that do not advance the byte count are dropped; for example the first publish on
        // a fresh download carries 0 bytes and 0 > 0 is false.
        if (values[1] > lastProgress) {
            listener.onProgress(this, values[0], values[1]);
            lastProgress = values[1];
            progress = values[0];
        }
    }

    public void requestCancel() {
        cancelled = true;
    }
}
