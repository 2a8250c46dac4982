/*
 * Walks a LongSparseArray's values in index order, which is ascending key order, and checks size()
 * on each call so the bound follows the array's current size.
 */
package app.util.sparse

import android.util.LongSparseArray

fun <T> LongSparseArray<T>.valueIterator(): Iterator<T> {
    return object : Iterator<T> {
        var index = 0

        override fun hasNext(): Boolean {
            return index < this@valueIterator.size()
        }

        override fun next(): T {
            return this@valueIterator.valueAt(index++)
        }

    }
}
