// Stand-in for the TopOn (AnyThink) SDK: a load error.
package com.anythink.core.api;

public class AdError {
    /** What every stand-in load with an empty placement id answers. */
    public static final AdError EMPTY_PLACEMENT = new AdError("3001", "placement id is empty");

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }
}
