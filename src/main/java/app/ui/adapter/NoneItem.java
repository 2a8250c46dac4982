/*
 * Row that inflates R.layout.item_none and binds nothing, for a slot that should show no content.
 */
package app.ui.adapter;

import app.binding.BaseTextViewBinding;

import com.ixtetec.framework.R;

/**
 * 什么也不显示的  item
 */
public class NoneItem extends BaseItem<String, BaseTextViewBinding> {

    public NoneItem(String data) {
        super(data);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_none;
    }

    @Override
    public void bindData(ItemViewHolder holder, int pos) {
    }

}
