package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import w40.Function2;

public final class NoArgContent implements Function2<Composer, Integer, Unit> {

    public NoArgContent() {
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Captures nothing; SavedBadge always gets the fixed mask t2_2.b(7).
        QualitySelectorDialogKt.SavedBadge(composer2, t2_2.b(7));
        return Unit.INSTANCE;
    }
}
