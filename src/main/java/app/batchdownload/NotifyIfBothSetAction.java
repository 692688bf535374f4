package app.batchdownload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotifyIfBothSetAction implements Function0 {
	public final w1.c_2 first;
	public final w1.c_2 second;
	public final Function1 callback;
	public NotifyIfBothSetAction(w1.c_2 first, w1.c_2 second, Function1 callback) {
		this.first = first;
		this.second = second;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		// The callback runs with true only when both are non-null; otherwise nothing happens.
		if ((first != null) && (second != null)) {
			callback.invoke(true);
		}
		return Unit.INSTANCE;
	}
}
