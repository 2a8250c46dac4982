/*
 * List item that binds its rows to LiveData taken from an EventViewModel and observes it under the
 * fragment's view lifecycle. Subclasses fill observers before binding; bindData subscribes each
 * one, and observe adds one later. Every subscription is recorded in liveDataMap, so unbind can
 * remove it and release the LiveData to the repository. EventBus registration is turned off for
 * this item type.
 */
package app.ui.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.base.BaseModel;
import app.base.BaseModel.ObserverWrapper;
import app.ui.base.BaseFragment;
import app.viewmodel.EventViewModel;

import com.ixtetec.framework.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 主要用于 viewmodel 的监听
 * 要处理事件的监听传递
 */
public abstract class LiveDataItem<T, B extends ViewDataBinding> extends BaseItem<T, B> {
    public BaseActivity<?> activity;
    public BaseFragment fragment;
    public EventViewModel repository;
    /**
     * Reads false while bind or bindWithPayloads is running and true once either has returned, so
     * callbacks fired during a bind can detect it.
     */
    public boolean isBinding;

    /**
     * The names subclasses read the activity and the fragment under.
     */
    public BaseActivity<?> getMContext() {
        return activity;
    }

    public BaseFragment getMOwner() {
        return fragment;
    }

    public LiveDataItem(@NotNull BaseActivity<?> activity, @NotNull BaseFragment fragment, @NotNull EventViewModel repository, T data) {
        super(data);
        this.activity = activity;
        this.fragment = fragment;
        this.repository = repository;
    }

    /**
     * These wrappers are subscribed anew on every bindData, and each one carries the type and
     * value used to look up its LiveData.
     */
    public List<ObserverWrapper<? extends BaseModel>> observers = new ArrayList<>();

    /**
     * Maps each observer to the LiveData it watches, and unbind walks this map to undo every
     * subscription.
     */
    public final Map<Observer<? extends BaseModel>, LiveData<? extends BaseModel>> liveDataMap = new HashMap<>();

    /**
     * 子类可以进行数据的监听事件绑定，在 bindData 的时候
     */
    @Override
    public void bindData(ItemViewHolder holder, int pos) {
        // BaseItem.bind calls this only after unbind has removed the earlier subscriptions, and
        // only when both data and binding are non-null.
        for (ObserverWrapper<? extends BaseModel> entry : this.observers) {
            LiveData liveData = this.repository.getLiveData(entry.type, entry.value);
            liveData.observe(fragment.getViewLifecycleOwner(), entry);
            liveDataMap.put(entry, liveData);
        }
    }


    /**
     * 在 bound 状态下的绑定监听
     */
    public void observe(ObserverWrapper observer) {
        final LiveData liveData = this.repository.getLiveData(observer.type, observer.value);
        liveData.observe(fragment.getViewLifecycleOwner(), observer);
        liveDataMap.put(observer, liveData);
    }

    /**
     * 移除对应的 Observer
     */
    public void removeObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        // An observer that was never recorded, or was already cleared by unbind, is ignored.
        final LiveData liveData = liveDataMap.get(observer);
        if (liveData == null) {
            return;
        }
        liveData.removeObserver(observer);
        this.repository.removeLiveData(liveData);
    }

    @Override
    public void unbind() {
        // After the base unbind drops the binding and holder link, every recorded observer is
        // detached and its LiveData is returned to the repository.
        super.unbind();
        for (Observer<? extends BaseModel> observer : this.liveDataMap.keySet()) {
            LiveData liveData = this.liveDataMap.get(observer);
            if (liveData == null) {
                continue;
            }
            liveData.removeObserver(observer);
            this.repository.removeLiveData(liveData);
        }
        this.liveDataMap.clear();
    }

    @Override
    public void bindWithPayloads(ItemViewHolder holder, int position, List<Object> payloads) {
        this.isBinding = false;
        super.bindWithPayloads(holder, position, payloads);
        this.isBinding = true;
    }

    @Override
    public void bind(ItemViewHolder holder, int position) {
        this.isBinding = false;
        super.bind(holder, position);
        this.isBinding = true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
