// Stand-in for the YD SaaS SDK (com.yd.saas): size of a native material.
package com.yd.saas.common.util.feature;

public class Size {
    public Size(int width, int height) {
    }
}
