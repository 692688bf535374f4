/*
 * Loads an InMobi banner for a Google mediation bid. It passes the context, the "c_google" tag and
 * the mediation extras to a helper and sets the resulting map on the holder's banner as extras. It
 * then sets empty keywords and loads the bid response bytes.
 */
package inmobi.adapter;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.inmobi.ads.InMobiBanner;

import java.util.HashMap;

import po.f_2;
import po.j_2;

public final class InMobiBannerAdapter extends qo.a_2 {
    @Override
    public final void b(f_2 holder, MediationBannerAdConfiguration adConfiguration) {
        HashMap<String, String> hashMap = j_2.a(adConfiguration.getContext(), "c_google", adConfiguration.getMediationExtras()).a;

        InMobiBanner banner = holder.a;
        banner.setExtras(hashMap);
        banner.setKeywords("");
        // The bid response string is converted to bytes with the default charset.
        banner.load(adConfiguration.getBidResponse().getBytes());
    }

    public InMobiBannerAdapter(MediationAdLoadCallback mediationAdLoadCallback, com.google.ads.mediation.inmobi.a_2 inMobiSdkFactory, po.c_2 adapterConfig) {
        super(mediationAdLoadCallback, inMobiSdkFactory, adapterConfig);
    }
}
