/*
 * Keeps LiveData holders for model objects in a two-level map, first by model class and then by
 * id, and feeds values into them. getLiveData creates holders on demand, updateValue and
 * postValueById only post into holders that already exist, and removeLiveData and removeLiveDataOf
 * drop them. The view model also registers on the MessageBus through restoreState and unregisters
 * in onCleared, with both steps gated by usesEventBus.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.base.BaseModel;
import app.message.Message;
import app.message.MessageBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 泛型值视图模型，按类型和id管理LiveData并提交值。
 */
public class EventViewModel extends ViewModel {
    public Bundle savedState;
    public final String tag      = getClass().getSimpleName();
    public Map<Class<?>, Map<Object, MutableLiveData<BaseModel>>> liveDataMap = new HashMap<>();
    public final MutableLiveData<Boolean>                         loadingState;

    public EventViewModel() {
        this.loadingState = new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        // When usesEventBus is true, unregisters this view model from the bus before the base
        // class clears.
        if (usesEventBus()) MessageBus.unregister(this);
        super.onCleared();
    }

    public void clearAll() {
        liveDataMap.clear();
    }

    public <T extends BaseModel> LiveData<T> getLiveData(Class<T> classId, Object objectId) {
        // Creates the inner map and then the holder when either is missing, so repeated calls with
        // the same class and id return the same LiveData.
        Map<Object, MutableLiveData<BaseModel>> liveDatas = liveDataMap.get(classId);
        if (liveDatas == null)
            liveDataMap.put(classId, liveDatas = new HashMap<>());
        MutableLiveData liveData = liveDatas.get(objectId);
        if (liveData == null)
            liveDatas.put(objectId, liveData = new MutableLiveData<>());
        return liveData;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void registerIfNeeded(Bundle savedInstanceState) {
        // The bundle is not read here; restoreState keeps it in savedState.
        if (usesEventBus()) MessageBus.register(this);
    }

    /**
     * 更新LiveData值，需要此对象实现了 {@link BaseModel#getId()},
     * 方法以便获取到真实的应用id作为key
     */
    public <T extends BaseModel> void updateValue(T value) {
        if (value == null) return;
        postValueById(value.getId(), value);
    }

    /**
     * 根据id更新值
     */
    public <T extends BaseModel> void postValueById(Object id, T value) {
        if (value == null || id == null) return;
        // The bucket key is the runtime class of value, so a subclass instance does not reach a
        // holder obtained with its parent class from getLiveData, and nothing is posted in that
        // case.
        Class<? extends BaseModel> classId = value.getClass();
        Map<Object, MutableLiveData<BaseModel>> liveDatas = liveDataMap.get(classId);
        if (liveDatas == null) {
            return;
        }
        MutableLiveData<BaseModel> liveData = liveDatas.get(id);
        if (liveData == null) {
            return;
        }
        // postValue can be called from any thread; the value reaches observers later on the main
        // thread.
        liveData.postValue(value);
    }

    /**
     * 删除LiveData
     */
    public void removeLiveData(LiveData<? extends BaseModel> liveData) {
        // A holder that still has observers is kept, and so is one with no value yet, since the
        // key to remove comes from the value.
        if (liveData.hasObservers()) {
            return;
        }

        BaseModel value = liveData.getValue();
        if (value == null) {
            return;
        }

        Class<? extends BaseModel> classId = value.getClass();
        Map<Object, MutableLiveData<BaseModel>> liveDatas = liveDataMap.get(classId);
        if (liveDatas == null) {
            return;
        }
        // Removes the entry keyed by value.getId(), which matches only if the holder was obtained
        // with that same id.
        liveDatas.remove(value.getId());
    }

    public <T extends BaseModel> void removeLiveDataOf(Class<T> classId, Object objectId) {
        Map<Object, MutableLiveData<BaseModel>> liveDatas = liveDataMap.get(classId);
        if (liveDatas == null) {
            return;
        }
        liveDatas.remove(objectId);
    }

    public void restoreState(final Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        registerIfNeeded(savedInstanceState);
    }

    /**
     * Subclasses return false to skip both the MessageBus register and unregister calls.
     */
    public boolean usesEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Message msg) {
        // 默认不处理事件
    }
}
