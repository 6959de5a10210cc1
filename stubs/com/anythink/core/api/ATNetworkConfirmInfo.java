// Stand-in for the TopOn (AnyThink) SDK: a download-confirm request (the stand-in never sends one).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
