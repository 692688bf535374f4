/*
 * Compose content that shows the captured items in a LazyColumn. It builds the list body once per
 * distinct items/onSelect pair and reuses it otherwise.
 */
package app.floating.button;

import java.util.List;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyDslKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ListComposable implements Function2 {

    public final List $items;
    public final Function1 $onSelect;


    public ListComposable(List list, Function1 function1) {

        $items = list;
        $onSelect = function1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        Composer $composer = (Composer) composer;
        int changedFlags = (Integer) changed;

        // Composes only when bits 0–1 differ from 2 or bit 0 forces it; otherwise the whole group
        // is skipped.
        if ($composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            List items = $items;
            boolean changedFirst = $composer.changed(items);
            Function1 onSelect = $onSelect;
            // Uses a bitwise OR, not ||, so changedInstance runs even when changed already
            // returned true. Both checks therefore touch the composer on every pass.
            boolean changedSecond = changedFirst | $composer.changedInstance(onSelect);
            Object rememberedValue = $composer.rememberedValue();
            if (changedSecond || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LazyListContent(0, items, onSelect);
                $composer.updateRememberedValue(rememberedValue);
            }
            // Only the content builder is supplied. The trailing 511 is the default-argument mask,
            // so LazyColumn uses its own defaults for the parameters before it.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, (Function1) rememberedValue, $composer, 0, 511);

        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
