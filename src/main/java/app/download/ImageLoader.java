/*
 * Loads images into NetworkImageView instances and sends string, multipart and file-download
 * requests, all through static shared state. init must run first: until imageQueue exists, every
 * request path takes its offline branch. An image load resolves a URL, tries a file cache, then
 * queues a Volley request whose listeners release the queue slot, decode the bytes and update the
 * view. Failed or offline loads are remembered per view in pendingLoads so that retryPending can
 * replay them. Two counters cap in-flight requests at 500 per queue, and overflow waits in FIFO
 * lists.
 */
package app.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.constants.StatusCodes;
import app.base.framework.net.request.ImageRequest;
import app.base.framework.net.request.MultipartRequest;
import app.base.framework.net.request.RequestStack;
import app.oss.OssManager;
import app.util2.AppContext;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.NetworkUtils;
import app.util2.ResourceUtils;
import app.util2.RxSchedulers;
import app.util2.StringUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtils;
import app.message.MessageBus;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtetec.framework.R;
import com.ixtetec.framework.view.NetworkImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
    public static final String TAG = "r";

    /**
     * Receives the response body, or an empty string whenever the request could not be sent or
     * failed.
     */
    public interface StringCallback {
        void back(String result);
    }

    /**
     * progress gets the received byte count divided by 10000; back gets the local file path, or
     * null on failure.
     */
    public interface LoadCallback {
        void progress(float value);
        void back(String filePath);
    }

    /**
     * Called with the decoded bitmap, or with null on every failure path, including offline calls,
     * missing cache files and decode errors.
     */
    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    // Requests that wait because 500 are already in flight on the matching queue.
    public static final ArrayList<Request<?>> pendingRequests = new ArrayList<>();
    public static final ArrayList<Request<?>> pendingSecondaryRequests = new ArrayList<>();

    /**
     * Holds at most one in-flight image request per view, so a new load for the same view can
     * cancel the previous one; either listener removes the entry.
     */
    public static final Map<NetworkImageView, ImageRequest> viewRequests = new HashMap<>();

    /**
     * Holds everything needed to replay a failed or offline load: resolvedUrl is the URL that was
     * requested, while url and sizeParam are the original inputs used to resolve it again.
     */
    public static class PendingLoad {
        public String resolvedUrl;
        public String url;
        public String sizeParam;
        public int errorRes;
        public boolean cacheEnabled;
        public BitmapCallback callback;
    }

    /**
     * Views whose last load failed or ran offline; addPending fills it, and loadImageInternal or
     * removePending takes entries out.
     */
    public static final Map<NetworkImageView, PendingLoad> pendingLoads = new HashMap<>();

    public static RequestQueue imageQueue = null;
    public static RequestQueue customCacheQueue = null;

    /**
     * Counts requests handed to imageQueue whose completion has not yet been signalled through
     * onFinished; activeSecondaryCount does the same for customCacheQueue.
     */
    public static int activeCount = 0;
    public static int activeSecondaryCount = 0;

    /**
     * imageQueue gets a disk cache of 100 * 1024 * 1024 = 104,857,600 bytes under the app cache
     * directory and is started here, while Volley.newRequestQueue builds and starts
     * customCacheQueue over RequestStack.
     */
    public static void init() {
        imageQueue = new RequestQueue(new DiskBasedCache(new File(AppContext.getContext().getCacheDir(), "volley"), 100 * 1024 * 1024),
                new BasicNetwork(new HurlStack()));
        imageQueue.start();
        customCacheQueue = Volley.newRequestQueue(AppContext.getContext(), new RequestStack());
    }

    /**
     * Each call either takes a slot or parks the request; every slot taken must be released by
     * exactly one onFinished call, or the counter drifts and parked requests stay parked.
     */
    public static void enqueue(Request<?> request) {
        if (activeCount < 500) {
            activeCount++;
            imageQueue.add(request);
        } else {
            pendingRequests.add(request);
        }
    }

    /**
     * Decrements first, then promotes the oldest parked request; with 500 active and 3 parked, a
     * finish drops the count to 499, enqueue raises it back to 500, and 2 stay parked.
     */
    public static void onFinished() {
        if (--activeCount < 500 && pendingRequests.size() > 0) {
            enqueue(pendingRequests.remove(0));
        }
    }

    /**
     * Uses the same slot scheme as enqueue, but for customCacheQueue, which multipart uploads use.
     */
    public static void enqueueSecondary(Request<?> request) {
        if (activeSecondaryCount < 500) {
            activeSecondaryCount++;
            customCacheQueue.add(request);
        } else {
            pendingSecondaryRequests.add(request);
        }
    }

    public static void onSecondaryFinished() {
        if (--activeSecondaryCount < 500 && pendingSecondaryRequests.size() > 0) {
            enqueueSecondary(pendingSecondaryRequests.remove(0));
        }
    }

    public static void addPending(NetworkImageView view, PendingLoad load) {
        pendingLoads.put(view, load);
    }

    /**
     * Iterates over a copy because loadImageInternal removes each view from pendingLoads and may
     * add it back, which would break iteration over the live map.
     */
    public static void retryPending() {
        Map<NetworkImageView, PendingLoad> snapshot = new HashMap<>(pendingLoads);
        for (NetworkImageView view : snapshot.keySet()) {
            PendingLoad load = snapshot.get(view);
            // Non-http keys get a fresh presignUrl result with the stored sizeParam; http URLs are
            // retried exactly as stored in url, without the resize query.
            String resolved = StringUtils.isHttpUrl(load.url) ? load.url : OssManager.getInstance().presignUrl(load.url, load.sizeParam);
            load.resolvedUrl = resolved;
            // The original cacheEnabled and callback are reused, so the callback fires again for
            // the retried load.
            loadImageInternal(view, resolved, load.errorRes, load.cacheEnabled, load.callback, load.url, load.sizeParam);
        }
    }

    /**
     * Returns the removed entry, or null when the view had none.
     */
    public static PendingLoad removePending(NetworkImageView view) {
        if (pendingLoads.containsKey(view)) {
            return pendingLoads.remove(view);
        }
        return null;
    }

    /**
     * Posts form params through imageQueue and shares its 500-slot limit with image loads. When
     * the queue is missing or no network is reported, the callback still gets "" through a
     * main-looper post, and null is returned.
     */
    public static StringRequest requestString(final StringCallback callback, String url, final Map<String, String> params) {
        if (null == imageQueue|| !NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            showNetworkToast(true);
            new Handler(Looper.getMainLooper()).post(() -> callback.back(""));
            return null;
        }
        StringRequest rq = new StringRequest(Request.Method.POST, url,
                id -> {
                    // Both listeners release the slot before calling back, so a request started
                    // from the callback finds the slot already free.
                    onFinished();
                    callback.back(id);
                },
                volleyError -> {
                    Logger.log(TAG, volleyError.getLocalizedMessage() == null ? "" : volleyError.getLocalizedMessage());
                    onFinished();
                    if (volleyError instanceof TimeoutError) {
                        showNetworkToast(false);
                    }
                    callback.back("");
                }) {
            // The caller's map becomes the form body when Volley encodes the request.
            @Override
            public Map<String, String> getParams() {
                return params;
            }
        };
        rq.setShouldCache(false);
        // Sets a 60 s timeout with zero retries, so a slow server yields one TimeoutError, which
        // triggers the network toast, and the callback gets "".
        rq.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        enqueue(rq);
        return rq;
    }

    /**
     * Global switch that showNetworkToast checks first; false suppresses every network toast.
     */
    public static boolean toastEnabled = true;

    public static void setToastEnabled(boolean enabled) {
        toastEnabled = enabled;
    }

    /**
     * Server time of the last toast shown; starting at 0 lets the first eligible call through.
     */
    public static long lastToastTime = 0;

    // Shows at most one network toast every five minutes.
    public static void showNetworkToast(boolean isConnected) {
        // The window is 5 * 60 * 1000 = 300,000 ms of TimeUtils.getServerTime, which is used both
        // to compare and to store. Without a context, nothing is shown and the timestamp is not
        // updated.
        if(!toastEnabled) {
            return;
        }
        if(null != AppContext.getContext()){
            if(TimeUtils.getServerTime() - lastToastTime >= 5 * 60 * 1000) {
                lastToastTime = TimeUtils.getServerTime();
                // true picks check_network and false picks no_network; the offline branches pass
                // true, and the timeout handlers pass false.
                String msg = isConnected ? ResourceUtils.getString2(R.string.check_network) : ResourceUtils.getString2(R.string.no_network);
                ToastUtils.showToast(AppContext.getContext(), msg);
            }
        }
    }

    /**
     * Keeps the same contract as requestString, but sends files and params as a multipart POST on
     * customCacheQueue and its slots; no retry policy or cache flag is set here.
     */
    public static MultipartRequest requestMultipart(final StringCallback callback, String url,
                                                    final Map<String, File> files,
                                                    final Map<String, String> params) {
        if(null == imageQueue|| !NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            showNetworkToast(true);
            new Handler(Looper.getMainLooper()).post(() -> callback.back(""));
            return null;
        }
        MultipartRequest rq = new MultipartRequest(Request.Method.POST, url,
                result -> {
                    // Releases a secondary slot, not an imageQueue one, to match enqueueSecondary.
                    onSecondaryFinished();
                    callback.back(result);
                },
                volleyError -> {
                    Logger.log(TAG, volleyError.getLocalizedMessage() == null ? "" : volleyError.getLocalizedMessage());
                    onSecondaryFinished();
                    if (volleyError instanceof TimeoutError) {
                        showNetworkToast(false);
                    }
                    callback.back("");
                }) {
            @Override
            public Map<String, File> getFiles() {
                return files;
            }

            @Override
            public Map<String, String> getParams() {
                return params;
            }
        };

        enqueueSecondary(rq);
        return rq;
    }

    /**
     * Uses the default error drawable and no callback; the chain ends in loadImageMeasured.
     */
    public static ImageRequest loadImage(NetworkImageView view, String url) {
        return loadImageWithError(view, url, R.drawable.load_image_err);
    }

    public static ImageRequest loadImageWithError(NetworkImageView view, String url, int err_res) {
        return loadImageMeasured(view, url, err_res, null);
    }

    /**
     * The resize param comes from the view's current measured width. For an http URL with a valid
     * param, the URL becomes url + "?x-oss-process=" + param; otherwise http URLs stay unchanged,
     * and other values are presigned with the param.
     */
    public static ImageRequest loadImageMeasured(NetworkImageView view, String url, int err_res, BitmapCallback callback) {
        int width = view.getMeasuredWidth();
        String sizeParam = OssManager.getInstance().buildResizeParam(width);
        String load_url = StringUtils.isHttpUrl(url)
                ? (StringUtils.isValidString(sizeParam) ? url + "?x-oss-process=" + sizeParam : url)
                : OssManager.getInstance().presignUrl(url, sizeParam);

        return loadImageInternal(view, load_url, err_res, true, callback, url, sizeParam);
    }

    /**
     * Cancels the view's previous request and clears its pending entry, then tries the file cache,
     * then the offline branch, and only then builds a network request. Returns the queued request,
     * or null for cache hits and offline calls.
     */
    public static ImageRequest loadImageInternal(NetworkImageView view, String load_url, int err_res, boolean cacheEnabled, BitmapCallback callback, String url, String sizeParam) {
        if (viewRequests.containsKey(view)) {
            ImageRequest oldRequest = viewRequests.get(view);
            oldRequest.cancel();
            // A cancelled request calls neither listener, so its slot is released here.
            if (!pendingRequests.remove(oldRequest)) {
                // Reached only when the old request was not parked; a parked request never took a
                // slot, so dropping it from the list is enough.
                onFinished();
            }
            viewRequests.remove(view);
        }

        if (pendingLoads.containsKey(view)) {
            pendingLoads.remove(view);
        }

        // The cache file name comes from load_url, so the resized or presigned URL, not the
        // original key, decides which cache file is used.
        final String _file_name = FileUtils.getUrlFileName(load_url);
        final String _file_path = FileUtils.getExternalFilePath(AppContext.getContext(), "tdCache", _file_name);

        // On a cache hit, reading and decoding run through RxSchedulers.ioToAndroidMain and no
        // request is queued. A missing or undecodable file reaches the callback as null, and the
        // view keeps its current image.
        if (cacheEnabled && FileUtils.fileExists(_file_path)) {
            io.reactivex.Observable.<Bitmap>create(emitter -> {
                byte[] bytes = FileUtils.readExternalBytes(AppContext.getContext(), "tdCache", _file_name);
                if (bytes == null) {
                    emitter.onError(new Exception("bitmap null"));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        emitter.onError(new Exception("bitmap null"));
                    } else {
                        emitter.onNext(bitmap);
                    }
                }
            }).compose(RxSchedulers.<Bitmap>ioToAndroidMain())
                    .subscribe((bitmap) -> {
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        }
                        if (callback != null) {
                            callback.onBitmap(bitmap);
                        }
                    }, err -> {
                        if (callback != null) {
                            callback.onBitmap(null);
                        }
                    });
            return null;
        }
        // Stores the load for retryPending and calls the callback with null at once, on the
        // calling thread; the view's image is left unchanged.
        if (null == imageQueue || !NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            showNetworkToast(true);
            PendingLoad pendingLoad = new PendingLoad();
            pendingLoad.resolvedUrl = load_url;
            pendingLoad.url = url;
            pendingLoad.sizeParam = sizeParam;
            pendingLoad.errorRes = err_res;
            pendingLoad.cacheEnabled = cacheEnabled;
            pendingLoad.callback = callback;
            addPending(view, pendingLoad);
            if (callback != null) {
                callback.onBitmap(null);
            }
            return null;
        }

        // The success path delegates to applyImageBytes, which releases the slot.
        Response.Listener<byte[]> listener = bytes -> applyImageBytes(view, err_res, load_url, url, sizeParam, cacheEnabled, callback, _file_name, bytes);

        // Releases the slot and the view mapping first, then stores replay info: attached views go
        // into pendingLoads, and detached views keep it through setLoadImageInfo.
        Response.ErrorListener errorListener = volleyError -> {
            onFinished();
            viewRequests.remove(view);

            PendingLoad pendingLoad = new PendingLoad();
            pendingLoad.resolvedUrl = load_url;
            pendingLoad.url = url;
            pendingLoad.sizeParam = sizeParam;
            pendingLoad.errorRes = err_res;
            pendingLoad.cacheEnabled = cacheEnabled;
            pendingLoad.callback = callback;
            if (view.isAttachedToWindow()) {
                addPending(view, pendingLoad);
            } else {
                view.setLoadImageInfo(pendingLoad);
            }

            // An auth failure on an object that OssManager reports as existing posts
            // StatusCodes.CODE_MINUS_FIVE on MessageBus.
            if (volleyError instanceof AuthFailureError && OssManager.getInstance().objectExists(load_url)) {
                MessageBus.postMessage(StatusCodes.CODE_MINUS_FIVE, 0, "", null);
            }

            if (volleyError instanceof TimeoutError) {
                showNetworkToast(false);
            }
            view.setImageResource(err_res);

            if (callback != null) {
                callback.onBitmap(null);
            }
        };

        ImageRequest req = new ImageRequest(load_url, listener, errorListener);
        // Volley caching is off; images are cached only as files, written by applyImageBytes.
        req.setShouldCache(false);
        req.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Registers the request before enqueue so that a later load can cancel it even while it is
        // parked, and clears the old bitmap during the wait.
        viewRequests.put(view, req);
        view.setImageBitmap(null);
        enqueue(req);
        return req;
    }

    public static ImageRequest loadMeasuredWithError(NetworkImageView view, String url, BitmapCallback callback) {
        return loadImageMeasured(view, url, R.drawable.load_image_err, callback);
    }

    /**
     * Uses no resize param: http URLs stay unchanged, other keys are presigned with null, and null
     * is kept as sizeParam for retries.
     */
    public static ImageRequest loadImageWith(NetworkImageView view, String url, int err_res, BitmapCallback callback) {
        String load_url = StringUtils.isHttpUrl(url) ? url : OssManager.getInstance().presignUrl(url, null);
        return loadImageInternal(view, load_url, err_res, true, callback, url, null);
    }

    /**
     * Works like loadImageMeasured, but with an explicit width and without appending the resize
     * query to http URLs.
     */
    public static ImageRequest loadImageSized(NetworkImageView view, String url, int width, BitmapCallback callback) {
        String sizeParam = OssManager.getInstance().buildResizeParam(width);
        String load_url = StringUtils.isHttpUrl(url) ? url : OssManager.getInstance().presignUrl(url, sizeParam);
        return loadImageInternal(view, load_url, R.drawable.load_image_err, true, callback, url, sizeParam);
    }

    public static ImageRequest loadWithDefault(NetworkImageView view, String url, BitmapCallback callback) {
        return loadImageWith(view, url, R.drawable.load_image_err, callback);
    }

    /**
     * Saves to a file named after load_url under the file_type directory; an existing file is
     * reported at once through a main-looper post, and the offline branch posts null. Otherwise an
     * AsyncTask on THREAD_POOL_EXECUTOR gets load_url and the target path, outside both Volley
     * queues and their slot counts.
     */
    public static DownloadTask downloadFile(String url, final LoadCallback callback, String file_type) {
        String load_url = StringUtils.isHttpUrl(url) ? url : OssManager.getInstance().presignUrl(url, null);
        final String _file_name = FileUtils.getUrlFileName(load_url);
        final String _file_path = FileUtils.getExternalFilePath(AppContext.getContext(), file_type, _file_name);

        if (new File(_file_path).exists()) {
            new Handler(Looper.getMainLooper()).post(() -> callback.back(_file_path));
            return null;
        }
        if(null == imageQueue || !NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            showNetworkToast(true);
            new Handler(Looper.getMainLooper()).post(() -> callback.back(null));
            return null;
        }
        DownloadTask task = new DownloadTask(new DownloadTask.DownloadListener() {
            @Override
            public void onProgress(DownloadTask task, long currentSize, long sum) {
                if (callback != null) {
                    // sum is ignored; for example, 50,000 bytes received gives a progress of 5.0.
                    callback.progress(currentSize / 10000.f);
                }
            }

            @Override
            public void onSuccess(DownloadTask task) {
                if (callback != null) {
                    callback.back(_file_path);
                }
            }

            @Override
            public void onFailure(DownloadTask task) {
                if (callback != null) {
                    callback.back(null);
                }
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, load_url, _file_path);

        return task;
    }

    /**
     * Runs as the Volley success listener, so it frees the slot and the view mapping before
     * anything else; no other code releases them for a delivered response.
     */
    public static void applyImageBytes(NetworkImageView view, int err_res, String load_url, String url, String sizeParam, boolean cacheEnabled, BitmapCallback callback, String file_name, byte[] bytes) {
        onFinished();

        viewRequests.remove(view);

        // Null bytes get the same replay handling as a network error, but raise no toast and no
        // auth message.
        if (bytes == null) {
            view.setImageResource(err_res);

            PendingLoad pendingLoad = new PendingLoad();
            pendingLoad.resolvedUrl = load_url;
            pendingLoad.url = url;
            pendingLoad.sizeParam = sizeParam;
            pendingLoad.errorRes = err_res;
            pendingLoad.cacheEnabled = cacheEnabled;
            pendingLoad.callback = callback;
            if (view.isAttachedToWindow()) {
                addPending(view, pendingLoad);
            } else {
                view.setLoadImageInfo(pendingLoad);
            }

            if (callback != null) {
                callback.onBitmap(null);
            }
            return;
        }
        // With cacheEnabled, the bytes are written before decoding, so the file exists even when
        // decoding fails. A null decode reaches the callback as null and leaves the view blank,
        // since loadImageInternal cleared it before queueing.
        io.reactivex.Observable.<Bitmap>create(emitter -> {
            if (cacheEnabled) {
                FileUtils.saveBytes(AppContext.getContext(), "tdCache", file_name, bytes);
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                emitter.onError(new Exception("bitmap null"));
            } else {
                emitter.onNext(bitmap);
            }
        }).compose(RxSchedulers.<Bitmap>ioToAndroidMain())
                .subscribe((bitmap) -> {
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    }
                    if (callback != null) {
                        callback.onBitmap(bitmap);
                    }
                }, err -> {
                    if (callback != null) {
                        callback.onBitmap(null);
                    }
                });
    }
}
