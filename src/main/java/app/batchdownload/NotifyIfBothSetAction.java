/*
 * Invokes a callback with true, but only once both captured Offset values are present.
 */
package app.batchdownload;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotifyIfBothSetAction implements Function0 {
	public final Offset first;
	public final Offset second;
	public final Function1 callback;
	public NotifyIfBothSetAction(Offset first, Offset second, Function1 callback) {
		this.first = first;
		this.second = second;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		// Nullness is checked on the boxed Offset objects. If either is null nothing happens, and
		// the callback never receives false.
		if ((first != null) && (second != null)) {
			callback.invoke(true);
		}
		return Unit.INSTANCE;
	}
}
