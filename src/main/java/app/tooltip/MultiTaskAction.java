/*
 * Runs one of two deferred actions picked by kind, and the meaning of first and second depends on
 * it. Kind 1 reads them as a Context and a SplashAdPlatform; every other kind reads them as a
 * ParseViewModel and a Context.
 */
package app.tooltip;

import android.content.Context;


import ads.splash.SplashAdPlatform;

import com.brilano.sdk.splashad.api.ATSplashAd;

import app.main.ParseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 1 builds a splash ad, other kinds call ParseViewModel.pasteFromClipboard.
public final class MultiTaskAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public MultiTaskAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // The ad is only constructed and given its listener before being returned; nothing
                // in this method loads or shows it.
                ATSplashAd aTSplashAd = new ATSplashAd((Context) this.first, ((SplashAdPlatform) this.second).getAdUnitId(), null, 15000, "");
                aTSplashAd.setAdListener(((SplashAdPlatform) this.second).getListener());
                return aTSplashAd;
            default:
                ((ParseViewModel) this.first).pasteFromClipboard((Context) this.second);
                return Unit.INSTANCE;
        }
    }
}
