/*
 * Base screen that inflates a subclass's data-binding layout, adds a full-size fragment container
 * to its root, and routes fragment navigation and the BACK key through BaseFragment instances.
 * onCreate fixes the order: an orientation check on Android 8.0, binding inflation, container
 * creation, screen and status-bar setup, initView, then message-bus registration, which onDestroy
 * undoes. BACK is offered first to backPressListener, then to each visible BaseFragment, then to
 * the fragment back stack, and finally closes the activity. Any font scale other than 1 is reset
 * in getResources, and analytics and share callbacks are forwarded from the lifecycle and result
 * methods.
 */
package com.ixtetec.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseFragment;
import app.util2.LoadingHelper;
import app.util2.LoadingUtil;
import app.util2.StatusBarHelper;
import app.util2.ScreenUtils;
import app.message.Message;
import app.message.MessageBus;

import com.ixtetec.framework.R;
import com.ixtetec.framework.crash.CrashApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Simple class name of the concrete subclass, used as the log tag.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Returning true from handleBackPress consumes BACK in onKeyDown before any fragment is asked.
     */
    public interface BackPressListener {
        boolean handleBackPress();
    }

    /**
     * Null until onCreate inflates the layout from getLayoutId.
     */
    public B binding;
    public BackPressListener backPressListener = null;

    /** The name subclasses read the binding under. */
    public B getMBinding() {
        return binding;
    }

    public void addFragment(BaseFragment fragment) {
        // Hides the current fragment, slides the new one in from the right, and pushes it on the
        // back stack so BACK reverses it.
        showFragment(null, fragment, true,
                R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out);
    }

    public void showFragment(BaseFragment currentShowFragment, BaseFragment toShowFragment, boolean addToBackStack, Integer enter, Integer exit, Integer popEnter, Integer popExit) {
        // 切换fragment
        FragmentManager fm = getSupportFragmentManager();
        // With no explicit fragment to hide, the visible and resumed one found by
        // getCurrentFragment is hidden; if none is found, nothing is hidden.
        BaseFragment hideFragment = currentShowFragment != null ? currentShowFragment : getCurrentFragment();
        //FragmentTransaction在commit了之后，就不能执行add/show/等改变fragment显示类型的操作了。
        FragmentTransaction transaction = fm.beginTransaction();
        // Animations are set only when all four ids are given, so a single null turns them all
        // off.
        if (enter != null && exit != null && popEnter != null && popExit != null) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        }
        if (hideFragment != null) {
            transaction.hide(hideFragment);
        }
        // The container id exists only after onCreate has added the FrameLayout. The fragment's
        // class name serves as its tag and, below, as its back-stack entry name.
        transaction.add(R.id.actmain_fragments, toShowFragment, toShowFragment.getClass()
                .getName());
        // 压到栈中，可以点击返回按钮手动返回

        if (addToBackStack) {
            transaction.addToBackStack(toShowFragment.getClass().getName());
        }

        // 提交生效
        transaction.commitAllowingStateLoss();
    }

    /**
     * 不带动画的Fragment显示
     */
    public void showFragmentWithoutAnim(BaseFragment currentShowFragment, BaseFragment
            toShowFragment, boolean addToBackStack) {
        showFragment(currentShowFragment, toShowFragment, addToBackStack, null, null, null, null);
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Reaches the private mActivityInfo of Activity by reflection and sets its orientation to
     * unspecified. It returns false, after printing the stack trace, if any step throws.
     */
    public final boolean clearFixedOrientation() {
        boolean result = false;
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The fragment currently in the container wins if it is visible and resumed. Otherwise the
     * first visible, resumed BaseFragment in the manager's list is returned, or null if there is
     * none.
     */
    public BaseFragment getCurrentFragment() {
        final FragmentManager fm = getSupportFragmentManager();

        BaseFragment fragment = (BaseFragment) fm.findFragmentById(R.id.actmain_fragments);
        if (fragment != null && fragment.isVisible() && fragment.isResumed())
            return fragment;

        List<Fragment> currentFragments = fm.getFragments();
        for (int i = 0, iend = currentFragments.size(); i < iend; ++i) {
            Fragment current = currentFragments.get(i);
            if (!(current instanceof BaseFragment)) {
                continue;
            }

            if (current.isVisible() && current.isResumed())
                return (BaseFragment) current;
        }

        return null;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // When the system font scale differs from 1, the whole configuration is replaced by
        // defaults, not only fontScale. Text sizes therefore ignore the user's font setting on
        // every call.
        if (config.fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    public final boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            // Reads the platform's internal Window styleable array and passes the styled
            // attributes to the hidden static ActivityInfo.isTranslucentOrFloating. Any reflective
            // failure yields false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Its root view must be a ViewGroup, because onCreate casts it to add the fragment container.
     */
    public abstract int getLayoutId();

    /**
     * The same value must be returned in onCreate and onDestroy, so that registration and
     * unregistration stay paired.
     */
    public boolean isEventBusEnabled() {
        return true;
    }

    public void setBackPressListener(BackPressListener listener) {
        this.backPressListener = listener;
    }

    public void startActivityWithFade(Class<?> targetActivityClass) {
        Intent intent = new Intent(this, targetActivityClass);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_fade_out, R.anim.activity_fade_in);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK after the normal dispatch.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Re-applies the font-scale reset before the new configuration reaches the rest of the
        // activity.
        if (config.fontScale != 1)
            getResources();
        super.onConfigurationChanged(config);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. On API 26 only, a translucent or floating window has its
        // fixed orientation cleared first.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = clearFixedOrientation();
            Log.i(tag, "onCreate fixOrientation when Oreo, result = " + result);
        }

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        // Adds a match-parent container as the last child of the layout root. Fragments added by
        // showFragment are placed in it.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.actmain_fragments);
        frameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup)binding.getRoot()).addView(frameLayout);

        ScreenUtils.init(this);
        StatusBarHelper.apply(this);

        // Called after binding and the container exist, so subclasses can use both here.
        initView(savedInstanceState);

        // Registration comes last, so events are delivered only to a fully initialised screen.
        if (isEventBusEnabled())
            MessageBus.register(this);
    }

    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        if (null != CrashApplication.from(this)) {
            throw null;
        }
        if (isEventBusEnabled()) {
            // Unregisters only when registration was enabled, matching onCreate.
            MessageBus.unregister(this);
        }
        LoadingUtil.dismissFor(this);
        LoadingHelper.releaseFor(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Message message) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 如果在fragment拦返回键的话，就不执行下面的逻辑
                if (backPressListener != null) {
                    if (backPressListener.handleBackPress()) {
                        return true;
                    }
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                // 问每个可见的fragment是否处理了返回键，处理了的话拦截按键
                List<Fragment> fragments = fragmentManager.getFragments();
                for (Fragment fragment : fragments) {
                    if (!(fragment instanceof BaseFragment)) {
                        continue;
                    }
                    BaseFragment basefragment = (BaseFragment) fragment;
                    // Any visible BaseFragment that handles BACK (itself or through a visible
                    // child fragment) consumes it and nothing else runs.
                    if (basefragment.isVisible() && basefragment.handleBackKey()) {
                        return true;
                    }
                }

                // Every BACK path below returns true. With entries on the stack, the current
                // fragment navigates back itself, or the stack is popped if none is visible; with
                // an empty stack the activity finishes.
                int count = fragmentManager.getBackStackEntryCount();
                if (count > 0) {
                    BaseFragment currentFragment = getCurrentFragment();
                    if (currentFragment != null) {
                        currentFragment.navigateBack();
                    } else {
                        fragmentManager.popBackStack();
                    }
                    return true;
                } else {// fragment栈里没有fragment，就退出activity
                    finishActivity();
                    return true;
                }
        }

        // Only keys other than BACK reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26, a translucent or floating activity silently ignores orientation requests;
        // every other case passes through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            Log.i(tag, "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }
}
