/*
 * Holds typed references to the three views of the draggable image layout, a PhotoView, a
 * ProgressBar and a TextView; DraggableImageBindingImpl looks them up and hands them to this
 * constructor, which stores each once.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.other.draggable.core.photoview.PhotoView;

public abstract class DraggableImageBinding extends ViewDataBinding {
  public final PhotoView photoView;

  public final ProgressBar progressBar;

  public final TextView textView;

  public DraggableImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView, ProgressBar progressBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.textView = textView;
  }
}
