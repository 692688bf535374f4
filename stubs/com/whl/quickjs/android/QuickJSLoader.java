/*
 * Stand-in for the QuickJS wrapper (wang.harlon.quickjs:wrapper-android), which no registry serves:
 * the scripts run on Mozilla Rhino (org.mozilla:rhino, Maven Central) instead of the native QuickJS
 * library, so there is nothing native to load.
 */
package com.whl.quickjs.android;

public final class QuickJSLoader {
    private QuickJSLoader() {
    }

    /** Loads the engine; the Rhino stand-in needs no native library. */
    public static void init() {
    }
}
