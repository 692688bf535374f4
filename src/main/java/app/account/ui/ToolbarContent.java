/*
 * Calls AccountComposablesKt.CloudSpaceRow with a stored Function0, the Composer from invoke, and
 * flags derived from the value stored at construction.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
	public final Function0 content;
	public final int flags;


	/**
	 * The constructor takes the flags first and the function second, the reverse of the field
	 * order.
	 */
	public ToolbarContent(int i, Function0 function0) {
		this.content = function0;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// Bit 0 is set before RecomposeScopeImplKt.updateChangedFlags, so stored flags of 6 are passed in as 7.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		AccountComposablesKt.CloudSpaceRow(this.content, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
