/*
 * Response envelope extended by the other beans: a numeric code, a message and a long executeTime,
 * read only through getters.
 */
package com.galdavex.plaqws.bean;

public class BaseBean {

    private int code;
    private String message;
    private long executeTime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getExecuteTime() {
        return executeTime;
    }
}
