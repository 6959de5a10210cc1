// Stand-in for the WindMill (ToBid) SDK: an image of a native ad (used as a type only).
package com.windmill.sdk.natives;

public interface WMImage {
}
