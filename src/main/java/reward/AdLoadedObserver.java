/*
 * Observer that reports success through the dialog's onResult callback when it sees true, then
 * dismisses the dialog. False values are ignored.
 */
package reward;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class AdLoadedObserver implements Observer {

    public final RewardDialog owner;

    public AdLoadedObserver(final RewardDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(final Object o) {
        final Boolean rewarded = (Boolean) o;
        // A null value throws NullPointerException on unboxing.
        if (rewarded) {
            final kotlin.jvm.functions.Function1<Boolean, Unit> onResult = this.owner.onResult;
            if (onResult != null) {
                onResult.invoke(Boolean.TRUE);
            }
            // Dismissal runs even when onResult is null.
            app.executor.BackgroundExecutor.dismiss(this.owner);
        }
    }
}
