/*
 * Abstract base holding two AppCompatTextView fields, content and title, set once after
 * ViewDataBinding gets the root. Both share a type, so TwoTextBindingImpl2 has to pass content
 * first.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextBinding2 extends ViewDataBinding {
  public final AppCompatTextView content;

  public final AppCompatTextView title;

  public BaseTwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }
}
