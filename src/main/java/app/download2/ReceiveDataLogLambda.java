/*
 * Builds a single text line from a collect count, the current URL and a user profile string when
 * invoked.
 */
package app.download2;

import kotlin.jvm.functions.Function0;

public final class ReceiveDataLogLambda implements Function0 {
    public final Integer collectNum;
    public final String currentUrl;
    public final String userProfile;

    /**
     * Arguments come as URL, count, profile; a null count or string prints as null.
     */
    public ReceiveDataLogLambda(String str, Integer num, String str2) {
        this.collectNum = num;
        this.currentUrl = str;
        this.userProfile = str2;
    }

    @Override
    public final Object invoke() {
        Integer num = this.collectNum;
        String currentUrl = this.currentUrl;
        String userProfile = this.userProfile;
        return "BrowserTT:: startReceiveData: collectNum: " + num + ", currentUrl: " + currentUrl + ", userProfile: " + userProfile;
    }
}
