/*
 * Produces text on demand by handing the captured status int and a fixed label to
 * EnumFormatter.format and returning its result.
 */
package app.download2;

import app.format.EnumFormatter;

import kotlin.jvm.functions.Function0;

public final class DownloadStatusLogLambda implements Function0 {
    public final int status;

    public DownloadStatusLogLambda(int status) {
        this.status = status;
    }

    @Override
    public final Object invoke() {
        int status = this.status;
        return EnumFormatter.format(status, " crrurent download data status: ");
    }
}
