/*
 * Function0 that returns xj_2.j of the receiver for variant 0. Otherwise it builds a log message
 * from the receiving ArrayList's string form, taken at invoke time, so the message shows the
 * list's contents at that moment.
 */
package app.callbacks2;

import com.inmobi.media.xj_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListLogger implements Function0 {
    public final int variant;
    public final Object receiver;

    public ListLogger(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return xj_2.j((xj_2) this.receiver);
            default:
                return "BrowserTT add home feed list : " + (ArrayList) this.receiver;
        }
    }
}
