/*
 * Creates the fragment's view model in onCreate by reading the type arguments of the concrete
 * class's generic superclass. Once the binding view exists, it restores view model state from the
 * fragment arguments and watches the loading state to close the fragment. Event bus registration
 * is turned off for this branch.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.EventViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ViewModelFragment<B extends ViewDataBinding, VM extends EventViewModel> extends BindingFragment<B>
{
    public VM viewModel;
    public boolean viewModelInitialized = false;

    /** The name subclasses read the view model under. */
    public VM getMViewModel()
    {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // For class Foo extends ListFragment<FooVM, FooAdapter>, this is ListFragment<FooVM,
        // FooAdapter>, and only FooVM passes the ViewModel check below.
        Type type = this.getClass().getGenericSuperclass();
        if (viewModel == null && type != null)
        {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            int length = types.length;
            for (int i = 0; i < length; i++)
            {
                if (ViewModel.class.isAssignableFrom((Class<?>) types[i]))
                {
                    // The loop does not stop on a match, so with several view model arguments the
                    // last one wins; the provider scopes the instance to this fragment.
                    viewModel = (VM) new ViewModelProvider(this).get((Class) types[i]);
                    viewModelInitialized = true;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (viewModelInitialized)
        {
            viewModel.restoreState(getArguments());
        }
        // When the loading state emits true, handleBack pops or finishes; it is observed with the
        // view lifecycle, so observation stops when the view is destroyed.
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), this::onShouldFinish);
        return view;
    }

    private void onShouldFinish(Boolean should)
    {
        if (should)
        {
            handleBack();
        }
    }

    @Override
    public boolean usesEventBus()
    {
        // Keeps these fragments off MessageBus in onViewCreated and onDestroy.
        return false;
    }

}
