/*
 * Holds the modifier, AccountInfo and two callbacks given to its constructor, and on each invoke
 * hands them with the Composer to AccountComposablesKt.AccountCard. Its body matches
 * EditorPanelContent and EditorPanelFooter. A change to AccountCard's parameter list therefore has
 * to be repeated in all three.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditorPanelDecor implements Function2 {
	public final Modifier modifier;
	public final AccountInfo presetSupplier;
	public final Function0 onSelect;
	public final Function0 onDismiss;


	public EditorPanelDecor(Modifier modifier2, AccountInfo accountInfo, Function0 function0, Function0 function02, int i) {
		this.modifier = modifier2;
		this.presetSupplier = accountInfo;
		this.onSelect = function0;
		this.onDismiss = function02;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The first argument must be a Composer; anything else fails this cast.
		Composer composer = (Composer) obj;
		((Number) obj2).intValue();
		// This is fixed at RecomposeScopeImplKt.updateChangedFlags(7) on every call, whatever int the caller passes in.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
		AccountComposablesKt.AccountCard(this.modifier, this.presetSupplier, this.onSelect, this.onDismiss,
				composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
