/*
 * Supplies a value chosen by kind: an empty list, a new English yyyy-MM-dd date formatter, or a
 * summary of InsBrowserParser's static site settings. The summary reads those static fields when
 * invoke runs, so it shows their values at that moment.
 */
package app.registry;


import kotlin.collections.CollectionsKt;

import ins.browser.BillingDataSource;
import ins.browser.InsBrowserParser;
import ins.browser.PreloadStartEvent;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class SiteConfigMessage implements Function0 {
    public final int kind;

    /**
     * Gives the same behaviour as SiteConfigMessage(0).
     */
    public SiteConfigMessage(ModuleRegistry moduleRegistry) {
        this.kind = 0;
    }

    public SiteConfigMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return CollectionsKt.emptyList();
            }
            case 1: {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            }
            default: {
                Iterable sites = (Iterable) InsBrowserParser.defaultOrder;
                PreloadStartEvent event = new PreloadStartEvent();
                int pad = 0 & 0;
                // Sites are joined with ", " and no limit, each rendered through
                // PreloadStartEvent. The weight map entries go through BillingDataSource in the
                // same way.
                String sitesText = CollectionsKt.joinToString(sites, ", ", "", "", -1, "...", event);
                String weightsText = CollectionsKt.joinToString((Iterable) InsBrowserParser.weights.entrySet(), ", ", "", "", -1, "...", new BillingDataSource());
                long timeoutMs = InsBrowserParser.timeoutMs;
                boolean enabled = InsBrowserParser.enabled;
                return new StringBuilder().append("applyConfig sites=").append(sitesText).append(" weights=").append(weightsText).append(" perSiteTimeoutMs=").append(timeoutMs)
                        .append(" enabled=").append(enabled).toString();
            }
        }
    }
}
