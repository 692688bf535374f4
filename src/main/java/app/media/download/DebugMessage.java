/*
 * Lazily builds a log text or a value whose type depends on kind. The value must have the type its
 * kind expects, or the cast throws ClassCastException. Work such as reading a file's length
 * happens only when invoke runs.
 */
package app.media.download;

import android.webkit.ConsoleMessage;


import app.core.MediaImageQuery;

import app.media5.MediaStoreReader;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DebugMessage implements Function0 {
    public final int kind;
    public final Object value;

    public DebugMessage(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                File file = (File) this.value;
                // Read at invoke time. File.length gives 0 when the file does not exist.
                long length = file.length();
                return "Mux successfully to " + file + "(" + length + ")";
            }
            case 1: {
                MediaImageQuery query = (MediaImageQuery) this.value;
                return new MediaStoreReader(query.getSource());
            }
            case 2: {
                return "PageContent: curPathType: " + (String) this.value;
            }
            // Kind 3 runs the wrapped callback, discards its result and returns Unit.
            case 3: {
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                ConsoleMessage console = (ConsoleMessage) this.value;
                ConsoleMessage.MessageLevel level = console.messageLevel();
                String message = console.message();
                String sourceId = console.sourceId();
                int lineNumber = console.lineNumber();
                return "[console] " + level + " " + message + " (" + sourceId + ":" + lineNumber + ")";
            }
            default: {
                // Joins all elements with "--" and no limit, so the "..." marker never applies;
                // {"a", 1} gives "a--1".
                return ArraysKt.joinToString((Object[]) this.value, "--", "", "", -1, "...", null);
            }
        }
    }
}
