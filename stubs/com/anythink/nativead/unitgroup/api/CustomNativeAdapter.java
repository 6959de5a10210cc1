// Stand-in for the TopOn (AnyThink) SDK: the base of a custom network's native adapter; its ad reaches the host
// with the bidding result.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
