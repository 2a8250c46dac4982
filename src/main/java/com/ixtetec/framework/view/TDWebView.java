/*
 * Wraps an Android WebView so a host screen can load pages, follow their loading and run a two-way
 * bridge with page script. Nothing works until init() stores the host activity and fragment,
 * applies the settings, builds the error overlay and installs the page and chrome clients. Page
 * script calls into the app through prompt() messages that start with "callIxtetec:". A custom
 * JsCallListener gets the first chance at each message, and the rest go through a built-in switch
 * that confirms a string back as the prompt's return value. The app calls into the page through
 * callJs, which first checks that the page defines callIxtetecJS. Load progress, size, title,
 * icon, errors and retry are reported to an optional WebViewListener.
 */
package com.ixtetec.framework.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.ixtetec.framework.R;
import app.base.ApiClient;
import app.ui.base.BaseFragment;
import com.ixtetec.framework.base.BaseActivity;
import app.message.MessageBus;
import app.constants.StatusCodes;
import app.binding.NetworkRefreshBinding;
import com.ixtetec.framework.module.image.preview.ImagePreviewer;
import app.social.ShareManager;
import app.ui.listener.DebouncedClickListener;
import app.util2.AppUtil;
import app.util2.ImagePicker;
import app.util2.Logger;
import app.util2.StringUtils;
import app.result.WebFragment;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 封装的WebView
 */
public class TDWebView extends WebView
{
    /**
     * Set only by init(); the clients, the bridge, the downloads and the app launchers all use
     * them, so init() must run before any page is loaded.
     */
    public BaseActivity<?> activity;
    public BaseFragment fragment;

    private static final String TAG = TDWebView.class.getSimpleName();

    /**
     * Shared by all instances, but it is read only when each view is built, so setting it later
     * does not affect views that already exist.
     */
    private static JsCallListener defaultJsCallListener = null; ///用户JSbridge的默认实现

    /**
     * 手淘协议
     */
    private final String taobaoScheme = "tbopen";
    /**
     * An https prefix that openTaobao treats as a product detail link and routes to a named detail
     * activity.
     */
    private final String tmallDetailUrl = "https://detail.tmall.com/item.htm?";

    /**
     * 天猫协议
     */
    private final String tmallScheme = "tmall";

    /**
     * 京东协议
     */
    private final String jdScheme = "openapp.jdmobile";
    /**
     * Created in init(); showErrorTips and the page callbacks use it, so they need init() to have
     * run.
     */
    private NetworkRefreshBinding errorTipsBinding = null;
    private WebViewListener webViewListener = null;
    /**
     * Takes the static default at construction; setJSCallAndroidListener replaces it for this view
     * only.
     */
    private JsCallListener jsCallListener = defaultJsCallListener;  ///JSbridge的默认实现

    public TDWebView(Context context)
    {
        super(context);
    }

    public TDWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TDWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies only to TDWebView instances constructed after this call, because each one copies the
     * value into its own listener field.
     */
    public static void setDefaultJsCallListener(JsCallListener listener)
    {
        TDWebView.defaultJsCallListener = listener;
    }

