package reward;

import android.view.View;

/**
 * Kind 0 dismisses a RewardDialog. R8 merged the Yandex ad SDK's own click handler (yads.rb_2.a)
 * in as another kind; that SDK holds it and nothing here creates it.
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
        }
    }
}
