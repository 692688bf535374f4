/*
 * Loads an InMobi native ad from a mediation bid, following the same steps as the banner and
 * interstitial adapters: extras map, then empty keywords, then load.
 */
package inmobi.adapter;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.inmobi.ads.InMobiNative;

import java.util.HashMap;

import po.j_2;
import po.n_2;

public final class InMobiNativeAdapter extends qo.c_2 {
    @Override
    public final void b(n_2 holder) {
        // This method takes no configuration parameter. The configuration is read from an
        // inherited field typed as MediationAdConfiguration, and both the helper's extras and the
        // bid response come from it.
        MediationAdConfiguration mediationAdConfiguration = this.b;
        HashMap<String, String> hashMap = j_2.a(mediationAdConfiguration.getContext(), "c_google", mediationAdConfiguration.getMediationExtras()).a;
        holder.a.setExtras(hashMap);
        InMobiNative nativeAd = holder.a;

        nativeAd.setKeywords("");
        nativeAd.load(mediationAdConfiguration.getBidResponse().getBytes());
    }

    public InMobiNativeAdapter(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, com.google.ads.mediation.inmobi.a_2 inMobiSdkFactory, po.c_2 adapterConfig) {
        super(mediationNativeAdConfiguration, mediationAdLoadCallback, inMobiSdkFactory, adapterConfig);
    }
}
