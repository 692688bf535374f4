package app.parse;

import norvetec.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ShowAdLogger implements Function0 {
    public final boolean showAd;

    public ShowAdLogger(boolean showAd) {
        this.showAd = showAd;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // showAd is captured at construction, not read when the message is built.
        return StringUtils.concatWithFlag("toDownload: showAd: ", this.showAd);
    }
}
