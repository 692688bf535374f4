/*
 * Holds one composable lambda, created once at class load, whose content shows the loading
 * indicator.
 */
package aigc.ui;

public final class ComposeScreens {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl itemComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-942938827, false, new ItemContentLambda());
}
