package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.WrapLayout;

/**
 * Holds two tag labels, an input field and the wrap layout that holds them.
 */
public abstract class TagInputBinding extends ViewDataBinding {

    public final AppCompatTextView tagTwo;

    public final AppCompatTextView tagOne;

    public final WrapLayout wrapLayout;    // 流式布局容器

    public final AppCompatEditText inputView;   // 输入框

    /**
     * Tags come first, then the input, then the wrap layout.
     */
    public TagInputBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tagOne, AppCompatTextView tagTwo, AppCompatEditText inputView, WrapLayout wrapLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.inputView = inputView;
        this.wrapLayout = wrapLayout;
    }
}
