/*
 * Lists the FAQs of one classify in pages of 50. The classify comes from savedState, the FAQs are
 * read from AppDataManager's faqsByClassify, and each FAQS event for this classify triggers
 * another load.
 */
package app.chat.session

import app.account.AppDataManager
import app.config.EventCodes
import app.message.Message
import app.viewmodel.CellListViewModel
import com.ixtetec.data.FAQClassifyData

class FaqClassifyViewModel : CellListViewModel() {
    /**
     * Lazy, so the first read is kept. If savedState is still null or has no "classify" at that
     * point, the empty fallback stays for good.
     */
    private val classifyLazy = lazy {
        savedState?.getSerializable("classify") as? FAQClassifyData ?: FAQClassifyData(mapOf())
    }

    val classifyData: FAQClassifyData
        get() = classifyLazy.value

    override fun loadCells(): List<Any> {
        val faqs = AppDataManager.instance.faqsByClassify[classifyData.id] ?: emptyList()
        val size = faqs.size
        val data = mutableListOf<Any>()
        // Returns only the items past those already shown. Null entries are skipped, so with 3
        // cells and 5 FAQs at most 2 are returned.
        for (i in cells.size until size) {
            data.add(faqs.getOrNull(i) ?: continue)
        }
        return data
    }

    override fun onEmpty() {
        // Uses the number of shown cells as the offset for the next 50 items.
        AppDataManager.instance.fetchFaqs(
            listOf(classifyData.id),
            cells.size,
            50
        )
    }

    override fun onReset() {
        val getFaqsByClassify = AppDataManager.instance.faqsByClassify[classifyData.id]
        // Clears the cached list before fetching again, so that loadCells does not read stale
        // items.
        getFaqsByClassify?.clear()
        onEmpty()
    }

    override fun receiveEvent(m: Message?) {
        when (m?.type) {
            EventCodes.FAQS -> {
                val addSize = m.getExtra("size") as? Int ?: return
                val cids = m.getExtra("classify") as? List<Any> ?: return
                // The classify is checked before the error flag, so errors for other classifies do
                // not show here.
                if (!cids.contains(classifyData.id)) return
                if (m.arg != 0) {
                    mutableErrorVisible.value = true
                    return
                }
                if (addSize <= 0) {
                    mutableProgressVisible.value = false
                }
                scheduleLoad()
            }
        }
    }
}
