/*
 * Serializes a ProtoMessage to a byte array through the static ProtoRegistry serializer, writing
 * into an in-memory stream, and also validates Long values as non-negative.
 */
package app.hashing;

import com.yandex.div.histogram.util.Cancelable;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import encoders.ProtoRegistry;
import messages.ProtoMessage;
import serialization.Serializer;
import transform.Transformer;

public final class ByteArraySerializer implements ValueValidator, Transformer, Cancelable {

    @Override
    public Object apply(Object obj) {
        ProtoMessage protoMessage = (ProtoMessage) obj;
        // Throws NullPointerException on a null message before any stream is created.
        protoMessage.getClass();
        Serializer serializer = ProtoRegistry.serializer;
        // Fails fast with a NullPointerException if the static serializer field is null.
        serializer.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            serializer.write(protoMessage, byteArrayOutputStream);
        } catch (IOException ignored) {
        }

        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
