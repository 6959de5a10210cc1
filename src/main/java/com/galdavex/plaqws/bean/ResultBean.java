/*
 * Response whose data payload is a single string, null when absent.
 */
package com.galdavex.plaqws.bean;

public class ResultBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
