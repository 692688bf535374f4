package app.callbacks2;

import com.synerix.android.downloads.db.LinkInfo;


import kotlin.jvm.functions.Function0;

/**
 * Builds a log line from the receiver's string form; the receiver is a LinkInfo.
 */
public final class LinkInfoLogger implements Function0 {
    public final int variant;
    public final Object receiver;

    public LinkInfoLogger(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.receiver;
        switch (i) {
            default:
                // A null receiver is printed as "null" by string concatenation instead of
                // throwing.
                return "initComposeView: linkInfo: " + ((LinkInfo) obj);
        }
    }
}
