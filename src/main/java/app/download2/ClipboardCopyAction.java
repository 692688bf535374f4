/*
 * Deferred action that copies the stored text to the clipboard through AppUtils, using the host's
 * activity.
 */
package app.download2;

import app.core.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipboardCopyAction implements Function0 {
    public final ClipboardHost source;
    public final String text;

    public ClipboardCopyAction(ClipboardHost clipboardHost, String str) {
        this.source = clipboardHost;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String text = this.text;
        // The activity is read from the host when invoke runs, not at construction, so the copy
        // uses the host's current field value.
        AppUtils.copyToClipboard(this.source.activity, text);
        return Unit.INSTANCE;
    }
}
