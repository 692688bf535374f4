/*
 * Logs the ad_free_retain_close event with no parameters and returns Unit. It keeps no state, so
 * one instance can serve every call.
 */
package app.purchase.screens;

import app.download.EventAgent;

import app.init2.AppDependencyProvider;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.ui.AdFreeActivity;

import kotlin.jvm.functions.Function0;

public final class AdFreeRetainCloseLogger implements Function0 {
    @Override
    public final Object invoke() {
        AppDependencyProvider provider = EventAgent.provider;
        EventAgent.logEvent("ad_free_retain_close", null);
        return Unit.INSTANCE;
    }
}
