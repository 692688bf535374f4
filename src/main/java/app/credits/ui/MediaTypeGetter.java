/*
 * Callback whose behavior depends on kind. Kinds 0 and 1 invoke the source as a Function0 and
 * return Unit. Any other kind reads the "media_type" string extra from the source
 * EnhanceSaveActivity's intent. Callers must cast the Object result themselves, since it is Unit
 * in one case and a String in the other.
 */
package app.credits.ui;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaTypeGetter implements Function0 {
    public final int kind;
    public final Object source;

    @Override
    public final Object invoke() {
        int n2 = this.kind;
        Object object = this.source;
        switch (n2) {
            case 0: {
                ((Function0)object).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function0)object).invoke();
                return Unit.INSTANCE;
            }
            default: {
                EnhanceSaveActivity enhanceSaveActivity = (EnhanceSaveActivity)object;
                String string = enhanceSaveActivity.getIntent().getStringExtra("media_type");
                // Falls back to "photo" when the intent carries no media type
                return string == null ? "photo" : string;
            }
        }
    }

    public MediaTypeGetter(Object object, int n2) {
        this.kind = n2;
        this.source = object;
    }
}
