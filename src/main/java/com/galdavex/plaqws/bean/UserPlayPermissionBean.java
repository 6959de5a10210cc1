/*
 * Play-permission response: data gives a boolean flag plus played and max counts, which default to
 * false and 0 when the response omits them.
 */
package com.galdavex.plaqws.bean;

public class UserPlayPermissionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean bool;//是否可播放
        private int played;//已播放次数
        private int max;//可播放次数

        public boolean isBool() {
            return bool;
        }

        public int getPlayed() {
            return played;
        }

        public int getMax() {
            return max;
        }
    }
}
