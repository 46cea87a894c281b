package com.cynera.record.bean;

/**
 * The server's reply: a status code (MyUtils.isResponseSuccess / isResponseInvalid), a message and the data.
 */
public class BaseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
