/*
 * Extends BaseViewController with an EventViewModel that is given at construction and read back
 * through getMViewModel.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseFragment;
import app.viewmodel.EventViewModel;

import com.ixtetec.framework.base.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseBindingPresenter<B extends ViewDataBinding> extends BaseViewController<B> {
    public EventViewModel helper;

    /** The name subclasses read the view model under. */
    public EventViewModel getMViewModel() {
        return helper;
    }

    /**
     * A null binding makes the base constructor inflate getLayoutId(). helper is assigned only
     * after that constructor returns, so overrides it calls see helper as null.
     */
    public BaseBindingPresenter(@NotNull BaseActivity<?> activity, @NotNull BaseFragment fragment, @Nullable B binding, @NotNull EventViewModel helper) {
        super(activity, fragment, binding);
        this.helper = helper;
    }
}
