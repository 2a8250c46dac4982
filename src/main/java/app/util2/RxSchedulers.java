/*
 * Supplies a transformer for compose(). subscribeOn moves the upstream subscription, and so its
 * work, to the io pool, and observeOn delivers each item on the main thread. ioToMain returns the
 * same transformer.
 */
package app.util2;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an Observable's work on the io scheduler and delivers its results on the main thread.
 */
public class RxSchedulers {
    public static <T> ObservableTransformer<T, T> ioToAndroidMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return ioToAndroidMain();
    }
}
