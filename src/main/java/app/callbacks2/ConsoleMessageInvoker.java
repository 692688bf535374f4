package app.callbacks2;

import android.webkit.ConsoleMessage;



import kotlin.jvm.functions.Function0;

/**
 * Returns a log line for a web view console message.
 */
public final class ConsoleMessageInvoker implements Function0 {
    public final int kind;
    public final Object message;

    public ConsoleMessageInvoker(Object message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public Object invoke() {
        // A null console message passes null content on.
        switch(kind) {
            default: {
                ConsoleMessage consoleMessage = (ConsoleMessage) this.message;
                String messageContent = consoleMessage != null ? 
                        consoleMessage.message() : null;
                return "BrowserTT:: bg web view onConsoleMessage: " + messageContent;
            }
        }
    }
}
