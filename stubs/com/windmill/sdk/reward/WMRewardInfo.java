// Stand-in for the WindMill (ToBid) SDK: what a reward callback reports about the reward.
package com.windmill.sdk.reward;

public class WMRewardInfo {
}
