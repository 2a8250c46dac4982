/*
 * Loading-state row from R.layout.item_loading that shows either its string in a text view or a
 * caller-supplied customView inside the frame.
 */
package app.ui.adapter;

import android.view.View;

import app.binding.BaseFrameTextBinding;
import app.util2.StringUtils;

import com.ixtetec.framework.R;

/**
 * 加载中显示的 item
 */
public class LoadingItem extends BaseItem<String, BaseFrameTextBinding> {
    public View customView = null;

    public LoadingItem(String data) {
        super(data);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_loading;
    }

    @Override
    public void bindData(ItemViewHolder holder, int position) {
        if (customView == null) {
            if (StringUtils.isValidString(data)) {
                binding.textView.setText(data);
            }
        } else {
            // Clearing the frame first keeps a rebind from stacking a second copy of the view.
            binding.frame.removeAllViews();
            binding.frame.addView(customView);
        }
    }

}
