/*
 * Inflates a data-binding layout from getLayoutId in onCreateView, keeps the binding and its root,
 * and calls onBindingReady before returning the root.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BindingFragment<B extends ViewDataBinding> extends BaseFragment
{
    public B binding;
    public View rootView;

    /** The name subclasses read the binding under. */
    public B getMBinding()
    {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With a null parent, the root's XML layout params are not resolved against the container.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        rootView = binding.getRoot();
        // Runs before the view is returned, and so before onViewCreated.
        onBindingReady(savedInstanceState);
        return rootView;
    }

    public abstract int getLayoutId();

    public void onBindingReady(Bundle savedInstanceState)
    {

    }

}
