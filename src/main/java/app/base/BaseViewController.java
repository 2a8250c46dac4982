/*
 * Base for view controllers that own a data-binding layout inside an activity and an optional
 * fragment. The constructor uses the given binding or inflates getLayoutId(), then tags the root
 * view with the controller. It can tie MessageBus registration to the fragment's lifecycle, and it
 * calls onViewReady once after the first global layout, if the root is attached by then.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseFragment;
import app.ui.base.FragmentCallbacks;
import app.message.Message;
import app.message.MessageBus;

import com.ixtetec.framework.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseViewController<B extends ViewDataBinding> {
    public BaseActivity<?> activity;
    public final String simpleName = getClass().getSimpleName();
    public BaseFragment lifecycleListener;
    public ViewGroup rootView;
    public B binding;

    /** The names subclasses read the binding, the activity and the fragment under. */
    public B getMBinding() {
        return binding;
    }

    public BaseActivity<?> getMContext() {
        return activity;
    }

    public BaseFragment getMOwner() {
        return lifecycleListener;
    }

    /**
     * getLayoutId and usesEventBus are called from this constructor before subclass field
     * initializers run, so overrides must not depend on subclass instance fields.
     */
    public BaseViewController(@NotNull BaseActivity<?> activity, @Nullable BaseFragment fragment, @Nullable B binding) {
        this.activity = activity;
        this.lifecycleListener = fragment;
        if (binding == null) {
            this.binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), null, false);
        } else {
            this.binding = binding;
        }
        rootView = (ViewGroup) this.binding.getRoot();
        // Lets code that holds only the root view reach this controller through getTag.
        rootView.setTag(this);
        // Registration only happens when there is a fragment to follow. onRelease unregisters and
        // removes this callback, onViewReady registers again, and onShow and onHide pass the
        // callback to FragmentCallbacks.detach and attach.
        if (usesEventBus() && lifecycleListener != null) {
            MessageBus.register(this);
            lifecycleListener.addCallback(new BaseFragment.FragmentLifecycle() {
                @Override
                public void onRelease() {
                    MessageBus.unregister(BaseViewController.this);
                    lifecycleListener.removeCallback(this);
                }

                @Override
                public void onViewReady() {
                    MessageBus.register(BaseViewController.this);
                }

                @Override
                public void onShow() {
                    FragmentCallbacks.detach(this);
                }

                @Override
                public void onHide() {
                    FragmentCallbacks.attach(this);
                }
            });
        }
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener fires only once; if the root isn't attached at
                // that first layout, onViewReady is never called.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!rootView.isAttachedToWindow()) {
                    return;
                }
                onViewReady();
            }
        });
    }

    /**
     * Override to return true to get receiveEvent calls; this only takes effect when a fragment
     * was given.
     */
    public boolean usesEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Message event) {

    }

    public void onViewReady() {

    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public abstract int getLayoutId();
}
