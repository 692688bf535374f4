package app.purchase.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.t2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper for WebPayActivatedScreen. The incoming Integer is only null-checked; the
 * screen gets t2_2.b(1) instead.
 */
public final class ComposeContentFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        WebPayActivatedScreenKt.WebPayActivatedScreen(composer, t2_2.b(1));
        return Unit.INSTANCE;
    }
}
