/*
 * Composable content lambda that renders one MediaEnhanceHistoryScreenKt.HistoryItem for a
 * captured PhotoEnhanceResult and four one-argument callbacks, always passing changed flags built
 * from 1.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.download.results.PhotoEnhanceResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionContent implements Function2 {
    public final PhotoEnhanceResult onPrimary;
    public final Function1 onSecondary;
    public final Function1 onTertiary;
    public final Function1 onFinish;
    public final Function1 enhanceOptions;

    public ListSectionContent(PhotoEnhanceResult photoEnhanceResult, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int a) {
        this.onPrimary = photoEnhanceResult;
        this.onSecondary = function1;
        this.onTertiary = function12;
        this.onFinish = function13;
        this.enhanceOptions = function14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The four callbacks reach HistoryItem in constructor order. They all have type Function1,
        // so reordering them where this object is built compiles silently but rebinds which action
        // each one fires.
        MediaEnhanceHistoryScreenKt.HistoryItem(this.onPrimary, this.onSecondary, this.onTertiary, this.onFinish, this.enhanceOptions, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
