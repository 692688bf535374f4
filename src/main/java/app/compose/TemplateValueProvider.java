/*
 * Returns one of three values picked by kind: kind 0 calls a stored one-argument callback with
 * false and returns Unit, kind 1 returns a message with the stored model appended by string
 * concatenation, and other kinds read a boolean from the stored activity's intent.
 */
package app.compose;

import android.app.Activity;

import com.synerix.android.dynamicevent.model.EventResultModel;

import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity;

public final class TemplateValueProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object value;

    public TemplateValueProvider(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object value = this.value;
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) value).invoke(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                return "dynamic event response: " + (EventResultModel) value;
            default:
                Activity activity = (AllTemplateActivity) value;
                // An intent without the extra yields false.
                return activity
                        .getIntent()
                        .getBooleanExtra("extra_all_template_from_create_more", false);
        }
    }
}
