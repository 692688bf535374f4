/*
 * Formats one of two messages around one string, chosen by kind: 0 reports a server product that
 * needs no consuming, and any other kind prints a current user id.
 */
package billing;

import kotlin.jvm.functions.Function0;

public final class PurchaseLogMessage implements Function0 {
    public final int kind;
    public final String $productId;

    /**
     * The same string serves as a product id or a user id, depending on kind.
     */
    public PurchaseLogMessage(String str, int i) {
        this.kind = i;
        this.$productId = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.$productId;
        switch (i) {
            case 0:
                return "Server product(" + str + ") need not consume";
            default:
                return "currentUserId: " + str;
        }
    }
}
