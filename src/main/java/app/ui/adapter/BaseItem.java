package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.message.Message;
import app.message.MessageBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Item 的基类，用 Item 来表达 ViewHold，可以更好的进行重用
 *
 * @param <T> 数据的类型
 * @param <B> binding 实际类型
 */
@SuppressWarnings("unchecked")
public abstract class BaseItem<T, B extends ViewDataBinding> implements Item {
    public final String tag = this.getClass().getSimpleName();


    /**
     * item 数据的原始数据类型
     */
    public T data;

    /**
     * item 数据绑定的 binding
     */
    public B binding;

    public ItemViewHolder holder = null;

    /**
     * The names subclasses read the binding and the data under.
     */
    public B getMBinding() {
        return binding;
    }

    public T getMData() {
        return data;
    }

    public void setMData(T data) {
        this.data = data;
    }

    /**
     * 构造函数
     *
     * @param data 当前 Item 对应的数据
     */
    public BaseItem(@NotNull T data) {
        this.data = data;
    }

    /**
     * 是否在绑定时注册 EventBus
     */
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 用于 EventBus 注册事件，其它界面可能会 Post 一个消息过来，或者自身也可能会 Post
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Message event) {

    }

    /**
     * 解绑
     */
    @Override
    public void unbind() {
        if (this.isEventBusEnabled()) {
            MessageBus.unregister(this);
        }
        this.binding = null;

        // 解除 holder 绑定
        if (this.holder != null) {
            // The holder's back-link is cleared too, so the holder never points at an item that
            // has dropped its binding.
            this.holder.boundItem = null;
            this.holder = null;
        }
    }

    @Override
    public boolean isClickBlocked() {
        return false;
    }

    @Override
    public void onViewAttached() {
    }

    @Override
    public void onViewDetached() {
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.getLayoutRes(), parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding);
        return holder;
    }

    /**
     * 获取 Item 对应的数据
     */
    public T getData() {
        return this.data;
    }

    @Override
    public int getViewType() {
        // The view type is the layout resource id, so item classes sharing a layout share a type
        // and holder.
        return this.getLayoutRes();
    }

    public void bindData(ItemViewHolder holder, int position) {

    }

    @Override
    public void bindWithPayloads(ItemViewHolder holder, int position, List<Object> payloads) {

    }

    /**
     * 将当前 Item 与 holder 绑定，并刷新数据
     */
    @Override
    public void bind(ItemViewHolder holder, int position) {
        // 将 holder 原先绑定的其它 item 解绑
        Item item = holder.boundItem;
        // A recycled holder may still belong to another item; that item is unbound first so it
        // drops the binding.
        if (item != null && item != this) {
            item.unbind();
        }

        // Binding the same item to the same holder again is skipped, so bindData does not rerun
        // for it.
        if (holder.boundItem != this) {
            // 先解除自身原有绑定
            this.unbind();

            // 与 item 与 ViewHold 建立双向关系
            holder.boundItem = this;
            this.holder = holder;
            this.binding = (B) holder.binding;
            // bindData is skipped when data is null, for example for state items created with
            // null.
            if (this.data != null && this.binding != null) {
                this.bindData(holder, position);
            }
            if (this.isEventBusEnabled()) {
                MessageBus.register(this);
            }
        }
    }
}
