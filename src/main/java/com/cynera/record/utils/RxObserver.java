/*
 * Adapts an RxJava Observer so subclasses implement only onSuccess, which receives every emitted
 * value; an error shows the throwable's message as a short toast in the given context, and
 * subscribe and complete do nothing.
 */
package com.cynera.record.utils;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that hands the value to onSuccess and shows an error as a toast.
 */
public abstract class RxObserver<T> implements Observer<T> {
    private final Context mContext;

    public RxObserver(Context context, boolean showLoading) {
        mContext = context;
    }

    public abstract void onSuccess(T value);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
