/*
 * Video detail response: data has the title, cover image, detail link, a collect flag, an info
 * object with update status, and a list of sources. Each source is a named line holding episodes,
 * and each episode pairs a number string with a URL. A play URL is therefore reached as
 * getSource().get(i).getEpisodes().get(j).getUrl().
 */
package com.galdavex.plaqws.bean;

import java.util.List;

public class VideoDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String img_url;
        private String detail_link;
        private boolean collect;
        private InfoBean info;
        private List<SourceBean> source;

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getDetail_link() {
            return detail_link;
        }

        /**
         * detail_link and collect are the only writable fields, letting a caller change the link
         * and favorite state after the response is parsed.
         */
        public void setDetail_link(String detail_link) {
            this.detail_link = detail_link;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public InfoBean getInfo() {
            return info;
        }

        public List<SourceBean> getSource() {
            return source;
        }
    }

    public static class InfoBean {
        private String update_status;

        public String getUpdate_status() {
            return update_status;
        }
    }

    public static class SourceBean {
        private String name;//线路名
        private List<EpisodeBean> episodes;

        public String getName() {
            return name;
        }

        public List<EpisodeBean> getEpisodes() {
            return episodes;
        }
    }

    public static class EpisodeBean {
        private String number;
        private String url;

        public String getNumber() {
            return number;
        }

        public String getUrl() {
            return url;
        }
    }
}
