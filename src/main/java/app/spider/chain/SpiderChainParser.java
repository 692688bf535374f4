package app.spider.chain;

import android.os.Build;

import androidx.media3.transformer.c0_2;

import app.language.LanguageViewModel;

import app.compose.y0_2;

import com.mbridge.msdk.video.signal.communication.b_2;

import h40.d0_2;

import i40.w_2;

import settings.AppSettingsHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import u70.o1_2;

import w40.a_2;

/**
 * kind sets the type value must have: ArrayList, y0_2, LanguageViewModel, a callback, or
 * AppSettingsHolder for any other kind.
 */
public final class SpiderChainParser implements a_2 {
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
                ChainStep transform = new ChainStep(0);
                int pad = 2 | 0;
                // Each element is mapped by ChainStep(0) and joined with "->".
                return c0_2.a("parseSpiderChain >>> ", w_2.R(list, "->", null, null, transform, 30));
            }
            case 1: {
                return ((y0_2) this.value).a.e.g();
            }
            case 2: {
                o1_2 loadingState = ((LanguageViewModel) this.value).loadingState;
                Boolean falseValue = Boolean.FALSE;
                loadingState.getClass();
                // Writes false into the loading state.
                loadingState.i(null, falseValue);
                return d0_2.a;
            }
            case 3: {
                ((a_2) this.value).invoke();
                return d0_2.a;
            }
            default: {
                // Returns true at the first set entry that passes the device check. An empty set
                // gives false.
                Iterator iterator = ((Iterable) (Set) ((AppSettingsHolder) this.value).remoteLazy.getValue()).iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    boolean matched = false;
                    Object match;
                    if (hasNext) {
                        match = iterator.next();
                        String entry = (String) match;
                        // The key "manufacturer#brand#model" is rebuilt for every entry, though
                        // its value stays the same.
                        if (!o70.w_2.A(b_2.a(Build.MANUFACTURER, "#", Build.BRAND, "#", Build.MODEL), entry, false)) continue;
                    } else {
                        match = null;
                    }
                    // The loop exits only here: true when match is non-null, false otherwise.
                    return match != null ? true : matched;
                }
            }
        }
    }
}
