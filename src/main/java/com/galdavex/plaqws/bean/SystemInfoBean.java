/*
 * Configuration response where data nests two groups, ad settings and system settings. Callers go
 * through getData().getAd() or getData().getSystem(), so each level must be present for the chain
 * to work.
 */
package com.galdavex.plaqws.bean;

public class SystemInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AdBean ad;
        private SystemBean system;

        public AdBean getAd() {
            return ad;
        }

        public SystemBean getSystem() {
            return system;
        }
    }

    /**
     * Ad settings: an app id plus one id string per ad format (rewarded video, splash,
     * interstitial, feed, banner), each null if the response omits it.
     */
    public static class AdBean {
        private String appId;
        private String rewardedVideoAd;
        private String splashAd;
        private String interstitialAd;
        private String feedAd;
        private String bannerAd;

        public String getAppId() {
            return appId;
        }

        public String getRewardedVideoAd() {
            return rewardedVideoAd;
        }

        public String getSplashAd() {
            return splashAd;
        }

        public String getInterstitialAd() {
            return interstitialAd;
        }

        public String getFeedAd() {
            return feedAd;
        }

        public String getBannerAd() {
            return bannerAd;
        }
    }

    /**
     * Holds the qq and artificialUrl strings, both read-only.
     */
    public static class SystemBean {
        private String qq;
        private String artificialUrl;

        public String getQq() {
            return qq;
        }

        public String getArtificialUrl() {
            return artificialUrl;
        }
    }
}
