/*
 * Agreement response: the shared code, message and executeTime come from BaseBean, and data nests
 * four text strings. No setters exist, so values arrive only by direct field population, and any
 * absent field stays null.
 */
package com.galdavex.plaqws.bean;

public class AgreementBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userAgreement;
        private String privacyPolicy;
        private String copyright;
        private String aboutUs;

        public String getUserAgreement() {
            return userAgreement;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getCopyright() {
            return copyright;
        }

        public String getAboutUs() {
            return aboutUs;
        }
    }
}
