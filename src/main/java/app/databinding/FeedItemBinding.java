/*
 * Concrete binding for a feed item whose root is a ConstraintLayout. mapBindings fills a nine-slot
 * array, with the root in slot 0 and the eight ids of viewsWithIds in slots 1 to 8. The array
 * constructor then passes those slots in the order ItemActionsBinding expects. invalidateAll,
 * executeBindings and hasPendingBindings share dirtyFlags under the binding's own lock.
 * executeBindings only clears the flag, so the views keep whatever the layout or a caller gives
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FeedItemBinding extends ItemActionsBinding {

    /**
     * Includes.
     */
    public final static IncludedLayouts includes = null;

    public final static SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.action_bar_container, 1);
        viewsWithIds.put(R.id.image, 2);
        viewsWithIds.put(R.id.item_feed_actions, 3);
        viewsWithIds.put(R.id.feed_self, 4);
        viewsWithIds.put(R.id.item_feed_issues, 5);
        viewsWithIds.put(R.id.item_feed_scope, 6);
        viewsWithIds.put(R.id.actionA, 7);
        viewsWithIds.put(R.id.actionB, 8);
    }
    /**
     * -1 has every bit set. The constructor's final invalidateAll() replaces it with 1.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 4, 1, 7, 2, 6, 5, 3, 8, not in id order. Each cast must
        // match the view actually inflated in that slot, or inflation fails with
        // ClassCastException. For example, the view with R.id.item_feed_issues (slot 5) must be a
        // LinearLayoutCompat.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[4]
                , (FrameLayout) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (LinearLayoutCompat) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the binding starts with dirtyFlags at 1 and a
        // rebind requested.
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
