package com.green.mainlibrary.retrofit.http.bean;

/**
 * Reply of the library's server: a success flag and the data.
 */
public class BaseModel<T> {
    private boolean success;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
