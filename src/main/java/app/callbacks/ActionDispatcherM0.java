/*
 * Runs one of four small actions picked by kind, and each kind reads target as a different type.
 * Kind 0 runs target as a Function0. Kind 1 wraps a SettingActivity in a SettingsController. Kind
 * 2 saves a ChannelHandle's value through its own saver. Any other kind builds a map from a
 * PhotoEnhanceActivity's intent. A target that does not match its kind's type fails with
 * ClassCastException.
 */
package app.callbacks;

import android.app.Activity;

import app.compat.ArrayConverter;
import app.restore.ChannelHandle;
import app.restore.Saver;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity;
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcherM0 implements Function0 {
    public final int kind;
    public final Object target;

    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1: {
                SettingActivity activity = (SettingActivity) target;
                return new SettingActivity.SettingsController(activity);
            }
            case 2: {
                ChannelHandle holder = (ChannelHandle) target;
                Saver saver = holder.saver;
                Object value = holder.value;
                if (value != null) {
                    return saver.save(holder, value);
                }
                throw new IllegalArgumentException("Value should be initialized");
            }
            default: {
                // The map has the single key "from", and its value is null when the intent carries
                // no "from_key" extra.
                Activity activity = (PhotoEnhanceActivity) target;
                return ArrayConverter.mapOf(new Pair[]{new Pair<>("from", activity.getIntent().getStringExtra("from_key"))});
            }
        }
    }

    public ActionDispatcherM0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
