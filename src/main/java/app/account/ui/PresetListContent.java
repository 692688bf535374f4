/*
 * Composable content that draws an AccountCard for the AccountInfo held in a State, wiring the
 * card's two callbacks to the adapter's uiEvents and analytics. Each invoke first asks the
 * Composer whether to run. If so it builds the card; otherwise it skips the group.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PresetListContent implements Function2 {
	public final AccountAdapter state;
	public final State presetsState;


	public PresetListContent(AccountAdapter accountAdapter, MutableState mutableState) {
		this.state = accountAdapter;
		this.presetsState = mutableState;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int intValue = ((Number) obj2).intValue();
		// The card is drawn only when composer.shouldExecute returns true. Its first argument is false
		// exactly when the low two bits equal 2, for example 2 or 6.
		if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
			Modifier modifier = androidx.compose.foundation.layout.f_2.h(Modifier.a_2.b, 16, 0.0f, 2);
			// The AccountInfo is read from presetsState on every run, so the card shows the
			// state's current value rather than one fixed at construction.
			AccountInfo value = (AccountInfo) this.presetsState.getValue();
			AccountAdapter adapter = this.state;
			// Both callbacks are read from the adapter on each run, not copied when this object is
			// built.
			Function0 uiEvents = adapter.uiEvents;
			Function0 analytics = adapter.analytics;
			// The flags passed are the constant 6, not anything derived from intValue.
			AccountComposables.AccountCard(modifier, value, uiEvents, analytics, composer, 6);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
