package app.parse;

import norvetec.StringUtils;

import w40.a_2;

public final class ShowAdLogger implements a_2 {
    public final boolean showAd;

    public ShowAdLogger(boolean showAd) {
        this.showAd = showAd;
    }

    @Override // w40.a_2
    public final Object invoke() {
        // showAd is captured at construction, not read when the message is built.
        return StringUtils.concatWithFlag("toDownload: showAd: ", this.showAd);
    }
}
