/*
 * Response whose data wraps one string-to-string map named grouping; data or the map is null when
 * absent.
 */
package com.galdavex.plaqws.bean;

import java.util.Map;

public class GroupingBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Map<String, String> grouping;

        public Map<String, String> getGrouping() {
            return grouping;
        }
    }
}
