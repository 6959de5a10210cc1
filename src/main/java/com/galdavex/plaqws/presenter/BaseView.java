/*
 * Single error callback through which every presenter view receives failures.
 */
package com.galdavex.plaqws.presenter;

public interface BaseView {
    void fail(int code,String msg);
}
