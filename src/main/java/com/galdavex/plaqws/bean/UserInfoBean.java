/*
 * User profile response whose data holds id, nickname, phone, VIP expiry text and a vip flag; vip
 * defaults to false when absent.
 */
package com.galdavex.plaqws.bean;

public class UserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String nickname;
        private String phone;
        private String vipTime;//yyyy-MM-dd HH:mm:ss, 未开通为空
        private boolean vip;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * The only setter in this bean, so phone is the one field callers can overwrite after
         * parsing.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getVipTime() {
            return vipTime;
        }

        public boolean isVip() {
            return vip;
        }
    }
}
