/*
 * Stores a LayoutModifier, four arguments and flags. When invoked, it forwards the arguments in
 * that order to the owner's bindQuad, with the Composer and the derived flags at the end. The int
 * given to invoke is read but has no effect.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class QuadItemBinder implements Function2 {
	public final LayoutModifier owner;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;
	/**
	 * Only these stored flags, never invoke's int, feed the flags handed to bindQuad.
	 */
	public final int flags;

	public QuadItemBinder(LayoutModifier layoutModifier, Object obj, Object obj2, Object obj3, Object obj4, int i) {
		this.owner = layoutModifier;
		this.arg1 = obj;
		this.arg2 = obj2;
		this.arg3 = obj3;
		this.arg4 = obj4;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// Bit 0 is set after RecomposeScopeImplKt.updateChangedFlags, so updatedFlags is always odd.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
		this.owner.bindQuad(this.arg1, this.arg2, this.arg3, this.arg4, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
