/*
 * Composable body that draws the round close icon at size 24 with the fixed close tint and no
 * content description. When Compose reports that nothing changed and skipping is allowed, it skips
 * the whole group instead.
 */
package app.guide;

import app.compose.IconComponents;

import app.graphics.Color2;

public final class CloseButtonContent implements kotlin.jvm.functions.Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
        int intValue = ((Integer)changedObj).intValue();
        // Runs unless the low two bits of the changed flags equal 2 and the composer agrees to
        // skip.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            app.painter.ImagePainter painter = v2.PainterResources.load(instagram.video.downloader.story.saver.ig.R.drawable.ic_close_round, 6, composer);
            long tint = Color2.CLOSE_ICON_TINT;
            IconComponents.icon(painter, null, androidx.compose.foundation.layout.g_2.l(androidx.compose.ui.Modifier.Companion, 24), tint, composer, 3504, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
