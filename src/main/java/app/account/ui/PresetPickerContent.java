/*
 * Invokes AccountComposablesKt.AccountProfile with an AccountInfo, a Function0 and change flags,
 * all captured at construction. Only the Composer is supplied at call time. The int passed to
 * invoke is ignored in favour of the stored flags.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PresetPickerContent implements Function2 {
	public final AccountInfo presetSupplier;
	public final Function0 content;
	/**
	 * Raw flags from the constructor; invoke derives the flags it passes from these.
	 */
	public final int flags;

	public PresetPickerContent(AccountInfo accountInfo, Function0 function0, int i) {
		this.presetSupplier = accountInfo;
		this.content = function0;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// The stored flags get bit 0 set before RecomposeScopeImplKt.updateChangedFlags, so stored flags of 4 are passed in as 5.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		AccountComposablesKt.AccountProfile(this.presetSupplier, this.content, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
