// Stand-in for the WindMill (ToBid) SDK: whether the user is age-restricted.
package com.windmill.sdk;

public enum WindMillUserAgeStatus {
    WindAgeRestrictedStatusNO
}
