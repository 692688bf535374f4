/*
 * Builds the log text for an ad listener's load result on demand, joining a fixed label with the
 * success flag.
 */
package reward;

import norvetec.StringUtils;

public final class AdListenerLogMessage implements kotlin.jvm.functions.Function0 {

    public final boolean success;


    public AdListenerLogMessage(final boolean success) {
        this.success = success;
    }

    @Override
    public Object invoke() {
        return StringUtils.concatWithFlag("setAdListener: isLoadSuccess: ", this.success);
    }
}
