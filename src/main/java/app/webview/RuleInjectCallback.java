/*
 * Receives a string result through Android's ValueCallback and logs it under the ComposeWebView
 * tag, wrapped together with the rule.
 */
package app.webview;

import android.webkit.ValueCallback;

import logging.AppLogger;

public final class RuleInjectCallback implements ValueCallback<String> {
    public final WebViewRule rule;

    public RuleInjectCallback(WebViewRule injectionRule) {
        this.rule = injectionRule;
    }

    @Override
    public final void onReceiveValue(String str) {
        AppLogger.AnalyticsLogger analyticsLogger = AppLogger.logger;
        analyticsLogger.tag("ComposeWebView");
        // The message object keeps the rule and result, and builds its text only when invoke()
        // runs.
        analyticsLogger.log(new RuleInjectLogMessage(this.rule, str));
    }
}
