/*
 * Composable content lambda that shows GuideScreen with a fixed list of three GuideData values
 * from GuideDefaults and a selection callback. The callback is a SelectActionCallback wrapping the
 * stored action. It is kept in the composer's remembered slot so that recompositions reuse it
 * until the action instance changes.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;

import app.guide.GuideData;
import app.guide.GuideDefaults;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreditOptionsContent implements Function2 {
    public final Function0 action;

    public CreditOptionsContent(Function0 action) {
        this.action = action;
    }

    /**
     * With changed = 2, (changed & 3) != 2 is false, and with changed = 3 it is true. composer.shouldExecute's
     * result chooses between rendering and composer.skipToGroupEnd().
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // GuideScreen receives the guides in the order firstGuide, secondGuide, thirdGuide,
            // and the list is rebuilt on every executed pass.
            List asList = kotlin.collections.CollectionsKt.listOf(new GuideData[]{(GuideData) GuideDefaults.firstGuide.getValue(), (GuideData) GuideDefaults.secondGuide.getValue(), (GuideData) GuideDefaults.thirdGuide.getValue()});
            Function0 action = this.action;
            boolean actionChanged = composer.changed(action);
            Object remembered = composer.rememberedValue();
            // Reuse the remembered callback unless the action changed
            if (actionChanged || remembered == Composer.a_2.a) {
                remembered = new SelectActionCallback(action, 0);
                // Storing the new callback lets the next pass find it in rememberedValue instead
                // of building another one.
                composer.updateRememberedValue(remembered);
            }
            DownloadGuideDialogKt.GuideScreen(asList, (Function1) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
