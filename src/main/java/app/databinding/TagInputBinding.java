/*
 * Holds final references to two text views, an edit text and a WrapLayout from one layout, set
 * once in the constructor with no binding logic added.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.WrapLayout;

public abstract class TagInputBinding extends ViewDataBinding {

    public final AppCompatTextView title;

    public final AppCompatTextView icon;

    public final WrapLayout optionContainer;    // 流式布局容器

    public final AppCompatEditText inputText;   // 输入框

    /**
     * icon and title share a type and come first in this order, opposite to the field
     * declarations, so a swap compiles.
     */
    public TagInputBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView icon, AppCompatTextView title, AppCompatEditText inputText, WrapLayout optionContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.inputText = inputText;
        this.optionContainer = optionContainer;
    }
}
