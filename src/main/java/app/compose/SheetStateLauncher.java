package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import r70.h_2;

public final class SheetStateLauncher implements Function0 {
    public final aa_2 sheetState;
    public final CoroutineScope scope;

    public SheetStateLauncher(aa_2 sheetState, CoroutineScope scope) {
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        aa_2 sheetState = this.sheetState;
        ba_2 sheetValue = sheetState.c();
        int ordinal = sheetValue.ordinal();
        CoroutineScope scope = this.scope;
        // Matched by ordinal, not name: 1 uses o0_2, 2 uses p0_2, and every other value uses q0_2.
        // Reordering the ba_2 constants changes which one is passed to h_2.c.
        switch (ordinal) {
            case 1:
                {
                    h_2.c(scope, null, null, new o0_2(sheetState, null), 3);
                    break;
                }
            case 2:
                {
                    h_2.c(scope, null, null, new p0_2(sheetState, null), 3);
                    break;
                }
            default:
                {
                    h_2.c(scope, null, null, new q0_2(sheetState, null), 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
