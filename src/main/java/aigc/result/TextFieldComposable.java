/*
 * Compose callback with two modes fixed by the constructor. Kind 0 renders
 * AigcResultScreenKt.ResultMedia from a modifier, a flag, a text and a media string. Kind 1
 * renders BatchDownloadScreenKt.TabItem from a modifier, a title, a click action and a selected
 * flag. The payload holds the media string or the Function0, depending on kind, and invoke casts
 * it back accordingly.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.batchdownload.BatchDownloadScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final int kind;

    /**
     * In the kind 1 constructor, the title goes to text, selected goes to flag and onClick goes to
     * payload.
     */
    public TextFieldComposable(int changed, Modifier modifier, String title, Function0 onClick, boolean selected) {
        this.kind = 1;
        this.text = title;
        this.flag = selected;
        this.payload = onClick;
        this.modifier = modifier;
    }

    /**
     * In the kind 0 constructor, media is stored as the payload, which is why case 0 in invoke
     * casts the payload to String.
     */
    public TextFieldComposable(Modifier modifier, boolean flag, String text, String media, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.flag = flag;
        this.text = text;
        this.payload = media;
    }

    public final String text;
    public final boolean flag;
    /**
     * It is typed as Object because it carries a String for kind 0 and a Function0 for kind 1.
     */
    public final Object payload;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 takes the TabItem branch, where the payload must be a Function0 or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 0 -> {
                String media = (String) this.payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AigcResultScreenKt.ResultMedia(
                    this.modifier,
                    this.flag,
                    this.text,
                    media,
                    composer,
                    changedFlags
                );
                return Unit.INSTANCE;
            }
            default -> {
                Function0 onClick = (Function0) this.payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // TabItem receives the flags and Composer first, then modifier, text, onClick and
                // flag, whereas ResultMedia takes the Composer and flags last.
                BatchDownloadScreenKt.TabItem(
                    changedFlags,
                    composer,
                    this.modifier,
                    this.text,
                    onClick,
                    this.flag
                );
                return Unit.INSTANCE;
            }
        }
    }
}
