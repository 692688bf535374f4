package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.dialog.SettingBottomSheet;

import app.format.EnumFormatter;

public final class AppSettingsOpener implements w40.a_2 {
    public final int kind;
    public final Object arg;

    public AppSettingsOpener(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                Context context = (Context) arg;
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setFlags(268435456);
                    // Targets the package name literal, not the package of the context passed in.
                    intent.setData(Uri.fromParts("package", "instagram.video.downloader.story.saver.ig", null));
                    context.startActivity(intent);
                    h40.d0_2 unit = h40.d0_2.a;
                } catch (Throwable th) {
                    h40.p_2.a(th);
                }
                return h40.d0_2.a;
            case 1:
                SettingBottomSheet settingBottomSheet = (SettingBottomSheet) arg;
                settingBottomSheet.close();
                return h40.d0_2.a;
            case 2:
                w40.a_2 callback = (w40.a_2) arg;
                callback.invoke();
                return h40.d0_2.a;
            default:
                // Logs the argument count, for example 2 for a two-element array.
                return EnumFormatter.format(((Object[]) arg).length, "Invalid fetch args number:");
        }
    }
}
