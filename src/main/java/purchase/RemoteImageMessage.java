/*
 * Supplier whose kind picks the result. Kind 0 returns a new one-entry map built from a fixed key
 * and value, and any other kind returns a fixed log message.
 */
package purchase;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

public final class RemoteImageMessage implements Function0 {
    public final int kind;

    public RemoteImageMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Pair entry = new Pair("Synerix-Origin", "ins3");
                return MapsKt.mapOf(entry);
            default:
                return "RemoteImage: 资源未上传到cdn";
        }
    }
}
