package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 content;

    public ComposableContentLambda(int i, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 function0) {
        this.modifier = modifier;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // RecomposeScopeImplKt.updateChangedFlags gets the constant 1. Here the int comes before the composer, unlike the sibling
        // lambdas that pass the composer first.
        HomeAiGenerateEntryCardKt.HomeAiGenerateEntryCard(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.content);
        return kotlin.Unit.INSTANCE;
    }
}
