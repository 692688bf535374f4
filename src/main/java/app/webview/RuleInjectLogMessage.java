/*
 * Pairs a rule's id with the raw result string it produced, giving rule[id] inject result: value.
 */
package app.webview;

import kotlin.jvm.functions.Function0;

public final class RuleInjectLogMessage implements Function0 {
    public final String $result;
    public final WebViewRule rule;

    public RuleInjectLogMessage(WebViewRule injectionRule, String str) {
        this.rule = injectionRule;
        this.$result = str;
    }

    @Override
    public final Object invoke() {
        // A null result is printed as the word null.
        return "rule[" + this.rule.getId() + "] inject result: " + this.$result;
    }
}
