/*
 * Stand-in for the QuickJS wrapper (wang.harlon.quickjs:wrapper-android), which no registry serves:
 * one script context, run by Mozilla Rhino (org.mozilla:rhino, Maven Central) in interpreted mode.
 * Like the wrapper's context it belongs to the thread that created it. ES module scripts are run by
 * binding each "import ... from 'name'" to the exports of the module the loader gives for name.
 */
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.ConsString;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuickJSContext {

    /** Gives the source of an imported module by name, or null when there is none. */
    public interface ModuleLoader {
        String getModuleStringCode(String moduleName);
    }

    private final Context cx;
    private final ScriptableObject scope;
    private final JSObject globalObject;
    private ModuleLoader moduleLoader;

    private QuickJSContext() {
        cx = Context.enter();
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        scope = cx.initStandardObjects();
        globalObject = new JSObject(this, scope);
    }

    public static QuickJSContext create() {
        return new QuickJSContext();
    }

    public JSObject getGlobalObject() {
        return globalObject;
    }

    /** Runs a script; the value of its last statement, converted as JSObject.getProperty does. */
    public Object evaluate(String script) {
        return toJava(cx.evaluateString(scope, script, "script", 1, null));
    }

    /** Checks a script's syntax; the compiled form stays inside the engine. */
    public byte[] compile(String script) {
        // Unlike the QuickJS wrapper, whose compile returns bytecode that can be run later, this
        // returns an empty array after only checking syntax; a syntax error throws from Rhino.
        cx.compileString(script, "script", 1, null);
        return new byte[0];
    }

    public void setModuleLoader(ModuleLoader loader) {
        this.moduleLoader = loader;
    }

    /** Runs an ES module script; the value of its last statement. */
    public Object evaluateModule(String script, String moduleName) {
        Scriptable moduleScope = newModuleScope();
        // The loaded map is new for each call, so a module imported by two evaluateModule calls
        // runs twice; QuickJS keeps loaded modules for the whole context.
        return toJava(runModule(script, moduleName, moduleScope, new HashMap<>()));
    }

    public JSObject createNewJSObject() {
        return new JSObject(this, cx.newObject(scope));
    }

    public JSArray createNewJSArray() {
        return new JSArray(this, cx.newArray(scope, 0));
    }

    public void setProperty(JSObject target, String name, Object value) {
        put(target.scriptable, name, value);
    }

    public void destroy() {
        Context.exit();
    }

    // --- conversions between Rhino values and the wrapper's Java values

    void put(Scriptable target, String name, Object value) {
        ScriptableObject.putProperty(target, name, toJs(value));
    }

    void putIndex(Scriptable target, int index, Object value) {
        ScriptableObject.putProperty(target, index, toJs(value));
    }

    JSArray newArray(Object[] items) {
        Object[] converted = new Object[items.length];
        for (int i = 0; i < items.length; i++) converted[i] = String.valueOf(items[i]);
        return new JSArray(this, cx.newArray(scope, converted));
    }

    String stringify(Scriptable value) {
        Object json = NativeJSON.stringify(cx, scope, value, null, null);
        return json instanceof CharSequence ? json.toString() : String.valueOf(value);
    }

    Object toJs(Object value) {
        if (value instanceof JSObject) return ((JSObject) value).scriptable;
        if (value instanceof JSCallFunction) return new CallFunction((JSCallFunction) value);
        if (value instanceof Long) return ((Long) value).doubleValue();
        return Context.javaToJS(value, scope);
    }

    Object toJava(Object value) {
        if (value == null || value instanceof Undefined || value == Scriptable.NOT_FOUND) return null;
        if (value instanceof Wrapper) value = ((Wrapper) value).unwrap();
        if (value instanceof CharSequence || value instanceof ConsString) return value.toString();
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) return (int) d;
            return d;
        }
        if (value instanceof Boolean) return value;
        if (value instanceof NativeArray) return new JSArray(this, (Scriptable) value);
        if (value instanceof Scriptable) return new JSObject(this, (Scriptable) value);
        return value;
    }

    /** A Java function that scripts can call. */
    private final class CallFunction extends BaseFunction {
        private final JSCallFunction function;

        CallFunction(JSCallFunction function) {
            this.function = function;
        }

        @Override
        public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
            Object[] javaArgs = new Object[args.length];
            for (int i = 0; i < args.length; i++) javaArgs[i] = toJava(args[i]);
            return toJs(function.call(javaArgs));
        }
    }

    // --- modules

    private static final Pattern IMPORT = Pattern.compile(
            "^\\s*import\\s+(?:(\\w+)\\s*,?\\s*)?(?:\\{([^}]*)\\}|\\*\\s+as\\s+(\\w+))?\\s*from\\s*['\"]([^'\"]+)['\"]\\s*;?",
            Pattern.MULTILINE);
    private static final Pattern EXPORT_DECL = Pattern.compile(
            "^(\\s*)export\\s+(?:(default)\\s+)?((?:async\\s+)?function\\*?|class|const|let|var)?\\s*(\\w+)?",
            Pattern.MULTILINE);

    private Scriptable newModuleScope() {
        Scriptable moduleScope = cx.newObject(scope);
        moduleScope.setPrototype(scope);
        moduleScope.setParentScope(null);
        return moduleScope;
    }

    /** Runs one module in moduleScope; its exports are collected in the scope's "__exports__". */
    private Object runModule(String source, String name, Scriptable moduleScope, Map<String, Scriptable> loaded) {
        Matcher imports = IMPORT.matcher(source);
        StringBuffer body = new StringBuffer();
        // Only import statements that begin a line and match IMPORT are bound; others, such as a
        // bare import 'name' or a dynamic import(), stay in the text and reach Rhino unchanged.
        while (imports.find()) {
            Scriptable exports = load(imports.group(4), loaded);
            if (imports.group(1) != null) {
                ScriptableObject.putProperty(moduleScope, imports.group(1), ScriptableObject.getProperty(exports, "default"));
            }
            if (imports.group(2) != null) {
                for (String binding : imports.group(2).split(",")) {
                    String[] parts = binding.trim().split("\\s+as\\s+");
                    if (parts[0].isEmpty()) continue;
                    String local = parts.length > 1 ? parts[1].trim() : parts[0];
                    ScriptableObject.putProperty(moduleScope, local, ScriptableObject.getProperty(exports, parts[0].trim()));
                }
            }
            if (imports.group(3) != null) {
                ScriptableObject.putProperty(moduleScope, imports.group(3), exports);
            }
            imports.appendReplacement(body, "");
        }
        imports.appendTail(body);

        Scriptable exports = cx.newObject(scope);
        ScriptableObject.putProperty(moduleScope, "__exports__", exports);
        List<String> exported = new ArrayList<>();
        Matcher decl = EXPORT_DECL.matcher(body.toString());
        StringBuffer script = new StringBuffer();
        // An export list such as export { a, b } leaves id null, so only the word export is
        // removed and no name is recorded, whereas QuickJS exports those bindings.
        while (decl.find()) {
            String kind = decl.group(3);
            String id = decl.group(4);
            if (decl.group(2) != null && kind == null) {
                // export default <expression>
                decl.appendReplacement(script, Matcher.quoteReplacement(decl.group(1) + "__exports__['default'] = " + (id == null ? "" : id)));
            } else {
                if (id != null) exported.add((decl.group(2) != null ? "default=" : "") + id);
                decl.appendReplacement(script, Matcher.quoteReplacement(decl.group(1) + (kind == null ? "" : kind + " ") + (id == null ? "" : id)));
            }
        }
        decl.appendTail(script);
        Object result = cx.evaluateString(moduleScope, script.toString(), name, 1, null);
        StringBuilder exportScript = new StringBuilder();
        for (String e : exported) {
            String[] parts = e.split("=");
            String key = parts.length > 1 ? "default" : parts[0];
            String local = parts.length > 1 ? parts[1] : parts[0];
            exportScript.append("__exports__['").append(key).append("'] = ").append(local).append(";\n");
        }
        if (exportScript.length() > 0) cx.evaluateString(moduleScope, exportScript.toString(), name, 1, null);
        loaded.put(name, exports);
        return result;
    }

    private Scriptable load(String name, Map<String, Scriptable> loaded) {
        Scriptable done = loaded.get(name);
        if (done != null) return done;
        String source = moduleLoader == null ? null : moduleLoader.getModuleStringCode(name);
        if (source == null) throw new IllegalStateException("module not found: " + name);
        runModule(source, name, newModuleScope(), loaded);
        return loaded.get(name);
    }
}
