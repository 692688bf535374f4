/*
 * Stand-in for the QuickJS wrapper (wang.harlon.quickjs:wrapper-android), which no registry serves:
 * a Java function that scripts can call.
 */
package com.whl.quickjs.wrapper;

public interface JSCallFunction {
    /** Arguments arrive as String, Integer, Double, Boolean, JSObject, JSArray or null. */
    Object call(Object... args);
}
