/*
 * Captures every argument needed by ThemePickerKt.ListScreen and replays them when invoked with a
 * Composer and an Integer, so the screen can be drawn again later with the same inputs; the
 * incoming Integer never reaches the callee.
 */
package app.theme.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListScreenLambda implements Function2 {
    public final Function0 $content;
    public final int $currentStateHash;
    public final List $currentStateKeys;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function1 $paddingValues;
    public final Function1 $scaffoldPadding;
    public final ThemeOptions $state;

    /**
     * Of the two ints, only the first is kept, as the state hash; the last int is ignored.
     */
    public ListScreenLambda(androidx.compose.ui.Modifier modifier, Function0 function0, Function1 function1, Function1 scaffoldPadding, ThemeOptions themeOptions, int i, List list, int i2) {
        this.$modifier = modifier;
        this.$content = function0;
        this.$paddingValues = function1;
        this.$scaffoldPadding = scaffoldPadding;
        this.$state = themeOptions;
        // The hash and the key list travel together and are passed side by side to ListScreen, so
        // both should describe the same state.
        this.$currentStateHash = i;
        this.$currentStateKeys = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fields go out in constructor order: modifier, content, both padding functions, state,
        // hash, keys, then the composer and flags fixed at updateChangedFlags(1).
        ThemePickerKt.ListScreen(this.$modifier, this.$content, this.$paddingValues, this.$scaffoldPadding, this.$state, this.$currentStateHash, this.$currentStateKeys, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
