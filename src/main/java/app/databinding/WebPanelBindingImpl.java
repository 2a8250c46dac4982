/*
 * Builds a WebPanelBinding from an inflated layout. mapBindings collects three keyed views and the
 * root into a four-slot array, and the array constructor casts them into the parent's fields in
 * slot order, keeping the LinearLayoutCompat root in mRoot. No data is bound, so only mDirtyFlags
 * changes, under a lock on this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.TDWebView;
import com.umeng.R;

public class WebPanelBindingImpl extends WebPanelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayoutCompat mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362025, 1);
        sparseIntArray.put(2131362026, 2);
        // Unlike the two literal keys, this key comes from the imported R class; it maps the web
        // view to slot 3.
        sparseIntArray.put(R.id.webView, 3);
    }

    public WebPanelBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 makes hasPendingBindings report true until executeBindings resets the flag to 0;
            // requestRebind then asks the base class to schedule that pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public WebPanelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (FrameLayout)objects[1], (FrameLayout)objects[2], (TDWebView)objects[3]
        );
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayoutCompat)objects[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
