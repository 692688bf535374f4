/*
 * Forwards to Compose's string resource functions with the caller's Composer, passing 0 for the
 * changed flags. The result is the resource text, formatted with formatArgs in the first overload.
 */
package graphics.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose's stringResource for code that holds its Composer itself (compiled composable lambdas).
 * Call it only while that composer is composing.
 */
public final class ComposeStrings {

    /**
     * A private constructor, so the class is used only through its static methods.
     */
    private ComposeStrings() {
    }

    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /**
     * The argument order differs from the Compose call it forwards to: composer first, then id.
     */
    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
