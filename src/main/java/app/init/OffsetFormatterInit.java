/*
 * Returns, by the integer given at construction, an offset formatter, the value of E0.b(), or a
 * fixed message. Case 2 instead writes FALSE to the shared dialogVisibleState flow and returns
 * Unit.
 */
package app.init;

import com.inmobi.media.E0;

import kotlin.Unit;

import app.main.MainUiState;

import java.time.format.DateTimeFormatterBuilder;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class OffsetFormatterInit implements Function0 {
    public final int caseId;

    public OffsetFormatterInit(int src) {
        this.caseId = src;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // A zero offset prints as Z, and the lowercase mm and ss print only when nonzero,
                // so +05:30 prints as +0530.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            }
            case 1:
                return E0.b();
            case 2: {
                MutableStateFlow stateFlow = MainUiState.dialogVisibleState;
                Boolean bool = Boolean.FALSE;
                // This is a side effect on shared state that runs on each invoke of case 2, and
                // collectors of the flow see the new value.
                stateFlow.setValue(bool);
                return Unit.INSTANCE;
            }
            default:
                return "realInit: has inited, return";
        }
    }
}
