/*
 * Nested response read as getData().getList(), so a missing data object breaks that chain. Every
 * row field is a string, including the site id and episode index, and CollectActivity forwards
 * four of them when an entry is opened.
 */
package com.galdavex.plaqws.bean;

import java.util.List;

/**
 * 历史记录 / 收藏列表
 */
public class HistoryListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HistoryBean> list;

        public List<HistoryBean> getList() {
            return list;
        }
    }

    public static class HistoryBean {
        private String sourceUrl;//详情页链接
        private String sourceTitle;
        private String sourceId;//站点id
        private String sourceIndex;//集数下标
        private String imgUrl;

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getSourceTitle() {
            return sourceTitle;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSourceIndex() {
            return sourceIndex;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
