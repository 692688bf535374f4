/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adNetworkId;
    public String ecpm;
    public String ecpmPrecision;
    public String segmentId;
    public String bucketId;
    public String rewardName;
    public int rewardNumber;
}
