/*
 * Adapts a target and a selector to a no-argument Kotlin function. Kind 0 calls ja_2.a with a
 * fixed name. Kind 1 collects the descriptors of a generated serializer's type parameters into a
 * compact array. Any other kind runs a wrapped function and returns Unit.
 */
package app.callbacks2;

import com.inmobi.media.ja_2;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.Unit;

import serialization.DescriptorArrays;
import serialization.GeneratedSerialDescriptor;
import serialization.GeneratedSerializer;

import serializers.Continuation2;

/**
 * Returns one of several values selected by {@code kind}, among them the type parameter
 * descriptors of a generated serial descriptor.
 */
public final class TypedInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public TypedInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch(this.kind) {
            case 0: {
                return ja_2.a((ja_2) this.target, "IncompleteLogFinalizer");
            }
            case 1: {
                GeneratedSerialDescriptor descriptor = (GeneratedSerialDescriptor) this.target;
                // If there is no generated serializer, or it returns a null array, descriptors
                // stays null and is passed to compactArray as null.
                GeneratedSerializer serializer = descriptor.generatedSerializer;
                ArrayList descriptors = null;
                Continuation2[] serializers = serializer != null ?
                        serializer.typeParametersSerializers() : null;
                if (serializers != null) {
                    // The list is pre-sized to the array length, and each type-parameter
                    // serializer adds its descriptor in the array's order.
                    ArrayList arrayList = new ArrayList(serializers.length);
                    for (Continuation2 typeSerializer : serializers) {
                        arrayList.add(typeSerializer.getDescriptor());
                    }
                    descriptors = arrayList;
                }
                return DescriptorArrays.compactArray(descriptors);
            }
            default: {
                // The wrapped function's own result is dropped, and Unit is returned instead.
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
