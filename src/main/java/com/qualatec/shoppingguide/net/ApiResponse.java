package com.qualatec.shoppingguide.net;

/** The reply of a route: status 0 is success, msg says why not, data is the route's answer. */
public class ApiResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
