/*
 * Handles an ad's finished result: on true it runs the owner's onReward hook if one is set, then
 * clears the owner's rewarded flag. False does nothing.
 */
package reward;

import kotlin.Unit;

public final class AdFinishCallback implements kotlin.jvm.functions.Function1<Boolean, Unit> {

    public final RewardStatusHelper owner;

    public AdFinishCallback(final RewardStatusHelper owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke(final Boolean result) {
        // A null result throws NullPointerException when unboxed.
        if ((Boolean) result) {
            final kotlin.jvm.functions.Function0<Unit> onReward = this.owner.onReward;
            if (onReward != null) {
                onReward.invoke();
            }
            this.owner.rewarded = false;
        }

        return Unit.INSTANCE;
    }
}
