/*
 * Keeps the cell list for a list screen and reports each change through its own LiveData: a full
 * replacement, an append, a removal or an insertion by position. scheduleLoad runs loadCells on
 * the main thread after 300 ms and passes the batch to updateCells, which replaces the list when
 * it is empty and appends otherwise. Subclasses supply loadCells, onEmpty and onReset. reset
 * clears the list and shows progress again, so the next load counts as a replacement.
 */
package app.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseModel
import java.util.SortedMap

open class CellListViewModel : EventViewModel() {

    var progressVisible = MutableLiveData(true)

    var errorVisible = MutableLiveData(false)

    var currentPage = MutableLiveData(0)

    var totalPages = MutableLiveData(0)

    // The names the loaders set these values under
    val mutableProgressVisible get() = progressVisible
    val mutableErrorVisible get() = errorVisible
    val mutableCurrentPage get() = currentPage
    val mutableTotalPages get() = totalPages

    val cells = mutableListOf<Any>()

    val addedCells = MutableLiveData<List<Any>>()

    val cellsByPage = MutableLiveData<SortedMap<Int, List<Any>>>()

    val removedCells = MutableLiveData<List<Any>>()

    val replacedCells = MutableLiveData<List<Any>>()

    fun observeReplacedCells(): LiveData<List<Any>> {
        return replacedCells
    }

    fun observeRemovedCells(): LiveData<List<Any>> {
        return removedCells
    }

    fun observeCurrentPage(): LiveData<Int> {
        return currentPage
    }

    fun observeTotalPages(): LiveData<Int> {
        return totalPages
    }

    /**
     * 按照 key 指定的位置，将每组数据插入到列表中
     */
    fun insertPagedCells(data: SortedMap<Int, List<Any>>) {
        // Keys come in ascending order, and each list is inserted at its key's index in the list
        // as it stands after the earlier insertions; for example, [a,b] with {1:[x],2:[y]} becomes
        // [a,x,b] and then [a,x,y,b].
        data.keys.forEach { key ->
            data[key]?.let {
                cells.addAll(key, it)
            }
        }
        cellsByPage.value = data
    }

    fun observeErrorVisible(): LiveData<Boolean> {
        return errorVisible
    }

    fun scheduleLoad() {
        // The handler uses the main looper because setting LiveData.value is only allowed on the
        // main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            val add = loadCells()
            updateCells(add)
            // onEmpty runs only for an empty batch while progress is still shown; in any other
            // case progress keeps its value but is assigned again, so its observers are notified.
            if (add.isEmpty() && progressVisible.value == true) {
                onEmpty()
            } else {
                // 重新分发当前值
                progressVisible.value = progressVisible.value
            }
        }, 300)
    }

    open fun loadCells(): List<Any> {
        return emptyList()
    }

    open fun onEmpty() {

    }

    open fun onReset() {

    }

    fun reset() {
        cells.clear()
        progressVisible.value = true
        onReset()
    }

    fun setCells(data: List<Any>) {
        cells.clear()
        cells.addAll(data)
        replacedCells.value = data
    }

    fun removeCells(data: List<Any>, removed: List<Any>?) {
        cells.removeAll(data)
        // Observers get the list passed as removed when there is one, and otherwise the same list
        // that was taken out of cells.
        removedCells.value = removed ?: data
    }

    override fun registerIfNeeded(bundle: Bundle?) {
        super.registerIfNeeded(bundle)
    }

    fun appendCells(data: List<Any>) {
        cells.addAll(data)
        addedCells.value = data
    }

    fun updateCells(addCells: List<Any>) {
        if (cells.isEmpty()) {
            setCells(addCells)
        } else {
            appendCells(addCells)
        }
    }

    /** Posts a changed model to the cells that show it. */
    fun updateCell(value: BaseModel?) = updateValue(value)

    fun observeAddedCells(): LiveData<List<Any>> {
        return addedCells
    }

    fun observeProgressVisible(): LiveData<Boolean> {
        return progressVisible
    }

    fun observeCellsByPage(): LiveData<SortedMap<Int, List<Any>>> {
        return cellsByPage
    }

}
