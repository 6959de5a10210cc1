// Stand-in for the TopOn (AnyThink) SDK: details of a splash dismissal (none in the stand-in).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
