/*
 * Defers a popup request: invoking it calls show on the captured PopupController with the stored
 * action, PopupSpec, millisecond timeout and LayoutDirection value.
 */
package app.compose;

public final class TimedActionRunner implements kotlin.jvm.functions.Function0 {

    public final PopupController owner;

    public final kotlin.jvm.functions.Function0 action;

    public final PopupSpec timeout;

    public final long timeoutMillis;

    public final app.media4.LayoutDirection state;

    public TimedActionRunner(PopupController owner, kotlin.jvm.functions.Function0 action, PopupSpec timeout,
                             long timeoutMillis, app.media4.LayoutDirection state) {
        this.owner = owner;
        this.action = action;
        this.timeout = timeout;
        this.timeoutMillis = timeoutMillis;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Nothing is computed here; all four arguments are fixed at construction, so each call
        // repeats the same request.
        owner.show(action, timeout, timeoutMillis, state);
        return kotlin.Unit.INSTANCE;
    }
}
