package app.guide;

import app.compose.TabComponents;

import i40.ArrayUtils;

import app.ui.components.ComposableLambdaFactory;

import app.theme.AppColorScheme;

/**
 * Tab row body that draws one tab per entry of GUIDE_SECTIONS and marks the one at selectedIndex
 * as selected.
 */
public final class StepListContent implements w40.Function2 {

	public final int selectedIndex;
	public final r70.CoroutineScope state;
	public final n0.PagerController callback;
	public final AppColorScheme content;

	public StepListContent(int i, r70.CoroutineScope coroutineScope, n0.PagerController pagerController, AppColorScheme colorScheme) {
		selectedIndex = i;
		this.state = coroutineScope;
		callback = pagerController;
		content = colorScheme;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {

		androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2)obj;
		int intValue = ((Integer)obj2).intValue();
		// Tabs are drawn only when C accepts the low bits of the changed flags; otherwise l() is
		// called and nothing is emitted.
		if(!composer.C(intValue & 1, (intValue & 3) != 2)) {
			composer.l();
		} else {

			// One tab per guide section
			int index_num = 0;
			for(Object sectionObj : BrowserDownloadGuidKt.GUIDE_SECTIONS) {
				int iii_plus_plus = index_num + 1;
				// Index goes negative only after int overflow; the helper throws before a wrapped
				// index reaches a tab.
				if(index_num< 0) {
					ArrayUtils.throwIndexOverflow();
					throw null;
				}

				BrowserGuidData config_camel = (BrowserGuidData)sectionObj;
				int index = index_num;

				AppColorScheme colorScheme = this.content;
				boolean selected = selectedIndex == index;
				r70.CoroutineScope coroutineScope = this.state;
				// The click handler is rebuilt only when a check on scope, controller or index
				// reports true, or the stored slot holds the a_2.a marker; otherwise the handler
				// from I() is reused.
				boolean changed = composer.L(coroutineScope) | composer.p(this.callback) | composer.u(index);
				Object onClick = composer.I();
				if(changed || onClick == androidx.compose.runtime.j_2.a_2.a) {
					onClick = new LaunchCoroutine(coroutineScope, this.callback, index);
					composer.D(onClick);
				}

				TabComponents.tab(
					selected, (w40.Function0)onClick, null, false,
					ComposableLambdaFactory.create(
						-1664210856, composer, new ListEntry(config_camel, selected, colorScheme)),
					0, 0, composer, 24576);
				// Advance the index after the tab is emitted so each tab keeps its own position.
				index_num = iii_plus_plus;

			}

		}
		return h40.Unit.INSTANCE;
	}
}
