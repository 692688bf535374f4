/*
 * Defers building a status message: invoke formats the captured status through EnumFormatter, with
 * the init-status prefix, only when it is called.
 */
package app.ads.events;

import app.format.EnumFormatter;

import kotlin.jvm.functions.Function0;

public final class InitStatusLambda implements Function0 {
    public final int status;

    public InitStatusLambda(int status) {
        this.status = status;
    }

    @Override
    public final Object invoke() {
        return EnumFormatter.format(this.status, "onGetInitStatus: status: ");
    }
}
