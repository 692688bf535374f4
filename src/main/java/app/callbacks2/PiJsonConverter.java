/*
 * Function1 that passes its JSONObject argument to pi_2.a and returns the result.
 */
package app.callbacks2;

import com.inmobi.media.pi_2;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class PiJsonConverter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return pi_2.a((JSONObject) obj);
    }
}
