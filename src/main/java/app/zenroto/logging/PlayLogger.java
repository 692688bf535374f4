package app.zenroto.logging;

import norvetec.StringUtils;

import app.hashing.CodeMessageFormatter;

import okhttp3.Response;

import kotlin.jvm.functions.Function0;

/**
 * Mode 0 needs a ZenroToAdapter and logs its active flag. Any other mode needs an OkHttp
 * Response and logs its code and message for the failed user check.
 */
public final class PlayLogger implements Function0 {
    public final Object target;
    public final int mode;

    public PlayLogger(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                return StringUtils.concatWithFlag("ZenroToActivityTT:: play: isInResume: ", ((ZenroToAdapter) obj).getActive());
            default:
                Response response = (Response) obj;
                String message = response.message();
                return CodeMessageFormatter.format(response.code(), "ServerUserChecker check response is not success: ", message, "(", ")");
        }
    }
}
