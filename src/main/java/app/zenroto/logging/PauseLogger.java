package app.zenroto.logging;


import billing.BillingLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Mode 0 needs a VideoViewHolder and logs its shouldPlay, with isForce always written as false.
 * Any other mode formats the target with BillingLogFormatter.
 */
public final class PauseLogger implements Function0 {
    public final Object target;
    public final int mode;

    public PauseLogger(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "ZenroToActivityTT:: pause: isToPlaying: " + ((ZenroToAdapter.VideoViewHolder) obj).shouldPlay + ", isForce: false";
            default:
                return "launchBillingFlowInternal: " + BillingLogFormatter.describe((com.android.billingclient.api.m_2) obj);
        }
    }
}
