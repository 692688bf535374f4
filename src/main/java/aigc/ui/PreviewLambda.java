/*
 * Captures nothing and draws AiGenerateContentsKt.LoadingIndicator, ignoring the incoming Int and
 * passing a mask built from 1. This is a different LoadingIndicator from the Modifier-taking one
 * in CreationsScreenKt.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AiGenerateContentsKt.LoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
