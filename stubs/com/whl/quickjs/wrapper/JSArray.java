/*
 * Stand-in for the QuickJS wrapper (wang.harlon.quickjs:wrapper-android), which no registry serves:
 * a script array, backed by a Rhino array.
 */
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Scriptable;

public class JSArray extends JSObject {
    JSArray(QuickJSContext context, Scriptable scriptable) {
        super(context, scriptable);
    }

    public int length() {
        Object length = ScriptableObject.getProperty(scriptable, "length");
        return length instanceof Number ? ((Number) length).intValue() : 0;
    }

    /** The element at index, converted as JSObject.getProperty does. */
    public Object get(int index) {
        return context.toJava(ScriptableObject.getProperty(scriptable, index));
    }

    /** Stores value at index (the value comes first, as the wrapper's setter takes it). */
    public void set(Object value, int index) {
        context.putIndex(scriptable, index, value);
    }
}
