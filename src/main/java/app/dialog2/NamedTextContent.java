/*
 * Replays TitleWithSubtitle with two captured strings, a float and a long colour each time it is
 * invoked with a Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class NamedTextContent implements Function2<Composer, Integer, Unit> {
    public final long $color;
    public final String $id;
    /**
     * Holds the first constructor string and is passed first; $id holds the second. Both are
     * String, so swapping them would still compile.
     */
    public final String $idString;
    /**
     * The float from the third constructor argument, passed third to TitleWithSubtitle.
     */
    public final float $song;

    /**
     * Arguments reach TitleWithSubtitle in constructor order: first string, second string, float,
     * then long colour; flags fixed at RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public NamedTextContent(String str, String str2, float f, long j, int i) {
        this.$idString = str;
        this.$id = str2;
        this.$song = f;
        this.$color = j;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        QualitySelectorDialogKt.TitleWithSubtitle($idString, $id, $song, $color, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
