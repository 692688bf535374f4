/*
 * When run, updates the floating window's layout if its Compose view is attached, then launches an
 * AttachCollector coroutine in the owner's view-model scope.
 */
package floating.wrapper;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

public final class FloatingAttachAction implements kotlin.jvm.functions.Function0 {

    public final FloatingWindowController owner;
    public final ComposeView composeView;


    public FloatingAttachAction(final FloatingWindowController owner, final ComposeView composeView) {
        this.owner = owner;
        this.composeView = composeView;
    }

    @Override
    public Object invoke() {
        final View view = this.composeView;
        // The layout update is skipped while the view is detached, but the coroutine below is
        // launched either way.
        if (view.isAttachedToWindow()) {
            // Assignment replaces every earlier flag with the single value 32 rather than adding
            // it to them.
            this.owner.layoutParams().flags = 32;
            this.owner.windowManager.updateViewLayout(view, this.owner.layoutParams());
        }

        // viewModelScope cancels this coroutine when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.owner.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AttachCollector(this.owner, null));

        return Unit.INSTANCE;
    }
}
