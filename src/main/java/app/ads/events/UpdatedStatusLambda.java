package app.ads.events;

import app.text.EnumFormatter;

import w40.a_2;

/**
 * Holds the raw status; the message text is built only when invoke runs.
 */
public final class UpdatedStatusLambda implements a_2 {
    public final int status;

    public UpdatedStatusLambda(int status) {
        this.status = status;
    }

    @Override
    public final Object invoke() {
        return EnumFormatter.format(this.status, "onGetUpdatedStatus: status: ");
    }
}
