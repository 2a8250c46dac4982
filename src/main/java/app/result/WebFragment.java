/*
 * Shows a web page in a TDWebView with a head bar and a loading bar, taking url and title from the
 * arguments built by newInstance. onBindingReady reads those arguments, wires the head listener
 * and web view callbacks, and loads the URL only when a network is present, otherwise hiding both
 * views. Back presses first step back through the page history before leaving the fragment. Web
 * view timers are paused and resumed with the fragment's pause, resume, hide and show, and after
 * state is restored the page reloads the next time the fragment is shown.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import app.binding.WebPageBinding;
import app.ui.base.BindingFragment;
import app.util2.Logger;
import app.util2.NetworkUtils;
import app.util2.ViewUtils;

import com.ixtetec.framework.R;
import com.ixtetec.framework.view.TDWebView;
import com.ixtetec.framework.view.UIHead;

import org.jetbrains.annotations.NotNull;

/**
 * 浏览器页面
 */
public class WebFragment extends BindingFragment<WebPageBinding> {

    public String title;
    public String url;

    @Override
    public boolean isImmersive() {
        return true;
    }

    public static WebFragment newInstance(@NotNull String url, @NotNull String title) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean handleBackKey() {
        // The base class gets the first chance; returning false lets the host handle the key once
        // the page has no history.
        if (super.handleBackKey()) {
            return true;
        }
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the web view releases them as it is torn down.
        binding.webView.removeAllViews();
        binding.webView.destroy();
    }

    public final void loadUrl() {
        binding.webView.loadUrl(url);
        Logger.debug(tag, "url=" + url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        // Timers are resumed here so the view runs even if an earlier pause left them stopped.
        binding.webView.resumeTimers();
        binding.webView.setWebViewListener(new TDWebView.WebViewListener() {
            @Override
            public void onTitle(String title) {
                // A title reported by the page replaces the one passed in the arguments.
                WebFragment.this.title = title;
                binding.uiHead.setTitle(WebFragment.this.title);
            }

            @Override
            public void onLoadStarted() {
                // The right-hand head item is shown only while the page has history to go back
                // to.
                binding.uiHead.setRightHidden(!binding.webView.canGoBack());
            }

            @Override
            public void onProgress(int newProgress) {
                ViewUtils.setProgressSmoothly(binding.loadingBar, newProgress);
            }
        });
    }

    public final UIHead.HeadListener headListener = new UIHead.HeadListener() {
        @Override
        public void onBack() {
            // Back steps through page history first, while close leaves the fragment at once.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                navigateBack();
            }
        }

        @Override
        public void onClose() {
            navigateBack();
        }

        @Override
        public void onItemClick(View v) {

        }
    };

    /**
     * Set from saved state and consumed by onHiddenChanged, which reloads once and clears it.
     */
    public boolean needReload = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            binding.webView.resumeTimers();
            if (needReload) {
                binding.webView.reload();
                needReload = false;
            }
        } else {
            binding.webView.pauseTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.resumeTimers();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This always writes true, so a restored fragment reloads the page when it is next shown
        // again.
        outState.putBoolean("isNeedReload", true);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            needReload = savedInstanceState.getBoolean("isNeedReload");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void onBindingReady(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
            title = args.getString("title", "");
        }
        binding.uiHead.setListener(headListener);
        binding.webView.init(activity, this);
        binding.uiHead.setTitle(title);
        // 网络类型为0时表示无网络
        boolean networkFlag = NetworkUtils.getNetworkType(activity) == 0;
        binding.loadingBar.setVisibility(networkFlag ? View.GONE : View.VISIBLE);
        binding.webView.setVisibility(networkFlag? View.GONE : View.VISIBLE);
        setupWebView();
        // Offline, no load is started, and both views stay hidden.
        if (!networkFlag) {
            loadUrl();
        }
    }
}
