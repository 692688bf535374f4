package reward;

import androidx.lifecycle.k0_2;

import h40.d0_2;

public final class AdLoadedObserver implements k0_2 {

    public final RewardDialog owner;

    public AdLoadedObserver(final RewardDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(final Object o) {
        // A null value throws NullPointerException on unboxing. A false value does nothing.
        final Boolean rewarded = (Boolean) o;
        if (rewarded) {
            final w40.l_2<Boolean, d0_2> onResult = this.owner.onResult;
            if (onResult != null) {
                onResult.invoke(Boolean.TRUE);
            }
            // Dismissed only after the result callback has run, or directly when onResult is null.
            dialogs.BackgroundExecutor.dismiss(this.owner);
        }
    }
}
