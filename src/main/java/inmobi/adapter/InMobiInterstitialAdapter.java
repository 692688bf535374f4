/*
 * Loads an InMobi interstitial from a Google mediation bid. A helper turns the context, the
 * "c_google" tag and the mediation extras into a map. That map and empty keywords are set on the
 * holder's interstitial, and then load is called with the bid response bytes in the default
 * charset.
 */
package inmobi.adapter;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

import po.j_2;
import po.k_2;

public final class InMobiInterstitialAdapter extends qo.b_2 {
    public InMobiInterstitialAdapter(MediationAdLoadCallback adLoadCallback, com.google.ads.mediation.inmobi.a_2 sdkFactory, po.c_2 adapterConfig) {
        super(adLoadCallback, sdkFactory, adapterConfig);
    }

    @Override
    public final void b(k_2 holder, MediationInterstitialAdConfiguration adConfiguration) {
        HashMap<String, String> extras = j_2.a(adConfiguration.getContext(), "c_google", adConfiguration.getMediationExtras()).a;
        holder.a.setExtras(extras);
        InMobiInterstitial interstitial = holder.a;

        interstitial.setKeywords("");
        interstitial.load(adConfiguration.getBidResponse().getBytes());
    }
}
