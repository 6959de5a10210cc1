/*
 * Response with data wrapping a results list of rows that pair a name with a detail_link string;
 * rows are reached through getData().getResults(), which needs a non-null data object.
 */
package com.galdavex.plaqws.bean;

import java.util.List;

public class HtmlDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HtmlDataListBean> results;

        public List<HtmlDataListBean> getResults() {
            return results;
        }
    }

    public static class HtmlDataListBean {
        private String name;
        private String detail_link;

        public String getName() {
            return name;
        }

        public String getDetail_link() {
            return detail_link;
        }
    }
}
