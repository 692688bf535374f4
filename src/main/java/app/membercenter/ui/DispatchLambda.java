/*
 * Serves two composables from one class, picked by kind. Kind 0 treats content as a String and
 * draws Title; every other kind treats content as a Modifier and draws GiftTitle. The content's
 * type must match the kind, or the cast throws ClassCastException.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import gift.dialog.HvlaGiftDialogKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object content;

    public DispatchLambda(int mask, int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
            {
                String value = (String) this.content;
                Composer composer = (Composer) composerArg;
                int n = 1;
                UpgradeComposablesKt.Title(value, composer, RecomposeScopeImplKt.updateChangedFlags(n));
                return Unit.INSTANCE;
            }
            default:
            {
                Modifier modifier = (Modifier) this.content;
                Composer composer = (Composer) composerArg;
                // This branch passes 7 to updateChangedFlags, while the Title branch passes 1.
                int n = 7;
                HvlaGiftDialogKt.GiftTitle(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(n));
                return Unit.INSTANCE;
            }
        }
    }
}
