/*
 * Packs one WelfareDialogs.ClaimButton call into a Kotlin Function2 that takes a Composer and a
 * boxed Integer. invoke casts the first argument to Composer and replays the stored action, the
 * three flags and the default bits.
 */
package welfare.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class FlagScreenLambda implements Function2 {
    public final Function0 action;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final boolean tertiaryFlag;
    /**
     * These are the caller's changed bits. invoke ORs in 1 before calling updateChangedFlags, so 4
     * goes in as 5 and 5 stays 5.
     */
    public final int changed;
    /**
     * The default-parameter bitmask, forwarded to ClaimButton without change.
     */
    public final int defaults;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The forwarded bits come only from the stored fields, never from invoke's Integer
        // argument.
        WelfareDialogs.ClaimButton(this.action, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }

    public FlagScreenLambda(Function0 action, boolean primaryFlag, boolean secondaryFlag, boolean tertiaryFlag, int changed, int defaults) {
        this.action = action;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.tertiaryFlag = tertiaryFlag;
        this.changed = changed;
        this.defaults = defaults;
    }
}
