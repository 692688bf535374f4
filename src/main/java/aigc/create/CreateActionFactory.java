package aigc.create;

import kotlin.Unit;

import downloader.core.MediaXCacheSupplier;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.themes.config.ButtonConfig;

/**
 * Zero-argument action whose kind selects one of five behaviours on the single captured target.
 * These are clearing a view model's prompt, resolving a button's text colour list, forwarding to
 * another Function0, fetching a cache holder, or building a log string. The target is cast per
 * kind, so a mismatched kind and target throws ClassCastException.
 */
public final class CreateActionFactory implements Function0 {
    public final int kind;
    public final Object target;

    public CreateActionFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableStateFlow promptState = ((AigcCreateViewModel) this.target).promptState;
                // Setting the prompt to the empty string clears it, and the action returns Unit.
                promptState.setValue("");
                return Unit.INSTANCE;
            case 1:
                return ButtonConfig.resolveTextColorList((ButtonConfig) this.target);
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 3:
                return ((MediaXCacheSupplier) this.target).getCacheHolder();
            // Kind 4 and above build the message; for example, target "a.jpg" gives
            // "isLocalUriFileExist: localUrl: a.jpg".
            default:
                return "isLocalUriFileExist: localUrl: " + (String) this.target;
        }
    }
}
