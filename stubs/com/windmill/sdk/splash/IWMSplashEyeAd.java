// Stand-in for the WindMill (ToBid) SDK: the "splash eye" that may follow a splash ad (this stand-in has none).
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}
