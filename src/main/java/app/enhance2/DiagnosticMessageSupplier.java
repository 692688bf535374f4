/*
 * Holds four unrelated lazy suppliers in one class, and the int given at construction picks which
 * one runs. Selector 0 builds an enhance-cost log string from a PhotoEnhanceActivity, 1 creates a
 * LocalEntitlementsDao_Impl over a LocalEntitlementsDatabase_Impl, 2 formats a LinkInfo log
 * string, and any other value formats a list of history ids. The stored Object must have the type
 * its selector expects, or the cast in invoke throws ClassCastException.
 */
package app.enhance2;

import com.synerix.android.downloads.db.LinkInfo;

import entitlement.LocalEntitlementsDao_Impl;
import app.format.EnumFormatter;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity;
import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase_Impl;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DiagnosticMessageSupplier implements Function0 {
    public final int onPrimary;
    public final Object onSecondary;

    public DiagnosticMessageSupplier(Object obj, int a) {
        this.onPrimary = a;
        this.onSecondary = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.onPrimary) {
            case 0:
                PhotoEnhanceActivity photoEnhanceActivity = (PhotoEnhanceActivity) this.onSecondary;
                int i = PhotoEnhanceActivity.DEFAULT_STATE;
                photoEnhanceActivity.getViewModel();
                return EnumFormatter.withPrefix(PhotoEnhanceViewModel.getEnhanceCost(), "PhotoEnhanceTT:: checkStart: enhanceCost=");
            case 1:
                LocalEntitlementsDatabase_Impl localEntitlementsDatabase_Impl = (LocalEntitlementsDatabase_Impl) this.onSecondary;
                return new LocalEntitlementsDao_Impl(localEntitlementsDatabase_Impl);
            case 2:
                LinkInfo linkInfo = (LinkInfo) this.onSecondary;
                return "ZenroToActivityTT:: bindData: linkInfo: " + linkInfo;
            default:
                // Every selector other than 0 to 2 reaches this branch, so the object must be a
                // List, and its toString follows the prefix.
                return "All history ids: " + (List) this.onSecondary;
        }
    }

}
