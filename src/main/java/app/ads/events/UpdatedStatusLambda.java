/*
 * Holds an updated-status code and, each time invoke runs, returns EnumFormatter's text for it
 * with the updated-status prefix.
 */
package app.ads.events;

import app.format.EnumFormatter;

import kotlin.jvm.functions.Function0;

public final class UpdatedStatusLambda implements Function0 {
    public final int status;

    public UpdatedStatusLambda(int status) {
        this.status = status;
    }

    @Override
    public final Object invoke() {
        return EnumFormatter.format(this.status, "onGetUpdatedStatus: status: ");
    }
}
