/*
 * Hosts a single BaseFragment chosen by class name. createIntent stores the fragment's class name
 * and arguments in the intent. On first creation, initView rebuilds the fragment by reflection,
 * passes it the intent extras and shows it, or finishes the activity when that fails.
 */
package com.ixtetec.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.R
import app.ui.base.BaseFragment
import app.databinding.ConstraintBinding
import com.ixtetec.framework.base.BaseActivity

class UIActivity : BaseActivity<ConstraintBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_ui
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On restore the fragment manager recreates the shown fragment, so building another one
        // here would show it twice.
        if (savedInstanceState != null) return

        var fragment: BaseFragment? = null
        intent.extras?.getString("fragmentName")?.let { fragmentName ->
            fragment = try {
                // Needs a public no-argument constructor; an unknown class, a failing constructor
                // or a class that is not a BaseFragment gives null, and the activity finishes.
                Class.forName(fragmentName).newInstance() as? BaseFragment
            } catch (e: Exception) {
                null
            }
        }

        fragment?.let {
            // The new arguments are all intent extras, including the "fragmentName" entry itself.
            it.arguments = intent.extras
            showFragmentWithoutAnim(null, it, false)
        } ?: finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    companion object {

        @JvmStatic
        fun createIntent(activity: Context, f: BaseFragment): Intent {
            val intent = Intent(activity, UIActivity::class.java)
            f.arguments?.let { args ->
                intent.putExtras(args)
            }
            // Written after the arguments are copied, so a "fragmentName" key inside the arguments
            // is overwritten.
            intent.putExtra("fragmentName", f.javaClass.name)
            return intent
        }
    }
}
