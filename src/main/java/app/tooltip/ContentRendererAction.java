/*
 * Stores every argument of one ContentRenderer.render call, thirteen values plus two words of
 * change flags, so Compose can run that call again during recomposition. Invoke takes the Composer
 * and an Integer that is only null-checked. It then replays the call with the fields in
 * constructor order, passing the Composer after the footer and before the two flag words.
 */
package app.tooltip;

import androidx.compose.runtime.Composer;

import app.compose.Border;
import app.compose.ColorStyles;
import app.layout.Typography;

import interaction.InteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restarts ContentRenderer.render with the captured arguments.
public final class ContentRendererAction implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ CharSequence title;
    public final /* synthetic */ Function2 content;
    public final /* synthetic */ ColorStyles.Colors colors;
    /**
     * Filled from the constructor's onClick parameter and passed to render in the same position it
     * arrived in.
     */
    public final /* synthetic */ Function3 onTap;
    public final /* synthetic */ Function2 leading;
    public final /* synthetic */ Function2 trailing;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean visible;
    public final /* synthetic */ InteractionSource shape;
    public final /* synthetic */ Typography typography;
    public final /* synthetic */ Border border;
    public final /* synthetic */ Function2 footer;
    /**
     * The first word of change flags; on replay, only this word gets the force bit.
     */
    public final /* synthetic */ int changedBits;
    /**
     * The second flag word goes through updateChangedFlags as stored, without bit 0 set.
     */
    public final /* synthetic */ int changedBits2;

    public ContentRendererAction(Modifier modifier, CharSequence title, Function2 content, ColorStyles.Colors colors, Function3 onClick,
                                 Function2 leading, Function2 trailing, boolean enabled, boolean visible, InteractionSource shape, Typography typography,
                                 Border border, Function2 footer, int changedBits, int changedBits2) {
        this.modifier = modifier;
        this.title = title;
        this.content = content;
        this.colors = colors;
        this.onTap = onClick;
        this.leading = leading;
        this.trailing = trailing;
        this.enabled = enabled;
        this.visible = visible;
        this.shape = shape;
        this.typography = typography;
        this.border = border;
        this.footer = footer;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // With changedBits 6 and changedBits2 0, render receives updateChangedFlags of 7 and of 0;
        // only the first word is altered before the call.
        ContentRenderer.render(this.modifier, this.title, this.content, this.colors, this.onTap, this.leading, this.trailing, this.enabled, this.visible, this.shape, this.typography, this.border, this.footer, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits2));
        return Unit.INSTANCE;
    }
}
