/*
 * Wraps a reply. Success means code equals "0" exactly; a null code counts as failure.
 */
package com.zalnovio.ylyw.bean;

public class Response<T> {
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
