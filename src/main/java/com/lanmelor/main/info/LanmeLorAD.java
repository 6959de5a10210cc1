/*
 * Holds the parameters for one ad request: app id and key, slot, placement and position ids, size,
 * count, type, reward parameters, ad-source flags, device oaid and a host ViewGroup. Callers set
 * the values through the nested Builder's chained setters, then call build(), which copies every
 * Builder field into a new instance. After that the values can only be read through getters,
 * except the auto-refresh flag, which has its own setter.
 */
package com.lanmelor.main.info;

import android.view.ViewGroup;

import java.io.Serializable;
import java.util.Map;

/**
 * A directly constructed instance keeps Java defaults: null for references, 0 for ints and false
 * for the flag, since only Builder.build() fills the fields.
 */
public class LanmeLorAD implements Serializable {

    // 激励视频的相关参数
    private Map<String, Object> reward;

    // 广告数量
    private int count;

    // 广告位置id
    private String codeId;

    /**
     * Stored as given with no unit or range check; 0 when the Builder's setter was never called.
     */
    private int width;

    private int height;

    // Banner广告位Id
    private String positionid;
    // 广告Id
    private String placementId;

    /**
     * Container supplied by the caller; build() stores the same reference.
     */
    private ViewGroup view;

    /**
     * Builder has no setter for this flag, so build() always leaves it false; only setAutoRefresh
     * changes it afterwards.
     */
    private boolean isAutoRefresh;

    // 广告的appid
    private String appid;

    // 广告类型
    private int adtype;

    // 广告的 appkey
    private String appkey;


    /**
     * Map from a key to an on/off flag, stored by reference exactly as passed to
     * Builder.setAdSourceConfig.
     */
    private Map<String, Boolean> adSourceConfig;

    // oaid 设备id信息
    private String oaid;


    public boolean isAutoRefresh() {
        return isAutoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        isAutoRefresh = autoRefresh;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPositionid() {
        return positionid;
    }

    public ViewGroup getView() {
        return view;
    }

    public String getOaid() {
        return oaid;
    }

    public int getCount() {
        return count;
    }

    public String getAppid() {
        return appid;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the same map the Builder received, so changes made through either reference are seen
     * by both.
     */
    public Map<String, Object> getReward() {
        return reward;
    }

    public Map<String, Boolean> getAdSourceConfig() {
        return adSourceConfig;
    }

    public int getAdtype() {
        return adtype;
    }


    /**
     * Each setter returns this for chaining, and a repeated call keeps the last value. build() may
     * be called more than once; each call gives a new instance that shares the same map and view
     * references.
     */
    public static class Builder {
        private Map<String, Object> reward;
        private int count;
        private String codeId;
        private int width;
        private int height;
        private String placementId;
        private String positionid;
        private String appKey;
        private ViewGroup view;
        private String oaid;
        private String appid;
        private Map<String, Boolean> adSourceConfig;
        private int adtype;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }


        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setPositionid(String positionid) {
            this.positionid = positionid;
            return this;
        }

        /**
         * Stored in appKey, which build() copies into the outer appkey field.
         */
        public Builder setAppkey(String appkey) {
            this.appKey = appkey;
            return this;
        }

        public Builder setView(ViewGroup view) {
            this.view = view;
            return this;
        }

        public Builder setReward(Map<String, Object> reward) {
            this.reward = reward;
            return this;
        }


        public Builder setAdSourceConfig(Map<String, Boolean> adSource) {
            this.adSourceConfig = adSource;
            return this;
        }

        /**
         * The slotId argument becomes codeId.
         */
        public Builder setCodeId(String slotId) {
            this.codeId = slotId;
            return this;
        }

        /**
         * Stored as count, read back through getCount().
         */
        public Builder setAdCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setAppid(String appid) {
            this.appid = appid;
            return this;
        }

        public Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder setAdtype(int adtype) {
            this.adtype = adtype;
            return this;
        }

        /**
         * No field is validated, so unset ids reach the instance as null and unset ints as 0.
         */
        public LanmeLorAD build() {
            LanmeLorAD lanmeLorAD = new LanmeLorAD();
            lanmeLorAD.view = view;
            lanmeLorAD.count = count;
            lanmeLorAD.appid = appid;
            lanmeLorAD.codeId = codeId;
            lanmeLorAD.appkey = appKey;
            lanmeLorAD.placementId = placementId;
            lanmeLorAD.positionid = positionid;
            lanmeLorAD.width = width;
            lanmeLorAD.height = height;
            lanmeLorAD.reward = reward;
            lanmeLorAD.adSourceConfig = adSourceConfig;
            lanmeLorAD.oaid = oaid;
            lanmeLorAD.adtype = adtype;
            return lanmeLorAD;
        }
    }

}
