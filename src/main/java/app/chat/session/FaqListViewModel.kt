/*
 * Lists every FAQ classify from AppDataManager. onEmpty and onReset fetch them, and a successful
 * FAQ_CLASSIFIES event reloads the list.
 */
package app.chat.session

import android.os.Bundle
import app.account.AppDataManager
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel

class FaqListViewModel : CellListViewModel() {
    override fun loadCells(): List<Any> {
        // Returns the whole cached list on each load rather than a page.
        return AppDataManager.instance.faqClassifies
    }

    override fun onEmpty() {
        AppDataManager.instance.fetchFaqClassifies()
    }

    override fun onReset() {
        AppDataManager.instance.faqClassifies.clear()
        onEmpty()
    }

    override fun registerIfNeeded(savedState: Bundle?) {
        super.registerIfNeeded(savedState)
        // Shows progress only when no classifies are cached yet.
        mutableProgressVisible.value = AppDataManager.instance.faqClassifies.isEmpty()
    }

    override fun receiveEvent(m: Message?) {
        when (m?.type) {
            EventCodes.FAQ_CLASSIFIES -> {
                if (m.arg != 0) {
                    mutableErrorVisible.value = true
                    return
                }
                mutableProgressVisible.value = false
                scheduleLoad()
            }
        }
    }
}
