package reward;

import norvetec.StringUtils;

public final class AdListenerLogMessage implements w40.a_2 {

    public final boolean success;


    public AdListenerLogMessage(final boolean success) {
        this.success = success;
    }

    @Override
    public Object invoke() {
        // The text is built only when invoke runs, from the result captured at construction.
        return StringUtils.join("setAdListener: isLoadSuccess: ", this.success);
    }
}
