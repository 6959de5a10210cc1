/*
 * Envelope with a single string payload and no setter; data is null if absent.
 */
package com.galdavex.plaqws.bean;

/**
 * data 为登录令牌 (satoken)
 */
public class TokenBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
