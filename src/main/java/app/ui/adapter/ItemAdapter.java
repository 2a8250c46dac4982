/*
 * RecyclerView adapter that places an optional header at position 0, then the content items, then
 * an optional footer, and treats all three through the Item interface. Each Item supplies its view
 * type, builds its holder and binds itself, so the adapter only maps a position to the right Item.
 * The mutators change the backing list and send matching range notifications, shifting content by
 * one position when a header exists.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ItemAdapter 这里面没有区分 Header，Body(Data)， Footer。都统统当作 Item 进行处理
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final String tag = this.getClass().getSimpleName();

    public Item.ItemListener itemClickListener = null;

    // 头部和尾部，各最多一个
    public Item headerItem = null;

    public Item footerItem = null;

    // 核心的中间的内容 Item
    public List<Item> items = new ArrayList<>();


    /**
     * 获取适配的  position， 因为有头部或者尾部的一些问题
     * pos      0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
     * index   -1, 0, 1, 2, 3, 4, 5, 6, 7, 8,  9, 10
     */
    public int toAdapterPosition(int pos) {
        // Converts a content index to an adapter position: with a header, index 0 maps to 1 and
        // index 3 to 4, and without a header the index is unchanged.
        int dx = headerItem == null ? 0 : 1;
        return pos + dx;
    }

    /**
     * 获取所有的 items
     */
    public List<Item> getItems() {
        return items;
    }


    /**
     * 获取包含头部和尾部的个数
     */
    public int getAdapterCount(int count) {
        int headerCount = this.headerItem == null ? 0 : 1;
        int footerCount = this.footerItem == null ? 0 : 1;
        return headerCount + footerCount + count;
    }

    /**
     * 返回 ViewType
     */
    @Override
    public int getItemViewType(int pos) {
        if (pos == 0 && this.headerItem != null) {
            return this.headerItem.getViewType();
        }
        // With a header, content occupies positions 1..size, so pos 3 of a 3-item list reads
        // items.get(2) and pos 4 falls through to the footer.
        if (this.headerItem != null && pos <= this.items.size()) {
            return this.items.get(pos - 1).getViewType();
        }
        // Without a header, content occupies 0..size-1, so pos equal to size is the footer slot.
        if (this.headerItem == null && pos < this.items.size()) {
            return this.items.get(pos).getViewType();
        }
        // -1 is returned only for a position past every row when no footer is set.
        return this.footerItem != null ? this.footerItem.getViewType() : -1;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer are tested before content, so a content item that shares their view
        // type gets its holder from them.
        if (this.headerItem != null && viewType == headerItem.getViewType()) {
            return this.headerItem.createViewHolder(parent, viewType);
        }
        if (this.footerItem != null && viewType == footerItem.getViewType()) {
            return this.footerItem.createViewHolder(parent, viewType);
        }
        // The first content item with a matching type builds the holder, and items of the same
        // type then share holders through the recycler pool.
        for (int i = 0; i < items.size(); i++) {
            if (viewType == items.get(i).getViewType()) {
                return this.items.get(i).createViewHolder(parent, viewType);
            }
        }
        throw new RuntimeException("Can't found viewType.");
    }

    /**
     * 统一处理长按事件
     */
    private boolean handleLongClick(Item item, View v) {
        // This is installed only when itemClickListener was set at bind time, and a blocked item
        // still returns true, which consumes the long press.
        if (!item.isClickBlocked()) {
            return itemClickListener.onItemLongClick(item);
        }
        return true;
    }

    /**
     * 统一处理 bind 逻辑，头部、尾部，内容
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Uses the same position-to-Item mapping as getItemViewType, and item stays null at the
        // footer slot when no footer is set.
        Item item = null;
        if (position == 0 && headerItem != null) {
            item = this.headerItem;
        } else if (this.headerItem != null && position <= this.items.size()) {
            item = this.items.get(position - 1);
        } else if (this.headerItem == null && position < this.items.size()) {
            item = this.items.get(position);
        } else {
            item = this.footerItem;
        }

        if (item != null) {
            final Item clickedItem = item;
            item.bind(holder, position);
            if (itemClickListener != null) {
                // Each bind installs a fresh debounced listener that replaces the holder's
                // previous one, so a recycled holder reports only its current item.
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // isClickBlocked is read at click time rather than bind time, so the item
                        // can toggle it while it is on screen.
                        if (!clickedItem.isClickBlocked()) {
                            itemClickListener.onItemClick(clickedItem);
                        }
                    }
                });

                holder.itemView.setOnLongClickListener((v) -> {
                    return handleLongClick(clickedItem, v);
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind; otherwise only bindWithPayloads runs, and the click
        // listeners from the last full bind stay attached.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            Item item = null;
            if (position == 0 && headerItem != null) {
                item = this.headerItem;
            } else if (this.headerItem != null && position <= this.items.size()) {
                item = this.items.get(position - 1);
            } else if (this.headerItem == null && position < this.items.size()) {
                item = this.items.get(position);
            } else {
                if (footerItem != null) {
                    item = this.footerItem;
                }
            }
            if (item != null) {
                item.bindWithPayloads(holder, position, payloads);
            }
        }
    }


    @Override
    public void onViewDetachedFromWindow(ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.boundItem != null) {
            holder.boundItem.onViewDetached();
        }
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.boundItem != null) {
            holder.boundItem.onViewAttached();
        }
    }

    /**
     * 总数量 header + body + footer
     */
    @Override
    public int getItemCount() {
        int count = this.items == null ? 0 : items.size();
        return this.getAdapterCount(count);
    }

    /**
     * 设置头部的 header
     */
    public void setHeaderItem(Item headerItem) {
        // Passing the same instance, including null over null, changes nothing and sends no
        // notification.
        if (this.headerItem == headerItem) {
            return;
        }
        if (this.headerItem != null) {
            // The outgoing header is unbound so that it releases its holder before the new header
            // is bound.
            this.headerItem.unbind();
        }
        // isInsert means no header was shown before, so removing sends notifyItemRemoved(0),
        // adding sends notifyItemInserted(0), and swapping one header for another sends
        // notifyItemChanged(0).
        boolean isInsert = this.headerItem == null;
        this.headerItem = headerItem;
        if (headerItem == null && !isInsert) {
            this.notifyItemRemoved(0);
        } else if (isInsert) {
            this.notifyItemInserted(0);
        } else {
            this.notifyItemChanged(0);
        }
    }

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(Item.ItemListener l) {
        this.itemClickListener = l;
    }

    /**
     * 设置真实情况下的数据内容
     */
    public void setItems(List<? extends Item> items) {
        // Incremental path: shrinking from 5 to 3 items with a header removes 2 rows at position
        // 4, then reports 3 rows changed from position 1.
        if (this.items.size() != 0 || this.headerItem != null) {
            int previousCount = this.items.size();
            this.items.clear();
            this.items.addAll(items);
            if (previousCount > this.items.size()) {
                this.notifyItemRangeRemoved(this.toAdapterPosition(this.items.size()), previousCount - this.items.size());
            }
            this.notifyItemRangeChanged(this.toAdapterPosition(0), Math.min(this.items.size(), previousCount));
            // Growing from 2 to 4 items without a header changes rows 0..1 and inserts 2 rows at
            // position 2, and the footer shifts along with them.
            if (previousCount < this.items.size()) {
                this.notifyItemRangeInserted(this.toAdapterPosition(previousCount), this.items.size() - previousCount);
            }
        } else {
            // With no content and no header, a full refresh is sent instead of range
            // notifications.
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 移除对应位置的 Item
     */
    public void removeItem(int pos) {
        if (pos >= 0 && pos < this.items.size()) {
            this.items.remove(pos);
            this.notifyItemRemoved(this.toAdapterPosition(pos));
        }
    }

    /**
     * 添加数据
     */
    public void addItems(List<? extends Item> items) {
        insertItems(this.items.size(), items);
    }


    /**
     * 插入数据
     */
    public void insertItems(int pos, List<? extends Item> items) {
        // A null or empty list is ignored, and an empty adapter is routed through setItems so that
        // its notification path is reused.
        if (items != null && items.size() != 0) {
            if (this.items.isEmpty()) {
                this.setItems(items);
            } else {
                this.items.addAll(pos, items);
                this.notifyItemRangeInserted(this.toAdapterPosition(pos), items.size());
            }
        }
    }

    /**
     * 清理所有数据
     */
    public void clearItems() {
        int removedCount = this.items.size();
        this.items.clear();
        this.notifyItemRangeRemoved(this.toAdapterPosition(0), removedCount);
    }

    /**
     * 设置尾部
     */
    public void setFooterItem(Item footerItem) {
        if (this.footerItem == footerItem) {
            return;
        }
        if (this.footerItem != null) {
            this.footerItem.unbind();
        }
        // The footer sits right after the content, at toAdapterPosition(items.size()), which is
        // position 4 with a header and 3 items.
        boolean isInsert = this.footerItem == null;
        this.footerItem = footerItem;
        if (footerItem == null && !isInsert) {
            this.notifyItemRemoved(this.toAdapterPosition(this.items.size()));
        } else if (isInsert) {
            this.notifyItemInserted(this.toAdapterPosition(this.items.size()));
        } else {
            this.notifyItemChanged(this.toAdapterPosition(this.items.size()));
        }
    }
}
