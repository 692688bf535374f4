/*
 * Shows an animated block whose visibility follows the Boolean held in countState, with
 * RewardTimeContent over visibleState as its content. A CreditPack, remembered per rewardId, goes
 * to y.b1_2 together with a spec from z.m_2.d(800, 2, ...), and the result becomes the transition
 * passed to androidx.compose.animation.a_2.b. After that, a remembered AutoHideCoroutine over
 * countState is handed with Unit.INSTANCE to androidx.compose.runtime.v0_2.d.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z.d2_2;

public final class AnimatedWelfareBanner implements Function2 {
    public final int rewardId;
    public final MutableState countState;
    public final MutableState visibleState;

    public AnimatedWelfareBanner(int rewardId, MutableState countState, MutableState visibleState) {
        this.rewardId = rewardId;
        this.countState = countState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int dirty = (Integer) changed;
        // Runs the body unless the low two bits of dirty equal 2 and the composer may skip. In
        // that case skipToGroupEnd keeps the previous output for this group.
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Despite its name, countState holds a Boolean here, and its value is the first
            // argument of the animated call below. Reading it during composition ties this body to
            // that state.
            boolean visible = (Boolean) this.countState.getValue();
            x1.h_2 tweenSpec = z.d0_2.c;
            y.s0_2 sizeSpec = y.y_2.e(z.m_2.d(800, 2, tweenSpec), 4);
            d2_2 animSpec = z.m_2.d(800, 2, tweenSpec);
            int reward = this.rewardId;
            // The CreditPack is rebuilt only when rewardId differs from the last composition or
            // the slot still holds the empty marker. CreditPack puts rewardId in the upper 32 bits
            // and minus half of its argument's low 32 bits in the lower 32, so low bits of 200
            // give -100.
            boolean rewardChanged = comp.changed(reward);
            Object remembered = comp.rememberedValue();
            Object empty = Composer.Companion.a;
            if (rewardChanged || remembered == empty) {
                remembered = new CreditPack(reward);
                comp.updateRememberedValue(remembered);
            }

            Function1 initialOffset = (Function1) remembered;
            y.b1_2 slideAnim = new y.b1_2(initialOffset, animSpec);
            y.t0_2 transition = sizeSpec.b(new y.t0_2(new y.f1_2(null, slideAnim, null, null, null, 61)));
            androidx.compose.animation.a_2.b(visible, androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.Modifier.Companion, 1.0F), null, transition, null, l1.g_2.c(64962487, comp, new RewardTimeContent(this.visibleState)), comp, 196656, 20);
            Unit unit = Unit.INSTANCE;
            // This second remembered slot has no key, so the AutoHideCoroutine is created once and
            // kept. It is read after the rewardId slot, and the two reads must stay in this order
            // so each one finds its own value.
            remembered = comp.rememberedValue();
            if (remembered == empty) {
                remembered = new AdFreeClaimSuccessDialogKt.AutoHideCoroutine(this.countState, null);
                comp.updateRememberedValue(remembered);
            }

            // Receives Unit.INSTANCE and the remembered AutoHideCoroutine, which is the same
            // instance on every pass.
            androidx.compose.runtime.v0_2.d(comp, unit, (Function2) remembered);
        } else {
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
