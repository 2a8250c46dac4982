/*
 * Abstract ViewDataBinding base holding a FrameLayout and a text view passed in by a subclass;
 * FrameTextBinding passes its layout root as frame, so there frame is the root view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameTextBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final AppCompatTextView textView;

  public BaseFrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.textView = textView;
  }
}
