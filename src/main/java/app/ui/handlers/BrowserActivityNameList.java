/*
 * Builds on demand a fixed list of eleven fully qualified activity class names, in the order of
 * the array literal.
 */
package app.ui.handlers;

import kotlin.collections.CollectionsKt;

import selnevia.instagram.video.downloader.photo.advert.ui.FamilyScreenAdActivity;
import selnevia.instagram.video.downloader.photo.advert.ui.InsNativeIntAdActivity;
import selnevia.instagram.video.downloader.photo.floating.ChooseFolderGuideActivity;
import selnevia.instagram.video.downloader.photo.floating.PermissionGuideActivity;
import selnevia.instagram.video.downloader.photo.floating.PurchaseTransparentActivity;
import selnevia.instagram.video.downloader.photo.language2.LanguageActivity;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;
import selnevia.instagram.video.downloader.photo.view.activity.ShareLandingActivity;

import kotlin.jvm.functions.Function0;

public final class BrowserActivityNameList implements Function0 {
    @Override
    public final Object invoke() {
        // The names come from Class.getName, so each is fully qualified and follows any rename or
        // package move of its class. Adding or removing an activity here changes the list length,
        // and the order matches the array literal. The list is built again on each invoke, so
        // callers do not share one instance.
        return CollectionsKt.listOf(new String[]{StartupActivity.class.getName(), MainActivity.class.getName(), PurchaseActivity.class.getName(), ShareLandingActivity.class.getName(), FamilyScreenAdActivity.class.getName(), InsNativeIntAdActivity.class.getName(), PermissionGuideActivity.class.getName(), PurchaseTransparentActivity.class.getName(), ChooseFolderGuideActivity.class.getName(), LanguageActivity.class.getName(), BrowserActivity.class.getName()});

    }
}