    /**
     * 将对象转为long，无法转换时返回-1
     */
    public static long toLong(Object val)
    {
        // Examples: Integer 7 and Long 7 give 7, "42" gives 42, "abc" logs the parse error and
        // gives -1, and a Double such as 3.0 matches no branch and gives -1. Callers therefore
        // can't tell a real -1 from a failure.
        if (val == null)
            return -1;

        long ret = -1;
        if (val instanceof Integer)
            ret = ((Integer) val).longValue();
        else if (val instanceof Long)
            ret = (long) val;
        else if (val instanceof String)
        {
            try
            {
                ret = Long.parseLong((String) val);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 下载文件时交给系统打开链接
     */
    private void onDownload(String url,
                            String userAgent,
                            String contentDisposition,
                            String mimetype,
                            long contentLength)
    {
        // Of the download details, only the URL is used: it goes to an ACTION_VIEW intent so
        // another app can handle the file, and a device with no handler just logs the error.
        if (!StringUtils.isNotEmpty(url))
            return;

        try
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException ane)
        {
            ane.printStackTrace();
        }
    }

    /**
     * 全屏前保存的系统UI状态
     */
    private int savedSystemUiVisibility = -1;
    /**
     * Kept with customView while a page's full-screen view is shown, so onHideCustomView can tell
     * the WebView the view was dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback = null;

    //自定义全屏时加入的View
    private View customView = null;

    /**
     * Shows the overlay by adding its root as a full-size child of this view, and hides it by
     * removing that root again.
     */
    public void showErrorTips(boolean isHasError)
    {
        if (isHasError)
        {
            // A view that already has a parent can't be added again, so a repeated error while the
            // overlay is up does nothing.
            if (errorTipsBinding.getRoot().getParent() != null)
                return;

            addView(errorTipsBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        else
        {
            removeView(errorTipsBinding.getRoot());
        }
    }

    /**
     * 页面开始、结束时通知js
     */
    private BaseFragment.FragmentLifecycle pageListener = new BaseFragment.FragmentLifecycle()
    {
        // Registered with the host fragment after a full page load, so fragment show and hide
        // events reach the page as onPageStart and onPageEnd with an empty parameter object.
        @Override
        public void onShow()
        {
            callJs("onPageStart", new HashMap<>(0), null);
        }

        @Override
        public void onHide()
        {
            callJs("onPageEnd", new HashMap<>(0), null);
        }

    };

    // 是否让图片自适应手机屏幕宽度
    private boolean isImageAutoSize = false;

    // 当前加载的链接
    private String currentUrl = null;


    // 是否允许跳转
    private boolean canJump = true;


    /**
     * Run in full after every full page load; init() adds the word-break rule, and appendJs adds
     * more that then runs on each later load.
     */
    private final StringBuilder extraJs = new StringBuilder();

    /**
     * 页面中存在callIxtetecJS时调用该js方法
     *
     * @param method 调用的方法
     * @param params 参数集合
     */
    private void callIxtetecJs(String method, Map params, ValueCallback result,String value)
    {
        // Runs as the callback of the typeof probe in callJs. value is that result as a JSON
        // string, for example "\"function\"", so contains("function") means the page defines the
        // entry point.
        Logger.d(TAG, "callIxtetecJS is:" + value);
        // Pages without callIxtetecJS, or a null or empty probe result, silently skip the call,
        // and result is never invoked.
        if (!StringUtils.isNotEmpty(value) || !value.contains("function"))
            return;

        JSONObject json = new JSONObject(params);

        // The method name and the JSON text of params are passed as two single-quoted string
        // arguments, and the page's reply goes to result.
        evaluateJavascript("javascript:callIxtetecJS('" + method + "','" + json.toString() + "')", result);
    }

    /**
     * 加载链接
     *
     * @param url
     */
    @Override
    public void loadUrl(String url)
    {
        // Only loads started through this method update currentUrl, which shouldOverrideUrlLoading
        // compares against when jumps are disabled.
        currentUrl = url;
        super.loadUrl(url);
    }

    @Override
    public void reload()
    {
        super.reload();
    }

    // 追加页面加载完成后执行的js
    public void appendJs(String js)
    {
        // Text is joined with no separator, so each fragment needs its own trailing semicolon.
        extraJs.append(js);
    }

    /**
     * 设置是否能跳转
     *
     * @param canJump
     */
    public void setCanJump(boolean canJump)
    {
        // With false, main-frame navigations to any URL other than currentUrl are cancelled in
        // shouldOverrideUrlLoading.
        this.canJump = canJump;
    }

    /**
     * 设置是否让图片适应手机屏幕宽度
     *
     * @param isAutoSize
     */
    public void setIsImageAutoSize(boolean isAutoSize)
    {
        // Read at the next full page load, when a viewport meta tag is injected and each img gets
        // max-width 100% and auto height.
        this.isImageAutoSize = isAutoSize;
    }

    public void setJSCallAndroidListener(JsCallListener listener)
    {
        this.jsCallListener = listener;
    }

    public void setWebViewListener(WebViewListener listener)
    {
        this.webViewListener = listener;
    }

    /**
     * 调用Js方法
     *
     * @param method   调用的方法名称
     * @param params   参数列表
     * @param resultCallBack 回调
     */
    public void callJs(final String method, final Map<String, Object> params, final ValueCallback<String> resultCallBack)
    {
        // Works in two asynchronous steps: it first evaluates typeof callIxtetecJS, and only if
        // that reports a function does callIxtetecJs send the actual call. A null params would
        // fail when it is wrapped in a JSONObject.
        evaluateJavascript("javascript:typeof callIxtetecJS", value -> callIxtetecJs(method, params, resultCallBack, value));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(BaseActivity<?> hostActivity, BaseFragment hostFragment)
    {
        // Must be called once after construction and before loadUrl: the clients below read
        // activity, fragment and errorTipsBinding without null checks.
        this.activity = hostActivity;
        this.fragment = hostFragment;

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Pages are always fetched from the network, and DOM storage is on so page script can keep
        // local state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Queued here so it is the first script run after every completed load.
        extraJs.append("document.body.style.wordBreak = \"break-word\";");

        // Inflated with no parent; showErrorTips attaches and detaches its root on demand.
        this.errorTipsBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.ui_network_error_tips, null, false);
        errorTipsBinding.retryButton.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void onDebouncedClick(View view)
            {
                // A listener whose onRetry returns true takes over the retry, for example to
                // reload through its own path; otherwise the page is reloaded.
                if (webViewListener != null && webViewListener.onRetry())
                    return;

                reload();
            }
        });

        //下载回调
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                                    onDownload(url,
                                               userAgent,
                                               contentDisposition,
                                               mimetype,
                                               contentLength));

        //网页回调
        setWebViewClient(new WebViewClient()
        {
            // Set by any main-frame error and cleared when the next page starts, so onPageFinished
            // skips the success path for a failed load.
            private boolean loadFailed = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon)
            {
                Logger.d(TAG, "onPageStarted: ----url:" + url);
                //开始加载网页时要做的工作
                loadFailed = false;

                // A new load removes an overlay left by a previous failure.
                if (errorTipsBinding.getRoot().getParent() != null)
                    showErrorTips(false);

                if (webViewListener != null)
                    webViewListener.onLoadStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                Logger.d(TAG, "onPageFinished: ----url:" + url + "\tprogress:" + getProgress());
                // A failed load, or a finish for a URL that is no longer the current one (for
                // example a step in a redirect chain), is ignored.
                if (loadFailed || !url.equals(getUrl()))
                    return;

                // Finish events can arrive before progress reaches 100; only a full load runs the
                // scripts and listener calls below.
                if (getProgress() < 100)
                    return;

                //注册页面监听
                fragment.removeCallback(pageListener);
                // It is removed just before being added so repeated full loads leave a single
                // registration on the fragment.
                fragment.addCallback(pageListener);

                if (isImageAutoSize)
                {
                    //让图片适应手机宽度
                    evaluateJavascript("var meta = document.createElement('meta'); " +
                                               "meta.setAttribute('name', 'viewport'); " +
                                               "meta.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0'); " +
                                               "document.getElementsByTagName('head')[0].appendChild(meta); " +
                                               "var imgs = document.getElementsByTagName('img');" +
                                               "for (var i in imgs) {" +
                                               "imgs[i].style.maxWidth='100%';imgs[i].style.height='auto';" +
                                               "}", null);
                }

                //添加js
                evaluateJavascript(extraJs.toString(), null);

                // The height query runs only when a listener is set, because handleScrollHeight
                // reports to it without a null check.
                if (webViewListener != null)
                {
                    webViewListener.onLoadFinished();
                    //获取页面高度
                    evaluateJavascript("javascript:document.body.parentElement.offsetHeight",
                                       this::handleScrollHeight);
                }
            }

            private void handleScrollHeight(String scrollHeight)
            {
                Logger.d(TAG, "scrollHeight:" + scrollHeight);
                // Width is this view's current width in pixels, and height is the page's
                // offsetHeight parsed from the script result. For example "1834" becomes 1834f,
                // while a "null" result throws and nothing is reported.
                float width = getWidth();
                float height = 0;
                try
                {
                    height = Float.parseFloat(scrollHeight);
                }
                catch (NullPointerException | NumberFormatException e)
                {
                    e.printStackTrace();
                    return;
                }

                // Runs only after a numeric height was parsed; a failed parse returns before this
                // call.
                webViewListener.onContentSize(width, height);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);

                //小于6.0则进行处理

                if (Build.VERSION.SDK_INT >= 23)
                {
                    // From API 23 the request-based overload below handles errors, so this legacy
                    // overload acts only on older versions.
                    return;
                }

                // The overlay goes up before loadFailed is set and the listener is told.
                showErrorTips(true);
                loadFailed = true;

                if (webViewListener != null)
                    webViewListener.onLoadError();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
            {
                super.onReceivedHttpError(view, request, errorResponse);
                //只处理主要的资源，css，js，png都是旁系资源
                if (!request.isForMainFrame())
                    return;

                // An HTTP error status on the main document counts as a failed load, just like a
                // network error.
                showErrorTips(true);
                loadFailed = true;

                if (webViewListener != null)
                    webViewListener.onLoadError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
                //只处理主要的资源，css，js，png都是旁系资源
                if (!request.isForMainFrame())
                    return;

                // Same failure path as the HTTP error handler: overlay, loadFailed flag, then
                // listener.
                showErrorTips(true);
                loadFailed = true;

                if (webViewListener != null)
                    webViewListener.onLoadError();
            }

            //对于js中的网络请求。如果是有自定义scheme的，则是不可捕获的网络请求，可以拦截
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
            {
                // The WebView calls this off the UI thread, so app launches that depend on view
                // state are posted back with post().
                final String scheme = request.getUrl().getScheme();
                final String url = request.getUrl().toString();
                //处理应用的跳转
                if (StringUtils.isNotEmpty(scheme)
                    && !scheme.startsWith("http")
                    && !"file".equals(scheme)
                    && !"data".equals(scheme))
                {
                    // Order matters: jdScheme is checked first, then taobaoScheme and
                    // tmallDetailUrl, then tmallScheme. Any other non-web scheme falls through to
                    // a generic browsable intent.
                    if (url.startsWith(jdScheme))
                    {
                        // Each launcher first checks that its app is installed and otherwise does
                        // nothing, so the link is dropped quietly.
                        post(() -> openInBrowserFromUrl(url));
                    }
                    else if (url.startsWith(taobaoScheme) || url.startsWith(tmallDetailUrl))
                    {
                        post(() -> openTaobaoFromUrl(url));
                    }
                    else if (url.startsWith(tmallScheme))
                    {
                        post(() -> openInBrowserSafeFromUrl(url));
                    }
                    else
                    {
                        // Other custom schemes are offered to any app that can open them as a
                        // browsable link; with no handler, the error is only logged.
                        try
                        {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);

                            activity.startActivity(intent);
                        }
                        catch (ActivityNotFoundException ane)
                        {
                            ane.printStackTrace();
                        }
                    }
                }
                // Interception only starts an app as a side effect; the request itself still goes
                // to the default handling.
                return super.shouldInterceptRequest(view, request);
            }

            private void openInBrowserSafeFromUrl(String url)
            {
                openTmall(url);
            }

            private void openTaobaoFromUrl(String url)
            {
                openTaobao(url);
            }

            private void openInBrowserFromUrl(String url)
            {
                openJd(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                if (!canJump && request.isForMainFrame())
                {
                    String uri = request.getUrl().toString();

                    // A null or empty target URL is also blocked in this mode.
                    if (!StringUtils.isNotEmpty(uri) || !uri.equals(currentUrl))
                        return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        setWebChromeClient(new WebChromeClient()
        {
            public void onProgressChanged(WebView view, int newProgress)
            {
                // Every progress step also queries the page height, so the listener gets size
                // updates while the page is still loading, not only at the end.
                if (webViewListener != null)
                {
                    Logger.d(TAG, "webview progress:" + newProgress);
                    webViewListener.onProgress(newProgress);

                    //获取页面高度
                    evaluateJavascript("javascript:document.body.parentElement.offsetHeight",
                                       this::handleScrollHeight);
                }
                // The superclass call comes after the listener is notified, and it runs whether or
                // not a listener is set.
                super.onProgressChanged(view, newProgress);
            }

            private void handleScrollHeight(String scrollHeight)
            {
                Logger.d(TAG, "scrollHeight:" + scrollHeight);
                // Same parsing as the page client's handler: width from the view, height from the
                // script result, and no report if the result is not a number.
                float width = getWidth();
                float height = 0;
                try
                {
                    height = Float.parseFloat(scrollHeight);
                }
                catch (NullPointerException | NumberFormatException e)
                {
                    e.printStackTrace();
                    return;
                }

                webViewListener.onContentSize(width, height);
            }

            // With a listener, the icon goes only to onIcon and the superclass handling is
            // skipped.
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon)
            {
                if (webViewListener != null)
                {
                    webViewListener.onIcon(icon);
                }
                else
                {
                    // Without a listener, the superclass handling runs.
                    super.onReceivedIcon(view, icon);
                }
            }

            public void onReceivedTitle(WebView view, String title)
            {
                if (webViewListener != null)
                {
                    webViewListener.onTitle(title);
                }
                // Unlike the icon, the title is always passed on to the superclass too.
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onHideCustomView()
            {
                // Without a shown custom view there is nothing to restore, so the orientation and
                // system UI stay as they are.
                super.onHideCustomView();
                //是否是全画面
                if (null == customView)
                    return;

                // Undoes onShowCustomView: portrait orientation, the saved system UI flags, then
                // the view is removed from the activity's content root.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                customView.setSystemUiVisibility(savedSystemUiVisibility);
                customView.setVisibility(View.GONE);

                //回收
                ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(customView);
                customView = null;
                // The WebView is told the view is gone only after it has been detached, and both
                // fields are cleared so the next full-screen request starts fresh.
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback)
            {
                // Shows the page's full-screen view, usually video, over the whole activity.
                super.onShowCustomView(view, callback);
                //处理全屏播放
                if (customView != null)
                {
                    //在播放视频的时候
                    callback.onCustomViewHidden();

                    // Only one full-screen view is kept; a second request while one is shown is
                    // dismissed at once through its own callback.
                    return;
                }

                // Landscape orientation is set first, then the view's current system UI flags are
                // saved so onHideCustomView can restore them exactly.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                savedSystemUiVisibility = view.getSystemUiVisibility(); //保存状态
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                                                   | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                   | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                   | View.SYSTEM_UI_FLAG_IMMERSIVE);


                //全屏播放
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
                // The view is added to the activity's content root, not to this WebView, so it
                // covers the whole screen.
                customView = view;
                customViewCallback = callback;
            }

            // Bridge protocol: the prompt message is "callIxtetec:" followed by JSON of the form
            // {"method": name, "params": {...}}. The text in errMsg becomes the prompt's return
            // value, which carries either an error or a result.
            private boolean handleJsCall(String value, JsPromptResult result)
            {
                Logger.d(TAG, value);
                // Returning false leaves ordinary prompt() calls to the default handling in
                // onJsPrompt.
                if (!value.startsWith("callIxtetec:"))
                    return false;

                // The prefix "callIxtetec:" is 12 characters, so the JSON starts at index 12.
                Object object = StringUtils.parseJson(value.substring(12));

                // A payload that isn't a JSON object, or that lacks a string method or an object
                // params, is still reported as handled, so it never falls back to a normal prompt
                // dialog.
                if (!(object instanceof Map))
                    return true;

                Map map = (Map) object;

                Object o1 = map.get("method");
                Object o2 = map.get("params");

                if (!(o1 instanceof String) || !(o2 instanceof Map))
                    return true;

                String method = (String) o1;
                Map mapParams = (Map) o2;
                StringBuffer errMsg = new StringBuffer();
                boolean handled = false;
                // A custom listener is tried first and can override any built-in method; when it
                // returns true, whatever it wrote to errMsg goes back to the page and the switch
                // is skipped.
                if (jsCallListener != null)
                    handled = jsCallListener.onJsCall(TDWebView.this, method, mapParams, errMsg);

                // When the listener declines, anything it wrote to errMsg stays in the buffer and
                // is prefixed to the built-in method's reply.
                if (handled)
                {
                    result.confirm(errMsg.toString());
                    return true;
                }

                //方法分发
                switch (method)
                {
                    // An empty or missing token leaves the stored token unchanged, and the reply
                    // is an empty string.
                    case "refreshToken":
                    {
                        String token = (String) mapParams.get("token");
                        if (StringUtils.isNotEmpty(token))
                        {
                            ApiClient.setToken(token);
                        }
                        break;
                    }
                    // The timestamp may come as any JSON number type or a string, and fractions
                    // are truncated. For example 1700.9 becomes 1700, an unparseable string
                    // becomes -1, and a missing value stays 0.
                    case "getToken":
                    {
                        long timestamp = 0;

                        Object valtime = mapParams.get("timestamp");
                        if (valtime instanceof Long)
                            timestamp = (Long) valtime;
                        else if (valtime instanceof Integer)
                            timestamp = ((Integer) valtime).longValue();
                        else if (valtime instanceof Float)
                            timestamp = ((Float) valtime).longValue();
                        else if (valtime instanceof Double)
                            timestamp = ((Double) valtime).longValue();
                        else if (valtime instanceof String)
                            timestamp = toLong(valtime);
                        //验证参数
                        String sign = (String) mapParams.get("sign");
                        // The expected sign is the md5 of app key, then timestamp in decimal, then
                        // app secret, joined with no separator, for example md5("KEY" + "1700" +
                        // "SECRET").
                        String generateSign = StringUtils.md5(ApiClient.getAppKey()
                                                                      + timestamp
                                                                      + ApiClient.getAppSecret());

                        // A missing or mismatched sign replies "sign error" and does not return
                        // the token.
                        if (sign == null
                                || !sign.equals(generateSign))
                        {
                            errMsg.append("sign error");
                            break;
                        }

                        // refresh true posts a REFRESH_TOKEN message; the reply below is the token
                        // held at this moment.
                        Object refresh = mapParams.get("refresh");
                        if (refresh instanceof Boolean && ((Boolean) refresh))
                        {
                            MessageBus.postMessage(StatusCodes.REFRESH_TOKEN, 0, "", null);
                        }
                        errMsg.append(ApiClient.getToken());
                        break;
                    }
                    case "setStatusBarStyle":
                    {
                        boolean isLight = false;
                        Object obj = mapParams.get("isLight");
                        if (obj instanceof Boolean)
                            isLight = (Boolean) obj;

                        // isLight true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and false or
                        // missing sets it; other flags on the decor view are kept through the bit
                        // mask.
                        View decor = activity.getWindow().getDecorView(); // dark icons unless the page asks for light ones
                        decor.setSystemUiVisibility(isLight ? decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                                            : decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        break;
                    }
                    case "setStatusBarHidden":
                    {
                        boolean isHidden = false;
                        Object obj = mapParams.get("isHidden");
                        if (obj instanceof Boolean)
                            isHidden = (Boolean) obj;

                        // A missing or non-boolean isHidden means show.
                        fragment.setStatusBarVisible(!isHidden);
                        break;
                    }
                    case "setNavigationBarHidden":
                    {
                        boolean isHidden = false;
                        Object obj = mapParams.get("isHidden");
                        if (obj instanceof Boolean)
                            isHidden = (Boolean) obj;

                        if (fragment.getView() != null)
                        {
                            // The header is found by the UIHead.class tag in the fragment's view
                            // tree; without a view or a tagged header, nothing changes.
                            View nav = fragment.getView().findViewWithTag(UIHead.class);
                            if (nav != null)
                                nav.setVisibility(isHidden ? View.GONE : View.VISIBLE);
                        }
                        break;
                    }
                    case "goBack":
                    {
                        // Asks the host fragment to go back.
                        fragment.navigateBack();
                        break;
                    }
                    case "openUrl":
                    {
                        String url = (String) mapParams.get("url");
                        if (!StringUtils.isNotEmpty(url))
                            break;

                        // Opens the URL in a new WebFragment on the host fragment's stack; an
                        // empty URL is ignored and the reply is empty.
                        WebFragment web = WebFragment.newInstance(url, "");
                        fragment.pushFragment(web);
                        break;
                    }

                    case "shareWeb":
                    {
                        int platform = 0;
                        if (mapParams.containsKey("platform"))
                        {
                            // platform, url, title, content and thumb are each optional, and
                            // absent keys keep these defaults; only an empty url is rejected, with
                            // "url is miss".
                            platform = (Integer) mapParams.get("platform");
                        }
                        String url = "";
                        if (mapParams.containsKey("url"))
                        {
                            url = (String) mapParams.get("url");
                        }
                        String title = "";
                        if (mapParams.containsKey("title"))
                        {
                            title = (String) mapParams.get("title");
                        }

                        String content = "";
                        if (mapParams.containsKey("content"))
                        {
                            content = (String) mapParams.get("content");
                        }
                        Object thumb = null;
                        if (mapParams.containsKey("thumb"))
                        {
                            thumb = mapParams.get("thumb");
                        }
                        if (!StringUtils.isNotEmpty(url))
                        {
                            errMsg.append("url is miss");
                            break;
                        }
                        // Platform codes: 1 WEIXIN_CIRCLE, 2 QQ, 3 QZONE, 4 SINA, and 0 or any
                        // other number WEIXIN. For example platform 7 shares to WEIXIN.
                        SHARE_MEDIA type = SHARE_MEDIA.WEIXIN;
                        if (platform == 1)
                        {
                            type = SHARE_MEDIA.WEIXIN_CIRCLE;
                        }
                        else if (platform == 2)
                        {
                            type = SHARE_MEDIA.QQ;
                        }
                        else if (platform == 3)
                        {
                            type = SHARE_MEDIA.QZONE;
                        }
                        else if (platform == 4)
                        {
                            type = SHARE_MEDIA.SINA;
                        }

                        // The share runs asynchronously: the prompt is confirmed right away with
                        // an empty reply, and only a successful result is later reported to the
                        // page through callJs("onShareSuc").
                        ShareManager.getInstance(activity)
                                .shareWebPage(activity, url, title, thumb, content, new UMShareListener()
                                {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media)
                                    {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media)
                                    {
                                        callJs("onShareSuc", new HashMap<>(0), null);
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable)
                                    {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media)
                                    {

                                    }
                                }, type);
                        break;
                    }

                    case "shareImage":
                    {
                        int platform = 0;
                        if (mapParams.containsKey("platform"))
                        {
                            platform = (Integer) mapParams.get("platform");
                        }
                        String title = "";
                        if (mapParams.containsKey("title"))
                        {
                            title = (String) mapParams.get("title");
                        }

                        String content = "";
                        if (mapParams.containsKey("content"))
                        {
                            content = (String) mapParams.get("content");
                        }
                        Object bmp = null;
                        if (mapParams.containsKey("bitmap"))
                        {
                            bmp = mapParams.get("bitmap");
                        }
                        // Raw bytes are decoded to a Bitmap first, and undecodable bytes reply
                        // "bitmap could not be decoded"; any other non-null value is passed to
                        // shareImage unchanged.
                        if (bmp instanceof byte[])
                        {
                            byte[] bytes = (byte[]) bmp;

                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            if (bitmap == null)
                            {
                                errMsg.append("bitmap could not be decoded");
                                break;
                            }

                            bmp = bitmap;
                        }
                        // A missing bitmap key replies "bitmap is miss"; platform codes map to
                        // targets as in shareWeb.
                        if (bmp == null)
                        {
                            errMsg.append("bitmap is miss");
                            break;
                        }
                        //type
                        SHARE_MEDIA type = SHARE_MEDIA.WEIXIN;
                        if (platform == 1)
                        {
                            type = SHARE_MEDIA.WEIXIN_CIRCLE;
                        }
                        else if (platform == 2)
                        {
                            type = SHARE_MEDIA.QQ;
                        }
                        else if (platform == 3)
                        {
                            type = SHARE_MEDIA.QZONE;
                        }
                        else if (platform == 4)
                        {
                            type = SHARE_MEDIA.SINA;
                        }

                        // As in shareWeb, the page learns of success only through a later
                        // onShareSuc call.
                        ShareManager.getInstance(activity)
                                .shareImage(activity, bmp, title, content, new UMShareListener()
                                {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media)
                                    {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media)
                                    {
                                        callJs("onShareSuc", new HashMap<>(0), null);
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable)
                                    {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media)
                                    {

                                    }
                                }, type);
                        break;
                    }

                    case "openImage":
                    {
                        List<String> imgs = null;

                        Object imgObj = mapParams.get("images");

                        // images must be a JSON array; anything else, or an empty array, ends the
                        // call with no preview.
                        if (imgObj instanceof List)
                        {
                            imgs = (List<String>) imgObj;
                        }

                        if (imgs == null || imgs.isEmpty())
                            break;

                        int index = 0;
                        Object indexObj = mapParams.get("index");
                        // index may be a number or a numeric string; an unparseable string keeps
                        // 0.
                        if (indexObj instanceof Integer)
                            index = (int) indexObj;
                        else if (indexObj instanceof String)
                        {
                            try
                            {
                                index = Integer.parseInt((String) indexObj);
                            }
                            catch (NumberFormatException e)
                            {
                                //不处理
                            }
                        }

                        // The start index is capped at the last image, for example index 9 with 5
                        // images opens image 4.
                        ImagePreviewer.Companion.start(activity, imgs, Math.min(index, imgs.size() - 1), true);
                        break;
                    }
                }

                // Built-in methods always confirm, with an empty string when there is nothing to
                // report, including unknown method names.
                result.confirm(errMsg.toString());

                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
            {
                // Bridge messages are consumed here; any other prompt gets the standard dialog.
                return handleJsCall(message, result)
                        || super.onJsPrompt(view, url, message, defaultValue, result);
            }

            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams)
            {
                // File inputs open the app's image picker with the page's accept types. On success
                // the callback gets the single picked file; otherwise it gets an array holding
                // Uri.EMPTY.
                ImagePicker.showPicker(activity,
                                 success -> filePathCallback.onReceiveValue(success
                                                                                              ? new Uri[]{Uri
                                                                                                      .fromFile(new File(ImagePicker.selectedPath))}
                                                                                              : new Uri[]{Uri.EMPTY}),
                                 0,
                                 0,
                                 fileChooserParams.getAcceptTypes());
                // Returning true tells the WebView this client will deliver the result through
                // filePathCallback.
                return true;
            }
        });
    }

    /**
     * Launches jdScheme links; NEW_TASK lets the intent start outside the host task, and without
     * the app installed nothing happens.
     */
    private void openJd(String url)
    {
        if (!AppUtil.isJdInstalled(activity))
            return;

        try
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException ane)
        {
            ane.printStackTrace();
        }
    }

    private void openTaobao(String url)
    {
        if (!AppUtil.isTaobaoInstalled(activity))
            return;

        try
        {
            Intent intent;
            // taobaoScheme links start from the app's launch intent; other links, such as
            // tmallDetailUrl ones, start from an empty intent.
            if (url.startsWith(taobaoScheme))
            {
                intent = activity.getPackageManager()
                        .getLaunchIntentForPackage("com.taobao.taobao");
            }
            else
            {
                intent = new Intent();
            }
            intent.setAction("android.inten.action.VIEW");
            intent.setData(Uri.parse(url));
            // Detail-page links are sent straight to a named activity in that package rather than
            // resolved by the system.
            if (url.startsWith(tmallDetailUrl))
            {
                intent.setClassName("com.taobao.taobao",
                                    "com.taobao.tao.detail.activity.DetailActivity");
            }
            // Flags are set after the class name, and this replaces any flags the launch intent
            // carried.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException ane)
        {
            ane.printStackTrace();
        }
    }

    /**
     * Launches tmallScheme links, with the same pattern as openJd: an install check, then a
     * browsable view intent in a new task.
     */
    private void openTmall(String url)
    {
        if (!AppUtil.isTmallInstalled(activity))
            return;

        try
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException ane)
        {
            ane.printStackTrace();
        }
    }

    /**
     * Js调用Android回调接口
     */
    public interface JsCallListener
    {
        /**
         * Returns true when it handled the method; sb is the only reply channel and its text
         * becomes the prompt's return value.
         */
        boolean onJsCall(TDWebView view, String method, Map<String, Object> params, StringBuffer sb);
    }

    /**
     * Every callback has an empty default, so a subclass overrides only what it needs. Callbacks
     * run on the WebView's callback threads in the order the clients above invoke them.
     */
    public static class WebViewListener
    {
        public void onContentSize(float screenwidth, float contentheight)
        {

        }

        public void onLoadError()
        {

        }

        public void onLoadFinished()
        {

        }

        public void onProgress(int progress)
        {

        }

        public void onIcon(Bitmap icon)
        {

        }

        public void onTitle(String title)
        {

        }

        public void onLoadStarted()
        {

        }

        // 点击错误提示重试时调用，返回true则不再自动重新加载
        public boolean onRetry()
        {
            // The default lets the retry button reload the page.
            return false;
        }
    }
}
