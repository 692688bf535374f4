/*
 * On every call, logs the hide-click event and then stores the new boolean in the checked state,
 * even when the value has not changed.
 */
package aigc.hottemplate;

import app.download.EventAgent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateCallback implements Function1 {
    public final MutableState checkedState;

    public StateUpdateCallback(MutableState checkedState) {
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object p1) {
        Boolean it = (Boolean) p1;
        EventAgent.logEvent("post_dl_ai_recommend_dialog_hide_click", null);
        this.checkedState.setValue(it);
        return Unit.INSTANCE;
    }
}
