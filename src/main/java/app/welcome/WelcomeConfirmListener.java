/*
 * Stateless shared dialog listener: confirming calls WelActivity.onDialogConfirmed, and cancelling
 * passes this same instance to DialogUtils.registerCallback.
 */
package app.welcome;

import app.dialog.DialogBuilder;
import app.dialog.DialogUtils;

import com.ixtetec.activity.WelActivity;

public final class WelcomeConfirmListener implements DialogBuilder.OnDialogActionListener {

    /**
     * One instance is enough because the listener holds no state.
     */
    public static final WelcomeConfirmListener INSTANCE = new WelcomeConfirmListener();

    @Override
    public final void onConfirm() {
        WelActivity.onDialogConfirmed();
    }

    @Override
    public void onCancel() {
        DialogUtils.registerCallback(this);
    }
}
