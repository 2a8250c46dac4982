/*
 * An Application subclass with two static customer-service entry points that take an Activity.
 * openServiceChat adds ServiceContactFragment only when the activity is a BaseActivity and
 * otherwise does nothing.
 */
package com.ixtetec.application;

import android.app.Activity;
import android.content.Intent;

import app.faq.cell.ServiceContactFragment;

import com.ixtetec.framework.base.BaseActivity;
import com.ixtetec.framework.crash.CrashApplication;

/**
 * The application of the app module: the framework's CrashApplication plus the customer-service
 * entry points.
 */
public class TDApplication extends CrashApplication {

    /**
     * Opens the phone dialer for a call to customer service.
     */
    public static void callService(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL));
    }

    /**
     * Opens the online customer-service page.
     */
    public static void openServiceChat(Activity activity) {
        // addFragment belongs to BaseActivity, so other activities are ignored.
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).addFragment(new ServiceContactFragment());
        }
    }
}
