/*
 * Routes activity results to callbacks through a headless fragment that is attached to the given
 * activity. start builds a FragmentProvider, which looks the fragment up by its tag or adds it,
 * and then passes the intent and callback to launch. launch turns the callback's hash into a
 * request code and stores the callback under that code. onActivityResult takes the callback out by
 * the same code and calls it once.
 */
package app.result

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlin.math.abs

class ActivityResultFragment : Fragment() {
    companion object ActivityResultCompanion {
        @JvmStatic
        fun start(context: FragmentActivity, intent: Intent, callback: ResultCallback) {
            FragmentProvider(context).startForResult(intent, callback)
        }
    }

    interface ResultCallback {
        fun onResult(resultCode: Int, data: Intent?)
    }

    class FragmentProvider(activity: FragmentActivity) {
        val fragment: ActivityResultFragment

        init {
            fragment = getOrAddFragment(activity)
        }

        fun getOrAddFragment(activity: FragmentActivity): ActivityResultFragment {
            val fm = activity.supportFragmentManager
            var f = findFragment(fm) as? ActivityResultFragment
            if (f == null) {
                f = ActivityResultFragment()
                // A commit is asynchronous, so running the pending transactions at once attaches
                // the fragment before launch calls startActivityForResult on it.
                fm.beginTransaction().add(f, "on_act_result_event_dispatcher").commitAllowingStateLoss()
                fm.executePendingTransactions()
            }
            return f
        }

        fun findFragment(fragmentManager: FragmentManager): Fragment? {
            return fragmentManager.findFragmentByTag("on_act_result_event_dispatcher")
        }

        fun startForResult(intent: Intent?, callback: ResultCallback?) {
            if (callback != null) {
                fragment.launch(intent, callback)
            }
        }

    }

    private val callbacks = SparseArray<ResultCallback>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps the callback map across configuration changes while a result
        // is still pending.
        retainInstance = true
    }

    fun launch(intent: Intent?, callback: ResultCallback) {
        // The remainder of the hash lies between -65534 and 65534, and abs folds it into 0..65534
        // so it fits the 16-bit request code; for example, a hash of 70000 gives 4465.
        val requestCode = abs(callback.hashCode() % 65535)
        callbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = callbacks[requestCode]
        // The entry is removed before the call, so each stored callback runs at most once and is
        // not kept afterwards.
        callbacks.remove(requestCode)
        callback?.onResult(resultCode, data)
    }
}
