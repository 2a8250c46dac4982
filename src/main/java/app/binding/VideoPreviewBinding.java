/*
 * Holds typed references to the five views of the video preview layout: a SurfaceView, a
 * FramesProgressView and three text views for tips, cancel and confirm. VideoPreviewBindingImpl
 * finds each view in the inflated layout and passes it to this constructor, which keeps it in a
 * final field.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.FramesProgressView;

public abstract class VideoPreviewBinding extends ViewDataBinding {
  public final FramesProgressView framesProgressView;

  public final SurfaceView surfaceView;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvConfirm;

  public final AppCompatTextView tvTips;

  public VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FramesProgressView framesProgressView, SurfaceView surfaceView,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framesProgressView = framesProgressView;
    this.surfaceView = surfaceView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }
}
