package app.home;

import androidx.compose.runtime.t2_2;

public final class ComposableContentLambda implements w40.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final w40.a_2 content;

    public ComposableContentLambda(int i, androidx.compose.ui.d_2 modifier, w40.a_2 function0) {
        this.modifier = modifier;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).getClass();
        // t2_2.b gets the constant 1. Here the int comes before the composer, unlike the sibling
        // lambdas that pass the composer first.
        HomeAiGenerateEntryCardKt.HomeAiGenerateEntryCard(t2_2.b(1), composer, this.modifier, this.content);
        return h40.d0_2.a;
    }
}
