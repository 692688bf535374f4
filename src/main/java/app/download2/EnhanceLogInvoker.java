/*
 * Supplies one of two values picked by kind: a list serializer for user tag items, or a fixed log
 * message.
 */
package app.download2;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity;

import kotlin.jvm.functions.Function0;

public final class EnhanceLogInvoker implements Function0 {
    public final int kind;

    public EnhanceLogInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A fresh serializer object is created on each call.
                return new kotlinx.serialization.internal.ArrayListSerializer<>(UserTagItem.Companion.serializer());
            default: {
                return "PhotoEnhanceTT:: showNoSaveExitDialog: ";
            }
        }
    }
}
