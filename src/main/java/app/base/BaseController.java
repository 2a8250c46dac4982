/*
 * Registers every instance with MessageBus on construction, so subclasses can override the empty
 * main-thread receiveEvent; onResume and onPause are empty hooks.
 */
package app.base;

import app.message.Message;
import app.message.MessageBus;
import app.util2.AppContext;
import app.util2.PrefsUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseController {
    public final String className = this.getClass().getName();
    public final String simpleName = this.getClass().getSimpleName();

    public BaseController() {
        MessageBus.register(this);
    }

    /**
     * Clears the preferences stored under this class's full name.
     */
    public void reportName() {
        PrefsUtils.clear(AppContext.getContext(), className);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Message event) {

    }

    public void onResume() {

    }

    public void onPause() {

    }
}
