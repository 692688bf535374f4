/*
 * Adapts a target and a selector to a no-argument Kotlin function that returns a computed value.
 * Kind 0 delegates to ja_2.a, and kind 1 works on a generated serial descriptor. Every other kind
 * reads a list held in Compose state.
 */
package app.callbacks2;

import com.inmobi.media.ja_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import serialization.GeneratedSerialDescriptor;

/**
 * Returns one of several values selected by {@code kind}.
 */
public final class ListSizeInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ListSizeInvoker(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                return ja_2.a((ja_2) this.target);
            }
            case 1: {
                // Reads the current array from the descriptor's typeParameterDescriptors, which is
                // cast to StateFlow, and passes it to f_2.c together with the descriptor.
                GeneratedSerialDescriptor descriptor = (GeneratedSerialDescriptor) this.target;
                return com.blankj.utilcode.util.f_2.c(descriptor,
                        (SerialDescriptor[]) ((StateFlow) descriptor.typeParameterDescriptors).getValue());
            }
            default: {
                // Returns the current list's size, boxed as an Integer. A null state value throws
                // NullPointerException.
                androidx.compose.runtime.MutableState stateList = (androidx.compose.runtime.MutableState) this.target;
                return ((List) stateList.getValue()).size();
            }
        }
    }
}
