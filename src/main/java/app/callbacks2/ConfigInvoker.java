/*
 * Adapts a target and a selector to a no-argument Kotlin function. Kind 0 returns cm_2.o for the
 * target.
 */
package app.callbacks2;

import com.inmobi.media.cm_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.dialog2.DownloadFailedTipDialogViewModel;

/**
 * Runs one of several actions selected by {@code kind}.
 */
public final class ConfigInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ConfigInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public Object invoke() {
        switch(this.kind) {
            case 0: {
                cm_2 instance = (cm_2) this.target;
                return cm_2.o(instance);
            }
            // Every kind except 0 dismisses the tip, so the target must then be a
            // DownloadFailedTipDialogViewModel.
            default: {
                ((DownloadFailedTipDialogViewModel) this.target).dismissTip();
                return Unit.INSTANCE;
            }
        }
    }
}
