/*
 * Lazy log message for a clipboard change. The text that joins the previous and current clipboard
 * contents is built only when invoke is called, so unused debug lines cost no string formatting.
 */
package app.download2;

import strings.StringFormatter;

import kotlin.jvm.functions.Function0;

public final class ClipboardChangeLog implements Function0 {
    public final String lastClipText;
    public final String nowClipText;

    public ClipboardChangeLog(String str, String str2) {
        this.lastClipText = str;
        this.nowClipText = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringFormatter.format("BrowserTT:: checkClipboard: 剪贴板发生变化了 lastClipText: ", this.lastClipText, ", nowClipText: ", this.nowClipText);
    }
}
