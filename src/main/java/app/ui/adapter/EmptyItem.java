/*
 * Empty-state row backed by R.layout.item_empty, whose layout id also serves as its view type.
 */
package app.ui.adapter;

import app.binding.BaseTextViewBinding;
import app.util2.StringUtils;

import com.ixtetec.framework.R;

/**
 * 为空时显示的 item
 */
public class EmptyItem extends BaseItem<String, BaseTextViewBinding> {


    public EmptyItem(String data) {
        super(data);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_empty;
    }

    @Override
    public void bindData(ItemViewHolder holder, int position) {
        // When StringUtils.isValidString rejects the data, the text view is left as inflated.
        if (StringUtils.isValidString(this.data)) {
            binding.textView.setText(this.data);
        }
    }
}
