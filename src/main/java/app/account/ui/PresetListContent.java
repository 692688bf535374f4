package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.o4_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.ui.Modifier;

import h40.Unit;

import w40.Function0;
import w40.Function2;

public final class PresetListContent implements Function2 {
	public final AccountAdapter state;
	public final o4_2 presetsState;


	public PresetListContent(AccountAdapter accountAdapter, w1_2 mutableState) {
		this.state = accountAdapter;
		this.presetsState = mutableState;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int intValue = ((Number) obj2).intValue();
		// The card is drawn only when composer.C returns true. Its second argument is false
		// exactly when the low two bits equal 2, for example 2 or 6.
		if (composer.C(intValue & 1, (intValue & 3) != 2)) {
			Modifier modifier = androidx.compose.foundation.layout.f_2.h(Modifier.a_2.b, 16, 0.0f, 2);
			// The account info is read from the state on each call, so a new value shows on the
			// next run.
			AccountInfo value = (AccountInfo) this.presetsState.getValue();
			AccountAdapter adapter = this.state;
			Function0 uiEvents = adapter.uiEvents;
			Function0 analytics = adapter.analytics;
			AccountComposables.AccountCard(modifier, value, uiEvents, analytics, composer, 6);
		} else {
			composer.l();
		}
		return Unit.a;
	}
}
