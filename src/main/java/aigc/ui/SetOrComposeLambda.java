/*
 * Two-argument callback with three modes chosen by kind. It either records a shown template in a
 * captured set, draws the ic_ok icon using a captured colour scheme, or renders a
 * HowToUseFeedbackActivity's content. In the two drawing modes the first argument is a composer.
 */
package aigc.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.theme.AppColorScheme;
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;
import selnevia.instagram.video.downloader.photo.feedback.howtouse.HowToUseFeedbackActivity;
import instagram.video.downloader.story.saver.ig.R;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetOrComposeLambda implements Function2<Object, Object, Object> {
    private final int kind;
    private final Object target;

    /**
     * The int argument is ignored; this constructor always selects mode 2, so the activity target
     * always reaches the default branch.
     */
    public SetOrComposeLambda(HowToUseFeedbackActivity activity, int unusedKind) {
        kind = 2;
        this.target = activity;
    }

    public SetOrComposeLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Set set = (Set) target;
                String type = (String) o;
                AigcDisplayTemplate template = (AigcDisplayTemplate) o1;
                AiGenerateComposables.trackTemplateShown(set, type, template);
                return Unit.INSTANCE;
            }
            case 1: {
                AppColorScheme colors = (AppColorScheme) target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                int changed = (Integer) o1;
                // When the composer reports that nothing changed, drawing is skipped, and
                // skipToGroupEnd keeps the composer's group structure intact.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.graphics.painter.Painter painter = v2.c_2.a(R.drawable.ic_ok, 6, composer);
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.g_2.l(
                            androidx.compose.ui.Modifier.Companion, 24);
                    // The colour comes from the scheme captured at construction, not one read
                    // during composition.
                    long color = colors.primary;
                    a0.y0_2.a(painter, null, modifier, null, null, 0.0F, new x1.y_2(color, 5), composer, 432, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                HowToUseFeedbackActivity activity = (HowToUseFeedbackActivity) target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                // Delegates to the activity's Content with fresh changed flags rather than the
                // flags received in the second argument.
                activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
