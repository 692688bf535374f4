package app.media.download;

import android.webkit.ConsoleMessage;

import androidx.media3.transformer.c0_2;

import app.core.MediaImageQuery;

import app.media5.MediaStoreReader;

import h40.d0_2;

import i40.o_2;

import java.io.File;

import w40.a_2;

/**
 * Not every kind yields text: kind 1 builds a MediaStoreReader, and kind 3 runs a wrapped
 * callback.
 */
public final class DebugMessage implements a_2 {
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
                long length = file.length();
                return "Mux successfully to " + file + "(" + length + ")";
            }
            case 1: {
                MediaImageQuery query = (MediaImageQuery) this.value;
                return new MediaStoreReader(query.source);
            }
            case 2: {
                return c0_2.a("PageContent: curPathType: ", (String) this.value);
            }
            case 3: {
                ((a_2) this.value).invoke();
                return d0_2.a;
            }
            case 4: {
                ConsoleMessage console = (ConsoleMessage) this.value;
                ConsoleMessage.MessageLevel level = console.messageLevel();
                String message = console.message();
                String sourceId = console.sourceId();
                int lineNumber = console.lineNumber();
                // Example: "[console] ERROR boom (script.js:12)".
                return "[console] " + level + " " + message + " (" + sourceId + ":" + lineNumber + ")";
            }
            // Any other kind expects an Object[], joined with "--".
            default: {
                return o_2.L((Object[]) this.value, "--", null, null, null, 62);
            }
        }
    }
}
