package com.thl.waterframe.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one watermark server call: success gets the reply, onFailed the error.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void success(T t);

    public void onFailed(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onComplete() {
    }
}
