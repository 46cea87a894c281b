// Stand-in for the RxLife library: ends a stream when its lifecycle owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.subjects.PublishSubject;

public final class RxLife {
    public static <T> ObservableConverter<T, Observable<T>> as(LifecycleOwner owner) {
        return upstream -> {
            PublishSubject<Boolean> destroyed = PublishSubject.create();
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY)
                    destroyed.onNext(true);
            });
            // On ON_DESTROY, takeUntil calls onComplete downstream; RxLife disposes without
            // calling onComplete.
            return upstream.takeUntil(destroyed);
        };
    }
}
