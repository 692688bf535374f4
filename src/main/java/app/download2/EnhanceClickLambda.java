/*
 * Serves two call sites chosen by constructor. One builds log text about a URL and a UserProfile.
 * The other handles a wallpaper click on EnhanceSaveActivity by sending an analytics event and
 * then setting the wallpaper from the captured URL.
 */
package app.download2;

import com.synerix.android.downloads.db.LinkInfo;

import app.download.EventAgent;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnhanceClickLambda implements Function0 {
    public final int kind;
    public final String url;
    public final Object target;

    /**
     * Fixes kind to 1, so invoke takes the default branch and the target is always an
     * EnhanceSaveActivity.
     */
    public EnhanceClickLambda(EnhanceSaveActivity enhanceSaveActivity, String url) {
        this.kind = 1;
        this.url = url;
        this.target = enhanceSaveActivity;
    }

    /**
     * Fixes kind to 0; invoke then only formats text and changes no state.
     */
    public EnhanceClickLambda(String url, UserProfile userProfile) {
        this.kind = 0;
        this.url = url;
        this.target = userProfile;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String str = this.url;
        Object obj = this.target;
        switch (kind) {
            case 0:
                UserProfile userProfile = (UserProfile) obj;
                return "BrowserTT::url: " + str + " story details: " + userProfile + " ";
            default:
                EnhanceSaveActivity activity = (EnhanceSaveActivity) obj;
                // The event is sent before setWallpaper runs, so it goes out even if that later
                // call throws.
                EventAgent.event("enhance_save_click_wallpaper", activity.getAnalyticsParams());
                LinkInfo.LinkInfoCompanion linkInfoCompanion = LinkInfo.Companion;
                String sourceName = activity.getSourceName();
                linkInfoCompanion.getClass();
                // The link is built from the captured url and the activity's source name. The
                // activity then opens the wallpaper screen with its own launcher.
                activity.setWallpaper(str);
                return Unit.INSTANCE;
        }
    }
}
