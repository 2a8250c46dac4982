/*
 * Process-wide holder of one Context. Reading it before it is assigned throws, because the
 * property is lateinit.
 */
package app.util2

import android.content.Context

/**
 * Holds the application context; the Application sets it at start.
 */
object AppContext {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun get(): Context = context

    @JvmStatic
    fun context(): Context = context
}
