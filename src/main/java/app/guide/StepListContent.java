/*
 * Composable body of a tab row with one tab per guide section; a tab is selected when its position
 * equals selectedIndex. Each tab gets a click action bound to the coroutine scope, the pager
 * controller and its own index.
 */
package app.guide;

import app.compose.TabComponents;

import kotlin.collections.CollectionsKt;

import app.ui.components.ComposableLambdaFactory;

import app.theme.AppColorScheme;

public final class StepListContent implements kotlin.jvm.functions.Function2 {

	public final int selectedIndex;
	public final kotlinx.coroutines.CoroutineScope state;
	public final n0.PagerController callback;
	public final AppColorScheme content;

	public StepListContent(int i, kotlinx.coroutines.CoroutineScope coroutineScope, n0.PagerController pagerController, AppColorScheme colorScheme) {
		selectedIndex = i;
		this.state = coroutineScope;
		callback = pagerController;
		content = colorScheme;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {

		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
		int intValue = ((Integer)obj2).intValue();
		if(!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
			composer.skipToGroupEnd();
		} else {

			// One tab per guide section
			int index_num = 0;
			for(Object sectionObj : BrowserDownloadGuidKt.GUIDE_SECTIONS) {
				int iii_plus_plus = index_num + 1;
				// The index is an Int, so it turns negative only after overflow, which throws
				// instead of giving a wrong position.
				if(index_num< 0) {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}

				BrowserGuidData config_camel = (BrowserGuidData)sectionObj;
				int index = index_num;

				AppColorScheme colorScheme = this.content;
				boolean selected = selectedIndex == index;
				kotlinx.coroutines.CoroutineScope coroutineScope = this.state;
				boolean changed = composer.changedInstance(coroutineScope) | composer.changed(this.callback) | composer.changed(index);
				// Remembered slots are read in call order, one per loop pass, so each tab keeps
				// its own click action. A new LaunchCoroutine is made only when the scope,
				// controller or index changed, or when the slot is still empty.
				Object onClick = composer.rememberedValue();
				if(changed || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
					onClick = new LaunchCoroutine(coroutineScope, this.callback, index);
					composer.updateRememberedValue(onClick);
				}

				TabComponents.tab(
					selected, (kotlin.jvm.functions.Function0)onClick, null, false,
					ComposableLambdaFactory.create(
						-1664210856, composer, new ListEntry(config_camel, selected, colorScheme)),
					0, 0, composer, 24576);
				index_num = iii_plus_plus;

			}

		}
		return kotlin.Unit.INSTANCE;
	}
}
