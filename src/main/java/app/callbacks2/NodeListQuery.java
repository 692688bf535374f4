/*
 * Function0 that returns xj_2.q of the receiver for variant 0. Otherwise it joins the receiving
 * String with a fixed empty-node-list message through StringJoiner.joinStrings.
 */
package app.callbacks2;

import com.inmobi.media.xj_2;

import app.hashing.StringJoiner;

import kotlin.jvm.functions.Function0;

public final class NodeListQuery implements Function0 {
    public final int variant;
    public final Object receiver;

    public NodeListQuery(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return xj_2.q((xj_2) this.receiver);
            default:
                return StringJoiner.joinStrings((String) this.receiver, ",parseWebInfoMedia(): node list is empty");
        }
    }
}
