// Stand-in for the TopOn (AnyThink) SDK: which views of a self-rendered native ad are clickable (unused by the stand-in).
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
