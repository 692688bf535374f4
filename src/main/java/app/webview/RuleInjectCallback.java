package app.webview;

import android.webkit.ValueCallback;

import logging.AppLogger;

public final class RuleInjectCallback implements ValueCallback {
    public final InjectionRule rule;

    public RuleInjectCallback(InjectionRule injectionRule) {
        this.rule = injectionRule;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // The received value is cast to String, so any other type throws ClassCastException.
        String str = (String) obj;
        AppLogger.AnalyticsLogger analyticsLogger = AppLogger.logger;
        // The tag is set on the shared logger right before each entry.
        analyticsLogger.tag("ComposeWebView");
        analyticsLogger.log(new RuleInjectLogMessage(this.rule, str));
    }
}
