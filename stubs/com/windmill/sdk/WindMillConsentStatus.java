// Stand-in for the WindMill (ToBid) SDK: the user's GDPR consent.
package com.windmill.sdk;

public enum WindMillConsentStatus {
    ACCEPT
}
