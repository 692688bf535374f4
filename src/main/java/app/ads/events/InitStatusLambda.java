package app.ads.events;

import app.text.EnumFormatter;

import w40.a_2;

/**
 * Holds the raw status; the message text is built only when invoke runs.
 */
public final class InitStatusLambda implements a_2 {
    public final int status;

    public InitStatusLambda(int status) {
        this.status = status;
    }

    @Override
    public final Object invoke() {
        return EnumFormatter.format(this.status, "onGetInitStatus: status: ");
    }
}
