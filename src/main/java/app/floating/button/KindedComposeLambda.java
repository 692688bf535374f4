/*
 * Compose content lambda whose kind decides both the cast of the stored object and the composable
 * it renders. Kind 0 draws a FeatureRow for a BenefitDescItem, and any other kind draws
 * HomeContent for a HomeViewModel. Both branches ignore the runtime's Integer and pass flags
 * derived from 1.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.home.HomeComponents;
import app.home.viewmodel.HomeViewModel;
import app.paywall.model.BenefitDescItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda; kind selects which content is shown.
public final class KindedComposeLambda implements Function2 {

    public final int kind;
    public final Object content;

    /**
     * The first int is discarded and the second becomes kind, so new KindedComposeLambda(x, 0,
     * item) renders the feature row.
     */
    public KindedComposeLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BenefitDescItem benefit = (BenefitDescItem) this.content;
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                FloatingLongPressComponentKt.FeatureRow(benefit, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                HomeViewModel content = (HomeViewModel) this.content;
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                HomeComponents.HomeContent(content, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
