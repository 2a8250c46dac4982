/*
 * Dialog listener tied to one activity: confirming calls TDApplication.openServiceChat with that
 * activity, and cancelling passes this same listener to DialogUtils.registerCallback.
 */
package app.activity;

import android.app.Activity;

import app.dialog.DialogBuilder;
import app.dialog.DialogUtils;

import com.ixtetec.application.TDApplication;

public final class ActivityDActionListener implements DialogBuilder.OnDialogActionListener {

    /**
     * Kept so onConfirm can hand the activity to TDApplication.
     */
    public final Activity activity;

    public ActivityDActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        TDApplication.openServiceChat(activity);
    }

    @Override
    public void onCancel() {
        DialogUtils.registerCallback(this);
    }
}
