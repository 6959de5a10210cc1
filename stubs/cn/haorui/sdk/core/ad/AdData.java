// Stand-in for the Haorui (Meishu) ad SDK: the data of a loaded ad (its eCPM, in fen, as a string).
package cn.haorui.sdk.core.ad;

public class AdData {

    public String getEcpm() {
        return "300";
    }
}
