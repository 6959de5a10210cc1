/*
 * Response whose data is directly a list of site rows with id, name, image URL and update status,
 * all strings. The getters keep the snake_case names, e.g. getImg_url. The fragments forward only
 * id and name when an item is tapped.
 */
package com.galdavex.plaqws.bean;

import java.util.List;

public class HomePageListBean extends BaseBean {

    private List<HomePageBean> data;

    public List<HomePageBean> getData() {
        return data;
    }

    public static class HomePageBean {
        private String id;//站点id
        private String name;
        private String img_url;
        private String update_status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getUpdate_status() {
            return update_status;
        }
    }
}
