/*
 * Row holder that keeps the inflated data binding and a link to its current Item. BaseItem.bind
 * sets that link and unbind clears it.
 */
package app.ui.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Item 对应的 binding
     */
    public final ViewDataBinding binding;

    /**
     * 持有一个 Item 的引用对象
     */
    public Item boundItem = null;

    /**
     * 构造函数
     */
    public ItemViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
