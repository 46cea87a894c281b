// Stand-in for the fh amap wrapper: the observer of its web calls (reverse geocode, weather).
package com.fh.amap.api.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class AmapBaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }
}
