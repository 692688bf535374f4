/*
 * Callback given a Boolean result. On true it clears the ad_free_vip_expired_showed preference for
 * the captured activity; on false it does nothing. Either way it returns Unit.
 */
package app.purchase.screens;

import app.core.PrefsHelper2;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.ui.AdFreeActivity;

import kotlin.jvm.functions.Function1;

public final class AdFreeExpiredHandler implements Function1 {
    public final AdFreeActivity activity;

    public AdFreeExpiredHandler(AdFreeActivity adFreeActivity) {
        this.activity = adFreeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null argument throws NullPointerException.
        boolean booleanValue = (Boolean) obj;
        if (booleanValue) {
            PrefsHelper2.INSTANCE.putBoolean2(this.activity, "ad_free_vip_expired_showed", false);
        }
        return Unit.INSTANCE;
    }
}
