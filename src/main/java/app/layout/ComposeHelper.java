/*
 * Calls updateRememberedValue with i on the given composer, then apply with i2 and block, in that
 * order.
 */
package app.layout;

import p2.g_2$a_2$a;

public final class ComposeHelper {
    public static void updateGroup(int i, androidx.compose.runtime.Composer composer, int i2, g_2$a_2$a block) {
        composer.updateRememberedValue(i);
        composer.apply(i2, block);
    }
}
