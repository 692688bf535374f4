/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.core.api;

import java.util.Map;

public class ATAdInfo {
    public int networkFirmId;
    public double ecpm;
    public String ecpmPrecision;
    public String segmentId;
    public String abTestId;
    public String country;
    public String currency;
    public Double publisherRevenue;
    public Map<String, Object> extInfoMap;
    public String scenarioRewardName;
    public int scenarioRewardNumber;

    public int getNetworkFirmId() { return networkFirmId; }

    public double getEcpm() { return ecpm; }

    public String getEcpmPrecision() { return ecpmPrecision; }

    public String getSegmentId() { return segmentId; }

    public String getAbTestId() { return abTestId; }

    public String getCountry() { return country; }

    public String getCurrency() { return currency; }

    public Double getPublisherRevenue() { return publisherRevenue; }

    public Map<String, Object> getExtInfoMap() { return extInfoMap; }

    public String getScenarioRewardName() { return scenarioRewardName; }

    public int getScenarioRewardNumber() { return scenarioRewardNumber; }
}
