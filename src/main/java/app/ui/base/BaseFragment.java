/*
 * Base for the app's fragments: it keeps the host BaseActivity from onAttach, navigates by asking
 * that activity to show fragments or by popping its support back stack, and passes lifecycle
 * moments on to registered FragmentLifecycle callbacks. Visibility is tracked through both
 * onResume/onPause and onHiddenChanged, which report page start and end to MobclickAgent and
 * reapply the stored status bar and fullscreen choices when the fragment shows. A back request
 * made before onStart is stored in pendingFinish and carried out by onStart. Subclasses tune
 * behaviour by overriding the boolean hooks and the empty onFirstResume and onLayoutReady.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.message.Message;
import app.message.MessageBus;
import app.util2.LoadingHelper;
import app.util2.Logger;
import app.util2.StatusBarHelper;

import com.ixtetec.framework.R;
import com.ixtetec.framework.base.BaseActivity;
import com.ixtetec.framework.crash.CrashApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener
{
    /**
     * Used as the log tag, and equal to the simple class name that is also sent as the
     * MobclickAgent page name.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * addCallback keeps this list free of duplicates, and every dispatch walks a copy, so a
     * callback may add or remove callbacks while it is being notified.
     */
    public final List<FragmentLifecycle> callbacks = new ArrayList<>();
    public interface FragmentLifecycle
    {
        default void onShow() {}
        default void onRelease() {}
        default void onViewReady() {}
        default void onHide() {}
    }

    public BaseActivity<?> activity;
    /**
     * Set by popFragment when it is called before onStart; onStart reads it and clears it.
     */
    public boolean pendingFinish = false;
    /**
     * Remembered by popFragment so the deferred pop in onStart knows whether to clear the back
     * stack or pop one entry.
     */
    public boolean popToRoot = false;
    /**
     * True only between onStart and onStop; popFragment acts at once only while it is true.
     */
    public boolean started = false;
    /**
     * Makes onFirstResume run on the first onResume only; onDestroy clears it.
     */
    public boolean firstResumed = false;
    /**
     * Stored even with no activity attached, then applied by onResume or onHiddenChanged when the
     * fragment shows, if page tracking is enabled.
     */
    public boolean statusBarVisible = true;
    public boolean fullscreen = false;

    /** The names subclasses read the host activity under. */
    public BaseActivity<?> getMContext()
    {
        return activity;
    }

    public BaseActivity<?> getHostActivity()
    {
        return activity;
    }

    public BaseActivity<?> getMActivity()
    {
        return activity;
    }



    // 展示Fragment
    public void pushFragment(BaseFragment fragment)
    {
        // Always keeps the transaction on the back stack.
        pushFragmentAnimated(fragment, true);
    }

    public void pushFragmentAnimated(BaseFragment fragment, boolean saveToStack)
    {
        activity.showFragment(this, fragment, saveToStack, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out);
    }

    public void addCallback(FragmentLifecycle callback)
    {
        // Skips a callback that is already present by equals, so it is notified once per event.
        if (!callbacks.contains(callback))
        {
            callbacks.add(callback);
        }
    }

    public void handleBack()
    {
        navigateBack();
    }

    public void navigateBack()
    {
        // Pops a single back stack entry, or finishes the activity when the stack is empty.
        finishOrPop(false);
    }


    // 结束或弹出
    public void finishOrPop(boolean popToTop)
    {
        // A null root name with POP_BACK_STACK_INCLUSIVE pops every entry, so true clears the
        // whole back stack.
        popFragment(popToTop, null);
    }

    public void popFragment(boolean popToRoot, String rootTag)
    {
        // Stored first so the deferred path in onStart can read it.
        this.popToRoot = popToRoot;
        if (activity == null){
            return;
        }
        // Before onStart the request is only recorded in pendingFinish and onStart replays it; for
        // example, a back call made during onCreate pops once the fragment starts.
        if (started)
        {
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0)
            {
                if (this.popToRoot){
                    // With a rootTag, pops down to and including the entry added under that name;
                    // with null, pops all entries.
                    activity.getSupportFragmentManager().popBackStack(rootTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }else{
                    activity.getSupportFragmentManager().popBackStack();
                }
            } else {
                // There are no entries left to pop, so the host activity is closed instead.
                activity.finishActivity();
            }
        }
        else
        {
            // 尚未 onStart，推迟到 onStart 时处理
            pendingFinish = true;
        }
    }


    /**
     * Called by BaseActivity on the BACK key; returns true when this fragment handled it. By
     * default it asks its visible BaseFragment children; overrides add their own step (web history,
     * leaving fullscreen).
     */
    public boolean handleBackKey()
    {
        // Only visible BaseFragment children are asked, in the child manager's order; the first
        // that returns true ends the search, and each child repeats this for its own children.
        for (Fragment item : getChildFragmentManager().getFragments())
        {
            if (!(item instanceof BaseFragment))
            {
                continue;
            }

            BaseFragment fragment = (BaseFragment) item;
            if (fragment.isVisible() && fragment.handleBackKey())
            {
                return true;
            }
        }

        return false;
    }


    public boolean removeCallback(FragmentLifecycle callback)
    {
        // Returns false when the callback was never registered.
        return callbacks.remove(callback);
    }

    public void setStatusBarVisible(boolean visible)
    {
        statusBarVisible = visible;

        // Applied now only when an activity is attached and tracking is on; otherwise the stored
        // value waits for the next show.
        if (activity != null && isPageTrackingEnabled())
        {
            StatusBarHelper.setVisible(activity, statusBarVisible);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The host must be a BaseActivity; the cast fails for any other activity.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onDestroy()
    {
        firstResumed = false;

        if (activity != null && CrashApplication.from(activity) != null)
        {
            throw null;
        }

        // Matches the registration in onViewCreated, which uses the same hook.
        if (usesEventBus())
        {
            MessageBus.unregister(this);
        }

        // Notifies a snapshot, then empties the list so released callbacks are not called again.
        List<FragmentLifecycle> callbacks = new ArrayList<>(this.callbacks);
        for (FragmentLifecycle callback : callbacks)
        {
            callback.onRelease();
        }
        this.callbacks.clear();

        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);

        // Only showing the fragment touches LoadingHelper; hiding leaves it as it is.
        if (!hidden)
        {
            if (isImmersive())
            {
                LoadingHelper.attach(activity).addLayoutListener();
            }
            else
            {
                LoadingHelper.release();
            }
        }

        // Hide and show pair with onPause and onResume, which report only while the fragment is
        // not hidden, so each visible stretch gets one page start and one page end.
        if (isPageTrackingEnabled())
        {
            if (!hidden)
            {
                Logger.log(tag, "onPageStart onHiddenChanged");
                MobclickAgent.onPageStart(getClass().getSimpleName());

                StatusBarHelper.setVisible(activity, isStatusBarVisible());
                // Reapplies this fragment's own fullscreen choice, because the window flags are
                // shared by every fragment of the activity.
                if (fullscreen)
                {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                else
                {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
            else
            {
                Logger.log(tag, "onPageEnd onHiddenChanged");
                MobclickAgent.onPageEnd(getClass().getSimpleName());
            }
        }

        List<FragmentLifecycle> callbacks = new ArrayList<>(this.callbacks);
        for (FragmentLifecycle callback : callbacks)
        {
            // onHide and onShow follow the hidden flag; these are the same events that onPause and
            // onResume send while the fragment is visible.
            if (hidden)
            {
                callback.onHide();
            }
            else
            {
                callback.onShow();
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // A hidden fragment already sent onPageEnd from onHiddenChanged, so pausing it reports
        // nothing.
        if (!isHidden() && isPageTrackingEnabled())
        {
            Logger.log(tag, "onPageEnd onPause");
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }

        if (!isHidden())
        {
            List<FragmentLifecycle> callbacks = new ArrayList<>(this.callbacks);
            for (FragmentLifecycle callback : callbacks)
            {
                callback.onHide();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs once per instance, before the page tracking below, until onDestroy clears the flag.
        if (!firstResumed)
        {
            firstResumed = true;
            onFirstResume();

            if (isImmersive())
            {
                LoadingHelper.attach(activity).addLayoutListener();
            }
            else
            {
                LoadingHelper.release();
            }
        }

        if (!isHidden() && isPageTrackingEnabled())
        {
            Logger.log(tag, "onPageStart onResume");
            MobclickAgent.onPageStart(getClass().getSimpleName());

            StatusBarHelper.setVisible(activity, isStatusBarVisible());
            if (fullscreen)
            {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            else
            {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        // Callbacks get onShow on every resume while the fragment is visible, not just on the
        // first one.
        if (!isHidden())
        {
            List<FragmentLifecycle> callbacks = new ArrayList<>(this.callbacks);
            for (FragmentLifecycle callback : callbacks)
            {
                callback.onShow();
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        started = true;

        // Replays a back request that popFragment recorded before the fragment started.
        if (pendingFinish)
        {
            pendingFinish = false;
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0)
            {
                // Here the name is null, so a deferred pop-to-root clears every entry; the rootTag
                // passed to popFragment is not kept.
                if (this.popToRoot){
                    activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }else{
                    activity.getSupportFragmentManager().popBackStack();
                }
            }
            else
            {
                activity.finish();
            }
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        started = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Removed at once so onLayoutReady runs at most once per created view; if the
                // fragment is not visible at that first layout, the call is skipped for this view.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (!isVisible())
                {
                    return;
                }

                onLayoutReady();
            }
        });

        view.setOnTouchListener(this);

        if (usesEventBus())
        {
            MessageBus.register(this);
        }

        // Runs after the listener, the touch handler and bus registration are set up on the new
        // view.
        List<FragmentLifecycle> callbacks = new ArrayList<>(this.callbacks);
        for (FragmentLifecycle callback : callbacks)
        {
            callback.onViewReady();
        }
    }

    public void setFullscreen(boolean fullscreen)
    {
        this.fullscreen = fullscreen;

        if (activity != null && isPageTrackingEnabled())
        {
            if (this.fullscreen)
            {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            else
            {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public boolean isStatusBarVisible()
    {
        return statusBarVisible;
    }

    /**
     * Also gates the status bar and fullscreen handling, not only the analytics calls.
     */
    public boolean isPageTrackingEnabled()
    {
        return true;
    }

    public boolean isImmersive()
    {
        return false;
    }

    /**
     * When true, the fragment is registered on MessageBus in onViewCreated and unregistered in
     * onDestroy.
     */
    public boolean usesEventBus()
    {
        return true;
    }

    public void onFirstResume()
    {
        // Empty
    }

    public void onLayoutReady()
    {
        // Empty
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Returning true consumes every touch that reaches the root view, so touches on empty
        // areas do not pass through to views behind the fragment.
        return true;
    }

    /**
     * Delivered on the main thread; it does nothing here, so subclasses override it to react to
     * messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Message message)
    {
        // Empty
    }
}
