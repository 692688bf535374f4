/*
 * Stand-in for the QuickJS wrapper (wang.harlon.quickjs:wrapper-android), which no registry serves:
 * a script object, backed by a Rhino Scriptable.
 */
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class JSObject {
    final QuickJSContext context;
    final Scriptable scriptable;

    JSObject(QuickJSContext context, Scriptable scriptable) {
        this.context = context;
        this.scriptable = scriptable;
    }

    public void setProperty(String name, String value) {
        context.put(scriptable, name, value);
    }

    public void setProperty(String name, int value) {
        context.put(scriptable, name, value);
    }

    public void setProperty(String name, long value) {
        context.put(scriptable, name, (double) value);
    }

    public void setProperty(String name, boolean value) {
        context.put(scriptable, name, value);
    }

    public void setProperty(String name, double value) {
        context.put(scriptable, name, value);
    }

    public void setProperty(String name, JSObject value) {
        context.put(scriptable, name, value);
    }

    public void setProperty(String name, JSCallFunction value) {
        context.put(scriptable, name, value);
    }

    /** The property as String, Integer, Double, Boolean, JSObject, JSArray, or null when unset. */
    public Object getProperty(String name) {
        return context.toJava(ScriptableObject.getProperty(scriptable, name));
    }

    /** The object's own property names. */
    public JSArray getNames() {
        return context.newArray(scriptable.getIds());
    }

    @Override
    public String toString() {
        return context.stringify(scriptable);
    }
}
