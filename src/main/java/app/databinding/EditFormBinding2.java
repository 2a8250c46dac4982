/*
 * Abstract binding for an edit form holding eight views: two title texts, three FrameLayouts, an
 * action text, an AppCompatEditText input and a UIHead. A subclass supplies them in constructor
 * order. The constructor stores each one in a final field after ViewDataBinding takes the
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class EditFormBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatEditText inputText;

    @NonNull
    public final UIHead headView;

    /**
     * frameOne, frameTwo and frameThree share a type, as do titleText and actionText, so arguments
     * passed out of order still compile and swap those views.
     */
    public EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , TextView subtitleText
        , FrameLayout frameOne
        , FrameLayout frameTwo
        , FrameLayout frameThree
        , AppCompatTextView actionText
        , AppCompatEditText inputText
        , UIHead headView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.actionText = actionText;
        this.inputText = inputText;
        this.headView = headView;
    }

}
