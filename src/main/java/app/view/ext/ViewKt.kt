/*
 * Draws an already laid-out view into a new bitmap of its own width and height with the given
 * config. The canvas is shifted by the scroll offset so the scrolled-to content lands at the
 * bitmap's origin.
 */
package app.view.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.ViewCompat

fun View.drawToBitmap(config: Bitmap.Config): Bitmap {
    if (!ViewCompat.isLaidOut(this)) {
        throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
    }
    val bitmap = Bitmap.createBitmap(width, height, config)
    draw(Canvas(bitmap).apply {
        translate(-scrollX.toFloat(), -scrollY.toFloat())
    })
    return bitmap
}
