/*
 * Holds two FrameLayouts and a TDWebView from one inflated layout as final fields. The constructor
 * forwards the root view and localFieldCount to ViewDataBinding and stores the views, leaving
 * binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.TDWebView;

public abstract class WebPanelBinding extends ViewDataBinding {
    public final FrameLayout flHead;
    public final FrameLayout rightFrame;
    public final TDWebView webView;

    public WebPanelBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout flHead, FrameLayout rightFrame, TDWebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.flHead = flHead;
        this.rightFrame = rightFrame;
        this.webView = webView;
    }
}
