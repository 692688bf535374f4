/*
 * Returns one of two lists depending on kind. Kind 0 merges the general and regional languages
 * from LanguageOptions, and any other kind returns a fixed list of eleven country codes. For kind
 * 0, the first general entry moves to the very end, after the regional entries, when the country
 * code is IN or when a regional language matches the device's primary locale. Otherwise the
 * regional entries are simply appended after the general ones.
 */
package app.language;

import android.os.LocaleList;

import app.core.AppUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class LanguageListSupplier implements Function0 {
    public final int kind;

    public LanguageListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                List languages = LanguageOptions.INSTANCE.getLanguages();
                List<LanguageItem> regionalLanguages = LanguageOptions.INSTANCE.getRegionalLanguages();
                // Only the first locale in the device's preference list is compared with the
                // regional languages.
                Locale locale = LocaleList.getDefault().get(0);
                if (!AppUtils.getCountryCode().equalsIgnoreCase("IN")) {
                    Iterable<LanguageItem> iterable = regionalLanguages;
                    // An empty regional list skips the search and falls through to the plain
                    // concatenation below.
                    if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
                        // Looks for a regional language matching the device language
                        Iterator<LanguageItem> iterator = iterable.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                List pair = CollectionsKt.plus((Collection) languages, (Iterable) iterable);
                                return CollectionsKt.flatten((Iterable) CollectionsKt.arrayListOf(new List[]{pair}));
                            }
                            LanguageItem item = iterator.next();
                            String lang1 = item.getLocale().getLanguage();
                            String lang2 = locale.getLanguage();
                            // The comparison ignores case, and a match on any single regional item
                            // is enough to choose the reordered result.
                            if (StringsKt.equals(lang1, lang2, true)) {
                                break;
                            }
                        }
                        // For example, languages [A, B, C] and regional [R1, R2] give [B, C, R1,
                        // R2, A]. CollectionsKt.first throws NoSuchElementException when languages
                        // is empty.
                        ArrayList list1 = CollectionsKt.arrayListOf(new LanguageItem[]{(LanguageItem) CollectionsKt.first(languages)});
                        List list2 = CollectionsKt.plus(regionalLanguages, list1);
                        return CollectionsKt.plus((Iterable) CollectionsKt.drop(languages, 1), list2);
                    }
                    List pair = CollectionsKt.plus(iterable, (Collection) languages);
                    return CollectionsKt.flatten((Iterable) CollectionsKt.arrayListOf(new List[]{pair}));
                }
                ArrayList list1 = CollectionsKt.arrayListOf(new LanguageItem[]{(LanguageItem) CollectionsKt.first(languages)});
                List list2 = CollectionsKt.plus(regionalLanguages, list1);
                return CollectionsKt.plus((Iterable) CollectionsKt.drop(languages, 1), list2);
            default:
                List list = CollectionsKt.listOf(new String[]{"BR", "ID", "TR", "US", "SA", "JP", "AE", "ES", "DE", "KR", "IT"});
                return list;
        }
    }
}
