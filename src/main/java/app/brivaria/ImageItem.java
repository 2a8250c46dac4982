/*
 * Controls one image slot in a report form. An empty slot opens the image picker when tapped, and
 * a filled slot reports taps to the listener. The picked path goes to the listener's
 * onImagePicked, and the slot shows an image only once setImage is called. clearImage returns the
 * slot to the empty state, so the next tap opens the picker again.
 */
package app.brivaria;

import android.graphics.Bitmap;
import android.view.View;

import app.base.BaseViewController;
import app.ui.base.BaseFragment;
import app.download.ImageLoader;
import app.ui.listener.DebouncedClickListener;
import app.util2.BitmapUtil;
import app.util2.ImagePicker;
import app.util2.ScreenUtils;
import app.util2.StringUtils;
import app.main.gen.R;
import app.databinding.AvatarImageBinding;

import com.ixtetec.framework.base.BaseActivity;

public class ImageItem extends BaseViewController<AvatarImageBinding> {
    public String imagePath = null;
    public OnImageActionListener listener = null;

    public interface OnImageActionListener {
        void onImageClick(String imagePath);

        void onImagePicked(String imagePath);
    }

    public ImageItem(BaseActivity<?> activity, BaseFragment callback, AvatarImageBinding binding, OnImageActionListener listener) {
        super(activity, callback, binding);

        this.listener = listener;

        this.binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A null imagePath marks the slot as empty. clearImage and setImage are the only
                // methods here that change it.
                if (imagePath == null) {
                    ImagePicker.showPicker(ImageItem.this.activity, granted -> {
                        // The picked path is read from ImagePicker.selectedPath. This item does not
                        // show it until the listener calls setImage.
                        if (granted && StringUtils.isValidString(ImagePicker.selectedPath) && ImageItem.this.listener != null) {
                            ImageItem.this.listener.onImagePicked(ImagePicker.selectedPath);
                        }
                    }, 0, 0, null);
                } else if (ImageItem.this.listener != null) {
                    ImageItem.this.listener.onImageClick(imagePath);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_report_image;
    }

    public void clearImage() {
        imagePath = null;
        binding.imageView.setVisibility(View.GONE);
        binding.badgeView.setImageResource(R.drawable.ic_photo_upload);
    }

    public void setImage(String newImagePath) {
        if (newImagePath == null) {
            return;
        }

        // A null path, or the path already shown, is ignored, so repeated calls do not reload or
        // decode the same image.
        if (newImagePath.equals(imagePath)) {
            return;
        }

        imagePath = newImagePath;

        binding.imageView.setVisibility(View.VISIBLE);
        // The badge swaps from the upload icon to the plus badge while an image is shown.
        binding.badgeView.setImageResource(R.drawable.bg_plus_badge);

        // Absolute paths are decoded here, sampled down for a 150 dp square. Any other string goes
        // to ImageLoader.
        if (StringUtils.isAbsolutePath(imagePath)) {
            Bitmap bitmap = BitmapUtil.decodeSampledBitmap(imagePath,
                    ScreenUtils.dpToPx(150.0F),
                    ScreenUtils.dpToPx(150.0F));

            binding.imageView.setImageBitmap(bitmap);
        } else {
            ImageLoader.loadImage(binding.imageView, imagePath);
        }
    }
}
