/*
 * Builds a fresh AdmobUmpManager on each call, wires in a new ConsentFormLoader and a
 * ConsentResultHandler in mode 1, then returns it; nothing is cached.
 */
package app.advert;

import ads.consent.AdmobUmpManager;

import ads.listener.ConsentFormLoader;

import app.ui.handlers.ConsentResultHandler;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        AdmobUmpManager admobUmpManager = new AdmobUmpManager();
        admobUmpManager.setFormLoader(new ConsentFormLoader());
        admobUmpManager.setResultHandler(new ConsentResultHandler(1));
        return admobUmpManager;
    }
}
