/*
 * Zero-argument function that either runs a wrapped Function0 or builds a log message, with the
 * variant fixed at construction choosing which.
 */
package app.download.ui2;

import entitlement.ExtraEntitlementSendRecord;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AiCreditLambda implements Function0 {
    public final int variant;
    public final Object target;

    public AiCreditLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            // Any variant other than 0 or 1, such as 2, treats target as an
            // ExtraEntitlementSendRecord, and another type throws ClassCastException.
            default:
                ExtraEntitlementSendRecord extraEntitlementSendRecord = (ExtraEntitlementSendRecord) this.target;
                return "ai-credit: sendAiCredits: " + extraEntitlementSendRecord;
        }
    }
}
