/*
 * ItemAdapter whose single footer slot shows at most one list state at a time: loading, load more,
 * empty, error or no more. Each show method puts the matching item into the footer, creating a
 * default item on first use, and clearState removes it. While content is present, attaching the
 * load-more row calls retryListener so the next page can be requested.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loading、 LoadMore、Empty、 Error， NoMore 这几个 Item 之间的关系
 */
@SuppressWarnings({"unused", "UnusedReturnValue", "ConstantConditions"})
public class StatefulItemAdapter extends ItemAdapter {
    public Item emptyItem;
    public Item loadingItem;
    public Item loadMoreItem;
    public Item noMoreItem;
    public Item errorItem;
    public NetErrorItem.RetryListener errorRetryCallback;
    public RetryListener retryListener = null;


    private void onErrorRetry() {
        if (errorRetryCallback != null) {
            errorRetryCallback.onRetry();
        }
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 列表非空且加载更多 item 显示时回调
        if (this.retryListener != null && this.items.size() > 0 && this.loadMoreItem != null) {
            // This runs on every attach of the load-more row while content exists, for example
            // each time it scrolls back into view.
            if (holder.boundItem == this.loadMoreItem) {
                this.retryListener.onRetry();
            }
        }
    }

    public Item getEmptyItem() {
        if (emptyItem == null) {
            emptyItem = new EmptyItem(null);
        }
        return emptyItem;
    }

    public Item getLoadMoreItem() {
        if (loadMoreItem == null) {
            loadMoreItem = new LoadMoreItem(null);
        }
        return loadMoreItem;
    }

    public Item getLoadingItem() {
        if (loadingItem == null) {
            loadingItem = new LoadingItem(null);
        }
        return loadingItem;
    }


    public Item getErrorItem() {
        if (errorItem == null) {
            // The retry goes through onErrorRetry, which reads errorRetryCallback at click time,
            // so a callback set later still receives it.
            errorItem = new NetErrorItem("加载出错", this::onErrorRetry);
        }
        return errorItem;
    }

    public Item getNoMoreItem() {
        if (noMoreItem == null) {
            noMoreItem = new NoMoreItem(null);
        }
        return noMoreItem;
    }

    public void clearState() {
        setFooterItem(null);
    }

    /**
     * 加载更多 item 显示时的回调
     */
    public interface RetryListener {
        void onRetry();
    }

    public boolean isLoadMoreShown() {
        return loadMoreItem != null && loadMoreItem == footerItem;
    }

    public void setOnRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    // This replaces only the cached instance, and a footer that already shows the previous item
    // keeps it until the next show call.
    public void setEmptyItem(Item emptyItem) {
        this.emptyItem = emptyItem;
    }

    public void setNoMoreItem(Item noMoreItem) {
        this.noMoreItem = noMoreItem;
    }

    public void setErrorRetryCallback(NetErrorItem.RetryListener errorRetryCallback) {
        this.errorRetryCallback = errorRetryCallback;
    }

    // Showing the state that is already in the footer sends no notification, because setFooterItem
    // ignores the same instance.
    public void showEmpty() {
        setFooterItem(getEmptyItem());
    }


    public void showLoadMore() {
        setFooterItem(getLoadMoreItem());
    }


    public void showLoading() {
        setFooterItem(getLoadingItem());
    }


    public void showError() {
        setFooterItem(getErrorItem());
    }


    public void showNoMore() {
        setFooterItem(getNoMoreItem());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
