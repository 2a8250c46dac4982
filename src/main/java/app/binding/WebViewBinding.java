/*
 * Binds a web page layout: the static table gives the head, progress bar and web view ids slots 1
 * to 3, mapBindings fills a four-slot array with the ConstraintLayout root at slot 0, and the
 * constructor hands all four views to WebPageBinding. No data is bound, so the dirty flag is the
 * only state; invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.R;
import com.ixtetec.framework.view.TDWebView;
import com.ixtetec.framework.view.UIHead;

public class WebViewBinding extends WebPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.view_web_progressbar, 2);
        sViewsWithIds.put(R.id.view_web, 3);
    }
    /**
     * Starts with all 64 bits set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in head, root, web view, progress bar order, so the slots passed are 1, 0,
        // 3, 2; each index must match its cast type or construction throws.
        super(bindingComponent, root, 0
            , (UIHead) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TDWebView) bindings[3]
            , (ProgressBar) bindings[2]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // nothing to bind, only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while dirty flags are set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
