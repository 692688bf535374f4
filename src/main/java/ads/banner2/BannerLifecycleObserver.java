/*
 * Forwards lifecycle pause and resume events to the banner ad that the container holds at the
 * moment of each event, and ignores every other event. Any throwable from the ad's pause or resume
 * call is caught and dropped, so a failing ad never breaks lifecycle dispatch.
 */
package ads.banner2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import kotlin.ResultKt;
import kotlin.Unit;

public final class BannerLifecycleObserver implements LifecycleEventObserver {
    /**
     * The observer keeps the container rather than the ad, so an ad swapped in after registration
     * still receives later events.
     */
    public final BannerAdContainer bannerContainer;

    public BannerLifecycleObserver(BannerAdContainer container) {
        this.bannerContainer = container;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_PAUSE -> {
                BannerAd ad = bannerContainer.bannerAd;
                // With no ad loaded the event is simply dropped; the resume branch applies the
                // same null check.
                if (ad != null) {
                    try {
                        ad.onAdPaused();
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        // The failure object is created and then discarded, so nothing reports
                        // whether pausing or resuming worked.
                        ResultKt.createFailure(e);
                    }
                }
            }
            case ON_RESUME -> {
                BannerAd ad = bannerContainer.bannerAd;
                if (ad != null) {
                    try {
                        ad.onAdResumed();
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                }
            }
            default -> {}
        }
    }
}
