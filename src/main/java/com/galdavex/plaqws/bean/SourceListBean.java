/*
 * Response whose data is a list of SiteBean rows, each giving a site's id, display name and search
 * URL template, all strings that stay null when absent.
 */
package com.galdavex.plaqws.bean;

import java.util.List;

public class SourceListBean extends BaseBean {

    private List<SiteBean> data;

    public List<SiteBean> getData() {
        return data;
    }

    public static class SiteBean {
        private String id;
        private String name;
        private String searchUrl;//含 #{title}

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSearchUrl() {
            return searchUrl;
        }
    }
}
