/*
 * Zero-argument callback with two modes. Type 0 runs a wrapped Function0 and returns Unit. Any
 * other type returns a parse-failure log message.
 */
package app.settings.compose;

import app.parse.pipeline.ParseProcessConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParseLogAction implements Function0 {
    public final int type;
    public final Object item;

    public ParseLogAction(Object item, int i) {
        this.type = i;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Function0 function0 = (Function0) this.item;
                function0.invoke();
                return Unit.INSTANCE;
            default:
                ParseProcessConfig config = (ParseProcessConfig) this.item;
                // The message includes the config twice: once as its key field and once in its own
                // string form.
                return "startParse: key: " + config.key + ", fail addItem: " + config;
        }
    }
}
