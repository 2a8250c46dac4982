/*
 * Concrete binding for a RelativeLayout screen with nested linear and relative layouts, a header
 * and a scrolling body. mapBindings fills a sixteen-slot array. Slots 0 to 3 are tagged container
 * views kept in this class's own fields. Slots 4 to 15 are the id views listed in viewsWithIds,
 * which the array constructor passes to ProfileBinding. dirtyFlags is shared by executeBindings,
 * hasPendingBindings and invalidateAll, and it never drives a view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.UIHead;

public class ProfileScreenBinding extends ProfileBinding {

    /**
     * Includes.
     */
    public final static IncludedLayouts includes = null;

    public final static SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Listed ids start at slot 4 because slots 0 to 3 hold views that mapBindings finds by
        // their binding tags, not by id.
        viewsWithIds.put(R.id.title_bar, 4);
        viewsWithIds.put(R.id.scroll_content, 5);
        viewsWithIds.put(R.id.hint_text, 6);
        viewsWithIds.put(R.id.avatar_view, 7);
        viewsWithIds.put(R.id.name_text, 8);
        viewsWithIds.put(R.id.description_view, 9);
        viewsWithIds.put(R.id.count_text, 10);
        viewsWithIds.put(R.id.title_text, 11);
        viewsWithIds.put(R.id.back_button, 12);
        viewsWithIds.put(R.id.subtitle_text, 13);
        viewsWithIds.put(R.id.empty_text, 14);
        viewsWithIds.put(R.id.container, 15);
    }
    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;
    public final LinearLayout linearLayout;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;

    public ProfileScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: four tagged views plus the twelve listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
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

    public ProfileScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to ProfileBinding's parameters in this order: 12, 7, 13, 5, 9, 6, 15, 10, 8,
        // 11, 14, 4. For example, R.id.avatar_view sits in slot 7 and becomes avatarView.
        // R.id.title_bar sits in slot 4 and becomes headerView, so that view must be a UIHead.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[12]
                , (NetworkCircleImageView) bindings[7]
                , (AppCompatImageView) bindings[13]
                , (ScrollView) bindings[5]
                , (JustifyTextView) bindings[9]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (UIHead) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each tagged container has its tag cleared once mapBindings has found it. If a slot is
        // empty, the cast yields null and this setTag call throws NullPointerException.
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.leftLayout = (RelativeLayout) bindings[2];
        this.leftLayout.setTag(null);
        this.rightLayout = (RelativeLayout) bindings[3];
        this.rightLayout.setTag(null);
        setRootTag(root);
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
