/*
 * Holds typed references to the four views of the image viewer layout: an ImageView, a
 * ProgressBar, an indicator TextView and a HackyViewPager. ImageViewerBindingImpl finds them in
 * the inflated layout and hands them to this constructor, which stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.other.draggable.extension.view.HackyViewPager;

public abstract class ImageViewerBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final TextView tvIndicator;

  public final HackyViewPager viewPager;

  public ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar progressBar, TextView tvIndicator,
      HackyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }
}
