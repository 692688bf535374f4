package reward;

import h40.d0_2;

public final class AdFinishCallback implements w40.l_2 {

    public final RewardStatusHelper owner;

    public AdFinishCallback(final RewardStatusHelper owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(final Object result) {
        // Only a true result acts. A null result throws on unboxing.
        if ((Boolean) result) {
            final w40.a_2<d0_2> onReward = this.owner.onReward;
            if (onReward != null) {
                onReward.invoke();
            }
            // Cleared after onReward runs, so the reward callback still sees the earlier value.
            this.owner.rewarded = false;
        }

        return d0_2.a;
    }
}
