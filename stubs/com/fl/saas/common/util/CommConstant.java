// Stand-in for the FL SaaS SDK: builds log tags.
package com.fl.saas.common.util;

public class CommConstant {
    public static String getClassTag(String prefix, Class<?> clazz) {
        return prefix + "_" + clazz.getSimpleName();
    }
}
