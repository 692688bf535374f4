/*
 * Variant 0 logs the link_family_dialog_cancel event with no parameters and returns Unit; any
 * other variant returns whether the ai_template_preview feature flag is on, read from FeatureFlags
 * on each call.
 */
package app.browser;

import app.core.AppConfig;

import app.analytics.Analytics;

import app.instance.FeatureFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LinkDialogPreviewInvoker implements Function0 {
    public final int variant;

    public LinkDialogPreviewInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Analytics.logEvent("link_family_dialog_cancel", null);
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow = AppConfig.defaultFalseFlow;
                return Boolean.valueOf(FeatureFlags.getInstance().isEnabled("ai_template_preview"));
        }
    }
}
