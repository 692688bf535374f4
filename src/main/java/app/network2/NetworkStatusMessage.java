/*
 * Builds the status line only when invoked, appending the stored flag to a fixed prefix, so true
 * gives "Network status: true" and false gives "Network status: false".
 */
package app.network2;

import norvetec.StringUtils;

import kotlin.jvm.functions.Function0;

public final class NetworkStatusMessage implements Function0 {

    public final boolean isConnected;

    public NetworkStatusMessage(boolean isConnected) {
        this.isConnected = isConnected;
    }

    @Override
    public final Object invoke() {
        String message = StringUtils.concatWithFlag(
            "Network status: ",
            this.isConnected
        );
        return message;
    }
}
