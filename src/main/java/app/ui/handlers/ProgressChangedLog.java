/*
 * Builds on demand the WebView progress-change log line, passing the new progress value to
 * EnumFormatter.concat ahead of its label.
 */
package app.ui.handlers;

import app.format.EnumFormatter;

import kotlin.jvm.functions.Function0;

public final class ProgressChangedLog implements Function0 {
    public final int newProgress;

    public ProgressChangedLog(int newProgress) {
        this.newProgress = newProgress;
    }

    @Override
    public final Object invoke() {
        return EnumFormatter.concat(this.newProgress, "BrowserTT:: onProgressChanged: newProgress: ");
    }
}
