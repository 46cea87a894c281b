package com.thl.waterframe.bean.base;

/**
 * Reply of the watermark server: a code (0 = success), a message or value in info, and the data.
 */
public class BaseModel<T> {

    private int code;
    private String info;
    private T data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
