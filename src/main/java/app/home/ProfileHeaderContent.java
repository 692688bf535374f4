/*
 * Captures a modifier, a user profile, header and avatar flags, a click callback and a changed
 * mask, then replays HomeComponents.renderProfileItem with a supplied Composer and returns Unit.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.synerix.android.ump.ins.data.InsUserProfile;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileHeaderContent implements Function2 {
    public final Modifier modifier;
    public final InsUserProfile profile;
    public final boolean showHeader;
    public final boolean showAvatar;
    public final Function0 onClick;
    public final int changed;

    public ProfileHeaderContent(Modifier modifier, InsUserProfile insUserProfile, boolean showHeader, boolean showAvatar, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.profile = insUserProfile;
        this.showHeader = showHeader;
        this.showAvatar = showAvatar;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is unboxed as an Integer, so null fails with NullPointerException
        // and any other type with ClassCastException; its value is not passed on.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For changed 0x10, the call gets updateChangedFlags(0x11), which is the stored mask with
        // the force bit added.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeComponents.renderProfileItem(this.modifier, this.profile, this.showHeader, this.showAvatar, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
