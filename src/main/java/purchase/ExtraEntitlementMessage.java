/*
 * Message supplier for two unrelated log lines chosen by kind. Kind 0 reports an
 * ExtraEntitlementSendRecord that was already sent, and any other kind reports a URL string. value
 * must have the type that the chosen branch casts to.
 */
package purchase;

import entitlement.ExtraEntitlementSendRecord;

import kotlin.jvm.functions.Function0;

public final class ExtraEntitlementMessage implements Function0 {
    public final Object value;
    public final int kind;

    public ExtraEntitlementMessage(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "ai-credit: Already send extra entitlement: " + ((ExtraEntitlementSendRecord) value);
            default:
                return "parseAudioFromVideoDropper: url: " + (String) value;
        }
    }
}
