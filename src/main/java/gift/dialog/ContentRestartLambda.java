/*
 * Runs HvlaFloatingTrialContent.Content again with the captured content callback whenever Compose
 * calls this block with a Composer.
 */
package gift.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRestartLambda implements Function2 {
    public final int flags;
    public final /* synthetic */ Function0 content;

    public ContentRestartLambda(int i, Function0 function0) {
        this.content = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts
        // them (4 becomes 5, for example); the incoming Integer is read but not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HvlaFloatingTrialContent.Content(this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
