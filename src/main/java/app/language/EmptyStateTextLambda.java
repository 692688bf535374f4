/*
 * Composable content that runs only when the composer lets the group execute. It resolves the
 * please_enter_language_name string and passes it to yd_2.c together with the scheme's
 * textFieldPlaceHolder color and a 15 sp size. When the group is skipped, it moves the composer to
 * the end of the group instead.
 */
package app.language;

import androidx.compose.runtime.Composer;

import app.account.ui.FirebaseAccountMapper;
import app.theme.AppColorScheme;

import app.compose.yd_2;

import graphics.util.StringResourcesKt;

import instagram.video.downloader.story.saver.ig.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateTextLambda implements Function2 {
    public final AppColorScheme resources;

    public EmptyStateTextLambda(AppColorScheme resources) {
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer0 = (Composer) composer;
        int intFlags = ((Number) flags).intValue();
        // (flags & 3) != 2 is false only when the low two bits equal 2, for example flags 2 or 6.
        // When composer0.shouldExecute returns false, the group is skipped.
        if (composer0.shouldExecute((intFlags & 3) != 2, intFlags & 1)) {
            int id = R.string.please_enter_language_name;
            String str = StringResourcesKt.stringResource(composer0, id);
            yd_2.c(str, null, resources.textFieldPlaceHolder, null, FirebaseAccountMapper.sp(15),
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer0, 24576, 0, 262122);
        } else {
            // The skip branch must still call skipToGroupEnd, so that the composer's group
            // position stays consistent with the groups recorded on earlier executions.
            composer0.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
