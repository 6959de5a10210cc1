/*
 * Response whose data is a list of type strings that FilterFragment shows as labels.
 */
package com.galdavex.plaqws.bean;

import java.util.List;

public class FilterCriteriaBean extends BaseBean {

    private List<String> data;//类型

    public List<String> getData() {
        return data;
    }
}
