// Stand-in for the Haorui (Meishu) ad SDK: click callback of a shown ad.
package cn.haorui.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}
