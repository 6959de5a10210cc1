// Stand-in for the TopOn (AnyThink) SDK: the ad object a custom network hands the host with its bidding result.
package com.anythink.core.api;

public abstract class BaseAd {
}
