// Stand-in for the FL SaaS SDK: the reward-video settings of an ad source (seconds; rd_type 0 = reward on click).
package com.fl.saas.common.saas.bean;

public class AdSource {
    public int rd_countdown;
    public int rd_type;
    public int rd_click_time;
    public int rd_skip_time;
}
