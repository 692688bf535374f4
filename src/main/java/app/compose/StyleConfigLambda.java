package app.compose;

import androidx.compose.runtime.State;
import androidx.compose.runtime.t1_2;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import style.StyleBuilder;
import style.StyleConfig;
import style.StyleDefaults;
import style.StyleKey;
import style.StyleSlots;
import style.StyleValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 configures a StyleBuilder; other kinds update a float state unless a flag is set.
 */
public final class StyleConfigLambda implements Function1 {
    public final int kind;
    public final Object value;
    public final Object action;

    public StyleConfigLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.value = obj;
        this.action = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) this.value;
                Function0 callback = (Function0) this.action;
                StyleBuilder styleBuilder = (StyleBuilder) obj;
                kotlin.reflect.KProperty<Object>[] properties = StyleConfig.properties;
                StyleKey styleKey = StyleDefaults.alphaKey;
                kotlin.reflect.KProperty<Object> property = StyleConfig.properties[9];
                Float alpha = Float.valueOf(1.0f);
                styleKey.getClass();
                // Alpha is forced to 1 before the name and content slot are applied.
                styleBuilder.set(styleKey, alpha);
                StyleConfig.applyName(styleBuilder, str);
                StyleProvider styleProvider = new StyleProvider(callback, 0);
                styleBuilder.set(StyleSlots.contentSlot, new StyleValue<>(null, styleProvider));
                return Unit.INSTANCE;
            default:
                State flagState = (MutableState) this.value;
                t1_2 floatState = (t1_2) this.action;
                float floatValue = ((Float) obj).floatValue();
                // The float is written only while the flag is false; otherwise the incoming value
                // is dropped.
                if (!((Boolean) flagState.getValue()).booleanValue()) {
                    floatState.l(floatValue);
                }
                return Unit.INSTANCE;
        }
    }
}
