package com.green.mainlibrary.retrofit.base;

/**
 * The library's name for the app's observer: subclasses handle only the values; errors are logged
 * unless overridden.
 */
public abstract class BaseObserver<T> extends com.cynera.record.net.retrofit.BaseObserver<T> {
}
