/*
 * Click listener that forwards a tap to the dialog's watch-ad controller, calling onRewardClick
 * only when that controller is set.
 */
package reward;

import android.view.View;

public final class AdDismissClickListener implements View.OnClickListener {

    public final RewardDialog owner;

    public AdDismissClickListener(final RewardDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // The field is read once, so the null check and the call use the same value.
        final RewardStatusHelper controller = this.owner.watchAdController;
        if (controller != null) {
            controller.onRewardClick();
        }
    }
}
