/*
 * End-of-list row from R.layout.item_no_more whose optional string replaces the text view's
 * content.
 */
package app.ui.adapter;

import app.binding.BaseSingleTextBinding;
import app.util2.StringUtils;

import com.ixtetec.framework.R;

/**
 * 没有更多数据时显示的 item
 */
public class NoMoreItem extends BaseItem<String, BaseSingleTextBinding> {


    public NoMoreItem(String data) {
        super(data);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_no_more;
    }

    @Override
    public void bindData(ItemViewHolder holder, int position) {
        // Null data, or data that StringUtils.isValidString rejects, leaves the text view as
        // inflated.
        if (StringUtils.isValidString(this.data)) {
            binding.textView.setText(this.data);
        }
    }

}
