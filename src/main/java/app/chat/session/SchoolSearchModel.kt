/*
 * Searches schools by keyword in pages of 20 through UserController and turns the returned ids
 * into cached SchoolData cells. Setting a different keyword resets the list. A blank keyword shows
 * an empty list and sends no request.
 */
package app.chat.session

import app.account.UserController
import app.config.EventCodes
import app.message.Message
import app.util2.StringUtils
import app.viewmodel.CellListViewModel
import com.ixtetec.data.SchoolData

class SchoolSearchModel : CellListViewModel() {
    var keyword = ""
        set(value) {
            // Setting the same keyword again is ignored, so the search does not restart.
            if(field == value) {
                return
            }

            field = value
            reset()
        }

    init {
        // Hidden until a search returns results.
        mutableProgressVisible.value = false
    }

    override fun onEmpty() {
        if(!StringUtils.isValidString(keyword)) {
            mutableProgressVisible.value = false
            setCells(emptyList())
        } else {
            UserController.searchSchools(-1, keyword, cells.size, 20)
        }
    }

    override fun onReset() {
        onEmpty()
    }

    override fun receiveEvent(message: Message?) {
        if(message == null || message.type != EventCodes.SEARCH_SCHOOLS) {
            return
        }

        if(message.arg != 0) {
            mutableErrorVisible.value = true
        } else {
            @Suppress("UNCHECKED_CAST")
            val ids = (message.getExtra("ids") as? List<Number>) ?: emptyList()
            val schools = ArrayList<SchoolData>()
            for (id in ids) {
                val schoolData = UserController.schools[id.toInt()]
                if(schoolData != null) {
                    schools.add(schoolData)
                }
            }

            updateCells(schools)
            // Progress stays visible only while a page brings results, so an empty page hides it.
            mutableProgressVisible.value = schools.isNotEmpty()
        }
    }
}
