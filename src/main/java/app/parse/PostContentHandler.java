/*
 * Kind 0 passes the stored content to FhdManager.useBackupDownload and returns Unit. Any other
 * kind only returns a log line quoting the content.
 */
package app.parse;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PostContentHandler implements Function0 {
    public final String content;
    public final int kind;

    public PostContentHandler(String str, int i) {
        this.kind = i;
        this.content = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FhdManager.INSTANCE.useBackupDownload(this.content);
                return Unit.INSTANCE;
            default:
                // This kind has no side effect, and the text is built only when invoke() runs.
                return "BrowserTT::html: parse post content: " + this.content;
        }
    }
}
