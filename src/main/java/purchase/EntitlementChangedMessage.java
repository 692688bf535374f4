/*
 * Builds a log line for an entitlement change only when invoked. It joins the
 * CustomEntitlementListener tag with the captured flag and the list's toString, for example TAG::
 * onEntitlementChanged: hasEntitlement=true, validEntitlements=[a].
 */
package purchase;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class EntitlementChangedMessage implements Function0 {
    public final boolean hasEntitlement;
    public final ArrayList validEntitlements;

    public EntitlementChangedMessage(ArrayList validEntitlements, boolean hasEntitlement) {
        this.hasEntitlement = hasEntitlement;
        this.validEntitlements = validEntitlements;
    }

    @Override
    public final Object invoke() {
        return CustomEntitlementListener.Companion.getTAG() + ":: onEntitlementChanged: hasEntitlement=" + this.hasEntitlement + ", validEntitlements=" + this.validEntitlements;
    }
}
