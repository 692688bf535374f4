package reward;

import android.view.View;

import yads.rb_2;

/**
 * Kind 0 dismisses a RewardDialog. Any other kind passes target and the clicked view to rb_2.a.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ClickDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0 -> app.executor.BackgroundExecutor.dismiss((RewardDialog) this.target);
            default -> rb_2.a((rb_2) this.target, view);
        }
    }
}
