/*
 * Shows the content of one FAQ taken from savedState under "data", with a blank FAQData when it is
 * missing. FAQ_DATA events refresh its cell.
 */
package app.chat.session

import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.FAQData

class FaqDetailViewModel : CellListViewModel() {
    private val faqDataLazy = lazy {
        savedState?.getSerializable("data") as? FAQData ?: FAQData(mapOf())
    }
    val faqData: FAQData
        get() = faqDataLazy.value

    override fun loadCells(): List<Any> {
        // The content is already held locally, so progress is hidden on each load.
        mutableProgressVisible.value = false
        return faqData.contentDataList
    }

    override fun receiveEvent(m: Message?) {
        when (m?.type) {
            EventCodes.FAQ_DATA -> {
                if (m.arg != 0) return
                val data = m.getExtra("data") as? FAQData ?: return
                updateCell(data)
            }
        }
    }
}
