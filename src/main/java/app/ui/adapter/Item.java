/*
 * ItemAdapter drives every row through this contract. The view type picks which item builds a
 * holder, and bind or bindWithPayloads fills that holder. Attach and detach events are forwarded
 * here, and ItemListener receives the clicks.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import java.util.List;

public interface Item {
    /**
     * 获取当前 ViewType
     */
    int getViewType();

    /**
     * 如果返回 true，点击事件不会分发给监听器
     */
    boolean isClickBlocked();

    /**
     * 获取 LayoutRes
     */
    int getLayoutRes();

    /**
     * 创建对应的 ViewHolder
     */
    ItemViewHolder createViewHolder(ViewGroup parent, int viewType);

    void bind(ItemViewHolder holder, int position);

    void bindWithPayloads(ItemViewHolder holder, int position, List<Object> payloads);

    void onViewAttached();

    void onViewDetached();

    void unbind();

    public interface ItemListener {
        void onItemClick(Item item);

        /**
         * The value returned here becomes the long-click listener's result.
         */
        boolean onItemLongClick(Item item);
    }
}
