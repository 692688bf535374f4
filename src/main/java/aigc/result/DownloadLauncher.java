/*
 * Callback that starts HideSheetCoroutine in the given CoroutineScope for the stored session. When
 * that job finishes, it runs an AigcVisibilityCallback built from the same session and the onDone
 * callback. Invoke returns as soon as the coroutine is launched.
 */
package aigc.result;

import app.compose.ValueSupplier;

import aigc.ui.AigcVisibilityCallback;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DownloadLauncher implements Function0 {
    public final CoroutineScope scope;

    public DownloadLauncher(ValueSupplier session, CoroutineScope scope, Function0 onDone) {
        this.scope = scope;
        this.session = session;
        this.onDone = onDone;
    }

    public final ValueSupplier session;
    public final Function0 onDone;

    @Override
    public final Object invoke() {
        ValueSupplier supplier = this.session;
        HideSheetCoroutine coroutine = new HideSheetCoroutine(this.session, null);
        CoroutineLauncher
            .launch(this.scope, null, null, coroutine, 3)
            .invokeOnCompletion(
                new AigcVisibilityCallback(
                    supplier,
                    this.onDone,
                    1
                )
            );
        return Unit.INSTANCE;
    }
}
