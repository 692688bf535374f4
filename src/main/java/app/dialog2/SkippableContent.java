package app.dialog2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SkippableContent implements Function2<Composer, Integer, Unit> {
    public final LoadingViewModel $isPremium;

    public SkippableContent(LoadingViewModel loadingViewModel) {
        this.$isPremium = loadingViewModel;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // When changed & 3 equals 2 (e.g. changed = 6), C gets false as its second argument;
        // otherwise true.
        int changed = num.intValue();
        // Either composes the content or skips to the end of the group.
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Content is drawn with flags 0, not through updateChangedFlags.
            FhdParseFailedDialogKt.FhdParseFailedContent($isPremium, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
