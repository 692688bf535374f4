/*
 * Function0 that picks its action from kind and casts target to match. Kind 0 runs an optional
 * callback, and kind 1 finishes a LanguageActivity. Kind 2 returns the captured string unchanged,
 * and any other kind launches SkinNotifyOnClose in a SkinExpiredViewModel's scope. A target of the
 * wrong type for its kind throws ClassCastException.
 */
package app.dialog;

import app.skin.expired.SkinExpiredViewModel;
import app.skin.expired.SkinNotifyOnClose;
import selnevia.instagram.video.downloader.photo.language2.LanguageActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;

public final class ActivityTask implements Function0 {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 function0 = (Function0) target;
                // A null callback is skipped, so kind 0 still returns Unit without doing anything.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BaseCompatActivity languageActivity = (LanguageActivity) target;
                languageActivity.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                String baseLanguage = (String) target;
                // Only this branch returns the captured value itself rather than Unit, so callers
                // using kind 2 read the string from invoke.
                return baseLanguage;
            }
            default: {
                SkinExpiredViewModel expiredVm = (SkinExpiredViewModel) target;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(expiredVm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SkinNotifyOnClose(2, null));
                return Unit.INSTANCE;
            }
        }
    }
}
