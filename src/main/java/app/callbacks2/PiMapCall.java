/*
 * Function2 that casts its arguments to a String and a Map and returns pi_2.a of them.
 */
package app.callbacks2;

import com.inmobi.media.pi_2;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class PiMapCall implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return pi_2.a((String) obj, (Map) obj2);
    }
}
