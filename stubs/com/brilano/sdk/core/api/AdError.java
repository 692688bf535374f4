/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }

    public String getDesc() { return desc; }

    public String getFullErrorInfo() { return "code[" + code + "] desc[" + desc + "]"; }

    /** The failure every load of this stand-in reports. */
    public static AdError noFill() { return new AdError("4001", "No fill: the ad SDK is a stand-in"); }
}
