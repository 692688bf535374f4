/*
 * Produces one of four results chosen by kind: a chain log text, a loading-state reset, a callback
 * run, or a device check against remote settings. Kind 1 has no case of its own and goes to the
 * device check.
 */
package app.spider.chain;

import android.os.Build;


import app.language.LanguageViewModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import settings.AppSettingsHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

/**
 * kind sets the type value must have: ArrayList, LanguageViewModel (2), a callback (3), or
 * AppSettingsHolder for any other kind.
 */
public final class SpiderChainParser implements Function0 {
    public final int kind;
    public final Object value;

    public SpiderChainParser(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ArrayList list = (ArrayList) this.value;
                kotlin.jvm.functions.Function1 transform = new ChainStep(0);
                int pad = 2 | 0;
                // Elements are joined with "->" through a ChainStep(0) transform and no limit, so
                // "..." never appears.
                return "parseSpiderChain >>> " + CollectionsKt.joinToString(list, "->", "", "", -1, "...", transform);
            }
            case 2: {
                MutableStateFlow loadingState = ((LanguageViewModel) this.value).getLoadingState();
                Boolean falseValue = Boolean.FALSE;
                // getClass throws NullPointerException if the flow is null, before anything is
                // written.
                loadingState.getClass();
                loadingState.setValue(falseValue);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            }
            default: {
                Iterator iterator = ((Iterable) (Set) ((AppSettingsHolder) this.value).getRemoteLazy().getValue()).iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    boolean matched = false;
                    Object match;
                    if (hasNext) {
                        match = iterator.next();
                        String entry = (String) match;
                        // Case-sensitive substring test against MANUFACTURER#BRAND#MODEL. For
                        // example, "M#B#X1" matches the entry "B#X1" but not "b#x1". An entry that
                        // does not match moves the loop to the next one.
                        if (!kotlin.text.StringsKt.contains(Build.MANUFACTURER + "#" + Build.BRAND + "#" + Build.MODEL, entry, false)) continue;
                    } else {
                        match = null;
                    }
                    // Returns Boolean true at the first match, and false once the set is
                    // exhausted, including when it is empty.
                    return match != null ? true : matched;
                }
            }
        }
    }
}
