// Stand-in for the FL SaaS SDK: small checks.
package com.fl.saas.common.util;

import java.util.List;

public class Check {
    public static String findFirstNonNull(List<String> list) {
        if (list != null) {
            for (String s : list) {
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }
}
