/*
 * Re-runs the AiGenerateContent composable as a (Composer, Int) function. It passes the view
 * model, the filter, the size and the four callbacks captured at construction. The incoming Int is
 * read and discarded.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BodyContentLambda implements Function2 {
    public final AiGenerateViewModel viewModel;
    public final TemplateFilter config;
    public final float size;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Function1 onTertiary;
    public final kotlin.jvm.functions.Function4 onAction;

    /**
     * The trailing int is not stored; only the seven values the call needs are kept.
     */
    public BodyContentLambda(AiGenerateViewModel viewModel, TemplateFilter config, float f, Function1 onPrimary, Function1 onSecondary, Function1 onTertiary, kotlin.jvm.functions.Function4 onAction, int i) {
        this.viewModel = viewModel;
        this.config = config;
        this.size = f;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask starts from the constant 1 rather than from a captured value. After
        // updateChangedFlags, no per-argument bits from an earlier call are carried over to the
        // callee.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AiGenerateContentsKt.AiGenerateContent(this.viewModel, this.config, this.size, this.onPrimary, this.onSecondary, this.onTertiary, this.onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
