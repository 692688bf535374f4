package welfare.ui;

import kotlin.jvm.functions.Function1;

public final class CreditPack implements Function1 {
    public final int rewardId;

    public CreditPack(int reward) {
        this.rewardId = reward;
    }

    @Override
    public final Object invoke(Object obj) {
        // x is the stored value, y is minus half of the size's height
        int offsetY = -(int) ((int) (((m3.p_2) obj).a & 4294967295L) * 0.5);
        // Mask before the OR, because a negative offsetY sign-extends and would overwrite
        // rewardId. Low 32 bits of 201 give offsetY -100.
        long offset = (long) rewardId << 32 | 4294967295L & offsetY;
        return new m3.m_2(offset);
    }
}
