/*
 * Load-more footer row from R.layout.item_load_more. StatefulItemAdapter calls its retry listener
 * whenever this row attaches while content is present.
 */
package app.ui.adapter;

import app.binding.BaseProgressTextBinding;
import app.util2.StringUtils;

import com.ixtetec.framework.R;

/**
 * 继续加载的 item
 */
public class LoadMoreItem extends BaseItem<String, BaseProgressTextBinding> {

    public LoadMoreItem(String data) {
        super(data);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_load_more;
    }

    @Override
    public void bindData(ItemViewHolder holder, int position) {
        // Null data, as in the adapter's default instance, leaves the text view untouched.
        if (StringUtils.isValidString(data)) {
            binding.textView.setText(data);
        }
    }

}
