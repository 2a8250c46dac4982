/*
 * Wraps an Alibaba Cloud OSS client for one bucket. It offers batch deletes and uploads that each
 * report through a single completion callback, time-limited signed GET URLs with optional image
 * resizing, and an existence check. endpoint and bucket are static and shared: endpoint is read
 * once when the client is built, bucket on every request. init builds the client on a background
 * thread. Until that thread finishes, or if building fails, client stays null and every operation
 * falls back: batches report all keys failed, URLs are empty and objectExists is false.
 */
package app.oss;

import android.content.Context;

import app.constants.StatusCodes;
import app.message.MessageBus;
import app.util2.Logger;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OssManager {

    public static final String TAG = "c";

    /**
     * Must be set before init, since initClient reads it when it builds the client. Later changes
     * do not reach a client that already exists.
     */
    public static String endpoint = "";
    /**
     * Read each time a request is built, so changing it redirects later operations without
     * rebuilding the client.
     */
    public static String bucket = "";

    public static OssManager instance;

    /**
     * Written by the init background thread and read by every operation. Null means the client is
     * not built yet or building failed.
     */
    public OSS client = null;// 使用阿里提供的.

    public static OssManager getInstance() {
        if (instance == null) {
            instance = new OssManager();
        }
        return instance;
    }


    public static void setBucket(String bucket) {
        OssManager.bucket = bucket;
    }

    public static void setEndpoint(String endpoint) {
        OssManager.endpoint = endpoint;
    }

    // ------------------------------------------- 删除OSSObject ------------------------------------------------------

    /**
     * deleteObjects:根据关键字列表，在指定的bucket里删除Object文件.
     * 回调函数里返回结果.
     *
     * @param keys     要删除的keys列表
     */
    public void deleteObjects(List<String> keys, ResultCallback<String> callback) {
        // All the per-key callbacks share both lists. The batch is complete when their sizes add
        // up to the number of keys.
        final List<String> succeeded = new ArrayList<>();
        final List<String> failed = new ArrayList<>();
        if (client == null) {
            // Without a client, every key is reported as failed at once and no request is sent.
            failed.addAll(keys);
            if (callback != null) {
                callback.onCompleted(succeeded, failed);
            }
            return;
        }
        // One asynchronous request per key. An empty list starts no request, so the callback is
        // never called for it. Example: with three keys, two successes and one failure give 2 + 1
        // == 3 and trigger the callback once.
        for (String key : keys) {
            DeleteObjectRequest req = new DeleteObjectRequest(bucket, key);
            client.asyncDeleteObject(req, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                @Override
                public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                    succeeded.add(request.getObjectKey());
                    // Only the last completion to arrive makes the sum equal keys.size(), so the
                    // callback fires once per batch.
                    if (succeeded.size() + failed.size() == keys.size()) {
                        if (callback != null) {
                            callback.onCompleted(succeeded, failed);
                        }
                    }
                }

                @Override
                public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // A 403 also posts OSS_PERMISSION_DENIED; the callback still waits for the
                    // remaining keys.
                    if (serviceException != null && serviceException.getStatusCode() == 403) {
                        MessageBus.postMessage(StatusCodes.OSS_PERMISSION_DENIED, 0, "", null);
                    }
                    // Every failure, 403 or not, counts toward completion, and the key is taken
                    // from the request.
                    failed.add(request.getObjectKey());
                    if (succeeded.size() + failed.size() == keys.size()) {
                        if (callback != null) {
                            callback.onCompleted(succeeded, failed);
                        }
                    }
                }
            });
        }

    }


    // ------------------------------------------- 上传OSSObject ------------------------------------------------------

    /**
     * uploadObjects:根据关键字列表，在指定的bucket里上传Object文件.
     * 回调函数里返回结果.
     *
     * @param contentInfos  要上传的{@link UploadEntry}列表
     */
    public void uploadObjects(List<UploadEntry> contentInfos, ResultCallback<String> callback) {
        final List<String> succeeded = new ArrayList<>();
        final List<String> failed = new ArrayList<>();
        if (client == null) {
            for (UploadEntry entry : contentInfos) {
                failed.add(entry.key);
            }
            callback.onCompleted(succeeded, failed);
            return;
        }
        // Works like deleteObjects: one asynchronous put per entry. The callback fires when
        // succeeded plus failed reaches the entry count.
        for (UploadEntry entry : contentInfos) {
            // The bucket is read now, so a later setBucket does not affect requests already built.
            PutObjectRequest req = new PutObjectRequest(bucket, entry.key, entry.content);

            client.asyncPutObject(req, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    succeeded.add(request.getObjectKey());
                    if (succeeded.size() + failed.size() == contentInfos.size()) {
                        if (callback != null) {
                            callback.onCompleted(succeeded, failed);
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    if (serviceException != null && serviceException.getStatusCode() == 403) {
                        MessageBus.postMessage(StatusCodes.OSS_PERMISSION_DENIED, 0, "", null);
                    }
                    failed.add(request.getObjectKey());
                    if (succeeded.size() + failed.size() == contentInfos.size()) {
                        if (callback != null) {
                            callback.onCompleted(succeeded, failed);
                        }
                    }
                }
            });

        }
    }


    /**
     * 构建图像缩放处理参数
     *
     * @param width：0为不限制
     */
    public String buildResizeParam(int width) {
        if (width > 0) {
            // Example: width 300 gives image/resize,m_lfit,w_300. Zero or a negative width gives
            // null, meaning no processing.
            return "image/resize,m_lfit,w_" + width;
        } else {
            return null;
        }
    }

    /**
     * @param path :文件路径
     */
    public String getImageUrl(String path) {
        return getResizedUrl(path, 0);
    }

    /**
     * @param width ：0为使用原文件
     */
    public String getResizedUrl(String path, int width) {
        String process = null;
        // A width of zero or less leaves process null. presignUrl then adds no process parameter,
        // and the URL serves the stored file unchanged.
        if (width > 0) {
            process = buildResizeParam(width);
        }
        return presignUrl(path, process);
    }


    /**
     * presignConstrainedObjectURL.
     */
    public String presignUrl(String path, String process) {
        if (client == null) {
            return "";
        }
        // 设置URL过期时间为10分钟、单位为毫秒
        Date expiration = new Date(System.currentTimeMillis() + 600000L);

        // 生成URL
        String url = "";
        try {
            GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(bucket, path, expiration.getTime(), HttpMethod.GET);
            request.setExpiration(expiration.getTime());
            if(process!=null){
                request.setProcess(process);
            }
            // On a ClientException the empty string is returned, the same value as when no client
            // exists.
            url = client.presignConstrainedObjectURL(request);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * 初始化OSS客户端
     */
    public void init(Context context,String accessKeyId,String accessKeySecret,String securityToken) {

        OSSCredentialProvider stsP = new OSSStsTokenCredentialProvider(
                accessKeyId,
                accessKeySecret,
                securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(50); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数

        // With no core threads, an unbounded maximum and a SynchronousQueue, each submitted task
        // gets its own thread at once. An idle thread ends after 6 seconds. Only the single
        // initClient task is ever submitted.
        ExecutorService mExecutorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 6,
                TimeUnit.SECONDS, new SynchronousQueue(), (ThreadFactory) Thread::new);
        // Returns before the client exists, so calls made right after init still see client as
        // null.
        mExecutorService.execute(()->initClient(context,stsP));

        Logger.debug(TAG,"aliyunoss-init");
    }


    // 在后台线程中创建OSSClient.
    private void initClient(Context context,OSSCredentialProvider stsP){
        try {
            // Each init replaces the client. If construction throws IllegalArgumentException, the
            // previous value is kept, which is null on first use.
            client =  new OSSClient(context,endpoint,stsP);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * doesObjectExist:判断 OSSObject 是否存在
     *
     * @see com.alibaba.sdk.android.oss.OSS
     */
    public boolean objectExists(String key) {
        if (client == null) {
            return false;
        } else {
            boolean result = false;
            try {
                // Any exception gives false, so false covers both a missing object and a failed
                // check.
                result = client.doesObjectExist(bucket, key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    // -----------------------------------------------回调协议类-------------------------------------------------------------//

    // 回调
    public interface ResultCallback<T> {
        /**
         * Called once per batch with the keys that succeeded and those that failed. When there is
         * no client, it is called synchronously before the batch method returns.
         */
        void onCompleted(List<T> succeeded, List<T> failed);
    }

    // 要上传的单个Object详情结构体。
    public static class UploadEntry {
        public String key = "";
        public String content = "";

        public UploadEntry(String key, String content) {
            this.key = key;
            this.content = content;
        }
    }

}
