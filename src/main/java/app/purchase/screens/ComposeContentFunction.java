package app.purchase.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper for WebPayActivatedScreen. The incoming Integer is only null-checked; the
 * screen gets RecomposeScopeImplKt.updateChangedFlags(1) instead.
 */
public final class ComposeContentFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        WebPayActivatedScreenKt.WebPayActivatedScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
