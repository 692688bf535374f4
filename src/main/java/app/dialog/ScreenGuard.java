/*
 * Compose lambda for the settings bottom sheet that draws the sheet's content, or jumps to the
 * group's end when the composer reports the group can be skipped.
 */
package app.dialog;

public final class ScreenGuard implements kotlin.jvm.functions.Function2 {
    public final SettingBottomSheet sheet;

    public ScreenGuard(SettingBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = (Integer) changedArg;
        // compose only when the composer cannot skip this group
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Passing 0 as changed flags leaves SheetContent to compare all of its inputs itself.
            this.sheet.SheetContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
