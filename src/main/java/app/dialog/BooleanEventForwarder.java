/*
 * Takes a boxed Boolean and unboxes it, so a null argument throws. It then hands an
 * ExtractVisibilityAction carrying the dialog and that flag to MainThreadRunner.runOnMainThread.
 */
package app.dialog;

import click.throttle.MainThreadRunner;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BooleanEventForwarder implements Function1 {
    public final FileOperationDialog dialog;

    public BooleanEventForwarder(FileOperationDialog fileOperationDialog) {
        this.dialog = fileOperationDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MainThreadRunner.INSTANCE.runOnMainThread(new ExtractVisibilityAction(this.dialog, booleanValue));
        return Unit.INSTANCE;
    }
}
