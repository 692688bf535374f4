package app.dialog;

/**
 * Content lambda for the settings sheet. SheetContent always receives 0 flags, and a changed value
 * such as 6 (low bits 2) offers a skip.
 */
public final class ScreenGuard implements w40.p_2 {
    public final SettingBottomSheet sheet;

    public ScreenGuard(SettingBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        int intValue = (Integer) changedArg;
        // compose only when the composer cannot skip this group
        if (composer.C(intValue & 1, (intValue & 3) != 2)) {
            this.sheet.SheetContent(composer, 0);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}
