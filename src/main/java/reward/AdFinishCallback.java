package reward;

import kotlin.Unit;

public final class AdFinishCallback implements kotlin.jvm.functions.Function1 {

    public final RewardStatusHelper owner;

    public AdFinishCallback(final RewardStatusHelper owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(final Object result) {
        // Only a true result acts. A null result throws on unboxing.
        if ((Boolean) result) {
            final kotlin.jvm.functions.Function0<Unit> onReward = this.owner.onReward;
            if (onReward != null) {
                onReward.invoke();
            }
            // Cleared after onReward runs, so the reward callback still sees the earlier value.
            this.owner.rewarded = false;
        }

        return Unit.INSTANCE;
    }
}
