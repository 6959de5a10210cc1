// Stand-in for the YD SaaS SDK (com.yd.saas): size of a native material.
package com.yd.saas.common.util.feature;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
