package app.init;

import com.inmobi.media.E0;

import h40.d0_2;

import app.main.MainUiState;

import java.time.format.DateTimeFormatterBuilder;

import u70.o1_2;

import w40.a_2;

public final class OffsetFormatterInit implements a_2 {
    public final int caseId;

    public OffsetFormatterInit(int src) {
        this.caseId = src;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // Minutes and seconds print only when non-zero, so +05:30 prints as +0530; a zero
                // offset prints as Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            }
            case 1:
                return E0.b();
            case 2: {
                // Only case 2 changes shared state, and it does so again on every invoke.
                o1_2 stateFlow = MainUiState.dialogVisibleState;
                Boolean bool = Boolean.FALSE;
                stateFlow.i(null, bool);
                return d0_2.a;
            }
            default:
                return "realInit: has inited, return";
        }
    }
}
