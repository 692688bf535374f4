/*
 * Loads a rewarded ad from a Google mediation bid. The rewarded ad is driven through an
 * InMobiInterstitial object held by the holder. The extras map is built from the context, the
 * "c_google" tag and the mediation extras, and is set before empty keywords and the load of the
 * bid response bytes.
 */
package inmobi.adapter;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

import po.j_2;
import po.k_2;

public final class InMobiRewardedAdapter extends qo.d_2 {
    @Override
    public final void b(k_2 interstitialAdHolder, MediationRewardedAdConfiguration mediationRewardedAdConfiguration) {
        HashMap<String, String> hashMap = j_2.a(mediationRewardedAdConfiguration.getContext(), "c_google", mediationRewardedAdConfiguration.getMediationExtras()).a;
        interstitialAdHolder.a.setExtras(hashMap);
        InMobiInterstitial interstitial = interstitialAdHolder.a;

        interstitial.setKeywords("");
        interstitial.load(mediationRewardedAdConfiguration.getBidResponse().getBytes());
    }

    public InMobiRewardedAdapter(MediationAdLoadCallback mediationAdLoadCallback, com.google.ads.mediation.inmobi.a_2 inMobiSdkFactory, po.c_2 adapterConfig) {
        super(mediationAdLoadCallback, inMobiSdkFactory, adapterConfig);
    }
}
