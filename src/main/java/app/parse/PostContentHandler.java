package app.parse;

import h40.d0_2;

import w40.a_2;

public final class PostContentHandler implements a_2 {
    public final String content;
    public final int kind;

    public PostContentHandler(String str, int i) {
        this.kind = i;
        this.content = str;
    }

    @Override // w40.a_2
    public final Object invoke() {
        // Only kind 0 has a side effect: it hands content to FhdManager.useBackupDownload. Every
        // other kind just builds log text.
        switch (this.kind) {
            case 0:
                FhdManager.instance.getClass();
                FhdManager.useBackupDownload(this.content);
                return d0_2.a;
            default:
                return androidx.media3.transformer.c0_2.a("BrowserTT::html: parse post content: ", this.content);
        }
    }
}
