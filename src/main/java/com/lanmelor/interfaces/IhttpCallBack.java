/*
 * Success and error callbacks for an HTTP request; both also carry an int time and an object
 * array.
 */
package com.lanmelor.interfaces;

public interface IhttpCallBack {
    void onSuccess(String response, int time, Object[] objs);

    void onError(String error, int code, int time, Object[] objs);
}
