/*
 * Abstract base that holds four views of an edit layout as final public fields, so callers reach
 * them directly. EditBindingImpl supplies them from its mapBindings slots, and the constructor
 * stores each one once after handing the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class BaseEditBinding extends ViewDataBinding {
  public final LinearLayoutCompat actionRow;

  public final AppCompatImageView clearIcon;

  public final AppCompatEditText inputEdit;

  public final UIHead titleBar;

  public BaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputEdit, UIHead titleBar, AppCompatImageView clearIcon,
      LinearLayoutCompat actionRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.titleBar = titleBar;
    this.clearIcon = clearIcon;
    this.actionRow = actionRow;
  }
}
