/*
 * Callback with two behaviours chosen by mode. Mode 0 only runs a wrapped Function0. Any other
 * mode treats target as a SettingActivity and turns off background auto-download in three steps.
 * It first calls onAutoDownloadDisabling, then writes false through CommonDataStoreUtil, and then
 * calls refreshSettings after that write.
 */
package app.callbacks;

import app.download.CommonDataStoreUtil;
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity;

public final class SettingsActivityAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object target;

    public SettingsActivityAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                SettingActivity settingActivity = (SettingActivity) target;
                settingActivity.onAutoDownloadDisabling();
                CommonDataStoreUtil instance = CommonDataStoreUtil.INSTANCE;
                instance.setBackgroundAutoDownload(false);
                settingActivity.refreshSettings();
                return kotlin.Unit.INSTANCE;
        }
    }
}
